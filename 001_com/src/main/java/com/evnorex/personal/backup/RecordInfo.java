/*
 * A mutable holder of public fields with no behaviour of its own; callers read and write the
 * fields directly.
 */
package com.evnorex.personal.backup;

import com.evnorex.cache.links.Relation;

import java.util.Date;

public final class RecordInfo {
public String token;
public String group;
public String address;
public int index;
public int flags;
public String description;

public String label;
public String key;

public int kind;

public String fileName;

public int lineCount;

public Date startDate;
public int bytesSent;
public int sizeBytes;

public Date createdAt;
public Date lastModified;
public Date expiresAt;

/**
 * This array of Relation values stays null until a caller assigns one.
 */
public Relation[] entries;

public int maxRows;

public int priority;

public int batchSize;
public int retryCount;
public int errorCode;

public int version;
public int checkCount;

public int duration;


public int id;
public String guid;
public Date date;
public int sourceNodeId;
public int targetNodeId;
public String sourceName;
public String targetName;
public String text;
public String note;
public String link;
public String extra;
public String groupName;
public String name;
public int type;
public int state;
public int direction;
public int color;
public int arrowStyle;
public int parentItemId;
public Date created;
public Date modified;

    /**
     * The constructor leaves every field at its Java default: references and Dates are null, and
     * ints are zero.
     */
    public RecordInfo() {
    }
}
