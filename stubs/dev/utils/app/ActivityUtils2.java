package dev.utils.app;

public class ActivityUtils2 {
}
