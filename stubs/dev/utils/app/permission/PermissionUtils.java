package dev.utils.app.permission;

public class PermissionUtils {
}
