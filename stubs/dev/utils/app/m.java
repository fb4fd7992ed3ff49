package dev.utils.app;

public class m {
}
