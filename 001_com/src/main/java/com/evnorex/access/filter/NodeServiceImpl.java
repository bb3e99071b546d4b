package com.evnorex.access.filter;

import com.evnorex.server.request.Remote2;
import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.cache.Command2;
import com.evnorex.cache.EventCursor;
import com.evnorex.cache.NodeListWrapper;
import com.evnorex.web.session.AbstractService;
import com.evnorex.app.context.ServiceContext;
import com.evnorex.core.item.Item;
import com.evnorex.core.item.Link2;
import com.evnorex.c.h.tree.LinkImpl;
import com.evnorex.c.h.tree.PageSpan;
import com.evnorex.c.h.tree.RecordDao;
import com.evnorex.c.h.tree.RecordStore;
import com.evnorex.c.h.tree.Session;
import com.evnorex.c.h.tree.StatementFactory;
import com.evnorex.store.item.ItemFactory;
import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.policy.AccessFlags;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

/**
 * Performs insert, update and delete on node records.
 */
public final class NodeServiceImpl implements ResourceService
{
    
    private ServiceContext connectionManager;
    
    private AbstractService session;
    
    // Logger for this class.
    private static Logger log =
        Logger.getLogger(NodeServiceImpl.class);
   
    private HttpServletRequest request;

    // A token with level 20 passes the owner checks.
    private boolean isAdmin(Token2 o)
        throws Exception
    {
        if (o.getLevel() == 20) {
            return true;
        }
        return false;
    }

    /**
     * Deletes the record with the item's priority from an entry.
     * @param mode The entry.
     * @param item The item whose priority selects the record.
     * @param owner The calling userId.
     * @throws AccessException2 Thrown if the calling userId has a
     *  restricted level or is not the owner of the specified entry.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public void assign(Node2 mode, Item item, Token2 owner)
        throws AccessException2, Exception
    {
        checkLevel(owner);
        try {
            session = connectionManager.getConnection();
            Thought key = session.query(mode, 1,
					   false, false, false, request).findThought(mode, 0);
            Attribute parent = key.getAttribute(StringDecryptor.decryptXorString(""));
            Attribute2 field =
		parent.get(StringDecryptor.decryptXorString(""));
	    int owns =
		Integer.parseInt((String)field.getValue());
	    if (owner.getCode() != owns && !isAdmin(owner)) {
		throw
                    new AccessException2(StringDecryptor.decryptXorString(""));
	    }
	    RecordDao trace = new RecordDao(key,
						  connectionManager.getDefaultNode());
	    trace.deleteById(item.getPriority());
        } finally {
            connectionManager.submit(session);
        }
    }

    /**
     * Returns the access flags stored on an entry.
     * @param mode The entry.
     * @param owner The calling userId.
     * @throws AccessException2 Thrown if the calling userId is
     *  not the owner of the specified entry.
     * @throws Exception Thrown if a data access error occurs.
     * @return The flags of the entry, or zero flags if the query
     *  returns no thoughts.
     */
    @Override
    public AccessFlags createEntry(Node2 mode,
                      Token2 owner)
        throws AccessException2, Exception
    {
        ThoughtLinkGroups nodes = null;
        
        try {
            session = connectionManager.getConnection();
            nodes = session.query(mode, 1,
					   false, false, false, request);
            if (nodes.isEmpty()) {
                return new AccessFlags(0);
            }
        } finally {
            connectionManager.submit(session);
        }
        Thought key =
	    nodes.findThought(mode, 0);
        Attribute parent =
	    key.getAttribute(StringDecryptor.decryptXorString(""));
        Attribute2 example =
	    parent.get(StringDecryptor.decryptXorString(""));
        int parentCode =
	    Integer.parseInt((String)example.getValue());

        if (owner.getCode() != parentCode &&
	    owner.getLevel() != 20) {
	    throw
		new AccessException2(StringDecryptor.decryptXorString(""));
	}
	example =
	    parent.get(StringDecryptor.decryptXorString(""));

	AccessFlags flags =
	    new AccessFlags((String)example.getValue());
	return flags;
    }

    // Moves the entries of all four link groups from oldMode to newMode.
    @Override
    public void relink(ThoughtLinkGroups oldNode, Token2 oldMode,
                    Token2 newMode)
        throws AccessException2, Exception
    {
        propagateToChildren(oldNode, 0, oldMode, newMode);
        propagateToChildren(oldNode, 1, oldMode, newMode);
        propagateToChildren(oldNode, 2, oldMode, newMode);
        propagateToChildren(oldNode, 3, oldMode, newMode);
    }

