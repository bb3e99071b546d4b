/*
 * Reads and writes rows tied to the node id held by each instance, running SQL through sessions
 * from DataAccessFactory on the stored data source. Read methods either map each row of one query
 * with JdbcPageStore2.readPage or gather ids recursively in queryNodes, then load them with
 * JdbcPageStore2.loadPages and sort them. Write methods build SQL by appending ids to fixed
 * strings, run it through countRows or a passed session, and give the affected row count to
 * Session.checkPositive. Insert paths first call hasNode, so an id already paired with nodeId
 * raises ConfigException.
 */
package com.evnorex.c.h.sql;

import com.evnorex.model2.Record;
import com.evnorex.exception.ConfigException;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import unnamed.StringDecryptor;
import com.evnorex.c.h.tree.Session;

/**
 * The only state is nodeId and dataSource, and every public call opens its own session, except the
 * batch in addNodes, which shares one session across records.
 */
public final class ClosureTable {
	private List loadByDepth(final int id) throws Exception {
		final String query = StringDecryptor
				.decrypt("");
		return queryNodes(query, id);
	}

	public List getDescendants() throws Exception {
		final List v = new ArrayList();
		ResultSet rs = null;
		Session session = null;

		try {
			// Rows are added in the order the query returns them, unlike queryNodes, which sorts
			// its result.
			session = (DataAccessFactory.create(dataSource));
			rs = session.query(StringDecryptor
					.decrypt("")
					+ nodeId);
			while (rs.next()) {

				final Record p = JdbcPageStore2.readPage(rs);
				v.add(p);
			}
		} finally {
			if (rs != null) {
				rs.close();
			}
			session.close();
		}
		return v;
	}

	public void deleteNode() throws Exception {
		final String query = StringDecryptor
				.decrypt("")
				+ nodeId;
		countRows(query);
	}

	public void deleteSelfLinks() throws Exception {
		final String query = StringDecryptor
				.decrypt("")
				+ nodeId
				+ StringDecryptor.decrypt("")
				+ nodeId;
		countRows(query);
	}

	/**
	 * The checks run in a fixed order: null records, then positive ids taken from getWeight, then
	 * the duplicate check, and only then the insert, which appends childId, nodeId and parentId in
	 * that order.
	 */
	public void addLink(final Record parent, final Record child2) throws Exception {
		Session.checkNotNull(parent, StringDecryptor.decrypt(""));
		Session.checkNotNull(child2, StringDecryptor.decrypt(""));

		final int parentId = parent.getWeight();
		Session.checkPositive(parentId, StringDecryptor.decrypt(""));

		final int childId = child2.getWeight();
		Session.checkPositive(childId, StringDecryptor.decrypt(""));

		// hasNode calls linkExists(childId, nodeId), so this throws only when a row for that exact
		// pair already exists.
		if (hasNode(childId)) {
			throw new ConfigException(StringDecryptor.decrypt("")
					+ child2.getLabel()
					+ StringDecryptor.decrypt(""));
		}
		final String query = StringDecryptor
				.decrypt("")
				+ childId
				+ StringDecryptor.decrypt("")
				+ nodeId
				+ StringDecryptor.decrypt("")
				+ parentId;
		// If the insert touches zero rows, the count goes to checkPositive with a message naming
		// nodeId.
		final int affected = countRows(query);
		Session.checkPositive(affected, StringDecryptor
				.decrypt("")
				+ nodeId);
	}

	/**
	 * Same checks as addLink but without a parent, and it runs on a separate session through
	 * countRows.
	 */
	public void addNode(final Record child2) throws Exception {
		Session.checkNotNull(child2, StringDecryptor.decrypt(""));

		final int childId = child2.getWeight();
		Session.checkPositive(childId, StringDecryptor.decrypt(""));

		if (hasNode(childId)) {
			throw new ConfigException(StringDecryptor.decrypt("")
					+ child2.getLabel()
					+ StringDecryptor.decrypt(""));
		}
		final String query = StringDecryptor
				.decrypt("")
				+ nodeId
				+ StringDecryptor.decrypt("")
				+ childId
				+ StringDecryptor.decrypt("");

		final int affected = countRows(query);
		Session.checkPositive(affected, StringDecryptor
				.decrypt("") + childId
				+ StringDecryptor.decrypt("") + nodeId);
	}

	public void unlinkDepth(final int id) throws Exception {
		final String query = StringDecryptor
				.decrypt("")
				+ nodeId
				+ StringDecryptor.decrypt("") + id;
		// Removing nothing gives a count of zero, which is passed to checkPositive along with id
		// and nodeId.
		final int affected = countRows(query);
		Session.checkPositive(affected, StringDecryptor.decrypt("") + id
				+ StringDecryptor.decrypt("") + nodeId);
	}

	/** 渡されたsessionはcloseしない */
	private Set collectIds(final Session session, final String queryBase,
			final int id) throws Exception {
		final Set set = new HashSet();
		ResultSet rs = null;
		// For example, if id 5 returns "7" and "9" and "7" returns "9", the set ends as {"7","9"}
		// and "9" is queried only once.
		rs = session.query(queryBase + id);
		while (rs.next()) {
			final String temp_id = rs.getString(1);
			// Ids are compared as the strings read from column 1; the contains check stops the
			// recursion from looping when the data has cycles.
			if (!set.contains(temp_id)) {
				set.add(temp_id);
				// Each newly found id gets a fresh session for its recursion; the caller's session
				// serves only the first level.
				final Session session2 = (DataAccessFactory
						.create(dataSource));
				collectDescendants(temp_id, set, session2, queryBase);
			}
		}
		rs.close();
		return set;
	}

	private List fetchByDepth(final int id) throws Exception {
		final String query = StringDecryptor
				.decrypt("");
		return queryNodes(query, id);
	}

