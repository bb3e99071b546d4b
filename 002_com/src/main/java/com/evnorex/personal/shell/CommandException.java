/*
 * Checked exception carrying a failed command's message, such as its trimmed error output.
 */
package com.evnorex.personal.shell;

public final class CommandException extends Exception {
    public CommandException(String s) {
        super(s);
    }
}
