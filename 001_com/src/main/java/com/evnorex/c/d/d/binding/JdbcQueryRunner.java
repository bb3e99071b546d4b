/*
 * Runs SQL through connections borrowed from a connection source and turns result rows into graph
 * nodes (thoughts), links in a ThoughtLinkGroups, or page entries. Each query method takes a
 * connection, creates a statement, walks the rows and, in a finally block, closes the statement
 * and returns the connection to the source. Every row becomes a NodeSet with three fixed entries:
 * the container node, a name value and a nested set of numbered column values. Catalog sections or
 * a route's mapping groups decide which further records are attached. An optional AccessRule,
 * asked with the request stored by setRequest, decides which rows are added, and a static error
 * collector lets queryWithRelations hand SQLExceptions to a Vector instead of throwing them.
 */
package com.evnorex.c.d.d.binding;

import com.evnorex.access.filter.AccessRule;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.core.model.graph.binding.Animator;
import com.evnorex.core.model.graph.binding.Task;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

public final class JdbcQueryRunner extends Cell implements com.evnorex.web.session.Sink {
    /**
     * Starts true from the three-argument constructor; the four-argument constructor replaces it
     * with the result of isIgnoreCase and passes it to a new Animator.
     */
    private boolean caseInsensitive;

    /**
     * Every query method borrows from this source and gives the connection back in its finally
     * block, but only when the source is non-null.
     */
    private com.evnorex.db.pool.ConnectionSource connectionSource = null;
    /**
     * Compared, ignoring case, with the mode name given to the four-argument constructor.
     */
    private static String modeName = StringDecryptor.decrypt("");
    /**
     * Static, so one collector is seen by every runner; while it is non-null, queryWithRelations
     * appends its SQLExceptions here and returns normally.
     */
    private static Vector errorCollector;

    /**
     * Collects the SQLExceptions of queryWithRelations instead of throwing them.
     *
     * @param v a Vector that receives the exceptions. If the
     *          vector is set to null, the exception is thrown
     *          as usual.
     */
    public static void setErrorCollector(final Vector v) {

        errorCollector = v;
    }

    private static org.apache.log4j.Logger log =
        org.apache.log4j.Logger.getLogger(JdbcQueryRunner.class);

    /**
     * Assigned before createDefaultFilter runs, which reads its toString() as the filter's name.
     */
    private com.evnorex.common.node.Node2 config;

    /**
     * A null filter lets every row through, because each check tests for null before asking the
     * rule.
     */
    private AccessRule rowFilter;

    /**
     * Held on the instance and handed to every rowFilter check, so a query uses whatever request
     * was set last.
     */
    private HttpServletRequest request = null;

    static {
        // The collector starts unset, so SQLExceptions are thrown until setErrorCollector is given
        // a Vector.
        errorCollector = null;
    }

    /**
     * Any non-null argument is cast, so one that is not an HttpServletRequest throws
     * ClassCastException; null clears the stored request.
     */
    @Override
    public void setRequest(Object o) {

        if (o != null) {

            request = (HttpServletRequest) o;
        }

        else {

            request = null;
        }

    }

    /**
     * Creates a runner that takes its connections from the given source.
     */
    public JdbcQueryRunner(final com.evnorex.common.node.Node2 configuration,
        final com.evnorex.db.pool.Network oregistry,
        final com.evnorex.db.pool.ConnectionSource pool) {
        super(configuration, oregistry);
        caseInsensitive = true;
        request = null;
        rowFilter = null;
        config = null;
        connectionSource = pool;
        config = configuration;
        // Must come after config is assigned, since it calls config.toString(); a null
        // configuration throws NullPointerException here.
        createDefaultFilter();
    }

