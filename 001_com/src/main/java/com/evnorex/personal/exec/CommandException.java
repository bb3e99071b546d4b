/*
 * Checked exception whose message is the trimmed error output of a failed command.
 */
package com.evnorex.personal.exec;

public final class CommandException extends Exception
{
    public CommandException(String message)
    {
        super(message);
    }
}
