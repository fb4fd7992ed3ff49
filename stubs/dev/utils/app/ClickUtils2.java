package dev.utils.app;

public class ClickUtils2 {
}
