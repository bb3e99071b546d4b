package com.lorvoria.editlive.java2.editor.context;

public class ContextPopupMenu {
}
