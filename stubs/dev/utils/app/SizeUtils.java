package dev.utils.app;

public class SizeUtils {
}
