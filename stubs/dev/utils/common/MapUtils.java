package dev.utils.common;

public class MapUtils {
}
