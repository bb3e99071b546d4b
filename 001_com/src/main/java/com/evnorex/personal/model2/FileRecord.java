package com.evnorex.personal.model2;

import java.util.Date;

import unnamed.StringDecryptor;

public final class FileRecord {

    private int kind;
    private String title;
    private String path;
    private String owner;
    private int revision;
    private Date createdAt;
    private Date modifiedAt;
    private Date expiresAt;
    private boolean active;
    private boolean hidden;
    private int status;
    private int typeCode;

    public String getPath() {
        return this.path;
    }

    protected FileRecord(int ord, int version, String name, String value, String owner_name, Date created, Date modified, Date expired, boolean active_val, boolean hidden_val, int status_val, int category) {
        this.kind = ord;
        this.revision = version;
        this.title = name;
        this.path = value;
        this.owner = owner_name;
        this.createdAt = created;
        this.modifiedAt = modified;
        this.expiresAt = expired;
        this.active = active_val;
        this.hidden = hidden_val;
        this.status = status_val;
        this.typeCode = category;
    }

    protected void setActive(boolean value) {
        this.active = value;
    }

    public int getRevision() {
        return this.revision;
    }

    /** The id of the record profile, as the values of the profile carry it (their rank). */
    public int getId() {
        return this.revision;
    }

    public int getRecordId() {
        return this.revision;
    }

    protected void setRevision(int value) {
        this.revision = value;
    }

    public Date getExpiresAt() {
        return this.expiresAt;
    }

    protected void setPath(String value) {
        this.path = value;
    }

    public boolean isActive() {
        return this.active;
    }

    public static String describeType(int value) {
        String label = null;
        switch (value) {
            case 1:
                label = StringDecryptor.decryptXorString("");
                break;

            case 2:
                label = StringDecryptor.decryptXorString("");
                break;

            case 3:
                label = StringDecryptor.decryptXorString("");
                break;
        }
        return label;
    }

    protected void setExpiresAt(Date date) {
        this.expiresAt = date;
    }

    protected void setStatus(int value) {
        this.status = value;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public String getTypeName() {
        return describeType(this.typeCode);
    }

    public String getOwner() {
        return this.owner;
    }

    public int getStatus() {
        return this.status;
    }

    protected void setHidden(boolean value) {
        this.hidden = value;
    }

    public Date getModifiedAt() {
        return this.modifiedAt;
    }

    public int getKind() {
        return this.kind;
    }

    public int getTypeCode() {
        return this.typeCode;
    }

    protected void setModifiedAt(Date date) {
        this.modifiedAt = date;
    }

    public String getTitle() {
        return this.title;
    }

    // the profile's columns under the names the data exporter writes them (in the order of the row)

    public String getName() {
        return this.title;
    }

    public Date getCreated() {
        return this.createdAt;
    }

    public Date getModified() {
        return this.modifiedAt;
    }

    /** The row's third time stamp (kept here as expiresAt). */
    public Date getAccessed() {
        return this.expiresAt;
    }

    /** The row's number before the type code (kept here as status). */
    public int getSize() {
        return this.status;
    }

    public String getType() {
        return getTypeName();
    }
}
