package dev.utils.app;

public class ScreenUtils {
}