    /**
     * Runs the query and builds one page entry per row, holding the
     * row's thought and the thoughts found below it.
     *
     * @param query   the query passed to the data store
     * @param level   not used here
     * @param catalog the catalog that describes the columns of a row
     * @return the entries of all rows together with their tasks
     */
    @Override
    public com.evnorex.applet.navigation.ResultWrapper queryRecords(final String query, final byte level, final com.evnorex.db.pool.Vertex catalog)
        throws SQLException, IOException {
        Connection connection = null;
        Statement stmt = null;
        ResultSet resultSet = null;
        ResultSetMetaData metaData = null;
        String columnName = null;
        com.evnorex.common.node.Node2 nContainer = containerNode;
        com.evnorex.common.node.StringValue sValue = new com.evnorex.common.node.StringValue(catalog.getName());

        String id = null;
        com.evnorex.applet.navigation.ResultWrapper result = null;

        // The catalog must be a Catalog; otherwise the cast throws before any connection is taken.
        final Catalog xCatalog = (Catalog) catalog;

        connection = (Connection) connectionSource.getConnection();

        stmt = connection.createStatement();

        final ArrayList resultData = new ArrayList();
        final Vector taskList = new Vector();

        try {

            for (resultSet = stmt.executeQuery(query); resultSet.next(); ) {

                final com.evnorex.common.node.NodeSet columnSet = new com.evnorex.common.node.NodeSet();

                final com.evnorex.core.links.Thought inNode = new com.evnorex.core.links.Thought(columnSet);

                // Catalog attributes are copied into the row only when there are some; each
                // becomes a record of its own.
                if (catalog.getAttributes().size() > 0) {

                    fillRowFromTable(inNode, catalog.getAttributes());

                }

                /**
                 * fill one nested record per catalog section from the row
                 */
                for (final Enumeration nodeKeys = xCatalog.itemKeys();
                     nodeKeys.hasMoreElements(); ) {

                    // Each section key of the catalog yields one nested record under the section's
                    // key; keys with no section or no elements are skipped.
                    final String keyName = (String) nodeKeys.nextElement();

                    final Section progeny = findStatement(keyName, xCatalog);

                    if (progeny != null) {

                        final Vector list = childrenOf(progeny);

                        if (list != null) {

                            final com.evnorex.cache.links.Attribute container = buildRecord(list, resultSet, progeny.getTitle(), progeny.getKey(), xCatalog.getName());

                            inNode.put(progeny.getKey(), container);

                        }

                    }

                }

                final com.evnorex.common.node.NodeSet columns = new com.evnorex.common.node.NodeSet();

                // Builds names from the decrypted prefix followed by 1, 2, 3 and stops at the
                // first name the query text does not contain; if the query mentions the names for
                // 1 and 2 but not 3, two columns are read.
                for (int columnNumber = 1; true; columnNumber++) {

                    columnName = new StringBuilder(StringDecryptor.decrypt("")).append(Integer.toString(columnNumber)).toString();

                    if (query.indexOf(columnName) == -1) { // column does not exist in query

                        break;

                    }

                    id = resultSet.getString(columnName);

                    final com.evnorex.common.node.StringValue helper = new com.evnorex.common.node.StringValue(id);

                    columns.put(columnName, helper);

                }

                // These three fixed keys give every row the same layout as the rows built by
                // queryInto and queryWithRelations.
                columnSet.put(StringDecryptor.decrypt(""), nContainer);

                columnSet.put(StringDecryptor.decrypt(""), sValue);

                columnSet.put(StringDecryptor.decrypt(""), columns);

                // The row node gets its task first; the tasks of the thoughts found below it
                // follow, so taskList keeps row order.
                final com.evnorex.common.net.TaskState task = createTask((com.evnorex.common.node.Node2) columnSet);
                taskList.add(task);
                final ThoughtLinkGroups groups = new ThoughtLinkGroups();

                try {

                    // Fills the groups two levels deep; any failure is logged and rethrown as an
                    // IOException carrying only the message, and the finally block still releases
                    // the connection.
                    fillNode(columnSet, (byte) 2, groups);

                }

                catch (final Exception e) {
                    log.error(StringDecryptor.decrypt(""));

                    e.printStackTrace();
                    throw new IOException(e.getMessage());
                }

                final Vector resultEndpoints = new Vector();

                // Only the thoughts at level 2 are taken; each becomes an endpoint of this row's
                // page entry and gets its own task.
                for (final Enumeration resultHandles = groups.thoughts(2);
                     resultHandles.hasMoreElements(); ) {

                    final com.evnorex.core.links.Thought inResult = (com.evnorex.core.links.Thought) resultHandles.nextElement();

                    resultEndpoints.add(inResult);
                    final com.evnorex.common.net.TaskState resultTask = createTask(inResult.getNode());
                    taskList.add(resultTask);

                }

                final com.evnorex.paging.Page pageEntry = new com.evnorex.paging.PageEntry(inNode, resultEndpoints);
                resultData.add(pageEntry);

            }

            // The wrapper holds the catalog name, one page entry per row and all tasks; with no
            // rows both lists are empty.
            result = new com.evnorex.applet.navigation.ResultWrapper(catalog.getName(), resultData, taskList);

            return result;

        }

        finally {

            // Runs on success and on failure; the connection goes back to the source only after
            // the statement is closed.
            if (stmt != null)
                stmt.close();

            if (connectionSource != null && connection != null)
                connectionSource.releaseConnection(connection);

        }

    }

