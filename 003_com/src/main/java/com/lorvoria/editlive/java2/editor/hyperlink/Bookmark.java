package com.lorvoria.editlive.java2.editor.hyperlink;

public class Bookmark {
}
