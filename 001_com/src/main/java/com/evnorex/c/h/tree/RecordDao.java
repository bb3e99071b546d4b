/*
 * Reads and writes the link rows of one owner, adding ownerId to every statement. The
 * constructors, bind and save set ownerId through init, which checks it is positive; only
 * RecordDao(Object) leaves it at 0. Single-statement methods open and close their own session.
 * updateAll and saveAll share one session opened with auto set to false for the whole batch,
 * commit at the end, and on any exception roll back and throw a new Exception that carries only
 * the message. saveLink calls exists first, then picks addLink or updateLink.
 */
package com.evnorex.c.h.tree;

import com.evnorex.common.node.Node2;
import com.evnorex.policy.AccessFlags;
import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;
import com.evnorex.core.item.Item;
import com.evnorex.core.item.Link2;
import com.evnorex.c.h.tree.RecordNotFoundException;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import unnamed.StringDecoder;

/**
 * Reads and writes the link rows that belong to one owner.
 */
public final class RecordDao {

	/**
	 * Appended to every statement; 0 only after RecordDao(Object) until bind or save is called.
	 */
	private int ownerId;
	private Object source;
	
	public RecordDao(int ownerId, Object source) throws Exception {
		init(ownerId, source);
	}

	/**
	 * Builds an update from the fields of {@code key} that are set; fails if none of them is.
	 */
	public void addLink(Link2 link, Link2 key) throws Exception {
		Session.checkNotNull(link, StringDecoder.decode(""));
		Session.checkNotNull(key, StringDecoder.decode(""));
		int priority, index;
		Item item;
		Item keyItem;
		AccessFlags keyAccess;
		Session.checkNotNull(item = link.getItem(), StringDecoder.decode(""));
		Session.checkPositive(priority = item.getPriority(), StringDecoder.decode(""));
		// The key's index, item priority and flags each add a clause only when set and positive,
		// and the count flag adds a separator only after an earlier clause. For example, index 3,
		// no item and flags 5 give the index clause, a separator, then the flags clause.
		StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
		boolean count = false;
		if ((index = key.getIndex()) > 0) {
			sb.append(StringDecoder.decode("")).append(index);
			count = true;
		}
		if ((keyItem = key.getItem()) != null && keyItem.getPriority() > 0) {
			if (count) sb.append(StringDecoder.decode(""));
			sb.append(StringDecoder.decode("")).append(keyItem.getPriority());
			count = true;
		}
		if ((keyAccess = key.getKey()) != null && keyAccess.getFlags() > 0) {
			if (count) sb.append(StringDecoder.decode(""));
			sb.append(StringDecoder.decode("")).append(keyAccess.getFlags());
			count = true;
		}
		// ownerId and the priority of link's item pick the row; the key only supplies the new
		// values.
		sb.append(StringDecoder.decode("")).append(ownerId);
		sb.append(StringDecoder.decode("")).append(priority);
		// With no clause added, this throws before any database access, and the message holds the
		// statement built so far.
		if (!count)
			throw new RecordNotFoundException(new StringBuilder(StringDecoder.decode("")).append((Object) sb).toString());
		Session.checkPositive(executeUpdate(sb.toString()), StringDecoder.decode(""));
	}

	public static int readId(Node2 node) throws Exception {
		// The node's NodeSet is passed to readCount, which does the parsing and the positive
		// check.
		return readCount((NodeSet) node.getNodeSet());
	}

	public void remove(Link2 link) throws Exception {
		Session.checkNotNull(link, StringDecoder.decode(""));
		Item item;
		Session.checkNotNull(item = link.getItem(), StringDecoder.decode(""));
		int priority;
		Session.checkPositive(priority = item.getPriority(), StringDecoder.decode(""));
		// The row is removed by the item's priority alone, together with ownerId in deleteById.
		deleteById(priority);
	}

