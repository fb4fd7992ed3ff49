package dev.utils.app;

public class ClipboardUtils {
}
