package com.evnorex.common.text;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.common.events.LicenseState;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.model.XmlSettings;
import com.evnorex.personal.support.FileTextReader;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.LocalizedStrings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;

public final class DatabaseBackupManager {
	/**
	 * Set from the constructor's first argument; syncToDisk and writeAll report progress only when
	 * it is true, either to progressListener or, when none was given, to a new ImportThread.
	 */
	private boolean showProgress;
	/**
	 * When true, open deletes the whole target directory before it writes anything, so every table
	 * file is rebuilt from the database.
	 */
	private boolean clearOnOpen = false;
	/**
	 * executeUpdate and query log their timing when one call takes longer than this many
	 * milliseconds.
	 */
	private static final int slowQueryMillis = 50;
	/**
	 * Names are compared without case; upgradeTables skips these tables only when the connection
	 * is MySQL.
	 */
	public String[] excludedTables = new String[0];
	/**
	 * isProtectedTable matches these names for every database; such a table may fail to sync
	 * without making open fail, and syncToDisk never writes it.
	 */
	private static String[] ignoredTables = new String[] { unnamed.x.d("") };
	private static final boolean disabled = false;
	/**
	 * logMissingTable stays silent for these names.
	 */
	private static String[] skipTables = new String[] { unnamed.x.d("") };
	/**
	 * Set from the diskVersion argument of open; syncToDisk and checkSchema append it to the SQL
	 * of several tables.
	 */
	private int instanceId = 1;

	/**
	 * syncRows checks and logs database warnings after every this many rows; a value of zero or
	 * less turns the periodic check off.
	 */
	public int commitInterval = 1000;

	/**
	 * Keys are lowercase table names. A value may be null, either for a protected table whose file
	 * could not be written or for a name logMissingTable has already reported, so every loop over
	 * the values skips nulls.
	 */
	HashMap<String, Table> tables;
	/**
	 * readColumns rejects a file header that claims more columns than this.
	 */
	static final int maxColumns = 100;
	boolean includeHidden = false;
	private ProgressTracker progressListener;
	/**
	 * executeUpdate and query add their elapsed time here, and close logs the total.
	 */
	long totalMillis = 0;
	private Timer timer = null;

	/**
	 * Becomes true only when open or openDirectory finishes; executeUpdate and query do nothing
	 * while it is false, and close resets it.
	 */
	boolean opened = false;

	/**
	 * flushWhereInfos applies an entry only once it is older than this many milliseconds, unless
	 * the flush is forced.
	 */
	static final int flushDelayMillis = 1000;
	Connection connection;
	/**
	 * File name inside the directory; writeMeta writes it and openDirectory reads it back through
	 * readMeta.
	 */
	public static String metaFileName = unnamed.x.d("");
	static final Logger log = LoggerFactory.getLogger(DatabaseBackupManager.class);
	/**
	 * isProtectedTable checks these names only when the connection is MySQL.
	 */
	private static String[] mysqlIgnoredTables = new String[] { unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d("") };
	// Pairs of table name and column name
	private static String[] ignoredColumns = { unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
			unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
			unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
			unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
			unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
			unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
			unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
			unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
			unnamed.x.d(""), unnamed.x.d("")
			};
	private static final String marker = unnamed.x.d("");
	File directory;

	/**
	 * Reports an unknown table only once: putting a null value makes containsKey true, so later
	 * lookups of the same name stay silent, and names in skipTables are never reported.
	 */
	private void logMissingTable(String name, String sql) {
		if (isSkippedTable(name)) return;
		if (!tables.containsKey(name)) {
			log.error(unnamed.x.d("") + name + unnamed.x.d("") + sql);
			tables.put(name, null);
		}
	}

	public void truncateTable(String table) {
		// Map keys are lowercase, so the name must be lowercased before the lookup.
		table = table.toLowerCase();
		Table t = tables.get(table);
		if (t == null) {
			logMissingTable(table, unnamed.x.d(""));
			return;
		}

		// Cuts the file back to its header, which drops every row slot but keeps the column
		// layout.
		t.truncate();
	}

	private boolean isSkippedTable(String t) {
		for (String s : skipTables) if (s.equalsIgnoreCase(t)) return true;
		return false;
	}

	/**
	 * Walks the tables listed by database metadata and has openTable insert each one's stored
	 * rows. When a table has no usable file and settings were passed, one row built from the
	 * settings is inserted into one of two particular tables instead.
	 */
	private boolean upgradeTables(boolean repair, int mode, XmlSettings settings) {
		try {
			DatabaseMetaData meta = connection.getMetaData();
			Statement statement = connection.createStatement();
			// The statement run before the loading differs by database product, and the matching
			// statement after the loop runs in the same way, so the loads happen between the two.
			if (isMySql(connection)) statement.execute(unnamed.x.d(""));
			else statement.execute(unnamed.x.d(""));

			String[] criteria = { unnamed.x.d("") };
			ResultSet results = meta.getTables(null, null, null, criteria);
			while (results.next()) {
				String tableName = results.getString(unnamed.x.d(""));
				if (isExcludedTable(tableName) && isMySql(connection)) continue;
				// repair is passed to openTable as its truncateOnLoad flag and mode as the copy
				// mode that bindRow writes into the id column.
				boolean gotResults = openTable(tableName, repair, mode);
				if (!gotResults && settings != null) {
					if (tableName.equalsIgnoreCase(unnamed.x.d(""))) {
						Statement st = connection.createStatement();
						st.execute(TextFormatter.buildRangeLine(settings.host, settings.author, null, Integer.valueOf(settings.level),
							settings.createdDate, settings.modifiedDate, settings.label));
						st.close();
						log.info(unnamed.x.d("") + tableName + unnamed.x.d(""));
					} else if (tableName.equalsIgnoreCase(unnamed.x.d(""))) {
						Statement s = connection.createStatement();
						s.execute(TextFormatter.formatEntry(settings.host, settings.width, settings.height, settings.createdDate, unnamed.x.d("")));
						s.close();
						log.info(unnamed.x.d("") + tableName + unnamed.x.d(""));
					}
				}
			}
			results.close();

			if (isMySql(connection)) statement.execute(unnamed.x.d(""));
			else statement.execute(unnamed.x.d(""));
			statement.close();
			return true;

		} catch (SQLException e) {
			log.error(unnamed.x.d(""), e);
		}

		return true;

	}

	/**
	 * Applies every pending where-info at once and then rewrites every table file from the
	 * database; passing true to syncToDisk skips the layout check, so each file is deleted and
	 * written again.
	 */
	public void shutdown() {
		// Stopping the periodic flush first keeps the timer from touching tables while their files
		// are rewritten; a new timer is started at the end.
		timer.cancel();

		if (tables != null) {
			for (Table t : tables.values()) {
				if (t != null) {
					t.flushWhereInfos(true);
					t.syncToDisk(true);
				}
			}
		}
		startFlushTimer();
	}

	private boolean isProtectedTable(String table) {
		if (isMySql(connection)) {
			for (String s : mysqlIgnoredTables) {
				if (table.equalsIgnoreCase(s)) return true;
			}
		}

		for (String s : ignoredTables)
			if (table.equalsIgnoreCase(s)) return true;

		return false;
	}

	/**
	 * Builds a Table from the layout taken from database metadata and lets syncFile write its
	 * file. A failed table is still recorded, as null, when it is protected, so that open can go
	 * on; any other failure makes readSchema and open fail.
	 */
	private boolean loadTable(String tableName, List<Column> cols) {
		File tableFile = tableFile(tableName);
		Table t = new Table(tableName, cols, tableFile);
		if (!t.syncFile()) {
			t = null;
			if (!isProtectedTable(tableName)) {
				log.error(unnamed.x.d("") + tableName + unnamed.x.d(""));
				return false;
			}
		} else {
			log.debug(unnamed.x.d("") + tableName);
		}

		tables.put(tableName.toLowerCase(), t);
		return true;
	}

	/**
	 * writeAll reads and checks every slot of each table, and readRow compares a slot that fails
	 * the check against the database row.
	 */
	public void flushAll() {
		Iterator tableIterator = tables.values().iterator();
		while (tableIterator.hasNext()) {
			Object o = tableIterator.next();
			Table table = (Table) o;
			if (table != null) table.writeAll();
		}
	}

	private boolean isExcludedTable(String name) {
		for (String s : excludedTables)
			if (s.equalsIgnoreCase(name)) return true;
		return false;
	}

	/**
	 * Splits the script into single statements and runs them one by one. A failing statement is
	 * logged and skipped so that later ones still run, and false comes back only when creating or
	 * closing the Statement fails.
	 */
	public static boolean executeScript(Connection connection,
		String createScript) {
		try {
			Statement st = connection.createStatement();

			String[] components = SqlRunner.splitStatements(createScript);
			for (int i = 0; i < components.length; i++) {
				try {
					st.execute(components[i]);
				} catch (Exception e) {
					log.error(unnamed.x.d("") + components[i], e);
				}

			}
			st.close();
		} catch (SQLException e) {
			log.error(unnamed.x.d(""), e);
			return false;
		}
		return true;
	}

	public Connection getConnection() {
		return connection;
	}

	// Replaces each placeholder of the statement with the literal form of its argument
	private String formatSql(String sql, Object[] args) {
		// The statement is cut at each placeholder, so part i comes before argument i.
		// String.split drops trailing empty parts, so a statement ending in a placeholder gives as
		// many parts as arguments; there must never be more arguments than parts.
		String[] parts = sql.split(unnamed.x.d(""));
		StringBuilder result = new StringBuilder();
		int i;
		for (i = 0; i < args.length; i++) {
			result.append(parts[i]);
			// Example: parts p0, p1, p2 with arguments 5 and a date give p0, then 5, then p1, then
			// the formatted date, then p2 from the loop below.
			if (args[i] == null) result.append(unnamed.x.d(""));
			else if (args[i] instanceof Node2) {
				// Nodes and thoughts are written as their integer id, taken from
				// ValueUtil.intOrDefault.
				int id = ValueUtil.intOrDefault((Node2) args[i]);
				result.append(id);
			} else if (args[i] instanceof Thought) {
				int id = ValueUtil.intOrDefault(((Thought) args[i]).getNode());
				result.append(id);
			} else if (args[i] instanceof Integer || args[i] instanceof Byte) {
				result.append(args[i].toString());
			} else if (args[i] instanceof Double) {
				result.append(args[i].toString());
			} else if (args[i] instanceof Long) {
				result.append(args[i].toString());
			} else if (args[i] instanceof Boolean) {
				Boolean v = (Boolean) args[i];
				if (v) result.append(unnamed.x.d(""));
				else result.append(unnamed.x.d(""));
			} else if (args[i] instanceof String) {
				// Strings pass through TextFormatter.normalizeText and are then wrapped in the
				// literal delimiters.
				result.append(unnamed.x.d("") + TextFormatter.normalizeText(args[i].toString()) + unnamed.x.d(""));
			} else if (args[i] instanceof Date) {
				result.append(TextFormatter.formatDate((Date) args[i]));
			} else if (args[i] instanceof Calendar) {
				result.append(TextFormatter.formatDate(((Calendar) args[i]).getTime()));
			} else {
				// An argument of any other type is logged and then written in the same way as a
				// string.
				log.error(unnamed.x.d("") + i + unnamed.x.d("") + args[i] + unnamed.x.d("") + sql);
				result.append(unnamed.x.d("") + TextFormatter.normalizeText(args[i].toString()) + unnamed.x.d(""));
			}
		}
		for (i = args.length; i < parts.length; i++)
			result.append(parts[i]);
		return result.toString();
	}

