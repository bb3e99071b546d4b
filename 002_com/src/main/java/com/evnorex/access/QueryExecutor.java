/*
 * Runs SQL that is built from a path graph against a pooled JDBC connection and turns each result
 * row into an Item added to an EdgeTable. setSession must be called first, because it stores the
 * session map and uses the current user's node to resolve the query configuration and the
 * connection pool that the other methods use. traverse picks paths from the target vertex
 * according to delta, decides which end each path starts from, has statementCache build the SQL,
 * and passes it to queryRows. queryRows fills each row's fields from the root group's constraints
 * or from the graph's step tables, reads the numbered alias columns, and saves the items that
 * load.
 */
package com.evnorex.access;

import com.evnorex.cache.jdbc.Constraint;
import com.evnorex.cache.jdbc.ElementGroup;
import com.evnorex.cache.jdbc.NamedStringList;
import com.evnorex.cache.jdbc.NodeGroup;
import com.evnorex.cache.jdbc.RelationTextWriter;
import com.evnorex.cache.jdbc.TableGroup;
import com.evnorex.c.h.sql.CacheLoader;
import com.evnorex.connection.PooledResource;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.connection.QuotedValue;
import com.evnorex.connection.TransitionGraph;
import com.evnorex.connection.Vertex;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;
import com.evnorex.model.CacheException;
import com.evnorex.model.DataRecord;
import com.evnorex.model.DataStore;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValueImpl;
import com.evnorex.servlet.context.ContextAccessor;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletConfig;

import unnamed.StringDecryptor;

public final class QueryExecutor {

    /**
     * rowSource is later passed to ResultRows, which throws if it is null, so a null here fails
     * only when queryRows runs.
     */
    public QueryExecutor(ContextAccessor cp, StatusCodes s) {
	connectionFactory = cp;
	rowSource = s;
    }
    public QueryExecutor(ServletConfig config, StatusCodes s) {
	connectionFactory = ContextAccessor.getInstance(config);
	rowSource = s;
    }
    /**
     * Reads the user node from the session under a fixed key; calling this before setSession
     * throws NullPointerException.
     */
    private Node2 getCurrentUser() {
	return session.get(StringDecryptor.decrypt(""));
    }

    /**
     * Must run before traverse or queryRows. The user node's string form keys both lookups, so a
     * session without that entry throws NullPointerException here.
     */
    public void setSession(MapValue s) {
	session = s;
	queryConfig = connectionFactory.getStatus(getCurrentUser().toString());
	connection = connectionFactory.getModuleInfo(getCurrentUser().toString());
    }

    /**
     * findStep returns a table of node groups for the tier; each group's root gives the form name,
     * and every node in the group becomes one field of row through fillCell.
     */
    private void fillRows(String tier, TransitionGraph path, DataStore row, ResultSet rs) 
	throws SQLException {

	TableGroup stairs = path.findStep(tier);
	for (int step = 0; step < stairs.size(); step++) {
	    NodeGroup flight = stairs.get(step);
	    ElementGroup root = (ElementGroup)flight.getRoot();
	    String formName = root.getName();
	    for (int i = 0; i < flight.nodeCount(); i++) 
		fillCell(flight, root, formName, row, i, rs);
	}
    }
    /**
     * The constraint found by the cell's name supplies the label used as the separator value; a
     * cell with no matching constraint throws NullPointerException at getLabel.
     */
    private void fillCell(NodeGroup path, ElementGroup items, String formName, DataStore row, 
			  int cellNum, ResultSet rs) throws SQLException {
						 
	NamedStringList cell = path.getNode(cellNum);
	String cellName = cell.getName();
	Constraint item = items.getChild(cellName);
	String units = item.getLabel();
	// Whether or not NamedStringList is a Vector, this call binds to the public NamedStringList
	// overload, which stores every value as VARCHAR.
	NodeMap typedVal = buildRecord(cell, rs, units, cellName, formName);
	row.put(cellName, typedVal);
    }

