package dev.utils.common.thread;

public class a_2 {
}
