/*
 * Shows one thought's file and web-address attachments in a Swing table and carries out user
 * actions on the selected rows. setFiles fills the shared tableData array with one row of strings
 * per file. addUrls then appends URL rows, sorts all rows with the row comparator and installs a
 * new FileTableModel; most selection actions read the location and type cells of tableData at the
 * table's selected indices. These actions copy out what they need, clear the selection and hand
 * each entry to AttachmentActions, the clipboard handler or the operating-system helpers. As a
 * drop target the panel imports dropped files, URLs and text into the thought through PhoenixAPI
 * and then refreshes it.
 */
package com.evnorex.personal.view.attachment2;

import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.controller.ClipboardHandler;
import com.evnorex.personal.model.notes.NotesUtils;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.AttachmentFileHelper;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.ExecHelper;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.view.PhoenixThoughtRepProperties;
import com.evnorex.personal.view.attachment.ThoughtPropertiesWindow;
import com.evnorex.personal.view.attachment.AttachmentOwner;
import com.evnorex.personal.view.attachment.FileComparator;
import com.evnorex.personal.view.datatransfer.DataMapHelper;
import com.evnorex.personal.view.datatransfer.TransferableAttachment;
import com.evnorex.personal.view.datatransfer.TransferableAttachmentList;
import com.evnorex.personal.view.datatransfer.TransferableExternal;
import com.evnorex.personal.view.datatransfer.TransferableInternal;
import com.evnorex.personal.view.datatransfer.TransferableUrl;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.io.FileCopier2;
import com.evnorex.personal.events.AttachmentEvents;
import com.evnorex.personal.util.HttpFetcher;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.accelerator.license.LicenseState;
import com.evnorex.personal.platform.preview.FileUtil;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.clipboard.natives.NativeFlavorMap;
import com.evnorex.bfc.clipboard.transfer.DataMap;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.datatransfer.FlavorMap;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The panel is itself the drop listener. One input handler receives the mouse, key and selection
 * events from both the table and the surrounding scroll pane.
 */
public class AttachmentPanel extends JPanel implements DropTargetListener {

   private UiTextKeys strings = UiTextKeys.getInstance();
	
	/**
	 * getSelectedUrlEntry joins a URL row's name and location with this separator, and getUrlName
	 * and getUrlLocation split on its first occurrence, so a name that itself contains a semicolon
	 * splits at that semicolon.
	 */
	protected static final String separator = ";";
	
	public AttachmentTable table;
	/** The same table as table, under the name the sort indicator reads. */
	public AttachmentTable fileTable;
	/**
	 * Created before buildTable runs, because buildTable passes this pane's viewport into the
	 * table.
	 */
	JScrollPane scrollPane;
	public final ThoughtPropertiesWindow properties;
   /**
    * Switches which set of columns is visible: the default, URL-only or file-brain columns.
    */
   StorageHandler storageHandler;
   
	/**
	 * addUrls replaces this model on every call, and startEditing turns cell editing on through
	 * it, so edits always go to the latest model.
	 */
	private FileTableModel attachmentModel;
	
   /**
    * Returned by getCurrentUrl; clearModel resets it to null.
    */
   private String currentUrl = null;
	private AttachmentOwner dialog;
	/**
	 * Each row holds: 0 name, 1 size text, 2 extension, 3 formatted date, 4 display location, 5
	 * absolute path or URL, 6 type constant, 7 last-modified milliseconds as text. addUrls sorts
	 * these rows before building the model, so a table row index and a tableData index name the
	 * same entry.
	 */
	String [][] tableData;
	/**
	 * Header titles handed to FileTableModel in addUrls and to the empty model in clearModel.
	 */
	private String [] columnNames = {"Attachment Name", "Size", "Type", "Date Modified", "Address"};
	
	public AttachmentInputHandler inputHandler;
	
	private Thought thought;
	/**
	 * Stays null when the panel is built without a MainFrame; showActions checks for that before
	 * using it.
	 */
	AttachmentActions actions = null;
	MainFrame mainFrame = null;
	/**
	 * Built from the constructor flag, shared with the header handler and used by addUrls to order
	 * the rows, so a header click and a rebuild sort the same way.
	 */
	private FileComparator rowComparator = null;
	private TableHeaderHandler headerHandler; 
	/**
	 * The clicked row as set through setClickedRow, or -1 for none. It is separate from the
	 * table's selection model and is read by chooseSelected, isFileSelected, isUrlSelected and
	 * showActions.
	 */
	protected int selectedRow = -1;
	/**
	 * The focused row as set through setFocusedRow; clearSelection resets it to -1.
	 */
	protected int quickLookRow = -1;
	private ThoughtId owner = null;
	
	public static final String INTERNAL_FILE_TYPE = "internalFile";
	public static final String EXTERNAL_FILE_TYPE = "externalFile";
	public static final String FILE_TYPE = "file";
	public static final String URL_TYPE = "url";
	public static final String ATTACHMENT_TYPE = "attachment";
	/**
	 * These three are indices into a tableData row, not into the table's visible columns; for
	 * example, the type constant sits at index 6 whatever columns are shown.
	 */
	public static final int FILE_COLUMN = 0;
	public static final int LOCATION_COLUMN = 5;
	public static final int TYPE_COLUMN = 6;

	/**
	 * Order matters here: the comparator and scroll pane must exist before buildTable uses them,
	 * and the table must exist before the input handler is attached to it. AttachmentActions is
	 * created only when a MainFrame is given.
	 */
	public AttachmentPanel(AttachmentOwner dialog, MainFrame main, ThoughtPropertiesWindow pw, boolean table_model) {
		super(new BorderLayout());
		
		this.dialog = dialog;
		this.mainFrame = main;
		this.properties = pw;
		// Gives the properties window a back-reference to this panel.
		if (pw != null)
			pw.attachmentsPanel = this;
		
		
		if (main != null) {
			this.actions = new AttachmentActions(main);
		}
		// Needed by buildTable, which hands it to the header handler.
		this.rowComparator = new FileComparator(table_model);
		scrollPane = new JScrollPane();
		buildTable();
		// Created after buildTable because the next lines register it on the new table.
		this.inputHandler = new AttachmentInputHandler(this, pw);
		scrollPane.setViewportView(table);
		// this adds right click to the table itself
		this.table.addMouseListener(inputHandler);
		this.table.addKeyListener(inputHandler);
		table.getSelectionModel().addListSelectionListener(inputHandler);
		
		
		// this adds the right-click to the spare canvas
		scrollPane.getViewport().setBackground(Color.WHITE);
		// Listeners on the scroll pane catch clicks and keys in the empty area below the last row,
		// where the table itself gets no events.
		scrollPane.addMouseListener(inputHandler);
		scrollPane.addKeyListener(inputHandler);
		add(scrollPane, BorderLayout.CENTER);
		
	}
	
	
	
	/**
	 * Checks the index against the table's row count, then reads tableData; returns null for -1 or
	 * any index past the last row.
	 */
	public String getNameAt(int row) {
		
		if (row >= 0 && row < table.getRowCount()) {
			return tableData[row][FILE_COLUMN];
		}
		return null;
	}
	
	
	
