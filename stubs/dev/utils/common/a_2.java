package dev.utils.common;

public class a_2 {
}
