package com.evnorex.common.model;

import com.evnorex.common.node.Node2;

/**
 * Updates what a thought keeps about its web links: the link records of its files.
 */
public final class ItemInfo {

    private final ItemStore store;

    private final ThoughtActions actions;

    public ItemInfo(ItemStore store) {
        this.store = store;
        this.actions = new ThoughtActions(store);
    }

    /**
     * Gives the thought's link record of the url the name; false when the thought has no record of that url.
     */
    public boolean updateLink(Node2 node, String url, String name) {
        if (node == null || url == null || name == null) {
            return false;
        }
        FileLocator locator = store.getFileLocator();
        int id = locator.findIdByPath(url, node);
        if (id == -1) {
            return false;
        }
        actions.renameRecord(Integer.valueOf(id), name);
        locator.clearCache(node);
        return true;
    }
}
