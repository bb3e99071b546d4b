/*
 * Loads and stores records through pooled JDBC connections and checks every change against the
 * rights held in the current session before handing it to the replicator superclass. The write
 * methods first refuse sessions at certain levels, then resolve each record involved to exactly
 * one stored item with querySingle, let a RuleEvaluator judge it, and only then call the
 * superclass. The read methods run a query and build one Item per row from the group's field
 * definitions; they collect the numbered key columns the query names and pass the last one to a
 * CacheLoader, and they keep only the rows it reports as loaded. The session field is set by
 * deliver, either from the HTTP session or as a default StatusCode, and the write checks read it,
 * so deliver has to run before them. Every method that takes a connection gives it back to the
 * pool in a finally block.
 */
package com.evnorex.connection;

import com.evnorex.access.AccessChecker;
import com.evnorex.access.ProcessingException;
import com.evnorex.access.ResultRows;
import com.evnorex.access.RowSource;
import com.evnorex.access.StatusCode;
import com.evnorex.access.StatusCodes;
import com.evnorex.cache.jdbc.AbstractReplicator;
import com.evnorex.cache.jdbc.Constraint;
import com.evnorex.cache.jdbc.ElementGroup;
import com.evnorex.cache.jdbc.NamedStringList;
import com.evnorex.cache.jdbc.NodeGroup;
import com.evnorex.cache.jdbc.RelationTextWriter;
import com.evnorex.cache.jdbc.TableGroup;
import com.evnorex.data.model.TitledList;
import com.evnorex.event.Message;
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
import com.evnorex.model.TypedValue;
import com.evnorex.model.TypedValueImpl;
import com.evnorex.access.rules.RuleChecker;
import com.evnorex.access.rules.RuleEvaluator;
import com.evnorex.model2.ModelStore;
import com.evnorex.c.h.sql.CacheLoader;
import com.evnorex.c.h.sql.JdbcLinkStore;
import com.evnorex.c.h.sql.RecordRepository;
import com.evnorex.c.h.sql.RecordStore;
import com.evnorex.exception.StreamException;
import com.evnorex.paging.Section;
import com.evnorex.paging.SimpleSection;
import com.evnorex.servlet.MessageSink;

import unnamed.StringDecryptor;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Record store backed by pooled JDBC connections; changes are checked
 * against the rights of the current session.
 */
public final class JdbcRecordStore extends AbstractReplicator implements MessageSink {

	/**
	 * Pool shared by every query in this class; the finally blocks test it for null before giving
	 * a connection back.
	 */
	private PooledResource	connections	= null;

	/**
	 * Compared case-insensitively with the database name given to the four-argument constructor to
	 * decide cacheEnabled.
	 */
	private static String targetName = StringDecryptor.decrypt("");

	public static final String queryPrefix = StringDecryptor.decrypt("");

	public static final String queryFormat = StringDecryptor.decrypt("");

	public static final String querySuffix = StringDecryptor.decrypt("");

	/**
	 * Status of the current caller; its level drives checkNotReadOnly and checkPermission, and its
	 * code is matched against stored codes and used to fetch entries in transferItem.
	 */
	private StatusCodes session;

	/**
	 * Stays true unless the four-argument constructor finds a different database name; it is
	 * passed on to the RelationTextWriter.
	 */
	private boolean cacheEnabled = true;

	private static org.apache.log4j.Logger log =
			org.apache.log4j.Logger.getLogger(JdbcRecordStore.class);

	/*
	 *  Return the total number of rows affected
	 *
	 * */
	@Override
	public int countRows(String command) throws SQLException {
		Connection con = null;
		Statement stmnt = null;
		int ret = -1;

		try {
			con = (Connection) connections.acquire();
			stmnt = con.createStatement();
			// executeUpdate returns the driver's count of affected rows; the statement is closed
			// before the connection goes back to the pool.
			ret = stmnt.executeUpdate(command);
		} finally {
			if (stmnt != null)
				stmnt.close();
			if (connections != null && con != null)
				connections.release(con);
		}
		return ret;
	}


	/**
	 * Walks the type-0 edges from the key into a fresh table and requires exactly one item of type
	 * 0; none or more than one throws an Exception whose message contains the key, so each write
	 * check works on a single stored record.
	 */
	private Item querySingle(MapValue n) throws Exception {
		EdgeTable nobj = new EdgeTable();
		walkEdges(n, (byte) 0, nobj);
		Enumeration items = nobj.entries(0);
		if (items.hasMoreElements()) {
			Item obj = (Item) items.nextElement();
			if (items.hasMoreElements())
				throw new Exception(StringDecryptor.decrypt("") + n + StringDecryptor.decrypt(""));
			return obj;
		}
		throw new Exception(StringDecryptor.decrypt("") + n);
	}

