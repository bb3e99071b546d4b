package com.lorvoria.editlive.java2.editor.styles;

public class UpdatingStyleComparator {
}
