package com.evnorex.cache.jdbc;

import com.evnorex.access.AccessChecker;
import com.evnorex.core.data.access.RootAccessChecker;
import com.evnorex.connection.PooledResource;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.connection.QuotedValue;
import com.evnorex.connection.TransitionGraph;
import com.evnorex.connection.Vertex;
import com.evnorex.data.model.TitledList;
import com.evnorex.event.Message;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;
import com.evnorex.model.DataRecord;
import com.evnorex.model.DataStore;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValueImpl;
import com.evnorex.paging.Section;
import com.evnorex.paging.SimpleSection;
import com.evnorex.servlet.MessageSink;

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

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Executes queries on the remote database and loads the results into the
 * local edge table.
 */
public final class JdbcQueryExecutor extends AbstractReplicator implements
		MessageSink {
	/** Close for update. */
	private boolean enabled = true;
	/** HTTP request. */
	private HttpServletRequest request = null;
	/** Access filter for loaded items. */
	private AccessChecker filter = null;
	/** Reference to remote connection. */
	private PooledResource connectionPool = null;
	/** Data root of this executor. */
	private Node2 context = null;
	/** Logger instance. */
	private static Logger logger = Logger
			.getLogger(JdbcQueryExecutor.class);
	/** Error sink. */
	private static Vector errors = null;
	/** Value that counts as true. */
	private static String trueValue = StringDecryptor.decrypt("");

	private boolean isTrue(String value) {
		boolean result = false;
		if (value != null) {
			result = trueValue.equalsIgnoreCase(value);
		}
		return result;
	}

	/**
	 * Assign column values from the definition graph.
	 * 
	 * @param column
	 *            Label of a value column.
	 * @param graph
	 *            Original update definition.
	 * @param item
	 *            Target item.
	 * @param rs
	 *            Source result set.
	 */
	private void copyDefinitionValues(String column, TransitionGraph graph,
			DataStore item, ResultSet rs) throws SQLException {
		Hashtable ht = graph.getAttributes();
		Enumeration e = ht.keys();
		while (e.hasMoreElements()) {
			String name = (String) e.nextElement();
			Object rhs = ht.get(name);
			NodeMap nr = new DataRecord();
			nr.put(name, new TypedValueImpl(4, rhs));
			item.put(name, nr);
		}
	}

	/**
	 * Create the access filter for the data root.
	 */
	private void createFilter() {
		filter = new RootAccessChecker(context.toString());
	}

	@Override
	public int countRows(String sql) throws SQLException {
		Connection connection = null;
		Statement statement = null;
		int result = -1;
		try {
			connection = (Connection) connectionPool.acquire();
			statement = connection.createStatement();
			result = statement.executeUpdate(sql);
		} finally {
			if (statement != null) {
				statement.close();
			}
			/* Release connection. */
			if (connectionPool != null && connection != null) {
				connectionPool.release(connection);
			}
		}
		return result;
	}

	@Override
	public Vector queryEdges(String sql, String column) throws SQLException {
		Connection connection = null;
		Statement statement = null;
		ResultSet rs = null;
		ResultSetMetaData md = null;
		connection = (Connection) connectionPool.acquire();
		statement = connection.createStatement();
		Vector columns = new Vector();
		try {
			rs = statement.executeQuery(sql);
			String value = null;
			while (rs.next()) {
				value = rs.getString(column);
				columns.addElement(value);
			}
		} finally {
			if (statement != null) {
				statement.close();
			}
			/* Release connection. */
			if (connectionPool != null && connection != null) {
				connectionPool.release(connection);
			}
		}
		return columns;
	}

	/**
	 * Copy content from hash table to item.
	 * 
	 * @param item
	 *            Target item.
	 * @param ht
	 *            Source hash table.
	 */
	private void putValues(Item item, Hashtable ht) {
		Enumeration values = ht.keys();
		while (values.hasMoreElements()) {
			String key = (String) values.nextElement();
			Object value = ht.get(key);
			DataRecord dr = new DataRecord();
			dr.put(key, new TypedValueImpl(12, (String) value));
			item.put(key, dr);
		}
	}

	@Override
	public TitledList queryNode(String sql, byte method, Vertex vertex)
			throws SQLException, IOException {
		Connection connection = null;
		Statement statement = null;
		ResultSet rs = null;
		ResultSetMetaData md = null;
		String str = null;
		Node2 rootValue = this.rootValue;
		StringValue qv = new StringValue(vertex.getName());
		String node = null;
		TitledList gc = null;
		ElementGroup grp = (ElementGroup) vertex;
		connection = (Connection) connectionPool.acquire();
		statement = connection.createStatement();
		ArrayList items = new ArrayList();
		Vector v = new Vector();
		try {
			rs = statement.executeQuery(sql);
			while (rs.next()) {
				MapValue h = new MapValue();
				Item item = new Item(h);
				if (vertex.getAttributes().size() > 0) {
					putValues(item, vertex.getAttributes());
				}
				/* Fill in linked constraints. */
				Enumeration childNames = grp.getChildNames();
				while (childNames.hasMoreElements()) {
					String name = (String) childNames.nextElement();
					Constraint constraint = findLink(name, grp);
					if (constraint != null) {
						Vector columns = getLinkedColumns(constraint);
						if (columns != null) {
							NodeMap nr = buildRecordFromColumns(columns, rs,
									constraint.getLabel(), constraint.getName(),
									grp.getName());
							item.put(constraint.getName(), nr);
						}
					}
				}
				/* Add all possible row keys in property list. */
				MapValue qvalues = new MapValue();
				int i = 1;
				while (true) {
					String label = StringDecryptor.decrypt("")
							+ Integer.toString(i++);
					if (sql.indexOf(label) == -1) {
						break;
					}
					str = rs.getString(label);
					qvalues.put(label, new StringValue(str));
				}
				h.put(StringDecryptor.decrypt(""), rootValue);
				h.put(StringDecryptor.decrypt(""), qv);
				h.put(StringDecryptor.decrypt(""), qvalues);
				/* Create and collect message. */
				Message m = createDefaultQuery(h);
				v.add(m);
				/* Build section. */
				EdgeTable edgeTable = new EdgeTable();
				/* Walk edges. */
				try {
					walkEdges(h, (byte) 2, edgeTable);
				} catch (Exception exc) {
					logger.error(StringDecryptor.decrypt(""));
					exc.printStackTrace();
					throw new IOException(exc.getMessage());
				}
				/* Assemble items into sections. */
				Vector vi = new Vector();
				Enumeration entries = edgeTable.entries(2);
				while (entries.hasMoreElements()) {
					Item ti = (Item) entries.nextElement();
					vi.add(ti);
					/* Compose message. */
					Message em = createDefaultQuery(ti.getData());
					v.add(em);
				}
				Section s = new SimpleSection(item, vi);
				items.add(s);
			}
			gc = new TitledList(vertex.getName(), items, v);
		} finally {
			if (statement != null) {
				statement.close();
			}
			/* Release connection. */
			if (connectionPool != null && connection != null) {
				connectionPool.release(connection);
			}
		}
		return gc;
	}

	public JdbcQueryExecutor(Node2 dataRoot, QueryRegistry registry,
			PooledResource pool) {
		super(dataRoot, registry);
		connectionPool = pool;
		context = dataRoot;
		createFilter();
	}

	@Override
	public synchronized void executeRecord(String sql, byte method,
			Vertex vertex, MapValue edgeID, EdgeTable edgeTable,
			TransitionGraph graph) throws SQLException, IOException {
		TransitionGraph original = graph;
		graph = saveRelation(graph);
		Connection connection = null;
		Statement statement = null;
		ResultSet rs = null;
		ResultSetMetaData mda = null;
		String str = null;
		Node2 rootValue = this.rootValue;
		StringValue qv = new StringValue(vertex.getName());
		String col = null;
		ElementGroup grp = (ElementGroup) vertex;
		connection = (Connection) connectionPool.acquire();
		statement = connection.createStatement();
		if (edgeTable == null) {
			edgeTable = new EdgeTable();
		}
		Item item = null;
		try {
			rs = statement.executeQuery(sql);
			while (rs.next()) {
				MapValue h = new MapValue();
				item = new Item(h);
				if (vertex.getAttributes().size() > 0) {
					putValues(item, vertex.getAttributes());
				}
				if (graph == null) {
					/* Fill in linked constraints. */
					Enumeration e = grp.getChildNames();
					String name = null;
					while (e.hasMoreElements()) {
						name = (String) e.nextElement();
						Constraint cc = findLink(name, grp);
						if (cc != null) {
							Vector v = getLinkedColumns(cc);
							if (v != null) {
								NodeMap nr = buildRecordFromColumns(v, rs,
										cc.getLabel(), cc.getName(),
										grp.getName());
								item.put(cc.getName(), nr);
							}
						}
					}
					if (method != 0) {
						if (filter == null || filter.isAllowed(item, request)) {
							Link2 link = new Link2(edgeID, h, method);
							if (original != null) {
								if (original.getAttributes() != null
										&& !original.getAttributes().isEmpty()) {
									copyDefinitionValues(
											StringDecryptor.decrypt(""), original,
											link, rs);
								}
							}
							edgeTable.addLink(link, method);
						}
					}
				} else {
					/* Fill item columns in the source. */
					fillColumns(StringDecryptor.decrypt(""), graph, item, rs);
					/* Fill links in the source. */
					if (method != 0) {
						if (filter == null || filter.isAllowed(item, request)) {
							Link2 link = new Link2(edgeID, h, method);
							/* Add values from the definition. */
							fillColumns(StringDecryptor.decrypt(""), graph,
									link, rs);
							edgeTable.addLink(link, method);
						}
					}
				}
				/* Add all possible row keys in property list. */
				MapValue qvalues = new MapValue();
				int i = 1;
				while (true) {
					String label = StringDecryptor.decrypt("")
							+ Integer.toString(i++);
					if (sql.indexOf(label) == -1) {
						break;
					}
					str = rs.getString(label);
					qvalues.put(label, new StringValue(str));
				}
				h.put(StringDecryptor.decrypt(""), rootValue);
				h.put(StringDecryptor.decrypt(""), qv);
				h.put(StringDecryptor.decrypt(""), qvalues);
				if (item.getKey() == null) {
					throw new IOException(StringDecryptor.decrypt("") + sql);
				}
				if (filter == null || filter.isAllowed(item, request)) {
					edgeTable.addEntry(item, method);
				}
			}
		} catch (SQLException exc) {
			/* Collect errors when an error sink is set. */
			if (errors != null) {
				errors.add(exc);
			} else {
				/* Throw error otherwise. */
				throw exc;
			}
		} finally {
			if (statement != null) {
				statement.close();
			}
			/* Release connection. */
			if (connectionPool != null && connection != null) {
				connectionPool.release(connection);
			}
		}
	}

	@Override
	public void reset() {
	}

	/**
	 * Create row record.
	 * 
	 * @param columns
	 *            List of columns.
	 * @param rs
	 *            Result set.
	 * @param label
	 *            Disambiguation extension.
	 * @return Row record.
	 */
	public DataRecord buildRecord(NamedStringList columns, ResultSet rs,
			String label, String tableName, String parentName)
			throws SQLException {
		DataRecord nr = new DataRecord();
		boolean first = true;
		for (int i = 0; i < columns.size(); i = i + 1) {
			String columnName = columns.itemAt(i);
			String shortened = RelationTextWriter.shortenName(columnName,
					tableName, parentName);
			String columnValue = rs.getString(shortened);
			if (columnValue != null) {
				if (!first) {
					nr.put(StringDecryptor.decrypt(""), new TypedValueImpl(
							12, label));
				}
				/* Add to the record. */
				nr.put(columnName, new TypedValueImpl(12, columnValue));
				first = false;
			}
		}
		return nr;
	}

	/**
	 * Fill data store columns with query result records.
	 * 
	 * @param sourceNodeName
	 *            Name of the source step.
	 * @param graph
	 *            Source graph.
	 * @param item
	 *            Target.
	 * @param rs
	 *            Source resultset.
	 */
	private void fillColumns(String sourceNodeName, TransitionGraph graph,
			DataStore item, ResultSet rs) throws SQLException {
		/* Find source node in the tree. */
		TableGroup resultNode = graph.findStep(sourceNodeName);
		if (resultNode == null) {
			return;
		}
		/* Fill in read nodes. */
		for (int i = 0; i < resultNode.size(); i++) {
			NodeGroup node = resultNode.get(i);
			ElementGroup nodeRoot = (ElementGroup) node.getRoot();
			String actualTableName = nodeRoot.getName();
			for (int j = 0; j < node.nodeCount(); j++) {
				fillColumn(node, nodeRoot, actualTableName, item, j, rs);
			}
		}
	}

	/**
	 * Create record from the result set.
	 * 
	 * @param columns
	 *            Column list.
	 * @param rs
	 *            Result set.
	 * @param label
	 *            Column disambiguation label.
	 * @param tableName
	 *            Actual table name.
	 * @return Record.
	 * @exception SQLException
	 *                On database errors.
	 */
	private DataRecord buildRecordFromColumns(Vector columns, ResultSet rs,
			String label, String tableName, String parentName)
			throws SQLException {
		DataRecord nr = new DataRecord();
		int valueType;
		boolean first = true;
		for (int i = 0; i < columns.size(); i = i + 1) {
			QuotedValue qv = (QuotedValue) columns.elementAt(i);
			String shortened = RelationTextWriter.shortenName(qv.getValue(),
					tableName, parentName);
			String columnValue = rs.getString(shortened);
			if (columnValue != null) {
				if (!first) {
					nr.put(StringDecryptor.decrypt(""), new TypedValueImpl(
							12, label));
				}
				/* Add to the record. */
				valueType = qv.getMode();
				nr.put(qv.getValue(), new TypedValueImpl(valueType, columnValue));
				first = false;
			}
		}
		return nr;
	}

	/**
	 * Supply the HTTP request.
	 * 
	 * @param _request
	 *            HTTP request.
	 */
	@Override
	public void deliver(Object _request) {
		if (_request != null) {
			request = (HttpServletRequest) _request;
		} else {
			request = null;
		}
	}

	public void init() {
	}

	@Override
	public void releaseAll() {
		// connections go back to the pool after each call; nothing is held open
	}

	public JdbcQueryExecutor(Node2 dataRoot, QueryRegistry registry,
			PooledResource pool, String _closedForUpdate) {
		this(dataRoot, registry, pool);
		enabled = isTrue(_closedForUpdate);
		sqlBuilder = new RelationTextWriter(enabled);
	}

	@Override
	public synchronized void runNodeStatement(String sql, byte method,
			Vertex vertex, MapValue edgeID, EdgeTable updates)
			throws SQLException, IOException {
		throw new IOException(StringDecryptor.decrypt(""));
	}

	public static void setErrorSink(Vector sink) {
		errors = sink;
	}

	/**
	 * Provide list of columns linked by the constraint.
	 * 
	 * @param c
	 *            Source constraint.
	 * @return Vector list of columns linked by the constraint.
	 */
	private Vector getLinkedColumns(Constraint c) {
		return c.getEntries();
	}

	/**
	 * Compose list of columns linked by the forward constraint.
	 * 
	 * @param columns
	 *            Columns linked by the forward constraint.
	 * @param rs
	 *            Result set.
	 * @param separator
	 *            Separator between column values.
	 * @param parentName
	 *            Suffix appended to column names.
	 * @return List of columns linked by the forward constraint.
	 * @exception SQLException
	 *                On database errors.
	 */
	private String joinColumns(Vector columns, ResultSet rs, String separator,
			String parentName) throws SQLException {
		StringBuilder sb = new StringBuilder();
		boolean emptyBuffer = true;
		/* Assemble value for the edge. */
		String colValue = null;
		for (int i = 0; i < columns.size(); i = i + 1) {
			QuotedValue qv = (QuotedValue) columns.elementAt(i);
			String columnValue = rs.getString(qv.getValue() + parentName);
			if (columnValue != null) {
				colValue = columnValue;
				if (!emptyBuffer) {
					sb.append(separator);
				}
				sb.append(colValue);
				/* Mark buffer as non-empty. */
				emptyBuffer = false;
			}
		}
		return sb.toString();
	}

	@Override
	public synchronized void executeWith(String qs, byte algorithm, String name,
			MapValue v2, EdgeTable edgeTable) throws SQLException, IOException {
		Connection connection = null;
		Statement statement = null;
		ResultSet rs = null;
		ResultSetMetaData mda = null;
		MapValue rc = null;
		MapValue ts = null;
		Item nr = null;
		String str = null;
		Node2 rootValue = this.rootValue;
		StringValue qv = new StringValue(name);
		String col = null;
		try {
			connection = (Connection) connectionPool.acquire();
			statement = connection.createStatement();
			if (edgeTable == null) {
				edgeTable = new EdgeTable();
			}
			try {
				rs = statement.executeQuery(qs);
				mda = rs.getMetaData();
			} catch (SQLException exc) {
				logger.error(StringDecryptor.decrypt(""));
				/* Add one row. */
				nr = new Item(v2);
				if (filter == null || filter.isAllowed(nr, request)) {
					edgeTable.addEntry(nr, algorithm);
				}
				return;
			}
			while (rs.next()) {
				ts = new MapValue();
				for (int i = 1; i <= mda.getColumnCount(); i = i + 1) {
					col = StringDecryptor.decrypt("")
							+ Integer.toString(i);
					str = rs.getString(col);
					ts.put(col, new StringValue(str));
				}
				rc = new MapValue();
				rc.put(StringDecryptor.decrypt(""), rootValue);
				rc.put(StringDecryptor.decrypt(""), qv);
				rc.put(StringDecryptor.decrypt(""), ts);
				nr = new Item(rc);
				if (filter == null || filter.isAllowed(nr, request)) {
					edgeTable.addEntry(nr, algorithm);
				}
			}
		} finally {
			if (statement != null) {
				statement.close();
			}
			/* Release connection. */
			if (connectionPool != null && connection != null) {
				connectionPool.release(connection);
			}
		}
	}

	/**
	 * Create data record from the result set.
	 * 
	 * @param node
	 *            Source table node.
	 * @param instance
	 *            Instance of the top group element.
	 * @param topName
	 *            Actual group name.
	 * @param item
	 *            Target.
	 * @param pos
	 *            Node column number to use.
	 * @param rs
	 *            Result set.
	 */
	private void fillColumn(NodeGroup node, ElementGroup instance,
			String topName, DataStore item, int pos, ResultSet rs)
			throws SQLException {
		NamedStringList nodeNames = node.getNode(pos);
		String itemKey = nodeNames.getName();
		Constraint aConstraint = instance.getChild(itemKey);
		String label = aConstraint.getLabel();
		NodeMap nr = buildRecord(nodeNames, rs, label, itemKey, topName);
		item.put(itemKey, nr);
	}

	/**
	 * Return the graph if it has any steps.
	 * 
	 * @param graph
	 *            Source graph.
	 * @return The graph, or null if it is null or has no steps.
	 */
	private TransitionGraph saveRelation(TransitionGraph graph) {
		TransitionGraph result = null;
		if (graph == null) {
			return result;
		}
		boolean correct = false;
		Iterator i = graph.stepIterator();
		if (i.hasNext()) {
			correct = true;
		}
		/* Return graph or null. */
		if (correct) {
			result = graph;
		}
		/* Return result. */
		return result;
	}

	/**
	 * Find the child constraint of the node by name. Returns null if there is
	 * no such constraint.
	 * 
	 * @param name
	 *            Constraint name.
	 * @param node
	 *            Source node.
	 * @return Constraint object.
	 */
	private Constraint findLink(String name, Vertex node) {
		return ((ElementGroup) node).getChild(name);
	}

	@Override
	public void appendNodeKey(AccessChecker nn) throws Exception {
		filter = nn;
	}
}
