package dev.utils.app;

public class f0_2 {
}
