package com.evnorex.cache;

/**
 * Creates an instance of a class given by name; see {@link com.evnorex.cache3.ClassLoader}, which
 * does the work under its other name.
 */
public final class ClassInstantiator extends com.evnorex.cache3.ClassLoader {

    public ClassInstantiator(String className) {
        super(className);
    }
}
