package com.evnorex.personal.backup;

import java.util.Date;

/** stores the details of a backup. */
public final class BackupRecord {
    public String label;
    public String path;
    public String owner;
    public String note;

    public int    version;
    public int    fileCount;
    public int    status;

    public Date   createdAt;
    public Date   finishedAt;
    public Date   startedAt;
}
