/*
 * Gathers a set of map nodes and related integer-keyed records from a DatabaseManager-backed
 * model, writes them as one indented XML document to a temporary file, and offers the file text
 * through the Transferable clipboard interface. Callers first fill the id sets, either through
 * collect or exportNodes or through the individual setters, and then call writeXml. writeXml runs
 * prepare to build label maps from those sets, then writes the header, attributes, nodes, links,
 * records, resources and details in that order, and finally reads the file back into fileContent.
 * getContent and getTransferData return that buffer, so they need a completed writeXml first.
 * Progress goes to an optional ProgressWorker and to an optional callback.
 */
package com.evnorex.personal.export;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.ConfigSource;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.core.ViewSettings;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.brainfile.SyncRecord;
import com.evnorex.personal.brainfile.TransferState;
import com.evnorex.personal.brainfile.Uuid;
import com.evnorex.personal.brainfile.VersionInfo;
import com.evnorex.personal.cache.ColumnMeta;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.settings.SettingsDocument;
import com.evnorex.personal.settings.XmlSerializer;
import com.evnorex.personal.events2.EventRepository2;
import com.evnorex.personal.events2.ScheduleEntry;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.dnd2.TextFlavor;
import com.evnorex.personal.view.entries.TabEntry;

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

//Object implementing the Transferable interface

/**
 * This handles the logic for creating the temporary xml file used for export.
 */
public final class MapExporter implements Transferable {

	/**
	 * Backing database that every helper built in the constructor wraps, so they all read one
	 * store; flushIdBatches also writes through it with update.
	 */
	private DatabaseManager storage;

	/**
	 * Model view over storage and the source of titles, paths, labels, children and link details
	 * for nearly every collect and write step.
	 */
	private ModelStore mapData;

	/**
	 * Read only by writeDetail, to load SyncRecords; the local BufferedReaders named reader in
	 * writeXml and readSource hide this field inside those methods.
	 */
	private FileIndex reader;

	/**
	 * Page reader used by collect for listIds, by writeAttributes and writeRecord for column
	 * pages, and by writeXml for loadEntry.
	 */
	private PageCache nodeReader;

	/**
	 * Event source that expandNodes reads to pull in nodes tied to each collected node.
	 */
	private EventRepository2 attachments;

	public static final String ROOT_TAG = StringDecryptor.decrypt("");

	public static final String HEADER_TAG = StringDecryptor.decrypt("");

	/**
	 * Node set seeded by setNodes or collect and grown by expandNodes, addChildNodes and
	 * addParentNodes; writeXml writes one node element per entry, and every use casts the entries
	 * to Node2.
	 */
	private Set<ID> nodeIds = new HashSet<ID>();

	/**
	 * Integer ids of link records: collect puts integer-ref inputs here, collectLinks and
	 * collectLinkIds add more, and writeXml passes each one to writeLink.
	 */
	private Set<Integer> linkIds = new HashSet<Integer>();

	/**
	 * Linked ids found by collectResourceIds; each becomes one writeResource element, and its
	 * label lives in labelNames.
	 */
	private Set<Integer> resourceIds = new HashSet<Integer>();

	/**
	 * Child ids of each resource, found by collectResourceIds; each becomes a writeDetail element,
	 * its name goes into tagNames, and its linked ids get labels in labelNames.
	 */
	private Set<Integer> ancestorIds = new HashSet<Integer>();

	/**
	 * Column ids; writeAttributes emits one entry per id, and loadDetailIds replaces the whole
	 * set.
	 */
	private Set<Integer> detailIds = new HashSet<Integer>();

	/**
	 * Ids that collect lists per node; writeXml loads each one with loadEntry kind 3.
	 */
	private Set<Integer> attrIds = new HashSet<Integer>();

	/**
	 * Ids that collect lists per node; writeXml loads each one with loadEntry kind 1.
	 */
	private Set<Integer> fileIds = new HashSet<Integer>();

	/**
	 * Ids that collect lists per node; writeXml loads each one with loadEntry kind 2.
	 */
	private Set<Integer> linkRefs = new HashSet<Integer>();

	/**
	 * Optional progress sink; every use checks it for null first.
	 */
	private ProgressWorker progress;

	/**
	 * Text from the string resources, placed between the two counters of each progress message.
	 */
	private String label;

	public static final String ENCODING = StringDecryptor.decrypt("");

	private EncodedStrings resources;

	/**
	 * Rebuilt by initFlavors on every flavor query; it holds only the encoded text flavor.
	 */
	DataFlavor[] flavors;

	//modes of operation
	public static final int MODE_FLAT = 1;

	/**
	 * Dated mode lets writeLink keep flag-1 links that have no date and turns on the grouping of
	 * old links by date.
	 */
	public static final int MODE_DATED = 2;

	/**
	 * Any mode other than MODE_FLAT, this one included, makes writeLink skip links whose parent id
	 * is positive and lower than their own.
	 */
	public static final int MODE_TREE = 3;

	/**
	 * Written into the header as the document's format number.
	 */
	public static final int FORMAT_VERSION = 10;

	/**
	 * Set at construction; writeLink reads it to filter links, and the closing log line reports
	 * it.
	 */
	private int exportMode;

	/**
	 * When true, the header also carries the project settings as an XML string.
	 */
	private boolean withSummary = false;

	/**
	 * When set, the header carries this file's full text and its last-modified date.
	 */
	private File sourceFile = null;

	/**
	 * Node to path label, built by loadNodeLabels; getNodeLabel asks the model directly for nodes
	 * missing from this map.
	 */
	private HashMap<ID, String> idNames = new HashMap<ID, String>();

	/**
	 * Link id to label, built by loadTagLabels and read by labelLookup.
	 */
	private HashMap<Integer, String> linkLabels = new HashMap<Integer, String>();

	/**
	 * Resource and linked ids to labels; values stored for ids reached only through ancestorIds
	 * may be null, because that pass has no generated fallback.
	 */
	private HashMap<Integer, String> labelNames = new HashMap<Integer, String>();

	/**
	 * Ancestor id to string value, built by loadTagNames.
	 */
	private HashMap<Integer, String> tagNames = new HashMap<Integer, String>();

	/**
	 * Filled by writeLink in dated mode for old links, keyed by modification date; writeXml sends
	 * each bucket to flushIdBatches once the links section is done.
	 */
	private HashMap<Date, Set<Integer>> idsByDate = new HashMap<Date, Set<Integer>>();

