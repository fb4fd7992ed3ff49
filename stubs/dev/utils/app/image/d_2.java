package dev.utils.app.image;

public class d_2 {
}
