package com.evnorex.common.model.sync;

/** Thrown when records cannot be read into the model (an import or a sync fails). */
public class ModelException extends Exception {

    public ModelException(String message) {
        super(message);
    }
}
