package dev.utils.app;

public class KeyboardUtils {
}
