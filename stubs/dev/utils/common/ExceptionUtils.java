package dev.utils.common;

public class ExceptionUtils {
}
