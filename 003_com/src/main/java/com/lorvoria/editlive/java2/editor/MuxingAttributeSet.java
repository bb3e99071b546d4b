package com.lorvoria.editlive.java2.editor;

public abstract class MuxingAttributeSet {
}
