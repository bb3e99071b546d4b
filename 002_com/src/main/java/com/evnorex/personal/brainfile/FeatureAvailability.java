/*
 * Exports the node set in two ways, each on a new background thread and both guarded by the shared
 * static running flag. startExport has an XmlExporter write out the root item, zips the result
 * beside the folder, and then deletes the folder. startFullExport runs runExport, which stores the
 * run's options in fields and compares a signature of the export settings with the one saved last
 * time to choose a full rebuild or an incremental pass. It then calls visitItems with this object
 * as the callback, so each record reaches onRecord, which expands the page template through
 * exportNode and writeTemplate. Finally runExport may write extra pages and one search index file
 * per title initial, built from the titles collected during the visit.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.cache.ChecksumCalculator;
import com.evnorex.common.util.ProgressTracker;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache3.PathUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.db.format.HtmlCleaner;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.NodeMap;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.TypedValue;
import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.archive2.EntryComparator;
import com.evnorex.personal.archive2.UnicodeEscaper;
import com.evnorex.personal.archive2.ZipUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.notes.NoteConverter;
import com.evnorex.personal.editor.LinkExpander;
import com.evnorex.personal.editor.NoteSaveWorker;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entries.TabEntry;

import java.awt.Color;
import java.awt.Desktop;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import unnamed.StringDecryptor;

/**
 * Generates an exported page for each node from a template file,
 * and packs archive exports of the node set.
 */
public final class FeatureAvailability implements SyncCallback
{
	final static Logger log = LoggerFactory.getLogger(FeatureAvailability.class);

	/**
	 * Upper bound, in milliseconds, on the pause onRecord takes after each record, however long
	 * the record took to export.
	 */
	private static final double MAX_DELAY = 3000;
	private static final double MIN_RATE = 0;
	/**
	 * Starting throttle ratio; the pause after each record is elapsed × (1 / ratio − 1), so 0.5
	 * makes the pause equal to the work time.
	 */
	private static final double DEFAULT_RATE = 0.5;
	
	/**
	 * These option fields are overwritten at the start of each run by runExport or
	 * startExportInternal and read throughout the template expansion.
	 */
	boolean copyFiles = true;
	boolean copyLinks = true;
	boolean copyAttachments = true;
	public static final String emptyText = StringDecryptor.decrypt("");
	
	/**
	 * Work share used by the throttle in onRecord; set only in the constructor.
	 */
	private double throttleRatio;
	/**
	 * Extension of the page template path, set by runExport; it is appended to page names in
	 * pathFor and selects the escaping rules in rewriteForMode.
	 */
	String baseName = null;
	/**
	 * Folder that holds the per-node pages, built by runExport from the public path; idText
	 * prefixes absolute names with it.
	 */
	String outputDir = null;
	boolean useAltNames;
	ProjectSession context;
	/**
	 * Tokens of the page template, kept with their delimiters by tokenizeFile and expanded once
	 * per node in onRecord.
	 */
	private String[] template;
	private PersonalFacade index;
	String rootName = null;
	boolean skipHidden = true;
	/**
	 * processedCount counts every record visited and skippedCount counts pages left untouched
	 * because they were up to date; the final status reports processedCount and their difference.
	 */
	private int processedCount;
	private int skippedCount;
	/**
	 * Part of the export signature, so changing this number makes the next full export find a
	 * different signature and rebuild every page.
	 */
	private static int formatVersion = 4210;
	boolean limitToSelection = false;
	/**
	 * Node ids from the main window's selection when the scope is limited; isExcluded rejects any
	 * item whose id is absent.
	 */
	Vector allowedIds = null;
	int exportMode = 0;
	/**
	 * Static, so it is shared by all instances: while either kind of export runs, further start
	 * calls on any instance return at once.
	 */
	private static boolean running = false;
	private Vector cachedNodes = null;
	/**
	 * removedIds and keptIds are filled by scanExisting with the ids whose old output was deleted
	 * or kept; isStale reads both to decide whether a neighbour forces a page rebuild.
	 */
	private Vector removedIds = null;
	private Vector keptIds = null;
	/**
	 * One InstantSearchInfo per exported node, gathered during the visit and written out
	 * afterwards into the per-initial search index files.
	 */
	private ArrayList searchEntries = null;
	
	/**
	 * Static cancel switch set through setCancelled; onRecord stops doing work once it is set, and
	 * runExport clears it after asking the user what to do.
	 */
	private static boolean cancelRequested = false;


	@Override
	public void onFinished(boolean isComplete) {
	}

	/**
	 * Pairs a node id with its title so the search index can be written after the visit, when the
	 * items are no longer at hand.
	 */
	private final class InstantSearchInfo {
		int nodeId;
		String title;
	}

