/*
 * Reads and changes a tree of items stored in a database, always relative to the node id this
 * object holds, running SQL through Session objects opened by StatementFactory on one shared
 * connection. Reads follow links from that node depth first: collectIds runs a query for the start
 * id and collectReachable repeats it for each new id. EntityMapper then turns the collected ids
 * into sorted node objects. Most writes first call hasLinkTo, then run a single update. insertAll
 * runs every insert on one session and commits or rolls back once.
 */
package com.evnorex.c.h.tree;

import com.evnorex.core.item.Item;
import com.evnorex.c.h.tree.RecordNotFoundException;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.StringDecryptor;

public final class NestedSetTree
{

    /**
     * The id is passed to Session.checkPositive, with a message holding that id, before it is
     * stored; the connection is stored only afterwards.
     */
    public NestedSetTree(int nodeId, Object connection)
        throws RecordNotFoundException
    {
        Session.checkPositive(nodeId, new StringBuilder().append(StringDecryptor.decryptXorString("")).append(nodeId).toString());
        setNodeId(nodeId);
        this.connection = connection;
    }

    /**
     * nodeId stays at the Java default of 0 until setNodeId is called, and every query built later
     * appends that field.
     */
    public NestedSetTree(Object connection)
        throws RecordNotFoundException
    {
        this.connection = connection;
    }

    // Recursively follows every id returned by the query, adding each id only once.
    private void collectReachable(String id, java.util.Set<String> discovered, Session session, String query)
        throws Exception
    {
        ResultSet rs;
        for(rs = session.query(new StringBuilder().append(query).append(id).toString()); rs.next();)
        {
            String cid = rs.getString(1);
            // The shared set stops an id from being followed twice, so a cycle of links ends. With
            // links N→A, A→B and B→A, starting at N adds A, then B; the query for B returns A,
            // which is already present, so the recursion stops.
            if(!discovered.contains(cid))
            {
                discovered.add(cid);
                // A fresh session is needed at each level because the outer result set is still
                // being read, and StatementDatabase.query closes its previous statement before
                // running a new one.
                Session session2 = StatementFactory.open(connection);
                collectReachable(cid, discovered, session2, query);
            }
        }

        rs.close();
    }

    /**
     * The result holds ids as strings. The start id appears only if some link leads back to it,
     * and it is always HashSet-ordered.
     */
    private java.util.Set collectIds(Session session, String query, int nodeId)
        throws Exception
    {
        java.util.Set<String> result = new java.util.HashSet<String>();
        ResultSet rs;
        for(rs = session.query(new StringBuilder().append(query).append(nodeId).toString()); rs.next();)
        {
            String id = rs.getString(1);
            if(!result.contains(id))
            {
                result.add(id);
                Session nested = StatementFactory.open(connection);
                collectReachable(id, result, nested, query);
            }
        }

        rs.close();
        return result;
    }

    /**
     * Opens a session for this one statement, closes it in finally, and returns the row count
     * reported by the update.
     */
    private int executeUpdate(String sql)
        throws Exception
    {
        Session session = null;
        int result;
        try
        {
            session = StatementFactory.open(connection);
            result = session.execute(sql);
        }
        finally
        {
            session.close();
        }
        return result;
    }

    private List loadSortedNodes(String query, int nodeId)
        throws Exception
    {
        Session session = null;
        List nodes;
        try
        {
            session = StatementFactory.open(connection);
            java.util.Set ids = collectIds(session, query, nodeId);
            EntityMapper mapper = new EntityMapper(connection);
            nodes = mapper.mapAll(ids);
            // Collections.sort needs the mapped objects to be mutually Comparable; otherwise it
            // throws ClassCastException.
            Collections.sort(nodes);
        }
        finally
        {
            session.close();
        }
        return nodes;
    }

    private List loadSubtree(int nodeId)
        throws Exception
    {
        return loadSortedNodes(StringDecryptor.decryptXorString(""), nodeId);
    }

    /**
     * Only delegates, so getSubtree and getDescendants run the same query and return equal
     * results.
     */
    private List subtreeOf(int nodeId)
        throws Exception
    {
        return loadSubtree(nodeId);
    }

    /**
     * The session is opened with false as its second argument, and commit runs only after every
     * item is inserted. Any failure rolls back the whole batch and is rethrown as a plain
     * Exception that carries only the original message.
     */
    public void insertAll(List items)
        throws Exception
    {
        Session.checkNotNull(items, StringDecryptor.decryptXorString(""));
        Session session = null;
        try
        {
            session = StatementFactory.open(connection, false);
            for(int i = 0; i < items.size(); i++)
            {
                // Each element must be an Item. Any other element throws ClassCastException, which
                // leads to the same rollback.
                Item node = (Item)items.get(i);
                insertNodeWith(node, session);
            }

            session.commit();
        }
        catch(Exception ex)
        {
            session.rollback();
            throw new Exception(ex.getMessage());
        }
        finally
        {
            session.close();
        }
    }

    public void insertNode(Item node)
        throws Exception
    {
        Session.checkNotNull(node, StringDecryptor.decryptXorString(""));
        // The item's priority serves as its id in the SQL and in the link check.
        int id = node.getPriority();
        Session.checkPositive(id, StringDecryptor.decryptXorString(""));
        // An existing link from this node to the item stops the insert before any update runs.
        if(hasLinkTo(id))
            throw new RecordNotFoundException(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(node.getName()).append(StringDecryptor.decryptXorString("")).toString());
        String sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(nodeId).append(StringDecryptor.decryptXorString("")).append(id).append(StringDecryptor.decryptXorString("")).toString();
        int rows = executeUpdate(sql);
        Session.checkPositive(rows, new StringBuilder().append(StringDecryptor.decryptXorString("")).append(id).append(StringDecryptor.decryptXorString("")).append(nodeId).toString());
    }

