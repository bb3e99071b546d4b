/*
 * Shows a thought's attachments, both files and URLs, in a table and runs the user's commands on
 * them: open, Quick Look, rename, delete, copy, cut, paste, e-mail, copy to templates, move in or
 * out, set as wallpaper, and drag-and-drop import. setFiles builds one row per file, and addUrls
 * then appends one row per URL, sorts every row with the shared comparator and installs a fresh
 * table model, so a refresh needs setFiles followed by addUrls. Each row is an eight-slot string
 * array; slots 5, 6 and 7 hold the full location, the type tag and the raw modification time
 * behind the five visible column names. The command methods use the table's selected indices as
 * indices into that array, copy out what they need, clear the selection, and pass each entry to
 * AttachmentActions, the clipboard handler or the browser launcher according to its type tag.
 * Drops come in through the DropTargetListener methods and become file attachments or URL links on
 * the current thought.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.clipboard.transfer.DataMap;
import com.evnorex.bfc.clipboard.natives.NativeFlavorMap;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.controller.ClipboardHandler;
import com.evnorex.personal.model.notes.NotesUtils;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.platform.BrowserLauncher;
import com.evnorex.personal.os.ExecHelper;
import com.evnorex.personal.platform.preview.FileUtil;
import com.evnorex.personal.windows.WindowsShell;
import com.evnorex.personal.support.BusyState;
import com.evnorex.personal.support.FileChecks;
import com.evnorex.personal.support.FileNameUtil;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.accelerator.license.LicenseState;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.PhoenixThoughtRepProperties;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.personal.view.datatransfer.DataMapHelper;
import com.evnorex.personal.view.datatransfer.TransferableAttachment;
import com.evnorex.personal.view.datatransfer.TransferableAttachmentList;
import com.evnorex.personal.view.datatransfer.TransferableExternal;
import com.evnorex.personal.view.datatransfer.TransferableInternal;
import com.evnorex.personal.view.datatransfer.TransferableUrl;
import com.evnorex.personal.view.filter.TabProperties;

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

public class AttachmentPanel extends JPanel implements DropTargetListener {

    /**
     * Shared string table for dialog texts, size units and column labels; getTextWithoutMnemonic
     * and replaceText fill the confirmation messages built in deleteSelected.
     */
    private UiStringKeys strings = UiStringKeys.getInstance();

    /**
     * Joins a URL's name and location in getSelectedUrlEntry, and getUrlName and getUrlLocation
     * split on its first occurrence.
     */
    protected static final String URL_SEPARATOR = ";";

    public AttachmentTable table;

    JScrollPane scrollPane;

    public final TabProperties properties;

    AttachmentColumnModel controller;

    public AttachmentInputHandler inputHandler;

    private AttachmentOwner owner;

    /**
     * Only cleared here, by clearTable; getCurrentUrl returns whatever it holds.
     */
    private String currentUrl = null;

    /**
     * Backing data for the table. Row r here is table row r, because addUrls builds the model from
     * this exact array after sorting it. Slots are 0 name, 1 size text, 2 extension, 3 date text,
     * 4 displayed address, 5 location, 6 type tag, 7 raw modification time.
     */
    String[][] rows;

    /**
     * Five display headers for slots 0 to 4. Slots 5 to 7 of each row have no header and act as
     * hidden data.
     */
    private String[] columnNames = { "Attachment Name", "Size", "Type",
            "Date Modified", "Address" };

    private FileTableModel tableModel;

    private Thought thought;

    AttachmentActions mainActions = null;

    MainFrame mainWindow = null;

    PhoenixAPI api = null;

    /**
     * One comparator instance is shared with the column header listener and returned by
     * getSortState, so a sort change made there takes effect the next time addUrls sorts the rows.
     */
    private FileComparator rowComparator = null;

    private ColumnHeaderListener columnHeaderListener;

    /**
     * Row last set through setSelectedRow, with -1 meaning none. isFileSelected, isUrlSelected,
     * activateSelected and attachSelected read this field rather than the table's own selection.
     */
    protected int selectedRow = -1;
    
    /**
     * Row being edited, -1 when none; clearSelection resets it together with selectedRow.
     */
    protected int editRow = -1;
    
    /**
     * Held here only for outside callers through the getter and setter; nothing else in this class
     * reads it.
     */
    private ThoughtId selectionListener = null;
    
    /**
     * Type tags stored in slot 6 of each row; getSelectionType also returns the two combined tags,
     * FILE_TYPE and ATTACHMENT_TYPE.
     */
    public static final String INTERNAL_FILE_TYPE = "internalFile";

    public static final String EXTERNAL_FILE_TYPE = "externalFile";

    public static final String FILE_TYPE = "file";

    public static final String URL_TYPE = "url";

    public static final String ATTACHMENT_TYPE = "attachment";

	/**
	 * Indices into the row arrays, not into the visible columns: slots 5 and 6 lie past the five
	 * header names.
	 */
	public static final int NAME_COLUMN = 0;
	public static final int LOCATION_COLUMN = 5;
	public static final int TYPE_COLUMN = 6;
    
	
    /**
     * The order of steps matters: the comparator must exist before initTable hands it to the
     * header listener, the scroll pane must exist before initTable passes its viewport to the
     * table, and the input handler is created after the table it listens to.
     */
    public AttachmentPanel(AttachmentOwner dialog, MainFrame main,
            TabProperties properties, boolean fromMain) {
        super(new BorderLayout());
        owner = dialog;
        mainWindow = main;
        api = PhoenixAPI.getInstance();
        this.properties = properties;
        // Back-reference so the tab properties can reach this table; refreshProperties later calls
        // back into the same object.
        if (properties != null)
            properties.tableView = this;
        // Without a main window mainActions stays null, and attachSelected does nothing;
        // hasController reports the same condition.
        if (main != null) {
            mainActions = new AttachmentActions(main);
        }
        rowComparator = new FileComparator(fromMain);
        scrollPane = new JScrollPane();
        initTable();
        inputHandler = new AttachmentInputHandler(this, properties);
        scrollPane.setViewportView(table);
        table.addMouseListener(inputHandler);
        table.addKeyListener(inputHandler);
        table.getSelectionModel().addListSelectionListener(inputHandler);
        scrollPane.getViewport().setBackground(Color.WHITE);
        // The handler also listens on the scroll pane so that clicks and keys in the empty area
        // below the last row reach it.
        scrollPane.addMouseListener(inputHandler);
        scrollPane.addKeyListener(inputHandler);
        add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * Returns null for any index outside the table's rows; row indices match the rows array as
     * described at its declaration.
     */
    public String getNameAt(int row) {
		if (row >= 0 && row < table.getRowCount()) {
			return rows[row][NAME_COLUMN];
		}
		return null;
    	
    }
    
    public String getLocationAt(int row) {
		if (row >= 0 && row < table.getRowCount()) {
			return rows[row][LOCATION_COLUMN];
		}
		return null;
    	
    }
    
    public String getTypeAt(int row) {
		if (row >= 0 && row < table.getRowCount()) {
			return rows[row][TYPE_COLUMN];
		}
		return null;
    	
    }

    public int getAttachmentCount() {
    	return table.getRowCount();
    }
    
    public int getSelectedCount() {
    	return table.getSelectedRowCount();
    }
    
    public int[] getSelectedRows() {
		return table.getSelectedRows();
    }
    
    /**
     * Returns true at the first selected row tagged internal. Reads the table's current selection,
     * not selectedRow.
     */
    public boolean hasInternalSelected() {
    	int selectedRowCount = table.getSelectedRowCount();
		if (selectedRowCount > 0) {
			int[] selectedRows = table.getSelectedRows();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				if (rows[selectedRows[ii]][TYPE_COLUMN].equals(INTERNAL_FILE_TYPE)) {
					return true;
				}
			}
			return false;
		}
    	return false;
    }

    public boolean hasExternalSelected() {
    	int selectedRowCount = table.getSelectedRowCount();
		if (selectedRowCount > 0) {
			int[] selectedRows = table.getSelectedRows();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				if (rows[selectedRows[ii]][TYPE_COLUMN].equals(EXTERNAL_FILE_TYPE)) {
					return true;
				}
			}
			return false;
		}
    	return false;
    }

    public boolean hasUrlSelected() {
    	int selectedRowCount = table.getSelectedRowCount();
		if (selectedRowCount > 0) {
			int[] selectedRows = table.getSelectedRows();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				if (rows[selectedRows[ii]][TYPE_COLUMN].equals(URL_TYPE)) {
					return true;
				}
			}
			return false;
		}
    	return false;
    }
    
    /**
     * Folds the selection into one tag: internal only gives internalFile, external only
     * externalFile, both kinds of file give file, URLs only give url, and URLs mixed with any file
     * give attachment. For example internal plus URL is first set to internalFile, then the URL
     * check finds it non-null and changes it to attachment. An empty selection returns null.
     */
    public String getSelectionType() {
       	String selectionType = null;
    	if (hasInternalSelected()) {
    		selectionType = INTERNAL_FILE_TYPE;
    	}
    	if (hasExternalSelected()) {
    		if (selectionType == null) {
        		selectionType = EXTERNAL_FILE_TYPE;
    		}
    		else {
    			selectionType = FILE_TYPE;
    		}
    	}
    	if (hasUrlSelected()) {
    		if (selectionType == null) {
        		selectionType = URL_TYPE;
    		}
    		else {
    			selectionType = ATTACHMENT_TYPE;
    		}
    	}
    	return selectionType;
    }
    
    /**
     * Resets the table selection and both row markers together, so selectedRow can no longer point
     * at a row of a list that has since been replaced.
     */
    public void clearSelection() {
    	table.clearSelection();
    	editRow = -1;
    	selectedRow = -1;
    }
    
	/**
	 * Collects internal and external files for Quick Look and skips URLs; unlike the other
	 * commands it leaves the selection in place.
	 */
	public void quickLook() {
		System.out.println("QuickLook the selected attachments");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			int[] selectedRows = table.getSelectedRows();
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			// If only URLs are selected this list stays empty and an empty array is still passed
			// on.
			ArrayList files = new ArrayList();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String location = selectedLocations[ii];
				String type = selectedTypes[ii];
				if (type.equals(INTERNAL_FILE_TYPE)) {
					files.add(new File(location));
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					files.add(new File(location));
				}
			}
			FileUtil.quickLook((File[]) files.toArray(new File[files.size()]));
		}
	}

    /**
     * Opens every selected row by type: files through openFile and URLs through openUrl, all
     * against the current thought.
     */
    public void openSelected() {
		System.out.println("Open the selected attachments");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			AttachmentActions fileActions = new AttachmentActions(mainWindow);
			int[] selectedRows = table.getSelectedRows();
			Thought thought = getThought();
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			// Locations and types are copied before clearSelection and before any action runs, so
			// the loop below no longer depends on the table selection or on the rows array.
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			clearSelection();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String location = selectedLocations[ii];
				String type = selectedTypes[ii];
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [internalFile]");
					fileActions.openFile(thought, location);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [externalFile]");
					fileActions.openFile(thought, location);
				} else if (type.equals(URL_TYPE)) {
					System.out.println("    " + location + " [url]");
					fileActions.openUrl(thought, location);
				}
			}
		}
    }

    /**
     * Like openSelected, but files go through openFileDirectly and URL rows are skipped.
     */
    public void openFiles() {
		System.out.println("Open the selected attachments");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			AttachmentActions fileActions = new AttachmentActions(mainWindow);
			int[] selectedRows = table.getSelectedRows();
			Thought thought = getThought();
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			clearSelection();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String location = selectedLocations[ii];
				String type = selectedTypes[ii];
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [internalFile]");
					fileActions.openFileDirectly(thought, location);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [externalFile]");
					fileActions.openFileDirectly(thought, location);
				}
			}
		}
    }

    /**
     * Opens the containing folder for selected external files only, once per distinct parent
     * folder.
     */
    public void openFolder() {
		System.out.println("Open the folder of the selected attachments");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			AttachmentActions fileActions = new AttachmentActions(mainWindow);
			int[] selectedRows = table.getSelectedRows();
			Thought thought = getThought();
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			clearSelection();
			Vector vector = new Vector();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String location = selectedLocations[ii];
				String type = selectedTypes[ii];
				if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [externalFile]");
					File m = new File(location);
					File folder = m.getParentFile();
					// File.equals compares paths, so two files in the same folder open that folder
					// only once; the action is given the file location, not the folder.
					if (!vector.contains(folder)) {
						vector.add(folder);
						System.out.println("      {"
								+ folder.getAbsolutePath() + "}");
						fileActions.openContainingFolder(thought, location);
					}
				}
			}
		}
    }

    /**
     * Deletes the selected rows after one confirmation covering all of them; a single selected
     * attachment skips this dialog, and singleAttachment is passed on to each delete call.
     */
    public void deleteSelected() {
		System.out.println("Delete the selected attachments");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			AttachmentActions fileActions = new AttachmentActions(mainWindow);
			int[] selectedRows = table.getSelectedRows();
			Thought thought = getThought();
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			clearSelection();
			int internalFiles = 0;
			int externalFiles = 0;
			int urls = 0;
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String type = selectedTypes[ii];
				if (type.equals(INTERNAL_FILE_TYPE)) {
					internalFiles++;
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					externalFiles++;
				} else if (type.equals(URL_TYPE)) {
					urls++;
				}
			}
			String dialogTitle = strings.getTextWithoutMnemonic("FILE_ACTIONS_CONFIRM_DELETE_DESCRIPTION");
			String dialogMessage = strings.getTextWithoutMnemonic("FILE_ACTIONS_CONFIRM_DELETE_TEXT");
			// XXX becomes the total count. For example two internal files and one URL give "3",
			// and the internal-file line added below has YYY replaced by "2".
			dialogMessage = strings.replaceText(dialogMessage, "XXX", internalFiles + externalFiles + urls + "");
			if (internalFiles > 0) {
				String internalMessage = strings.getTextWithoutMnemonic("FILE_ACTIONS_CONFIRM_DELETE_INTERNAL_EXIST_TEXT");
				internalMessage = strings.replaceText(internalMessage, "YYY", internalFiles + "");
				dialogMessage += "\n" + internalMessage;
			}
			// Only rows whose tag is one of the three types are counted, so this is true when
			// exactly one recognised row is selected.
			boolean singleAttachment = internalFiles + externalFiles + urls == 1;
			int select = JOptionPane.YES_OPTION;
			// Without a dialog select stays YES_OPTION, so a single attachment is deleted straight
			// away.
			if (!singleAttachment) {
				select = App.showConfirmDialog(dialogMessage, dialogTitle, JOptionPane.YES_NO_OPTION);
			}
			if (select == JOptionPane.YES_OPTION) {
				for (int ii = 0; ii < selectedRows.length; ii++) {
					String location = selectedLocations[ii];
					String type = selectedTypes[ii];
					if (type.equals(INTERNAL_FILE_TYPE)) {
						System.out.println("    " + location + " [internalFile]");
						fileActions.deleteFile(thought, location, singleAttachment);
					} else if (type.equals(EXTERNAL_FILE_TYPE)) {
						System.out.println("    " + location + " [externalFile]");
						fileActions.deleteFile(thought, location, singleAttachment);
					} else if (type.equals(URL_TYPE)) {
						System.out.println("    " + location + " [url]");
						fileActions.deleteUrl(thought, location, singleAttachment);
					}
				}
			}
		}
    }

	/**
	 * Starts in-place editing only when exactly one row is selected. For files the name text up to
	 * the last dot is preselected, so "report.pdf" selects "report" and a name with no dot is
	 * selected whole.
	 */
	public void startEditing(boolean useFocus) {
		int selectedRowCount = table.getSelectedRowCount();
		int editColumn = AttachmentColumnModel.getEditColumn();
		if (selectedRowCount == 1) {
			int[] selectedRows = table.getSelectedRows();
			if (selectedRows.length == 1) {
				int row = selectedRows[0];
				String location = rows[row][LOCATION_COLUMN];
				String type = rows[row][TYPE_COLUMN];
				if (type.equals(INTERNAL_FILE_TYPE)) {
					clearSelection();
					// Editing is switched on in the model before editCellAt, which returns false
					// and leaves everything unchanged if the cell refuses to edit.
					tableModel.setEditingEnabled(true);
					if (table.editCellAt(row, editColumn)) {
						JTextField textField = (JTextField) table.getEditorComponent();
						textField.requestFocus();
						String text = textField.getText();
						int end = text.lastIndexOf(".");
						if (end == -1) {
							textField.selectAll();
						} else {
							textField.select(0, end);
						}
					}
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					clearSelection();
					tableModel.setEditingEnabled(true);
					if (table.editCellAt(row, editColumn)) {
						JTextField textField = (JTextField) table.getEditorComponent();
						textField.requestFocus();
						String text = textField.getText();
						int end = text.lastIndexOf(".");
						if (end == -1) {
							textField.selectAll();
						} else {
							textField.select(0, end);
						}
					}
				} else if (type.equals(URL_TYPE)) {
					clearSelection();
					tableModel.setEditingEnabled(true);
					if (useFocus) {
						// For URL rows the column anchor decides the cell: when the focused column
						// is the address column that cell is edited instead of the default edit
						// column. initTable keeps the column selection to a single column, so the
						// anchor is that one column.
						int focussedColumn = table.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
						if (focussedColumn == AttachmentColumnModel.getAddressColumn()) {
							editColumn = focussedColumn;
						}
					}
					if (table.editCellAt(row, editColumn)) {
						JTextField textField = (JTextField) table.getEditorComponent();
						textField.requestFocus();
						textField.selectAll();
					}
				}
			}
		}
	}

    /**
     * Sends the locations of the selected internal and external files to copyToTemplates in one
     * call; URLs are ignored and nothing is called if no file remains.
     */
    public void copyToTemplates() {
		System.out.println("Copy the selected attachments to templates folder");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			AttachmentActions fileActions = new AttachmentActions(mainWindow);
			int[] selectedRows = table.getSelectedRows();
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			clearSelection();
			Vector locations = new Vector();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String location = selectedLocations[ii];
				String type = selectedTypes[ii];
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [internalFile]");
					locations.add(location);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [externalFile]");
					locations.add(location);
				}
			}
			if (locations.size() > 0) {
				fileActions.copyToTemplates(locations);
			}
		}
    }

	/**
	 * Only external files are passed on; internal ones and URLs in the same selection are dropped
	 * from the list.
	 */
	public void moveIntoBrain() {
		System.out.println("Move the selected attachments into Brain");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			AttachmentActions fileActions = new AttachmentActions(mainWindow);
			int[] selectedRows = table.getSelectedRows();
			Thought thought = getThought();
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			clearSelection();
			Vector vector = new Vector();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String location = selectedLocations[ii];
				String type = selectedTypes[ii];
				if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [externalFile]");
					vector.add(location);
				}
			}
			if (vector.size() > 0) {
				String[] locations = new String[vector.size()];
				for (int ii = 0; ii < vector.size(); ii++) {
					locations[ii] = (String) vector.get(ii);
				}
				fileActions.moveIntoBrain(thought, locations);
			}
		}
	}

	/**
	 * The mirror of moveIntoBrain: only internal files are passed on.
	 */
	public void moveOutOfBrain() {
		System.out.println("Move the selected attachments out of Brain");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			AttachmentActions fileActions = new AttachmentActions(mainWindow);
			int[] selectedRows = table.getSelectedRows();
			Thought thought = getThought();
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			clearSelection();
			Vector vector = new Vector();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String location = selectedLocations[ii];
				String type = selectedTypes[ii];
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [internalFile]");
					vector.add(location);
				}
			}
			if (vector.size() > 0) {
				String[] locations = new String[vector.size()];
				for (int ii = 0; ii < vector.size(); ii++) {
					locations[ii] = (String) vector.get(ii);
				}
				fileActions.moveOutOfBrain(thought, locations);
			}
		}
	}

    /**
     * Acts only when exactly one row is selected; every type tag, URLs included, goes to the same
     * setAsWallpaper call.
     */
    public void setAsWallpaper() {
		System.out.println("Set as wallpaper");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount == 1) {
			AttachmentActions fileActions = new AttachmentActions(mainWindow);
			int[] selectedRows = table.getSelectedRows();
			if (selectedRows.length == 1) {
				String location = rows[selectedRows[0]][LOCATION_COLUMN];
				String type = rows[selectedRows[0]][TYPE_COLUMN];
				clearSelection();
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [internalFile]");
					fileActions.setAsWallpaper(location);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [externalFile]");
					fileActions.setAsWallpaper(location);
				} else if (type.equals(URL_TYPE)) {
					System.out.println("    " + location + " [url]");
					fileActions.setAsWallpaper(location);
				}
			}
		}
    }

	/**
	 * Wraps each selected row in the transferable class for its type, tagged with the thought id,
	 * and puts the list on the clipboard only if it holds at least one entry.
	 */
	public void copySelected() {
		System.out.println("Copy the selected attachments");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			TransferableAttachmentList transferableAttachmentList = new TransferableAttachmentList();
			int[] selectedRows = table.getSelectedRows();
			Thought thought = getThought();
			// Needs a current thought: its id goes into every transferable so a later paste can
			// tell where the items came from.
			String thoughtID = thought.getId().toString();
			String[] selectedNames = new String[selectedRows.length];
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedNames[ii] = rows[selectedRows[ii]][NAME_COLUMN];
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			clearSelection();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String name = selectedNames[ii];
				String location = selectedLocations[ii];
				String type = selectedTypes[ii];
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [internalFile]");
					TransferableAttachment transferableAttachment = new TransferableInternal(
							thoughtID, name, location, false);
					transferableAttachmentList.add(transferableAttachment);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [externalFile]");
					TransferableAttachment transferableAttachment = new TransferableExternal(
							thoughtID, name, location, false);
					transferableAttachmentList.add(transferableAttachment);
				} else if (type.equals(URL_TYPE)) {
					System.out.println("    " + location + " [url]");
					TransferableAttachment transferableAttachment = new TransferableUrl(
							thoughtID, name, location, false);
					transferableAttachmentList.add(transferableAttachment);
				}
			}
			if (transferableAttachmentList.size() > 0) {
				ClipboardHandler clipboardManager = App.getClipboardManager();
				clipboardManager.copyToClipboard(transferableAttachmentList);
			}
		}
	}

	/**
	 * Builds the same list as copySelected; only the final clipboard call differs, using
	 * cutToClipboard.
	 */
	public void cutSelected() {
		System.out.println("Cut the selected attachments");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			TransferableAttachmentList transferableAttachmentList = new TransferableAttachmentList();
			int[] selectedRows = table.getSelectedRows();
			Thought thought = getThought();
			String thoughtID = thought.getId().toString();
			String[] selectedNames = new String[selectedRows.length];
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedNames[ii] = rows[selectedRows[ii]][NAME_COLUMN];
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			clearSelection();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String name = selectedNames[ii];
				String location = selectedLocations[ii];
				String type = selectedTypes[ii];
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [internalFile]");
					TransferableAttachment transferableAttachment = new TransferableInternal(
							thoughtID, name, location, false);
					transferableAttachmentList.add(transferableAttachment);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [externalFile]");
					TransferableAttachment transferableAttachment = new TransferableExternal(
							thoughtID, name, location, false);
					transferableAttachmentList.add(transferableAttachment);
				} else if (type.equals(URL_TYPE)) {
					System.out.println("    " + location + " [url]");
					TransferableAttachment transferableAttachment = new TransferableUrl(
							thoughtID, name, location, false);
					transferableAttachmentList.add(transferableAttachment);
				}
			}
			if (transferableAttachmentList.size() > 0) {
				ClipboardHandler clipboardManager = App.getClipboardManager();
				clipboardManager.cutToClipboard(transferableAttachmentList);
			}
		}
	}

    /**
     * The clipboard handler is pointed at this panel's thought before pasting, so the pasted items
     * land there; the tab properties are refreshed afterwards to show them.
     */
    public void pasteAttachments() {
		clearSelection();
		ClipboardHandler clipboardManager = App.getClipboardManager();
		clipboardManager.setThought(thought);
		clipboardManager.pasteFromClipboard();
		refreshProperties();
    }

    /**
     * E-mails the selected internal and external files as File objects, using the thought name as
     * subject; URLs are skipped.
     */
    public void sendFilesByEmail() {
		System.out.println("Send as email the selected attachments");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			int[] selectedRows = table.getSelectedRows();
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			clearSelection();
			Vector vector = new Vector();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String location = selectedLocations[ii];
				String type = selectedTypes[ii];
				if (type.equals(INTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [internalFile]");
					vector.add(location);
				} else if (type.equals(EXTERNAL_FILE_TYPE)) {
					System.out.println("    " + location + " [externalFile]");
					vector.add(location);
				}
			}
			if (vector.size() > 0) {
				File[] files = new File[vector.size()];
				for (int ii = 0; ii < vector.size(); ii++) {
					files[ii] = new File((String) vector.get(ii));
				}
				// Uses the thought field directly, unlike sendUrlsByEmail, which takes it from
				// getThought.
				BrowserLauncher.emailFiles(thought.getName(), files);
			}
		}
    }

    /**
     * Builds a mailto: address with the selected URLs as body lines and the thought name as
     * subject, then has the platform helper open it.
     */
    public void sendUrlsByEmail() {
		System.out.println("Send as email the selected attachments");
		int selectedRowCount = table.getSelectedRowCount();
		System.out.println("  [" + selectedRowCount + " attachment(s) selected]");
		if (selectedRowCount > 0) {
			int[] selectedRows = table.getSelectedRows();
			Thought thought = getThought();
			String[] selectedLocations = new String[selectedRows.length];
			String[] selectedTypes = new String[selectedRows.length];
			for (int ii = 0; ii < selectedRows.length; ii++) {
				selectedLocations[ii] = rows[selectedRows[ii]][LOCATION_COLUMN];
				selectedTypes[ii] = rows[selectedRows[ii]][TYPE_COLUMN];
			}
			clearSelection();
			Vector vector = new Vector();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String location = selectedLocations[ii];
				String type = selectedTypes[ii];
				if (type.equals(URL_TYPE)) {
					System.out.println("    " + location + " [url]");
					vector.add(location);
				}
			}
			if (vector.size() > 0) {
				ExecHelper execHelperInterface = BrowserLauncher.getHelper();
				try {
					String body = "";
					for (int ii = 0; ii < vector.size(); ii++) {
						// Lines are joined with an already percent-encoded CR LF, so "a" and "b"
						// become "a%0D%0Ab" in the body.
						if (body.length() > 0) {
							body += "%0D%0A";
						}
						body += URLEncoder.encode((String) vector.get(ii),
								"UTF-8");
					}
					String subject = URLEncoder.encode(thought.getName(), "UTF-8");
					// URLEncoder writes spaces as '+', and a literal '+' would already be %2B, so
					// only encoded spaces are turned back: "My Notes" is encoded as "My+Notes" and
					// ends as "My Notes".
					body = body.replaceAll("\\+", " ");
					subject = subject.replaceAll("\\+", " ");
					// Any failure, including from encoding or from openUrl, is printed and
					// swallowed, so nothing is reported to the user.
					execHelperInterface.openUrl("mailto:?BODY=" + body + "&SUBJECT=" + subject);
				} catch (Exception e) {
					System.out.println(e.getMessage());
					e.printStackTrace();
				}
			}
		}
    }

	/**
	 * Asks BusyState to show each selected location for the current thought, then clears the
	 * selection.
	 */
	public void showSelectedLocations() {
		int selectedRowCount = table.getSelectedRowCount();
		if (selectedRowCount > 0) {
			int[] selectedRows = table.getSelectedRows();
			Thought thought = getThought();
			for (int ii = 0; ii < selectedRows.length; ii++) {
				String location = rows[selectedRows[ii]][LOCATION_COLUMN];
				BusyState.showAttachment(thought.getId(), location, false, false);
			}
			clearSelection();
		}
	}

	public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * Builds the table with the shared header listener and a placeholder model; setFiles and
     * addUrls later replace the model with real rows.
     */
    private void initTable() {
        columnHeaderListener = new ColumnHeaderListener(properties,
                rowComparator);
        controller = new AttachmentColumnModel(columnHeaderListener);
        tableModel = new FileTableModel(AttachmentColumnModel.DEFAULT_ROWS, null);
        table = new AttachmentTable(scrollPane.getViewport(), this, tableModel,
                controller);
        table.createDefaultColumnsFromModel();
        table.setShowGrid(false);
        table.setRowSelectionAllowed(true);
        // Columns now stay as built, so replacing the model in addUrls does not rebuild the column
        // layout set by the column model.
        table.setAutoCreateColumnsFromModel(false);
        table.setBackground(Color.WHITE);
        // One column at a time may be selected; startEditing reads that column as the anchor
        // index.
        table.getColumnModel().getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
        int w = 0;
        // The header is 1.3 times a row high, truncated: a 16-pixel row gives a 20-pixel header.
        int h = (int) (table.getRowHeight() * 1.3);
        table.getTableHeader().setPreferredSize(new Dimension(w, h));
        table.getTableHeader().setMaximumSize(new Dimension(w, h));
        table.getTableHeader().setMinimumSize(new Dimension(w, h));
        table.getTableHeader().addMouseListener(columnHeaderListener);
    }

    /**
     * No-op when the panel was built without tab properties.
     */
    protected void refreshProperties() {
        if (properties == null)
            return;
        properties.refresh();
    }

    /**
     * Tracks whether the column model currently shows the file-brain layout; urlListActive tracks
     * the URL layout. Both must match what the controller shows, since the switches below only
     * fire on a change.
     */
    boolean fileBrainActive = false;

    /**
     * First half of a refresh: stores the thought and rebuilds rows from the files only. It
     * neither sorts nor installs a model; addUrls does that, so this must be followed by addUrls.
     */
    public void setFiles(File[] files, Thought thought) {

        this.thought = thought;
        // Commits any open edit before the rows change; the second check further down cancels
        // whatever editor is still open.
        if (table.getCellEditor() != null) {
            table.getCellEditor().stopCellEditing();
        }
        clearSelection();
        // For a tag-store thought only the thought field changes; rows keep their previous
        // contents.
        if (api.isTagStoreID(this.thought.getId())) {
            return;
        }

        // Entering a file-brain thought first leaves the URL layout if it was on, then shows the
        // file-brain columns; leaving one returns to the default columns.
        if (api.isFileBrainStoreID(this.thought.getId()) && !fileBrainActive) {
            if (urlListActive) { //then need to switch back
                controller.showDefaultColumns();
                urlListActive = false;
            }
            controller.showFileBrainColumns();
            fileBrainActive = true;
        } else if (!api.isFileBrainStoreID(this.thought.getId())
                && fileBrainActive) {
            controller.showDefaultColumns();
            fileBrainActive = false;
        }

        if (table.getCellEditor() != null) {
            table.getCellEditor().cancelCellEditing();
        }
        if (files != null) {
            // Eight slots per row, matching the layout described at the rows field.
            rows = new String[files.length][8];
            for (int f = 0; f < files.length; f++) {
                rows[f][NAME_COLUMN] = files[f].getName();
                long fileSize = 0;
                String dateModifiedString = "";
                String timeAsLongLastModifiedString = "0";
                // Inaccessible files keep size 0, an empty date and a raw time of "0", so they
                // still get a row.
                if (FileChecks.isAccessible(files[f])) {
                	fileSize = files[f].length();
                    dateModifiedString = DateFormatter.format(new Date(
					        files[f].lastModified()), true);
                	timeAsLongLastModifiedString = Long.toString(files[f].lastModified());
				}
                String sizeFormat = strings.getTextWithoutMnemonic("TAB_PROPERTIES_ATTACHMENT_SIZE_FORMAT_TEXT");
                String kb = strings.getTextWithoutMnemonic("TAB_PROPERTIES_ATTACHMENT_SIZE_KB_TEXT");
                DecimalFormat decimalFormat = new DecimalFormat(sizeFormat);
                // Bytes are shown in kilobytes with the localized pattern and unit plus two
                // trailing spaces; 2048 bytes give 2 formatted by that pattern, then the unit
                // text.
                String sizeString = decimalFormat.format(fileSize/1024.0) + " " + kb + "  ";
				rows[f][1] = sizeString;
                String ext = files[f].getName();
                // The extension is the text after the last dot: "archive.tar.gz" gives "gz", and a
                // name with no dot gives "".
                int cut = ext.lastIndexOf(".");
                if (cut != -1) {
                    ext = ext.substring(cut + 1);
                } else {
                    ext = "";
                }
                rows[f][2] = ext;
                rows[f][3] = dateModifiedString;
                // column 7 keeps the raw modification time for sorting
                rows[f][7] = timeAsLongLastModifiedString;
                // A file counts as internal when its absolute path starts with the thought's
                // attachment path; it then shows the internal label in the address column instead
                // of a folder.
                if (files[f].getAbsolutePath().startsWith(api.getAttachmentPath(this.thought.getId()))) {
                	rows[f][4] = " " + strings.getTextWithoutMnemonic("TAB_PROPERTIES_ATTACHMENT_INTERNAL_TEXT");
                    rows[f][TYPE_COLUMN] = INTERNAL_FILE_TYPE;
                } else {
                    File parent = files[f].getParentFile();
                    if (parent != null) {
                        // External rows show their parent folder, after a leading space like every
                        // address value.
                        rows[f][4] = " " + parent.getAbsolutePath();
                    } else {
                        rows[f][4] = " ";
                    }
                    rows[f][TYPE_COLUMN] = EXTERNAL_FILE_TYPE;
                }
                rows[f][LOCATION_COLUMN] = files[f].getAbsolutePath();
            }
        } else {
            // An empty file list leaves no rows, so addUrls copies nothing from it.
            rows = new String[0][7];
        }

        // Made visible here and again in addUrls, since clearTable hides the panel while it swaps
        // models.
        setVisible(true);
    }

    private boolean urlListActive = false;

    /**
     * Second half of a refresh: appends one row per URL, sorts all rows and installs a new model.
     * Requires rows to be set by setFiles first, and names needs at least as many entries as
     * locations, since names[f] is read for each URL.
     */
    public void addUrls(String[] locations, String[] names) {
        if (locations == null) {
            locations = new String[0];
        }
        if (names == null) {
            names = new String[0];
        }

        // a thought with only URLs gets the URL column layout
        if (rows.length == 0 && locations.length != 0 && !fileBrainActive) {
            // Once switched on, the URL layout is left when a later call has file rows or no URLs,
            // unless the file-brain layout is in charge.
            if (!urlListActive) {

                controller.showUrlColumns();
                urlListActive = true;
            }
        } else if (urlListActive && !fileBrainActive) {
            controller.showDefaultColumns();
            urlListActive = false;
        }
        // All eight slots of each existing row are copied into the larger array before the URL
        // rows are filled in after them.
        String[][] newFileInfo = new String[rows.length + locations.length][8];
        int filesAmount = rows.length;
        int urlsAmount = locations.length;
        int urlAndFileAmount = filesAmount + urlsAmount;
        for (int i1 = 0; i1 < rows.length; i1++) {
            for (int i2 = 0; i2 < 8; i2++) {
                newFileInfo[i1][i2] = rows[i1][i2];
            }
        }

        rows = newFileInfo;
        for (int f = 0; f < urlsAmount; f++) {
            rows[filesAmount + f][NAME_COLUMN] = names[f];
            rows[filesAmount + f][1] = "";
            String ext = locations[f];
            int numSlashes = StringUtils2.countOccurrences(ext, "/");

            if (numSlashes > 2) {
                ext = ext.substring(ext.lastIndexOf("/") + 1);
                if (ext.lastIndexOf("?") != -1) {
                    ext = ext.substring(0, ext.lastIndexOf("?"));
                }
                int cut = ext.lastIndexOf(".");
                if (cut != -1) {
                    ext = ext.substring(cut + 1);
                } else {
                    ext = "";
                }
            } else {
                ext = "";
            }
            rows[filesAmount + f][2] = ext;

            rows[filesAmount + f][3] = "";
            // URLs have no size, date or raw time, so those slots are empty strings rather than
            // null.
            rows[filesAmount + f][7] = "";
            // The address column shows the URL itself, with the same leading space used for files.
            rows[filesAmount + f][4] = " " + locations[f];
            rows[filesAmount + f][LOCATION_COLUMN] = locations[f];
            rows[filesAmount + f][TYPE_COLUMN] = URL_TYPE;
        }
        // Rows are sorted as separate copies and written back in order, so rows ends up in the
        // comparator's order; 40 is only the list's starting capacity.
        List fileList = new ArrayList(40);
        for (int x = 0; x < urlAndFileAmount; x++) {
            int fileInfoLength = rows[x].length;
            String[] currentFileInfo = new String[fileInfoLength];
            for (int y = 0; y < fileInfoLength; y++) {
                currentFileInfo[y] = rows[x][y];
            }

            fileList.add(currentFileInfo);
        }
        Collections.sort(fileList, rowComparator);

        //re-inserting sorted data into rows
        for (int x = 0; x < urlAndFileAmount; x++) {
            String[] currentFileInfo = (String[]) fileList.get(x);
            int fileInfoLength = rows[x].length;
            for (int y = 0; y < fileInfoLength; y++) {
                rows[x][y] = currentFileInfo[y];
            }
        }
        // The new model gets the rows array itself and the thought id, so row r of the table is
        // rows[r] until the next refresh.
        tableModel = new FileTableModel(rows, columnNames, thought.getId());
        table.setModel(tableModel);
        setVisible(true);
    }

    /**
     * True when neither files nor URLs produced a row.
     */
    public boolean isEmpty() {
        if (rows.length == 0)
            return true;
        return false;
    }

    /**
     * Opens the row marked by selectedRow through the owner, and only when that index is inside
     * the current rows.
     */
    public void activateSelected() {
        if (owner != null && selectedRow >= 0 && selectedRow < rows.length) {
            owner.openAttachment(rows[selectedRow][LOCATION_COLUMN], 
            		rows[selectedRow][TYPE_COLUMN]);
        }

    }

    /**
     * Fixed width of 500; the height fits every row plus 1.75 rows for the header and margin, so
     * three 16-pixel rows give 76.
     */
    public Dimension getPreferredSize() {
        int width = 500;
        int height = (int) ((table.getRowCount() + 1.75) * table.getRowHeight());
        return new Dimension(width, height);
    }

    /**
     * Hides the panel while a blank model with the five headers is swapped in, and forgets the
     * current URL.
     */
    private void clearTable() {
        setVisible(false);
        DefaultTableModel model = new DefaultTableModel(null, columnNames);
        table.setModel(model);
        currentUrl = null;
        setVisible(true);
    }

    /**
     * True for any row that is not a URL, so internal and external files both count; based on
     * selectedRow, not the table's selection.
     */
    public boolean isFileSelected() {
        if (selectedRow < 0)
            return false;
        return !rows[selectedRow][TYPE_COLUMN].equals(URL_TYPE);
    }

    public boolean isUrlSelected() {
        if (selectedRow < 0)
            return false;
        return rows[selectedRow][TYPE_COLUMN].equals(URL_TYPE);
    }

    /**
     * Returns the tag of the selectedRow row, whether file or URL; null only when no row is
     * marked.
     */
    public String getSelectedType() {
        if (isFileSelected()) {
            return rows[selectedRow][TYPE_COLUMN];
        }
        if (isUrlSelected()) {
            return rows[selectedRow][TYPE_COLUMN];
        }
        return null;
    }

    public java.io.File getSelectedFile() {
        if (isFileSelected()) {
            return new File(rows[selectedRow][LOCATION_COLUMN]);
        }
        return null;
    }

    /**
     * Packs name and location as "name;location", the form getUrlName and getUrlLocation take
     * apart.
     */
    public String getSelectedUrlEntry() {
        if (isUrlSelected()) {
            return rows[selectedRow][NAME_COLUMN] + URL_SEPARATOR
                    + rows[selectedRow][LOCATION_COLUMN];
        }
        return null;
    }

    public String getUrlName(String urlClicked) {
        if (urlClicked != null) {
            int k = urlClicked.indexOf(URL_SEPARATOR);
            if (k != -1) {
                String urlName = urlClicked.substring(0, k);
                if (urlName.length() > 0)
                    return urlName;
            }
        }
        return null;
    }

    public String getUrlLocation(String urlClicked) {
        if (urlClicked != null) {
            int k = urlClicked.indexOf(URL_SEPARATOR);
            if (k != -1) {
                String urlLocation = urlClicked.substring(k + 1);
                if (urlLocation.length() > 0)
                    return urlLocation;
            }
        }
        return null;
    }

    /**
     * With no marked row this opens all of the thought's attachments; otherwise the marked row
     * opens as a URL or a file.
     */
    public void attachSelected() {
        if (mainActions != null) {
            if (selectedRow == -1) {
                mainActions.openThoughtAttachments(thought);
            } else if (isUrlSelected()) {
                mainActions.openUrl(thought, rows[selectedRow][LOCATION_COLUMN]);
            } else {
                mainActions.openFile(thought, rows[selectedRow][LOCATION_COLUMN]);
            }
        }
    }

    public boolean hasController() {
        if (mainWindow != null)
            return true;
        return false;
    }

    public Thought getThought() {
        return thought;
    }

    /**
     * A flavor map for this panel; the drop handling below does not read it.
     */
    FlavorMap flavorMap = new NativeFlavorMap();

    public void dragEnter(DropTargetDragEvent dtde) {
        updateDragAction(dtde);
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
        updateDragAction(dtde);
    }

    public void dragOver(DropTargetDragEvent dtde) {
        updateDragAction(dtde);
    }

    public void dragExit(DropTargetEvent dte) {
    }

    /**
     * Accepts the drag with whatever action the user currently chose; resolveAction passes it
     * through unchanged.
     */
    private void updateDragAction(DropTargetDragEvent dtde) {
        int action = resolveAction(dtde.getDropAction());
        dtde.acceptDrag(action);
    }

    private int resolveAction(int action) {
        return action;
    }

    /**
     * When data can be read the action is resolved by the table's rule and the import runs before
     * success is reported; otherwise the failure is only logged.
     */
    public void drop(DropTargetDropEvent dtde) {
        DataMap map = DataMapHelper.getDataMap(dtde);
        if (map != null) {
            int action = AttachmentTable.resolveDropAction(dtde);
            handleDrop(dtde, action, map);
            dtde.dropComplete(true);
        } else {
            System.err.println("Failed to accept drop");
        }

    }

    /**
     * Handle a drop.
     */
    public void handleDrop(DropTargetDropEvent e, int action, DataMap data) {
        // Files take precedence over URLs, and URLs over plain text; only the first kind present
        // in the data is imported.
        String s = data.getText();
        List urlList = data.getUrls();
        List nameList = data.getNames();
        List fileList = data.getFiles();

        // Files are imported in order and the loop stops at the first one that importFile reports
        // false for, leaving the rest unimported.
        if (fileList != null) {
            for (Iterator i = fileList.iterator(); i.hasNext();) {
                File m = (File) i.next();
                if (!importFile(m, action))
                    break;
            }
        } else if (urlList != null) {
            // URLs and names are read in step, so the name list needs at least as many entries as
            // the URL list.
            for (Iterator urlIt = urlList.iterator(), nameIt = nameList
                    .iterator(); urlIt.hasNext();) {
                String curURL = (String) urlIt.next();
                String curName = (String) nameIt.next();
                addUrlLink(curName, curURL);
            }
        } else if (s != null) {
            addUrlLink(data.getTextName(), s);
        }
        refreshProperties();
    }

    /**
     * Attaches one dropped file to the current thought and returns false only when the license
     * check stops the import, which ends handleDrop's loop.
     */
    private boolean importFile(File m, int action) {
        File originalFile = m;
        String fileName = "";
        // Windows only: shortcut files are resolved, .url files become links, and drops from the
        // temp folder are moved. On other platforms fileName stays "", so the shortcut branch
        // further down never runs.
        if (BrowserLauncher.isWindows()) {
            fileName = m.getName().toLowerCase();
            // A resolved shortcut stands in for its target; if resolving fails the .lnk file
            // itself is imported.
            if (fileName.endsWith(".lnk")) {
                String newLocation = null;
                try {
                    newLocation = WindowsShell.resolveShortcut(m);
                } catch (Exception ex) {
                    newLocation = null;
                }
                if (newLocation != null) {
                    m = new File(newLocation);
                }
            } else if (fileName.endsWith(".url")) {
                // The link keeps the file name minus its four-character ".url" ending, so
                // "Site.url" becomes the link "Site"; the file itself is not attached.
                String s = FileNameUtil.readUrlFromFile(m
                        .getAbsolutePath());
                String name = m.getName().substring(0, fileName.length() - 4);
                addUrlLink(name, s);
                return true;
            }

            String parentPath = FileNameUtils.normalizePath(m
                    .getParent());
            String tempPath = FileNameUtils.normalizePath(App.getTempPath());
            // Files dropped out of the application's temp folder are always moved in, so no copy
            // is left behind there.
            if (parentPath.equals(tempPath)) {
                action = DnDConstants.ACTION_MOVE;
            }
        }
        Thought thought = this.thought;

        // A link to a file that is already internal is turned into a copy.
        if ((action == DnDConstants.ACTION_LINK) && api.isInternalFile(m.getAbsolutePath())) //if internal action
        {
            action = DnDConstants.ACTION_COPY; //change to copy
        }

        if (action == DnDConstants.ACTION_LINK) {
            UiStringKeys j1 = UiStringKeys.getInstance();
            // For a file that is already attached, answering anything but Yes activates the
            // existing attachment and returns true, so a multi-file drop goes on with the next
            // file.
            if (api.checkForExisting(m, false)) {
                String dialogTitle = j1.getTextWithoutMnemonic("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_TEXT");
                String dialogMessage = j1.getTextWithoutMnemonic("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_DESCRIPTION");
                dialogMessage = j1.replaceText(dialogMessage, "FILENAME", m.getAbsolutePath());
				int choice = App.showConfirmDialog(dialogMessage, dialogTitle, JOptionPane.YES_NO_OPTION);
                if (choice != JOptionPane.YES_OPTION) {
                    App.getMainWindow().activateAttachment(
                            m.getAbsolutePath()); //activate it
                    return true;
                }
            }
            // Without the core license the upgrade prompt is shown and false is returned, which
            // stops the rest of the drop.
            if (!LicenseState.isCoreEnabled()) {
                LicenseState.showUpgradeRequired(j1.getTextWithoutMnemonic(
                                "DIALOG_UPGRADE_REQUIRED_UPGRADE_TO_PERSONALBRAIN_CORE_TO_ENABLE_FILE_ATTACHMENTS_TEXT"));
                return false;
            }
            // A link attaches the file where it is; the icon cache and the thought's display are
            // then refreshed.
            api.addAttachment(thought.getId(), m,
                    false, false);
            api.setCachedIconPath(thought.getId());
            PhoenixThoughtRepProperties.refreshThought(thought.getId());
        } else {

            String curPath = api.getAttachmentPath(thought.getId());
            boolean doMove = false;
            // Copy-or-move and no action move only when the source is on the same volume as the
            // attachment folder; an explicit copy or move overrides that check.
            if (action == DnDConstants.ACTION_COPY_OR_MOVE
                    || action == DnDConstants.ACTION_NONE) {
                doMove = FileNameUtils.onSameVolume(curPath, m
                        .getAbsolutePath());
            }
            if (action == DnDConstants.ACTION_COPY) {
                doMove = false;
            }
            if (action == DnDConstants.ACTION_MOVE) {
                doMove = true;
            }
            File curFolder = new File(api.getAttachmentPath(thought
                    .getId()));
            // The thought's attachment folder is created on demand before anything is copied or
            // moved into it.
            if (!curFolder.exists()) {
                curFolder.mkdirs();
            }

            List singleFileList = new Vector();
            singleFileList.add(m);
            // A resolved shortcut attaches the target in place rather than copying it; on a move
            // only the shortcut file itself is deleted.
            if (fileName.toLowerCase().endsWith(".lnk") && m != originalFile) {
                api.addAttachment(thought.getId(), m,
                        false, false);
                api.setCachedIconPath(thought.getId());
                if (doMove) {
                    originalFile.delete();
                }
            } else {
                // Other files are copied or moved into the attachment folder one at a time through
                // the clipboard handler.
                ClipboardHandler.moveOrCopyFiles(singleFileList,
                        curFolder.getAbsolutePath(), doMove);
            }
            // The thought's attachment list is updated after the file lands in the folder, then
            // its display is refreshed.
            api.updateThoughtAttachments(thought.getId(), true);
            PhoenixThoughtRepProperties.refreshThought(thought.getId());
        }
        return true;
    }

    /**
     * Adds one URL attachment to the current thought after an optional duplicate check, choosing
     * the name and normalising the URL first.
     */
    private void addUrlLink(String name, String url) {
        // The duplicate check uses the URL as given, before normalizeUrl; declining activates the
        // existing attachment and adds nothing.
        if (api.checkForExisting(url)) {
            UiStringKeys strings = UiStringKeys.getInstance();
			String dialogTitle = strings.getTextWithoutMnemonic("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_TEXT");
			String dialogMessage = strings.getTextWithoutMnemonic("CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_DESCRIPTION");
			dialogMessage = strings.replaceText(dialogMessage, "URLNAME", url);
			int choice = App.showConfirmDialog(dialogMessage, dialogTitle, JOptionPane.YES_NO_OPTION);
            if (choice != JOptionPane.YES_OPTION) {
                App.getMainWindow().activateAttachment(url); //activate it
                return;
            }
        }
        // A name from NotesUtils replaces the given one; when both are absent the name is derived
        // from the URL.
        String notesName = NotesUtils.getNotesName(url);
        if (notesName != null)
            name = notesName;
        if (name == null)
            name = FileNameUtil.getNameFromUrl(url);
        Thought thought = this.thought;
        url = NotesUtils.normalizeUrl(url);
        api.addURLAttachment(thought.getId(), url, name,
                false);
        api.setCachedIconPath(thought.getId());
        PhoenixThoughtRepProperties.refreshThought(thought.getId());
    }

    /**
     * Removes the scroll pane border, leaving only the table.
     */
    public void removeBorder() {
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
    }

	public AttachmentColumnModel getController() {
		return controller;
	}

	/**
	 * Only stored and returned here for callers that track a thought alongside the table.
	 */
	public ThoughtId getSelectionListener() {
		return selectionListener;
	}

	public void setSelectionListener(ThoughtId j) {
		this.selectionListener = j;
	}

	public int getSelectedRow() {
		return selectedRow;
	}

	/**
	 * Sets the row that the selectedRow-based methods such as activateSelected and isUrlSelected
	 * act on.
	 */
	public void setSelectedRow(int clicked) {
		this.selectedRow = clicked;
	}

	public int getEditRow() {
		return editRow;
	}

	public void setEditRow(int clicked) {
		this.editRow = clicked;
	}

    /** The column and direction the rows are sorted by. */
    public FileComparator getSortState() {
        // The same instance the rows are sorted with, so changes to it apply at the next addUrls.
        return rowComparator;
    }

    /**
     * Returns the same object as getSortState.
     */
    public FileComparator getRowComparator() {
        return rowComparator;
    }

}
