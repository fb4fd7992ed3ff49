package dev.utils.common;

public class DateUtils {
}