    /**
     * Joins the caller's transaction by running its update on the given session, so nothing is
     * committed here. hasLinkTo still opens a separate session, and here the link check comes
     * before the positivity check.
     */
    private void insertNodeWith(Item node, Session session)
        throws Exception
    {
        Session.checkNotNull(node, StringDecryptor.decryptXorString(""));
        int id = node.getPriority();
        if(hasLinkTo(id))
            throw new RecordNotFoundException(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(node.getName()).append(StringDecryptor.decryptXorString("")).toString());
        Session.checkPositive(id, StringDecryptor.decryptXorString(""));
        String sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(nodeId).append(StringDecryptor.decryptXorString("")).append(id).append(StringDecryptor.decryptXorString("")).toString();
        int rows = session.execute(sql);
        Session.checkPositive(rows, new StringBuilder().append(StringDecryptor.decryptXorString("")).append(id).append(StringDecryptor.decryptXorString("")).append(nodeId).toString());
    }

    public void openGap(int id)
        throws Exception
    {
        // The update text contains this node's id followed by the given id. The affected-row count
        // then goes to Session.checkPositive.
        String sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(nodeId).append(StringDecryptor.decryptXorString("")).append(id).toString();
        int rowCount = executeUpdate(sql);
        Session.checkPositive(rowCount, new StringBuilder().append(StringDecryptor.decryptXorString("")).append(id).append(StringDecryptor.decryptXorString("")).append(nodeId).toString());
    }

    public void deleteNode()
        throws Exception
    {
        // The row count is ignored, so deleting nothing is not reported.
        String sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(nodeId).toString();
        executeUpdate(sql);
    }

    public void deleteSubtree()
        throws Exception
    {
        // nodeId is appended twice, once after each SQL fragment.
        String sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(nodeId).append(StringDecryptor.decryptXorString("")).append(nodeId).toString();
        executeUpdate(sql);
    }

    /**
     * Only the parent is checked with hasLinkTo. The SQL takes the parent's priority, this node's
     * id and the moved node's priority, in that order.
     */
    public void moveNodeUnder(Item node, Item parent)
        throws Exception
    {
        Session.checkNotNull(node, StringDecryptor.decryptXorString(""));
        Session.checkNotNull(parent, StringDecryptor.decryptXorString(""));
        int nodePriority = node.getPriority();
        Session.checkPositive(nodePriority, StringDecryptor.decryptXorString(""));
        int parentPriority = parent.getPriority();
        Session.checkPositive(parentPriority, StringDecryptor.decryptXorString(""));
        if(hasLinkTo(parentPriority))
            throw new RecordNotFoundException(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(parent.getName()).append(StringDecryptor.decryptXorString("")).toString());
        String sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(parentPriority).append(StringDecryptor.decryptXorString("")).append(nodeId).append(StringDecryptor.decryptXorString("")).append(nodePriority).toString();
        int rows = executeUpdate(sql);
        Session.checkPositive(rows, new StringBuilder().append(StringDecryptor.decryptXorString("")).append(nodeId).toString());
    }

    public List getDescendants()
        throws Exception
    {
        return loadSubtree(nodeId);
    }

    private List loadAncestors(int nodeId)
        throws Exception
    {
        String query = StringDecryptor.decryptXorString("");
        return loadSortedNodes(query, nodeId);
    }

    private boolean hasLinkTo(int nodeId)
        throws Exception
    {
        // The parameter shadows the field, so this.nodeId is needed to pass the stored id as the
        // second argument.
        return linkExists(nodeId, this.nodeId);
    }

    /**
     * Returns true when the query yields at least one row. The early return still runs finally,
     * which closes the result set and the session.
     */
    private boolean linkExists(int id, int nodeId)
        throws Exception
    {
        Session session = null;
        ResultSet rs = null;
        try
        {
            session = StatementFactory.open(connection);
            String sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(id).append(StringDecryptor.decryptXorString("")).append(nodeId).toString();
            rs = session.query(sql);
            if(!rs.next())
                return false;
        }
        finally
        {
            if(rs != null)
                rs.close();
            session.close();
        }
        return true;
    }

    public List getAncestors()
        throws Exception
    {
        return loadAncestors(nodeId);
    }

    public List listChildren()
        throws Exception
    {
        List children = new ArrayList();
        Session session = null;
        ResultSet rs = null;
        try
        {
            session = StatementFactory.open(connection);
            // The loop body is empty: each row is mapped and added in the update clause, after
            // next() has returned true.
            for(rs = session.query(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(nodeId).toString()); rs.next(); children.add(EntityMapper.mapRow(rs)));
        }
        finally
        {
            if(rs != null)
                rs.close();
            session.close();
        }
        return children;
    }

    public List getSubtree()
        throws Exception
    {
        return subtreeOf(nodeId);
    }

    public List getChildren()
        throws Exception
    {
        // Builds the list from direct query rows only, with no recursion or sorting, unlike
        // getDescendants.
        List children = new ArrayList();
        Session session = null;
        ResultSet rs = null;
        try
        {
            session = StatementFactory.open(connection);
            for(rs = session.query(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(nodeId).toString()); rs.next(); children.add(EntityMapper.mapRow(rs)));
        }
        finally
        {
            if(rs != null)
                rs.close();
            session.close();
        }
        return children;
    }

    /**
     * There is no check here, unlike the first constructor, and the new id scopes every later
     * call.
     */
    public void setNodeId(int i)
    {
        nodeId = i;
    }

    private int nodeId;
    private Object connection;
}
