package dev.utils.app;

public class u0_2 {
}