	/**
	 * Null until readSource runs; getContent and getTransferData dereference it.
	 */
	private StringBuilder fileContent = null;

	public static final String DEFAULT_TITLE = StringDecryptor.decrypt("");

	/**
	 * The constructor argument, or the model title when that argument is null; the header writes
	 * it as a separate field.
	 */
	String title;

	/**
	 * Constructor to create this exporter object.
	 */
	public MapExporter(DatabaseManager dataStore, ProgressWorker worker, String title, int exportMode) {
		// Every helper below is built over the same storage, so they all see one database; flavors
		// start null and are filled on demand.
		resources = EncodedStrings.getInstance();
		flavors = null;
		progress = worker;
		storage = dataStore;
		mapData = new ModelStore(storage);
		reader = new FileIndex(storage);
		attachments = EventRepository2.getInstance(storage);
		nodeReader = new PageCache(storage);
		label = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		if (title == null) {
			title = mapData.getTitle();
		}
		this.title = title;
		this.exportMode = exportMode;
	}

	/**
	 * Walks a snapshot copy of nodeIds so that adding to the live set inside the loop is allowed.
	 * Nodes added during this pass are not visited again, so their own children are not looked up
	 * here. For example, {A} whose children are B and C becomes {A, B, C}.
	 */
	private void addChildNodes() {
		//add all child nodes
		ArrayList<ID> list = new ArrayList<ID>(nodeIds);
		int size = list.size();
		for (int i = 0; i < size; ++i) {
			if (progress != null) {
				StringBuilder msg = new StringBuilder();
				msg.append(resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt(""));
				msg.append(i + 1).append(StringDecryptor.decrypt("")).append(label);
				msg.append(StringDecryptor.decrypt("")).append(size);
				progress.setMessage(msg.toString());
			}
			// Only nodes that are not integer refs have their children queried; integer refs pass
			// through unchanged.
			if (ValueHelper.isNotIntegerRef((Node2) list.get(i))) {
				Vector<Item> vList = mapData.getChildren((Node2) list.get(i), true);
				for (int j = 0; j < vList.size(); ++j) {
					Node2 id = vList.get(j).getNode();
					if (!nodeIds.contains(id)) {
						nodeIds.add(id);
					}
				}
			}
		}
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) {
		initFlavors();
		if (flavors == null || flavors.length <= 0 || flavor == null) {
			return false;
		}
		for (int i = 0; i < flavors.length; ++i) {
			if (flavors[i].equals(flavor)) {
				return true;
			}
		}
		return false;
	}

	private void loadDetailIds() {
		// Replaces any set passed to setDetailIds with every column id the model reports.
		detailIds = mapData.getColumnIds();
	}

	public void setNodes(Set<Node2> nodes) {
		// Copies the argument so later changes to the caller's set don't reach the exporter;
		// collect replaces this set again.
		nodeIds = new HashSet<ID>(nodes);
	}

	public void setSourceFile(File file) {
		sourceFile = file;
	}

	public void setWithSummary(boolean withSummary) {
		this.withSummary = withSummary;
	}

	static final Logger LOG = LoggerFactory.getLogger(MapExporter.class);

	/**
	 * Gives every link id a label; when the model has none, a fresh random Uuid string is used, so
	 * keys never map to null, but those labels differ from one run to the next.
	 */
	private void loadTagLabels() {
		linkLabels = new HashMap<Integer, String>(linkIds.size());
		for (Integer id : linkIds) {
			String tagName = mapData.getLabel(id.intValue());
			if (tagName == null) { // fall back to a generated id
				tagName = new Uuid().toString();
			}
			linkLabels.put(id, tagName);
		}
	}

	/**
	 * Same pattern as loadTagLabels, over ancestorIds, using the model's string value for each id.
	 */
	private void loadTagNames() {
		tagNames = new HashMap<Integer, String>(ancestorIds.size());
		for (Integer id : ancestorIds) {
			String lName = mapData.getStringValue(id.intValue());
			if (lName == null) { // fall back to a generated id
				lName = new Uuid().toString();
			}
			tagNames.put(id, lName);
		}
	}

	/**
	 * Labels each node with its model path, falling back to a random Uuid string when the path is
	 * null.
	 */
	private void loadNodeLabels() {
		//label all nodes
		idNames = new HashMap<ID, String>(nodeIds.size());
		for (ID id : nodeIds) {
			String fullName = mapData.getPathFor((Node2) id);
			idNames.put(id, fullName != null ? fullName : new Uuid().toString());
		}
	}

	/**
	 * The first pass labels resourceIds with a Uuid fallback. The second pass labels ids linked
	 * from ancestors only when they are still absent, so a resource label always wins over a
	 * second-pass label and a second-pass label may be null.
	 */
	private void loadLinkLabels() {
		labelNames = new HashMap<Integer, String>(resourceIds.size());
		for (Integer id : resourceIds) {
			String name = mapData.labelOfNode(id.intValue());
			labelNames.put(id, name != null ? name : new Uuid().toString());
		}
		for (Integer id : ancestorIds) {
			int[] ids = mapData.getLinkedIds(id.intValue());
			for (int i = 0; i < ids.length; ++i) {
				Integer iOb = new Integer(ids[i]);
				if (!labelNames.containsKey(iOb)) {
					String name = mapData.labelOfNode(iOb.intValue());
					labelNames.put(iOb, name);
				}
			}
		}
	}

	/**
	 * Creates the file at a fresh location; on any exception it logs and returns null instead of
	 * throwing.
	 */
	public static File createTempFile() {
		File tempFile = null;
		tempFile = tempFileLocation();
		try {
			tempFile.createNewFile();
		} catch (Exception ex) {
			LOG.error(StringDecryptor.decrypt(""), ex);
			tempFile = null;
		}
		return tempFile;
	}

	/**
	 * Builds a random Uuid name plus a suffix inside the directory that Launcher.ensureDirectory
	 * returns; this method itself creates nothing on disk.
	 */
	public static File tempFileLocation() {
		String fName = new Uuid().toString() + StringDecryptor.decrypt("");
		File parent = new File(Launcher.ensureDirectory());
		return new File(parent, fName);
	}

	/**
	 * Parses a stored key string into a node and returns that node's label, or null when the parse
	 * yields null.
	 */
	private String toText(String string) {
		Node2 row = ModelStore.parseKey(string);
		return getNodeLabel(row);
	}

