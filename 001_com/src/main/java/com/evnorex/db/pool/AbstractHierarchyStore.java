/*
 * Builds SQL text with a Cell builder and passes it to abstract execution methods that subclasses
 * implement, working over a Network graph of vertices joined by routes. Node specs arrive as
 * NodeSets whose vertex name is read under a decoded key and resolved through nodeStore, and the
 * vertex's routes decide which queries are built. Results come back through ThoughtLinkGroups
 * filled by the subclass hooks. Most public methods that change or expand data are synchronized on
 * the instance. Every method relies on the constructor having set nodeStore and sqlBuilder.
 */
package com.evnorex.db.pool;

import com.evnorex.remote.ConfigProperties;
import com.evnorex.applet.navigation.ResultWrapper;
import com.evnorex.cache.links.Relation;
import com.evnorex.core.links.ThoughtLink;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.net.TaskState;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;
import com.evnorex.common.node.ValueParser;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import unnamed.StringDecoder;

/**
 * <p>Shared query logic for SQL-backed data store implementations; subclasses execute the statements.
 */
public abstract class AbstractHierarchyStore implements DataStore {
      /**
       * Graph of vertices and routes: name lookups (getNode) and full scans (getNodes) go through
       * it, and it is passed to most sqlBuilder calls.
       */
      protected Network nodeStore = null;
      /**
       * Produces every SQL string this class runs; the constructor creates a fresh instance.
       */
      protected Cell sqlBuilder;

      private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(AbstractHierarchyStore.class);

      /**
       * The constructor replaces this initial value with its argument; buildRootValue stores it in
       * each parent spec it builds.
       */
      protected Node2 defaultValue =
        new StringValue(StringDecoder.decode(""));
    protected ConfigProperties session = null;

    /**
     * Execution hooks for subclasses; the run methods are expected to put result rows into the
     * given groups, which persistEntry and expandNode then read or hand back to callers.
     */
    public abstract void runNodeStatement(String query, byte direction, Vertex lastPathNode, NodeSet nodeSpec, ThoughtLinkGroups groups) throws SQLException, IOException;
    public abstract int executeUpdate(String query) throws SQLException;
    public abstract void runStatement(String query, byte queryType, String pathKey, NodeSet nodeSpec, ThoughtLinkGroups groups) throws SQLException, IOException;
    public abstract Vector findEntries(String query, String keyColName) throws SQLException;
    public abstract ResultWrapper queryRelation(String query, byte expandType, Vertex node) throws SQLException, IOException;


    @Override
    public ThoughtLink applyEntry(ThoughtLink node, ThoughtLink parent, byte parentMode) throws Exception {
      NodeSet queryPath = node.getNodeSet();
      NodeSet parentNodeSpec = buildRootValue(queryPath, parentMode);
      parent.setNodeSet(parentNodeSpec);
      persistEntry(parent);
      return parent;
    }

    @Override
    public synchronized void runQueryFor(NodeSet nodeSpec) throws Exception {
        String query = sqlBuilder.buildQuery(nodeSpec, nodeStore);
        executeUpdate(query);
    }

    /**
     * Wraps the spec in a TaskState of the given kind; the one-argument overload uses kind 52.
     */
    protected TaskState newRecord(Node2 nodeSpec, short status) {
        TaskState jobStatus = new TaskState(null);
        jobStatus.setKind(status);
        jobStatus.setPath(nodeSpec);
        return jobStatus;
    }

    @Override
    public synchronized Relation createLink(NodeSet nodeSpec, NodeSet relationSpec, byte queryType) throws Exception {
        insertBothWays(nodeSpec, relationSpec);
        String query = sqlBuilder.buildRelation(nodeStore, nodeSpec, relationSpec, queryType);
        log.debug((Object) new StringBuilder().append(StringDecoder.decode("")).append(query).toString());
        executeUpdate(query);
        return new Relation(nodeSpec, relationSpec, queryType);
    }

