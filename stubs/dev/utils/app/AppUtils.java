package dev.utils.app;

public class AppUtils {
}
