package com.lorvoria.editlive.java2.editor.bookmark;

public class ValidBookmarkDocument {
}
