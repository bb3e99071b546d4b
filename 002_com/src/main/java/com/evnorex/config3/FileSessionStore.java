/*
 * Keeps a graph of items and links in memory and saves it to one file with Java serialization.
 * Items live in an ItemCache keyed by Node2 keys, and links live in a LinkIndex. The calls that
 * change data (saveItem, the request form of saveNode, getLink, syncNodes, saveRelation and
 * transferItem) update one of the two and then call close, which rewrites the whole file. loadNode
 * reads both back in the same order and returns a DataNode for the requested key. getEdges builds
 * an EdgeTable from a start item and its linked targets. initRoute must set the file path first.
 */
package com.evnorex.config3;

import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.ItemCache;
import com.evnorex.model.Link2;
import com.evnorex.model.LinkIndex;
import com.evnorex.data.Context;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;
import org.apache.log4j.Logger;
import unnamed.StringDecryptor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

public final class FileSessionStore implements RouteLifecycle {
        
    
    /**
     * Root returned by getRoot and placed in each key built by makeKey or parseKey, so a different
     * root yields different keys for the same index; replaced by saveNode(Node2).
     */
    private Node2 currentKey = null;
    /**
     * Items by key; written first by close and read first by loadNode, and replaced as a whole
     * when a load succeeds.
     */
    private ItemCache sessionTable;
    /**
     * Links between keys, queried by relation code in addDescendants; written and read second in
     * the file.
     */
    private LinkIndex storage = null;
    private String filePath = null;

    private Context cache = null;
    private boolean enabled = true;
    private static Logger logger =
                               Logger.getLogger( FileSessionStore.class);
     

    /**
     * Builds a key for a string index under the current root. An index containing the separator is
     * treated as a compound key and handed to parseKey. Otherwise the key is a two-entry map
     * holding the root and the index wrapped as a StringValue.
     */
    private Node2 makeKey(String index) {
        
        Node2 key;
        
        if (index.indexOf(StringDecryptor.decrypt("")) != -1) {
            key = parseKey(index, getRoot());
        }
        else {
            key = new MapValue();
            ((MapValue)key).put(StringDecryptor.decrypt(""), getRoot());
            
            ((MapValue)key).put(StringDecryptor.decrypt(""),
                new StringValue(index));
        }
        return key;
    }
    
    
    /**
     * Tries the keys for indexes 1, 2, 3 and so on through makeKey, and returns the first one the
     * session table does not contain. For example, if the keys for 1 and 2 are taken, the loop
     * stops at x = 3 and returns that key.
     */
    public Node2 findFreeKey(Node2 oid, byte r, HttpServletRequest request)
        throws Exception {    
        int x= 1;
        Node2 key = null;
        
        while(sessionTable.contains(key =
                makeKey("" + x)) == true) {
            x++;
        }
        return key;
    }
    
    @Override
    public void mapRoute(String routeName, String dbName) {
        
        
    }
    
    @Override
    public boolean isOpen() {
        
        return enabled;
    }
    
    @Override
    public void setFlag(boolean flag) {
        enabled = flag;
    }
    
 
    @Override
    public void removeRoute(Node2 oid) {
        
        
        
    }
    
    @Override
    public void removeRouteByName(String session) {
        
        
    }
    
    @Override
    public void setLevelFor(String session, short level) {
    
        
    }
    
    /**
     * For each target linked from parentKey under one relation code, adds the target's cached item
     * when there is one, and always adds a Link2 from parent to target. So the table can hold
     * links to targets that have no item in the session table.
     */
    private void addDescendants(Node2 parentKey, byte relation,
            EdgeTable edgeTable) {
                
        Iterator i =
             storage.getTargets(parentKey, (int) relation).iterator();
        while (i.hasNext()) {
            Node2 key = (Node2) i.next();
            Item snode = sessionTable.get(key);
            
            if (snode != null) {
                edgeTable.addEntry(snode, relation);
            }
            // add link one level below
            edgeTable.addLink(new Link2(parentKey, key, relation),
                    relation);
        }
        
    }