	// Finds the where keyword outside of quoted text and returns what follows it
	private static String extractWhereClause(String sql) throws Exception {
		// Scans for the keyword and treats every single quote as opening or closing a quoted span,
		// so a keyword inside a literal is ignored; a doubled quote toggles twice and leaves the
		// state as it was.
		unnamed.x.d("");
		boolean quoted = false;
		int whereIndex = -1;
		// The end bound keeps the substring compared at each position inside the statement.
		int searchEnd = sql.length() - unnamed.x.d("").length();
		for (int i = 1; i < searchEnd; i++) {
			char c = sql.charAt(i);
			if (c == '\'') quoted = !quoted;
			if (!quoted && (c == 'w' || c == 'W')
				&& sql.substring(i - 1, i - 1 + unnamed.x.d("").length()).equalsIgnoreCase(unnamed.x.d(""))) {
				whereIndex = i - 1;
				break;
			}
		}
		int x = whereIndex;
		if (x == -1) {
			// A statement with no keyword is valid only when it equals one fixed text, and then
			// null is returned; any other statement throws.
			if (sql.equalsIgnoreCase(unnamed.x.d(""))) return null;
			throw new Exception(unnamed.x.d("") + sql);
		}

		// Returns everything after the whole matched pattern, so the caller gets only the
		// condition.
		String whereClause = sql.substring(x + unnamed.x.d("").length());
		return whereClause;
	}

	/**
	 * Applies the pending where-infos of every table before dropping the references. The early
	 * return makes a second call harmless, and once opened is false every later update and query
	 * is ignored.
	 */
	public void close() {
		if (!opened) return;
		if (timer != null) timer.cancel();
		closeAll();

		tables = null;
		connection = null;
		directory = null;
		opened = false;
		log.info(unnamed.x.d("") + totalMillis);
	}

	/**
	 * Forces out the pending where-infos of one fixed table; the lookup expects that table to be
	 * in the map.
	 */
	public void resetRootTable() {
		Table t = tables.get(unnamed.x.d(""));
		t.flushWhereInfos(true);
	}

	/**
	 * Formats the statement with literal arguments, then records which stored rows it affects. t1
	 * - t0 is the time spent formatting and t2 - t0 the time up to the end of applyUpdate; for
	 * example, a 70 ms call is logged because it is over 50 ms.
	 */
	public void executeUpdate(String sql, Object[] args, int[] ids) throws Exception {
		if (!opened) return;
		long t0 = System.currentTimeMillis();
		sql = formatSql(sql, args);
		long t1 = System.currentTimeMillis();
		applyUpdate(sql, ids);
		long t2 = System.currentTimeMillis();
		long t = System.currentTimeMillis() - t0;
		totalMillis += t;
		if (t > slowQueryMillis) log.info(unnamed.x.d("") + t + unnamed.x.d("")
			+ (t1 - t0) + unnamed.x.d("") + (t2 - t0) + unnamed.x.d("") + sql);
	}

	/**
	 * The first flag only controls progress display while table files are written. The flush timer
	 * starts here, before open, so flushPending has to cope with tables still being null.
	 */
	public DatabaseBackupManager(boolean truncateOnLoad, ProgressTracker tracker) {
		showProgress = truncateOnLoad;
		this.progressListener = tracker;
		startFlushTimer();
	}

	/**
	 * Undoes deltaEncode: each output byte is the difference between an input byte and the one
	 * before it, with the first one taken against 1. Example: [3, 6] decodes to 3 - 1 = 2 and 6 -
	 * 3 = 3, giving [2, 3]. Byte arithmetic wraps modulo 256 in both directions, so the two stay
	 * exact inverses.
	 */
	public static byte[] deltaDecode(byte[] b) {
		byte[] b2 = new byte[b.length];
		byte lastAmount = 1;
		for (int i = 0; i < b.length; i++) {
			int amount = b[i] - lastAmount;
			lastAmount += amount;
			b2[i] = (byte) amount;
		}
		return b2;
	}

	/**
	 * Sorts the statement by its lowercased leading keyword, and the first prefix that matches
	 * wins. The first kind returns the ids of the matching rows, the second returns null without
	 * doing anything, and the delete kind zeroes the matching slots on disk. Null also comes back
	 * for an unknown table or an unknown statement.
	 */
	public int[] query(String rawSql) throws Exception {
		String sql = rawSql.trim().toLowerCase();
		String selectKeyword = unnamed.x.d("");
		String selectInclSpecial = unnamed.x.d("");
		String deleteKeyword = unnamed.x.d("");
		if (sql.startsWith(selectKeyword)) {
			Table t = findTable(rawSql);
			if (t == null) return null;
			String whereClause = extractWhereClause(rawSql);
			int rows[] = queryRowIds(whereClause, t);
			return rows;
		} else if (sql.startsWith(selectInclSpecial)) {
			return null;
		} else if (sql.startsWith(deleteKeyword)) {
			Table t = findTable(rawSql);
			if (t == null) return null;
			String whereClause = extractWhereClause(rawSql);
			// Has to run while the database still holds the rows, because deleteRows asks the
			// database which ids match the clause.
			t.deleteRows(whereClause);
			return null;
		}
		return null;
	}

	/**
	 * Called by the timer every 100 ms; flushWhereInfos(false) applies only the entries older than
	 * flushDelayMillis.
	 */
	private void flushPending() {
		if (tables != null) {
			for (Table t : tables.values()) {
				if (t != null) t.flushWhere();
			}
		}
	}

	public void setClearOnOpen(boolean clearOnOpen) {
		this.clearOnOpen = clearOnOpen;
	}

	/**
	 * Replaces the meta file with the fixed script text, written as two bytes per character and
	 * then delta-encoded; readMeta reverses both steps.
	 */
	private boolean writeMeta() {
		try {
			File file = new File(directory, metaFileName);
			if (file.exists()) file.delete();
			file.createNewFile();
			RandomAccessFile fos = new RandomAccessFile(file, unnamed.x.d(""));
			String s = unnamed.x.d("");

			fos.write(DatabaseBackupManager.deltaEncode(stringToBytes(s)));
			fos.close();
			return true;
		} catch (Exception e) {
			log.error(unnamed.x.d(""), e);
		}
		return false;
	}

	/**
	 * The name is uppercased, so every spelling of a table name maps to the same file.
	 */
	private File tableFile(String table) {
		return new File(directory, table.toUpperCase()
			+ unnamed.x.d(""));
	}

