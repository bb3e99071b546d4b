package com.lorvoria.editlive.java2.editor.spelling;

public abstract class SpellingError {
}
