package dev.utils.common;

public class s_2 {
}