	/**
	 * Copies the options into fields, exports from the root item into a file inside a newly
	 * created folder, zips the folder to a sibling path and deletes the folder. The export runs
	 * only when dir does not yet exist; an existing folder is never written to and produces an
	 * error message instead.
	 */
	private void startExportInternal(final String dir, boolean skipHiddenNodes, boolean copyFiles, 
									 boolean copyLinks, boolean copyAttachments, int mode, 
									 	boolean limitScope, boolean useAlt) 
	{
		this.copyFiles = copyFiles;
		this.skipHidden = skipHiddenNodes;
		this.copyLinks = copyLinks;
		this.copyAttachments = copyAttachments;
		this.exportMode = mode;
		this.limitToSelection = limitScope;
		this.useAltNames = useAlt;
		// The selection is read once at start; later changes to the selection do not affect this
		// run.
		if (limitScope) {
			this.allowedIds = new Vector();
			Thought[] selection = Launcher.getMainWindow().getSelectedThoughts();
			for (int i = 0; i < selection.length; i++) {
				allowedIds.add(selection[i].getId());
			}
		}
		EncodedStrings bundle = EncodedStrings.getInstance();
		rootName = index.getRootName();
		File parent = new File(dir);
		// The existence test doubles as the guard: a new folder is created and used, while an
		// existing one goes to the error branch.
		if (!parent.exists()) {
			parent.mkdirs();
			showStatus(bundle.get(StringDecryptor.decrypt("")));
			File tmp = new File(parent + StringDecryptor.decrypt("") + parent.getName() + StringDecryptor.decrypt(""));
			boolean formatsOk;

			Node2 rootID = context.getRootId();
			// The exporter receives allowedIds before the field is cleared, so the scope limit
			// applies only for this call.
			XmlExporter worker = new XmlExporter(context, parent, skipHiddenNodes, copyFiles, 
						copyLinks, copyAttachments, mode, limitScope, allowedIds);
			formatsOk = worker.export(index.getItem(rootID, false, false), tmp);
			allowedIds = null;
							
			// Pack the export folder into an archive beside it.
			if (formatsOk) {
				// The archive goes beside the working folder, not inside it, so it survives the
				// folder's deletion below.
				File dst = new File(parent.getParentFile(), parent.getName() + StringDecryptor.decrypt(""));
					try {
						ProgressTracker tracker = new ProgressTracker(null);
						ZipUtils.zip(parent, dst, false, tracker, true);
					} 
					catch (Exception e) {
						String message = bundle.get(StringDecryptor.decrypt(""));
						message = bundle.fill(message, StringDecryptor.decrypt(""), e.getMessage());
						Launcher.showError(message, null);
					}
				}
			// The folder is deleted even when the export or the zip failed, so only the archive,
			// if one was made, remains.
			try {
				FileUtils.deleteDirectory(parent);
			}
			catch (IOException e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		}
		else {
			Launcher.showError(bundle.get(StringDecryptor.decrypt("")), null);
		}
	}

	/**
	 * Page path for a node: its id text followed by baseName; for example node 42, relative, gives
	 * "42" followed by the template extension.
	 */
	private String pathFor(final Node2 aNode, final boolean bRelative) {
		return String.valueOf(this.idText(aNode, bRelative)) + this.baseName;
	}

	/**
	 * Relative form is the bare numeric id; absolute form prefixes outputDir and a fixed separator
	 * string, so the result also names the node's own folder for copied files.
	 */
	private String idText(final Node2 node, final boolean bRelative) {
		int nodeID = ValueHelper.toInt(node);
		String ret;
		if (bRelative) {
			ret = new StringBuilder().append(nodeID).toString();
		}
		else {
			ret = String.valueOf(this.outputDir) + StringDecryptor.decrypt("") + nodeID;
		}
		return ret;
	}


	/**
	 * Expands the template stored under the resource path at nodePart into dir/templatePart for a
	 * single item, with no timestamp, edge table or added-node list. The extension of nodePart,
	 * not baseName, selects the escaping.
	 */
	private void exportPage(final String nodePart, final String templatePart, final Node2 idNode, 
							    final File dir, final boolean bFulltext) {
		final String templateFile = String.valueOf(Launcher.getResourcePath()) + StringDecryptor.decrypt("") + nodePart;
		final String[] stuff = this.tokenizeFile(templateFile);
		final File f = new File(dir, templatePart);
		FileWriter writer = null;
		try {
			writer = new FileWriter(f, false);
			Item dataEntry = this.index.getItem(idNode, false, false);
			writeTemplate(PathUtils.getExtension(nodePart), stuff, dataEntry, writer, dataEntry.getName(), null, null, null, bFulltext);
			writer.close();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
	}

	// Sorts the existing output entries into kept and removed node ids,
	// deleting the output of nodes that no longer exist or are excluded.
	private void scanExisting(final File outputRoot) {
		// Both sets are rebuilt from scratch, so ids kept from an earlier scan cannot leak into
		// this one.
		this.removedIds = new Vector();
		this.keptIds = new Vector();
		final String[] files = outputRoot.list();
		for (int i = 0; i < files.length; ++i) {
			// A name with this suffix is parsed as a node id once its last four characters are
			// dropped; the next branch does the same with a five-character suffix.
			if (files[i].endsWith(StringDecryptor.decrypt(""))) {
				int nodeID = 0;
				// Names whose remaining part is not a number throw NumberFormatException and are
				// skipped, so unrelated files in the folder are left untouched.
				String idTxt = files[i].substring(0, files[i].length() - 4);
				Node2 idNode;
				try {
					nodeID = Integer.parseInt(idTxt);
					idNode = PersonalFacade.toNodeId(nodeID);
					Item node = index.getItem(idNode, false, false);
					if (node == null || this.isExcluded(node)) {
						File staleFile = new File(outputRoot, files[i]);
						staleFile.delete();
						this.markNode(idNode, true);
					}
					else {
						this.markNode(idNode, false);
					}
				}
				catch (NumberFormatException e2) {
				}
			}
			else if (files[i].endsWith(StringDecryptor.decrypt(""))) {
				int nodeID = 0;
				final String idTxt2 = files[i].substring(0, files[i].length() - 5);
				Node2 idNode;
				try {
					nodeID = Integer.parseInt(idTxt2);
					idNode = PersonalFacade.toNodeId(nodeID);
					Item node = index.getItem(idNode, false, false);
					if (node == null || this.isExcluded(node)) {
						File staleFile = new File(outputRoot, files[i]);
						staleFile.delete();
						this.markNode(idNode, true);
					}
					else {
						this.markNode(idNode, false);
					}
				}
				catch (NumberFormatException e2) {
				}
			}
			else {
				// Any other entry counts only if it is a directory whose whole name is a node id;
				// such a folder holds that node's copied files and is deleted with its contents
				// when the node is gone or excluded.
				final File node2 = new File(outputRoot, files[i]);
				if (node2.isDirectory()) {
					final String idTxt = files[i];
					int nodeID2 = 0;
					Node2 idNode2;
					try {
						nodeID2 = Integer.parseInt(idTxt);
						idNode2 = PersonalFacade.toNodeId(nodeID2);
						Item node = index.getItem(idNode2, false, false);
						if (node == null || this.isExcluded(node)) {
							try {
								FileUtils.deleteDirectory(node2);
							}
							catch (IOException e4) {
								log.error(StringDecryptor.decrypt(""), e4);
							}
							this.markNode(idNode2, true);
						}
						else {
							this.markNode(idNode2, false);
						}
					}
					catch (NumberFormatException e5) {
					}
				}
			}
		}
		log.info(StringDecryptor.decrypt(""));
		log.info(new StringBuilder(String.valueOf(this.removedIds.size())).append(StringDecryptor.decrypt("")).toString());
		log.info(new StringBuilder(String.valueOf(this.keptIds.size())).append(StringDecryptor.decrypt("")).toString());
	}

	/**
	 * Adds the id to the chosen set unless it is already there, so each id appears at most once
	 * per set.
	 */
	private void markNode(final Node2 idNode, final boolean delete) {
		if (delete) {
			if (!this.removedIds.contains(idNode)) {
				this.removedIds.add(idNode);
			}
		}
		else if (!this.keptIds.contains(idNode)) {
			this.keptIds.add(idNode);
		}
	}

	public static boolean isRunning() {
		return running;
	}

	/**
	 * Same answer as isRunning.
	 */
	public static boolean isActive() {
		return isRunning();
	}

	/** Whether the licence unlocks the features (level two); without it the menus offer the account setup. */
	public static boolean isAvailable() {
		return com.evnorex.personal.license.LicenseGuard.checkLevel2();
	}

	/**
	 * Returns the cached vector's elements when the cache is set; otherwise it parses the session
	 * settings text as XML and looks up an item for each matching element's first child text.
	 * Empty settings give an empty enumeration, and a parse failure is logged and returns whatever
	 * was collected before it.
	 */
	private Enumeration loadCachedNodes() {
		if (cachedNodes != null) {
			return cachedNodes.elements();
		}
		Vector temp = new Vector();
		String result = context.getSettingsText();
		if (StringUtils2.isEmpty(result)) {
			return temp.elements();
		}
		DocumentBuilderFactory docBuilderFactory = null;
		DocumentBuilder docBuilder = null;
		Document doc = null;
		try {
			docBuilderFactory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities or DTDs.
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			docBuilder = docBuilderFactory.newDocumentBuilder();
			ByteArrayInputStream stream = new ByteArrayInputStream(result.getBytes());
			doc = docBuilder.parse(stream);
			stream.close();
			NodeList nodes = doc.getDocumentElement().getElementsByTagName(StringDecryptor.decrypt(""));
			for (int i = 0; i < nodes.getLength(); i++) {
				Element elem = (Element) nodes.item(i);
				// The element's first text child is taken as a serialized key and turned back into
				// a node id by parseKey.
				String txt = elem.getFirstChild().getNodeValue();
				Node2 key = PersonalFacade.parseKey(txt);
				temp.add(index.getItem(key, false, false));
			}
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		return temp.elements();
	}



	/**
	 * Starts the archive export on a background thread, unless an export is already running.
	 * 
	 * @param dir 				directory at which to generate the export.
	 * @param exportMode 		export mode.
	 * @param limitScope 		if true, limit the scope of nodes to the set of nodes in the current selection.
	 */
	public void startExport(final String dir, final boolean skipHiddenNodes, final boolean copyFiles, final boolean copyLinks,
							final boolean copyAttachments, final int exportMode, final boolean limitScope,
							final boolean useAltNames) {
		// The running check and the thread's setting of the flag are separate steps; the flag
		// becomes true only once the new thread starts.
		if (FeatureAvailability.running) {
			return;
		}
		final FeatureAvailability self = this;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The flag is reset after the export returns normally; the shared static stops a
				// second export of either kind from starting meanwhile.
				FeatureAvailability.running = true;
				self.startExportInternal(dir, skipHiddenNodes, copyFiles, copyLinks, 
						copyAttachments, exportMode, limitScope, useAltNames);
				FeatureAvailability.running = false;
			}
		}).start();
	}

