/*
 * A closed set of six log levels. The private constructor makes these constants the only
 * instances, which lets MessageLogger compare levels by identity. toString formats the label
 * through a message key, and hashCode follows the label while equals stays identity-based.
 */
package net.i18n.bundle;

import net.i18n.Messages;

import unnamed.StringDecryptor;

public final class LogLevel {
    public static final LogLevel TRACE = new LogLevel(StringDecryptor.decryptXorString(""));
    public static final LogLevel DEBUG = new LogLevel(StringDecryptor.decryptXorString(""));
    public static final LogLevel INFO = new LogLevel(StringDecryptor.decryptXorString(""));
    public static final LogLevel WARN = new LogLevel(StringDecryptor.decryptXorString(""));
    public static final LogLevel ERROR = new LogLevel(StringDecryptor.decryptXorString(""));
    public static final LogLevel FATAL = new LogLevel(StringDecryptor.decryptXorString(""));

    public String toString()
    {
        return Messages.getMessage(StringDecryptor.decryptXorString(""), label);
    }

    public String getLabel() {
        return label;
    }
    private final String label;
    private LogLevel(String label)
    {
        this.label = label;
    }
    
    public int hashCode()
    {
        return label.hashCode();
    }
}
