package dev.utils.app;

public class f1_2 {
}
