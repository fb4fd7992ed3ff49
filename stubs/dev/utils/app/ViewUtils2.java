package dev.utils.app;

public class ViewUtils2 {
}
