package dev.utils.app;

public class p_2 {
}
