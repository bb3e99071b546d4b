package com.evnorex.archive;

/**
 * One entry of an archive's index files: its category, name, value (hexadecimal) and the number
 * of the record it points to.
 */
public final class EntryDescriptor {

    public String category = "";
    public String name = "";
    public String value = "";
    public int index = 0;
}
