package dev.utils.app;

public class EditTextUtils {
}
