package com.lorvoria.editlive.java2.editor.accessibility;

public class AccessibilityError {
}
