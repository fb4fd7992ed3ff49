package dev.utils.app;

public class ThreadUtils2 {
}