    private void collectMatching(ThoughtLinkGroups current, int which,
					    Hashtable store, Hashtable result, AccessFlags bit,
					    Token2 owner)
        throws AccessException2, Exception
    {
	Enumeration advance = current.thoughts(which);
	Thought Lines = null;

	for(;;) {
	    if (!advance.hasMoreElements()) {
		break;
	    }
	    Lines = (Thought)
		advance.nextElement();
	    if (Lines != null) {
		try {
		    if (store.get(Lines.getNode().toString()) == null) {

		        // Filter on the requested flags.
                        AccessFlags flags =
		            findEntry(Lines.getNode(), owner);
			if (!flags.equals(bit)) {
			    continue;
			}

			Token2 traceId =
			    findToken(Lines.getNode());

			Token2 user = owner;
			if (traceId.getCode() == user.getCode() ||
			    isAdmin(owner)) {
	                    result.put(Lines.getNode().toString(), Lines);
			}
		    }
		}
		catch(Exception ignore) {
		}
	    }
	}
    }

    private ThoughtLinkGroups mergeTables(Hashtable a, Hashtable b) {
	Enumeration advance = a.elements();
	Thought Lines = null;
	ThoughtLinkGroups result =
	    new ThoughtLinkGroups();

	for(;;) {
	    if (!advance.hasMoreElements()) {
		break;
	    }
	    Lines = (Thought)
		advance.nextElement();
	    result.addThought(Lines, 0);
	}
	advance = b.elements();
	for(;;) {
	    if (!advance.hasMoreElements()) {
		break;
	    }
	    Lines = (Thought)
		advance.nextElement();
	    if (a.get(Lines.getNode().toString()) == null) {
		result.addThought(Lines, 0);
	    }
	}
	return result;
    }

    /**
     * Saves a link with the given flags and item for an entry.
     * @param mode The entry.
     * @param flags The new access flags.
     * @param item The item associated with the link.
     * @param owner The owner requesting the operation.
     * @throws AccessException2 Thrown if an access error occurs.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public void grant(Node2 mode,
                        AccessFlags flags,
                        Item item,
                        Token2 owner)
        throws AccessException2, Exception
    {
        grantWithFlag(mode, flags, item, owner, false);
    }

    /**
     * Looks up the token of the owner of the specified node.
     * @param mode The node.
     * @return The owner's token, or null if no row is found.
     * @throws AccessException2 Thrown if an access error occurs.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public Token2 findToken(Node2 mode)
        throws AccessException2, Exception
    {
        int traceId = 0;
        // A connection of its own: the walks call this while they hold the field's.
        AbstractService session = null;
        
        try {
            session = connectionManager.getConnection();
            ThoughtLinkGroups nodes =
                session.query(mode, 1,
					   false, false, false, request);
            Thought key =
                nodes.findThought(mode, 0);
            Attribute parent =
                key.getAttribute(StringDecryptor.decryptXorString(""));
            Attribute2 field =
                parent.get(StringDecryptor.decryptXorString(""));
	    traceId = 
		Integer.parseInt((String)field.getValue());
	    Session create = null;
	    StringBuilder selectStmt = new StringBuilder(StringDecryptor.decryptXorString(""));
	    selectStmt.append(traceId);
	    ResultSet sets = null;
	    try {
		create = 
		    StatementFactory.open(connectionManager.getDefaultNode());
		sets = create.query(selectStmt.toString());
		if (sets.next()) {
		    int o  =
			sets.getInt(StringDecryptor.decryptXorString(""));
		    int level =
			sets.getInt(StringDecryptor.decryptXorString(""));
		    Token2 code = new BasicToken(o, level);
		    return code;
		}
	    }
	    finally {
		if (sets != null) {
		    sets.close();
		}
		create.close();
	    }
        } finally {
             connectionManager.submit(session);
        }
	return null;
    }

    /**
     * Constructs a NodeService
     * @param seed The remote adapter.
     * @throws Exception Always thrown.
     */
    NodeServiceImpl(Remote2 seed)
        throws Exception
    {
	throw new Exception(StringDecryptor.decryptXorString(""));
    }

    private static void logEntries(ThoughtLinkGroups groups) {
	Enumeration iterator = groups.thoughts(1);

	log.info((Object)StringDecryptor.decryptXorString(""));
	for(;;) {
	    if (!iterator.hasMoreElements()) {
		break;
	    }
	    Thought Lines =
		(Thought)iterator.nextElement();
	    log.info((Object)(Lines.getLabel() + StringDecryptor.decryptXorString("")));
	}

	iterator = groups.thoughts(0);

	log.info((Object)StringDecryptor.decryptXorString(""));
	for(;;) {
	    if (!iterator.hasMoreElements()) {
		break;
	    }
	    Thought Lines =
		(Thought)iterator.nextElement();
	    log.info((Object)(Lines.getLabel() + StringDecryptor.decryptXorString("")));
	}

	iterator = groups.thoughts(2);
	log.info((Object)StringDecryptor.decryptXorString(""));
	for(;;) {
	    if (!iterator.hasMoreElements()) {
		break;
	    }
	    Thought Lines =
		(Thought)iterator.nextElement();
	    log.info((Object)(Lines.getLabel() + StringDecryptor.decryptXorString("")));
	}

	iterator = groups.thoughts(3);
	log.info((Object)StringDecryptor.decryptXorString(""));
	for(;;) {
	    if (!iterator.hasMoreElements()) {
		break;
	    }
	    Thought Lines =
		(Thought)iterator.nextElement();
	    log.info((Object)(Lines.getLabel() + StringDecryptor.decryptXorString("")));
	}
    }