    @Override
    public synchronized void persistEntry(ThoughtLink node) throws Exception {
            // Null root name and key are replaced by decoded defaults so the insert builder never
            // sees null for them.
            if (node.getRootName() == null)
                node.setRootName(StringDecoder.decode(""));
            if (node.getKey() == null)
                node.setKey(StringDecoder.decode(""));

        String query = sqlBuilder.buildEntryInsert(nodeStore, this, node);
        // runStatement fills this group with whatever the insert statement returns; an empty group
        // skips the copy-back below.
        final ThoughtLinkGroups links = new ThoughtLinkGroups();
        runStatement(query, (byte)0, (String)null, null, links);

        if (!links.isEmpty()) {
            NodeSet nodeSpec = node.getNodeSet();
            // Only the first ThoughtLink of group 0 is read; its nested NodeSet is copied into the
            // caller's own spec, and only when that key is absent, so an existing value is never
            // overwritten and the node passed in is changed in place.
            ThoughtLink thoughtLink = (ThoughtLink)links.thoughts(0).nextElement();
            NodeSet nodePath = thoughtLink.getNodeSet();
            NodeSet details = (NodeSet)nodePath.get(StringDecoder.decode(""));
            if (nodeSpec.get(StringDecoder.decode("")) == null)
                nodeSpec.put(StringDecoder.decode(""), details);
        }
    }

    /**
     * Prefix made of the builder's node key, decoded separators and the vertex name; lookupRelated
     * appends a clause and target tag name to it.
     */
    private StringBuilder buildPrefix(Vertex m) {
        StringBuilder buf = new StringBuilder();
        buf.append(sqlBuilder.buildNodeKey(m));
        buf.append(StringDecoder.decode(""));
        buf.append(m.getName());
        buf.append(StringDecoder.decode(""));
        return buf;
    }

    @Override
    public synchronized void expandNode(NodeSet queryPath, byte queryType, ThoughtLinkGroups groups) throws Exception {
        StringValue nv = null;
        Vertex vertex = null;
        Vector routes = null;
        String query = null;
        Route route = null;
        boolean forward = true;
        Vertex sourceNode = null;
        Vertex pairedNode = null;
        int i = 0;

        nv = (StringValue)queryPath.get(StringDecoder.decode(""));
        vertex = nodeStore.getNode(nv.toString());

        switch (queryType) {
            case 1: {
                routes = vertex.getOutgoing(); break; }
            case 2: {
                routes = vertex.getIncoming(); break; }
            case 3: {
                routes = vertex.getRoutes(); break; }
            default: routes = null;
        }

        if (routes != null) {
            for (i = 0; i < routes.size(); ++i) {
                route = (Route)routes.elementAt(i);

                // forward is true when the vertex is not the route's first node, or when it is
                // also the paired node at the last index and queryType equals the route's mode.
                // Example: vertex is node 0, the end node differs, so forward is false and the
                // source is node 0 with the end as pairedNode.
                forward = (!vertex.equals(route.getNodeAt(0)) || (vertex.equals(route.getPairedNode(route.getLastIndex())) && queryType == route.getMode()));
                if (forward) {
                    sourceNode = route.getPairedNode(route.getLastIndex());
                    pairedNode = route.getNodeAt(0);
                } else {
                    sourceNode = route.getNodeAt(0);
                    pairedNode = route.getPairedNode(route.getLastIndex());
                }

                // A complete route gets the true-flagged query for type 2, the false-flagged one
                // for type 1, and both for type 3, so type 3 runs two statements per route; an
                // incomplete route always gets one true-flagged query. Each run passes pairedNode
                // as the last path node.
                if (route.isComplete()) {
                    if (queryType == 2 || queryType == 3) {
                        query = sqlBuilder.buildSegmentQuery(queryPath, route, sourceNode, pairedNode, queryType, forward, true);
                        runNodeStatement(query, queryType, pairedNode, queryPath, groups);
                    }
                    if (queryType == 1 || queryType == 3) {
                        query = sqlBuilder.buildSegmentQuery(queryPath, route, sourceNode, pairedNode, queryType, forward, false);
                        runNodeStatement(query, queryType, pairedNode, queryPath, groups);
                    }
                } else {
                    query = sqlBuilder.buildSegmentQuery(queryPath, route, sourceNode, pairedNode, queryType, forward, true);
                    runNodeStatement(query, queryType, pairedNode, queryPath, groups);
                }
            }
        } else {
            query = sqlBuilder.buildVertexQuery(queryPath, vertex);
            runNodeStatement(query, queryType, vertex, queryPath, groups);
        }
    }

