package com.evnorex.servlet;

import com.evnorex.cache3.ClassLoader;
import com.evnorex.config3.ServerConfig;
import com.evnorex.connection.Evaluator;
import com.evnorex.report.xml.XmlModelParser;
import com.evnorex.ids.StringValue;

import java.lang.reflect.InvocationTargetException;

import unnamed.StringDecryptor;

/**
 * Creates the evaluator for a server configuration.
 *
 */
public final class ClientFactory {

    /**
     * Logging facility.
     */
    private static org.apache.log4j.Logger logger =
        org.apache.log4j.Logger.getLogger(
        ClientFactory.class);

    /**
     * Parameter types of the evaluator constructor.
     */
    public static final String[] arguments = {
        "",
        "",
        "",
        StringDecryptor.decrypt("")};

    /**
     * Creates an instance of the evaluator.
     *
     * @param descriptor Server configuration.
     * @return Evaluator instance.
     * @exception ClassNotFoundException If the evaluator class cannot be
     * found.
     * @exception NoSuchMethodException If no constructor for the
     * evaluator is found.
     * @exception InvocationTargetException If the evaluator constructor
     * fails.
     * @exception IllegalAccessException If access to the constructor is
     * denied.
     * @exception InstantiationException
     */
    public static Evaluator
        createService(ServerConfig descriptor)
            throws ClassNotFoundException,
                   NoSuchMethodException,
                   InvocationTargetException,
                   IllegalAccessException,
                   InstantiationException {

        XmlModelParser parser = descriptor.getHandle();

        if (logger.isDebugEnabled()) {
            logger.debug(
                new StringBuilder(StringDecryptor.decrypt(""))
                .append(parser.getName())
                .toString());
        }

        ClassLoader cl = new ClassLoader(parser.getName());

        cl.setParameterTypes(arguments);

        cl.setArguments(new Object[] { new StringValue(descriptor.getName()),
                     parser.getDocument(),
                     descriptor.getDescriptor(),
                     parser.getDescription()
                   });

        return (Evaluator)cl.newInstance();
    }
}
