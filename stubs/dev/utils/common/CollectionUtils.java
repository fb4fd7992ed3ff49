package dev.utils.common;

public class CollectionUtils {
}
