package dev.utils.app;

public class h0_2 {
}
