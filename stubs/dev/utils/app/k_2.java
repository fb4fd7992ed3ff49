package dev.utils.app;

public class k_2 {
}
