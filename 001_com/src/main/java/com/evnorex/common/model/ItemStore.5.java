package com.evnorex.common.model;

import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.nodes.Node2;
import com.evnorex.common.node.ValueParser;
import com.evnorex.cache.PathUtil;
import com.evnorex.common.events.LicenseState;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseAccess;
import com.evnorex.common.text.QueryResultSet;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.filebrowser.FileSystemProvider;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.sync2.TokenList;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ItemStore {

	static final Logger log = LoggerFactory.getLogger(ItemStore.class);

	private int userId;

	private DatabaseAccess connections;
	static long cacheTime = 0L;
	static long cacheStamp;

	int depth;
	private FileSystemProvider store;

	public boolean loadThoughts(ThoughtLinkGroups thoughtLinkGroups, String sql, Node2 thoughtId, boolean addTags, boolean skipAccessible) throws SQLException {
		boolean exists = false;
		ResultSet rs = null;
		CachedStatement categories = null;
		SQLException ex = null;
		if (skipAccessible && this.isAccessible(thoughtId)) {
			return exists;
		}
		for (int psa = 1; psa > 0; psa--) {
			categories = this.connections.statementCache().updateWithFlag(sql, false);
			PreparedStatement ub;
			ub = categories.acquire();
			ub.setInt(1, this.userId);
			int statementSize = ub.getParameterMetaData().getParameterCount();
			if (statementSize == 3) {
				ub.setInt(2, this.userId);
			}

			if (!ValueUtil.isNotNull(thoughtId)) {
				ub.setInt(statementSize, ValueUtil.intOrDefault(thoughtId));
			} else if (ValueUtil.isFalse(thoughtId)) {
				ub.setInt(statementSize, ValueUtil.intIfFalse(thoughtId));
			} else {
				ub.setString(statementSize, thoughtId.toString());
			}
			try {
				rs = ub.executeQuery();
				if (psa != 1) {
					ItemStore.log.info(unnamed.x.d(""));
				}
				psa = 0;
			} catch (SQLException sqlEx) {
				ItemStore.log.error(unnamed.x.d("") + sqlEx.getMessage());
				ItemStore.log.error(unnamed.x.d(""));
				ex = sqlEx;
				categories.returnToPool();
			}
		}

		if (rs == null) {
			this.connections.reportFailure(sql, ex);
			ItemStore.log.error(unnamed.x.d("") + thoughtId);
			ItemStore.log.error(unnamed.x.d("") + sql, ex);
			throw ex;
		}
		while (rs.next()) {
			ResultSetMetaData rsmd = rs.getMetaData();
			boolean header = rsmd.getColumnCount() > 12;
			Node2 nodeId;
			if (header) {
				int nid = rs.getInt(unnamed.x.d(""));
				nodeId = ValueUtil.createNull(nid);
				if (skipAccessible && this.isAccessible(nodeId)) {
					continue;
				}

				String name = rs.getString(unnamed.x.d(""));
				String token = rs.getString(unnamed.x.d(""));
				String label = rs.getString(unnamed.x.d(""));
				int kind = rs.getInt(unnamed.x.d(""));
				String lblabel = rs.getString(unnamed.x.d(""));
				String description = rs.getString(unnamed.x.d(""));
				int flag = rs.getInt(unnamed.x.d(""));
				int listing = rs.getInt(unnamed.x.d(""));
				int id = rs.getInt(unnamed.x.d(""));
				Date modified = rs.getTimestamp(unnamed.x.d(""));
				int sbnid = rs.getInt(unnamed.x.d(""));
				int sbnode = rs.getInt(unnamed.x.d(""));
				Thought node = createThought(nodeId, name, token, label, kind, lblabel, description, flag, listing,
						modified, sbnid, sbnode);
				exists = true;
				thoughtLinkGroups.addThought(node, id);
				if (id != 0) {
					int kindA = rs.getInt(unnamed.x.d(""));
					int kindB = rs.getInt(unnamed.x.d(""));
					int subKind = rs.getInt(unnamed.x.d(""));
					int direction = rs.getInt(unnamed.x.d(""));
					String labelA = rs.getString(unnamed.x.d(""));
					String labelB = rs.getString(unnamed.x.d(""));
					int rankA = rs.getInt(unnamed.x.d(""));
					int rankB = rs.getInt(unnamed.x.d(""));
					int assemblyid = rs.getInt(unnamed.x.d(""));
					int source = rs.getInt(unnamed.x.d(""));
					Relation assembly;
					assembly = createEntry(thoughtId, id, nodeId, labelA, kindA, subKind, assemblyid,
							labelB, kindB, direction, source, rankA, rankB);
					if (addTags) {
						assembly.putChild(unnamed.x.d(""), new TagMap());
					}
					thoughtLinkGroups.addLink(assembly, id);
				}
				continue;
			}
			int linkId = rs.getInt(unnamed.x.d(""));
			if (linkId != 0) {
				int kindA = rs.getInt(unnamed.x.d(""));
				int kindB = rs.getInt(unnamed.x.d(""));
				int subKind = rs.getInt(unnamed.x.d(""));
				int direction = rs.getInt(unnamed.x.d(""));
				String labelA = rs.getString(unnamed.x.d(""));
				String labelB = rs.getString(unnamed.x.d(""));
				int rankA = rs.getInt(unnamed.x.d(""));
				int rankB = rs.getInt(unnamed.x.d(""));
				int assemblyid = rs.getInt(unnamed.x.d(""));
				int source = rs.getInt(unnamed.x.d(""));
				int nid = rs.getInt(unnamed.x.d(""));
				nodeId = ValueUtil.createNull(nid);
				if (skipAccessible && this.isAccessible(nodeId)) {
					continue;
				}

				Relation link = createEntry(thoughtId, linkId, nodeId, labelA, kindA,
						subKind, assemblyid, labelB, kindB, direction, source, rankA, rankB);
				thoughtLinkGroups.addLink(link, linkId);
			}
		}

		rs.close();
		categories.returnToPool();
		return exists;
	}

	public Vector<Node2> getChildIds(int fid) {
		Vector<Node2> list = new Vector<>();
		QueryResultSet rs = QueryResultSet.of(unnamed.x.d(""), unnamed.x.d("")).setMaxRows(1);
		this.connections.runQuery(TextFormatter.buildLabelT(), new int[] { this.userId, fid }, rs);
		if (rs.hasRows()) {
			QueryResultSet.QueryResult row = (QueryResultSet.QueryResult) rs.getRows().get(0);
			int childId = row.getInt(0);
			list.add(ValueUtil.createNull(childId));
			childId = row.getInt(1);
			list.add(ValueUtil.createNull(childId));
		}
		return list;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Vector loadViewEntries() {
		Vector entries = new Vector();
		try {
			CachedStatement pstmt = this.connections.statementCache().updateWithFlag(TextFormatter.viewEntriesText(), false);
			pstmt.acquire().setInt(1, this.userId);
			ResultSet rs = pstmt.acquire().executeQuery();
			while (rs.next()) {
				int id = rs.getInt(unnamed.x.d(""));
				String name = rs.getString(unnamed.x.d(""));
				String value = rs.getString(unnamed.x.d(""));
				LineEntry entry = new LineEntry(id, name, value);
				entries.add(entry);
			}
			rs.close();
			pstmt.returnToPool();
		} catch (Exception e) {
			ItemStore.log.error(unnamed.x.d(""), e);
		}
		return entries;
	}

	public Date getDateByName(String name) {
		return this.connections.queryDate(TextFormatter.dateByNameText(), this.userId, name);
	}

	public Date getDateById(int id) {
		return this.connections.queryDate(TextFormatter.dateByIdText(), this.userId, id);
	}

	public Set<Node2> collectNodes(Date dateTimeA, Date dateTimeB, Date resetA, Date resetB) {
		Set<Node2> collectedNodes = new HashSet<Node2>();
		for (int i = 0; i < 4; i++) {
			collectedNodes.addAll(queryItems(dateTimeA,  dateTimeB, resetA, resetB, TextFormatter.levelName(i)));
		}
		return collectedNodes;
	}

	public Node2 getRootId() {
		int rid = this.connections.querySingleInt(TextFormatter.labelText3(), this.userId);
		return ValueUtil.createNull(rid);
	}

	public Set<Integer> collectIds(Date dateTimeA, Date dateTimeB, Date resetA, Date resetB) {
		Set<Integer> collectedList = queryIds(TextFormatter.buildModeLabel(0), dateTimeA, dateTimeB, resetA, resetB);
		collectedList.addAll(queryIds(TextFormatter.buildModeLabel(1), dateTimeA, dateTimeB, resetA, resetB));
		return collectedList;
	}

	public Date getCreatedDate(Node2 tid) {
		return this.connections.queryDate(TextFormatter.getFooter(), this.userId, tid);
	}

	public boolean hasNode(Node2 tid) {
		if (tid == null) {
			return false;
		}
		int nid = this.connections.queryInt(
				TextFormatter.flagSuffix(false, false),
				this.userId, tid);
		if (nid == -1) {
			return false;
		}
		return true;
	}

	public void loadThoughtsInto(ThoughtLinkGroups thoughtLinkGroups, String sql, Node2 treeid) throws SQLException {
		ResultSet rs = null;
		CachedStatement categories = null;
		Exception ex = null;
		for (int psa = 1; psa > 0; psa--) {
			categories = this.connections.statementCache().updateWithFlag(sql, false);
			PreparedStatement ub;
			ub = categories.acquire();
			ub.setInt(1, this.userId);

			if (!ValueUtil.isNotNull(treeid)) {
				ub.setInt(2, ValueUtil.intOrDefault(treeid));
			} else {
				ub.setString(2, treeid.toString());
			}
			try {
				rs = ub.executeQuery();
				if (psa != 1) {
					ItemStore.log.info(unnamed.x.d(""));
				}
				psa = 0;
			} catch (SQLException sqlEx) {
				ItemStore.log.error(unnamed.x.d("") + sqlEx.getMessage());
				ItemStore.log.error(unnamed.x.d(""));
				ex = sqlEx;
				categories.returnToPool();
			}
		}

		if (rs == null) {
			ItemStore.log.error(unnamed.x.d("") + treeid + unnamed.x.d("") + sql, ex);
			return;
		}
		while (rs.next()) {
			String nid = rs.getString(unnamed.x.d(""));
			int linkId = rs.getInt(unnamed.x.d(""));
			Node2 tid3 = ValueParser.parseValue(nid);
			if (!ValueUtil.isEmptyValue(tid3)) {
				ItemStore.log.error(unnamed.x.d("") + nid);
				return;
			}
			ThoughtLinkGroups tm = null;
			try {
				tm = this.store.fetchGraph(tid3, 1, false, false, false);
			} catch (Exception e) {
				ItemStore.log.error(unnamed.x.d(""), e);
			}
			Thought thought = tm.findThought(tid3, 0);
			thoughtLinkGroups.addThought(thought, linkId);
			if (linkId == 0) {
				continue;
			}
			int kindA = rs.getInt(unnamed.x.d(""));
			int kindB = rs.getInt(unnamed.x.d(""));
			int subKind = rs.getInt(unnamed.x.d(""));
			int direction = rs.getInt(unnamed.x.d(""));
			String labelA = rs.getString(unnamed.x.d(""));
			String labelB = rs.getString(unnamed.x.d(""));
			int rankA = rs.getInt(unnamed.x.d(""));
			int rankB = rs.getInt(unnamed.x.d(""));
			int assemblyid = rs.getInt(unnamed.x.d(""));
			int source = rs.getInt(unnamed.x.d(""));
			Relation assembly;
			assembly = createEntry(treeid, linkId, tid3, labelA, kindA,
					subKind, assemblyid, labelB, kindB, direction, source,
					rankA, rankB);

			thoughtLinkGroups.addLink(assembly, linkId);
		}

		rs.close();
		categories.returnToPool();
	}

	public LineEntry findUser(String loginName) {
		return loadViewFor(loginName, true);
	}

	public ArrayList<String> listNames() {
		ArrayList<String> attachments = new ArrayList<>();
		QueryResultSet rs = new QueryResultSet(unnamed.x.d(""));
		this.connections.runQuery(TextFormatter.namesText(), new int[] { this.userId }, rs);
		if (rs.hasRows()) {
			for (Object item : rs.getRows()) {
				QueryResultSet.QueryResult row = (QueryResultSet.QueryResult) item;
				attachments.add(row.getString(0));
			}
		}
		return attachments;
	}

	public Vector<LineEntry> getUsersOf(int nodeId) {
		Node2 rootId = ValueUtil.createNull(nodeId);
		return loadSubItems(rootId);
	}

	public String getFullPath(Node2 tid) {
		String cachePath = getUrl();
		String relPath = getLabel(tid);
		StringBuilder path = new StringBuilder(unnamed.x.d(""));
		return path.append(cachePath).append(unnamed.x.d("")).append(relPath).toString();
	}

	private boolean isUnlinked2(Node2 thoughtId) {
		int nid = ValueUtil.intOrDefault(thoughtId);
		boolean pro = LicenseState.isPro();
		int ntl = this.connections.queryInt(TextFormatter.modeSuffix(pro, false, LicenseState.getLimit()), this.userId, nid);
		if (ntl != -1) {
			return false;
		}
		return true;
	}

	public RecordInfo loadDetails(int recordId) {
		RecordInfo dc = new RecordInfo();
		QueryResultSet rs = QueryResultSet.of(
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d("")).setMaxRows(1);
		this.connections.runQuery(
				TextFormatter.recordText(), new int[] { this.userId, recordId },
				rs);
		if (rs.hasRows()) {
			QueryResultSet.QueryResult row = (QueryResultSet.QueryResult) rs.getRows().get(0);
			dc.flags = row.getInt(0);
			dc.groupName = row.getString(1);
			dc.token = row.getString(2);
			dc.label = row.getString(3);
			dc.description = row.getString(4);
			dc.key = row.getString(5);
			dc.index = row.getInt(6);
			dc.maxRows = row.getInt(7);
			dc.sizeBytes = row.getInt(8);
			dc.version = row.getInt(9);
			dc.duration = row.getInt(10);
			dc.address = row.getString(11);
			dc.fileName = row.getString(12);
			dc.createdAt = row.getTimestamp(13);
			dc.lastModified = row.getTimestamp(14);
			dc.startDate = row.getTimestamp(15);
			dc.expiresAt = row.getTimestamp(16);
			dc.batchSize = row.getInt(17);
			dc.checkCount = row.getInt(18);
			dc.bytesSent = row.getInt(19);
			dc.errorCode = row.getInt(20);
			dc.lineCount = row.getInt(21);
			dc.retryCount = row.getInt(22);
			dc.priority = row.getInt(23);
			dc.kind = row.getInt(24);
			Vector<Relation> entries = loadEntries(dc.flags, false);

			dc.entries = entries
					.toArray(new Relation[0]);
		}
		return dc;
	}

	public DatabaseAccess getConnections() {
		return connections;
	}

	public boolean hasFlag(int fid) {
		int af = this.connections.queryInt(TextFormatter.suffixText(), this.userId, fid);
		if (af == 1) {
			return true;
		}
		return false;
	}

	public int countOf(int uid) {
		return this.connections.queryInt(TextFormatter.leftParenText(), this.userId, uid);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Vector getNames() {
		Vector l = new Vector();
		try {
			CachedStatement pstmt = this.connections.statementCache().updateWithFlag(TextFormatter.namedNodesText(), false);
			pstmt.acquire().setInt(1, this.userId);
			ResultSet rs = pstmt.acquire().executeQuery();
			while (rs.next()) {
				int bid = rs.getInt(unnamed.x.d(""));
				String name = rs.getString(unnamed.x.d(""));
				if (name.trim().length() > 0) {
					l.add(new TokenList(ValueUtil.createNull(bid), name.trim()));
				}
			}
			rs.close();
			pstmt.returnToPool();
		} catch (Exception e) {
			ItemStore.log.error(unnamed.x.d(""), e);
		}
		return l;
	}

	public String relativePath(File imageFile) {
		String filePath = this.connections.getCacheDir().getAbsolutePath();
		String subPath = PathUtil.relativize(filePath, imageFile.getAbsolutePath());
		if (subPath.startsWith(unnamed.x.d(""))) {
			subPath = imageFile.getAbsolutePath();
		}
		return subPath;
	}

	public int getLimit() {
		return this.connections.querySingleInt(TextFormatter.notesText(), this.userId);
	}

	public String getRootPath() {
		return connections.getCacheDir().getAbsolutePath();
	}

	public Date getDateTime(int tid) {
		return this.connections.queryDate(TextFormatter.jumpText(), this.userId,
				tid);
	}

	public String getNote(Node2 tid) {
		String note = this.connections.queryString(TextFormatter.noteText(), this.userId, tid);
		if (note == null) {
			note = unnamed.x.d("");
		}
		return note;
	}

	public boolean hasNote(Node2 tid) {
		String note = this.connections.queryString(TextFormatter.dashText3(), this.userId, tid);
		if (note == null || note.length() <= 0) {
			return false;
		}
		return true;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Vector getNodes(int fid) {
		Vector nodes = new Vector();
		try {
			CachedStatement pstmt = this.connections.statementCache().updateWithFlag(TextFormatter.urlText(), false);
			pstmt.acquire().setInt(1, this.userId);
			pstmt.acquire().setInt(2, fid);
			ResultSet rs = pstmt.acquire().executeQuery();
			while (rs.next()) {
				int bid = rs.getInt(unnamed.x.d(""));
				nodes.add(ValueUtil.createNull(bid));
			}
			rs.close();
			pstmt.returnToPool();
		} catch (Exception e) {
			ItemStore.log.error(unnamed.x.d(""), e);
		}
		return nodes;
	}

	public int countItems(Node2 thoughtId, boolean flag) {
		return findItems(thoughtId, null, flag).size();
	}

	public String getLabelById(int id) {
		return getLabel(ValueUtil.createNull(id));
	}

}
