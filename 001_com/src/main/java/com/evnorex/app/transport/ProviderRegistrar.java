package com.evnorex.app.transport;

import java.security.Provider;
import java.security.Security;

import unnamed.StringDecryptor;

/**
 * Provider registrar
 */
public final class ProviderRegistrar
{
    /** The provider. */
    private Provider provider;

    /** The registered. */
    private static boolean registered = false;

    /**
     * Checks if is registered.
     *
     * @return true, if is registered
     */
    public static boolean isRegistered()
    {
        return registered;
    }


    /**
     * Register.
     */
    public void register()
    {
        Security.addProvider(provider);
        registered = true;
    }


    /**
     * Gets the string representation of this ProviderRegistrar.  The
     * representation is that of the Provider object.
     *
     * @return the string
     */
    @Override
    public String toString()
    {
        return provider.toString();
    }


    /**
     * Constructor
     *
     * @param _provider    the provider
     */
    public ProviderRegistrar(Provider _provider)
    {
        provider = _provider;
    }


    /**
     * Constructor
     *
     * @param _class_name    the class name
     *
     * @throws ClassNotFoundException    the class not found exception
     * @throws IllegalAccessException    the illegal access exception
     * @throws InstantiationException    the instantiation exception
     */
    public ProviderRegistrar(String _class_name) throws ClassNotFoundException,
                                                          IllegalAccessException,
                                                          InstantiationException
    {
        this((Provider) Class.forName(_class_name).newInstance());
    }


    /**
     * Constructor
     */
    public ProviderRegistrar()
    {
        this(java.security.Security.getProvider("SunJSSE"));
        System.setProperty(StringDecryptor.decryptXorString(""),
                           StringDecryptor.decryptXorString(""));
    }
}
