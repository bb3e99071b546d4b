package com.evnorex.access.filter;

import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.db.pool.Network;
import com.evnorex.db.pool.Route;
import com.evnorex.db.pool.Tag2;
import com.evnorex.db.pool.Vertex;
import com.evnorex.c.d.d.binding.Catalog;
import com.evnorex.c.d.d.binding.ColumnList;
import com.evnorex.c.d.d.binding.Group;
import com.evnorex.core.model.graph.binding.Task;
import com.evnorex.c.d.d.binding.Section;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;
import com.evnorex.cache.links.Container2;
import com.evnorex.cache.links.GraphException;
import com.evnorex.core.links.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.c.h.tree.LockingTask;
import com.evnorex.app.context.ServiceContext;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletConfig;

import unnamed.StringDecryptor;

public final class ResultMapper {


	private Token2 configReader = null;
	private ServiceContext connectionPool = null;
	private ConnectionSource connectionProvider = null;
	private NodeSet requestKey = null;
	private Network resultSetSource = null;
	// ----------------------------------------------------------------------
	private com.evnorex.core.model.graph.binding.Animator relationBuilder = new com.evnorex.core.model.graph.binding.Animator (false);
	// ----------------------------------------------------------------------
	public TagMap buildRowMap(
			ColumnList list, ResultSet resultSet,
			String relationName, String keySuffix, String linkSuffix)
			throws SQLException {
		TagMap row = new TagMap();
		boolean appendSeparator = false;
		int i = 0, columns = list.size();
		String column = null;
		for (i = 0; i < columns; i++) {
			column = list.valueAt(i);
			// This is the full column alias in the result set.
			String columnAlias =
				new StringBuilder()
				.append(column)
				.append(keySuffix)
				.append(linkSuffix)
				.toString();
			// Fetch the single-row value for the column.
			String value = resultSet.getString (columnAlias);
			// If there is a value in the column, then
			// concatenate it to the TagMap.
			if (value != null) {
				// Mark that we will need a column separator,
				// starting with the second occurrence of
				// a non-null column value.
				if (appendSeparator) {
					row.put (
							StringDecryptor.decryptXorString(""),
							new TaggedValue(
									12,
									relationName));
				}
				// Concatenate the column's value into the TagMap.
				row.put(column, new TaggedValue(12, value));
				appendSeparator = true;
			} // If there is a value for the column.
		} // For each column in the list.
		return row;
	} // buildRowMap()
	// ----------------------------------------------------------------------
	private TagMap buildMappedRow(
		Vector vector, ResultSet resultSet, String relationName,
		String keySuffix, String linkSuffix) throws SQLException {
		TagMap row = new TagMap();
		boolean appendSeparator = false;
		int i = 0, columns = vector.size();
		Tag2 column;
		for (i = 0; i < columns; i++) {
			column = (Tag2) vector.elementAt (i);
			// This is the full column alias in the result set.
			String columnAlias =
				new StringBuilder()
				.append (column.getName())
				.append (keySuffix).append (linkSuffix)
				.toString();
			// Fetch the single-row value for the column.
			String value = resultSet.getString (columnAlias);
			// If there is a value in the column, then
			// concatenate it to the TagMap.
			if (value != null) {
				// Mark that we will need a column separator,
				// starting with the second occurrence of
				// a non-null column value.
				if (appendSeparator) {
					row.put (
						StringDecryptor.decryptXorString(""),
						new TaggedValue (
							12, relationName));
				}
				// Concatenate the column's value into the TagMap.
				row.put (
					column.getName(),
					new TaggedValue (column.getKind(), value));
				appendSeparator = true;
			} // If there is a value for the column.
		} // For each column in the list.
		return row;
	} // buildMappedRow()
	// ----------------------------------------------------------------------
	// Put the row values of the n-th column list into the container,
	// under the column list's name.
	private void fillColumn (
			Task list,
			Catalog catalog, String keySuffix, Container2 relation,
			int n, ResultSet row) throws SQLException {
		ColumnList alias = list.getItem(n);
		String name = alias.getName();
		String title = catalog.findItem(name).getTitle();
		TagMap map = buildRowMap(
									alias, row, title, name, keySuffix);
		relation.putChild(name, map);
	}
	// ----------------------------------------------------------------------
	private Route requireRows (Route relation) {
		boolean require = relation.iterator().hasNext();
		if (require) { return relation; }
		else { return null; }
	}
	// ----------------------------------------------------------------------
	private Section lookupRelation (
			String relationName, Vertex catalog) {
		return ((Catalog) catalog).findItem (relationName);
	}
	// ----------------------------------------------------------------------
	/**
	 * Execute a generated query by processing row results from the
	 * result set.
	 *
	 * @param sql			SQL query to process.
	 * @param mode			The dependency mode; 0 adds no links.
	 * @param node			The node whose catalog names the columns
	 * 						of each row.
	 * @param groups		Receives the links and thoughts built from
	 * 						the rows; a new one is used when null.
	 * @param relation		The route whose entries are filled in, or
	 * 						null to fill every relation in the node's
	 * 						catalog.
	 * @throws SQLException		If the database or connection fails.
	 * @throws GraphException	If the domain cannot be built or the row
	 * 						for the request key cannot be locked.
	 */
	// ----------------------------------------------------------------------
	public void executeQuery (
			String sql, byte mode,
			Vertex node,
			ThoughtLinkGroups groups,
			Route relation)
			throws SQLException, IOException, GraphException,
			com.evnorex.c.h.tree.MissingContextException, com.evnorex.c.h.tree.NullValueException {
		Connection rset = null;
		Statement statement = null;
		ResultSet row = null;
		ResultSetMetaData metaData = null;
		String lastValue = null;
		String id = node.getName();
		StringValue tag = new StringValue (id);
		String key = null;
		Catalog catalog =
				(Catalog) node;
		rset = (Connection) connectionProvider.acquire();
		statement = rset.createStatement();
		if (groups == null) {
			groups = new ThoughtLinkGroups();
		}
		try {
			row = statement.executeQuery (sql);
			int i = 0;
			ItemListSource domain = null;
			try { domain = new SessionItemList (
				configReader, connectionProvider
			);
			} catch (Exception e) {
				throw new GraphException (e.getMessage());
			}
			while (row.next()) {
				NodeSet entries = new NodeSet();
				Thought ndt = new Thought (entries);
				LockingTask watcher = new LockingTask(domain, ndt, connectionProvider);
				if (relation == null) {
					// Fill the row values of every relation
					// named in the node's catalog.
					for (Enumeration relationNames = catalog.itemKeys();
							relationNames.hasMoreElements();) {
						String relationName =
								(String) relationNames.nextElement();
						Section relationCatalog =
								lookupRelation(relationName, catalog);
						if (relationCatalog == null) {
							continue;
						}
						Vector columns = getColumns (relationCatalog);
						if (columns == null) {
							continue;
						}
						TagMap map = buildMappedRow(
							columns, row, relationCatalog.getTitle(),
							relationCatalog.getKey(), catalog.getName()
						);
						ndt.put(relationCatalog.getKey(), map);
					}
				}
				// Fill only the entries of the given route.
				else {
					String filterTag =
						StringDecryptor.decryptXorString("");
					fillRelation (filterTag, relation, ndt, row);
				}
				NodeSet values = new NodeSet();
				// Collect the numbered columns as long as the
				// query names them.
				i = 1;
				while (true) {
					key = new StringBuilder (
						StringDecryptor.decryptXorString(""))
						.append (Integer.toString(i)).toString();
					if (sql.indexOf (key) == -1) {
						break;
					}
					lastValue = row.getString (key);
					values.put (key, new StringValue (lastValue));
					++i;
				} // While there are column names to insert.
				watcher.acquire (lastValue);

				if (mode != 0 && watcher.isAcquired()) {
					Relation aMap = new Relation (
					requestKey, entries, mode);
					if (relation != null) {
						fillRelation (
							StringDecryptor.decryptXorString(""),
							relation, aMap, row);
					}
					groups.addLink (aMap, mode);
				}
				if (watcher.isAcquired()) {
					entries.put (StringDecryptor.decryptXorString(""),
							currentKey());
					entries.put (StringDecryptor.decryptXorString(""),
							tag);
					entries.put (StringDecryptor.decryptXorString(""),
							values);
					watcher.release();
					groups.addThought (ndt, mode);
				} else if (requestKey.equals(ndt.getKey())) {
					throw (new GraphException (10,
							StringDecryptor.decryptXorString("")));
				}
			} // While there are more records to process in the result set.
		} finally {
			if (row != null) {
				row.close();
			}
			if (statement != null) {
				statement.close();
			}
			if (connectionProvider != null && rset != null) {
				connectionProvider.release(rset);
			}
		}
	}
	// ----------------------------------------------------------------------
	public ResultMapper (
		javax.servlet.ServletConfig config,
		Token2 configReader) {
		this.connectionPool = ServiceContext.getInstance (config);
		this.configReader = configReader;
	}
	// ----------------------------------------------------------------------
	public ResultMapper (
		ServiceContext connectionPool,
		Token2 configReader) {
		this.connectionPool = connectionPool;
		this.configReader = configReader;
	}
	// ----------------------------------------------------------------------
	// Look up the current key in the request key set.
	private Node2 currentKey() {
		return requestKey.get(StringDecryptor.decryptXorString(""));
	}
	// ----------------------------------------------------------------------
	// Return the vector list of columns in this relation.
	private Vector getColumns (Section relationCatalog) {
		return relationCatalog.getElements();
	}
	// ----------------------------------------------------------------------
	// Join the non-null values of the given columns, each column
	// name taken with the suffix, using the given separator.
	private String joinColumnValues (
		Vector relationCatalog, ResultSet row,
		String separator, String suffix) throws SQLException {
		StringBuilder buffer = new StringBuilder();
		boolean emptyBuffer = true;
		String columnName = null;
		String columnValue = null;
		int i = 0, columns = relationCatalog.size();
		while (i < columns) {
			columnName = (
				new StringBuilder (String.valueOf (
					((Tag2) relationCatalog.elementAt (i))
					.getName())).append (suffix)).toString();
			columnValue = row.getString (columnName);
			if (columnValue != null) {
				if (!emptyBuffer)  {
					buffer.append (separator);
				}
				buffer.append (columnValue);
				emptyBuffer = false;
			}
			++i;
		}
		return buffer.toString();
	}
	// ----------------------------------------------------------------------
	// Join the values of the given columns using the given separator.
	private String joinColumns (
		Vector columns, ResultSet row,
		String separator) throws SQLException {
		StringBuilder buffer = new StringBuilder();
		boolean emptyBuffer = true;
		int i = 0;
		while (i < columns.size()) {
			if (!emptyBuffer)  {
				buffer.append (separator);
			}
			buffer.append (row.getString (
				((Tag2) columns.elementAt (i)).getName()));
			emptyBuffer = false;
			++i;
		}
		return buffer.toString();
	}
	// ----------------------------------------------------------------------
	// Fill the container with the values of the named entry
	// of the given route.
	private void fillRelation (
		String relationName, Route catalog,
		Container2 container, ResultSet row)
		throws SQLException {
		Group column4relations = catalog.findEntry(relationName);
		String keySuffix = null;
		Task relationList;
		Catalog relationCatalog;
		int i = 0, m = column4relations.getSize();
		int j = 0, n;
		while (i < m) {
			// Fill each column list of this entry, using the
			// name of its catalog as the key suffix.
			relationList = column4relations.getEntry(i);
			relationCatalog = (Catalog) relationList.getRoot();
			keySuffix = relationCatalog.getName();
			for (j = 0, n = relationList.size(); j < n; ++j) {
					fillColumn (
						relationList, relationCatalog,
						keySuffix, container, j, row);
			}
			++i;
		}
	}
	// ----------------------------------------------------------------------
	/**
	 * Set the request key and look up the network and the
	 * connection source for its current key.
	 *
	 * @param nodeKey 	The request key set.
	 */
	// ----------------------------------------------------------------------
	public void initialize (
			NodeSet nodeKey) {
		requestKey = nodeKey;
		resultSetSource =
				connectionPool.findFactory(currentKey().toString());
		connectionProvider =
				connectionPool.findNodeData(currentKey().toString());
	}
	//-----------------------------------------------------------------
	/**
	 * Query the rows for the routes of the current node that the
	 * given mode selects, or for the node alone when it selects none.
	 *
	 * @param mode 1, 2 or 3 to select the outgoing, incoming or all
	 * routes of the node.
	 * @param links Receives the links and thoughts built from the rows.
	 * @throws Exception if any exceptions occur.
	 */
	// ----------------------------------------------------------------------
	public void processRecords(
			byte mode,
			ThoughtLinkGroups links) throws Exception {
		Route relation = null;
		boolean immediate = true;
		Vertex parent = null;
		Vertex child = null;
		// Processing current relation.
		String processing = null;
		Vector relations = null;
		// Fetch the current request key.
		StringValue requestTag =
				(StringValue) requestKey.get(
						StringDecryptor.decryptXorString(""));
		// Fetch the current node for the given key.
		Vertex node = resultSetSource.getNode(requestTag.toString());
		switch (mode) {
			case 1:
				relations = node.getOutgoing();
				break;
			case 2:
				relations = node.getIncoming();
				break;
			case 3:
				relations = node.getRoutes();
				break;
			default:
				relations = null;
				break;
		}
		if (relations != null) {
			// Iterate over each relation.
			for (int i = 0; i < relations.size(); ++i) {
				relation =
						(Route)
						relations.elementAt(i);
				immediate = ! node.equals (relation.getNodeAt(0))
						|| (node.equals (relation.getPairedNode (
								relation.getLastIndex()))
								&& mode == relation.getMode());
				if (immediate) {
					parent =
							relation.getPairedNode (
									relation.getLastIndex());
					child = relation.getNodeAt(0);
				} else {
					child =
							relation.getPairedNode (
									relation.getLastIndex());
					parent = relation.getNodeAt(0);
				}
				if (relation.isComplete()) {
					if (mode == 2
							|| mode == 3) {
						processing =
								relationBuilder.describeTable(
										requestKey, relation, parent,
										child, mode, immediate, true
								);
						// Execute the Query
						executeQuery (
								processing, mode,
								child, links,
								requireRows (relation));
					}
					if (mode == 1
							|| mode == 3) {
						processing =
								relationBuilder.describeTable(
										requestKey, relation, parent,
										child, mode, immediate, false);
						// Execute the Query
						executeQuery (
								processing,
								mode, child, links,
								requireRows (relation));
					}
				}
				else {
					processing =
							relationBuilder.describeTable(
									requestKey, relation, parent,
									child, mode, immediate, true
							);
					// Execute the Query
					executeQuery (
							processing, mode, child, links,
							requireRows (relation));
				}
			} // For each related node.
		} // If there are any related links at all
		else {
			processing =
					relationBuilder.describeNode(
							requestKey, node
					);
			// Execute the Query
			executeQuery (
					processing, mode, node, links, null);
		} // If there are not links on this node to process.
	}
	// ----------------------------------------- ----------------------------
}
