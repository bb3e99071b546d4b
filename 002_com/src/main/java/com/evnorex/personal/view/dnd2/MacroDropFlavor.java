/*
 * A TextFlavor whose no-argument constructor passes two fixed strings to TextFlavor; fileKey and
 * mimeKey are two more private fixed strings.
 */
package com.evnorex.personal.view.dnd2;

import unnamed.StringDecryptor;

final class MacroDropFlavor extends TextFlavor {

    public MacroDropFlavor()
    {
        super(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    private static final String fileKey = StringDecryptor.decrypt("");
    private static final String mimeKey = StringDecryptor.decrypt("");
}
