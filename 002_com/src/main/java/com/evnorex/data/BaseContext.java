/*
 * Keeps a context entirely in memory: an ItemCache maps keys to items and a LinkIndex holds typed
 * links between keys. Keys are StringValue numbers. lookup seeds the counter from a parsed key,
 * and generateName hands out the next integer, so bindWithAttrs gets fresh keys that follow the
 * last lookup. loadEdges builds its result from both structures: one entry plus its directly
 * linked neighbours. Binding methods write links straight to the index, while invoke removes only
 * the item and leaves its links in place.
 */
package com.evnorex.data;

import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Link2;
import com.evnorex.ids.StringValue;
import com.evnorex.model.DataNode;
import com.evnorex.model.ItemCache;
import com.evnorex.model.LinkIndex;
import unnamed.StringDecryptor;

import java.util.Iterator;

public class BaseContext implements Context {

    /**
     * Reported by isReadOnly and changed by setReadOnly; no other method here consults it.
     */
    private boolean readOnly = false;

    /**
     * Index of links between keys; bindNew, bindName, unbindBinding and collectLinks all go
     * through it. The constructor replaces it with a fresh LinkIndex.
     */
    protected LinkIndex delegate;

    /**
     * Items by key. lookup, addEntry and bindWithAttrs fill it, invoke removes from it, and
     * collectLinks reports only linked keys that are found here.
     */
    protected ItemCache table = null;

    private String rootName;

    private Node2 currentName;

    /**
     * Last issued numeric key. lookup sets it from the parsed key text and generateName
     * pre-increments it, so after lookup("41") the next generated key is "42".
     */
    private int counter;

    /**
     * Builds the link, stores it in the index through unbindBinding and returns that same
     * instance.
     */
    @Override
    public Link2 bindNew(Node2 descriptor1, Node2 boundIdentifier,
            byte additionalMode) throws Exception {
        Link2 link;
        unbindBinding(link = new Link2(descriptor1, boundIdentifier,
                additionalMode));
        return link;
    }

    /**
     * Wraps text as a StringValue key; lookup depends on this type for its parse step.
     */
    private Node2 makeName(String text) {
        return new StringValue(text);
    }

