package com.lorvoria.editlive.imageEditor;

public class InlineImageToolbar {
}
