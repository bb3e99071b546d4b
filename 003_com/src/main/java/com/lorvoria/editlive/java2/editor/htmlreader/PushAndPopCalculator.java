package com.lorvoria.editlive.java2.editor.htmlreader;

public class PushAndPopCalculator {
}
