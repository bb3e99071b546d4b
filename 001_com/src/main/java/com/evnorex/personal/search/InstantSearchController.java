/*
 * Runs instant search over a project's item index on a background thread, with a debounce, and
 * fills the index on separate threads. search() stores the query, excluded item and callback, sets
 * queryPending and interrupts SearchThread. Once the typing pause has passed, the thread calls
 * searchItems(), drops repeated and excluded items, and passes the items to the callback.
 * searchItems() aborts with null whenever queryPending turns true again, so only the latest query
 * is delivered. Searches run only while active is true: rebuildIndex() clears it, and the
 * indexer's onFinished() sets it, with onProgress() showing counts meanwhile.
 */
package com.evnorex.personal.search;

import com.evnorex.autocomplete.InstantSearch;
import com.evnorex.cache.TextUtil;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.common.data.SearchIndexer;
import com.evnorex.common.data.SearchRecord;
import com.evnorex.common.data.SearchTask;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.ProjectSession;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class InstantSearchController extends Animator implements InstantSearch, SearchIndexer.InstantSearchTableBuilderCallback
{
	final class SearchThread extends Thread
	{
		/**
		 * Starts at queryDelayMs (200). search() sets it to 100 and interrupts the thread; after
		 * one pause has passed it becomes 10000, so the thread idles until the next interrupt.
		 */
		public int pollIntervalMs = (int) queryDelayMs;
		
		public void run()
        {
			while (true)
			{
				try 
				{
					// An interrupt from search() ends the sleep early, and the exception is
					// ignored so the checks run at once.
					sleep(pollIntervalMs);
				} 
				catch (Exception e) 
				{
					/* woken early, go on with the checks */
				}
				
				try
				{
					if (!active)
						continue;
					
					long delay;
					
					// The pause is measured from the last search() call. A one-character query
					// such as "a" waits 1000 ms, while "ab" or a null query waits 200 ms.
					if (System.currentTimeMillis() - queryTimeMs < (delay = (searchQuery != null && searchQuery.length() < 2 ? shortQueryDelayMs : queryDelayMs)))
						continue;
					
					pollIntervalMs = 10000;
						
					if (!queryPending)
						continue;
					
					// Cleared before searching, so a search() call during the search sets it again
					// and makes searchItems() or the loop below give up.
					queryPending = false;
					String query = searchQuery;

					long time = System.currentTimeMillis();
					// Null means a newer query arrived mid-search; the loop goes back to sleep and
					// picks that query up.
					List<SearchRecord> result = searchItems(query, itemIndex, InstantSearchController.this);

					if (result == null)
						continue;
					
					// delay is reused here as the elapsed search time, and only searches slower
					// than 500 ms are logged.
					if ((delay = System.currentTimeMillis() - time) > 500)
						logger.info(StringDecryptor.decryptXorString("") + getId() + StringDecryptor.decryptXorString("") + query + StringDecryptor.decryptXorString("") + result.size() + StringDecryptor.decryptXorString("") + delay);
					
					Vector<Node2> itemResult = new Vector(result.size());
					Vector<Thought> itemSet = new Vector();
					
					for (int i = 0; i < result.size(); i++)
					{
						if (queryPending)
						{
							itemSet.clear();
							break;
						}
						
						SearchRecord rec = result.get(i);
						
						// The two lookups in searchItems() can return the same node twice, so only
						// its first record is kept.
						if (itemResult.contains(rec.thought))
							continue;
						
						if (excludedItem != null && excludedItem.equals(rec.thought))
							continue;;
						
						itemResult.add(rec.thought);

						Thought item = engine.findOrCreate(rec.thought, false, true);
						
						if (itemResult.size() >= resultLimit)
							break;
						
						itemSet.add(item);
					}
					
					// A newer query arrived while collecting; these results are stale and are not
					// delivered.
					if (queryPending)
						continue;

					if (itemSet.size() >= 0)
						callback.onResults(itemSet, true);
					else 
						callback.onClear();
				}
				catch (Exception e)
				{
					logger.error(StringDecryptor.decryptXorString(""), e);
				}
			}
       	}
	}

	SearchThread searchThread = null;

	/// Item left out of the results; may be null
	Node2 excludedItem;
	
	/**
	 * queryPending, queryTimeMs and searchQuery are written by search() and read by SearchThread
	 * without locking.
	 */
	boolean queryPending = false;
	long queryTimeMs = 0;
	int resultLimit;
	private static final long queryDelayMs = 200;
	private static final long shortQueryDelayMs = 1000;
	final static int defaultLimit = 100;
	static final Logger logger = LoggerFactory.getLogger(InstantSearchController.class);
	String searchQuery;
	InstantSearchCallback callback;
	
	/**
	 * Builds a new list of the records whose thought the main frame does not filter, in their
	 * original order.
	 */
	private static List<SearchRecord> removeHidden(List<SearchRecord> infos)
	{
		List<SearchRecord> ret = new ArrayList();
		
		for (SearchRecord info: infos)
			if (!Launcher.getMainFrame().isFiltered(info.thought))
				ret.add(info);
		
		return ret;
	}

	/**
	 * False until the indexer calls onFinished(), and reset by rebuildIndex().
	 */
	boolean active = false;;
	DocumentFacade engine;
	ProjectSession itemIndex;
	DbSession tableModel;
	String resultFormat;
	boolean stopped;
	boolean searchStarted = false;

	/**
	 * Starts the search thread at once, but the index is bound only when the engine reports ready,
	 * through initEngine().
	 */
	public InstantSearchController(final DbProvider dbBuilder) 
	{
		stopped =  false;
		resultFormat = null;
		engine = DocumentFacade.enumerateLinks(dbBuilder);

		final InstantSearchController controller = this;
		
		engine.whenReady(new DocumentFacade.InitListener()
		{
			public void onReady()
			{
				controller.initEngine(dbBuilder, false);
			}
		});
		
		searchThread = new SearchThread();
		searchThread.start();

		Messages msgs = Messages.getInstance();
		
		resultFormat = msgs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	}
	
	/**
	 * Binds the item index and its database, then registers a fresh SearchTask as a change
	 * listener. With rebuild, it also sets the status text and replays a change for the current
	 * node through the task.
	 */
	public void initEngine(DbProvider dbBuilder, boolean rebuild)
	{
		engine = DocumentFacade.enumerateLinks(dbBuilder);
		itemIndex = engine.getContext().getInitState();
		tableModel = itemIndex.getDatabase();

		if (rebuild)
			tableModel.setStatusText(TextFormatter.checkedText());
				
		SearchTask task = new SearchTask(tableModel); 
		engine.registerListener(task);

		if (rebuild)		
			task.onChanged(engine.getCurrentNode(), 0, 8, 1, Calendar.getInstance().getTime().getTime(), 0, 0);
	}

	/// Longest search key passed to the index, and the result count at which a query is repeated with a larger limit
	static final int maxSearchKeyLength = 32;
	static final int queryLimit = 250;
	
	public static List<SearchRecord> searchItems(String query, ProjectSession engine, InstantSearchController parent)
	{
		query = TextUtil.transliterate(query.trim());
		boolean secondChanceSearch = false;
		List<SearchRecord> children = null;
		String[] parts = SearchIndexer.withoutBlanks(query.split(StringDecryptor.decryptXorString("")));

		// With two or more words, the index is queried with the two longest words, in both orders,
		// instead of the whole text.
		if (!secondChanceSearch && parts.length >= 2)
		{
			String searchKey1 = StringDecryptor.decryptXorString("");
			String searchKey2 = StringDecryptor.decryptXorString("");
			int length1 = 0;
			int length2 = 0;
			
			for (int i = 0; i < parts.length; i++)
			{
				if (parent != null && parent.queryPending)
					return null;

				// Example: for the parts "ab", "abcd", "abc", key1 becomes "ab", then "abcd" with
				// key2 "ab", and then key2 becomes "abc". A part equal in length to a key does not
				// replace it, so the earlier part is kept.
				if (parts[i].length() > length1)
				{
					searchKey2 = searchKey1;
					length2 = length1;
					searchKey1 = parts[i];
					length1 = searchKey1.length();
				}
				else
				if (parts[i].length() > length2)
				{
					searchKey2 = parts[i];
					length2 = searchKey2.length();
				}
			}
			
			// Keys are cut to 31 characters. key2 is never longer than key1, so it needs checking
			// only when key1 was too long.
			if (searchKey1.length() > maxSearchKeyLength)
			{
				searchKey1 = searchKey1.substring(0, maxSearchKeyLength - 1);
				
				if (searchKey2.length() > maxSearchKeyLength)
					searchKey2 = searchKey2.substring(0, maxSearchKeyLength - 1);
			}
			
			children = engine.getChildren(searchKey1 + StringDecryptor.decryptXorString("")+ searchKey2);
			
			int limit;
			
			if (parts.length > 2)
			{
				limit = queryLimit;
				List<SearchRecord> result2 = children;
				
				// With three or more words, the limit grows by 250 (250, 500, ...) while a lookup
				// fills it, so every match is fetched before the remaining words filter it.
				while (result2.size() >= limit)
				{
					if (parent != null && parent.queryPending)
						return null;
					
					limit += queryLimit;
					children = result2 = engine.getChildrenLimit(searchKey1 + StringDecryptor.decryptXorString("") + searchKey2, limit);
				}
			}

			if (parent != null && parent.queryPending)
				return null;
			
			// The reversed key order is also searched when there are more than two words, or when
			// the first lookup found fewer than 250 records. Example: two words with 250 or more
			// hits skip it.
			if (parts.length > 2 || children.size() < queryLimit)
			{
				List<SearchRecord> result2 = engine.getChildren(searchKey2 + StringDecryptor.decryptXorString("") + searchKey1);

				limit = queryLimit;

				if (parts.length > 2)
				{
					while (result2.size() >= limit)
					{
						if (parent != null && parent.queryPending)
							return null;
						
						limit += queryLimit;
						result2 = engine.getChildrenLimit(searchKey2 + StringDecryptor.decryptXorString("") + searchKey1, limit);
					}
				}
					
				children.addAll(result2);
			}

			// Iterates backwards so remove(i) does not shift records that are not yet checked.
			if (parts.length > 2)
				for (int i = children.size() - 1; i >= 0; i--)
				{
					// Lowercases the source and puts the same prefix string before each piece, so
					// the indexOf test matches a word only at the start of a piece.
					String source = normalizeQuery(children.get(i).source);
					
					if (parent != null && parent.queryPending)
						return null;
					
					for (int j = 0; j < parts.length; j++)
					{
						String part = parts[j].toLowerCase();
						
						/// Drop results whose source lacks one of the remaining words
						if (!part.equalsIgnoreCase(searchKey1) &&
							!part.equalsIgnoreCase(searchKey2) && 
							source.indexOf(StringDecryptor.decryptXorString("") + part) == -1)
						{
							children.remove(i);
							break;
						}
					}
				}
			
			if (parent != null && parent.queryPending)
				return null;
		}
		else
		{
			// A single word, or the whole query, is cut to 31 characters before the lookup.
			if (query.length() > maxSearchKeyLength)
				query = query.substring(0, maxSearchKeyLength - 1);
			
			children = engine.getChildren(query);
		}
		
		children = removeHidden(children);
		
		Launcher.getMainFrame();
		// Sorts by relevance to the transliterated query, with a flag taken from the application
		// settings.
		Collections.sort(children, new RecordComparator(query, false, !MainFrame.appSettings.dividerController));
		
		return children;
	}

	@Override
	public boolean cancel()
	{
		// Does nothing and reports that nothing was cancelled.
		return false;
	}
	
	@Override
	public void restart()
	{
		rebuildIndex(false, true);
	}	
	
	/**
	 * Lowercases the text, splits it and joins the pieces again with a prefix string before each
	 * one. searchItems() relies on this form to match words.
	 */
	public static String normalizeQuery(String query)
	{
		query = query.toLowerCase();
		String parts[] = query.split(StringDecryptor.decryptXorString(""));
		
		StringBuilder builder = new StringBuilder();
		
		for (String part: parts)
			builder.append(StringDecryptor.decryptXorString("") + part);
		
		return builder.toString();
	}
	
	@Override
	public boolean search(String text, Node2 itemToIgnore, InstantSearchCallback callback)
	{
		if (text.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
		{
			Launcher.markStarted();
			Launcher.getMainFrame().openPath(StringDecryptor.decryptXorString(""), true);
		}
		
		// While the index is not ready, the first search shows a notice once; rebuildIndex()
		// resets searchStarted so it can show again.
		if (!active && !searchStarted)
		{
			Messages msgs = Messages.getInstance();
			Launcher.getMainFrame().showLink(msgs.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			searchStarted = true;
		}

		searchQuery = text;
		searchThread.pollIntervalMs = 100;
		searchThread.interrupt();
				
		resultLimit = defaultLimit;
		this.excludedItem = itemToIgnore;
		
		this.callback = callback;
		queryTimeMs = System.currentTimeMillis();
		// Set last, after the query, callback and time are stored, because the thread acts as soon
		// as it sees this flag.
		queryPending  = true;
		return true;
	}
	
	@Override
	public void onFinished(boolean reset)
	{
		// Indexing is done: searches may run, and the progress text is cleared.
		active = true;
		stopped = true;
		Launcher.getMainFrame().openLink((String)null);
	}

	@Override
	public void onProgress(int complete, int total) 
	{
		// Replaces the placeholders in the progress format with the counts; replaceAll treats its
		// first argument as a regular expression.
		String txt = resultFormat.replaceAll(StringDecryptor.decryptXorString(""), complete + "");
		txt = txt.replaceAll(StringDecryptor.decryptXorString("") , total + "");
		Launcher.getMainFrame().openLink(txt);
	}
	
	/** Binds the search to the window's open document; rebuild also indexes it anew. */
	public void attach(DbProvider frame, boolean rebuild)
	{
		initEngine(frame, rebuild);
	}

	/** The document changed: index it again, keeping the old entries until done. */
	public void refresh()
	{
		rebuildIndex(false, false);
	}

	/** Name the undo commands use for refresh. */
	public void update()
	{
		refresh();
	}

	/**
	 * Turns search off until the indexer reports onFinished(), then indexes on a new thread. That
	 * thread polls every 100 ms until initEngine() has set tableModel.
	 */
	public void rebuildIndex(boolean reset, boolean test)
	{
		active = false;
		stopped = false;
		searchStarted = false;

		final InstantSearchController controller = this;
		final boolean doReset = reset;

		Thread rebuildThread = new Thread()
		{
			public void run()
			{
				while (controller.tableModel == null)
					try
					{
						Thread.sleep(100);
					} 
					catch (InterruptedException e) 
					{}
					
				SearchIndexer indexer = new SearchIndexer(controller.tableModel, controller);	
				indexer.startIndex(doReset, true);
			}
		};
			
		rebuildThread.start();
	}
}
