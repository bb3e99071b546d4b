/*
 * Turns menu and keyboard commands into work on the open brain. Each BrainAction stores a numeric
 * ID, and actionPerformed either runs an external command from stored path and command values or
 * hands the ID to the static performAction. performAction first gathers shared context: the App
 * window, PhoenixAPI, the brain session and the thought under the popup menu. It then handles ID
 * ranges in an if chain and single IDs in a switch, forwarding to the window, the API, the
 * attachment view, importers and exporters, or BrainEvent2 messages to the thought editor. Edits
 * over a selection run inside UndoTransaction begin/end pairs.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.view.LinkRep;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.core.map.MapMode;
import com.evnorex.layout.ForceDirectedLayout;
import com.evnorex.bfc.overlay.ThoughtEditorDialog;
import com.evnorex.bfc.printing.ScaledPanelPrinter;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.bfc.util.ItemCollection;
import com.evnorex.bfc.util.ResultCollection;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.accelerator.AcceleratorTableModel;
import com.evnorex.personal.accelerator.ExportOutput;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.archive2.ZipUtils;
import com.evnorex.personal.accelerator.license.EditionInfo;
import com.evnorex.personal.accelerator.edition.EditionGuard;
import com.evnorex.personal.backup.ProjectSession;
import com.evnorex.personal.calendar.CalendarEventDialog;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.controller.ClipboardHandler;
import com.evnorex.personal.io.FileCopier2;
import com.evnorex.personal.model.BrainXmlExporter;
import com.evnorex.personal.model.HierarchyExporter;
import com.evnorex.personal.model.MindMapImporter;
import com.evnorex.personal.importer.OwlImporter;
import com.evnorex.personal.model.ThoughtXmlPasteParser;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.model.phoenix.BrainHtmlExporter;
import com.evnorex.personal.model.phoenix.GuidFactory;
import com.evnorex.personal.backup.ImageLoader;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtCallback;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoTransaction;
import com.evnorex.personal.os.ExecHelper;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.search.ActivityLog;
import com.evnorex.personal.search.event.IndexEvent;
import com.evnorex.personal.search.SearchListener;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.ListPickerDialog;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.attachment.CrawlBrainDialog;
import com.evnorex.personal.view.attachment.EditionsDialog;
import com.evnorex.personal.view.attachment.FilterThoughtsDialog;
import com.evnorex.personal.view.attachment.LinkPropertiesDialog;
import com.evnorex.personal.view.attachment.PreferencesDialog;
import com.evnorex.personal.view.attachment.PrintSettingsDialog;
import com.evnorex.personal.view.attachment.SummaryExportDialog;
import com.evnorex.personal.view.attachment.ThoughtPropertiesWindow;
import com.evnorex.personal.view.attachment.UpgradeAction;
import com.evnorex.personal.view.brainviews.BrainViewManager;
import com.evnorex.personal.view.brainviews.dialogs.SavedViewsDialog;
import com.evnorex.personal.view.attachment.AttachmentOwner;
import com.evnorex.personal.view.list.ThoughtListModel;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.dialogs.ScreenSnipper;
import com.evnorex.personal.view.dialogs.TipsDialog;
// named here so that it is entered before the anonymous classes below take their numbers
import com.evnorex.personal.view.actions.BrainAction$6;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Menu and keyboard action identified by a numeric action ID.
 * {@link #performAction(MainFrame, int)} carries out the work for each ID.
 */
public class BrainAction extends AbstractAction {
    /**
     * Frame given at construction. The first two constructors use its key bindings to look up and
     * register the accelerator, and actionPerformed hands it to performAction together with the
     * stored ID.
     */
    private MainFrame mainWindow;

    /**
     * Source given to the fresh BrainEvent2 objects built in the add-tree, add-list and add-tagged
     * cases. The shared event in performAction is built with a null source instead.
     */
    public static final String EVENT_SOURCE_NAME =
        "BrainAction Object" + "";
    /**
     * The action ID is stored under this key as a decimal string and read back with
     * Integer.parseInt in actionPerformed, so any value put under it must parse as an int.
     */
    private static final String ID_KEY = "ID";
    /**
     * Static, so one value serves every action and window. It starts at 1.0, is replaced by the
     * page-setup case with the square root of the chosen page count, and is passed to zoom by the
     * print case.
     */
    private static double printScale;
    static {
        printScale = 1.0;
    }

    /**
     * What each ID in this block does is set by its case in performAction, not by the constant's
     * name; for example 106 prints the brain panel, 107 runs page setup and 111 renames the
     * current file.
     */
    public static final int ACTION_SAVE_AND_CLOSE = 100;
    public static final int ACTION_CLOSE_WINDOW_CONFIRM = 101;
    public static final int ACTION_UNDO_CLOSE = 102;
    public static final int ACTION_REFRESH_VIEW = 133;
    public static final int ACTION_SHOW_FIND = 103;
    public static final int ACTION_SHOW_REPLACE = 104;
    public static final int ACTION_OPEN_RECENT = 105;
    public static final int ACTION_SAVE_AS = 106;
    public static final int ACTION_NEW_BRAIN = 107;
    public static final int ACTION_NEW_THOUGHT_FILE = 108;
    public static final int ACTION_EXPORT_MENU = 119;
    public static final int ACTION_SHOW_PROPERTIES = 109;
    public static final int ACTION_CLOSE_BRAIN = 110;
    public static final int ACTION_CLEAR_HISTORY = 111;
    public static final int ACTION_PRINT_PREVIEW = 112;
    public static final int ACTION_PRINT = 113;
    public static final int ACTION_EXPORT_PB_XML = 134;
    public static final int ACTION_OPEN_INDEXING = 114;
    public static final int ACTION_INDEX_UPDATE_WEBPAGES = 115;
    public static final int ACTION_LOAD_IMAGES = 116;
    public static final int ACTION_IMPORT_IE_FAVORITES = 117;
    public static final int ACTION_IMPORT_FIREFOX_BOOKMARKS = 118;
    public static final int ACTION_IMPORT_PB_XML = 132;
    public static final int ACTION_IMPORT_MINDMANAGER = 125;
    public static final int ACTION_IMPORT_FREEMIND = 128;
    public static final int ACTION_IMPORT_OPML = 127;
    public static final int ACTION_IMPORT_WORD = 129;
    public static final int ACTION_IMPORT_OWL = 130;
    public static final int ACTION_REBUILD_PLEX = 120;
    public static final int ACTION_DELETE_ACTIVITY_LOG = 121;
    public static final int ACTION_UNDO_OPERATION = 126;
    public static final int ACTION_RESERVED_122 = 122;
    public static final int ACTION_REBUILD_DATABASE = 123;
    public static final int ACTION_COMPARE_BACKUP = 124;
    public static final int ACTION_REFRESH_PLEX = 131;
    public static final int ACTION_TOGGLE_TOOLBAR = 135;
    /**
     * Inclusive range of 11 IDs. performAction subtracts 150 to get the index into the
     * recent-brain list, so 150 opens entry 0 and 153 opens entry 3.
     */
    public static final int ACTION_RECENT_BRAIN_FIRST = 150;
    public static final int ACTION_RECENT_BRAIN_LAST = 160;

    /**
     * The link cases map 200, 201 and 202 to link types 1, 2 and 3 and place the new thought
     * below, above or to the left of the thought being linked from.
     */
    public static final int ACTION_LINK_AS_CHILD = 200;
    public static final int ACTION_LINK_AS_PARENT = ACTION_LINK_AS_CHILD + 1;
    public static final int ACTION_LINK_AS_JUMP = ACTION_LINK_AS_CHILD + 2;
    public static final int ACTION_PIN_THOUGHT = 203;
    public static final int ACTION_UNPIN_THOUGHT = 204;

    public static final int ACTION_EDIT_NAME = 205;
    public static final int ACTION_EDIT_THOUGHT_LABEL = 206;
    public static final int ACTION_DELETE_THOUGHT = 207;
    public static final int ACTION_FORGET_THOUGHT = 208;
    public static final int ACTION_DELETE_LINK_OR_THOUGHT = 215;
    public static final int ACTION_FORGET_LINK_OR_THOUGHT = 216;

    public static final int ACTION_SET_HOME_THOUGHT = 209;
    public static final int ACTION_REMEMBER_THOUGHT = 210;

    public static final int ACTION_SHOW_LINK_PROPERTIES = 212;
    public static final int ACTION_OPEN_THOUGHT_PROPERTIES = 213;

    /**
     * Offset 0 from 2000 removes the type from the popup menu's link; offset n picks
     * getLinkTypes()[n-1], so 2001 sets the first link type and 2003 the third.
     */
    public static final int ACTION_LINK_TYPE_FIRST = 2000;
    public static final int ACTION_LINK_TYPE_LAST = 2099;

    /**
     * Offset 0 from 2100 clears the type of the menu thought; offset n sets
     * getThoughtTypes().get(n-1), so 2101 sets the first thought type.
     */
    public static final int ACTION_THOUGHT_TYPE_FIRST = 2100;
    public static final int ACTION_THOUGHT_TYPE_LAST = 2199;

    /**
     * Unlike the type ranges there is no clearing slot here: the offset from 3000 indexes
     * getTags() directly, so 3000 toggles the first tag on the menu thought.
     */
    public static final int ACTION_TAG_FIRST = 3000;
    public static final int ACTION_TAG_LAST = 3999;

    /**
     * These five IDs reach setDockPosition as -1, 0, 2, 1 and 3 in that order, so 302 passes 2 and
     * 303 passes 1.
     */
    public static final int ACTION_MODE_MINUS_ONE = 300;
    public static final int ACTION_MODE_ZERO = ACTION_MODE_MINUS_ONE + 1;
    public static final int ACTION_MODE_TWO = ACTION_MODE_MINUS_ONE + 2;
    public static final int ACTION_MODE_ONE = ACTION_MODE_MINUS_ONE + 3;
    public static final int ACTION_MODE_THREE = ACTION_MODE_MINUS_ONE + 4;
    public static final int ACTION_TOGGLE_ALWAYS_ON_TOP = 307;

    public static final int ACTION_COPY_THOUGHT = 400;
    public static final int ACTION_EXPORT_XML_QUICK = 401;
    public static final int ACTION_EXPORT_XML_SELECTION = 402;
    public static final int ACTION_TELEPATHY_SEND = 403;
    public static final int ACTION_RESERVED_404 = 404;
    public static final int ACTION_RESERVED_405 = 405;
    public static final int ACTION_SYNC_BRAIN = 406;
    public static final int ACTION_SEARCH_NEXT = 408;

    public static final int ACTION_CUT_THOUGHT = 409;
    public static final int ACTION_COPY_TO_CLIPBOARD = 411;
    public static final int ACTION_COPY_TEXT = 412;

    public static final int ACTION_EDIT_CALENDAR_EVENT = 426;
    public static final int ACTION_FILE_SEARCH = 424;
    public static final int ACTION_EDIT_UNDO = 414;
    public static final int ACTION_EDIT_REDO = 415;
    public static final int ACTION_PASTE_THOUGHT = 416;
    public static final int ACTION_EDIT_SELECT_ALL = 417;
    public static final int ACTION_EDIT_DELETE = 418;
    public static final int ACTION_EXPORT_SELECTED_HTML = 419;
    public static final int ACTION_EXPORT_SELECTED_TEXT = 427;
    public static final int ACTION_EXPORT_HTML_BRAIN = 420;
    public static final int ACTION_SHOW_PASTE_SUMMARY = 421;
    public static final int ACTION_EDIT_ZOOM = 422;
    public static final int ACTION_ATTACH_FILE = 423;
    public static final int ACTION_EXPORT_SUMMARY_BRAIN = 425;

    public static final int ACTION_ATTACHMENT_OPEN = 500;
    public static final int ACTION_ATTACHMENT_OPEN_FOLDER = 501;
    public static final int ACTION_ATTACHMENT_ADD = 502;
    public static final int ACTION_ATTACHMENT_OPEN_LINK = 503;
    public static final int ACTION_ATTACHMENT_RENAME = 504;
    public static final int ACTION_ATTACHMENT_PROPERTIES = 505;
    public static final int ACTION_ATTACHMENT_MOVE = 506;
    public static final int ACTION_ATTACHMENT_COPY = 507;
    public static final int ACTION_ATTACHMENT_DELETE = 509;
    public static final int ACTION_ATTACHMENT_SHOW = 513;

    public static final int ACTION_ATTACHMENT_REFRESH = 520;

    public static final int ACTION_PASTE_FILE = 510;
    public static final int ACTION_MOVE_FILE_INTO_BRAIN = 511;
    public static final int ACTION_MOVE_FILE_OUT_OF_BRAIN = 512;
    public static final int ACTION_PASTE_URL = 514;
    public static final int ACTION_COPY_URL = 515;
    public static final int ACTION_CLIPBOARD_COPY_ITEM = 516;
    public static final int ACTION_CLIPBOARD_CUT_ITEM = 517;
    public static final int ACTION_ATTACHMENT_SAVE = 518;
    public static final int ACTION_EXECUTE_COMMAND = 519;

    public static final int ACTION_PREFERENCES = 601;
    public static final int ACTION_TOGGLE_WANDER = 602;
    public static final int ACTION_SHOW_DISPLAY_PREFERENCES = 604;
    public static final int ACTION_TOGGLE_AUTOSAVE = 605;
    public static final int ACTION_TOOLBAR_SHOW = 606;
    public static final int ACTION_TOOLBAR_HIDE = 607;
    public static final int ACTION_SAVED_THEMES = 635;

    public static final int ACTION_SHOW_THOUGHT_INFO = 608;
    public static final int ACTION_FILTER_THOUGHTS = 609;

