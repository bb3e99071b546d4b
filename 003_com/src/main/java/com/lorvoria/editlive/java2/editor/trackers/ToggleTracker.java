package com.lorvoria.editlive.java2.editor.trackers;

public class ToggleTracker {
}
