package com.lorvoria.editlive.java2.editor.operation;

import java.util.EventObject;

/**
 * Tells that the recorded changes changed; the source is the operation manager, the operation
 * the one that changed, or null when many did.
 */
public class OperationEvent extends EventObject {

    private final Operation operation;

    public OperationEvent(Object source, Operation operation) {
        super(source);
        this.operation = operation;
    }

    public Operation getOperation() {
        return operation;
    }
}
