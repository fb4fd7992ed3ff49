package dev.utils.common;

public class ThrowableUtils {
}