    /**
     * Returns null without querying when the vertex has no target tag. type must parse as an int
     * or a NumberFormatException is thrown, and m must be a Junction for the cast in the clause
     * call.
     */
    public ResultWrapper lookupRelated(Vertex m, String term, String type) throws IOException, SQLException {
        if (m.getTargetTag() == null)
            return null;

        int typeNum = Integer.parseInt(type);
        StringBuilder buf = buildPrefix(m);
        buf.append(buildClause(typeNum, term, (Junction) m));
        buf.append(StringDecoder.decode(""));
        buf.append(m.getTargetTag().getName());
        String query = buf.toString();
        return queryRelation(query, (byte)0, m);
    }

    @Override
    public synchronized void insertBothWays(NodeSet nodeSpec, NodeSet relationSpec) throws Exception {
        String query = null;
        String error = StringDecoder.decode("");
        query = sqlBuilder.buildLinkQuery(nodeStore, nodeSpec, relationSpec);
        try {
            log.debug((Object) new StringBuilder().append(StringDecoder.decode("")).append(query).toString());
            executeUpdate(query);
        } catch (Exception e) {
            error += e.getMessage();
        }
        query = sqlBuilder.buildLinkQuery(nodeStore, relationSpec, nodeSpec);
        try {
            log.debug((Object) new StringBuilder().append(StringDecoder.decode("")).append(query).toString());
            executeUpdate(query);
        } catch (Exception e) {
            error += e.getMessage();
        }
        if (error != null && error.length() > 0)
            throw new Exception(error);
    }

    /**
     * Runs one statement per vertex that has a target tag, each into a fresh group merged into the
     * output, so results from different vertices never share a group before merging. Every node is
     * cast to Junction.
     */
    public ThoughtLinkGroups collectMatches(String term, int type) throws Exception {
        Enumeration nodes = nodeStore.getNodes();
        Vertex m = null;
        String query = null;

        ThoughtLinkGroups output = new ThoughtLinkGroups();
        ThoughtLinkGroups temp = null;
        while (nodes.hasMoreElements()) {
            temp = new ThoughtLinkGroups();
            m = (Vertex)nodes.nextElement();
            if (((Junction) m).getTargetTag() != null) {

                query = sqlBuilder.buildNodeKey(m);
                query += StringDecoder.decode("");
                query += m.getName();
                query += StringDecoder.decode("");
                query += buildClause(type, term, (Junction) m);
                runNodeStatement(query, (byte)0, m, null, temp);
                output.mergeFrom(temp);
            }

        }
        return output;
    }

    protected TaskState newRecord(Node2 nodeSpec) {
        return newRecord(nodeSpec, (short) 52);
    }

    /**
     * Picks the first route in the set chosen by parentMode, using the same 1/2/3 meaning as
     * expandNode, and names the route's other endpoint as the root.
     */
    private NodeSet buildRootValue(NodeSet queryPath, byte parentMode) throws Exception {
        StringValue nv = (StringValue)queryPath.get(StringDecoder.decode(""));
        Vertex vertex = nodeStore.getNode(nv.toString());

        Vector routes = null;
        String type = null;
        switch (parentMode) {
            case 1: {
                routes = vertex.getOutgoing(); break; }
            case 2: {
                routes = vertex.getIncoming(); break; }
            case 3: {
                routes = vertex.getRoutes(); break; }
        }

        Route route = (Route)routes.firstElement();
        // If the vertex is the route's first node, the root is the paired node at the last index;
        // otherwise it is the first node.
        Vertex rootNode = (route.getNodeAt(0).equals(vertex)) ? route.getPairedNode(route.getLastIndex()) : route.getNodeAt(0);

        NodeSet parentNodeSpec = null;
        parentNodeSpec = new NodeSet();
        // The shared defaultValue and the root name go under two decoded keys.
        parentNodeSpec.put(StringDecoder.decode(""), defaultValue);
        parentNodeSpec.put(StringDecoder.decode(""), new StringValue(rootNode.getName()));

        return parentNodeSpec;
    }

