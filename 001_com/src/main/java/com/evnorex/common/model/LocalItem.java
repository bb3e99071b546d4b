/*
 * Mutable holder that ties a node to a label, a version number and a timestamp. SyncItem's local
 * constructor reads the label, version and timestamp to build an entry. The Date is kept as the
 * same object that was passed in, so a caller that later changes that Date also changes this item.
 */
package com.evnorex.common.model;

import com.evnorex.common.node.Node2;

import java.util.Date;

public final class LocalItem {
    private Date timestamp;
    private String label;
    private Node2 node;
    private int version;

    public LocalItem(Node2 node, String label, int version, Date timestamp) {
        this.node = node;
        this.label = label;
        this.version = version;
        this.timestamp = timestamp;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setNode(Node2 node) {
        this.node = node;
    }

    public Node2 getNode() {
        return node;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
