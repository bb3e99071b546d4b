/*
 * Builds entries from the nodes, pages and files held in a PersonalFacade and hands them to an
 * ApplicationLoader looked up by name, either by attaching an entry object or by sending a store
 * command with a key string. Each public method first finds the loader, checks what the node or
 * page id allows, and builds the entry. It returns true only when the attach or store call did not
 * throw. Overloads without a FileLog pass null, and the worker methods then write no progress
 * lines. Every worker method that writes progress opens a line with write and closes it with
 * writeLine, adding either a result or the exception message. cachePage also reads the page's
 * file, local or downloaded, into a FileCache keyed by the page id.
 */
package com.evnorex.personal.cache2;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.loader.ApplicationLoader;
import com.evnorex.util.FileLog;
import com.evnorex.personal.attribute.ContentAttributes;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.CountedFileStore;
import com.evnorex.personal.date.HtmlText;
import com.evnorex.personal.date.TimeStamp;
import com.evnorex.personal.sync.history.FileEntry;
import com.evnorex.personal.sync.history.FileEntryStore;
import com.evnorex.personal.sync.history.HistoryFile;
import com.evnorex.personal.sync.history.HistoryRecord;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entries.TabEntry;

import java.io.File;
import java.io.Reader;
import java.net.URL;
import java.util.Date;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Holds only the facade and trace store set by the constructor. The loader is looked up again on
 * every call, so a loader that appears or disappears between calls is picked up at once.
 */
public final class PageOperations {

	static final Logger log = LoggerFactory
			.getLogger(PageOperations.class);
	public static final String nullValue = StringDecryptor.decrypt(""); //$NON-NLS-1$
	public static final String emptyPrefix = StringDecryptor.decrypt(""); //$NON-NLS-1$
	public static final String separatorLabel = StringDecryptor.decrypt(""); //$NON-NLS-1$
	public static final String indexFileName = StringDecryptor.decrypt(""); //$NON-NLS-1$
	public static final String cacheDirName = StringDecryptor.decrypt(""); //$NON-NLS-1$

	public static final String thumbnailSuffix = StringDecryptor.decrypt(""); //$NON-NLS-1$
	public static final String htmlFileExt = StringDecryptor.decrypt(""); //$NON-NLS-1$
	public static final String textFileExt = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private static final String cacheRootName = StringDecryptor.decrypt(""); //$NON-NLS-1$
	/**
	 * Facade for the sync target given to the constructor; every method reads node kinds, items,
	 * titles, page files and the editor host from it.
	 */
	private PersonalFacade pageDatabase;
	/**
	 * The add and cache methods append one line naming the entry here before any check, so a line
	 * is written even when the method then returns false.
	 */
	private CountedFileStore traceLog;

	protected PageOperations(SyncTarget syncTarget) {
		pageDatabase = PersonalFacade.getInstance(syncTarget);
		traceLog = new CountedFileStore(syncTarget);
	}

	/**
	 * Builds a new instance on every call, so two callers get separate objects, each with its own
	 * CountedFileStore over the same sync target.
	 */
	public static synchronized PageOperations getInstance(
			SyncTarget syncTarget) {
		return new PageOperations(syncTarget);
	}

	/**
	 * Delegates to addLinks, not to the three-argument updateIndex, with no progress log.
	 */
	public boolean updateIndex(Node2 handle) {
		return addLinks(handle, null);
	}

	public boolean saveIndexedFile(Node2 handle, int pageKey) {
		return saveIndexedFile(handle, pageKey, null);
	}

	public boolean cachePage(Node2 handle, int hostKey) {
		return cachePage(handle, hostKey, null);
	}

	/**
	 * Delegates to addItem, not to addEntry.
	 */
	public boolean addEntry2(Node2 handle) {
		return addItem(handle, null);
	}

	public boolean removeEntry2(Node2 handle) {
		return removeEntry2(handle, null);
	}

	public boolean removeEntry(Node2 handle) {
		return removeEntry(handle, null);
	}

