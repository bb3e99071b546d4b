package com.evnorex.personal.model.phoenix.queries;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.GuidFactory;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * SQL query builders for the brain database.
 */
public class SqlQueries
{
	/**
	 * Legacy database password.
	 */
	public static final String legacyPassword = "<LEGACY_PASSWORD>";

	/**
	 * Script password.
	 */
	public static final String scriptPassword = "<SCRIPT_PASSWORD>";

	/**
	 * Second copy of the script password.
	 */
	public static final String escapePassword = scriptPassword;

	/**
	 * Backup password.
	 */
	public static final String backupPassword = "<BACKUP_PASSWORD>";



	/**
	 * Maximum length of phrase to match in INSTANT Search table.
	 */
	public static final int MAX_MATCH_PHRASE_LENGTH = 32;



	/**
	 * Maximum characters of full text available in Instant Search table.
	 */
	public static final int MAX_FULL_TEXT_LENGTH = 64;



	/**
	 * The default thickness of a link.
	 */
	public static final int DEFAULT_THICKNESS = 50;



	/**
	 * SimpleDateFormat used to format date and time for SQL queries.
	 */
	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");



	/**
	 * SimpleDateFormat used to format start of day.
	 */
	public static SimpleDateFormat startOfDayFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00.000");



	/**
	 * SimpleDateFormat used to format end of day.
	 */
	public static SimpleDateFormat endOfDayFormat = new SimpleDateFormat("yyyy-MM-dd 23:59:59.999");



	/**
	 * No filter.
	 */
	public static final int FILTER_NONE = 0;

	/**
	 * Filter by thought's activation date.
	 */
	public static final int FILTER_ACTIVATION = 1;

	/**
	 * Filter by thought's modification date.
	 */
	public static final int FILTER_MODIFICATION = 2;

	/**
	 * Filter by thought's creation date.
	 */
	public static final int FILTER_CREATION = 3;



	/**
	 * Sort by name.
	 */
	public static final int SORT_BY_NAME = 0;

	/**
	 * Sort by activation date.
	 */
	public static final int SORT_BY_DATE = 1;



	/**
	 * Commonly selected Thought table columns.
	 */
	private static final String thoughtColumns =
		"Thoughts.id, Thoughts.name, cachedIconPath, cachedLabel, cachedColor, isType, iconPath, label, color, " + 
		"forgottenDateTime, ACType, cachedNotesCount";



	/**
	 * Phoenix API singleton.
	 */
	private static PhoenixAPI phoenixApi = PhoenixAPI.getInstance();



	/**
	 * Return the query to select all directly linked Thoughts, optionally including forgotten Thoughts.
	 * If onlyGetTypeLinks is true, then only links with meaning 1 or 2 will be returned.
	 */
	public static String selectLinkedThoughts(
		boolean children, boolean parents, boolean jumps,
		ThoughtId id, boolean getForgottenThoughts, boolean onlyGetTypeLinks)
	{
		String idField;

		if (phoenixApi.isForeignID(id))
			idField = "foreignIdA";
		else
			idField = "idA";

		String sql =

		new StringBuffer(

		"SELECT a.id, a.name, a.cachedIconPath, a.cachedLabel, a.cachedColor, a.isType, ").append(

		"a.iconPath, a.label, a.color, a.forgottenDateTime, a.ACType, a.cachedNotesCount, ").append(

		"b.dir, b.cachedColor cachedLinkColor, b.cachedThickness, b.color linkColor, ").append(

		"b.thickness, b.cachedName cachedLinkLabel, b.name linkLabel, b.id linkId ").append(

		"FROM Links b JOIN Thoughts a ON a.id = b.idB ").append(

		"WHERE b.").append(idField).append(" = ?"

		).toString();

		if (!getForgottenThoughts)
		{
			sql = new StringBuffer(sql).append(" AND a.forgottenDateTime IS NULL").toString();
		}

		if (onlyGetTypeLinks)
		{
			sql = new StringBuffer(sql).append(" AND (b.meaning = 1 OR b.meaning = 2)").toString();
		}

		if (!children)
		{
			// Exclude child Thoughts.

			sql = new StringBuffer(sql).append(" AND b.dir != 1").toString();
		}

		if (!parents)
		{
			// Exclude parent Thoughts.

			sql = new StringBuffer(sql).append(" AND b.dir != 2").toString();
		}

		if (!jumps)
		{
			// Exclude jumps Thoughts.

			sql = new StringBuffer(sql).append(" AND b.dir != 3").toString();
		}

		if (!onlyGetTypeLinks && BrainDatabase.getCurrentState() != 0)
		{
			if (BrainDatabase.getCurrentState() == 2)
			{
				sql = new StringBuffer(sql).append(" AND a.isType = 1").toString();
			}
			else if (BrainDatabase.getCurrentState() == 3)
			{
				sql = new StringBuffer(sql).append(" AND a.isType = 0 AND a.activationDateTime > ?").toString();
			}
			else
			{
				sql = new StringBuffer(sql).append(" AND a.isType = 0").toString();
			}			
		}

		return sql;
	}



	/**
	 * Return the query to select the Links between the specified origin and all directly linked
	 * Thoughts, optionally including forgotten Thoughts.
	 */
	public static String selectLinkIdsForThought(
		ThoughtId id, boolean getForgottenThoughts)
	{
		String idField;

		if (phoenixApi.isForeignID(id))
			idField = "foreignIdA";
		else
			idField = "idA";

		String sql =

		new StringBuffer(

		"SELECT b.idB, b.dir, b.cachedColor cachedLinkColor, b.cachedThickness, b.color linkColor, ").append(

		"b.thickness, b.cachedName cachedLinkLabel, b.name linkLabel, b.id linkId ").append(

		"FROM Links b JOIN Thoughts a ON a.id = b.idB ").append(

		"WHERE b.").append(idField).append(" = ?"

		).toString();

		if (!getForgottenThoughts)
		{
			sql = new StringBuffer(sql).append(" AND a.forgottenDateTime IS NULL").toString();
		}

		return sql;
	}



	/**
	 * Return the query to select all links with a foreign destination whose origin is the specified Thought.
	 */
	public static String selectOutgoingLinks(
		boolean children, boolean parents, boolean jumps,
		ThoughtId id)
	{
		String sql;

		if (phoenixApi.isForeignID(id))
		{
			sql = "SELECT foreignIdB id, dir, cachedColor cachedLinkColor, cachedThickness, color linkColor, " + 
			"thickness, cachedName cachedLinkLabel, name linkLabel, id linkId FROM Links WHERE foreignIdB IS " +
			"NOT NULL AND foreignIdA = '" + escapeSql(id.toString()) + "'";
		}
		else
		{
			int idNum = BrainDatabase.getIdNumber(id);

			sql =

			"SELECT foreignIdB id, dir, cachedColor cachedLinkColor, cachedThickness, color linkColor, " + 
			"thickness, cachedName cachedLinkLabel, name linkLabel, id linkId " + 
			"FROM Links WHERE foreignIdB IS NOT NULL AND idA = " + idNum;
		}
		if (!children)
		{
			// Exclude child Thoughts.

			sql = new StringBuffer(sql).append(" AND dir != 1").toString();
		}

		if (!parents)
		{
			// Exclude parent Thoughts.

			sql = new StringBuffer(sql).append(" AND dir != 2").toString();
		}

		if (!jumps)
		{
			// Exclude jumps Thoughts.

			sql = new StringBuffer(sql).append(" AND dir != 3").toString();
		}

		return sql;
	}



	/**
	 * Return the query to select all links with a foreign destination whose origin is the
	 * Thought given as parameter.
	 */
	public static String selectOutgoingLinksPrepared(
		boolean children, boolean parents, boolean jumps,
		ThoughtId id)
	{
		String sql;

		if (phoenixApi.isForeignID(id))
		{
			sql = "SELECT foreignIdB id, dir, cachedColor cachedLinkColor, cachedThickness, color linkColor, " + 
			"thickness, cachedName cachedLinkLabel, name linkLabel, id linkId FROM Links WHERE foreignIdB IS " +
			"NOT NULL AND foreignIdA = ?";
		}
		else
		{
			sql =

			"SELECT foreignIdB id, dir, cachedColor cachedLinkColor, cachedThickness, color linkColor, " + 
			"thickness, cachedName cachedLinkLabel, name linkLabel, id linkId " + 
			"FROM Links WHERE foreignIdB IS NOT NULL AND idA = ?";
		}

		if (!children)
		{
			// Exclude child Thoughts.

			sql = new StringBuffer(sql).append(" AND dir != 1").toString();
		}

		if (!parents)
		{
			// Exclude parent Thoughts.

			sql = new StringBuffer(sql).append(" AND dir != 2").toString();
		}

		if (!jumps)
		{
			// Exclude jumps Thoughts.

			sql = new StringBuffer(sql).append(" AND dir != 3").toString();
		}

		return sql;
	}



	/**
	 * Return the query to select the Thought having the supplied ID.
	 * Subject to current filters with respect to type and forgotten status.
	 */
	public static String selectThoughtById(
		boolean getForgottenThoughts, boolean ignoreFilters)
	{
		String sql =

		"SELECT Thoughts.id, Thoughts.name, cachedIconPath, cachedLabel, cachedColor, isType, iconPath, " +
		"label, color, forgottenDateTime, ACType, cachedNotesCount, 0 dir FROM Thoughts WHERE id = ?";

		if (!ignoreFilters)
		{
			if (!getForgottenThoughts)
			{
				sql = new StringBuffer(sql).append(" AND forgottenDateTime IS NULL").toString();
			}

			if (BrainDatabase.getCurrentState() != 0)
			{
				if (BrainDatabase.getCurrentState() == 2)
				{
					sql = new StringBuffer(sql).append(" AND isType = 1").toString();
				}
				else if (BrainDatabase.getCurrentState() == 3)
				{
					sql = new StringBuffer(sql).append(" AND isType = 0 AND activationDateTime > ?")
					.toString();
				}
				else
				{
					sql = new StringBuffer(sql).append(" AND isType = 0").toString();
				}			
			}
		}

		return sql;
	}



	/**
	 * Return the query to select the Thought ID of the Thought having the supplied ID.
	 * Subject to current filters with respect to type and forgotten status.
	 */
	public static String selectThoughtIdById(
		boolean getForgottenThoughts, boolean ignoreFilters)
	{
		String sql = "SELECT id FROM Thoughts WHERE id = ?";

		if (!ignoreFilters)
		{
			if (!getForgottenThoughts)
			{
				sql = new StringBuffer(sql).append(" AND forgottenDateTime IS NULL").toString();
			}

			if (BrainDatabase.getCurrentState() != 0)
			{
				if (BrainDatabase.getCurrentState() == 2)
				{
					sql = new StringBuffer(sql).append(" AND isType = 1").toString();
				}
				else if (BrainDatabase.getCurrentState() == 3)
				{
					sql = new StringBuffer(sql).append(" AND isType = 0 AND activationDateTime > ?")
					.toString();
				}
				else
				{
					sql = new StringBuffer(sql).append(" AND isType = 0").toString();
				}			
			}
		}

		return sql;
	}



	/**
	 * Return the query to select the Home Thought ID for a brain.
	 */
	public static String selectHomeIdForBrain()
	{
		// The join on Thoughts excludes a forgotten home Thought.

		return "SELECT homeId FROM Brains JOIN Thoughts ON Thoughts.id = Brains.homeId WHERE " + 
			"Brains.id = ? and Thoughts.forgottenDateTime IS NULL";
	}



	/**
	 * Return the query to insert a new brain.
	 */
	public static String insertBrain()
	{
		return new StringBuffer("INSERT INTO Brains ( GUID, name, ownerId, creationDateTime ) ").append(
			"VALUES ( ?, ?, NULL, CURRENT_TIMESTAMP ); ").append(identityValueSelect()).toString();
	}



	/**
	 * Return the query portion to insert a date set to now.
	 */
	static String nowAsSqlTimestamp()
	{
		return formatSqlDate(new Date());
	}



	/**
	 * Return the query portion to insert a default date set to now.
	 */
	static String formatNowTimestamp(boolean quote)
	{
		return formatDateTime(new Date(), quote);
	}



	/**
	 * Return the query to insert a row into BrainSystemInfo.
	 */
	public static String insertBrainSystemInfo(String guid, String fileRoot)
	{
		return new StringBuffer(

		"INSERT INTO BrainSystemInfo ( GUID, version, minVersion, ownerId, backupSkipped, creationDateTime, ").append(

		"fileServerRoot ) VALUES ( '").append(escapeSql(guid)).append("', ").append(App.getVersion()).append(", ").append(

		App.getVersion()).append(", NULL, 0, CURRENT_TIMESTAMP, '").append(escapeSql(fileRoot)).append("'); ").append(

		identityValueSelect()).toString();
	}



	/**
	 * Return the query to insert a row into BrainSystemInfo.
	 */
	public static String insertBrainSystemInfoPrepared()
	{
		return new StringBuffer(

		"INSERT INTO BrainSystemInfo ( GUID, version, minVersion, ownerId, backupSkipped, creationDateTime, ").append(

		"fileServerRoot ) VALUES ( ?, ").append(App.getVersion()).append(", ").append(

		App.getVersion()).append(", NULL, 0, CURRENT_TIMESTAMP, ? ); ").append(identityValueSelect()).toString();
	}



	/**
	 * Return the query to update versions in BrainSystemInfo.
	 */
	public static String updateBrainSystemVersions()
	{
		return "UPDATE BrainSystemInfo SET version = ?, minVersion = ? WHERE GUID != ''";
	}



	/**
	 * Return escaped string for use in SQL statement.
	 */
	public static String escapeSql(String value)
	{
		if (value == null)
		{
			return "";
		}

		return StringUtils2.replace(value, "'", "''");
	}



	/**
	 * Return escaped string for use in SQL pattern matching.
	 */
	private static String escapeLikePattern(String value)
	{
		if (value == null)
		{
			return "";
		}

		value = StringUtils2.replace(value, "\\", "\\\\");

		value = StringUtils2.replace(value, "%", "\\%");

		value = StringUtils2.replace(value, "_", "\\_");

		return value;
	}



	/**
	 * Return the query to select a vector of brain ID's.
	 */
	public static String selectBrainIds()
	{
		return "SELECT id FROM Brains WHERE GUID != '' ORDER BY id";
	}



	/**
	 * Return the query to select a vector of Thought IDs that match an exact name, within the specified brain.
	 * Subject to current filters with respect to type and forgotten status.
	 */
	public static String selectThoughtIdsByName(String name, int brainId)
	{
		name = escapeSql(name);

		String sql = new StringBuffer("SELECT id FROM Thoughts WHERE name = '").append(name).append("'").append(

		" AND brainId = ").append(brainId).toString();

		// Never return forgotten Thoughts.

		sql = new StringBuffer(sql).append(" AND forgottenDateTime IS NULL").toString();

		if (BrainDatabase.getCurrentState() != 0)
		{
			if (BrainDatabase.getCurrentState() == 2)
			{
				sql = new StringBuffer(sql).append(" AND isType = 1").toString();
			}
			else if (BrainDatabase.getCurrentState() == 3)
			{
				GregorianCalendar filterDate = new GregorianCalendar();
				
				filterDate.add(
					GregorianCalendar.DAY_OF_YEAR,
					-App.getMainWindow().brainSettings.filterInactiveMoreThanDays);

				sql = new StringBuffer(sql).append(" AND isType = 0 AND activationDateTime > ").append(
					formatSqlDate(filterDate.getTime())).toString();
			}
			else
			{
				sql = new StringBuffer(sql).append(" AND isType = 0").toString();
			}			
		}

		return sql;
	}



