/*
 * Holds two strings with no setters. The encoder uses it for a text field (name, value), a file
 * part (name, path) and the boundary it returns.
 */
package com.evnorex.multipart;

import unnamed.StringDecryptor;

public final class NameValuePair {
    private String name, value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        // Class name, then name and value joined by decrypted separators.
        return new StringBuilder(this.getClass().getName()).append(StringDecryptor.decrypt("")).append(this.name).append(StringDecryptor.decrypt("")).append(this.value).append(StringDecryptor.decrypt("")).toString();
    }

    /**
     * Copies both references; a null param throws NullPointerException.
     */
    public NameValuePair(NameValuePair param) {
        this(param.name, param.value);
    }

    public final String getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }
}
