package com.lorvoria.editlive.java2.editor.syntax;

public class SyntaxEditorKit {
}