	/**
	 * Return the query to select the ID of a type Link.
	 */
	public static String selectLinkExistsQuery()
	{
		return "SELECT id FROM Links WHERE isType = 1 AND id = ?";
	}



	/**
	 * Return the query to select the IDs of the Entries of the Thought with the supplied ID, together
	 * with each Entry's bodies, sorted by modificationDateTime in DESCending order.
	 */
	public static String selectEntryIdsAndBodyForThought() {
		return "SELECT Entries.id, body FROM EntryToObject JOIN Entries ON Entries.id = EntryToObject.entryId WHERE EntryToObject.objectId = ? AND EntryToObject.objectType = 0 ORDER BY modificationDateTime DESC";
	}

	/**
	 * Return the query to select the IDs of the Entries of the Thought with the supplied ID.
	 */
	public static String selectEntryIdsForThought()
	{
		return

		"SELECT a.id from EntryToObject b JOIN Entries a ON b.entryId = a.id WHERE b.objectId = ? AND b.objectType = 0";
	}



	/**
	 * Return the query to select the IDs of the Attachments of the Entry with the supplied ID.
	 */
	public static String selectAttachmentIdsForEntry()
	{
		return

		"SELECT a.id FROM AttachmentToEntry b JOIN Attachments a ON a.id = b.attachmentId WHERE b.entryId = ?";
	}



	/**
	 * Return the query to select the Attachments of the Thought with the supplied integer ID.
	 * <p>
	 * a.id, a.location, a.modificationDateTime, a.attachmentType, a.name
	 */
	public static String selectAttachmentsForThought()
	{
		return "SELECT a.id, location, modificationDateTime, attachmentType, name FROM Attachments a, " +
			"AttachmentToEntry atoe, EntryToObject etoo WHERE a.id = atoe.attachmentId AND " +
			"atoe.entryId = etoo.entryId AND etoo.objectId = ? AND etoo.objectType = 0";
	}



	/**
	 * Return the query to select the Entry modification dates for the Thought with the supplied ID, sorted in
	 * DESCending order so the most recently modified is first.
	 */
	public static String selectEntryModificationDates()
	{
		return

		"SELECT a.modificationDateTime FROM EntryToObject etoo JOIN Entries a ON a.id = etoo.entryId  " +
		"WHERE etoo.objectId = ? AND etoo.objectType = 0 ORDER BY a.modificationDateTime DESC";
	}



	/**
	 * Return the query to select the IDs of the Thoughts that an Attachment belongs to,
	 * through the Entry it is used for.
	 */
	public static String selectThoughtIdsForAttachment()
	{
		return

		"SELECT t.id FROM AttachmentToEntry ate " +
		"JOIN EntryToObject eto ON ate.entryId = eto.entryId " +
		"JOIN Thoughts t ON t.id = eto.objectId " +
		"WHERE ate.attachmentId = ? AND eto.objectType = 0";
	}



	/**
	 * Return the query to select the IDs of the Entries pointed to by an Attachment.
	 */
	public static String selectEntryIdsForAttachment(int attachmentId)
	{
		return new StringBuffer("SELECT entryId FROM AttachmentToEntry WHERE attachmentId = ").append(

		attachmentId).toString();
	}



	/**
	 * Return the query to count the number of Objects containing the Entry as a child.
	 */
	public static String countObjectsForEntry()
	{
		return "SELECT COUNT(*) FROM EntryToObject WHERE entryId = ?";
	}



	/**
	 * Return the query to count the number of Entries pointing to an Attachment.
	 */
	public static String countEntriesForAttachment()
	{
		return "SELECT COUNT(*) FROM AttachmentToEntry WHERE attachmentId = ?";
	}



	/**
	 * Return the query to select the name and type of an Attachment with a specific ID.
	 */
	public static String selectAttachmentNameAndType()
	{
		return "SELECT name, attachmentType FROM Attachments WHERE id = ?";
	}



	/**
	 * Return the query to select the location and type of an Attachment with a specific ID.
	 */
	public static String selectAttachmentLocationAndType()
	{
		return "SELECT location, attachmentType FROM Attachments WHERE id = ?";
	}



	/**
	 * Return the query to update a brain's Home ID.
	 */
	public static String updateBrainHomeId()
	{
		return "UPDATE Brains SET homeId = ? WHERE id = ?";
	}



// SYSTEM INFO QUERIES BEGIN HERE.



	/**
	 * Return the query to select the version from BrainSystemInfo.
	 */
	public static String selectBrainSystemVersion()
	{
		return "SELECT version FROM BrainSystemInfo WHERE GUID != ''";
	}



	/**
	 * Return the query to select the minVersion from BrainSystemInfo.
	 */
	public static String selectBrainSystemMinVersion()
	{
		return "SELECT minVersion FROM BrainSystemInfo WHERE GUID != ''";
	}



	/**
	 * Return the query to select the fileServerRoot from BrainSystemInfo.
	 */
	public static String selectFileServerRoot()
	{
		return "SELECT fileServerRoot FROM BrainSystemInfo WHERE GUID != ''";
	}



// THOUGHTS QUERIES BEGIN HERE.

 