	/**
	 * Sends a KeyPair2 to the loader for the first two nodes of the page. Every failed check
	 * returns false and no exception escapes. The entryId argument is not read here.
	 */
	public boolean addPairing(Node2 entryId, int pageId) {
		ApplicationLoader process;
		if ((process = ApplicationLoader.find(StringDecryptor.decrypt("")))!= null) {
			Vector entityIds;
			if ((entityIds = pageDatabase
					.getNodesAt(pageId)) != null) {
				// take the first two nodes of the page
				Node2 entityId1 = null;
				Node2 entityId2 = null;
				// Only list positions 0 and 1 are kept; the loop breaks on the third element. For
				// nodes [A, A, B], the pair is A and A, so the equality test below rejects it and
				// B is never tried.
				for (int i = 0; i < entityIds.size(); i++) {
					if (entityId1 == null) {
						entityId1 = ((Node2) entityIds.get(i));
					} else if (entityId2 == null) {
						entityId2 = ((Node2) entityIds.get(i));
					} else {
						break;
					}
				}
				// Nodes are compared by their string form, so two distinct handles with the same
				// text count as one node.
				if ((entityId1 != null) && (entityId2 != null)
						&& (!entityId1.toString().equals(entityId2.toString()))) {
					FileRecord dataSource;
					if ((dataSource = pageDatabase.getRecord(pageId)) != null) {
						String folderPath;
						if ((folderPath = dataSource.folder) != null) {
							// A folder of only spaces counts as missing, so a page record with no
							// real folder never produces a pair.
							if (folderPath.trim().length() > 0) {
								try {
									KeyPair2 entity = new KeyPair2(entityId1,
											entityId2, pageId, folderPath);
									process.attach(entity, false, false);
									return true;
								} catch (Exception e) {
									log.error(StringDecryptor.decrypt(""), e);
									return false;
								}
							}
						}
					}
					return false;
				}
				return false;
			}
			return false;
		}
		return false;
	}

	/**
	 * Uses the same two-node selection as addPairing, but needs no page record or folder. It sends
	 * a store command whose key is the name KeyPair2.combine builds from both nodes, instead of
	 * attaching an object.
	 */
	public boolean linkPair(Node2 entryId, int pageId) {
		ApplicationLoader process;
		if ((process = ApplicationLoader.find(StringDecryptor.decrypt("")))!= null) {
			Vector entityIds;
			if ((entityIds = pageDatabase
					.getNodesAt(pageId)) != null) {
				Node2 entityId1 = null;
				Node2 entityId2 = null;
				for (int i = 0; i < entityIds.size(); i++) {
					if (entityId1 == null) {
						entityId1 = ((Node2) entityIds.get(i));
					} else if (entityId2 == null) {
						entityId2 = ((Node2) entityIds.get(i));
					} else {
						break;
					}
				}
				if ((entityId1 != null) && (entityId2 != null)
						&& (!entityId1.toString().equals(entityId2.toString()))) {
					try {
						String name = KeyPair2.combine(entityId1,
								entityId2);
						process.store(StringDecryptor.decrypt(""), name,
								StringDecryptor.decrypt(""));
						return true;
					} catch (Exception e) {
						log.error(StringDecryptor.decrypt(""), e);
						return false;
					}
				}
				return false;
			}
			return false;
		}
		return false;
	}

