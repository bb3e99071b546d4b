package com.evnorex.common.model;

import com.evnorex.common.node.Node2;

/**
 * Keys of the thoughts and links that the item store reads by their numeric ids (the keys that
 * ValueUtil makes and reads).
 */
final class NodeLookup {

    private NodeLookup() {
    }

    /** Key of the thought with the given id. */
    static Node2 nodeFor(int id) {
        return ValueUtil.createNull(id);
    }

    static Node2 nodeOf(int id) {
        return ValueUtil.createNull(id);
    }

    /** Key of the entry of kind 3 with the given id (the ref findByName gives such an entry). */
    static Node2 linkFor(int id) {
        return ValueUtil.createFalseRef(id);
    }

    /** Whether the key is one that linkFor makes. */
    static boolean isLinkNode(Node2 node) {
        return ValueUtil.isFalse(node);
    }

    static boolean isPlaceholder(Node2 node) {
        return ValueUtil.isEmptyValue(node);
    }

    static int idOf(Node2 node) {
        return ValueUtil.intOrDefault(node);
    }
}