	/**
	 * Return the query to select a Thought's displayModificationDateTime field.
	 */
	public static String selectDisplayModificationDateTime()
	{
		return "SELECT displayModificationDateTime FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's activationDateTime field.
	 */
	public static String selectActivationDateTime()
	{
		return "SELECT activationDateTime FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's forgottenDateTime field.
	 */
	public static String updateForgottenDateTime()
	{
		return "UPDATE Thoughts SET forgottenDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's realModificationDateTime field.
	 */
	public static String updateRealModificationDateTime()
	{
		return "UPDATE Thoughts SET realModificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's creationDateTime field.
	 */
	public static String updateCreationDateTime()
	{
		return "UPDATE Thoughts SET creationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's activationDateTime field (to now).
	 */
	public static String updateActivationDateTimeNow()
	{
		return "UPDATE Thoughts SET activationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's activationDateTime field.
	 */
	public static String updateActivationDateTime()
	{
		return "UPDATE Thoughts SET activationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select the creationDateTime field of the Thought pointed to by <TT>id</TT>.
	 */
	public static String selectCreationDateTime(ThoughtId id)
	{
		int idNum = BrainDatabase.getIdNumber(id);
		
		return "SELECT creationDateTime FROM Thoughts WHERE id = " + idNum;
	}



	/**
	 * Return the query to select the creationDateTime field of the Thought pointed to by <TT>id</TT>.
	 */
	public static String selectCreationDateTimePrepared()
	{
		return "SELECT creationDateTime FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to select the guid field of the Thought pointed to by <TT>id</TT>.
	 */
	public static String selectThoughtGuid()
	{
		return "SELECT GUID FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to select the ID of the Thought with the supplied GUID.
	 */
	public static String selectThoughtIdByGuid()
	{
		return "SELECT id FROM Thoughts WHERE GUID = ?";
	}



	/**
	 * Return the query to select the ID of a Link with the supplied GUID.
	 */
	public static String selectLinkIdByGuid()
	{
		return "SELECT id FROM Links WHERE GUID = ?";
	}



	/**
	 * Return the query to select the IDs of attachments with a specified full path.
	 */
	public static String selectAttachmentIdByLocation(String location)
	{
		location = escapeSql(location);

		String sql = 

		new StringBuffer("SELECT a.id FROM Attachments a WHERE a.location ='").append(location).append("'"

		).toString();

		return sql;
	}



	/**
	 * Return the query to count the number of attachments with a specified full path.
	 * If duplicates are allowed, this may be higher than 1.
	 */
	public static String countAttachmentsByLocation()
	{
		return "SELECT COUNT(*) FROM Attachments WHERE location = ?";
	}



	/**
	 * Return the query to select the IDs of attachments with a specified full path, within a referenced
	 * brain, or all brains when <TT>brainId = -1</TT>.
	 */
	public static String selectAttachmentIdsByLocation(String location, int brainId) {
		location = escapeSql(location);

		String brainLimit = "";

		if (brainId != -1)
		{
			brainLimit = new StringBuffer(" AND brainId = ").append(brainId).toString();
		}

		return new StringBuffer("SELECT id FROM Attachments WHERE location = '").append(location).append(

		"'").append(brainLimit).toString();
	}



	/**
	 * Return the query to update the modificationDateTime of an Attachment.
	 */
	public static String updateAttachmentModificationDateTime()
	{
		return "UPDATE Attachments SET modificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to search for Thoughts whose names start with the specified text,
	 * activated after the supplied maxDate, within the supplied brain.
	 * <P>
	 * Subject to current filters with respect to type and forgotten status.
	 * <p>
	 * Order by activationDateTime DESCending.</p>
	 * <p>
	 * Order by name ascending if the activationDateTimes are the same.</p>
	 */
	public static String searchThoughts(String query, int brainId, Date maxDate)
	{
		query = escapeSql(query);

		query = escapeLikePattern(query);

		String sql = new StringBuffer(

		"SELECT Thoughts.id, Thoughts.name, cachedIconPath, cachedLabel, cachedColor, isType, iconPath, ").append(

		"label, color, forgottenDateTime, ACType, cachedNotesCount FROM Thoughts WHERE").toString();

		// Only search Thoughts activated since maxDate, if one was supplied.

		if (maxDate != null)
		{
			sql = new StringBuffer(sql).append(" activationDateTime > ").append(formatSqlDate(maxDate)).append(

			" AND").toString();
		}

		sql = new StringBuffer(sql).append(" name LIKE '").append(query).append(

		"%' ESCAPE '\\' AND brainId = ").append(brainId).toString();

		// Never return forgotten Thoughts.

		sql = new StringBuffer(sql).append(" AND forgottenDateTime IS NULL").toString();

		if (BrainDatabase.getCurrentState() != 0)
		{
			if (BrainDatabase.getCurrentState() == 2) sql +=
				" AND isType = 1";
			else if (BrainDatabase.getCurrentState() == 3)
			{
				GregorianCalendar filterDate = new GregorianCalendar();
				
				filterDate.add(
					GregorianCalendar.DAY_OF_YEAR,
					-App.getMainWindow().brainSettings.filterInactiveMoreThanDays);

				sql = new StringBuffer(sql).append(" AND isType = 0 AND activationDateTime > ").append(
					formatSqlDate(filterDate.getTime())).toString();
			}
			else
			{
				sql += " AND isType = 0";
			}			
		}

		sql += " ORDER BY activationDateTime DESC, upper(name)";

		return sql;
	}



	/**
	 * Return the query to select Thoughts matching an exact name, from a referenced brain.
	 * Subject to current filters with respect to type and forgotten status.
	 */
	public static String selectThoughtsByExactName(String query, int brainId)
	{
		query = escapeSql(query);

		String sql = new StringBuffer(

		"SELECT Thoughts.id, Thoughts.name, cachedIconPath, cachedLabel, cachedColor, isType, iconPath, ").append(

		"label, color, forgottenDateTime, ACType, cachedNotesCount FROM Thoughts WHERE name = '").append(

		query).append("'").append(" AND brainId = ").append(brainId).toString();

		// Never return forgotten Thoughts.

		sql = new StringBuffer(sql).append(" AND forgottenDateTime IS NULL").toString();

		if (BrainDatabase.getCurrentState() != 0)
		{
			if (BrainDatabase.getCurrentState() == 2)
			{
				sql = new StringBuffer(sql).append(" AND isType = 1").toString();
			}
			else if (BrainDatabase.getCurrentState() == 3)
			{
				GregorianCalendar filterDate = new GregorianCalendar();
				
				filterDate.add(
					GregorianCalendar.DAY_OF_YEAR,
					-App.getMainWindow().brainSettings.filterInactiveMoreThanDays);

				sql = new StringBuffer(sql).append(" AND isType = 0 AND activationDateTime > ").append(
					formatSqlDate(filterDate.getTime())).toString();
			}
			else
			{
				sql = new StringBuffer(sql).append(" AND isType = 0").toString();
			}			
		}

		sql = new StringBuffer(sql).append(" ORDER BY activationDateTime DESC, upper(name)").toString();

		return sql;
	}



// THOUGHT SET QUERIES BEGIN HERE.	



	/**
	 * Return the query to insert a new Thought Set.
	 */
	public static String insertThoughtSet()
	{
		return new StringBuffer(

		"INSERT INTO ThoughtSets ( brainId, GUID, name, startDateTime, modificationDateTime, ").append(

		"sourceType ) VALUES ( ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, ? ); ").append(

		identityValueSelect()).toString();
	}



	/**
	 * Return the query to update a Thought Set's status.
	 */
	public static String updateThoughtSetStatus()
	{
		return "UPDATE ThoughtSets SET status = ?, " +
		"modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to insert a SetToThought row.
	 */
	public static String insertSetToThought()
	{
		return "INSERT INTO SetToThought ( setId, thoughtId ) VALUES ( ?, ? )";
	}



	/**
	 * Return the query to delete a SetToThought row.
	 */
	public static String deleteThoughtFromSet(ThoughtId id, int setId)
	{
		int idNum = BrainDatabase.getIdNumber(id);
		
		return new StringBuffer("DELETE FROM SetToThought WHERE setId = ").append(setId).append(

		" AND thoughtId = ").append(idNum).toString();
	}



	/**
	 * Return the query to delete a Thought's SetToThought rows.
	 */
	public static String deleteSetMembershipsForThought()
	{
		return "DELETE FROM SetToThought WHERE thoughtId = ?";
	}



	/**
	 * Return the query to select a Thought's sets.
	 */
	public static String selectSetIdsForThought()
	{
		return "SELECT setId FROM SetToThought WHERE thoughtId = ?";
	}



	/**
	 * Return the query to set a Thought Set's finishDateTime to now.
	 */
	public static String finishThoughtSet()
	{
		return "UPDATE ThoughtSets SET finishDateTime = CURRENT_TIMESTAMP, " + 
			"modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



// THOUGHTS QUERIES CONTINUE HERE.



	/**
	 * Return the query to update a Thought's cached icon path.
	 */
	public static String updateThoughtCachedIconPath()
	{
		return "UPDATE Thoughts SET cachedIconPath = ? WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's cached icon path.
	 */
	public static String selectThoughtCachedIconPath()
	{
		return "SELECT cachedIconPath FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to count Brains whose home ID is ?.
	 */
	public static String countBrainsWithHome()
	{
		return "SELECT COUNT(*) FROM Brains WHERE homeId = ?";
	}



	/**
	 * Return the query to select a Thought's ACType.
	 */
	public static String selectThoughtACType()
	{
		return "SELECT ACType FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought row.
	 */
	public static String selectThoughtRow(ThoughtId id)
	{
		return "SELECT * FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's GUID.
	 */
	public static String updateThoughtGuid()
	{
		return "UPDATE Thoughts SET guid = ?, realModificationDateTime = CURRENT_TIMESTAMP, " +
		"displayModificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's isType with the current time/date (CURRENT_TIMESTAMP).
	 */
	public static String updateThoughtIsType()
	{
		return "UPDATE Thoughts SET isType = ?, realModificationDateTime = CURRENT_TIMESTAMP, " +
		"displayModificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's isType.
	 */
	public static String selectThoughtIsType()
	{
		return "SELECT isType FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to select a Non-Type Thought's ID.
	 */
	public static String selectNonTypeThoughtId()
	{
		return "SELECT id FROM Thoughts WHERE id = ? AND isType = 0";
	}



	/**
	 * Return the query to select all Type Thoughts of a referenced brain.
	 */
	public static String selectTypeThoughtsForBrain(int brainId) {
		return new StringBuffer(

		"SELECT Thoughts.id, Thoughts.name, cachedIconPath, cachedLabel, cachedColor, isType, iconPath, ").append(

		"label, color, forgottenDateTime, ACType, cachedNotesCount FROM Thoughts WHERE isType = 1 AND brainId = ").append(

		brainId).append(" ORDER BY upper(name)").toString();
	}



	/**
	 * Return the query to select Type Thoughts named exactly <TT>name</TT> of a referenced brain.
	 * The select order is creationDateTime DESCending.
	 */
	public static String selectTypeThoughtsByName(String name, int brainId)
	{
		name = escapeSql(name);

		return new StringBuffer(

		"SELECT Thoughts.id, Thoughts.name, cachedIconPath, cachedLabel, cachedColor, isType, iconPath, ").append(

		"label, color, forgottenDateTime, ACType, cachedNotesCount FROM Thoughts WHERE isType = 1 AND name = '").append(

		name).append("' AND brainId = ").append(

		brainId).append(" ORDER BY creationDateTime DESC").toString();
	}



	/**
	 * Return the query to update the cached colors of multiple Thoughts.
	 */
	public static String updateThoughtsCachedColor(Vector ids, int color)
	{
		String idList = "";
		
		for (int i = 0; i < ids.size(); ++i) {
			ThoughtId id = (ThoughtId)ids.get(i);

				int idNum = BrainDatabase.getIdNumber(id);

				if (i != 0) idList = new StringBuffer(idList).append(", ").toString();

				idList = new StringBuffer(idList).append(idNum).toString();
		}

		String sql = new StringBuffer(

		"UPDATE Thoughts SET cachedColor = ").append(color).append(" WHERE id IN (").append(

		idList).append(")").toString();

		return sql;
	}



	/**
	 * Return the query to update the cached colors of a Thought.
	 */
	public static String updateThoughtCachedColorById()
	{
		return "UPDATE Thoughts SET cachedColor = ? WHERE id = ?";
	}



	/**
	 * Return the query to update the cached icon path of multiple Thoughts.
	 */
	public static String updateThoughtsCachedIconPath(Vector ids, String path)
	{
		String idList = "";
		
		for (int i = 0; i < ids.size(); ++i) {
			ThoughtId id = (ThoughtId)ids.get(i);

				int idNum = BrainDatabase.getIdNumber(id);

				if (i != 0) idList = new StringBuffer(idList).append(", ").toString();

				idList = new StringBuffer(idList).append(idNum).toString();
		}

		// Escape quote marks (apostrophes) before storage.

		path = escapeSql(path);

		String sql = new StringBuffer(

		"UPDATE Thoughts SET cachedIconPath = '").append(path).append("' WHERE id IN (").append(

		idList).append(")").toString();

		return sql;
	}



	/**
	 * Return the query to update the cached labels of multiple Thoughts.
	 */
	public static String updateThoughtsCachedLabel(Vector ids, String text)
	{
		String idList = "";
		
		for (int i = 0; i < ids.size(); ++i) {
			ThoughtId id = (ThoughtId)ids.get(i);

				int idNum = BrainDatabase.getIdNumber(id);

				if (i != 0) idList = new StringBuffer(idList).append(", ").toString();

				idList = new StringBuffer(idList).append(idNum).toString();
		}

		// Escape quote marks (apostrophes) before storage.

		text = escapeSql(text);

		String sql = new StringBuffer("UPDATE Thoughts SET cachedLabel = '").append(

		text).append("' WHERE id IN (").append(idList).append(")").toString();

		return sql;
	}



	/**
	 * Return the query to update a Thought's cached label.
	 */
	public static String updateThoughtCachedLabel()
	{
		return "UPDATE Thoughts SET cachedLabel = ? WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's cached label.
	 */
	public static String selectThoughtCachedLabel()
	{
		return "SELECT cachedLabel FROM Thoughts WHERE id = ?";
	}



// SYSTEM LOG QUERIES BEGIN HERE.



	/**
	 * Return the query to select the ID of the most recent activity log row.
	 */
	public static String selectMaxActivityLogId()
	{
		return "SELECT MAX(id) FROM ActivityLog";
	}



	/**
	 * Return the query to insert a new activity row.
	 */
	public static String insertActivityLog()
	{
		return new StringBuffer(

		"INSERT INTO ActivityLog (brainId, objectType, objectId, startDateTime) ").append(

		"VALUES (?, 0, ?, CURRENT_TIMESTAMP); ").append(identityValueSelect()).toString();
	}



	/**
	 * Return the query to delete an activity row.
	 */
	public static String deleteActivityLog(int lastId)
	{
		return new StringBuffer(

		"DELETE FROM ActivityLog WHERE id = ").append(lastId).append("; ").toString();
	}



	/**
	 * Return the query to count Activity for a Thought.
	 */
	public static String countActivityForObject()
	{
		return "SELECT COUNT(*) FROM ActivityLog WHERE objectId = ? AND objectType = 0";
	}



	/**
	 * Return the query to count Activity for a Thought since a given date.
	 */
	public static String countActivityForObjectSince()
	{
		return "SELECT COUNT(*) FROM ActivityLog WHERE objectId = ? AND objectType = 0 AND startDateTime > ?";
	}



	/**
	 * Return the query to select objectIds from ActivityLog rows having ID = or > minId.
	 * The result is sorted by activation date DESCending (most recent activations come first).
	 */
	public static String selectRecentActivityObjectIds(int minId, int brainId, boolean getForgottenThoughts) {
		String sql = new StringBuffer(

		"SELECT objectId FROM ActivityLog JOIN Thoughts ON Thoughts.id = ActivityLog.objectId WHERE ActivityLog.id >= ").append(

		minId).append(" AND ActivityLog.brainId = ").append(brainId).append(" AND objectType = 0").toString();

		if (!getForgottenThoughts)
		{
			// Exclude forgotten Thoughts.

			sql = new StringBuffer(sql).append(" AND Thoughts.forgottenDateTime IS NULL").toString();
		}

		sql = new StringBuffer(sql).append(" ORDER BY startDateTime DESC").toString();

		return sql;
	}



// BRAIN QUERIES BEGIN HERE.



	/**
	 * Return the query to select the name of a brain.
	 */
	public static String selectBrainName()
	{
		return "SELECT name FROM Brains WHERE id = ?";
	}



	/**
	 * Return the query to select the creationDateTime field of a brain.
	 */
	public static String selectBrainCreationDateTime()
	{
		return "SELECT creationDateTime FROM Brains WHERE id = ?";
	}



	/**
	 * Return the query to select an upgrade date.
	 */
	public static String selectUpgradeDate()
	{
		return "SELECT date1 FROM SystemNotes WHERE key = 'upgrade' AND int1 = ?";		
	}



	/**
	 * Return the query to select the guid field of a brain.
	 */
	public static String selectBrainGuid()
	{
		return "SELECT GUID FROM Brains WHERE id = ?";
	}



	/**
	 * Return the query to update the name of a brain.
	 */
	public static String updateBrainName()
	{
		return "UPDATE Brains SET name = ?, modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to select xmlPrefs from a referenced brain.
	 */
	public static String selectBrainXmlPrefs()
	{
		return "SELECT xmlPrefs FROM Brains WHERE id = ?";
	}



	/**
	 * Return the query to update xml preferences of the brain with the supplied ID, as well as the modification date.
	 */
	public static String updateBrainXmlPrefs()
	{
		return "UPDATE Brains SET xmlPrefs = ?, modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



// THOUGHTS QUERIES CONTINUE HERE.



	/**
	 * Return the query to start a Thought count on a set of filter conditions.
	 * The Thoughts table is counted.
	 */
	public static String countThoughtsWhere(String whereClause)
	{
		return new StringBuffer("SELECT COUNT(*) FROM Thoughts WHERE ").append(

		whereClause).toString();
	}



	/**
	 * Return the query to start a Link count on a set of filter conditions.
	 * The Links table is counted.
	 */
	public static String countLinksWhere(String whereClause)
	{
		return new StringBuffer("SELECT COUNT(*) FROM Links WHERE ").append(

		whereClause).toString();
	}



	/**
	 * Return the query to start a Entry count on a set of filter conditions.
	 * The Entries table is counted.
	 */
	public static String countEntriesWhere(String whereClause)
	{
		return new StringBuffer("SELECT COUNT(*) FROM Entries WHERE ").append(

		whereClause).toString();
	}



	/**
	 * Return the query to start a Attachment count on a set of filter conditions.
	 * The Attachments table is counted.
	 */
	public static String countAttachmentsWhere(String whereClause)
	{
		return new StringBuffer("SELECT COUNT(*) FROM Attachments WHERE ").append(

		whereClause).toString();
	}



	/**
	 * Return the query to count the non-Type Thoughts that are not forgotten.
	 */
	public static String countThoughtsWithNotes()
	{
		return "SELECT COUNT(id) FROM Thoughts WHERE isType = 0 AND forgottenDateTime IS NULL";
	}



	/**
	 * Return the query to count the number of Thoughts that have been labeled by the user.
	 */
	public static String countThoughtsWithLabel()
	{
		return "SELECT COUNT(id) FROM Thoughts WHERE isType = 0 AND forgottenDateTime IS NULL " +
		"AND label IS NOT NULL AND label <> ''";
	}



	/**
	 * Return the query to count the number of user-tagged thoughts.
	 * This includes count of separate/unique Thoughts that have been tagged by the user.
	 */
	public static String countUserTagThoughts(int brainID)
	{
		String sql =

		"SELECT COUNT(DISTINCT(thoughtId)) " +
		"FROM SetToThought " +
		"WHERE setId IN ";

		sql = new StringBuffer(sql).append("(SELECT id FROM ThoughtSets WHERE brainId = ").append(

		brainID).append(" AND sourceType = 'UserTag' AND status = 0 ").toString();

		sql = new StringBuffer(sql).append(

		"AND setUser IS NULL)"

		).toString();

		return sql;
	}



	/**
	 * Return the query to count the non-forgotten, non-Type Thoughts that have non-empty notes.
	 */
	public static String countNotesForThought()
	{
		return "SELECT COUNT(DISTINCT(EntryToObject.objectId)) FROM Entries, EntryToObject " + 
		"WHERE Entries.id = EntryToObject.entryId AND EntryToObject.objectType = 0 AND body IS NOT " + 
		"NULL AND LENGTH(body) > 0 AND EntryToObject.objectId IN (SELECT id FROM Thoughts WHERE " + 
		"isType = 0 AND forgottenDateTime IS NULL)";
	}



	/**
	 * Return the query to count the number of attachments of all currently active Thoughts.
	 */
	public static String countAttachmentsOfActiveThoughts()
	{
		return "SELECT COUNT(Attachments.id) FROM Attachments, AttachmentToEntry WHERE " + 
		"Attachments.id = AttachmentToEntry.attachmentId AND AttachmentToEntry.entryId IN " + 
		"(SELECT Entries.id FROM Entries, EntryToObject WHERE Entries.id = EntryToObject.entryId " + 
		"AND EntryToObject.objectType = 0 AND EntryToObject.objectId IN " + 
		"(SELECT id FROM Thoughts WHERE isType = 0 AND forgottenDateTime IS NULL))";
	}



	/**
	 * Return the query to count the number of Reminders of all currently active Thoughts.
	 */
	public static String countRemindersOfActiveThoughts()
	{
		return "SELECT COUNT(id) FROM Reminders WHERE objectType = 0 AND objectId IN " + 
		"(SELECT id FROM Thoughts WHERE isType = 0 AND forgottenDateTime IS NULL)";
	}



// ACTIVITY QUERIES BEGIN HERE.



	/**
	 * Build a query to select Thoughts, optionally limited by a where clause, optionally from
	 * extra tables, sorted by the supplied order clause.
	 * @param extraTables text appended directly after "FROM Thoughts"; null is treated as empty.
	 * @param orderByClause an order clause, including ORDER BY.
	 * @param date when ordering by activations, the ActivityLog entries after this date are counted.
	 */
	public static String buildThoughtSelect(
		String whereClause, String orderByClause, String extraTables, Date date)
	{
		String queryString = "";

		if (extraTables == null)
		{
			extraTables = "";
		}

		if (orderByClause.indexOf("ORDER BY activations") != -1)
		{
			queryString = new StringBuffer("SELECT Thoughts.id, name, cachedIconPath, cachedLabel, ").append(

			"cachedColor, isType, iconPath, label, color, forgottenDateTime, ACType, cachedNotesCount, ").append(

			"displayModificationDateTime, Thoughts.creationDateTime, activationDateTime, ").append(

			"(SELECT COUNT(id) FROM ActivityLog WHERE Thoughts.id = objectId AND objectType = 0 AND ").append(

			"startDateTime > '").append(dateTimeFormat.format(date)).append("') activations ").append(

			"FROM Thoughts").append(extraTables).append(

			" ").append(whereClause.trim().length() > 0 ? "WHERE " + whereClause + " " : "").append(

			orderByClause).toString();
		}
		else
		{
			queryString = new StringBuffer("SELECT Thoughts.id, name, cachedIconPath, cachedLabel, ").append(

			"cachedColor, isType, iconPath, label, color, forgottenDateTime, ACType, cachedNotesCount, ").append(

			"displayModificationDateTime, Thoughts.creationDateTime, activationDateTime ").append("FROM Thoughts").append(

			extraTables).append(" ").append(

			whereClause.trim().length() > 0 ? "WHERE " + whereClause + " " : "").append(orderByClause).toString(); 
		}

		return queryString;
	}



	/**
	 * Return the value to append to a buildThoughtSelect query clause, based on the value of orderBy.
	 */
	public static String thoughtOrderClause(int orderBy)
	{
		String order = "";

		switch (orderBy) {
			case SORT_BY_NAME:
			order = "ORDER BY upper(name)";
			break;

			case SORT_BY_DATE:
			order = "ORDER BY activationDateTime DESC, upper(name)";
			break;

			case 2:
			order = "ORDER BY displayModificationDateTime DESC, upper(name)";
			break;

			case 3:
			order = "ORDER BY creationDateTime DESC, upper(name)";
			break;

			case 6:
			order = "ORDER BY activations DESC, upper(name)";
			break;
		}

		return order;
	}



	/**
	 * Return the value to append to a link select query clause, based on the value of orderBy.
	 */
	public static String linkOrderClause(int orderBy)
	{
		String order = "";

		switch (orderBy) {
			case 0:
			order = "ORDER BY forgottenDateTime DESC, upper(name)";
			break;

			case 1:
			order = "ORDER BY name";
			break;

			case 2:
			order = "ORDER BY activationDateTime DESC, upper(name)";
			break;
		}

		return order;
	}



// LINK QUERIES BEGIN HERE.



	/**
	 * Return the query to select a Link row.
	 */
	public static String selectLinkRow(int idNum)
	{
		return new StringBuffer("SELECT * FROM Links WHERE id = ").append(idNum).toString();
	}



	/**
	 * Return the query to update a Link's GUID.
	 */
	public static String updateLinkGuid()
	{
		return "UPDATE Links SET GUID = ? WHERE id = ?";
	}



	/**
	 * Return the query to update a Link's meaning field.
	 */
	public static String updateLinkMeaning()
	{
		return "UPDATE Links SET meaning = ? WHERE id = ?";
	}



	/**
	 * Return the query to update a Link's modificationDateTime field with the current time/date (CURRENT_TIMESTAMP).
	 */
	public static String updateLinkModificationNow()
	{
		return "UPDATE Links SET modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to select the IDs of links having linkType = linkTypeID.
	 */
	public static String selectLinkIdsByLinkType(int linkTypeID)
	{
		return new StringBuffer("SELECT id FROM Links WHERE linkType = ").append(linkTypeID).toString();
	}



	/**
	 * Return the query to select the IDs of links having linkType = typeID.
	 */
	public static String selectLinkIdsForLinkType(int typeID)
	{
		return new StringBuffer("SELECT id FROM Links WHERE linkType = ").append(typeID).toString();
	}



	/**
	 * Return the query to select the IDs of links having linkType = typeID.
	 */
	public static String selectLinkIdsWithLinkType(int typeID)
	{
		return new StringBuffer("SELECT id FROM Links WHERE linkType = ").append(typeID).toString();
	}



	/**
	 * Return the query to update cached colors of multiple links.
	 */
	public static String updateLinksCachedColor(String inheritors, int color)
	{
		String sql = new StringBuffer(

		"UPDATE Links SET cachedColor = ").append(color).append(" WHERE id IN (").append(

		inheritors).append(")").toString();

		return sql;
	}



	/**
	 * Return the query to update cached colors of a link.
	 */
	public static String updateLinkCachedColor()
	{
		return "UPDATE Links SET cachedColor = ? WHERE id = ?";
	}



	/**
	 * Return the query to update cached thicknesses of multiple links.
	 */
	public static String updateLinksCachedThickness(String inheritors, int thickness)
	{
		String sql = new StringBuffer(

		"UPDATE Links SET cachedThickness = ").append(thickness).append(" WHERE id IN (").append(

		inheritors).append(")").toString();

		return sql;
	}



	/**
	 * Return the query to update cached thickness of a link.
	 */
	public static String updateLinkCachedThickness()
	{
		return "UPDATE Links SET cachedThickness = ? WHERE id = ?";
	}



	/**
	 * Return the query to update cached names of multiple links.
	 */
	public static String updateLinksCachedName(String inheritors, String name)
	{
		String sql = new StringBuffer(

		"UPDATE Links SET cachedName = '").append(escapeSql(name)).append("' WHERE id IN (").append(

		inheritors).append(")").toString();

		return sql;
	}



	/**
	 * Return the query to update cached name of a link.
	 */
	public static String updateLinkCachedName()
	{
		return "UPDATE Links SET cachedName = ? WHERE id = ?";
	}



// ENTRY QUERIES BEGIN HERE.



	/**
	 * Return the query to select the guid field of the Entry pointed to by <TT>id</TT>.
	 */
	public static String selectEntryGuid()
	{
		return "SELECT GUID FROM Entries WHERE id = ?";
	}



// ATTACHMENT QUERIES BEGIN HERE.


	/**
	 * Return the query to select the guid field of the Attachment pointed to by <TT>id</TT>.
	 */
	public static String selectAttachmentGuid()
	{
		return "SELECT GUID FROM Attachments WHERE id = ?";
	}



// INITIALIZATION QUERIES BEGIN HERE.



	/**
	 * Return the query to select LinkId.
	 */
	public static String selectLinkIdForPair()
	{
		return "SELECT id FROM Links WHERE idA = ? AND idb = ?";
	}



	/**
	 * Return the query to select an entire row from Links.
	 */
	public static String selectLinkRowById(int id)
	{
		return new StringBuffer("SELECT * FROM Links WHERE id = ").append(id).toString();
	}



// OBJECT ENTRY QUERIES BEGIN HERE.



	/**
	 * Return the query to select an entire row from Entries.
	 */
	public static String selectEntryRowById(int id)
	{
		return new StringBuffer("SELECT * FROM Entries WHERE id = ").append(id).toString();
	}



// ATTACHMENT QUERIES BEGIN HERE.



	/**
	 * Return the query to select an entire row from Attachments.
	 */
	public static String selectAttachmentRowById(int id)
	{
		return new StringBuffer("SELECT * FROM Attachments WHERE id = ").append(id).toString();
	}



// LINK QUERIES CONTINUE HERE.



	/**
	 * Return the query to select the IDs of Links of type 1 (types), sorted by name.
	 */
	public static String selectTypeLinkIdsSorted()
	{
		return "SELECT id FROM Links WHERE isType = 1 ORDER BY upper(name)";
	}



// ACTIVITY LOG QUERIES CONTINUE HERE.



	/**
	 * Return the query to select the MAX of all activity ID's now.
	 */
	public static String selectMaxActivityLogIdNow()
	{
		return "SELECT MAX(id) FROM ActivityLog";
	}



// LINK QUERIES CONTINUE HERE.



	/**
	 * Return the query to select the link named typeName in brainId.
	 */
	public static String selectLinkIdByName(String typeName, int brainId)
	{
		typeName = escapeSql(typeName);

		return

		new StringBuffer("SELECT id FROM Links WHERE name = '").append(typeName).append(

		"' AND brainId = ").append(brainId).toString();
	}



// OBJECT REMINDER RELATED QUERIES BEGIN HERE.



	/**
	 * Return the query to select all reminders for the specified Thought, sorted by dueDateTime.
	 */
	public static String selectObjectRemindersSorted()
	{
		return "SELECT * FROM Reminders WHERE objectType = 0 AND objectId = ? ORDER BY dueDateTime";
	}



	/**
	 * Return the query to select the IDs of the Reminders that belong to the specified Thought.
	 */
	public static String selectReminderIdsForObject()
	{
		return "SELECT id FROM Reminders WHERE objectType = 0 AND objectId = ? ORDER BY dueDateTime";
	}



	/**
	 * Return the query to select a reminder with the ID supplied, for a specified Thought and brain ID.
	 */
	public static String selectReminderForThought(ThoughtId thoughtID, int reminderID, int brainID)
	{
		int idNum = BrainDatabase.getIdNumber(thoughtID);

		return

		new StringBuffer("SELECT * FROM Reminders WHERE objectType = 0 AND objectId = ").append(idNum).append(

		" AND id = ").append(reminderID).append(" AND brainId = ").append(brainID).toString();
	}



	/**
	 * Return the query to count Reminders whose id = ?.
	 */
	public static String countReminderById()
	{
		return "SELECT COUNT(*) FROM Reminders WHERE id = ?";
	}



// SQL DATE/TIME FORMAT UTILITY METHODS BEGIN HERE.



	/**
	 * Return a date suitable for use in an SQL query.
	 */
	public static String formatSqlDate(Date date)
	{
		if (date == null) return "NULL";

		return new StringBuffer("'").append(dateTimeFormat.format(date)).append("'").toString();
	}



	/**
	 * Return a date formatted, with or without quotation marks.
	 */
	private static String formatDateTime(Date date, boolean quote)
	{
		if (date == null) return "NULL";

		if (quote) return new StringBuffer("'").append(dateTimeFormat.format(date)).append("'").toString();
		else
		{
			return dateTimeFormat.format(date);
		}
	}



	/**
	 * Return a start-of-day date formatted.
	 */
	private static String formatStartOfDay(Date date)
	{
		if (date == null) return "NULL";

		return new StringBuffer("'").append(startOfDayFormat.format(date)).append("'").toString();
	}



	/**
	 * Return an end-of-day date formatted.
	 */
	private static String formatEndOfDay(Date date)
	{
		if (date == null) return "NULL";

		return new StringBuffer("'").append(endOfDayFormat.format(date)).append("'").toString();
	}



	/**
	 * Return the query to select a vector of reminders due on a specified date, from a brain.
	 */
	public static String selectRemindersDueOnDate(Date date, int brainId)
	{
		return

		new StringBuffer("SELECT * FROM Reminders WHERE dueDateTime BETWEEN ").append(

		formatStartOfDay(date)).append(" AND ").append(

		formatEndOfDay(date)).append(" AND brainId = ").append(brainId).append(

		" ORDER BY dueDateTime").toString();
	}



	/**
	 * Return the query to select a vector of reminders occurring before a specified date, from a brain.
	 */
	public static String selectRemindersBefore(Date date, int brainId)
	{
		return

		new StringBuffer("SELECT * FROM Reminders WHERE reminderDateTime < ").append(

		formatSqlDate(date)).append(" AND status != ").append(
		
		3).append(" AND brainId = ").append(brainId).append(

		" ORDER BY dueDateTime").toString();
	}



	/**
	 * Return the query to select the IDs of all non-Type Thoughts having the given brainId,
	 * optionally including forgotten Thoughts.
	 */
	public static String selectThoughtIdsForBrain(boolean getForgottenThoughts, int brainId) {
		String sql =

		new StringBuffer("SELECT id FROM Thoughts WHERE isType = 0 AND brainId = ").append(

		brainId).toString();

		if (!getForgottenThoughts)
		{
			sql = new StringBuffer(sql).append(" AND forgottenDateTime IS NULL").toString();
		}

		sql = new StringBuffer(sql).append(" ORDER BY id").toString();

		return sql;
	}



	/**
	 * Return the query to select the given fields of all non-Type Thoughts having the given brainId,
	 * optionally including forgotten Thoughts.
	 */
	public static String selectThoughtFieldsForBrain(boolean getForgottenThoughts, int brainId, String fields)
	{
		String sql =

		new StringBuffer("SELECT ").append(fields).append(" FROM Thoughts WHERE isType = 0 AND brainId = ").append(

		brainId).toString();

		if (!getForgottenThoughts)
		{
			sql = new StringBuffer(sql).append(" AND forgottenDateTime IS NULL").toString();
		}

		sql = new StringBuffer(sql).append(" ORDER BY id").toString();

		return sql;
	}



	/**
	 * Return the query to count the number of Thoughts where isType = 0.
	 * Optionally include forgotten Thoughts.
	 */
	public static String countNonTypeThoughts(boolean getForgottenThoughts)
	{
		String sql =
			
		new StringBuffer("SELECT COUNT(id) FROM Thoughts WHERE isType = 0").toString();

		if (!getForgottenThoughts)
		{
			sql = new StringBuffer(sql).append(" AND forgottenDateTime IS NULL").toString();
		}

		return sql;
	}



// FILTER METHODS BEGIN HERE.



	/**
	 * Filter the SQL result for Thoughts whose id is in the supplied list of ID strings.
	 */
	public static String filterByThoughtIds(String filter, Vector ids)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter = new StringBuffer(filter).append("Thoughts.id IN (").toString();

		for (int ii = 0; ii < ids.size(); ++ii)
		{
			if (ii > 0) filter = new StringBuffer(filter).append(", ").toString();

			filter = new StringBuffer(filter).append((String)ids.get(ii)).toString();
		}

		filter = new StringBuffer(filter).append(")").toString();

		return filter;
	}



	/**
	 * Filter the SQL result for non-Type Thoughts, i.e. add "AND isType = 0".
	 */
	public static String filterNonTypeThoughts(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter = new StringBuffer(filter).append("isType = 0").toString();

		return filter;
	}



	/**
	 * Filter the SQL result by getting only Active Thoughts, i.e. add "AND
	 * forgottenDateTime IS NULL".
	 */
	public static String filterActiveThoughts(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter = new StringBuffer(filter).append("forgottenDateTime IS NULL").toString();

		return filter;
	}



	/**
	 * Filter the SQL result by getting only Forgotten Thoughts, i.e. add "AND
	 * forgottenDateTime IS NOT NULL".
	 */
	public static String filterForgottenThoughts(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter = new StringBuffer(filter).append("forgottenDateTime IS NOT NULL").toString();

		return filter;
	}



	/**
	 * Filter the SQL result by getting only Default Action Type Thoughts, i.e. add "AND
	 * (ACType IS NULL OR ACType = 0)".
	 */
	public static String filterDefaultActionType(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter = new StringBuffer(filter).append("(ACType IS NULL OR ACType = 0)").toString();

		return filter;
	}



	/**
	 * Filter the SQL result by getting only Thoughts of the Action Type ONE, i.e. add "AND
	 * ACType = 1".
	 */
	public static String filterActionTypeOne(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter = new StringBuffer(filter).append("ACType = 1").toString();

		return filter;
	}



	/**
	 * Filter the SQL result for Thoughts not linked to any other active non-Type Thought.
	 */
	public static String filterNotInLinkedSubgraph(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter = new StringBuffer(filter).append(
			"Thoughts.id NOT IN (" +
			"SELECT idA FROM Links WHERE idA IN ").append(

			"(SELECT id FROM Thoughts WHERE isType = 0 AND forgottenDateTime IS NULL)").append(

			" AND idB IN ").append(

			"(SELECT id FROM Thoughts WHERE isType = 0 AND forgottenDateTime IS NULL)").append(

			") AND " +
			"Thoughts.id NOT IN (" +
			"SELECT idB FROM Links WHERE idB IN ").append(

			"(SELECT id FROM Thoughts WHERE isType = 0 AND forgottenDateTime IS NULL)").append(

			" AND idA IN ").append(

			"(SELECT id FROM Thoughts WHERE isType = 0 AND forgottenDateTime IS NULL)").append(

			")").toString();

		return filter;
	}



	/**
	 * Filter the SQL result for Thoughts that are not the origin of a link with dir 2 and meaning 0.
	 */
	public static String filterNotInDirectedLink(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter = new StringBuffer(filter).append(

		"Thoughts.id NOT IN (" + "SELECT idA FROM Links WHERE idA IN ").append(

		"(SELECT id FROM Thoughts WHERE isType = 0 AND forgottenDateTime IS NULL)").append(

		" AND idB IN ").append(

		"(SELECT id FROM Thoughts WHERE isType = 0 AND forgottenDateTime IS NULL)").append(

		" AND dir = ").append(

		2).append(" AND meaning = 0").append(")").toString();

		return filter;
	}



	/**
	 * Filter the SQL result for Thoughts with notes.
	 */
	public static String filterHasNotes(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter = new StringBuffer(filter).append(

			"EntryToObject.objectid=thoughts.id and " + "EntryToObject.objecttype=0 and " +
			"EntryToObject.entryid = entries.ID and " + "BODY is not null AND LENGTH(body) > 0").toString();

		return filter;
	}



	/**
	 * Return the query to count the non-empty notes of a specified Thought.
	 */
	public static String countNotesForThoughtPrepared()
	{
		return "SELECT COUNT(*) FROM Entries, EntryToObject WHERE " + 

		"EntryToObject.objectid=? AND EntryToObject.objecttype=0 AND Entries.ID = " + 

		"EntryToObject.entryid AND body IS NOT NULL AND LENGTH(body) > 0";
	}



	/**
	 * Return the query to update the number of notes for specified Thought.
	 */
	public static String updateThoughtCachedNotesCount()
	{
		return "UPDATE Thoughts SET cachedNotesCount = ? WHERE id = ?";
	}



	/**
	 * Filter the SQL result for Thoughts that are not children of a Type Thought.
	 */
	public static String filterNotChildOfType(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter = new StringBuffer(filter).append(

		"Thoughts.id NOT IN ").append(

		"(SELECT idB FROM Links WHERE dir = 1 ").append(

		"AND idA IN " + "(SELECT Thoughts.id FROM Thoughts WHERE isType = 1))").toString();

		return filter;
	}



	/**
	 * Filter the SQL result by adding in all thoughts with the supplied setID.
	 */
	public static String filterInTag(String filter, int tagID)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter = new StringBuffer(filter).append(

		"Thoughts.id IN (" +
		"                 SELECT thoughtId " +
		"                 FROM SetToThought ").append(

		"                 WHERE setId = ").append(tagID).append("               )").toString();

		return filter;
	}



	/**
	 * Filter the SQL result for Thoughts with no attachments.
	 */
	public static String filterNoAttachments(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter =

		new StringBuffer(filter).append(

		"Thoughts.id NOT IN (" +
		"            SELECT DISTINCT A.id        " +
		"            FROM Thoughts          A,   " +
		"                 EntryToObject     B,   " +
		"                 AttachmentToEntry C,   " +
		"                 Attachments       D    " + "            WHERE A.id = B.objectId     " +
		"              AND B.objectType = 0      " + "              AND B.entryId = C.entryId " +
		"              AND C.attachmentId = D.id " + "          )").toString();

		return filter;
	}



	/**
	 * Filter the SQL result for Thoughts with attachments.
	 */
	public static String filterHasAttachments(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter =

		new StringBuffer(filter).append(

		"Thoughts.id IN (" +
		"            SELECT DISTINCT A.id        " +
		"            FROM Thoughts          A,   " +
		"                 EntryToObject     B,   " +
		"                 AttachmentToEntry C,   " +
		"                 Attachments       D    " + "            WHERE A.id = B.objectId     " +
		"              AND B.objectType = 0      " + "              AND B.entryId = C.entryId " +
		"              AND C.attachmentId = D.id " + "          )").toString();

		return filter;
	}



	/**
	 * Filter the SQL result for Thoughts whose attachments are only of type one.
	 */
	public static String filterAttachmentTypeOne(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter =

		new StringBuffer(filter).append(

		"Thoughts.id IN (" +
		"            SELECT DISTINCT A.id        " +
		"            FROM Thoughts          A,   " +
		"                 EntryToObject     B,   " +
		"                 AttachmentToEntry C,   " +
		"                 Attachments       D    " + "            WHERE A.id = B.objectId     " +
		"              AND B.objectType = 0      " + "              AND B.entryId = C.entryId " +
		"              AND C.attachmentId = D.id " + "              AND D.attachmentType = 1  " +
		"              AND A.id NOT IN (" +
		"                                SELECT DISTINCT A.id        " +
		"                                FROM Thoughts          A,   " +
		"                                     EntryToObject     B,   " +
		"                                     AttachmentToEntry C,   " +
		"                                     Attachments       D    " +
		"                                WHERE A.id = B.objectId     " +
		"                                  AND B.objectType = 0      " +
		"                                  AND B.entryId = C.entryId " +
		"                                  AND C.attachmentId = D.id " + "                                  AND (" +
		"                                        D.attachmentType = 2 OR D.attachmentType = 3" +
		"                                      )" + "                              )" + "          )").toString();

		return filter;
	}



	/**
	 * Filter the SQL result for Thoughts whose attachments are only of type two.
	 */
	public static String filterAttachmentTypeTwo(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter =

		new StringBuffer(filter).append(

		"Thoughts.id IN (" +
		"            SELECT DISTINCT A.id        " +
		"            FROM Thoughts          A,   " +
		"                 EntryToObject     B,   " +
		"                 AttachmentToEntry C,   " +
		"                 Attachments       D    " + "            WHERE A.id = B.objectId     " +
		"              AND B.objectType = 0      " + "              AND B.entryId = C.entryId " +
		"              AND C.attachmentId = D.id " + "              AND D.attachmentType = 2  " +
		"              AND A.id NOT IN (" +
		"                                SELECT DISTINCT A.id        " +
		"                                FROM Thoughts          A,   " +
		"                                     EntryToObject     B,   " +
		"                                     AttachmentToEntry C,   " +
		"                                     Attachments       D    " +
		"                                WHERE A.id = B.objectId     " +
		"                                  AND B.objectType = 0      " +
		"                                  AND B.entryId = C.entryId " +
		"                                  AND C.attachmentId = D.id " + "                                  AND (" +
		"                                        D.attachmentType = 1 OR D.attachmentType = 3" +
		"                                      )" + "                              )" + "          )").toString();

		return filter;
	}



	/**
	 * Filter the SQL result for Thoughts whose attachments are only of type three.
	 */
	public static String filterAttachmentTypeThree(String filter)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter =

		new StringBuffer(filter).append(

		"Thoughts.id IN (" +
		"            SELECT DISTINCT A.id        " +
		"            FROM Thoughts          A,   " +
		"                 EntryToObject     B,   " +
		"                 AttachmentToEntry C,   " +
		"                 Attachments       D    " + "            WHERE A.id = B.objectId     " +
		"              AND B.objectType = 0      " + "              AND B.entryId = C.entryId " +
		"              AND C.attachmentId = D.id " + "              AND D.attachmentType = 3  " +
		"              AND A.id NOT IN (" +
		"                                SELECT DISTINCT A.id        " +
		"                                FROM Thoughts          A,   " +
		"                                     EntryToObject     B,   " +
		"                                     AttachmentToEntry C,   " +
		"                                     Attachments       D    " +
		"                                WHERE A.id = B.objectId     " +
		"                                  AND B.objectType = 0      " +
		"                                  AND B.entryId = C.entryId " +
		"                                  AND C.attachmentId = D.id " + "                                  AND (" +
		"                                        D.attachmentType = 1 OR D.attachmentType = 2" +
		"                                      )" + "                              )" + "      )").toString();

		return filter;
	}



	/**
	 * Filter the SQL result for Thoughts with attachments of format "format".
	 * @param format A String representing a valid format type for an attachment.
	 * (ex. "GIF")
	 */
	public static String filterByAttachmentFormat(String filter, String format)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		filter =

		new StringBuffer(filter).append(

		"Thoughts.id IN (" +
		"            SELECT DISTINCT A.id              " +
		"            FROM Thoughts          A,         " +
		"                 EntryToObject     B,         " +
		"                 AttachmentToEntry C,         " +
		"                 Attachments       D          " + "            WHERE A.id = B.objectId           " +
		"              AND B.objectType = 0            " + "              AND B.entryId = C.entryId       " +
		"              AND C.attachmentId = D.id       " +
		"              AND (D.attachmentType = 1 OR D.attachmentType = 2) ").append(

		"              AND D.format = '").append(escapeSql(format)).append("' ").append(
		"          )").toString();

		return filter;
	}



	/**
	 * Return the query that retrieves all distinct formats of attachments of type 1 or 2.
	 * @param brainId ID of the brain in which to consider attachments
	 */
	public static String selectAttachmentFormats(int brainId)
	{
		return

		new StringBuffer("SELECT DISTINCT format FROM Attachments WHERE ").append(

		"(attachmentType = 1 OR attachmentType = 2) AND brainId = ").append(brainId).append(

		" ORDER BY format").toString();
	}



	/**
	 * Filter the SQL result for all thoughts with IDs matching the supplied thoughts.
	 */
	public static String filterByThoughtObjects(String filter, Vector thoughts)
	{
		if (filter.length() > 0) filter = new StringBuffer(filter).append(" AND ").toString();

		StringBuffer idList = new StringBuffer();
		
		for (int i = 0; i < thoughts.size(); i++) {
			Thought t = (Thought) thoughts.get(i);

				int idNum = BrainDatabase.getIdNumber(t.getId());

				if (i > 0) idList.append(

					new StringBuffer(", ").append(idNum).toString());

				else
				{
					idList.append(

						new StringBuffer().append(idNum).toString());
				}
		}

		filter = new StringBuffer(filter).append(

		"Thoughts.id IN (").append(idList.toString()).append(")").toString();

		return filter;
	}



	/**
	 * Return the filter clause for dates after the supplied date.
	 */
	public static String dateFilterAfter(int filterType, Date filterDate) {
		if (filterType == FILTER_ACTIVATION)
		{
			return new StringBuffer("activationDateTime > ").append(formatSqlDate(filterDate)).toString();
		}
		else if (filterType == FILTER_MODIFICATION)
		{
			return new StringBuffer("displayModificationDateTime > ").append(formatSqlDate(filterDate)).toString(); 
		}
		else if (filterType == FILTER_CREATION)
		{
			return new StringBuffer("Thoughts.creationDateTime > ").append(formatSqlDate(filterDate)).toString(); 
		}
		else
		{
			return "";
		}
	}



	/**
	 * Return the filter clause for dates between the two supplied dates.
	 */
	public static String dateFilterBetween(int filterType, Date filterDate1, Date filterDate2)
	{
		if (filterType == FILTER_ACTIVATION)
		{
			return new StringBuffer("activationDateTime > ").append(
				formatSqlDate(filterDate1)).append(" AND activationDateTime < ").append(
				formatSqlDate(filterDate2)).toString(); 
		}
		else if (filterType == FILTER_MODIFICATION)
		{
			return new StringBuffer("displayModificationDateTime > ").append(
				formatSqlDate(filterDate1)).append(" AND displayModificationDateTime < ").append(
				formatSqlDate(filterDate2)).toString(); 
		}
		else if (filterType == FILTER_CREATION)
		{
			return new StringBuffer("Thoughts.creationDateTime > ").append(
				formatSqlDate(filterDate1)).append(" AND Thoughts.creationDateTime < ").append(
				formatSqlDate(filterDate2)).toString(); 
		}
		else
		{
			return "";
		}
	}



// BACKUP/RESTORE RELATED QUERIES BEGIN HERE.



	/**
	 * Return the query to select all rows from Brains having the specified brainId.
	 */
	public static String selectBrainRow(int brainId)
	{
		return new StringBuffer("SELECT * FROM Brains WHERE id = ").append(brainId).toString();
	}



	/**
	 * Return the SQL statement to recreate the Activity Log table.
	 */
	public static String createActivityLogTable()
	{
		return "DROP TABLE ActivityLog; " + "CREATE TABLE ActivityLog (" +
		"  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY," +
		"  brainId INT, " + "  objectType INT, " + "  objectId INT," +
		"  foreignObjectId VARCHAR(256)," + "  referralIdType INT, " + "  referralId INT, " +
		"  referralForeignId VARCHAR(256), " + "  startDateTime TIMESTAMP, " + "  endDateTime TIMESTAMP, " +
		"  userId INT, " + "  ipAddress VARCHAR(32), " + "  sessionId VARCHAR(64), " + "  userType INT, " +
		"  license VARCHAR(4), " + "  uKey VARCHAR(64), " + "  " +
		"  FOREIGN KEY (brainId) REFERENCES Brains (id)" + ");" +
		"CREATE INDEX ActivityLogStartDateTime ON ActivityLog (startDateTime); " +
		"CREATE INDEX ActivityLogObjectId ON ActivityLog (objectId); " +
		"CREATE INDEX ActivityLogUserId ON ActivityLog (userId); ";
	}



	/**
	 * Keep track of Primary ID columns of database tables.
	 */
	public static final String[] tableKeyColumns = new String[]
	{
		"Brains", "id",
		"Attachments", "id",
		"Thoughts", "id",
		"Attributes", "id",
		"Links", "id",
		"ThoughtAliases", "thoughtId",
		"LinkAliases", "linkId",
		"Entries", "id",
		"EntryToObject", "objectId",
		"AttachmentToEntry", "attachmentId",
		"ThoughtSets", "id",
		"SetToThought", "thoughtId",
		"ActivityLog", "id",
		"SearchLog", "id",
		"ModificationLog", "id",
		"Reminders", "id",
		"BrainAliases", "brainId"
	};



	/**
	 * A separate copy of the table key columns.
	 */
	public static final String tableKeyColumnsCopy[] = new String[]
	{
		"Brains", "id",
		"Attachments", "id",
		"Thoughts", "id",
		"Attributes", "id",
		"Links", "id",
		"ThoughtAliases", "thoughtId",
		"LinkAliases", "linkId",
		"Entries", "id",
		"EntryToObject", "objectId",
		"AttachmentToEntry", "attachmentId",
		"ThoughtSets", "id",
		"SetToThought", "thoughtId",
		"ActivityLog", "id",
		"SearchLog", "id",
		"ModificationLog", "id",
		"Reminders", "id",
		"BrainAliases", "brainId"
	};



	/**
	 * Return an empty String.
	 */
	public static String noSqlPrefix()
	{
		return "";
	}



	/**
	 * Return an empty String.
	 */
	public static String noSqlSuffix()
	{
		return "";
	}



	/**
	 * Disable referential integrity.
	 */
	public static String disableReferentialIntegrity()
	{
		return "SET REFERENTIAL_INTEGRITY FALSE;";
	}



	/**
	 * Enable referential integrity.
	 */
	public static String enableReferentialIntegrity()
	{
		return "SET REFERENTIAL_INTEGRITY TRUE;";
	}



	/**
	 * Return the query to select all rows from table having column with value = curId.
	 */
	public static String selectRowsByColumnValue(String table, String column, int curId)
	{
		return new StringBuffer("SELECT * FROM ").append(table).append(" WHERE ").append(column).append(

		"=").append(curId).toString();
	}



	/**
	 * Return the query to select orphan entries.
	 */
	public static String selectOrphanEntryIds(String table)
	{
		return "SELECT EntryId FROM " + table + " WHERE EntryId NOT IN (SELECT id FROM Entries)";
	}



	/**
	 * Return the query to select orphan entries that are not referenced by otherTable either.
	 */
	public static String selectOrphanEntryIdsNotIn(String table, String otherTable)
	{
		return new StringBuffer(

		"SELECT EntryId FROM ").append(table).append(" WHERE EntryId NOT IN (SELECT id FROM Entries)").append(

		" AND EntryId NOT IN (SELECT EntryId FROM ").append(otherTable).append(")").toString();
	}



	/**
	 * Return the query to select the IDs of Links out of the supplied Thought ID.
	 */
	public static String selectLinksFromThought(ThoughtId id)
	{
		int num = BrainDatabase.getIdNumber(id);
		
		return new StringBuffer("SELECT id FROM Links WHERE idA = ").append(num).toString();
	}



	/**
	 * Return the query to select the IDs of Links into the supplied Thought ID.
	 */
	public static String selectLinksToThought(ThoughtId id)
	{
		int num = BrainDatabase.getIdNumber(id);
		
		return new StringBuffer("SELECT id FROM Links WHERE idB = ").append(num).toString();
	}



	/**
	 * Return the query to select the objectIds for the specified Entry ID.
	 */
	public static String selectObjectIdsForEntry(int entryID)
	{
		return

		new StringBuffer("SELECT objectId FROM EntryToObject WHERE entryId = ").append(

		entryID).append(" AND objectType = 0").toString();
	}



	/**
	 * Return the query to select the MAX ID of a table's ID column.
	 */
	public static String selectMaxId(String tableName, String idColumn)
	{
		return new StringBuffer("SELECT MAX(").append(idColumn).append(") FROM ").append(tableName).toString();
	}



	/**
	 * Return the query to alter a table's identity column to restart with a specified number.
	 */
	public static String alterIdentityRestart(String tableName, String idColumn, int startWith)
	{
		return

		new StringBuffer("ALTER TABLE ").append(tableName).append(" ALTER ").append(idColumn).append(

		" RESTART WITH ").append(startWith).toString();
	}



// BRAIN QUERIES CONTINUE HERE.



	/**
	 * Return the query to select the home ID of a brain.
	 */
	public static String selectBrainHomeId()
	{
		return "SELECT homeId FROM Brains WHERE id = ?";
	}



	/**
	 * Return the query to update the home ID of a brain.
	 */
	public static String updateBrainHomeThoughtId()
	{
		return "UPDATE Brains SET homeId = ? WHERE id = ?";
	}



	/**
	 * Return the query to select xmlPrefs from a referenced brain.
	 */
	public static String selectBrainXmlPrefsById()
	{
		return "SELECT xmlPrefs FROM Brains WHERE id = ?";
	}



	/**
	 * Return the query to update xml prefs of the brain with the supplied ID.
	 */
	public static String updateBrainXmlPrefsNow()
	{
		return "UPDATE Brains SET xmlPrefs = ?, modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update xml prefs of the brain with the supplied ID, as well as the modification date.
	 */
	public static String updateBrainXmlPrefsWithDate()
	{
		return "UPDATE Brains SET xmlPrefs = ?, modificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select a Brain's modificationDateTime.
	 */
	public static String selectBrainModificationDateTime()
	{
		return "SELECT modificationDateTime FROM Brains WHERE id = ?";
	}



// THOUGHT QUERIES CONTINUE HERE.



	/**
	 * Return the query to insert a new Thought.
	 */
	public static String insertThought()
	{
		return

		new StringBuffer("INSERT INTO Thoughts (brainId, GUID, name,  creationDateTime, activationDateTime, realModificationDateTime, displayModificationDateTime, isType)                VALUES (      ?,    ?,    ?, CURRENT_TIMESTAMP,  CURRENT_TIMESTAMP,        CURRENT_TIMESTAMP,           CURRENT_TIMESTAMP,      ?); ").append(

		identityValueSelect()).toString();
	}



	/**
	 * Return the query to insert a new Thought with a specific ID.
	 */
	public static String insertThoughtWithId()
	{
		return

		"INSERT INTO Thoughts (id, brainId, GUID, name, creationDateTime, activationDateTime, forgottenDateTime, deletedDateTime, realModificationDateTime, displayModificationDateTime, linksModificationDateTime, isType)               VALUES ( ?,       ?,    ?,    ?,                ?,                  ?,                 ?,               ?,                        ?,                           ?,                         ?,      ?) ";
	}



	/**
	 * Return the query to delete a Thought.
	 */
	public static String deleteThought()
	{
		return "DELETE FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's deletedDateTime.
	 */
	public static String selectThoughtDeletedDateTime()
	{
		return "SELECT deletedDateTime FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's forgottenDateTime field (to now).
	 */
	public static String forgetThoughtNow()
	{
		return "UPDATE Thoughts SET forgottenDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's forgottenDateTime field.
	 */
	public static String updateThoughtForgottenDateTime()
	{
		return "UPDATE Thoughts SET forgottenDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's forgottenDateTime.
	 */
	public static String selectThoughtForgottenDateTime()
	{
		return "SELECT forgottenDateTime FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to reset a Thought's forgottenDateTime.
	 */
	public static String unforgetThought()
	{
		return "UPDATE Thoughts SET forgottenDateTime = NULL WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's brainId.
	 */
	public static String selectThoughtBrainId()
	{
		return "SELECT brainId FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's GUID.
	 */
	public static String selectThoughtGuidForId()
	{
		return "SELECT GUID FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's name.
	 */
	public static String selectThoughtName()
	{
		return "SELECT name FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's name field, with CURRENT_TIMESTAMP modification dates.
	 */
	public static String updateThoughtNameNow()
	{
		return "UPDATE Thoughts SET name = ?, realModificationDateTime = CURRENT_TIMESTAMP, " + 
		"displayModificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's name field, with supplied dates.
	 */
	public static String updateThoughtNameWithDates()
	{
		return 

		"UPDATE Thoughts SET name = ?, realModificationDateTime = ?, displayModificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's label.
	 */
	public static String selectThoughtLabel()
	{
		return "SELECT label FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's label field, with CURRENT_TIMESTAMP modification dates.
	 */
	public static String updateThoughtLabelNow()
	{
		return "UPDATE Thoughts SET label = ?, realModificationDateTime = CURRENT_TIMESTAMP, " + 
		"displayModificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's label field, with supplied dates.
	 */
	public static String updateThoughtLabelWithDates()
	{
		return "UPDATE Thoughts SET label = ?, realModificationDateTime = ?, " +
		"displayModificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select Thought keywords.
	 */
	public static String selectThoughtKeywords()
	{
		return "SELECT keywords FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's keywords field, with CURRENT_TIMESTAMP modification dates.
	 */
	public static String updateThoughtKeywordsNow()
	{
		return "UPDATE Thoughts SET keywords = ?, realModificationDateTime = CURRENT_TIMESTAMP, " + 
		"displayModificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's keywords field, with supplied dates.
	 */
	public static String updateThoughtKeywordsWithDates()
	{
		return "UPDATE Thoughts SET keywords = ?, realModificationDateTime = ?, " +
		"displayModificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's ACType.
	 */
	public static String selectThoughtACTypeValue()
	{
		return "SELECT ACType FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's ACType field, with CURRENT_TIMESTAMP modification dates.
	 */
	public static String updateThoughtACTypeNow()
	{
		return "UPDATE Thoughts SET ACType = ?, realModificationDateTime = CURRENT_TIMESTAMP, " +
		"displayModificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's ACType field, with supplied dates.
	 */
	public static String updateThoughtACTypeWithDates()
	{
		return "UPDATE Thoughts SET ACType = ?, realModificationDateTime = ?, " +
		"displayModificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's color.
	 */
	public static String selectThoughtColor()
	{
		return "SELECT color FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's color field, with CURRENT_TIMESTAMP modification dates.
	 */
	public static String updateThoughtColorNow()
	{
		return "UPDATE Thoughts SET color = ?, realModificationDateTime = CURRENT_TIMESTAMP, " +
		"displayModificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's color field, with the supplied dates.
	 */
	public static String updateThoughtColorWithDates()
	{
		return "UPDATE Thoughts SET color = ?, realModificationDateTime = ?, " +
		"displayModificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's iconPath.
	 */
	public static String selectThoughtIconPath()
	{
		return "SELECT iconPath FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's iconPath field, with CURRENT_TIMESTAMP modification dates.
	 */
	public static String updateThoughtIconPathNow()
	{
		return "UPDATE Thoughts SET iconPath = ?, realModificationDateTime = CURRENT_TIMESTAMP, " +
		"displayModificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's iconPath field, with the supplied dates.
	 */
	public static String updateThoughtIconPathWithDates()
	{
		return "UPDATE Thoughts SET iconPath = ?, realModificationDateTime = ?, " +
		"displayModificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's displayModificationDateTime.
	 */
	public static String selectThoughtDisplayModificationDateTime()
	{
		return "SELECT displayModificationDateTime FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's displayModificationDateTime field 
	 * (to the supplied value).
	 */
	public static String updateThoughtDisplayModificationDateTime()
	{
		return "UPDATE Thoughts SET displayModificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's displayModificationDateTime field 
	 * (to CURRENT_TIMESTAMP).
	 */
	public static String touchThoughtDisplayModification()
	{
		return "UPDATE Thoughts SET displayModificationDateTime = CURRENT_TIMESTAMP " +
		"WHERE id = ?";
	}



	/**
	 * Return the query to select a Thought's linksModificationDateTime.
	 */
	public static String selectThoughtLinksModificationDateTime()
	{
		return "SELECT linksModificationDateTime FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's linksModificationDateTime field (to the supplied
	 * value).
	 */
	public static String updateThoughtLinksModificationDateTime()
	{
		return "UPDATE Thoughts SET linksModificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to update a Thought's linksModificationDateTime field to CURRENT_TIMESTAMP.
	 */
	public static String touchThoughtLinksModification()
	{
		return "UPDATE Thoughts SET linksModificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to select the creationDateTime field of the Thought pointed to by <TT>id</TT>.
	 */
	public static String selectThoughtCreationDateTime()
	{
		return "SELECT creationDateTime FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to select the activationDateTime field of the Thought pointed to by id.
	 */
	public static String selectThoughtActivationDateTime()
	{
		return "SELECT activationDateTime FROM Thoughts WHERE id = ?";
	}



	/**
	 * Return the query to select the realModificationDateTime field of the Thought pointed to by <TT>id</TT>.
	 */
	public static String selectThoughtRealModificationDateTime()
	{
		return "SELECT realModificationDateTime FROM Thoughts WHERE id = ?";
	}



// LINK QUERIES CONTINUE HERE.



	/**
	 * Return the query to insert a new Link with specific Thought Ids.
	 */
	public static String insertLinkWithIds()
	{
		return

		"INSERT INTO Links (brainId, GUID,  idA,  idB, foreignIdA, foreignIdB, dir,  creationDateTime, modificationDateTime, isType, isBackward, meaning, name, color, thickness) VALUES (      ?,    ?,    ?,    ?,          ?,          ?,   ?, CURRENT_TIMESTAMP,    CURRENT_TIMESTAMP,      0,          ?,       ?,    ?,     ?,         ?) ";
	}



	/**
	 * Return the query to insert a new Link with a specific ID.
	 */
	public static String insertLinkWithId()
	{
		return

		"INSERT INTO Links (id, brainId, GUID,  idA,  idB, foreignIdA, foreignIdB, dir, creationDateTime, modificationDateTime, isType, isBackward, meaning, name, color, thickness, linkType) VALUES ( ?,       ?,    ?,    ?,    ?,          ?,          ?,   ?,                ?,                    ?,      0,          ?,       ?,    ?,     ?,         ?,        ?) ";
	}



	/**
	 * Return the query to insert a new type Link.
	 */
	public static String insertLinkTypeWithBrain() {
		return

		new StringBuffer("INSERT INTO Links (brainId, GUID,  idA,  idB, dir,  creationDateTime, modificationDateTime, isType, isBackward, meaning, name, color, thickness)  VALUES (      ?,    ?, NULL, NULL,   0, CURRENT_TIMESTAMP,    CURRENT_TIMESTAMP,      1,          0,       0,    ?,     ?,         ?); ").append(identityValueSelect()).toString();
	}



	/**
	 * Return the query to insert a new Link of type 1 (Type) with a specific ID.
	 */
	public static String insertLinkTypeWithId()
	{
		return

		"INSERT INTO Links (id, brainId, GUID,  idA,  idB, dir, creationDateTime, modificationDateTime, isType, isBackward, meaning, name, color, thickness) VALUES ( ?,       ?,    ?, NULL, NULL,   0,                ?,                    ?,      1,          0,       0,    ?,     ?,         ?) ";
	}



	/**
	 * Return the query to delete a link.
	 */
	public static String deleteLink()
	{
		return "DELETE FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to delete a link by Link int id.
	 */
	public static String deleteLinkById()
	{
		return "DELETE FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to select a link's brain ID.
	 */
	public static String selectLinkBrainId()
	{
		return "SELECT brainId FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to select the link ID between a pair of Thoughts.
	 */
	public static String selectLinkIdBetween(ThoughtId sourceID, ThoughtId destinationID)
	{
		// Foreign IDs are matched against foreignIdA/foreignIdB, others against idA/idB.

		String idAString, idAField, idBString, idBField;

		if(phoenixApi.isForeignID(sourceID))
		{
			idAString = new StringBuffer("'").append(escapeSql(sourceID.toString())).append("'").toString();
			idAField = "foreignId";
		}
		else
		{
			idAString = Integer.toString(BrainDatabase.getIdNumber(sourceID));
			idAField = "id";
		}

		if(phoenixApi.isForeignID(destinationID))
		{
			idBString = new StringBuffer("'").append(escapeSql(destinationID.toString())).append("'").toString();
			idBField = "foreignId";
		}
		else
		{
			idBString = Integer.toString(BrainDatabase.getIdNumber(destinationID));
			idBField = "id";
		}
		
		String sql =

		new StringBuffer("SELECT id FROM Links WHERE ").append(idAField).append("A = ").append(idAString).append(

		" AND ").append(idBField).append("B = ").append(idBString).toString();

		return sql;
	}



	/**
	 * Return the query to select the link ID between a pair of Thoughts in a specific direction.
	 */
	public static String selectLinkIdBetweenWithDir(ThoughtId sourceID, ThoughtId destinationID, int dir) {
		String idAString, idAField, idBString, idBField;

		if (phoenixApi.isForeignID(sourceID))
		{
			idAString = new StringBuffer("'").append(escapeSql(sourceID.toString())).append("'").toString();
			idAField = "foreignId";
		}
		else
		{
			idAString = Integer.toString(BrainDatabase.getIdNumber(sourceID));
			idAField = "id";
		}

		if (phoenixApi.isForeignID(destinationID))
		{
			idBString = new StringBuffer("'").append(escapeSql(destinationID.toString())).append("'").toString();
			idBField = "foreignId";
		}
		else
		{
			idBString = Integer.toString(BrainDatabase.getIdNumber(destinationID));
			idBField = "id";
		}
		
		String sql = new StringBuffer(

		"SELECT id FROM Links WHERE ").append(idAField).append("A = ").append(idAString).append(

		" AND ").append(idBField).append("B = ").append(idBString).append(" AND dir = ").append(

		dir).toString();

		return sql;
	}



	/**
	 * Return the query to select the Thought ID of side A of a Link.
	 */
	public static String selectLinkIdA()
	{
		return "SELECT idA FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to select the Thought ID of side B of a Link.
	 */
	public static String selectLinkIdB()
	{
		return "SELECT idB FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to select the foreign ID of side A of a Link.
	 */
	public static String selectLinkForeignIdA()
	{
		return "SELECT foreignIdA FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to select the foreign ID of side B of a Link.
	 */
	public static String selectLinkForeignIdB()
	{
		return "SELECT foreignIdB FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to select the ID of a link's reverse link.
	 */
	public static String selectReverseLinkId()
	{
		String sql =

		"SELECT b.id FROM Links a JOIN Links b ON a.ida = b.idb AND a.idb = b.ida WHERE a.id = ?";

		return sql;
	}



	/**
	 * Return the query to select the IDs of Thoughts that link to a target.
	 */
	public static String selectLinkSourcesToThought(int idB)
	{
		return new StringBuffer("SELECT idA FROM Links WHERE idB = ").append(idB).toString();
	}



	/**
	 * Return the query to select the IDs of Thoughts that receive links from a source.
	 */
	public static String selectLinkTargetsOfThought(int idA)
	{
		return new StringBuffer("SELECT idB FROM Links WHERE idA = ").append(idA).toString();
	}



	/**
	 * Return the query to select the guid field of the Link pointed to by <TT>id</TT>.
	 */
	public static String selectLinkGuid()
	{
		return "SELECT GUID FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to select a Link's name.
	 */
	public static String selectLinkName()
	{
		return "SELECT name FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to update a Link's name field, with a CURRENT_TIMESTAMP modification date.
	 */
	public static String updateLinkNameNow()
	{
		return "UPDATE Links SET name = ?, modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Link's name field with a supplied date.
	 */
	public static String updateLinkNameWithDate()
	{
		return "UPDATE Links SET name = ?, modificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select a Link's color.
	 */
	public static String selectLinkColor()
	{
		return "SELECT color FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to update a Link's color field, with a CURRENT_TIMESTAMP modification date.
	 */
	public static String updateLinkColorNow()
	{
		return "UPDATE Links SET color = ?, modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Link's color field (with a supplied date).
	 */
	public static String updateLinkColorWithDate()
	{
		return "UPDATE Links SET color = ?, modificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select a Link's thickness.
	 */
	public static String selectLinkThickness()
	{
		return "SELECT thickness FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to update a Link's thickness field, with a CURRENT_TIMESTAMP modification date.
	 */
	public static String updateLinkThicknessNow()
	{
		return "UPDATE Links SET thickness = ?, modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a Link's thickness field (with a supplied date).
	 */
	public static String updateLinkThicknessWithDate()
	{
		return "UPDATE Links SET thickness = ?, modificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Select a link's linkType.
	 */
	public static String selectLinkType()
	{
		return "SELECT linkType FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to update a Link's linkType.
	 */
	public static String updateLinkType()
	{
		return "UPDATE Links SET linkType = ? WHERE id = ?";
	}



	/**
	 * Select a link's isType.
	 */
	public static String selectLinkIsType()
	{
		return "SELECT isType FROM Links WHERE id = ?";
	}



	/**
	 * Select a link's dir.
	 */
	public static String selectLinkDir()
	{
		return "SELECT dir FROM Links WHERE id = ?";
	}



	/**
	 * Select a link's isBackward.
	 */
	public static String selectLinkIsBackward()
	{
		return "SELECT isBackward FROM Links WHERE id = ?";
	}



	/**
	 * Select a link's meaning.
	 */
	public static String selectLinkMeaning()
	{
		return "SELECT meaning FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to select the IDs of links having linkType = linkTypeID.
	 */
	public static String selectLinkIdsByTypeKey(int linkTypeID)
	{
		return new StringBuffer("SELECT id FROM Links WHERE linkType = ").append(linkTypeID).toString();
	}



	/**
	 * Return the query to select the creationDateTime field of the Link pointed to by <TT>id</TT>.
	 */
	public static String selectLinkCreationDateTime()
	{
		return "SELECT creationDateTime FROM Links WHERE id = ?";
	}



	/**
	 * Return the query to select the modificationDateTime field of the Link pointed to by <TT>id</TT>.
	 */
	public static String selectLinkModificationDateTime()
	{
		return "SELECT modificationDateTime FROM Links WHERE id = ?";
	}



// ENTRY QUERIES CONTINUE HERE.



	/**
	 * Return the query to insert a new Entry with a set ID and a default version of 1.
	 */
	public static String insertEntryWithId()
	{
		String query =

		"INSERT INTO Entries (id, brainId, GUID, body, bodyFormat, version,  creationDateTime, modificationDateTime, featured, blogThis)               VALUES ( ?,       ?,    ?,    ?,     'HTML',       1, CURRENT_TIMESTAMP,    CURRENT_TIMESTAMP,        1,        0); ";

		return query;
	}



	/**
	 * Return the query to insert a new entry.
	 */
	public static String insertEntry()
	{
		return

		new StringBuffer("INSERT INTO Entries (brainId, GUID, body, bodyFormat, version,  creationDateTime, modificationDateTime, featured, blogThis)               VALUES (      ?,    ?,    ?,     'HTML',       1, CURRENT_TIMESTAMP,    CURRENT_TIMESTAMP,        1,        0); ").append(

		identityValueSelect()).toString();
	}



	/**
	 * Return the query to insert a new entry with an explicit ID and Version.
	 */
	public static String insertEntryWithVersion()
	{
		return

		"INSERT INTO Entries (id, brainId, GUID, body, bodyFormat, version, creationDateTime, modificationDateTime, featured, blogThis)             VALUES ( ?,       ?,    ?,    ?,     'HTML',       ?,                ?,                    ?,        1,        0)";
	}



	/**
	 * Return the query to delete an Entry.
	 */
	public static String deleteEntry()
	{
		return "DELETE FROM Entries WHERE id = ?";
	}



	/**
	 * Return the query to select Entry IDs in order of modificationDateTime DESCending.
	 */
	public static String selectEntryIdsForThoughtOrdered()
	{
		return

		"SELECT    Entries.id   FROM    EntryToObject   JOIN    Entries ON Entries.id = EntryToObject.entryId  WHERE    EntryToObject.objectId = ? AND EntryToObject.objectType = 0  ORDER BY modificationDateTime DESC";
	}



	/**
	 * Return the query to select the guid field of the Entry pointed to by <TT>id</TT>.
	 */
	public static String selectEntryGuidForId()
	{
		return "SELECT GUID FROM Entries WHERE id = ?";
	}



	/**
	 * Return the query to select the Entry's body field.
	 */
	public static String selectEntryBody()
	{
		return "SELECT body FROM Entries WHERE id = ?";
	}



	/**
	 * Return the query to update the Entry's body field (with a CURRENT_TIMESTAMP modification date)
	 * using the entryID as parameter #2.
	 */
	public static String updateEntryBodyNow()
	{
		return "UPDATE Entries SET body = ?, modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update the Entry's body field
	 * using the entryID as parameter #3.
	 */
	public static String updateEntryBodyWithDate()
	{
		return "UPDATE Entries SET body = ?, modificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select the version number field of an Entry.
	 */
	public static String selectEntryVersion()
	{
		return "SELECT version FROM Entries WHERE id = ?";
	}



	/**
	 * Return the query to update the Entry's version field
	 * using the entryID as parameter #2.
	 */
	public static String updateEntryVersion()
	{
		return "UPDATE Entries SET version = ? WHERE id = ?";
	}



	/**
	 * Return the query to select an Entry's creationDateTime.
	 */
	public static String selectEntryCreationDateTime()
	{
		return "SELECT creationDateTime FROM Entries WHERE id = ?";
	}



	/**
	 * Return the query to select an Entry's modificationDateTime.
	 */
	public static String selectEntryModificationDateTime()
	{
		return "SELECT modificationDateTime FROM Entries WHERE id = ?";
	}



	/**
	 * Return the query to insert an EntryToObject pointer.
	 */
	public static String insertEntryToObject()
	{
		String query =

		"INSERT INTO EntryToObject (objectType, objectId, entryId, brainId)                    VALUES (         ?,        ?,       ?,       ?)";

		return query;
	}



	/**
	 * Return the query to delete an EntryToObject row.
	 */
	public static String deleteEntryToObject()
	{
		String query =

		"DELETE FROM EntryToObject WHERE objectType = ? AND objectId = ? AND entryId = ? AND brainId = ?";

		return query;
	}



// ATTACHMENT TABLE QUERIES BEGIN HERE.



	/**
	 * Return the query to insert an attachment.
	 */
	public static String insertAttachment()
	{
		return "INSERT INTO Attachments (brainId, GUID, name,  creationDateTime, modificationDateTime, location, attachmentType, format, openInNewWindow, openAutomatically)                   VALUES (      ?,    ?,    ?, CURRENT_TIMESTAMP,                    ?,        ?,              ?,      ?,               1,                 0); " +
		identityValueSelect();
	}



	/**
	 * Return the query to insert an attachment with a set ID.
	 */
	public static String insertAttachmentWithId()
	{
		String query =

		"INSERT INTO Attachments (id, brainId, GUID, name, creationDateTime, modificationDateTime, location, attachmentType, format, openInNewWindow, openAutomatically)                  VALUES ( ?,       ?,    ?,    ?,                ?,                    ?,        ?,              ?,      ?,               1,                 0) ";

		return query;
	}



	/**
	 * Return the query to delete an Attachment.
	 */
	public static String deleteAttachment()
	{
		String query = "DELETE FROM Attachments WHERE id = ?";
		return query;
	}



	/**
	 * Return the query to select an attachment's brainId.
	 */
	public static String selectAttachmentBrainId()
	{
		return "SELECT brainId FROM Attachments WHERE id = ?";
	}



	/**
	 * Return the query to select the guid field of the Attachment pointed to by <TT>id</TT>.
	 */
	public static String selectAttachmentGuidById()
	{
		return "SELECT GUID FROM Attachments WHERE id = ?";
	}



	/**
	 * Return the query to select an attachment's name.
	 */
	public static String selectAttachmentName()
	{
		return "SELECT name FROM Attachments WHERE id = ?";
	}



	/**
	 * Return the query to update an attachment's name, setting its modificationDateTime to CURRENT_TIMESTAMP.
	 */
	public static String updateAttachmentNameNow()
	{
		return "UPDATE Attachments SET name = ?, modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update an attachment's name.
	 */
	public static String updateAttachmentNameWithDate()
	{
		return "UPDATE Attachments SET name = ?, modificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select an attachment's location.
	 */
	public static String selectAttachmentLocation()
	{
		return "SELECT location FROM Attachments WHERE id = ?";
	}



	/**
	 * Return the query to update an attachment's location, setting its modificationDateTime to CURRENT_TIMESTAMP.
	 */
	public static String updateAttachmentLocationNow()
	{
		return "UPDATE Attachments SET location = ?, modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update an attachment's location.
	 */
	public static String updateAttachmentLocationWithDate()
	{
		return "UPDATE Attachments SET location = ?, modificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to select an attachment's type.
	 */
	public static String selectAttachmentType()
	{
		return "SELECT attachmentType FROM Attachments WHERE id = ?";
	}



	/**
	 * Return the query to select an attachment's format.
	 */
	public static String selectAttachmentFormat()
	{
		return "SELECT format FROM Attachments WHERE id = ?";
	}



	/**
	 * Return the query to select an attachment's creationDateTime.
	 */
	public static String selectAttachmentCreationDateTime()
	{
		return "SELECT creationDateTime FROM Attachments WHERE id = ?";
	}



	/**
	 * Return the query to select an attachment's modificationDateTime.
	 */
	public static String selectAttachmentModificationDateTime()
	{
		return "SELECT modificationDateTime FROM Attachments WHERE id = ?";
	}



	/**
	 * Return the query to select type 2 attachments of a brain whose location is like ?.
	 */
	public static String selectImageAttachmentsByLocation()
	{
		return

		"SELECT id, location FROM Attachments WHERE brainId = ? AND location LIKE ? AND attachmentType = 2 ORDER BY id";
	}



	/**
	 * Return the query to insert an AttachmentToEntry row.
	 */
	public static String insertAttachmentToEntry()
	{
		String query =

		"INSERT INTO AttachmentToEntry (attachmentId, entryId, associationType, brainId)                        VALUES (           ?,       ?,               ?,       ?) ";

		return query;
	}



	/**
	 * Return the query to delete an AttachmentToEntry row.
	 */
	public static String deleteAttachmentToEntry()
	{
		return "DELETE FROM AttachmentToEntry WHERE attachmentId = ?";
	}



	/**
	 * Return the query to select an AttachmentToEntry row's brainId.
	 */
	public static String selectAttachmentToEntryBrainId()
	{
		return "SELECT brainId FROM AttachmentToEntry WHERE attachmentId = ?";
	}



	/**
	 * Return the query to select an AttachmentToEntry row's entryId.
	 */
	public static String selectAttachmentToEntryEntryId()
	{
		return "SELECT entryId FROM AttachmentToEntry WHERE attachmentId = ?";
	}



	/**
	 * Return the query to select an AttachmentToEntry row's associationType.
	 */
	public static String selectAssociationType()
	{
		return "SELECT associationType FROM AttachmentToEntry WHERE attachmentId = ?";
	}



// REMINDER TABLE QUERIES BEGIN HERE.



	/**
	 * Return the query to insert a new Reminder.
	 */
	public static String insertReminder()
	{
		return

		new StringBuffer("INSERT INTO Reminders (brainId, GUID, name, startDateTime, dueDateTime, reminderDateTime, priority, percentComplete, status, objectType, objectId, modificationDateTime)                 VALUES (      ?,    ?,    ?,             ?,           ?,                ?,        ?,               ?,      ?,          0,        ?,    CURRENT_TIMESTAMP); ").append(

		identityValueSelect()).toString();
	}



	/**
	 * Return the query to insert a new Reminder with a specific ID.
	 */
	public static String insertReminderWithId()
	{
		return

		"INSERT INTO Reminders (id, brainId, GUID, name, startDateTime, dueDateTime, reminderDateTime, priority, percentComplete, status, objectType, objectId, modificationDateTime)                VALUES ( ?,       ?,    ?,    ?,             ?,           ?,                ?,        ?,               ?,      ?,          0,        ?,                    ?) ";
	}



	/**
	 * Return the query to update a reminder, saving it with the current DateTime.
	 */
	public static String updateReminderNow()
	{
		return

		"UPDATE Reminders SET name = ?, startDateTime = ?, dueDateTime = ?, reminderDateTime = ?, priority = ?, percentComplete = ?, status = ?, modificationDateTime = CURRENT_TIMESTAMP                WHERE   id = ?";
	}



	/**
	 * Return the query to update a reminder, saving it with the specified DateTime.
	 */
	public static String updateReminderWithDate()
	{
		return

		"UPDATE Reminders SET name = ?, startDateTime = ?, dueDateTime = ?, reminderDateTime = ?, priority = ?, percentComplete = ?, status = ?, modificationDateTime = ?                WHERE   id = ?";
	}



	/**
	 * Return the query to delete a reminder.
	 */
	public static String deleteReminder()
	{
		return "DELETE FROM Reminders WHERE id = ?";
	}



	/**
	 * Return the query to select a reminder's brainID.
	 */
	public static String selectReminderBrainId()
	{
		return "SELECT brainId FROM Reminders WHERE id = ?";
	}



	/**
	 * Return the query to select the guid field of the Reminder pointed to by <TT>id</TT>.
	 */
	public static String selectReminderGuid()
	{
		return "SELECT GUID FROM Reminders WHERE id = ?";
	}



	/**
	 * Return the query to select a reminder's objectId.
	 */
	public static String selectReminderObjectId()
	{
		return "SELECT objectId FROM Reminders WHERE id = ?";
	}



	/**
	 * Return the query to select a reminder's name.
	 */
	public static String selectReminderName()
	{
		return "SELECT name FROM Reminders WHERE id = ?";
	}



	/**
	 * Return the query to select a reminder's startDateTime.
	 */
	public static String selectReminderStartDateTime()
	{
		return "SELECT startDateTime FROM Reminders WHERE id = ?";
	}



	/**
	 * Return the query to select a reminder's dueDateTime.
	 */
	public static String selectReminderDueDateTime()
	{
		return "SELECT dueDateTime FROM Reminders WHERE id = ?";
	}



	/**
	 * Return the query to select a reminder's reminderDateTime.
	 */
	public static String selectReminderReminderDateTime()
	{
		return "SELECT reminderDateTime FROM Reminders WHERE id = ?";
	}



	/**
	 * Return the query to select a reminder's priority.
	 */
	public static String selectReminderPriority()
	{
		return "SELECT priority FROM Reminders WHERE id = ?";
	}



	/**
	 * Return the query to select a reminder's percentComplete.
	 */
	public static String selectReminderPercentComplete()
	{
		return "SELECT percentComplete FROM Reminders WHERE id = ?";
	}



	/**
	 * Return the query to select a reminder's status.
	 */
	public static String selectReminderStatus()
	{
		return "SELECT status FROM Reminders WHERE id = ?";
	}



	/**
	 * Return the query to select a reminder's modificationDateTime.
	 */
	public static String selectReminderModificationDateTime()
	{
		return "SELECT modificationDateTime FROM Reminders WHERE id = ?";
	}



// USER TAG QUERIES BEGIN HERE.



	/**
	 * Return the query to select the ThoughtSet IDs and names of the user tags
	 * (ThoughtSets having sourceType = UserTag) of a brain, sorted by name.
	 */
	public static String selectUserTagSetsForBrain()
	{
		return

		"SELECT id, guid, name FROM ThoughtSets  WHERE brainId = ? AND sourceType" + " = 'UserTag' AND status" +
		" = 0 AND setUser IS NULL" + "  ORDER BY UPPER(name)";
	}

	/**
	 * Return the query to select the ThoughtSets with the specific guid.
	 */
	public static String selectThoughtSetsByGuid()
	{
		return

		"SELECT id, guid, name FROM ThoughtSets  WHERE guid = ?";
	}



	/**
	 * Return the query to select the ThoughtSet IDs and names of the user tags whose names
	 * are like a parameter, for a referenced brain.
	 */
	public static String selectUserTagSetsByName()
	{
		return

		"SELECT id, guid, name FROM ThoughtSets  WHERE brainId = ? AND sourceType = 'UserTag' " +
		"AND status = 0 AND setUser IS NULL    AND name LIKE ?";
	}



	/**
	 * Return the query to insert a user tag set.
	 */
	public static String insertUserTagSet()
	{
		return new StringBuffer(

		"INSERT INTO ThoughtSets (brainId, GUID, name, sourceType,     startDateTime, finishDateTime, modificationDateTime, deletedDateTime, status, setUser)                  VALUES (      ?,    ?,    ?,  'UserTag', CURRENT_TIMESTAMP,           NULL,    CURRENT_TIMESTAMP,            NULL,      0,    NULL);").append(

		identityValueSelect()).toString();
	}



	/**
	 * Return the query to insert a user tag set with a specific ID.
	 */
	public static String insertUserTagSetWithId() {
		return

		"INSERT INTO ThoughtSets (id, brainId, GUID, name, sourceType, startDateTime, finishDateTime, modificationDateTime, deletedDateTime, status, setUser)                  VALUES ( ?,       ?,    ?,    ?,  'UserTag',             ?,           NULL,                    ?,            NULL,      0,    NULL)";
	}



	/**
	 * Return the query to update a ThoughtSet's name field.
	 */
	public static String updateThoughtSetNameNow()
	{
		return

		"UPDATE ThoughtSets SET name = ?, modificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
	}



	/**
	 * Return the query to update a ThoughtSet's name field.
	 */
	public static String updateThoughtSetNameWithDate()
	{
		return "UPDATE ThoughtSets SET name = ?, modificationDateTime = ? WHERE id = ?";
	}



	/**
	 * Return the query to update a ThoughtSet's name field without touching its modification date.
	 */
	public static String updateThoughtSetName()
	{
		return "UPDATE ThoughtSets SET name = ? WHERE id = ?";
	}



	/**
	 * Return the query to delete a ThoughtSet.
	 */
	public static String deleteThoughtSet()
	{
		return "DELETE FROM ThoughtSets WHERE id = ?";
	}



	/**
	 * Return the query to select a ThoughtSet's brainId.
	 */
	public static String selectThoughtSetBrainId()
	{
		return "SELECT brainId FROM ThoughtSets WHERE id = ?";
	}



	/**
	 * Return the query to select the guid field of the ThoughtSet pointed to by <TT>id</TT>.
	 */
	public static String selectThoughtSetGuid()
	{
		return "SELECT GUID FROM ThoughtSets WHERE id = ?";
	}



	/**
	 * Return the query to select a ThoughtSet's name.
	 */
	public static String selectThoughtSetName()
	{
		return "SELECT name FROM ThoughtSets WHERE id = ?";
	}



	/**
	 * Return the query to select a ThoughtSet's startDateTime.
	 */
	public static String selectThoughtSetStartDateTime()
	{
		return "SELECT startDateTime FROM ThoughtSets WHERE id = ?";
	}



	/**
	 * Return the query to select a ThoughtSet's modificationDateTime.
	 */
	public static String selectThoughtSetModificationDateTime()
	{
		return "SELECT modificationDateTime FROM ThoughtSets WHERE id = ?";
	}



	/**
	 * Return the query to select the user tag ThoughtSet IDs and names that contain a thought,
	 * sorted by name, for a referenced brain.
	 */
	public static String selectThoughtSetsContaining()
	{
		return

		"SELECT ThoughtSets.id id, ThoughtSets.guid guid, ThoughtSets.name name FROM " +
		"ThoughtSets, SetToThought  WHERE " +
		"ThoughtSets.brainId = ? AND ThoughtSets.sourceType = 'UserTag' " +
		"AND ThoughtSets.status = 0 AND ThoughtSets.setUser IS NULL    " +
		"AND SetToThought.setId = ThoughtSets.id AND SetToThought.thoughtId = ? " +
		" ORDER BY UPPER(ThoughtSets.name)";
	}



	/**
	 * Return the query to select the thought IDs in a ThoughtSet, sorted by thoughtId.
	 */
	public static String selectThoughtIdsInSet()
	{
		return

		"SELECT thoughtId FROM SetToThought  WHERE setId = ?  ORDER BY thoughtId";
	}

	/**
	 * Return the query to count the number of times a thought
	 * exists in a set.
	 */
	public static String countSetMembership()
	{
		return

		"SELECT COUNT(id) FROM SetToThought  WHERE setId = ? AND thoughtId = ? ";
	}



// SETTOTHOUGHTS QUERIES BEGIN HERE.



	/**
	 * Return the query to insert a new SetToThought row and return its identity ID.
	 */
	public static String insertSetToThoughtPrepared()
	{
		return new StringBuffer(

		"INSERT INTO SetToThought (setId, thoughtId)                    VALUES (    ?,         ?); ").append(

		identityValueSelect()).toString();
	}



	/**
	 * Return the query to insert a new SetToThought row with an explicitly specified ID.
	 */
	public static String insertSetToThoughtWithId()
	{
		return

		"INSERT INTO setToThought (id, setId, thoughtId)                   VALUES ( ?,     ?,         ?) ";
	}



	/**
	 * Return the query to delete a SetToThought row by ID.
	 */
	public static String deleteSetToThoughtById()
	{
		return "DELETE FROM SetToThought WHERE id = ?";
	}



	/**
	 * Return the query to select a SetToThoughts id corresponding to row with specific setID
	 * and ThoughtID
	 */
	public static String selectSetToThoughtId()
	{
		return

		"SELECT id FROM SetToThought  WHERE setId = ? AND thoughtId = ?";
	}



// THOUGHT QUERIES CONTINUE HERE.



	/**
	 * Return the query to select the IDs and keywords of all Thoughts having
	 * non-null keywords. Sorted by ID ascending.
	 */
	public static String selectThoughtKeywordsAll()
	{
		return

		"SELECT id, keywords FROM Thoughts  WHERE keywords IS NOT NULL  ORDER BY id";
	}



// THOUGHT SETS QUERIES BEGIN HERE.



	/**
	 * Return the query to select a set's non-Type member Thoughts,
	 * optionally excluding forgotten Thoughts.
	 */
	public static String selectSetThoughts(boolean getForgottenThoughts, boolean ignoreFilters)
	{
		String sql =

		"SELECT Thoughts.id, Thoughts.name, cachedIconPath, cachedLabel, cachedColor, " + 
		"isType, iconPath, label, color, forgottenDateTime, ACType, cachedNotesCount, 1 dir, 0 cachedLinkColor, " + 
		"0 linkColor, 50 cachedThickness, 50 thickness, '' cachedLinkLabel, '' linkLabel, -1 linkId " + 
		"FROM SetToThought JOIN Thoughts ON SetToThought.thoughtId = thoughts.Id " +
			"WHERE setId = ? AND Thoughts.isType = 0";

		if (!ignoreFilters)
		{
			if (!getForgottenThoughts)
			{
				sql = new StringBuffer(sql).append(" AND forgottenDateTime IS NULL").toString();
			}
		}

		return sql;
	}



// MISCELANEOUS QUERIES BEGIN HERE.



	/**
	 * Return the string form of a new GuidFactory.
	 */
	public static String getStorageDescription()
	{
		return new GuidFactory().toString();
	}



	/**
	 * Return the query to select the most recently generated identity value 'locally'.
	 */
	public static String identityValueSelect()
	{
		return 

		"VALUES IDENTITY_VAL_LOCAL()";
	}



	/**
	 * Return the query to checkpoint the database.
	 */
	public static String checkpointDatabase()
	{
		return "CHECKPOINT";
	}



// INSTANT SEARCH QUERIES CONTINUE HERE.



	/**
	 * Return statement to create Instant Search table.
	 */
	public static String createInstantSearchTable()
	{
		String sql = "DROP TABLE IF EXISTS InstantSearch; ";

		sql +=

		"CREATE TABLE InstantSearch (" +
		"  thoughtId INT," +
		"  matchPhrase VARCHAR(" + MAX_MATCH_PHRASE_LENGTH + ")," +
		"  activationDateTime TIMESTAMP," +
		"  fullText VARCHAR(" + MAX_FULL_TEXT_LENGTH + ")," +
		"  " +
		"  FOREIGN KEY (thoughtId) REFERENCES Thoughts (id)" +
		");" +
		"CREATE INDEX InstantSearchThoughtIds ON InstantSearch (thoughtId);" +
		"CREATE INDEX InstantSearchMatchPhrases ON InstantSearch (matchPhrase);" +
		"CREATE INDEX InstantActivationDateTime ON InstantSearch (activationDateTime);";

		return sql;
	}



	/**
	 * Return the query to delete all InstantSearch rows for a Thought.
	 */
	public static String deleteInstantSearchForThought()
	{
		return "DELETE FROM InstantSearch WHERE thoughtId = ?";
	}



	/**
	 * Return the SQL statement to insert a row into the Instant Search table.
	 */
	public static String insertInstantSearch()
	{
		String query =

		"INSERT INTO InstantSearch (thoughtId, matchPhrase, activationDateTime, fullText)                         VALUES (        ?,           ?,                ?, ?) ";

		return query;
	}



	/**
	 * Return the query to search for Instant Search rows by phrase.
	 */
	public static String searchInstantSearchByPhrase()
	{
		return "SELECT * FROM InstantSearch WHERE matchPhrase LIKE ?";
	}



	/**
	 * Return the query to search for ThoughtSets of sourceType 'UserTag'
	 * whose lower-cased name is like the parameter.
	 */
	public static String searchThoughtSetsByName()
	{
		return "SELECT * FROM ThoughtSets WHERE LOWER(name) LIKE ? AND sourceType = 'UserTag'";
	}



	/**
	 * Return the query to count the number of Instant Search rows.
	 */
	public static String countInstantSearch()
	{
		return "SELECT COUNT (*) FROM InstantSearch";
	}



	/**
	 * Return the query to run a database script file.
	 */
	public static String runScriptFrom()
	{
		return "RUNSCRIPT FROM ?";
	}



	/**
	 * Return the query to run an encrypted database script file.
	 */
	public static String runEncryptedScriptFrom()
	{
		String pass = backupPassword;

		return "RUNSCRIPT FROM ? COMPRESSION LZF CIPHER AES PASSWORD '" + pass + "'";
	}



	/**
	 * Return the query to script a database to a specific file as an encrypted file.
	 */
	public static String scriptToEncrypted()
	{
		String pass = backupPassword;

		return "SCRIPT TO ? COMPRESSION LZF CIPHER AES PASSWORD '" + pass + "'";
	}



	/**
	 * Return the query to count Brains.
	 */
	public static String countBrains()
	{
		return "SELECT COUNT(*) FROM Brains";
	}



	/**
	 * Return the query to count BrainSystemInfo rows.
	 */
	public static String countBrainSystemInfo()
	{
		return "SELECT COUNT(*) FROM BrainSystemInfo";
	}



	/**
	 *  Return the query to select the lowest Thought ID.
	 */
	public static String selectMinThoughtId()
	{
		return "SELECT MIN(id) FROM Thoughts";
	}



	/**
	 * Return, per entryId, the number of times it is used, highest count first.
	 */
	public static String selectEntryUsageCounts()
	{
		return "SELECT COUNT(*) num, entryId FROM EntryToObject GROUP BY entryId ORDER BY num DESC";
	}




	/**
	 *  Return the thought IDs associated with an entryid
	 */
	public static String selectThoughtIdsOfEntry(int entry)
	{
		return new StringBuffer("SELECT objectId FROM EntryToObject WHERE objectType = 0 AND entryId = ").append(

		entry).toString();
	}




	/**
	 * Return the query to shut down the database.
	 */
	public static String shutdownDatabase() {
		return "SHUTDOWN";
	}
}
