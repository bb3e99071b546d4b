/*
 * Builds an XML export of a chosen set of nodes, items and their related records, and offers the
 * finished text as clipboard data. Callers first fill the id sets, either through
 * `exportNodes`/`collect` (which grow the selection step by step from the store) or through the
 * setters. They then call `export`. `export` calls `prepareData` to fill the label, title and name
 * caches, streams each section to a temporary file, and reads that file back into `output`.
 * `getOutput` and `getTransferData` read `output`, so they need an export that reached that final
 * read-back.
 */
package com.evnorex.personal.importer;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ID;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.Relation;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.TextUtil;
import com.evnorex.common.events.LicenseState;
import com.evnorex.common.model.FileLocator;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.ConfigSource;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.importer.backup.FolderInfo;
import com.evnorex.personal.backup.GuidGenerator;
import com.evnorex.personal.importer.backup.NodeTypeRecord;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.backup.RevisionRecord;
import com.evnorex.personal.model.SettingsXml;
import com.evnorex.personal.model.XmlWriter2;
import com.evnorex.personal.model2.FileRecord;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.reminder.EventStore;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.ClipboardTypes;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

import unnamed.StringDecryptor;

/**
 * Implements `Transferable` so that, once `export` has filled `output`, the XML text can be handed
 * over under the one flavor built by `initFlavors`.
 */
public final class PersonalDataExporter implements Transferable {
	
	/**
	 * Progress sink for `export`: section loops pass the current index and section size, and the
	 * closing phases pass -1 for both numbers.
	 */
	public interface TelepathyChannelCallback {
		
		void report(String message, int current, int total);
	}
	
	/**
	 * Maps attribute id to name; filled by `buildNameMap` and read by `writeFolder` through
	 * `nameOf`.
	 */
	private HashMap<Integer, String> nameMap;
	private ItemStore store;
	/**
	 * Attribute ids written as records by `writeRecord`; `collectLinkIds` replaces this set, so
	 * values given through `setAttributeIds` survive only if that step is skipped.
	 */
	private Set<Integer> attributeIds;
	/**
	 * Export modes compared against `exportMode` in `writeItem`: `MODE_BASIC` keeps items that
	 * have a lower source id, and `MODE_FULL` keeps kind-1 items without a date and enables date
	 * grouping.
	 */
	public static final int MODE_FULL = 2;
	public static final String EXPORT_KEY = StringDecryptor.decryptXorString("");
	/**
	 * Ids whose typed values are written with category code 1; `collect` adds to this set without
	 * clearing it, so ids given through `setRelationIds` are kept.
	 */
	private Set<Integer> relationIds;
	private ImportThread progressListener;
	/**
	 * Item ids written in the items section; `collect` starts it over, and `collectLinks` and
	 * `collectItemIds` grow it.
	 */
	private Set<Integer> itemIds;
	/**
	 * Not tested directly, so mode 3 acts as "neither basic nor full": lower-source-id items are
	 * skipped and undated kind-1 items with a missing contact label are dropped.
	 */
	public static final int MODE_PARTIAL = 3;
	/**
	 * Final XML text, null until `loadTemplate` runs at the end of `export`.
	 */
	private StringBuilder output;
	/**
	 * Ids whose typed values are written with category code 3; `collect` merges into this set
	 * rather than replacing it.
	 */
	private Set<Integer> extraIds;
	/**
	 * Data flavors in which we can currently export our data
	 */
	DataFlavor[] flavors;
	/**
	 * Ids whose typed values are written with category code 2; `collect` merges into this set like
	 * the other two value sets.
	 */
	private Set<Integer> otherIds;
	/**
	 * The header in `export` writes the literal 10, which equals this value; the two must change
	 * together.
	 */
	public static final int FORMAT_VERSION = 10;
	private RecordStore repository;
	/**
	 * Item id to title, filled by `buildTitles` with a GUID string for missing titles; `titleOf`
	 * falls back to the store for ids not in it.
	 */
	private HashMap<Integer, String> titles;
	/**
	 * Node to label, filled by `buildLabelCache`; `labelOf` reads it first.
	 */
	private HashMap<ID, String> labelCache;
	private FileLocator statusStore;
	private DbSession context;
	public static final String EXPORT_ID;
	public static final String EXPORT_NAME;
	/**
	 * Link ids written by `writeFolder`; `collectLinkIds` rebuilds it from the attributes it
	 * finds.
	 */
	private Set<Integer> linkIds;
	public static final int MODE_BASIC = 1;
	
	/**
	 * Working set of nodes to export; several collect steps add to it while iterating over a copy.
	 */
	private Set<Node2> selectedIds;
	private HashMap<Integer, String> typeNames;
	public static final String EXPORT_LABEL = StringDecryptor.decryptXorString("");
	static final Logger log;
	private boolean withExtras;
	/**
	 * Items dated before the configured cutoff, grouped by exact date, that `writeItem` defers;
	 * each group is sorted and passed to `flushBatches` after the items section.
	 */
	private HashMap<Date, Set<Integer>> dateGroups;
	private File sourceFile;
	String exportTitle;
	
	private EventStore linkStore;
	private String progressLabel;
	private int exportMode;
	/**
	 * File ids written by `writeFolders`; `loadFolderIds` replaces the whole set with the store's
	 * list.
	 */
	private Set<Integer> folderIds;
	
	private Messages messages;
	
	/**
	 * Binds every store to the same `DbSession`, so all lookups in one export share it.
	 */
	public PersonalDataExporter(DbSession context, ImportThread progressListener, String exportTitle, int exportMode) {
		selectedIds = new HashSet<>();
		itemIds = new HashSet<>();
		attributeIds = new HashSet<>();
		linkIds = new HashSet<>();
		folderIds = new HashSet<>();
		extraIds = new HashSet<>();
		relationIds = new HashSet<>();
		otherIds = new HashSet<>();
		withExtras = false;
		sourceFile = null;
		labelCache = new HashMap<>();
		titles = new HashMap<>();
		nameMap = new HashMap<>();
		typeNames = new HashMap<>();
		dateGroups = new HashMap<>();
		output = null;
		messages = Messages.getInstance();
		/*
		 * The data flavors we currently support
		 */
		flavors = null;
		
		this.progressListener = progressListener;
		this.context = context;
		store = new ItemStore(this.context);
		statusStore = new FileLocator(this.context);
		linkStore = EventStore.getInstance(this.context);
		repository = new RecordStore(this.context);
		progressLabel = messages.getString(StringDecryptor.decryptXorString(""));
		
		String title = exportTitle;
		
		// A null title falls back to the store's default title, so `exportTitle` is set from the
		// store rather than left null.
		if (title == null) {
			title = store.getDefaultTitle();
		}
		
		this.exportTitle = title;
		this.exportMode = exportMode;
	}
	