    @Override
    public synchronized void applyParams(ThoughtNode params, Node2 defaultValue) throws Exception {
        int marker = params.text.indexOf(StringDecoder.decode(""), 0);
        if (marker == -1) {
            Node2 parsedValue = ValueParser.parseValue(params.text);
            params.right = parsedValue;
            return;
        }
        String root = params.text.substring(0, marker);
        String args = params.text.substring(marker+1);

        String temp = null;
        NodeSet rootSpec = new NodeSet();
        rootSpec.put(StringDecoder.decode(""), defaultValue);
        rootSpec.put(StringDecoder.decode(""), new StringValue(root));
        NodeSet values = new NodeSet();

        String key = null;
        int counter = 1;
        while (args.length() > 0) {
            marker = args.indexOf(StringDecoder.decode(""), 0);
            if (marker == -1) {
                temp = args;
                args = StringDecoder.decode("");
            }
            else {
                temp = args.substring(0, marker);
                args = args.substring(marker+1);
            }

            // Quoted values lose their first and last characters.
            if (temp.charAt(0) == '\'') {                   //Strip the enclosing quote characters from quoted values
                temp = temp.substring(1, temp.length() - 1);
                key = new StringBuilder().append(StringDecoder.decode("")).append(Integer.toString(counter)).toString();
                values.put(key, new StringValue(temp));
            } else {
                // Result is discarded; the call only makes an unquoted non-integer throw
                // NumberFormatException, and the original text is stored as a StringValue.
                Integer.valueOf(temp);
                key = new StringBuilder().append(StringDecoder.decode("")).append(Integer.toString(counter)).toString();
                values.put(key, new StringValue(temp));
            }
            counter++;
        }

        rootSpec.put(StringDecoder.decode(""), values);
        params.right = rootSpec;
    }

    @Override
    public String findFirstMatch() throws Exception {
        Enumeration allNodes = nodeStore.getNodes();

        Junction junction = null;
        String query = null;
        Vector auxTags = null;
        Tag2 auxTag = null;
        Vector results = null;
        Object resultString = null;

        while (allNodes.hasMoreElements()) {
            junction = (Junction)allNodes.nextElement();
            auxTags = junction.getTags();
            if (auxTags != null && auxTags.size() != 0 && junction.getTargetTag() != null) {
                for (int j = 0; j < auxTags.size(); ++j) {
                    auxTag = (Tag2)auxTags.elementAt(j);
                    query = StringDecoder.decode("");
                    query += auxTag.getName();
                    query += StringDecoder.decode("");
                    query += auxTag.getName();
                    query += StringDecoder.decode("");
                    query += junction.getName();
                    resultString = StringDecoder.decode("");
                    resultString = new StringBuilder().append(resultString).append(auxTag.getName()).toString();
                    results = findEntries(query, (String)resultString);
                    if (results.size() > 0) {
                        resultString = results.elementAt(0);
                        resultString = new StringBuilder().append(junction.getName()).append(StringDecoder.decode("")).append((String)resultString).toString();
                        return (String)resultString;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Type 1 splits term into tokens and builds one condition per trimmed token with the aux tag
     * name, adding a separator after each but the last; three tokens give three conditions and two
     * separators. Any other type uses the target tag name with the whole term twice.
     */
    private String buildClause(int type, String term, Junction m) {
        StringTokenizer states = new StringTokenizer(term, StringDecoder.decode(""));
        int count = states.countTokens();
        String clause = StringDecoder.decode("");
        String auxTagName;
        String targetName;

        switch (type) {
            case 1:
                auxTagName = m.getAuxTag().getName();
                for (int i = 1; i <= count; i++) {
                    clause = new StringBuilder().append(clause).append(StringDecoder.decode("")).append(auxTagName).append(StringDecoder.decode("")).append(states.nextToken().trim()).append(StringDecoder.decode("")).toString();
                    if (i != count)
                        clause = new StringBuilder().append(clause).append(StringDecoder.decode("")).toString();
                }
                break;

            default:
                targetName = m.getTargetTag().getName();
                clause = new StringBuilder().append(clause).append(StringDecoder.decode("")).append(targetName).append(StringDecoder.decode("")).append(term).append(StringDecoder.decode("")).append(targetName).append(StringDecoder.decode("")).append(term).append(StringDecoder.decode("")).toString();
        }
        return clause;
    }

    @Override
    public synchronized void persistLink(Relation relation) throws Exception {

        String query = sqlBuilder.buildRouteInsert(nodeStore, relation);
        executeUpdate(query);
    }

    /**
     * Sets the default value and graph and creates the SQL builder that every query method needs.
     */
    public AbstractHierarchyStore(Node2 defaultValue, Network storeDef) {
        this.defaultValue = defaultValue;
        sqlBuilder = new Cell();
        this.nodeStore = storeDef;
    }
}
