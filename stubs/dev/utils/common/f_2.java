package dev.utils.common;

public class f_2 {
}
