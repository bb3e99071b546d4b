/*
 * A Token2 whose code and level are private with no setters. The one-argument constructor sets the
 * level to STATE_DONE.
 */
package com.evnorex.access.filter;

import unnamed.StringDecryptor;

/**
 * Basic token holding a code and a level.
 *
 */
public final class BasicToken implements Token2
{

    private int code;

    private int level;

    @Override
    public int getLevel()
    {
        return level;
    }


    /**
     * Chains to the one-argument constructor, so the level is STATE_DONE until the given value
     * replaces it; e.g. (7, 20) leaves code 7 and level 20.
     */
    public BasicToken(int code, int level)
    {
        this(code);
        this.level = level;
    }

    @Override
    public String toString()
    {
        StringBuilder b = new StringBuilder();
        b.append(StringDecryptor
                .decryptXorString("")).append(level).append(StringDecryptor
                .decryptXorString(""));
        b.append(StringDecryptor
                .decryptXorString("")).append(code).append(StringDecryptor
                .decryptXorString(""));

        return b.toString();
    }

    public BasicToken(int number)
    {
        this.code = number;
        this.level = STATE_DONE;
    }

    @Override
    public int getCode()
    {
        return code;
    }

}