    private void collectValues(ThoughtLinkGroups children, Hashtable store,
				 Hashtable result, AccessFlags f,
				 Token2 o)
        throws AccessException2, Exception
    {
	collectMatching(children, 1, store, result, f, o);
	collectMatching(children, 2, store, result, f, o);
	collectMatching(children, 3, store, result, f, o);
	collectMatching(children, 0, store, result, f, o);
    }

    private ThoughtLinkGroups expandTree(Hashtable result,
						     Hashtable collected,
						     Node2 remoteNode,
						     boolean showP, boolean showA, 
						     boolean showB,
						     Token2 o)
							 throws Exception
    {
	Enumeration iterator = ((Hashtable)collected.clone()).elements();
	ThoughtLinkGroups cumulative =
	    new ThoughtLinkGroups();

	for(;;) {
	    if (!iterator.hasMoreElements()) {
		break;
	    }
	    Node2 node =
		((Thought)iterator.nextElement()).getNode();
	    ThoughtLinkGroups children =
		session.query(node,
							1,
							showP, showA,
								showB, request);
	    collectAllTypes(children, result, collected, o);
	    // Move the node to the result set so it is not visited twice.
	    collected.remove(node.toString());
	    result.put(node.toString(), children.findThought(node, 0));
	    cumulative.mergeFrom(children);
	}
	    return cumulative;
    }

    private void propagateToChildren(ThoughtLinkGroups oldAnchor, int which,
				       Token2 oldMode, Token2 newMode)
        throws AccessException2, Exception
    {
	Enumeration advance = oldAnchor.thoughts(which);
	Thought Lines = null;

	for(;;) {
	    if (!advance.hasMoreElements()) {
		break;
	    }
	    Lines = (Thought)
		advance.nextElement();
	    moveEntry(Lines.getNode(), oldMode, newMode);
	}
    }

