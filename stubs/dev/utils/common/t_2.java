package dev.utils.common;

public class t_2 {
}
