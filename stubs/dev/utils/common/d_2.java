package dev.utils.common;

public class d_2 {
}
