package dev.utils.app;

public class x_2 {
}
