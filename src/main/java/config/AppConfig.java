package config;

public class AppConfig {

    /** A release build. */
    public static final boolean isDebug = false;
}