    /**
     * Deletes the links stored for the node.
     * @param struct The node to delete the links for.
     * @param owner The owner requesting the operation.
     * @throws AccessException2 Thrown if an access error occurs.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public void unbind(Node2 struct, Token2 owner)
        throws AccessException2, Exception
    {
        // Check the owner permissions.
        checkLevel(owner);
        try {
            session = connectionManager.getConnection();
            Thought key = session.query(struct, 1,
					   false, false, false, request).findThought(struct, 0);
            
            Attribute parent =
                key.getAttribute(StringDecryptor.decryptXorString(""));
            Attribute2 field =
                parent.get(StringDecryptor.decryptXorString(""));
            int owns =
                Integer.parseInt((String)field.getValue());
            if (owner.getCode() != owns &&
		!isAdmin(owner)) {
                throw
                    new AccessException2(StringDecryptor.decryptXorString(""));
            }
            
            RecordStore store =
		new RecordStore(connectionManager.getDefaultNode());
	    store.deleteLinksFrom(resolveId(struct));
        } finally {
            connectionManager.submit(session);
        }
    }

    // Tokens with level 21, 22 or 25 may not change entries.
    private void checkLevel(Token2 o)
        throws AccessException2
    {
        if (o.getLevel() == 25 ||
            o.getLevel() == 21 ||
            o.getLevel() == 22) {
            throw
                new AccessException2(StringDecryptor.decryptXorString(""));
        }
    }

    private ThoughtLinkGroups expandTreeWithValue(Hashtable result,
						     Hashtable collected,
						     Node2 remoteNode,
						     boolean showP, boolean showA, 
						     boolean showB,
						     AccessFlags f,
						     Token2 o)
							 throws Exception
    {
	Enumeration iterator = ((Hashtable)collected.clone()).elements();
	ThoughtLinkGroups cumulative =
	    new ThoughtLinkGroups();

	for(;;) {
	    if (!iterator.hasMoreElements()) {
		break;
	    }
	    Node2 node =
		((Thought)iterator.nextElement()).getNode();
	    ThoughtLinkGroups children =
		session.query(node,
							1,
							showP, showA,
								showB, request);
	    collectValues(children, result, collected, f, o);
	    // Move the node to the result set so it is not visited twice.
	    collected.remove(node.toString());
	    result.put(node.toString(), children.findThought(node, 0));
	    cumulative.mergeFrom(children);
	}
	    return cumulative;
    }

    private void collectAllTypes(ThoughtLinkGroups cumulative, Hashtable collected,
					Hashtable result, Token2 o)
        throws AccessException2, Exception
    {
	collectOwned(cumulative, 1, collected, result, o);
	collectOwned(cumulative, 2, collected, result, o);
	collectOwned(cumulative, 3, collected, result, o);
	collectOwned(cumulative, 0, collected, result, o);
    }

    /**
     * Sets the owner code of an entry to the code of the new mode.
     * @param entry The entry to be moved.
     * @param oldMode The owner requesting the operation.
     * @param newMode The new owner of the entry.
     * @throws AccessException2 Thrown if an access error occurs.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public void moveEntry(Node2 entry,
                        Token2 oldMode,
                        Token2 newMode)
        throws AccessException2, Exception
    {
        checkLevel(oldMode);
        try {
            if (newMode.getLevel() == 22 || newMode.getLevel() == 25) {
                throw
                    new AccessException2(StringDecryptor.decryptXorString(""));
            }
            // Open a connection to the remote.
            session = connectionManager.getConnection();
            ThoughtLinkGroups parent =
                session.query(entry, 1,
					   false, false, false, request);
            Thought key =
                parent.findThought(entry, 0);
            Attribute parentAttribute =
                key.getAttribute(StringDecryptor.decryptXorString(""));
            Attribute2 field =
                parentAttribute.get(StringDecryptor.decryptXorString(""));
            int owns =
                Integer.parseInt((String)field.getValue());
            if (oldMode.getCode() != owns &&
		!isAdmin(oldMode)) {
                throw
                    new AccessException2(StringDecryptor.decryptXorString(""));
            }
            Attribute2 childAttribute =
                parentAttribute.get(StringDecryptor.decryptXorString(""));
	    Integer downCast = new Integer(newMode.getCode());
	    childAttribute.setValue(downCast.toString());
	    session.send(key, request);
        } finally {
            connectionManager.submit(session);
        }
    }

    /**
     * Collects the links of an entry through a ResultMapper
     * for the given user. Group 0 is always collected.
     * @param entry The entry.
     * @param showRight Set to true to collect group 1.
     * @param showDown Set to true to collect group 2.
     * @param showLeft Set to true to collect group 3.
     * @param o The user the mapper works for.
     * @exception AccessException2 Thrown if an access error occurs.
     * @exception Exception Thrown if a data access error occurs.
     * @return The links requested.
     */
    @Override
    public ThoughtLinkGroups openChannelSimple(Node2 entry,
							  boolean showRight,
							  boolean showDown,
							  boolean showLeft,
							  Token2 o)
							      throws AccessException2, Exception
    {
	ThoughtLinkGroups result =
	    new ThoughtLinkGroups();
	NodeSet current =
	    (NodeSet)entry;
	ResultMapper traceSAX =
		new ResultMapper(connectionManager, o);
	traceSAX.initialize(current);
	if (showLeft) {
	    traceSAX.processRecords((byte)3, result);
	}
	if (showDown) {
	    traceSAX.processRecords((byte)2, result);
	}

	if (showRight) {
	    traceSAX.processRecords((byte)1, result);
	}
	traceSAX.processRecords((byte)0, result);

	return result;
    }

    private void collectType(ThoughtLinkGroups children, int which, Hashtable map, Hashtable result)
        throws AccessException2, Exception
    {
	Enumeration iterator = children.thoughts(which);
	Thought item = null;
	for(;;) {
	    if (!iterator.hasMoreElements()) {
		break;
	    }
	    item =
		(Thought)iterator.nextElement();
	    if (item != null) {
		try {
		    if (map.get(item.getNode().toString()) == null) {
			result.put(item.getNode().toString(), item);
		    }
		}
		catch(Exception ignore) {
		}
	    }
	}
    }

