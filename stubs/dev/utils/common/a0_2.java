package dev.utils.common;

public class a0_2 {
}