	/**
	 * Writes one node's page unless the existing page is still current. The page is current when
	 * its file time is later than the node's own modified time, the latest attachment date, and
	 * every parent, sibling, child and grandchild as judged by isStale. A page that is current
	 * counts as skipped and is left as it is; any other page is rendered into memory first and
	 * then written to the page path in one go.
	 */
	private void exportNode(final String[] stuff, final Item dataEntry) throws Exception {
		if (this.isExcluded(dataEntry)) {
			return;
		}
		// lastDate starts as the node's modified time and is raised to the attachment date when
		// that is later; for example a node edited at 10:00 with a file added at 11:00 needs a
		// page written after 11:00.
		Date modifiedTime = this.index.getNodeModified(dataEntry.getId());
		Date lastDate = modifiedTime;
		Date finalTime = this.index.getFileIndex().getLatestDate(dataEntry.getId());
		if (finalTime != null && finalTime.compareTo(lastDate) > 0) {
			lastDate = finalTime;
		}
		EdgeTable idNode = this.context.getEdges(dataEntry.getId(), 1, true, true, true);
		String targetPath = this.pathFor(dataEntry.getId(), false);
		File f = new File(targetPath);
		// A new page file is created empty and always rendered; only an existing file goes through
		// the freshness checks.
		if (!f.exists()) {
			f.createNewFile();
		}
		else {
			boolean bDocModified = false;
			Date storeTime = new Date(f.lastModified());
			if (storeTime.compareTo(lastDate) > 0) {
				final Enumeration parentEnum = idNode.entries(1);
				while (parentEnum.hasMoreElements()) {
					final Item parent = (Item) parentEnum.nextElement();
					if (this.isStale(parent, lastDate, storeTime)) {
						bDocModified = true;
						break;
					}
				}
				if (storeTime.compareTo(lastDate) > 0) {
					final Enumeration sibEnum = idNode.entries(3);
					while (sibEnum.hasMoreElements()) {
						final Item sib = (Item) sibEnum.nextElement();
						if (this.isStale(sib, lastDate, storeTime)) {
							bDocModified = true;
							break;
						}
					}
					if (storeTime.compareTo(lastDate) > 0) {
						final Enumeration childEnum = idNode.entries(2);
						while (childEnum.hasMoreElements()) {
							final Item child = (Item) childEnum.nextElement();
							if (this.isStale(child, lastDate, storeTime)) {
								bDocModified = true;
								break;
							}
							// Each child's attachment date can raise lastDate; once lastDate
							// passes the page time, the loop stops and the page is rebuilt,
							// because the test below then fails.
							finalTime = this.index.getFileIndex().getLatestDate(child.getId());
							if (finalTime != null && finalTime.compareTo(lastDate) > 0) {
								lastDate = finalTime;
							}
							if (storeTime.compareTo(lastDate) < 0) {
								break;
							}
							// Grandchildren are reached through each child's parent edges, so
							// other parents shared with a child also affect whether this page is
							// current.
							final EdgeTable grandChildMap = this.context.getEdges(child.getId(), 1, true, false, false);
							final Enumeration grandChildEnum = grandChildMap.entries(1);
							while (grandChildEnum.hasMoreElements()) {
								final Item grandChild = (Item) grandChildEnum.nextElement();
								if (this.isStale(grandChild, lastDate, storeTime)) {
									bDocModified = true;
									break;
								}
							}
							if (storeTime.compareTo(lastDate) < 0) {
								break;
							}
						}
						// Reached only when every neighbour check passed and the page is still
						// newer than all the dates gathered.
						if (!bDocModified && storeTime.compareTo(lastDate) > 0) {
							this.skippedCount++;
							log.info(new StringBuilder(StringDecryptor.decrypt("")).append(dataEntry.getName()).toString());
							return;
						}
					}
				}
			}
		}
		String nodeName = dataEntry.getName();
		String nodeDate = DateFormats.format(modifiedTime, false);
		nodeDate = StringEscapeUtils.escapeHtml(nodeDate);
		Vector addedNodes = new Vector();
		FileOutputStream out = null;
		StringWriter pageWriter = null;
		try {
			pageWriter = new StringWriter();
			// Rendering into a StringWriter means a failure in writeTemplate leaves the previous
			// page file unchanged, because the output stream is opened only after rendering
			// succeeds.
			this.writeTemplate(this.baseName, stuff, dataEntry, pageWriter, nodeName, nodeDate, idNode, addedNodes, false);
			out = new FileOutputStream(targetPath);
			out.write(pageWriter.toString().getBytes());
		}
		catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
			return;
		}
		finally {
			if (out != null) {
				out.close();
			}
			pageWriter.close();
		}
	}

	/**
	 * Goes through the template tokens in order and writes each one to outf. The first marker the
	 * token contains selects how it expands: this node, its sorted children, siblings or parents,
	 * other parents of its children, cached nodes, note text with attachments, files and links,
	 * edge lines, a nested page, the node id, the root name, a search flag, or the plain
	 * substitutions in the final branch. Nodes written so far are collected in addedNodes, which
	 * the other-parents branch uses to skip duplicates. The edge table and addedNodes are used
	 * only by the branches that need them.
	 */
	private void writeTemplate(String baseName, final String[] stuff, 
							   final Item dataEntry, final Writer outf, final String caption, 
							   final String timeStamp, final EdgeTable idNode, 
							   final Vector addedNodes, final boolean bFullTextSearch) throws IOException, Exception {
		FileIndex model = this.index.getFileIndex();
		int i = 0;
		while (i < stuff.length) {
			String line = stuff[i];
				// The checks run in order and the first marker found wins, so a token that
				// contains two markers is expanded only by the earlier branch.
				if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					addedNodes.add(dataEntry);
					line = StringUtils2.replace(line, StringDecryptor.decrypt(""), this.rewritePaths(baseName, caption));
					line = StringUtils2.replace(line, StringDecryptor.decrypt(""), 
							ChecksumCalculator.computeChecksum(caption));
					line = this.buildNodePath(line, dataEntry, baseName);
					outf.write(line);
				}
				// Write children.
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					Enumeration siblingsMap = idNode.entries(2);
					List outkids = new ArrayList();
					for (final Enumeration childEnum = siblingsMap; childEnum.hasMoreElements();
							outkids.add(childEnum.nextElement())) {}
					// Children, siblings and parents are each sorted with the main window's
					// current sort mode, which also goes into the export signature; changing the
					// sort mode therefore forces a full rebuild.
					Collections.sort(outkids, new EntryComparator(this.context, MainFrame.current.getSortMode()));
					for (int j = 0; j < outkids.size(); ++j) {
						final Item sibling = (Item) outkids.get(j);
						if (!this.isExcluded(sibling)) {
							addedNodes.add(sibling);
							String temp = StringUtils2.replace(line, StringDecryptor.decrypt(""), this.rewritePaths(baseName, sibling.getName()));
							temp = this.buildNodePath(temp, sibling, baseName);
							outf.write(temp + StringDecryptor.decrypt(""));
						}
					}
				}
				// Write siblings.
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					Enumeration siblingsMap = idNode.entries(3);
					List outkids = new ArrayList();
					for (final Enumeration childEnum = siblingsMap; childEnum.hasMoreElements();
							outkids.add(childEnum.nextElement())) {}
					Collections.sort(outkids, new EntryComparator(this.context, MainFrame.current.getSortMode()));
					for (int j = 0; j < outkids.size(); ++j) {
						final Item sibling = (Item) outkids.get(j);
						if (!this.isExcluded(sibling)) {
							addedNodes.add(sibling);
							String temp = StringUtils2.replace(line, StringDecryptor.decrypt(""), this.rewritePaths(baseName, sibling.getName()));
							temp = this.buildNodePath(temp, sibling, baseName);
							outf.write(temp + StringDecryptor.decrypt(""));
						}
					}
				}
				// Write Parents.
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					Enumeration parentsMap = idNode.entries(1);
					List outkids = new ArrayList();
					for (final Enumeration childEnum = parentsMap; childEnum.hasMoreElements();
							outkids.add(childEnum.nextElement())) {}
					Collections.sort(outkids, new EntryComparator(this.context, MainFrame.current.getSortMode()));
					for (int j = 0; j < outkids.size(); ++j) {
						final Item parent = (Item) outkids.get(j);
						if (!this.isExcluded(parent)) {
							addedNodes.add(parent);
							String temp = StringUtils2.replace(line, StringDecryptor.decrypt(""), this.rewritePaths(baseName, parent.getName()));
							temp = this.buildNodePath(temp, parent, baseName);
							outf.write(temp + StringDecryptor.decrypt(""));
						}
					}
				}
				// Write the other parents of each child.
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					Enumeration siblingsMap = idNode.entries(2);
					List outkids = new ArrayList();
					for (final Enumeration childEnum = siblingsMap; childEnum.hasMoreElements();
							outkids.add(childEnum.nextElement())) {}
					Collections.sort(outkids, new EntryComparator(this.context, MainFrame.current.getSortMode()));
					for (int j = 0; j < outkids.size(); ++j) {
						final Item sibling = (Item) outkids.get(j);
						if (!this.isExcluded(sibling)) {
							final EdgeTable childMap = this.context.getEdges(sibling.getId(), 1, true, false, false);
							// Every parent link of each child that does not point at this node is
							// added to this node's edge table as a kind-1 link. An edge-line
							// marker later in the template therefore also writes these links.
							for (Iterator listIt = childMap.iterateLinks(1); listIt.hasNext();) {
								final Link2 link = (Link2) listIt.next();
								if (!link.getTarget().equals(dataEntry.getId())) {
									idNode.addLink(link, 1);
								}
							}
							final Enumeration parentEnum = childMap.entries(1);
							final List outkids2 = new ArrayList();
							while (parentEnum.hasMoreElements()) {
								outkids2.add(parentEnum.nextElement());
							}
							Collections.sort(outkids2, new EntryComparator(this.context, MainFrame.current.getSortMode()));
							for (int k = 0; k < outkids2.size(); ++k) {
								final Item grandChild = (Item) outkids2.get(k);
								// Items already written for this page, such as this node or a
								// sibling, are not repeated in the list of other parents.
								if (!this.isExcluded(grandChild) && !addedNodes.contains(grandChild)) {
									addedNodes.add(grandChild);
									String outLine = StringUtils2.replace(line, StringDecryptor.decrypt(""), 
												this.rewritePaths(baseName, grandChild.getName()));
									outLine = this.buildNodePath(outLine, grandChild, baseName);
									outf.write(outLine + StringDecryptor.decrypt(""));
								}
							}
						}
					}
				}
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					// Only cached items that are not excluded and still exist in the store are
					// listed.
					final Enumeration cached = this.loadCachedNodes();
					while (cached.hasMoreElements()) {
						final Item fullNode = (Item) cached.nextElement();
						if (!this.isExcluded(fullNode) && this.index.containsNode(fullNode.getId())) {
							String outLine = StringUtils2.replace(line, StringDecryptor.decrypt(""), this.rewritePaths(baseName, fullNode.getName()));
							outLine = this.buildNodePath(outLine, fullNode, baseName);
							outf.write(outLine + StringDecryptor.decrypt(""));
						}
					}
				}
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					// The note text is converted, escaped for the template type, has a fixed
					// marker replaced by the node id, and has its links expanded; it is written
					// only if its plain-text body is not blank or the text contains a keyword.
					if (copyAttachments) {
						String text = this.index.getNodeText(dataEntry.getId());
						text = NoteConverter.convert(text);
						
						text = this.rewriteForMode(baseName, text, false);
						int nodeID = ValueHelper.toInt(dataEntry.getId());
						text = StringUtils2.replace(text, StringDecryptor.decrypt(""), nodeID + StringDecryptor.decrypt(""));
						text = LinkExpander.expandLinks(text, this.context.getStore(), useAltNames);
						HtmlCleaner cleaner = new HtmlCleaner(text);
						String body = cleaner.getText();
						if (NoteSaveWorker.isNotBlank(body) || NoteSaveWorker.containsKeyword(text)) {
							text = StringUtils2.replace(line, StringDecryptor.decrypt(""), text);
							outf.write(text);
						}

						// Attachment files sit under a fixed subfolder of the node's attachment
						// path and are copied into a matching subfolder of the node's output
						// folder.
						String attach = model.getAttachmentPath(dataEntry.getId()) + 
											StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
						File attachFolder = new File(attach);
						if (attachFolder.exists()) {
							File[] files = attachFolder.listFiles();
							for (int h = 0; h < files.length; h++) {
								String folderPath = idText(dataEntry.getId(), false);
								File absPath = new File(folderPath + StringDecryptor.decrypt("") + StringDecryptor.decrypt(""));
								if (!absPath.exists()) {
									absPath.mkdirs();
								}
								File targetFI = new File(absPath, files[h].getName());
								boolean bFileIsGood = false;		
								// FileUtils.copyFile keeps the source modification time by
								// default, so an equal time on the copy means it is current and
								// the copy is skipped on later exports.
								if (targetFI.exists()) {
									if (targetFI.lastModified() == files[h].lastModified()) {
										bFileIsGood = true;
									}
								}
								if (!bFileIsGood) {
									try {
										FileUtils.copyFile(files[h], targetFI);
									} 
									catch (Exception e) {
										log.error(StringDecryptor.decrypt("") + e.getMessage());
									}
								}
							}
						}
					}
				}
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					if (copyFiles) {
						File[] info = model.listFilesOf(dataEntry.getId());
						for (int h = 0; h < info.length; h++) {
							// The extension without its first character, in lower case, names the
							// icon resource; if no resource exists for it, a fixed default name is
							// used instead.
							String dc = PathUtils.getExtension(info[h].getName());
							String ic = StringDecryptor.decrypt("");
							if (dc.length() > 0) {
								ic = dc.substring(1).toLowerCase();
							}
							String newLine = line;
							String targetFile = StringDecryptor.decrypt("");
							int extensionPos = 0;
							String fileName = info[h].getName().trim();
							extensionPos = fileName.lastIndexOf(StringDecryptor.decrypt(""));
							if (extensionPos < 0) {
								extensionPos = fileName.length();
							}
							String namePart = fileName.substring(0, extensionPos);
							// A file name with nothing before the extension gets a fixed prefix,
							// and then a counting prefix (1, 2, …) until the name is free in the
							// source folder, so the copied file has a usable base name.
							if (namePart.length() == 0) {
								String baseStr = fileName;
								fileName = StringDecryptor.decrypt("") + baseStr;
								File dupFile = new File(info[h].getParentFile(), fileName);
								int count = 1;
								while (dupFile.exists()) {
									fileName = StringDecryptor.decrypt("") + count++ + baseStr;
									dupFile = new File(dupFile.getParentFile(), fileName);
								}
							}
							// The link target is relative: the node's id folder followed by the
							// possibly renamed file name, matching where the file is copied below.
							targetFile = String.valueOf(targetFile) + 
											this.idText(dataEntry.getId(), true) + 
											StringDecryptor.decrypt("") + fileName;
							newLine = StringUtils2.replace(newLine, StringDecryptor.decrypt(""), 
											this.rewritePaths(baseName, info[h].getName()));
							newLine = newLine.replaceAll(StringDecryptor.decrypt(""), 
											targetFile);
							// Use the extension's resource only if one exists.
							String name = ic;
							File resourceFile = new File(String.valueOf(Launcher.getResourcePath()) + 
											StringDecryptor.decrypt("") + ic + StringDecryptor.decrypt(""));
							if (!resourceFile.exists()) {
								name = StringDecryptor.decrypt("");
							}
							newLine = StringUtils2.replace(newLine, StringDecryptor.decrypt(""), name);
							outf.write(newLine);
							// Copy the file into place.
							File pathF = new File(this.idText(dataEntry.getId(), false));
							if (!pathF.exists()) {
								pathF.mkdirs();
							}
							File targetFI = new File(pathF, fileName);
							boolean bFileIsGood = false;		
							if (targetFI.exists()) {
								if (targetFI.lastModified() == info[h].lastModified()) {
									bFileIsGood = true;
								}
							}
							if (!bFileIsGood) {
								try {
									FileUtils.copyFile(info[h], targetFI);
								} 
								catch (Exception e) {
									log.error(StringDecryptor.decrypt("") + e.getMessage());
								}
							}
						}
					}
					// Links are listed together with their display names; the two arrays stay
					// parallel by index, which the loop relies on.
					if (copyLinks) {
						Vector visitNames = new Vector();
						String[] urls = model.listVisiblePaths(dataEntry.getId(), visitNames);
						for (int h = 0; h < urls.length; h++) {
							// A link with this prefix refers to another node: the text after the
							// last separator is looked up as a node name, and when found, its
							// title replaces the display name and the URL is rewritten to that
							// node's page by id.
							if (urls[h].startsWith(StringDecryptor.decrypt(""))) {
								int colonIndex = urls[h].lastIndexOf(StringDecryptor.decrypt(""));
								String fileName = null;
								if (colonIndex > 0) {
									fileName = urls[h].substring(colonIndex + 1);
								}
								Node2 visitID = this.index.lookupNode(fileName, false);
								if (fileName != null && visitID != null) {
									String title = this.index.getTitle(visitID);
									// Inserting at h and removing h + 1 replaces the display name
									// in place, keeping visitNames aligned with urls.
									visitNames.add(h, title);
									visitNames.remove(h + 1);
									if (useAltNames) {
										urls[h] = StringDecryptor.decrypt("") + ValueHelper.toInt(visitID) + StringDecryptor.decrypt("");
									} 
									else {
										urls[h] = StringDecryptor.decrypt("") + ValueHelper.toInt(visitID) + StringDecryptor.decrypt("");
									}
								}
							}
							String newLine = line;
							newLine = StringUtils2.replace(newLine, StringDecryptor.decrypt(""), this.rewritePaths(baseName, (String) visitNames.get(h)));
							newLine = StringUtils2.replace(newLine, StringDecryptor.decrypt(""), urls[h]);
							newLine = StringUtils2.replace(newLine, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
							outf.write(newLine);
						}
					}
				}
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					// Writes one line per visible link of each of the three kinds; kind 2 fills
					// the two id markers in the opposite order from kinds 1 and 3, so its source
					// and target appear swapped.
					Iterator visits = idNode.iterateLinks(1);
					while (visits.hasNext()) {
						Link2 link = (Link2) visits.next();
						if (!isHiddenLink(link)) {
							int fromNode = ValueHelper.toInt(link.getSource());
							int toNode = ValueHelper.toInt(link.getTarget());
							String temp = StringUtils2.replace(line, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
							temp = StringUtils2.replace(temp, StringDecryptor.decrypt(""), String.valueOf(fromNode));
							temp = StringUtils2.replace(temp, StringDecryptor.decrypt(""), String.valueOf(toNode));
							outf.write(temp + StringDecryptor.decrypt(""));
						}
					}
					visits = idNode.iterateLinks(2);
					while (visits.hasNext()) {
						Link2 link = (Link2) visits.next();
						if (!isHiddenLink(link)) {
							int fromNode = ValueHelper.toInt(link.getSource());
							int toNode = ValueHelper.toInt(link.getTarget());
							String temp = StringUtils2.replace(line, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
							temp = StringUtils2.replace(temp, StringDecryptor.decrypt(""), String.valueOf(toNode));
							temp = StringUtils2.replace(temp, StringDecryptor.decrypt(""), String.valueOf(fromNode));
							outf.write(temp + StringDecryptor.decrypt(""));
						}
					}
					visits = idNode.iterateLinks(3);
					while (visits.hasNext()) {
						Link2 link = (Link2) visits.next();
						if (!isHiddenLink(link)) {
							int fromNode = ValueHelper.toInt(link.getSource());
							int toNode = ValueHelper.toInt(link.getTarget());
							String temp = StringUtils2.replace(line, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
							temp = StringUtils2.replace(temp, StringDecryptor.decrypt(""), String.valueOf(fromNode));
							temp = StringUtils2.replace(temp, StringDecryptor.decrypt(""), String.valueOf(toNode));
							outf.write(temp + StringDecryptor.decrypt(""));
						}
					}
				}
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					String targetPath = null;
					// In any mode other than 0, a node with exactly one file or link can point
					// straight at it. For example, in mode 1 a node with a single link and no
					// files gets that link as its target, while a single file whose extension is
					// not in the list gets the generated page instead; mode 3 always points at the
					// single item.
					if (this.exportMode != 0) {
						File files[] = new File[0];
						String links[] = new String[0];
						if (copyFiles) {
							files = model.listFilesOf(dataEntry.getId());
						}
						if (copyLinks) {
							Vector visitNames = new Vector();
							links = model.listVisiblePaths(dataEntry.getId(), visitNames);
						}
						// Files and links are counted only when their options are on, so turning
						// off copyFiles can turn a node with one file and one link into a node
						// whose single item is the link.
						int total = links.length + files.length;
						if (total == 1) {
							boolean matchesListedType = false;
							if (files.length == 1) {
								String ext = PathUtils.getExtension(files[0].getName()).toLowerCase();
								if (ext.startsWith(StringDecryptor.decrypt(""))) {
									ext = ext.substring(1);
								}
								if (ext.equals(StringDecryptor.decrypt("")) ||
									ext.equals(StringDecryptor.decrypt("")) ||
									ext.equals(StringDecryptor.decrypt("")) ||
									ext.equals(StringDecryptor.decrypt("")) ||
									ext.equals(StringDecryptor.decrypt("")) ||
									ext.equals(StringDecryptor.decrypt("")) ||
									ext.equals(StringDecryptor.decrypt(""))) {
									matchesListedType = true;
								}
							}
							if (this.exportMode == 3 || links.length == 1 || 
								(this.exportMode == 1 && matchesListedType)) {
								if (links.length == 1) {
									targetPath = this.rewritePaths(baseName, links[0]);
								}
								else {
									targetPath = StringDecryptor.decrypt("") + this.idText(dataEntry.getId(), true) + 
												 StringDecryptor.decrypt("") + 
												 this.rewritePaths(baseName, files[0].getName());
								}
							}
						}
					}
					int nodeID = ValueHelper.toInt(dataEntry.getId());
					String name = String.valueOf(nodeID) + StringDecryptor.decrypt("");
					if (targetPath == null) {
						line = StringUtils2.replace(line, StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + name);
						outf.write(line);
					}
					else {
						line = StringUtils2.replace(line, StringDecryptor.decrypt(""), targetPath);
						outf.write(line);
					}
					// A second template from the resource folder is expanded recursively into a
					// page named from the node id and a fixed suffix, inside the page's parent
					// folder, sharing the same edge table and addedNodes.
					final String[] stuff2 = this.tokenizeFile(String.valueOf(Launcher.getResourcePath()) + StringDecryptor.decrypt(""));
					File p = new File(this.pathFor(dataEntry.getId(), false)).getParentFile();
					if (!p.exists()) {
						p.mkdir();
					}
					File f = new File(p, name);
					FileWriter newWriter = new FileWriter(f, false);
					this.writeTemplate(baseName, stuff2, dataEntry, newWriter, caption, timeStamp, idNode, addedNodes, false);
					newWriter.close();
				}
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					line = StringUtils2.replace(line, StringDecryptor.decrypt(""), 
								String.valueOf(ValueHelper.toInt(dataEntry.getId())));
	
					outf.write(line);
				}
	
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					line = StringUtils2.replace(line, StringDecryptor.decrypt(""), this.rewritePaths(baseName, rootName));
	
					outf.write(line);
				}
				else if (line.indexOf(StringDecryptor.decrypt("")) != -1) {
					line = StringUtils2.replace(line, StringDecryptor.decrypt(""), 
											bFullTextSearch ? 
									StringDecryptor.decrypt("") : 
									StringDecryptor.decrypt(""));
	
					outf.write(line);
				}
				else {
					line = StringUtils2.replace(line, StringDecryptor.decrypt(""), timeStamp);
					line = StringUtils2.replace(line, StringDecryptor.decrypt(""), this.rewritePaths(baseName, Launcher.getAppTitle()));
					line = StringUtils2.replace(line, StringDecryptor.decrypt(""), Launcher.getVersion());
	
					outf.write(line);
				}
			i++;
		}
	}

	/**
	 * Fills the per-node markers in a line: relative page path, numeric id, a fixed value, colour
	 * hex, and last the display name. The display name is built from the node title and the node's
	 * sorted tab labels and passed through rewritePaths.
	 */
	private String buildNodePath(String idTxt, final Item dataEntry, final String baseName) {
		String ret = StringUtils2.replace(idTxt, StringDecryptor.decrypt(""), this.pathFor(dataEntry.getId(), true));
		ret = StringUtils2.replace(ret, StringDecryptor.decrypt(""), String.valueOf(ValueHelper.toInt(dataEntry.getId())));
		ret = StringUtils2.replace(ret, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		ret = StringUtils2.replace(ret, StringDecryptor.decrypt(""), this.colorHex(dataEntry));
		String visitName = this.getNodeTitle(dataEntry);
		Vector labels = this.index.getSortedTabs(dataEntry.getId());
		for (int i = 0; i < labels.size(); ++i) {
			final TabEntry label = (TabEntry) labels.get(i);
			if (visitName.length() > 0 && i == 0) {
				visitName = String.valueOf(visitName) + StringDecryptor.decrypt("") + label.getName();
			}
			if (visitName.length() > 0 && i > 0) {
				visitName = String.valueOf(visitName) + StringDecryptor.decrypt("") + label.getName();
			}
			else {
				visitName = label.getName();
			}
		}
		return StringUtils2.replace(ret, StringDecryptor.decrypt(""), rewritePaths(baseName, visitName));
	}

	/**
	 * A null item counts as excluded, so missing items drop out of every list. Otherwise an item
	 * is excluded when skipHidden is false and StateChecks flags it, or when the scope is limited
	 * and its id is not among the selected ids.
	 */
	private boolean isExcluded(final Item dataEntry) {
		if (dataEntry == null) {
			return true;
		}
		if (!this.skipHidden && StateChecks.isFlagSet(dataEntry)) {
			return true;
		}
		if (this.limitToSelection && !this.allowedIds.contains(dataEntry.getId())) {
				return true;
		}
		return false;
	}


	/**
	 * A neighbour forces a rebuild when it changed after the stored page, when its output was
	 * removed in scanExisting, or when scanExisting did not find output for it to keep.
	 */
	private boolean isStale(final Item dataEntry, Date dateModified, final Date chkDate) {
		dateModified = this.latestModified(dataEntry, dateModified);
		if (chkDate.compareTo(dateModified) < 0) {
			return true;
		}
		if (this.removedIds.contains(dataEntry.getId())) {
			return true;
		}
		if (!this.keptIds.contains(dataEntry.getId())) {
			return true;
		}
		return false;
	}


	/**
	 * Returns the later of the given date and the item's own modified time; a null modified time
	 * leaves the given date unchanged.
	 */
	private Date latestModified(final Item entry, final Date dateModified) {
		Date finalTime = null;
		Date lastDate = dateModified;
		finalTime = this.index.getNodeModified(entry.getId());
		if (finalTime != null && finalTime.compareTo(lastDate) > 0) {
			lastDate = finalTime;
		}
		return lastDate;
	}

	/**
	 * Reads a string value from a property map of the item, falling back to a fixed default when
	 * the map or the key is missing.
	 */
	String getNodeTitle(Item entry) {
		String ret = StringDecryptor.decrypt("");
		NodeMap child = entry.getProperties(StringDecryptor.decrypt(""));
		if (child != null) {
			TypedValue tmp = child.get(StringDecryptor.decrypt(""));
			if (tmp != null) {
				ret = (String)tmp.getValue();
			}
		}
		return ret;
	}

	/**
	 * Turns an integer colour property into a string of two hex digits per channel after a fixed
	 * prefix; with no colour property, a fixed default string is returned.
	 */
	String colorHex(final Item entry) {
		Color result = null;
		final NodeMap dataMap = entry.getProperties(StringDecryptor.decrypt(""));
		if (dataMap != null) {
			TypedValue tmp = dataMap.get(StringDecryptor.decrypt(""));
			if (tmp != null) {
				result = new Color((Integer) tmp.getValue());
			}
		}
		if (result == null) {
			return StringDecryptor.decrypt("");
		}
		// Integer.toHexString drops leading zeros, so a channel below 16, such as red 10 which
		// gives "a", gets a pad string to keep two characters per channel.
		String redS = Integer.toHexString(result.getRed());
		if (redS.length() < 2) {
			redS = StringDecryptor.decrypt("") + redS;
		}
		String greenS = Integer.toHexString(result.getGreen());
		if (greenS.length() < 2) {
			greenS = StringDecryptor.decrypt("") + greenS;
		}
		String blueS = Integer.toHexString(result.getBlue());
		if (blueS.length() < 2) {
			blueS = StringDecryptor.decrypt("") + blueS;
		}
		return StringDecryptor.decrypt("") + redS + greenS + blueS;
	}

	private String rewritePaths(final String workingPath, final String documentRoot) {
		return this.rewriteForMode(workingPath, documentRoot, true);
	}

	/**
	 * The escaping depends on the template extension: one type gets a single fixed replacement,
	 * and two others get Unicode escaping, where bForCJK is passed to the escaper (true from
	 * rewritePaths, false for note bodies).
	 */
	private String rewriteForMode(final String basePath, String word, final boolean bForCJK) {
		String ret = word;
		if (basePath.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
			ret = StringUtils2.replace(ret, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		}
		if (basePath.equalsIgnoreCase(StringDecryptor.decrypt("")) || basePath.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
			ret = UnicodeEscaper.escapeUnicode(ret, bForCJK);
		}
		return ret;
	}

	/**
	 * Rewrites the file in place, applying fixed replacements to every token; two of them append
	 * sub to their replacement text.
	 */
	private void replaceInFile(final File theFile, final String sub) throws IOException {
		final String[] stuff = this.tokenizeFile(theFile.getAbsolutePath());
		final FileWriter outf = new FileWriter(theFile, false);
		for (int i = 0; i < stuff.length; ++i) {
			String line = stuff[i];
			line = StringUtils2.replace(line, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			line = StringUtils2.replace(line, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			line = StringUtils2.replace(line, StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + sub);
			line = StringUtils2.replace(line, StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + sub);
			line = StringUtils2.replace(line, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			line = StringUtils2.replace(line, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			outf.write(line);
		}
		outf.close();
	}

	/**
	 * Reads a template file and splits it into tokens, keeping the delimiters.
	 * 
	 * @return the tokens, or null if the file could not be read.
	 */
	private String[] tokenizeFile(final String filePath) {
		// A single read call fills at most 32768 characters, and only what that call returns is
		// tokenized. An empty file makes read return -1, the String constructor throws, and the
		// method returns null.
		final Vector stringVec = new Vector();
		final File f = new File(filePath);
		FileReader inf = null;
		String[] stringArr = null;
		try {
			inf = new FileReader(f);
			final char[] theData = new char[32768];
			final int size = inf.read(theData, 0, 32768);
			inf.close();
			final String temp = new String(theData, 0, size);
			final String delimiter = StringDecryptor.decrypt("");
			// With returnDelims set to true, the delimiters come back as tokens, so writing every
			// token back in order rebuilds the text with the markers replaced.
			StringTokenizer st = new StringTokenizer(temp, delimiter, true);
			while (st.hasMoreTokens()) {
				final String str = st.nextToken();
				stringVec.add(str);
			}
			stringArr = new String[stringVec.size()];
			for (int i = 0; i < stringVec.size(); ++i) {
				stringArr[i] = (String)stringVec.elementAt(i);
			}
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt("") + f.getPath(), e);
		}
		return stringArr;
	}

	/**
	 * Each instance holds its own PersonalFacade over the session; the list and set fields stay
	 * null until a run creates them.
	 */
	public FeatureAvailability(final ProjectSession context) {
		this.allowedIds = null;
		this.cachedNodes = null;
		this.removedIds = null;
		this.keptIds = null;
		this.searchEntries = null;
		this.context = context;
		this.index = new PersonalFacade(this.context);
		this.throttleRatio = DEFAULT_RATE;
	}

	@Override
	public boolean onRecord(final Node2 nodeID, final int totalRecords, final int currentRecord, final ResultSet rs) {
		// Callback for each visited record: reports progress, exports the item if it is not
		// excluded, records it for the search index, then sleeps to throttle. Returns false
		// without doing any work once cancellation has been requested.
		long startTime = System.currentTimeMillis();
		if (cancelRequested) {
			return false;
		}
		this.processedCount++;
		EncodedStrings bundle = EncodedStrings.getInstance();
		String message = bundle.get(StringDecryptor.decrypt(""));
		message = bundle.fill(message, StringDecryptor.decrypt(""), Integer.toString(totalRecords));
		message = bundle.fill(message, StringDecryptor.decrypt(""), Integer.toString(currentRecord));
		this.showStatus(message);
		try {
			// The search entry is recorded even when exportNode leaves the page as it is, so
			// unchanged pages still appear in the search index.
			final Item dataEntry = this.index.getItem(nodeID, true, false);
			if (!this.isExcluded(dataEntry)) {
				this.exportNode(this.template, dataEntry);
				InstantSearchInfo entry = new InstantSearchInfo();
				entry.nodeId = ValueHelper.toInt(nodeID);
				entry.title = dataEntry.getName();
				this.searchEntries.add(entry);
			}
		}
		catch (Exception ex) {
			log.error(StringDecryptor.decrypt(""), ex);
		}
		long endTime = System.currentTimeMillis();
		long elapsed = endTime - startTime;

		// Sleep in proportion to the work time to throttle the export.
		double multiplier = 1 / this.throttleRatio - 1;
		// Example with the default ratio 0.5: the multiplier is 1, so a record that took 200 ms is
		// followed by a 200 ms sleep; a 5000 ms record sleeps only the 3000 ms cap.
		double delay = elapsed * multiplier;
		if (delay < 0)
			delay = 0;
		else if (delay > MAX_DELAY)
			delay = (long)MAX_DELAY;

		try {
			Thread.sleep((long)delay);
		}
		catch (Exception ex) {
			log.error(StringDecryptor.decrypt(""), ex);
		}
		return true;
	}

	/**
	 * Starts the template export on a background thread, unless an export is already running.
	 * 
	 * @param publicPath 		directory at which to generate the files.
	 * @param resourcePath 		path of the page template.
	 */
	public void startFullExport(final String publicPath, 
								final String resourcePath,
								final boolean skipHiddenNodes, 
								final boolean copyFiles, 
								final boolean copyLinks, 
								final boolean copyAttachments, 
								final int exportMode, 
								final boolean limitScope,
								final boolean useAltNames) 
	{
		// Same single-export guard as startExport, shared through the same static flag.
		if (FeatureAvailability.running) {
			return;
		}
		final FeatureAvailability self = this;
		new Thread(new Runnable() {
			@Override
			public void run() {
				FeatureAvailability.running = true;
				self.runExport(publicPath, resourcePath, skipHiddenNodes, copyFiles, copyLinks, 
						copyAttachments, exportMode, limitScope, useAltNames);
				FeatureAvailability.running = false;
			}
		}).start();
	}

	/**
	 * Runs the full template export. It must set the options, read the selection and create
	 * searchEntries before the visit, because onRecord reads all of them. The settings signature
	 * decides between deleting the output root for a full rebuild and an incremental pass that
	 * uses scanExisting. After the visit it handles cancellation, writes the extra pages for the
	 * two special template types, and reports the counts.
	 */
	private void runExport(final String publicPath, 
			final String resourcePath,
			final boolean skipHiddenNodes, 
			final boolean copyFiles, 
			final boolean copyLinks, 
			final boolean copyAttachments, 
			final int exportMode, 
			final boolean limitScope,
			final boolean useAltNames) 
	{
		
		EncodedStrings bundle = EncodedStrings.getInstance();
		this.showStatus(bundle.get(StringDecryptor.decrypt("")));
		this.skipHidden = skipHiddenNodes;
		this.copyFiles = copyFiles;
		this.copyLinks = copyLinks;
		this.copyAttachments = copyAttachments;
		this.exportMode = exportMode;
		this.limitToSelection = limitScope;
		this.useAltNames = useAltNames;
		if (limitScope) {
			this.allowedIds = new Vector();
			Thought[] selection = Launcher.getMainWindow().getSelectedThoughts();
			for (int i = 0; i < selection.length; i++) {
				allowedIds.add(selection[i].getId());
			}
		}
		this.searchEntries = new ArrayList();
		// Pages go into a fixed subfolder of publicPath; idText and pathFor build every page path
		// from this field.
		this.outputDir = publicPath + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
		final File theRoot = new File(this.outputDir);
		if (!theRoot.exists()) {
			theRoot.mkdirs();
		}
		Node2 visitID = Launcher.getMainWindow().getBrain().getActiveNodeId();
		final File templatePath = new File(resourcePath);
		if (!templatePath.exists()) {
			Launcher.showError(bundle.get(StringDecryptor
					.decrypt("")), null);
			return;
		}
		this.rootName = this.index.getRootName();
		// Template tokens are read once and reused for every node; an unreadable template stops
		// the run before anything is deleted.
		this.template = this.tokenizeFile(resourcePath);
		if (this.template == null) {
			Launcher.showError(bundle.get(StringDecryptor
							.decrypt("")), null);
			return;
		}
		this.baseName = PathUtils.getExtension(resourcePath);
		// The active node's page decides where the index and signature files go: two folders up
		// from the page path, that is, the parent of outputDir.
		File targetFV = new File(this.pathFor(visitID, false));
		File exportDir = targetFV.getParentFile();
		exportDir = exportDir.getParentFile();
		File indexPage = new File(exportDir, StringDecryptor.decrypt(""));
		String sourceTxt = new Long(templatePath.lastModified()).toString();
		// The signature combines the format version, template modification time, store name, the
		// three copy options, the export mode and the sort mode. If any of them differs from the
		// saved text, for example when copyFiles was toggled, every page is rebuilt.
		String exportSignature = StringDecryptor.decrypt("") + FeatureAvailability.formatVersion + StringDecryptor.decrypt("") + sourceTxt +
				StringDecryptor.decrypt("") + this.index.getStoreName() +
				StringDecryptor.decrypt("") + copyFiles + StringDecryptor.decrypt("") + copyLinks +
				StringDecryptor.decrypt("") + copyAttachments + StringDecryptor.decrypt("") + exportMode +
				StringDecryptor.decrypt("") + MainFrame.current.getSortMode();
		log.info(new StringBuilder(StringDecryptor.decrypt("")).append(exportSignature).toString());
		File ntUpdate = new File(exportDir, StringDecryptor.decrypt(""));
		String previous = StringDecryptor.decrypt("");
		if (ntUpdate.exists()) {
			try {
				FileReader input = new FileReader(ntUpdate);
				char[] data = new char[(int)ntUpdate.length()];
				input.read(data, 0, (int)ntUpdate.length());
				input.close();
				previous = new String(data);
			}
			catch(Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
				Launcher.showError(bundle.get(StringDecryptor.decrypt("")), null);
			}
		}
		// On a signature mismatch the new signature is saved before any page is written, so an
		// interrupted run still counts as matching next time.
		boolean stalePages = false;
		if (!previous.equals(exportSignature)) {
			stalePages = true;
			FileWriter fw = null;
			try {
				fw = new FileWriter(ntUpdate, false);
				fw.write(exportSignature);
				fw.close();
			}
			catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
				Launcher.showError(bundle.get(StringDecryptor.decrypt("")), null);
			}
		}
		log.info(new StringBuilder(StringDecryptor.decrypt("")).append(stalePages).toString());
		FileOps ops = new FileOps();
		String resR = String.valueOf(Launcher.getResourcePath()) + StringDecryptor.decrypt("");
		// Fixed resources are copied into publicPath first; if that copy fails, the export stops
		// here.
		if (!ops.copyWithOptions(resR, publicPath, null, true, true, null)) {
			return;
		}
		String resO = this.index.getSummary();
		resO = String.valueOf(resO) + StringDecryptor.decrypt("");
		if (!(new File(resO).exists())) {
			resO = String.valueOf(Launcher.getResourcePath()) + StringDecryptor.decrypt("");
		}
		if (!ops.copyInteractive(resO, publicPath + StringDecryptor.decrypt(""), null, null)) {
			return;
		}
		// When an override resource exists under the store's summary path, it is copied over the
		// defaults, and the flag is passed later to the first extra page.
		resO = this.index.getSummary() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("");
		boolean bOverride = false;
		if (new File(resO).exists()) {
			bOverride = true;
			ops.copyInteractive(resO, publicPath, null, null);
		}
		// An unchanged signature means incremental mode: scanExisting removes stale output and
		// fills the kept and removed sets that isStale relies on. A changed one deletes and
		// recreates the output root, so every page is new and isStale is never reached.
		if (!stalePages) {
			this.showStatus(bundle.get(StringDecryptor.decrypt("")));
			this.scanExisting(theRoot);
		}
		else if (theRoot.exists()) {
			this.showStatus(bundle.get(StringDecryptor.decrypt("")));
			try {
				FileUtils.deleteDirectory(theRoot);
				theRoot.mkdir();
			}
			catch (Exception ex) {
				log.error(StringDecryptor.decrypt(""), ex);
				Launcher.showError(bundle.get(StringDecryptor.decrypt("")), null);
				return;
			}
		}
		this.showStatus(bundle.get(StringDecryptor.decrypt("")));
		// The counters are reset just before the visit so the final status reflects this run only.
		this.processedCount = 0;
		this.skippedCount = 0;
		try {
			this.index.visitItems(this, false);
		} catch (Exception ex) {
			log.error(StringDecryptor.decrypt(""), ex);
		}
		// After a cancelled visit the flag is cleared first, and a Yes answer deletes the whole
		// publicPath folder and ends the run without the extra pages.
		if (cancelRequested) {
			cancelRequested = false;
			int i = Launcher.askConfirm((Object)bundle.get(StringDecryptor.decrypt("")), 
									Launcher.getAppTitle(), 
									JOptionPane.YES_NO_OPTION);
			if (i == JOptionPane.YES_OPTION) {
				Launcher.getMainWindow().setStatus(bundle.get(StringDecryptor.decrypt("")));
				File newTagF = new File(publicPath);
				try {
					FileUtils.deleteDirectory(newTagF);
				}
				catch (Exception e) {
					log.error(StringDecryptor.decrypt(""), e);
				}
				return;
			}
			else {
				Launcher.getMainWindow().setStatus(bundle.get(StringDecryptor.decrypt("")));
			}
		}
		// For this template type, the active node's page is copied to the index page and then
		// adjusted by replaceInFile.
		if (this.baseName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
			try {
				FileUtils.copyFile(targetFV, indexPage);
				this.replaceInFile(indexPage, StringDecryptor.decrypt(""));
			}
			catch (IOException e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		}
		// For this template type, the extra template files are copied, two extra pages are
		// generated for the active node, and the per-initial search index is written; a failed
		// template copy ends the run.
		if (this.baseName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
			// Copy the templates to the base.
			String tempFolder = String.valueOf(Launcher.getResourcePath()) + StringDecryptor.decrypt("");
			boolean bRet = false;
			int i = 0;
			File sourceF = new File(tempFolder);
			File[] tempFiles = sourceF.listFiles();
			while (i < tempFiles.length) {
				bRet = ops.copyInteractive(tempFiles[i].getAbsolutePath(), publicPath, null, null);
				if (!bRet) {
					return;
				}
				++i;
			}
			this.exportPage(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 
										visitID, exportDir, bOverride);
			this.exportPage(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 
										visitID, exportDir, false);
			final String pattern = bundle.get(StringDecryptor.decrypt(""));
			File indexRoot = new File(exportDir, StringDecryptor.decrypt(""));
			if (!indexRoot.exists()) {
				indexRoot.mkdir();
			}
			// One search index file per initial: a-z, 0-9 and '_' for everything else.
			for (char idx2 = '\0'; idx2 < 37;) {
				// The counter runs from 0 to 36, giving 37 files: 0–25 map to 'a'–'z', 26–35 to
				// '0'–'9' (for example 28 gives '2'), and 36 keeps '_'.
				char idx = '_';
				if (idx2 < 26) {
					idx = (char)('a' + idx2);
				}
				else if (idx2 < 36) {
					idx = (char)('0' + idx2 - 26);
				}
				String nodeName = bundle.fill(pattern, StringDecryptor.decrypt(""), 
												new StringBuilder().append(idx).toString());
				String baseTemp = nodeName;
				this.showStatus(baseTemp);
				File oF = new File(indexRoot, idx + StringDecryptor.decrypt(""));
				try {
					BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(oF), 
							StringDecryptor.decrypt("")));
					wr.write(StringDecryptor.decrypt(""));
					for (int ii = 0; ii < this.searchEntries.size(); ++ii) {
						InstantSearchInfo entry = (InstantSearchInfo)this.searchEntries.get(ii);
						String title = entry.title;
						// Titles are trimmed and lower-cased before the first character is tested,
						// and empty titles appear in no index file.
						title = title.trim().toLowerCase();
						if (title.length() > 0) {
							char chkIdx = title.charAt(0);
							// A title starting with any character other than an ASCII digit or a
							// lower-case ASCII letter, such as '#' or an accented letter, goes
							// into the '_' file.
							if (chkIdx == idx || 
								(idx == '_' && ((chkIdx < '0' || chkIdx > '9') &&
										(chkIdx < 'a' || chkIdx > 'z')))) {
								String entryText = StringDecryptor.decrypt("") + entry.nodeId +
											   StringDecryptor.decrypt("") + rewritePaths(this.baseName, entry.title) + 
											   StringDecryptor.decrypt("");
								wr.write(entryText);
							}
						}
					}
					wr.write(StringDecryptor.decrypt(""));
					wr.close();
				}
				catch (Exception ex2) {
					log.error(StringDecryptor.decrypt(""), ex2);
				}
				++idx2;
			}
		}
		String page = bundle.get(StringDecryptor.decrypt(""));
		page = bundle.fill(page, StringDecryptor.decrypt(""), Integer.toString(processedCount));
		// The second number is processedCount minus skippedCount, that is, the records that were
		// not skipped as up to date.
		page = bundle.fill(page, StringDecryptor.decrypt(""), Integer.toString(processedCount - skippedCount));
		Launcher.getMainWindow().setStatus(page, 10000, true);
		log.info(page);
		this.allowedIds = null;
		page = bundle.get(StringDecryptor.decrypt(""));
		page = bundle.fill(page, StringDecryptor.decrypt(""), indexPage.getAbsolutePath());
		// An answer of 0, the first option, opens the folder that holds the index page on the
		// desktop.
		if (Launcher.askConfirm((Object)page) == 0) {
			try {
				Desktop.getDesktop().open(indexPage.getParentFile());
			} catch (IOException ex3) {
				log.error(StringDecryptor.decrypt(""), ex3);
			}
		}
	}

	private void showStatus(final String msg) {
		Launcher.getMainWindow().setStatus(msg);
	}

	public static boolean isCancelled() {
		return FeatureAvailability.cancelRequested;
	}

	/**
	 * Only sets the static flag; the running export notices it at its next record in onRecord.
	 */
	public static void setCancelled(boolean bCancelled) {
		FeatureAvailability.cancelRequested = bCancelled;
	}

	/**
	 * A link is hidden when either of its two ends is missing or excluded, so edge lines never
	 * point at pages that were not exported.
	 */
	private boolean isHiddenLink(Link2 link) {
		Item fromNode = this.index.getItem(link.getSource(), true, false);
		if (isExcluded(fromNode)) {
			return true;
		}
		Item toNode = this.index.getItem(link.getTarget(), true, false);
		if (isExcluded(toNode)) {
			return true;
		}
		return false;
	}
}
