package com.lorvoria.editlive.java2.editor.spelling.wintertree;

public class BackgroundChecker {
}
