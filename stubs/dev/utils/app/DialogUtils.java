package dev.utils.app;

public class DialogUtils {
}
