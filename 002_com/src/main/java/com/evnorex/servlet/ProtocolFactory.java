package com.evnorex.servlet;

import com.evnorex.cache3.ClassLoader;
import com.evnorex.config3.ServerConfig;
import com.evnorex.report.xml.XmlModelParser;
import com.evnorex.data.model.RequestDispatcher2;

import java.lang.reflect.InvocationTargetException;

/**
 * Constructs an implementation of the RequestDispatcher2
 * interface.
 *
 */
public final class ProtocolFactory {

    /**
     * Creates an implementation of the dispatcher.
     *
     * @param descriptor Server configuration.
     * @return Dispatcher instance or <CODE>null</CODE>.
     * @exception ClassNotFoundException If the object can't be found.
     * @exception NoSuchMethodException If the object cannot be constructed.
     * @exception InvocationTargetException If the object's constructor fails.
     * @exception IllegalAccessException If access to the constructor is denied.
     * @exception InstantiationException If the object cann't be instantiated.
     */
    public static RequestDispatcher2 createProtocol(ServerConfig descriptor)
        throws ClassNotFoundException,
               NoSuchMethodException,
               InvocationTargetException,
               IllegalAccessException,
               InstantiationException {

        ClassLoader cl = null;

        String className = descriptor.getBasePath();

        XmlModelParser parser = descriptor.getHandle();

        if (className == null) return null;

        cl = new ClassLoader(className);

        String handle = null;

        if ((handle = descriptor.getContextPath()) == null) {

            cl.setParameterTypes(new Class[] { parser.getDocument()
                                             .getClass() });

            cl.setArguments(new Object[] { parser.getDocument() });
        } else {

            cl.setParameterTypes(new Class[] {
                      handle.getClass(),
                      parser.getDocument().getClass() });

            cl.setArguments(new Object[] { handle, parser.getDocument() });
        }

        Object obj = cl.newInstance();

        return (RequestDispatcher2)obj;
    }
}
