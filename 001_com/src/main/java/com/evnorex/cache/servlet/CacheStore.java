/*
 * Keeps thoughts in an EntryStore and relations between keys in a LinkCache, both in memory, and
 * serialises the pair to the single file at path. openModel reads the pair back, store first and
 * then index, and each mutating call ends in closeSession, which rewrites the whole file. Keys are
 * NodeSets that combine the current root node with a name, built by buildKey and parseSpec.
 * readRecords and collect answer lookups by relation code 1, 2 or 3.
 */
package com.evnorex.cache.servlet;

import com.evnorex.cache.links.EntryStore;
import com.evnorex.cache.links.LinkCache;
import com.evnorex.cache.links.Relation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;
import com.evnorex.server.request.Remote2;

import unnamed.StringDecryptor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

public final class CacheStore implements StoreHandler {
    /**
     * Only reported by isConnected; setEnabled is its only writer.
     */
    private boolean enabled = true;
    private static org.apache.log4j.Logger logger
            = org.apache.log4j.Logger.getLogger(CacheStore.class);
    private Remote2 current = null;
    private EntryStore store = null;
    /**
     * File read by openModel and overwritten by closeSession; null until setStorePath.
     */
    private String path;
    /**
     * Root node put into every key built here; getCurrent returns it and removeRecord replaces it.
     */
    private Node2 root;

    /**
     * Relations between keys; collect asks it for neighbours by relation code.
     */
    private LinkCache index = null;

    // Probes numbered keys until one is found that is not yet in the store.
    public Node2 nextFreeKey(Node2 key, byte relation,
                                HttpServletRequest request) throws Exception {
        Node2 result = null;
        // Starts at 1 and takes the first number whose key is absent; e.g. with keys for 1 and 2
        // stored it returns the key built for 3.
        for (int i = 1; store.containsKey(result = buildKey(i + "")); ++i) {
        }

        return result;
    }

    @Override
    public void unregister(Node2 key) {
    }


    @Override
    public void setStorePath(String dbName) {
        path = dbName;
    }

    @Override
    public Thought moveRecord(Thought source, Thought target,
                                byte relation,
                                HttpServletRequest request) throws Exception {
        // Target's own key is discarded: it gets the next free numbered key, then is stored and
        // saved through writeResponse. Both casts require NodeSet keys.
        NodeSet sourceKey = (NodeSet) source.getKey();
        NodeSet stringKey = (NodeSet) nextFreeKey(sourceKey,
                                           relation, request);

        target.setKey(stringKey);
        writeResponse(target, request);
        return target;
    }

    @Override
    public void writeResponse(Thought thought,
                               HttpServletRequest request) throws Exception {
        // Puts the thought into memory, then closeSession rewrites the whole file.
        store.putThought(thought);
        closeSession(request);
    }

    @Override
    public String toString() {
        return StringDecryptor.decryptXorString("");
    }

    @Override
    public void clearKeyAlias(String myKey) {}

    @Override
    public void tuneOption(String key, short jdbcLevel) {}

    private Node2 buildKey(String name) {
        Node2 result = null;

        // Names containing a fixed marker go to parseSpec with the root node; any other name
        // becomes a NodeSet of the root node and the name, each under its own fixed key.
        if (name.indexOf(StringDecryptor.decryptXorString("")) != -1) {
            result = parseSpec(name, getCurrent());
        } else {
            NodeSet tempKey = new NodeSet();

            tempKey.put(StringDecryptor.decryptXorString(""), getCurrent());
            tempKey.put(StringDecryptor.decryptXorString(""), new StringValue(name));
            result = tempKey;
        }

        return result;
    }


    @Override
    public void saveResult(Relation link,
                                HttpServletRequest request) throws Exception {
        // Adds the relation and saves; readRecord does the same for a relation it builds itself.
        index.putLink(link);
        closeSession(request);
    }

    @Override
    public Node2 getCurrent() {
        return root;
    }

    @Override
    public void setEnabled(boolean newEnabled) {
        enabled = newEnabled;
    }

    @Override
    public synchronized ThoughtLinkGroups readRecords(Node2 key,
                                                  int attempt,
                                                  boolean isParent,
                                                  boolean isChild,
                                                  boolean isAssoc,
                                                  HttpServletRequest request) {
        // Slot 0 gets the thought stored under key; if there is none it is only logged and
        // neighbours are still collected. isParent, isChild and isAssoc add neighbours for codes
        // 1, 2 and 3, each under its own code.
        ThoughtLinkGroups result = new ThoughtLinkGroups();
        Thought mate = null;

        if ((mate = store.getThought(key)) != null) {
            result.addThought(mate, 0);
        } else {
            logger.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(key.toString()).toString());
        }

        if (isParent) {
            collect(key, (byte) 1, result);
        }

        if (isChild) {
            collect(key, (byte) 2, result);
        }

        if (isAssoc) {
            collect(key, (byte) 3, result);
        }

