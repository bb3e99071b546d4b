package com.evnorex.store.phoenix;

/**
 * One attachment of a thought as the attachment reader lists it: its name, where it is, and its
 * type (1 a file in the brain's folder, 2 a file elsewhere, 3 a web address).
 */
public class AttachmentInfo {

    public String name;
    public String path;
    public int type;
}
