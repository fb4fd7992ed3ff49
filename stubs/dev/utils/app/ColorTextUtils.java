package dev.utils.app;

public class ColorTextUtils {
}