    /**
     * Runs the query and returns the values of one column of all rows.
     */
    @Override
    public Vector selectColumn(final String query, final String column)
        throws SQLException {
        Connection connection = null;
        Statement stmt = null;
        ResultSet resultSet = null;
        ResultSetMetaData metaData = null;
        String value = null;

        connection = (Connection) connectionSource.getConnection();

        stmt = connection.createStatement();

        final Vector idSet = new Vector();

        try {

            // One value per row, in row order; an SQL NULL is added as null, and an empty result
            // gives an empty Vector.
            for (resultSet = stmt.executeQuery(query); resultSet.next(); ) {

                value = resultSet.getString(column);

                idSet.addElement(value);

            }

            return idSet;

        }

        finally {

            if (stmt != null)
                stmt.close();

            if (connectionSource != null && connection != null)
                connectionSource.releaseConnection(connection);

        }

    }

    /**
     * For each Tag2 of a section, reads the column under the name shortenName gives for the
     * section key and table name. Null values are skipped. Before every non-null value except the
     * first, an entry holding the title is put, so values a, null, c give a, title, c. Each value
     * keeps its column's kind.
     */
    private TagMap buildRecord(final Vector list, final ResultSet resultSet, final String title, final String nodeName, final String dbTableName)
        throws SQLException {

        String queryField;
        String value;
        final TagMap ob = new TagMap();

        boolean firstInsert = true;

        for (int i = 0; i < list.size(); i++) {

            final com.evnorex.db.pool.Tag2 column = (com.evnorex.db.pool.Tag2) list.elementAt(i);

            queryField = Animator.shortenName(column.getName(), nodeName, dbTableName);

            value = resultSet.getString(queryField);

            if (value != null) {

                if (!firstInsert)

                    ob.put(StringDecryptor.decrypt(""), new TaggedValue(12, title));

                ob.put(column.getName(), new TaggedValue(column.getKind(), value));

                firstInsert = false;

            }

        }

        return ob;

    }

    /**
     * Callers test the result for null and skip keys that yield no section.
     */
    private Section findStatement(final String name, final com.evnorex.db.pool.Vertex xCatalog) {

        final Section result = ((Catalog) xCatalog).findItem(name);

        return result;

    }

