package com.evnorex.personal.brainfile;

import java.util.Date;

/**
 * One saved revision of a brain's settings: its number, who saved it and when, and its comment.
 */
public final class VersionInfo {
    public int revision;
    public String title;
    public String comment;
    public String author;
    public Date created;
    public Date modified;
    public Date lastOpened;
}
