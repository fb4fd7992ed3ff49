package dev.utils.app;

public class q0_2 {
}
