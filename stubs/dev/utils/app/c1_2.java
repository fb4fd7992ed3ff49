package dev.utils.app;

public class c1_2 {
}
