package dev.utils.app.image;

public class a_2 {
}
