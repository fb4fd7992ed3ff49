package dev.utils.common;

public class ObjectUtils {
}
