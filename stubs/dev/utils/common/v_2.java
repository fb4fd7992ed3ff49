package dev.utils.common;

public class v_2 {
}
