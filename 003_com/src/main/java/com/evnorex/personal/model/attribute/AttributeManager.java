package com.evnorex.personal.model.attribute;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.BrainDatabase;
import com.evnorex.store.phoenix.ThoughtIdConverter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Reads and writes the attributes of one brain and their values on thoughts. Values live in one
 * table per data type (see Attribute); deleted rows keep their deletedDateTime.
 */
public class AttributeManager {

	private static final String DATA_COLUMNS = "id, GUID, attributeId, thoughtId, creationDateTime, "
			+ "modificationDateTime, deletedDateTime, dataValue";
	private static final String ATTRIBUTE_COLUMNS = "id, GUID, name, creationDateTime, "
			+ "modificationDateTime, deletedDateTime, isDisplayed, isEditable, orderRank, dataType";
	private static final String[] OPERATORS = { "=", "!=", "<>", "<", "<=", ">", ">=", "BETWEEN" };

	private BrainDatabase database;
	private int brainId;

	public AttributeManager(BrainDatabase database, int brainId) {
		this.database = database;
		this.brainId = brainId;
	}

	/** Table that holds the values of the given data type. */
	static String dataTable(int dataType) {
		switch (dataType) {
		case Attribute.TYPE_NUMBER:
			return "AttributeDoubleData";
		case Attribute.TYPE_DATE:
			return "AttributeTimestampData";
		default:
			return "AttributeStringData";
		}
	}

	// ---------------------------------------------------------------- attributes

	public Attribute[] getAttributes() {
		List list = readAttributes("SELECT " + ATTRIBUTE_COLUMNS
				+ " FROM Attributes WHERE brainId = ? ORDER BY orderRank, id", new Object[] { new Integer(brainId) });
		return (Attribute[]) list.toArray(new Attribute[list.size()]);
	}

	public Attribute getAttribute(String guid) {
		List list = readAttributes("SELECT " + ATTRIBUTE_COLUMNS
				+ " FROM Attributes WHERE GUID = ?", new Object[] { guid });
		return list.isEmpty() ? null : (Attribute) list.get(0);
	}

	public Attribute getAttribute(int id) {
		List list = readAttributes("SELECT " + ATTRIBUTE_COLUMNS
				+ " FROM Attributes WHERE id = ?", new Object[] { new Integer(id) });
		return list.isEmpty() ? null : (Attribute) list.get(0);
	}

	public Attribute getAttributeByName(String name) {
		List list = readAttributes("SELECT " + ATTRIBUTE_COLUMNS
				+ " FROM Attributes WHERE brainId = ? AND name = ?", new Object[] { new Integer(brainId), name });
		return list.isEmpty() ? null : (Attribute) list.get(0);
	}

