package dev.utils.common;

public class FieldUtils {
}