	public List getLinkedNodes() throws Exception {
		return fetchNodes(nodeId);
	}

	/** 渡されたsessionはcloseしない(commit/rollbackは呼び出し側で行う) */
	private void linkNode(final Record child, final Session session)
			throws Exception {
		Session.checkNotNull(child, StringDecryptor.decrypt(""));

		final int childId = child.getWeight();
		// Unlike addNode, the duplicate check runs before the id is checked for being positive.
		if (hasNode(childId)) {
			throw new ConfigException(StringDecryptor.decrypt("")
					+ child.getLabel()
					+ StringDecryptor.decrypt(""));
		}
		Session.checkPositive(childId, StringDecryptor
				.decrypt(""));

		final String query = StringDecryptor
				.decrypt("")
				+ nodeId
				+ StringDecryptor.decrypt("")
				+ childId
				+ StringDecryptor.decrypt("");

		// This runs on the caller's session, so it joins the transaction that addNodes commits or
		// rolls back.
		final int affected = session.execute(query);
		Session
				.checkPositive(affected,
						StringDecryptor.decrypt("") + childId
								+ StringDecryptor.decrypt("") + nodeId);
	}

	// クエリ実行
	private int countRows(final String query) throws Exception {
		Session session = null;
		try {
			session = (DataAccessFactory.create(dataSource));
			// The finally clause closes the session even when execute throws.
			return session.execute(query);
		} finally {
			session.close();
		}
	}

	// 初期化
	public ClosureTable(final Object dataSource2) throws ConfigException {
		this.dataSource = dataSource2;
	}

	// ancestorとdescendantがリンクしているかcheck
	private boolean linkExists(final int ancestor, final int descendant)
			throws Exception {
		Session session = null;
		ResultSet rs = null;
		try {
			session = (DataAccessFactory.create(dataSource));
			final String query = StringDecryptor
					.decrypt("")
					+ ancestor + StringDecryptor.decrypt("")
					+ descendant;
			rs = session.query(query);
			// Any returned row counts as a link; no column is read.
			if (rs.next() == false) {
				return false;
			}
		} finally {
			if (rs != null) {
				rs.close();
			}
			session.close();
		}
		return true;
	}

	// id check
	private boolean hasNode(final int id) throws Exception {
		return linkExists(id, nodeId);
	}

	private int nodeId;
	private Object dataSource;

	// nodeIdをcheckして初期化
	public ClosureTable(final int nodeId2, final Object dataSource2)
			throws ConfigException, com.evnorex.c.h.tree.RecordNotFoundException {
		// The id must be positive before it is stored; setNodeId alone skips this check.
		Session.checkPositive(nodeId2, StringDecryptor.decrypt("")
				+ nodeId2);
		this.setNodeId(nodeId2);
		this.dataSource = dataSource2;
	}

	private List fetchNodes(final int id) throws Exception {
		return fetchByDepth(id);
	}

	public List getAncestors() throws Exception {
		final List v = new ArrayList();
		Session session = null;
		ResultSet rs = null;

		try {
			session = (DataAccessFactory.create(dataSource));
			rs = session.query(StringDecryptor
					.decrypt("")
					+ nodeId);
			while (rs.next()) {
				final Record p = JdbcPageStore2.readPage(rs);
				v.add(p);
			}
		} finally {
			if (rs != null) {
				rs.close();
			}
			session.close();
		}
		return v;
	}

	/**
	 * 1つのsessionでまとめてリンクし、失敗した場合はrollbackする
	 */
	public void addNodes(final List child) throws Exception {
		Session.checkNotNull(child, StringDecryptor.decrypt(""));

		Session session = null;
		try {
			// Commit runs only after every record has linked, so one duplicate or failed insert
			// rolls back the whole batch.
			session = (DataAccessFactory.create(dataSource, false));
			for (int i = 0; i < child.size(); i++) {
				final Record ch = (Record) child.get(i);
				this.linkNode(ch, session);
			}
			session.commit();
		} catch (final Exception e) {
			session.rollback();
			// Only the message is kept, so callers receive a plain Exception, not a
			// ConfigException, and without the original cause.
			throw new Exception(e.getMessage());
		} finally {
			session.close();
		}
	}

	public List getChildren() throws Exception {
		return loadByDepth(nodeId);
	}

	/** 渡されたsessionはcloseしない */
	private void collectDescendants(final String idStr, final Set set,
			final Session session, final String queryBase) throws Exception {
		ResultSet rs = null;
		// Works depth-first with the same queryBase, and the set passed in accumulates the ids
		// across every level.
		rs = session.query(queryBase + idStr);
		while (rs.next()) {
			final String temp_id = rs.getString(1);
			if (!set.contains(temp_id)) {
				set.add(temp_id);
				final Session session2 = (DataAccessFactory
						.create(dataSource));
				collectDescendants(temp_id, set, session2, queryBase);
			}
		}
		rs.close();
	}

	// 基幹関数: queryBaseで再帰的に集めたidのpageをsortして返す
	private List queryNodes(final String queryBase, final int id)
			throws Exception {
		Session session = null;
		try {
			session = (DataAccessFactory.create(dataSource));
			final Set set = collectIds(session, queryBase, id);
			final JdbcPageStore2 ps2 = new JdbcPageStore2(dataSource);
			final List v = ps2.loadPages(set);
			// Sorts by natural ordering, so the loaded elements must be mutually Comparable or a
			// ClassCastException is thrown.
			Collections.sort(v);
			return v;
		} finally {
			session.close();
		}
	}

	public List getAllNodes() throws Exception {
		return fetchByDepth(nodeId);
	}

	public void setNodeId(final int nodeId) {
		this.nodeId = nodeId;
	}
}
