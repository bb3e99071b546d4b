package com.evnorex.common.model;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.support.ImportThread;

import java.io.File;

/**
 * Keeps the local items of the thoughts: the files kept in the brain's folder for them (see FileTransfer)
 * and what is known of them (see FileLocator).
 */
public final class LinkManager {
    private final ItemStore store;
    private final FileTransfer transfer;

    public LinkManager(ItemStore store) {
        this.store = store;
        this.transfer = new FileTransfer(store);
    }

    /** Drops what is known of the node's local items (read again when next asked for); the files stay. */
    public void removeNode(Node2 node) {
        transfer.removeCopy(node);
    }

    /** Marks what is known of the node's local items as out of date. */
    public void markChanged(Node2 node, boolean changed) {
        transfer.update(node, changed);
    }

    /** Reads again what is known of the local items of all thoughts, stepping the progress. */
    public void rebuild(ImportThread progress) {
        int[] ids = transfer.mapIds(progress);
        for (int i = 0; i < ids.length; i++) {
            transfer.refresh(ValueUtil.createRef(ids[i]));
        }
    }

    /** Gives the node a local item for the file at the path. */
    public void linkPath(Node2 node, String path) {
        if (path != null) {
            attachFile(node, new File(path), null, false, false);
        }
    }

    /**
     * Puts a copy of the file (moved, when move is set) among the node's local items, under the name when
     * one is given; with replace unset, a file already there under that name is kept.
     */
    public boolean attachFile(Node2 node, File file, String name, boolean move, boolean replace) {
        String folder = store.getFileLocator().getStoragePath(node);
        if (folder == null || file == null) {
            return false;
        }
        File target = new File(folder, name != null ? name : file.getName());
        if (target.exists() && !replace) {
            return false;
        }
        return transfer.transferFile(node, file, target, move);
    }
}