        return result;
    }

    @Override
    public void start(ServletConfig config) {}

    private void collect(Node2 key,
                                        byte rel,
                                        ThoughtLinkGroups result) {
        // Every neighbour gets a Relation from key, but its thought is added only when the store
        // holds one, so a group can list links whose thoughts are missing, e.g. after
        // deleteRecord.
        Iterator it = index.getNeighbors(key, (int) rel).iterator();

        while (it.hasNext()) {

            Node2 item = (Node2) it.next();
            Thought subject
                    = store.getThought(item);

            if (subject != null) {
                result.addThought(subject, rel);
            }
            result.addLink(new Relation(key, item, rel),
                           rel);
        }
    }

    @Override
    public ThoughtNode openModel(String rname,
                                HttpServletRequest request) throws Exception {
        // Loads store then index, matching closeSession's write order. On failure the error is
        // logged and the old objects remain, except that store is already replaced when only the
        // index read fails.
        try {
            logger.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).toString());

            FileInputStream input
                    = new FileInputStream(path);

            ObjectInputStream inp = new ObjectInputStream(input);

            store = (EntryStore) inp.readObject();

            index = (LinkCache) inp.readObject();
            inp.close();

            logger.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(store).append(index).toString());
        } catch (Exception e) {
            logger.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).toString());
            e.printStackTrace();
        }

        // The model key comes from buildKey(rname); a missing thought for it is created in memory
        // only and reaches the file on the next closeSession.
        ThoughtNode result = new ThoughtNode();

        result.right = buildKey(rname);
        result.text = rname;

        if (store.getThought(result.right) == null) {
            logger.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(result.right.toString()).append(StringDecryptor.decryptXorString("")).toString());
            store.putThought
                    (new Thought(result.
                    right, rname));
        }
        result.key = result.right;
        return result;
    }

    // Builds a compound key from a model name followed by key parts, each quoted or numeric.
    private NodeSet parseSpec(String genealogy,
                                Node2 home) {
        NodeSet result = null;
        String modelName = null;
        String oid = null;
        int start;

        // Without the first separator there is no spec and null is returned; otherwise the text
        // before it is the model name and the rest holds the key parts.
        if ((start = genealogy.indexOf(StringDecryptor.decryptXorString(""), 0)) == -1) {
            return null;
        }

        modelName = genealogy.substring(0, start);
        oid = genealogy.substring(start + 1);

        result = new NodeSet();
        result.put(StringDecryptor.decryptXorString(""), home);
        result.put(StringDecryptor.decryptXorString(""), new StringValue(modelName));

        NodeSet edge = new NodeSet();
        String subkey = null;

        // Parts are split on a fixed separator, numbered from 1, and stored under a fixed prefix
        // plus that number. A part starting with a quote loses its first and last characters; any
        // other part must parse as an Integer (else NumberFormatException) and is stored in
        // canonical form, e.g. "007" becomes "7". An empty part makes charAt(0) throw.
        for (int i = 1, j; oid.length() > 0;) {

            if ((j = oid.indexOf(StringDecryptor.decryptXorString(""), 0)) == -1) {
                subkey = oid;
                oid = StringDecryptor.decryptXorString("");
            } else {
                subkey = oid.substring(0, j);
                oid = oid.substring(j + 1);
            }

            if (subkey.charAt(0) == '\'') {
                subkey = subkey.substring(1, subkey.length() - 1);
                edge.put(new StringBuilder(StringDecryptor.decryptXorString("")).append(
                        Integer.toString(i)).toString(),
                        new StringValue(subkey));
            } else {
                Integer temp = Integer.valueOf(subkey);

                edge.put(new StringBuilder(StringDecryptor.decryptXorString("")).append(
                        Integer.toString(i)).toString(),
                        new StringValue(temp.toString()));
            }
            i += 1;
        }

        // The numbered parts go in as one nested NodeSet under another fixed key.
        result.put(StringDecryptor.decryptXorString(""), edge);
        return result;
    }

    @Override
    public void linkRecords(Node2 fromKey, Node2 toKey,
                               HttpServletRequest request) throws Exception {
        // Removes the link from fromKey to toKey from the index, then saves the whole file.
        index.removeLink(fromKey, toKey);
        closeSession(request);
    }

    @Override
    public void deleteRecord(Node2 key,
                              HttpServletRequest request) throws Exception {
        // Only the thought is removed; links that name key stay in the index, so collect still
        // returns them.
        store.removeThought(key);
        closeSession(request);
    }

    @Override
    public void removeRecord(Node2 remote) {
        // Replaces the root used for keys built later; keys already built keep the node they were
        // given.
        root = remote;
    }

    @Override
    public void tuneEntry(Node2 item, short pageCount) {}



    @Override
    public ThoughtNode openSession(HttpServletRequest request) throws Exception {
        // Always throws FileNotFoundException; this store is loaded only through openModel.
        throw new FileNotFoundException(StringDecryptor.decryptXorString(""));
    }

    @Override
    public void bindAlias(String myKey, String foreignKey) {}

    @Override
    public Relation readRecord(Node2 fromKey,
                                     Node2 toKey,
                                     byte relation,
                                     HttpServletRequest request) throws Exception {
        // Builds the relation, adds it to the index, saves, and returns it.
        Relation result = new Relation(fromKey, toKey, relation);

        index.putLink(result);
        closeSession(request);
        return result;
    }

    @Override
    public boolean isConnected() {
        return enabled;
    }

    @Override
    public void closeSession(HttpServletRequest request) throws Exception {
        // Overwrites path with store then index. Any failure, including a null path before
        // setStorePath, is only logged, so callers cannot tell whether the save happened.
        try {
            logger.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).toString());

            FileOutputStream output
                    = new FileOutputStream(path);

            ObjectOutputStream oup = new ObjectOutputStream(output);

            oup.reset();
            oup.writeObject(store);
            oup.writeObject(index);
            oup.close();

            logger.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(store).append(index).toString());
        } catch (Exception e) {
            logger.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).toString());
        }
    }

    /**
     * Starts with an empty EntryStore and LinkCache and a StringValue root, so lookups work before
     * openModel; saves fail, and are logged, until setStorePath supplies a path.
     */
    public CacheStore() {
        path = null;
        root = new StringValue(StringDecryptor.decryptXorString(""));

        store = new EntryStore();
        index = new LinkCache(null);
    }
}
