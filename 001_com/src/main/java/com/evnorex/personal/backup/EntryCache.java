package com.evnorex.personal.backup;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.util.NaturalOrderString;

import java.util.Hashtable;
import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generalized model cache that loads from a document and updates
 * itself.
 */
public final class EntryCache
        implements CacheListener {
    /** logging object. */
    static final Logger LOG = LoggerFactory.getLogger(EntryCache.class);

    /** primary cache type. */
    protected static final int      TYPE_PRIMARY = 1;
    /** cache type that corresponds to the default cache. */
    protected static final int      TYPE_DEFAULT = 0;
    /** cache type that loads nothing (and returns null). */
    protected static final int TYPE_NONE    = -1;

    /** string that this class thinks of as null (as distinct from the Java
     * null). */
    private static String NULL_MARKER = unnamed.StringDecryptor.decryptXorString("");

    /** max number of entries to keep, to avoid blowing the heap on big
     * models. */
    private static final int MAX_ENTRIES = 2000;

    /** all the entries in the cache, keyed by node and cache type. */
    private Hashtable     entries;

    /** insertion order of entries, so we can remove the oldest when too many
     * entries. */
    private LinkedList    insertionOrder;

    /** document for querying labels. */
    protected DocumentFacade source;
    /** number of values loaded. */
    int                   hitCount     = 0;
    /**
     * if false, don't cache but test against document directly (for manually
     * iterating).
     */
    private boolean       cacheEnabled = true;

    /**
     * build the cache and register it for change notifications.
     * 
     * @param kernel
     *            Application kernel with the model.
     */
    public EntryCache(final DbProvider kernel) {
        this.entries =
            new Hashtable()
            {
                /**
                 * @param key
                 * @return Object
                 */
                @Override
                public synchronized Object remove(final Object key) {
                    LOG.debug(unnamed.StringDecryptor.decryptXorString("") + key);

                    if (key == null) {
                        return null;
                    }

                    return super.remove(key);
                }
            };

        this.insertionOrder = new LinkedList();

        source = DocumentFacade.fromProvider(kernel);

        source.registerListener(this);
    }

    /**
     * get the value associated with the node. if there is none in the
     * cache, load what needs to be loaded.
     * 
     * @param type
     *            the cache type (which value to get).
     * @param node
     *            model to load.
     * @return the node's value (from the cache).
     */
    public Comparable getOrLoad(final int type,
                                final Node2 node) {
        if (!cacheEnabled) {
            // if cache disabled (by iterator for instance), get value straight
            // from
            // db
            return loadValue(type, node);
        }

        Comparable v;

        String key = keyFor(type, node);

        v = (Comparable) entries.get(key);

        LOG.debug(unnamed.StringDecryptor.decryptXorString("") + node + unnamed.StringDecryptor.decryptXorString("") + key
                + unnamed.StringDecryptor.decryptXorString("") + v);

        if (v != null) {
            // return null if it's a null value
            if (v == NULL_MARKER) {
                return null;
            }

            return v;
        }

        // if not there, try to load it.
        v = loadValue(type, node);

        // if value not found, mark it as null so we don't retry.
        if (v == null) {
            entries.put(key,
                NULL_MARKER);
        } else {
            entries.put(key, v);
        }

        // remember the insertion order of the new entry
        insertionOrder.add(key);

        // too many entries: drop the oldest one (FIFO)
        if (insertionOrder.size() > MAX_ENTRIES) {
            // inserted long time ago
            Object oldKey = insertionOrder.removeFirst();

            entries.remove(oldKey);
        }

        return v;
    }

    /**
     * @return boolean whether the cache is read only.
     */
    @Override
    public boolean isReadOnly() {
        return false;
    }

    /** clear cache. */
    public void clear() {
        entries.clear();
        insertionOrder.clear();
    }

    /**
     * build a 'composite' key out of the node and the type.
     * 
     * @param type
     *            the cache type.
     * @param node
     *            the model being cached.
     * @return the combined key (node hash + cache type).
     */
    protected String keyFor(final int type,
                            final Node2 node) {
        if (node == null) {
            return null;
        }

        String key =
            String.valueOf(node.hashCode())
                    + unnamed.StringDecryptor.decryptXorString("") + type;

        return key;
    }

    /**
     * load the value associated with the list item.
     * 
     * @param type
     *            cache type.
     * @param node
     *            model or link for which to retrieve value.
     * @return the value (as a comparable object) as loaded from the document.
     */
    public Comparable loadValue(final int type,
                                final Node2 node) {
        Comparable value = null;

        if (node == null) {
            return null;
        }

        if (!source.isEnabled()) {
            return null;
        }

        long timer = System.currentTimeMillis();

        switch (type) {
            case TYPE_DEFAULT: {
                String text = source.getNodeText(node);

                if (text == null) {
                    break;
                }

                value = new NaturalOrderString(text.toLowerCase());

                break;
            }

            case TYPE_PRIMARY:
                value = source.getModifiedDate(node);
                break;

            case 2:
                value = source.getDeadline(node);
                break;

            case 3:
                value = source.getLastModified(node);
                break;

            case 5: {
                String label = source.getLabelOf(node);

                if (label == null) {
                    break;
                }

                value = new NaturalOrderString(label.toLowerCase());
                break;
            }

            default:
                break;
        }

        loadNanos += (System.currentTimeMillis() - timer);
        hitCount++;

        return value;
    }


    /**
     * @param nodeId
     *            the node whose label entry is dropped
     */
    public void removeEntry(final Node2 nodeId) {
        entries.remove(keyFor(5, nodeId));
    }

    /** number of miliseconds to load. */
    long loadNanos = 0L;

    /**
     * @param nodeId
     *            Node
     * @param typeId
     *            int
     * @param hint2
     *            int
     * @param fact
     *            int
     * @param at
     *            long
     * @param oldValue
     *            int
     * @param newValue
     *            int
     */
    @Override
    public void onChanged(final Node2 nodeId,
                               final int typeId,
                               final int hint2,
                               final int fact,
                               final long at,
                               final int oldValue,
                               final int newValue) {
        switch (fact) {
            case 1:
                // drop every cached value of the node
                entries.remove(keyFor(TYPE_DEFAULT,
                        nodeId));
                entries.remove(keyFor(TYPE_PRIMARY,
                        nodeId));
                entries.remove(keyFor(3,
                        nodeId));
                entries.remove(keyFor(2, nodeId));
                entries.remove(keyFor(5, nodeId));
                entries.remove(keyFor(4,
                        nodeId));

                break;

            default:
                break;
        }
    }
}
