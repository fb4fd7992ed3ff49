package dev.utils.common;

public class StringUtils {
}