	/**
	 * Runs one statement per bound in a single transaction; rolls back on any failure.
	 */
	public void updateAll(List bounds) throws Exception {
		Session session = null;
		try {
			session = StatementFactory.open(source, false);
			for (int i = 0; i < bounds.size(); i++) {
				NodeBounds bound = (NodeBounds) bounds.get(i);
				int id;
				// Each bound's left is checked, and a failed check is caught below and rolls back
				// the statements already run.
				Session.checkPositive(id = bound.getLeft(), StringDecoder.decode(""));
				int right = bound.getRight();
				String sql = new StringBuilder(StringDecoder.decode("")).append(ownerId)
						.append(StringDecoder.decode("")).append(id).append(StringDecoder.decode("")).append(right)
						.append(StringDecoder.decode("")).toString();
				session.execute(sql);
			}
			// Commit runs only after every bound has been executed, so an empty list commits
			// nothing.
			session.commit();
		} catch (Exception e) {
			session.rollback(); 
			e.printStackTrace();
			// Callers get a plain Exception with only the message; the original type and stack
			// trace are only printed.
			throw new Exception(e.getMessage());
		} finally {
			session.close();
		}
	}

	public Link2 findById(int id) throws Exception {
		Session.checkPositive(id, StringDecoder.decode(""));
		StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
		sb.append(ownerId);
		sb.append(StringDecoder.decode(""));
		sb.append(id);
		Session session = null;
		ResultSet rs = null; 
		try {
			session = StatementFactory.open(source);
			rs = session.query(sb.toString());
			// No matching row throws RecordNotFoundException, and only the first row is mapped.
			if (!rs.next()) 
				throw new RecordNotFoundException(StringDecoder.decode(""));
			return mapRow(rs);
		} finally {
			if (rs != null)
				rs.close();
			session.close();
		}
	}

	public boolean exists(Item item) throws Exception {
		Session.checkNotNull(item, StringDecoder.decode(""));
		Session.checkPositive(item.getPriority(), StringDecoder.decode(""));
		StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
		sb.append(ownerId);
		sb.append(StringDecoder.decode("")).append(item.getPriority());
		List values = new ArrayList();
		Session session = null;
		ResultSet rs = null; 
		try {
			session = StatementFactory.open(source);
			rs = session.query(sb.toString());
			// One row for this owner and priority is enough to return true.
			if (!rs.next()) 
				return false;
		} finally {
			if (rs != null)
				rs.close();
			session.close();
		}
		return true;
	}

	private int executeUpdate(String sql) throws Exception {
		Session session = null;
		try {
			session = StatementFactory.open(source);
			return session.execute(sql);
		} finally {
			session.close();
		}
	}

	public List findAll() throws Exception {
		StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
		sb.append(ownerId);
		List values = new ArrayList();
		Session session = null;
		ResultSet rs = null; 
		try {
			session = StatementFactory.open(source);
			rs = session.query(sb.toString());
			// Every row becomes a link; an owner with no rows gives an empty list.
			while (rs.next()) {
				Link2 link = mapRow(rs);
				values.add(link);
			}
		} finally {
			if (rs != null)
				rs.close();
			session.close();
		}
		return values;
	}

	public void save(Node2 node) throws Exception {
		// Rebinds this object to the id read from the node and keeps the current source.
		init(readId(node), source);
	}

	public void bind(int id) throws Exception {
		init(id, source);
	}

	public static int readCount(Node2 node) throws Exception {
		// The node is cast to NodeSet and read through two nested keys, so a node of another shape
		// fails with a ClassCastException.
		NodeSet set = (NodeSet) ((NodeSet) node).get(StringDecoder.decode(""));
		StringValue value = (StringValue) set.get(StringDecoder.decode("")); 
		// Integer.parseInt throws NumberFormatException for non-numeric text, before the positive
		// check.
		int count = Integer.parseInt(value.toString());
		Session.checkPositive(count, StringDecoder.decode(""));
		return count;
	}

	public RecordDao(Node2 node, Object source) throws Exception {
		init(readId(node), source);
	}

	/** The links owned by the thought: the owner is read from the thought's node. */
	public RecordDao(com.evnorex.bfc.brain.Thought thought, Object source) throws Exception {
		this(thought.getNode(), source);
	}
	
