package dev.utils.common;

public class g_2 {
}
