package dev.utils.common;

public class q_2 {
}
