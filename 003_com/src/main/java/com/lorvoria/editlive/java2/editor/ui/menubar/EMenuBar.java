package com.lorvoria.editlive.java2.editor.ui.menubar;

public class EMenuBar {
}
