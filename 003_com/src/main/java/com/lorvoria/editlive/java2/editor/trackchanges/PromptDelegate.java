package com.lorvoria.editlive.java2.editor.trackchanges;

public interface PromptDelegate {
}