    /**
     * Opens a channel for an entry. The channel is created by revisiting
     * tree nodes for the specified depth value.
     * @param entry The entry to open a channel for.
     * @param depth The number of times to revisit tree nodes for
     *  an entry, or -1 for no limit.
     * @param showRight Passed to the query of each visited node.
     * @param showDown Passed to the query of each visited node.
     * @param showLeft Passed to the query of each visited node.
     * @param mode The flags which an entry must have to be
     *   selected.
     * @param o The user whose entries are selected.
     * @return The links requested.
     * @throws AccessException2 Thrown if an access error occurs.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public ThoughtLinkGroups openChannel(Node2 entry,
						  int depth,
						  boolean showRight, 
						  boolean showDown, 
						  boolean showLeft,
						    AccessFlags mode,
						  Token2 o)
						      throws AccessException2, Exception
    {
	Hashtable collected = new Hashtable();
	Hashtable result = new Hashtable();
	ThoughtLinkGroups cumulative =
	    new ThoughtLinkGroups();
	try {
	    session = connectionManager.getConnection();
	    ThoughtLinkGroups children =
		session.query(entry, 1,
					       false, false, false, request);
	    collectValues(children, collected, result, mode, o);
	    int k = 1;

	    for(;;) {
		if ((k > depth && depth != -1) ||
		    result.isEmpty()) {
		    break;
		}
		expandTreeWithValue(collected, result, entry,
					showRight, showDown, 
					  showLeft, mode,
					  o);
		k++;
	    }
	    cumulative =
		mergeTables(collected, result);
	}
	finally {
	    connectionManager.submit(session);
	}
	return cumulative;
    }


    public static AccessFlags loadAccessFlags(ConnectionSource schema,
                                            String k,
                                            Token2 index)
        throws AccessException2, Exception
    {
        ItemFactory factory =
            new ItemFactory(schema, k);
        ItemListSource view =
            new SessionItemList(index, schema);
	AccessFlags access =
	    factory.createItemFromDb(view).getLevel();
	return access;
    }

    /**
     * Lists the records of the anchor's thought.
     * @param parent The parent anchor.
     * @return The records associated with the anchor.
     * @throws AccessException2 Thrown if an access error occurs.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public List listEntries(Node2 parent)
        throws AccessException2, Exception
    {
        try {
            session = connectionManager.getConnection();
            Thought key = session.query(parent, 1,
                    false, false, false, request).findThought(parent, 0);
            RecordDao trace =
                new RecordDao(key,
                    connectionManager.getDefaultNode());
            return trace.findAll();               
        } finally {
            connectionManager.submit(session);
        }
    }

    /**
     * Retrieves the entries below an anchor node that are owned by
     * the specified user, for the specified number of levels.
     * A depth value of -1 places no limit on the levels visited.
     * @param node The node defining the tree.
     * @param depth The number of descendant levels visited.
     * @param showRight Passed to the query of each visited node.
     * @param showDown Passed to the query of each visited node.
     * @param showLeft Passed to the query of each visited node.
     * @param index The user whose entries are selected.
     * @return The entries found.
     * @exception AccessException2 Thrown if an access error occurs.
     * @exception Exception Thrown if a data access error occurs.
     */
    @Override
    public Command2 fetchRecordFor(Node2 node,
                                int depth,
				  boolean showRight,
				  boolean showDown,
				  boolean showLeft,
                                Token2 index)
                                throws AccessException2, Exception
    {
	return
	    new NodeListWrapper(collectTree(node, depth,
                showRight, showDown, showLeft, index));
    }

    /**
     * Binds a child code to a parent code.
     * @param child the child code.
     * @param parent the parent code.
     * @exception Exception Thrown if a data access error occurs.
     * @exception AccessException2 Thrown if an access error occurs.
     */
    @Override
    public void bind(Token2 child, Token2 parent)
        throws AccessException2, Exception
    {
        String selectStmt =
            new StringBuilder(StringDecryptor.decryptXorString(""))
            .append(parent.getCode())
            .append(StringDecryptor.decryptXorString(""))
            .append(child.getCode()).toString();
        Session create = null; 
        try {
            create = 
                StatementFactory.open(connectionManager.getDefaultNode());
	    create.execute(selectStmt);
        } finally {
            create.close();
        }
    }

    /**
     * Lists the links stored for the anchor node.
     * @param parent the anchor node.
     * @exception AccessException2 Thrown if an access error occurs.
     * @exception Exception Thrown if a data access error occurs.
     * @return the links for the anchor.
     */
    public List listChildren(Node2 parent)
        throws AccessException2, Exception
    {
        try {
            session = connectionManager.getConnection();
            Thought key = session.query(parent, 1, false, false, false, request).findThought(parent, 0);
            new RecordDao(key,
                    connectionManager.getDefaultNode());
            RecordStore store =
                new RecordStore(connectionManager.getDefaultNode());            
            return store.findLinksTo(resolveId(parent));             
        } finally {
            connectionManager.submit(session);
        }
    }

    private void collectAll(ThoughtLinkGroups cumulative, Hashtable collected, Hashtable result)
        throws AccessException2, Exception
    {
	collectType(cumulative, 1, collected, result);
	collectType(cumulative, 2, collected, result);
	collectType(cumulative, 3, collected, result);
	collectType(cumulative, 0, collected, result);
    }

