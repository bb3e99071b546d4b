/*
 * Holds a message key and resolves it through Messages on the first toString, caching the text.
 * The cache is transient, so a deserialised copy looks the key up again.
 */
package net.i18n.bundle;

import java.io.Serializable;

import net.i18n.Messages;

public final class LocalizedString implements Serializable {

    public LocalizedString(String source) {
        this.source = source;
    }

    public String toString() {
        if (cached == null)
            cached = Messages.getMessage(source);
        return cached;
    }
    private String source = null;

    static final long serialVersionUID = 4753740475813500883L;
    private transient String cached = null;
}
