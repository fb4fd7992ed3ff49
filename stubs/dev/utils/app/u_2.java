package dev.utils.app;

public class u_2 {
}
