package dev.utils.common;

public class TimeUtils2 {
}