	/**
	 * Attaches a RecordNameEntry that pairs the node's item with a label built from the names of
	 * the tabs found under the item's title. Only file and resource nodes qualify, and any other
	 * node returns false.
	 */
	public boolean addLinks(Node2 entryId, FileLog info) {
		traceLog.appendLine(StringDecryptor.decrypt("") + entryId);
		ApplicationLoader storage;
		Item page = null;
		if ((storage = ApplicationLoader.find(StringDecryptor.decrypt(""))) != null) {
			if ((pageDatabase.isFileNode(entryId))
					|| (pageDatabase.isResourceNode(entryId))) {
				page = pageDatabase.getItem(entryId, false,
						false);
			}
		}
		// page is set only inside the loader check, so a non-null page also proves storage was
		// found.
		if (page != null) {
			Vector tabs = pageDatabase.getTabs(page.getTitle());
			String label = StringDecryptor.decrypt(""); //$NON-NLS-1$
			// The separator is added before every tab name except the first. Tabs x and y give the
			// starting string, then x, the separator and y.
			for (int i = 0; i < tabs.size(); i++) {
				if (i > 0) {
					label = label
							+ StringDecryptor.decrypt(""); //$NON-NLS-1$
				}
				label = label + ((TabEntry) tabs.get(i)).getName();
			}
			if (label.length() > 0) {
				try {
					// write opens the progress line and writeLine closes it after the attach, so a
					// failed attach ends the same line with the exception message.
					if (info != null) {
						info.write(StringDecryptor.decrypt("") + page.getTitle() //$NON-NLS-1$
								+ StringDecryptor.decrypt("") + label + StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
					}
					RecordNameEntry pageInfo = new RecordNameEntry(page,
							label);
					storage.attach(pageInfo, false, false);
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
				} catch (Exception e) {
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
								+ StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
					log
							.error(
									StringDecryptor.decrypt(""), e); //$NON-NLS-1$
					return false;
				}
				return true;
			}
			return false;
		}
		return false;
	}

	public boolean addTextEntry(Node2 entryId, int pageId) {
		return addTextEntry(entryId, pageId, null);
	}

	public boolean addEntry(Node2 entryId) {
		return addEntry(entryId, null);
	}

	public boolean updateIndex(Node2 entryId, int pageId) {
		return updateIndex(entryId, pageId, null);
	}

	public boolean addLabeled(Node2 entryId) {
		return addLabeled(entryId, null);
	}

	/**
	 * Attaches a RecordEntry for the node's item. File and resource nodes fetch the item with the
	 * last flag false. Flagged nodes fetch it with the flag true. Any other node, or a missing
	 * loader, returns false.
	 */
	public boolean addEntry(Node2 entryId, FileLog info) {
		traceLog.appendLine(StringDecryptor.decrypt("") + entryId);
		ApplicationLoader storage;
		Item page = null;
		if ((storage = ApplicationLoader.find(StringDecryptor.decrypt(""))) != null) {
			if (pageDatabase.isFileNode(entryId)
					|| pageDatabase.isResourceNode(entryId)) {
				page = pageDatabase.getItem(entryId, false, false);
			} else if (pageDatabase.hasFlag(entryId)) {
				if (ValueHelper.isStringType(entryId)) {
					page = pageDatabase.getItem(entryId, false,
							true);
				} else {
					// A flagged node that is not of string type is not passed directly: a new
					// handle copied from its key is used to fetch the item.
					page = pageDatabase.getItem(ValueHelper
							.createHandleCopy(ValueHelper.getKey(entryId)),
							false, true);
				}
			}
		}
		if (page != null) {
			try {
				if (info != null) {
					info.write(StringDecryptor.decrypt("") + page.getTitle() //$NON-NLS-1$
							+ StringDecryptor.decrypt("") + page.getName() //$NON-NLS-1$
							+ StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
				RecordEntry pageInfo = new RecordEntry(page);
				storage.attach(pageInfo, false, false);
				if (info != null) {
					info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				if (info != null) {
					info.writeLine(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
							+ StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
				log.error(StringDecryptor.decrypt(""), //$NON-NLS-1$
						e);
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Attaches a UriEntry carrying the node and a label. File and resource nodes use their node
	 * label, nodes passing isNotIntegerRef use their node name, and every other node gives no
	 * label.
	 */
	public boolean addLabeled(Node2 entryId, FileLog info) {
		traceLog.appendLine(StringDecryptor.decrypt("") + entryId);
		ApplicationLoader storage;
		String label = null;
		if ((storage = ApplicationLoader.find(StringDecryptor.decrypt("")))!= null) {
			if (entryId != null) {
				if ((pageDatabase.isFileNode(entryId))
						|| (pageDatabase.isResourceNode(entryId))) {
					label = pageDatabase.getNodeLabel(entryId);
				} else if (ValueHelper.isNotIntegerRef(entryId)) {
					label = pageDatabase.getNodeName(entryId);
				}
			}
		}
		// A null label, or one made only of whitespace, returns false without calling the loader.
		if ((label != null) && (label.trim().length() > 0)) {
			try {
				if (info != null) {
					info.write(StringDecryptor.decrypt("") + entryId //$NON-NLS-1$
							+ StringDecryptor.decrypt("") + label //$NON-NLS-1$
							+ StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
				UriEntry labeledRemote = new UriEntry(
						entryId, label);
				storage.attach(labeledRemote, false, false);
				if (info != null) {
					info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				if (info != null) {
					info.writeLine(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
							+ StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
				log.error(StringDecryptor.decrypt(""), //$NON-NLS-1$
						e);
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * The conditions run in order, so the facade's attach is called only after the loader is found
	 * and entryId is non-null. A null item from it returns false.
	 */
	public boolean addItem(Node2 entryId, FileLog info) {
		traceLog.appendLine(StringDecryptor.decrypt("") + entryId);
		ApplicationLoader storage;
		Item nodeInfo;
		if ((storage = ApplicationLoader.find(StringDecryptor.decrypt(""))) != null && entryId != null
				&& (nodeInfo = pageDatabase.attach(entryId, false, false)) != null) {
			try {
				if (info != null) {
					info.write(StringDecryptor.decrypt("") + nodeInfo.getTitle() //$NON-NLS-1$
							+ StringDecryptor.decrypt("") + nodeInfo.getName() //$NON-NLS-1$
							+ StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
				RecordEntry nodeEntry = new RecordEntry(nodeInfo);
				storage.attach(nodeEntry, false, false);
				if (info != null) {
					info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
				return true;
			} catch (Exception e) {
				if (info != null) {
					info.writeLine(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
							+ StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
				log.error(StringDecryptor.decrypt(""), //$NON-NLS-1$
						e);
				return false;
			}
		}
		return false;
	}

	public boolean removeEntry3(Node2 entryId) {
		return removeEntry3(entryId, null);
	}

	/**
	 * Sends a store command keyed by the page id in decimal, for example "42", without checking
	 * the node or the sign of the id. entryId appears only in the progress text.
	 */
	public boolean updateIndex(Node2 entryId, int pageId, FileLog info) {
		ApplicationLoader storage;
		if ((storage = ApplicationLoader.find(StringDecryptor.decrypt(""))) != null) {
			{
				try {
					if (info != null) {
						info.write(StringDecryptor.decrypt("") + entryId 
								+ StringDecryptor.decrypt("") + pageId //$NON-NLS-1$
								+StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
					storage.store(StringDecryptor.decrypt(""), Integer.toString(pageId),
							StringDecryptor.decrypt(""));
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
				} catch (Exception e) {
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
								+StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
					log.error(StringDecryptor.decrypt(""), //$NON-NLS-1$
							e);
					return false;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Sends a store command keyed by the node's string form. A null entryId throws inside the try,
	 * so it is logged and returns false rather than propagating.
	 */
	public boolean removeEntry(Node2 entryId, FileLog info) {
		ApplicationLoader storage;
		if ((storage = ApplicationLoader.find(StringDecryptor.decrypt(""))) != null) {
		{
				try {
					if (info != null) {
						info.write(StringDecryptor.decrypt("") + entryId //$NON-NLS-1$
								+ StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
					storage.store(StringDecryptor.decrypt(""), entryId
							.toString(), StringDecryptor.decrypt(""));
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
				} catch (Exception e) {
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
								+ StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
					log.error(StringDecryptor.decrypt(""), //$NON-NLS-1$
							e);
					return false;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Same shape as removeEntry, but without the extra block.
	 */
	public boolean removeEntry2(Node2 entryId, FileLog info) {
		ApplicationLoader storage;
		if ((storage = ApplicationLoader.find(StringDecryptor.decrypt(""))) != null) {
			try {
				if (info != null) {
					info.write(StringDecryptor.decrypt("") + entryId //$NON-NLS-1$
							+ StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
				storage.store(StringDecryptor.decrypt(""), entryId
						.toString(), StringDecryptor.decrypt(""));
				if (info != null) {
					info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				if (info != null) {
					info.writeLine(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
							+ StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
				log.error(StringDecryptor.decrypt(""), //$NON-NLS-1$
						e);
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Same shape as removeEntry. Only the progress text and the store arguments are written out in
	 * this method.
	 */
	public boolean removeEntry3(Node2 entryId, FileLog info) {
		ApplicationLoader storage;
		if ((storage = ApplicationLoader.find(StringDecryptor.decrypt(""))) != null) {
			{
				try {
					if (info != null) {
						info.write(StringDecryptor.decrypt("") + entryId 
								+ StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
					storage.store(StringDecryptor.decrypt(""), entryId.toString(), StringDecryptor.decrypt(""));
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
				} catch (Exception e) {
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
								+ StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
					log.error(StringDecryptor.decrypt(""), //$NON-NLS-1$
							e);
					return false;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Caches the page's file under its page id and attaches a ResourceEntry describing it. The
	 * file is local when the facade has a File for the page, and is downloaded from the page path
	 * otherwise. A missing loader, an unresolved node or a page id of 0 or less returns false.
	 * Progress lines are indented by 2 for the duration and restored at the end.
	 */
	public boolean cachePage(Node2 entryId, int pageId, FileLog info) {
		traceLog.appendLine(StringDecryptor.decrypt("") + entryId + StringDecryptor.decrypt("") //$NON-NLS-1$
				+ pageId);
		ApplicationLoader storage;
		Node2 otherId = null;
		if ((storage = ApplicationLoader.find(StringDecryptor.decrypt(""))) != null) {
			// File and resource nodes are used as they are. Flagged nodes are used as they are if
			// of string type, and otherwise through a new handle built from their key. Unflagged
			// nodes qualify only if of integer type. Everything else leaves otherId null.
			if ((!pageDatabase.isFileNode(entryId))
					&& (!pageDatabase.isResourceNode(entryId))) {
				if (pageDatabase.hasFlag(entryId)) {
					if (ValueHelper.isStringType(entryId)) {
						otherId = entryId;
					} else {
						otherId = ValueHelper.createHandle(ValueHelper
								.getKey(entryId));
					}
				} else if (ValueHelper.isIntegerType(entryId)) {
					otherId = entryId;
				}
			} else {
				otherId = entryId;
			}
		}
		if ((otherId != null) && (pageId > 0)) {
			try {
				String label = pageDatabase.getPageTitle(pageId);
				if (info != null) {
					info.writeLine(StringDecryptor.decrypt("") + otherId //$NON-NLS-1$
							+ StringDecryptor.decrypt("") + pageId + StringDecryptor.decrypt("") //$NON-NLS-1$ //$NON-NLS-2$
							+ label);
					info.setIndent(info.getIndent() + 2);
				}
				File file;
				String path = null;
				String url = null;
				String localizedTime = null;
				String fileSizeText = null;
				boolean isConverted = false;
				if ((file = pageDatabase.getPageFile(pageId)) != null) {
					// For an absolute file, path and url are the same. For a relative one, path
					// stays relative and url is resolved under the facade summary directory plus a
					// fixed subfolder.
					if (file.isAbsolute()) {
						url = path = file.getAbsolutePath();
					} else {
						String summary = pageDatabase.getSummary();
						String filePath = summary
								+ File.separator
								+ StringDecryptor.decrypt(""); //$NON-NLS-1$
						path = file.getPath();
						url = filePath + File.separator + path;
					}
					// File.lastModified and File.length return 0 for a missing file, so a missing
					// local file still yields a timestamp and the size text "0".
					File checkFile = new File(url);
					localizedTime = new TimeStamp(checkFile.lastModified())
							.getFormatted();
					fileSizeText = Long.toString(checkFile.length());
				} else {
					// With no local file, path and url are the page path, and isConverted marks
					// the page as fetched over the network.
					url = path = pageDatabase.getPagePath(pageId);
					isConverted = true;
				}
				Reader downloadedFile = null;
				File sourceFile = null;
				Launcher.getMainWindow();
				Settings configFile = MainFrame.current;
				if (!isConverted) {
					// Local files are read only when the settings' isDefault is set; otherwise
					// sourceFile stays null and any cached copy is dropped below.
					if (configFile.isDefault) {
						sourceFile = new File(url);
						FileEntryStore sessionLock = FileEntryStore
								.getInstance();
						FileEntry fileEntry = new FileEntry(sourceFile);
						// skip files that are already being processed
						if (sessionLock.contains(fileEntry)) {
							log
									.info(StringDecryptor.decrypt("") //$NON-NLS-1$
											+ fileEntry.getFile()
													.getAbsolutePath());
							sourceFile = null;
						}
					}
				} else {
					// Remote pages are downloaded only when isHidden is set and a downloader can
					// be built for the editor host.
					if (configFile.isHidden) {
						FileDownloader downloader;
						if ((downloader = FileDownloader
								.createFromConfig(pageDatabase.getEditorHost())) != null) {
							if (info != null) {
								info.write(StringDecryptor.decrypt("") + label //$NON-NLS-1$
										+ StringDecryptor.decrypt("") + url //$NON-NLS-1$
										+ StringDecryptor.decrypt("")); //$NON-NLS-1$
							}
							try {
								sourceFile = downloader.download(new URL(
										url));
								if (info != null) {
									info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
								}
							} catch (Exception e) {
								// A failed download is appended to the host's HistoryFile with the
								// entry key, URL, message and time. sourceFile stays null, so the
								// method continues and still attaches an entry with no reader.
								int entryKey;
								if (ValueHelper.isStringType(otherId)) {
									entryKey = ValueHelper
											.toStringTypeInt(otherId);
								} else {
									entryKey = ValueHelper
											.getKey(otherId);
								}
								HistoryFile history = HistoryFile
										.getInstance(pageDatabase.getEditorHost());
								HistoryRecord fileHistory = new HistoryRecord(
										Integer.toString(entryKey), url,
										e.getMessage(), new Date());
								history.append(fileHistory);
								if (info != null) {
									info.writeLine(StringDecryptor.decrypt("") //$NON-NLS-1$
											+ e.getMessage()
											+ StringDecryptor.decrypt("")); //$NON-NLS-1$
								}
								log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
							}
						}
					}
				}
				FileCache fileCache = FileCache
						.create(pageDatabase.getEditorHost());
				// the size limit from the settings is given in megabytes
				if ((sourceFile != null) && (sourceFile.length() > 0L)
						&& (sourceFile.length() <= configFile.maxLines * 1024 * 1024)) {
					if (info != null) {
						info.write(StringDecryptor.decrypt("") + label //$NON-NLS-1$
								+ StringDecryptor.decrypt("") + StringDecryptor.decrypt("") //$NON-NLS-1$
								+ File.separator + pageId
								+ StringDecryptor.decrypt("") + StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
					}
					FileEntryStore sessionLock = FileEntryStore.getInstance();
					FileEntry fileEntry = new FileEntry(sourceFile);
					// Only local files are registered in FileEntryStore, which lets a concurrent
					// call see them as busy. The entry is removed after the read even if
					// openReader threw, because that exception is caught.
					if (!isConverted) {
						sessionLock.addEntry(fileEntry);
					}
					try {
						downloadedFile = fileCache.openReader(sourceFile,
								Integer.toString(pageId));
						if (info != null) {
							info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
						}
					} catch (Exception e) {
						if (info != null) {
							info.writeLine(StringDecryptor.decrypt("") //$NON-NLS-1$
									+ e.getMessage() + StringDecryptor.decrypt("")); //$NON-NLS-1$
						}
						log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
					}
					if (!isConverted) {
						sessionLock
								.removeAt(sessionLock.indexOf(fileEntry));
					}
					// A downloaded file has served its purpose once it is read into the cache, so
					// it is deleted. Local source files are never deleted.
					if (isConverted) {
						sourceFile.delete();
					}
				} else if (fileCache.getFile(Integer.toString(pageId)) != null) {
					fileCache.remove(Integer.toString(pageId));
				}
				if (info != null) {
					if (downloadedFile != null) {
						info.write(StringDecryptor.decrypt("") //$NON-NLS-1$
								+ StringDecryptor.decrypt("") + File.separator + pageId //$NON-NLS-1$
								+ StringDecryptor.decrypt("") + StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						info.write(StringDecryptor.decrypt("") + label //$NON-NLS-1$
								+ StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
				}
				// downloadedFile is null whenever reading was skipped or failed, so the entry may
				// carry no reader.
				ResourceEntry pageEntry = new ResourceEntry(
						otherId, pageId, label, path, localizedTime,
						fileSizeText, isConverted, downloadedFile);
				storage.attach(pageEntry, false, false);
				if (info != null) {
					info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
					info.setIndent(info.getIndent() - 2);
				}
				return true;
			} catch (Exception e) {
				if (info != null) {
					info.writeLine(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
							+ StringDecryptor.decrypt("")); //$NON-NLS-1$
					info.setIndent(info.getIndent() - 2);
				} else {
					log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Removes the page's cached file, then sends a store command keyed by the page id. A failed
	 * removal is logged but does not stop the store, and only a failed store returns false.
	 * entryId is used only in the progress text.
	 */
	public boolean saveIndexedFile(Node2 entryId, int pageId, FileLog info) {
		ApplicationLoader storage;
		if ((storage = ApplicationLoader.find(StringDecryptor.decrypt(""))) != null) {
			if (info != null) {
				info.write(StringDecryptor.decrypt("") + entryId //$NON-NLS-1$
						+ StringDecryptor.decrypt("") + pageId + StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
				info.setIndent(info.getIndent() + 2);
			}
			{
				FileCache fileCache = FileCache
						.create(pageDatabase.getEditorHost());
				try {
					if (info != null) {
						info.write(StringDecryptor.decrypt("") //$NON-NLS-1$
								+ StringDecryptor.decrypt("") + File.separator + pageId //$NON-NLS-1$
								+ StringDecryptor.decrypt("") + StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
					}
					// The key is the page id in decimal, the same key cachePage uses, so this
					// removes what cachePage stored.
					fileCache.remove(Integer.toString(pageId));
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
				} catch (Exception e) {
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
								+ StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
					log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
				}
				try {
					if (info != null) {
						info.write(StringDecryptor.decrypt("") + pageId //$NON-NLS-1$
								+ StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
					storage.store(StringDecryptor.decrypt(""), Integer.toString(pageId),
							StringDecryptor.decrypt(""));
					if (info != null) {
						info.write(StringDecryptor.decrypt("")); //$NON-NLS-1$
						info.setIndent(info.getIndent() - 2);
					}
				} catch (Exception e) {
					if (info != null) {
						info.write(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
								+ StringDecryptor.decrypt("")); //$NON-NLS-1$
						info.setIndent(info.getIndent() - 2);
					}
					log.error(StringDecryptor.decrypt(""), //$NON-NLS-1$
							e);
					return false;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Attaches a ContentAttributes for the node and a positive page id when the node's text is not
	 * blank. The HTML-to-text result is only tested for null. The entry receives the editor host,
	 * node and page id, not the text.
	 */
	public boolean addTextEntry(Node2 entryId, int pageId, FileLog info) {
		traceLog.appendLine(StringDecryptor.decrypt("") + entryId + StringDecryptor.decrypt("") //$NON-NLS-1$
				+ pageId);
		ApplicationLoader storage;
		if ((storage = ApplicationLoader.find(StringDecryptor.decrypt(""))) != null && pageId > 0) {
			String text = null;
			String htmlText = null;
			try {
				htmlText = HtmlText.htmlToText(text = pageDatabase.getNodeText(entryId));
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
			}
			if ((htmlText != null) && (text.trim().length() > 0)) {
				try {
					if (info != null) {
						info.write(StringDecryptor.decrypt("") + entryId //$NON-NLS-1$
								+ StringDecryptor.decrypt("") + pageId + StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
					}
					ContentAttributes textEntry = new ContentAttributes(pageDatabase.getEditorHost(), entryId, pageId);
					storage.attach(textEntry, false, false);
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
					return true;
				} catch (Exception e) {
					if (info != null) {
						info.writeLine(StringDecryptor.decrypt("") + e.getMessage() //$NON-NLS-1$
								+ StringDecryptor.decrypt("")); //$NON-NLS-1$
					}
					log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
					return false;
				}
			}
		}
		return false;
	}
}
