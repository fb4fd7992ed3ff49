package dev.utils.app;

public class t0_2 {
}
