package com.lorvoria.editlive.java2.editor.htmlreader.actions;

public class AAction {
}
