/*
 * Shows the entries attached to one node, which is held in currentFolder, as a sortable list, and
 * acts as the drop target that imports files into that node. Each entry is a row of eight strings
 * in rows. setFiles fills rows from File objects, setEntries appends further entries, and both
 * order the result with the comparator that reads the static sortMode. The selection commands copy
 * the path and kind columns of the selected rows and clear the selection before they pass the work
 * to BackupState, the clipboard manager or the file dialogs. A drop is read on the calling thread
 * and then imported on a new thread in two passes: a dry run that only counts, then the real
 * import.
 */
package com.evnorex.personal.view.filelist;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.model.FileLocator;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.clipboard.flavors.CustomFlavorMap;
import com.evnorex.clipboard.transfer.DropTransferable;
import com.evnorex.clipboard.transfer.TransferAttributes;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.cache.TextUtil;
import com.evnorex.personal.clipboard.ClipboardManager;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileUtils;
import com.evnorex.personal.file.SubtitleFetcher;
import com.evnorex.personal.file.SubtitleFileUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.FileOperations;
import com.evnorex.personal.filedialog.PathListener;
import com.evnorex.personal.exec.ShellCommands;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.license.LicenseGate;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.sync.tasks.BatchImporter;
import com.evnorex.personal.sync.tasks.FileRedirectRegistry;
import com.evnorex.personal.sync.tasks.TaskGroup;
import com.evnorex.personal.sync.url.UrlParser;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.NodeIconRenderer;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.menu.MenuActions;
import com.evnorex.personal.view.transfer.ClipboardPayload;
import com.evnorex.personal.view.transfer.TransferReader;
import com.evnorex.personal.view.transfer.FilePayload;
import com.evnorex.personal.view.transfer.NodePayload;
import com.evnorex.personal.view.transfer.SimplePayload;
import com.evnorex.personal.view.transfer.TransferBundle;
import com.evnorex.personal.view.transfer.TransferReader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.datatransfer.FlavorMap;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * UI component that displays and manages files attached to a
 * node -- listing contents, supporting drag-and-drop, copy/paste operations,
 * and various file transfer features.
 */
public final class FileListPanel extends JPanel implements DropTargetListener {
	
	protected static final String SHARED_TEXT = StringDecryptor.decryptXorString("");
	/**
	 * Threshold for exceedsLimit, in bytes: 5 * 1024 * 1024 = 5,242,880. A copy drop whose files
	 * add up to this much or more gets a progress window even when fewer than three files are
	 * dropped.
	 */
	private static final long MAX_BATCH_BYTES = 5 * 1024 * 1024;
	
	/**
	 * Source of every user-visible message in this panel; texts are fetched by key through
	 * getStringWithoutMnemonic.
	 */
	public LocalizedStrings prefs = LocalizedStrings.getInstance();
	
	JScrollPane scrollPane;
	
	/**
	 * The visible list. Its selected indices are used directly as indices into rows, so both must
	 * list the entries in the same order.
	 */
	public FileList table;
	
	// support objects
	BackupState operations = null;
	/**
	 * Counters written by the dry run in importFile and addFile and read by confirmContinue.
	 * importDrop resets both before each drop. They are instance fields, so two drops running at
	 * the same time on one panel would share them.
	 */
	private int importedCount;
	private int skippedCount;
	
	/**
	 * Optional owning dialog; openFirst and closeView check it for null before use.
	 */
	ColumnOrderDialog parentWindow;
	MainFrame owner = null;
	
	/**
	 * The node whose entries are listed. setFiles assigns it after resolving any alias, and every
	 * command that works on the selection targets it.
	 */
	private Node2 currentFolder;
	
	public final ThoughtEditorPanel dialogHost;
	
	/**
	 * Row comparator built by initComparator. setFiles, setEntries and resort all order rows with
	 * it, so it must exist before any of them runs.
	 */
	private Comparator<String[]> sorter = null;
	/**
	 * Secondary ordering used only by setEntries before the final sort by sorter.
	 */
	private SortComparator rowModel = null;
	
	// column indices within a row
	public static final int COL_NAME = 0, COL_LOCATION = 4, COL_PATH = 5, COL_KIND = 6;
	/**
	 * The active sort column, held as one of ListItemRenderer.localizedLabels, with a leading '-'
	 * when the order is reversed. It is static, so every panel shares it, and the comparator reads
	 * it on each comparison.
	 */
	public static String sortMode = ListItemRenderer.localizedLabels[0];
	
	/**
	 * The panel that the static refreshCurrent reloads; refreshCurrent sets it back to null once
	 * the panel's dialog has been disposed.
	 */
	public static FileListPanel current = null;
	
	/**
	 * Selected row indices kept per node by saveSelection and restoreSelection. It is a
	 * synchronized view of selectionBacking, and all access in this class goes through this view.
	 */
	Map<ID,int[]> selectionMemory;
	HashMap<ID,int[]> selectionBacking = new HashMap<ID, int[]>();
	
	FlavorMap flavors = new CustomFlavorMap();

	/**
	 * Row data, eight columns per row: 0 name, 1 size text, 2 extension, 3 date text, 4 location,
	 * 5 path, 6 kind, 7 raw last-modified milliseconds. It is null until setFiles runs, so
	 * setEntries, isEmpty and the row accessors need setFiles to have run first.
	 */
	String[][] rows;
	
	static final Logger log = LoggerFactory.getLogger(FileListPanel.class);
	
	/**
	 * Creates a new file list panel.
	 */
	public FileListPanel(ColumnOrderDialog parent, MainFrame owner,
			ThoughtEditorPanel dlg, boolean useSortedModel) {
		
		super(new BorderLayout());
		
		// Wraps the backing map so that saving and restoring selections from different threads
		// does not corrupt it.
		selectionMemory = Collections.synchronizedMap(selectionBacking);
		
		parentWindow = parent;
		this.owner = owner;
		dialogHost = dlg;
		
		// Without an owner there is no BackupState. Most commands still create their own
		// BackupState from owner when they run.
		if (owner != null)
			operations = new BackupState(owner);
		
		rowModel = new SortComparator(useSortedModel);
		
		// Reads the sort setting that setSortMode persisted: an optional leading marker for
		// reversed order, then the label index as digits.
		String orig = MainFrame.instance.activeDialog;
		String sink = StringDecryptor.decryptXorString("");
		
		// When the leading marker is present it is stripped before parsing, and sink receives the
		// prefix that goes in front of the label.
		if (orig.startsWith(StringDecryptor.decryptXorString(""))) {
			sink = StringDecryptor.decryptXorString("");
			orig = orig.substring(1);
		}
		
		int index = 0;
		
		// Text that does not parse falls back to label 0. The array lookup below sits outside the
		// try, so a number that parses but is out of range for localizedLabels is not caught here.
		try { index = Integer.parseInt(orig); }
		catch (Exception ignored) { index = 0; }
		
		// For example, a stored value of "3" without the marker gives sortMode =
		// localizedLabels[3], an ascending sort on the fourth sort column.
		sortMode = sink + ListItemRenderer.localizedLabels[index];
		
		// Must run before anything sorts rows, because sorter is null until this call.
		initComparator();
		
		// Horizontal scrolling is switched off, so the resize listener below sizes the list to the
		// visible width.
		scrollPane = new JScrollPane(
		JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
		JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		// rows is still null here; the list gets its data later through setFiles and setEntries.
		table = new FileList(rows, new ListItemRenderer(), this, true);
		scrollPane.setViewportView(table);
		
		scrollPane.addComponentListener(new ComponentAdapter() {
			
			@Override
			public void componentResized(ComponentEvent e) {
				
				// fit the list to the panel width, minus the vertical scroll bar if shown
				
				Dimension d = FileListPanel.this.getSize();
				
				// Stays 0 by 0 when no vertical bar is visible, so the list then takes the full
				// panel width.
				Dimension vsb = new Dimension();
				
				if (FileListPanel.this.scrollPane.getVerticalScrollBar()
						.isVisible()) {
					
					vsb = FileListPanel.this.scrollPane.getVerticalScrollBar()
							.getSize();
					
				}
				
				// For example, a panel 400 pixels wide with a 15-pixel scroll bar gives the list a
				// width of 385.
				d.width -= vsb.width;
				
				FileListPanel.this.table.setSize(d);
				
			}
		});
		
		// Colors the area below the last row like the list itself.
		scrollPane.getViewport().setBackground(table.getBackground());
		
		add(scrollPane, StringDecryptor.decryptXorString(""));
		
	}
	
	/**
	 * Puts the currently selected entries on the clipboard.
	 */
	public void copySelected() {
		
		log.info(StringDecryptor.decryptXorString(""));
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len > 0) {
			
			TransferBundle results = new TransferBundle();
			
			int[] selected = getSelectedRows();
			
			// Needs a current folder; getFolder() returns null until setFiles has run, and
			// toString() would then throw.
			String fromNode = getFolder().toString();
			
			// Copies the three columns for each selected row before the selection is cleared, so
			// the loop below no longer depends on the list's selection.
			String[] names = new String[selected.length];
			String[] paths = new String[selected.length];
			String[] kinds = new String[selected.length];
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				names[i] = this.rows[selected[i]][COL_NAME];
				paths[i] = this.rows[selected[i]][COL_PATH];
				kinds[i] = this.rows[selected[i]][COL_KIND];
				
			}
			
			clearRowSelection();
			
			String name, path, kind;
			ClipboardPayload item;
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				name = names[i];
				path = paths[i];
				kind = kinds[i];
				
				// Each known kind becomes a different payload type. Rows whose kind matches none
				// of the three are left out.
				if (kind.equals(StringDecryptor.decryptXorString(""))) {
					
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
					item = new FilePayload(fromNode, name, path, false);
					results.add(item);
					
				}
				
				else if (kind.equals(StringDecryptor.decryptXorString(""))) {
					
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
					item = new SimplePayload(fromNode, name, path, false);
					results.add(item);
					
				}
				
				else if (kind.equals(StringDecryptor.decryptXorString(""))) {
					
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
					item = new NodePayload(fromNode, name, path, false);
					results.add(item);
					
				}
				
			}
			
