package dev.assist;

public class b_2 {
}