	/**
	 * Returns null for ids that loadLinkLabels never stored.
	 */
	private String labelOf(int id) {
		return labelNames.get(new Integer(id));
	}

	/**
	 * Prefers the cached path and otherwise asks the model, so nodes that links reference from
	 * outside nodeIds still get a label.
	 */
	private String getNodeLabel(Node2 id) {
		if (id == null) {
			return null;
		}
		if (!idNames.containsKey(id)) {
			return mapData.getPathFor(id);
		}
		return idNames.get(id);
	}

	/**
	 * Turns an integer id into a node key before the label lookup.
	 */
	private String labelFor(int id) {
		String label = getNodeLabel(ModelStore.keyOf(id));
		return label;
	}

	/**
	 * Falls back to a live model lookup for link ids outside linkLabels, for example those reached
	 * only through a record's id field.
	 */
	private String labelLookup(int id) {
		String rt = null;
		if (!linkLabels.containsKey(id)) {
			return mapData.getLabel(id);
		}
		rt = linkLabels.get(new Integer(id));
		return rt;
	}

	/**
	 * Has to run after the id sets are final, because each loader reads the current sets;
	 * loadLinkLabels reads both resourceIds and ancestorIds.
	 */
	private void prepare() {
		if (progress != null) {
			progress.setMessage(resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		}
		loadNodeLabels();
		loadTagLabels();
		loadLinkLabels();
		loadTagNames();
		if (progress != null) {
			progress.refresh();
		}
	}

	/**
	 * Needs a completed writeXml; before that, fileContent is null.
	 */
	public String getContent() {
		return fileContent.toString();
	}

	/**
	 * The step order matters: event nodes are added before children are expanded, links are
	 * gathered from the grown node set, and resources come last because they read the final node
	 * and link sets. The toChildNodes flag also turns on link-chain following.
	 */
	public void collect(Set<Node2> nodes, boolean toChildLinks, boolean toRespectDetails, boolean toChildNodes, boolean toExpandNodes,
			boolean toAddDetails, boolean withResources) {
		// Clears nodes and links, discarding anything from setNodes or setLinkIds; the record id
		// sets keep their earlier contents and only grow below.
		nodeIds = new HashSet<ID>();
		linkIds = new HashSet<Integer>();
		for (Node2 node : nodes) {
			// Inputs that are integer refs count as links and are stored by their int value; every
			// other input is a node.
			if (!ValueHelper.isNotIntegerRef(node)) {
				linkIds.add(ValueHelper.toIntChecked(node));
			} else {
				nodeIds.add(node);
			}
		}
		if (toChildLinks) {
			expandNodes();
		}
		if (toChildNodes) {
			addChildNodes();
		}
		// The flag is inverted: toRespectDetails true passes false, which keeps every link, while
		// false keeps only links whose loaded record has nonzero flags.
		collectLinks(!toRespectDetails);
		if (toChildNodes) {
			collectLinkIds();
		}
		if (toExpandNodes) {
			addParentNodes();
		}
		if (withResources) {
			collectResourceIds();
		}
		// For each node, three listIds calls with different keys feed the attribute, file and
		// link-ref sets, and writeXml writes those later as records of kinds 3, 1 and 2.
		if (toAddDetails) {
			loadDetailIds();
			for (ID node : nodeIds) {
				ArrayList<Integer> iList = null;
				iList = nodeReader.listIds((Node2) node, StringDecryptor.decrypt(""));
				attrIds.addAll(iList);
				iList = nodeReader.listIds((Node2) node, StringDecryptor.decrypt(""));
				fileIds.addAll(iList);
				iList = nodeReader.listIds((Node2) node, StringDecryptor.decrypt(""));
				linkRefs.addAll(iList);
			}
		}
	}

	/**
	 * This setter and those below copy their argument, letting a caller fill the sets directly
	 * instead of through collect.
	 */
	public void setLinkIds(Set<Integer> linkIds) {
		this.linkIds = new HashSet<Integer>(linkIds);
	}

	public void setResourceIds(Set<Integer> resourceIds) {
		this.resourceIds = new HashSet<Integer>(resourceIds);
	}

	public void setAncestorIds(Set<Integer> ancestorIds) {
		this.ancestorIds = new HashSet<Integer>(ancestorIds);
	}

	public void setAttrIds(Set<Integer> attrIds) {
		this.attrIds = new HashSet<Integer>(attrIds);
	}

	public void setFileIds(Set<Integer> fileIds) {
		this.fileIds = new HashSet<Integer>(fileIds);
	}

	public void setLinkRefs(Set<Integer> linkRefs) {
		this.linkRefs = new HashSet<Integer>(linkRefs);
	}

	public void setDetailIds(Set<Integer> detailIds) {
		this.detailIds = new HashSet<Integer>(detailIds);
	}

	/**
	 * Resets both output sets and scans nodes and links together, links wrapped as integer values.
	 * Children are looked up only the first time a linked id appears. For example, if node A links
	 * to 7 and link 5 links to 7 and 9, resourceIds becomes {7, 9}, and the children of 7 are
	 * fetched once.
	 */
	private void collectResourceIds() {
		List<ID> nIds;
		resourceIds = new HashSet<Integer>();
		ancestorIds = new HashSet<Integer>();
		nIds = new ArrayList<ID>(nodeIds);
		for (int linkId : linkIds) {
			nIds.add(ValueHelper.createIntegerValue(linkId));
		}
		int size = nIds.size();
		int lIndex = 0;
		for (ID id : nIds) {
			int[] lIds;
			if (progress != null) {
				StringBuilder msg = new StringBuilder();
				msg.append(resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt(""));
				msg.append(lIndex + 1).append(StringDecryptor.decrypt("")).append(label);
				msg.append(StringDecryptor.decrypt("")).append(size);
				progress.setMessage(msg.toString());
			}
			// Incremented after the message, so the first message shows 1 of size.
			lIndex = lIndex + 1;
			lIds = mapData.getLinkedIds((Node2) id);
			for (int i = 0; i < lIds.length; ++i) {
				Integer iObject = new Integer(lIds[i]);
				if (!resourceIds.contains(iObject)) {
					resourceIds.add(iObject);
					int[] fIds = mapData.getChildIds(ModelStore.keyOf(iObject.intValue()));
					for (int j = 0; j < fIds.length; ++j) {
						Integer fInt = new Integer(fIds[j]);
						if (!ancestorIds.contains(fInt)) {
							ancestorIds.add(fInt);
						}
					}
				}
			}
		}
		if (progress != null) {
			progress.refresh();
		}
	}

	/**
	 * Follows the chain of each link present at the start and reads an Integer from a nested map
	 * in each chain entry; ids added here are not followed in turn.
	 */
	private void collectLinkIds() {
		List<Integer> list;
		Vector<Link2> lv;
		NodeMap bi;
		Integer iInt;
		list = new ArrayList<Integer>(linkIds);
		int size = list.size();
		for (int i = 0; i < size; ++i) {
			Integer linkId = list.get(i);
			if (progress != null) {
				StringBuilder msg = new StringBuilder();
				msg.append(resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt(""));
				msg.append(i + 1).append(StringDecryptor.decrypt("")).append(label);
				msg.append(StringDecryptor.decrypt("")).append(size);
				progress.setMessage(msg.toString());
			}
			lv = mapData.getLinkChain(linkId.intValue(), true);
			for (int j = 0; j < lv.size(); ++j) {
				Link2 link = lv.get(j);
				bi = link.get(StringDecryptor.decrypt(""));
				TypedValue biId = null;
				iInt = null;
				if (bi != null) {
					biId = bi.get(StringDecryptor.decrypt(""));
					if (biId != null) {
						// The stored value has to be an Integer, or this cast throws and collect
						// fails.
						iInt = (Integer) biId.getValue();
					}
				}
				// Zero and missing values are both treated as no link.
				if (iInt != null && iInt.intValue() != 0) {
					if (!linkIds.contains(iInt)) {
						linkIds.add(iInt);
					}
				}
			}
		}
		if (progress != null) {
			progress.refresh();
		}
	}

	/**
	 * Adds a node for each TabEntry that mapData.loadChildren returns for the snapshot of nodeIds;
	 * newly added nodes are not scanned in turn.
	 */
	private void addParentNodes() {
		if (progress != null) {
			progress.setMessage(resources.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		}
		List<ID> list = new ArrayList<ID>(nodeIds);
		int size = list.size();
		for (int i = 0; i < size; ++i) {
			Vector<TabEntry> tEntries = mapData.loadChildren((Node2) list.get(i));
			for (int j = 0; j < tEntries.size(); ++j) {
				Node2 tid = ValueHelper.nodeOf(tEntries.get(j).getId());
				if (!nodeIds.contains(tid)) {
					nodeIds.add(tid);
				}
			}
		}
		if (progress != null) {
			progress.refresh();
		}
	}

	/**
	 * Adds the key of every schedule entry tied to each node in the snapshot; a null event list is
	 * skipped.
	 */
	private void expandNodes() {
		List<ID> list = new ArrayList<ID>(nodeIds);
		int size = list.size();
		for (int i = 0; i < size; ++i) {
			List<ScheduleEntry> events = attachments.loadEventsFor((Node2) list.get(i));
			if (events != null) {
				for (int j = 0; j < events.size(); ++j) {
					ScheduleEntry linkEx = events.get(j);
					nodeIds.add(linkEx.getKey());
				}
			}
		}
		if (progress != null) {
			progress.refresh();
		}
	}

	/**
	 * When active is true, every candidate link costs one loadDetails read, and only records with
	 * nonzero flags are kept; otherwise every link id is kept without a read.
	 */
	private void collectLinks(boolean active) {
		List<ID> list;
		int[] ids;
		list = new ArrayList<ID>(nodeIds);
		int size = list.size();
		Iterator<ID> iterator = list.iterator();
		for (int i = 0; iterator.hasNext(); ++i) {
			Node2 id = (Node2) iterator.next();
			if (progress != null) {
				StringBuilder msg = new StringBuilder();
				msg.append(resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt(""));
				msg.append(i + 1).append(StringDecryptor.decrypt("")).append(label);
				msg.append(StringDecryptor.decrypt("")).append(size);
				progress.setMessage(msg.toString());
			}
			ids = mapData.getLinkIds(id);
			for (int j = 0; j < ids.length; ++j) {
				Integer iObject;
				if (!active) {
					iObject = new Integer(ids[j]);
					if (!linkIds.contains(iObject)) {
						linkIds.add(iObject);
					}
				} else {
					FileRecord rec = mapData.loadDetails(ids[j]);
					if (rec.flags != 0) {
						iObject = new Integer(ids[j]);
						if (!linkIds.contains(iObject)) {
							linkIds.add(iObject);
						}
					}
				}
			}
		}
		if (progress != null) {
			progress.refresh();
		}
	}

	/**
	 * Empty or null input gives false; otherwise the result is a plain substring test.
	 */
	public static boolean containsMarker(String s) {
		if (StringUtils2.isEmpty(s)) {
			return false;
		}
		StringDecryptor.decrypt("");
		if (s.indexOf(StringDecryptor.decrypt("")) != -1) {
			return true;
		}
		return false;
	}

	/**
	 * Writes one element per node: its path label, then state fields; dates appear only when they
	 * are non-null, so a missing element means no date. Retries are written in hex, so 26 becomes
	 * "1a".
	 */
	private void writeNode(XmlSerializer xml, Node2 id) throws SAXException {
		TransferState state = null;
		xml.startElement(StringDecryptor.decrypt(""));
		xml.writeString(StringDecryptor.decrypt(""), getNodeLabel(id));
		state = mapData.getState(id);
		xml.writeString(StringDecryptor.decrypt(""), state.label);
		xml.writeString(StringDecryptor.decrypt(""), state.message);
		if (state.lastAttempt != null) {
			xml.writeDate(StringDecryptor.decrypt(""), state.lastAttempt);
		}
		if (state.createdAt != null) {
			xml.writeDate(StringDecryptor.decrypt(""), state.createdAt);
		}
		if (state.startedAt != null) {
			xml.writeDate(StringDecryptor.decrypt(""), state.startedAt);
		}
		if (state.deadline != null) {
			xml.writeDate(StringDecryptor.decrypt(""), state.deadline);
		}
		if (state.expiresAt != null) {
			xml.writeDate(StringDecryptor.decrypt(""), state.expiresAt);
		}
		if (state.updatedAt != null) {
			xml.writeDate(StringDecryptor.decrypt(""), state.updatedAt);
		}
		if (state.finishedAt != null) {
			xml.writeDate(StringDecryptor.decrypt(""), state.finishedAt);
		}
		xml.writeInt(StringDecryptor.decrypt(""), state.getLevel());
		xml.writeString(StringDecryptor.decrypt(""), Integer.toHexString(state.retries));
		xml.writeInt(StringDecryptor.decrypt(""), state.rank);
		xml.endElement(StringDecryptor.decrypt(""));
	}

	/**
	 * The children of the resource's revision each become a nested entry with a type ordinal and a
	 * label. A null title or author is replaced by a default string, so both elements are always
	 * present.
	 */
	private void writeResource(XmlSerializer xml, Integer rId) throws SAXException {
		xml.startElement(StringDecryptor.decrypt(""));
		VersionInfo vInfo = mapData.loadSettings(rId.intValue());
		xml.writeString(StringDecryptor.decrypt(""), vInfo.comment);
		xml.startElement(StringDecryptor.decrypt(""));
		Node2[] nodes = mapData.loadChildren(vInfo.revision);
		for (int i = 0; nodes != null && i < nodes.length; ++i) {
			xml.startElement(StringDecryptor.decrypt(""));
			xml.writeInt(StringDecryptor.decrypt(""), ValueHelper.typeOrdinal(nodes[i]));
			xml.writeString(StringDecryptor.decrypt(""), getNodeLabel(nodes[i]));
			xml.endElement(StringDecryptor.decrypt(""));
		}
		xml.endElement(StringDecryptor.decrypt(""));
		String title = vInfo.title;
		if (title == null) {
			title = StringDecryptor.decrypt("");
		}
		xml.writeString(StringDecryptor.decrypt(""), title);
		String author = vInfo.author;
		if (author == null) {
			author = StringDecryptor.decrypt("");
		}
		xml.writeString(StringDecryptor.decrypt(""), author);
		if (vInfo.created != null) {
			xml.writeDate(StringDecryptor.decrypt(""), vInfo.created);
		}
		if (vInfo.modified != null) {
			xml.writeDate(StringDecryptor.decrypt(""), vInfo.modified);
		}
		if (vInfo.lastOpened != null) {
			xml.writeDate(StringDecryptor.decrypt(""), vInfo.lastOpened);
		}
		xml.endElement(StringDecryptor.decrypt(""));
	}

	/**
	 * Labels for the record's linked ids come from labelNames, which prepare builds, so this must
	 * run after prepare. The path written is that of the first child of the first linked id.
	 */
	private void writeDetail(XmlSerializer xml, Integer id) throws SAXException {
		SyncRecord rec = reader.getSyncRecord(id.intValue());
		xml.startElement(StringDecryptor.decrypt(""));
		xml.writeString(StringDecryptor.decrypt(""), rec.hash);
		xml.startElement(StringDecryptor.decrypt(""));
		int[] ids = mapData.getLinkedIds(rec.version);
		for (int i = 0; i < ids.length; ++i) {
			String lb = labelOf(ids[i]);
			xml.writeString(StringDecryptor.decrypt(""), lb);
		}
		xml.endElement(StringDecryptor.decrypt(""));
		if (ids.length > 0) {
			Node2[] nodes = mapData.loadChildren(ids[0]);
			if (nodes != null) {
				String pathName = mapData.getPathFor(nodes[0]);
				xml.writeString(StringDecryptor.decrypt(""), pathName);
			}
		}
		xml.writeString(StringDecryptor.decrypt(""), rec.owner);
		xml.writeInt(StringDecryptor.decrypt(""), rec.flags);
		xml.writeString(StringDecryptor.decrypt(""), rec.path);
		xml.writeInt(StringDecryptor.decrypt(""), rec.id);
		xml.writeString(StringDecryptor.decrypt(""), rec.name);
		if (rec.modifiedAt != null) {
			xml.writeDate(StringDecryptor.decrypt(""), rec.modifiedAt);
		}
		if (rec.lastSyncAt != null) {
			xml.writeDate(StringDecryptor.decrypt(""), rec.lastSyncAt);
		}
		if (rec.createdAt != null) {
			xml.writeDate(StringDecryptor.decrypt(""), rec.createdAt);
		}
		xml.endElement(StringDecryptor.decrypt(""));
	}

	/**
	 * Resolves all column metadata before writing anything. A SAXException is logged and
	 * swallowed, so the rest of the export still runs even though this section may be cut short.
	 */
	private void writeAttributes(XmlSerializer xml) {
		Iterator<Integer> iter = detailIds.iterator();
		ColumnMeta[] details = new ColumnMeta[detailIds.size()];
		int index = 0;
		while (iter.hasNext()) {
			Integer id = iter.next();
			details[index] = ColumnMeta.of(nodeReader.loadPage(id.intValue()));
			++index;
		}
		try {
			xml.startElement(StringDecryptor.decrypt(""));
			for (int i = 0; i < details.length; ++i) {
				xml.startElement(StringDecryptor.decrypt(""));
				xml.writeString(StringDecryptor.decrypt(""), details[i].getName());
				xml.writeString(StringDecryptor.decrypt(""), details[i].getLabel());
				xml.writeString(StringDecryptor.decrypt(""), XmlSerializer.formatDate(details[i].getDefaultDate()));
				xml.writeString(StringDecryptor.decrypt(""), XmlSerializer.formatDate(details[i].getLastModified()));
				xml.writeString(StringDecryptor.decrypt(""), XmlSerializer.formatDate(details[i].getUpdated()));
				xml.writeBoolean(StringDecryptor.decrypt(""), details[i].isNullable());
				xml.writeBoolean(StringDecryptor.decrypt(""), details[i].isRequired());
				xml.writeInt(StringDecryptor.decrypt(""), details[i].getScale());
				xml.writeInt(StringDecryptor.decrypt(""), details[i].getTypeCode());
				xml.endElement(StringDecryptor.decrypt(""));
			}
			xml.endElement(StringDecryptor.decrypt(""));
		} catch (SAXException ex) {
			LOG.error(StringDecryptor.decrypt(""), ex);
		}
	}

	/**
	 * Writes each record in array order through writeRecord.
	 */
	private void writeRecords(XmlSerializer xml, Record[] links) {
		for (int i = 0; i < links.length; ++i) {
			writeRecord(xml, links[i]);
		}
	}

	/**
	 * A Date value is written with formatDate instead of valueAsString; collection stays null when
	 * no column page was resolved. A SAX error skips only this record.
	 */
	private void writeRecord(XmlSerializer xml, Record link) {
		try {
			ColumnMeta pageTitle = ColumnMeta.of(nodeReader.loadPage(link.getStatus()));
			String nodeText = getNodeLabel(link.getSource());
			String content = link.valueAsString();
			if (link.getValue() instanceof Date) {
				Date date = (Date) link.getValue();
				content = XmlSerializer.formatDate(date);
			}
			String collection = null;
			if (pageTitle != null) {
				collection = pageTitle.getName();
			}
			xml.startElement(StringDecryptor.decrypt(""));
			xml.writeString(StringDecryptor.decrypt(""), link.getName());
			xml.writeString(StringDecryptor.decrypt(""), nodeText);
			xml.writeString(StringDecryptor.decrypt(""), collection);
			xml.writeString(StringDecryptor.decrypt(""), content);
			xml.writeString(StringDecryptor.decrypt(""), XmlSerializer.formatDate(link.getCreated()));
			xml.writeString(StringDecryptor.decrypt(""), XmlSerializer.formatDate(link.getModified()));
			xml.writeString(StringDecryptor.decrypt(""), XmlSerializer.formatDate(link.getExpires()));
			xml.endElement(StringDecryptor.decrypt(""));
		} catch (SAXException ex) {
			LOG.error(StringDecryptor.decrypt(""), ex);
		}
	}

	/**
	 * Applies up to three filters before writing. For example, link 12 with parent 5 is skipped in
	 * tree or dated mode but written in flat mode.
	 */
	private void writeLink(XmlSerializer xml, Integer linkId) throws SAXException {
		int oId;
		oId = mapData.findParentId(linkId.intValue());
		// A positive parent id below the link's own id means the parent also appears in this
		// export; outside flat mode, the child is then left out.
		if (oId > 0 && oId < linkId.intValue() && exportMode != MODE_FLAT) {
			return;
		}
		FileRecord destRec = mapData.loadDetails(linkId.intValue());
		// Flag-1 links without a date are dropped outside dated mode when either endpoint has no
		// label.
		if (destRec.flags == 1 && exportMode != MODE_DATED && destRec.modifiedAt == null
				&& (labelFor(destRec.width) == null || labelFor(destRec.weight) == null)) {
			return;
		}
		// In dated mode, with the connection state disabled, links older than the cutoff record
		// their mode value under their date.
		if (ConnectionState.isDisabled() && exportMode == MODE_DATED && destRec.modifiedAt != null
				&& destRec.modifiedAt.before(ConfigSource.CUTOFF_DATE.getTime())) {
			Set<Integer> dateIds;
			// Only the first link for a given date is written; later links with the same date are
			// only added to that date's bucket.
			if ((dateIds = idsByDate.get(destRec.modifiedAt)) != null) {
				dateIds.add(destRec.mode);
				idsByDate.put(destRec.modifiedAt, dateIds);
				return;
			}
			dateIds = new HashSet<Integer>();
			dateIds.add(destRec.mode);
			idsByDate.put(destRec.modifiedAt, dateIds);
		}
		xml.startElement(StringDecryptor.decrypt(""));
		xml.writeString(StringDecryptor.decrypt(""), destRec.key);
		// A dated link writes just the date; every other field is written only for undated links.
		if (destRec.modifiedAt != null) {
			xml.writeDate(StringDecryptor.decrypt(""), destRec.modifiedAt);
		} else {
			// Each endpoint is written as the label of its id when that id is nonzero, and
			// otherwise as the parsed text key, if one is present.
			if (destRec.width != 0) {
				xml.writeString(StringDecryptor.decrypt(""), labelFor(destRec.width));
			} else if (destRec.note != null && destRec.note.length() > 0) {
				xml.writeString(StringDecryptor.decrypt(""), toText(destRec.note));
			}
			if (destRec.weight != 0) {
				xml.writeString(StringDecryptor.decrypt(""), labelFor(destRec.weight));
			} else if (destRec.title != null && destRec.title.length() > 0) {
				xml.writeString(StringDecryptor.decrypt(""), toText(destRec.title));
			}
			xml.writeInt(StringDecryptor.decrypt(""), destRec.priority);
			xml.writeInt(StringDecryptor.decrypt(""), destRec.offset);
			xml.writeString(StringDecryptor.decrypt(""), destRec.folder);
			xml.writeString(StringDecryptor.decrypt(""), destRec.kind);
			xml.writeString(StringDecryptor.decrypt(""), destRec.owner);
			if (destRec.expiry != null) {
				xml.writeDate(StringDecryptor.decrypt(""), destRec.expiry);
			}
			if (destRec.endedAt != null) {
				xml.writeDate(StringDecryptor.decrypt(""), destRec.endedAt);
			}
			if (destRec.startedAt != null) {
				xml.writeDate(StringDecryptor.decrypt(""), destRec.startedAt);
			}
			xml.writeInt(StringDecryptor.decrypt(""), destRec.sizeCode);
			// Rows are written in hex, matching the retries field in writeNode.
			xml.writeString(StringDecryptor.decrypt(""), Integer.toHexString(destRec.rows));
			xml.writeInt(StringDecryptor.decrypt(""), destRec.code);
			xml.writeInt(StringDecryptor.decrypt(""), destRec.length);
			xml.writeInt(StringDecryptor.decrypt(""), destRec.flags);
			xml.writeString(StringDecryptor.decrypt(""), labelLookup(destRec.id));
		}
		xml.endElement(StringDecryptor.decrypt(""));
	}

	/**
	 * The list arrives sorted; element 0 appears only in the log line, and batching starts at
	 * index 1. With 1201 ids, i starts at 1200, and batches of 500, 500 and 200 are wrapped with
	 * storage.getResult tags and passed to storage.update. A list of one or zero ids sends
	 * nothing.
	 */
	private void flushIdBatches(ArrayList<Integer> rIds) {
		int start = 1;
		int bucket = 500; //max number of ids per batch
		int i = rIds.size() - 1;
		while (i > 0) {
			StringBuilder out = new StringBuilder();
			ArrayList<Integer> list = new ArrayList<Integer>();
			for (int k = 0; k < bucket; ++k) {
				list.add(rIds.get(start));
				--i;
				++start;
				if (start == rIds.size()) {
					break;
				}
			}
			for (int j = 0; j < list.size(); ++j) {
				if (j > 0) {
					out.append(StringDecryptor.decrypt(""));
				}
				out.append(list.get(j));
			}
			String outMessage = MessageBuilder.wrapWithTags(storage.getResult(), out.toString());
			LOG.info(StringDecryptor.decrypt("") + rIds.get(0) + StringDecryptor.decrypt("") + outMessage);
			storage.update(outMessage);
		}
	}

	/**
	 * Any exception along the whole pipeline is logged and not rethrown; if the failure comes
	 * before readSource, fileContent keeps its previous value.
	 */
	public void writeXml(TelepathyChannelCallback sender) {
		try {
			long st = System.currentTimeMillis();
			// Runs first because every writer below reads the label maps.
			prepare();
			File tempFile = createTempFile();
			OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(tempFile),
					StringDecryptor.decrypt(""));
			// Indenting output with two spaces per level.
			OutputFormat of = new OutputFormat(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), true);
			of.setIndent(2);
			of.setIndenting(true);
			of.setDoctype(null, StringDecryptor.decrypt(""));
			XMLSerializer serializer = new XMLSerializer(writer, of);
			ContentHandler hd = serializer.asContentHandler();
			hd.startDocument();
			XmlSerializer xml = new XmlSerializer(hd);
			xml.startElement(StringDecryptor.decrypt(""));
			xml.startElement(StringDecryptor.decrypt(""));
			xml.writeString(StringDecryptor.decrypt(""), mapData.getTitle());
			xml.writeString(StringDecryptor.decrypt(""), mapData.getDatabasePath());
			xml.writeInt(StringDecryptor.decrypt(""), Launcher.getPort());
			xml.writeInt(StringDecryptor.decrypt(""), FORMAT_VERSION);
			xml.writeString(StringDecryptor.decrypt(""), title);
			xml.writeDate(StringDecryptor.decrypt(""), new Date());
			xml.writeString(StringDecryptor.decrypt(""), getNodeLabel(mapData.getRootThought()));
			// The project settings XML is loaded into a SettingsDocument and also written
			// unchanged as one string.
			if (withSummary) {
				ViewSettings viewSettings = new ViewSettings();
				SettingsDocument document = new SettingsDocument(viewSettings, storage);
				String settingsText = mapData.getProjectSettings().toXml();
				document.loadXml(settingsText);
				xml.writeString(StringDecryptor.decrypt(""), settingsText);
			}
			// A failed read is logged, and the header then continues without the source elements.
			if (sourceFile != null) {
				BufferedReader reader = null;
				String ln = null;
				String content = StringDecryptor.decrypt("");
				try {
					reader = new BufferedReader(new FileReader(sourceFile));
					ln = reader.readLine();
					while (ln != null) {
						content = content + ln + StringDecryptor.decrypt("");
						ln = reader.readLine();
					}
					xml.writeDate(StringDecryptor.decrypt(""), new Date(sourceFile.lastModified()));
					xml.writeString(StringDecryptor.decrypt(""), content);
				} catch (Exception ex) {
					LOG.error(StringDecryptor.decrypt(""), ex);
				} finally {
					if (reader != null) {
						reader.close();
					}
				}
			}
			// The root note closes the header, which must be ended before the attributes section
			// starts.
			xml.writeString(StringDecryptor.decrypt(""), mapData.getNote(mapData.getRootThought()));
			xml.endElement(StringDecryptor.decrypt(""));
			writeAttributes(xml);
			xml.startElement(StringDecryptor.decrypt(""));
			int i = 0;
			int size = nodeIds.size();
			// The callback receives the zero-based index, from 0 to size minus 1.
			for (Iterator<ID> it = nodeIds.iterator(); it.hasNext(); ++i) {
				Node2 nodeId = (Node2) it.next();
				writeNode(xml, nodeId);
				if (sender != null) {
					sender.onProgress(StringDecryptor.decrypt(""), i, size);
				}
			}
			xml.endElement(StringDecryptor.decrypt(""));
			xml.startElement(StringDecryptor.decrypt(""));
			i = 0;
			size = linkIds.size();
			// Above 10000 links, the message is refreshed only on every hundredth link, so 25000
			// links give 250 updates.
			boolean largeSet = size > 10000;
			for (Iterator<Integer> it = linkIds.iterator(); it.hasNext(); ++i) {
				Integer id = it.next();
				if (progress != null && (!largeSet || i % 100 == 0)) {
					StringBuilder msg = new StringBuilder();
					msg.append(resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt(""));
					msg.append(i + 1).append(StringDecryptor.decrypt("")).append(label);
					msg.append(StringDecryptor.decrypt("")).append(size);
					progress.setMessage(msg.toString());
				}
				writeLink(xml, id);
				if (sender != null) {
					sender.onProgress(StringDecryptor.decrypt(""), i, size);
				}
			}
			if (progress != null) {
				progress.refresh();
			}
			xml.endElement(StringDecryptor.decrypt(""));
			// Runs after the links section because writeLink fills idsByDate; these batches go to
			// storage, not to the XML.
			Set<Date> dates = idsByDate.keySet();
			for (Iterator<Date> it = dates.iterator(); it.hasNext();) {
				Date date = it.next();
				Set<Integer> ids = idsByDate.get(date);
				ArrayList<Integer> rIds = new ArrayList<Integer>(ids);
				Collections.sort(rIds);
				flushIdBatches(rIds);
			}
			// All three record sources share one element, told apart by the loadEntry kind
			// argument.
			xml.startElement(StringDecryptor.decrypt(""));
			int index = 0;
			for (Iterator<Integer> it = attrIds.iterator(); it.hasNext();) {
				Integer lId = it.next();
				writeRecord(xml, nodeReader.loadEntry(lId.intValue(), 3));
				if (sender != null) {
					sender.onProgress(StringDecryptor.decrypt(""), index, attrIds.size());
				}
				++index;
			}
			index = 0;
			for (Iterator<Integer> it = fileIds.iterator(); it.hasNext();) {
				Integer lId = it.next();
				writeRecord(xml, nodeReader.loadEntry(lId.intValue(), 1));
				if (sender != null) {
					sender.onProgress(StringDecryptor.decrypt(""), index, fileIds.size());
				}
				++index;
			}
			index = 0;
			for (Iterator<Integer> it = linkRefs.iterator(); it.hasNext();) {
				Integer lId = it.next();
				writeRecord(xml, nodeReader.loadEntry(lId.intValue(), 2));
				if (sender != null) {
					sender.onProgress(StringDecryptor.decrypt(""), index, linkRefs.size());
				}
				++index;
			}
			xml.endElement(StringDecryptor.decrypt(""));
			xml.startElement(StringDecryptor.decrypt(""));
			i = 0;
			size = resourceIds.size();
			for (Iterator<Integer> it = resourceIds.iterator(); it.hasNext(); ++i) {
				Integer id = it.next();
				if (progress != null) {
					StringBuilder msg = new StringBuilder();
					msg.append(resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt(""));
					msg.append(i + 1).append(StringDecryptor.decrypt("")).append(label);
					msg.append(StringDecryptor.decrypt("")).append(size);
					progress.setMessage(msg.toString());
				}
				writeResource(xml, id);
				if (sender != null) {
					sender.onProgress(StringDecryptor.decrypt(""), i, size);
				}
			}
			if (progress != null) {
				progress.refresh();
			}
			xml.endElement(StringDecryptor.decrypt(""));
			xml.startElement(StringDecryptor.decrypt(""));
			i = 0;
			size = ancestorIds.size();
			for (Iterator<Integer> it = ancestorIds.iterator(); it.hasNext(); ++i) {
				Integer id = it.next();
				if (progress != null) {
					StringBuilder msg = new StringBuilder();
					msg.append(resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).append(StringDecryptor.decrypt(""));
					msg.append(i + 1).append(StringDecryptor.decrypt("")).append(label);
					msg.append(StringDecryptor.decrypt("")).append(size);
					progress.setMessage(msg.toString());
				}
				writeDetail(xml, id);
				if (sender != null) {
					sender.onProgress(StringDecryptor.decrypt(""), i, size);
				}
			}
			if (progress != null) {
				progress.refresh();
			}
			xml.endElement(StringDecryptor.decrypt(""));
			// Calls with -1, -1 mark the finishing steps, which have no counts.
			if (sender != null) {
				sender.onProgress(StringDecryptor.decrypt(""), -1, -1);
			}
			xml.endElement(StringDecryptor.decrypt(""));
			if (sender != null) {
				sender.onProgress(StringDecryptor.decrypt(""), -1, -1);
			}
			hd.endDocument();
			if (sender != null) {
				sender.onProgress(StringDecryptor.decrypt(""), -1, -1);
			}
			// The writer is closed before readSource so that every byte is on disk when the file
			// is read back.
			writer.close();
			if (sender != null) {
				sender.onProgress(StringDecryptor.decrypt(""), -1, -1);
			}
			readSource(tempFile);
			if (sender != null) {
				sender.onProgress(StringDecryptor.decrypt(""), -1, -1);
			}
			// Whole seconds for the log, so 2500 ms shows as 2; runs longer than one second log at
			// info, others at debug.
			long elapsed = System.currentTimeMillis() - st;
			StringBuilder out = new StringBuilder();
			out.append(StringDecryptor.decrypt("")).append(mapData.getTitle());
			out.append(StringDecryptor.decrypt("")).append(mapData.getDatabasePath()).append(StringDecryptor.decrypt(""));
			out.append(elapsed / 1000L);
			out.append(StringDecryptor.decrypt("")).append(exportMode).append(StringDecryptor.decrypt(""));
			out.append(nodeIds.size()).append(StringDecryptor.decrypt(""));
			out.append(linkIds.size()).append(StringDecryptor.decrypt(""));
			out.append(resourceIds.size()).append(StringDecryptor.decrypt(""));
			out.append(ancestorIds.size()).append(StringDecryptor.decrypt(""));
			out.append(attrIds.size()).append(StringDecryptor.decrypt(""));
			out.append(fileIds.size()).append(StringDecryptor.decrypt(""));
			out.append(linkRefs.size());
			if (elapsed > 1000L) {
				LOG.info(out.toString());
			} else {
				LOG.debug(out.toString());
			}
		} catch (Exception ex) {
			LOG.error(StringDecryptor.decrypt(""), ex);
		}
	}