	/**
	 * Same bounds rule as getNameAt; returns the absolute path of a file row or the address of a
	 * URL row.
	 */
	public String getLocationAt(int row) {
		
		if (row >= 0 && row < table.getRowCount()) {
			return tableData[row][LOCATION_COLUMN];
		}
		return null;
	}
	
	/**
	 * Returns one of the type constants for a row in range, otherwise null.
	 */
	public String getTypeAt(int row) {
		
		if (row >= 0 && row < table.getRowCount()) {
			return tableData[row][TYPE_COLUMN];
		}
		return null;
	}
	
	public int getRowCount() {
		return table.getRowCount();
	}
	
	public int getSelectedCount() {
		return table.getSelectedRowCount();
	}
	
	public int [] getSelectedRows() {
		
		return table.getSelectedRows();
		
	}
	
	/**
	 * Scans the selected rows and returns true at the first one whose type cell is
	 * INTERNAL_FILE_TYPE; it returns false when nothing is selected or nothing matches.
	 */
	public boolean hasInternalFileSelected() {
		
		int selected = table.getSelectedRowCount();
		
		if (selected > 0) {
			
			int [] selectedRows = table.getSelectedRows();
			for (int i = 0; i < selectedRows.length; i++) {
				if (tableData[selectedRows[i]][TYPE_COLUMN].equals(INTERNAL_FILE_TYPE)) {
					return true;
				} 
			}
		} else {
			return false;
		}
		return false;
	}
	
	/**
	 * Same scan as hasInternalFileSelected, matching EXTERNAL_FILE_TYPE.
	 */
	public boolean hasExternalFileSelected() {
		
		int selected = table.getSelectedRowCount();
		
		if (selected > 0) {
			
			int [] selectedRows = table.getSelectedRows();
			for (int i = 0; i < selectedRows.length; i++) {
				if (tableData[selectedRows[i]][TYPE_COLUMN].equals(EXTERNAL_FILE_TYPE)) {
					return true;
				} 
			}
		} else {
			return false;
		}
		return false;
	}
	
	/**
	 * Same scan, matching URL_TYPE.
	 */
	public boolean hasUrlSelected() {
		
		int selected = table.getSelectedRowCount();
		
		if (selected > 0) {
			
			int [] selectedRows = table.getSelectedRows();
			for (int i = 0; i < selectedRows.length; i++) {
				if (tableData[selectedRows[i]][TYPE_COLUMN].equals(URL_TYPE)) {
					return true;
				} 
			}
		} else {
			return false;
		}
		return false;
	}
	
	/**
	 * 
	 * @return
	 * returns one of:
	 *  - INTERNAL_FILE_TYPE
	 *  - EXTERNAL_FILE_TYPE
	 *  - FILE_TYPE
	 *  - URL_TYPE
	 *  - ATTACHMENT_TYPE
	 * or null if nothing is selected
	 */
	public String getSelectionType() {
		
		// The type is built up in three checks. Internal only gives INTERNAL_FILE_TYPE; internal
		// plus external gives FILE_TYPE; a URL together with any file gives ATTACHMENT_TYPE. For
		// example, one internal file and one URL set the type to INTERNAL_FILE_TYPE and then to
		// ATTACHMENT_TYPE.
		String type = null;
		
		if (hasInternalFileSelected()) {
			type = INTERNAL_FILE_TYPE;
		}
		
		if (hasExternalFileSelected()) {
			
			if (type == null) {
				type = EXTERNAL_FILE_TYPE;
			} else {
				type = FILE_TYPE;
			}
		}
		
		if (hasUrlSelected()) {
			if (type == null) {
				type = URL_TYPE;
			} else {
				type = ATTACHMENT_TYPE;
			}
		}
		
		return type;
	}
	
	/**
	 * Also resets the clicked and focused rows, so no stale index into tableData survives once the
	 * selection is gone.
	 */
	public void clearSelection() {
		
		table.clearSelection();
		this.quickLookRow = -1;
		this.selectedRow = -1;
	}

