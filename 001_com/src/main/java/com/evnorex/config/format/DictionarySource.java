/*
 * Holds one named dictionary input, either as an in-memory string or as a Reader, and records
 * which form it holds in type. Both constructors apply the same checks: a null name throws
 * NullPointerException, an empty name or any of five reserved names throws Exception, and a null
 * payload throws NullPointerException. Only the field matching the type is set and the other stays
 * null, so callers branch on getType before calling getText or getReader.
 */
package com.evnorex.config.format;

import java.io.Reader;
import java.io.Serializable;

public final class DictionarySource implements Serializable
{
    public String getName()
    {
        return name;
    }

    public String getText()
    {
        return text;
    }

    public DictionarySource(String sourceName, Reader sourceReader)
        throws Exception
    {
        if(sourceName == null)
            throw new NullPointerException(unnamed.x.d(""));
        if(sourceName.length() == 0)
            throw new Exception(unnamed.x.d(""));
        // A match against any of the reserved names throws, with the rejected name appended to the
        // message.
        if(sourceName.equals(unnamed.x.d("")) || sourceName.equals(unnamed.x.d("")) || sourceName.equals(unnamed.x.d("")) || sourceName.equals(unnamed.x.d("")) || sourceName.equals(unnamed.x.d("")))
            throw new Exception((new StringBuilder()).append(unnamed.x.d("")).append(sourceName).toString());
        if(sourceReader == null)
            throw new NullPointerException(unnamed.x.d(""));
        else
        {
            name = sourceName;
            text = null;
            reader = sourceReader;
            type = TYPE_READER;
            return;
        }
    }

    public Reader getReader()
    {
        return reader;
    }

    public DictionarySource(String sourceName, String sourceText)
        throws Exception
    {
        if(sourceName == null)
            throw new NullPointerException(unnamed.x.d(""));
        if(sourceName.length() == 0)
            throw new Exception(unnamed.x.d(""));
        if(sourceName.equals(unnamed.x.d("")) || sourceName.equals(unnamed.x.d("")) || sourceName.equals(unnamed.x.d("")) || sourceName.equals(unnamed.x.d("")) || sourceName.equals(unnamed.x.d("")))
            throw new Exception((new StringBuilder()).append(unnamed.x.d("")).append(sourceName).toString());
        if(sourceText == null)
            throw new NullPointerException(unnamed.x.d(""));
        else
        {
            name = sourceName;
            text = sourceText;
            reader = null;
            type = TYPE_TEXT;
            return;
        }
    }

    public int getType()
    {
        return type;
    }

    /**
     * These are the only two values type ever takes, fixed by whichever constructor ran.
     */
    public static final int TYPE_READER = 1;
    public static final int TYPE_TEXT = 0;
    private Reader reader;
    private String name;
    private String text;
    private int type;
}
