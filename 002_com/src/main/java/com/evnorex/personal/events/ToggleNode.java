package com.evnorex.personal.events;

import com.evnorex.personal.sync.CountedFileStore;

import unnamed.Strings;

/**
 * A note that one of the supported nodes has been toggled.
 */
public final class ToggleNode extends EventNode
{
    /** valid mode */
    public static final int NONE = 0;

    /** valid mode */
    public static final int MODE_ONE = 1;

    /** enabled or disabled */
    protected boolean enabled;

    /** is recursive */
    protected boolean recursive;

    /** default enabled */
    protected static final boolean DEFAULT_ENABLED = true;

    /** default recursive */
    protected static final boolean DEFAULT_RECURSIVE = true;

    /**
     * Is a node enabled?
     * @return True if enabled.
     */
    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Mark with a given toggle.
     * @param cached A store the new toggle is reported to.
     * @param value A note system value.
     * @param kind A system identifier.
     * @param enabled Created default state?
     * @param recursive Is recursive?
     */
    public ToggleNode(CountedFileStore cached,
        Object value, int kind, boolean enabled, boolean recursive)
    {
        this(cached, value, kind);
        this.enabled = enabled;
        this.recursive = recursive;
    }

    /**
     * Mark with a given toggle.
     * @param cached A store the new toggle is reported to.
     * @param value A note system value.
     * @param kind A system identifier.
     */
    public ToggleNode(CountedFileStore cached, Object value, int kind)
    {
        super(value, kind, null);

        cached.appendLine(
        new StringBuilder(Strings.decode("")).
        append(kind == NONE ? Strings.decode("") :
            kind == MODE_ONE ? Strings.decode("") :
                Strings.decode("")).
                    append(Strings.decode("")).toString());

        this.enabled = DEFAULT_ENABLED;
        this.recursive = DEFAULT_RECURSIVE;
    }

    /**
     * Create a string instance that allows one to distinguish
     * between the available kinds.
     * @return A string instance.
     */
    @Override
    public String toString()
    {
        return new StringBuilder(Strings.decode("")).
            append(kind == NONE ? Strings.decode("") :
                kind == MODE_ONE ? Strings.decode("") :
                    Strings.decode("")).
                        append(Strings.decode("")).
                            append(enabled).
                                append(Strings.decode("")).
                                    append(recursive).toString();
    }

    /**
     * Is a node recursive?
     * @return True if recursive.
     */
    public boolean isRecursive()
    {
        return recursive;
    }
}
