/*
 * A ClassFlavor built from this class and a fixed string; ownerClass and ownerName hold that class
 * and a second fixed string.
 */
package com.evnorex.personal.view.dnd2;

import unnamed.StringDecryptor;

final class FileDropFlavor extends ClassFlavor {

    public FileDropFlavor()
    {
        super(ownerClass, StringDecryptor.decrypt(""));
    }

    protected static final Class ownerClass = FileDropFlavor.class;
    protected static final String ownerName = StringDecryptor.decrypt("");
}