    /**
     * Runs the query and adds one thought per row to the groups. If the
     * query fails, a single thought for the initial node is added instead.
     */
    @Override
    public synchronized void queryInto(final String query, final byte mode, final String metadata, final com.evnorex.common.node.NodeSet initialNode, ThoughtLinkGroups into)
        throws SQLException, IOException {
        Connection connection = null;
        Statement stmt = null;
        ResultSet resultSet = null;
        ResultSetMetaData metaData = null;
        com.evnorex.common.node.NodeSet row = null;
        com.evnorex.common.node.NodeSet columns = null;

        com.evnorex.core.links.Thought node = null;
        String id = null;
        com.evnorex.common.node.Node2 nContainer = containerNode;
        com.evnorex.common.node.StringValue sValue = new com.evnorex.common.node.StringValue(metadata);

        String columnName = null;

        try {
            connection = (Connection) connectionSource.getConnection();

            stmt = connection.createStatement();

            // A missing groups object is replaced by a new one for this call.
            if (into == null)

                into = new ThoughtLinkGroups();

            // A failing executeQuery or getMetaData is logged and not rethrown; the initial node
            // is then added as a single thought if the filter allows it, and the finally block
            // still runs on return.
            try {

                resultSet = stmt.executeQuery(query);

                metaData = resultSet.getMetaData();

            }

            catch (final SQLException z) {

                log.error(StringDecryptor.decrypt(""));

                node = new com.evnorex.core.links.Thought(initialNode);

                if (rowFilter == null || rowFilter.isAllowed(node, request)) {

                    into.addThought(node, mode);

                }

                return;

            }

            while (resultSet.next()) {

                row = new com.evnorex.common.node.NodeSet();

                // Every column of the result is read under its generated name; a count of 3 gives
                // three entries in the row set.
                final int till = metaData.getColumnCount();

                for (int columnNumber = 1; columnNumber <= till; columnNumber += 1) {

                    columnName = new StringBuilder(StringDecryptor.decrypt("")).append(Integer.toString(columnNumber)).toString();

                    id = resultSet.getString(columnName);

                    final com.evnorex.common.node.StringValue helper = new com.evnorex.common.node.StringValue(id);

                    row.put(columnName, helper);

                }

                // Same three-key layout as the rows of queryRecords.
                columns = new com.evnorex.common.node.NodeSet();

                columns.put(StringDecryptor.decrypt(""), nContainer);

                columns.put(StringDecryptor.decrypt(""), sValue);

                columns.put(StringDecryptor.decrypt(""), row);

                node = new com.evnorex.core.links.Thought(columns);

                // Each row is checked on its own; rejected rows are dropped without error.
                if (rowFilter == null || rowFilter.isAllowed(node, request)) {

                    into.addThought(node, mode);

                }

            }

        }

        finally {

            if (stmt != null)

                stmt.close();

            if (connectionSource != null && connection != null)
                connectionSource.releaseConnection(connection);

        }

    }

    @Override
    public int executeUpdate(final String sql)
        throws SQLException {
        Connection connection = null;
        Statement stmt = null;
        int result = -1;

        // The connection is taken inside the try, so the finally block releases it even when
        // createStatement or executeUpdate throws.
        try {

            connection = (Connection) connectionSource.getConnection();

            stmt = connection.createStatement();

            // Returns the JDBC update count; on failure the exception propagates and the initial
            // -1 is never returned.
            result = stmt.executeUpdate(sql);

            return result;

        }

        finally {

            if (stmt != null)

                stmt.close();

            if (connectionSource != null && connection != null)
                connectionSource.releaseConnection(connection);

        }

    }

    /**
     * May return null; both callers check before building a record.
     */
    private Vector childrenOf(final Section parent) {

        return parent.getElements();

    }

    /**
     * Builds a record from the columns named in the list, reading each
     * value from the current row. Values after the first are preceded
     * by an entry holding the title.
     */
    public TagMap buildRecordFromColumns(final ColumnList list, final ResultSet resultSet, final String title, final String nodeName, final String dbTableName)
        throws SQLException {
        String queryField;
        String columnName;
        String value;
        final TagMap ob = new TagMap();

        boolean firstInsert = true;
        // ColumnList.size() gives -1 for an empty list, so the loop then does not run and an empty
        // record is returned.
        for (int i = 0; i < list.size(); i++) {

            columnName = list.valueAt(i);

            queryField = Animator.shortenName(columnName, nodeName, dbTableName);

            value = resultSet.getString(queryField);

            if (value != null) {

                if (!firstInsert)

                    ob.put(StringDecryptor.decrypt(""), new TaggedValue(12, title));

                // Unlike buildRecord, every value is stored with kind 12, whatever type the column
                // has.
                ob.put(columnName, new TaggedValue(12, value));

                firstInsert = false;

            }

        }

        return ob;

    }

