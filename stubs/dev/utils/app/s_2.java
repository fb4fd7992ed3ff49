package dev.utils.app;

public class s_2 {
}
