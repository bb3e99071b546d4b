package com.lorvoria.editlive.java2.editor.wordimport;

public class WordDocFilter {
}
