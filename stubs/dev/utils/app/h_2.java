package dev.utils.app;

public class h_2 {
}