	/**
	 * Load records.
	 */
	@Override
	public synchronized void executeRecord(String querystr, byte t, Vertex n,
			MapValue anchorKey, EdgeTable graph, TransitionGraph graph2)
					throws SQLException, IOException, CacheException {
		Connection con = null;
		Statement stmnt = null;
		ResultSet result = null;
		ResultSetMetaData rmd = null;
		String tmp = null, mapKey = null;
		Node2 nodeType = rootValue;
		StringValue pkey_ts =
				new StringValue(n.getName());

		// The vertex must be an ElementGroup, because its child names and field definitions drive
		// the column mapping below.
		ElementGroup ngroup = (ElementGroup) n;

		con = (Connection) connections.acquire();
		stmnt = con.createStatement();
		// A null table is replaced by a local one, so in that case the loaded rows stay inside
		// this call.
		if (graph == null) {
			graph = new EdgeTable();
		}

		try {
			result = stmnt.executeQuery(querystr);
			if (log.isDebugEnabled())
				log.debug(StringDecryptor.decrypt("") + anchorKey);
			RowSource rs = null;
			try {
				// One RowSource is built per query and shared by the loaders of all rows; a
				// failure here becomes a CacheException that keeps only the message.
				rs = new ResultRows(session, connections);
			} catch (Exception e) {
				throw new CacheException(e.getMessage());
			}
			while (result.next()) {
				MapValue nmap = new MapValue();
				Item nobjt = new Item(nmap);
				CacheLoader fetcher = new CacheLoader(rs, nobjt, connections);
				Constraint fdef = null;
				// Without a transition graph the fields come from the group's child definitions;
				// with one, walkLoad fills them from the step found under a fixed name.
				if (graph2 == null) {
					// Add the root fields mapping first
					// Find the mappings for the field names, find the values for each
					// mapped field
					for (Enumeration edef = ngroup.getChildNames(); edef.hasMoreElements();) {
						String fname = (String) edef.nextElement();
						// Child names without a definition or without entries add nothing to the
						// item.
						if ((fdef = findFieldDef(fname, n)) == null)
							continue;

						Vector entries = getFieldValues(fdef);

						if (entries == null)
							continue;

						NodeMap fvalues = buildValues(entries, result,
								fdef.getLabel(), fdef.getName(), ngroup.getName());
						nobjt.put(fdef.getName(), fvalues);
					}
				} else {
					walkLoad(StringDecryptor.decrypt(""),
							graph2, nobjt, result);
				}

				// Collect the numbered key columns for as long as the query names them
				MapValue ravals = new MapValue();
				// Key columns are read as a fixed prefix plus 1, 2, 3 and so on, stopping at the
				// first number whose name does not appear in the query text; if the query names
				// prefix1 and prefix2 but not prefix3, two columns are read and tmp ends with the
				// prefix2 value.
				for (int jj = 1;; jj++) {
					mapKey = StringDecryptor.decrypt("") + Integer.toString(jj);
					if (querystr.indexOf(mapKey) == -1)
						break;
					tmp = result.getString(mapKey);
					ravals.put(mapKey, new StringValue(tmp));
				}

				// Only the last key value read goes to the loader; if the query names no key
				// column, tmp stays null on every row.
				fetcher.load(tmp);

				// A link from the anchor to the new row, of kind t, is recorded only for a nonzero
				// t and a row the loader accepted.
				if (t != 0 && fetcher.isLoaded()) {
					Link2 cobj = new Link2(anchorKey, nmap, t);
					if (graph2 != null) {
						walkLoad(StringDecryptor.decrypt(""),
								graph2, cobj, result);
					}
					graph.addLink(cobj, t);
				}

				// Accepted rows get three fixed entries (the root value, the group name and the
				// key map) before they are saved and added to the table under t.
				if (fetcher.isLoaded()) {
					nmap.put(StringDecryptor.decrypt(""), nodeType);
					nmap.put(StringDecryptor.decrypt(""), pkey_ts);
					nmap.put(StringDecryptor.decrypt(""), ravals);
					fetcher.save();
					graph.addEntry(nobjt, t);
				} else if (anchorKey != null && anchorKey.equals(nobjt.getData())) {
					throw new CacheException(10, StringDecryptor.decrypt(""));
				}
			}
		} finally {
			if (result != null)
				result.close();
			if (stmnt != null)
				stmnt.close();
			if (connections != null && con != null)
				connections.release(con);
		}
	}