	/**
	 * Adds the owner of every event attached to a selected node. It iterates a copy taken at
	 * entry, so owners added here are not expanded again in the same call.
	 */
	private void addChildren() {
		
		List<Object> nodes = new ArrayList<>(selectedIds);
		int last = nodes.size();
		
		for (int i = 0; i < last; i++) {
			List<Task> events = linkStore.getEvents((Node2) nodes.get(i));
			
			if (events != null) {
				
				for (int j = 0; j < events.size(); j++) {
					
					Task e = events.get(j);
					selectedIds.add(e.getOwner());
				}
			}
		}
		if (progressListener != null) {
			progressListener.clearStatus();
		}
	}
	
	/**
	 * Copies the given set, so later changes by the caller do not reach the exporter; `collect`
	 * replaces this set anyway.
	 */
	public void setItemIds(Set<Integer> itemIds) {
		this.itemIds = new HashSet<>(itemIds);
	}
	
	/**
	 * Runs `collect` with every flag true. Because `addChildPages` is true, `collectLinks`
	 * receives false and adds every linked item regardless of kind.
	 */
	public void exportNodes(Set<Node2> nodes) {
		
		boolean collectChildren = true;
		boolean addChildPages = true;
		boolean instanceResponse = true;
		boolean collectLinks = true;
		boolean collectLinkIds = true;
		boolean collectFolders = true;
		
		collect(nodes, collectChildren, addChildPages, instanceResponse, collectLinks, collectLinkIds, collectFolders);
	}
	
	/**
	 * Order matters: each step reads the sets that earlier steps grew. The steps are event owners,
	 * child links, linked items, relation targets of those items, page nodes from line entries,
	 * attributes and links over nodes plus items, and finally file ids and the three value-id sets
	 * per node.
	 */
	public void collect(Set<Node2> nodes, boolean collectChildren, boolean addChildPages, boolean collectSourceSnapshot, boolean collectLinks, boolean collectLinkIds, boolean collectFolders) {
		
		// Resets only nodes and items; the attribute and link sets are reset later by
		// `collectLinkIds`, and the three value-id sets are merged into.
		selectedIds = new HashSet<>();
		itemIds = new HashSet<>();
		
		for (Node2 node : nodes) {
			
			// Node entries go to `selectedIds`; anything else is treated as an item and stored by
			// its item id.
			if (ValueUtil.isNode(node)) {
				selectedIds.add(node);
			} else {
				
				itemIds.add(ValueUtil.itemIdOf(node));
			}
		}
		
		if (collectChildren) {
			addChildren();
		}
		
		// The `collectSourceSnapshot` flag gates both the child-link expansion here and the
		// relation-target step below.
		if (collectSourceSnapshot) {
			collectChildren();
		}
		
		// Passing the negation of `addChildPages` means that when pages are added, all linked
		// items are kept; otherwise only linked items whose kind is not 0 are kept.
		collectLinks(!addChildPages);
		
		if (collectSourceSnapshot) {
			collectItemIds();
		}
		
		// Despite the flag name, this flag decides whether page nodes from line entries are added.
		if (collectLinks) {
			addChildPages();
		}
		
		if (collectFolders) {
			collectLinkIds();
		}
		
		// This flag loads the file ids and gathers value ids for every node selected so far,
		// including nodes added by the earlier steps.
		if (collectLinkIds) {
			loadFolderIds();
			
			for (Node2 node : selectedIds) {
				List<Integer> ids = null;
				
				ids = repository.findIds(node, StringDecryptor.decryptXorString(""));
				extraIds.addAll(ids);
				
				ids = repository.findIds(node, StringDecryptor.decryptXorString(""));
				relationIds.addAll(ids);
				
				ids = repository.findIds(node, StringDecryptor.decryptXorString(""));
				otherIds.addAll(ids);
			}
		}
	}
	
	/**
	 * Turns each line entry key of a selected node into a page node. It iterates a snapshot, so
	 * pages added here get no line-entry pass of their own.
	 */
	private void addChildPages() {
		
		if (progressListener != null) {
			progressListener.setStatus(messages.getString(StringDecryptor.decryptXorString("")));
		}
		
		List<Object> nodes = new ArrayList<>(selectedIds);
		int last = nodes.size();
		
		for (int i = 0; i < last; i++) {
			Vector<LineEntry> values = store.getLineEntries((Node2) nodes.get(i));
			
			for (int j = 0; j < values.size(); j++) {
				int itemId = values.get(j).getKey();
				Node2 child = ValueUtil.pageNode(itemId);
				
				if (!selectedIds.contains(child)) {
					
					selectedIds.add(child);
				}
			}
		}
		if (progressListener != null) {
			progressListener.clearStatus();
		}
	}
	
	public void setExtraIds(Set<Integer> extraIds) {
		this.extraIds = new HashSet<>(extraIds);
	}
	
	/**
	 * Uncached ids go to the store on every call and are not stored in `titles`, so a missing
	 * title can come back null here.
	 */
	private String titleOf(int i) {
		
		if (!titles.containsKey(i)) {
			String title = store.getItemTitle(i);
			
			return title;
		}
		return titles.get(new Integer(i));
	}
	
	/**
	 * Reads the exported temp file back into `output`. When the file fits the line limit it is
	 * deleted; when it is too long, `output` is replaced by a short message that includes the
	 * file's path, and the file is kept.
	 */
	private void loadTemplate(File file) {
		
		if (file == null) {
			return;
		}
		
		try {
			
			BufferedReader reader = new BufferedReader(new FileReader(file));
			output = new StringBuilder();
			String lineStr = null;
			int maxLines = 32500 / 2;
			int i = 0;
			
			while (((lineStr = reader.readLine()) != null) && (i++ < maxLines)) {
				// Re-decodes each line's bytes, taken in the platform default charset, with a
				// fixed charset before appending the line and a separator.
				lineStr = new String(lineStr.getBytes(), StringDecryptor.decryptXorString(""));
				output.append(lineStr + StringDecryptor.decryptXorString(""));
			}
			
			reader.close();
			
			// A non-null line here means the limit stopped the loop before the end of the file.
			if (lineStr != null) {
				output.setLength(0);
				output.append(StringDecryptor.decryptXorString(""));
				output.append(StringDecryptor.decryptXorString(""));
				output.append(StringDecryptor.decryptXorString(""));
				output.append(StringDecryptor.decryptXorString("") + file.getAbsolutePath() + StringDecryptor.decryptXorString(""));
				output.append(StringDecryptor.decryptXorString(""));
			} else {
				file.delete();
			}
			
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}
	}
	
