package dev.utils.common;

public class NumberUtils2 {
}
