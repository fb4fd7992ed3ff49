package dev.utils.app.assist;

public class c_2 {
}
