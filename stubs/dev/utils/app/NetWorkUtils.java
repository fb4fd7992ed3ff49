package dev.utils.app;

public class NetWorkUtils {
}
