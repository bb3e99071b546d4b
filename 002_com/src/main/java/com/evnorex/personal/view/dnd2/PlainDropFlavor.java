/*
 * A TextFlavor whose no-argument constructor passes two fixed strings to TextFlavor; nameKey and
 * valueKey hold two more fixed strings for subclasses and the package.
 */
package com.evnorex.personal.view.dnd2;

import unnamed.StringDecryptor;

final class PlainDropFlavor extends TextFlavor
{

    public PlainDropFlavor()
    {
        super(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    protected static final String nameKey = StringDecryptor.decrypt("");
    protected static final String valueKey = StringDecryptor.decrypt("");
}
