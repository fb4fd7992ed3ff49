package dev.utils.common;

public class h_2 {
}
