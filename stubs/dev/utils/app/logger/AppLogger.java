package dev.utils.app.logger;

public class AppLogger {
}
