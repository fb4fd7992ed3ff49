package dev.utils.common;

public class i_2 {
}
