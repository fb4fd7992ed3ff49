package dev.utils.app.assist;

public class b_2 {
}
