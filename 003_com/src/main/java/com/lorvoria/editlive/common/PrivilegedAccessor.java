package com.lorvoria.editlive.common;

import java.lang.reflect.Method;

/**
 * Reaches a method that its class does not make public.
 */
public class PrivilegedAccessor {

    private PrivilegedAccessor() {
    }

    /** @return the declared method of the class or of a superclass, made callable */
    public static Method getMethod(Class type, String name, Class[] parameterTypes) throws NoSuchMethodException {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, parameterTypes);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // Try the superclass.
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }
}
