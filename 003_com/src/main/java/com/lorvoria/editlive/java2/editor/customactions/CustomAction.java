package com.lorvoria.editlive.java2.editor.customactions;

public class CustomAction {
}