	/**
	 * Looks up a contact by name and returns that contact's label through the same path
	 * `contactLabel` uses.
	 */
	private String resolveName(String name) {
		int contactId = store.findIdByName(name);
		return contactLabel(contactId);
	}
	
	public void setSelectedIds(Set<Node2> selectedIds) {
		this.selectedIds = new HashSet<>(selectedIds);
	}
	
	public void setSourceFile(File sourceFile) {
		this.sourceFile = sourceFile;
	}
	
	public void setAttributeIds(Set<Integer> attributeIds) {
		this.attributeIds = new HashSet<>(attributeIds);
	}
	
	private String nameOf(int attributeId) {
		return nameMap.get(new Integer(attributeId));
	}
	
	/**
	 * Empty or null input returns false; otherwise the result is a plain substring test.
	 */
	public static boolean containsMarker(String url) {
		
		if (TextUtil.isEmpty(url)) {
			return false;
		}
		
		StringDecryptor.decryptXorString("");
		if (url.indexOf(StringDecryptor.decryptXorString("")) != -1) {
			return true;
		}
		return false;
	}
	
	public void setOtherIds(Set<Integer> otherIds) {
		this.otherIds = new HashSet<>(otherIds);
	}
	
	private void loadFolderIds() {
		folderIds = store.getFolderIds();
	}
	
	/**
	 * One name per link id, with a fresh GUID string for any link the store cannot name.
	 */
	private void buildTypeNames() {
		
		typeNames = new HashMap<>(linkIds.size());
		
		for (Integer i : linkIds) {
			String typeName = store.getTypeName(i.intValue());
			
			if (typeName == null) {
				typeName = new GuidGenerator().toString();
			}
			
			typeNames.put(i, typeName);
		}
	}
	
	/**
	 * Returns null when the file cannot be created; the failure is logged rather than thrown.
	 */
	public static File createTempFile() {
		File temp = null;
		
		temp = newTempFile();
		
		try {
			temp.createNewFile();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
			temp = null;
		}
		return temp;
	}
	
	/**
	 * Every selected node gets a label, with a GUID string as fallback, so `labelOf` never returns
	 * null for a selected node after `prepareData`.
	 */
	private void buildLabelCache() {
		labelCache = new HashMap<>(selectedIds.size());
		
		for (Node2 node : selectedIds) {
			String label = store.getLabel(node);
			
			if (label == null) {
				label = new GuidGenerator().toString();
			}
			labelCache.put(node, label);
		}
	}
	
	/**
	 * Writes one item element or skips it. An item is skipped when its source id is positive and
	 * lower than its own id (unless the mode is basic). Outside full mode, an undated kind-1 item
	 * is skipped if either contact lacks a label.
	 */
	private void writeItem(XmlWriter2 output, Integer itemId) throws SAXException {
		
		int sourceId = store.getSourceId(itemId.intValue());
		
		// Example: item 40 with source 12 in full mode is skipped; the same item is written in
		// basic mode, and an item whose source is 0 is always eligible.
		if ((sourceId > 0) && (sourceId < itemId.intValue()) && (exportMode != MODE_BASIC)) {
			return;
		}
		RecordInfo item = store.getRecordInfo(itemId.intValue());
		
		// Only undated items are checked here, because dated items never write contact labels
		// below.
		if ((item.kind == 1) && (exportMode != MODE_FULL)) {
			
			if (item.date == null) {
				if ((contactLabel(item.sourceNodeId) == null) || (contactLabel(item.targetNodeId) == null)) {
					return;
				}
			}
		}
		
		if (LicenseState.isActivated()) {
			
			// items dated before the cutoff are collected per date and handed to flushBatches later
			if ((exportMode == MODE_FULL) && (item.date != null) && (item.date.before(ConfigSource.CUTOFF_DATE.getTime()))) {
				
				// The first item seen for a date creates the group and still falls through to be
				// written; later items with the same date are only added to the group and return
				// without output.
				Set<Integer> dateGroup = dateGroups.get(item.date);
				
				if (dateGroup != null) {
					dateGroup.add(item.id);
					dateGroups.put(item.date, dateGroup);
					return;
				}
				dateGroup = new HashSet<>();
				dateGroup.add(item.id);
				
				dateGroups.put(item.date, dateGroup);
			}
		}
		output.start(StringDecryptor.decryptXorString(""));
		output.element(StringDecryptor.decryptXorString(""), item.guid);
		
		// Dated items carry only their guid and date; the contact, name and state fields are
		// written only for undated items.
		if (item.date != null) {
			output.element(StringDecryptor.decryptXorString(""), item.date);
		} else {
			int contactId = item.sourceNodeId;
			
			if (contactId != 0) {
				output.element(StringDecryptor.decryptXorString(""), contactLabel(contactId));
			} else if ((item.sourceName != null) && (item.sourceName.length() > 0)) {
				
				// With no contact id, the free-text name is resolved through a name lookup, so the
				// element can hold null if no contact matches.
				output.element(StringDecryptor.decryptXorString(""), resolveName(item.sourceName));
			}
			
			contactId = item.targetNodeId;
			
			if (contactId != 0) {
				output.element(StringDecryptor.decryptXorString(""), contactLabel(contactId));
			} else if ((item.targetName != null) && (item.targetName.length() > 0)) {
				
				output.element(StringDecryptor.decryptXorString(""), resolveName(item.targetName));
			}
			
			output.element(StringDecryptor.decryptXorString(""), item.name);
			output.element(StringDecryptor.decryptXorString(""), item.label);
			output.element(StringDecryptor.decryptXorString(""), item.type);
			
			output.element(StringDecryptor.decryptXorString(""), item.state);
			output.element(StringDecryptor.decryptXorString(""), item.direction);
			
			if (item.note != null) {
				output.element(StringDecryptor.decryptXorString(""), item.note);
			}
			
			if (item.link != null) {
				output.element(StringDecryptor.decryptXorString(""), item.link);
			}
			
			if (item.extra != null) {
				output.element(StringDecryptor.decryptXorString(""), item.extra);
			}
			
			output.element(StringDecryptor.decryptXorString(""), item.created);
			
			// The color is written as lowercase hex without padding, so 255 becomes "ff".
			output.element(StringDecryptor.decryptXorString(""), Integer.toHexString(item.color));
			
			output.element(StringDecryptor.decryptXorString(""), item.modified);
			
			output.element(StringDecryptor.decryptXorString(""), item.flags);
			
			output.element(StringDecryptor.decryptXorString(""), item.kind);
			
			// Uses `titleOf`, so a parent outside `itemIds` is looked up directly in the store.
			output.element(StringDecryptor.decryptXorString(""), titleOf(item.parentItemId));
		}
		
		output.end(StringDecryptor.decryptXorString(""));
	}
	
