/*
 * Checked exception carrying only a message, declared by every RequestProcessor method.
 */
package com.evnorex.access;

public final class ProcessingException extends Exception
{
    public ProcessingException(String msg)
    {
        super(msg);
    }
}
