package com.evnorex.common.model;

import com.evnorex.common.node.Node2;

/**
 * The nodes of items as the sync tasks name them: the node and key of an item id, and which nodes
 * stand for no stored thought.
 */
public final class ItemNodes {

    private ItemNodes() {
    }

    /** Whether the node stands for no stored thought (a file path node), so that it has no timestamp of its own. */
    public static boolean isSystemNode(Node2 node) {
        return ValueUtil.isEmptyValue(node);
    }

    /** The node of the item with the id. */
    public static Node2 toNode(int itemId) {
        return ValueUtil.itemNode(itemId);
    }

    /** The key (text) of the node of the item with the id. */
    public static String toKey(int itemId) {
        return ValueUtil.keyOf(toNode(itemId));
    }

    /** The item id of the node; -1 for none. */
    public static int toItemId(Node2 node) {
        return ValueUtil.intOrDefault(node);
    }
}
