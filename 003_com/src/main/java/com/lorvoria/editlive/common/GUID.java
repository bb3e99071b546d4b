package com.lorvoria.editlive.common;

import java.util.UUID;

/**
 * A new, random identifier for this copy of the editor.
 */
public class GUID {

    private final String guid = UUID.randomUUID().toString().toUpperCase();

    /** @return the identifier in the form {XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX} */
    public String getGUID() {
        return "{" + guid + "}";
    }

    public String toString() {
        return getGUID();
    }
}
