package com.lorvoria.editlive.java2.editor.cache;

public class BackgroundProgressMonitor {
}
