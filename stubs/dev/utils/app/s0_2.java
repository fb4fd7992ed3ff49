package dev.utils.app;

public class s0_2 {
}
