/*
 * Defines a fixed set of kinds, each holding a value string; because the constructor is private,
 * ALPHA, BETA and GAMMA are the only instances.
 */
package net.a.a.c;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.i18n.Messages;
import unnamed.StringDecryptor;

/**
 * The kinds of {@link Typed} objects.
 */
public final class Kind
{
    private final String value;
    public static final Kind ALPHA =
        new Kind(StringDecryptor.decryptXorString(""));
    public static final Kind BETA =
        new Kind(StringDecryptor.decryptXorString(""));
    public static final Kind GAMMA =
        new Kind(StringDecryptor.decryptXorString(""));

    /**
     * Backing array for getAll, which wraps it read-only in ALPHA, BETA, GAMMA order.
     */
    private static final Kind[] values =
        new Kind[] {ALPHA, BETA, GAMMA};

    public String toString()
    {
        return Messages.getMessage(StringDecryptor.decryptXorString(""), getValue());
    }

    private Kind(final String value)
    {
        this.value = value;
    }

    /**
     * An unmodifiable list of all kinds.
     */
    public static List getAll()
    {
        return Collections.unmodifiableList(Arrays.asList(values));
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        // The hash depends only on the value string, so kinds with equal values hash alike.
        return value.hashCode();
    }

    public String getValue()
    {
        return value;
    }
}
