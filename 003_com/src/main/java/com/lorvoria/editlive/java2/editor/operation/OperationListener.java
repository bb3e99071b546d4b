package com.lorvoria.editlive.java2.editor.operation;

/**
 * Told whenever the recorded changes change.
 */
public interface OperationListener {

    void operationChangeEvent(OperationEvent event);
}