	private boolean createDefaultQuery(DataStore session) throws StreamException {
		// Compare the stored code with the code of the current session
		TypedValue pentry = session.get(StringDecryptor.decrypt(""))
				.get(StringDecryptor.decrypt(""));
		// The stored entry must be present; its value is parsed as an int, so a non-numeric value
		// throws NumberFormatException.
		CacheLoader.checkNotNull(pentry);
		String strVal = (String) pentry.getValue();
		// True only when the stored code equals the code of the current session.
		if (this.session.getCode() == Integer.parseInt(strVal)) {
			return true;
		}
		return false;
	}


	private boolean isTargetName(String dbName) {
		boolean correctDB = false;
		// A null name never matches, so it leaves cacheEnabled false.
		if (dbName != null) {
			if (targetName.equalsIgnoreCase(dbName)) {
				correctDB = true;
			}
		}
		return correctDB;
	}


	@Override
	public synchronized void saveRelation(Link2 cobj) throws Exception {

		// Order matters: the level check, then both endpoints must resolve to exactly one record,
		// then the pair rule for the source's kind, and only then the superclass write.
		checkNotReadOnly();

		Item nFrom = querySingle((MapValue) cobj.getSource());
		Item nTo = querySingle((MapValue) cobj.getTarget());

        RuleEvaluator pr = new RuleEvaluator(session);
        if (!pr.checkPairMode2(nFrom, nTo, cobj.kindFor(cobj.getSource())))
        	throw new ProcessingException(StringDecryptor.decrypt(""));
        super.saveRelation(cobj);

	}

	/**
	 * Looks through the registered groups that have both required fields.
	 *
	 * @return the group name joined with the first matching key, or null
	 * @throws Exception
	 */
	@Override
	public String findLabel() throws Exception {
		Constraint fieldText;
		ElementGroup g = null;
		String result = null;
		// Walks the groups in the inherited graph and returns at the first group whose query
		// yields a value.
		Enumeration master = graph.getEntries();
		for (Enumeration nodes = master; nodes.hasMoreElements();) {
			g = (ElementGroup) nodes.nextElement();
			// Groups lacking either of the two fixed children are skipped without a query.
			if ((fieldText = g.getChild(StringDecryptor.decrypt(""))) == null)
				continue;
			if (g.getChild(StringDecryptor.decrypt("")) == null)
				continue;
			StringBuilder str = new StringBuilder();
			// The query is the entity description followed by the group name between two fixed
			// pieces of text.
			str.append(sqlBuilder.describeEntity(g));

			str.append(StringDecryptor.decrypt(""));
			str.append(g.getName());
			str.append(StringDecryptor.decrypt(""));
			String sqlQuery = str.toString();
			result = findMatchingValue(sqlQuery, g);
			if (log.isDebugEnabled())
				log.debug(StringDecryptor.decrypt("") + g.getName() + StringDecryptor.decrypt("") + result);
			// The answer is the group name joined to the matched value by a fixed separator.
			if (result != null)
				return g.getName() + StringDecryptor.decrypt("") + result;
		}
		return null;
	}


	@Override
	public void reset() {
	}


