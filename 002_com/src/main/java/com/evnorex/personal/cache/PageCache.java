/*
 * Reads and writes an owner's data pages and the typed entries stored under them, through a
 * DatabaseManager and statements prepared from its statement cache. Each page has a type code that
 * picks one of three entry stores: 1 holds Double values, 2 holds dates, and any other code holds
 * text. readEntries, addEntry and saveEntry all branch on that code, and lookups by node join the
 * three stores in date, number, text order. Instance methods filter by an owner id fixed at
 * construction, while the static date helpers ask the database for it on every call. initialize
 * adds any missing pages for the owner.
 */
package com.evnorex.personal.cache;

import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.ResultCollector;
import com.evnorex.personal.settings.XmlSerializer;
import com.evnorex.personal.sync.task.DocumentOpenTask;
import unnamed.StringDecryptor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class PageCache
{

	/**
	 * Shared by every method: it supplies the statement cache, the generic query and update
	 * helpers, and the owner id.
	 */
	private DatabaseManager database;
	/**
	 * Owner id, fixed for the life of this object; the static methods instead call getResult on
	 * each use.
	 */
	private int ownerId;

	public static final String cacheKey = StringDecryptor.decrypt("");

	public static final String pageKey = StringDecryptor.decrypt("");
	public static final String entryKey = StringDecryptor.decrypt("");

	public PageCache(DatabaseManager database)
	{
		this.database = database;
		
		// Read once here; most instance queries then bind this value as their first parameter.
		ownerId = database.getResult();

	}


	// true if a data page with this name exists for this owner
	
	private boolean hasPage(String name)
	{

		// Binds the owner id to parameter 1 and the name to parameter 2. Only whether a first row
		// exists matters; its columns are never read.
		CachedStatement ps = database.getStatementCache().prepare(MessageBuilder.keywordUnion(),false);

		try
		{
			ps.acquire().setInt(1, ownerId);
			ps.acquire().setString(2, name);
		}
		catch (SQLException ex)
		{
			// A failure to bind is only printed; execution still goes on to run the query.
			ex.printStackTrace();
		}

		ResultSet rs;

		try
		{
			rs = ps.acquire().executeQuery();
			// Both branches close the result set and release the cached statement before
			// returning, so the statement can be reused.
			if (rs.next())
			{
				rs.close();
				ps.release();
				return true;
			}
			rs.close();			
			ps.release();
		}
		catch (SQLException ex1)
		{
			ex1.printStackTrace();
		}

		// Any SQL error ends here and counts as "not found", which makes initialize insert the
		// page it probed for.
		return false;
	}

	
	// just another convenience method
	public Record findEntry(int pagedatapageid, Node2 id, double value)
	{
		// Boxing to Double lets addEntry's type-1 branch cast the value directly; the page is
		// looked up by numeric id through loadPage.
		return addEntryById(pagedatapageid, id, new Double(value));
	}


	

	// builds records from the result set; the value column depends on the type
	private Record[] readEntries(ResultSet rs, int type)
	{
		// Rows go into a list first because the row count is not known until the cursor is
		// exhausted.
		List vec = new ArrayList();
			
		try
		{
			// Every branch reads the same nine leading columns into a Record; only the last value
			// column and its Java type differ.
			while (rs.next())
			{
				Record entry = null;

				// Type 2 is a date value; a null timestamp stays null instead of becoming a Date.
				if (type == 2)
				{
					Timestamp ts = rs.getTimestamp(StringDecryptor.decrypt(""));
					Date dt = null;
					if (ts != null)
						dt = new Date(ts.getTime());
	
					entry = new Record(
						rs.getInt(StringDecryptor.decrypt("")),
						rs.getInt(StringDecryptor.decrypt("")),
						rs.getInt(StringDecryptor.decrypt("")),
						rs.getString(StringDecryptor.decrypt("")),
						ValueHelper.createNumber(rs.getInt(StringDecryptor.decrypt(""))),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						dt
							);
				}
				else if (type == 1)
				{
					// Type 1 is a number; getDouble returns 0 for SQL NULL, so a missing value
					// becomes 0.0.
					Double number = new Double(rs.getDouble(StringDecryptor.decrypt("")));
					entry = new Record(
						rs.getInt(StringDecryptor.decrypt("")),
						rs.getInt(StringDecryptor.decrypt("")),
						rs.getInt(StringDecryptor.decrypt("")),
						rs.getString(StringDecryptor.decrypt("")),
						ValueHelper.createNumber(rs.getInt(StringDecryptor.decrypt(""))),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						number
							);

				}
				else
				{
					// Any other code, including 3, is read as text.
					String text = rs.getString(StringDecryptor.decrypt(""));
					entry = new Record(
						rs.getInt(StringDecryptor.decrypt("")),
						rs.getInt(StringDecryptor.decrypt("")),
						rs.getInt(StringDecryptor.decrypt("")),
						rs.getString(StringDecryptor.decrypt("")),
						ValueHelper.createNumber(rs.getInt(StringDecryptor.decrypt(""))),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						rs.getTimestamp(StringDecryptor.decrypt("")),
						text
							);

				}
				
				vec.add(entry);
			}
		}
		catch (Exception ex1)
		{
			// An error part way through keeps the rows read so far, and the method still returns
			// an array, never null.
			ex1.printStackTrace();
		}

		// Copies into a typed array in cursor order; for example, three rows give entries[0] to
		// entries[2].
		Record[] entries = new Record[vec.size()];

		for (int g = 0; g < vec.size(); g++)
			entries[g] = (Record)vec.get(g);

		return entries;
	}

	// inserts a data page row for the given owner id (passed as text)
	private void insertPageRow(String owner,  String name,  int type, boolean calendar, boolean nullable)
	{
		// Ten values in the order insertPageSql binds them: owner, the name twice, creation and
		// modification times set to now, the calendar and nullable flags, and the type code last.
		Object[] values = new Object[10];
		// owner must be decimal digits, or parseInt throws NumberFormatException; callers here
		// pass ownerId converted to text.
		values[0] = Integer.parseInt(owner);
		values[1] = name;
		// No separate label is taken, so the name fills both text slots.
		values[2] = name;
		values[3] = Calendar.getInstance().getTime();
		values[4] = Calendar.getInstance().getTime();
		values[5] = null;
		values[6] = calendar;
		values[7] = nullable;
		values[8] = null;
		values[9] = new Integer(type);

		database.update(
			MessageBuilder.insertPageSql(),
			values
				);
	}
	

	/**
	 * Runs caller-supplied SQL, wrapped by MessageBuilder with the owner id, binds the node's int
	 * form as parameter 1, and collects column 1 of each row. On any error the ids gathered so far
	 * are returned, so an empty list can mean no rows or a failure.
	 */
	public ArrayList<Integer> listIds(Node2 type, String sql)
	{
		ArrayList<Integer> ids = new ArrayList<Integer>();

		CachedStatement ps = database.getStatementCache().prepare(MessageBuilder.wrapStringAndNumber(sql, ownerId),false);
		ResultSet rs = null;
		try
		{
			PreparedStatement ps2 = ps.acquire();
			ps2.setObject(1,	new Integer(ValueHelper.toIntChecked(type)));
			rs = ps2.executeQuery();
			while (rs.next())
			{
				int id = rs.getInt(1);
				ids.add(new Integer(id));
			}
			rs.close();
			ps.release();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return ids;

	}
	
	/**
	 * Maps the current row of rs to a ConfigSection, so the caller must already have moved the
	 * cursor with next(). Two int columns become booleans, with any nonzero value meaning true. On
	 * error the exception is printed and null is returned.
	 */
	private ConfigSection readPage(ResultSet rs)
	{
		ConfigSection p = null;
		try
		{
			p = new ConfigSection(
				rs.getInt(StringDecryptor.decrypt("")),
				rs.getInt(StringDecryptor.decrypt("")),
				rs.getString(StringDecryptor.decrypt("")),
				rs.getString(StringDecryptor.decrypt("")),
				rs.getString(StringDecryptor.decrypt("")),
				rs.getTimestamp(StringDecryptor.decrypt("")),
				rs.getTimestamp(StringDecryptor.decrypt("")),
				rs.getTimestamp(StringDecryptor.decrypt("")),
				rs.getInt(StringDecryptor.decrypt("")) == 0 ? false : true,
				rs.getInt(StringDecryptor.decrypt("")) == 0 ? false : true,
				rs.getInt(StringDecryptor.decrypt("")),
				rs.getInt(StringDecryptor.decrypt("")));
		}
		catch (Exception ex1)
		{
			ex1.printStackTrace();
		}

		return p;
	}
	
	/**
	 * Looks the page up by key, then adds the value through addEntry, which writes to the store
	 * chosen by the page's type code.
	 */
	public Record findEntryForPage(String pageid, Node2 id, Object value)
	{
		ConfigSection pd = findPageByKey(pageid);
		return addEntry(pd, id, value);
	}
	  

	/**
	 * Uses the same statement and bindings as hasPage but builds the page from the first row.
	 * Returns null when no row matches or the query fails, and ignores any further rows.
	 */
	public ConfigSection findPageByKey(String key)
	{
		CachedStatement ps = database.getStatementCache().prepare(MessageBuilder.keywordUnion(),false);

		try
		{
			ps.acquire().setInt(1, ownerId);
			ps.acquire().setString(2, key);
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
		}

		ResultSet rs;
		ConfigSection pp = null;

		try
		{
			rs = ps.acquire().executeQuery();
			if (rs.next())
				pp = readPage(rs);
			rs.close();
			ps.release();
		}
		catch (SQLException ex1)
		{
			ex1.printStackTrace();
		}

		return pp;
	}

	/**
	 * Gives the same result as lookupName(Node2); both delegate to loadEntries.
	 */
	public Record[] getRecords(Node2 id)
	{
		return loadEntries(id);
	}

	/** The entries stored under the node. */
	public Record[] lookupName(Node2 id)
	{
		return loadEntries(id);
	}

	/**
	 * Gathers every entry stored under the node across the three stores. Each store is read by its
	 * own prepared statement, with the node's int form as parameter 1, and the results are joined
	 * dates first, then numbers, then text.
	 */
	public Record[] loadEntries(Node2 id)
	{

		Record[] dateEntries = null;
		// Each of the three blocks always runs; they differ only in the statement and in the type
		// passed to readEntries (2, 1, 3).
		if (true)
		{
			CachedStatement ps = database.getStatementCache().prepare(MessageBuilder.wrapStringAndNumber(StringDecryptor.decrypt(""), ownerId),false);
			try
			{
				PreparedStatement ps2 = ps.acquire();
				ps2.setObject(1,	new Integer(ValueHelper.toIntChecked(id)));
				ResultSet rs = ps2.executeQuery();
				dateEntries = readEntries(rs, 2);
				rs.close();
				ps.release();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		Record[] numberEntries = null;

		if (true)
		{
			CachedStatement ps = database.getStatementCache().prepare(MessageBuilder.wrapStringAndNumber(StringDecryptor.decrypt(""), ownerId),false);
			try
			{
				PreparedStatement ps2 = ps.acquire();
				ps2.setObject(1,	new Integer(ValueHelper.toIntChecked(id)));
				ResultSet rs = ps2.executeQuery();

				numberEntries = readEntries(rs, 1);
				rs.close();
				ps.release();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

			Record[] textEntries = null;

			if (true)
			{
				CachedStatement ps = database.getStatementCache().prepare(MessageBuilder.wrapStringAndNumber(StringDecryptor.decrypt(""), ownerId),false);
				try
				{
					PreparedStatement ps2 = ps.acquire();
					ps2.setObject(1,	new Integer(ValueHelper.toIntChecked(id)));
					ResultSet rs = ps2.executeQuery();
					textEntries = readEntries(rs, 3);
					rs.close();
					ps.release();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}

		// Worked example: 2 date, 3 number and 1 text entries give an array of 6, with dates at
		// 0-1, numbers at 2-4 and text at 5.
		Record[] all =
			new Record[dateEntries.length + numberEntries.length + textEntries.length];

		for (int g = 0; g < dateEntries.length; g++)
			all[g] = dateEntries[g];
 
		// The offset g - dateEntries.length maps the joined index back into numberEntries; with 2
		// dates, all[2] takes numberEntries[0].
		for (int g = dateEntries.length; g < numberEntries.length + dateEntries.length; g++)
			all[g] = numberEntries[g - dateEntries.length];

		// Same offset idea for text: with 2 dates and 3 numbers, all[5] takes textEntries[0].
		for (int g = numberEntries.length + dateEntries.length; g < textEntries.length + numberEntries.length + dateEntries.length; g++)
			all[g] = textEntries[g - (numberEntries.length + dateEntries.length)];

		return all;
	}

	public String lookupName(int id)
	{
		// Overload by page id: returns the string that the query yields for this owner and page
		// id.
		return database.queryString(MessageBuilder.selectPageNameSql(), Integer.valueOf(ownerId), Integer.valueOf(id));
	}
	
	public Record findEntryByPath(String path, String pageName)
	{
		// Resolves the page by name, then looks the entry up by key in the store for that page's
		// type. The result is null when findEntryByKey finds zero rows, several rows, or hits an
		// error.
		ConfigSection pd = findPageByName(pageName);
		return findEntryByKey(path, pd.getTypeCode());
	}

	public ConfigSection createPage(String name, String label, int index, boolean el, boolean nullable)
	{
		// Creation and modification times share one Date instance.
		Date d = new Date();
		// Id 0 makes insertPage take its insert branch.
		ConfigSection pp = new ConfigSection(
			ownerId,
			0,
			label,
			name,
			null,
			d,
			d,
			null,
			false,
			false,
			0,
			index			// type
				);
		return insertPage(pp);

	}


	public Record addEntry(ConfigSection page, Node2 id, Object value)
	{
		// Builds a Record shaped for the page's type code, converting the value to what that store
		// holds, then writes it through saveEntry.
		Record r = null;

		String name = MessageBuilder.buildDefault();

		Date d = new Date();

		int type = page.getTypeCode();

		// Type 1 accepts an Integer or a numeric String and converts it to Double; for example,
		// Integer 5 becomes 5.0 and "2.5" becomes 2.5. A String that is not a number throws
		// NumberFormatException, and any value that is not a Double by the cast throws
		// ClassCastException.
		if (type == 1)
		{
			if (value instanceof Integer)
			{
				Integer i = (Integer)value;
				value = new Double(i.doubleValue());
			}
			else if (value instanceof String)
				value = new Double(Double.parseDouble((String)value));

			r = new Record(
				ownerId,
				0,
				page.getSize(),
				name,
				id,
				d,
				d,
				null,
				null,
				(Double)value
					);
		}
		else if (type == 2)
		{
			// Type 2 accepts a String parsed by XmlSerializer.parseDate, or a value that is
			// already a Date; the result is cast to Date.
			if (value instanceof String)
			{
				value = XmlSerializer.parseDate((String)value);
			}

			Date value2 = (Date)value;
			r = new Record(
						ownerId,
			0,
			page.getSize(),
			name,
			id,
			d,
			d,
			null,
			null,
				value2
					);
		}
		else
		{
			// Every other code stores the value's toString, so a null value throws
			// NullPointerException here.
			r = new Record(
				ownerId,
				0,
				page.getSize(),
				name,
				id,
				d,
				d,
				null,
				null,
				value.toString());
		}

		// The modification time is set to the same instant as creation.
		r.setModified(d);
		

		// The page's type code is passed on so that saveEntry picks the matching store.
		return saveEntry(r, type);

	}
	

	// by pagedataid
		
	public Record loadEntry(int id, int type)
	{
		// nameForType turns the type code into the store to query, and the same code tells
		// readEntries which value column to read.
		String tabname = ConfigSection.nameForType(type);

		try
		{

			CachedStatement ps = database.getStatementCache().prepare(
							MessageBuilder.wrapStatement(tabname),false);
			PreparedStatement ps2 = ps.acquire();
			ps2.setInt(1, ownerId);
			ps2.setInt(2, id);
			ResultSet rs = ps2.executeQuery();

			Record[] rr =	readEntries(rs, type);

			rs.close();
			ps.release();

			// Exactly one row is required; zero or several rows give null, as does an error.
			if (rr.length != 1)
				return null;

			return rr[0];
		}
		catch (Exception ex)
		{
			ex.printStackTrace();

		}

		return null;
		
	}

	/** The entries of the column's page (see queryEntries(String, ...)). */
	public Record[] queryEntries(ColumnMeta column, String propertyType, Object value, Object upperValue)
	{
		// A null column passes a null page name on to the name-based lookup.
		return queryEntries(column != null ? column.getName() : null, propertyType, value, upperValue);
	}

	public Record[] queryEntries(String pageName, String propertyType, Object value, Object upperValue)
	{
		// Resolves the page by name and hands over to the page overload, which builds the
		// comparison query.
		ConfigSection pd = findPageByName(pageName);
		return queryEntries(pd, propertyType, value, upperValue);
	}

	public static void setDates(DatabaseManager database, Node2 id, java.util.Date when)
	{
		// Static: runs the same date-column update on the stores for types 1, 3 and 2 in turn.
		// Each update binds when, the owner id read from the database at that moment, and the
		// node's int form.
		int nodeId = ValueHelper.toIntChecked(id);
		
		database.update(
			MessageBuilder.wrapDateColumn(ConfigSection.nameForType(1)),
							when, Integer.valueOf(database.getResult()), Integer.valueOf(nodeId));
		
		database.update(
			MessageBuilder.wrapDateColumn(ConfigSection.nameForType(3)),
							when, Integer.valueOf(database.getResult()), Integer.valueOf(nodeId));
		
		database.update(
			MessageBuilder.wrapDateColumn(ConfigSection.nameForType(2)),
							when, Integer.valueOf(database.getResult()), Integer.valueOf(nodeId));
	}

	public ConfigSection[] loadPages()
	{
		// The collector is set up with twelve named columns; each returned row then maps by
		// position 0-11 to the ConfigSection constructor.
		ResultCollector res =
			new ResultCollector(
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""));

		database.query(MessageBuilder.selectPagesSql(), new int[]{ownerId}, res);

		if (res.hasRows())
		{
			// One page per row, in the order the query returns them; positions 8 and 9 are read as
			// booleans.
			ConfigSection[] pages = new ConfigSection[res.getRowCount()];
			int count = res.getRowCount();
			for (int g = 0; g < count; g++)
			{
				ResultCollector.QueryResult colData = res.getRows().get(g);
				pages[g] =
					new ConfigSection(
					colData.getInt(0),
					colData.getInt(1),
					colData.getString(2),
					colData.getString(3),
					colData.getString(4),
					colData.getTimestamp(5),
					colData.getTimestamp(6),
					colData.getTimestamp(7),
					colData.isPositive(8),
					colData.isPositive(9),
					colData.getInt(10),
					colData.getInt(11)
					);
			}
			return pages;
		}

		// Returns null, not an empty array, when the owner has no pages.
		return null;
	}

	public void updateEntries(Node2 id)
	{
		// Loads every entry of the node across all stores, then runs updateRecordKind on each,
		// issuing one update per entry.
		Record[] entries = loadEntries(id);
		for (int g = 0; g < entries.length; g++)
			updateRecordKind(entries[g]);
	}

	public Record findEntryByKey(String key, int type)
	{
		// Works like loadEntry but matches a key bound as an object in parameter 2, and takes the
		// owner id from the database at call time instead of from the field.
		String tabname = ConfigSection.nameForType(type);

		try
		{
			CachedStatement ps = database.getStatementCache().prepare(
							MessageBuilder.wrapWithSuffix2(tabname),false);
			PreparedStatement ps2 = ps.acquire();
			ps2.setInt(1, database.getResult());
			ps2.setObject(2, key);
			ResultSet rs = ps2.executeQuery();

			Record[] rr =	readEntries(rs, type);

			rs.close();
			ps.release();

			// Exactly one match is required; zero or several matches give null.
			if (rr.length != 1)
				return null;

			return rr[0];
		}
		catch (Exception ex)
		{
			ex.printStackTrace();

		}

		return null;
		
	}
	

	private ConfigSection insertPage(ConfigSection page)
	{

		// Stamps the modification time, then inserts when the page's id is 0 or updates the
		// existing row otherwise, and returns the same object.
		Date temp = new Date();
		
		page.setLastModified(temp);

		// a page without an id is inserted, otherwise updated
		if (page.getSize() == 0)
		{
			// The insert binds the index first and the type code last, ten values in all.
			int rowCount = database.update(
				MessageBuilder.insertPageSql(),
				new Integer(page.getIndex()),
				page.getName(),
				page.getLabel(),
				page.getDefaultDate(),
				page.getLastModified(),
				page.getUpdated(),
				new Boolean(page.isNullable()),
				new Boolean(page.isRequired()),
				new Integer(page.getScale()),
				new Integer(page.getTypeCode()));
			page.setSize(rowCount);
		}
		else
		{
			// The update binds nine column values, then the index and the id last.
			database.update(
				MessageBuilder.updatePageSql(),
				page.getName(),
				page.getLabel(),
				page.getDefaultDate(),
				page.getLastModified(),
				page.getUpdated(),
				new Boolean(page.isNullable()),
				new Boolean(page.isRequired()),
				new Integer(page.getScale()),
				new Integer(page.getTypeCode()),
				Integer.valueOf(page.getIndex()),
				Integer.valueOf(page.getSize())
					);
		}


			return page;
	}


		public static void removeDates(DatabaseManager database, Node2 id, java.util.Date when)
		{
			// Counterpart of setDates, using the statement that wrapBracketed builds, with the
			// same three stores and the same bindings in the same order.
			int nodeId = ValueHelper.toIntChecked(id);
			
			database.update(
				MessageBuilder.wrapBracketed(ConfigSection.nameForType(1)),
								when, Integer.valueOf(database.getResult()), Integer.valueOf(nodeId));
			
			database.update(
				MessageBuilder.wrapBracketed(ConfigSection.nameForType(3)),
								when, Integer.valueOf(database.getResult()), Integer.valueOf(nodeId));
			
			database.update(
				MessageBuilder.wrapBracketed(ConfigSection.nameForType(2)),
								when, Integer.valueOf(database.getResult()), Integer.valueOf(nodeId));
		}

	public ConfigSection findPageByName(String name)
	{
		// Exact lookup with its own statement: binds the owner id, then the name. Returns the
		// first match, or null when there is none or the query fails.
		CachedStatement ps = database.getStatementCache().prepare(MessageBuilder.selectPageByNameSql(),false);
		try
		{
			ps.acquire().setInt(1, ownerId);
			ps.acquire().setString(2, name);
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
		}

		ResultSet rs;
		ConfigSection pp = null;
		try
		{
			rs = ps.acquire().executeQuery();
			if (rs.next())
				pp = readPage(rs);
			rs.close();
			ps.release();
		}
		catch (SQLException ex1)
		{
			ex1.printStackTrace();
		}
		return pp;
	}

	
	// nice convenience w/ different signature
	public Record addNumericEntry(ConfigSection page, Node2 id, double value)
	{
		// Boxing to Double lets addEntry's type-1 branch cast without converting.
		return addEntry(page, id, new Double(value));
	}


	// adding default data pages
	
	private void seedDefaults(String owner)
	{

		// Eleven pages in a fixed order: five of type 2, four of type 1 and two of type 3. owner
		// must be numeric text, because insertPageRow parses it.
		insertPageRow(owner, StringDecryptor.decrypt(""), 2 ,false,false);
		insertPageRow(owner, StringDecryptor.decrypt(""), 2 ,false,false);
		insertPageRow(owner, StringDecryptor.decrypt(""), 1 ,false,false);
		insertPageRow(owner, StringDecryptor.decrypt(""), 1 ,false,false);
		insertPageRow(owner, StringDecryptor.decrypt(""), 1 ,false,false);

		insertPageRow(owner, StringDecryptor.decrypt(""), 2 ,false,false);
		insertPageRow(owner, StringDecryptor.decrypt(""), 2 ,false,false);
		insertPageRow(owner, StringDecryptor.decrypt(""), 1 ,false,false);

		insertPageRow(owner, StringDecryptor.decrypt(""), 3 ,false,false);

		insertPageRow(owner, StringDecryptor.decrypt(""), 3 ,false,false);

		insertPageRow(owner, StringDecryptor.decrypt(""), 2 ,false,false);
	}
	
	public int countRecords(String name)
	{
		// Returns the integer that the count query gives for this owner and name.
		int val =
			database.queryInt(
				MessageBuilder.countByNameSql(),
				Integer.valueOf(ownerId), name);

		return val;
	}
	
	/** The entries of the page whose values lie in the range (see queryEntries). */
	public Record[] queryEntriesByName(String pageName, String propertyType, Object value, Object upperValue)
	{
		return queryEntries(pageName, propertyType, value, upperValue);
	}

	/** The entries of the page stored for the node. */
	public Record[] findEntryByPath(String pageName, Node2 id)
	{
		return loadEntriesByType(pageName, id);
	}

	/** The entry of the page stored for the node with the value; null when there is none. */
	public Record findRecord(String pageName, Node2 id, Object value)
	{
		// The first match wins, in the order loadEntriesByType returns the entries.
		Record[] entries = loadEntriesByType(pageName, id);
		for (int i = 0; i < entries.length; i++)
		{
			Object v = entries[i].getValue();
			// Null-safe match: a null value matches a null stored value, and otherwise equals
			// decides, so Double 5.0 does not match Integer 5.
			if (value == null ? v == null : value.equals(v))
				return entries[i];
		}
		return null;
	}

	public Record findRecordByHref(String pageName, Node2 id, String href)
	{
		// The href is compared as a String, so it can only match entries whose stored value is a
		// String, which are those on text pages.
		return findRecord(pageName, id, href);
	}

	public Record[] loadEntriesByType(String name, Node2 id)
	{
		// The named page must exist, since its type code and id are read directly below.
		ConfigSection pd = findPageByName(name);

		Record[] dateEntries = new Record[0];
		Record[] numberEntries = new Record[0];
		Record[] textEntries = new Record[0];

		// Only the store for the page's type is queried, binding owner, page id and node; the
		// other two arrays stay empty.
		if (pd.getTypeCode() == 2)
		{
			CachedStatement ps = database.getStatementCache().prepare(MessageBuilder.decorate(StringDecryptor.decrypt("")),false);
			try
			{
				PreparedStatement ps2 = ps.acquire();
				ps2.setInt(1, ownerId);
				ps2.setInt(2, pd.getSize());
				ps2.setObject(3,	new Integer(ValueHelper.toIntChecked(id)));
				ResultSet rs = ps2.executeQuery();

				dateEntries = readEntries(rs,2);
				rs.close();
				ps.release();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		else if (pd.getTypeCode() == 1)
		{
			CachedStatement ps =
				database.getStatementCache().prepare(
					MessageBuilder.decorate(StringDecryptor.decrypt("")), false);
			try
			{
				PreparedStatement ps2 = ps.acquire();
				ps2.setInt(1, ownerId);
				ps2.setInt(2, pd.getSize());
				ps2.setObject(3,	new Integer(ValueHelper.toIntChecked(id)));

				ResultSet rs = ps2.executeQuery();
				numberEntries = readEntries(rs,1);
				rs.close();
				ps.release();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		else
		{
			CachedStatement ps =
				database.getStatementCache().prepare(
					MessageBuilder.decorate(StringDecryptor.decrypt("")), false);
			try
			{
				PreparedStatement ps2 = ps.acquire();
				ps2.setInt(1, ownerId);
				ps2.setInt(2, pd.getSize());
				ps2.setObject(3,	new Integer(ValueHelper.toIntChecked(id)));

				ResultSet rs = ps2.executeQuery();
				textEntries = readEntries(rs,3);
				rs.close();
				ps.release();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		// Same join as in loadEntries, but two of the three lengths are 0 here; for example, 4
		// number entries fill all[0] to all[3].
		Record[] all =
			new Record[dateEntries.length + numberEntries.length + textEntries.length];

		for (int g = 0; g < dateEntries.length; g++)
			all[g] = dateEntries[g];

		for (int g = dateEntries.length; g < numberEntries.length + dateEntries.length; g++)
			all[g] = numberEntries[g - dateEntries.length];

		for (int g = dateEntries.length + numberEntries.length; g < textEntries.length + dateEntries.length + numberEntries.length; g++)
			all[g] = textEntries[g - (dateEntries.length + numberEntries.length )];


		return all;
	}

	// return saved record
	
	public Record saveEntry(Record e, int type)
	{
		// The store is chosen by type: 1 and 2 each pick their own name, and any other code keeps
		// the default.
		String tabname = StringDecryptor.decrypt("");

		if (type == 1)
			tabname = StringDecryptor.decrypt("");
		else if (type == 2)
			tabname = StringDecryptor.decrypt("");

		// A record with id 0 is new. The int the insert query returns is stored back as its id, so
		// a later save of the same record takes the update branch whenever that int is nonzero.
		if (e.getSize()== 0)
		{
			// the seventh parameter is left empty on insert
			int index =
				database.queryInt(
					MessageBuilder.wrapWithSuffix(tabname), 
					new Integer(e.getType()),
					e.getName(),
					new Integer(e.getStatus()),
					e.getSource(),
					e.getCreated(),
					e.getModified(),
					null,
					e.getValue());
			e.setSize(index);
		}
		else
		{
			// Status and type lead the bindings, and the owner and id come last to select the row.
			database.update(
				MessageBuilder.updateEntrySql(tabname),
				Integer.valueOf(e.getStatus()),
				new Integer(e.getType()),
				e.getName(),
				e.getSource(),
				e.getCreated(),
				e.getModified(),
				e.getExpires(),
				e.getValue(),
				Integer.valueOf(ownerId),
				new Integer(e.getSize()));
		}

		// Runs after either branch with the owner and the record's source, so it applies to
		// inserts and updates alike.
		database.update(MessageBuilder.getStar(), Integer.valueOf(ownerId),
										  e.getSource());

	return e;
	}

	/** Removes the stored entry of the record (found by its row number). */
	public void deleteRecord(Record e)
	{
		// Only the owner and the id are bound; the record's type plays no part, so one statement
		// serves every store.
		database.update(MessageBuilder.deleteEntrySql(),
										Integer.valueOf(ownerId),
										Integer.valueOf(e.getSize()));
	}

	/** The record with its value; entries read by loadEntries already carry it. */
	public Record loadValue(Record e)
	{
		return e;
	}

	public void removeRecord(Record e)
	{
		// Same effect as deleteRecord.
		deleteRecord(e);
	}

	public void updateRecordKind(Record e)
	{
		// column depends on the value's type
		String columnName = StringDecryptor.decrypt("");

		// A Double picks one column, a Timestamp or Date picks another, and anything else keeps
		// the default. The statement then binds the owner and id.
		if (e.getValue() instanceof Double)
			columnName = StringDecryptor.decrypt("");
		else if (e.getValue() instanceof Timestamp ||
						 e.getValue() instanceof Date)
			columnName = StringDecryptor.decrypt("");

		database.update(MessageBuilder.wrap(columnName),
										Integer.valueOf(ownerId),
										Integer.valueOf(e.getSize()));

	}


	/**
	 * For each document row of this owner, builds a DocumentOpenTask from eight positional columns
	 * and runs it with execute2. A failing task is printed, and the loop goes on to the next row.
	 */
	private void processEntries()
	{
		ResultCollector res =
			new ResultCollector(
				StringDecryptor.decrypt(""),

				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),

				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""));

		database.query(MessageBuilder.selectDocumentsSql(), new int[]{ownerId}, res);

		Iterator iter = res.getRows().iterator();
		while (iter.hasNext())
		{
			ResultCollector.QueryResult colData = (ResultCollector.QueryResult)iter.next();

		Node2 real = ValueHelper.createNumber(colData.getInt(0));

			Date timestamp = colData.getTimestamp(1);
			Date opened = colData.getTimestamp(2);
			Date closed = colData.getTimestamp(3);
			// A missing first timestamp falls back to the opened time.
			if (timestamp == null)
				timestamp = opened;

			// The closed column read above is replaced by the chosen timestamp, so both close
			// slots get that value.
			closed = timestamp;

			// The timestamp fills two slots and opened fills two more; columns 4, 6 and 7 supply
			// the integer fields and column 5 the text.
			DocumentOpenTask ooo =
				new DocumentOpenTask(
								new Integer(colData.getInt(4)),
					null,
					real,
					colData.getString(5),
							StringDecryptor.decrypt(""),
							StringDecryptor.decrypt(""),
							timestamp,
							timestamp,
							opened,
							closed,
					new Integer(0),
					new Integer(colData.getInt(6)),
					StringDecryptor.decrypt(""),
					0,
					new Integer(colData.getInt(7)),
					StringDecryptor.decrypt(""),
					new Integer(0),
					opened,
				database
							);
			try
			{
				 ooo.execute2();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	public Record[] queryEntries(ConfigSection page, String propertyType, Object value, Object upperValue)
	{
		// Stays null when the operator is unknown or an error happens before rows are read.
		Record[] ee = null;

		try
		{
			String tabname = page.getTypeName();

			CachedStatement ps = null;
			PreparedStatement ps2 = null;

			// Six operator names, matched exactly and case-sensitively, share one single-bound SQL
			// shape built by joinPair.
			if (propertyType.equals(StringDecryptor.decrypt("")) ||
					propertyType.equals(StringDecryptor.decrypt("")) ||
					propertyType.equals(StringDecryptor.decrypt("")) ||
					propertyType.equals(StringDecryptor.decrypt("")) ||
					propertyType.equals(StringDecryptor.decrypt("")) ||
					propertyType.equals(StringDecryptor.decrypt("")))
			{
				String sql =
					MessageBuilder.joinPair(
					tabname, 
					propertyType);

						ps = database.getStatementCache().prepare(sql, false);

						ps2 = ps.acquire();
			}
			else
			{
				 // One further operator, matched without regard to case, builds a two-bound form.
				 if (propertyType.equalsIgnoreCase(StringDecryptor.decrypt("")))
				 {
					 String sql =
						 MessageBuilder.wrapInParens(tabname);

					 ps = database.getStatementCache().prepare(sql, false);

					 ps2 = ps.acquire();

					 // upperValue is bound as parameter 4 before parameters 1-3; JDBC allows
					 // parameters to be set in any order before execution.
					 ps2.setObject(4, upperValue);
				 }
				 else
				 {
					 // Any other operator prints a message with the operator and returns null
					 // without running a query.
					 System.err.println(
						 StringDecryptor.decrypt("") + propertyType);
					 return null;
				 }
			}

			// Bindings shared by both shapes: owner, page id, then the lower or only bound.
			ps2.setInt(1, ownerId);
			ps2.setInt(2, page.getSize());
			ps2.setObject(3, value);

			ResultSet rs = ps2.executeQuery();
			// The page's type code picks the value column that readEntries reads.
			ee = readEntries(rs, page.getTypeCode());

			rs.close();
			ps.release();

		}
		catch (SQLException ex1)
		{
			ex1.printStackTrace();
		}
		catch (Exception ex1)
		{
			ex1.printStackTrace();
		}

		return ee;
	}

	
	public Record[] loadEntriesForPage(String pageid)
	{
		// Returns all entries of the named page for every node. It works like loadEntriesByType
		// but binds only owner and page id, and the page must exist.
		ConfigSection pd = findPageByName(pageid);

		Record[] dateEntries = new Record[0];
		Record[] numberEntries = new Record[0];
		Record[] textEntries = new Record[0];

		if (pd.getTypeCode() == 2)
		{

			CachedStatement ps = database.getStatementCache().prepare(MessageBuilder.wrapString(StringDecryptor.decrypt("")),false);
			try
			{
				PreparedStatement ps2 = ps.acquire();
				ps2.setInt(1, ownerId);
				ps2.setInt(2, pd.getSize());

				ResultSet rs = ps2.executeQuery();
				dateEntries = readEntries(rs,2);
				rs.close();
				ps.release();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		else if (pd.getTypeCode() == 1)
		{

			CachedStatement ps =
				database.getStatementCache().prepare(
					MessageBuilder.wrapString(StringDecryptor.decrypt("")), false);
			try
			{
				PreparedStatement ps2 = ps.acquire();
				ps2.setInt(1, ownerId);
				ps2.setInt(2, pd.getSize());

				ResultSet rs = ps2.executeQuery();
				numberEntries = readEntries(rs,1);
				rs.close();
				ps.release();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		else if (true)
		{
			CachedStatement ps =
				database.getStatementCache().prepare(
					MessageBuilder.wrapString(StringDecryptor.decrypt("")), false);
			try
			{
				PreparedStatement ps2 = ps.acquire();
				ps2.setInt(1, ownerId);
				ps2.setInt(2, pd.getSize());

				ResultSet rs = ps2.executeQuery();
				textEntries = readEntries(rs,3);
				rs.close();
				ps.release();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}


		// Only one of the three arrays can be non-empty here, so the join keeps that store's row
		// order.
		Record[] all =
			new Record[dateEntries.length + numberEntries.length + textEntries.length];

		for (int g = 0; g < dateEntries.length; g++)
			all[g] = dateEntries[g];

		for (int g = dateEntries.length; g < numberEntries.length + dateEntries.length; g++)
			all[g] = numberEntries[g - dateEntries.length];

		for (int g = dateEntries.length + numberEntries.length; g < textEntries.length + dateEntries.length + numberEntries.length; g++)
			all[g] = textEntries[g - (dateEntries.length + numberEntries.length )];


		return all;
	}

	// latest of the three per-type dates; null dates are skipped
	
	public static Date latestDate(DatabaseManager brainManager, Node2 threadId)
	{
		// Static: the owner id is fetched from the database for each of the three queries.
		int threadNumber = ValueHelper.toIntChecked(threadId);

		Date timestamp1 = null;
		Date timestamp2 = null;
		Date timestamp3 = null;

		// Each store is asked for its date for the owner and node, and each answer may be null.
		timestamp2 =
			brainManager.queryDate(
				MessageBuilder.wrap2(
				ConfigSection.nameForType(2)), Integer.valueOf(brainManager.getResult()), Integer.valueOf(threadNumber));

		timestamp1 =
			brainManager.queryDate(
				MessageBuilder.wrap2(
				ConfigSection.nameForType(1)), Integer.valueOf(brainManager.getResult()), Integer.valueOf(threadNumber));

		timestamp3 =
			brainManager.queryDate(
				MessageBuilder.wrap2(
				ConfigSection.nameForType(3)), Integer.valueOf(brainManager.getResult()), Integer.valueOf(threadNumber));

		// When two dates are null, the third is returned as it is, possibly null too.
		if (timestamp2 == null && timestamp1 == null)
			return timestamp3;
		else if (timestamp2 == null && timestamp3 == null)
			return timestamp1;
		else if (timestamp1 == null && timestamp3 == null)
			return timestamp2;

		// Comparisons are strict and skip null rivals; for example, t2 = 20, t1 = 10 and t3 null
		// returns t2.
		if (timestamp2 != null && (timestamp1 == null || timestamp2.after(timestamp1)) && (timestamp3 == null || timestamp2.after(timestamp3)))
			return timestamp2;
		if (timestamp1 != null && (timestamp2 == null || timestamp1.after(timestamp2)) && (timestamp3 == null || timestamp1.after(timestamp3)))
			return timestamp1;

		return timestamp3;
	}

	
	public Record addEntryById(int pageid, Node2 id, Object value)
	{
		// loadPage returns null when no row matches this owner and id.
		ConfigSection pp = loadPage(pageid);
		return addEntry(pp, id, value);
	}

	public ConfigSection loadPage(int id)
	{
		ConfigSection pd = null;
		
		// Reads at most one row, because of setRowLimit(1), with the same twelve columns and
		// positional mapping as loadPages.
		ResultCollector res =
			ResultCollector.of(
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt("")
					).setRowLimit(1);

		database.query(MessageBuilder.selectPageByIdSql(), new int[]{ownerId, id}, res);

		if (res.hasRows())
		{

			ResultCollector.QueryResult colData = res.getRows().get(0);

		pd =
			new ConfigSection(
			colData.getInt(0),
			colData.getInt(1),
			colData.getString(2),
			colData.getString(3),
			colData.getString(4),
			colData.getTimestamp(5),
			colData.getTimestamp(6),
			colData.getTimestamp(7),
			colData.isPositive(8),
			colData.isPositive(9),
			colData.getInt(10),
			colData.getInt(11)
			);
		}

		// Returns null when no page matches.
		return pd;
	}
	
	
	// create the data pages that do not exist yet for this owner
	
	public void initialize()
	{

		// process is always true, so every block guarded by it runs.
		boolean process = true;

		if (process)
		{
			// The first probe decides whether the owner is new. If that page is missing, a
			// statement built with the owner id is executed, and then the full default set is
			// seeded.
			boolean found = hasPage(StringDecryptor.decrypt(""));
			if (!found)
			{
				database.execute(
					StringDecryptor.decrypt("") + 
					ownerId);

				seedDefaults("" + ownerId);
			}
		}

		if (process)
		{
			// Each later probe adds one page of a fixed type if it is absent. The probes run after
			// seeding, so they see the seeded rows and do not insert them a second time.
			boolean found = hasPage(StringDecryptor.decrypt(""));
			if (!found)
				insertPageRow(ownerId + "", StringDecryptor.decrypt(""), 2,
														false, false);
		}
		if (process)
		{
			boolean found3 = hasPage(StringDecryptor.decrypt(""));
			if (!found3)
			{
				insertPageRow(ownerId + "", StringDecryptor.decrypt(""), 3, false, false);
			}
		}

		boolean found5 = hasPage(StringDecryptor.decrypt(""));
		if (!found5)
		{
			insertPageRow(ownerId + "", StringDecryptor.decrypt(""), 1, false,
														false);
		}
		boolean found7 = hasPage(StringDecryptor.decrypt(""));
		if (!found7)
		{
			insertPageRow(ownerId + "", StringDecryptor.decrypt(""), 3, false,
														false);
		}
		// processEntries runs only when the page probed just above was missing, so normally once,
		// on the call that creates it.
		if (!found7)
		{
			processEntries();
		}

	if (process)
	{
		// The last three probes each check one name and add a page of type 2, 3 or 3 when it is
		// missing.
		boolean found6 = hasPage(StringDecryptor.decrypt(""));
		if (!found6)
		{
				insertPageRow(ownerId + "", StringDecryptor.decrypt(""), 2,
																false, false);
		}
	}

	if (process)
	{
		boolean found6 = hasPage(StringDecryptor.decrypt(""));
		if (!found6)
		{
				insertPageRow(ownerId + "", StringDecryptor.decrypt(""), 3,
																false, false);
		}
	}
	
	if (process)
	{
		boolean found6 = hasPage(StringDecryptor.decrypt(""));
		if (!found6)
		{
				insertPageRow(ownerId + "", StringDecryptor.decrypt(""), 3,
																false, false);
		}
	}

	}

	
	public void updatePage(ConfigSection p)
	{
		// Binds only the owner and the page's id; none of the page's other fields reach the
		// statement.
		database.update(MessageBuilder.pageByIdSql(),
						Integer.valueOf(ownerId), Integer.valueOf(p.getSize()));
	}

}