    /**
     * Clears the records of the entry.
     * @param entry The entry.
     * @param owner The owner requesting the operation.
     * @throws AccessException2 Thrown if an access error occurs.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public void revokeAll(Node2 entry, Token2 owner)
        throws AccessException2, Exception
    {
        // Check the owner permissions.
        checkLevel(owner);
        try {
            session = connectionManager.getConnection();
            Thought key =
                session.query(entry, 1,
					   false, false, false,
                    request).findThought(entry, 0);
            Attribute parent =
                key.getAttribute(StringDecryptor.decryptXorString(""));
            Attribute2 field =
                parent.get(StringDecryptor.decryptXorString(""));
            int owns =
                Integer.parseInt((String)field.getValue());
            if (owner.getCode() != owns &&
		!isAdmin(owner)) {
                throw
                    new AccessException2(StringDecryptor.decryptXorString(""));
            }
            
            RecordDao trace =
                new RecordDao(key, connectionManager.getDefaultNode());
            trace.clear();
        } finally {
            connectionManager.submit(session);
        }
    }

    /**
     * Deletes the link between a child code and an entry.
     * @param parent The entry.
     * @param child The token whose code identifies the link.
     * @param group The owner requesting the operation.
     * @throws AccessException2 Thrown if an access error occurs.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public void linkWith(Node2 parent, Token2 child, Token2 group)
        throws AccessException2, Exception
    {
        checkLevel(group);
        try {
            session = connectionManager.getConnection();
            Thought key =
                session.query(parent, 1, false, false, false, request).findThought(parent, 0);
            Attribute anchor =
                key.getAttribute(StringDecryptor.decryptXorString(""));
            Attribute2 field =
                anchor.get(StringDecryptor.decryptXorString(""));
            int owns =
                Integer.parseInt((String)field.getValue());
            if (group.getCode() != owns &&
		!isAdmin(group)) {
                throw
                    new AccessException2(StringDecryptor.decryptXorString(""));
            }

            RecordStore store =
		new RecordStore(connectionManager.getDefaultNode());
            store.deleteLink(child.getCode(), resolveId(parent));
        } finally {
            connectionManager.submit(session);
        }
    }

    private void collectOwned(ThoughtLinkGroups cumulative, int which, Hashtable collected, Hashtable result, Token2 owner)
        throws AccessException2, Exception
    {
	Enumeration iterator = cumulative.thoughts(which);
	Thought item = null;
	for(;;) {
	    if (!iterator.hasMoreElements()) {
		break;
	    }
	    item =
		(Thought)iterator.nextElement();
	    if (item != null) {
		try {
		    if (collected.get(item.getNode().toString()) == null) {
			Token2 traceId =
			    findToken(item.getNode());
			Token2 user = owner;
			if (traceId.getCode() == user.getCode()) {
			    result.put(item.getNode().toString(), item);
			}
		    }
		}
		catch(Exception ignore) {
		}
	    }
	}
    }

    /**
     * Inserts a link for the group's code and the entry.
     * @param entry The entry.
     * @param flags The flags of the link.
     * @param group The token whose code is linked.
     * @param parent The calling userId.
     * @throws AccessException2 Thrown if an access error occurs.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public void transfer(Node2 entry, AccessFlags flags, 
				Token2 group, Token2 parent)
        throws AccessException2, Exception
    {
        checkLevel(parent);
        try {
            session = connectionManager.getConnection();
            Thought key =
                session.query(entry, 1,
					   false, false, false, request).findThought(entry, 0);
            Attribute anchor =
                key.getAttribute(StringDecryptor.decryptXorString(""));
            Attribute2 field =
                anchor.get(StringDecryptor.decryptXorString(""));
            int owns =
                Integer.parseInt((String)field.getValue());
            if (parent.getCode() != owns
		&& !isAdmin(parent)) {
                throw
                    new AccessException2(StringDecryptor.decryptXorString(""));
            }
            
            RecordStore store =
                new RecordStore(connectionManager.getDefaultNode());
            PageSpan span =
                new PageSpan(group.getCode(),
				      resolveId(entry),
				      flags.getFlags());
	    store.insertLink(span);
        } finally {
            connectionManager.submit(session);
        }    
    }

    @Override
    public void merge(Node2 entry, AccessFlags flags, Token2 group,
			    Token2 parent)
        throws AccessException2, Exception
    {
        checkLevel(parent);
        try {
            session = connectionManager.getConnection();
            Thought key =
                session.query(entry, 1,
					   false, false,
                    false, request).findThought(entry, 0);
            Attribute anchor =
                key.getAttribute(StringDecryptor.decryptXorString(""));
            Attribute2 field =
                anchor.get(StringDecryptor.decryptXorString(""));
            int owns =
                Integer.parseInt((String)field.getValue());
            if (parent.getCode() != owns
		&& !isAdmin(parent)) {
                throw
                    new AccessException2(StringDecryptor.decryptXorString(""));
            }
            
            RecordStore store =
                new RecordStore(connectionManager.getDefaultNode());
            PageSpan span =
                new PageSpan(group.getCode(),
				      resolveId(entry),
				      flags.getFlags());
	    store.updateLink(span);
        } finally {
            connectionManager.submit(session);
        }
    }

    /**
     * Saves a link with the given flags and item for an entry.
     * @param mode The entry.
     * @param flags The new access flags.
     * @param item The item associated with the link.
     * @param owner The owner requesting the operation.
     * @param cacheFlag Set to true to look the entry up through
     *  openChannelSimple instead of the request query.
     * @throws AccessException2 Thrown if an access error occurs.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public void grantWithFlag(Node2 mode,
                        AccessFlags flags,
                        Item item,
                        Token2 owner,
				 boolean cacheFlag)
        throws AccessException2, Exception
    {
        checkLevel(owner);
        
        try {
            // Open a connection to the remote.
            session = connectionManager.getConnection();
            ThoughtLinkGroups parent = null;
	    if (request != null && !cacheFlag) {
                parent =
		    session.query(mode, 1,
						   false,
						   false,
						   false, request);
	    } else {
                parent = openChannelSimple(mode, false,
					false, false, owner);
	    }
            Thought key =
                parent.findThought(mode, 0);
	    if (key == null) {
                    log.error((Object)(StringDecryptor.decryptXorString("") + mode));
	    }
	    Attribute2 field =
		key.getAttribute(StringDecryptor.decryptXorString("")).get(StringDecryptor.decryptXorString(""));
	    int owns =
		Integer.parseInt((String)field.getValue());
	    if (owner.getCode() != owns
		&& !isAdmin(owner)) {
		throw
		    new AccessException2(StringDecryptor.decryptXorString(""));
	    }
            
            RecordDao trace =
                new RecordDao(key,
                        connectionManager.getDefaultNode());
            
            
            Link2 entry =
                new LinkImpl(flags, item, 0);
            trace.saveLink(entry);
        } finally {
            connectionManager.submit(session);
        }
    }


    private int resolveId(Node2 mode)
	throws Exception
    {
        return RecordDao.readCount(mode);
    }
    
    /**
     * Updates the entry's link with the given flags and item.
     * @param mode The entry.
     * @param flags The new access flags.
     * @param item The item of the link.
     * @param owner The calling userId.
     * @throws AccessException2 Thrown if the calling userId is
     *  not the owner of the specified entry.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public void revoke(Node2 mode, AccessFlags flags, Item item,
                            Token2 owner)
        throws AccessException2, Exception
    {
        checkLevel(owner);
        try {
            session = connectionManager.getConnection();
            Thought key = session.query(mode, 1,
					   false, false, false, request).findThought(mode, 0);
            Attribute parent =
                key.getAttribute(StringDecryptor.decryptXorString(""));
            Attribute2 field =
                parent.get(StringDecryptor.decryptXorString(""));
	    int owns =
		Integer.parseInt((String)field.getValue());
	    if (owner.getCode() != owns && !isAdmin(owner)) {
		throw
                    new AccessException2(StringDecryptor.decryptXorString(""));
	    }
	    Link2 entry = new LinkImpl(flags, item, 0);

	    RecordDao trace = new RecordDao(key,
	        connectionManager.getDefaultNode());
	    
	    trace.updateLink(entry);
        } finally {
            connectionManager.submit(session);
        }
    }

    /**
     * Adds a link with the given flags to the record found
     * by the item's priority.
     * @param node The entry.
     * @param flags The access flags of the new link.
     * @param item The item whose priority selects the record.
     * @param owner The calling userId.
     * @throws AccessException2 Thrown if the calling userId is
     *  not the owner of the specified entry.
     * @throws Exception Thrown if a data access error occurs.
     */
    @Override
    public void removeEntry(Node2 node, AccessFlags flags, Item item,
                            Token2 owner)
        throws AccessException2, Exception
    {
        checkLevel(owner);
        try {
            session = connectionManager.getConnection();
            Thought key = 
                session.query(node, 1,
					   false, false, false, request).findThought(node, 0);
            Attribute parent =
                key.getAttribute(StringDecryptor.decryptXorString(""));
            Attribute2 field =
                parent.get(StringDecryptor.decryptXorString(""));
	    int owns =
		Integer.parseInt((String)field.getValue());
	    if (owner.getCode() != owns && !isAdmin(owner)) {
		throw
                    new AccessException2(StringDecryptor.decryptXorString(""));
	    }
	    RecordDao trace = new RecordDao(key,
					    connectionManager.getDefaultNode());

	    Link2 key2 =
		trace.findById(item.getPriority());
	    Link2 entry = new LinkImpl(flags, null, 0);
	    
	    trace.addLink(key2, entry);
        } finally {
            connectionManager.submit(session);
        }
    }