	/**
	 * Save Node.
	 *
	 * @param n the node
	 *
	 * @throws Exception the exception
	 */
	@Override
	public synchronized void saveItem(Item n) throws Exception {

		// First, check the security rights
		checkNotReadOnly();

		// Check to update or for Adding new node
		if (n.get(StringDecryptor.decrypt("")) == null) {
			// An item without the fixed entry counts as new: it gets a map of three type-4 values
			// (11, the session's code and 13) under a fixed key, and no rule check runs.
			TypedValue ntypegeneral = new TypedValueImpl(
					4, Integer.toString(11));
			TypedValue authuserid = new TypedValueImpl(4,
					Integer.toString(this.session.getCode()));
			TypedValue institutionCode = new TypedValueImpl(4,
					Integer.toString(13));
			NodeMap protation_map = new DataRecord();

			protation_map.put(StringDecryptor.decrypt(""), ntypegeneral);
			protation_map.put(StringDecryptor.decrypt(""), authuserid);
			protation_map.put(StringDecryptor.decrypt(""), institutionCode);
			n.put(StringDecryptor.decrypt(""), protation_map);
		} else {

			// An existing item is looked up by the key entry of its data; if the key entry is
			// absent the list stays empty.
			EdgeTable including_list = new EdgeTable();
			MapValue nobjd = (MapValue) n.getData();
			StringValue tse = (StringValue) nobjd.get(StringDecryptor.decrypt(""));
			ElementGroup g = (ElementGroup) graph.getEntry(tse.toString());

			// Look the record up in the database when the key entry is present
			if (nobjd.get(StringDecryptor.decrypt("")) != null) {
				try {
					// Lookup failures are only printed, so the save goes on with whatever the list
					// holds.
					walkEdges(nobjd, (byte) 0, including_list);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The rule check runs only when the lookup did not yield a complete list.
			if (!including_list.isComplete()) {

				RuleChecker pchecker = new RuleEvaluator(
						this.session);
				pchecker.checkNode(n);
				// The item is rejected with a ProcessingException unless checkNode returns true.
				if (!pchecker.checkNode(n))
					throw new ProcessingException(StringDecryptor.decrypt(""));
			}

		}

		// New items and items that pass the check both reach the superclass save.
		super.saveItem(n);
	}

	/**
	 * Instantiates a new JdbcRecordStore for the named database.
	 *
	 * @param info
	 * @param repBase
	 * @param pool
	 * @param dbName
	 * @throws SQLException
	 */
	public JdbcRecordStore(Node2 info, QueryRegistry repBase,
			PooledResource pool, String dbName) throws SQLException {
		this(info, repBase, pool);
		// The three-argument constructor leaves cacheEnabled at true and does not assign
		// sqlBuilder itself.
		cacheEnabled = isTargetName(dbName);
		sqlBuilder = new RelationTextWriter(cacheEnabled);
	}

	/**
	 * Instantiates a new JdbcRecordStore.
	 *
	 * @throws SQLException the SQL exception
	 */
	public JdbcRecordStore(Node2 info, QueryRegistry repBase,
			PooledResource pool) throws SQLException {
		super(info, repBase);
		this.connections = pool;
	}


	/**
	 * Collects one column of every row the query returns.
	 *
	 * @param querystr the query
	 * @param fld_key the column to read
	 *
	 * @return the vector of column values
	 *
	 * @throws java.sql.SQLException the SQL exception
	 */
	@Override
	public Vector queryEdges(String querystr, String fld_key)
			throws SQLException {
		Connection con = null;
		Statement stmnt = null;
		ResultSet result = null;
		ResultSetMetaData rmd = null;

		con = (Connection) connections.acquire();
		stmnt = con.createStatement();

		Vector edges = new Vector();
		String key_field = null;

		try {

			result = stmnt.executeQuery(querystr);
			// Every row adds the value of the named column in row order, so duplicates and nulls
			// are kept.
			while (result.next()) {
				key_field = result.getString(fld_key);
				edges.addElement(key_field);
			}
		} finally {
			if (stmnt != null)
				stmnt.close();
			if (connections != null && con != null)
				connections.release(con);
		}
		return edges;

	}

	private String joinColumns(Vector params, ResultSet result, String sep)
			throws SQLException {
		int j;
		boolean first = true;
		StringBuilder sbr = new StringBuilder();
		// Each QuotedValue names a column; for columns a and b with separator ',' the result is
		// the a value, a comma and the b value, and a null column is appended as the text "null".
		for (j = 0; j < params.size(); j++) {
			if (!first)
				sbr.append(sep);
			sbr.append(result.getString(((QuotedValue) params
					.elementAt(j)).getValue()));
			first = false;
		}
		return sbr.toString();
	}


	private void addRelatedValue(NodeGroup alias, ElementGroup ngroup, String label, DataStore pdata, int fieldNum, ResultSet result)
			throws SQLException {
		// The list at fieldNum supplies the field names; its name must be a child of the group,
		// because that child's label becomes the value put between fields.
		NamedStringList pdef = alias.getNode(fieldNum);
		String rlabel = pdef.getName();
		String pgroupname = ngroup.getChild(rlabel).getLabel();
		// Columns are looked up as field name plus list name plus root group name, and the built
		// values are stored under the list name.
		NodeMap prmap = buildRecordValues(pdef, result, pgroupname, rlabel, label);
		pdata.put(rlabel, prmap);
	}


	private Constraint findFieldDef(String fname, Vertex n) {
		// Returns null when the group has no child of that name, which callers treat as "skip this
		// field".
		return ((ElementGroup) n).getChild(fname);
	}

	private void checkNotReadOnly() throws ProcessingException {
		// Sessions at levels 25, 21 or 22 are refused before any lookup or rule check.
		if (session.getLevel() == 25 ||
				session.getLevel() == 21 ||
				session.getLevel() == 22)
			throw new ProcessingException(StringDecryptor.decrypt(""));
	}


	private void checkPermission(DataStore session, String orgcode)
			throws StreamException, ProcessingException {
		// Level 20 passes without comparing codes; any other level needs a matching stored code.
		if (this.session.getLevel() == 20) return;
		if (!createDefaultQuery(session))
			throw new ProcessingException(orgcode + StringDecryptor.decrypt("") +
					StringDecryptor.decrypt(""));

	}

	@Override
	public void releaseAll() {
	}


	/**
	 * Not supported by this store.
	 *
	 * @throws java.io.IOException always
	 */
	@Override
	public synchronized void runNodeStatement(String querystr, byte t, Vertex n,
			MapValue nkey, EdgeTable nobj) throws SQLException,
			IOException {
		throw new IOException(StringDecryptor.decrypt(""));
	}

	/**
	 * Query node.
	 *
	 * @param querystr the query
	 * @param type the type
	 * @param g the group
	 *
	 * @return the list of loaded nodes with their children
	 *
	 * @throws java.sql.SQLException the SQL exception
	 * @throws java.io.IOException Signals that an I/O exception has occurred.
	 */
	@Override
	public TitledList queryNode(String querystr, byte type, Vertex g)
			throws SQLException, IOException {
		Connection con = null;
		Statement stmnt = null;
		ResultSet result = null;
		ResultSetMetaData rmd = null;
		String tmp = null, mapKey = null;
		Node2 nodeType = rootValue;
		StringValue pkey_ts = new StringValue(g.getName());

		ElementGroup ngroup = (ElementGroup) g;
		TitledList tree = null;

		con = (Connection) connections.acquire();
		stmnt = con.createStatement();
		List nodes = new ArrayList();
		Vector nmaps = new Vector();
		RowSource rs = null;
		// The RowSource is built before the query runs; a failure becomes an IOException that
		// keeps only the message.
		try {
			rs = new ResultRows(session, connections);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}

		try {
			result = stmnt.executeQuery(querystr);
			while (result.next()) {
				MapValue nmap = new MapValue();
				Item nobjt = new Item(nmap);
				CacheLoader fetcher = new CacheLoader(rs, nobjt, connections);
				Constraint fdef = null;
				// Add the root fields mapping first
				// Find the mappings for the field names, find the values for each
				// mapped field
				for (Enumeration edef = ngroup.getChildNames(); edef.hasMoreElements();) {
					String fname = (String) edef.nextElement();
					if ((fdef = findFieldDef(fname, g)) == null)
						continue;

					Vector entries = getFieldValues(fdef);

					if (entries == null)
						continue;

					NodeMap fvalues = buildValues(entries, result,
							fdef.getLabel(), fdef.getName(), ngroup.getName());

					nobjt.put(fdef.getName(), fvalues);
				}
				// Collect the numbered key columns for as long as the query names them
				MapValue ravals = new MapValue();
				for (int jj = 1;; jj++) {
					mapKey = StringDecryptor.decrypt("") + Integer.toString(jj);
					if (querystr.indexOf(mapKey) == -1)
						break;
					tmp = result.getString(mapKey);
					ravals.put(mapKey, new StringValue(tmp));
				}

				// As in executeRecord, only the last key value read goes to the loader.
				fetcher.load(tmp);

				if (fetcher.isLoaded()) {
					// Here the row is saved before the three fixed entries are added to its data.
					fetcher.save();
					nmap.put(StringDecryptor.decrypt(""), nodeType);
					nmap.put(StringDecryptor.decrypt(""), pkey_ts);
					nmap.put(StringDecryptor.decrypt(""), ravals);
					// nmaps gets one message for the row and then one for each item it includes,
					// in that order.
					Message amessage = createDefaultQuery((Node2) nmap);
					nmaps.add(amessage);
					EdgeTable including_list = new EdgeTable();
					try {
						// Type-2 edges give the items the row includes; any failure is logged and
						// rethrown as an IOException, which ends the whole query.
						walkEdges(nmap, (byte) 2,
								including_list);
					} catch (Exception e) {
						log.error(StringDecryptor.decrypt(""));
						e.printStackTrace();
						throw new IOException(e.getMessage());
					}
					Vector including_nodes = new Vector();
					Item an_object;
					for (Enumeration e = including_list.entries(2); e
							.hasMoreElements();) {
						an_object = (Item) e.nextElement();
						including_nodes.add(an_object);
						amessage = createDefaultQuery(an_object.getData());
						nmaps.add(amessage);
					}
					// Each accepted row becomes one section holding the item and its included
					// items.
					Section description = new SimpleSection(nobjt,
							including_nodes);
					nodes.add(description);

				}
			}

			// The list is named after the group and carries the sections and the messages side by
			// side.
			tree = new TitledList(ngroup.getName(), nodes, nmaps);

		} finally {
			if (stmnt != null)
				stmnt.close();
			if (connections != null && con != null)
				connections.release(con);
		}
		return tree;
	}

	private void walkLoad(String querystr, TransitionGraph nstubs,
			DataStore pdata, ResultSet rs) throws SQLException {

		String rlabel;

		// The step is looked up by name; each of its node groups contributes one value map per
		// node index, labelled by the name of its root group.
		TableGroup gmap = nstubs.findStep(querystr);

		for (int ii = 0; ii < gmap.size(); ii++) {
			NodeGroup alias = gmap.get(ii);
			ElementGroup ngroup = (ElementGroup) alias.getRoot();

			rlabel = ngroup.getName();

			for (int jj = 0; jj < alias.nodeCount(); jj++) {
				addRelatedValue(alias, ngroup, rlabel, pdata, jj, rs);
			}
		}
	}

	/**
	 * Sync records.
	 *
	 * @param querystr the query
	 * @param t        the t
	 * @param group    the group
	 * @param thisKey  the key
	 * @param e        the table receiving the rows
	 *
	 * @throws java.sql.SQLException the SQL exception
	 * @throws java.io.IOException Signals that an I/O exception has occurred.
	 */
	@Override
	public synchronized void executeWith(String querystr, byte t,
			String group, MapValue thisKey, EdgeTable e)
					throws SQLException, IOException {
		Connection con = null;
		Statement stmnt = null;
		ResultSet result = null;
		ResultSetMetaData rmd = null;
		MapValue vmap = null;
		MapValue nmap = null;
		Item nno = null;
		String tmp = null, mapKey = null;
		Node2 nodeType = rootValue;
		StringValue pkey_ts = new StringValue(group);

		try {

			con = (Connection) connections.acquire();
			stmnt = con.createStatement();
			// A null table is replaced by a local one, so the caller does not see those rows.
			if (e == null) {
				e = new EdgeTable();
			}
			// The database product name picks the execution path: if it contains a fixed marker,
			// the query is wrapped in fixed text and run as a query; otherwise it runs as an
			// update and the rows come from a fixed follow-up query on the same statement.
			DatabaseMetaData dmd = con.getMetaData();
			String productName = dmd.getDatabaseProductName();
			String productMarker = StringDecryptor.decrypt("");
			if (productName != null && productName.indexOf(productMarker) != -1) {
				querystr = StringDecryptor.decrypt("") +
						querystr + StringDecryptor.decrypt("") +
						StringDecryptor.decrypt("") +
						StringDecryptor.decrypt("");
				result = stmnt.executeQuery(querystr);
			} else {
				stmnt.executeUpdate(querystr);
				result = stmnt.executeQuery(StringDecryptor.decrypt(""));
			}
			// Every column from 1 to the column count is read by a fixed prefix plus its index, so
			// a three-column result is read as prefix1 to prefix3; the result's column names must
			// follow that pattern.
			rmd = result.getMetaData();
			while (result.next()) {
				vmap = new MapValue();
				for (int i = 1; i <= rmd.getColumnCount(); i++) {
					mapKey = StringDecryptor.decrypt("") +
							Integer.toString(i);
					tmp = result.getString(mapKey);
					vmap.put(mapKey, new StringValue(tmp));
				}
				// Every row is kept, with no loader check, and gets the root value, the group name
				// and the column map before it is added under t.
				nmap = new MapValue();
				nmap.put(StringDecryptor.decrypt(""), nodeType);
				nmap.put(StringDecryptor.decrypt(""), pkey_ts);
				nmap.put(StringDecryptor.decrypt(""), vmap);
				nno = new Item(nmap);
				e.addEntry(nno, t);
			}
		} finally {
			if (stmnt != null)
				stmnt.close();
			if (connections != null && con != null)
				connections.release(con);
		}
	}

	/**
	 * Checks the rights, clears the stored data of the record and passes it on.
	 *
	 * @param n       the record
	 *
	 * @throws ProcessingException
	 */
	@Override
	public synchronized void saveRecord(MapValue n)
			throws Exception {
		// The level check, the single-record lookup and checkCurrent all come before any data is
		// deleted.
		checkNotReadOnly();
		Item nto = querySingle(n);
        RuleEvaluator pchecker =
                new RuleEvaluator(session);
		if (!pchecker.checkCurrent(nto))
			throw new ProcessingException(StringDecryptor.decrypt(""));

		Item tmp = new Item(n);

		RecordStore records = new RecordStore(tmp, connections);

		// The stored entries of the record, its repository row and the result of a fixed stored
		// call taking the record's id as its only parameter are all deleted before the superclass
		// call.
		records.deleteAll();

		int embedded_code = RecordStore.idOf(tmp);
		RecordRepository repo = new RecordRepository(connections);
		repo.deleteRecord(embedded_code);

		Connection con = null;
		CallableStatement stmnt = null;

		try {
			con = (Connection) connections.acquire();
			String query = StringDecryptor.decrypt("");
			stmnt = con.prepareCall(query);
			stmnt.setInt(1, embedded_code);
			stmnt.executeUpdate();
		} finally {
			if (stmnt != null)
				stmnt.close();
			if (con != null)
				connections.release(con);
		}
		super.saveRecord(n);
	}

	@Override
	public synchronized Item transferItem(Item n,
			Item nendo, byte tp) throws Exception {
		// copy values
		MapValue nmap = (MapValue) n.getData();
		MapValue mnmap = buildNeighborRecord(nmap, tp);
		nendo.setNode(mnmap);
		saveItem(nendo);
		// Records of kind 13 receive the entries stored for the session's code
		NodeMap pdefs = nendo.get(StringDecryptor.decrypt(""));
		if (pdefs != null) {
			TypedValue pdefm = pdefs.get(StringDecryptor.decrypt(""));
			if (pdefm != null) {
				// The kind value is parsed as an int, so a non-numeric value throws
				// NumberFormatException.
				int ntypegeneral = Integer.parseInt((String) pdefm
						.getValue());
				// Only kind 13 copies entries, and only when the session's code has any.
				if (ntypegeneral == 13) {
					ModelStore rm = new JdbcLinkStore(connections);
					List pentries = rm.findRecords(session.getCode());
					RecordStore proto = new RecordStore(nendo,
							connections);
					if (pentries.size() != 0) {
						proto.insertEntries(pentries);
					}
				}
			}
		}
		return nendo;
	}

	@Override
	public void deliver(Object tmp) {
		if (tmp != null) {
			// A non-null argument must be an HttpServletRequest; a session is created if none
			// exists, and a missing attribute leaves the session null.
			HttpServletRequest request = (HttpServletRequest) tmp;
			HttpSession httpSession =
					request.getSession(true);
			this.session = (StatusCodes) httpSession
					.getAttribute(StringDecryptor.decrypt(""));
		} else {
			// Without a request the same default status that findMatchingValue uses is set.
			session = new StatusCode(1, 20);
		}
	}


	@Override
	public synchronized Link2 linkRecords(MapValue nFrom,
	          MapValue nTo, byte ntype) throws Exception {
		// Same order as saveRelation, but the pair rule gets the requested kind and the superclass
		// returns the new link.
		checkNotReadOnly();
		Item cFrom = querySingle(nFrom);
		Item cTo = querySingle(nTo);
        RuleEvaluator pr =
                new RuleEvaluator(session);
        if (!pr.checkPairMode(cFrom, cTo, ntype))
        	throw new ProcessingException(StringDecryptor.decrypt(""));
		return super.linkRecords(nFrom, nTo, ntype);
	}

	private DataRecord buildValues(Vector entries, ResultSet rs, String label, String pkey_fname, String groupCode) throws SQLException {

		DataRecord pro_map = new DataRecord();
		String keyname, tmp;
		QuotedValue de;

		boolean first = true;
		for (int jj = 0; jj < entries.size(); jj++) {
			de = (QuotedValue) entries.elementAt(jj);
			// The column name joins the entry value, the field name and the group name; entries a
			// and b for field f in group g are read from columns afg and bfg.
			keyname = de.getValue() + pkey_fname + groupCode;
			tmp = rs.getString(keyname);
			// Null columns are skipped and do not count as the first value.
			if (tmp == null)
				continue;
			// Before every stored value after the first, the label is put under one fixed key with
			// type 12.
			if (!first)
				pro_map.put(StringDecryptor.decrypt(""),
						new TypedValueImpl(
								12, label));
			// Each value keeps the mode of its entry as its type.
			pro_map.put(de.getValue(),
					new TypedValueImpl(de.getMode(),
							tmp));
			first = false;
		}
		return pro_map;
	}
	private Vector getFieldValues(Constraint fdef) {
		return fdef.getEntries();
	}

	private String findMatchingValue(String querystr, Vertex n) throws SQLException,
			IOException, Exception {
		Connection con = null;
		Statement stmnt = null;
		ResultSet result = null;
		ResultSetMetaData rmd = null;
		String tmp = null, lastModified = null;
		Node2 nodeType = rootValue;
		StringValue pkey_ts = new StringValue(n.getName());

		ElementGroup ngroup = (ElementGroup) n;

		con = (Connection) connections.acquire();
		stmnt = con.createStatement();
		// A missing session is replaced by the default status before the RowSource is built.
		if (this.session == null)
			this.session = new StatusCode(1,
					20);
		RowSource rs = null;
		rs = new ResultRows(this.session, connections);
		log.debug(StringDecryptor.decrypt("") + rs);

		try {
			result = stmnt.executeQuery(querystr);
			CacheLoader last_loader = null;
			while (result.next()) {
				MapValue nmap = new MapValue();
				Item nobjt = new Item(nmap);
				last_loader = new CacheLoader(rs, nobjt,
						connections);
				Constraint fdef = null;
				// Find the mappings for the field names, find the values for each
				// mapped field
				for (Enumeration edef = ngroup.getChildNames(); edef
						.hasMoreElements();) {
					String fname = (String) edef.nextElement();
					if ((fdef = findFieldDef(fname, n)) == null)
						continue;

					Vector entries = getFieldValues(fdef);

					if (entries == null)
						continue;

					NodeMap fvalues = buildValues(entries, result,
							fdef.getLabel(), fdef.getName(), ngroup.getName());
					nobjt.put(fdef.getName(), fvalues);
				}

				MapValue ravals = new MapValue();
				String pkeyname;
				// Same stop rule as the other readers: the last key column the query names decides
				// the value kept for the row.
				for (int jj = 1;; jj++) {
					pkeyname = StringDecryptor.decrypt("") + Integer.toString(jj);
					if (querystr.indexOf(pkeyname) == -1)
						break;
					lastModified = result.getString(pkeyname);
				}

				tmp = lastModified;
				last_loader.load(tmp);
				// The loop stops at the first row the loader accepts with a non-null value;
				// otherwise the value from the last row read is returned, and null comes back when
				// there were no rows or no key columns.
				if (last_loader.isLoaded()) {
					if (lastModified != null)
						break;
				}
			}
		} finally {
			if (stmnt != null)
				stmnt.close();
			if (connections != null && con != null)
				connections.release(con);
		}
		return lastModified;
	}


	/**
	 * Checks the rights on both records, then passes them on.
	 *
	 * @param n the first record
	 * @param nto     the second record
	 *
	 * @throws ProcessingException
	 */
	@Override
	public synchronized void syncRecords(MapValue n, MapValue nto) throws Exception {
		checkNotReadOnly();
		Item nFrom = querySingle(n);
		Item nTo = querySingle(nto);
        RuleEvaluator pchecker = new RuleEvaluator(session);
		// Both records must resolve to one stored item each and pass the pair rule before the
		// superclass syncs them.
		if (!pchecker.checkPair(nFrom, nTo))
			throw new ProcessingException(StringDecryptor.decrypt(""));
		super.syncRecords(n, nto);
	}

	@Override
	public void appendNodeKey(AccessChecker pdef) throws Exception {
		log.info(StringDecryptor.decrypt(""));
	}


	private String joinValues(Vector params, ResultSet result, String sep, String suffix)
			throws SQLException {
		int j;
		boolean first = true;
		String keyname, tmp;
		StringBuilder sbr = new StringBuilder();
		for (j = 0; j < params.size(); j++) {
			// Columns are the value plus the suffix; nulls are skipped, so the separator only goes
			// between present values: x, null and z with ',' give x,z.
			keyname = ((QuotedValue) params.elementAt(j)).getValue() + suffix;
			tmp = result.getString(keyname);
			if (tmp == null)
				continue;
			if (!first)
				sbr.append(sep);
			sbr.append(tmp);
			first = false;
		}

		return sbr.toString();
	}



	/**
	 * 	Build a map of the mapped fields
	 *
	 * @param entries the field names
	 * @param result the resultset
	 * @param model the value put between two fields
	 * @param record the first part of the column suffix
	 * @param suffix the second part of the column suffix
	 * @return the mapped record values
	 * @throws SQLException
	 */
	public DataRecord buildRecordValues(NamedStringList entries, ResultSet result,
			String model, String record, String suffix) throws SQLException {
		DataRecord pro_map = new DataRecord();
		String keyname, tmp;
		String de;

		// Extract each field value from the row, creating KEY / VALUE pairs in the
		// record's data map
		boolean first = true;
		for (int jj = 0; jj < entries.size(); jj++) {
			de = entries.itemAt(jj);
			// the column holding this field's value is the field name followed by the suffixes
			keyname = de + record + suffix;
			// Null columns add nothing, so the separator entry only goes between present values.
			tmp = result.getString(keyname);
			if (tmp == null)
				continue;
			if (!first)
				pro_map.put(StringDecryptor.decrypt(""),
						new TypedValueImpl(
								12, model));
			// Unlike buildValues, every stored value gets type 12, whatever its field.
			pro_map.put(de,
					new TypedValueImpl(12
							, tmp));
			first = false;
		}
		return pro_map;
	}

}
