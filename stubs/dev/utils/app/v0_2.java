package dev.utils.app;

public class v0_2 {
}
