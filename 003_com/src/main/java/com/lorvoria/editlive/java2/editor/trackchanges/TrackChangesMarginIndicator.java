package com.lorvoria.editlive.java2.editor.trackchanges;

public class TrackChangesMarginIndicator {
}
