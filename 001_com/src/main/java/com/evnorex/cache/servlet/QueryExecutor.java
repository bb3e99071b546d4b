/*
 * QueryFinder that answers a search in two steps, each on its own connection borrowed from a
 * ServiceContext and returned in a finally block. First it looks up the thought stored under the
 * key; that thought's name is then passed to the connection's execute as query text. Every thought
 * in slot 0 of that result other than the key itself becomes a code-3 link from the key, and only
 * those links are returned.
 */
package com.evnorex.cache.servlet;

import com.evnorex.app.context.ServiceContext;
import com.evnorex.cache.links.Relation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.node.Node2;
import com.evnorex.web.session.AbstractService;

import unnamed.StringDecryptor;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;


public final class QueryExecutor implements QueryFinder {
    /**
     * Source of AbstractService connections; each getConnection here is paired with submit.
     */
    ServiceContext connector;

    private static org.apache.log4j.Logger logger
            = org.apache.log4j.Logger.getLogger(QueryExecutor.class);

    /**
     * Queries only the key itself, with all three neighbour flags false, and returns the first
     * thought in slot 0, or null when there is none.
     */
    private Thought findFirst(Node2 key, Object obj)  throws Exception {
        Thought result = null;
	AbstractService connection = connector.getConnection(); 
	
	try { 

            Enumeration items = null;
            ThoughtLinkGroups temp =
                connection.query(key, 1, false, false, false, obj);

            if ((items = temp.thoughts(0)).hasMoreElements()) {
                result = (Thought) items.nextElement();
            }
	} finally {
	    connector.submit(connection);
	}

	return result;
    }

    public QueryExecutor(ServiceContext conn) {
        connector = conn;
    }

    /**
     * Synchronized, so concurrent searches on one executor run one after another.
     */
    @Override
    public synchronized ThoughtLinkGroups search(Node2 key, 
                                  int attempt,
                                  boolean isParent,
                                  boolean isChild,
                                  boolean isAssoc,
                                  HttpServletRequest request) throws Exception {
        Thought top = findFirst(key, request);
        // An unknown key yields an empty group without running any query text.
        if (top == null) return new ThoughtLinkGroups();

        ThoughtLinkGroups results = null;
	AbstractService connection = connector.getConnection(); 

	try { 
	    logger.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(top.getName()).toString());

	    ThoughtLinkGroups temp = runSql(top.getName(), connection, request);

	    logger.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(temp.toString()).append(StringDecryptor.decryptXorString("")).append(temp.isEmpty()).toString());
	    logAll(temp);
	    results = filterSelf(key, temp);
	} finally {
	    connector.submit(connection);
	}

	return results;
    }

    // Links the key to every found thought other than itself.
    private ThoughtLinkGroups filterSelf(Node2 key, ThoughtLinkGroups recs)
	throws Exception {
        ThoughtLinkGroups result = new ThoughtLinkGroups();
        // Only slot 0 of recs is read.
        Enumeration items = recs.thoughts(0);

        while (items.hasMoreElements()) {
            Thought item = (Thought)items.nextElement();
            
            // Uses equals on keys; e.g. results keyed A and B for search key A give the single
            // link A to B.
            if (!key.equals(item.getKey())) {
                Relation link = new Relation(key, item.getKey(), (byte) 3);
                result.addLink(link, 3);
                
                logger.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(link.toString()).toString());                
            }
        }
        
        return result;
    }

    private ThoughtLinkGroups runSql(String sql, 
                            AbstractService connection,
                            Object obj)
	throws Exception {
        // Packs the text and an Integer 0 under two fixed parameter names for the connection's
        // execute.
        Hashtable params = new Hashtable();

        params.put(StringDecryptor.decryptXorString(""), sql);
        params.put(StringDecryptor.decryptXorString(""), new Integer(0));
	
        return connection.execute(params, obj);
    }

    private void logResults(ThoughtLinkGroups recs, int i) {
        Enumeration items = recs.thoughts(i);

        while (items.hasMoreElements()) {
            Thought item = (Thought)items.nextElement();
            
            logger.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(item.getName()).toString());
        }
    }

    /**
     * Logs the names in slots 0 to 3, each slot after its own heading line.
     */
    private void logAll(ThoughtLinkGroups recs) {
        logger.info(StringDecryptor.decryptXorString(""));
        logResults(recs, 0);
        logger.info(StringDecryptor.decryptXorString(""));
        logResults(recs, 1);
        logger.info(StringDecryptor.decryptXorString(""));
        logResults(recs, 2);
        logger.info(StringDecryptor.decryptXorString(""));
        logResults(recs, 3);
    }

}
