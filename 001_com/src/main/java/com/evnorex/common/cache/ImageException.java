/*
 * Checked exception that IconReader throws for icon data it rejects.
 */
package com.evnorex.common.cache;

public final class ImageException extends Exception {

    public ImageException(String string) {
        super(string);
    }
}
