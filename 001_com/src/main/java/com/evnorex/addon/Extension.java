package com.evnorex.addon;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * An optional add-on, given by its class name: it is loaded once when it is on
 * the class path; its methods are called by name.
 */
public final class Extension {
    private static final Hashtable loaded = new Hashtable();
    private final Object target;

    private Extension(Object target) {
        this.target = target;
    }

    /** The add-on of the given class, or null when it is not installed. */
    public static synchronized Extension find(String className) {
        if (className == null || className.length() == 0) {
            return null;
        }
        Extension extension = (Extension) loaded.get(className);
        if (extension == null) {
            try {
                extension = new Extension(Class.forName(className).newInstance());
            } catch (Exception e) {
                return null;
            } catch (LinkageError e) {
                return null;
            }
            loaded.put(className, extension);
        }
        return extension;
    }

    /** Calls the add-on's method of the given name with the two arguments. */
    public Object invoke(String methodName, Object argument, String option) throws Exception {
        return call(methodName, new Object[] { argument, option });
    }

    /** Hands a record to the add-on to be written. */
    public void writeRecord(Object record, boolean first, boolean second) throws Exception {
        call("writeRecord", new Object[] { record, Boolean.valueOf(first), Boolean.valueOf(second) });
    }

    private Object call(String methodName, Object[] arguments) throws Exception {
        Method[] methods = target.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(methodName)
                    && methods[i].getParameterTypes().length == arguments.length) {
                return methods[i].invoke(target, arguments);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
    }
}
