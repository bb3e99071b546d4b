/*
 * A TextFlavor whose constructor passes two fixed strings to TextFlavor; titleKey and hintKey hold
 * two more fixed strings.
 */
package com.evnorex.personal.view.dnd2;

import unnamed.StringDecryptor;

final class HtmlDropFlavor extends TextFlavor
{

    public HtmlDropFlavor()
    {
        super(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    protected static final String titleKey = StringDecryptor.decrypt("");
    protected static final String hintKey = StringDecryptor.decrypt("");
}
