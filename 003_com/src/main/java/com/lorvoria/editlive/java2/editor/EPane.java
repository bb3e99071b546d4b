package com.lorvoria.editlive.java2.editor;

public class EPane {
}
