package com.lorvoria.editlive.java2.editor.trackers;

public interface Toggle {
}
