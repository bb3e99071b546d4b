package com.evnorex.common.model;

import com.evnorex.common.node.Node2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes the attachments of imported thoughts among their local items (the files kept in the brain's
 * folder for them, see LinkManager): files, and web addresses as link files.
 */
public final class AttachmentWriter {
    private static final Logger LOG = LoggerFactory.getLogger(AttachmentWriter.class);

    private final ItemStore store;
    private final LinkManager links;

    public AttachmentWriter(ItemStore store) {
        this.store = store;
        this.links = new LinkManager(store);
    }

    /**
     * Attaches the file to the thought under the name (its own when null). A file of the brain's own folder
     * (internal) that is in place already is only taken up; any other is copied in. With replace unset, a
     * file already there under that name is kept.
     */
    public boolean writeFile(Node2 node, File file, String name, boolean internal, boolean replace) {
        if (node == null || file == null || !file.exists()) {
            return false;
        }
        String folder = store.getFileLocator().getStoragePath(node);
        if (internal && folder != null
                && new File(folder, name != null ? name : file.getName()).getAbsoluteFile().equals(file.getAbsoluteFile())) {
            links.markChanged(node, true);
            return true;
        }
        return links.attachFile(node, file, name, false, replace);
    }

    /**
     * Attaches the web address to the thought: a link file named after the label (or the name, else the
     * address) in the thought's folder. With replace unset, a link file already there is kept.
     */
    public boolean writeNamed(Node2 node, String address, String name, String label, boolean replace) {
        if (node == null || address == null || address.length() == 0) {
            return false;
        }
        String folder = store.getFileLocator().getStoragePath(node);
        if (folder == null) {
            return false;
        }
        String title = label != null && label.length() > 0 ? label : name != null && name.length() > 0 ? name : address;
        File target = new File(folder, title.replaceAll("[\\\\/:*?\"<>|\\r\\n]", "_") + ".url");
        if (target.exists() && !replace) {
            return false;
        }
        target.getParentFile().mkdirs();
        FileWriter out = null;
        try {
            out = new FileWriter(target);
            out.write("[InternetShortcut]\r\nURL=" + address.replace("\r", "").replace("\n", "") + "\r\n");
        } catch (IOException ex) {
            LOG.error(target.getPath(), ex);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    LOG.debug(ex.getMessage());
                }
            }
        }
        links.markChanged(node, true);
        return true;
    }

    /** Brings what is known of the attachment with the id (and of its thought) up to date after an import. */
    public void writeFor(int recordId) {
        Node2 owner = store.getFileLocator().getSourceById(recordId);
        if (owner != null) {
            links.markChanged(owner, true);
        }
    }
}
