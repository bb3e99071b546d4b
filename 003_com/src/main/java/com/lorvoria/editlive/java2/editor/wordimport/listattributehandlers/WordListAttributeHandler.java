package com.lorvoria.editlive.java2.editor.wordimport.listattributehandlers;

public class WordListAttributeHandler {
}
