package dev.utils.app.assist;

public class BeepVibrateAssist {
}
