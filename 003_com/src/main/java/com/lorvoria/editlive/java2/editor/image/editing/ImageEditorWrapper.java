package com.lorvoria.editlive.java2.editor.image.editing;

public class ImageEditorWrapper {
}
