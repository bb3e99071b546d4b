package com.lorvoria.editlive.java2.editor.wordimport.wordhtmlfilter;

public class HtmlProcessor {
}
