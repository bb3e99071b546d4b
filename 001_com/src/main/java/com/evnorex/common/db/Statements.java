package com.evnorex.common.db;

/**
 * Holder of the hidden SQL of the sync tasks (node texts, timestamps, item sources). Its text is not
 * part of this source: each method returns "", as the other holders of hidden SQL do. Nothing here
 * decodes or makes up SQL.
 */
public final class Statements {

    private Statements() {
    }

    public static String selectNodeText() {
        return "";
    }

    public static String updateNodeText() {
        return "";
    }

    public static String selectNodeTimestamp() {
        return "";
    }

    public static String setNodeTimestamp() {
        return "";
    }

    public static String touchNode() {
        return "";
    }

    public static String selectSourceLink() {
        return "";
    }

    public static String applyItem() {
        return "";
    }

    public static String revertItem() {
        return "";
    }

    public static String setNodeSource() {
        return "";
    }

    public static String selectItemTitle() {
        return "";
    }

    public static String selectItemSummary() {
        return "";
    }

    public static String selectItemCount() {
        return "";
    }
}