    /**
     * Joins the non-null column values with the title between them; values a and b with title ","
     * give "a,b". The column name is the tag name followed by nodeName, without shortenName.
     */
    private String joinColumns(final Vector list, final ResultSet resultSet, final String title, final String nodeName)
        throws SQLException {
        String queryField;
        String value;
        final StringBuilder result = new StringBuilder("");

        boolean firstInsert = true;
        for (int i = 0; i < list.size(); i++) {

            final com.evnorex.db.pool.Tag2 column = (com.evnorex.db.pool.Tag2) list.elementAt(i);

            queryField = new StringBuilder(String.valueOf(column.getName())).append(nodeName).toString();

            value = resultSet.getString(queryField);

            if (value != null) {

                if (!firstInsert)

                    result.append(title);

                result.append(value);

                firstInsert = false;

            }

        }

        return result.toString();

    }

    /**
     * Runs the query and adds one thought per row to the groups, plus a
     * link from the relation node to each visible row if a mode is given.
     * Without a usable back reference the row is filled from the catalog's
     * sections, otherwise from the reference's mapping.
     */
    @Override
    public synchronized void queryWithRelations(final String query, final byte mode, final com.evnorex.db.pool.Vertex netRoot, final com.evnorex.common.node.NodeSet relNode, ThoughtLinkGroups intoGroups, final com.evnorex.db.pool.Route backReference)
        throws SQLException, IOException {
        final com.evnorex.db.pool.Route refOrignal = backReference;
        // Null for a null route or one whose iterator has no element; a null here selects the
        // catalog-section path below, while refOrignal keeps the route as passed.
        final com.evnorex.db.pool.Route catalogRef = nonEmptyOrNull(backReference);
        Connection connection = null;
        Statement stmt = null;
        ResultSet resultSet = null;
        ResultSetMetaData metaData = null;
        String value = null;

        com.evnorex.common.node.Node2 nContainer = containerNode;
        com.evnorex.common.node.StringValue sValue = new com.evnorex.common.node.StringValue(netRoot.getName());

        String columnName = null;

        // netRoot must be a Catalog, or the cast throws before a connection is taken.
        final Catalog xCatalog = (Catalog) netRoot;

        connection = (Connection) connectionSource.getConnection();

        stmt = connection.createStatement();

        // Groups created here are local to this call.
        if (intoGroups == null) {

            intoGroups = new ThoughtLinkGroups();

        }

        try {

            for (resultSet = stmt.executeQuery(query); resultSet.next(); ) {

                final com.evnorex.common.node.NodeSet columnSet = new com.evnorex.common.node.NodeSet();

                final com.evnorex.core.links.Thought inNode = new com.evnorex.core.links.Thought(columnSet);

                if (netRoot.getAttributes().size() > 0) {

                    fillRowFromTable(inNode, netRoot.getAttributes());

                }

                // The section path runs for a missing or empty route, the mapping path for a route
                // with elements.
                if (catalogRef == null) {

                    /**
                     * fill one nested record per catalog section from the row
                     */
                    for (final Enumeration outNodeKeys = xCatalog.itemKeys();
                         outNodeKeys.hasMoreElements(); ) {

                        final String keyName = (String) outNodeKeys.nextElement();

                        final Section progeny = findStatement(keyName, xCatalog);

                        if (progeny != null) {

                            final Vector list = childrenOf(progeny);

                            if (list != null) {

                                final com.evnorex.cache.links.Attribute container = buildRecord(list, resultSet, progeny.getTitle(), progeny.getKey(), xCatalog.getName());

                                inNode.put(progeny.getKey(), container);

                            }

                        }

                    }

                    // A link from relNode to this row is made only for a non-zero mode and a row
                    // the filter accepts.
                    if (mode != 0 && (rowFilter == null || rowFilter.isAllowed(inNode, request))) {

                        com.evnorex.cache.links.Relation innerLink = new com.evnorex.cache.links.Relation(relNode, columnSet, mode);

                        /**
                         * fill in the properties of the back reference passed at call-time
                         */
                        if (refOrignal != null &&

                            refOrignal.getProperties() != null &&

                            !
                                refOrignal.getProperties().isEmpty()) {

                            // The route's properties are copied into the link only when the route
                            // was passed and its properties are non-empty, even if its iterator
                            // had no element.
                            fillFromHashtable(StringDecryptor.decrypt(""), refOrignal, innerLink, resultSet);

                        }

                        intoGroups.addLink(innerLink, mode);

                    }

                }

                else {

                    /**
                     * fill the node and its link from mapping info
                     */

                    fillFromMapping(StringDecryptor.decrypt(""), catalogRef, inNode, resultSet);

                    // Same mode and filter test as the section path; the link is filled from the
                    // same mapping group as the node.
                    if (mode != 0 && (rowFilter == null || rowFilter.isAllowed(inNode, request))) {

                        com.evnorex.cache.links.Relation innerLink = new com.evnorex.cache.links.Relation(relNode, columnSet, mode);

                        fillFromMapping(StringDecryptor.decrypt(""), catalogRef, innerLink, resultSet);

                        intoGroups.addLink(innerLink, mode);

                    }

                }

                final com.evnorex.common.node.NodeSet columns = new com.evnorex.common.node.NodeSet();

                // Same numbered-column rule as queryRecords: reading stops at the first generated
                // name the query text lacks.
                for (int columnNumber = 1; true; columnNumber++) {

                    columnName = new StringBuilder(StringDecryptor.decrypt("")).append(Integer.toString(columnNumber)).toString();

                    if (query.indexOf(columnName) == -1) { // column does not exist in query

                        break;

                    }

                    value = resultSet.getString(columnName);

                    final com.evnorex.common.node.StringValue helper = new com.evnorex.common.node.StringValue(value);

                    columns.put(columnName, helper);

                }

                columnSet.put(StringDecryptor.decrypt(""), nContainer);

                columnSet.put(StringDecryptor.decrypt(""), sValue);

                columnSet.put(StringDecryptor.decrypt(""), columns);

                // A row whose thought has no relation ends the whole call with an IOException
                // naming the query; the SQLException handler does not catch it, so rows added
                // before stay in the groups.
                if (inNode.getRelation() == null) {

                    final StringBuilder errorMsg = new StringBuilder(StringDecryptor.decrypt(""));

                    errorMsg.append(query);

                    final IOException e = new IOException(errorMsg.toString());

                    throw e; // don't return unlinked objects

                }

                // The thought is added after its link, and only if the filter allows the row.
                if (rowFilter == null || rowFilter.isAllowed(inNode, request)) {

                    intoGroups.addThought(inNode, mode);

                }

            }

            return;

        }

        catch (final SQLException e) {

            // Only SQLExceptions raised inside the try reach this handler; those from
            // getConnection or createStatement are thrown before it. Rows added before the failure
            // stay in the groups.
            if (errorCollector != null) {

                errorCollector.add(e);
                return;

            }

            else {

                throw e;

            }

        }

        finally {

            // Closes the statement and returns the connection on every exit, including the
            // collector return and the relation IOException.
            if (stmt != null)

                stmt.close();

            if (connectionSource != null && connection != null)
                connectionSource.releaseConnection(connection);

        }

    }