    public static final int ACTION_EXPAND_ALL = 611;
    public static final int ACTION_COLLAPSE_ALL = 612;
    public static final int ACTION_SWITCH_TO_OUTLINE = 613;
    public static final int ACTION_SWITCH_TO_FOCUS = 614;
    public static final int ACTION_SWITCH_TO_GRAVITY = 615;
    public static final int ACTION_SWITCH_TO_DEFAULT = 636;
    public static final int ACTION_SWITCH_TO_TREE = 621;
    public static final int ACTION_TOGGLE_FULL_SCREEN = 620;
	public static final int ACTION_TOGGLE_TOOLBAR_SETTING = 666;

    public static final int ACTION_SHOW_SEARCH_TAB = 616;

    public static final int ACTION_FOCUS_PLEX = 617;
    public static final int ACTION_RESET_DOCK_LAYOUT = 618;
    public static final int ACTION_TOGGLE_DOCK_LAYOUT = 619;

    public static final int ACTION_ORDER_DEFAULT = 630;
    public static final int ACTION_ORDER_FIVE = 631;
    public static final int ACTION_ORDER_ONE = 632;
    public static final int ACTION_ORDER_TWO = 633;
    public static final int ACTION_ORDER_THREE = 634;
    public static final int ACTION_REFRESH_SPELLCHECK = 637;

    /**
     * The offset from 2200 is passed to DocumentManager.openIndex, so 2200 opens index 0 and 2205
     * opens index 5.
     */
    public static final int ACTION_DOCK_LAYOUT_FIRST = 2200;
    public static final int ACTION_DOCK_LAYOUT_LAST = 2299;

    public static final int ACTION_HELP_WEBSITE = 700;
    public static final int ACTION_HELP = 701;
    public static final int ACTION_SHOW_SPLASH = 702;
    public static final int ACTION_ABOUT = 703;
    public static final int ACTION_UPGRADE = 704;
    public static final int ACTION_TIPS = 705;
    public static final int ACTION_CHECK_UPDATES = 706;

    public static final int ACTION_SELECT_ALL_VISIBLE = 800;
    public static final int ACTION_CONNECT_AS_CHILDREN = 801;
    public static final int ACTION_CONNECT_AS_PARENTS = 802;
    public static final int ACTION_DELETE_SELECTION = 803;
    public static final int ACTION_FORGET_SELECTION = 804;
    public static final int ACTION_UNLINK_SELECTION = 805;

    public static final int ACTION_LINK_SELECTION_AS_PARENTS = 806;
    public static final int ACTION_LINK_SELECTION_AS_CHILDREN = 807;
    public static final int ACTION_LINK_SELECTION_AS_JUMPS = 808;

    public static final int ACTION_REMEMBER_SELECTION = 809;

    public static final int ACTION_CRAWL_BRAIN = 810;

    public static final int ACTION_ADD_TREE_AS_PARENTS = 811;
    public static final int ACTION_ADD_LIST_AS_PARENTS = 812;
    public static final int ACTION_ADD_TREE_AS_CHILDREN = 813;
    public static final int ACTION_ADD_LIST_AS_CHILDREN = 814;
    public static final int ACTION_ADD_TAGGED_AS_PARENTS = 815;
    public static final int ACTION_ADD_TAGGED_AS_CHILDREN = 816;

    /**
     * Works like the thought-type range above, including offset 0 clearing the type, but applies
     * to every selected thought inside one undo transaction.
     */
    public static final int ACTION_SET_TYPE_FIRST = 2300;
    public static final int ACTION_SET_TYPE_LAST = 2399;

    /**
     * The offset from 4000 indexes getTags() directly; whether the tag is added to or removed from
     * the selection depends on the check state TagMenu reports for it.
     */
    public static final int ACTION_ADD_TAG_FIRST = 4000;
    public static final int ACTION_ADD_TAG_LAST = 4999;

    /**
     * Written to each selected thought with setThoughtACType as access type 1 (private) and 0
     * (public), each pass wrapped in its own undo transaction.
     */
    public static final int ACTION_SET_PRIVATE = 2400;
    public static final int ACTION_SET_PUBLIC = 2401;

    // Brain Views:
    public static final int ACTION_VIEW_SAVE = 2500;
    public static final int ACTION_VIEW_RENAME = 2501;
    public static final int ACTION_VIEW_SAVED_DIALOG = 2502;
    /**
     * The offset from 2503 is passed to loadViewAt, so 2503 loads view index 0; 2500 to 2502 are
     * handled by their own branches before this range.
     */
    public static final int ACTION_VIEW_LOAD_FIRST = 2503;
    public static final int ACTION_VIEW_LOAD_LAST = 2599;

    public static final int ACTION_GO_BACK = 900;
    public static final int ACTION_GO_FORWARD = 901;
    public static final int ACTION_GO_HOME = 902;

    /**
     * For 1000 to 1009 the count of undo steps is the offset plus one; 1010 to 1019 do the same
     * for redo, stopping early when nothing more can be undone or redone.
     */
    public static final int ACTION_UNDO_1 = 1000;
    public static final int ACTION_UNDO_2 = 1001;
    public static final int ACTION_UNDO_3 = 1002;
    public static final int ACTION_UNDO_4 = 1003;
    public static final int ACTION_UNDO_5 = 1004;
    public static final int ACTION_UNDO_6 = 1005;
    public static final int ACTION_UNDO_7 = 1006;
    public static final int ACTION_UNDO_8 = 1007;
    public static final int ACTION_UNDO_9 = 1008;
    public static final int ACTION_UNDO_10 = 1009;
    public static final int ACTION_REDO_1 = 1010;
    public static final int ACTION_REDO_2 = 1011;
    public static final int ACTION_REDO_3 = 1012;
    public static final int ACTION_REDO_4 = 1013;
    public static final int ACTION_REDO_5 = 1014;
    public static final int ACTION_REDO_6 = 1015;
    public static final int ACTION_REDO_7 = 1016;
    public static final int ACTION_REDO_8 = 1017;
    public static final int ACTION_REDO_9 = 1018;
    public static final int ACTION_REDO_10 = 1019;

    /**
     * Read by actionPerformed when the ID is ACTION_EXECUTE_COMMAND; of the constructors shown
     * only the seven-argument one puts values under the path and command keys.
     */
    public static final String EXEC_COMMAND_KEY = "EXEC_COMMAND";
    public static final String TARGET_PATH_KEY = "TARGET_PATH";
    public static final String COLOR_KEY = "COLOR";
    public static final String THOUGHT_KEY = "THOUGHT";

    /**
     * Zero until createAction stores the required edition here; updateCheckBoxMenuItem uses it to
     * add the edition name to the item text.
     */
    private int editionLevel = 0;

    /**
     * Returns a lock image when the required edition is not allowed by EditionGuard or is higher
     * than the running edition, and null when the feature is available, so callers can use null to
     * mean no marker.
     */
    public static Icon getEditionIcon(int edition) {
        Icon icon = null;
        boolean isAllowed = EditionGuard.isEditionAllowed(edition);
        if (!isAllowed || EditionInfo.getEdition() < edition) {
        	
            // Edition 1 gets the core image and any other edition the pro image; the file is read
            // from the application resource folder.
            String filename = "pro";
            if (edition == 1) {
                filename = "core";
            }
            icon = new ImageIcon(
                App.getResPath() + "/" + filename + ".png");
        }
        
        return icon;
    }
    /**
     * Marks a selected check-box item with the edition it belongs to: when the item still carries
     * the edition icon, the icon is removed and the edition name is appended in brackets, so text
     * X becomes X (name).
     */
    public void updateCheckBoxMenuItem(JCheckBoxMenuItem item){
    	
    	// An item without an icon is skipped; because the icon is cleared below, a second call on
    	// the same item returns here and the edition suffix is added at most once.
    	if (item.getIcon() == null) return;
    	if(item.isSelected()){
    		item.setIcon(null);
    		String text = item.getText();
    		item.setText(
    		text + " " + "(" + EditionInfo.getEditionName(editionLevel) + ")");
    	}
    }

    /**
     * Creates action registered in BrainAction. Sets edition icon.
     */
    public static BrainAction createAction(
        int edition,
        String text,
        Icon icon,
        String description,
        int accelerator,
        int id,
        MainFrame mainFrame,
        String key) {
        // Factory that ties an action to an edition: the edition lock icon is used when no icon is
        // given, the action is enabled only when EditionGuard allows that edition, and the edition
        // is remembered for later menu text.
        boolean isAllowed = EditionGuard.isEditionAllowed(edition);
        if (icon == null) {
            icon = getEditionIcon(edition);
        }
        BrainAction action =
            new BrainAction(
                text,
                icon,
                description,
                accelerator,
                id,
                mainFrame,
                key);
        // A disabled action still keeps its icon, so a locked feature shows its edition image
        // while the menu entry cannot be used.
        action.setEnabled(isAllowed);
        
        action.editionLevel = edition;
        
        return action;
    }

    /**
     * Same as the eight-argument factory with a null key, so no key binding is looked up by key,
     * no action is registered and no mnemonic is set.
     */
    public static BrainAction createAction(
        int edition,
        String text,
        Icon icon,
        String description,
        int accelerator,
        int id,
        MainFrame mainFrame) {
        return createAction(
            edition,
            text,
            icon,
            description,
            accelerator,
            id,
            mainFrame,
            null);
    }

    /**
     * Builds an action whose accelerator and mnemonic come from the window's key bindings and
     * UiTextKeys under the given key, not from the accelerator argument.
     */
    public BrainAction(String text, Icon icon,
                       String description,
                       int accelerator,
                       int id,
                       MainFrame mainFrame,
                       String key) {
        super(text, icon);
        mainWindow = mainFrame;
        // Any non-zero accelerator aborts construction with a RuntimeException; callers must pass
        // 0 and supply a key instead.
        if (accelerator != 0) {
            throw new RuntimeException(
                       "merged into AcceleratorManager : " +
                       text);
        }

        // The lookup runs even for a null key; ACCELERATOR_KEY is set only when the bindings
        // return a key stroke.
        KeyStroke ak = mainWindow.getKeyBindings().getKeyStroke(key);
       
        if(ak != null){
        	
        	putValue(ACCELERATOR_KEY,ak);
        }

        // Registering the action under its key and then reapplying the editor action map lets the
        // key binding reach this action from the editor as well as from the menu.
        if (key != null) {
        	
            mainWindow.getKeyBindings().putAction(key, this);
            
            mainWindow.applyEditorActionMap();
 
        }

        putValue(SHORT_DESCRIPTION, description);
        putValue(ID_KEY, Integer.toString(id));
        
        // Mnemonics are only looked up for keys that AcceleratorTableModel does not mark as fixed;
        // a mnemonic char of 0 means none is set.
        if (key != null && (
        (!AcceleratorTableModel.isFixedCommand(key)))) {
        	
            UiTextKeys textKeys = UiTextKeys.getInstance();

            int mnemonic = textKeys.getMnemonicChar(key);
            if (mnemonic != 0) {
                putValue(MNEMONIC_KEY, new Integer(mnemonic));

                int index = textKeys.getMnemonicIndex(key);
                // This string is the same one Swing uses for Action.DISPLAYED_MNEMONIC_INDEX_KEY,
                // so menus underline the character at the index UiTextKeys gives for the key.
                final String displayedMnemonicIndexKey =
                    "SwingDisplayedMnemonicIndexKey";
                putValue(
                    displayedMnemonicIndexKey,
                    new Integer(index));
            }
        }
    }