    /**
     * Each column is read by the name value+cellName+formName; for example, value "lo", cell
     * "temp" and form "F" read column "lotempF". Null columns are skipped, and before every
     * non-null value after the first, a separator entry holding units is put under a fixed key.
     */
    private DataRecord buildRecord(Vector cols, ResultSet rs, String units, 
				   String cellName, String formName)
	throws SQLException {

	DataRecord pt = new DataRecord();
	boolean first = true;
	for (int i = 0; i < cols.size(); i++) {
	    QuotedValue col = (QuotedValue)cols.elementAt(i);
	    String res = rs.getString(col.getValue() + cellName + formName);
	    if (res != null) { 
		if (!first) 
		    pt.put(StringDecryptor.decrypt(""), 
				   new TypedValueImpl(Types.VARCHAR, units));
		// Unlike the public overload, this keeps the column's own SQL type from getMode.
		pt.put(col.getValue(), new TypedValueImpl(col.getMode(), res));
		first = false;
	    }
	}
	return pt;
    }
    /**
     * The vertex must be an ElementGroup, or the cast throws ClassCastException.
     */
    private Constraint findConstraint(String cellName, Vertex vertex)  {

	return ((ElementGroup)vertex).getChild(cellName);
    }
     /**
      * Puts units between every pair of columns. A null column is appended as the text "null", so
      * columns a=1 and b=2 with units "-" give "1-2".
      */
     private String joinValues(Vector cols, ResultSet rs, String units)
	 throws SQLException {

	StringBuilder sb = new StringBuilder();
	boolean first = true;
	for (int i = 0; i < cols.size(); i++) {
	    if (!first) sb.append(units);
	    String res = rs.getString(
		((QuotedValue)cols.elementAt(i)).getValue());
	    sb.append(res);
	    first = false;
	}
	return sb.toString();
    }
     /**
      * Reads columns named value+cellName and skips nulls, so separators fall only between
      * non-null values: a=1, b=null, c=3 with "-" give "1-3".
      */
     private String joinSuffixedValues(Vector cols, ResultSet rs, String units, String cellName)
	 throws SQLException {

	StringBuilder sb = new StringBuilder();
	boolean first = true;
	for (int i = 0; i < cols.size(); i++) {
	    String res = rs.getString(
		((QuotedValue)cols.elementAt(i)).getValue() + cellName);
	    if (res != null) {
		if (!first) sb.append(units);
		sb.append(res);
		first = false;
	    }
	}
	return sb.toString();
    }
     /**
      * A graph without steps becomes null, which sends queryRows down the constraint branch
      * instead of fillRows.
      */
     private TransitionGraph nonEmptyGraph(TransitionGraph g) {
	 return (g.stepIterator().hasNext()) ? g : null;
     }

    /**
     * A table created here when results is null stays local to this call. Each row builds an Item,
     * its fields, its aliases and an optional link, and each Item that loads is saved and added
     * under delta.
     */
    public void queryRows(String sql, byte delta, Vertex originNode, EdgeTable results,
			  TransitionGraph mp) throws SQLException, IOException, CacheException {
	Connection conn = null;

	Statement stmt = null;
	ResultSet rs = null;
	ResultSetMetaData rsMeta = null;
	String value = null;
	StringValue owner = new StringValue(originNode.getName());
	String alias = null;

	ElementGroup rootGroup = (ElementGroup)originNode;

        // Taken from the pool before the try block; the finally block hands it back to the same
        // pool.
        conn = (Connection)connection.acquire();
        stmt = conn.createStatement();
	if (results == null) 
	    results = new EdgeTable();

 	try {

            rs = stmt.executeQuery(sql);
	    RowSource resultrows = null;
	    try {
		// Row data is loaded once per query rather than once per row; any failure, including a
		// null rowSource, is rethrown as CacheException carrying only the original message.
		resultrows = new ResultRows(rowSource, connection);
	    }
	    catch(Exception e) {
		throw new CacheException(e.getMessage());
	    }

	    while (rs.next()) {

		MapValue itemData = new MapValue();
		Item item = new Item(itemData);

		// Each row gets its own loader over a fresh Item, while all loaders share the same
		// resultrows.
		CacheLoader loader = 
                    new CacheLoader(resultrows, item, connection);

		// Without a graph, each named child of the root group that has a constraint with non-null
		// entries becomes one record keyed by the constraint's name.
		if (mp == null) {

		    Enumeration childNames = 
                        rootGroup.getChildNames();

		    while(childNames.hasMoreElements()) {

			String childName = 
                            (String)childNames.nextElement();

			Constraint c = findConstraint(childName,
                                              rootGroup);

			if (c != null) {
			    Vector entries = 
                                constraintEntries(c);
			    if (entries != null) {
				NodeMap record =
				    buildRecord(entries, rs, c.getLabel(), c.getName(),
						rootGroup.getName());
				item.put(c.getName(), record);
			    }
			}
		    }
		}
		else fillRows(StringDecryptor.decrypt(""), mp, item, rs);

		MapValue aliases = new MapValue();

                // Aliases are numbered from 1 and probed as prefix+index in the SQL text; if the
                // SQL holds prefix1 and prefix2 but not prefix3, two columns are read and the loop
                // stops at 3.
                int index = 1;

                // collect the numbered columns as long as the statement names them
                while(true) {

                    alias = new StringBuilder(StringDecryptor.decrypt("")).append(Integer.toString(index)).toString();

                    if(sql.indexOf(alias) != -1) {

                        value = rs.getString(alias);
                        aliases.put(alias, new StringValue(value));
                    } else break;

                    index++;
                }

		// value holds the column read for the last alias found, or stays null when the SQL names
		// no alias.
		loader.load(value);

                // A link is made only for a nonzero delta on a loaded item; with a graph, the link
                // gets the same field filling as the item.
                if(delta != 0 && loader.isLoaded()) {

		    Link2 link = 
                        new Link2(session, itemData, delta);

		    if (mp != null)
			fillRows(StringDecryptor.decrypt(""), mp, link, rs);

		    results.addLink(link, delta);
		}

		// Only loaded items get the user, owner and aliases, are saved and are added. A failed
		// load throws code 10 only when the session equals the item's data.
		if(loader.isLoaded()) {

		    itemData.put(StringDecryptor.decrypt(""),getCurrentUser());
		    itemData.put(StringDecryptor.decrypt(""),owner);
		    itemData.put(StringDecryptor.decrypt(""),aliases);
		    loader.save(); 
		    results.addEntry(item, delta);

		} else if (session.equals(item.getData()))
		    throw new CacheException(10, StringDecryptor.decrypt(""));
	    }
	}
	finally {

	    // Closes in reverse order of creation, result set and then statement, before the
	    // connection goes back to the pool.
	    if(rs != null) rs.close();
	    if(stmt != null) stmt.close();
            if(connection != null) {
                if(conn != null)
                    connection.release(conn);
            }
	}
    }

