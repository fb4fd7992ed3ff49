package dev.utils.app.image;

public class ImageUtils {
}
