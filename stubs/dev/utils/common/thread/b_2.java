package dev.utils.common.thread;

public class b_2 {
}
