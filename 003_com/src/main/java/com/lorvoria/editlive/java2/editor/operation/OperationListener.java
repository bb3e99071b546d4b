package com.lorvoria.editlive.java2.editor.operation;

public interface OperationListener {
}
