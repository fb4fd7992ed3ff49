package dev.utils.common;

public class ConvertUtils {
}
