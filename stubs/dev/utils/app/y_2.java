package dev.utils.app;

public class y_2 {
}
