package dev.utils.common;

public class FileUtils2 {
}