    /**
     * Creates a runner whose case-insensitivity is taken from the given mode name.
     */
    public JdbcQueryRunner(final com.evnorex.common.node.Node2 configuration,
        final com.evnorex.db.pool.Network mregistry, final com.evnorex.db.pool.ConnectionSource dataSource, final String nlnName) {

        // The delegated constructor has already made the default filter and set caseInsensitive to
        // true.
        this(configuration, mregistry, dataSource);
        caseInsensitive = isIgnoreCase(nlnName);

        // Replaces the query builder so that it follows the chosen case handling.
        queryBuilder = new Animator(caseInsensitive);

    }

    /**
     * Sets the filter that decides which rows are visible.
     *
     * @param r an access rule.
     */
    @Override
    public void setRowFilter(final AccessRule r)
        throws Exception {

        // Passing null turns filtering off, because every check treats a null rule as allowing the
        // row.
        rowFilter = r;

    }

    /**
     * Creates the default row filter from the configuration's name.
     */
    private void createDefaultFilter() {

        final String tableName = config.toString();

        // The default rule is named after the configuration's string form.
        rowFilter = new com.evnorex.access.filter.AccessServlet(tableName);

    }

    @Override
    public synchronized void queryRelated(final String query, final byte mode, final com.evnorex.db.pool.Vertex netRoot, final com.evnorex.common.node.NodeSet relNode, final ThoughtLinkGroups intoGroups)
        throws SQLException, IOException {

        // Always fails; relation queries must go through queryWithRelations.
        throw new IOException(StringDecryptor.decrypt(""));

    }

