package dev.utils.common;

public class DevCommonUtils {
}