	private Link2 mapRow(ResultSet rs) throws Exception {
		Item item = EntityMapper.mapItem(rs);
		// index and flags go into the LinkImpl with the mapped item.
		int index = rs.getInt(StringDecoder.decode("")); 
		int location = rs.getInt(StringDecoder.decode(""));
		int flags = rs.getInt(StringDecoder.decode(""));
		return new LinkImpl(new AccessFlags(flags), item, index);
	}
	
	public RecordDao(Object source) throws Exception {
		// Skips init's check, so owner-scoped statements use 0 until bind or save is called.
		ownerId = 0;
		this.source = source;
	}

	public void deleteById(int id) throws Exception {
		Session.checkPositive(id, StringDecoder.decode(""));
		StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
		sb.append(id);
		sb.append(StringDecoder.decode(""));
		sb.append(ownerId);
		// The id and ownerId select the row, and a delete that matches nothing goes to
		// checkPositive with a zero count.
		Session.checkPositive(executeUpdate(sb.toString()), StringDecoder.decode(""));
	}

	private void init(int id, Object source) throws Exception {
		// Both fields are assigned only after the check returns.
		Session.checkPositive(id, StringDecoder.decode(""));
		ownerId = id;
		this.source = source;
	}

	/**
	 * Writes the link, taking the access flags from its item when the link has none.
	 */
	public void updateLink(Link2 link) throws Exception {
		int priority;
		Item item;
		Session.checkNotNull(item = link.getItem(), StringDecoder.decode(""));
		AccessFlags key;
		if ((key = link.getKey()) == null)
			key = item.getKey();
		// The message includes the item, so the failing item is named.
		Session.checkNotNull(key, StringDecoder.decode("") + item);
		Session.checkPositive(priority = item.getPriority(), StringDecoder.decode(""));
		// ownerId, priority and flags go into one statement, and its update count is checked.
		Session.checkPositive(executeUpdate(StringDecoder.decode("") + ownerId + StringDecoder.decode("") + priority
				+ StringDecoder.decode("") + key.getFlags() + StringDecoder.decode("")), StringDecoder.decode(""));
	}

	/**
	 * Uses {@link #addLink} when the item is already linked to this owner, otherwise {@link #updateLink}.
	 */
	public void saveLink(Link2 link) throws Exception {
		Item item = link.getItem();
		// link2 holds the item with null flags and ownerId as its index; addLink uses it to pick
		// the row, while the caller's link supplies the values.
		Link2 link2 = new LinkImpl(null, item, ownerId);
		// exists and the following write run in separate sessions.
		if (exists(item))
			addLink(link2, link);
		else
			updateLink(link);
	}

	/**
	 * Writes all links in a single transaction; rolls back on any failure.
	 */
	public void saveAll(List links) throws Exception {
		Session session = null;
		try {
			session = StatementFactory.open(source, false);
			for (int i = 0; i < links.size(); i++) {
				int priority;
				Link2 link = (Link2) links.get(i);
				Item item;
				Session.checkNotNull(item = link.getItem(), StringDecoder.decode(""));
				AccessFlags key;
				// Unlike updateLink, there is no fallback to the item's flags, so one link without
				// flags rolls back the whole batch.
				Session.checkNotNull(key = link.getKey(), StringDecoder.decode("") + item);
				Session.checkPositive(priority = item.getPriority(), StringDecoder.decode(""));
				session.execute(StringDecoder.decode("") + ownerId + StringDecoder.decode("") + priority
						+ StringDecoder.decode("") + key.getFlags() + StringDecoder.decode(""));
			}
			session.commit();
		} catch (Exception e) {
			session.rollback(); 
			e.printStackTrace();
			throw new Exception(e.getMessage());
		} finally {
			session.close();
		}
	}

	public void clear() throws Exception {
		StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
		sb.append(ownerId);
		// Only ownerId scopes this statement, and its count is not checked, so an owner with no
		// rows returns normally.
		executeUpdate(sb.toString());
	}
}
