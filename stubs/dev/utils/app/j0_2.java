package dev.utils.app;

public class j0_2 {
}