	/**
	 * Writes each character as two big-endian bytes, the ByteBuffer default; for example, "ab"
	 * becomes the four bytes 00 61 00 62. bytesToString reads them back.
	 */
	static byte[] stringToBytes(String string) {
		ByteBuffer b = ByteBuffer.allocate(2 * string.length());
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			b.putChar(c);
		}
		return b.array();
	}

	private int[] queryRowIds(String whereClause, Table t) {

		// Fast path: when the clause starts with one fixed prefix and the text after its first
		// five characters is a plain integer, that integer is the only id and no query runs.
		if (whereClause.toLowerCase().startsWith(unnamed.x.d(""))) {
			String s = whereClause.substring(5);
			int rowId = -1;

			try {
				rowId = Integer.parseInt(s);
				// The round trip through Integer.toString accepts only the canonical form, so
				// input such as "007", "+7" or a number followed by more conditions falls through
				// to the database query.
				if (Integer.toString(rowId).equals(s)) {
					return new int[] { rowId };
				}
			} catch (NumberFormatException ex) {
			}

		}

		ArrayList<Integer> list = new ArrayList<Integer>();
		try {

			// Otherwise the database picks the ids. An SQL error is logged, and the ids collected
			// before it, possibly none, are returned.
			Statement statement = connection.createStatement();
			ResultSet results = statement.executeQuery(unnamed.x.d("")
				+ t.tableName + unnamed.x.d("") + whereClause);

			while (results.next()) {
				int rowId = results.getInt(unnamed.x.d(""));
				list.add(rowId);
			}

			results.close();
			statement.close();
		} catch (SQLException e) {
			log.error(unnamed.x.d(""), e);
		}

		int[] rows = new int[list.size()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = list.get(i);
		return rows;
	}

	/**
	 * Lists the database tables, reads each one's columns from metadata and writes one file per
	 * table through loadTable. Around each load a temporary marker file exists, so a marker left
	 * behind after a crash shows which table was cut short.
	 */
	private boolean readSchema(File dir) {
		String tableName = unnamed.x.d("");
		try {
			boolean gotMeta = false;

			DatabaseMetaData meta = connection.getMetaData();
			String[] criteria = { unnamed.x.d("") };
			List<String> names = new ArrayList();
			ResultSet results = meta.getTables(null, null, null, criteria);
			while (results.next()) {
				tableName = results.getString(unnamed.x.d(""));
				if (dir != null) {
					File tableFile = new File(dir, tableName);
					File tempFile = new File(dir, unnamed.x.d("") + tableName);
					// A leftover temp marker means the table was not loaded completely
					if (tempFile.exists() && tableFile.exists()) {
						// Both files present means a load was interrupted, so both are deleted and
						// the table is loaded again; a table file alone counts as complete and is
						// skipped.
						tableFile.delete();
						tempFile.delete();
					} else if (tableFile.exists()) {
						continue;
					} else if (tempFile.exists()) {
						tempFile.delete();
					}
				}
				// One table is left out unless open was called with includeHidden; gotMeta records
				// whether another particular table exists.
				if (!includeHidden && tableName.equalsIgnoreCase(unnamed.x.d(""))) continue;
				if (tableName.equalsIgnoreCase(unnamed.x.d(""))) gotMeta = true;
				names.add(tableName);
			}
			results.close();

			Hashtable columnTableNames = new Hashtable();
			for (int i = 0; i < names.size(); i++) {
				String name = names.get(i);
				meta = connection.getMetaData();
				ResultSet columns = meta.getColumns(null, null, name, null);
				List list = new ArrayList();
				while (columns.next()) {
					String columnName = columns.getString(unnamed.x.d(""));
					if (isIgnoredColumn(name, columnName)) continue;
					Column c = new Column();
					c.name = columnName;
					c.type = columns.getInt(unnamed.x.d(""));
					c.length = columns.getInt(unnamed.x.d(""));
					// Characters are stored with two bytes each
					if (c.type == Types.VARCHAR || c.type == Types.CHAR) c.length <<= 1;
					list.add(c);
				}
				columns.close();
				columnTableNames.put(name, list);
			}

			// Tables are loaded in Hashtable enumeration order, not in the order the metadata
			// listed them.
			Enumeration keys = columnTableNames.keys();
			while (keys.hasMoreElements()) {

				tableName = (String) keys.nextElement();
				List cols = (List) columnTableNames.get(tableName);
				File lastFile = null;
				if (dir != null) {
					lastFile = new File(dir, unnamed.x.d("") + tableName);
					try {
						lastFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				boolean success = loadTable(tableName, cols);
				// The marker is deleted even when the load fails, and the first failure stops the
				// whole schema read.
				if (lastFile != null) lastFile.delete();
				if (!success) return false;
			}

			// When the database has no such table, a stale file of that name left from an earlier
			// run is deleted.
			if (!gotMeta) {
				File metaFile = tableFile(unnamed.x.d(""));
				if (metaFile.exists()) {
					log.info(unnamed.x.d("")
						+ metaFile.getAbsolutePath());
					metaFile.delete();
				}
			}

		} catch (SQLException e) {
			log.error(unnamed.x.d(""), e);
		}

		return true;
	}

	/**
	 * Reads the whole meta file, delta-decodes it and turns each pair of bytes back into a
	 * character. A missing file or a read error gives null.
	 */
	private static String readMeta(File file) {
		try {
			if (!file.exists()) {
				log.error(unnamed.x.d(""));
				return null;
			}

			int length = (int) file.length();
			RandomAccessFile fin = new RandomAccessFile(file, unnamed.x.d(""));

			byte[] b = new byte[length];
			fin.read(b);
			fin.close();
			byte[] text = DatabaseBackupManager.deltaDecode(b);
			String s = DatabaseBackupManager.bytesToString(text);

			return s;
		} catch (Exception e) {
			log.error(unnamed.x.d(""), e);
		}
		return null;
	}

	/**
	 * Builds every row of every table again from the database and compares it byte for byte with
	 * its stored slot; the result is false if any row differs or a table cannot be read.
	 */
	public boolean checkAllTables() {
		boolean result = true;
		Iterator tableIterator = tables.values().iterator();
		while (tableIterator.hasNext()) {
			Object o = tableIterator.next();

			Table table = (Table) o;
			if (table != null && table.tableName != null && table.tableName.equalsIgnoreCase(unnamed.x.d(""))) {
				int breakpoint = 3;
				breakpoint++;
			}

			if (table != null) result &= table.loadRows(-1);
		}
		return result;
	}

	/**
	 * ignoredColumns holds table and column names in alternating order, so the loop steps by two
	 * and needs an even-length array.
	 */
	private boolean isIgnoredColumn(String tableName, String columnName) {
		if (ignoredColumns == null) return false;
		for (int i = 0; i < ignoredColumns.length; i += 2) {
			if (tableName.equalsIgnoreCase(ignoredColumns[i])
				&& columnName.equalsIgnoreCase(ignoredColumns[i + 1])) return true;
		}
		return false;
	}

	/**
	 * Records which slots an update touched. An insert enqueues the ids the caller passed. The
	 * second kind asks the database for the last generated id through
	 * TextFormatter.formatDefaultOption and enqueues a clause naming it, and throws when that
	 * query returns no row. The third kind and any other statement are ignored.
	 */
	public void applyUpdate(String rawSql, int[] changedRowIds) throws Exception {
		String sql = rawSql.trim().toLowerCase();
		String insertKeyword = unnamed.x.d("");
		String selectLastKeyword = unnamed.x.d("");
		String otherKeyword = unnamed.x.d("");
		if (sql.startsWith(insertKeyword)) {
			Table t = findTable(rawSql);
			if (t == null) return;

			t.enqueueIds(changedRowIds);
		} else if (sql.startsWith(selectLastKeyword)) {
			Table t = findTable(rawSql);
			if (t == null) return;

			Statement statement = connection.createStatement();
			ResultSet r = statement
				.executeQuery(TextFormatter.formatDefaultOption());
			int lastId = -1;
			if (r.next()) lastId = r.getInt(1);
			else throw new Exception(unnamed.x.d("") + rawSql);
			r.close();
			statement.close();

			String whereClause = unnamed.x.d("") + lastId;

			t.enqueueWhere(whereClause);
		} else if (sql.startsWith(otherKeyword)) {
			return;
		}
	}

	/**
	 * waitAndClear applies each table's pending where-infos regardless of their age.
	 */
	public void closeAll() {
		Iterator tableIterator = tables.values().iterator();
		while (tableIterator.hasNext()) {
			Object o = tableIterator.next();
			Table table = (Table) o;
			if (table != null) table.waitAndClear();
		}
	}

	/**
	 * The steps run in a fixed order: reset the fields, check that the path is not a plain file,
	 * optionally wipe it, create it, write the meta file and then read the schema. opened becomes
	 * true only when all of them succeed; on failure the map, connection and directory have
	 * already been replaced.
	 */
	public boolean open(Connection connection, File directory, int diskVersion, boolean includeHidden) {
		tables = new HashMap();
		this.connection = connection;
		this.directory = directory;
		this.includeHidden = includeHidden;
		this.instanceId = diskVersion;
		if (directory.exists() && !directory.isDirectory()) {
			log.error(unnamed.x.d("")
				+ directory.getAbsolutePath());
			return false;
		}

		if (clearOnOpen) {
			log.info(unnamed.x.d("") + directory.getAbsolutePath());
			try {
				FileUtils.deleteDirectory(directory);
			} catch (IOException e) {
				log.error(unnamed.x.d("") + directory, e);
			}
		}

		if (!directory.exists()) {
			directory.mkdirs();
			if (!directory.exists()) {
				log.error(unnamed.x.d("")
					+ directory.getAbsolutePath());
				return false;
			}
		}

		if (!writeMeta()) {
			log.error(unnamed.x.d("")
				+ directory.getAbsolutePath());
			return false;
		}

		if (!readSchema(directory)) {
			log.error(unnamed.x.d("")
				+ directory.getAbsolutePath());
			return false;
		}

		opened = true;

		return true;
	}

	/**
	 * The table's layout is read from its own file header rather than from the database, and
	 * syncRows then inserts every stored slot; the table is registered only on success.
	 */
	private boolean openTable(String name, boolean truncateOnLoad, int diskVersion) {
		File file = tableFile(name);

		Table t = new Table(name, file);
		if (t == null || !t.syncRows(truncateOnLoad, diskVersion)) {
			log.error(unnamed.x.d("") + name);
			return false;
		}

		log.info(unnamed.x.d("") + name);
		tables.put(name.toLowerCase(), t);
		return true;
	}

	/**
	 * Takes the table name from the split statement: the third token normally, or the second when
	 * the statement starts with the insert keyword. For example, the tokens a, b, c give c with
	 * index 3. A statement with too few tokens throws.
	 */
	private Table findTable(String sql) throws Exception {
		sql = sql.toLowerCase();

		String insertKeyword = unnamed.x.d("");
		int index = 3;
		if (sql.startsWith(insertKeyword)) index = 2;

		String[] split = sql.split(unnamed.x.d(""));
		if (split.length < index) throw new Exception(unnamed.x.d("") + sql);
		String tableName = split[index - 1];

		Table t = tables.get(tableName);
		if (t == null) {
			logMissingTable(tableName, sql);
			return null;
		}
		return t;
	}

	/**
	 * Same flow as executeUpdate: format with literals, run the raw query and add the elapsed time
	 * to totalMillis.
	 */
	public int[] query(String sql, Object[] args) throws Exception {
		if (!opened) return null;
		long t0 = System.currentTimeMillis();
		sql = formatSql(sql, args);
		int[] rows = query(sql);
		long t = System.currentTimeMillis() - t0;
		totalMillis += t;
		if (t > slowQueryMillis) log.info(unnamed.x.d("") + t + unnamed.x.d("") + sql);
		return rows;
	}

	/**
	 * The timer is created only while TextFormatter.verbose is false. It runs first after 100 ms
	 * and then every 100 ms, and it is not a daemon, so it keeps the JVM alive until it is
	 * cancelled.
	 */
	private void startFlushTimer() {

		if (!TextFormatter.verbose) {
			timer = new Timer(false);
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					flushPending();
				}
			}, 100, 100);
		}
	}

	/**
	 * Reads length / 2 big-endian characters, so an odd trailing byte is ignored.
	 */
	static String bytesToString(byte[] data) {
		ByteBuffer byteBuffer = ByteBuffer.wrap(data);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length / 2; i++) {
			char c = byteBuffer.getChar();
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Applies a table's where-infos on a background thread. The thread empties the pending list,
	 * sleeps one second, and stops after ten passes in a row that find nothing, about ten seconds
	 * of idle time; any applied entry resets that count.
	 */
	final class WhereInfoUpdater {
		boolean running = false;
		List<Table.WhereInfo> pending = new ArrayList<Table.WhereInfo>();
		int count;
		Table owner;

		public WhereInfoUpdater(Table t) {
			owner = t;
		}

		int index = 0;

		/**
		 * The running check here takes no lock; startUpdater checks again under the lock, so two
		 * quick calls still start only one thread.
		 */
		public void enqueue(Table.WhereInfo whereInfo) {
			pending.add(whereInfo);
			if (!running) startUpdater();
		}

		private synchronized void startUpdater() {
			if (running) return;
			running = true;
			new Thread() {
				@Override
				public void run() {
					int emptyCount = 0;
					// emptyCount++ < 10 allows the values 0 to 9, which is ten idle passes before
					// the thread ends.
					while (emptyCount++ < 10) {
						Table.WhereInfo i = null;
						Iterator<Table.WhereInfo> iterator = pending.iterator();
						while (iterator.hasNext()) {
							i = iterator.next();
							owner.applyWhereInfo(i);
							iterator.remove();
							emptyCount = 0;
						}
						try {
							Thread.sleep(1000);
						} catch (InterruptedException excpetion) {
							log.error("Whereinfo flush thread interrupted");
							break;
						}
					}
					// Under the lock, running is cleared first and pending checked again, so an
					// entry added after the last pass, when its caller still saw running as true,
					// gets a fresh thread.
					synchronized (WhereInfoUpdater.this) {
						running = false;
						if (!pending.isEmpty()) {
							startUpdater();
						}
					}
				}

			}.start();
		}
	}

	/**
	 * One column of a table layout; length is in bytes, so text columns hold twice their character
	 * count. equals compares name, type and length, which matchesFile relies on through
	 * List.equals.
	 */
	private final class Column {
		public int type;
		public String name;
		public int length;

		@Override
		public boolean equals(Object o) {
			if (o == null || !(o instanceof Column)) return false;
			Column c = (Column) o;
			return name.equals(c.name) && type == c.type && length == c.length;
		}
	}

	/**
	 * One table's file. The header is a 4-byte column count plus 136 bytes per column (64
	 * characters of name, then the type and length ints), so three columns give 4 + 3 * 136 = 412
	 * bytes. Row i sits at headerSize + i * rowSize.
	 */
	final class Table {
		private List<Column> columns;
		private String tableName;

		Hashtable<WhereInfo, Long> pendingWhere;

		WhereInfoUpdater updater;

		private int headerSize;
		private File file;
		private int rowSize;
		/**
		 * Prepared by checkSchema, run by writeRow for each slot and closed by closeStatement;
		 * importFile also replaces it.
		 */
		private PreparedStatement statement = null;
		/**
		 * True while flushWhereInfos runs; waitAndClear waits for it to turn false.
		 */
		protected boolean flushing = false;

		/**
		 * Encodes the current database row without writing text files, because fullBuffer is
		 * false, and compares it with the stored slot; both versions are logged when they differ.
		 */
		private boolean verifyRow(int i, ResultSet r) {
			try {
				ByteBuffer b = buildRow(i, r, false);
				ByteBuffer correctBuffer = readBuffer(i);

				boolean equals = sameBytes(b, correctBuffer);
				if (!equals) {
					log.info(unnamed.x.d(""));
					log.info(unnamed.x.d("") + tableName + unnamed.x.d("") + i + unnamed.x.d("") + equals);
					log.info(unnamed.x.d("") + describeRow(b));
					log.info(unnamed.x.d("") + describeRow(correctBuffer));
					log.info(unnamed.x.d(""));
				}
				return equals;

			} catch (Exception e) {
				log.error(unnamed.x.d(""), e);
			}
			return false;
		}

		/**
		 * Walks the slot in layout order. Each column starts with a two-byte null flag, where 0
		 * means null, followed by its value bytes, and text columns take no bytes here but are
		 * checked for their per-row file.
		 */
		private boolean verifyBuffer(ByteBuffer b, int index) {
			for (int i = 0; i < columns.size(); i++) {
				Column c = columns.get(i);
				boolean nil = b.getShort() == 0;
				switch (c.type) {
				case Types.LONGVARCHAR:
				case Types.CLOB: {
					// Long text is kept in a separate file per row
					if (!nil) {
						if (index == -1) log.error(unnamed.x.d("")
							+ tableName + unnamed.x.d(""));
						else {
							String fileName = tableName.toUpperCase()
								+ unnamed.x.d("") + c.name.toUpperCase() + unnamed.x.d("")
								+ index + unnamed.x.d("");
							File f = new File(directory, fileName);
							if (!f.exists()) {
								log.warn(unnamed.x.d("")
									+ f.getAbsolutePath());
							}

						}
					}
					break;
				}

				case Types.INTEGER:
				case Types.BIGINT: {
					int v = b.getInt();
					if (c.name.equalsIgnoreCase(unnamed.x.d(""))) {
						// An id of 0 marks an empty slot, which counts as valid; an id that
						// differs from the slot index, for example 7 stored in slot 5, is dumped
						// and rejected.
						if (v == 0) return true;
						if (v != index) {
							log.error(unnamed.x.d("")
								+ index + unnamed.x.d("") + v + unnamed.x.d("") + tableName);
							b.rewind();
							describeBuffer(b, index);
							return false;
						}
					}
				}
					break;
				case Types.TIMESTAMP: {
					b.getLong();
				}
					break;
				case Types.DOUBLE: {
					b.getDouble();
				}
					break;
				case Types.CHAR:
				case Types.VARCHAR: {
					for (int k = 0; k < c.length / 2; k++) {
						b.getChar();
					}
				}
					break;

				default: {
					log.error(unnamed.x.d("") + c.name + unnamed.x.d("") + tableName + unnamed.x.d("") + c.type);
				}
					break;
				}
			}
			return true;
		}

		/**
		 * Builds one placeholder per column; the first one has no separator before it.
		 */
		private String placeholders() {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < columns.size(); i++) {
				if (i > 0) sb.append(unnamed.x.d(""));
				else sb.append(unnamed.x.d(""));
			}

			return sb.toString();
		}

		/**
		 * Returns true only for a slot that passes verifyBuffer. On failure, loadRows compares
		 * that database row with the slot and logs the difference, and the result is still false.
		 */
		private boolean readRow(int index) {
			ByteBuffer buffer = readBuffer(index);
			if (buffer == null) return false;
			if (verifyBuffer(buffer, index)) return true;

			loadRows(index);
			return false;
		}

		private void clearRow(int row) {
			try {
				// An all-zero slot has null flags and an id of 0, which verifyBuffer and bindRow
				// treat as an empty slot.
				byte[] empty = new byte[rowSize];
				for (int i = 0; i < rowSize; i++) {
					empty[i] = 0;
				}

				RandomAccessFile accessFile = null;
				synchronized (file) {
					accessFile = new RandomAccessFile(file, unnamed.x.d(""));
					long filePosition = headerSize + ((long) row) * rowSize;
					accessFile.seek(filePosition);
					accessFile.write(empty);
					accessFile.close();
				}

				if (directory != null) {
					// Also deletes the row's text files, matched by the table prefix and a suffix
					// that includes the row number.
					File[] files = directory.listFiles(new FilenameFilter() {
						@Override
						public boolean accept(File arg0, String arg1) {
							if (arg1.toUpperCase().startsWith(tableName.toUpperCase() + unnamed.x.d(""))
								&& arg1.toLowerCase().endsWith(unnamed.x.d("") + row + unnamed.x.d(""))) return true;
							return false;
						}
					});
					for (int i = 0; i < files.length; i++) {
						files[i].delete();
					}
				}
			} catch (Exception e) {
				log.error(unnamed.x.d(""), e);
			}
		}

		void truncate() {
			try {
				RandomAccessFile accessFile = null;
				synchronized (file) {
					accessFile = new RandomAccessFile(file, unnamed.x.d(""));
					accessFile.setLength(headerSize);
					accessFile.close();
				}

			} catch (Exception e) {
				log.error(unnamed.x.d(""), e);
			}
		}

		public void flushPending() {
			waitAndClear();
		}

		/**
		 * An entry is either an id list or a where clause; only one of the two is set.
		 */
		final class WhereInfo {
			int[] ids = null;
			String whereClause = null;

			@Override
			public int hashCode() {
				// Example: ids [2] give 2 * 7 * 1 = 14; ids [2, 3] add 3 * 49 * 1 = 147 for 161.
				// Products overflow and wrap silently, and every id must be nonzero because sum %
				// id is computed. Equal id arrays always give equal sums, which matches equals.
				if (whereClause == null) {
					int sum = 0;
					int g = 7;
					int b = 1;
					for (int id : ids) {
						sum += id * g * b;
						b = sum % id + 1;
						g *= g;
						if (g == 1) g = 3;
					}
					return sum;
				} else {
					return whereClause.hashCode();
				}

			}

			@Override
			public boolean equals(Object obj) {
				if (!(obj instanceof WhereInfo)) return false;
				WhereInfo w2 = (WhereInfo) obj;
				if (whereClause == null && w2.whereClause == null) {
					// Id lists are equal only when they hold the same ids in the same order.
					if (ids.length != w2.ids.length) return false;
					int index = 0;
					for (int id : ids) {
						if (id != w2.ids[index++]) return false;
					}
					return true;
				} else {
					return whereClause.equals(w2.whereClause);
				}
			}

			WhereInfo(int[] ids) {
				this.ids = ids;
			}

			WhereInfo(String whereClause) {
				this.whereClause = whereClause;
			}

			public String describe() {
				if (ids != null) {
					if (ids.length == 1) return unnamed.x.d("") + ids[0] + unnamed.x.d("");
					else return ids.length + unnamed.x.d("");
				} else return whereClause;
			}
		}

		/**
		 * A clause entry selects the matching rows and stores each one at the slot named by its
		 * own id column. An id entry runs one prepared query per id, and an id with no row leaves
		 * its slot as it was. An SQL error is logged and ends the whole entry.
		 */
		private void applyWhereInfo(WhereInfo whereInfo) {
			int i;
			try {
				if (whereInfo.ids == null) {
					String sql = unnamed.x.d("") + tableName;
					Statement st = connection.createStatement();
					if (whereInfo.whereClause != null
						&& whereInfo.whereClause.length() > 0)
						sql += unnamed.x.d("") + whereInfo.whereClause;
					ResultSet r = st.executeQuery(sql);
					while (r.next()) {
						i = r.getInt(unnamed.x.d(""));
						storeRow(i, r);
					}
					r.close();
					st.close();
				} else {
					String sql = unnamed.x.d("") + tableName + unnamed.x.d("");
					PreparedStatement st = connection.prepareStatement(sql);

					for (int id : whereInfo.ids) {
						st.setInt(1, id);
						ResultSet r = st.executeQuery();
						while (r.next()) {
							storeRow(id, r);
						}
						r.close();
					}
					st.close();
				}
			} catch (SQLException e) {
				log.error(unnamed.x.d(""), e);
			}
		}

		/**
		 * Reads from position 0 and puts the caller's position back, so the buffer can be
		 * described in the middle of another walk. Null columns are marked, but their value bytes
		 * are still read to keep the later offsets right.
		 */
		private String describeRow(ByteBuffer b) {
			int u = b.position();
			b.position(0);
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < columns.size(); i++) {
				if (i != 0) sb.append(unnamed.x.d(""));
				Column c = columns.get(i);
				boolean nil = b.getShort() == 0;
				if (nil) sb.append(unnamed.x.d(""));
				switch (c.type) {
				case Types.LONGVARCHAR:
				case Types.CLOB: {
					if (!nil) {
						sb.append(unnamed.x.d(""));
					}
					break;
				}

				case Types.INTEGER:
				case Types.BIGINT: {
					int v = b.getInt();
					if (!nil) sb.append(v);
				}
					break;
				case Types.TIMESTAMP: {
					long v = b.getLong();
					if (!nil) sb.append(v);
				}
					break;
				case Types.DOUBLE: {
					double v = b.getDouble();
					if (!nil) sb.append(v);
				}
					break;
				case Types.CHAR:
				case Types.VARCHAR: {
					StringBuilder b2 = new StringBuilder();
					for (int k = 0; k < c.length / 2; k++) {
						char c2 = b.getChar();
						if (c2 != '\0') b2.append(c2);
					}
					if (!nil) sb.append(b2);
				}
					break;

				default: {
					log.error(unnamed.x.d("") + c.name + unnamed.x.d("") + tableName + unnamed.x.d("") + c.type);
				}
					break;
				}
			}
			b.position(u);
			return sb.toString();
		}

		private void enqueueWhere(String where) {
			enqueue(new WhereInfo(where));
		}

		/**
		 * Applies entries older than flushDelayMillis, or all entries when forced. An entry
		 * without a creation time counts as created at 0 and is therefore overdue. Example:
		 * created at 1000 ms and checked at 2500 ms gives 2500 > 2000, so it is applied.
		 */
		private void flushWhereInfos(boolean forceClear) {
			long currentTime = System.currentTimeMillis();
			flushing = true;
			for (Enumeration e = pendingWhere.keys(); e.hasMoreElements();) {
				WhereInfo info = (WhereInfo) e.nextElement();
				long creationTime = 0;
				try {
					Long creationLong = pendingWhere.get(info);
					creationTime = creationLong.longValue();
				} catch (Exception ex) {
					log.error(unnamed.x.d(""), ex);
				}

				if (forceClear || currentTime > creationTime + flushDelayMillis) {
					applyWhereInfo(info);
					pendingWhere.remove(info);
					// The enumeration starts again after each removal, so the walk never continues
					// over a key set that has changed; entries not yet due are just visited again.
					e = pendingWhere.keys();
				}
			}
			flushing = false;
			long t = System.currentTimeMillis() - currentTime;
		}

		// Restores a row from its text file when the database has no record for it
		private boolean importFile(int row) {
			if (!tableName.equalsIgnoreCase(unnamed.x.d(""))) {
				log.error(unnamed.x.d(""));
				return false;
			}

			File f = new File(file.getParentFile(), unnamed.x.d("") + row
				+ unnamed.x.d(""));
			if (!f.exists()) {
				return false;
			}
			log.warn(unnamed.x.d("")
				+ f);

			String defaltValue = TextFormatter.identityText();

			String sql = unnamed.x.d("")
				+ row + unnamed.x.d("") + defaltValue + unnamed.x.d("");
			try {
				statement = connection.prepareStatement(sql);
				String s = FileTextReader.readText(f);
				StringReader r = new StringReader(s);
				statement.setCharacterStream(1, r, s.length());
				statement.execute();
				statement.close();
			} catch (Exception e) {
				log.error(unnamed.x.d(""), e);
			}

			return true;
		}

		/**
		 * Runs only on MySQL: executes one fixed statement and logs each warning it produces,
		 * together with any chained exceptions.
		 */
		private void logWarnings() {
			if (!isMySql(connection)) return;
			try {
				Statement s;
				s = connection.createStatement();
				s.execute(unnamed.x.d(""));

				SQLWarning i = s.getWarnings();
				while (i != null) {
					try {
						SQLWarning next = i;
						log.warn(unnamed.x.d(""));
						log.warn(unnamed.x.d("") + next.getErrorCode());
						log.warn(unnamed.x.d("") + next.getLocalizedMessage());
						log.warn(unnamed.x.d("") + next.getSQLState());

						{
							SQLException next2 = next;
							while ((next2 = next2.getNextException()) != null) {
								log.warn(unnamed.x.d(""));
								log.warn(next2.getLocalizedMessage());
							}

						}
					} catch (Exception ex) {
						log.error(unnamed.x.d(""), ex);
					}
					i = i.getNextWarning();
				}
				s.close();
			} catch (SQLException e) {
				log.error(unnamed.x.d(""), e);
			}
		}

		/**
		 * Encodes one database row into a slot buffer in layout order. With fullBuffer, non-empty
		 * long text is also written to its own file; verifyRow passes false so that checking never
		 * rewrites those files.
		 */
		private ByteBuffer buildRow(int i, ResultSet r, boolean fullBuffer) throws SQLException, UnsupportedEncodingException,
			IOException, Exception {
			ByteBuffer b = ByteBuffer.allocate(rowSize);

			// The id column takes one name for one fixed table and another name for every other
			// table; buildRow stores 1 in it and bindRow writes the copy mode there when the row
			// is restored.
			String idCol = unnamed.x.d("");
			if (tableName.equalsIgnoreCase(unnamed.x.d(""))) idCol = unnamed.x.d("");
			for (int j = 0; j < columns.size(); j++) {
				Column c = columns.get(j);
				switch (c.type) {
				case Types.INTEGER:
				case Types.BIGINT: {
					int v = r.getInt(c.name);
					// The value has to be read before putNullFlag, because ResultSet.wasNull
					// reports only on the last getter call.
					putNullFlag(r, b);

					if (c.name.equalsIgnoreCase(idCol)) v = 1;
					b.putInt(v);
					break;
				}

				case Types.LONGVARCHAR:
				case Types.CLOB: {
					Clob clob = r.getClob(c.name);
					putNullFlag(r, b);
					if (fullBuffer) {
						String s = null;
						if (clob != null && (int) clob.length() > 0) {
							// The CLOB is read line by line, and the line text is added after each
							// line. The text is XML-unescaped before being written, while the slot
							// keeps only the null flag.
							BufferedReader reader = new BufferedReader(new InputStreamReader(clob.getAsciiStream(), unnamed.x.d("")));
							StringBuilder sb = new StringBuilder();
							String line;
							while ((line = reader.readLine()) != null) {
								sb.append(line + unnamed.x.d(""));
							}
							reader.close();
							s = sb.toString();
						}

						// Long text goes to its own file instead of the row buffer
						if (s != null && s.length() > 0) {
							String fileName = tableName.toUpperCase() + unnamed.x.d("")
								+ c.name.toUpperCase() + unnamed.x.d("") + i + unnamed.x.d("");
							File f = new File(directory, fileName);

							BufferedWriter writer = new BufferedWriter(
								new OutputStreamWriter(
									new FileOutputStream(f), unnamed.x.d("")));
							s = StringEscapeUtils.unescapeXml(s);
							writer.write(s);
							writer.close();
						}
					}
					break;
				}

				case Types.DOUBLE: {
					double v = r.getDouble(c.name);
					putNullFlag(r, b);

					b.putDouble(v);
					break;
				}

				case Types.TIMESTAMP: {
					Timestamp v = r.getTimestamp(c.name);
					putNullFlag(r, b);

					long time = 0;
					if (v != null) time = v.getTime();
					b.putLong(time);
					break;
				}

				case Types.CHAR:
				case Types.VARCHAR:
					String v = r.getString(c.name);
					putNullFlag(r, b);

					// Strings are cut or padded with '\0' to length / 2 characters. For example, a
					// 20-byte column holds 10 characters, so "abc" is followed by 7 padding
					// characters.
					if (v == null) v = unnamed.x.d("");
					int vLength = v.length();
					for (int k = 0; k < c.length / 2; k++) {
						char c2;
						if (k >= vLength) c2 = '\0';
						else c2 = v.charAt(k);
						b.putChar(c2);
					}
					break;
				default: {
					log.error(unnamed.x.d("") + c.name + unnamed.x.d("") + tableName + unnamed.x.d("") + c.type);
					// An unsupported type throws, so storeRow leaves that row out entirely.
					throw new Exception(unnamed.x.d(""));
				}

				}
			}
			return b;
		}

		private void enqueueIds(int[] ids) {
			enqueue(new WhereInfo(ids));
		}

		private String columnList() {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < columns.size(); i++) {
				if (i > 0) sb.append(unnamed.x.d(""));
				sb.append(columns.get(i).name + unnamed.x.d(""));
			}
			return sb.toString();
		}

		/**
		 * The updater thread is created on the first enqueue and reused after that.
		 */
		private void enqueue(WhereInfo whereInfo) {
			if (updater == null) updater = new WhereInfoUpdater(this);
			updater.enqueue(whereInfo);

		}

		/**
		 * Reads the slot and, once bindRow accepts it, inserts it through the statement prepared
		 * by checkSchema. An empty slot or one with the wrong id is skipped, and errors are
		 * printed, logged and reported as false.
		 */
		private boolean writeRow(int i, int copyMode) {
			ByteBuffer b = readBuffer(i);
			if (b == null) return false;
			try {
				if (!bindRow(statement, b, i, copyMode)) return false;
				statement.execute();
			} catch (Exception e) {
				String msg = unnamed.x.d("") + tableName + unnamed.x.d("") + i + unnamed.x.d("")
					+ file.getAbsolutePath() + unnamed.x.d("") + e.getMessage() + unnamed.x.d("") + statement;
				TextFormatter.out.println(msg);
				log.error(msg, e);
				return false;
			}
			return true;
		}

		/**
		 * Inserts every stored slot of this table into the database. The slot count comes from the
		 * file length; for example, a 712-byte file with a 412-byte header and 30-byte rows holds
		 * 10 slots. checkSchema must prepare the statement first, and a rowSize of 0 is refused
		 * before the division.
		 */
		public boolean syncRows(boolean truncateOnLoad, int copyMode) {
			if (file == null) return false;

			if (!checkSchema()) return false;

			if (rowSize == 0) {
				log.error(unnamed.x.d("") + tableName + unnamed.x.d(""));
				return false;
			}
			int maxRow = (int) ((file.length() - headerSize) / rowSize);
			int recoveredRowCount = maxRow - 1;
			// For one fixed table, the highest row number found among the sibling text files
			// extends the range. For example, with 10 slots and files up to row 14,
			// recoveredRowCount ends at 15 and rows 10 to 14 are imported from their files.
			if (tableName.equalsIgnoreCase(unnamed.x.d(""))) {
				// Text files may exist for rows beyond the end of the cached table
				File dir = file.getParentFile();
				File[] list = dir.listFiles();
				String pre = unnamed.x.d("");
				String suf = unnamed.x.d("");
				for (int i = 0; i < list.length; i++) {
					String name = list[i].getName().toLowerCase();
					if (name.startsWith(pre) && name.endsWith(suf)) {
						name = name.substring(pre.length(), name.length()
							- suf.length());
						int index = -1;
						try {
							index = Integer.parseInt(name);
						} catch (NumberFormatException ex) {

						}
						if (index > recoveredRowCount) {
							recoveredRowCount = index;
						}
					}
				}
			}
			recoveredRowCount++;

			LocalizedStrings local = LocalizedStrings.getInstance();
			log.info(unnamed.x.d("") + tableName);
			ImportThread thread = null;

			// Here truncateOnLoad only turns on progress reporting; thread is used only when it is
			// true and no listener was given.
			if (truncateOnLoad) {
				if (progressListener != null) {
					progressListener.setMessage(local.getStringWithoutMnemonic(unnamed.x.d("")) + unnamed.x.d("") + tableName);
					progressListener.setCompleted(0);
					progressListener.setTotal(maxRow);
				} else {
					thread = new ImportThread(
						local.getStringWithoutMnemonic(unnamed.x.d("")), local.getStringWithoutMnemonic(unnamed.x.d(""))
							+ unnamed.x.d("") + tableName, maxRow);
					thread.runOnEventThread();
				}
			}

			boolean[] rowSuccess = new boolean[maxRow];
			logWarnings();
			for (int i = 0; i < maxRow; i++) {
				if (truncateOnLoad) {
					if (progressListener != null) progressListener.increment();
					else thread.advance();
				}
				// Slot 0 of one fixed table is never inserted.
				if (tableName.equalsIgnoreCase(unnamed.x.d("")) && i == 0) continue;
				rowSuccess[i] = writeRow(i, copyMode);
				// With commitInterval 1000, warnings are checked after rows 1000, 2000 and so on.
				if (commitInterval > 0 && i % commitInterval == 0 && i != 0) {
					checkWarnings();
					logWarnings();
				}
			}
			checkWarnings();
			closeStatement();
			// For that same table, slots that could not be inserted are tried again from their
			// text files.
			if (tableName.equalsIgnoreCase(unnamed.x.d(""))) {
				for (int i = 0; i < maxRow; i++) {
					if (!rowSuccess[i]) {
						if (importFile(i)) log.warn(unnamed.x.d("")
							+ i);
					}
				}
				if (maxRow < recoveredRowCount) {
					log.warn(unnamed.x.d("") + maxRow + unnamed.x.d("")
						+ recoveredRowCount);
					for (int i = maxRow; i < recoveredRowCount; i++) {
						importFile(i);
						if (truncateOnLoad) {
							if (progressListener != null) progressListener.increment();
							else thread.advance();
						}

					}
				}
			}
			if (truncateOnLoad) {
				if (progressListener != null) progressListener.setFinished(true);
				else thread.setFinished(true);
			}

			log.info(unnamed.x.d("") + tableName);
			return true;
		}

		// Reads the column layout stored in the header of a table file
		private ArrayList<Column> readColumns(File file) {
			ArrayList<Column> columns = new ArrayList<Column>();

			try {
				FileInputStream fin = new FileInputStream(file);
				byte[] columnCount = new byte[4];
				fin.read(columnCount);
				ByteBuffer header = ByteBuffer.wrap(columnCount);
				int length = header.getInt();

				if (length > maxColumns) {
					log.warn(unnamed.x.d("") + file + unnamed.x.d("") + length);
					fin.close();
					return null;
				}

				for (int i = 0; i < length; i++) {
					columnCount = new byte[128 + 8];
					fin.read(columnCount);
					header = ByteBuffer.wrap(columnCount);
					StringBuilder sb = new StringBuilder();
					for (int j = 0; j < 64; j++) {
						char c = header.getChar();
						if (c != '\0') sb.append(c);
					}

					int type = header.getInt();
					int strLength = header.getInt();
					Column column = new Column();
					column.name = sb.toString();
					column.type = type;
					column.length = strLength;
					columns.add(column);
				}
				fin.close();
			} catch (Exception e) {
				log.error(unnamed.x.d(""), e);
				return null;
			}
			return columns;
		}

		/**
		 * Reads the slot in the same layout buildRow writes and binds column j to parameter j + 1.
		 * A null flag sets the parameter to null, but the value bytes are still read so that later
		 * columns stay aligned.
		 */
		private boolean bindRow(PreparedStatement s, ByteBuffer byteBuffer, int i, int copyMode) throws SQLException {
			String idCol = unnamed.x.d("");
			if (tableName.equalsIgnoreCase(unnamed.x.d(""))) idCol = unnamed.x.d("");

			for (int j = 0; j < columns.size(); j++) {
				Column c = columns.get(j);
				boolean nil = byteBuffer.getShort() == 0;
				if (nil) s.setNull(j + 1, c.type);
				switch (c.type) {
				case Types.TIMESTAMP: {
					long time = byteBuffer.getLong();
					if (!nil) {
						Timestamp v = new Timestamp(time);
						s.setTimestamp(j + 1, v);
					}
					break;
				}
				case Types.DOUBLE: {
					double val = byteBuffer.getDouble();
					if (!nil) s.setDouble(j + 1, val);
					break;
				}
				case Types.INTEGER:
				case Types.BIGINT: {
					int val = byteBuffer.getInt();
					// The id column always receives copyMode, whatever the slot holds.
					if (c.name.equalsIgnoreCase(idCol)) s.setInt(j + 1, copyMode);
					else {
						if (!nil) s.setInt(j + 1, val);
						if (c.name.equalsIgnoreCase(unnamed.x.d(""))) {
							// Returning false for id 0 or a mismatched id makes writeRow skip the
							// slot.
							if (val == 0) return false;
							if (val != i) {
								log.error(unnamed.x.d("")
									+ i + unnamed.x.d("") + val + unnamed.x.d("") + tableName);
								byteBuffer.rewind();
								describeBuffer(byteBuffer, i);
								return false;
							}
						}
					}

					break;
				}
				case Types.LONGVARCHAR:
				case Types.CLOB: {
					if (!nil) {
						if (i == -1) log.error(unnamed.x.d("")
							+ tableName + unnamed.x.d(""));
						else {
							String fileName = tableName.toUpperCase() + unnamed.x.d("")
								+ c.name.toUpperCase() + unnamed.x.d("") + i + unnamed.x.d("");
							File f = new File(directory, fileName);
							// Long text comes from the row's own file; when the file is missing
							// the parameter is set to null.
							if (f.exists()) {
								String s2 = FileTextReader.readText(f);
								StringReader reader = new StringReader(s2);
								s.setCharacterStream(j + 1, reader, s2.length());
							} else {
								log.warn(unnamed.x.d("")
									+ f.getAbsolutePath());
								s.setNull(j + 1, c.type);
							}
						}
					}
					break;
				}
				case Types.CHAR:
				case Types.VARCHAR: {
					StringBuilder sb = new StringBuilder();
					char bad = '\u0080';
					for (int k = 0; k < c.length / 2; k++) {
						char c2 = byteBuffer.getChar();
						if (c2 != '\0' && c2 != bad) sb.append(c2);
					}
					if (!nil) s.setString(j + 1, sb.toString());
					break;
				}
				default: {
					log.error(unnamed.x.d("") + c.name + unnamed.x.d("") + tableName + unnamed.x.d("") + c.type);
				}
				}

			}
			return true;
		}

		/**
		 * Logs one line per column, reading the text files of long columns; it always returns
		 * true.
		 */
		private boolean describeBuffer(ByteBuffer b, int row) {
			for (int i = 0; i < columns.size(); i++) {
				Column c = columns.get(i);
				StringBuilder sb = new StringBuilder();
				sb.append(unnamed.x.d("") + row + unnamed.x.d("") + c.name + unnamed.x.d(""));
				boolean nil = b.getShort() == 0;
				if (nil) sb.append(unnamed.x.d(""));
				switch (c.type) {
				case Types.LONGVARCHAR:
				case Types.CLOB: {
					if (!nil) {
						if (row == -1) sb.append(unnamed.x.d("")
							+ tableName + unnamed.x.d(""));
						else {
							String fileName = tableName.toUpperCase() + unnamed.x.d("")
								+ c.name.toUpperCase() + unnamed.x.d("") + row + unnamed.x.d("");
							File f = new File(directory, fileName);
							if (f.exists()) {
								String s = FileTextReader.readText(f);
								sb.append(s);
							} else sb.append(unnamed.x.d("")
								+ f.getAbsolutePath());
						}
					}
					break;
				}
				case Types.INTEGER:
				case Types.BIGINT: {
					int v = b.getInt();
					if (!nil) sb.append(v + "");
					break;
				}
				case Types.TIMESTAMP: {
					long v = b.getLong();
					if (!nil) sb.append(v + "");
					break;
				}
				case Types.DOUBLE: {
					double v = b.getDouble();
					if (!nil) sb.append(v + "");
					break;
				}
				case Types.CHAR:
				case Types.VARCHAR: {
					StringBuilder b2 = new StringBuilder();
					for (int k = 0; k < c.length / 2; k++) {
						char c2 = b.getChar();
						if (c2 != '\0') b2.append(c2);
					}
					if (!nil) sb.append(b2.toString());
					break;
				}

				default: {
					sb.append(unnamed.x.d("") + c.name + unnamed.x.d("") + tableName + unnamed.x.d("") + c.type);
				}
					break;
				}

				log.error(sb.toString());

			}
			return true;
		}

		/**
		 * Reads one slot. A slot past the end of the file comes back shorter, and
		 * ByteBuffer.allocate has already zero-filled the rest, so it reads as empty. Each access
		 * to the file is serialized on the File object, which the updater thread and the timer
		 * also use.
		 */
		private ByteBuffer readBuffer(int row) {

			ByteBuffer b = ByteBuffer.allocate(rowSize);

			try {
				RandomAccessFile accessFile = null;
				synchronized (file) {
					accessFile = new RandomAccessFile(file, unnamed.x.d(""));
					long filePosition = headerSize + ((long) row) * rowSize;
					accessFile.seek(filePosition);
					accessFile.read(b.array());
					accessFile.close();
				}
				return b;
			} catch (Exception e) {
				log.error(unnamed.x.d(""), e);
			}
			return null;
		}

		/**
		 * Takes the layout from the file's own header. When the file is missing or its header
		 * cannot be read, file stays null, so syncRows returns false.
		 */
		public Table(String tableName, File file) {
			this.tableName = tableName;

			if (!file.exists()) {
				log.error(unnamed.x.d("") + tableName + unnamed.x.d("") + file.getAbsolutePath());
				return;
			}

			ArrayList<Column> columns2 = readColumns(file);
			if (columns2 == null) {
				log.error(unnamed.x.d("") + tableName);
				return;
			}
			columns = columns2;
			this.file = file;
			headerSize = 4 + columns.size() * (64 * 2 + 8);
			rowSize = computeRowSize();

			pendingWhere = new Hashtable<WhereInfo, Long>();

		}

		private void flushWhere() {
			flushWhereInfos(false);
		}

		/**
		 * True for every table except four named ones; syncToDisk adds instanceId to its SQL for
		 * these tables.
		 */
		private boolean isSpecialTable() {
			return !tableName.equalsIgnoreCase(unnamed.x.d("")) && !tableName.equalsIgnoreCase(unnamed.x.d(""))
				&& !tableName.equalsIgnoreCase(unnamed.x.d(""))
				&& !tableName.equalsIgnoreCase(unnamed.x.d(""));
		}

		/**
		 * Writes this table's file from the database. Each column name must fit in the
		 * 64-character header slot and have a supported type, and an integer column with one fixed
		 * name must exist as the id. Unless forced, an existing file with the same layout is kept
		 * as it is and only opened and closed.
		 */
		public boolean syncToDisk(boolean force) {
			if (isProtectedTable(tableName)) return false;
			boolean pkFound = false;
			for (int i = 0; i < columns.size(); i++) {
				Column c = columns.get(i);
				if (c.name.length() > 64) {
					log.error(unnamed.x.d("") + c.name + unnamed.x.d("") + tableName);
					return false;
				}

				switch (c.type) {
				case Types.INTEGER:
				case Types.BIGINT:
				case Types.TIMESTAMP:
				case Types.DOUBLE:
				case Types.CHAR:
				case Types.VARCHAR:
				case Types.CLOB:
				case Types.LONGVARCHAR:
					break;
				default:
					log.error(unnamed.x.d("") + c.name + unnamed.x.d("") + tableName + unnamed.x.d("") + c.type);
					return false;
				}
				if (c.name.equalsIgnoreCase(unnamed.x.d("")) && (c.type == Types.INTEGER || c.type == Types.BIGINT)) pkFound = true;
			}

			if (!pkFound) {
				log.error(unnamed.x.d("") + tableName);
				return false;
			}
			runPragma();
			if (!force && file.exists() && matchesFile(file, columns)) {
				try {
					synchronized (file) {
						RandomAccessFile f = new RandomAccessFile(file, unnamed.x.d(""));
						f.close();
					}
					return true;
				} catch (Exception e) {
					log.error(unnamed.x.d(""), e);
					return false;
				}
			}

			// A rebuild deletes the old file and all of the table's per-row text files, so no
			// stale text remains for rows that are gone.
			if (file.exists()) {
				file.delete();
				File[] files = directory.listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File arg0, String arg1) {
						if (arg1.toUpperCase().startsWith(tableName.toUpperCase() + unnamed.x.d(""))
							&& arg1.toLowerCase().endsWith(unnamed.x.d(""))) return true;
						return false;
					}
				});
				for (int i = 0; i < files.length; i++) {
					files[i].delete();
				}
			}

			runPragma();
			RandomAccessFile fos = null;

			ImportThread thread = null;
			Statement st = null;

			try {
				log.info(unnamed.x.d("") + file.getAbsolutePath());
				file.createNewFile();
				ByteBuffer b = buildHeader(columns);

				synchronized (file) {
					fos = new RandomAccessFile(file, unnamed.x.d(""));
					fos.write(b.array());

					// The row count is only a progress total. One fixed table is counted as a
					// single row, matching its rows all being stored at slot 1 below.
					int rowCount = 1;
					if (!tableName.equalsIgnoreCase(unnamed.x.d(""))) {
						String sql = unnamed.x.d("") + tableName;
						if (isSpecialTable()) sql += unnamed.x.d("") + instanceId;
						st = connection.createStatement();
						ResultSet rs = st.executeQuery(sql);
						rs.next();
						rowCount = rs.getInt(1);
						rs.close();
						st.close();
					}

					LocalizedStrings locals = LocalizedStrings.getInstance();
					log.info(unnamed.x.d("") + tableName + unnamed.x.d("")
						+ file.getAbsolutePath());

					thread = null;
					if (showProgress) {
						if (progressListener != null) {
							progressListener.setMessage(locals.getStringWithoutMnemonic(unnamed.x.d("")) + unnamed.x.d("")
								+ tableName);
							progressListener.setCompleted(0);
							progressListener.setTotal(rowCount);
						} else {
							thread = new ImportThread(
								locals.getStringWithoutMnemonic(unnamed.x.d("")), locals.getStringWithoutMnemonic(unnamed.x.d(""))
									+ unnamed.x.d("") + tableName, rowCount);
							thread.runOnEventThread();
						}
					}

					String sql = unnamed.x.d("") + tableName;
					if (tableName.equalsIgnoreCase(unnamed.x.d(""))) sql += unnamed.x.d("") + instanceId;
					else if (isSpecialTable()) sql += unnamed.x.d("") + instanceId;
					sql += unnamed.x.d("");
					st = connection.createStatement();

					ResultSet rs = st.executeQuery(sql);
					long lastResultTime = System.currentTimeMillis();
					Timestamp t = null;
					while (rs.next()) {
						int i = rs.getInt(unnamed.x.d(""));
						// Ids must be positive, because they are slot numbers; any other id aborts
						// the whole file.
						if (i <= 0) throw new RuntimeException(unnamed.x.d("")
							+ tableName + unnamed.x.d("") + sql);
						if (i > 0) {
							if (tableName.equalsIgnoreCase(unnamed.x.d(""))) i = 1;
							boolean skip = false;
							// Skips a row whose timestamp repeats the previous one before the cutoff
							if (tableName.equalsIgnoreCase(unnamed.x.d("")) && LicenseState.isActivated()) {
								Timestamp t2 = rs.getTimestamp(unnamed.x.d(""));
								if (t2 != null && t2.before(ConfigSource.CUTOFF_DATE.getTime()) && t2.equals(t)) {
									skip = true;
								}
								t = t2;
							}
							if (!skip) this.storeRow(i, rs);
							if (showProgress) {
								if (progressListener != null) progressListener.increment();
								else thread.advance();
							}
						}

						long t0 = System.currentTimeMillis() - lastResultTime;
						// Runs the maintenance statement again after each 30 seconds of scanning.
						if (t0 > 30 * 1000) {
							runPragma();
							lastResultTime = System.currentTimeMillis();
						}
					}

					rs.close();
					st.close();
					fos.close();
					log.info(unnamed.x.d("") + tableName + unnamed.x.d("")
						+ file.getAbsolutePath());
				}
				return true;
			} catch (Exception e) {
				log.error(unnamed.x.d("") + tableName + unnamed.x.d("")
					+ directory, e);
			} finally {
				if (showProgress) {
					if (progressListener != null) progressListener.setFinished(true);
					else thread.setFinished(true);
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						log.error(unnamed.x.d(""), e);
					}
				}
				if (st != null) {
					try {
						st.close();
					} catch (SQLException e) {
						log.error(unnamed.x.d(""), e);
					}
				}
			}
			return false;
		}

		/**
		 * Writes the row at its slot, writing any long text to its own file first. The cast to
		 * long keeps the offset from overflowing; for example, row 3 with a 412-byte header and
		 * 30-byte rows goes at byte 502.
		 */
		private void storeRow(int i, ResultSet r) {
			try {
				ByteBuffer b = buildRow(i, r, true);
				RandomAccessFile accessFile = null;
				synchronized (file) {
					accessFile = new RandomAccessFile(file, unnamed.x.d(""));
					long filePosition = headerSize + ((long) i) * rowSize;
					accessFile.seek(filePosition);
					accessFile.write(b.array());
					accessFile.close();
				}
			} catch (Exception e) {
				log.error(unnamed.x.d("") + tableName + unnamed.x.d("") + headerSize + unnamed.x.d("") + i + unnamed.x.d("") + rowSize, e);
			}
		}

		/**
		 * Asks the database which rows match the clause, or takes every row when the clause is
		 * null, and zeroes their slots.
		 */
		private void deleteRows(String whereClause) {
			try {
				Statement st = connection.createStatement();
				ResultSet rs = st.executeQuery(unnamed.x.d("") + tableName
					+ (whereClause != null ? unnamed.x.d("") + whereClause : unnamed.x.d("")));
				while (rs.next()) {
					int rowId = rs.getInt(unnamed.x.d(""));
					clearRow(rowId);
				}

				rs.close();
				st.close();
			} catch (SQLException e) {
				log.error(unnamed.x.d(""), e);
			}
		}

		private void closeStatement() {
			try {
				statement.close();
			} catch (SQLException e) {
				log.error(unnamed.x.d(""), e);
			}
		}

		private boolean sameBytes(ByteBuffer first, ByteBuffer second) {
			byte[] firstBytes = first.array();
			byte[] secondBytes = second.array();
			if (firstBytes.length != secondBytes.length) return false;
			int length = firstBytes.length;
			for (int i = 0; i < length; i++) {
				if (firstBytes[i] != secondBytes[i]) return false;
			}
			return true;
		}

		/**
		 * A row of -1 checks every row; otherwise only the given id is checked. Ids of 0 or less
		 * are ignored, and finding no row at all is logged.
		 */
		public boolean loadRows(int row) {
			boolean success = true;
			try {
				Statement st = connection.createStatement();
				String sql = unnamed.x.d("") + tableName;
				if (row > -1) sql += unnamed.x.d("") + row;
				ResultSet rs = st.executeQuery(sql);
				int i;
				int count = 0;
				while (rs.next()) {
					i = rs.getInt(unnamed.x.d(""));
					if (i > 0) {
						if (!verifyRow(i, rs)) success = false;
						count++;
					}
				}
				rs.close();
				st.close();
				if (count == 0) log.error(unnamed.x.d("")
					+ tableName + unnamed.x.d("") + row);
				return success;
			} catch (Exception e) {
				log.error(unnamed.x.d(""), e);
			}
			return false;
		}

		public boolean isFlushing() {
			return flushing;
		}

		/**
		 * Prepares the insert statement used by syncRows from the column names and placeholders;
		 * one fixed table gets a different statement on MySQL. When preparing fails with one
		 * particular message for one particular table, a fixed statement runs and the prepare is
		 * tried once more.
		 */
		private boolean checkSchema() {
			String sql = unnamed.x.d("") + tableName + unnamed.x.d("") + columnNames() + unnamed.x.d("") + placeholders() + unnamed.x.d("");
			if (tableName.equalsIgnoreCase(unnamed.x.d("")) && isMySql(connection)) {
				sql = unnamed.x.d("") + tableName + unnamed.x.d("") + columnList() + unnamed.x.d("") + instanceId;
			}
			try {
				statement = connection.prepareStatement(sql);
			} catch (SQLException e) {
				if (e.getMessage().toLowerCase().contains(unnamed.x.d("")) && tableName.equalsIgnoreCase(unnamed.x.d(""))) {
					log.info(unnamed.x.d(""));
					try {
						Statement s = connection.createStatement();
						s.execute(unnamed.x.d(""));
						statement = connection.prepareStatement(sql);
					} catch (SQLException e2) {
						log.error(unnamed.x.d(""), e2);
						return false;
					}
				} else {
					log.error(unnamed.x.d(""), e);
					return false;
				}
			}
			return true;
		}

		/**
		 * Checks each slot through readRow, which logs rows that no longer match the database.
		 */
		private boolean writeAll() {
			if (file == null) return false;
			int len = (int) ((file.length() - headerSize) / rowSize);
			log.info(unnamed.x.d("") + tableName);
			ImportThread thread = null;
			if (showProgress) {
				if (progressListener != null) {
					progressListener.setMessage(unnamed.x.d("") + tableName);
					progressListener.setCompleted(0);
					progressListener.setTotal(len);
				} else {
					thread = new ImportThread(unnamed.x.d(""), unnamed.x.d("")
						+ tableName, len);
					thread.runOnEventThread();
				}
			}
			for (int i = 0; i < len; i++) {
				readRow(i);
				if (showProgress) {
					if (progressListener != null) progressListener.increment();
					else thread.advance();
				}
			}
			if (showProgress) {
				if (progressListener != null) progressListener.setFinished(true);
				else thread.setFinished(true);
			}
			log.info(unnamed.x.d("") + tableName);
			return true;
		}

		public boolean syncFile() {
			return syncToDisk(false);
		}

		/**
		 * A null layout from readColumns never equals a list, so an unreadable header counts as a
		 * mismatch.
		 */
		private boolean matchesFile(File file, List<Column> compareColumns) {
			ArrayList<Column> fileColumns = readColumns(file);

			// Column order has to match as well
			if (!compareColumns.equals(fileColumns)) {
				return false;
			}
			return true;
		}

		private void checkWarnings() {
			if (!isMySql(connection)) return;
			try {
				Statement s;
				s = connection.createStatement();
				s.execute(unnamed.x.d(""));

				SQLWarning i = s.getWarnings();
				while (i != null) {
					try {
						SQLWarning next = i;
						log.warn(unnamed.x.d(""));
						log.warn(unnamed.x.d("") + next.getErrorCode());
						log.warn(unnamed.x.d("") + next.getLocalizedMessage());
						log.warn(unnamed.x.d("") + next.getSQLState());

						{
							SQLException next2 = next;
							while ((next2 = next2.getNextException()) != null) {
								log.warn(unnamed.x.d(""));
								log.warn(next2.getLocalizedMessage());
							}

						}
					} catch (Exception ex) {
						log.error(unnamed.x.d(""), ex);
					}
					i = i.getNextWarning();
				}
				s.close();
			} catch (SQLException e) {
				log.error(unnamed.x.d(""), e);
			}
		}

		/**
		 * Must follow the getter for the same column directly, because wasNull reports only on the
		 * last value read.
		 */
		private void putNullFlag(ResultSet r, ByteBuffer buffer)
			throws SQLException {
			if (r.wasNull()) buffer.putShort((short) 0);
			else buffer.putShort((short) 1);
		}

		private String columnNames() {
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < columns.size(); i++) {
				if (i > 0) b.append(unnamed.x.d(""));
				Column c = columns.get(i);
				b.append(c.name);
			}
			return b.toString();
		}

		// Each column takes a two byte null flag plus its value; long text is stored in separate files
		private int computeRowSize() {
			int rowSize = 0;
			for (int i = 0; i < columns.size(); i++) {
				Column c = columns.get(i);
				rowSize += 2;
				switch (c.type) {
				case Types.TIMESTAMP:
					rowSize += 8;
					break;
				case Types.DOUBLE:
					rowSize += 8;
					break;
				case Types.INTEGER:
				case Types.BIGINT:
					rowSize += 4;
					break;

				case Types.LONGVARCHAR:
				case Types.CLOB:
					rowSize += 0;
					break;

				case Types.CHAR:
				case Types.VARCHAR:
					rowSize += c.length;
					break;
				default: {
					log.error(unnamed.x.d("") + c.name + unnamed.x.d("") + tableName + unnamed.x.d("") + c.type);
					return -1;
				}
				}
			}
			return rowSize;
		}

		private ByteBuffer buildHeader(List<Column> columns) {
			// Names are padded with '\0' to 64 characters; syncToDisk refuses longer names before
			// this is called.
			ByteBuffer b = ByteBuffer.allocate(4 + columns.size()
				* (64 * 2 + 8));
			b.putInt(columns.size());
			for (int i = 0; i < columns.size(); i++) {
				Column c = columns.get(i);
				String name = c.name;
				for (int j = 0; j < 64; j++) {
					char charToWrite;
					if (j >= name.length()) charToWrite = '\0';
					else charToWrite = name.charAt(j);
					b.putChar(charToWrite);
				}
				b.putInt(c.type);
				b.putInt(c.length);
			}
			return b;
		}

		/**
		 * Takes the layout from database metadata, so the file does not need to exist yet.
		 */
		public Table(String tableName, List<Column> columns, File file) {
			this.tableName = tableName;
			this.columns = columns;
			this.file = file;
			headerSize = 4 + columns.size() * (64 * 2 + 8);
			rowSize = computeRowSize();

			pendingWhere = new Hashtable<WhereInfo, Long>();
		}

		/**
		 * Waits in 10 ms steps for a running flushWhereInfos to finish, then applies every pending
		 * entry whatever its age. The updater thread's own list is not touched.
		 */
		private void waitAndClear() {
			long t = System.currentTimeMillis();
			while (flushing) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
				}
			}
			for (Enumeration e = pendingWhere.keys(); e.hasMoreElements();) {
				WhereInfo info = (WhereInfo) e.nextElement();
				applyWhereInfo(info);
			}
			pendingWhere.clear();
			long ms = System.currentTimeMillis() - t;
		}

	}

	/**
	 * Decides by whether the lowercased product name contains one fixed text; when the metadata
	 * cannot be read, the default name is tested instead.
	 */
	public static boolean isMySql(Connection c) {
		String database = unnamed.x.d("");
		try {
			database = c.getMetaData().getDatabaseProductName();
		} catch (SQLException e) {
		}
		database = database.toLowerCase();
		return (database.contains(unnamed.x.d("")));
	}

	/**
	 * Runs one fixed maintenance statement; errors are only logged.
	 */
	private void runPragma() {
		Statement pragma = null;
		try {
			pragma = connection.createStatement();
			pragma.execute(unnamed.x.d(""));
		} catch (SQLException e2) {
			log.error(unnamed.x.d(""), e2);
		} finally {
			if (pragma != null) {
				try {
					pragma.close();
				} catch (SQLException e2) {
					log.error(unnamed.x.d(""), e2);
				}
			}
		}
	}

	/**
	 * Each output byte is 1 plus the sum of the input bytes up to and including this one, modulo
	 * 256. Example: [2, 3] becomes [3, 6]. deltaDecode undoes it.
	 */
	public static byte[] deltaEncode(byte[] b) {
		byte[] b2 = new byte[b.length];
		byte lastAmount = 1;
		for (int i = 0; i < b.length; i++) {
			int v = b[i] + lastAmount;
			lastAmount += b[i];
			b2[i] = (byte) v;
		}
		return b2;
	}

	/**
	 * Restores a database from a directory written by open. The directory must already exist. On
	 * databases other than MySQL, the meta script runs first to create the tables, and then
	 * upgradeTables inserts each table's stored rows.
	 */
	public boolean openDirectory(Connection connection, File directory, boolean truncateOnLoad, int diskVersion, XmlSettings importedSettings
	) {
		tables = new HashMap();
		this.connection = connection;
		this.directory = directory;
		if (!directory.exists() || !directory.isDirectory()) {
			log.error(unnamed.x.d("")
				+ directory.getAbsolutePath());
			return false;
		}

		if (!isMySql(connection)) {
			File metaFile = new File(directory, metaFileName);
			String s = readMeta(metaFile);
			if (!executeScript(connection, s)) {
				log.error(unnamed.x.d("")
					+ directory.getAbsolutePath());
				return false;
			}
		}

		if (!upgradeTables(truncateOnLoad, diskVersion, importedSettings)) {
			log.error(unnamed.x.d("")
				+ directory.getAbsolutePath());
			return false;
		}
		opened = true;
		return true;
	}
}
