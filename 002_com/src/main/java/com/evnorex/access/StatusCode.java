/*
 * Holds an int code and an int level behind StatusCodes, set only by the constructors; the
 * one-argument constructor gives level 23, the STATUS_23 value.
 */
package com.evnorex.access;

import unnamed.StringDecryptor;

public final class StatusCode
    implements StatusCodes
{
    private int code;
    private int level;

    public StatusCode(int code)
    {
        this.code = code;
        level = 23;
    }

    public StatusCode(int code, int level)
    {
        this(code);
        this.level = level;
    }

    @Override
    public int getCode()
    {
        return code;
    }

    @Override
    public int getLevel()
    {
        return level;
    }

    public String toString()
    {
        // Renders the level first and then the code, each surrounded by fixed text.
        StringBuilder sb;
        (sb = new StringBuilder()).append(StringDecryptor.decrypt("")).append(level)
                .append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt("")).append(code).append(StringDecryptor.decrypt(""));
        return sb.toString();
    }
}
