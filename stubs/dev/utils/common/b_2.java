package dev.utils.common;

public class b_2 {
}