	/**
	 * Reads up to 16250 lines. A file of exactly 16250 lines ends with ln null and is deleted;
	 * with 16251 lines the guard stops on a non-null line, and the buffer is replaced by a notice
	 * that includes the kept file's path.
	 */
	private void readSource(File tempFile) {
		if (tempFile == null) {
			return;
		}
		try {
			BufferedReader reader = null;
			String ln = null;
			reader = new BufferedReader(new FileReader(tempFile));
			fileContent = new StringBuilder();
			ln = null;
			int maxLines = 16250;
			int cnt = 0;
			while ((ln = reader.readLine()) != null && cnt++ < maxLines) {
				// Each line is encoded with the platform default charset and decoded again with
				// the named charset.
				ln = new String(ln.getBytes(), StringDecryptor.decrypt(""));
				fileContent.append(ln + StringDecryptor.decrypt(""));
			}
			reader.close();
			if (ln != null) {
				//file had too much content
				fileContent.setLength(0);
				fileContent
						.append(StringDecryptor.decrypt(""));
				fileContent.append(StringDecryptor.decrypt(""));
				fileContent.append(StringDecryptor.decrypt(""));
				fileContent
						.append(StringDecryptor.decrypt("") + tempFile.getAbsolutePath() + StringDecryptor.decrypt(""));
				fileContent.append(StringDecryptor.decrypt(""));
			} else {
				tempFile.delete();
			}
		} catch (Exception ex) {
			LOG.error(StringDecryptor.decrypt(""), ex);
		}
	}

	/**
	 * Runs collect with every option on; toRespectDetails being true means every link is kept
	 * without a flags check.
	 */
	public void exportNodes(Set<Node2> rangeIds) {
		collect(rangeIds, true, true, true, true, true, true);
	}

	@Override
	public Object getTransferData(DataFlavor flavor) {
		if (flavor.equals(TextFlavor.encodedFlavor)) {
			return fileContent.toString();
		}
		return null;
	}

	@Override
	public DataFlavor[] getTransferDataFlavors() {
		initFlavors();
		return flavors;
	}

	/**
	 * Rebuilds the array on each call; it always holds the one encoded text flavor.
	 */
	private void initFlavors() {
		Vector<DataFlavor> v;
		v = new Vector<DataFlavor>();
		v.add(TextFlavor.encodedFlavor);
		flavors = v.toArray(new DataFlavor[0]);
	}

	/**
	 * Receives a phase type with an index and a total; -1, -1 means a step without counts.
	 */
	public interface TelepathyChannelCallback {
		void onProgress(String type, int progress, int total);
	}
}
