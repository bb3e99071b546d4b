/*
 * Holds a node id with left and right bounds as plain mutable ints, and formats all three in
 * toString.
 */
package com.evnorex.c.h.tree;

import unnamed.StringDecryptor;

public final class NodeBounds {

    public NodeBounds() {
    }

    /**
     * Assigns through the setters, which do no checks, so nothing here ensures that left is less
     * than right.
     */
    public NodeBounds(int nodeId, int leftBound, int rightBound) {
        setId(nodeId);
        setLeft(leftBound);
        setRight(rightBound);
    }

    public int getId() {
        return id;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    @Override
    public String toString() {
        // 50 is only the initial capacity, and the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(50);
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(id).append(StringDecryptor.decryptXorString(""));
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(left).append(StringDecryptor.decryptXorString(""));
        sb.append(StringDecryptor.decryptXorString(""));
        sb.append(right).append(StringDecryptor.decryptXorString(""));
        return sb.toString();
    }

    private int id;
    private int left;
    private int right;
}
