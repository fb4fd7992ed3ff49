package dev.utils.app;

public class DimenUtils {
}