    @Override
    public void saveNode(Node2 oid) {
        
        currentKey = oid;
    }
    
    @Override
    public DataNode readResult(HttpServletRequest request) throws Exception {
        
        throw new FileNotFoundException(StringDecryptor.decrypt(""));
    }
    
    /**
     * Splits the text at the first separator: the part before it becomes the host and the rest is
     * a list of fields. The result maps the localizer, the host and a nested map whose field
     * entries are numbered from 1. A quoted field has its first and last characters stripped. Any
     * other field is parsed as an Integer and stored in its normalized form, so the fields 'ab'
     * and 007 become entries 1 and 2 holding ab and 7. Returns null when there is no separator.
     */
    private MapValue parseKey(String key, Node2 localizer) {
        
        MapValue evnorexKey = null;
        int colon;
        String host;
        String fEntry = null;
        
        colon = key.indexOf(StringDecryptor.decrypt(""), 0);
        
        if (colon == -1) {
            return null;
        }
        
        host = key.substring(0, colon);
        fEntry = key.substring(colon + 1);
        
        String s = null;
        
        evnorexKey = new MapValue();
        evnorexKey.put(StringDecryptor.decrypt(""), localizer);
        evnorexKey.put(StringDecryptor.decrypt(""), new StringValue(host));
        
        MapValue map = new MapValue();
        int x = 1;
        
        while(fEntry.length() > 0) {
            int comma = fEntry.indexOf(StringDecryptor.decrypt(""), 0);
            
            if (comma == -1) {
                s = fEntry;
                fEntry = StringDecryptor.decrypt("");
            }
            else {
                s = fEntry.substring(0, comma);
                fEntry = fEntry.substring(comma + 1);
            }
            if (s.charAt(0) == '\'') {
                s = s.substring(1, s.length() - 1);
                map.put(StringDecryptor.decrypt("") +
                        Integer.toString(x), new StringValue(s));
            }
            else {
                // An unquoted field that is not numeric throws NumberFormatException, which leaves
                // parseKey and makeKey.
                Integer i = Integer.valueOf(s);
                map.put(StringDecryptor.decrypt("") +
                	Integer.toString(x),
                   new StringValue(i.toString()));
            }
            
            x++;
        }
        
        evnorexKey.put(StringDecryptor.decrypt(""), map);
        return evnorexKey;
        
    }
    
    /**
     * Rewrites filePath with the session table followed by the link index; this order must match
     * the reads in loadNode. Any failure, including a path that was never set, is logged and not
     * rethrown, so callers such as saveItem are not told that the write failed.
     */
    @Override
    public void close(HttpServletRequest request) throws Exception {
        
        try {
            logger.info((Object) (StringDecryptor.decrypt("") + filePath));
            FileOutputStream fileout = new FileOutputStream(filePath);
            ObjectOutputStream out = new ObjectOutputStream(fileout);
            out.reset();
            out.writeObject(sessionTable);
            out.writeObject(storage);
            out.close();
            logger.info((Object) (StringDecryptor.decrypt("")
                + sessionTable + storage));
        }
        catch(Exception e) {
            logger.error((Object) (StringDecryptor.decrypt("")
                    + filePath));
        }
        
    }
    
    /**
     * Puts the cached item for parentKey in the table at relation 0, then adds one level of
     * targets for each requested direction, using relation codes 1, 2 and 3 for the to, from and
     * symmetric flags. A missing start item is only logged, so the result can hold links with no
     * start entry.
     */
    @Override
    public synchronized EdgeTable getEdges(Node2 parentKey,
            int relations, boolean toLinks, boolean fromLinks,
            boolean symmetricLinks, HttpServletRequest request) {    
        Item startItem = null;
        EdgeTable edgeTable = new EdgeTable();
        
        // get the very first node
        if ((startItem = sessionTable.get(parentKey)) != null) {
            edgeTable.addEntry(startItem, 0);
        }
        else {
            logger.info((Object) (StringDecryptor.decrypt("")
                + parentKey.toString()));
        }
        
        if (toLinks) {
            addDescendants(parentKey, (byte) 1, edgeTable);
        }
        if (fromLinks) {
            addDescendants(parentKey, (byte) 2, edgeTable);
        }
        if (symmetricLinks) {
            addDescendants(parentKey, (byte) 3, edgeTable);
        }
        
        return edgeTable;
        
    }
    
