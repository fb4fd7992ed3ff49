package dev.utils.app;

public class TextViewUtils2 {
}
