package com.evnorex.cache3;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Creates an instance of a class given by name, through the constructor whose parameter types
 * are set (as classes or class names) and with the arguments set; without them, through the
 * constructor without parameters.
 */
public class ClassLoader {
    private final String className;
    private Class[] parameterTypes;
    private String[] parameterTypeNames;
    private Object[] arguments;

    public ClassLoader(String className) {
        this.className = className;
    }

    public void setParameterTypes(Class[] types) {
        parameterTypes = types;
        parameterTypeNames = null;
    }

    public void setParameterTypes(String[] typeNames) {
        parameterTypes = null;
        parameterTypeNames = typeNames;
    }

    public void setParameterTypes(String typeName) {
        setParameterTypes(new String[] { typeName });
    }

    public void setArguments(Object[] values) {
        arguments = values;
    }

    public void setArguments(Object value) {
        arguments = new Object[] { value };
    }

    /** Creates the instance through the constructor that the parameter types name. */
    public Object newInstance()
        throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        Class type = Class.forName(className);
        Class[] types = resolveTypes();
        if (types == null || types.length == 0) {
            return create(type, new Class[0], new Object[0]);
        }
        return create(type, types, arguments != null ? arguments : new Object[types.length]);
    }

    /** Same as {@link #newInstance()}. */
    public Object instantiate()
        throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        return newInstance();
    }

    /** Creates the instance through the constructor without parameters. */
    public Object newDefaultInstance()
        throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        return create(Class.forName(className), new Class[0], new Object[0]);
    }

    private Class[] resolveTypes() throws ClassNotFoundException {
        if (parameterTypes != null) {
            return parameterTypes;
        }
        if (parameterTypeNames == null) {
            return null;
        }
        Class[] types = new Class[parameterTypeNames.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = Class.forName(parameterTypeNames[i]);
        }
        return types;
    }

    private static Object create(Class type, Class[] types, Object[] values)
        throws InstantiationException, IllegalAccessException {
        try {
            Constructor constructor = type.getConstructor(types);
            return constructor.newInstance(values);
        } catch (NoSuchMethodException e) {
            InstantiationException failure = new InstantiationException(type.getName());
            failure.initCause(e);
            throw failure;
        } catch (InvocationTargetException e) {
            InstantiationException failure = new InstantiationException(type.getName());
            failure.initCause(e.getTargetException());
            throw failure;
        }
    }
}
