package dev.utils.app;

public class c0_2 {
}
