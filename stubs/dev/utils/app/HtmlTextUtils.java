package dev.utils.app;

public class HtmlTextUtils {
}