	public void setRelationIds(Set<Integer> relationIds) {
		this.relationIds = new HashSet<>(relationIds);
	}
	
	/**
	 * First names every attribute in `attributeIds`, using a GUID string as fallback. Then it adds
	 * the attributes of each link that are not already present, so `writeFolder` can resolve them;
	 * those later entries keep a null name if the store has none.
	 */
	private void buildNameMap() {
		
		nameMap = new HashMap<>(attributeIds.size());
		
		for (Integer i : attributeIds) {
			String attributeName = store.getAttributeName(i.intValue());
			
			if (attributeName == null) {
				attributeName = new GuidGenerator().toString();
			}
			
			nameMap.put(i, attributeName);
		}
		
		for (Integer i : linkIds) {
			
			int[] attributeIds = store.getAttributeIdsOfLink(i);
			
			for (int j = 0; j < attributeIds.length; j++) {
				Integer key = new Integer(attributeIds[j]);
				
				if (!nameMap.containsKey(key)) {
					String attributeName = store.getAttributeName(key.intValue());
					nameMap.put(key, attributeName);
				}
			}
		}
	}
	
	/**
	 * Rebuilds the flavor array on every call and returns that new array.
	 */
	@Override
	public DataFlavor[] getTransferDataFlavors() {
		
		initFlavors();
		
		return flavors;
	}
	
	/**
	 * Writes the node label from the cache first, then the revision fields; optional text fields
	 * are omitted when null, while type name, color and modified time are always written.
	 */
	private void writeNode(XmlWriter2 output, Node2 node) throws SAXException {
		output.start(StringDecryptor.decryptXorString(""));
		
		output.element(StringDecryptor.decryptXorString(""), labelOf(node));
		RevisionRecord conf = store.getRevision(node);
		
		output.element(StringDecryptor.decryptXorString(""), conf.guid);
		output.element(StringDecryptor.decryptXorString(""), conf.name);
		
		if (conf.label != null) {
			output.element(StringDecryptor.decryptXorString(""), conf.label);
		}
		
		if (conf.note != null) {
			output.element(StringDecryptor.decryptXorString(""), conf.note);
		}
		
		if (conf.link != null) {
			output.element(StringDecryptor.decryptXorString(""), conf.link);
		}
		
		if (conf.icon != null) {
			output.element(StringDecryptor.decryptXorString(""), conf.icon);
		}
		
		if (conf.category != null) {
			output.element(StringDecryptor.decryptXorString(""), conf.category);
		}
		
		if (conf.extra != null) {
			output.element(StringDecryptor.decryptXorString(""), conf.extra);
		}
		
		if (conf.tag != null) {
			output.element(StringDecryptor.decryptXorString(""), conf.tag);
		}
		
		output.element(StringDecryptor.decryptXorString(""), conf.getTypeName());
		
		output.element(StringDecryptor.decryptXorString(""), Integer.toHexString(conf.color));
		
		output.element(StringDecryptor.decryptXorString(""), conf.modified);
		
		output.end(StringDecryptor.decryptXorString(""));
	}
	
	/**
	 * One title per item id, with a GUID string when the store returns none.
	 */
	private void buildTitles() {
		titles = new HashMap<>(itemIds.size());
		
		for (Integer i : itemIds) {
			
			String title = store.getItemTitle(i.intValue());
			
			if (title == null) {
				title = new GuidGenerator().toString();
			}
			
			titles.put(i, title);
		}
	}
	
	/**
	 * Adds each selected node's linked item ids to `itemIds`. With `nodesOnly` true, each link is
	 * first loaded as a record, and only records whose kind is not 0 are added.
	 */
	private void collectLinks(boolean nodesOnly) {
		
		int items = selectedIds.size();
		int count = 0;
		
		for (Node2 node : selectedIds) {
			
			if (progressListener != null) {
				progressListener.setStatus(messages.getString(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + (count + 1) + StringDecryptor.decryptXorString("") + progressLabel + StringDecryptor.decryptXorString("") + items);
			}
			
			int[] linkIds = store.getLinkedItemIds(node);
			
			for (int linkId = 0; linkId < linkIds.length; linkId++) {
				
				if (!nodesOnly) {
					Integer iObj = new Integer(linkIds[linkId]);
					
					if (!itemIds.contains(iObj)) {
						itemIds.add(iObj);
					}
				} else {
					// This branch costs one record lookup per link, which the other branch avoids.
					RecordInfo linkNode = store.getRecordInfo(linkIds[linkId]);
					
					if (linkNode.kind != 0) {
						Integer iObj = new Integer(linkIds[linkId]);
						
						if (!itemIds.contains(iObj)) {
							itemIds.add(iObj);
						}
					}
				}
			}
			count++;
		}
		if (progressListener != null) {
			progressListener.clearStatus();
		}
	}
	
	/*
	 * Builds a uniquely named temporary file path
	 */
	public static File newTempFile() {
		// A fresh GuidGenerator string plus a fixed suffix gives a new name in the launcher's temp
		// directory for each call.
		String timeStamp = new GuidGenerator().toString();
		String name = timeStamp + StringDecryptor.decryptXorString("");
		return new File(Launcher.getTempDirectory(), name);
	}
	
	/**
	 * The single supported flavor is `ClipboardTypes.EXPORT_FLAVOR`.
	 */
	private void initFlavors() {
		Vector<DataFlavor> temp = new Vector<>();
		
		temp.add(ClipboardTypes.EXPORT_FLAVOR);
		flavors = temp.toArray(new DataFlavor[0]);
	}
	
	/**
	 * Needs a finished `export`, because `output` is null until `loadTemplate` fills it.
	 */
	public String getOutput() {
		return output.toString();
	}
	
	/**
	 * Must run after the id sets are final, since each cache is sized and filled from the current
	 * sets; `export` calls it first for that reason.
	 */
	private void prepareData() {
		
		if (progressListener != null) {
			progressListener.setStatus(messages.getString(StringDecryptor.decryptXorString("")));
		}
		buildLabelCache();
		buildTitles();
		buildNameMap();
		buildTypeNames();
		if (progressListener != null) {
			progressListener.clearStatus();
		}
	}
	
	/**
	 * Null or missing flavors return false; otherwise the flavor is compared with `equals` against
	 * the one-entry array.
	 */
	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		
		initFlavors();
		
		if ((flavors == null) || (flavors.length <= 0) || (flavor == null)) {
			return false;
		}
		
		for (int i = 0; i < flavors.length; i++) {
			if (flavors[i].equals(flavor)) {
				return true;
			}
		}
		return false;
	}
	