    /**
     * Passes the pair straight to the link index; no entry in the table is read or changed.
     */
    @Override
    public void bindName(Node2 descriptor1, Node2 boundIdentifier)
            throws Exception {
        this.delegate.bindPair(descriptor1, boundIdentifier);
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    /**
     * Returns null for empty text. Otherwise it builds a DataNode whose first and base are the
     * same StringValue key, adds an Item for that key if the table lacks one, and resets counter
     * to the parsed key. Text that is not an integer, such as "a1", throws NumberFormatException,
     * but only after its Item has been added.
     */
    @Override
    public DataNode lookup(String text) throws Exception {
        DataNode binding;
        if (text.length() < 1)
            return null;
        (binding = new DataNode()).first = makeName(text);
        binding.name = text;
        if (this.table.get(binding.first) == null)
            this.table.add(new Item(binding.first, text));
        binding.base = binding.first;
        if (!(binding.first instanceof StringValue))
            throw new Exception(
                    StringDecryptor.decrypt(""));
        this.counter = Integer.parseInt(((StringValue) binding.first).toString());
        return binding;
    }

    @Override
    public DataNode getInitialContext() throws Exception {
        // With an empty table it looks up a fixed default name. Otherwise it looks up whichever
        // key the table's key enumeration yields first, so the choice follows ItemCache ordering.
        if (this.table.size() == 0)
            return lookup(StringDecryptor.decrypt(""));
        Node2 node = this.table.keys().nextElement();
        return lookup(node.toString());
    }

    @Override
    public void addEntry(Item absNode) throws Exception {
        this.table.add(absNode);
    }

    @Override
    public void setCurrentName(Node2 descriptor1) {
        this.currentName = descriptor1;
    }

    // Adds every known entry linked to the context by the given link type, together with its link
    private void collectLinks(Node2 context, byte selectionType,
            EdgeTable collection) {
        Iterator iterator = this.delegate.getLinked(context, (int) selectionType).iterator();
        while (iterator.hasNext()) {
            Node2 linked = (Node2) iterator.next();
            // Linked keys with no Item in the table are skipped. Each kept entry is paired with a
            // new link from context that carries the same type.
            Item entry = this.table.get(linked);
            if (entry != null) {
                collection.addEntry(entry, selectionType);
                collection.addLink(new Link2(context, linked, selectionType), selectionType);
            }
        }
    }

    /**
     * Both arguments are ignored and the result depends only on counter. For example, counter 5
     * yields "6" and leaves counter at 6.
     */
    public Node2 generateName(Node2 descriptor1, byte additionalMode) throws Exception {
        StringValue name = null;
        name = new StringValue(Integer.toString(++this.counter));
        return name;
    }

    @Override
    public boolean isReadOnly() {
        return this.readOnly;
    }

    /**
     * first must carry a StringValue key, or the cast throws ClassCastException; that key is
     * passed along but not used. second is rekeyed with a freshly generated name, stored in the
     * table and returned as the same object.
     */
    @Override
    public Item bindWithAttrs(Item first, Item second, byte additionalMode)
            throws Exception {
        StringValue sub = (StringValue) first.getKey();
        Node2 desc1 = generateName(sub, additionalMode);
        second.setKey(desc1);
        addEntry(second);
        return second;
    }

    @Override
    public void setReadOnly(boolean bool) {
        this.readOnly = bool;
    }

    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public void unbindBinding(Link2 link) throws Exception {
        this.delegate.addLink(link);
    }

    /**
     * Removes only the item for this key. Links that name it stay in the index, and collectLinks
     * later skips them because the table has no entry.
     */
    @Override
    public void invoke(Node2 descriptor) throws Exception {
        this.table.remove(descriptor);
    }

    @Override
    public Node2 getCurrentName() {
        return this.currentName;
    }

    @Override
    public void reconnect() throws Exception {
    }

    /**
     * Starts with counter 0, so the first generated key is "1" unless a lookup resets it.
     */
    public BaseContext() {
        this.delegate = null;
        this.rootName = null;
        this.counter = 0;
        this.currentName = new StringValue(StringDecryptor.decrypt(""));
        this.table = new ItemCache();
        this.delegate = new LinkIndex(null);
    }

    /**
     * maxDepth is not used, so only direct neighbours are read. The context's own item goes in
     * first with type 0, and it is null if the key is unknown. Links of type 1, 2 and 3 are then
     * collected when followIn, followOut and followUp are set.
     */
    @Override
    public EdgeTable loadEdges(Node2 context, int maxDepth,
            boolean followIn, boolean followOut, boolean followUp) {
        EdgeTable node = new EdgeTable();
        Item info = this.table.get(context);
        node.addEntry(info, 0);
        if (followIn)
            collectLinks(context, (byte) 1, node);
        if (followOut)
            collectLinks(context, (byte) 2, node);
        if (followUp)
            collectLinks(context, (byte) 3, node);

        return node;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt("");
    }

    /**
     * When the old and new targets are equal, it only binds the new link. Otherwise it first
     * passes the old pair to bindName, then binds descriptor1 to descriptor3.
     */
    @Override
    public Link2 moveBinding(Node2 descriptor1, Node2 descriptor2,
            Node2 descriptor3, byte additionalMode) throws Exception {
        if (descriptor2.equals(descriptor3))
            return bindNew(descriptor1, descriptor2, additionalMode);

        bindName(descriptor1, descriptor2);
        return bindNew(descriptor1, descriptor3, additionalMode);
    }

    /**
     * Set by close and read only by isOpen; other methods do not check it.
     */
    private boolean contextClosed = false;

    public boolean isOpen() {
        return !contextClosed;
    }

    public void close() {
        contextClosed = true;
    }
}
