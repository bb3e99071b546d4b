package com.lorvoria.editlive.java2.editor.filter;

public class FilterUtils {
}