	static {
		// Constants and the logger are set once when the class loads.
		EXPORT_ID = StringDecryptor.decryptXorString("");
		EXPORT_NAME = StringDecryptor.decryptXorString("");
		
		log = LoggerFactory.getLogger(PersonalDataExporter.class);
	}
	
	/**
	 * Writes one link entry: its name, the names of its attributes, the label of the first node of
	 * the first attribute when both exist, and its info fields, where optional text fields are
	 * omitted when null.
	 */
	private void writeFolder(XmlWriter2 output, Integer folderId) throws SAXException {
		
		FolderInfo info = statusStore.getFolderInfo(folderId.intValue());
		
		output.start(StringDecryptor.decryptXorString(""));
		output.element(StringDecryptor.decryptXorString(""), info.name);
		output.start(StringDecryptor.decryptXorString(""));
		
		int[] entries = store.getAttributeIdsOfLink(info.linkId);
		
		for (int i = 0; i < entries.length; i++) {
			String attrName = nameOf(entries[i]);
			output.element(StringDecryptor.decryptXorString(""), attrName);
		}
		
		output.end(StringDecryptor.decryptXorString(""));
		
		// With no attributes, or no nodes for the first attribute, the label element is left out.
		if (entries.length > 0) {
			Node2[] nodes = (Node2[]) store.getNodes(entries[0]).toArray(new Node2[0]);
			
			if (nodes.length > 0) {
				String label = store.getLabel(nodes[0]);
				output.element(StringDecryptor.decryptXorString(""), label);
			}
		}
		
		output.element(StringDecryptor.decryptXorString(""), info.guid);
		
		output.element(StringDecryptor.decryptXorString(""), info.label);
		
		output.element(StringDecryptor.decryptXorString(""), info.type);
		
		output.element(StringDecryptor.decryptXorString(""), info.state);
		
		output.element(StringDecryptor.decryptXorString(""), info.created);
		
		if (info.note != null) {
			output.element(StringDecryptor.decryptXorString(""), info.note);
		}
		
		if (info.link != null) {
			output.element(StringDecryptor.decryptXorString(""), info.link);
		}
		
		if (info.extra != null) {
			output.element(StringDecryptor.decryptXorString(""), info.extra);
		}
		
		output.end(StringDecryptor.decryptXorString(""));
	}
	
	/**
	 * Writes one attribute record: its type name, each node of the record's node type as a key and
	 * label pair, and then author and comment.
	 */
	private void writeRecord(XmlWriter2 output, Integer attributeId) throws SAXException {
		output.start(StringDecryptor.decryptXorString(""));
		NodeTypeRecord nodeType = store.getNodeType(attributeId.intValue());
		output.element(StringDecryptor.decryptXorString(""), nodeType.name);
		output.start(StringDecryptor.decryptXorString(""));
		
		Node2[] path = (Node2[]) store.getNodes(nodeType.nodeTypeId).toArray(new Node2[0]);
		
		for (int i = 0; (path != null) && (i < path.length); i++) {
			output.start(StringDecryptor.decryptXorString(""));
			output.element(StringDecryptor.decryptXorString(""), ValueUtil.keyOf(path[i]));
			output.element(StringDecryptor.decryptXorString(""), labelOf(path[i]));
			output.end(StringDecryptor.decryptXorString(""));
		}
		
		output.end(StringDecryptor.decryptXorString(""));
		
		String author = nodeType.author;
		
		// Null author and comment are replaced by fixed default text, so both elements are always
		// present, unlike icon, label and extra.
		if (author == null) {
			author = StringDecryptor.decryptXorString("");
		}
		
		output.element(StringDecryptor.decryptXorString(""), author);
		
		String comment = nodeType.comment;
		
		if (comment == null) {
			comment = StringDecryptor.decryptXorString("");
		}
		
		output.element(StringDecryptor.decryptXorString(""), comment);
		
		if (nodeType.icon != null) {
			output.element(StringDecryptor.decryptXorString(""), nodeType.icon);
		}
		
		if (nodeType.label != null) {
			output.element(StringDecryptor.decryptXorString(""), nodeType.label);
		}
		
		if (nodeType.extra != null) {
			output.element(StringDecryptor.decryptXorString(""), nodeType.extra);
		}
		
		output.end(StringDecryptor.decryptXorString(""));
	}
	
