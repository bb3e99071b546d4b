package com.lorvoria.editlive.java2.editor.image;

public class InsertServerImageAction {
}
