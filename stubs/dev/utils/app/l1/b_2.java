package dev.utils.app.l1;

public class b_2 {
}
