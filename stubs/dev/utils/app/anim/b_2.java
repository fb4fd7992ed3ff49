package dev.utils.app.anim;

public class b_2 {
}
