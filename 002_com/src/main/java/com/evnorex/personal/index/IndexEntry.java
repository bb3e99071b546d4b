package com.evnorex.personal.index;

import com.evnorex.loader.ApplicationLoader;
import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.attribute.DocumentSource;
import com.evnorex.personal.date.TimeStamp;
import com.evnorex.personal.brainfile.PersonalFacade;
import unnamed.StringDecryptor;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The IndexEntry wrapper class is responsible for single text index entry to be added to a global content index
 */
public final class IndexEntry {
    private Node2 node;

    private com.evnorex.common.text.SyncTarget context;

    static final Logger LOG = LoggerFactory.getLogger(IndexEntry.class);

    /**
     * the page's ID.
     */
    private int pageId;

    /**
     * the page's file.
     */
    private File file;

    /**
     * public constructor
     *
     * @param node the node this file is attached to
     * @param id   the ID of the file
     * @param file the file to be parsed
     */
    public IndexEntry(SyncTarget context, Node2 node, int id, File file) {
        this.context = context;
        this.node = node;
        this.pageId = id;
        this.file = file;
    }

    /**
     * is our entry indexable?
     *
     * @return true or false
     */
    public boolean isIndexable() {
        boolean brainLoaded = PersonalFacade.forTarget(context).isPresent(node);
        boolean fileAvailable = false;
        if (file != null) {
            fileAvailable = file.exists() && !file.isDirectory();
        }
        if (brainLoaded && pageId > 0 && fileAvailable) {
            return true;
        }
        return false;
    }

    /**
     * Are these two indexable entries identical?
     *
     * @param obj the entry to compare to
     * @return true or false
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IndexEntry) {
            IndexEntry parent = (IndexEntry) obj;
            if (node.equals(parent.node) && pageId == parent.pageId && file.equals(parent.file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reindex our entry
     *
     * @return true or false
     */
    public boolean reindex() {
        LOG.info(StringDecryptor.decrypt("") + node + StringDecryptor.decrypt("") + pageId + StringDecryptor.decrypt("") + file + StringDecryptor.decrypt(""));
        boolean doIndex = false;
        ApplicationLoader loader;
        if ((loader = ApplicationLoader.find(StringDecryptor.decrypt(""))) != null) {
            PageEntry index;
            if ((index = loader.openSession(StringDecryptor.decrypt(""), Integer.toString(pageId), StringDecryptor.decrypt(""))) == null) {
                //  nothing cached for this page yet, hence it must be indexed
                doIndex = true;
            }
            else {
                TemplateValue key1;
                if ((key1 = index.getChild(StringDecryptor.decrypt(""))) == null) {
                    doIndex = true;
                }
                else {
                    TemplateValue key2;
                    if ((key2 = index.getChild(StringDecryptor.decrypt(""))) == null) {
                        doIndex = true;
                    }
                    else {
                        String date = new TimeStamp(file.lastModified()).getFormatted();
                        String size = Long.toString(file.length());
                        if (!date.equals(key1.getText()) || !size.equals(key2.getText())) {
                            doIndex = true;
                        }
                    }
                }
            }
            if (doIndex) {
                try {
                    LOG.info(StringDecryptor.decrypt("") + node + StringDecryptor.decrypt("") + pageId + StringDecryptor.decrypt("") + file + StringDecryptor.decrypt(""));
                    loader.attach(new DocumentSource(context, node, pageId), false, false);
                    return true;
                }
                catch (Exception ex) {
                    LOG.error(StringDecryptor.decrypt(""), ex);
                    return false;
                }
            }
        }
        return false;
    }
}