	/**
	 * Only internal and external rows become File objects; URL rows are skipped. If only URLs are
	 * selected, FileUtil.quickLook receives an empty array.
	 */
	public void quickLook() {
		System.out.println("QuickLook the selected attachments");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			
			int [] selectedRows = table.getSelectedRows();
			
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for (int i = 0; i < selectedRows.length; i++) {
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			ArrayList<File> filesList = new ArrayList<File>();
			for (int i = 0; i < selectedRows.length; i++) {
				String location = locations[i];
				String type = types[i];

				if (type.equals(INTERNAL_FILE_TYPE)) {
					filesList.add(new File(location));
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					filesList.add(new File(location));
				} 
			}
			
			FileUtil.quickLook(filesList.toArray(new File[filesList.size()]));
			
			
		}
	}
	
	
	/**
	 * Locations and types are copied out before the selection is cleared and before any action
	 * runs. The loop then works from these copies rather than from the table.
	 */
	public void openSelected() {
		System.out.println("Open the selected attachments");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			// A fresh AttachmentActions is built from mainFrame on each call rather than using the
			// actions field.
			AttachmentActions fileActions = new AttachmentActions(mainFrame);
			
			int [] selectedRows = table.getSelectedRows();
			Thought container = this.getThought();
			
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for (int i = 0; i < selectedRows.length; i++) {
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			this.clearSelection();
			
			for (int i = 0; i < selectedRows.length; i++) {
				String location = locations[i];
				String type = types[i];
						
				// Internal and external files both go to openAttachment and URLs go to openUrl; a
				// row of any other type is skipped.
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + INTERNAL_FILE_TYPE + "]");
					fileActions.openAttachment(container, location);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + EXTERNAL_FILE_TYPE + "]");
					fileActions.openAttachment(container, location);
				} else if (type.equals(URL_TYPE)) {
					System.out.println("    " + location + " [" + URL_TYPE + "]");
					fileActions.openUrl(container, location);
				}
			}
		}
	}
	
	/**
	 * Same gathering as openSelected, but only file rows are passed to openWith; selected URLs are
	 * ignored.
	 */
	public void openWithSystem() {
		System.out.println("Open the selected attachments");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			AttachmentActions fileActions = new AttachmentActions(mainFrame);
			
			int [] selectedRows = table.getSelectedRows();
			Thought container = this.getThought();
			
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for(int i = 0; i < selectedRows.length; i++) {
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			this.clearSelection();
			
			for (int i = 0; i < selectedRows.length; i++) {
				String location = locations[i];
				String type = types[i];
						
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + INTERNAL_FILE_TYPE + "]");
					fileActions.openWith(container, location);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + EXTERNAL_FILE_TYPE + "]");
					fileActions.openWith(container, location);
				} 
			}
		}
	}
	
	
	/**
	 * Only external files are handled. Each parent folder is opened once, because Vector.contains
	 * compares Files by path. For example, two files in one folder cause a single openFolder call,
	 * made with the first file's location.
	 */
	public void openFolderOfSelected() {
		System.out.println("Open the folder of the selected attachments");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			AttachmentActions fileActions = new AttachmentActions(mainFrame);
			
			int [] selectedRows = table.getSelectedRows();
			Thought container = this.getThought();
			
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for (int i = 0; i < selectedRows.length; i++) {
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			this.clearSelection();
			
			Vector<File> folders = new Vector<File>();
			for (int i = 0; i < selectedRows.length; i++) {
				String location = locations[i];
				String type = types[i];
						
				if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + EXTERNAL_FILE_TYPE + "]");
					
					File file = new File(location);
					File folder = file.getParentFile();
					if (!folders.contains(folder)) {
						folders.add(folder);
						
						System.out.println("      {" + folder.getAbsolutePath() + "}");
						
						fileActions.openFolder(container, location);
					}
				} 
			}
		}
	}
	
	
	/**
	 * Counts the selected rows by type and builds a confirmation text. Its XXX placeholder is
	 * replaced by the total, and a second line with YYY carries the count of internal files. With
	 * two internal files and one URL, XXX becomes 3 and YYY becomes 2.
	 */
	public void deleteSelected() {
		System.out.println("Delete the selected attachments");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			AttachmentActions fileActions = new AttachmentActions(mainFrame);
			
			int [] selectedRows = table.getSelectedRows();
			Thought container = this.getThought();
			
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for (int i = 0; i < selectedRows.length; i++) {
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			this.clearSelection();
			
			int inside = 0;
			int externil = 0;
			int urls = 0;
			
			for (int i = 0; i < selectedRows.length; i++) {
				String type = types[i];
						
				if (type.equals(INTERNAL_FILE_TYPE)) {
					inside++;
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					externil++;
				} else if (type.equals(URL_TYPE)) {
					urls++;
				}
			}
			
			String title = this.strings.getLabel("FILE_ACTIONS_CONFIRM_DELETE_DESCRIPTION");
			String dialogText = this.strings.getLabel("FILE_ACTIONS_CONFIRM_DELETE_TEXT");
			dialogText = this.strings.replaceText(dialogText, "XXX", (inside + externil + urls) + "");
			if (inside > 0) {
				String temp = this.strings.getLabel("FILE_ACTIONS_CONFIRM_DELETE_INTERNAL_EXIST_TEXT");
				temp = this.strings.replaceText(temp, "YYY", inside + "");
				dialogText += "\n" + temp;
			}
			
			// A single row is deleted without asking. The deleteSingle flag is passed on to
			// deleteFile and deleteUrl.
			boolean deleteSingle = (inside + externil + urls) == 1;
			int choice = 0;
			if (!deleteSingle) {
				choice = App.showConfirmDialog(dialogText, title, JOptionPane.YES_NO_OPTION);
			}
			
			// choice starts at 0, which equals JOptionPane.YES_OPTION, so the skipped dialog in
			// the single-row case counts as a yes.
			if (choice == 0) {
			
				for (int i = 0; i < selectedRows.length; i++) {
					String location = locations[i];
					String type = types[i];
							
					if (type.equals(INTERNAL_FILE_TYPE)) {
						System.out.println("    " + location + " [" + INTERNAL_FILE_TYPE + "]");

						fileActions.deleteFile(container, location, deleteSingle);
					} else if (type.equals(EXTERNAL_FILE_TYPE)) {
						System.out.println("    " + location + " [" + EXTERNAL_FILE_TYPE + "]");
						fileActions.deleteFile(container, location, deleteSingle);
					} else if (type.equals(URL_TYPE)) {
						System.out.println("    " + location + " [" + URL_TYPE + "]");
						fileActions.deleteUrl(container, location, deleteSingle);
					}
				}
			}
			
		}
	}
	
	/**
	 * Works only when exactly one row is selected. It allows cell edits on the model and starts
	 * the editor in the name column. For files it preselects the name without its extension.
	 */
	public void startEditing(boolean inlineEdit) {
		int selected = table.getSelectedRowCount();
		
		// The column index comes from StorageHandler, because the visible column set changes with
		// the kind of content shown.
		int name_column = StorageHandler.getNameColumn();
		
		if (selected == 1) {
			
			int [] selectedRows = table.getSelectedRows();
			if (selectedRows.length == 1) {
				int index = selectedRows[0];
				String location = tableData[index][LOCATION_COLUMN];
				String type = tableData[index][TYPE_COLUMN];
				
				if (type.equals(INTERNAL_FILE_TYPE)) {
					
					this.clearSelection();
					attachmentModel.setCellEditAllowed(true);
					if (table.editCellAt(index, name_column)) {
						
						// Assumes the name column's editor is a JTextField.
						JTextField name = (JTextField) table.getEditorComponent();
								name.requestFocus();
						String fullText = name.getText();
						// lastIndexOf picks the final dot, so "report.final.pdf" selects
						// "report.final". A name such as ".profile" has its dot at 0, so nothing
						// is selected.
						int lastDot = fullText.lastIndexOf(".");
						
						// select the name without its extension
						if (lastDot == -1) {
							name.selectAll();
						} else {
							name.select(0, lastDot);
						}
						
					}
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
						
					this.clearSelection();
					attachmentModel.setCellEditAllowed(true);
					if (table.editCellAt(index, name_column)) {
						
						JTextField name = (JTextField) table.getEditorComponent();
						name.requestFocus();
						String fullText = name.getText();
						int lastDot = fullText.lastIndexOf(".");
						
						if (lastDot == -1) {
							name.selectAll();
						} else {
							name.select(0, lastDot);
						}
					}
				} else if (type.equals(URL_TYPE)) {
					
					this.clearSelection();
					attachmentModel.setCellEditAllowed(true);
					// start editing at the location column if it has focus, or the name column
					// otherwise
					if (inlineEdit) {
						
						// In a URL row the anchor of the column selection, which is
						// single-selection as set in buildTable, decides the column. If it is the
						// location column, the address is edited instead of the name.
						int focused = table.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
						if (focused == StorageHandler.getLocationColumn()) {
							name_column = focused;
						}
					}
						
					if (table.editCellAt(index, name_column)) {
						
						JTextField name = (JTextField) table.getEditorComponent();
						name.requestFocus();
						name.selectAll();
						
					}
				}
			}
		}
		
	}
	
	/**
	 * Only file rows, internal or external, are collected, and copyToTemplates is called only when
	 * at least one was found.
	 */
	public void copyToTemplates() {
		System.out.println("Copy the selected attachments to templates folder");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			AttachmentActions fileActions = new AttachmentActions(mainFrame);
			
			int [] selectedRows = table.getSelectedRows();
			
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for (int i = 0; i < selectedRows.length; i++) {
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			this.clearSelection();
			
			Vector<Object> affectedFiles = new Vector<Object>();
			for (int i = 0; i < selectedRows.length; i++) {
				String location = locations[i];
				String type = types[i];
						
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + INTERNAL_FILE_TYPE + "]");

					affectedFiles.add(location);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + EXTERNAL_FILE_TYPE + "]");

					affectedFiles.add(location);
				} 
				
			}
			
			if (affectedFiles.size() > 0) {
				fileActions.copyToTemplates(affectedFiles);
			}
		}
	}
	
	/**
	 * Only external files qualify, since these live outside the thought's attachment storage.
	 * Their locations are passed as a String array together with the thought.
	 */
	public void moveIntoBrain() {
		System.out.println("Move the selected attachments into Brain");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			AttachmentActions fileActions = new AttachmentActions(mainFrame);
			
			int [] selectedRows = table.getSelectedRows();
			Thought container = this.getThought();
			
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for (int i = 0; i < selectedRows.length; i++) {
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			this.clearSelection();
			
			Vector<Object> affectedFiles = new Vector<Object>();
			for (int i = 0; i < selectedRows.length; i++) {
				String location = locations[i];
				String type = types[i];
						
				if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + EXTERNAL_FILE_TYPE + "]");

					affectedFiles.add(location);
				}
				
			}

			if (affectedFiles.size() > 0) {
				String [] list = new String[affectedFiles.size()];
				for (int i = 0; i < affectedFiles.size(); i++) {
					list[i] = (String) affectedFiles.get(i);
				}
				fileActions.moveIntoBrain(container, list);
			}
		}
	}
	
	/**
	 * The mirror of moveIntoBrain: only internal files are collected and passed to moveOutOfBrain.
	 */
	public void moveOutOfBrain() {
		System.out.println("Move the selected attachments out of Brain");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			AttachmentActions fileActions = new AttachmentActions(mainFrame);
			
			int [] selectedRows = table.getSelectedRows();
			Thought container = this.getThought();
			
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for (int i = 0; i < selectedRows.length; i++) {
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			this.clearSelection();
			
			Vector<Object> affectedFiles = new Vector<Object>();
			for (int i = 0; i < selectedRows.length; i++) {
				String location = locations[i];
				String type = types[i];
						
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + INTERNAL_FILE_TYPE + "]");

					affectedFiles.add(location);
				}
				
			}

			if (affectedFiles.size() > 0) {
				String [] list = new String[affectedFiles.size()];
				for (int i = 0; i < affectedFiles.size(); i++) {
					list[i] = (String) affectedFiles.get(i);
				}
				fileActions.moveOutOfBrain(container, list);
			}
		}
	}
	
	/**
	 * Runs only for exactly one selected row. Files of either kind and URLs are all passed to
	 * setAsWallpaper.
	 */
	public void setAsWallpaper() {
		System.out.println("Set as wallpaper");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected == 1) {
			
			AttachmentActions fileActions = new AttachmentActions(mainFrame);
			
			int [] selectedRows = table.getSelectedRows();
			
			if (selectedRows.length == 1) {
				
				String location = tableData[selectedRows[0]][LOCATION_COLUMN];
				String type = tableData[selectedRows[0]][TYPE_COLUMN];
				this.clearSelection();
				
				if (type.equals(INTERNAL_FILE_TYPE)) {
					
					System.out.println("    " + location + " [" + INTERNAL_FILE_TYPE + "]");
					
					fileActions.setAsWallpaper(location);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + EXTERNAL_FILE_TYPE + "]");
					fileActions.setAsWallpaper(location);
				} else if (type.equals(URL_TYPE)) {
					System.out.println("    " + location + " [" + URL_TYPE + "]");
					fileActions.setAsWallpaper(location);
				} 
			}
		}
	}
	
	/**
	 * Each selected row becomes a transferable of its type, tagged with the thought's id string. A
	 * thought must have been set by setFiles, since its id is read before the loop.
	 */
	public void copySelected() {
		System.out.println("Copy the selected attachments");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			TransferableAttachmentList collection = new TransferableAttachmentList();
			
			int [] selectedRows = table.getSelectedRows();
			Thought container = this.getThought();
			String containerID = container.getId().toString();
					
			String [] names = new String[selectedRows.length];
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for (int i = 0; i < selectedRows.length; i++) {
				names[i] = tableData[selectedRows[i]][FILE_COLUMN];
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			this.clearSelection();
			
			for (int i = 0; i < selectedRows.length; i++) {
				TransferableAttachment attachment = null;
				String name = names[i];
				String location = locations[i];
				String type = types[i];
						
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + INTERNAL_FILE_TYPE + "]");
					attachment = new TransferableInternal(containerID, name, location, false);
					collection.add(attachment);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + EXTERNAL_FILE_TYPE + "]");
					attachment = new TransferableExternal(containerID, name, location, false);
					collection.add(attachment);
				} else if (type.equals(URL_TYPE)) {
					System.out.println("    " + location + " [" + URL_TYPE + "]");
					attachment = new TransferableUrl(containerID, name, location, false);
					collection.add(attachment);
				}
			}
			
			if (collection.size() > 0) {
				App.getClipboardManager().
				copyToClipboard(collection);
			}
		}
	}
   
	/**
	 * Builds the same collection as copySelected, but hands it to cutToClipboard.
	 */
	public void cutSelected() {
		System.out.println("Cut the selected attachments");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			TransferableAttachmentList collection = new TransferableAttachmentList();
	
			int [] selectedRows = table.getSelectedRows();
			Thought container = this.getThought();
			String containerID = container.getId().toString();
					
			String [] names = new String[selectedRows.length];
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for (int i = 0; i < selectedRows.length; i++) {
				names[i] = tableData[selectedRows[i]][FILE_COLUMN];
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			this.clearSelection();
			
			for (int i = 0; i < selectedRows.length; i++) {
				TransferableAttachment attachment = null;
				String name = names[i];
				String location = locations[i];
				String type = types[i];
						
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + INTERNAL_FILE_TYPE + "]");
					attachment = new TransferableInternal(containerID, name, location, false);
					collection.add(attachment);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + EXTERNAL_FILE_TYPE + "]");
					attachment = new TransferableExternal(containerID, name, location, false);
					collection.add(attachment);
				} else if (type.equals(URL_TYPE)) {
					System.out.println("    " + location + " [" + URL_TYPE + "]");
					attachment = new TransferableUrl(containerID, name, location, false);
					collection.add(attachment);
				}
			}
			
			if (collection.size() > 0) {
				App.getClipboardManager().cutToClipboard(collection);
			}
		}
	}
	
	/**
	 * The clipboard handler is pointed at this panel's thought before pasting, so the pasted items
	 * land on it. The properties window then saves and refreshes.
	 */
	public void paste() {
		
		
		this.clearSelection();
		
		ClipboardHandler handler = App.getClipboardManager();
		handler.setThought(this.thought);
		handler.pasteFromClipboard();
		notifyPropertiesChanged();
		
	}
	
	/**
	 * Gathers file rows only, turns their locations into File objects and passes them, with the
	 * thought's name, to OperatingSystem.emailFiles.
	 */
	public void sendFilesByEmail() {
		System.out.println("Send as email the selected attachments");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			int [] selectedRows = table.getSelectedRows();
	
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for (int i = 0; i < selectedRows.length; i++) {
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			this.clearSelection();
			
			Vector<Object> affectedFiles = new Vector<Object>();
			for (int i = 0; i < selectedRows.length; i++) {
				String location = locations[i];
				String type = types[i];
						
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + INTERNAL_FILE_TYPE + "]");

					affectedFiles.add(location);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [" + EXTERNAL_FILE_TYPE + "]");

					affectedFiles.add(location);
				} 
				
			}

			if (affectedFiles.size() > 0) {
				
				File [] files = new File[affectedFiles.size()];
				for (int i = 0; i < affectedFiles.size(); i++) {
					files[i] = new File((String) affectedFiles.get(i));
				}
				OperatingSystem.emailFiles(thought.getName(), files);
			}
		}
	}
	
	/**
	 * Only URL rows are used. They are placed one per line in the body of a mailto address, with
	 * the thought's name as subject, and opened through the exec helper.
	 */
	public void sendLinksByEmail() {
		System.out.println("Send as email the selected attachments");
		int selected = table.getSelectedRowCount();
		System.out.println("  [" + selected + " attachment(s) selected]");
		
		if (selected > 0) {
			
			int [] selectedRows = table.getSelectedRows();
			Thought container = this.getThought();
			
			String [] locations = new String[selectedRows.length];
			String [] types = new String[selectedRows.length];
			
			for (int i = 0; i < selectedRows.length; i++) {
				locations[i] = tableData[selectedRows[i]][LOCATION_COLUMN];
				types[i] = tableData[selectedRows[i]][TYPE_COLUMN];
			}
			
			this.clearSelection();
			
			Vector<Object> affectedFiles = new Vector<Object>();
			for (int i = 0; i < selectedRows.length; i++) {
				String location = locations[i];
				String type = types[i];
						
				if (type.equals(URL_TYPE)) {
					System.out.println("    " + location + " [" + URL_TYPE + "]");

					affectedFiles.add(location);
				} 
			}

			if (affectedFiles.size() > 0) {
				
				ExecHelper os = OperatingSystem.getExecHelper();
				try {
					String links = "";
					
					for (int i = 0; i < affectedFiles.size(); i++) {
						if (links.length() > 0) {
							// "%0D%0A" is a percent-encoded CR LF, so each link starts a new line
							// in the mail body.
							links += "%0D%0A";
						}
						
						links += URLEncoder.encode((String) affectedFiles.get(i), "UTF-8");
					}
					String subject = URLEncoder.encode(container.getName(), "UTF-8");

					links = links.replaceAll("\\+", " "); // URLEncoder turns spaces into +'s
					subject = subject.replaceAll("\\+", " ");
					os.open("mailto:?BODY=" + links + "&SUBJECT=" + subject );
					
				} catch (Exception e) {
					System.out.println(e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Every selected row's location is passed to HttpFetcher.addToThought with the thought's id,
	 * whatever its type. Here the selection is cleared only after the loop.
	 */
	public void addSelectedToThought() {
		
		int selected = table.getSelectedRowCount();
		
		if (selected > 0) {
			
			int [] selectedRows = table.getSelectedRows();
			Thought container = this.getThought();
			
			for (int i = 0; i < selectedRows.length; i++) {
				String location = tableData[selectedRows[i]][LOCATION_COLUMN];
						
				HttpFetcher.addToThought(mainFrame, container.getId(), location, false, false);
			}
			
			this.clearSelection();
		}
	}
	
	/** The column and direction the rows are sorted by. */
	public FileComparator getSortState() {
		return rowComparator;
	}

	public String getCurrentUrl() {
		return this.currentUrl;
	}
	
	/**
	 * The model starts from StorageHandler's empty data. Columns are made from it once, and
	 * automatic column creation is then switched off, so the models installed later by addUrls
	 * keep the columns StorageHandler arranged.
	 */
	private void buildTable() {
	
		this.headerHandler = new TableHeaderHandler(this.properties, this.rowComparator);
		this.storageHandler = new StorageHandler(this.mainFrame, this.headerHandler); 
		attachmentModel  = new FileTableModel(StorageHandler.EMPTY_DATA, null);
		table = new AttachmentTable(scrollPane.getViewport(), this, attachmentModel, storageHandler);
		fileTable = table;
		table.createDefaultColumnsFromModel();
	

		
		this.table.setShowGrid(false);
		table.setRowSelectionAllowed(true);

		// keeps the existing columns when the model is replaced
		table.setAutoCreateColumnsFromModel(false);
		
		table.setBackground(Color.WHITE);
		
		// Single column selection gives one anchor column, which startEditing reads to choose
		// between the name and location cells.
		table.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);		
		
	   int w = 0;
	   // The header is 1.3 rows tall; a row height of 16 gives 20, since 20.8 is cut to an int.
	   int h = (int)(1.3 * table.getRowHeight());
	   
	   table.getTableHeader().setPreferredSize(new Dimension(w,h));
	   table.getTableHeader().setMaximumSize(new Dimension(w,h));
	   table.getTableHeader().setMinimumSize(new Dimension(w,h));
		
	   table.getTableHeader().addMouseListener(headerHandler);

	}
	
	
	/**
	 * Does nothing when the panel has no properties window.
	 */
	protected void notifyPropertiesChanged() {
		
		if (this.properties == null)
			return;
		
		this.properties.saveAndRefresh();
	}
	
	/**
	 * True while StorageHandler shows the file-brain columns. Together with storeInUse, it makes
	 * the column set switch only when the kind of content changes.
	 */
	boolean fileBrainActive = false;
	
	/**
	 * Only fills tableData; the table's model is replaced in addUrls, so callers follow this with
	 * addUrls, even with null arrays, to show the rows. For a tag store id it returns early after
	 * setting the thought, leaving tableData and columns as they were.
	 */
	public void setFiles(File [] attachments, Thought thought) {
		
		this.thought = thought;
		
		PhoenixAPI api = PhoenixAPI.getInstance(this.mainFrame);
		
		// Commits an edit in progress before the rows under it change.
		if (table.getCellEditor() != null) {
			table.getCellEditor().stopCellEditing();
		}
		this.clearSelection();
		
		// check if a tag container
		if (PhoenixAPI.isTagStoreID(this.thought.getId())) {
			return;
		}
		
		// When entering the file-brain view, the URL-only columns are first reset to the defaults
		// if they were showing, and then the file-brain columns are shown.
		if (PhoenixAPI.isFileBrainStoreID(this.thought.getId())) {

			if (! this.fileBrainActive) {
				
				if (this.storeInUse) {
					this.storageHandler.showDefaultColumns();
					this.storeInUse = false;
				}
				
				this.storageHandler.showFileBrainColumns();
				this.fileBrainActive = true;
			}
		} else if (!PhoenixAPI.isFileBrainStoreID(this.thought.getId())) {
		
			if (this.fileBrainActive) {
				
				this.storageHandler.showDefaultColumns();
				this.fileBrainActive = false;
			}
		}

		// stopCellEditing can refuse and leave the editor open; cancelling afterwards discards
		// whatever edit remains.
		if (table.getCellEditor() != null) {
			table.getCellEditor().cancelCellEditing();
		}

		// fill one row per file
		if (attachments!=null) {
			tableData = new String[attachments.length][8];
			for (int i=0; i<attachments.length; i++) {
				
				tableData[i][FILE_COLUMN] = attachments[i].getName();
				
				// Only regular files get a real size and date. Anything else gets 0 bytes, an
				// empty date and a timestamp of "0".
				long bytes = 0;  // because attachments[] may include aliases etc!
				String dateString = "";
				String timeString = "0";
				if (FileCopier2.isRegularFile(attachments[i])) {
							
					bytes = attachments[i].length();
					dateString = DateFormatter.format(new Date(attachments[i].lastModified()), true);
					timeString = Long.toString(attachments[i].lastModified());
				}
					
				String format = this.strings.getLabel("TAB_PROPERTIES_ATTACHMENT_SIZE_FORMAT_TEXT");
				String kb = this.strings.getLabel("TAB_PROPERTIES_ATTACHMENT_SIZE_KB_TEXT");
					
				DecimalFormat format1 = new DecimalFormat(format);
				// The size is shown in KB: 1536 bytes gives 1.5 before formatting, followed by a
				// space, the localized KB label and two spaces.
				String stringBytes = format1.format(bytes/1024.0) + " " + kb + "  ";
				tableData[i][1] = stringBytes;
				String type = attachments[i].getName();
				// The extension is taken after the last dot, so "archive.tar.gz" gives "gz"; a
				// name without a dot gives an empty type.
				int pos = type.lastIndexOf(".");
				if (pos != -1) {
					type = type.substring(pos+1);
				} else {
					type = "";
				}
				tableData[i][2] = type;
				tableData[i][3] = dateString;
				tableData[i][7] = timeString;
						
				// A file counts as internal when its absolute path starts with the thought's
				// attachment folder path. It then shows a localized label instead of its folder.
				if (attachments[i].getAbsolutePath().startsWith(api.getAttachmentPath(thought.getId()))) {
					tableData[i][4] = " " + this.strings.getLabel("TAB_PROPERTIES_ATTACHMENT_INTERNAL_TEXT");
					tableData[i][TYPE_COLUMN] = INTERNAL_FILE_TYPE;
				} else {
					File parent = attachments[i].getParentFile();
						
					if (parent != null) {
						tableData[i][4] = " " + parent.getAbsolutePath();
					} else {
						tableData[i][4] = " ";
					}
					tableData[i][TYPE_COLUMN] = EXTERNAL_FILE_TYPE;
				}
					
				tableData[i][LOCATION_COLUMN] = attachments[i].getAbsolutePath();
			}
		}
		else {tableData=new String[0][7];}

		setVisible(true);
		}
	
	/**
	 * True while StorageHandler shows the URL-only columns, that is, when the thought has URLs but
	 * no files.
	 */
	private boolean storeInUse = false;
	
	/**
	 * Null arrays count as empty. tableData must already be set by setFiles, and names must have
	 * an entry for every location. The method switches the column set if needed, appends one row
	 * per URL, sorts every row and installs a new model.
	 */
	public void addUrls(String [] locations, String [] names) {
		
		if (locations == null) {
			locations = new String[0];
		}
		if (names == null) {
			names = new String[0];
		}
		
		// URL-only columns are used only when there are no file rows and at least one URL, and
		// never over the file-brain columns. Any other case restores the defaults if the URL
		// columns were showing.
		if (this.tableData.length == 0 && locations.length != 0) {
			
			if (!this.fileBrainActive) {
				if (!this.storeInUse) {
					this.storageHandler.showUrlColumns();
					this.storeInUse = true;
				}
			}
		} else if (this.storeInUse) {
			if (!this.fileBrainActive) {
				this.storageHandler.showDefaultColumns();
				this.storeInUse = false;
			}
		}

		// Each row is eight cells wide. Existing rows are copied cell by cell, and the new URL
		// rows follow them.
		String [][] expanded = new String[tableData.length + locations.length][8];
		
		
		int realRowCount = tableData.length;
		int urlCount  = locations.length;
		int totalRows = realRowCount + urlCount;
		
		for (int i = 0; i < tableData.length; i++) {
			for (int j = 0; j < 8; j++) {
				
				expanded[i][j] = tableData[i][j];
			}
		}
		
		this.tableData = expanded;
		// assign url columns
		for (int i = 0; i < urlCount; i++) {
			
			tableData[realRowCount+i][AttachmentPanel.FILE_COLUMN] = names[i];
			tableData[realRowCount+i][1] = "";
			String type = locations[i];
			int slashes = StringUtils2.countOccurrences(type, "/");
			
			if (slashes > 2) {
				type = type.substring(type.lastIndexOf("/") + 1); 
				if (type.lastIndexOf("?") != -1) {
					type = type.substring(0, type.lastIndexOf("?"));
				}
				int pos = type.lastIndexOf(".");
				
				if (pos != -1) {
					type = type.substring(pos+1);
				} else {
					type = "";
				}
			} else {
				type = "";
			}
			
			tableData[realRowCount+i][2] = type;
			tableData[realRowCount+i][3] = "";
			tableData[realRowCount+i][7] = "";
			// The display column shows the address with the same leading space as file rows.
			tableData[realRowCount+i][4] = " " + locations[i];
			tableData[realRowCount+i][AttachmentPanel.LOCATION_COLUMN] = locations[i];
			tableData[realRowCount+i][AttachmentPanel.TYPE_COLUMN] = AttachmentPanel.URL_TYPE;
		}

		// Rows are copied into a list so Collections.sort can order them with the shared
		// comparator. The sorted rows are then written back into tableData, so later index lookups
		// match the model.
		List<String[]> rows = new ArrayList<String[]>(40);
		for (int i = 0; i < totalRows; i++) {

			String [] row = new String[tableData[i].length];
			
			for (int j = 0; j < row.length; j++) {
				row[j] = tableData[i][j];
			}
			rows.add(row);
		}
		
		Collections.sort(rows, this.rowComparator);
		
		for (int i = 0; i < totalRows; i++) {
			
			String [] original = rows.get(i);
			
			for (int j = 0; j < tableData[i].length; j++) {
				
				tableData[i][j] = original[j];
			}
		}
		
		// Each call builds a new model that carries the thought's id, so a thought must have been
		// set.
		this.attachmentModel = new FileTableModel(tableData, columnNames, this.thought.getId());
		table.setModel(this.attachmentModel);
		setVisible(true);

	}

	
	/**
	 * True when there are no rows at all, files or URLs.
	 */
	public boolean isEmpty() {
		
		if (this.tableData.length == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Acts only when the panel has an owner dialog and the clicked row is inside tableData. It
	 * passes that row's location and type to the owner.
	 */
	public void chooseSelected() {

		
		if (this.dialog != null && this.selectedRow >= 0 && this.selectedRow < this.tableData.length) {
			this.dialog.openAttachment(this.tableData[this.selectedRow][AttachmentPanel.LOCATION_COLUMN],
					this.tableData[this.selectedRow][AttachmentPanel.TYPE_COLUMN]);
		}
	}
	
	/**
	 * Height fits the rows plus 1.75 rows for the header and margin; 4 rows of height 16 give 5.75
	 * × 16 = 92 pixels. The width is fixed at 500.
	 */
	public Dimension getPreferredSize() {
		
		int width = 500;
		int height = (int) ((table.getRowCount() + 1.75) * table.getRowHeight());
		
		return new Dimension(width, height);
	}
	
	/**
	 * Swaps in an empty DefaultTableModel with the same titles and forgets the current URL. The
	 * panel is hidden during the swap.
	 */
	private void clearModel() {
		
		setVisible(false);
		this.currentUrl = null;
		DefaultTableModel model = new DefaultTableModel(null, this.columnNames); 
		table.setModel(model);
		setVisible(true);
	}
	
	/**
	 * Based on the clicked row, not the table selection. Any type other than URL_TYPE counts as a
	 * file.
	 */
	public boolean isFileSelected() {
		if (selectedRow < 0) {
			return false;
		}
		return !this.tableData[this.selectedRow][AttachmentPanel.TYPE_COLUMN].equals(AttachmentPanel.URL_TYPE);
	}
	
	public boolean isUrlSelected() {
		
		if (selectedRow < 0) {
			return false;
		}
		return this.tableData[this.selectedRow][AttachmentPanel.TYPE_COLUMN].equals(AttachmentPanel.URL_TYPE);
	}

	
	/**
	 * Both branches return the same type cell, so the result is null only when no row has been
	 * clicked.
	 */
	public String getSelectedType() {

		if (isFileSelected()) {
			return this.tableData[this.selectedRow][AttachmentPanel.TYPE_COLUMN];
		} else if (isUrlSelected()) {
			return this.tableData[this.selectedRow][AttachmentPanel.TYPE_COLUMN];
		}
		return null;
	}
	
	public File getSelectedFile() {
		
		if (isFileSelected()) {
			return new File(this.tableData[this.selectedRow][AttachmentPanel.LOCATION_COLUMN]);
		}
		return null;
	}
	
	/**
	 * Builds "name;location" from the clicked URL row; getUrlName and getUrlLocation take such an
	 * entry apart again.
	 */
	public String getSelectedUrlEntry() {
		
		if (isUrlSelected()) {
			return this.tableData[this.selectedRow][AttachmentPanel.FILE_COLUMN] + separator + this.tableData[this.selectedRow][AttachmentPanel.LOCATION_COLUMN];
		}
		return null;
	}
	
	public String getUrlName(String entry) {
		
		if (entry == null) {
			return null;
		}
		
		int pos = entry.indexOf(separator);
		if (pos == -1) {
			return null;
		}
		
		String name = entry.substring(0, pos);
		if (name.length() > 0) {
			return name;
		} else {
			return null;
		}
	}
	
	public String getUrlLocation(String entry) {
		
		if (entry == null) {
			return null;
		}
		
		int pos = entry.indexOf(separator);
		if (pos == -1) {
			return null;
		}
		
		// Everything after the first separator is the location, so later semicolons stay in it; an
		// empty remainder gives null.
		String location = entry.substring(pos+1);
		if (location.length() > 0) {
			return location;
		} else {
			return null;
		}
	}
	
	/**
	 * Does nothing without AttachmentActions. With a clicked row it opens a URL row with openUrl
	 * and any other row with openAttachment.
	 */
	public void showActions() {
		
		if (actions != null) {
			
			// With no row clicked, the thought's attachments as a whole are opened.
			if (selectedRow == -1) {
				actions.openThoughtAttachments(this.thought);
			} else if (isUrlSelected()) {
				actions.openUrl
				(thought, tableData[selectedRow][AttachmentPanel.LOCATION_COLUMN]);
			} else {
				actions.openAttachment
				(thought, tableData[selectedRow][AttachmentPanel.LOCATION_COLUMN]);
			}
		}
	}

	public boolean hasMainFrame() {
		
		if (this.mainFrame != null) {
			return true;
		}
		return false;
	}
	
	public Thought getThought() {
		return this.thought;
	}
	
	FlavorMap flavorMap = new NativeFlavorMap();

	// CUSTOM DROP HANDLER

	/**
	 * Drag and Drop stuff
	 */
	public void dragEnter(DropTargetDragEvent dtde) {
		
		handleDragEvent(dtde);
	}

	public void dropActionChanged(DropTargetDragEvent dtde) { 
		
		handleDragEvent(dtde);
	}
	
	public void dragOver (DropTargetDragEvent dtde) {
		
		handleDragEvent(dtde);
	}

	public void dragExit(DropTargetEvent dte) { }
	
	/**
	 * Accepts every drag with the user's current action. getAcceptedAction passes the action
	 * through unchanged.
	 */
	private void handleDragEvent(DropTargetDragEvent dtde) {

		int action = getAcceptedAction(dtde.getDropAction());
		dtde.acceptDrag(action);
	}
	
	private int getAcceptedAction(int action) { return action; }

	/**
	 * DataMapHelper reads the dropped data. When it returns null, the failure is only logged, and
	 * the drop is neither completed nor accepted here.
	 */
	public void drop(DropTargetDropEvent dtde) {

		DataMap data = DataMapHelper.getDataMap(dtde);
		if (data != null) {

			// can process this data
			
			int action = AttachmentTable.resolveDropAction(dtde);

			// The action comes from AttachmentTable.resolveDropAction. dropComplete(true) follows
			// even when importing stopped early.
			handleDropData(dtde, action, data);

			dtde.dropComplete(true);

		} else {
			System.err.println("Failed to accept drop");
		}

	}
	
	/**
	 * Override to provide custom drop action or use default resolve
	 * 
	 * @param event
	 * @param action
	 * @param data
	 */	
	public void handleDropData(DropTargetDropEvent event, int action, DataMap data) {
		
		// Dropped data is handled in priority order: files first, then URLs, then plain text,
		// which is imported as one address under the data's text name. The properties window is
		// saved and refreshed afterwards.
		String plainText = data.getText();
		List urls = data.getUrls();
		List uniqueNames = data.getNames();
		List files = data.getFiles();
		
		if (files != null) {
			
			Iterator<File> filesIt = files.iterator();
			Iterator<String> namesIt = null;
			if (uniqueNames != null) {
				namesIt = uniqueNames.iterator();
				// move files
				action = DnDConstants.ACTION_MOVE;
			}

			while (filesIt.hasNext()) {

				File file = filesIt.next();
				String useName = null;
				
				if (namesIt != null) {

					// The names list must have at least as many entries as the files list.
					useName = namesIt.next();

					File tempLocation = FileCopier2.copyToTemp(file);
					file = tempLocation;
				}
				
				if (!importFile(file, action, useName)) {

					// importFile returns false only when the license check fails, and then the
					// remaining files of the drop are not imported.
					break;
				}
			}
		} else if (urls != null) {

			Iterator urlsIt = urls.iterator();
			// This branch expects a names list with one entry per URL.
			Iterator namesIt = uniqueNames.iterator();

			while (urlsIt.hasNext()) {

				String url = (String) urlsIt.next();
				String name = (String) namesIt.next();
				importUrl(name, url);
			}

		} else if (plainText != null) {
			
			String location = plainText;
			String name = data.getTextName();
			importUrl(name, location);
		}

		notifyPropertiesChanged();
	}
	
	/**
	 * 
	 * @param file
	 * @param action
	 * @param useName
	 * @return
	 * returns false if the drop should not be processed further
	 */
	private boolean importFile(File file, int action, String useName) {
	
		File original = file;
		String name = useName;
		
		if (OperatingSystem.isWindows()) {
			if (name == null) {
				// Without a given name, the lowercased file name decides the shortcut checks.
				name = file.getName().toLowerCase();
			}
			if (name.endsWith(".lnk")) {
				
				String parseOut = null;
				
				try {
					parseOut = WindowsOSHelper.resolveShortcut(file);
				} catch (Exception e) {
					// If the shortcut cannot be resolved, the shortcut file itself is imported.
					parseOut = null;
				}
				
				if (parseOut != null) {
					file = new File(parseOut);
				}
			} else if (name.endsWith(".url")) { 
				
				String url = AttachmentEvents.readUrlFromShortcut(file.getAbsolutePath());
				// The last four characters, ".url", are dropped to get the name, so "News.url" is
				// added as "News".
				String urlName = file.getName().substring(0, file.getName().length()-4);
				importUrl(urlName, url);
				return true;
			}
			// a drop from the temp area is always moved
			String   cleaned     = FileNameUtils.normalize(file.getParent());
			String   tempPath  	= FileNameUtils.normalize(App.getTempPath());
			if(cleaned.equals(tempPath)) {
				action = DnDConstants.ACTION_MOVE;
			}
		}

		Thought selected = this.thought;
		PhoenixAPI api = PhoenixAPI.getInstance(this.mainFrame);
		if (action == DnDConstants.ACTION_LINK) {
			// A link to a file already inside the attachment storage is turned into a copy.
			if (api.isInternalFile(file.getAbsolutePath())) {
				action = DnDConstants.ACTION_COPY;
			}
		}

		if (action == (DnDConstants.ACTION_LINK)) {

			UiTextKeys strings = UiTextKeys.getInstance();
			if (api.checkForExisting(file, false)) {
				
				String title = strings.getLabel("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_TEXT");  
				String dialogText = strings.getLabel("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_DESCRIPTION");
				dialogText = strings.replaceText(dialogText, "FILENAME", file.getAbsolutePath());
			   int choice = App.showConfirmDialog(dialogText, title,
										JOptionPane.YES_NO_OPTION);
				
			   // Declining shows the existing attachment and returns true, so any remaining files
			   // in the drop are still processed.
			   if (choice != JOptionPane.YES_OPTION) {
					App.getMainWindow().showExistingAttachment(file.getAbsolutePath());
			   		return true;
			   }
			} 
		   		
			// A linked file needs the core license. Without it the upgrade notice is shown and
			// false stops the drop loop.
			if (!LicenseState.isCoreEnabled()) {
				LicenseState.showUpgradeRequired(strings.getLabel("DIALOG_UPGRADE_REQUIRED_UPGRADE_TO_PERSONALBRAIN_CORE_TO_ENABLE_FILE_ATTACHMENTS_TEXT"));
		   		return false;
		   	}
			   
		   	api.addAttachment(selected.getId(), file, false, false);
		   	api.setCachedIconPath(selected.getId());
		} else {
			
			String copyTo = api.getAttachmentPath(selected.getId());
			boolean doMove = false;

			// COPY_OR_MOVE and NONE move the file only when it is on the same volume as the
			// attachment folder. COPY copies and MOVE moves.
			if (action == DnDConstants.ACTION_COPY_OR_MOVE ||
					action == DnDConstants.ACTION_NONE) { 
				
				doMove = FileNameUtils.isSameVolume(copyTo, file.getAbsolutePath());
			} else if (action == DnDConstants.ACTION_COPY) {
				doMove = false;
			} if (action == DnDConstants.ACTION_MOVE) {
				doMove = true;
			}

			File attachmentFolder = new File(api.getAttachmentPath(selected.getId()));
			if (!attachmentFolder.exists()) {					
				// The thought's attachment folder is created on first use.
				attachmentFolder.mkdirs();
			}
			
			List copyList = new Vector();
			copyList.add(file);
			AttachmentFileHelper helper = AttachmentFileHelper.getInstance();
			File afterCopyTo = new File(attachmentFolder.getAbsolutePath() + File.separator + original.getName());
			File copyFrom = new File(original.getAbsolutePath());
			// Records the destination (the attachment folder plus the original file name) and the
			// source with the undo/redo helper. For a resolved shortcut this is the .lnk file's
			// name.
			helper.registerCopy(afterCopyTo, copyFrom);
			
			// True only when a Windows .lnk was resolved to a different file. The target is
			// attached by reference, and the shortcut file is deleted when the action is a move.
			if (name != null && name.toLowerCase().endsWith(".lnk") && file != original) {

				// attach the target of the windows shortcut
				api.addAttachment(selected.getId(), file, false, false);
				api.setCachedIconPath(selected.getId());
				if (doMove) {
					original.delete();
				}
			} else {	
				ClipboardHandler.moveOrCopyFiles(copyList, attachmentFolder.getAbsolutePath(), doMove);
			}
			
			// After the copy or move, the thought's attachment list is updated from the folder.
			api.updateThoughtAttachments(selected.getId(), true);
		}

		PhoenixThoughtRepProperties.refreshThought(selected);
		return true;
	}
	
	/**
	 * A URL that is already attached is added again only after the user confirms; declining shows
	 * the existing attachment instead. The name comes first from NotesUtils, then from the caller,
	 * then from the URL itself. The URL is normalized only after naming, so the name is taken from
	 * the raw address.
	 */
	private void importUrl(String name, String url) {

		
		PhoenixAPI api = PhoenixAPI.getInstance(this.mainFrame);
		
		if (api.checkForExisting(url)) {
			
			UiTextKeys strings = UiTextKeys.getInstance();
			String title = strings.getLabel("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_TEXT");
			String dialogText = strings.getLabel("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_DESCRIPTION");
			dialogText = strings.replaceText(dialogText, "URLNAME", url);
		   int choice = App.showConfirmDialog(dialogText, title, JOptionPane.YES_NO_OPTION);
		   if (choice != JOptionPane.YES_OPTION) {
			   App.getMainWindow().showExistingAttachment(url);
			   return;
		   }
		}
		
		String notesName = NotesUtils.getNotesName(url);
		
		if (notesName != null) {
			name = notesName;
		}
		
		if (name == null) {

			name = AttachmentEvents.getNameForUrl(url);
		}

		Thought selected = this.thought;
		url = NotesUtils.normalizeUrl(url);

		api.addURLAttachment(selected.getId(), url, name, false);
    	api.setCachedIconPath(selected.getId());
		
		PhoenixThoughtRepProperties.refreshThought(selected);
	}
	
	
	
	public void removeBorder() {
		this.scrollPane.setBorder(BorderFactory.createEmptyBorder());
	}

	/** Sets the icon of the panel's thought anew from its attachments (e.g. a web link's icon) and shows it. */
	public void refresh() {
		// Before setFiles has set a thought there is nothing to refresh.
		if (this.thought == null) {
			return;
		}
		PhoenixAPI.getInstance(this.mainFrame).resetIconPathBasedOnAttachments(this.thought.getId());
		PhoenixThoughtRepProperties.refreshThought(this.thought);
	}



	public StorageHandler getStorageHandler() {
		return storageHandler;
	}



	public ThoughtId getOwner() {
		return this.owner;
	}



	public void setOwner(ThoughtId owner) {
		this.owner = owner;
	}



	/**
	 * Returns the row recorded by setClickedRow, which can differ from the rows selected in the
	 * table.
	 */
	public int getClickedRow() {
		return this.selectedRow;
	}
	
	public void setClickedRow(int clicked) {
		
		this.selectedRow = clicked;
	}
	
	/**
	 * Returns the row recorded by setFocusedRow; clearSelection resets it to -1.
	 */
	public int getFocusedRow() {
		return this.quickLookRow;
	}
	
	public void setFocusedRow(int clicked) {
		
		this.quickLookRow = clicked;
	}



	/**
	 * The same comparator object that getSortState returns and the header handler changes.
	 */
	public FileComparator getRowComparator() {
		return this.rowComparator;
	}	
}
