package com.evnorex.personal.model2;

import java.util.Date;

import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

public final class TypedValue {

    public static final int KIND_NONE = 0;
    public static final int KIND_NUMBER = 1;
    public static final int KIND_DATE = 2;
    public static final int KIND_BOOLEAN = 3;
    private int order;
    private String label;
    private int flags;
    private Date start;
    private Date deadline;
    private Date end;
    private Date created;
    private Node2 source;
    private int rank;
    private Object value;

    public Date getStart() {
        return this.start;
    }

    public void setOrder(int newOrder) {
        this.order = newOrder;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public Node2 getSource() {
        return this.source;
    }

    public void setFlags(int newFlags) {
        this.flags = newFlags;
    }

    public Date getEnd() {
        return this.end;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getOrder() {
        return this.order;
    }

    public void setCreated(Date newCreated) {
        this.created = newCreated;
    }

    @Override
    public Object clone() {
        return new TypedValue(this.order, this.flags, this.rank, this.label, this.source, this.start, this.end, this.created, this.deadline, this.value);
    }

    public void setStart(Date newStart) {
        this.start = newStart;
    }

    public String asText() {
        String description;
        if (this.value == null) {
            description = StringDecryptor.decryptXorString("");
        } else if (this.value instanceof Date) {
            Date temp = (Date) this.value;
            description = temp.getTime() + "";
        } else {
            description = this.value.toString();
        }
        return description;
    }

    protected TypedValue(int order, int flags, int rank, String label, Node2 source, Date start, Date end, Date created, Date deadline, Object value) {
        // Only Double, Date, String or null values are expected; anything else is reported
        boolean valid = false;
        if (value instanceof Double) {
            valid = true;
        }
        if (value instanceof Date) {
            valid = true;
        }
        if (value instanceof String) {
            valid = true;
        }
        if (value == null) {
            valid = true;
        }
        if (!valid) {
            String message = StringDecryptor.decryptXorString("") + value;
            System.err.println(message);
        }
        this.order = order;
        this.flags = flags;
        this.rank = rank;
        this.label = label;
        this.source = source;
        this.start = start;
        this.deadline = deadline;
        this.end = end;
        this.created = created;
        this.value = value;
    }

    public int getRank() {
        return this.rank;
    }

    /** The id of the field (record profile) the value belongs to: its rank. */
    public int getFieldId() {
        return this.rank;
    }

    public void setDeadline(Date date) {
        this.deadline = date;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    protected void setRank(int value) {
        this.rank = value;
    }

    public Date getCreated() {
        return this.created;
    }

    public void setEnd(Date value) {
        this.end = value;
    }

    public Date getDeadline() {
        return this.deadline;
    }

    public void setSource(Node2 value) {
        this.source = value;
    }

    public Object getValue() {
        return this.value;
    }

    public String getLabel() {
        return this.label;
    }

    /** The time the value was last set (RecordStore moves the end stamp on each change). */
    public Date getModified() {
        return this.end;
    }

    /** The row's last time stamp (kept here as deadline). */
    public Date getAccessed() {
        return this.deadline;
    }
}
