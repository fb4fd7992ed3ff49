package dev.utils.common;

public class e_2 {
}
