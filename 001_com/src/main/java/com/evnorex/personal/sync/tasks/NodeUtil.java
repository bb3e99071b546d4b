package com.evnorex.personal.sync.tasks;

import java.util.Vector;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;

/**
 * What the sync tasks ask of the thoughts of their session: which one is current, which are shown,
 * their links and children (read from the store of the session, see {@link SyncTask3}).
 */
final class NodeUtil {

    private NodeUtil() {
    }

    /** Whether the node is the current (central) thought. */
    static boolean isCurrent(Node2 node) {
        return node != null && node.equals(TaskQueue.getRegistry().currentNode());
    }

    /** Whether the node is shown: it is the current thought or, with linked set, one the current thought links to. */
    static boolean isDisplayed(Node2 node, boolean linked) {
        if (isCurrent(node)) {
            return true;
        }
        Node2 current = TaskQueue.getRegistry().currentNode();
        return linked && node != null && current != null && SyncTask3.itemStore != null
                && SyncTask3.itemStore.getLinkedNodes(current).contains(node);
    }

    /** The thoughts the thought with the id is linked to. */
    static Vector getLinkedNodes(int id) {
        return SyncTask3.itemStore != null ? SyncTask3.itemStore.linksOf(id) : new Vector();
    }

    /** The children of the node. */
    static Vector getChildren(Node2 node) {
        return SyncTask3.itemStore != null ? SyncTask3.itemStore.getChildIds(ValueUtil.intOrDefault(node)) : new Vector();
    }

    /** The id of the link between the two thoughts; -1 when there is none. */
    static int getLink(Node2 from, Node2 to) {
        return SyncTask3.itemStore != null ? SyncTask3.itemStore.getLinkId(from, to) : -1;
    }
}
