package com.evnorex.common.model;

import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.model.history.ChangeTimestamps;
import com.evnorex.common.model.history.ItemKind;
import com.evnorex.model.DataRecord;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.ids.Node2;
import com.evnorex.ids.NodeParser;
import com.evnorex.ids.PathUtil;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.cache.TableColumns;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.pages.PageGroup;
import unnamed.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ModelStore {
	static final Logger log = LoggerFactory.getLogger(ModelStore.class);
	private DatabaseManager database;
	private int ownerId;
	static long lastLoadTime;
	static long lastSaveTime;
	private static String basePath = null;
	int defaultLimit;

	public Set<Integer> getColumnIds() {
		Set<Integer> ids = new HashSet<>();
		for (int i = 0; i < TableColumns.NAMES.length; i++) {
			String name = TableColumns.NAMES[i];
			int id;
			if ((id = database.queryInt(MessageBuilder.nameLookup(), ownerId, name)) > 1) {
				ids.add(new Integer(id));
			}
		}
		return ids;
	}

	public boolean isKindTwo(Node2 ref) {
		if (ref != null && ValueHelper.isNotIntegerRef(ref)) {
			if (database.queryInt(MessageBuilder.kindLookup(), ownerId, ref) == 2) {
				return true;
			}
			return false;
		}
		return false;
	}

	public boolean loadEntries(EdgeTable edgeTable, String query, Node2 referenceNode, boolean loadAll, boolean skipShared) throws SQLException {
		boolean found = false;
		if (skipShared && isShared(referenceNode)) return false;
		int retryCount = 1;
		ResultSet resultSet = null;
		CachedStatement cached = null;
		SQLException lastError = null;

		while (retryCount > 0) {
			cached = database.getConnectionPool().getStatement(query, false);
			PreparedStatement ps = cached.acquire();
			ps.setInt(1, ownerId);
			int paramCount = ps.getParameterMetaData().getParameterCount();
			if (paramCount == 3) ps.setInt(2, ownerId);
			if (ValueHelper.isNotNumberType(referenceNode)) {
				if (ValueHelper.isStringType(referenceNode)) {
					ps.setInt(paramCount, ValueHelper.toStringTypeInt(referenceNode));
				} else {
					ps.setString(paramCount, referenceNode.toString());
				}
			} else {
				ps.setInt(paramCount, ValueHelper.toIntChecked(referenceNode));
			}
			try {
				resultSet = ps.executeQuery();
				if (retryCount != 1) {
					log.info(StringDecryptor.decrypt(""));
				}
				retryCount = 0;
			} catch (SQLException e) {
				log.error(new StringBuilder(StringDecryptor.decrypt("")).append(e.getMessage()).toString());
				log.error(StringDecryptor.decrypt(""));
				lastError = e;
				cached.release();
				retryCount--;
			}
		}

		if (resultSet == null) {
			database.reportError(query, lastError);
			log.error(new StringBuilder(StringDecryptor.decrypt("")).append(referenceNode).toString());
			log.error(new StringBuilder(StringDecryptor.decrypt("")).append(query).toString(), lastError);
			throw lastError;
		}

		while (resultSet.next()) {
			ResultSetMetaData meta = resultSet.getMetaData();
			// Wider rows carry the child item's columns as well as the link's
			boolean hasExtendedColumns = meta.getColumnCount() > 12;
			if (hasExtendedColumns) {
				int childId = resultSet.getInt(StringDecryptor.decrypt(""));
				Node2 childNode = ValueHelper.createNumber(childId);
				if (skipShared && isShared(childNode)) continue;
				String childLabel = resultSet.getString(StringDecryptor.decrypt(""));
				String childKind = resultSet.getString(StringDecryptor.decrypt(""));
				String linkType = resultSet.getString(StringDecryptor.decrypt(""));
				int direction = resultSet.getInt(StringDecryptor.decrypt(""));
				String location = resultSet.getString(StringDecryptor.decrypt(""));
				String description = resultSet.getString(StringDecryptor.decrypt(""));
				int typeId = resultSet.getInt(StringDecryptor.decrypt(""));
				int linkType2 = resultSet.getInt(StringDecryptor.decrypt(""));
				int linkId = resultSet.getInt(StringDecryptor.decrypt(""));
				Date modifiedDate = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				int reserved = resultSet.getInt(StringDecryptor.decrypt(""));
				int size = resultSet.getInt(StringDecryptor.decrypt(""));
				Item newItem = createNode(childNode, childLabel, childKind, linkType, direction, location, description, typeId, linkType2, modifiedDate, reserved, size);
				found = true;
				edgeTable.addEntry(newItem, linkId);

				if (linkId != 0) {
					int state = resultSet.getInt(StringDecryptor.decrypt(""));
					int size2 = resultSet.getInt(StringDecryptor.decrypt(""));
					int rank = resultSet.getInt(StringDecryptor.decrypt(""));
					int priority = resultSet.getInt(StringDecryptor.decrypt(""));
					String extra = resultSet.getString(StringDecryptor.decrypt(""));
					String extra2 = resultSet.getString(StringDecryptor.decrypt(""));
					int side = resultSet.getInt(StringDecryptor.decrypt(""));
					int side2 = resultSet.getInt(StringDecryptor.decrypt(""));
					int side3 = resultSet.getInt(StringDecryptor.decrypt(""));
					int visible = resultSet.getInt(StringDecryptor.decrypt(""));
					Link2 link = buildEntry(referenceNode, linkId, childNode, extra, state, rank, side3, extra2, size2, priority, visible, side, side2);
					if (loadAll) {
						link.put(StringDecryptor.decrypt(""), new DataRecord());
					}
					edgeTable.addLink(link, linkId);
				}
			} else {
				int linkId = resultSet.getInt(StringDecryptor.decrypt(""));
				if (linkId != 0) {
					int rank = resultSet.getInt(StringDecryptor.decrypt(""));
					int priority = resultSet.getInt(StringDecryptor.decrypt(""));
					int state = resultSet.getInt(StringDecryptor.decrypt(""));
					int state2 = resultSet.getInt(StringDecryptor.decrypt(""));
					String extra = resultSet.getString(StringDecryptor.decrypt(""));
					String extra2 = resultSet.getString(StringDecryptor.decrypt(""));
					int side = resultSet.getInt(StringDecryptor.decrypt(""));
					int side2 = resultSet.getInt(StringDecryptor.decrypt(""));
					int side3 = resultSet.getInt(StringDecryptor.decrypt(""));
					int visible = resultSet.getInt(StringDecryptor.decrypt(""));
					int childId = resultSet.getInt(StringDecryptor.decrypt(""));
					Node2 childNode = ValueHelper.createNumber(childId);
					if (skipShared && isShared(childNode)) continue;
					Link2 link = buildEntry(referenceNode, linkId, childNode, extra, rank, state, side3, extra2, priority, state2, visible, side, side2);
					edgeTable.addLink(link, linkId);
				}
			}
		}

		resultSet.close();
		cached.release();
		return found;
	}

	public Set<Integer> getIdsBetween(Date from, Date to, Date rangeStart, Date rangeEnd) {
		Set<Integer> ids = (Set<Integer>) queryIdsInRange(MessageBuilder.keywordFor(0), from, to, rangeStart, rangeEnd);
		ids.addAll(queryIdsInRange(MessageBuilder.keywordFor(1), from, to, rangeStart, rangeEnd));
		return ids;
	}

	public String getDisplayName(Node2 ref) {
		if (ValueHelper.isNotIntegerRef(ref)) {
			return database.queryText(MessageBuilder.segmentJd2(), ownerId, ref);
		}
		return database.queryText(MessageBuilder.textPart12(), ownerId, ref);
	}

	public Date getDateValue(int someId) {
		return database.queryDate(MessageBuilder.emptyCbUpper(), ownerId, someId);
	}

	public String readContent(Node2 reference, int index) {
		String content = StringDecryptor.decrypt("");
		if (ValueHelper.isPlaceholder(reference) && index == 1) {
			File tempFile;
			String basePath = PathUtil.unwrap(reference);
			if ((tempFile = new File(new StringBuilder(String.valueOf(basePath)).append(File.separator).append(StringDecryptor.decrypt("")).toString())).exists()) {
				BufferedReader reader = null;
				try {
					reader = new BufferedReader(new InputStreamReader(new FileInputStream(tempFile), StringDecryptor.decrypt("")));
					StringBuilder stringBuilder = new StringBuilder();
					String line = null;
					while ((line = reader.readLine()) != null) {
						stringBuilder.append(new StringBuilder(String.valueOf(line)).append(StringDecryptor.decrypt("")).toString());
					}
					content = stringBuilder.toString();
				} catch (Exception e) {
					log.error(StringDecryptor.decrypt(""), e);
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (Exception e) {
							log.error(StringDecryptor.decrypt(""), e);
						}
					}
				}
			}
			return content;
		} else if (ValueHelper.isNotNumberType(reference) && !ValueHelper.isStringType(reference) &&
				!ValueHelper.isIntegerRef(reference)) {
			return content;
		}
		CachedStatement query = null;
		String sql = MessageBuilder.noneText();

		try {
			query = database.getConnectionPool().getStatement(sql, false);
			query.acquire().setInt(1, ownerId);
			query.acquire().setInt(2, ValueHelper.toIntChecked(reference));
			query.acquire().setInt(3, index);
			query.acquire().setInt(4, ValueHelper.typeOrdinal(reference));
			ResultSet resultSet;
			if ((resultSet = query.acquire().executeQuery()).next()) {
				int clobExtra;
				Clob data = resultSet.getClob(1);
				if (data != null && (
						clobExtra = (int) data.length()) > 0) {
					try {
						content = data.getSubString(1L, clobExtra);
					} catch (Exception e) {
						log.error(StringDecryptor.decrypt(""), e);
					}
				}
			}
			resultSet.close();
			query.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		return content;
	}

	public Set<Node2> getItemsOn(Date date) {
		return findThoughtsInRange(date, null, null, null, MessageBuilder.textUb());
	}

	public Date getStartDate(int id) {
		return database.queryDate(MessageBuilder.getTextND(), ownerId, id);
	}

	public int countRecords() {
		return database.countRows(MessageBuilder.checkedValue(new StringBuilder(StringDecryptor.decrypt("")).append(ownerId).append(StringDecryptor.decrypt("")).toString()));
	}

	public int countEntries() {
		return database.countRows(MessageBuilder.checkedValue(new StringBuilder(StringDecryptor.decrypt("")).append(ownerId).append(StringDecryptor.decrypt("")).toString()));
	}

	public String getName() {
		return database.queryText(MessageBuilder.textEc(), ownerId);
	}

	public String getText(int kind) {
		String desc;
		if ((desc = database.queryText(MessageBuilder.semicolon(), ownerId, kind)) == null) {
			desc = StringDecryptor.decrypt("");
		}
		return desc;
	}

	public int countFor(Node2 item, boolean p2) {
		return getItemsFor(item, null, p2).size();
	}

	public ChangeTimestamps loadRecord(Node2 item, String type) {
		ChangeTimestamps at = null;
		Date boundAt = null;
		Date readAt = null;
		Date writtenAt = null;
		Date queryAt = null;
		Date execAt = null;
		Date closedAt = null;
		PreparedStatement pstmt = null;
		CachedStatement query = database.getConnectionPool().getStatement(MessageBuilder.textKb(), false);
		try {
			(pstmt = query.acquire()).setInt(1, ownerId);
			pstmt.setInt(2, ValueHelper.toIntChecked(item));
			ResultSet resultSet;
			if ((resultSet = pstmt.executeQuery()).next()) {
				boundAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				readAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				writtenAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				queryAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				execAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				closedAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				Date changedAt = boundAt;
				if (closedAt != null && boundAt != null) {
					changedAt = boundAt.after(closedAt) ? boundAt : closedAt;
				}
				at = new ChangeTimestamps(new ItemKind(1, type), execAt, queryAt, readAt, getLastModified(item), changedAt);
				at.setBackupTime(boundAt);
				at.setRestoreTime(closedAt);
			}
			resultSet.close();
			query.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		return at;
	}

	public int[] getLinkedIds(int nodeId) {
		Vector<Integer> list = new Vector();
		String query = MessageBuilder.bodyEnd();
		List<Integer> result = database.queryList(query, new Object[]{ownerId, nodeId});
		list.addAll(result);
		int[] ret = new int[list.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = (Integer) list.get(i);
		}
		return ret;
	}

	public Vector loadNames() {
		Vector<PageGroup> names = new Vector();
		try {
			CachedStatement query = database.getConnectionPool().getStatement(MessageBuilder.textOd(), false);
			query.acquire().setInt(1, ownerId);
			ResultSet resultSet;
			for (resultSet = query.acquire().executeQuery(); resultSet.next(); ) {
				String name;
				int id = resultSet.getInt(StringDecryptor.decrypt(""));
				if ((name = resultSet.getString(StringDecryptor.decrypt(""))).trim().length() > 0) {
					names.add(new PageGroup(ValueHelper.createNumber(id), name.trim()));
				}
			}
			resultSet.close();
			query.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		return names;
	}

	public synchronized Vector<TabEntry> loadChildren(Node2 item) {
		Vector<TabEntry> tabs = new Vector();
		if (ValueHelper.isStringType(item)) return tabs;
		defaultLimit++;
		try {
			CachedStatement query = database.getConnectionPool().getStatement(MessageBuilder.separator2(), false);
			query.acquire().setInt(1, ownerId);
			query.acquire().setInt(2, ValueHelper.toIntChecked(item));
			ResultSet resultSet;
			for (resultSet = query.acquire().executeQuery(); resultSet.next(); ) {
				int childId = resultSet.getInt(StringDecryptor.decrypt(""));
				String desc = resultSet.getString(StringDecryptor.decrypt(""));
				String path = resultSet.getString(StringDecryptor.decrypt(""));
				int intFlag0 = resultSet.getInt(StringDecryptor.decrypt(""));
				boolean isDefault = true;
				PageCache cache = new PageCache(database);
				Record[] vals = cache.loadEntries(ValueHelper.createNumber(childId));
				for (int n = 0; n < vals.length; n++) {
					int pageId = vals[n].getStatus();
					if (cache.loadPage(pageId) != null && cache.loadPage(pageId).getName().equals(StringDecryptor.decrypt(""))) {
						isDefault = vals[n].getValue().toString().equalsIgnoreCase(StringDecryptor.decrypt(""));
						break;
					}
				}
				tabs.add(new TabEntry(childId, desc, path, isDefault, new Integer(intFlag0)));
			}
			resultSet.close();
			query.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		defaultLimit--;
		if (defaultLimit != 100) {
			log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(defaultLimit).toString());
		}
		return tabs;
	}

	public static Node2 parseKey(String s) {
		if (s == null) {
			return null;
		}
		return NodeParser.parse(s);
	}

	private TabEntry loadByName(String key, boolean isNot) {
		TabEntry tab = null;
		String s2 = StringDecryptor.decrypt("");
		if (isNot) {
			s2 = StringDecryptor.decrypt("");
		}
		try {
			CachedStatement query = database.getConnectionPool().getStatement(MessageBuilder.textPart13(), false);
			query.acquire().setInt(1, ownerId);
			query.acquire().setString(2, new StringBuilder(String.valueOf(key)).append(s2).toString());
			ResultSet resultSet;
			if ((resultSet = query.acquire().executeQuery()).next()) {
				int childId = resultSet.getInt(StringDecryptor.decrypt(""));
				String desc = resultSet.getString(StringDecryptor.decrypt(""));
				String path = resultSet.getString(StringDecryptor.decrypt(""));
				int intFlag0 = resultSet.getInt(StringDecryptor.decrypt(""));
				boolean isDefault = true;
				PageCache cache = new PageCache(database);
				Record[] vals = cache.loadEntries(ValueHelper.createNumber(childId));
				for (int n = 0; n < vals.length; n++) {
					int pageId = vals[n].getStatus();
					if (cache.loadPage(pageId) != null && cache.loadPage(pageId).getName().equals(StringDecryptor.decrypt(""))) {
						isDefault = vals[n].getValue().toString().equalsIgnoreCase(StringDecryptor.decrypt(""));
						break;
					}
				}
				tab = new TabEntry(childId, desc, path, isDefault, new Integer(intFlag0));
			}
			resultSet.close();
			query.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		// Retry once without the suffix when nothing matched
		if (tab == null && isNot) {
			return loadByName(key, false);
		}
		return tab;
	}
}
