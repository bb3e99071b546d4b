/*
 * Checked IOException raised when a directory cannot be created; it can carry an optional message.
 */
package com.evnorex.file.ops;

import java.io.IOException;

final class DirectoryCreationException extends IOException {

    public DirectoryCreationException() {
    }

    public DirectoryCreationException( String s) {
        super(s);
    }
}
