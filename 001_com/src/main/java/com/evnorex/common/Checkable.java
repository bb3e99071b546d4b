package com.evnorex.common;

/**
 * Implemented by objects that can check their own validity.
 */
public interface Checkable {

    /**
     * @return Whether the object is sane or not.
     */
    public boolean isValid();
}