	/**
	 * Loads every file record first into an array sized to `folderIds`, then writes them in one
	 * section. A `SAXException` is logged and leaves the section unfinished.
	 */
	private void writeFolders(XmlWriter2 output) {
		
		FileRecord[] nodes = new FileRecord[folderIds.size()];
		int count = 0;
		
		for (Integer i : folderIds) {
			
			nodes[count] = repository.getFile(i.intValue());
			count++;
		}
		
		try {
			output.start(StringDecryptor.decryptXorString(""));
			
			for (int i = 0; i < nodes.length; i++) {
				
				output.start(StringDecryptor.decryptXorString(""));
				output.element(StringDecryptor.decryptXorString(""), nodes[i].getName());
				
				output.element(StringDecryptor.decryptXorString(""), nodes[i].getPath());
				
				// Dates go through `XmlWriter2.format` so that all file timestamps share one text
				// form.
				output.element(StringDecryptor.decryptXorString(""), XmlWriter2.format(nodes[i].getCreated()));
				
				output.element(StringDecryptor.decryptXorString(""), XmlWriter2.format(nodes[i].getModified()));
				
				output.element(StringDecryptor.decryptXorString(""), XmlWriter2.format(nodes[i].getAccessed()));
				
				output.element(StringDecryptor.decryptXorString(""), nodes[i].getSize());
				
				output.element(StringDecryptor.decryptXorString(""), nodes[i].getType());
				
				output.element(StringDecryptor.decryptXorString(""), nodes[i].getOwner());
				
				output.element(StringDecryptor.decryptXorString(""), nodes[i].getId());
				
				output.end(StringDecryptor.decryptXorString(""));
			}
			
			output.end(StringDecryptor.decryptXorString(""));
		} catch (SAXException e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}
	}
	
