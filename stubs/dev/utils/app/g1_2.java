package dev.utils.app;

public class g1_2 {
}
