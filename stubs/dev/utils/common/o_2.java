package dev.utils.common;

public class o_2 {
}
