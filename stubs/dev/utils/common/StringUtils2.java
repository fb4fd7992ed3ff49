package dev.utils.common;

public class StringUtils2 {
}
