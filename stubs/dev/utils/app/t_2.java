package dev.utils.app;

public class t_2 {
}
