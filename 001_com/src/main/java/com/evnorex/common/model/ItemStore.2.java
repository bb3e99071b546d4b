package com.evnorex.common.model;

import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.cache.links.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.node.Node2;
import com.evnorex.common.node.ValueHelper;
import com.evnorex.cache.PathUtil;
import com.evnorex.common.model.sync.Revision;
import com.evnorex.common.model.sync.Timeline;
import com.evnorex.common.model.sync.TypeCode;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.QueryResultSet;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.filebrowser.FileSystemProvider;
import com.evnorex.personal.model2.FileRecord;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.sync.ItemCollections;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ItemStore {
	static final Logger log = LoggerFactory.getLogger(ItemStore.class);
	private FileLocator entryStore;
	private FileSystemProvider store;
	private static String cacheKey = null;
	private int nestingDepth = 0;
	private DbSession connections;
	private int userId;
	static long cacheStamp;
	static long counter;
	int depth = 100;

	public ItemStore(DbSession session) {
		this.connections = session;
		this.userId = session.getStatus();
		this.entryStore = new FileLocator(session);
		this.store = new FileSystemProvider(session);
	}

	public ArrayList<Revision> loadHistory(int limit) {
		ArrayList<Revision> entries = new ArrayList<>();
		PreparedStatement statement = null;
		CachedStatement cached = this.connections.getRunner().updateWithFlag(TextFormatter.historySql(), false);

		try {
			statement = cached.acquire();
			statement.setInt(1, this.userId);
			ResultSet rows = statement.executeQuery();
			int count = 0;

			// reads rows until the requested number of entries has been collected
			while (rows.next()) {
				Revision entry = new Revision();
				entry.name = rows.getString(StringDecryptor.decryptXorString(""));
				entry.timestamp = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				entries.add(entry);
				if (++count >= limit) {
					break;
				}
			}

			rows.close();
			cached.returnToPool();
			return entries;
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
			entries = null;
		}

		return entries;
	}

	private Vector<Thought> collectNewDescendants(Node2 node, boolean recursive, Vector<Thought> collected) {
		ThoughtLinkGroups groups = new ThoughtLinkGroups();
		String sql = null;

		sql = TextFormatter.buildStatusLine(true, false, false, node, true, true, 2);

		try {
			this.loadThoughts(groups, sql, node, true, false);
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
			return null;
		}

		Enumeration thoughts = groups.thoughts(1);
		Vector added = new Vector<>();

		while (thoughts.hasMoreElements()) {
			Thought thought = (Thought) thoughts.nextElement();
			if (!collected.contains(thought)) {
				collected.add(thought);
				added.add(thought);
			}
		}

		if (recursive) {
			thoughts = added.elements();

			while (thoughts.hasMoreElements()) {
				Thought thought = (Thought) thoughts.nextElement();
				collected = this.collectNewDescendants(thought.getNode(), recursive, collected);
			}
		}

		return collected;
	}

	public Enumeration enumerateEntries(Node2 node, boolean includeHidden) throws Exception {
		ThoughtLinkGroups groups;
		if (node != null && (groups = this.fetchThoughts(node, 1, true, false, false, includeHidden)) != null) {
			return groups.thoughts(1);
		}
		return null;
	}

	public Set<Integer> collectIdsInRange(Date from, Date to, Date otherFrom, Date otherTo) {
		Set ids = this.queryIds(TextFormatter.formatWithCase(StringDecryptor.decryptXorString(""), 0), from, to, otherFrom, otherTo);
		ids.addAll(this.queryIds(TextFormatter.formatWithCase(StringDecryptor.decryptXorString(""), 1), from, to, otherFrom, otherTo));
		return ids;
	}

	public Node2 lookupKeyByName(String name) {
		String text;
		if ((text = this.connections.queryString(TextFormatter.getNoteText(), name)) == null) {
			return null;
		}
		return ValueUtil.fromText(text);
	}

	public String loadContent(Node2 node, int kind) {
		String content = StringDecryptor.decryptXorString("");
		if (ValueUtil.isEmptyValue(node) && kind == 1) {
			String folder = ValueHelper.toText(node);
			File file = new File(folder + File.separator + StringDecryptor.decryptXorString(""));
			if (file.exists()) {
				BufferedReader reader = null;

				try {
					reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StringDecryptor.decryptXorString("")));
					StringBuilder text = new StringBuilder();
					String line;

					while ((line = reader.readLine()) != null) {
						text.append(line + StringDecryptor.decryptXorString(""));
					}

					content = text.toString();
				} catch (Exception e) {
					log.error(StringDecryptor.decryptXorString(""), e);
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (Exception e) {
							log.error(StringDecryptor.decryptXorString(""), e);
						}
					}
				}
			}

			return content;
		}

		if (ValueUtil.isNotNull(node) && !ValueUtil.isFalse(node) && !ValueUtil.isTrueValue(node)) {
			return content;
		}

		CachedStatement statement = null;
		String sql = TextFormatter.keyText();

		try {
			statement = this.connections.getRunner().updateWithFlag(sql, false);
			statement.acquire().setInt(1, this.userId);
			statement.acquire().setInt(2, ValueUtil.intOrDefault(node));
			statement.acquire().setInt(3, kind);
			statement.acquire().setInt(4, ValueUtil.toBitFlag(node));

			ResultSet rows = statement.acquire().executeQuery();
			Clob clob;
			int length;
			if (rows.next() && (clob = rows.getClob(1)) != null && (length = (int) clob.length()) > 0) {
				try {
					content = clob.getSubString(1L, length);
				} catch (Exception e) {
					log.error(StringDecryptor.decryptXorString(""), e);
				}
			}

			rows.close();
			statement.returnToPool();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return content;
	}

	public Timeline loadTimeline(Node2 node, String name) {
		Timeline timeline = null;
		Date firstDate = null;
		Date secondDate = null;
		Date thirdDate = null;
		Date fourthDate = null;
		Date fifthDate = null;
		Date sixthDate = null;
		PreparedStatement statement = null;
		CachedStatement cached = this.connections.getRunner().updateWithFlag(TextFormatter.timelineSql(), false);

		try {
			statement = cached.acquire();
			statement.setInt(1, this.userId);
			statement.setInt(2, ValueUtil.intOrDefault(node));
			ResultSet rows = statement.executeQuery();
			if (rows.next()) {
				firstDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				secondDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				thirdDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				fourthDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				fifthDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				sixthDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));

				// the later of the first and the sixth date
				Date latestDate = firstDate;
				if (sixthDate != null && firstDate != null) {
					latestDate = firstDate.after(sixthDate) ? firstDate : sixthDate;
				}

				timeline = new Timeline(new TypeCode(1, name), fifthDate, fourthDate, secondDate, this.getNodeDate(node), latestDate);
				timeline.setPrimaryDate(firstDate);
				timeline.setSecondaryDate(sixthDate);
			}

			rows.close();
			cached.returnToPool();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return timeline;
	}

	public LineEntry findUserByName(String name) {
		LineEntry entry = null;

		try {
			CachedStatement statement = this.connections.getRunner().updateWithFlag(TextFormatter.keyText3(), false);
			statement.acquire().setInt(1, this.userId);
			statement.acquire().setString(2, name);
			ResultSet rows = statement.acquire().executeQuery();
			if (rows.next()) {
				int id = rows.getInt(StringDecryptor.decryptXorString(""));
				String firstText = rows.getString(StringDecryptor.decryptXorString(""));
				String secondText = rows.getString(StringDecryptor.decryptXorString(""));
				int order = rows.getInt(StringDecryptor.decryptXorString(""));
				boolean enabled = true;
				RecordStore records = new RecordStore(this.connections);
				TypedValue[] values = records.getRecordValue(ValueUtil.createNull(id));

				for (int i = 0; i < values.length; i++) {
					int rank = values[i].getRank();
					FileRecord recordType;
					if ((recordType = records.findRecordType(rank)) != null && recordType.getPath().equals(StringDecryptor.decryptXorString(""))) {
						enabled = values[i].getValue().toString().equalsIgnoreCase(StringDecryptor.decryptXorString(""));
						break;
					}
				}

				entry = new LineEntry(id, firstText, secondText, enabled, new Integer(order));
			}

			rows.close();
			statement.returnToPool();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return entry;
	}

	public String displayNameOf(int id) {
		return this.getDisplayName(id, true);
	}

	public boolean existsByName(String name) {
		if (this.connections.queryIntPair(TextFormatter.goodbyeText(), this.userId, name) != 0) {
			return true;
		} else {
			return false;
		}
	}

	public int countForUser() {
		return this.connections.updateCommit(TextFormatter.prefixSegment(StringDecryptor.decryptXorString("") + this.userId + StringDecryptor.decryptXorString("")));
	}

	public void fillNodeProperties(Thought thought) {
		TagMap properties;
		if ((properties = (TagMap) thought.getChild(StringDecryptor.decryptXorString(""))) == null) {
			return;
		}

		Vector items = ItemCollections.getItemsFor(thought);
		Attribute2 itemsValue = new TaggedValue(-2, items);
		properties.put(StringDecryptor.decryptXorString(""), itemsValue);
		Vector sorted = ItemCollections.filterAndSort(items);
		Attribute2 sortedValue = new TaggedValue(-2, sorted);
		properties.put(StringDecryptor.decryptXorString(""), sortedValue);
		String names = ItemCollections.joinNames(items);
		Attribute2 namesValue = new TaggedValue(12, names);
		properties.put(StringDecryptor.decryptXorString(""), namesValue);
	}

	public int countItems2() {
		return this.connections.queryIntWithInt(TextFormatter.stopText(), this.userId);
	}

	public String describeUser() {
		return this.connections.queryStringInt(TextFormatter.underscoreText(), this.userId);
	}

	public String getLabelByIndex(int index) {
		String label;
		if ((label = this.connections.queryString(TextFormatter.getDividerTag(), this.userId, index)) == null) {
			label = StringDecryptor.decryptXorString("");
		}

		return label;
	}

	public Node2[] loadChildKeys(int parentId) {
		QueryResultSet results = new QueryResultSet(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		this.connections.forEachRow(TextFormatter.childKeysText(), new int[]{this.userId, parentId}, results);
		if (results.hasRows()) {
			Node2[] keys = new Node2[results.getRowCount()];
			int index = 0;

			for (int rowCount = results.getRowCount(); index < rowCount; ++index) {
				QueryResultSet.QueryResult row = (QueryResultSet.QueryResult) results.getRows().get(index);
				int id = row.getInt(0);
				int kind = row.getInt(1);
				keys[index] = kind == 0 ? ValueUtil.createNull(id) : ValueUtil.createTrue(id);
			}

			return keys;
		} else {
			return null;
		}
	}

	public Date getDateByIndex2(int index) {
		return this.connections.queryTimestampPair(TextFormatter.footerDate(), this.userId, index);
	}

	public Vector collectNodes(Node2 node, String name, boolean recursive) {
		return this.collectChildren(node, name, recursive, null);
	}

	public Enumeration<Thought> enumerateNodes(Node2 node, boolean includeHidden) throws Exception {
		ThoughtLinkGroups groups;
		if (node != null && (groups = this.fetchThoughts(node, 1, false, true, false, includeHidden)) != null) {
			return groups.thoughts(2);
		}
		return null;
	}

	public boolean existsRelation(Node2 node, boolean alternate) {
		if (node == null) {
			return false;
		} else if (alternate) {
			if (this.connections.queryIntPair(TextFormatter.buildFlagSuffix(false, false), this.userId, node) != -1) {
				return true;
			} else {
				return false;
			}
		} else if (this.connections.queryIntPair(TextFormatter.suffixFlags(false, false), this.userId, node) != -1) {
			return true;
		} else {
			return false;
		}
	}

	public Date fetchTimestamp(int index) {
		return this.connections.queryTimestampPair(TextFormatter.hintText(), this.userId, index);
	}

	public Date fetchDate(int id) {
		return this.connections.queryTimestampInt(TextFormatter.valueText4(), id);
	}

	public int countRelations(Node2 node, Node2 other) {
		return this.connections.queryInt(TextFormatter.errorText(), this.userId, node, other);
	}

	public String fetchLabelFor(int id) {
		String label = null;

		try {
			label = this.getLabel3(ValueUtil.createNull(id));
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return label;
	}

	public int queryInt(String query) {
		int value = -1;
		Statement statement = null;

		try {
			statement = this.connections.getConnection().createStatement();
			ResultSet rows = statement.executeQuery(TextFormatter.wrapParen(query));
			if (rows.next()) {
				value = rows.getInt(StringDecryptor.decryptXorString(""));
			}

			rows.close();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		} finally {
			try {
				if (statement != null) {
					statement.close();
				}
			} catch (Exception e) {
				log.error(StringDecryptor.decryptXorString(""), e);
			}
		}

		return value;
	}

	public String lookupValue(String key) {
		return this.connections.queryString(TextFormatter.lookupText(), key);
	}

	public boolean hasEntry(int id) {
		if (this.connections.queryIntPair(TextFormatter.valueText2(), this.userId, id) != -1) {
			return true;
		} else {
			return false;
		}
	}

	public boolean hasValueNamed(String name) {
		if (this.connections.queryTimestampPair(TextFormatter.getCellTag(), this.userId, name) != null) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isActiveFor(Node2 node) {
		if (node != null && ValueUtil.isNotTrue(node)) {
			if (this.connections.queryIntPair(TextFormatter.stringLabel(), this.userId, node) == 2) {
				return true;
			}
			return false;
		}
		return false;
	}

	public Node2 lookupKeyByCode(String code) {
		Node2 key = null;

		try {
			CachedStatement statement = this.connections.getRunner().updateWithFlag(TextFormatter.warningText(), false);
			statement.acquire().setString(1, code);
			ResultSet rows = statement.acquire().executeQuery();
			if (rows.next()) {
				int id = rows.getInt(StringDecryptor.decryptXorString(""));
				if (rows.getInt(StringDecryptor.decryptXorString("")) == 0) {
					key = ValueUtil.createNull(id);
				} else {
					key = ValueUtil.createTrue(id);
				}
			}

			rows.close();
			statement.returnToPool();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return key;
	}

	public Vector<Thought> collectDescendants(Node2 node, boolean recursive) {
		Vector found = null;
		ThoughtLinkGroups groups = new ThoughtLinkGroups();
		String sql = TextFormatter.buildStatusLine(true, false, false, node, true, false, 3);

		try {
			this.loadThoughts(groups, sql, node, true, false);
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
			return null;
		}

		Enumeration thoughts = groups.thoughts(1);
		found = new Vector<>();

		while (thoughts.hasMoreElements()) {
			found.add((Thought) thoughts.nextElement());
		}

		if (recursive) {
			thoughts = found.elements();

			while (thoughts.hasMoreElements()) {
				Thought thought = (Thought) thoughts.nextElement();
				found.addAll(this.collectDescendants(thought.getNode(), recursive));
			}
		}

		return found;
	}

	public int countByName(String name, boolean alternate) {
		return this.connections.queryIntPair(TextFormatter.suffixUnlessFlag(alternate), this.userId, name);
	}

	public boolean checkFile(File file, boolean relative) {
		String path = null;
		if (relative) {
			path = PathUtil.relativize(this.connections.getCacheDir().getAbsolutePath(), file.getAbsolutePath());
			if (path.startsWith(StringDecryptor.decryptXorString(""))) {
				relative = false;
				path = file.getAbsolutePath();
			}
		} else {
			path = file.getAbsolutePath();
		}

		return this.existsByName(path);
	}

	public boolean isLinked2(Node2 node) {
		if (this.connections.queryIntPair(TextFormatter.cancelLabel(), this.userId, node) == 1) {
			return true;
		} else {
			return false;
		}
	}

	private LineEntry loadViewFor(String name, boolean withSuffix) {
		LineEntry entry = null;
		String suffix = StringDecryptor.decryptXorString("");
		if (withSuffix) {
			suffix = StringDecryptor.decryptXorString("");
		}

		try {
			CachedStatement statement = this.connections.getRunner().updateWithFlag(TextFormatter.viewText(), false);
			statement.acquire().setInt(1, this.userId);
			statement.acquire().setString(2, name + suffix);
			ResultSet rows = statement.acquire().executeQuery();
			if (rows.next()) {
				int id = rows.getInt(StringDecryptor.decryptXorString(""));
				String firstText = rows.getString(StringDecryptor.decryptXorString(""));
				String secondText = rows.getString(StringDecryptor.decryptXorString(""));
				int order = rows.getInt(StringDecryptor.decryptXorString(""));
				boolean enabled = true;
				RecordStore records = new RecordStore(this.connections);
				TypedValue[] values = records.getRecordValue(ValueUtil.createNull(id));

				for (int i = 0; i < values.length; i++) {
					int rank = values[i].getRank();
					if (records.findRecordType(rank) != null && records.findRecordType(rank).getPath().equals(StringDecryptor.decryptXorString(""))) {
						enabled = values[i].getValue().toString().equalsIgnoreCase(StringDecryptor.decryptXorString(""));
						break;
					}
				}

				entry = new LineEntry(id, firstText, secondText, enabled, new Integer(order));
			}

			rows.close();
			statement.returnToPool();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		// retry once without the suffix
		if (entry == null && withSuffix) {
			return this.loadViewFor(name, false);
		}

		return entry;
	}
}
