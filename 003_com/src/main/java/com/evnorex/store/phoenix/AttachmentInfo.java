package com.evnorex.store.phoenix;

/**
 * One attachment of a thought as the attachment reader lists it: its name, where it is, and its
 * type (2 a link to a file or web page, 3 a shortcut, others a file in the brain).
 */
public class AttachmentInfo {

    public String name;
    public String path;
    public int type;
}
