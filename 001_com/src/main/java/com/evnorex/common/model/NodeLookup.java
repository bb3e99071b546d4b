package com.evnorex.common.model;

import com.evnorex.common.node.Node2;

/**
 * Keys of the thoughts and links that the item store reads by their numeric ids (the keys that
 * ValueHelper makes).
 */
final class NodeLookup {

    private NodeLookup() {
    }

    /** Key of the thought with the given id. */
    static Node2 nodeFor(int id) {
        return ValueHelper.nodeFor(id);
    }

    static Node2 nodeOf(int id) {
        return ValueHelper.nodeOf(id);
    }

    /** Key of the link (a linked entry) with the given id. */
    static Node2 linkFor(int id) {
        return ValueHelper.linkedNodeFor(id);
    }

    /** Whether the key is one that linkFor makes. */
    static boolean isLinkNode(Node2 node) {
        return ValueHelper.isIntegerType(node);
    }

    static boolean isPlaceholder(Node2 node) {
        return ValueHelper.isPlaceholder(node);
    }

    static int idOf(Node2 node) {
        return ValueHelper.idOf(node);
    }
}
