package com.evnorex.common.model;

import com.evnorex.common.config.Preferences;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.ResultCollector;
import com.evnorex.ids.Node2;
import com.evnorex.core.ids.NodePaths;
import com.evnorex.core.ids.NodeRef;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.brain.file.LinkMeta;
import com.evnorex.personal.brain.file.RecordLookup;
import com.evnorex.personal.brainfile.ResultHandler;
import com.evnorex.personal.filecache.FileCacheManager;
import com.evnorex.personal.text.TextCleaner;
import com.evnorex.personal.view.entries.TabEntry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringCodec;

public final class ModelStore {

	static final Logger log = LoggerFactory.getLogger(ModelStore.class);

	private DatabaseManager database;
	
	private FileIndex entryLoader;
	
	private FileCacheManager settings;

	private boolean dirty;
	
	private int depth = 0;
	
	private int ownerId;
	
	int defaultLimit;
	
	static long cacheStampA = 0L;
	
	static long cacheStampB = 0L;

	/*
	 * Reads the text of a node, either from its file on disk or from the
	 * database; a failed CLOB read is retried while retries remain.
	 */
	public String loadContent(Node2 node, int retries) throws Exception {
		StringBuilder text = new StringBuilder();
		if (ValueHelper.isTabLink(node)) {
			node = ValueHelper.nodeFor(ValueHelper.idOf(node));
		}
		if (ValueHelper.isFileNode(node)) {
			String path = NodePaths.pathOf(node) + StringCodec.decode("");
			File file = new File(path);
			if (!file.exists()) {
				return null;
			}
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
						StringCodec.decode("")));
				String line;
				while ((line = reader.readLine()) != null) {
					text.append(line + StringCodec.decode(""));
				}
				reader.close();
			} catch (Exception readError) {
				log.error(StringCodec.decode(""), readError);
				return null;
			}
			return TextCleaner.clean(text.toString());
		}
		if (ValueHelper.isExternal(node) && !ValueHelper.isDetached(node)) {
			return null;
		}
		String content = StringCodec.decode("");
		CachedStatement statement = null;
		try {
			String sql = MessageBuilder.nodeContentQuery();
			statement = this.database.getStatementCache().prepare(sql, false);
			statement.getStatement().setInt(1, this.ownerId);
			statement.getStatement().setInt(2, ValueHelper.idOf(node));
			statement.getStatement().setInt(3, ValueHelper.typeOf(node));
			ResultSet results = statement.getStatement().executeQuery();
			Clob clob;
			int length;
			if (results.next() && (clob = results.getClob(StringCodec.decode(""))) != null
					&& (length = (int) clob.length()) > 0) {
				try {
					content = clob.getSubString(1L, length);
				} catch (Exception readError) {
					if (retries > 0) {
						log.error(StringCodec.decode("") + readError.getMessage()
								+ StringCodec.decode("") + node
								+ StringCodec.decode("") + length
								+ StringCodec.decode("")
								+ retries + StringCodec.decode(""));
						String retried = this.loadContent(node, retries - 1);
						log.error(StringCodec.decode(""));
						return retried;
					}
					log.error(StringCodec.decode("") + readError.getMessage()
							+ StringCodec.decode("") + node + StringCodec.decode("")
							+ length
							+ StringCodec.decode(""), readError);
				}
			}
			results.close();
			statement.release();
		} catch (SQLException sqlError) {
			log.error(StringCodec.decode(""), sqlError);
		}
		return TextCleaner.clean(content);
	}

	public String getNoteById(int nodeId) {
		return this.getNote(ValueHelper.nodeFor(nodeId));
	}

	public boolean isAttached(Node2 node) {
		if (this.countChildren(node) > 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isBusy() {
		if (depth > 0) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isUnlinked(Node2 node) {
		int nodeId = ValueHelper.idOf(node);
		boolean extendedMode = Preferences.isExtendedMode();
		String sql;
		sql = MessageBuilder.unlinkedCheckQuery(extendedMode, false, Preferences.queryOption());
		int found = this.database.queryInt(sql, Integer.valueOf(this.ownerId), Integer.valueOf(nodeId));
		if (found == -1) 
			return true;
		else return false;
	}
	
	public ModelStore(DatabaseManager database) {
		this.dirty = false;
		this.defaultLimit = 100;
		this.database = database;
		this.ownerId = database.getOwnerId();
		this.entryLoader = new FileIndex(database);
		this.settings = new FileCacheManager(database);
	}

	public FileIndex getHelper() {
		return this.entryLoader;
	}

	public boolean exists2(Node2 node) {
		boolean exists;
		int found;
		
		if (node == null) 
			return false;

		String sql = MessageBuilder.existsQuery(false, false);
		found = this.database.queryInt(sql, Integer.valueOf(this.ownerId), node);
		if (found != -1) 
			exists = true;
		else 
			exists = false;
		return exists;
	}
	
	public String getLabel() {
		return this.getDatabasePath() + StringCodec.decode("");
	}

	public Node2 findByName(String name, boolean exact) {
		String sql;
		sql = MessageBuilder.findByNameQuery(exact);
		int nodeId = this.database.queryInt(sql, Integer.valueOf(this.ownerId), name);
		if (nodeId != -1) {
			Node2 node = ValueHelper.nodeFor(nodeId);
			if (this.isSecondary(node)) {
				return ValueHelper.secondaryNode(nodeId);
			}

			return node;
		}

		return null;
	}

	public int indexOf2(Node2 first, Node2 second) {
		int index;
		
		String sql;
		sql = MessageBuilder.indexQuery();
		index = this.database.queryInt(sql, Integer.valueOf(this.ownerId), first, second);
		return index;
	}

	public String getDisplayName2(Node2 node) {
		if (ValueHelper.isExternal(node)) {
			if (NodePaths.isFile(node)) {
				String path = NodePaths.pathOf(node);
				return PathUtils.displayName(path);
			}
		
			if (ValueHelper.isTabLink(node)) {
				int tabId = ValueHelper.tabIdOf(node);
				TabEntry tab = this.findTab(Integer.toString(tabId));
				if (tab != null) {
					return tab.getTitle();
				}
			}
			return null;
		}
		String sql = MessageBuilder.displayNameQuery();
		String name = this.database.queryString(sql, Integer.valueOf(this.ownerId), node);
		return name;
	}

	public Date getCreatedDate2(int nodeId) {
		String sql;
		sql = MessageBuilder.createdDateQuery();
		return this.database.queryDateById(sql, nodeId);
	}

	public void iterateRecords(ResultHandler handler) {
		++this.depth;
		this.dirty = false;
		int total = this.database.queryIntById(MessageBuilder.recordCountQuery(), this.ownerId);

		try {
			String sql;
			sql = MessageBuilder.recordsQuery();
			CachedStatement statement = this.database.getStatementCache().prepare(sql, false);
			PreparedStatement prepared = statement.getStatement();
			prepared.setInt(1, this.ownerId);
			ResultSet results = prepared.executeQuery();
			int count = 0;
			// dirty is set elsewhere to stop the iteration early
			while (results.next() && this.dirty == false) {
				++count;
				int entryId = results.getInt(StringCodec.decode(""));
				int firstLinkId = results
						.getInt(StringCodec.decode(""));
				int secondLinkId = results.getInt(StringCodec.decode(""));
				if (!handler.handle(RecordLookup.entry(entryId), RecordLookup.link(firstLinkId),
						RecordLookup.link(secondLinkId), count, total, results)) 
					break;
			}

			handler.finish(this.dirty);
			results.close();
			statement.release();
		} catch (SQLException sqlError) {
			log.error(StringCodec.decode(""), sqlError);
		}

		--this.depth;
	}

	
	public int countByName(String name) {
		String sql = MessageBuilder.countByNameQuery();
		return this.database.queryIntForText(sql, name);
	}

	public int countById(int nodeId) {
		Node2 node = ValueHelper.nodeFor(nodeId);
		return this.lookupCount(node);
	}

	public Node2[] loadChildren(int parentId) {
		ResultCollector collector = new ResultCollector(
				StringCodec.decode(""), StringCodec.decode(""));
		
		String sql = MessageBuilder.childrenQuery();
		int[] params = new int[] {this.ownerId, parentId};
		this.database.runQuery(sql, params, collector);
		if (collector.hasResults()) {
			Node2[] children = new Node2[collector.size()];
		
			int index;
			int count = collector.size();
			for (index = 0; index < count; ++index) {
				ResultCollector.QueryResult row = (ResultCollector.QueryResult) collector.getRows().get(index);
				int childId = row.getInt(0);
				int kind = row.getInt(1);
				children[index] = kind == 0 ? ValueHelper.nodeFor(childId) : ValueHelper.linkedNodeFor(childId);
			}

			return children;
		} else {
			return null;
		}
	}

	public Date getTimestampById(Integer nodeId) {
		String sql = MessageBuilder.timestampQuery();
		return this.database.queryDate(sql, Integer.valueOf(this.ownerId), nodeId);
	}

	public Link2 findLinkById(int linkId) {
		if (linkId < 1) 
			return null;

		Link2 link = null;
		CachedStatement statement = null;
		String sql = null;
		
		PreparedStatement prepared = null;
		sql = MessageBuilder.linkQuery();
		statement = this.database.getStatementCache().prepare(sql, false);
		try {
			prepared = statement.getStatement();
			prepared.setInt(1, this.ownerId);
			prepared.setInt(2, linkId);
			
			ResultSet results = prepared.executeQuery();
			if (results.next()) {
				Node2 source = ValueHelper
						.nodeFor(results.getInt(StringCodec.decode("")));
				Node2 target = ValueHelper.nodeFor(results.getInt(
						StringCodec.decode("")));
				int kind = results.getInt(StringCodec.decode(""));
				int direction = results
						.getInt(StringCodec.decode(""));
				int weight = results
						.getInt(StringCodec.decode(""));
				int color = results.getInt(StringCodec.decode(""));
				int flags = results
						.getInt(StringCodec.decode(""));
				String label = results.getString(
						StringCodec.decode(""));
				String category = results
						.getString(StringCodec.decode(""));
				int style = results.getInt(StringCodec.decode(""));
				int typeId = results
						.getInt(StringCodec.decode(""));
				int state = results.getInt(
						StringCodec.decode(""));
				link = this.createLink(source, kind, target, label, direction, color, 
						typeId, category, weight, flags, state, linkId,
						style);
			} else {
				log.warn(StringCodec.decode("") + linkId + StringCodec.decode("")
						+ sql);
			}

			results.close();
			statement.release();
		} catch (Exception queryError) {
			log.error(StringCodec.decode(""), queryError);
		}

		return link;
	}

	public LinkMeta getLinkMeta(Link2 link) {
		return this.loadDetails(ValueHelper.idOf(ValueHelper.nodeOfLink(link)));
	}


	public Date getLastModified(Node2 node) {
		String sql = MessageBuilder.lastModifiedQuery();
		return this.database.queryDate(sql, Integer.valueOf(this.ownerId), node);
	}

	public Item loadEntry(Node2 node, boolean detailed, boolean skipTabLinks) {
		if (node == null || ValueHelper.isDetached(node)) 
			return null;
		boolean extendedMode = Preferences.isExtendedMode();
	
		Item item = null;
		
		if (ValueHelper.isExternal(node) && (!skipTabLinks || !ValueHelper.isTabLink(node))) {
			try {
				EdgeTable entries = this.collectEntries(node, 1, false, false, false, extendedMode);
				item = entries.itemAt(node, 0);
			} catch (Exception loadError) {
				log.error(StringCodec.decode(""), loadError);
			}

			return item;
		} else {
			int nodeId = ValueHelper.idOf(node);
 
			CachedStatement statement = null;
			String sql = null;
		
			PreparedStatement prepared = null;
			ResultSet results = null;

			sql = MessageBuilder.nodeQuery(extendedMode, detailed, Preferences.queryOption(), true);
			statement = this.database.getStatementCache().prepare(sql, false);
			try {
				prepared = statement.getStatement();
				prepared.setInt(1, this.ownerId);
				prepared.setInt(2, nodeId);
				results = prepared.executeQuery();
				if (results.next()) {
					int rowId = results.getInt(StringCodec.decode(""));
					String name = results.getString(StringCodec.decode(""));
					String ownerLabel = results.getString(
							StringCodec.decode(""))
							;
					String ownerName = results.getString(
							StringCodec.decode(""));
					String editorLabel = results.getString(StringCodec.decode(""));
					String editorName = results.getString(
							StringCodec.decode(""));
					int accessLevel = results.getInt(StringCodec.decode(""));
					int nodeType = results
							.getInt(StringCodec.decode(""))
							;
					int editAccess = results.getInt(
							StringCodec.decode(""));
					Date modified = results.getTimestamp(StringCodec.decode(""));
					
					int flags = results.getInt(StringCodec.decode(""));
					int rank = results.getInt(StringCodec.decode(""));
					NodeRef ref = nodeType != 3 ? ValueHelper
									.nodeFor(rowId) : ValueHelper.secondaryNode(rowId);
					if (nodeType == 3) {
						editorName = ownerName = Preferences.defaultName();
						editorLabel = ownerLabel = Preferences.defaultLabel()
								;
						editAccess = accessLevel;
					}

					item = this.createNode(
							ref, name, ownerLabel, ownerName, editAccess, editorLabel,
							editorName, accessLevel, nodeType, modified, flags, rank);
				} else {
					log.warn(StringCodec.decode("") + nodeId + StringCodec.decode("") + sql);
				}

				results.close();
				statement.release();
			} catch (Exception queryError) {
				log.error(StringCodec.decode(""), queryError);
			}

			return item;
		}
	}

	public Node2 findByKey(String key) {
		String sql = MessageBuilder.findByKeyQuery();
		String found = this.database.queryText(sql, (Object) key);
		if (found == null)
			return null;
		Node2 node = ValueHelper.nodeForKey(found);
		return node;
	}

	public String getNote(Node2 node) {
		String sql = MessageBuilder.noteQuery();
		String note = this.database.queryString(sql, Integer.valueOf(this.ownerId), node);
		if (note == null)
			note = StringCodec.decode("");
		return note;
	}

	public boolean registerFile(File file, boolean relative) {
		String path = null;
		if (relative) {
			path = PathUtils.relativize(
					this.database.getDirectory().getAbsolutePath(), file.getAbsolutePath());
			if (path.startsWith(StringCodec.decode(""))) {
				relative = false;
				path = file.getAbsolutePath();
			}
		} else
			path = file.getAbsolutePath();
		return this.containsPath(path);
	}

	public boolean isTopLevel(Node2 node) {
		if (node == null)
			return false;
		String sql = MessageBuilder.topLevelQuery(
				false, false);
		int found;
		found = this.database.queryInt(sql, Integer.valueOf(this.ownerId), node);
		if (found != -1)
			return true;
		else
			return false;
	}

	public int[] getChildIds(Node2 node) {
		Vector nodeList = new Vector<>();
		CachedStatement statement = null;
		
		PreparedStatement prepared = null;
		ResultSet results = null;
		String sql;
		try {
			sql = MessageBuilder.nodeContentQuery();
			statement = this.database.getStatementCache().prepare(sql, false);

			prepared = statement.getStatement();
			prepared.setInt(1, this.ownerId);
			prepared.setInt(2, ValueHelper.idOf(node));
			prepared.setInt(3, ValueHelper.typeOf(node));
			
			results = prepared.executeQuery();
			while (results.next()) {
				int childId = results.getInt(StringCodec.decode(""));
				nodeList.add(new Integer(childId));
			}
		} catch (Exception queryError) {
			log.error(StringCodec.decode(""), queryError);
		} finally {
			try {
				if (results != null) {
					results.close();
				}
				statement.release();
			} catch (Exception closeError) {
				log.error(StringCodec.decode(""), closeError);
			}

		}

		int[] ids = new int[nodeList.size()];
		
		int index;
		for (index = 0; index < ids.length; ++index)
			ids[index] = ((Integer) nodeList.get(index)).intValue();
		return ids;
	}

	public Vector<Link2> getLinkChain(int linkId, boolean recursive) {
		Vector chain = new Vector<>();
		int nextId = 0;
		ResultCollector collector = ResultCollector.create(StringCodec.decode(""),
				StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""),
				StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""),
				StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""),
				StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode("")).limit(1);
		nextId = this.nextLinkId(linkId);
		this.database.runQuery(MessageBuilder.linkQuery(), new int[] {this.ownerId, nextId}, collector);
		if (collector.hasResults()) {
			ResultCollector.QueryResult row = (ResultCollector.QueryResult) collector.getRows().get(0);
			String label = row.getString(0);
			int direction = row.getInt(1);
			String category = row.getString(2);
			int weight = row.getInt(3);
			int color = row.getInt(4);
			int flags = row.getInt(5);
			int style = row.getInt(6);
			int state = row.getInt(7);
			int typeId = row.getInt(8);
			int kind = row.getInt(9);
			int sourceId = row.getInt(10);
			int targetId = row.getInt(11);
			int rowLinkId = row.getInt(12);
			Link2 link = this.createLink(ValueHelper.nodeFor(sourceId), kind, ValueHelper.nodeFor(targetId),
					label, direction, color, typeId, category, weight, flags, state, rowLinkId, style);
			chain.add(link);
		}
		if (recursive && nextId > 0) {
			chain.addAll(this.getLinkChain(nextId, recursive));
		}
		return chain;
	}

	public Date getOwnerDate() {
		return this.database.queryDateById(MessageBuilder.ownerDateQuery(), this.ownerId);
	}

	public Date getCreatedOn(Node2 node) {
		String sql = MessageBuilder.createdOnQuery();
		return this.database.queryDate(sql, Integer.valueOf(this.ownerId), node);
	}

	public Date getCreatedAt(Integer node) {
		String sql = MessageBuilder.createdOnQuery();
		return this.database.queryDate(sql, Integer.valueOf(this.ownerId), node);
	}

	public int countChildren(Node2 node) {
		CachedStatement statement = null;
		
		PreparedStatement prepared = null;
		ResultSet results = null;
		int count = 0;
		String sql;
		try {
			sql = MessageBuilder.nodeContentQuery();
			statement = this.database.getStatementCache().prepare(sql, false);

			prepared = statement.getStatement();
			prepared.setInt(1, this.ownerId);
			prepared.setInt(2, ValueHelper.idOf(node));
			prepared.setInt(3, ValueHelper.typeOf(node));
			
			results = prepared.executeQuery();
			if (results.next()) {
				count = results.getInt(StringCodec.decode(""));
			}
			results.close();
			statement.release();
		} catch (SQLException sqlError) {
			log.error(StringCodec.decode(""), sqlError);
		}

		return count;
	}

	public Date getUpdatedDate(int nodeId) {
		String sql = MessageBuilder.updatedDateQuery();
		return this.database.queryDate(sql, Integer.valueOf(this.ownerId), Integer.valueOf(nodeId));
	}
	
	public DatabaseManager getDatabase() {
		return this.database;
	}
	
	public boolean isConnected() {
		return this.database.isOpen();
	}

}