	public Attribute createAttribute(String name, String guid, int dataType,
			boolean displayed, boolean editable) {
		Timestamp now = new Timestamp(System.currentTimeMillis());
		update("INSERT INTO Attributes (brainId, GUID, name, creationDateTime, modificationDateTime, "
				+ "isDisplayed, isEditable, orderRank, dataType) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { new Integer(brainId), guid, name, now, now, new Integer(displayed ? 1 : 0),
						new Integer(editable ? 1 : 0), new Integer(0), new Integer(dataType) });
		return getAttribute(guid);
	}

	// ---------------------------------------------------------------- values

	/**
	 * Live values of the given attribute whose value compares to value with the operator; for
	 * BETWEEN, upper is the upper bound.
	 */
	public AttributeData[] query(Attribute key, String operator, Object value, Object upper) {
		if (key == null || !isOperator(operator)) {
			return new AttributeData[0];
		}
		String sql = "SELECT " + DATA_COLUMNS + " FROM " + dataTable(key.getDataType())
				+ " WHERE attributeId = ? AND deletedDateTime IS NULL AND dataValue " + operator + " ?";
		Object[] params;
		if ("BETWEEN".equals(operator)) {
			sql += " AND ?";
			params = new Object[] { new Integer(key.getId()), value, upper };
		} else {
			params = new Object[] { new Integer(key.getId()), value };
		}
		List list = readData(sql, params);
		return (AttributeData[]) list.toArray(new AttributeData[list.size()]);
	}

	/** Live values on the thought. */
	public AttributeData[] getAttributes(ThoughtId thought) {
		return readThoughtData(thought, true);
	}

	/** Live values on the thought. */
	public AttributeData[] getAttributesFor(ThoughtId thought) {
		return readThoughtData(thought, true);
	}

	/** All values on the thought, deleted ones included. */
	public AttributeData[] getAttributeData(ThoughtId thought) {
		return readThoughtData(thought, false);
	}

	public AttributeData getAttributeData(String dataGuid, String attributeGuid) {
		Attribute attribute = getAttribute(attributeGuid);
		if (attribute == null || dataGuid == null) {
			return null;
		}
		List list = readData("SELECT " + DATA_COLUMNS + " FROM " + dataTable(attribute.getDataType())
				+ " WHERE GUID = ?", new Object[] { dataGuid });
		return list.isEmpty() ? null : (AttributeData) list.get(0);
	}

	/**
	 * A new value of the attribute on the thought, not yet stored; the text is read as the
	 * attribute's data type (dates as milliseconds since the epoch).
	 */
	public AttributeData createAttributeData(Attribute attribute, ThoughtId thought, String text) {
		Object value = text;
		if (text != null) {
			if (attribute.getDataType() == Attribute.TYPE_NUMBER) {
				value = Double.valueOf(text);
			} else if (attribute.getDataType() == Attribute.TYPE_DATE) {
				value = new Timestamp(Long.parseLong(text.trim()));
			}
		}
		Date now = new Date();
		return new AttributeData(-1, UUID.randomUUID().toString(), attribute.getId(),
				ThoughtIdConverter.toId(thought), now, now, null, value);
	}

	/** Reads the stored value of the data again. */
	public void loadAttribute(AttributeData data) {
		Attribute attribute = getAttribute(data.getAttributeId());
		if (attribute == null) {
			return;
		}
		List list = readData("SELECT " + DATA_COLUMNS + " FROM " + dataTable(attribute.getDataType())
				+ " WHERE GUID = ?", new Object[] { data.getGuid() });
		if (!list.isEmpty()) {
			data.setValue(((AttributeData) list.get(0)).getValue());
		}
	}

	public void saveAttributeData(AttributeData data, int attributeId) {
		Attribute attribute = getAttribute(attributeId);
		if (attribute == null) {
			return;
		}
		data.setAttributeId(attributeId);
		saveAttribute(data, attribute.getDataType());
	}

	/**
	 * Stores the value again (after its removal) in the table of its attribute's data type, where it
	 * was stored, and returns it; the type its caller guessed from the value (a null one as text) is not
	 * used.
	 */
	public AttributeData restoreAttribute(AttributeData data, int dataType) {
		saveAttributeData(data, data.getAttributeId());
		return data;
	}

	/**
	 * Writes the value into the table of the data type: updates the row with its GUID, or inserts
	 * one when there is none.
	 */
	public void saveAttribute(AttributeData data, int dataType) {
		String table = dataTable(dataType);
		Object value = data.getValue();
		if (value instanceof Date && !(value instanceof Timestamp)) {
			value = new Timestamp(((Date) value).getTime());
		}
		Object[] params = new Object[] { new Integer(data.getAttributeId()), new Integer(data.getThoughtNumber()),
				timestamp(data.getCreatedDate()), timestamp(data.getModifiedDate()),
				timestamp(data.getDeletedDate()), value, data.getGuid() };
		int rows = update("UPDATE " + table + " SET attributeId = ?, thoughtId = ?, creationDateTime = ?, "
				+ "modificationDateTime = ?, deletedDateTime = ?, dataValue = ? WHERE GUID = ?", params);
		if (rows == 0) {
			update("INSERT INTO " + table + " (attributeId, thoughtId, creationDateTime, modificationDateTime, "
					+ "deletedDateTime, dataValue, GUID, brainId) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
					new Object[] { params[0], params[1], params[2], params[3], params[4], params[5], params[6],
							new Integer(brainId) });
		}
	}

	/** Deletes every value on the thought, also those marked deleted (before the thought's row goes). */
	public void deleteThoughtAttributes(ThoughtId thought) {
		if (thought == null) {
			return;
		}
		Object[] params = new Object[] { new Integer(ThoughtIdConverter.toId(thought)) };
		for (int type = Attribute.TYPE_NUMBER; type <= Attribute.TYPE_TEXT; type++) {
			update("DELETE FROM " + dataTable(type) + " WHERE thoughtId = ?", params);
		}
	}

	/** Marks every live value on the thought as deleted (the rows stay, with their deletion time). */
	public void removeThoughtAttributes(ThoughtId thought) {
		if (thought == null) {
			return;
		}
		Timestamp now = new Timestamp(System.currentTimeMillis());
		Object[] params = new Object[] { now, now, new Integer(ThoughtIdConverter.toId(thought)) };
		for (int type = Attribute.TYPE_NUMBER; type <= Attribute.TYPE_TEXT; type++) {
			update("UPDATE " + dataTable(type) + " SET deletedDateTime = ?, modificationDateTime = ? "
					+ "WHERE thoughtId = ? AND deletedDateTime IS NULL", params);
		}
	}

	// ---------------------------------------------------------------- helpers

	private static boolean isOperator(String operator) {
		for (int i = 0; i < OPERATORS.length; i++) {
			if (OPERATORS[i].equals(operator)) {
				return true;
			}
		}
		return false;
	}

	private static Timestamp timestamp(Date date) {
		return date == null ? null : new Timestamp(date.getTime());
	}

	private AttributeData[] readThoughtData(ThoughtId thought, boolean liveOnly) {
		List list = new ArrayList();
		if (thought == null) {
			return new AttributeData[0];
		}
		Object[] params = new Object[] { new Integer(ThoughtIdConverter.toId(thought)) };
		for (int type = Attribute.TYPE_NUMBER; type <= Attribute.TYPE_TEXT; type++) {
			list.addAll(readData("SELECT " + DATA_COLUMNS + " FROM " + dataTable(type) + " WHERE thoughtId = ?"
					+ (liveOnly ? " AND deletedDateTime IS NULL" : ""), params));
		}
		return (AttributeData[]) list.toArray(new AttributeData[list.size()]);
	}

	private List readAttributes(String sql, Object[] params) {
		List list = new ArrayList();
		PreparedStatement ps = null;
		try {
			ps = prepare(sql, params);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(new Attribute(rs.getInt(1), rs.getString(2), rs.getString(3), rs.getTimestamp(4),
						rs.getTimestamp(5), rs.getTimestamp(6), rs.getInt(7) != 0, rs.getInt(8) != 0,
						rs.getInt(9), rs.getInt(10)));
			}
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close(ps);
		}
		return list;
	}

	private List readData(String sql, Object[] params) {
		List list = new ArrayList();
		PreparedStatement ps = null;
		try {
			ps = prepare(sql, params);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Object value = rs.getObject(8);
				if (value instanceof Number && !(value instanceof Double)) {
					value = new Double(((Number) value).doubleValue());
				}
				list.add(new AttributeData(rs.getInt(1), rs.getString(2), rs.getInt(3), rs.getInt(4),
						rs.getTimestamp(5), rs.getTimestamp(6), rs.getTimestamp(7), value));
			}
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close(ps);
		}
		return list;
	}

	private int update(String sql, Object[] params) {
		PreparedStatement ps = null;
		try {
			ps = prepare(sql, params);
			return ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		} finally {
			close(ps);
		}
	}

	private PreparedStatement prepare(String sql, Object[] params) throws SQLException {
		Connection connection = database.getConnection();
		PreparedStatement ps = connection.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			Object param = params[i];
			if (param instanceof Date && !(param instanceof Timestamp)) {
				param = new Timestamp(((Date) param).getTime());
			}
			ps.setObject(i + 1, param);
		}
		return ps;
	}

	private static void close(PreparedStatement ps) {
		if (ps != null) {
			try {
				ps.close();
			} catch (SQLException e) {
				// already closed
			}
		}
	}
}