    private Vector constraintEntries(Constraint constraint) {

	return constraint.getEntries();
    }

    /**
     * Column names are key+value+condition, for example "x"+"c"+"f" read "xcf"; every value is
     * VARCHAR, and path is the separator value put before each non-null value after the first.
     */
    public DataRecord buildRecord(NamedStringList cols, ResultSet rs, String path, 
				  String value, String condition) throws SQLException {

	DataRecord record = new DataRecord();

	boolean first = true;
	for(int i = 0; i < cols.size(); i++) {

	    String key = cols.itemAt(i);
	    String res = rs.getString(new StringBuilder(String.valueOf(key)).append(value).append(condition).toString());

	    if(res != null) {

		if(!first) 
		    record.put(StringDecryptor.decrypt(""), new TypedValueImpl(Types.VARCHAR, path));

		record.put(key, new TypedValueImpl(Types.VARCHAR, res));
		first = false;
	    }
	}

	return record;
    }

    /**
     * Source of the per-user status and module lookups made in setSession.
     */
    private ContextAccessor connectionFactory;
    private StatusCodes rowSource;
    /**
     * Pool set by setSession; queryRows acquires and releases connections through it.
     */
    private PooledResource connection;
    /**
     * Maps owner names to vertices; traverse uses it to find the target.
     */
    private QueryRegistry queryConfig;
    /**
     * Builds the SQL text for both path queries and plain selections.
     */
    private RelationTextWriter statementCache = new RelationTextWriter(false);
    private MapValue session;

    /**
     * The owner must be stored in the session as a StringValue under a fixed key; its text selects
     * the target vertex in queryConfig.
     */
    public void traverse(byte delta, EdgeTable results) throws Exception {

	TransitionGraph pLink;
	boolean inOut;
	Vertex fromLink;
	Vertex toLink;
	String sql = null;
	Vector flowValue;
	StringValue owner = (StringValue)session.get(StringDecryptor.decrypt(""));
	Vertex target = queryConfig.getEntry(owner.toString());

 	// Delta 1 takes parent paths, 3 takes child paths and 2 takes link paths; any other value
 	// leaves no paths and runs a plain selection on the target.
 	switch(delta) {

 	    case 1: 
 		flowValue = target.getParents();
 		break;

 	    case 3: 
 		flowValue =  target.getChildren();
 		break;

 	    case 2: 
 		flowValue =  target.getLinks();
 		break;

 	    default:
 		flowValue = null;
 		break;
 	}

 	if(flowValue != null) {

 	    for(int i = 0; i < flowValue.size(); i++) {

 		pLink = (TransitionGraph)flowValue.elementAt(i);
 		// decide which end of the path the query starts from
 		inOut = !target.equals(pLink.getNodeAt(0)) ||
 		    (target.equals(pLink.getNode(pLink.getNodeCount())) && 
 		     (delta == pLink.getKind()));

 		// inOut is true when the target is not the first node, or when it is also the end node and
 		// delta matches the path kind; the query then runs from the end node back to the first.
 		if(inOut == true) {

 		    fromLink = pLink.getNode(pLink.getNodeCount());
 		    toLink = pLink.getNodeAt(0);
 		}
 		else {

 		    fromLink = pLink.getNodeAt(0);
 		    toLink = pLink.getNode(pLink.getNodeCount());
 		}

 		// For a ready path, delta 2 runs one query with the flag true, delta 1 runs one with it
 		// false, and delta 3 runs both. A path that is not ready always runs one query with the
 		// flag true.
 		if(pLink.isReady()) {

 		    if(delta == 2 || delta == 3) {

 			sql = statementCache.describeFull(session, pLink, fromLink, toLink, delta, inOut, true);
 			queryRows(sql, delta, toLink, results, nonEmptyGraph(pLink));
 		    }

 		    if(delta == 1 || delta == 3) {
 			sql = statementCache.describeFull(session, pLink, fromLink,toLink, delta, inOut, false);
 			queryRows(sql, delta, toLink, results, nonEmptyGraph(pLink));
 		    }
 		} else {
 		    sql = statementCache.describeFull(session, pLink, fromLink, toLink, delta,  inOut, true);
 		    queryRows(sql, delta, toLink, results, nonEmptyGraph(pLink));
 		}
 	    }
 	}
 	else {

 	    // With no paths, the target is queried directly with no graph, so rows are filled from its
 	    // own constraints.
 	    sql = statementCache.describeSelection(session, target);
 	    queryRows(sql, delta, target, results, null);
 	}
    }
}
