package dev.utils.app.camera1;

public class CameraAssist {
}
