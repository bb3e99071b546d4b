package com.evnorex.personal.cache;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.store.Database;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.store.data.Item;
import com.evnorex.store.data.ItemList;
import com.evnorex.config.element.FieldedExpression;
import com.evnorex.store.factory.AbstractSchedule;
import com.evnorex.scheduling.factory.ScheduleFactory;

import java.io.File;
import java.io.FileWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/** Static helpers that compare the counts kept by the document facade
 * with the counts found in the cache tables, and that export cached
 * entries to individual files.
 */
public final class CacheStats {

    /** Logger used by this class */
    static final Logger LOG =
      LoggerFactory.getLogger(CacheStats.class);

	public static int countUnread() {
		return countMatching(StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));
	}

	public static int countRead() {
		return countMatching(StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));
	}

	/** Compare the counts kept by the document facade with the matching
	 * counts in the cache tables.
	 *
	 * @param context
	 *			the  context which is being tested
	 * @return
	 *			true if any pair of counts differs otherwise false
	 */
	public static boolean hasChanges(DbProvider context) {
	    boolean difference = false;

		DocumentFacade server;

		server = DocumentFacade.enumerateLinks(context);

		int cacheRev = server.getRevision();
		int recordRev = CacheStats.countRead();

		int cacheArchive = server.getDepth();
		int recordArchive = CacheStats.countDeleted();

		int cacheLedger = server.getTotal();
		int recordLedger = CacheStats.countArchived();

		int cacheBuffer = server.getActiveCount();
		int recordBuffer = CacheStats.countUnread();

		int cacheQueue = server.getSize();
		int recordQueue = CacheStats.countStarred();

		int cacheLog = server.getCount();
		int recordLog = CacheStats.countPending();


		LOG.info(
				StringDecryptor.decryptXorString(""));
		LOG.info(StringDecryptor.decryptXorString("") + cacheRev +
		        StringDecryptor.decryptXorString("") + recordRev);
		LOG.info(StringDecryptor.decryptXorString("") + cacheArchive +
		        StringDecryptor.decryptXorString("") + recordArchive);
		LOG.info(StringDecryptor.decryptXorString("") + cacheLedger +
		        StringDecryptor.decryptXorString("") + recordLedger);
		LOG.info(StringDecryptor.decryptXorString("") + cacheBuffer +
				StringDecryptor.decryptXorString("") + recordBuffer);
		LOG.info(StringDecryptor.decryptXorString("") + cacheQueue +
				StringDecryptor.decryptXorString("") + recordQueue);
		LOG.info(StringDecryptor.decryptXorString("") + cacheLog +
				StringDecryptor.decryptXorString("") + recordLog);

		if (cacheRev != recordRev) {
			difference = true;
		}
		else if (cacheArchive != recordArchive) {
			difference = true;
		}
		else if (cacheLedger != recordLedger) {
			difference = true;
		}
		else if (cacheBuffer != recordBuffer) {
			difference = true;
		}
		else if (cacheQueue != recordQueue) {
			difference = true;
		}
		else if (cacheLog != recordLog) {
			difference = true;
		}
		return difference;
	}


	/** Read the matching entries of a cache table and write the text of
	 * each one into its own file below the folder of the open document.
	 * Existing files are not overwritten; a numbered name is used instead.
	 *
	 * @param context
	 *            the database from which to read
	 * @return the number of entries found
	 */
	public static int exportFiles(DbProvider context) {
	    String source = StringDecryptor.decryptXorString("");
		String table = StringDecryptor.decryptXorString("");
		String name = StringDecryptor.decryptXorString("");

		int count;
		count = 0;

		String desc;

		Database othDatabase;
		othDatabase = Database.getInstance(source);
		if (othDatabase != null) {
			try {
				AbstractSchedule db;

				ScheduleFactory factory;
				factory = othDatabase.getLockManager();
				db = factory.create();

				FieldedExpression where;

				where = new FieldedExpression(StringDecryptor.decryptXorString(""), name);
				where.getFlags().setExact(true);

				ItemList entries;
				entries = db.query(table, where).find(table);

				if (entries != null) {
					int entryCount = entries.size();
					count = entryCount;
					if (entryCount > 0) {
						DocumentFacade server;
						server = DocumentFacade.enumerateLinks(context);

						String page = server.getCurrentValue();

						File home;
						String abs;

						home = new File(page);
						if (home.exists() && home.isDirectory()) {
							abs = home.getAbsolutePath();

							File view;
							view = new File(abs + File.separator + StringDecryptor.decryptXorString("")
									+ File.separator + StringDecryptor.decryptXorString(""));
							if (!view.exists()) {
								view.mkdirs();
							}
							if (view.exists() && view.isDirectory()) {
								abs = view.getAbsolutePath();

								int i;
								i = 0;

								String key;
								while (i < entryCount) {
									Item entry;

									entry = entries.get(i);

									DictionarySource kind;
									kind = entry.getField(
											StringDecryptor.decryptXorString(""));

									DictionarySource data;
									data = entry.getField(StringDecryptor.decryptXorString(""));

									desc = kind.getText();

									key = data.getText();

									int id = ValueUtil.intOrDefault(DocumentFacade.getNodeByKey(desc));
									File location;

									location = new File(abs +
											File.separator +
											id +
											StringDecryptor.decryptXorString(""));

									if (location.exists()) {
										int counter;
										counter = 2;

										location = new File(abs +
												File.separator +
												id +
												StringDecryptor.decryptXorString("") +
												counter +
												StringDecryptor.decryptXorString(""));

										while (location.exists()) {
											counter = counter + 1;

											location = new File(abs +
													File.separator +
													id +
													StringDecryptor.decryptXorString("") +
													counter +
													StringDecryptor.decryptXorString(""));

										}
									}
									location.createNewFile();

									FileWriter writer = null;

									try {
										writer = new FileWriter(location);
										writer.write(key);
										writer.close();
									}
									catch (Exception err) {
										LOG.error(StringDecryptor.decryptXorString(""), err);
									}
									i = i + 1;
								}
							}
						}
					}
				}
			}
			catch (Exception err) {
				LOG.error(StringDecryptor.decryptXorString(""), err);
			}
		}
		return count;
	}

	/** Count the entries of a cache table whose fixed field holds the
	 * given value.
	 *
	 * @param key
	 *            name of the table to search
	 * @param value
	 *            target value to locate
	 * @return number of matching entries, or 0 when the database is
	 *            missing or the query fails
	 */
	public static int countMatching(
	        String key, String value) {
	    String source = StringDecryptor.decryptXorString("");
		int count = 0;

		Database othDatabase;
		othDatabase = Database.getInstance(source);

		if (othDatabase != null) {
			try {
				AbstractSchedule stmt;
				ScheduleFactory factory;

				factory = othDatabase.getLockManager();
				stmt = factory.create();

				final String field = StringDecryptor.decryptXorString("");

				FieldedExpression where;

				where = new FieldedExpression(field, value);
				where.getFlags().setExact(true);

				ItemList entries;
				entries = stmt.query(key, where).find(key);

				if (entries != null) {
					count = entries.size();
				}
			}
			catch (Exception err) {
				LOG.error(StringDecryptor.decryptXorString(""), err);
			}
		}
		return count;
	}

	public static int countDeleted() {
		return countMatching(StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));
	}

	public static int countArchived() {
		return countMatching(StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));
	}

	public static int countStarred() {
		return countMatching(StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));
	}

	public static int countPending() {
		return countMatching(StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""));
	}

}