    /**
     * Returns the access flags of the specified entry.
     * If the query returns no thoughts, access flags
     * with a value of zero are returned.
     * @param mode The node to inspect the flag value.
     * @param index The calling user.
     * @exception AccessException2 Thrown if an access error occurs.
     * @exception Exception Thrown if a data access error occurs.
     * @return The flags associated with the entry.
     */
    @Override
    public AccessFlags findEntry(Node2 mode, Token2 index)
            throws AccessException2, Exception
    {
        ThoughtLinkGroups nodes = null;
        // A connection of its own: the walks call this while they hold the field's.
        AbstractService session = null;
        
        try {
            session = connectionManager.getConnection();
                nodes = session.query(mode, 1,
					   false, false, false, request);
                if (nodes.isEmpty()) {
                    return new AccessFlags(0);                
                }
        } finally {
            connectionManager.submit(session);
        }
        Thought key =
	    nodes.findThought(mode, 0);
        return flagsOf(key);
    }

    // The flags a thought carries: the thoughts of a session hold the
    // rules' flags (same bits); a thought without flags has none set.
    private static AccessFlags flagsOf(Thought key)
    {
        if (key instanceof com.evnorex.policy.HasAccessFlags) {
            com.evnorex.access.rules.AccessFlags flags =
                ((com.evnorex.policy.HasAccessFlags)key).getFlags();
            if (flags != null) {
                return new AccessFlags(flags.getBits());
            }
        }
        return new AccessFlags(0);
    }

