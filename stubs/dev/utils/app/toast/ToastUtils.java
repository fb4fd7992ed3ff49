package dev.utils.app.toast;

public class ToastUtils {
}
