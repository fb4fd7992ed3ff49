package dev.utils.app;

public class d1_2 {
}
