package dev.utils.app.anim;

public class ViewAnimationUtils {
}
