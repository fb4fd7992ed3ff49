package dev.utils.app;

public class ResourceUtils {
}
