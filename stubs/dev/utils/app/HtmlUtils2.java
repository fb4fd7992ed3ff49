package dev.utils.app;

public class HtmlUtils2 {
}