			// The clipboard helper is called only when at least one row produced a payload.
			if (results.size() > 0)
				Launcher.getMainHelper().copySelection(results);
			
		}
		
	}
	
	/**
	 * Collects the paths of rows with either of two kind values and passes them as files to
	 * ShellCommands.openFiles. With nothing selected it instead calls BackupState.open on the
	 * current folder.
	 */
	public void deleteSelected() {
		
		log.info(StringDecryptor.decryptXorString(""));
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len > 0) {
			
			int[] selected;
			selected = getSelectedRows();
			
			String[] paths = new String[(selected.length)];
			String[] kinds = new String[selected.length];
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				paths[i] = rows[selected[i]][COL_PATH];
				kinds[i] = rows[selected[i]][COL_KIND];
				
			}
			
			String path, kind;
			ArrayList<File> toDel = new ArrayList<File>();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				path = paths[i];
				kind = kinds[i];
				
				if (kind.equals(StringDecryptor.decryptXorString("")))
					toDel.add(new File(path));
				
				else if (kind.equals(StringDecryptor.decryptXorString("")))
					toDel.add(new File(path));
				
			}
			
			// The list is converted to an array sized exactly to the collected files; if no row
			// matched, an empty array is passed.
			ShellCommands.openFiles(toDel.toArray(new File[toDel.size()]));
			
		}
		
		else {
			
			// This branch does not use the shared operations field; it builds its own BackupState
			// from owner.
			BackupState fo = new BackupState(owner);
			fo.open(getFolder());
			
		}
		
	}
	
	public Node2 getFolder() {
		return currentFolder;
	}
	
	/**
	 * Get the size of a file by its path, or -1.
	 */
	private Long fileSize(String path, String kind) {
		
		// Rows of this kind are never looked up on disk. Like a missing file they report -1, so an
		// ascending sort by size puts them before any existing file, whose length is 0 or more.
		if (kind.equals(StringDecryptor.decryptXorString("")))
			return -1L;
		
		File file = new File(path);
		
		// The result is a boxed Long so that the comparator can call compareTo on it.
		if (file.exists())
			return file.length();
		
		return -1L;
		
	}
	
	/**
	 * Resolves each selected path through the owner's FileLocator relative to the current folder
	 * and drops paths that do not resolve. It returns null, never an empty array, when nothing is
	 * selected or nothing resolves; hasFiles depends on that.
	 */
	private File[] getSelectedFiles() {
		
		if (getSelectionCount() == 0)
			return null;
		
		ArrayList<File> out = new ArrayList<File>();
		
		int[] selected = getSelectedRows();
		
		String[] paths = new String[selected.length];
		
		for (int i = 0, L = selected.length; i < L; i++) {
			
			paths[i] = rows[selected[i]][COL_PATH];
			
		}
		
		// Looked up once for all selected rows; requires a non-null owner.
		FileLocator fl = this.owner.getInitState().getLocator();
		
		for (int i = 0, L = selected.length; i < L; i++) {
			
			String path = paths[i];
			File file = fl.findFileNamed(this.getFolder(), path);
			
			if (file != null)
				out.add(file);
			
		}
		
		if (out.size() == 0)
			return null;
		
		return out.toArray(new File[0]);
		
	}
	
	/**
	 * Passes the resolved files to the owner's script host; the argument is null when no selected
	 * entry resolves.
	 */
	public void publishSelection() {
		
		this.owner.getScriptHost().publish(getSelectedFiles());
		
	}
	
	/**
	 * Returns count of rows visible
	 */
	public int getRowCount() {
		
		// Counts entries in the list model, not in rows. getPath, getLink and nameAt check their
		// index against this count.
		ListModel<?> lm = table.getModel();
		
		final int len = lm.getSize();
		
		return len;
		
	}
	
	/**
	 * Appends additional entries (paths and names) to the current rows and
	 * re-sorts them.
	 */
	public void setEntries(String[] vNM, String[] vPATHS) {
		
		if (vNM == null)
			vNM = new String[0];
		// A null argument counts as an empty array, so calling with two nulls only re-sorts the
		// existing rows and hands them to the list again.
		if (vPATHS == null)
			vPATHS = new String[0];
		
		// Create new array with both old model data AND appended new data
		int oldLen = this.rows.length;
		// vPATHS is indexed with the same positions as vNM, so it must have at least vNM.length
		// elements. For example, 5 existing rows plus 3 new names give an 8-row result.
		int newLen = vNM.length;
		
		int fullLen = oldLen + newLen;
		String[][] CURRENT = new String[fullLen][8];
		
		for (int i = 0, L = this.rows.length; i < L; i++) {
			
			CURRENT[i][0] = this.rows[i][0];
			CURRENT[i][1] = this.rows[i][1];
			CURRENT[i][2] = this.rows[i][2];
			CURRENT[i][3] = this.rows[i][3];
			CURRENT[i][4] = this.rows[i][4];
			CURRENT[i][5] = this.rows[i][5];
			CURRENT[i][6] = this.rows[i][6];
			CURRENT[i][7] = this.rows[i][7];
			
		}
		
		this.rows = CURRENT;
		
		for (int i = 0, L = vNM.length; i < L; i++) {
			
			// In appended rows the display name in column 0 comes from vPATHS, while columns 4 and
			// 5 both take the vNM value.
			CURRENT[oldLen + i][0] = vPATHS[i];
			CURRENT[oldLen + i][1] = StringDecryptor.decryptXorString("");
			
			String ext;
			// The extension is derived only when the separator occurs more than twice in the name.
			// The text after its last occurrence is cut at the last occurrence of a second marker
			// and then reduced to what follows a third marker. With two or fewer occurrences, or
			// without the third marker, a fixed value is used.
			int count = TextUtil.countOccurrences(vNM[i], StringDecryptor.decryptXorString(""));
			
			if (count > 2) {
				
				ext = vNM[i].substring(vNM[i].lastIndexOf(StringDecryptor.decryptXorString("")) + 1);
				
				if (ext.lastIndexOf(StringDecryptor.decryptXorString("")) != -1) {
					
					ext = ext.substring(0, ext.lastIndexOf(StringDecryptor.decryptXorString("")));
					
				}
				
				int itemIndex = ext.lastIndexOf(StringDecryptor.decryptXorString(""));
				
				if (itemIndex != -1) {
					
					ext = ext.substring(itemIndex + 1);
					
				}
				
				else
					ext = StringDecryptor.decryptXorString("");
				
			} // end if count > 2
			
			else
				ext = StringDecryptor.decryptXorString("");
			
			// Columns 1, 3, 6 and 7 of appended rows get fixed values, so these rows have no size,
			// date text or raw modification time taken from disk.
			CURRENT[oldLen + i][2] = ext;
			
			CURRENT[oldLen + i][3] = StringDecryptor.decryptXorString("");
			
			CURRENT[oldLen + i][7] = StringDecryptor.decryptXorString("");
			
			// Builds a new String from the name, so column 4 holds its own String object, separate
			// from the one in column 5.
			CURRENT[oldLen + i][4] = new StringBuilder().append(vNM[i]).toString();
			
			CURRENT[oldLen + i][5] = vNM[i];
			
			CURRENT[oldLen + i][6] = StringDecryptor.decryptXorString("");
			
		}
		
		List<String[]> results = new ArrayList<String[]>(40);
		
		String[] row;
		String[] rowCopy;
		
		for (int i = 0, L = CURRENT.length; i < L; i++) {
			
			row = CURRENT[i];
			rowCopy = new String[row.length];
			
			for (int j = 0, M = rowCopy.length; j < M; j++)
				
				rowCopy[j] = CURRENT[i][j];
			
			results.add(rowCopy);
			
		}
		
		// Rows are copied into new arrays, sorted by rowModel and written back into CURRENT in the
		// new order before the main sort.
		Collections.sort(results, rowModel);
		
		for (int i = 0, L = results.size(); i < L; i++) {
			
			rowCopy = results.get(i);
			row = CURRENT[i];
			
			for (int j = 0, M = row.length; j < M; j++)
				
				CURRENT[i][j] = rowCopy[j];
			
		}
		
		// Arrays.sort on objects is stable, so rows that sorter ranks as equal keep the order
		// rowModel gave them.
		Arrays.sort(CURRENT, sorter);
		
		// The list receives the combined rows together with the current folder. this.rows already
		// points to the same array, so both stay in the same order.
		table.setRows(currentFolder, CURRENT);
		
		setVisible(true);
		
	}
	
	/**
	 * Sorts rows in place with the current sortMode and repaints; used after setSortMode changes
	 * the column or direction.
	 */
	public void resort() {
		
		Arrays.sort(this.rows, this.sorter);
		
		table.repaint();
		
	}
	
	/**
	 * Accepts the drag with its current drop action.
	 */
	private void updateDropAction(final DropTargetDragEvent event) {
		
		// normalizeAction returns its argument unchanged, so the drag is accepted with whatever
		// action the user chose.
		int dtde_action = normalizeAction(event.getDropAction());
		
		event.acceptDrag(dtde_action);
		
	}
	
	/**
	 * Returns 1 when sortMode is exactly match (ascending on that column), -1 when sortMode is
	 * match preceded by one character (reversed), and 0 otherwise. For example, sortMode "-X" with
	 * match "X" gives -1.
	 */
	public int sortDirection(String match) {
		
		if (sortMode.equals(match))
			return 1;
		
		else if (sortMode.substring(1).equals(match))
			return -1;
		
		return 0;
		
	}
	
	/**
	 * Handles only rows of one kind value and calls BackupState.pasteInto once for each distinct
	 * parent directory, using the first selected path found in that directory.
	 */
	public void pasteSelection() {
		
		log.info(StringDecryptor.decryptXorString(""));
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len > 0) {
			
			BackupState fo = new BackupState(owner);
			
			final int[] selected = getSelectedRows();
			final Node2 target = getFolder();
			
			String[] paths = new String[selected.length];
			String[] kinds = new String[selected.length];
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				paths[i] = rows[selected[i]][COL_PATH];
				kinds[i] = rows[selected[i]][COL_KIND];
				
			}
			
			clearRowSelection();
			
			Vector<File> vec = new Vector<File>();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				String path = paths[i];
				String kind = kinds[i];
				
				File file;
				File parent;
				
				// Rows of any other kind are skipped through continue, before any File is built
				// for them.
				if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else
					continue;
				
				file = new File(path);
				parent = file.getParentFile();
				
				// Compared through File.equals, so a later file in a directory already seen is
				// skipped. For example, selecting a/x and a/y leads to only one call, for a/x.
				if (!vec.contains(parent)) { // only once per directory
					
					vec.add(parent);
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(parent.getAbsolutePath()).append(StringDecryptor.decryptXorString("")).toString());
					fo.pasteInto(target, path);
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * Imports the dropped files, paths or single entry into the current
	 * folder.
	 */
	public boolean importDrop(DropTargetDropEvent event, int action,
			TransferAttributes objs, Hashtable<String,Boolean> options) {
		
		DbSession s = Launcher.getMainFrame().getDataSource();
		
		// Despite the getter names, getOptions supplies the tag names and getTags supplies the
		// files. The branches below give files priority over paths, and paths priority over the
		// single-entry case.
		List<String> paths = objs.getPaths();
		List<String> tags = objs.getOptions();
		List<File> files = objs.getTags();
		
		FileUtils engine = new FileUtils();
		
		final ImportThread progress;
		
		int fullLen = 0;
		
		if (paths != null)
			fullLen += paths.size();
		if (tags != null)
			fullLen += tags.size();
		if (files != null)
			fullLen += files.size();
		
		// Progress is shown for three or more files, or for a copy whose files add up to at least
		// MAX_BATCH_BYTES. For example, two 3 MB files copied give 6 MB, which is at least
		// 5,242,880 bytes, so the progress window appears.
		boolean displayProgress = (files != null && files.size() >= 3)
				|| (action == DnDConstants.ACTION_COPY && exceedsLimit(files));
		
		if (displayProgress) {
			String title = prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			String text = prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			
			// The maximum is one more than the number of items, so the bar is not full after the
			// last item advances it.
			progress = new ImportThread(title, text, fullLen + 1);
			progress.start();
			
		}
		
		else
			progress = null;
		
		// Reset for this drop, so the dry run below counts only this drop's items.
		importedCount = 0;
		skippedCount = 0;
		int countPos = 0;
		
		if (files != null) {
			
			boolean dryRun = true;
			
			// the first pass is a dry run that only counts, the second one imports
			for (int i = 0, L = 2; i < L; i++) {
				
				if (i == 1)
					dryRun = false;
				
				// Only the real pass of a drop with more than one item submits the task threshold
				// to the data session. Failures are logged and the import goes on.
				if ((fullLen > 1) && !dryRun) {
					
					if (s != null) {
						
						String taskName = prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
						
						try {
							
							TaskGroup.submitThreshold(taskName, Integer.valueOf(600000), s);
							
						}
						
						catch (Exception exc) {
							log.error(StringDecryptor.decryptXorString(""), exc);
						}
						
					}
					
				}
				
				Iterator<File> iter;
				Iterator<String> tagIter = null;
				
				iter = files.iterator();
				
				// With tags present, every file is moved whatever action was dropped, and each
				// file consumes one tag, so the tag list must be at least as long as the file
				// list.
				if (tags != null) {
					
					tagIter = tags.iterator();
					action = DnDConstants.ACTION_MOVE;
					
				}
				
				// A new map is built for each pass. Without it, tags counted in the dry run would
				// already be marked as duplicates in the real pass.
				HashMap<String,Integer> names = new HashMap<String,Integer>();
				
				while (iter.hasNext()) {
					
					File f = iter.next();
					
					if (!dryRun) {
						
						String msg = prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
						
						// The first placeholder receives the running position and the second the
						// total, so the third of five items shows 3 and 5.
						msg = msg.replaceFirst(
								StringDecryptor.decryptXorString(""),
								new StringBuilder(String.valueOf(++countPos)).toString());
						msg = msg.replaceFirst(StringDecryptor.decryptXorString(""), new StringBuilder(String.valueOf(fullLen)).toString());
						
						final String message = msg;
						
						try {
							
							// importDrop normally runs on the worker thread started by drop, so
							// progress updates go through invokeAndWait to run on the event
							// thread. The worker waits until each update is done.
							if (!EventQueue.isDispatchThread()) {
								
								EventQueue.invokeAndWait(new Runnable() {
									
									@Override
									public void run() {
										
										if (progress != null) {
											
											progress.advance();
											progress.setMessage(message);
											
										}
										
									}
									
								});
								
							}
							
							else {
								
								if (progress != null) {
									
									progress.advance();
									progress.setMessage(message);
									
								}
								
							}
							
						}
						
						catch (InterruptedException exc) {
							log.error(StringDecryptor.decryptXorString(""), exc);
						}
						
						catch (InvocationTargetException exc) {
							log.error(StringDecryptor.decryptXorString(""), exc);
						}
						
					}
					
					String t = null;
					
					if (tagIter != null) {
						
						t = tagIter.next();
						
						int count = 0;
						
						// The count is looked up under the tag as received. The first occurrence
						// of a tag keeps it unchanged with count 0; the second gets count 1
						// appended between two markers. The resulting name is stored with count +
						// 1.
						if (names.get(t) != null)
							count = names.get(t);
						
						if (count > 0)
							t = new StringBuilder(String.valueOf(t)).append(StringDecryptor.decryptXorString("")).append(count)
									.append(StringDecryptor.decryptXorString("")).toString();
						
						names.put(t, count + 1);
						
						// The same count is passed to FileUtils.withIndex, so the file and its
						// name receive the same index.
						f = FileUtils.withIndex(f, count);
						
					}
					
					// A refused file ends the current pass. In the dry run the code still goes on
					// to confirmContinue with the counts gathered so far.
					if (!importFile(f, action, t, dryRun, engine, options))
						break;
					
				}
				
				// After the counting pass the user may cancel; nothing has been imported at that
				// point, and the method returns false.
				if (dryRun && !confirmContinue()) {
					
					if (progress != null)
						progress.finish(true);
					
					return false;
					
				}
				
			} // end for i
			
			// Releases the gate submitted before the real pass, under the same condition of more
			// than one item.
			if ((fullLen > 1) && !dryRun)
				TaskGroup.clearGate(s);
			
		}
		
		else if (paths != null) {
			
			boolean dryRun = true;
			
			for (int i = 0, L = 2; i < L; i++) {
				
				if (i == 1)
					dryRun = false;
				
				Iterator<String> iter = paths.iterator();
				Iterator<String> tagIter = null;
				
				if (tags != null)
					tagIter = tags.iterator();
				
				// Because the counters were reset above and this branch's dry run adds nothing,
				// confirmContinue returns true here without asking; only the second pass calls
				// addFile.
				String str;
				String path;
				
				// nothing is added during the dry run
				while (iter.hasNext() && !dryRun) {
					
					path = iter.next();
					
					str = null;
					
					if (tagIter != null)
						str = tagIter.next();
					
					addFile(str, path, dryRun);
					
				}
				
				if (dryRun) {
					
					if (!confirmContinue()) {
						
						if (progress != null)
							progress.finish(true);
						
						return false;
						
					}
					
				}
				
			}
			
		}
		
		else if (StringDecryptor.decryptXorString("") != null) { // single entry
			
			// Unlike the other branches, this one calls addFile in both passes: the dry run may
			// count the entry as known, and the real pass asks for confirmation first.
			boolean dryRun = true;
			
			for (int i = 0, L = 2; i < L; i++) {
				
				if (i == 1)
					dryRun = false;
				
				if (!dryRun) {
					
					if (!confirmContinue()) {
						
						if (progress != null)
							progress.finish(true);
						
						return false;
						
					}
					
				}
				
				// The subject is passed as the name and the transfer's name as the path.
				addFile(objs.getSubject(), objs.getName(), dryRun);
				
			}
			
		}
		
		// Refreshes the owning dialog only after every item has been processed.
		notifyChanged();
		
		if (progress != null)
			progress.finish(true);
		
		return true;
		
	}
	
	/**
	 * Collects the paths of rows with one kind value and passes them, with the flag, to
	 * BackupState.moveFiles for the current folder. Nothing is called when no selected row has
	 * that kind.
	 */
	public void moveSelected(boolean applyFilesystemChange) {
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(applyFilesystemChange).toString());
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len > 0) {
			
			BackupState fo = new BackupState(owner);
			
			final int[] selected = getSelectedRows();
			final Node2 target = getFolder();
			
			String[] paths = new String[selected.length];
			String[] kinds = new String[selected.length];
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				paths[i] = rows[selected[i]][COL_PATH];
				kinds[i] = rows[selected[i]][COL_KIND];
				
			}
			
			clearRowSelection();
			
			Vector<String> vec = new Vector<String>();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				String path = paths[i];
				String kind = kinds[i];
				
				if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else
					continue;
				
				vec.add(path);
				
			}
			
			if (vec.size() > 0) {
				
				String[] sched = new String[vec.size()];
				
				for (int i = 0; i < vec.size(); i++)
					sched[i] = (vec.get(i));
				
				fo.moveFiles(target, sched, applyFilesystemChange);
				
			}
			
		}
		
	}
	
	/**
	 * Identity mapping; every drag callback accepts exactly the action the event reports.
	 */
	private int normalizeAction(int dtde_action) {
		
		return dtde_action;
		
	}
	
	/**
	 * Passes the first selected entry to the associated dialog.
	 */
	public void openFirst() {
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (parentWindow != null) {
			
			if (len > 0) {
				
				int[] selected;
				selected = getSelectedRows();
				
				String[] paths = new String[selected.length];
				String[] kinds = new String[selected.length];
				
				for (int i = 0, L = selected.length; i < L; i++) {
					
					paths[i] = rows[selected[i]][COL_PATH];
					kinds[i] = rows[selected[i]][COL_KIND];
					
				}
				
				// Only the first element of the selected indices is passed on, even when several
				// rows are selected.
				parentWindow.complete(paths[0], kinds[0]);
				
			}
			
		}
		
	}
	
	/**
	 * True when any selected row has a particular kind value. hasUnsynced and hasDirtyFile work
	 * the same way with other kind values, and getStatusText combines all three.
	 */
	public boolean hasFileSelected() {
		
		boolean result = false;
		
		final int len = getSelectionCount();
		
		if (len > 0) {
			
			int[] selected = getSelectedRows();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				if (rows[selected[i]][COL_KIND].equals(StringDecryptor.decryptXorString(""))) {
					result = true;
					break;
					
				}
				
			}
			
		}
		
		return result;
		
	}
	
	public void clearRowSelection() {
		
		table.clearSelection();
		
	}
	
	public void refreshLater(boolean promptThenSave) {
		
		// Runs after 50 ms on a java.util.Timer thread rather than the event thread.
		// promptThenSave is not used.
		new Timer().schedule(new TimerTask() {
			
			@Override
			public void run() {
				
				FileListPanel.this.table.setEditing(true);
				
			}
			
		}, 50L);
		
	}
	
	@Override
	public void dragExit(DropTargetEvent dte) {}
	
	public SortComparator getModel() {
		return rowModel;
	}
	
	/**
	 * Builds a text from the URL-encoded paths of rows with one kind value and the current
	 * folder's name, and passes it to the file dialogs' openFile handler.
	 */
	public void copyLinks() {
		
		log.info(StringDecryptor.decryptXorString(""));
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len > 0) {
			
			int[] selected;
			selected = getSelectedRows();
			
			String[] paths = new String[selected.length];
			String[] kinds = new String[selected.length];
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				paths[i] = rows[selected[i]][COL_PATH];
				kinds[i] = rows[selected[i]][COL_KIND];
				
			}
			
			clearRowSelection();
			
			Vector<String> vec = new Vector<String>();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				String path = paths[i];
				String kind = kinds[i];
				
				if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else
					continue;
				
				vec.add(path);
				
			}
			
			if (vec.size() > 0) {
				
				FileOperations pathListener = FileDialogs.createHandler();
				
				try {
					
					String pairs = StringDecryptor.decryptXorString("");
					String path;
					
					for (int i = 0, L = vec.size(); i < L; i++) {
						
						// The separator goes in front of each path once pairs holds any text.
						if (pairs.length() > 0)
							pairs += StringDecryptor.decryptXorString("");
						
						path = vec.get(i);
						// URLEncoder throws for an unknown charset name; the catch below logs such
						// a failure, and nothing is opened.
						pairs += URLEncoder.encode(path, StringDecryptor.decryptXorString(""));
						
					}
					
					String nodeName = null;
					
					ItemStore cm = new ItemStore(owner.getDataSource());
					
					// The folder name comes from the item title or from the text stored under the
					// folder's integer value, depending on ValueUtil.isNotTrue.
					if (ValueUtil.isNotTrue(currentFolder))
						nodeName = cm.getItemTitle(currentFolder);
					
					else 
						nodeName = cm.getTextFor(ValueUtil.intOrDefault(currentFolder));
					
					nodeName = URLEncoder.encode(nodeName, StringDecryptor.decryptXorString(""));
					
					// replaceAll treats its first argument as a regular expression, and both
					// encoded strings get the same substitution.
					pairs = pairs.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
					nodeName = nodeName.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
					
					// The final text is a fixed prefix, the encoded paths, a fixed separator and
					// the encoded folder name, in that order.
					String temp = StringDecryptor.decryptXorString("") + pairs + StringDecryptor.decryptXorString("")
							+ nodeName;
					
					pathListener.openFile(temp);
					
				}
				
				catch (Exception exc) {
					// Any exception in building or opening the text is only logged.
					log.error(StringDecryptor.decryptXorString(""), exc);
				}
				
			}
			
		}
		
	}
	
	/**
	 * Points the clipboard manager at the current folder and runs its paste on a new thread, so a
	 * long paste does not block the event thread.
	 */
	public void startSync() {
		
		clearRowSelection();
		
		final ClipboardManager clipboard = Launcher.getMainHelper();
		clipboard.setTargetNode(currentFolder);
		
		new Thread() {
			
			@Override
			public void run() {
				
				clipboard.paste();
				
			}
			
		}.start();
		
	}
	
	/**
	 * Returns the selected row indices.
	 */
	public int[] getSelectedRows() {
		// Indices into the list model, used directly as indices into rows by every selection
		// command.
		return table.getSelectedIndices();
	}
	
	/**
	 * Empties the selection memory stored for all nodes.
	 */
	public void clearSelectionMemory() {
		this.selectionMemory.clear();
	}

	/** Before the brain closes: ends an open name edit and forgets the selections kept for its folders. */
	public void flush() {
		table.cancelEdit();
		clearSelectionMemory();
	}
	
	/**
	 * True when any selected row carries the kind that getStatusText reports first.
	 */
	public boolean hasUnsynced() {
		
		boolean result = false;
		
		int len = getSelectionCount();
		
		if (len > 0) {
			
			int[] selected = getSelectedRows();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				if (rows[selected[i]][COL_KIND].equals(StringDecryptor.decryptXorString(""))) {
					result = true;
					break;
					
				}
				
			}
			
		}
		
		return result;
		
	}
	
	/**
	 * Without a dialog host this does nothing.
	 */
	protected void notifyChanged() {
		
		if (dialogHost == null)
			return;
		
		dialogHost.refresh();
		
	}
	
	/**
	 * Queues every selected path, whatever its kind, to the owner's queue through
	 * SubtitleFetcher.enqueue, then purges the current folder, focuses it and reports it to the
	 * owner with false.
	 */
	public void deleteFromDisk() {
		
		int len = getSelectionCount();
		
		if (len > 0) {
			
			int[] selected = getSelectedRows();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				String path = rows[selected[i]][COL_PATH];
				
				SubtitleFetcher.enqueue(owner.getInitState().getQueue(),
						this.getFolder(), path, false, false);
				
			}
			
			// Runs once after all paths are queued, not once per row.
			new DocumentFacade(this.owner).purgeNode(this.currentFolder);
			
			this.owner.focusItem(this.currentFolder);
			this.owner.onResult(this.currentFolder, false);
			
			this.clearRowSelection();
			
		}
		
	}
	
	/**
	 * Returns true if the total size of the files reaches 5 MB.
	 */
	private boolean exceedsLimit(List<File> files) {
		
		// Stops at the first file that brings the running total to the limit. File.length gives 0
		// for a missing file, so missing files add nothing.
		long total = 0;
		
		if (files != null) {
			
			for (int i = 0, L = files.size(); i < L; i++) {
				
				File file = files.get(i);
				
				total += file.length();
				
				// For example, 4 MB and 2 MB reach the limit at the second file, and the remaining
				// files are not read.
				if (total >= MAX_BATCH_BYTES)
					return true;
				
			}
			
		}
		
		return false;
		
	}
	
	/**
	 * Saves the list selection for the given node.
	 */
	public void saveSelection(Node2 nm) {
		// Replaces any indices saved earlier for the same node.
		this.selectionMemory.put(nm, table.getSelectedIndices());
	}
	
	@Override
	public void dragOver(DropTargetDragEvent event) {
		
		updateDropAction(event);
		
	}
	
	/**
	 * Restores the last-saved selection for the given node.
	 */
	public void restoreSelection(Node2 nm) {
		
		// Leaves the current selection as it is when nothing was saved for this node.
		if (this.selectionMemory.containsKey(nm))
			table.setSelectedIndices(this.selectionMemory.get(nm));
		
	}
	
	/**
	 * Returns the path for the specified row.
	 * 
	 * @return the path, or {@code null}
	 */
	public String getPath(int i) {
		
		// Checked against the model's row count; the value is read from rows.
		if ((i >= 0) && (i < getRowCount()))
			return rows[i][COL_PATH];
		
		return null;
		
	}
	
	/**
	 * Sends the files of rows with either of two kind values, under the current folder's name,
	 * through FileDialogs.sendFiles. Rows of other kinds are left out.
	 */
	public void exportSelected() {
		
		log.info(StringDecryptor.decryptXorString(""));
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len > 0) {
			
			int[] selected;
			selected = getSelectedRows();
			
			String[] paths = new String[selected.length];
			String[] kinds = new String[selected.length];
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				paths[i] = rows[selected[i]][COL_PATH];
				kinds[i] = rows[selected[i]][COL_KIND];
				
			}
			
			clearRowSelection();
			
			Vector<String> paths2 = new Vector<String>();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				String path = paths[i];
				String kind = kinds[i];
				
				if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else
					continue;
				
				paths2.add(path);
				
			}
			
			if (paths2.size() > 0) {
				
				File[] files;
				
				files = new File[paths2.size()];
				
				for (int i = 0; i < paths2.size(); i++)
					files[i] = new File(paths2.get(i));
				
				String nodeName = null;
				
				ItemStore cm = new ItemStore(owner.getDataSource());
				
				// The folder name is found in the same two ways as in copyLinks.
				if (ValueUtil.isNotTrue(currentFolder))
					nodeName = cm.getItemTitle(currentFolder);
				
				else
					nodeName = cm.getTextFor(ValueUtil.intOrDefault(currentFolder));
				
				FileDialogs.sendFiles(nodeName, files);
				
			}
			
		}
		
	}
	
	/**
	 * Sets the sort column; choosing the current column again reverses the
	 * order.
	 */
	public void setSortMode(String property) {
		
		// Choosing the active column gives 1 and reverses it; choosing the reversed column (-1) or
		// another column (0) falls to the default. For example, "X" becomes "-X" and then "X"
		// again.
		switch (sortDirection(property)) {
			
			case +1: { // descending
				
				sortMode = '-' + sortMode;
				
			}
			break;
			
			default:
				sortMode = property;
			
		}
		
		// The rows are sorted before the properties dialog and the other panels are told, so this
		// panel is already in its new order.
		this.resort();
		
		this.owner.getPropertiesDialog().setSortMode(property);
		owner.updatePanels(property);
		
		// Encodes sortMode in the form the constructor reads back: an optional leading marker,
		// then the label index.
		String key = sortMode;
		
		String s = StringDecryptor.decryptXorString("");
		
		if (key.startsWith(StringDecryptor.decryptXorString(""))) {
			s = StringDecryptor.decryptXorString("");
			key = key.substring(1);
		}
		
		// A label that matches none of the five is stored as index 0.
		if (key.equals(ListItemRenderer.localizedLabels[0]))
			s = new StringBuilder(s).append(0).toString();
		else if (key.equals(ListItemRenderer.localizedLabels[1]))
			s = new StringBuilder(s).append(1).toString();
		else if (key.equals(ListItemRenderer.localizedLabels[2]))
			s = new StringBuilder(s).append(2).toString();
		else if (key.equals(ListItemRenderer.localizedLabels[3]))
			s = new StringBuilder(s).append(3).toString();
		else if (key.equals(ListItemRenderer.localizedLabels[4]))
			s = new StringBuilder(s).append(4).toString();
		else
			s = new StringBuilder(s).append(0).toString();
		
		MainFrame.instance.activeDialog = s;
		
	}
	
	/**
	 * Returns the kind of the specified row, or {@code null}.
	 */
	public String getLink(int which) {
		
		// Returns the kind column (COL_KIND), not a path.
		if ((which >= 0) && (which < getRowCount()))
			return rows[which][COL_KIND];
		
		return null;
		
	}
	
	/**
	 * True when any selected row carries the third kind that getStatusText checks.
	 */
	public boolean hasDirtyFile() {
		
		boolean result = false;
		int len = getSelectionCount();
		
		if (len > 0) {
			
			int[] selected = getSelectedRows();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				if (rows[selected[i]][COL_KIND].equals(StringDecryptor.decryptXorString(""))) {
					result = true;
					break;
					
				}
				
			}
			
		}
		
		return result;
		
	}
	
	/**
	 * Requires rows to be set; an empty result from setFiles, which happens when it is given null,
	 * counts as empty.
	 */
	public boolean isEmpty() {
		
		boolean result = false;
		
		if (rows.length == 0)
			result = true;
		
		return result;
		
	}
	
	/**
	 * A new array of indices is built on each call; the selection commands call this before
	 * getSelectedRows.
	 */
	public int getSelectionCount() {
		return table.getSelectedIndices().length;
	}
	
	/**
	 * Adds the given path to the current folder; in a dry run only counts
	 * the entries that are already known.
	 */
	private void addFile(String name, String path, boolean test) {
		
		// Drops the last character when the path ends with a certain marker.
		if (path.endsWith(StringDecryptor.decryptXorString(""))) {
			path = path.substring(0, (path.length() - 1));
		}
		
		DocumentFacade fc = new DocumentFacade(owner);
		
		// The dry run counts only entries that are already known and never counts imports, so a
		// dry run through this method can only raise skippedCount.
		if (test && fc.isKnown(path)) {
			skippedCount++;
			return;
		}
		else if (test) 
			return;

		// A suffix found by UrlParser takes precedence over the given name. Without a suffix and
		// without a name, a title is taken from the path.
		String override;
		if ((override = UrlParser.getSuffix(path)) != null)
			name = override;

		if (name == null)
			name = SubtitleFileUtil.extractTitle(path, false);

		// No new node is created: the change is applied to the current folder itself.
		Node2 newNode = currentFolder;
		
		String url = UrlParser.extractHost(path);
		
		// Only the host part that UrlParser extracts from the path is stored with the name.
		fc.applyChange(newNode, url, name, false);
		
		fc.removeCopy(newNode);

		NodeIconRenderer.addPinned(newNode);

		// true tells the owner that a change was made, where deleteFromDisk passes false.
		owner.onResult(newNode, true);
		
	}
	
	/**
	 * Sizes the panel to the list's preferred size instead of the scroll pane's.
	 */
	@Override
	public Dimension getPreferredSize() {
		
		Dimension tableSize;
		
		tableSize = table.getPreferredSize();
		
		return tableSize;
		
	}
	
	/**
	 * Reloads the files and entries of the current panel, closing its
	 * dialog when there is nothing left to show.
	 */
	public static void refreshCurrent() {
		
		if (current != null) {
			
			DocumentFacade engine = new DocumentFacade(current.owner);
			
			// getNamesFor fills all while also returning its own array, so sub and all are read
			// from one call.
			File[] data = engine.getBackupFiles(current.currentFolder);
			Vector<String> all = new Vector<String>();
			String[] sub = engine.getNamesFor(current.currentFolder, all);
			
			// With no files and no entries left, the top-level ancestor is disposed; it must be a
			// ColumnOrderDialog, or the cast fails.
			if ((data.length + sub.length) == 0) {
				
				((ColumnOrderDialog) current.getTopLevelAncestor()).dispose();
				
				current = null;
				
			}
			
			else {
				
				// setFiles must run first: it replaces rows, and setEntries then appends to them.
				// sub becomes columns 4 and 5 and all becomes column 0 of the appended rows.
				current.setFiles(data, current.currentFolder);
				
				String[] nm = new String[all.size()];
				
				current.setEntries(sub, all.toArray(nm));
				
			}
			
		}
		
	}
	
	@Override
	public void dragEnter(DropTargetDragEvent event) {
		
		updateDropAction(event);
		
	}
	
	/**
	 * Calls BackupState.duplicateNode once for each selected row with either of two kind values,
	 * targeting the current folder.
	 */
	public void duplicateSelected() {
		
		log.info(StringDecryptor.decryptXorString(""));
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len > 0) {
			
			BackupState fo = new BackupState(owner);
			
			final int[] selected = getSelectedRows();
			final Node2 target = getFolder();
			
			String[] paths = new String[selected.length];
			String[] kinds = new String[selected.length];
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				paths[i] = rows[selected[i]][COL_PATH];
				kinds[i] = rows[selected[i]][COL_KIND];
				
			}
			
			clearRowSelection();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				String path = paths[i];
				String kind = kinds[i];
				
				if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else
					continue;
				
				fo.duplicateNode(target, path);
				
			}
			
		}
		
	}
	
	private void initComparator() {
		
		// The comparator reads the static sortMode on every comparison, so changing it and calling
		// resort is enough to reorder the rows.
		sorter = new Comparator<String[]>() {
			
			@Override
			public int compare(String[] o1, String[] o2) {
				
				// a leading '-' marks descending order
				
				String prop;
				String sub;
				
				if ((prop = FileListPanel.sortMode).charAt(0) == '-') {
					sub = prop.substring(1);
				}
				
				else {
					sub = prop;
				}
				
				int res = 0;
				
				// Labels 0 to 4 sort by name ignoring case, size on disk, extension column, file
				// modification time and path column. Sorting by size or time reads the file system
				// for both rows in every comparison.
				if (sub.equals(ListItemRenderer.localizedLabels[0])) {
					res = o1[0].toLowerCase().compareTo(o2[0].toLowerCase());
				}
				
				else if (sub.equals(ListItemRenderer.localizedLabels[1]))
					res = fileSize(o1[5], o1[6]).compareTo(
							fileSize(o2[5], o2[6]));
				
				else if (sub.equals(ListItemRenderer.localizedLabels[2])) {
					res = o1[2].compareTo(o2[2]);
				}
				
				else if (sub.equals(ListItemRenderer.localizedLabels[3]))
					res = compareModified(o1[5], o2[5]);
				
				else if (sub.equals(ListItemRenderer.localizedLabels[4]))
					res = o1[5].compareTo(o2[5]);
				
				else {
					// An unknown mode sorts by name and also resets the shared sortMode to label 0
					// in the middle of the sort.
					res = o1[0].toLowerCase().compareTo(o2[0].toLowerCase());
					FileListPanel.sortMode = ListItemRenderer.localizedLabels[0];
				}
				
				// The sign is taken from prop, read before any reset above. For example, with a
				// reversed name sort, "A" against "b" gives -1 and then 1, so "b" comes first.
				if (prop.charAt(0) == '-')
					res = -res;
				
				return res;
				
			}
		};
		
	}
	
	/**
	 * Closes each selected row through BackupState, using closeFile for two kind values and
	 * closeLink for a third, and then disposes the owning dialog whether or not anything was
	 * selected.
	 */
	public void closeView() {
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len > 0) {
			
			BackupState fo = new BackupState(owner);
			
			final int[] selected = getSelectedRows();
			final Node2 target = getFolder();
			
			String[] paths = new String[selected.length];
			String[] kinds = new String[selected.length];
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				paths[i] = rows[selected[i]][COL_PATH];
				kinds[i] = rows[selected[i]][COL_KIND];
				
			}
			
			clearRowSelection();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				String path = paths[i];
				String kind = kinds[i];
				
				if (kind.equals(StringDecryptor.decryptXorString(""))) {
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
					fo.closeFile(target, path);
				}
				
				else if (kind.equals(StringDecryptor.decryptXorString(""))) {
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
					fo.closeFile(target, path);
				}
				
				else if (kind.equals(StringDecryptor.decryptXorString(""))) {
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
					fo.closeLink(target, path);
				}
				
			}
			
		}
		
		if (parentWindow != null)
			parentWindow.dispose();
		
	}
	
	@Override
	public void dropActionChanged(DropTargetDragEvent event) {
		
		updateDropAction(event);
		
	}
	
	/**
	 * Imports one dropped file into the current folder, or only counts it when dryRun is true. It
	 * returns false to stop importDrop's loop, and true when the file was handled or skipped.
	 */
	private boolean importFile(File file, int action, String name,
			boolean dryRun, FileUtils fu, Hashtable<String,Boolean> options) {
		
		// A name containing a certain marker brings up an alert and ends the current pass in
		// importDrop.
		if (file.getName().indexOf(StringDecryptor.decryptXorString("")) >= 0) {
			
			Launcher
					.showAlert(prefs
							.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			return false;
			
		}
		
		File target = file;
		
		// The two mode checks below are the only places that fill in a missing name. In native
		// mode the name is lower-cased before the suffix checks.
		if (FileDialogs.isEmbeddedMode()) {
			if (name == null)
				name = file.getName();
		}
		
		if (FileDialogs.isNativeMode()) {
			
			if (name == null)
				name = file.getName().toLowerCase();
			
			// A file with the first suffix is replaced by the target its shortcut resolves to.
			// Resolution failures leave the file as it is, and target keeps the file that was
			// dropped.
			if (name.endsWith(StringDecryptor.decryptXorString(""))) {
				
				String obj = null;
				
				try {
					obj = WindowsShell.resolveShortcut(file);
				}
				catch (Exception ignored) {
					obj = null;
				}
				
				if (obj != null)
					file = new File(obj);
				
			}
			
			else if (name.endsWith(StringDecryptor.decryptXorString(""))) {
				
				String val = SubtitleFileUtil
						.readHeaderValue(file.getAbsolutePath());
				// Drops the last four characters of the file name, so a name 12 characters long
				// keeps its first 8. The header value read from the file becomes the path given to
				// addFile.
				String path = file.getName().substring(0, name.length() - 4);
				
				addFile(path, val, dryRun);
				
				return true;
				
			}
			
			// Files dropped from the application's own temp directory are always moved, never
			// copied.
			String realDir = PathUtil.canonical(file.getParent());
			String ourDir = PathUtil.canonical(Launcher.ensureTempDir());
			
			if (realDir.equals(ourDir))
				action = DnDConstants.ACTION_MOVE;
			
		}
		
		Node2 nm = currentFolder;
		
		DocumentFacade mgr = new DocumentFacade(owner);
		
		// A link to a file that is already known becomes a copy.
		if ((action == DnDConstants.ACTION_LINK) && mgr.hasFile(file.getAbsolutePath()))
			action = DnDConstants.ACTION_COPY;
		
		if (action == DnDConstants.ACTION_LINK) {
			
			LocalizedStrings.getInstance();
			
			// Without a valid license the link import is refused and the pass ends.
			if (!LicenseGate.isLicenseValid()) {
				
				LicenseGate.showLicenseNotice(StringDecryptor.decryptXorString(""));
				
				return false;
				
			}
			
			// The dry run counts a file as imported only when loadFile reports true; the link is
			// created only in the real pass.
			if (dryRun && mgr.loadFile(file, false)) {
				importedCount++;
				return true;
			}
			else if (dryRun) {
				return true;
			}
			
			mgr.exportWith(nm, file, false, false);
			
			NodeIconRenderer.addPinned(nm);
			
		}
		
		else {
			
			String destFolder = mgr.getFileLabel(nm);
			
			boolean overwrite = false;
			
			// Copy never overwrites and move always does; for copy-or-move and for no action, the
			// choice depends on whether the source is already in the destination folder.
			if (action != DnDConstants.ACTION_COPY_OR_MOVE
					&& action != DnDConstants.ACTION_NONE) {
				if (action == DnDConstants.ACTION_COPY)
					overwrite = false;
				if (action == DnDConstants.ACTION_MOVE)
					overwrite = true;
			}
			else
				overwrite = PathUtil.isSameFolder(destFolder,
						file.getAbsolutePath());
			
			// The destination folder is created when it does not exist, before any file is placed
			// in it.
			File folder = new File(mgr.getFileLabel(nm));
			if (!folder.exists())
				folder.mkdirs();
			
			List<File> movedFiles = new Vector<File>();
			movedFiles.add(file);
				
			FileRedirectRegistry redirects = FileRedirectRegistry.getInstance();
			
			// Maps the file's expected place in the folder back to the file that was dropped. This
			// runs in the dry run as well.
			File from = new File(new StringBuilder(String.valueOf(folder.getAbsolutePath())).append(File.separator)
					.append(target.getName()).toString());
			File to = new File(target.getAbsolutePath());
			
			redirects.put(from, to);
			
			// Here name must be non-null; it was filled in only in embedded or native mode.
			if (name.toLowerCase().endsWith(StringDecryptor.decryptXorString(""))) {
				
				// In the dry run, files with this suffix whose name already matches a stored
				// record count as imported.
				if (dryRun) {
					
					DbSession ds;
					
					if ((ds = owner.getDataSource()).countMatching(TextFormatter.goodbyeText(),
							(Object) name) > 0)
						importedCount++;
					
					return true;
					
				}
				
				mgr.exportWith(nm, file, false, false);
				
				mgr.removeCopy(nm);
				
				if (overwrite)
					target.delete();
				
			}
			
			else if (!dryRun) {
				
				// All other files are copied or moved through the clipboard manager, and a failure
				// stops the pass.
				boolean success = ClipboardManager.pasteFileList(movedFiles,
						folder.getAbsolutePath(), overwrite, null, fu, options);
				
				if (!success)
					return false;
				
			}
			
			// After a real import the folder is expanded and pinned so that the new content shows.
			if (!dryRun) {
				
				mgr.setExpanded(nm, true);
				
				NodeIconRenderer.addPinned(nm);
				
			}
			
		}
		
		return true;
		
	}
	
	/**
	 * A null path sorts before any non-null one. File.lastModified gives 0 for a missing file, so
	 * missing files sort as oldest.
	 */
	private int compareModified(String o1, String o2) {
		
		if (o1 == null && o2 == null)
			return 0;
		
		else if (o1 == null && o2 != null)
			return -1;
		
		else if (o1 != null && o2 == null)
			return 1;
		
		// The Date objects are built from the millisecond values, so the comparison is by time.
		Date d1 = new Date(new File(o1).lastModified());
		Date d2 = new Date(new File(o2).lastModified());
		
		int res = d1.compareTo(d2);
		
		return res;
		
	}
	
	/**
	 * Passes the paths of rows with either of two kind values to BackupState.pinFiles; nothing is
	 * called when none qualify.
	 */
	public void pinSelected() {
		
		log.info(StringDecryptor.decryptXorString(""));
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len > 0) {
			
			BackupState fo = new BackupState(owner);
			
			int[] selected;
			selected = getSelectedRows();
			
			String[] paths = new String[selected.length];
			String[] kinds = new String[selected.length];
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				paths[i] = rows[selected[i]][COL_PATH];
				kinds[i] = rows[selected[i]][COL_KIND];
				
			}
			
			clearRowSelection();
			
			Vector<String> vec = new Vector<String>();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				String path = paths[i];
				String kind = kinds[i];
				
				if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else
					continue;
				
				vec.add(path);
				
			}
			
			if (vec.size() > 0)
				fo.pinFiles(vec);
			
		}
		
	}
	
	/**
	 * Opens the single selected entry.
	 */
	public void openSingle() {
		
		log.info(StringDecryptor.decryptXorString(""));
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len == 1) {
			
			BackupState fo = new BackupState(owner);
			
			int[] selected;
			selected = getSelectedRows();
			
			if (selected.length == 1) {
				
				String path = rows[selected[0]][COL_PATH];
				String kind = rows[selected[0]][COL_KIND];
				
				// The selection is cleared before the kind check, so a row of an unsupported kind
				// still ends up deselected.
				clearRowSelection();
				
				if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else
					return;
				
				fo.openFile(path);
				
			}
			
		}
		
	}
	
	/**
	 * Builds the same payloads as copySelected but passes them to the clipboard helper's
	 * cutSelection.
	 */
	public void shareSelectedLinks() {
		
		log.info(StringDecryptor.decryptXorString(""));
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len > 0) {
			
			TransferBundle results = new TransferBundle();
			int[] selected = getSelectedRows();
			String fromNode = getFolder().toString();
			
			String[] names = new String[selected.length];
			String[] paths = new String[selected.length];
			String[] kinds = new String[selected.length];
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				names[i] = this.rows[selected[i]][COL_NAME];
				paths[i] = this.rows[selected[i]][COL_PATH];
				kinds[i] = this.rows[selected[i]][COL_KIND];
				
			}
			
			clearRowSelection();
			
			String name, path, kind;
			ClipboardPayload item;
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				name = names[i];
				path = paths[i];
				kind = kinds[i];
				
				if (kind.equals(StringDecryptor.decryptXorString(""))) {
					
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
					item = new FilePayload(fromNode, name, path, false);
					results.add(item);
					
				}
				
				else if (kind.equals(StringDecryptor.decryptXorString(""))) {
					
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
					item = new SimplePayload(fromNode, name, path, false);
					results.add(item);
					
				}
				
				else if (kind.equals(StringDecryptor.decryptXorString(""))) {
					
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
					item = new NodePayload(fromNode, name, path, false);
					results.add(item);
					
				}
				
			}
			
			if (results.size() > 0)
				Launcher.getMainHelper().cutSelection(results);
			
		}
		
	}
	
	/**
	 * Runs a batch import for the selected entries on a separate thread,
	 * asking first when more than one entry is selected.
	 */
	public void createSyncTask() {
		
		log.info(StringDecryptor.decryptXorString(""));
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len == 0)
			return;
		
		BackupState fo = new BackupState(owner);
		
		final int[] selected = getSelectedRows();
		final Node2 target = getFolder();
		
		String[] paths = new String[selected.length];
		String[] kinds = new String[selected.length];
		
		for (int i = 0, L = selected.length; i < L; i++) {
			
			paths[i] = rows[selected[i]][COL_PATH];
			kinds[i] = rows[selected[i]][COL_KIND];
			
		}
		
		clearRowSelection();
		
		// Counts the rows of three kind values; rows of other kinds are left out of total but are
		// still passed to BatchImporter in paths and kinds.
		int bmCount = 0;
		int folderCount = 0;
		int tabCount = 0;
		
		for (int i = 0, L = selected.length; i < L; i++) {
			
			String kind = kinds[i];
			
			if (kind.equals(StringDecryptor.decryptXorString("")))
				bmCount++;
			else if (kind.equals(StringDecryptor.decryptXorString("")))
				folderCount++;
			else if (kind.equals(StringDecryptor.decryptXorString("")))
				tabCount++;
			
		}
		
		// For example, two rows of the first kind and one of the second give a total of 3.
		final int total = bmCount + folderCount + tabCount;
		
		String textA = prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		
		String textB = prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		// The question shows the total, and the count of the first kind is appended on a further
		// line only when there is at least one.
		textB = prefs.replaceText(textB, StringDecryptor.decryptXorString(""), new StringBuilder().append(bmCount + folderCount + tabCount).toString());
		
		if (bmCount > 0) {
			
			String textC = prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			textC = prefs.replaceText(textC, StringDecryptor.decryptXorString(""), new StringBuilder().append(bmCount).toString());
			
			textB = new StringBuilder(String.valueOf(textB)).append(StringDecryptor.decryptXorString("")).append(textC)
					.toString();
			
		}
		
		// With exactly one counted row nothing is asked and code stays 0. A selection of several
		// rows, or of none of the three kinds, gets the question.
		final boolean straight = (bmCount + folderCount + tabCount) == 1;
		
		int code = 0;
		
		if (!straight)
			code = Launcher.askYesNo((Object) textB, textA, 0);
		
		// 0 is the answer that goes ahead with the import.
		if (code == 0) {
			
			final BatchImporter imp = new BatchImporter(Launcher
					.getMainFrame().getDataSource(), fo, selected, target,
					paths, kinds, total, straight, this);
			
			// The batch import runs off the event thread, and its exceptions are only logged.
			new Thread() {
				
				@Override
				public void run() {
					
					try {
						
						imp.importFiles();
						
					}
					
					catch (Exception exc) {
						
						log.error(StringDecryptor.decryptXorString(""), exc);
						
					}
					
				}
				
			}.start();
			
		}
		
	}
	
	/**
	 * Returns the name shown for the given row, or {@code null}.
	 */
	public String nameAt(int row) {
		
		String result = null;
		
		// Returns the name column for an index inside the model's row count, and null otherwise.
		if ((row >= 0) && (row < getRowCount()))
			result = rows[row][COL_NAME];
		
		return result;
		
	}
	
	/**
	 * Passes the paths of rows with one kind value to BackupState.trashFiles for the current
	 * folder; nothing is called when none qualify.
	 */
	public void deleteToTrash() {
		
		log.info(StringDecryptor.decryptXorString(""));
		
		int len = getSelectionCount();
		
		log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(len).append(StringDecryptor.decryptXorString("")).toString());
		
		if (len > 0) {
			
			BackupState fo = new BackupState(owner);
			
			final int[] selected = getSelectedRows();
			final Node2 target = getFolder();
			
			String[] paths = new String[selected.length];
			String[] kinds = new String[selected.length];
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				paths[i] = rows[selected[i]][COL_PATH];
				kinds[i] = rows[selected[i]][COL_KIND];
				
			}
			
			clearRowSelection();
			
			Vector<String> vec = new Vector<String>();
			
			for (int i = 0, L = selected.length; i < L; i++) {
				
				String path = paths[i];
				String kind = kinds[i];
				
				if (kind.equals(StringDecryptor.decryptXorString("")))
					log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).toString());
				
				else
					continue;
				
				vec.add(path);
				
			}
			
			if (vec.size() > 0) {
				
				String[] sched = new String[vec.size()];
				
				for (int i = 0; i < vec.size(); i++)
					sched[i] = (vec.get(i));
				
				fo.trashFiles(target, sched);
				
			}
			
		}
		
	}
	
	/**
	 * Sets the list of files to view.
	 */
	public void setFiles(File[] paths, Node2 folder) {
		
		ItemStore cm = new ItemStore(owner.getDataSource());
		// The alias is resolved before anything else, so the rest of the method works on the
		// resolved folder.
		currentFolder = cm.resolveAlias(folder);
		
		if (ValueUtil.isTrueValue(folder))
			log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.currentFolder).append(StringDecryptor.decryptXorString("")).append(folder).append(StringDecryptor.decryptXorString("")).append(paths.length).toString());
		
		DocumentFacade fc = new DocumentFacade(owner);
		
		// The edit is cancelled before and after clearing the selection.
		table.cancelEdit();
		
		table.clearSelection();
		
		table.cancelEdit();
		
		if (paths != null) {
			
			// A null array gives an empty rows array, so the panel then counts as empty.
			rows = new String[paths.length][8];
			
			long size;
			
			for (int i = 0, L = paths.length; i < L; i++) {
				
				rows[i][0] = paths[i].getName();
				
				size = 0L;
				
				String date = StringDecryptor.decryptXorString("");
				String long_modified = StringDecryptor.decryptXorString("");
				
				// Only regular files get a size and dates; other entries keep size 0 and the fixed
				// defaults.
				if (FileUtils.isRegularFile(paths[i])) {
					
					size = paths[i].length();
					date = DateUtils.formatDateTime(new Date(paths[i].lastModified()), true);
					long_modified = Long.toString(paths[i].lastModified());
					
				}
				
				String abbrev = prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				String abbrev2 = prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				
				DecimalFormat format = new DecimalFormat(abbrev);
				// The size is shown in units of 1024 bytes with a localized pattern and unit text;
				// for example, 2048 bytes becomes 2.0 before formatting.
				String str = new StringBuilder(String.valueOf(format.format(size / 1024.0))).append(StringDecryptor.decryptXorString("")).append(abbrev2).toString();
				
				rows[i][1] = str;
				
				String pathName = paths[i].getName();
				// The extension is the text after the last marker, or a fixed value when the
				// marker is absent.
				int index = pathName.lastIndexOf(StringDecryptor.decryptXorString(""));
				
				if (index != -1) {
					
					pathName = pathName.substring(index + 1);
					
				}
				
				else
					pathName = StringDecryptor.decryptXorString("");
				
				rows[i][2] = pathName;
				
				rows[i][3] = date;
				rows[i][7] = long_modified;
				
				String prefix = fc.getFileLabel(currentFolder);
				rows[i][COL_PATH] = paths[i].getAbsolutePath();
				
				// Files under the folder's own file label get a localized location and one kind
				// value; all other files get their parent directory and the other kind value.
				if ((prefix != null) && paths[i].getAbsolutePath().startsWith(prefix)) {
					
					rows[i][COL_LOCATION] = new StringBuilder().append(prefs
							.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))).toString();
					rows[i][COL_KIND] = StringDecryptor.decryptXorString("");
					
				}
				
				else {
					
					File parent = paths[i].getParentFile();
					
					if (parent != null)
						rows[i][COL_LOCATION] = new StringBuilder().append(parent
								.getAbsolutePath()).toString();
					else {
						// A path without a parent keeps its path as given, unresolved, in both the
						// location and path columns.
						rows[i][COL_LOCATION] = paths[i].getPath();
						rows[i][COL_PATH] = paths[i].getPath();
					}
					
					rows[i][COL_KIND] = StringDecryptor.decryptXorString("");
					
				}
				
			}
			
		}
		
		else
			rows = new String[0][7];
		
		// Sorted with the current sortMode before the panel is shown.
		Arrays.sort(this.rows, sorter);
		
		setVisible(true);
		
	}
	
	/**
	 * True exactly when the panel was built with an owner.
	 */
	public boolean hasParent() {
		
		boolean result = false;
		
		if (owner != null)
			result = true;
		
		return result;
		
	}
	
	/**
	 * Asks the user whether to continue when the dry run found entries to
	 * report.
	 * 
	 * @return true if there is nothing to report or the user agrees
	 */
	private boolean confirmContinue() {
		
		// Nothing counted means nothing to report, and the import goes on without asking.
		if ((skippedCount == 0) && (importedCount == 0))
			return true;
		
		LocalizedStrings prefs = LocalizedStrings.getInstance();
		StringBuilder isg2;
		
		isg2 = new StringBuilder(
				prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		
		// Each part is added only when its count is non-zero, and the connector only when both
		// are. For example, 2 imported and 0 skipped give a message with the imported part alone.
		if (importedCount != 0)
			isg2.append(new StringBuilder(StringDecryptor.decryptXorString(""))
					.append(importedCount)
					.append(StringDecryptor.decryptXorString("")).append(
							prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))).toString());
		
		if ((importedCount != 0) && (skippedCount != 0))
			isg2.append(new StringBuilder(
					StringDecryptor.decryptXorString("")).append(
							prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))
					.toString());
		
		if (skippedCount != 0)
			isg2.append(new StringBuilder(StringDecryptor.decryptXorString("")).append(
					skippedCount).append(
					StringDecryptor.decryptXorString(""))
					.append(
							prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")))
					.toString());
		
		isg2.append(new StringBuilder(StringDecryptor.decryptXorString(""))
				.append(prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))).toString());
		
		// 0 is the answer that continues; any other answer cancels the drop.
		if (Launcher.askYesNo((Object) isg2.toString(),
				prefs.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), 2) == 0)
			return true;
		
		return false;
		
	}
	
	/**
	 * Returns a status text for the selected entries, or {@code null}.
	 */
	public String getStatusText() {
		
		String result = null;
		
		// Combines the three selection checks in a fixed order. Each later match picks one of two
		// texts, depending on whether an earlier one matched. With no match the result is null.
		if (hasUnsynced())
			result = StringDecryptor.decryptXorString("");
		
		if (hasFileSelected()) {
			
			if (result == null)
				result = StringDecryptor.decryptXorString("");
			else
				result = StringDecryptor.decryptXorString("");
			
		}
		
		if (hasDirtyFile()) {
			
			if (result == null)
				result = StringDecryptor.decryptXorString("");
			else
				result = StringDecryptor.decryptXorString("");
			
		}
		
		return result;
		
	}
	
	/**
	 * Leaves the scroll pane with an empty border.
	 */
	public void clearBorder() {
		
		this.scrollPane
				.setBorder(BorderFactory.createEmptyBorder());
		
	}
	
	/**
	 * @return true if any selected file can be found
	 */
	public boolean hasFiles() {
		
		// True when at least one selected path resolves through the FileLocator.
		if (this.getSelectedFiles() != null)
			return true;
		
		return false;
		
	}
	
	/**
	 * Handles the drop event on a separate thread.
	 */
	@Override
	public void drop(final DropTargetDropEvent event) {
		
		final TransferAttributes objs;
		
		// The transfer is read on the calling thread while the drop event is still current; the
		// import itself runs on a new thread.
		if ((objs = TransferReader.readAttributes(event)) != null) {
			
			// The action is read from the event before the worker starts, and the worker uses only
			// this value.
			final int action = FileList.dropAction(event);
			
			new Thread() {
				
				@Override
				public void run() {
					
					FileListPanel.this.importDrop(event, action, objs, null);
					
					// The drop is reported complete whether or not the import succeeded or was
					// cancelled.
					event.dropComplete(true);
					
				}
				
			}.start();
			
		}
		
		else if (FileDialogs.isEmbeddedMode() && DropTransferable.hasPendingMessage()
				&& DropTransferable.takePendingMessage().equals(StringDecryptor.decryptXorString(""))) {
			
			// Runs only in embedded mode when a pending message equal to a certain value was
			// taken. The path returned by queryMachineId is imported as a link, not as a dry run,
			// and without a name.
			new Thread() {
				
				@Override
				public void run() {
					
					String i;
					
					if ((i = ShellCommands.queryMachineId()) != null) {
						
						FileUtils fu = new FileUtils();
						FileListPanel.this.importFile(new File(i), DnDConstants.ACTION_LINK,
								null, false, fu, null);
						
						FileListPanel.this.notifyChanged();
						
					}
					
				}
			}.start();
			
		}
		
		else
			log.error(StringDecryptor.decryptXorString(""));
		
	}
	

	// Commands of the file list's menu (CommandAction)

	private File selectedFile() {
		// Uses only the first selected index. It returns null when nothing is selected, when the
		// index is outside the model, or when the path column is null.
		int[] sel = getSelectedRows();
		if (sel.length == 0 || sel[0] >= getRowCount() || rows[sel[0]][COL_PATH] == null)
			return null;
		return new File(rows[sel[0]][COL_PATH]);
	}

	/**
	 * Reloads the static current panel, which need not be this one, then repaints this one.
	 */
	public void refresh() {
		refreshCurrent();
		repaint();
	}

	/**
	 * Puts the list into edit mode after the 50 ms delay in refreshLater.
	 */
	public void rename() {
		refreshLater(false);
	}

	/**
	 * The argument is not used; it reloads exactly as refresh does.
	 */
	public void sync(boolean all) {
		refreshCurrent();
	}

	public void moveUp() {
		int i = table.getSelectedIndex();
		if (i > 0)
			table.setSelectedIndex(i - 1);
	}

	public void moveDown() {
		int i = table.getSelectedIndex();
		// Stops at the last row; with 3 rows and index 2 selected, the selection does not move.
		if (i >= 0 && i < getRowCount() - 1)
			table.setSelectedIndex(i + 1);
	}

	/**
	 * Shows the absolute path, the length in bytes and the modification time of the file for the
	 * first selected row.
	 */
	public void showProperties() {
		File f = selectedFile();
		if (f != null)
			javax.swing.JOptionPane.showMessageDialog(this, f.getAbsolutePath() + "\n" + f.length() + " bytes, " + new java.util.Date(f.lastModified()));
	}

	public void openFolder() {
		File f = selectedFile();
		if (f == null)
			return;
		try {
			// Opens a directory itself, or the folder that contains a file. Desktop failures,
			// including a file with no parent, are caught and logged.
			java.awt.Desktop.getDesktop().open(f.isDirectory() ? f : f.getParentFile());
		} catch (Exception e) {
			log.error(e.toString());
		}
	}

	public void reveal() {
		openFolder();
	}

	/**
	 * Puts the absolute path on the system clipboard without a clipboard owner.
	 */
	public void copyPath() {
		File f = selectedFile();
		if (f != null)
			java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection(f.getAbsolutePath()), null);
	}

	/**
	 * Only writes a log line.
	 */
	public void convert() {
		log.info("convert: no conversion available");
	}

	/**
	 * Desktop printing errors are caught and only logged.
	 */
	public void print() {
		File f = selectedFile();
		if (f == null)
			return;
		try {
			java.awt.Desktop.getDesktop().print(f);
		} catch (Exception e) {
			log.error(e.toString());
		}
	}

	/**
	 * Opens the file in the platform's editor; errors are caught and logged.
	 */
	public void edit() {
		File f = selectedFile();
		if (f == null)
			return;
		try {
			java.awt.Desktop.getDesktop().edit(f);
		} catch (Exception e) {
			log.error(e.toString());
		}
	}

	/**
	 * Opens the file with the platform's default application; errors are caught and logged.
	 */
	public void openWithDefault() {
		File f = selectedFile();
		if (f == null)
			return;
		try {
			java.awt.Desktop.getDesktop().open(f);
		} catch (Exception e) {
			log.error(e.toString());
		}
	}

	/**
	 * Runs deleteSelected, which opens the selected files, or the current folder when nothing is
	 * selected.
	 */
	public void unlink() {
		deleteSelected();
	}
}
