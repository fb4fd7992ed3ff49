package dev.utils.app;

public class z_2 {
}
