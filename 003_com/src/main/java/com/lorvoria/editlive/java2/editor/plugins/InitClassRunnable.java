package com.lorvoria.editlive.java2.editor.plugins;

public class InitClassRunnable {
}
