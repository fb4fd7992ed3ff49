package dev.utils.common;

public class x_2 {
}
