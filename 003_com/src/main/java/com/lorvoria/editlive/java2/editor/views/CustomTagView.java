package com.lorvoria.editlive.java2.editor.views;

public abstract class CustomTagView {
}
