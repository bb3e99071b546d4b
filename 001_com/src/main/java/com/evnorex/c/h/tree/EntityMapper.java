package com.evnorex.c.h.tree;

import com.evnorex.core.item.Item;
import com.evnorex.policy.AccessFlags;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Turns item rows into items. An item row holds, in this order: the item's id (its priority),
 * its name, its access flags and its count.
 */
public final class EntityMapper {

	private static final String ITEM_COLUMNS = "item_id, item_name, item_flags, item_count";
	private static final String SELECT_ALL = "SELECT " + ITEM_COLUMNS + " FROM items";
	private static final String SELECT_BY_ID = SELECT_ALL + " WHERE item_id = ?";

	private Object source;

	public EntityMapper(Object source) {
		this.source = source;
	}

	/** Reads the item of the current row; the item columns come first. */
	public static Item mapRow(ResultSet rs) throws Exception {
		ItemImpl item = new ItemImpl();
		item.setPriority(rs.getInt(1));
		item.setName(rs.getString(2));
		item.setKey(new AccessFlags(rs.getInt(3)));
		item.setCount(rs.getInt(4));
		return item;
	}

	/** Reads the item part of a row that also holds other columns (such as a link row). */
	public static Item mapItem(ResultSet rs) throws Exception {
		return mapRow(rs);
	}

	/** All items. */
	public List list() throws Exception {
		return read(null);
	}

	/** The items of the given ids (each id a String or a number); ids without an item are skipped. */
	public List mapAll(Set ids) throws Exception {
		return read(ids);
	}

	/** The items of the given ids, or all items where ids is null. */
	private List read(Set ids) throws Exception {
		List items = new ArrayList();
		Session session = StatementFactory.open(source);
		PreparedStatement ps = null;
		try {
			ps = session.connection.prepareStatement(ids == null ? SELECT_ALL : SELECT_BY_ID);
			Iterator it = ids == null ? Collections.singleton(null).iterator() : ids.iterator();
			while (it.hasNext()) {
				Object id = it.next();
				if (ids != null)
					ps.setInt(1, Integer.parseInt(String.valueOf(id).trim()));
				ResultSet rs = ps.executeQuery();
				while (rs.next())
					items.add(mapRow(rs));
				rs.close();
			}
		} finally {
			if (ps != null)
				ps.close();
			session.close();
		}
		return items;
	}
}
