/*
 * Imports a parsed archive file into the document store as a tree of linked nodes. The constructor
 * fixes the source file, a companion data directory and the node the import hangs under.
 * importData parses the archive on a background thread while the calling thread polls the reader
 * and shows progress. buildTree then works on that shared parsed result in four passes: it creates
 * one node per item, links the nodes to each other, attaches content files from the data
 * directory, and finally attaches linked files or entries. importFile runs this sequence and
 * restores the main frame's busy state afterwards, whether or not the import fails.
 */
package com.evnorex.personal.crypto;

import com.evnorex.archive.ArchiveInfo;
import com.evnorex.archive.ArchiveReader;
import com.evnorex.archive.CommandLineOptions;
import com.evnorex.archive.TransferSet;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.text.html.ContentParser;
import com.evnorex.ids.PathUtil;
import com.evnorex.cache.RichTextConverter;
import com.evnorex.cache.TextUtil;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.cache.StartupLog;
import com.evnorex.personal.cache.actions.EventDispatcher;
import com.evnorex.personal.items.Notice;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.SubtitleFileUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.sync2.ImageSyncThread;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.NodeIconRenderer;
import com.evnorex.personal.view.menu.MenuActions;

import java.io.File;
import org.apache.commons.io.FileUtils;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * One instance serves one import. importData must finish before buildTree, because buildTree
 * returns null while parsed is still null.
 */
public final class DatabaseImporter
{
	static final Logger log = LoggerFactory.getLogger(DatabaseImporter.class);
	final static boolean debugEnabled = false;
	/**
	 * Shared with the background parse thread: importData reads its stage and counter fields while
	 * the thread is still filling them in.
	 */
	final ArchiveReader reader = new ArchiveReader();
	/**
	 * Milliseconds since the last node switch, compared in the non-forced branch of
	 * setCurrentNode.
	 */
	final static int idleLimitMs = 10000;
	/**
	 * Static, so one flag is shared by every instance; it is read and written only through the two
	 * static accessors.
	 */
	private static boolean stopRequested = false;
	private DocumentFacade store = null;
	File sourceFile = null;
	/**
	 * Sibling directory that holds the archive's content and link files. Its name is the source
	 * file name with the last four characters removed and a fixed suffix added.
	 */
	File dataDir = null;
	String accountId = null;
	Node2 rootNode = null;
	/**
	 * Stays null until the background thread hands over the archive. The polling loop in
	 * importData ends only when this field becomes non-null.
	 */
	TransferSet parsed = null;
	/**
	 * Time of the last forced node switch in setCurrentNode.
	 */
	long lastUpdateTime = 0;
	/**
	 * File name used for the copy placed in a node's folder when a content file from the data
	 * directory is attached.
	 */
	public static String tempExtension = StringDecryptor.decryptXorString("");

