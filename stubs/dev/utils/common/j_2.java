package dev.utils.common;

public class j_2 {
}