    /**
     * puts each attribute of the table into the node as a record of its own
     */
    private void fillRowFromTable(final com.evnorex.core.links.Thought inNode, final Hashtable table) {

        // Each key becomes a single-entry record of kind 12 under its own name; values are cast to
        // String, so any other value type throws ClassCastException.
        for (final Enumeration keys = table.keys();
             keys.hasMoreElements(); ) {

            final String key = (String) keys.nextElement();

            final TagMap record = new TagMap();

            record.put(key, new TaggedValue(12, (String) table.get(key)));

            inNode.put(key, record);

        }

    }

    /**
     * puts each property of the reference into the node as a record of its own
     */
    private void fillFromHashtable(final String headline, final com.evnorex.db.pool.Route innerLink, com.evnorex.cache.links.Container2 inNode, final ResultSet xResultSet)
        throws SQLException {

        // Each property becomes a single-entry record of kind 4 under the property's name, put as
        // a child of the container.
        final Hashtable hash = innerLink.getProperties();

        com.evnorex.cache.links.Attribute leaf;

        String leafName;

        Object leafValue;

        for (final Enumeration keys = hash.keys();
             keys.hasMoreElements(); ) {

            leafName = (String) keys.nextElement();

            leafValue = hash.get(leafName);

            leaf = new TagMap();

            leaf.put(leafName, new TaggedValue(4, leafValue));

            inNode.putChild(leafName, leaf);

        }

    }

    /**
     * fills the node from all column lists of the reference's named mapping group
     */
    private void fillFromMapping(final String headline, final com.evnorex.db.pool.Route innerLink, com.evnorex.cache.links.Container2 inNode, final ResultSet xResultSet)
        throws SQLException {

        Group group;
        Task xCol;

        Catalog xCat;

        String shortField;

        // A route with no group of this name leaves the container unchanged.
        group = innerLink.findEntry(headline);

        if (group == null) {

            return;

        }

        // Each task in the group supplies its root catalog, whose name serves as the table name
        // when column names are shortened; every column list of the task then adds one child
        // record.
        for (int mapCount = 0; mapCount < group.getSize(); mapCount++) {

            xCol = group.getEntry(mapCount);

            xCat = (Catalog) xCol.getRoot();

            shortField = xCat.getName();

            for (int colCount = 0; colCount < xCol.size(); colCount++) {

                fillColumn(xCol, xCat, shortField, inNode, colCount, xResultSet);

            }

        }

    }

    private void fillColumn(final Task xCol, final Catalog xCat, final String shortName, com.evnorex.cache.links.Container2 inNode, final int colIndex, final ResultSet xResultSet)
        throws SQLException {

        ColumnList column;
        final Section id;
        String name;
        String title;
        com.evnorex.cache.links.Attribute attribute;

        // The list's name must name a section of the catalog, since that section's title is read
        // directly.
        column = xCol.getItem(colIndex);

        name = column.getName();

        id = xCat.findItem(name);

        title = id.getTitle();

        attribute = buildRecordFromColumns(column, xResultSet, title, name, shortName);
        inNode.putChild(name, attribute);

    }

    /**
     * Tells whether the given mode name selects case-insensitive queries.
     */
    private boolean isIgnoreCase(final String queryString) {
        // A null mode name gives false; otherwise it must equal modeName apart from case.
        boolean result = false;

        if (queryString != null && modeName.equalsIgnoreCase(queryString)) {
            result = true;
        }

        return result;

    }

    private com.evnorex.db.pool.Route nonEmptyOrNull(final com.evnorex.db.pool.Route source) {

        if (source == null) {

            return null;

        }

        // A route whose iterator yields at least one element is returned as is; one with none is
        // treated like null.
        final Iterator iter = source.iterator();
        final boolean hasData = iter.hasNext();

        if (hasData)
            return source;
        else
            return null;

    }

    /**
     * Nothing to set up or release here, because each query borrows and returns its own
     * connection.
     */
    @Override
    public void initialize() {

    }

    @Override
    public void shutdown() {

    }

}