    @Override
    public void initRoute(String fPath) {
        
        filePath = fPath;
    }
    
    @Override
    public Node2 getRoot() {
        return currentKey;
    }
    
    /**
     * Stores tOrLink under a newly allocated key and returns it. The source key must be a MapValue
     * or the cast fails. The new key comes from findFreeKey, and saveItem then adds the item and
     * rewrites the file.
     */
    @Override
    public Item transferItem(Item sOrLink, Item tOrLink, byte relation,
            HttpServletRequest request) throws Exception {
        
        MapValue sKey = (MapValue) sOrLink.getKey();
        
        MapValue tKey = (MapValue) findFreeKey(sKey, relation, request);
        
        tOrLink.setKey(tKey);
        
        saveItem(tOrLink, request);
        
        return tOrLink;
    }
    
    @Override
    public void saveItem(Item snode, HttpServletRequest request) throws Exception {
        
        sessionTable.add(snode);
        close(request);
    }
    
    /**
     * Removes the entry for key from the session table, then writes the change to the file.
     */
    @Override
    public void saveNode(Node2 key, HttpServletRequest request) throws Exception {
        
        sessionTable.remove(key);
        close(request);
    }
    
    /**
     * Loads both structures from filePath and returns a DataNode whose first and base keys are
     * both makeKey(fileSpec). If the read fails, the error is logged and the tables already in
     * memory stay in use. When there is no item for that key, a new Item named fileSpec is added,
     * but only in memory until the next call that runs close.
     */
    @Override
    public DataNode loadNode(String fileSpec, HttpServletRequest request) throws Exception {
        
        try {
            logger.info((Object) (StringDecryptor.decrypt("") + filePath));
            FileInputStream filein = new FileInputStream(filePath);
            ObjectInputStream in = new ObjectInputStream(filein);
            sessionTable = (ItemCache) in.readObject();
            storage = (LinkIndex) in.readObject();
            in.close();
            logger.info((Object) (StringDecryptor.decrypt("")
                + sessionTable + storage));
            
            
        }
        catch(Exception e) {
            logger.error((Object) (StringDecryptor.decrypt("") +
                filePath));
            e.printStackTrace();
        }
        
        DataNode node = new DataNode();
        node.first = makeKey(fileSpec);
        node.name = fileSpec;
        if (sessionTable.get(node.first) == null) {
            logger.info((Object) (StringDecryptor.decrypt("")
                +
                node.first.toString() + StringDecryptor.decrypt("")));
            sessionTable.add(new Item(node.first,
                    fileSpec));
        }
        node.base = node.first;
        return node;
    }
    
    @Override
    public Link2 getLink(Node2 source, Node2 target, byte type,
            HttpServletRequest request) throws Exception {
        
        // Each call writes the whole file again, as do the other calls that add links.
        Link2 link = new Link2(source, target, type);
        storage.add(link);
        close(request);
        return link;
    }
    
    @Override
    public void syncNodes(Node2 source, Node2 target,
            HttpServletRequest request) throws Exception {
        storage.bindPair(source, target);
        close(request);
    }
    
    @Override
    public void saveRelation(Link2 link,
            HttpServletRequest request) throws Exception
    {
        storage.add(link);
        close(request);
    }
    
    @Override
    public String toString() {
        return StringDecryptor.decrypt("");
    }
    
    @Override
    public void setLevel(Node2 oid, short level) {}
    
    
    @Override
    public void initialize(ServletConfig cfg) {
        
    }
    
    /**
     * Starts with a string root, an empty session table and a link index built with a null
     * argument; loadNode replaces the table and the index when the file can be read.
     */
    public FileSessionStore() {
        currentKey = new StringValue(StringDecryptor.decrypt(""));
        sessionTable = new ItemCache();
        storage = new LinkIndex(null);
    }
}
