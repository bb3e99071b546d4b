package com.evnorex.app.web.remote;

import java.security.Provider;
import java.security.Security;

/**
 * Registers a security provider on demand.
 */
public final class SslProviderInstaller {
    /**
     * Security provider
     */
    private Provider provider;
    /**
     * Flag is installed or not
     */
    private static boolean installed = false;

    /**
     * Sets SSL provider
     */
    public SslProviderInstaller(Provider provider) {
        this.provider = provider;
    }

    /**
     * Creates provider with specified class name
     */
    public SslProviderInstaller(String className)
           throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        this((Provider) Class.forName(className).newInstance());
    }

    /**
     * Creates default Sun JSSE security provider
     */
    public SslProviderInstaller() {
        this(java.security.Security.getProvider("SunJSSE"));
        System.setProperty(unnamed.z.c(""), unnamed.z.c(""));
    }

    /**
     * Check whether a provider has been installed
     */
    public static boolean isInstalled() {
        return installed;
    }

    /**
     * Installs the security provider
     */
    public void install() {
        Security.addProvider(provider);
        installed = true;
    }

    @Override
    public String toString() {
        return provider.toString();
    }
}