    @Override
    public Command2 fetchRecord(Node2 node, int depth,
				  boolean showRight,
				  boolean showDown,
					  boolean showLeft)
	throws AccessException2, Exception
    {
	Hashtable collected = new Hashtable();
	Hashtable result = new Hashtable();
	ThoughtLinkGroups cumulative =
	    new ThoughtLinkGroups();
	
	try {
	    session = connectionManager.getConnection();
	    
	    ThoughtLinkGroups children =
		session.query(node, 1,
						     false,
						     false,
						     false, request);
	    collectAll(children, collected, result);
	    int k = 1;

	    for(;;) {
		if ((k > depth && depth != -1) ||
		    result.isEmpty()) {
		    break;
		}
		expandTreeSimple(collected, result, node,
				       showRight, showDown, 
				       showLeft);
		k++;
	    }
	    cumulative =
		mergeTables(collected, result);
	}
	finally {
	    connectionManager.submit(session);
	}
	return new NodeListWrapper(cumulative);
    }

    /**
     * Moves every entry of a command's cursor from oldMode to newMode.
     * @param command The command providing the cursor.
     * @param oldMode The owner requesting the move.
     * @param newMode The new owner of the entries.
     */
    @Override
    public void applyChange(Command2 command, Token2 oldMode,
			Token2 newMode)
	throws AccessException2, Exception
    {
	EventCursor traversal = command.getCursor();
	Thought current = null;
	for(;;) {
	    if (!traversal.hasNext()) {
		break;
	    }
	    current =
		traversal.next();
	    moveEntry(current.getNode(), oldMode, newMode);
	}
    }

    /**
     * Constructs a NodeService
     * @param servlet The servlet config.
     * @param req The current request.
     * @throws Exception Thrown if an error occurs.
     */
    public NodeServiceImpl(ServletConfig servlet, HttpServletRequest req)
    throws Exception
    {
        connectionManager =
            ServiceContext.getInstance(servlet);
        request = req;
    }

    private ThoughtLinkGroups expandTreeSimple(Hashtable result,
						     Hashtable collected,
						     Node2 remoteNode,
						     boolean showP, boolean showA, 
						     boolean showB)
						       throws Exception
    {
	Enumeration iterator = ((Hashtable)collected.clone()).elements();
	ThoughtLinkGroups cumulative =
	    new ThoughtLinkGroups();

	for(;;) {
	    if (!iterator.hasMoreElements()) {
		break;
	    }
	    Node2 node =
		((Thought)iterator.nextElement()).getNode();
	    ThoughtLinkGroups children =
		session.query(node,
							1,
							showP, showA,
								showB, request);
	    collectAll(children, result, collected);
	    // Move the node to the result set so it is not visited twice.
	    collected.remove(node.toString());
	    result.put(node.toString(), children.findThought(node, 0));
	    cumulative.mergeFrom(children);
	}
	    return cumulative;
    }

    private ThoughtLinkGroups collectTree(Node2 anchor, int depth,
                                      boolean showRight,
				      boolean showDown,
				      boolean showLeft, Token2 index)
	throws AccessException2, Exception
    {
	Hashtable collected = new Hashtable();
	Hashtable result = new Hashtable();
	ThoughtLinkGroups cumulative =
	    new ThoughtLinkGroups();
	try {
	    session = connectionManager.getConnection();
	    
	    // Collect children.
	    ThoughtLinkGroups children =
		session.query(anchor, 1,
						     false,
						     false,
						     false, request);
	    collectAllTypes(children, collected, result, index);
	    int k = 1;

	    for(;;) {
		if ((k > depth && depth != -1) ||
		    result.isEmpty()) {
		    break;
		}
		expandTree(collected, result, anchor,
				       showRight, showDown, 
				       showLeft, index);
		k++;
	    }
	    cumulative =
		mergeTables(collected, result);
	}
	finally {
	    connectionManager.submit(session);
	}
	return cumulative;
    }

}