	/**
	 * Adds child-link nodes of each node entry in a snapshot of `selectedIds`; non-node entries
	 * are passed over, and new children are not expanded in the same call.
	 */
	private void collectChildren() {
		
		List<Object> nodes = new ArrayList<>(selectedIds);
		
		int pages = nodes.size();
		
		for (int i = 0; i < pages; i++) {
			if (progressListener != null) {
				progressListener.setStatus(messages.getString(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + (i + 1) + StringDecryptor.decryptXorString("") + progressLabel + StringDecryptor.decryptXorString("") + pages);
			}
			
			if (ValueUtil.isNode((Node2) nodes.get(i))) {
				Vector<Thought> children = store.getChildLinks((Node2) nodes.get(i), true);
				
				for (int j = 0; j < children.size(); j++) {
					Node2 child = children.get(j).getNode();
					
					if (!selectedIds.contains(child)) {
						selectedIds.add(child);
					}
				}
			}
		}
	}
	
	/**
	 * Takes one date group's ids in sorted order. The first, lowest id is only used in the log
	 * line, and the rest are joined and sent to the session in groups of up to 500.
	 */
	private void flushBatches(ArrayList<Integer> items) {
		int batchSize = 500;
		// Example: 1201 ids leave 1200 to send, giving batches of 500, 500 and 200. A single id
		// sends nothing, and an empty list gives -1, which also skips the loop.
		int left = items.size() - 1;
		int pos = 1;
		
		// the first entry is only logged; the remaining ids are sent in batches
		while (left > 0) {
			
			ArrayList<Integer> batch = new ArrayList<>();
			
			for (int i = 0; i < batchSize; i++) {
				
				batch.add(items.get(pos));
				left--;
				pos++;
				// Stops the inner loop when the list is used up, so the last batch can be shorter
				// than 500.
				if (pos == items.size()) {
					break;
				}
			}
			
			StringBuilder buff = new StringBuilder();
			
			for (int i = 0; i < batch.size(); i++) {
				
				if (i > 0) {
					buff.append(StringDecryptor.decryptXorString(""));
				}
				buff.append(batch.get(i));
			}
			
			// Each batch becomes a query built from the session prefix and the joined ids, then
			// runs at once on the shared session.
			String batchQuery = TextFormatter.formatQuery(context.getPrefix(), buff.toString());
			
			log.info(StringDecryptor.decryptXorString("") + items.get(0) + StringDecryptor.decryptXorString("") + batchQuery);
			
			context.execute(batchQuery);
		}
	}
	
	/**
	 * Writes one typed value. Date values are replaced by their `XmlWriter2.format` text, and the
	 * flags element is null when the field id has no file record. A `SAXException` is logged and
	 * the next entry is still written.
	 */
	private void writeEntry(XmlWriter2 output, TypedValue entry) {
		try {
			FileRecord attribute = repository.getFile(entry.getFieldId());
			String attName = labelOf(entry.getSource());
			String value = entry.asText();
			
			if (entry.getValue() instanceof Date) {
				
				value = XmlWriter2.format((Date) entry.getValue());
			}
			String attFlags = null;
			
			if (attribute != null) {
				attFlags = attribute.getName();
			}
			output.start(StringDecryptor.decryptXorString(""));
			
			output.element(StringDecryptor.decryptXorString(""), entry.getLabel());
			
			output.element(StringDecryptor.decryptXorString(""), attName);
			
			output.element(StringDecryptor.decryptXorString(""), attFlags);
			
			output.element(StringDecryptor.decryptXorString(""), value);
			
			output.element(StringDecryptor.decryptXorString(""), XmlWriter2.format(entry.getCreated()));
			
			output.element(StringDecryptor.decryptXorString(""), XmlWriter2.format(entry.getModified()));
			
			output.element(StringDecryptor.decryptXorString(""), XmlWriter2.format(entry.getAccessed()));
			
			output.end(StringDecryptor.decryptXorString(""));
		} catch (SAXException e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}
	}
	
	public void setLinkIds(Set<Integer> linkTypeIds) {
		this.linkIds = new HashSet<>(linkTypeIds);
	}
	
	/**
	 * Follows each item's relations and adds a nonzero target id found under a fixed child
	 * attribute. It walks a snapshot, so targets added here are not followed further.
	 */
	private void collectItemIds() {
		
		List<Integer> nodes = new ArrayList<>(itemIds);
		
		int items = nodes.size();
		
		for (int i = 0; i < items; i++) {
			
			if (progressListener != null) {
				progressListener.setStatus(messages.getString(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + (i + 1) + StringDecryptor.decryptXorString("") + progressLabel + StringDecryptor.decryptXorString("") + items);
			}
			
			Vector<Relation> links = store.getRelations(nodes.get(i).intValue(), true);
			
			for (int j = 0; j < links.size(); j++) {
				
				// A relation without that child, or a child without the target attribute, leaves
				// `targetId` null and adds nothing.
				Attribute attr = links.get(j).getChild(StringDecryptor.decryptXorString(""));
				
				Attribute2 target = null;
				
				Integer targetId = null;
				
				if (attr != null) {
					
					target = attr.get(StringDecryptor.decryptXorString(""));
					
					if (target != null) {
						targetId = (Integer) target.getValue();
					}
				}
				
				// A target id of 0 is treated as "no target" and ignored.
				if ((targetId != null) && (targetId.intValue() != 0)) {
					
					if (!itemIds.contains(targetId)) {
						itemIds.add(targetId);
					}
				}
			}
		}
		if (progressListener != null) {
			progressListener.clearStatus();
		}
	}
	
	public void setFolderIds(Set<Integer> folderIds) {
		this.folderIds = new HashSet<>(folderIds);
	}
	
	/**
	 * Writes, in order: header, files, nodes, items, deferred date batches, typed values,
	 * attribute records and links. It then closes the document and the writer and reads the temp
	 * file into `output`. Any exception is logged and the method returns, leaving `output` as it
	 * was.
	 */
	public void export(TelepathyChannelCallback callback) {
		
		try {
			long startTime = System.currentTimeMillis();
			// Caches are built before writing because `writeNode`, `writeItem` and `writeFolder`
			// read them.
			prepareData();
			File temp = createTempFile();
			
			OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(temp), StringDecryptor.decryptXorString(""));
			
			OutputFormat format = new OutputFormat(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), true);
			
			format.setIndent(2);
			format.setIndenting(true);
			format.setDoctype(null, StringDecryptor.decryptXorString(""));
			XMLSerializer serializer = new XMLSerializer(writer, format);
			ContentHandler handler = serializer.asContentHandler();
			
			handler.startDocument();
			
			XmlWriter2 output = new XmlWriter2(handler);
			
			output.start(StringDecryptor.decryptXorString(""));
			
			output.start(StringDecryptor.decryptXorString(""));
			
			output.element(StringDecryptor.decryptXorString(""), store.getProjectName());
			
			output.element(StringDecryptor.decryptXorString(""), store.getIdentifier());
			
			output.element(StringDecryptor.decryptXorString(""), Launcher.getVersion());
			
			// The literal format number written here equals `FORMAT_VERSION`.
			output.element(StringDecryptor.decryptXorString(""), 10);
			
			output.element(StringDecryptor.decryptXorString(""), exportTitle);
			output.element(StringDecryptor.decryptXorString(""), new Date());
			
			output.element(StringDecryptor.decryptXorString(""), labelOf(store.getHomeNode()));
			
			// The settings text is parsed with `SettingsXml` and then written unchanged into the
			// header.
			if (withExtras) {
				DisplaySettings settings = new DisplaySettings();
				
				SettingsXml binarizer = new SettingsXml(settings, context);
				
				String value = store.getSettingsText();
				
				binarizer.load(value);
				
				output.element(StringDecryptor.decryptXorString(""), value);
			}
			
			// The whole source file is inlined with a separator after each line, together with its
			// last-modified time; a read failure is logged and the two elements are left out.
			if (sourceFile != null) {
				
				BufferedReader reader = null;
				String imported = StringDecryptor.decryptXorString("");
				try {
					
					reader = new BufferedReader(new FileReader(sourceFile));
					String line = reader.readLine();
					
					while (line != null) {
						imported += line;
						
						imported += StringDecryptor.decryptXorString("");
						line = reader.readLine();
					}
					
					output.element(StringDecryptor.decryptXorString(""), new Date(sourceFile.lastModified()));
					output.element(StringDecryptor.decryptXorString(""), imported);
				} catch (Exception e) {
					log.error(StringDecryptor.decryptXorString(""), e);
				} finally {
					if (reader != null) {
						reader.close();
					}
				}
			}
			
			output.element(StringDecryptor.decryptXorString(""), store.getDescription());
			
			output.end(StringDecryptor.decryptXorString(""));
			
			// Files come before nodes and need `folderIds`, which `loadFolderIds` fills during
			// `collect`.
			writeFolders(output);
			
			output.start(StringDecryptor.decryptXorString(""));
			
			int pages = selectedIds.size();
			
			int page = 0;
			
			for (Node2 node : selectedIds) {
				
				writeNode(output, node);
				
				if (callback != null) {
					callback.report(StringDecryptor.decryptXorString(""), page++, pages);
				}
			}
			
			output.end(StringDecryptor.decryptXorString(""));
			
			output.start(StringDecryptor.decryptXorString(""));
			
			int items = itemIds.size();
			
			// Above 10000 items the status line is refreshed only every 100th item; for example,
			// 25000 items give 250 updates instead of 25000.
			boolean largeExport = items > 10000;
			int item = 0;
			
			for (Integer id : itemIds) {
				
				if ((progressListener != null) && (!largeExport || (item % 100 == 0))) {
					progressListener.setStatus(messages.getString(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + (item + 1) + StringDecryptor.decryptXorString("") + progressLabel + StringDecryptor.decryptXorString("") + items);
				}
				
				writeItem(output, id);
				
				if (callback != null) {
					callback.report(StringDecryptor.decryptXorString(""), item, items);
				}
				item++;
			}
			if (progressListener != null) {
				progressListener.clearStatus();
			}
			output.end(StringDecryptor.decryptXorString(""));
			
			// `dateGroups` is complete only after the item loop, so the batches run after the
			// items section closes.
			Set<Date> datesAdded = dateGroups.keySet();
			
			for (Iterator<Date> dateIterator = datesAdded.iterator(); dateIterator.hasNext();) {
				Date theDate = dateIterator.next();
				Set<Integer> list = dateGroups.get(theDate);
				ArrayList<Integer> items2 = new ArrayList<>(list);
				
				Collections.sort(items2);
				
				flushBatches(items2);
			}
			
			output.start(StringDecryptor.decryptXorString(""));
			
			int subPage = 0;
			
			for (Integer id : extraIds) {
				// The second argument picks the value category: 3 for `extraIds`, 1 for
				// `relationIds` and 2 for `otherIds`. All three categories are written into one
				// section.
				TypedValue[] attributes = repository.getValues(id.intValue(), 3);
				
				writeEntries(output, attributes);
				
				if (callback != null) {
					callback.report(StringDecryptor.decryptXorString(""), subPage, extraIds.size());
				}
				subPage++;
			}
			
			subPage = 0;
			
			for (Integer id : relationIds) {
				TypedValue[] relations = repository.getValues(id.intValue(), 1);
				
				writeEntries(output, relations);
				
				if (callback != null) {
					callback.report(StringDecryptor.decryptXorString(""), subPage, relationIds.size());
				}
				subPage++;
			}
			
			subPage = 0;
			
			for (Integer id : otherIds) {
				TypedValue[] links = repository.getValues(id.intValue(), 2);
				
				writeEntries(output, links);
				
				if (callback != null) {
					callback.report(StringDecryptor.decryptXorString(""), subPage, otherIds.size());
				}
				subPage++;
			}
			
			output.end(StringDecryptor.decryptXorString(""));
			
			output.start(StringDecryptor.decryptXorString(""));
			int size = attributeIds.size();
			
			int index = 0;
			
			for (Integer attributeId : attributeIds) {
				if (progressListener != null) {
					progressListener.setStatus(messages.getString(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + (index + 1) + StringDecryptor.decryptXorString("") + progressLabel + StringDecryptor.decryptXorString("") + size);
				}
				writeRecord(output, attributeId);
				
				if (callback != null) {
					callback.report(StringDecryptor.decryptXorString(""), index, size);
				}
				index++;
			}
			if (progressListener != null) {
				progressListener.clearStatus();
			}
			output.end(StringDecryptor.decryptXorString(""));
			
			output.start(StringDecryptor.decryptXorString(""));
			
			int linkCount = linkIds.size();
			index = 0;
			
			for (Integer id : linkIds) {
				if (progressListener != null) {
					progressListener.setStatus(messages.getString(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + (index + 1) + StringDecryptor.decryptXorString("") + progressLabel + StringDecryptor.decryptXorString("") + linkCount);
				}
				writeFolder(output, id);
				
				if (callback != null) {
					callback.report(StringDecryptor.decryptXorString(""), index, linkCount);
				}
				index++;
			}
			
			if (progressListener != null) {
				progressListener.clearStatus();
			}
			output.end(StringDecryptor.decryptXorString(""));
			
			// From here on, the callback receives -1 for both numbers to mark the closing phases
			// rather than a position in a section.
			if (callback != null) {
				callback.report(StringDecryptor.decryptXorString(""), -1, -1);
			}
			
			output.end(StringDecryptor.decryptXorString(""));
			if (callback != null) {
				callback.report(StringDecryptor.decryptXorString(""), -1, -1);
			}
			handler.endDocument();
			if (callback != null) {
				callback.report(StringDecryptor.decryptXorString(""), -1, -1);
			}
			
			writer.close();
			if (callback != null) {
				callback.report(StringDecryptor.decryptXorString(""), -1, -1);
			}
			// Reading back only after `writer.close()` ensures the file holds the whole document.
			loadTemplate(temp);
			if (callback != null) {
				callback.report(StringDecryptor.decryptXorString(""), -1, -1);
			}
			long exportTime = System.currentTimeMillis() - startTime;
			
			String exportStats = StringDecryptor.decryptXorString("") + store.getProjectName() + StringDecryptor.decryptXorString("") + store.getIdentifier() + StringDecryptor.decryptXorString("") + (exportTime / 1000) + StringDecryptor.decryptXorString("") + exportMode + StringDecryptor.decryptXorString("") + selectedIds.size() + StringDecryptor.decryptXorString("") + itemIds.size() + StringDecryptor.decryptXorString("") + attributeIds.size() + StringDecryptor.decryptXorString("") + linkIds.size() + StringDecryptor.decryptXorString("") + extraIds.size() + StringDecryptor.decryptXorString("") + relationIds.size() + StringDecryptor.decryptXorString("") + otherIds.size();
			
			// Exports taking over one second are logged at info level, and faster ones at debug
			// level; the logged seconds use integer division, so 1999 ms shows as 1.
			if (exportTime > 1000) {
				
				log.info(exportStats);
			} else {
				log.debug(exportStats);
			}
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
			return;
		}
	}
	
	/**
	 * Rebuilds the attribute and link sets from every selected node plus a node for each item id.
	 * A link is looked up only the first time its attribute appears, so shared attributes cost one
	 * lookup.
	 */
	private void collectLinkIds() {
		attributeIds = new HashSet<>();
		linkIds = new HashSet<>();
		List<Node2> nodes = new ArrayList<>(selectedIds);
		
		// Items are turned into nodes so that item attributes are gathered in the same pass as
		// node attributes.
		for (Integer id : itemIds) {
			
			nodes.add(ValueUtil.itemNode(id.intValue()));
		}
		
		int itemCount = nodes.size();
		
		int count = 0;
		
		for (Node2 node : nodes) {
			
			if (progressListener != null) {
				progressListener.setStatus(messages.getString(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + (count + 1) + StringDecryptor.decryptXorString("") + progressLabel + StringDecryptor.decryptXorString("") + itemCount);
			}
			
			int[] attributes = store.getAttributeIdsOfNode(node);
			
			for (int i = 0; i < attributes.length; i++) {
				Integer aObj = new Integer(attributes[i]);
				
				if (!attributeIds.contains(aObj)) {
					attributeIds.add(aObj);
					
					int[] folders = store.getLinkIdsOfAttribute(aObj);
					
					for (int j = 0; j < folders.length; j++) {
						Integer fObj = new Integer(folders[j]);
						
						if (!linkIds.contains(fObj)) {
							linkIds.add(fObj);
						}
					}
				}
			}
			
			count++;
		}
		if (progressListener != null) {
			progressListener.clearStatus();
		}
	}
	
	public void setWithExtras(boolean withExtras) {
		this.withExtras = withExtras;
	}
	
	/**
	 * Writes each value in array order; a failure in one entry is logged inside `writeEntry` and
	 * does not stop the others.
	 */
	private void writeEntries(XmlWriter2 output, TypedValue[] entries) {
		for (int i = 0; i < entries.length; i++) {
			writeEntry(output, entries[i]);
		}
	}
	
	/**
	 * Returns the exported text only for the export flavor and null for any other flavor; it needs
	 * a finished export, like `getOutput`.
	 */
	@Override
	public Object getTransferData(DataFlavor flavor) {
		
		if (flavor.equals(ClipboardTypes.EXPORT_FLAVOR)) {
			return output.toString();
		}
		return null;
	}
	
	/**
	 * Null input gives null. Cached nodes use `labelCache`, and others go to the store each time
	 * without being cached.
	 */
	private String labelOf(Node2 n) {
		if (n == null) {
			return null;
		}
		
		if (!labelCache.containsKey(n)) {
			return store.getLabel(n);
		}
		return labelCache.get(n);
	}
	
	/**
	 * Turns a contact id into a node reference and returns its label through `labelOf`.
	 */
	private String contactLabel(int contactId) {
		Node2 n = ItemStore.toNodeRef(contactId);
		return labelOf(n);
	}
	
}