	/**
	 * The file name must be at least four characters long, or the substring that builds dataDir
	 * throws. The DocumentFacade is created before the existence check, and a missing source file
	 * aborts construction with an Exception.
	 */
	public DatabaseImporter(DbProvider context, String fileName, String id, Node2 root) throws Exception
	{
		super();
		sourceFile = new File(fileName);
		store = new DocumentFacade(context);
		accountId = id;
		dataDir = new File(fileName.substring(0, fileName.length() - 4) + StringDecryptor.decryptXorString(""));
		if (!sourceFile.exists())
		{
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
		rootNode = root;
	}

	/**
	 * Blocks the caller until the parse is done. Progress is reported from this thread, not from
	 * the worker.
	 */
	public void importData()
	{
		// The reader receives its options as a two-element argument array: the account id, then
		// the path of the source file.
		final CommandLineOptions options = new CommandLineOptions(new String[]{accountId, sourceFile.getPath()});
		options.parse();
		// Cleared first so that the loop below waits for the result of this run, not a result left
		// over from an earlier call.
		parsed = null;
		new Thread(new Runnable()
		{
			public void run()
			{
				reader.open(options, sourceFile);
				parsed = reader.getArchive();
			}
		}).start();
		Messages messages = Messages.getInstance();
		// poll the reader thread and report its progress until the archive is available
		while (parsed == null)
		{
			// The reader's stage selects the message to show. Stages 0, 1 and 4 fill two counters
			// into the message, stages 2, 3 and 5 show fixed text, and any other value leaves the
			// progress line unchanged.
			switch (reader.stage)
			{
			case 0 :
				String status = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(reader.pageCount));
				status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(reader.blockCount));
				Launcher.getMainFrame().setProgress(status);
				break;
			case 1 :
				status = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(reader.recordCount));
				status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(reader.blockCount));
				Launcher.getMainFrame().setProgress(status);
				break;
			case 2 :
				status = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				Launcher.getMainFrame().setProgress(status);
				break;
			case 3 :
				status = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				Launcher.getMainFrame().setProgress(status);
				break;
			case 4 :
				status = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(reader.currentIndex));
				status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(reader.fileCount));
				Launcher.getMainFrame().setProgress(status);
				break;
			case 5 :
				status = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				Launcher.getMainFrame().setProgress(status);
				break;
			default :
				break;
			}
			try
			{
				// Polls five times a second, so the progress text lags the reader by at most about
				// 200 ms.
				Thread.sleep(200);
			}
			catch (InterruptedException e)
			{
			}
		}
		log.info(StringDecryptor.decryptXorString("") + parsed.basePath);
		log.info(StringDecryptor.decryptXorString("") + parsed.items.size());
		log.info(StringDecryptor.decryptXorString("") + parsed.flags);
		// The flags value is used later by buildTree as the count key of the root item. A zero is
		// therefore replaced by 1, which makes the item with count 1 the root.
		if (parsed.flags == 0)
		{
			parsed.flags = 1;
			log.info(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 * Returns the node made for the root item, or null if importData has produced nothing. Each
	 * pass catches failures per item, logs them and goes on, so a bad item is skipped instead of
	 * ending the import.
	 */
	public Node2 buildTree() throws IOException
	{
		Node2 root = null;
		if (parsed == null)
		{
			return null;
		}
		// Maps each item's count to the node created for it. Every later pass finds nodes only
		// through this table, so an item whose first-pass creation failed is silently skipped
		// afterwards.
		Hashtable tranlation = new Hashtable();
		Messages messages = Messages.getInstance();
		String status;
		int loaded = 0;
		// Autosave stays off during the bulk insert and is turned back on near the end. Meanwhile
		// explicit saves run whenever i is a multiple of 1000, that is at 0, 1000, 2000 and so on.
		store.setAutoSave(false);
		for (int i = 0; i < parsed.items.size(); i++)
		{
			try
			{
				ArchiveInfo item = (ArchiveInfo)parsed.items.elementAt(i);
				String path = new String(item.bytes);
				// The node title is the item's bytes decoded with the platform charset.
				Thought thought = store.createNode(null, path, (byte) 0, false);
				if (i % 1000 == 0)
				{
					store.save();
				}
				store.reset();
				// The type name found for the item's version decides the parent. The first
				// existing item with that name is reused, and only if none exists is a new type
				// entry created, with a colour taken from its hex id.
				String typeName = reader.lookupName(item.version, 0);
				if (!TextUtil.isEmpty(typeName))
				{
					ArrayList topics = store.findItems(typeName);
					Thought parent = null;
					if (topics.size() == 0)
					{
						String id = reader.lookupHexId(item.version, 0);
						parent = createEntry(typeName, id);
					}
					else
					{
						parent = (Thought)topics.get(0);
					}
					store.setNodeOf(thought.getItem(), parent);
					MenuActions.refreshMenus();
				}
				if (item.name.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
				{
					store.setIndex(thought.getNode(), 1);
				}
				if (item.prefix.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
				{
					store.clearNode(thought.getNode());
				}
				// The item's timestamp becomes the modified date, and its size field is turned
				// into the node date as a millisecond value.
				store.setModified(thought.getNode(), new Date(item.timestamp));
				store.setNodeDate(thought.getNode(), new Date(item.size));
				// rawData holds a list of tag names in one string. The string is split, and each
				// name is looked up by id and linked to the node.
				if (item.rawData != null)
				{
					String tagSet = new String(item.rawData);
					String[] tags = tagSet.split(StringDecryptor.decryptXorString(""));
					for (String string : tags)
					{
						int tagId = store.getIdByName(string);
						store.setParent(tagId, thought.getNode());
					}
				}
				tranlation.put(new Integer(item.count), thought.getNode());
				loaded++;
				status = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(loaded));
				status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(parsed.items.size()));
				Launcher.getMainFrame().setProgress(status);
			}
			catch (Exception e)
			{
				log.error(StringDecryptor.decryptXorString(""), e);
				logStatus(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			}
		}
		// The root is the node whose count equals parsed.flags. It is linked under rootNode with
		// relation kind 1 and shown at once, because the call is forced.
		root = (Node2)tranlation.get(new Integer(parsed.flags));
		store.getRelation(rootNode, root, (byte) 1);
		setCurrentNode(root, true);
		logStatus(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		System.currentTimeMillis();
		int relations = 0;
		// Second pass: the count, index and offset arrays each hold keys of other items, and they
		// produce relations of kinds 1, 2 and 3. A link is made only when this item's count is
		// greater than the target's count, so each pair is linked once. For example, item 7
		// pointing at item 3 is linked, while item 3 pointing back at 7 is skipped.
		for (int i = 0; i < parsed.items.size(); i++)
		{
			try
			{
				ArchiveInfo item = (ArchiveInfo)parsed.items.elementAt(i);
				Node2 thought = (Node2)tranlation.get(new Integer(item.count));
				if (thought != null)
				{
					setCurrentNode(thought, false);
					status = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
					status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(i));
					status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(parsed.items.size()));
					Launcher.getMainFrame().setProgress(status);
					Relation relation = null;
					for (int j = 0; j < item.counts.length; j++)
					{
						ArchiveInfo info = (ArchiveInfo)parsed.index.get(new Integer(item.counts[j]));
						if (info == null)
						{
							continue;
						}
						if (item.count > info.count)
						{
							Node2 parent = (Node2)tranlation.get(new Integer(info.count));
							if (parent != null)
							{
								relation = store.getRelation(thought, parent, (byte) 1);
								relations++;
								// The sizes, hashes and lengths arrays run parallel to the link
								// arrays and may be shorter. A missing entry or a value of 0 means
								// the relation gets no tag.
								if (item.sizes.length > j)
								{
									int ref = item.sizes[j];
									if (ref != 0)
									{
										applyTag(relation, ref);
									}
								}
							}
						}
					}
					for (int j = 0; j < item.indices.length; j++)
					{
						ArchiveInfo info = (ArchiveInfo)parsed.index.get(new Integer(item.indices[j]));
						if (info == null)
						{
							continue;
						}
						if (item.count > info.count)
						{
							Node2 parent = (Node2)tranlation.get(new Integer(info.count));
							if (parent != null)
							{
								relation = store.getRelation(thought, parent, (byte) 2);
								relations++;
								if (item.hashes.length > j)
								{
									int ref = item.hashes[j];
									if (ref != 0)
									{
										applyTag(relation, ref);
									}
								}
							}
						}
					}
					for (int j = 0; j < item.offsets.length; j++)
					{
						ArchiveInfo info = (ArchiveInfo)parsed.index.get(new Integer(item.offsets[j]));
						if (info == null)
						{
							continue;
						}
						if (item.count > info.count)
						{
							Node2 parent = (Node2)tranlation.get(new Integer(info.count));
							if (parent != null)
							{
								relation = store.getRelation(thought, parent, (byte) 3);
								relations++;
								if (item.lengths.length > j)
								{
									int ref = item.lengths[j];
									if (ref != 0)
									{
										applyTag(relation, ref);
									}
								}
							}
						}
					}
				}
				if (i % 1000 == 0)
				{
					store.save();
				}
			}
			catch (Exception e)
			{
				log.error(StringDecryptor.decryptXorString(""), e);
				logStatus(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			}
		}
		// The names list holds Integer count keys for nodes that the main frame redraws after
		// linking.
		for (int i = 0; i < parsed.names.size(); i++)
		{
			Node2 thought = (Node2)tranlation.get((Integer)parsed.names.get(i));
			Launcher.getMainFrame().refreshNode(thought);
		}
		logStatus(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		// Third pass: each file whose name matches the prefix and extension filter is matched to
		// an item. The name without its last four characters is parsed as hex, so a file named
		// 0000001a plus a four-character extension gives the key 26 in parsed.index.
		if (dataDir.exists())
		{
			String[] files = dataDir.list(new FilenameFilter()
			{
				public boolean accept(File dir, String name)
				{
					if (name.toLowerCase().endsWith(StringDecryptor.decryptXorString("")) && name.startsWith(StringDecryptor.decryptXorString("")))
					{
						return true;
					}
					else
					{
						return false;
					}
				}
			});
			final RichTextConverter cvt = new RichTextConverter();
			for (int i = 0; i < files.length; i++)
			{
				try
				{
					String fullName = dataDir.getPath() + FileDialogs.separator + files[i];
					// the file name without its extension is the hexadecimal record id
					String name = files[i].substring(0, files[i].length() - 4);
					// A name that is not valid hex throws here; the outer catch logs it and moves
					// on to the next file.
					Integer hash = new Integer(Integer.parseInt(name, 16));
					ArchiveInfo info = (ArchiveInfo)parsed.index.get(hash);
					if (info == null)
					{
						continue;
					}
					try
					{
						String progress = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
						progress = messages.replaceText(progress, StringDecryptor.decryptXorString(""), Integer.toString(info.count));
						progress = messages.replaceText(progress, StringDecryptor.decryptXorString(""), Integer.toString(parsed.items.size()));
						Launcher.getMainFrame().setProgress(progress);
						Node2 thought = (Node2)tranlation.get(new Integer(info.count));
						if (thought == null)
						{
							continue;
						}
						setCurrentNode(thought, false);
						File file = new File(fullName);
						String converted = cvt.convertFile(file);
						ContentParser parser = new ContentParser(converted);
						String readable = parser.getPlainText();
						// Files with no visible plain text that are 1024 bytes or smaller are
						// skipped. Otherwise a child node gets the converted text as its title,
						// and the file is copied into the node's folder and exported there.
						if (ImageSyncThread.hasVisibleText(readable) || file.length() > 1024)
						{
							Thought child = store.findOrCreate(thought, true, false);
							store.updateTitle(child.getNode(), converted, false, true);
							String destPath = store.getFileLabel(child.getNode());
							File destFile = new File(destPath + FileDialogs.separator + tempExtension);
							FileUtils.copyFile(file, destFile);
							store.exportWith(child.getNode(), destFile, true, false);
						}
					}
					catch (Exception e)
					{
						log.error(StringDecryptor.decryptXorString(""), e);
					}
				}
				catch (Exception e)
				{
					log.error(StringDecryptor.decryptXorString(""), e);
					logStatus(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
				}
			}
		}
		// Fourth pass: items whose data names a local file get that file attached. Items whose
		// data is a recognised entry string get that content applied instead.
		logStatus(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		for (int i = 0; i < parsed.items.size(); i++)
		{
			ArchiveInfo item = (ArchiveInfo)parsed.items.elementAt(i);
			String progress = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			progress = messages.replaceText(progress, StringDecryptor.decryptXorString(""), Integer.toString(i));
			progress = messages.replaceText(progress, StringDecryptor.decryptXorString(""), Integer.toString(parsed.items.size()));
			Launcher.getMainFrame().setProgress(progress);
			try
			{
				String fullName = localFilePath(item);
				if (fullName != null)
				{
					Node2 thought = (Node2)tranlation.get(new Integer(item.count));
					if (thought == null)
					{
						continue;
					}
					setCurrentNode(thought, false);
					File file = new File(fullName);
					if (!file.exists())
					{
						continue;
					}
					Thought child = store.findOrCreate(thought, true, false);
					if (child == null)
					{
						log.warn(StringDecryptor.decryptXorString("") + fullName + StringDecryptor.decryptXorString("") + item.bytes + StringDecryptor.decryptXorString("") + item.count);
					}
					// Files that come from the data directory are copied into the node's folder
					// under the sanitised child title followed by the file's base name, then
					// exported from the copy. Files outside the data directory are exported in
					// place with the copy flag off.
					if (fullName.startsWith(dataDir.getAbsolutePath()))
					{
						String name = PathUtil.baseName(fullName);
						String s2Name = child.getTitle();
						s2Name = PathUtil.sanitize(s2Name);
						String s2Path = store.getFileLabel(thought);
						String newName = s2Path + FileDialogs.separator + s2Name + name;
						File s1Name = new File(newName);
						FileUtils.copyFile(file, s1Name);
						store.exportWith(child.getNode(), s1Name, true, false);
						store.removeCopy(thought);
					}
					else
					{
						store.exportWith(child.getNode(), file, false, false);
						store.removeCopy(thought);
					}
					NodeIconRenderer.addPinned(child.getNode());
				}
				else
				{
					Node2 thought = (Node2)tranlation.get(new Integer(item.count));
					if (thought == null)
					{
						continue;
					}
					String content = entryPath(item);
					if (content != null)
					{
						// When the content starts with the matched prefix, its first seven
						// characters are dropped before a title is taken from it.
						if (content.startsWith(StringDecryptor.decryptXorString("")))
						{
							content = content.substring(7);
						}
						Thought child = store.findOrCreate(thought, true, false);
						String title = SubtitleFileUtil.extractTitle(content, false);
						store.applyChange(child.getNode(), content, title, false);
						store.removeCopy(thought);
						NodeIconRenderer.addPinned(child.getNode());
					}
				}
			}
			catch (Exception e)
			{
				log.error(StringDecryptor.decryptXorString(""), e);
				logStatus(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			}
		}
		status = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(parsed.items.size()));
		logStatus(status);
		Launcher.getMainFrame().resetTitle((String) null, false);
		// Autosave is turned back on, the completion time is written to the startup log, and a
		// Notice observer for this importer is registered with the dispatcher.
		store.setAutoSave(true);
		StartupLog cache = new StartupLog(store.getContext());
		cache.resetPause();
		cache.writeText(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));
		cache.incrementPause();
		Notice observer = new Notice(cache, this, 0);
		EventDispatcher dispatcher = EventDispatcher.getInstance();
		cache.writeText(StringDecryptor.decryptXorString("") + observer + StringDecryptor.decryptXorString(""));
		dispatcher.register(observer);
		return root;
	}

	/**
	 * Creates a top-level node of kind 1 whose title and label are both the type name. A non-empty
	 * hex id is padded to six characters and its byte pairs are reversed before it is stored as
	 * state. For example, 112233 becomes 332211, which is 3351057. An id that fails to parse is
	 * logged, and the state is left unset.
	 */
	private Thought createEntry(String typeName, String id) 
	{
		Thought thought = store.createNode(null, typeName, (byte) 0, false);
		store.setNodeKind(thought.getNode(), 1);
		store.setLabel(thought.getNode(), typeName);
		if (!TextUtil.isEmpty(id))
		{
			try
			{
				// pad to six characters, then reverse the order of the byte pairs
				while (id.length() < 6) id = StringDecryptor.decryptXorString("") + id;
				String none = id.substring(4) + id.substring(2, 4) + id.substring(0, 2);
				String color = none;
				store.setState(thought.getNode(), Integer.parseInt(color, 16));
			}
			catch (NumberFormatException e)
			{
				log.error(StringDecryptor.decryptXorString(""), e);
			}
		}
		return thought;
	}
	
	/**
	 * Builds a record for a tag name and returns the store's id for it. The hex id goes through
	 * the same pad and byte-pair reversal as in createEntry, and a parse failure leaves checkCount
	 * at its default.
	 */
	private int addRecord(String typeName, String id)
	{
		RecordInfo info = new RecordInfo();
		if (!TextUtil.isEmpty(id))
		{
			try
			{
				// pad to six characters, then reverse the order of the byte pairs
				while (id.length() < 6) id = StringDecryptor.decryptXorString("") + id;
				String none = id.substring(4) + id.substring(2, 4) + id.substring(0, 2);
				info.checkCount = Integer.parseInt(none, 16);
			}
			catch (NumberFormatException e)
			{
				log.error(StringDecryptor.decryptXorString(""), e);
			}
		}
		info.token = typeName;
		return store.addRecord(info);
	}

	/**
	 * Turns a reference into a tag name, reusing the first record with that name or adding a new
	 * one. A non-zero record id is set in the relation's flags, while an id of 0 only sets the
	 * enabled bit.
	 */
	private void applyTag(Relation relation, int reference)
	{
		String tag = reader.lookupName(reference, 1);
		if (!TextUtil.isEmpty(tag))
		{
			Vector topics = store.searchNames(tag);
			int rec = 0;
			if (topics.size() == 0)
			{
				String id = reader.lookupHexId(reference, 1);
				rec = addRecord(tag, id);
			}
			else
			{
				rec = ((Integer)topics.get(0)).intValue();
			}
			RecordInfo info = store.getRecordFor(relation);
			if (rec != 0)
			{
				store.updateFlag(info.flags, rec, true);
			}
			else
			{
				store.setEnabledAt(info.flags, true);
			}
		}
	}

	/**
	 * Returns the path of a local file to attach, or null if there is none. A name with the
	 * matched extension must exist inside the data directory. It is resolved as a shortcut only in
	 * native mode, and a marker in the resolved path is replaced by an environment value. Any
	 * other name that filterPath recognises returns null, so the entry branch handles it. All
	 * remaining names are taken relative to the data directory and rejected if they fall outside
	 * it.
	 */
	private String localFilePath(ArchiveInfo item)
	{
		String fileName = null;
		if (item.data == null)
		{
			return null;
		}
		fileName = new String(item.data);
		if (fileName.toLowerCase().endsWith(StringDecryptor.decryptXorString("")))
		{
			fileName = dataDir.getPath() + FileDialogs.separator + fileName;
			File file = new File(fileName);
			if (file.exists() && isInsideDataDir(file))
			{
				if (FileDialogs.isNativeMode())
				{
					try
					{
						fileName = WindowsShell.resolveShortcut(file);
						String root = StringDecryptor.decryptXorString("");
						if (fileName.indexOf(root) != -1)
						{
							fileName = FileDialogs.queryEnvironmentValue(StringDecryptor.decryptXorString("")) + 
								FileDialogs.separator + fileName.substring(fileName.indexOf(root) + root.length());
						}
						return fileName;
					}
					catch (Exception e)
					{
						log.error(StringDecryptor.decryptXorString(""), e);
						return null;
					}
				}
				else
				{
					return null;
				}
			}
			else
			{
				return null;
			}
		}
		else
		{
			String path = filterPath(fileName);
			if (path == null)
			{
				fileName = dataDir.getPath() + FileDialogs.separator + fileName;
				if (!isInsideDataDir(new File(fileName)))
				{
					return null;
				}
				return fileName;
			}
			else
			{
				return null;
			}
		}
	}

	/**
	 * Compares canonical paths, which resolves ".." segments and links before the check. The base
	 * path is ended with a separator so that a sibling does not match. For example, with base
	 * /x/data, the target /x/data2/f is tested against /x/data/ and rejected. A canonicalisation
	 * failure counts as outside.
	 */
	private boolean isInsideDataDir(File file)
	{
		try
		{
			String base = dataDir.getCanonicalFile().getPath();
			String target = file.getCanonicalFile().getPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/**
	 * Returns the item's data string if filterPath accepts it, or null if the item has no data or
	 * the string is not recognised.
	 */
	private String entryPath(ArchiveInfo item)
	{
		if (item.data == null)
		{
			return null;
		}
		String fileName = new String(item.data);
		return filterPath(fileName);
	}

	/**
	 * The first prefix, when the string lacks the marker, gets a fixed prefix added in front. The
	 * twelve listed prefixes are accepted unchanged, and any other string gives null.
	 */
	private String filterPath(String fileName)
	{
		if (fileName.startsWith(StringDecryptor.decryptXorString("")) && fileName.indexOf(StringDecryptor.decryptXorString("")) == -1)
		{
			return StringDecryptor.decryptXorString("") + fileName;
		}
		else if (
			fileName.startsWith(StringDecryptor.decryptXorString(""))
				|| fileName.startsWith(StringDecryptor.decryptXorString(""))
				|| fileName.startsWith(StringDecryptor.decryptXorString(""))
				|| fileName.startsWith(StringDecryptor.decryptXorString(""))
				|| fileName.startsWith(StringDecryptor.decryptXorString(""))
				|| fileName.startsWith(StringDecryptor.decryptXorString(""))
				|| fileName.startsWith(StringDecryptor.decryptXorString(""))
				|| fileName.startsWith(StringDecryptor.decryptXorString(""))
				|| fileName.startsWith(StringDecryptor.decryptXorString(""))
				|| fileName.startsWith(StringDecryptor.decryptXorString(""))
				|| fileName.startsWith(StringDecryptor.decryptXorString(""))
				|| fileName.startsWith(StringDecryptor.decryptXorString("")))
		{
			return fileName;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Writes one debug record per item: its 1-based position, count and title, followed by its
	 * data path under the data directory and its path, when present.
	 */
	public void logEntries()
	{
		if (parsed == null)
		{
			return;
		}
		for (int i = 0; i < parsed.items.size(); i++)
		{
			ArchiveInfo item = (ArchiveInfo)parsed.items.elementAt(i);
			byte[] buffer = item.bytes;
			String s = new String(buffer);
			log.debug(StringDecryptor.decryptXorString("") + (i+1) + 
				StringDecryptor.decryptXorString("") + item.count + StringDecryptor.decryptXorString("") + s);
			if (item.data != null)
			{
				byte[] b = item.data;
				s = new String(b);
				log.debug(StringDecryptor.decryptXorString("") + dataDir.getPath() + FileDialogs.separator + s);
			}
			if (item.path != null)
			{
				byte[] b = item.path.getBytes();
				s = new String(b);
				log.debug(StringDecryptor.decryptXorString("") + s);
			}
		}
	}
	
	public static boolean isStopRequested()
	{
		return stopRequested;
	}
	
	public static void setStopRequested(boolean val)
	{
		stopRequested = val;
	}

	/**
	 * Each status goes both to the log with a full timestamp and to the main frame's status line.
	 */
	private void logStatus(String status)
	{
		String time = DateUtils.formatFullDateTime(new Date(), false);
		log.info(time + StringDecryptor.decryptXorString("") + status);
		Launcher.getMainFrame().showStatus(status);
	}

	/**
	 * Only a forced call switches the main frame's active node, and only when the node differs
	 * from the current one. That switch also stamps lastUpdateTime.
	 */
	private void setCurrentNode(Node2 thought, boolean force)
	{
		long now = System.currentTimeMillis();
		long spent = now - lastUpdateTime;
		if (!force)
		{
			if (spent > idleLimitMs && !Launcher.getMainFrame().isIdle())
			{
			}
		}
		else
		{
			if (!thought.equals(Launcher.getMainFrame().getActiveNode()))
			{
				Launcher.getMainFrame().setCurrentNode(thought);
				lastUpdateTime = now;
			}
		}
	}
	
	/**
	 * Returns the new root node, or null if any step throws. The main frame is set busy false at
	 * the start and busy true at the end, on both the normal and the failure path.
	 */
	public static Node2 importFile(DbProvider context, String path, String accountId, Node2 rootNode)
	{
		Node2 parent = null;
		try
		{
			Messages messages = Messages.getInstance();
			Launcher.getMainFrame().setBusy(false);
			DatabaseImporter importer = new DatabaseImporter(context, path, accountId, rootNode);
			importer.logStatus(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			importer.importData();
			importer.logStatus(messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			parent = importer.buildTree();
			String status = null;
			// A summary status is prepared only for imports of more than 2000 items. It is shown
			// after the importer reference is dropped and garbage collection is requested.
			if (importer.parsed.items.size() > 2000)
			{
				status = messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				status = messages.replaceText(status, StringDecryptor.decryptXorString(""), Integer.toString(importer.parsed.items.size()));
			}
			importer = null;
			System.gc();
			if (status != null)
			{
				Launcher.getMainFrame().showStatus(status);
			}
			Launcher.getMainFrame().setBusy(true);
		}
		catch (Exception e)
		{
			log.error(StringDecryptor.decryptXorString(""), e);
			Launcher.getMainFrame().setBusy(true);
		}
		return parent;
	}
}
