package dev.utils.app;

public class ScreenUtils2 {
}
