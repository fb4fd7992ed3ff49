package dev.utils.app;

public class b0_2 {
}
