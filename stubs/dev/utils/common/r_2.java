package dev.utils.common;

public class r_2 {
}