    /**
     * Convenience constructor with a null key; it still goes through the accelerator check above,
     * so its accelerator must be 0.
     */
    public BrainAction(String text, Icon icon, String description, int accelerator,int id,MainFrame mainFrame) {
    	this(text,icon,description,accelerator,id,mainFrame,null);
    }
    /**
     * Constructor for the external-command action: it stores the target path and command for
     * actionPerformed and, unlike the others, turns a non-zero accelerator into a key stroke with
     * no modifiers.
     */
    public BrainAction(String text, String description, int accelerator, int id, String targetPath, String execCommand, MainFrame mainFrame) {
		super(text, null /*icon*/);
		mainWindow = mainFrame;
		putValue(TARGET_PATH_KEY, targetPath);
		putValue(EXEC_COMMAND_KEY, execCommand);
		if (accelerator != 0) {
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(accelerator, 0));
		}
		putValue(SHORT_DESCRIPTION, description);
		putValue(ID_KEY, Integer.toString(id));
	}
    

    /**
     * Reads the stored ID back from its string form and either runs the stored external command or
     * passes the ID to performAction with the frame given at construction.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        int action = Integer.parseInt((String)getValue(ID_KEY));
        if (action == ACTION_EXECUTE_COMMAND) {
            ExecHelper execHelper = OperatingSystem.getInstance();
            String targetPath = (String) getValue(TARGET_PATH_KEY);
            String execCommand = (String) getValue(EXEC_COMMAND_KEY);
            try {
                // Any failure from the operating system helper is printed and swallowed, so a bad
                // path or command leaves the UI as it was without a message.
                execHelper.execute(targetPath, execCommand);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            performAction(mainWindow, action);
        }

    }

    /**
     * Carries out the work for the given action ID.
     */
    public static void performAction(
        MainFrame window,
        int action) {
        // The window is always taken from App, whatever window is passed in, so the recursive
        // call with mainFrame and the call from actionPerformed act on the same window.
        final MainFrame mainFrame = App.getMainWindow();
        // The API instance is taken for the window argument, while the frame used by the cases
        // comes from App.
        PhoenixAPI phoenixApi = PhoenixAPI.getInstance(window);
        // The importers and exporters below work on the session of the brain that is open now.
        final BrainSession stub = phoenixApi.getBrainSession();
        // One event with a null source is shared by the cases below; several cases set different
        // fields on it before sending, and the crawl case sends a clone so its thread does not
        // share it.
        BrainEvent2 event = new BrainEvent2(null);

        // The popup handler also supplies linkTarget, destThought and the menu anchor point that
        // some cases read, so those cases depend on the last popup shown.
        PopupMenuHandler menus = PopupMenuHandler.getInstance();
        Thought tht = menus.getThought();
        if (tht == null) {
        	tht = App.getMainWindow().getActiveThought();
		}
		// The thought under the popup menu wins; when the handler has none, the window's active
		// thought is used instead.
		final Thought menuThought = tht; 

        AttachmentActions fileActions = new AttachmentActions(mainFrame);

        // The notes panel is set inactive before every action, whatever branch follows.
        mainFrame.getNotesPanel().setActive(false);

        final UiTextKeys languageManager = UiTextKeys.getInstance();

        // Each range branch in this chain ends with a return, except the tag toggle, so the switch
        // below only sees single IDs.
        if (action >= ACTION_RECENT_BRAIN_FIRST && action <= ACTION_RECENT_BRAIN_LAST) {
            int num = action - ACTION_RECENT_BRAIN_FIRST;
            String brainPath = MainFrame.userSettings.getRecentBrainPath(num);
            // A missing file is not opened; instead the user is asked whether to drop that entry,
            // and OK removes it from the recent list by the same index.
            if (new File(brainPath).exists()) {
                mainFrame.openBrain(brainPath);
            } else {
				String dialogTitle = languageManager.getLabel("DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_TEXT");
				String dialogMessage = languageManager.getLabel("DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION");
				// When the localized title is null or empty the application name is used as the
				// dialog title.
				if (dialogTitle == null || dialogTitle.length() == 0) {
					dialogTitle = App.getAppName();
				}
				int option = App.showConfirmDialog(dialogMessage, dialogTitle, JOptionPane.OK_CANCEL_OPTION);
				if (option == JOptionPane.OK_OPTION) {
					MainFrame.userSettings.removeRecentBrain(num);
				}
            }
            return;
        }
        
        else if (action >= ACTION_DOCK_LAYOUT_FIRST && action <= ACTION_DOCK_LAYOUT_LAST) {
            int num = action - ACTION_DOCK_LAYOUT_FIRST;
            com.evnorex.personal.view.documents.DocumentManager.getInstance().openIndex(num);
            return;
        }
        else if (action == ACTION_VIEW_SAVE) {
        	// saveView receives null and false here; the rename and saved-views branches that
        	// follow work on the same BrainViewManager singleton.
        	BrainViewManager viewManager = BrainViewManager.getInstance();
        	viewManager.saveView(null,false);
        	return;
        }
        else if (action == ACTION_VIEW_RENAME) {
        	BrainViewManager viewManager = BrainViewManager.getInstance();
        	viewManager.renameCurrentView();
        	return;
        }
        else if (action == ACTION_VIEW_SAVED_DIALOG) {
        	SavedViewsDialog savedViewsDialog = new SavedViewsDialog(App.getMainWindow());
        	savedViewsDialog.open();
        	return;
        }
        else if (action >= ACTION_VIEW_LOAD_FIRST && action <= ACTION_VIEW_LOAD_LAST) {
        	BrainViewManager viewManager = BrainViewManager.getInstance();
        	viewManager.loadViewAt(action - ACTION_VIEW_LOAD_FIRST);
        	return;
        }
        else if (action >= ACTION_LINK_TYPE_FIRST && action <= ACTION_LINK_TYPE_LAST) {
            int num = action - ACTION_LINK_TYPE_FIRST;
            int linkTypeID = 0;
            // linkTypeID stays 0 for offset 0, and 0 selects the remove branch below; for offset 3
            // the pre-decrement reads linkTypes[2].
            if (num != 0) {
	            int[] linkTypes = phoenixApi.getLinkTypes();
	            linkTypeID = linkTypes[--num];
            }
            // The link to change is the one the popup menu was opened on, taken from
            // menus.linkTarget and resolved to its link ID through the API.
            LinkProperties linkPropertiesInfo = phoenixApi.getLinkProperties(menus.linkTarget);
            int linkID = linkPropertiesInfo.linkId;
            if (linkTypeID != 0) {
            	// The final true argument is passed to both the set and remove calls alike.
            	phoenixApi.setLinkType(linkID, linkTypeID, true);
            } else {
            	phoenixApi.removeLinkType(linkID, true);
            }
            return;
        }
        else if (action >= ACTION_THOUGHT_TYPE_FIRST && action <= ACTION_THOUGHT_TYPE_LAST) {
            int num = action - ACTION_THOUGHT_TYPE_FIRST;
            Vector types = phoenixApi.getThoughtTypes();
            // For offset 0 the type is cleared with null; otherwise the pre-decrement maps offset
            // 1 to list index 0.
            if (num != 0) {
            	phoenixApi.setThoughtType(menuThought, (Thought) types.get(--num));
            } else {
            	phoenixApi.setThoughtType(menuThought, null);
            }
            // After a type change the sibling view is refreshed and an attachment preview
            // scheduled, the same follow-up used by the selection type, tag and privacy branches.
            mainFrame.refreshSiblingView();
        	mainFrame.scheduleAttachmentPreview();
            return;
        }
        else if (action >= ACTION_TAG_FIRST && action <= ACTION_TAG_LAST) {
            int num = action - ACTION_TAG_FIRST;
            Vector tags = phoenixApi.getTags();
            Tag clickedTag = (Tag) tags.get(num);
            Vector thoughtTags = phoenixApi.getTags(menuThought.getId());
            // A tag already on the thought is removed and a missing one is added, so the same menu
            // entry toggles. After this block control reaches the switch, which has no case for
            // 3000 to 3999.
            if (thoughtTags.contains(clickedTag)) {
            	phoenixApi.removeThoughtTag(clickedTag.getId(), menuThought.getId());
            } else {
            	phoenixApi.setThoughtTag(clickedTag.getId(), menuThought.getId());
            }
        }
        else if (action >= ACTION_SET_TYPE_FIRST && action <= ACTION_SET_TYPE_LAST) {
            int num = action - ACTION_SET_TYPE_FIRST;
            Vector types = phoenixApi.getThoughtTypes();
            // The selection is read from the App window, so the change covers every selected
            // thought rather than only the menu thought.
            Thought[] thoughts = App.getMainWindow().getSelectedThoughts();
            try {
                // The finally block always ends the transaction, so an exception in setThoughtType
                // is printed and the undo entry is still closed.
                UndoTransaction.begin(languageManager.getLabel("UNDOREDO_SET_SELECTION_THOUGHT_TYPE"), mainFrame);
                if (num != 0) {
                    phoenixApi.setThoughtType(thoughts, (Thought) types.get(--num));
                } else {
                    phoenixApi.setThoughtType(thoughts, null);
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            } finally {
                UndoTransaction.end(mainFrame);
            }
            mainFrame.refreshSiblingView();
        	mainFrame.scheduleAttachmentPreview();
            return;
        }
        else if (action >= ACTION_ADD_TAG_FIRST && action <= ACTION_ADD_TAG_LAST) {
            Thought[] thoughts = App.getMainWindow().getSelectedThoughts();
            int num = action - ACTION_ADD_TAG_FIRST;
            Vector tags = phoenixApi.getTags();
            Tag clickedTag = (Tag) tags.get(num);
            // A check state of 2 removes the tag from every selected thought; any other state adds
            // it to all of them.
            int checkType = TagMenu.getCheckState(clickedTag.getKey());
            try {
                UndoTransaction.begin(languageManager.getLabel("UNDOREDO_SET_SELECTION_THOUGHT_TYPE"), mainFrame);
                if (checkType != 2) {
                    phoenixApi.addTagToSelection(clickedTag, thoughts);
                } else {
                    phoenixApi.removeTagFromSelection(clickedTag, thoughts);
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            } finally {
                UndoTransaction.end(mainFrame);
            }
            mainFrame.refreshSiblingView();
        	mainFrame.scheduleAttachmentPreview();
            return;
        }
        else if (action == ACTION_SET_PRIVATE) {
            Thought[] thoughts = App.getMainWindow().getSelectedThoughts();
            try {
                UndoTransaction.begin(languageManager.getLabel("UNDOREDO_SET_SELECTION_PRIVATE"), mainFrame);
                // Each selected thought is set one by one inside the same transaction, so one undo
                // reverses the whole selection.
                for (int x = 0; x < thoughts.length; x++) {
                    phoenixApi.setThoughtACType(thoughts[x].getId(), 1);
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            } finally {
                UndoTransaction.end(mainFrame);
            }
            mainFrame.refreshSiblingView();
        	mainFrame.scheduleAttachmentPreview();
            return;
        }
        else if (action == ACTION_SET_PUBLIC) {
            Thought[] thoughts = App.getMainWindow().getSelectedThoughts();
            try {
                UndoTransaction.begin(languageManager.getLabel("UNDOREDO_SET_SELECTION_PUBLIC"), mainFrame);
                for (int x = 0; x < thoughts.length; x++) {
                    phoenixApi.setThoughtACType(thoughts[x].getId(), 0);
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            } finally {
                UndoTransaction.end(mainFrame);
            }
            mainFrame.refreshSiblingView();
        	mainFrame.scheduleAttachmentPreview();
            return;
        }
        // linkType is only set by the single-link cases. plexType is read once before any case
        // runs, so the view-switch cases compare against the mode in effect when the command
        // arrived.
        int linkType = 0;
        short plexType = mainFrame.getViewManager().getMode();
        switch (action) {
            case ACTION_SAVE_AND_CLOSE:
                // Passes true, true, false to App.saveAndClose.
                App.saveAndClose(true, true, false);
                break;
            case ACTION_CLOSE_WINDOW_CONFIRM:
                // The export menu sends 101 for Export HTML, 102 for Export XML and 103 for Export
                // PBA: the controller of the session that opened the brain file exports it.
                ProjectSession.findInstance(phoenixApi.getBrainFilePath()).getBrainController().exportBrainToHtml();
                break;
            case ACTION_UNDO_CLOSE:
                ProjectSession.findInstance(phoenixApi.getBrainFilePath()).getBrainController().exportBrainToXml();
                break;
            case ACTION_SHOW_FIND:
                ProjectSession.findInstance(phoenixApi.getBrainFilePath()).getBrainController().exportBrainToXmlLowercase();
                break;

            case ACTION_SHOW_REPLACE + 0:
                // The export menu sends 104 for its Cancel Export entry while an HTML export runs.
                BrainHtmlExporter.setCancelled(true);
                break;
            case ACTION_OPEN_RECENT:
                // Shows the recent-files list through AttachmentActions with true as its argument.
                AttachmentActions.showRecentFiles(true);
                break;
            case ACTION_SAVE_AS:
            {

                // Prints the thought editor panel: the stored page format and white-background
                // setting build a ScaledPanelPrinter, which becomes the job's pageable.
                PrinterJob printerJob = PrinterJob.getPrinterJob();

                final BrainPanel brainPanel =
                    mainFrame.getThoughtEditor();

                App.getMainWindow();
                PageFormat pageFormat =
                    MainFrame
                    .userSettings
                    .pageFormat;

                App.getMainWindow();
                ScaledPanelPrinter vista = new ScaledPanelPrinter(brainPanel, pageFormat, MainFrame.userSettings.forceWhiteBackground);
                
                
                // fitPage runs first and zoom with printScale after it, so with scale 2.0 from
                // page setup the fitted image is enlarged twice over and spread across more pages.
                vista.fitPage(true);
                vista.zoom(printScale);

                printerJob.setPageable(vista);
                // A false result from the print dialog means the user cancelled, and nothing is
                // printed or reported.
                boolean doPrint = printerJob.printDialog(); //Shows the print dialog.

                if (doPrint) {
                    try {
                        printerJob.print();

                        mainFrame.getThoughtEditor().showMessage(
                            languageManager.getLabel("MESSAGE_SCROLLING_PRINTING_INITIATED_TEXT")
                            ,
                            true);

                    } catch (PrinterException exception) {
                        // A PrinterException is not thrown on; its message is shown in the editor
                        // after the localized error text.
                        mainFrame.getThoughtEditor().showMessage(
                            languageManager.getLabel("MESSAGE_SCROLLING_PRINTING_ERROR_OCCURRED_TEXT") + ": " +
                            exception.getMessage(),
                            true);
                    }
                }
            }
            break;
            case ACTION_NEW_BRAIN: {
                // Page setup: the standard page dialog returns the chosen format, or the one
                // passed in when cancelled, and the result replaces the stored page format either
                // way.
                PrinterJob printerJob = PrinterJob.getPrinterJob();

                App.getMainWindow();
                com.evnorex.personal.model.settings.UserSettings dv =
                    MainFrame.userSettings;
                App.getMainWindow();
                dv.pageFormat =
                    printerJob.pageDialog(MainFrame.userSettings.pageFormat);

                String[] possibleValues = {
                	languageManager.getLabel("DIALOG_PRINT_SETTINGS_PAGES_001_TEXT"), 
                	languageManager.getLabel("DIALOG_PRINT_SETTINGS_PAGES_004_TEXT"), languageManager.getLabel("DIALOG_PRINT_SETTINGS_PAGES_009_TEXT"), languageManager.getLabel("DIALOG_PRINT_SETTINGS_PAGES_016_TEXT"), languageManager.getLabel("DIALOG_PRINT_SETTINGS_PAGES_025_TEXT"), languageManager.getLabel("DIALOG_PRINT_SETTINGS_PAGES_036_TEXT"), languageManager.getLabel("DIALOG_PRINT_SETTINGS_PAGES_049_TEXT"),
			        languageManager.getLabel("DIALOG_PRINT_SETTINGS_PAGES_064_TEXT"), languageManager.getLabel("DIALOG_PRINT_SETTINGS_PAGES_081_TEXT"), languageManager.getLabel("DIALOG_PRINT_SETTINGS_PAGES_100_TEXT")};
                // The dialog offers 1, 4, 9 and so on up to 100 pages by label; a null selection
                // leaves printScale unchanged.
                PrintSettingsDialog psDialog = new PrintSettingsDialog(App.getMainWindow(), languageManager.getLabel("DIALOG_PRINT_SETTINGS_TEXT"), languageManager.getLabel("DIALOG_PRINT_SETTINGS_DESCRIPTION"), true, possibleValues);
                String selectedValue = psDialog.selectedValue;
                if (selectedValue != null) {
                    // The page count is taken from the label text before its first space. A label
                    // beginning with 9 gives numPages 9 and a scale of 3.0, so 9 pages print as 3
                    // by 3.
                    String pages = selectedValue.substring(0, selectedValue.indexOf(" "));
                    int numPages = Integer.parseInt(pages);
                    printScale = Math.sqrt(numPages);
                }

                break;
            }
            case ACTION_NEW_THOUGHT_FILE: {
                // Edition 0 shows the upgrade prompt for edition 1 instead of creating the
                // attachment.
                if (EditionInfo.getEdition() == 0) {
                    EditionGuard.showUpgrade(1);
                } else {
                    fileActions.newAttachment((String) null, (Thought) null, false);
                }
            }
            break;
            case ACTION_SHOW_PROPERTIES:
                // The file menu sends 109 for New Brain: the window asks for the new brain's name
                // and folder and opens it as a new brain.
                App.getMainWindow().promptOpenFile();
                break;

            case ACTION_CLOSE_BRAIN:
                // The file menu sends 110 for Open: with no path, openBrain asks for the brain file
                // to open.
                App.getMainWindow().openBrain(null);
                break;
            case ACTION_CLEAR_HISTORY:
                // The file menu ID 111 renames the current file through the window.
                App.getMainWindow().renameCurrentFile();
                break;
            case ACTION_PRINT_PREVIEW:
                // The file menu sends 112 for Close Brain: the session is closed (not for exit)
                // and the brain browser (the welcome dialog here) shown again.
                App.getMainWindow().closeSession(false, true);
                App.getMainWindow().showWelcomeDialog();
                break;

            case ACTION_PRINT: {
                // Statistics are gathered on a new thread with the wait cursor shown before and
                // cleared after, so the event thread is not blocked while they run.
                new Thread() {
                    public void run() {
                        App.getMainWindow().setWaitCursor(true);
                        App.getMainWindow().showStatistics();
                        App.getMainWindow().setWaitCursor(false);
                    }
                }.start();
            }
            break;
            case ACTION_OPEN_INDEXING:
                // Starts a BrainAction$4 thread built with the frame and text keys.
                new BrainAction$4(mainFrame, languageManager).start();
                break;
            case ACTION_INDEX_UPDATE_WEBPAGES: {
				String dialogTitle = languageManager.getLabel("DIALOG_INDEX_UPDATE_WEBPAGES_INDEX_DESCRIPTION");
				String dialogMessage = App.getAppName();
				// The description label is passed as the dialog message and the application name
				// as its title; cancel leaves the index untouched.
				int option2 = App.showConfirmDialog(dialogTitle, dialogMessage, JOptionPane.OK_CANCEL_OPTION);
  				if (option2 == JOptionPane.OK_OPTION) {
					
					// A thread log is started and flushed before the index event is fired, so the
					// start line is written even if indexing fails.
					ActivityLog indexingLog = new ActivityLog(mainFrame);
					indexingLog.startThreadLog();
					indexingLog.log("Start indexing [" + new Date() + "]");
					indexingLog.flush();
					
					IndexEvent indexEvent =
						new IndexEvent(indexingLog,"BrainAction Object"	+ "", 1);
					SearchListener searchListener =
						SearchListener.getInstance();
					indexingLog.log("IndexEvent fired [" + indexEvent + "]");
					searchListener.fire(indexEvent);
				}
				break;
            }

            case ACTION_LOAD_IMAGES:
                ImageLoader.load(mainFrame);
                break;
            case ACTION_IMPORT_IE_FAVORITES: {

                // Both bookmark imports warn that the step cannot be undone and only go on when
                // the user answers yes.
                String title =
                    languageManager.getLabel("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT");
                String description = languageManager.getLabel("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION");
                int userOption =
                    App.showConfirmDialog(
                        description,
                        title,
                        JOptionPane.YES_NO_OPTION);
                if (userOption == JOptionPane.YES_OPTION) {
                    // The command manager is reset against the database before importing, and
                    // batch mode is switched on for the import, which is placed under the active
                    // thought rather than the menu thought.
                    CommandManager.getInstance(mainFrame).reset(mainFrame.applyDockSettings().getDatabase());
                    AttachmentActions.setBatchMode(true);
                    AttachmentActions ieFileActions =
                        new AttachmentActions(mainFrame);
                    ieFileActions.importIeFavorites(mainFrame.getActiveThought());
                }
            }
            break;

            case ACTION_IMPORT_FIREFOX_BOOKMARKS: {
                String title =
                    languageManager.getLabel("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT");
                String description = languageManager.getLabel("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION");
                int userOption =
                    App.showConfirmDialog(
                        description,
                        title,
                        JOptionPane.YES_NO_OPTION);
                if (userOption == JOptionPane.YES_OPTION) {
                    CommandManager.getInstance(mainFrame).reset(mainFrame.applyDockSettings().getDatabase());
                    AttachmentActions.setBatchMode(true);
                    AttachmentActions firefoxFileActions =
                        new AttachmentActions(mainFrame);
                    firefoxFileActions.importFirefoxBookmarks(
                        mainFrame.getActiveThought());
                }
            }
            break;

            case ACTION_EXPORT_MENU:
                // The import menu sends 119 for its Import Folder entry.
                mainFrame.importFiles();
                break;

            case ACTION_REBUILD_PLEX:
                // The file menu sends 120 for Create BrainZip.
                ProjectSession.findInstance(phoenixApi.getBrainFilePath()).getBrainController().exportBrainZip();
                break;

            case ACTION_DELETE_ACTIVITY_LOG:
                // The next three IDs call the window's own handlers directly, with no confirmation
                // in this method.
                mainFrame.deleteActivityLog();
                break;


            case ACTION_REBUILD_DATABASE:
                mainFrame.rebuildDatabase();
                break;

            case ACTION_COMPARE_BACKUP:
                mainFrame.compareBackup();
                break;
            case ACTION_UNDO_OPERATION:
                mainFrame.undoOperation();
                break;
            case ACTION_REFRESH_PLEX:
                // Rebuilds the search index through the dynamic search manager with true and false
                // as arguments.
                MainFrame.getDynamicSearchManager().rebuildIndex(true, false);
                break;
            case ACTION_TOGGLE_TOOLBAR:
                // ID 135 assigns a new GUID to the brain through the API.
                phoenixApi.assignNewGUID();
                break;
            case ACTION_IMPORT_MINDMANAGER: {

                // Each mind-map style import asks for a file first; a null path from a cancelled
                // chooser returns at once.
                String mindManagerPath =
                        OperatingSystem.chooseFile(
                            App.getMainWindow(),
                            languageManager.getLabel("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
                            "",
                            languageManager.getLabel("DIALOG_OPEN_MINDMANAGER_FILE_TO_OPEN_FILTER"));
                if (mindManagerPath == null) {
                    return;
                }
                File mindManagerFile = new File(mindManagerPath);

                // The four booleans select the format by position: this import sets the first,
                // FreeMind the second, OPML the third and Word the fourth, all on the current
                // brain session.
                new MindMapImporter(
                    stub,
                    mindManagerFile,
                    true,
                    false,
                    false,
                    false);

            }
            break;

            case ACTION_IMPORT_OPML: {

                String opmlPath =
                        OperatingSystem.chooseFile(
                            App.getMainWindow(),
                            languageManager.getLabel("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
                            "",
                            languageManager.getLabel("DIALOG_OPEN_OPML_FILE_TO_OPEN_FILTER"));
                if (opmlPath == null) {
                    return;
                }
                File opmlFile = new File(opmlPath);

                new MindMapImporter(
                    stub,
                    opmlFile,
                    false,
                    false,
                    true,
                    false);

            }
            break;
            case ACTION_IMPORT_FREEMIND: {

                String freeMindPath =
                        OperatingSystem.chooseFile(
                            App.getMainWindow(),
                            languageManager.getLabel("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
                            "",
                            languageManager.getLabel("DIALOG_OPEN_FREEMIND_FILE_TO_OPEN_FILTER"));
                if (freeMindPath == null) {
                    return;
                }
                File freeMindFile = new File(freeMindPath);

                new MindMapImporter(
                    stub,
                    freeMindFile,
                    false,
                    true,
                    false,
                    false);

            }
            break;
            case ACTION_IMPORT_WORD: {

                // first need to unzip the document
                String wordPath =
                        OperatingSystem.chooseFile(
                            App.getMainWindow(),
                            languageManager.getLabel("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
                            "",
                            languageManager.getLabel("DIALOG_OPEN_WORD_FILE_TO_OPEN_FILTER"));
                if (wordPath == null) {
                    return;
                }
                File wordFile = new File(wordPath);

                // A Word .docx file is a zip archive. It is unpacked into a fresh folder under the
                // system temp directory, named by a new GuidFactory string, and the body is then
                // read from word/document.xml inside it.
                File unzippedLocation =
                    new File(
                        System.getProperty("java.io.tmpdir"),
                        new GuidFactory().toString());
                unzippedLocation.mkdirs();

                try {
                    // On an unzip failure the trace is printed and the import stops; the temp
                    // folder made above is left in place.
                    ZipUtils.unzip(wordFile, unzippedLocation, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Only word/document.xml from the unpacked archive is handed to the importer, with
                // the Word flag set.
                File wordXmlFile =
                    new File(
                        unzippedLocation.getAbsolutePath()
                            + "/word/document.xml");

                new MindMapImporter(
                    stub,
                    wordXmlFile,
                    false,
                    false,
                    false,
                    true);

            }
            break;

            case ACTION_IMPORT_OWL: {

                String path =
                    OperatingSystem.chooseFile(
                        App.getMainWindow(),
                        languageManager.getLabel("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
                        "",
                        languageManager.getLabel("DIALOG_OPEN_OWL_FILE_TO_OPEN_FILTER"));

                if (path == null) {
                    return;
                }

                File owlFile = new File(path);
                // The OWL importer is given the window argument passed to performAction, not the
                // frame taken from App.
                new OwlImporter(window, owlFile);

            }
            break;

            case ACTION_IMPORT_PB_XML: {

                String path =
                    OperatingSystem.chooseFile(
                        App.getMainWindow(),
                        languageManager.getLabel("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
                        "",
                        languageManager.getLabel("DIALOG_OPEN_XML_FILE_FILTER"));

                if (path == null) {
                    return;
                }

                File pbXmlFile = new File(path);
				// Despite the name, the absolute path is handed to importXml, and the parse runs
				// on a new thread so the menu returns at once.
				String xmlData = pbXmlFile.getAbsolutePath();
				Thread t=new Thread(new Runnable(){
					public void run(){
						ThoughtXmlPasteParser.importXml(stub, xmlData, null, true, null);
					}
				});
				t.start();
            }
            break;

            case ACTION_REFRESH_VIEW:
            case ACTION_EXPORT_XML_QUICK:
            case ACTION_EXPORT_XML_SELECTION: {

                // ID 133 asks for an export location; 401 and 402 go to the export thread with a
                // null location.
                String exportLocation = null;
                if (action == ACTION_REFRESH_VIEW) {
                    String exportName = phoenixApi.getBrainName();
                    String reply =
                        com
                            .evnorex
                            .personal
                            .view
                            .attachment
                            .ExportDialog
                            .showDialog(
                                App.getMainWindow(),
                                languageManager.getLabel("DIALOG_EXPORT_PB_XML_TEXT"),
                                com
                                    .evnorex
                                    .personal
                                    .model
                                    .phoenix
                                    .BrainController
                                    .getDefaultExportPath(),
                                exportName,
                            false,
                            false,
                            true,
                                true);
                    // The target is built as folder slash name plus .xml from what ExportDialog
                    // holds after the dialog closes, for example folder D and name B give D/B.xml.
                    exportLocation =
                        com
                            .evnorex
                            .personal
                            .view
                            .attachment
                            .ExportDialog
                            .getFolder()
                            + "/"
                            + com
                            .evnorex.personal
                            .view
                            .attachment
                            .ExportDialog
                            .getFileName()
                            + ".xml";
                    // A null reply means the dialog was cancelled, and nothing is exported or
                    // started.
                    if (reply == null) {
                        return;
                    }
                }

                final String fileLocationString = exportLocation;
                // The progress tracker is started here on the calling thread and then handed to
                // the worker thread along with the session, ID, frame, API, menu thought, location
                // and text keys.
                final ProgressTracker copyThoughtsTracker =
                    new ProgressTracker(
                        languageManager.getLabel("DIALOG_COPY_THOUGHTS"),
                        "",
                        9);
                copyThoughtsTracker.start();
                new BrainAction$8(stub, copyThoughtsTracker, action, mainFrame, phoenixApi, menuThought,
                    fileLocationString, languageManager).start();
            }
            break;

            case ACTION_EXPORT_PB_XML:
                // Starts a BrainAction$3 thread built with the frame.
                new BrainAction$3(mainFrame).start();
                break;

            case ACTION_TOGGLE_WANDER:
                // Starts or stops wandering through the window's toggleRunning.
                mainFrame.toggleRunning();
                break;

            case ACTION_LINK_AS_CHILD:
            case ACTION_LINK_AS_PARENT:
            case ACTION_LINK_AS_JUMP: {
                // col and row are quarter-size steps across and down the editor: a child goes one
                // step down, a parent one step up and a jump one step left.
                int col = 0;
                int row = 0;
                switch (action) {
                    case ACTION_LINK_AS_CHILD:
                        linkType = 1;
                        col = 0;
                        row = 1;
                        break;
                    case ACTION_LINK_AS_PARENT:
                        linkType = 2;
                        col = 0;
                        row = -1;
                        break;
                    case ACTION_LINK_AS_JUMP:
                        linkType = 3;
                        col = -1;
                        row = 0;
                        break;
                    default:
                
                        break;
                }
                // The editor's current thought rep is used when one exists and shows a thought
                // other than the active one; otherwise the menu thought is used.
                if (!(mainFrame.getThoughtEditor().getContext().currentRep !=
                      null
                      && !mainFrame.getThoughtEditor().getContext().
                      currentRep.getRepresentation().equals(mainFrame.
                                          getActiveThought().getId()))) {
                    tht = menuThought;
                }
                else {
                    tht = mainFrame.getThoughtEditor().getContext().
                    currentRep.getThought();
                }
                event.setThought(tht);
                Point p1 = null;
                // The new thought is placed relative to the thought's rep when it is on screen, or
                // relative to the editor centre when it is not.
                ThoughtRep rep = mainFrame.getThoughtEditor().getScene().getModel().findThoughtRep(tht.getId());
                Rectangle rect = mainFrame.getThoughtEditor().getBounds();
                if (rep != null) {
                	p1 = new Point((int)rep.centerX, (int)rep.centerY);
                }
                else {
                	p1 = new Point(0, 0);
                	p1.x += rect.width/2; p1.y += rect.height/2; 
                }
                // With an 800 by 600 editor and the rep at 400,300, a child lands at 400,450, a
                // parent at 400,150 and a jump at 200,300; the width and height are divided by 4
                // before multiplying.
                p1.x += rect.width/4 * col;
				p1.y += rect.height/4 * row;
				event.setPosition(p1.x, p1.y);
                event.setCategory(
                    (short)
                    255);
                    event.setType(
                        (short)
                        156);
                    event.setLinkType(linkType);
                    event.setInteractive(true);
                
                	// The dialog's static fields are set before sending so that whatever opens the
                	// editor dialog for this event finds the rep, bounds, event and link type
                	// already in place.
                	ThoughtEditorDialog.setThoughtRep(rep);
                	ThoughtEditorDialog.setPlexBounds(rect);
                	ThoughtEditorDialog.setBrainEvent(event);
                	ThoughtEditorDialog.setLinkType(linkType);
  
                mainFrame.getThoughtEditor().sendMessage(event);
                
                break;
            }

            case ACTION_PIN_THOUGHT:
                mainFrame.pinThought(menuThought.getId());
                break;

            case ACTION_UNPIN_THOUGHT:
                mainFrame.unpinThought(menuThought.getId());
                break;

            case ACTION_EDIT_NAME:
            {
                // Category 255 with type 154 is sent here, where the link case above sends type
                // 156, both after the same thought choice.
                event.setCategory(
                    (short)
                    255);
                    event.setType(
                        (short)
                        154);
                    if (!(mainFrame.getThoughtEditor().getContext().currentRep !=
                          null
                          && !mainFrame.getThoughtEditor().getContext().
                          currentRep.getRepresentation().equals(mainFrame.
                                              getActiveThought().getId()))) {
                        tht = menuThought;
                    }
                    else {
                        tht = mainFrame.getThoughtEditor().getContext().
                        currentRep.getThought();
                    }

                    // The name is reloaded from the API before the event is sent, so the editor
                    // starts from the stored name rather than a cached one.
                    tht.setName(phoenixApi.getThoughtName(tht.getId()));
                    event.setThought(tht);
                    Point point = null;
                    ThoughtRep rep = mainFrame.getThoughtEditor().getScene().getModel().findThoughtRep(tht.getId());
                    if (rep != null) {
                    	point = new Point((int)rep.centerX, (int)rep.centerY);
                    }
                    else {
                    	// Without a rep the popup anchor is used, converted from frame coordinates
                    	// to screen coordinates and then into the editor's coordinates.
                    	point = menus.getAnchor();
                    	SwingUtilities.convertPointToScreen(point, mainFrame);
                    	SwingUtilities.convertPointFromScreen(point, mainFrame.getThoughtEditor());
                    }
                    event.setPosition(
                        point.x,
                        point.y);
                    event.setInteractive(true);
                
                // Open thought property windows are closed before the name editor is started.
                ThoughtPropertiesWindow.closeAll();
                mainFrame.getThoughtEditor().sendMessage(event);
                break;
            }

            case ACTION_EDIT_THOUGHT_LABEL: {

                // Category 158 with link edit set opens editing of the link between the menu
                // thought and the popup's destination thought.
                event.setCategory(
                    (short)
                    158);
                event.setThought(
                    menuThought);
                event.setSourceThought(
                    menuThought);
                event.setDestThought(
                    menus.destThought);
                event.setInteractive(true);

                event.setLinkEdit(true);

                mainFrame.getThoughtEditor().sendMessage(event);
                break;
            }

            case ACTION_DELETE_THOUGHT:
            case ACTION_FORGET_THOUGHT: {
                // The home thought cannot be deleted or forgotten; a message is shown and the case
                // ends.
                if (phoenixApi.isHomeThought(menuThought.getId())) {
                    App.showMessageDialog(languageManager.getLabel("MESSAGE_DIALOG_HOME_THOUGHT_CANNOT_BE_DELETED_OR_FORGOTTEN_DESCRIPTION"));
                    break;
                }
  

                // Delete uses confirmAction and forget uses confirmRemoval, each with a count of 1
                // and the thought's name; a refusal ends the case with nothing changed.
                if ((action == ACTION_DELETE_THOUGHT && !mainFrame.confirmAction(
                    1, menuThought.getName())) || (action == ACTION_FORGET_THOUGHT && !mainFrame
                                               .confirmRemoval(1, menuThought.getName()))) {
                    break;
                }

                boolean hideThisThought = false;
                if (action == ACTION_FORGET_THOUGHT) {
                    phoenixApi.forgetThought(
                        menuThought.getId());
                    // A forgotten thought is hidden only while forgotten thoughts are not shown. A deleted
                    // thought is always hidden.
                    if (!MainFrame.userSettings.showForgotten) {
                        hideThisThought = true;
                        mainFrame
                            .getCurrentBrain()
                            .removeThought(
                            menuThought.getId());
                    }
                } else if (action == ACTION_DELETE_THOUGHT) {
                    phoenixApi.deleteThought(
                        menuThought.getId(), false);
                    hideThisThought = true;

                    mainFrame
                        .getCurrentBrain()
                        .removeThought(
                        menuThought.getId());
                }

                if (hideThisThought) {
                    // Only the list map (PLEX) gets the extra category 174 message for the hidden
                    // thought; in other modes removing it from the current brain is the only view
                    // change.
                    if (mainFrame
                        .getViewManager()
                        .getMode()
                    	== MapMode.PLEX) {
                        event.setCategory((short) 174);
                        event.setThought(menuThought);
                        mainFrame.getThoughtEditor().sendMessage(event);
                    }
                }

                break;
            }

            case ACTION_SET_HOME_THOUGHT:
                // The window sets the menu thought as home; ID 210 remembers the menu thought
                // through the API.
                mainFrame.setHomeThought(menuThought);
                break;
            case ACTION_REMEMBER_THOUGHT:
                phoenixApi.rememberThought(
                    menuThought.getId());
                break;

            case ACTION_SHOW_LINK_PROPERTIES: {
                
                LinkPropertiesDialog.showDialog(
                    mainFrame,
                    menus.linkTarget);

                break;
            }

            case ACTION_OPEN_THOUGHT_PROPERTIES: {
                ThoughtPropertiesWindow.open(mainFrame, menuThought, false);
                break;
            }

            case ACTION_DELETE_LINK_OR_THOUGHT:
            case ACTION_FORGET_LINK_OR_THOUGHT: {
                // A selected link is removed instead of the thought
                LinkRep linkRep = mainFrame.getThoughtEditor().getContext().currentLinkRep;
                if (linkRep != null) {
                    event.setCategory((short) 158);
                    event.setThought(linkRep.source.getThought());
                    event.setSourceThought(linkRep.source.getThought());
                    event.setDestThought(linkRep.dest.getThought());
                    event.setInteractive(true);
                    event.setLinkEdit(true);
                    mainFrame.getThoughtEditor().sendMessage(event);
                    break;
                }
                // The root of the current brain is left alone: with no link selected, the case
                // ends without deleting or forgetting it.
                if (menuThought.getId().equals(mainFrame.getCurrentBrain().getRootId())) {
                    break;
                }
                int nextAction = ACTION_FORGET_THOUGHT;
                if (action == ACTION_DELETE_LINK_OR_THOUGHT) {
                    nextAction = ACTION_DELETE_THOUGHT;
                }
                // The nested call works out the menu thought the same way as this call, then runs
                // the delete or forget case with its home check and confirmation.
                performAction(mainFrame, nextAction);
                break;
            }

            case ACTION_MODE_MINUS_ONE:
                mainFrame.setDockPosition(-1);
                break;
            case ACTION_MODE_ZERO:
                mainFrame.setDockPosition(0);
                break;
            case ACTION_MODE_TWO:
                mainFrame.setDockPosition(2);
                break;
            case ACTION_MODE_ONE:
                mainFrame.setDockPosition(1);
                break;
            case ACTION_MODE_THREE:
                mainFrame.setDockPosition(3);
                break;
            case ACTION_TOGGLE_ALWAYS_ON_TOP:
                // The inverse of the stored always-on-top setting is passed to applyAlwaysOnTop.
                mainFrame.applyAlwaysOnTop(! MainFrame.userSettings.alwaysOnTop);
                break;


            case ACTION_COPY_THOUGHT:
                // Copy and cut both go through copyThought on the context thought; the second
                // argument is false for copy and true for cut.
                mainFrame.copyThought(MenuBuilder.getContextThought(), false);
                break;

            case ACTION_TELEPATHY_SEND: {
                setBusy(true);

                // The menu thought is exported to XML with a null second argument and that XML is
                // fed back to importXml with the menu thought's ID, all on the calling thread
                // between busy cursors.
                BrainXmlExporter telepathyChannel =
                    new BrainXmlExporter(
                        stub,
                        null);
                Vector ids = new Vector(1);
                ids.add(menuThought.getId());
                telepathyChannel.exportThoughts(ids, true);

                ThoughtXmlPasteParser.importXml(
                    stub,
                    telepathyChannel.getXml(),
                    menuThought.getId(),
                    true,
                    null);
                setBusy(false);
                break;
            }
            case ACTION_SYNC_BRAIN:
                // Starts a BrainAction$11 thread built with the session.
                new BrainAction$11(stub).start();
                break;

            case ACTION_SEARCH_NEXT:
                // The attachment menu sends 408 for its Set as Wallpaper entry.
                if (MenuBuilder.getAttachmentView() != null) {
                    MenuBuilder.getAttachmentView().setAsWallpaper();
                }
                break;

            case ACTION_CUT_THOUGHT:
                mainFrame.copyThought(MenuBuilder.getContextThought(), true);
                break;

            case ACTION_COPY_TO_CLIPBOARD: {
                // The context thought is set on the clipboard handler first so that
                // pasteFromClipboard pastes relative to it.
                App.getClipboardManager().setThought(MenuBuilder.getContextThought());
                App.getClipboardManager().pasteFromClipboard();
            }
            break;

            case ACTION_COPY_TEXT:
            // Copies the context thought's text through the attachment actions.
            fileActions.copyText(MenuBuilder.getContextThought());
            break;

            case ACTION_EDIT_UNDO:
                // The attachment menu sends 414 for its Copy to Templates entry.
                if (MenuBuilder.getAttachmentView() != null) {
                    MenuBuilder.getAttachmentView().copyToTemplates();
                }
                break;
            case ACTION_EDIT_REDO:
                // The attachment menu sends 415 for its Move into Brain entry.
                if (MenuBuilder.getAttachmentView() != null) {
                    MenuBuilder.getAttachmentView().moveIntoBrain();
                }
                break;
            case ACTION_PASTE_THOUGHT:
            	mainFrame.pasteThought(MenuBuilder.getContextThought());
            	break;            
            case ACTION_EDIT_SELECT_ALL:
                // The attachment menu sends 417 for its Open Parent Folder entry.
                if (MenuBuilder.getAttachmentView() != null) {
                    MenuBuilder.getAttachmentView().openFolderOfSelected();					
                }
                break;
            case ACTION_EDIT_DELETE:
                // The attachment menu sends 418 for its Move out of Brain entry.
                if (MenuBuilder.getAttachmentView() != null) {
                    MenuBuilder.getAttachmentView().moveOutOfBrain();
                }
                break;

            case ACTION_EXPORT_SELECTED_HTML:
            case ACTION_EXPORT_HTML_BRAIN:
            case ACTION_EXPORT_SELECTED_TEXT: {
                setBusy(true);
                // 419 and 427 export the selection when there is one; 420, and the other two with
                // nothing selected, export only the menu thought.
                HierarchyExporter hExporter = new HierarchyExporter(stub);
                Thought[] thoughts = mainFrame.getSelectedThoughts();
                Vector ids = null;
                if (thoughts.length > 0 && (action == ACTION_EXPORT_SELECTED_HTML  || action == ACTION_EXPORT_SELECTED_TEXT)) {
                    ids = new Vector(thoughts.length);
                    for (int i = 0; i < thoughts.length; i++) {
                        ids.add(thoughts[i].getId());
                    }
                } else {
                    ids = new Vector(1);
                    ids.add(menuThought.getId());
                }
                // Text output is asked for only by 427; the result goes to ExportOutput either
                // way, with the wait cursor shown while it is built.
                String output = hExporter.export(ids, (action == ACTION_EXPORT_SELECTED_TEXT)? true: false);
                ExportOutput.write(output);
                setBusy(false);
                break;
            }

            case ACTION_SHOW_PASTE_SUMMARY: {
            	// The paste summary thread starts only when ExportOutput reports output is
            	// available, otherwise nothing happens.
            	if (ExportOutput.isAvailable()) {
					new BrainAction$10(mainFrame, languageManager).start();
				}
            	
            break;
            }
			
	        case ACTION_EDIT_ZOOM: {
              	// The attachment menu sends 422 for its Quick Look entry.
              	if (MenuBuilder.getAttachmentView() != null) {
	
					MenuBuilder.getAttachmentView().quickLook();
				}
              	break;
	        }
            case ACTION_ATTACH_FILE:
                fileActions.attachFile(MenuBuilder.getContextThought());
                break;

            case ACTION_FILE_SEARCH: {
	
				Thought targetThought = MenuBuilder.getContextThought();
				
				// A screen snipper opens, and its window listener, a BrainAction$5 given the
				// snipper, frame, context thought and API, handles the result.
				ScreenSnipper fs = new ScreenSnipper();
				fs.addWindowListener(new BrainAction$5(fs, mainFrame, targetThought, phoenixApi));
				break;
			}
            case ACTION_EXPORT_SUMMARY_BRAIN: { 

                // This case builds its exporter from the frame where the other exports use the
                // session.
                HierarchyExporter hExporter = new HierarchyExporter(mainFrame);
                boolean selectionExists = false;
                Thought[] thoughts = mainFrame.getSelectedThoughts();
                if (thoughts.length > 0) {
                    selectionExists = true;
                }
                SummaryExportDialog stdialog = new SummaryExportDialog(mainFrame, selectionExists);

                // The dialog's confirmed flag is read after it closes; cancel returns before the
                // busy cursor is set.
                if (!stdialog.confirmed) {
                	return;//pressed cancel
                }
                setBusy(true);
                final List idsList = new ArrayList();
                // With selection only, the selected IDs are collected in order; otherwise every
                // thought passing the dialog's filter is collected through the API callback.
                if (stdialog.selectionOnly) {
                    for (int i = 0; i < thoughts.length; i++) {
                        idsList.add(thoughts[i].getId());
                    }
                }
                else {
                	PhoenixAPI.getInstance(mainFrame).callbackForEveryThought(new ThoughtCallback() {

						// Returning true from each callback and doing nothing in onDone means the
						// list simply gathers every ID the API reports.
						public boolean onThought(ThoughtId thoughtID, int count, int total, ResultSet resultSet) {
							idsList.add(thoughtID);
							return true;
						}

						public void onDone(boolean forcedStop) {
							
						}
                	}
                	, stdialog.filter);
                }
                
                // An empty list skips the export but still clears the busy cursor.
                if (idsList.size() > 0) {
                	
	                ArrayList res4 = new ArrayList(1);
	                // exportWithIds puts a ThoughtId array into res4 at index 0; exportHierarchy
	                // pairs line i of the output text with ids[i].
	                String output = hExporter.exportWithIds(idsList, res4, false);
	                ThoughtId[] ids = (ThoughtId[]) res4.get(0);
	                exportHierarchy(output, ids, SummaryExportDialog.destFolder, stdialog.flat, mainFrame);
                }
                setBusy(false);
                break;
            }
            case ACTION_EDIT_CALENDAR_EVENT: {
            	// Opens a new calendar event for the menu thought on the current session.
            	CalendarEventDialog.openNewEvent(menuThought, stub);
            	break;
            }
			case ACTION_ATTACHMENT_OPEN:
				if (MenuBuilder.getAttachmentView() != null) {
					MenuBuilder.getAttachmentView().openSelected();
				}
				break;
			case ACTION_ATTACHMENT_OPEN_FOLDER:
				// The attachment menu sends 501 for its Open With entry.
				if (MenuBuilder.getAttachmentView() != null) {					
					MenuBuilder.getAttachmentView().openWithSystem();
				}
				break;
			case ACTION_ATTACHMENT_ADD:
				fileActions.addAttachment(MenuBuilder.getContextThought());
				break;

            case ACTION_ATTACHMENT_OPEN_LINK:
            	// A selected file path takes precedence; selected text B is opened only when no
            	// file is selected.
            	if(MenuBuilder.selectedFile != null) {
            		fileActions.openLink(MenuBuilder.selectedFile.getAbsolutePath());
            	} else if(MenuBuilder.getSelectedTextB() != null) {
            		fileActions.openLink(MenuBuilder.getSelectedTextB());
            	}
                break;

            case ACTION_ATTACHMENT_RENAME:
            	if (MenuBuilder.getAttachmentView() != null) {
                    MenuBuilder.getAttachmentView().startEditing(false);
                }
                break;

            case ACTION_ATTACHMENT_PROPERTIES:
            	// The attachment menu sends 505 for its Copy entry.
            	if (MenuBuilder.getAttachmentView() != null) {	
                    MenuBuilder.getAttachmentView().copySelected();
                }
                break;
                
            case ACTION_ATTACHMENT_MOVE:
            	// The attachment menu sends 506 for its Cut entry.
            	if (MenuBuilder.getAttachmentView() != null) {	
                    MenuBuilder.getAttachmentView().cutSelected();
                }
                break;

            case ACTION_ATTACHMENT_COPY:
              	if (MenuBuilder.getAttachmentView() != null) {        
                    // ID 507 pastes into the attachment view.
                    MenuBuilder.getAttachmentView().paste();
              	}
            	break;

            case ACTION_ATTACHMENT_DELETE: 
            	// The attachment menu sends 509 for its Email with Outlook (Email on the Mac) entry.
            	if(MenuBuilder.getAttachmentView() != null) {
                    MenuBuilder.getAttachmentView().sendFilesByEmail();
            	}
                break;

            case ACTION_PASTE_FILE:
            	// The background's paste menu sends 510 for its Paste Wallpaper entry (an image on the clipboard).
            	App.getClipboardManager().setWallpaperFromClipboard();
                break;

            case ACTION_MOVE_FILE_INTO_BRAIN: {

                // The context thought's external files are listed; with more than one the user
                // picks one, and a cancelled pick ends the case.
                File [] files = phoenixApi.getExternalFiles(MenuBuilder.getContextThought().getId());
				String fileToMoveIntoThought = null;
				if (files.length > 1) {
	                fileToMoveIntoThought = AttachmentOwner.chooseFile(mainFrame, MenuBuilder.getContextThought(), languageManager.getLabel("DIALOG_ATTACHMENT_MOVE_FILE_INTO_BRAIN_TEXT"), phoenixApi.getExternalFiles(MenuBuilder.getContextThought().getId()), null, null);
	                if (fileToMoveIntoThought == null) {
	                    break;
	                }
				} else {
					// With a single file it is taken without asking; this branch reads files[0],
					// so it expects at least one file.
					fileToMoveIntoThought = files[0].getAbsolutePath();
				}
                fileActions.moveIntoBrain(MenuBuilder.getContextThought(), new String[]{fileToMoveIntoThought});
                break;
            }
            case ACTION_MOVE_FILE_OUT_OF_BRAIN: {

                // Same flow as moving in, but over the thought's internal files and ending in
                // moveOutOfBrain.
                File[] files = phoenixApi.getInternalFiles(MenuBuilder.getContextThought().getId());
				String fileToMoveOutOfThought = null;
				if (files.length > 1) {
	                fileToMoveOutOfThought = AttachmentOwner.chooseFile(mainFrame, MenuBuilder.getContextThought(), languageManager.getLabel("DIALOG_ATTACHMENT_MOVE_FILE_OUT_OF_BRAIN_TEXT"), phoenixApi.getInternalFiles(MenuBuilder.getContextThought().getId()), null, null);
	                if (fileToMoveOutOfThought == null) {
	                    break;
	                }
				} else {
					fileToMoveOutOfThought = files[0].getAbsolutePath();
				}
                fileActions.moveOutOfBrain(MenuBuilder.getContextThought(), new String[]{fileToMoveOutOfThought});
                break;
            }

            case ACTION_ATTACHMENT_SHOW:
    		  	// The attachment menu sends 513 for its Email Web Address entry.
    		  	if( MenuBuilder.getAttachmentView() != null) {
    		  		MenuBuilder.getAttachmentView().sendLinksByEmail();
    		  	}
                break;

  		  	case ACTION_PASTE_URL: {
  		  		Thought thought = MenuBuilder.getContextThought();
  		  		final String urlName = MenuBuilder.getSelectedTextA();
  		  		String urlLocation = MenuBuilder.getSelectedTextB();
  		  		// Both the name (text A) and the location (text B) must be set; 514 copies the
  		  		// URL, and 515 below cuts it.
  		  		if(urlName != null && urlLocation != null) {
  		  			ClipboardHandler clipboardManager = App.getClipboardManager();
  		  			clipboardManager.copyUrlToClipboard(thought, urlName, urlLocation);
  		  		}
	  			break;
			}
	  		case ACTION_COPY_URL: {
	  		  	Thought thought = MenuBuilder.getContextThought();
  		  		final String urlName = MenuBuilder.getSelectedTextA();
  		  		String urlLocation = MenuBuilder.getSelectedTextB();
  		  		if(urlName != null && urlLocation != null) {
  		  			ClipboardHandler clipboardManager = App.getClipboardManager();
  		  			clipboardManager.cutUrlToClipboard(thought, urlName, urlLocation);
  		  		}
	  		  	break;
	  		}
	  		case ACTION_CLIPBOARD_COPY_ITEM:
	  		case ACTION_CLIPBOARD_CUT_ITEM: {
	  			// Copy item and cut item both set the context thought and call pasteLink(true), so
	  			// the two IDs act the same here.
	  			ClipboardHandler clipboardManager = App.getClipboardManager();
	  			App.getClipboardManager().setThought(MenuBuilder.getContextThought());
	  			clipboardManager.pasteLink(true);
	  			break;
	  		}
            case ACTION_ATTACHMENT_SAVE:
            	// The attachment menu sends 518 for its Delete entry.
            	if (MenuBuilder.getAttachmentView() != null) {
                    MenuBuilder.getAttachmentView().deleteSelected();
            	}
                break;

            case ACTION_ATTACHMENT_REFRESH:
            	if (MenuBuilder.getAttachmentView() != null) {

                    MenuBuilder.getAttachmentView().refresh();
            	}
                break;

            case ACTION_PREFERENCES:
                App.showPreferences();
                break;

            case ACTION_SHOW_DISPLAY_PREFERENCES:
                // Opens the wallpaper chooser with the editor's context and the shared user
                // settings.
                PreferencesDialog.chooseWallpaper(
                    mainFrame,
                    mainFrame
                        .getThoughtEditor()
                        .getContext(), MainFrame.userSettings);
                break;

            case ACTION_TOGGLE_AUTOSAVE:
                // The options menu sends 605 for its Forgotten Thoughts check box.
                MainFrame.userSettings.showForgotten = !MainFrame.userSettings.showForgotten;
                mainFrame.setShowForgotten(
                    MainFrame.userSettings.showForgotten);
                break;

            case ACTION_TOOLBAR_SHOW:
                // 606 shows the toolbar; 607 saves the layout through DocumentManager.
                mainFrame.setToolbarVisible(true);
                break;

            case ACTION_TOOLBAR_HIDE:
                // The options menu sends 607 for its Save Theme entry: the layout is saved under a name.
                com.evnorex.personal.view.documents.DocumentManager.getInstance().save(null, false);
                break;

            case ACTION_SHOW_THOUGHT_INFO: {
            	mainFrame.showThoughtInfo();
                break;
            }

            case ACTION_FILTER_THOUGHTS: {
                // A result of -1 leaves the filter untouched; any other state is stored and the
                // thoughts are reloaded before the sibling view is refreshed.
                int nextState = FilterThoughtsDialog.show(mainFrame);
                if (nextState != -1) {
	                phoenixApi.setFilterState(nextState);
	                mainFrame.reloadThoughts(true);
			        mainFrame.refreshSiblingView();
		        }
                break;
            }

            case ACTION_EXPAND_ALL: {
                // In OUTLINE mode expand-all switches to MIND_MAP and sends nothing further.
                if (plexType == MapMode.OUTLINE) {
                    App.getMainWindow().setViewMode(MapMode.MIND_MAP, true);
                    break;
                }
                int thoughtCount =
                    mainFrame
                        .getViewManager()
                        .getCurrentView()
                        .getNodeCount();
                // Expanding is refused above 256 nodes in PLEX and 1024 in TIMELINE: 300 nodes in
                // PLEX shows the message, while 300 in TIMELINE sends category 176.
                if ((thoughtCount > 256 && plexType == MapMode.PLEX)
                		|| (thoughtCount > 1024 && plexType == MapMode.TIMELINE)) {
                    App.showMessageDialog(languageManager.getLabel("MESSAGE_DIALOG_TOO_MANY_THOUGHTS_VISIBLE_TO_EXPAND_EVERYTHING_AGAIN_DESCRIPTION"));
                    break;
                }
                event.setCategory(
                    (short)
                    176);
                mainFrame.getThoughtEditor().sendMessage(event);
                break;
            }

            case ACTION_COLLAPSE_ALL:
                // In MIND_MAP mode collapse-all switches to OUTLINE; otherwise category 175 is
                // sent, and the list map (PLEX) also reloads its thoughts.
                if (plexType == MapMode.MIND_MAP) {
                    App.getMainWindow().setViewMode(MapMode.OUTLINE, true);
                    break;
                }
                event.setCategory(
                    (short)
                    175);
                mainFrame.getThoughtEditor().sendMessage(event);
                if (plexType == MapMode.PLEX) {
                    mainFrame.reloadThoughts(true);
                }
                break;

            case ACTION_SWITCH_TO_OUTLINE:
                // Nothing happens when the view is already OUTLINE or GRID; otherwise the mode
                // changes and the current brain view is refreshed.
                if (!(plexType == MapMode.OUTLINE || plexType == MapMode.GRID)) {
                	// The list map's animation is stopped before the view changes; the cast
                	// to ForceDirectedLayout is only valid while the list map is shown.
                	if (plexType == MapMode.PLEX) {
                		((ForceDirectedLayout)App.getMainWindow().getViewManager().getCurrentView()).pause();
                    }
                    App.getMainWindow().setViewMode(MapMode.OUTLINE, true);
                    BrainViewManager viewManager = BrainViewManager.getInstance();
                    viewManager.refreshCurrentView();
                }
                break;

            case ACTION_SWITCH_TO_FOCUS:
                // Already in MIND_MAP, nothing happens; otherwise the list map is paused when
                // shown, then the mode is switched and the view refreshed.
                if (plexType == MapMode.MIND_MAP) {
                    break;
                }
                if (plexType == MapMode.PLEX) {
            		((ForceDirectedLayout)App.getMainWindow().getViewManager().getCurrentView()).pause();
                }
                App.getMainWindow().setViewMode(MapMode.MIND_MAP, true);
                BrainViewManager viewManager1 = BrainViewManager.getInstance();
                viewManager1.refreshCurrentView();
                break;

            case ACTION_SWITCH_TO_GRAVITY:
                // 615 and 636 both switch to PLEX and differ only in the second argument to
                // setViewMode, false here and true for 636.
                App.getMainWindow().setViewMode(MapMode.PLEX, false);
                break;

            case ACTION_SWITCH_TO_DEFAULT:
                App.getMainWindow().setViewMode(MapMode.PLEX, true);
                break;

            case ACTION_SWITCH_TO_TREE:
                // Already in TIMELINE, nothing happens; the pause and refresh steps match the
                // other view switches.
                if (plexType == MapMode.TIMELINE) {
                    break;
                }
                if (plexType == MapMode.PLEX) {
            		((ForceDirectedLayout)App.getMainWindow().getViewManager().getCurrentView()).pause();
                }
                App.getMainWindow().setViewMode(MapMode.TIMELINE, true);
                BrainViewManager viewManager2 = BrainViewManager.getInstance();
                viewManager2.refreshCurrentView();
                break;

            case ACTION_SHOW_SEARCH_TAB:
            	mainFrame.showSearchTab();
              	mainFrame.focusSearchField();
            	break;

            case ACTION_FOCUS_PLEX:
                mainFrame.getThoughtEditor().requestFocus();
                break;

            case ACTION_RESET_DOCK_LAYOUT:
                mainFrame.resetDocking();
                break;
            case ACTION_TOGGLE_DOCK_LAYOUT:
                mainFrame.switchDockLayout();
                break;
            case ACTION_TOGGLE_FULL_SCREEN:
                // The flag is flipped first and the new value picks the enter or exit call, so the
                // two stay in step.
                mainFrame.presentationMode = !mainFrame.presentationMode;
                if (mainFrame.presentationMode) {
                    mainFrame.enterFullScreen();
                } else {
                    mainFrame.exitFullScreen();
                }
                break;
            case ACTION_TOGGLE_TOOLBAR_SETTING:
                // The stored setting is flipped and the toolbar's visibility set from it, unlike
                // 606 which shows the toolbar without touching the setting.
                MainFrame.userSettings.showToolbar = !MainFrame.userSettings.showToolbar;
                mainFrame.setToolbarVisible(MainFrame.userSettings.showToolbar);
                break;
            case ACTION_ORDER_DEFAULT:
            // The five order IDs store thoughtOrder values 0, 5, 1, 2 and 3 in ID order and then
            // refresh the sibling view.
            MainFrame.userSettings.thoughtOrder = 0;
            App.getMainWindow().refreshSiblingView();
            break;
            case ACTION_ORDER_FIVE:
            	MainFrame.userSettings.thoughtOrder = 5;
            	App.getMainWindow().refreshSiblingView();
            	break;
            case ACTION_ORDER_ONE:
                MainFrame.userSettings.thoughtOrder = 1;
                App.getMainWindow().refreshSiblingView();
                break;
            case ACTION_ORDER_TWO:
                MainFrame.userSettings.thoughtOrder = 2;
                App.getMainWindow().refreshSiblingView();
                break;
            case ACTION_ORDER_THREE:
                MainFrame.userSettings.thoughtOrder = 3;
                App.getMainWindow().refreshSiblingView();
                break;
            case ACTION_SAVED_THEMES: {
				// the saved themes are the saved layouts here (DocumentManager); the list dialog manages them
				ListPickerDialog savedThemesDialog = new ListPickerDialog(mainFrame.getFrame());
				savedThemesDialog.showCentered();
				break;
			}
            case ACTION_REFRESH_SPELLCHECK:
            	mainFrame.refreshSpellcheck();
            	break;

            case ACTION_HELP_WEBSITE:
                // Opening the vendor site or the help page prints any failure and shows nothing to
                // the user.
                try {
                  OperatingSystem.getInstance().openUrl(
                      "http://www.vendor.example");
                } catch (Exception e) {
                  e.printStackTrace();
                }
                break;

            case ACTION_HELP:
                try {
                	OperatingSystem.getInstance().openUrl(
							App.getHelpURL());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ACTION_SHOW_SPLASH:
                App.showSplash(false);
                break;

            case ACTION_ABOUT:
                EditionsDialog.showDialog(mainFrame);
                break;
                
            case ACTION_UPGRADE:
            	UpgradeAction.showDialog(mainFrame);
            	break;
            	
            case ACTION_TIPS:
            	TipsDialog.showDialog(mainFrame);
            	break;

			case ACTION_CHECK_UPDATES:
				// Starts the update check in the background with three true flags.
				App.doUpdateCheckInBackground(true, true, true);
				break;

            // Selections
            case ACTION_SELECT_ALL_VISIBLE: {
                // Category 170 with type 169 is also sent after deleting or forgetting a
                // selection.
                event.setCategory((short) 170);
                event.setType((short) 169);
                mainFrame.getThoughtEditor().sendMessage(event);
            }
            break;

            case ACTION_CONNECT_AS_CHILDREN: {
                // Types 167 and 168 are sent with a collection holding only the active thought;
                // the add-tree, add-list and add-tagged cases send the same two types with longer
                // collections.
                event.setCategory((short) 170);
                event.setType((short) 167);
                event.setResultCollection(performActionCollection(
                                mainFrame.getActiveThought()));
                mainFrame.getThoughtEditor().sendMessage(event);
            }
            break;

            case ACTION_CONNECT_AS_PARENTS: {
                event.setCategory((short) 170);
                event.setType((short) 168);
                event.setResultCollection(performActionCollection(
                                mainFrame.getActiveThought()));
                mainFrame.getThoughtEditor().sendMessage(event);
            }
            break;

            case ACTION_DELETE_SELECTION: {
                Thought[] thoughts = mainFrame.getSelectedThoughts();
                // The confirmation uses the selection count and the first thought's name, so this
                // case expects at least one selected thought.
                if (!mainFrame.confirmAction(thoughts.length, thoughts[0].getName())) {
                    break;
                }

                setBusy(true);
                try {
                	UndoTransaction.begin(languageManager.getLabel("UNDOREDO_DELETE_SELECTION"), mainFrame);
                	// The mode is read once before the loop, so every thought in the selection
                	// gets the same treatment.
                	boolean needsCollapse = mainFrame.getViewManager().getMode() == MapMode.PLEX;
                	Thought t;
                    for (int i = 0; i < thoughts.length; i++) {
                    	t = thoughts[i];
                        // For each thought it is removed from the loaded brain and, in PLEX,
                        // collapsed in the editor before deleteThought runs in the API, all inside
                        // one undo transaction.
                        mainFrame.getCurrentBrain().removeThought(t.getId());
                        if (needsCollapse) {
				                 event.setCategory((short) 174);
	                             event.setThought(t);
	                             mainFrame.getThoughtEditor().sendMessage(event);
                            
                        }
                        phoenixApi.deleteThought(t.getId(), false);
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                } finally {
                    UndoTransaction.end(mainFrame);
                }
				// After the transaction ends the thoughts are reloaded and views refreshed, and
				// the selection message is sent again with the shared event.
				mainFrame.reloadThoughts(false);
		        mainFrame.refreshSiblingView();
				
                mainFrame.updateSelection();

                event.setCategory((short) 170);
                event.setType((short) 169);
                mainFrame.getThoughtEditor().sendMessage(event);
                
                setBusy(false);
            }
            break;

            case ACTION_FORGET_SELECTION: {
                Thought[] thoughts = mainFrame.getSelectedThoughts();
                // Uses confirmRemoval with the selection count and the first thought's name, so it
                // expects at least one selected thought.
                if (!mainFrame.confirmRemoval(thoughts.length, thoughts[0].getName())) {
                    break;
                }

                setBusy(true);
                try {
                    UndoTransaction.begin(languageManager.getLabel("UNDOREDO_FORGET_SELECTION"), mainFrame);
                    // The gravity collapse is sent only while forgotten thoughts are not shown. The reload after
                    // the loop is done only while they are not shown.
                    boolean needsCollapse = !MainFrame.userSettings.showForgotten && mainFrame.getViewManager().getMode() == MapMode.PLEX;
                    Thought t;
                    for (int i = 0; i < thoughts.length; i++) {
                    	t = thoughts[i];
                        // Each thought is forgotten in the API before it is taken out of the
                        // loaded brain, which happens only while forgotten thoughts are hidden.
                        phoenixApi.forgetThought(t.getId());
                        if (!MainFrame.userSettings.showForgotten) {
                            mainFrame.getCurrentBrain().removeThought(t.getId());
                        }
                        if (needsCollapse) {
				                 event.setCategory((short) 174);
	                             event.setThought(t);
	                             mainFrame.getThoughtEditor().sendMessage(event);
                        }
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                } finally {
                    UndoTransaction.end(mainFrame);
                }
				if (!MainFrame.userSettings.showForgotten) {
					mainFrame.reloadThoughts(false);
				}
                event.setCategory((short) 170);
                event.setType((short) 169);
                mainFrame.getThoughtEditor().sendMessage(event);
				mainFrame.refreshSiblingView();
                setBusy(false);
            }
            break;

            case ACTION_UNLINK_SELECTION: {
                try {
                    // The unlink and link-selection cases open a timed transaction given a Long of
                    // 2000 and then send one message from the active thought.
                    UndoTransaction.beginTimed(languageManager.getLabel("UNDOREDO_UNLINK_SELECTION"), new Long(2000L), mainFrame);
                    event.setCategory((short) 170);
                    event.setType((short) 158);
                    event.setThought(mainFrame.getActiveThought());
                    mainFrame.getThoughtEditor().sendMessage(event);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }
            break;

            case ACTION_LINK_SELECTION_AS_PARENTS: {
                try {
                    UndoTransaction.beginTimed(languageManager.getLabel("UNDOREDO_LINK_SELECTION_AS_PARENTS"), new Long(2000L), mainFrame);
                    event.setCategory((short) 170);
                    event.setType((short) 157);
                    // Link types 2, 1 and 3 for parents, children and jumps match the numbering
                    // used by the single-link cases above.
                    event.setLinkType(2);
                    event.setThought(mainFrame.getActiveThought());
                    mainFrame.getThoughtEditor().sendMessage(event);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }
            break;

            case ACTION_LINK_SELECTION_AS_CHILDREN: {
                try {
                    UndoTransaction.beginTimed(languageManager.getLabel("UNDOREDO_LINK_SELECTION_AS_CHILDREN"), new Long(2000L), mainFrame);
                    event.setCategory((short) 170);
                    event.setType((short) 157);
                    event.setLinkType(1);
                    event.setThought(mainFrame.getActiveThought());
                    mainFrame.getThoughtEditor().sendMessage(event);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }
            break;

            case ACTION_LINK_SELECTION_AS_JUMPS: {
                try {
                    UndoTransaction.beginTimed(languageManager.getLabel("UNDOREDO_LINK_SELECTION_AS_JUMPS"), new Long(2000L), mainFrame);
                    event.setCategory((short) 170);
                    event.setType((short) 157);
                    event.setLinkType(3);
                    event.setThought(mainFrame.getActiveThought());
                    mainFrame.getThoughtEditor().sendMessage(event);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }
            break;

            case ACTION_REMEMBER_SELECTION: {
                    setBusy(true);
                    Thought[] thoughts = mainFrame.getSelectedThoughts();
                    try {
                        // Every selected thought is remembered inside one transaction with the
                        // busy cursor shown.
                        UndoTransaction.begin(languageManager.getLabel("UNDOREDO_REMEMBER_SELECTION"), mainFrame);
                        for (int i = 0; i < thoughts.length; i++) {
                            phoenixApi.rememberThought(thoughts[i].getId());
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                        e.printStackTrace();
                    } finally {
                        UndoTransaction.end(mainFrame);
                    }
                    setBusy(false);
                }
                break;

            case ACTION_CRAWL_BRAIN: {
                CrawlBrainDialog.show(mainFrame);
                // The crawl runs only when the dialog leaves a result; the worker gets a clone of
                // the shared event so later use of that event does not affect it.
                if (CrawlBrainDialog.result != null) {
                    Runnable selector = new BrainAction$6(phoenixApi, mainFrame, (BrainEvent2)event.clone(), languageManager);
                    Thread thread = new Thread(selector);
                    thread.start();
                }
            }
            break;

            case ACTION_ADD_TREE_AS_PARENTS: {
                setBusy(true);
                // A null ID array skips the whole case apart from the busy cursor.
                ThoughtId[] ids = mainFrame.getSelectedIDs();
                if (ids != null) {
                    Vector thoughts = new Vector();
                    for (int i = 0; i < ids.length; i++) {
                        thoughts.add(phoenixApi.getThought(ids[i]));
                    }
                    if (thoughts.size() != 0) {
                        // Only the parent variants reverse the list before sending; the children
                        // variants keep the selection order.
                        Collections.reverse(thoughts);
                        Vector links = new Vector();
                        BrainEvent2 rEvent = new BrainEvent2(BrainAction.EVENT_SOURCE_NAME);
                        rEvent.setCategory((short) 170);
                        rEvent.setType((short) 167);
                        rEvent.setResultCollection(new ItemCollection(links, thoughts));
                        mainFrame.getThoughtEditor().sendMessage(rEvent);
                    }
                }
                setBusy(false);
            }
            break;

            case ACTION_ADD_LIST_AS_PARENTS: {
                setBusy(true);
                // The thoughts come from the reports panel list in display order, and an empty
                // list sends nothing.
                ThoughtListModel listModel = mainFrame.getReportsPanel().getThoughtListModel();
                if (listModel.getSize() > 0) {
                    Vector thoughts = new Vector();
                    for (int i = 0; i < listModel.getSize(); i++) {
                        thoughts.add(listModel.getThoughtAt(i));
                    }
                    if (thoughts.size() != 0) {
                        Collections.reverse(thoughts);
                        Vector links = new Vector();
                        BrainEvent2 rEvent = new BrainEvent2(BrainAction.EVENT_SOURCE_NAME);
                        rEvent.setCategory((short) 170);
                        rEvent.setType((short) 167);
                        rEvent.setResultCollection(new ItemCollection(links, thoughts));
                        mainFrame.getThoughtEditor().sendMessage(rEvent);
                    }
                }
                setBusy(false);
            }
            break;

            case ACTION_ADD_TREE_AS_CHILDREN: {
                setBusy(true);
                ThoughtId[] ids = mainFrame.getSelectedIDs();
                if (ids != null) {
                    Vector thoughts = new Vector();
                    for (int i = 0; i < ids.length; i++) {
                        thoughts.add(phoenixApi.getThought(ids[i]));
                    }
                    if (thoughts.size() != 0) {
                        Vector links = new Vector();
                        BrainEvent2 rEvent = new BrainEvent2(BrainAction.EVENT_SOURCE_NAME);
                        rEvent.setCategory((short) 170);
                        rEvent.setType((short) 168);
                        rEvent.setResultCollection(new ItemCollection(links, thoughts));
                        mainFrame.getThoughtEditor().sendMessage(rEvent);
                    }
                }
                setBusy(false);
            }
            break;

            case ACTION_ADD_LIST_AS_CHILDREN: {
                setBusy(true);
                ThoughtListModel listModel = mainFrame.getReportsPanel().getThoughtListModel();
                if (listModel.getSize() > 0) {
                    Vector thoughts = new Vector();
                    for (int i = 0; i < listModel.getSize(); i++) {
                        thoughts.add(listModel.getThoughtAt(i));
                    }
                    if (thoughts.size() != 0) {
                        Vector links = new Vector();
                        BrainEvent2 rEvent = new BrainEvent2(BrainAction.EVENT_SOURCE_NAME);
                        rEvent.setCategory((short) 170);
                        rEvent.setType((short) 168);
                        rEvent.setResultCollection(new ItemCollection(links, thoughts));
                        mainFrame.getThoughtEditor().sendMessage(rEvent);
                    }
                }
                setBusy(false);
            }
            break;

            case ACTION_ADD_TAGGED_AS_PARENTS: {
                setBusy(true);
                // The thoughts are those ThoughtXmlPasteParser reports as modified, each loaded by
                // ID through the API.
                List ids = ThoughtXmlPasteParser.getModifiedThoughts();
                if (ids.size() > 0) {
                    Vector thoughts = new Vector();
                    for (int i = 0; i < ids.size(); i++) {
                        thoughts.add(phoenixApi.getThought((ThoughtId)ids.get(i)));
                    }
                    if (thoughts.size() != 0) {
                        Vector links = new Vector();
                        BrainEvent2 rEvent = new BrainEvent2(BrainAction.EVENT_SOURCE_NAME);
                        rEvent.setCategory((short) 170);
                        rEvent.setType((short) 167);
                        rEvent.setResultCollection(new ItemCollection(links, thoughts));
                        mainFrame.getThoughtEditor().sendMessage(rEvent);
                    }
                }
                setBusy(false);
            }
            break;

            case ACTION_ADD_TAGGED_AS_CHILDREN: {
                setBusy(true);
                List ids = ThoughtXmlPasteParser.getModifiedThoughts();
                if (ids.size() > 0) {
                    Vector thoughts = new Vector();
                    for (int i = 0; i < ids.size(); i++) {
                        thoughts.add(phoenixApi.getThought((ThoughtId)ids.get(i)));
                    }
                    if (thoughts.size() != 0) {
                        Vector links = new Vector();
                        BrainEvent2 rEvent = new BrainEvent2(BrainAction.EVENT_SOURCE_NAME);
                        rEvent.setCategory((short) 170);
                        rEvent.setType((short) 168);
                        rEvent.setResultCollection(new ItemCollection(links, thoughts));
                        mainFrame.getThoughtEditor().sendMessage(rEvent);
                    }
                }
                setBusy(false);
            }
            break;

            case ACTION_GO_BACK:
                mainFrame.goBack();
                break;

            case ACTION_GO_FORWARD:
                // Forward opens the next document; home selects the brain's home thought by ID.
                mainFrame.openNextDocument();
                break;

            case ACTION_GO_HOME:
                mainFrame.selectThoughtInternal(phoenixApi.getHomeThoughtID());
                break;

            case ACTION_UNDO_1:
            case ACTION_UNDO_2:
            case ACTION_UNDO_3:
            case ACTION_UNDO_4:
            case ACTION_UNDO_5:
            case ACTION_UNDO_6:
            case ACTION_UNDO_7:
            case ACTION_UNDO_8:
            case ACTION_UNDO_9:
            case ACTION_UNDO_10: {
                // ACTION_UNDO_3 gives 1002 - 1000 + 1 = 3 undo steps.
                int undoCount = action - ACTION_UNDO_1 + 1;
                UndoManager undoManager = UndoManager.getInstance(mainFrame);
                try {
                    // The loop stops as soon as canUndo is false, so asking for 10 with 4 steps
                    // available undoes 4; an exception ends the loop and is printed.
                    for (int ii = 0; ii < undoCount && undoManager.canUndo(); ii++) {
                        undoManager.undo();
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }
            break;
            case ACTION_REDO_1:
            case ACTION_REDO_2:
            case ACTION_REDO_3:
            case ACTION_REDO_4:
            case ACTION_REDO_5:
            case ACTION_REDO_6:
            case ACTION_REDO_7:
            case ACTION_REDO_8:
            case ACTION_REDO_9:
            case ACTION_REDO_10: {
                // ACTION_REDO_1 gives 1 step and ACTION_REDO_10 gives 10; the redo loop stops
                // early in the same way.
                int redoCount = action - ACTION_REDO_1 + 1;
                RedoManager redoManager = RedoManager.getInstance(mainFrame);
                try {
                    for (int ii = 0; ii < redoCount && redoManager.canRedo(); ii++) {
                        redoManager.redo();
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }
            break;
        }
    }    

    /**
     * Copy the PB attachment folders into an hierarchical folder structure
     * using the indentation in the hierarchy.
     *
     * @param hierarchy indented list of thought names
     * @param ids Thought ids
     * @param destFolder destination rootFolder for hierarchical folder structure
     * @param isFlat if true, copies in all attachment files in a single folder
     * (no hierarchical folder structure)
     * @param mainFrame used to access PhoenixAPI and the file data store
     */
    private static void exportHierarchy(
        String hierarchy,
        ThoughtId[] ids,
        String destFolder,
        boolean isFlat,
        MainFrame mainFrame) {

        // stackIDs holds the current chain of ancestors by depth and mapIDandPath the folder
        // chosen for each ID, so a thought seen again is copied rather than written twice.
        Vector stackIDs = new Vector();
        HashMap mapIDandPath = new HashMap(ids.length);
        // Line i of the hierarchy text belongs to ids[i], so the array must have at least as many
        // entries as there are lines.
        String[] indentedThoughtNames = hierarchy.split("\n");
        String lastIDPath = destFolder;

        for (int i = 0; i < indentedThoughtNames.length; i++) {
            String canonicalThoughtName =
                PhoenixAPI.getInstance(mainFrame).getThoughtName(ids[i]);
            
            // sanitize the name to be a good file and directory name
            String fixedLeafFolder = 
            	FileNameUtils.sanitize(canonicalThoughtName);
            
            // A null lookup marks the first occurrence of this ID; a non-null folder means the
            // thought was already written under another parent.
            String thoughtFolder = (String) mapIDandPath.get(ids[i]);

            int countTab = 0;
            // The depth is the count of leading tab characters: a line starting with two tabs has
            // depth 2.
            while (indentedThoughtNames[i].charAt(countTab) == '\t') {
                countTab++;
            }
            if (thoughtFolder == null) { //This is the first time we have come across thoughtID[i]
                if (isFlat) //Copies files into single dir. No hierarchy
                {
                    // In flat mode every thought gets a unique folder directly under destFolder
                    // and is not added to the map, so a repeat occurrence also lands here.
                    thoughtFolder =
                        FileCopier2.uniqueFolder(
                            destFolder
                                + File.separatorChar
                                + fixedLeafFolder);
                    
                    String onDiskFolder = thoughtFolder;
                    PhoenixAPI.getInstance(mainFrame).writeAttachmentsAndNotesToFolder(ids[i], onDiskFolder);
                    
                } else {
                    if (countTab == 0) { //root thought
                        thoughtFolder =
                            destFolder
                                + OperatingSystem.PATH_SEPARATOR
                                + fixedLeafFolder;
                    } else {
                        // The parent is the entry one level up on the stack: for depth 2 the
                        // folder of stackIDs[1] is used.
                        thoughtFolder =
                            mapIDandPath.get(stackIDs.get(countTab - 1))
                                + OperatingSystem.PATH_SEPARATOR
                                + fixedLeafFolder;
                    }
                    thoughtFolder = FileCopier2.uniqueFolder(thoughtFolder);
                    // Inserting at the depth puts this ID at index countTab and pushes older
                    // entries deeper. For A, tab B, tab tab C, tab D, the stack ends as A D B C,
                    // so the next depth-2 line finds D at index 1.
                    stackIDs.insertElementAt(ids[i], countTab);
                    
                    // If the path is longer than 240 chars or more than 10 levels deep,
                    // put the folder under an overflow folder at the root.
                    boolean hasTurnback = false;
                    if (thoughtFolder.length() > 240 || FileCopier2.depth(thoughtFolder) > 10)
                    {
                    	 // uniqueFolder picks the leaf inside the overflow folder, so two
                    	 // overflowed thoughts with the same name do not collide.
                    	 thoughtFolder =
                    	        FileCopier2.uniqueFolder(
                    	            		destFolder
                    	                + OperatingSystem.PATH_SEPARATOR
                    	                + "_OVERFLOW_FOLDER_"
                    	                + OperatingSystem.PATH_SEPARATOR
                    	                + fixedLeafFolder);
                    	 // hasTurnback makes the step below link the overflow folder back into its
                    	 // real parent folder.
                    	 hasTurnback = true;
                    }
                    
                    // The final path, nested or overflowed, is both remembered for later children
                    // and repeat lines, and the thought's attachments and notes are written into it.
                    mapIDandPath.put(ids[i], thoughtFolder);
                    PhoenixAPI.getInstance(mainFrame).writeAttachmentsAndNotesToFolder(ids[i], thoughtFolder);
                    
                    if (hasTurnback)
                    {
                    	// The overflowed folder is linked under the leaf name inside the parent's
                    	// folder, so browsing the nested tree still reaches it.
                    	FileCopier2.linkFolder(
                    			thoughtFolder, 
                    			fixedLeafFolder,
                    			(String) mapIDandPath.get(stackIDs.get(countTab - 1)));
                    }
                }
            } else { //This is not the first time we have come across thoughtID[i]
                if (!isFlat) {
                    // On a repeat occurrence outside flat mode the earlier folder is both copied
                    // and linked into the current parent's folder under this thought's name.
                    OperatingSystem.copyFolder(
                        thoughtFolder,
                        fixedLeafFolder,
                        (String) mapIDandPath.get(stackIDs.get(countTab - 1)));
                       FileCopier2.linkFolder(
                                thoughtFolder,
                                fixedLeafFolder,
                                (String)
                                    mapIDandPath.get(
                                        stackIDs.get(countTab - 1)));
                }
                // lastIDPath starts as destFolder and changes only on repeat occurrences.
                lastIDPath = thoughtFolder;
            }
        }
    }

    /**
     * Shows or hides the wait cursor on the main window.
     * @param show
     */
    private static void setBusy(boolean show) {
        // Every busy/idle toggle in performAction goes through here, so the cursor follows the App
        // window rather than the window passed in.
        App.getMainWindow().setWaitCursor(show);
    }

    /** Utility function for creating a collection of a single thought.
     */
    public static ResultCollection performActionCollection(
        Thought t) {
        // Builds an ItemCollection with an empty link list and a thought list holding only the
        // given thought; the connect cases send it with the active thought.
        Vector links = new Vector();
        Vector thoughts = new Vector();
        thoughts.addElement(t);
        return new ItemCollection(
            links, thoughts);
    }

    /**
     * Reads the whole file into one string through FileReader, which uses the platform's default
     * charset.
     */
    public static String readFileToString(File filePath) {

        StringBuffer fileData = new StringBuffer();

        try {
            BufferedReader bufferedReader =
                new BufferedReader(new FileReader(filePath));
            char[] buf = new char[1024];
            int numRead = 0;

            // Up to 1024 characters are read per call and only the count actually read is
            // appended, so a 2500-character file is read as 1024, 1024 and 452.
            while ((numRead = bufferedReader.read(buf)) != -1) {
                String readData = String.valueOf(buf, 0, numRead);
                fileData.append(readData);
                buf = new char[1024];
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If reading fails part way the trace is printed and the characters read so far are
        // returned, which for an unopenable file is an empty string.
        return fileData.toString();
    }
}
