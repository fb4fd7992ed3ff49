package dev.utils.app;

public class NetworkUtils {
}
