/*
 * Turns menu and toolbar commands into work on the open brain. Each BrainAction is a Swing action
 * that carries an integer command id, stored as text under the "ID" key, along with its tooltip,
 * accelerator and mnemonic. When an action fires, actionPerformed either runs an external command
 * stored on the action (id 519) or passes the id to the static runAction, which can also be called
 * without any action instance. runAction first handles the id ranges (recent brains, saved layouts
 * and views, link and thought types, selection types) and then one switch covers every other id,
 * mostly by calling the main window, PhoenixAPI, the clipboard handler or the attachment view, or
 * by dispatching a BrainEvent to the main window. The static page format and print scale persist
 * between calls: PAGE_SETUP writes them and PRINT reads them.
 */
package com.evnorex.personal.view.action;

import com.evnorex.personal.view.actions.MenuBuilder;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.printing.ScaledPanelPrinter;
import com.evnorex.bfc.overlay.ThoughtEditorDialog;
import com.evnorex.bfc.util.ItemCollection;
import com.evnorex.bfc.util.ResultCollection;
import com.evnorex.personal.platform.BrowserLauncher;
import com.evnorex.personal.os.ExecHelper;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.controller.ClipboardHandler;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.archive2.ZipUtils;
import com.evnorex.personal.accelerator.edition.EditionGuard;
import com.evnorex.personal.accelerator.license.EditionInfo;
import com.evnorex.personal.search.AppLog;
import com.evnorex.personal.search.SearchIndexStatus;
import com.evnorex.personal.search.event.IndexEvent;
import com.evnorex.personal.search.SearchListener;
import com.evnorex.personal.model.BrainXmlExporter;
import com.evnorex.personal.model.MindMapImporter;
import com.evnorex.personal.model.HierarchyExporter;
import com.evnorex.personal.accelerator.ExportOutput;
import com.evnorex.personal.importer.OwlImporter;
import com.evnorex.personal.model.ThoughtXmlPasteParser;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.model.phoenix.ThoughtCallback;
import com.evnorex.personal.model.phoenix.GuidFactory;
import com.evnorex.personal.backup.ImageLoader;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.BrainController;
import com.evnorex.personal.model.phoenix.BrainHtmlExporter;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoTransaction;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.ListPickerDialog;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.personal.view.attachment.AttachmentOwner;
import com.evnorex.personal.view.dialogs.TipsDialog;
import com.evnorex.personal.view.list.ThoughtListModel;
import com.evnorex.personal.view.attachment.EditionsDialog;
import com.evnorex.personal.view.attachment.CrawlBrainDialog;
import com.evnorex.personal.view.attachment.ExportDialog;
import com.evnorex.personal.view.filter.FilterThoughtsDialog;
import com.evnorex.personal.view.attachment.UpgradeAction;
import com.evnorex.personal.view.attachment.LinkPropertiesDialog;
import com.evnorex.personal.view.attachment.PreferencesDialog;
import com.evnorex.personal.view.attachment.ThoughtPropertiesWindow;
import com.evnorex.personal.view.brainviews.BrainViewManager;
import com.evnorex.personal.view.documents.DocumentManager;
import com.evnorex.personal.view.actions.PopupMenuHandler;
import com.evnorex.personal.view.brainviews.dialogs.SavedViewsDialog;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;

/**
 * Each instance is one menu or toolbar entry whose behaviour is chosen entirely by its id value,
 * so two instances with the same id do the same thing. The exception is id 519, where each
 * instance also carries its own target path and command.
 */
public class BrainAction extends AbstractAction {
    
    /**
     * The window handed to the constructors; runAction is static and reads the window from
     * App.getMainWindow() instead.
     */
    private MainFrame mainWindow;
    /**
     * Used as the event source for the BrainEvents that runAction creates in its selection
     * branches and for the IndexEvents of the indexing branches; the shared per-call event is
     * built with a null source instead.
     */
    public static final String ACTION_OBJECT_LABEL = "BrainAction Object";
    
    /**
     * The action id is stored under this key as a decimal string, and actionPerformed parses it
     * back with Integer.parseInt, so every constructor must set it.
     */
    private static final String ID_KEY = "ID";
    /**
     * Shared by every action for as long as the class is loaded: PAGE_SETUP replaces it with the
     * page dialog's result and PRINT passes it to ScaledPanelPrinter. Until page setup runs, it is
     * a default PageFormat.
     */
    private static PageFormat printPageFormat = new PageFormat();
    /**
     * Zoom factor applied by PRINT. PAGE_SETUP sets it to the square root of the chosen page
     * count, so it stays 1.0 until a choice is made; choosing 9 pages makes it 3.0.
     */
    private static double printScale = 1.0;
    
    // Action IDs, stored under the "ID" key.
    
    public static final int SAVE_AND_CLOSE      = 100;
    /**
     * The ids are not in numeric order and some numbers are skipped. Each must differ from every
     * other id and lie outside the ranges checked before the switch, or a range branch would take
     * it before the switch is reached.
     */
    public static final int REFRESH_VIEW        = 101;
    public static final int RELOAD_VIEW         = 102;
    public static final int EXPORT_PB_XML       = 133;
    public static final int TOGGLE_PANEL        = 103;
    public static final int SHOW_SEARCH         = 104;    
    public static final int SAVE_FILE           = 105;
    public static final int PRINT               = 106;
    public static final int PAGE_SETUP          = 107;
    public static final int OPEN_BRAIN_FILE     = 108;
    public static final int CREATE_BRAIN        = 119;
    public static final int SHOW_BRAIN_INFO     = 109;
    public static final int NEW_BRAIN           = 110;
    public static final int CLOSE_BRAIN         = 111;
    public static final int REFRESH_INDEXES     = 112;
    public static final int RUN_BACKGROUND_TASK = 113;
    public static final int REBUILD_SEARCH_INDEX = 114;
    public static final int UPDATE_WEBPAGES_INDEX = 115;
    public static final int SHOW_PHOENIX_INFO = 116;
    public static final int UNDO_OPERATION = 117;
    public static final int REDO_OPERATION = 118;
    public static final int IMPORT_XML          = 132;
    public static final int IMPORT_MINDMANAGER  = 125;
    public static final int IMPORT_FREEMIND     = 128;
    public static final int IMPORT_OPML         = 127;
    public static final int IMPORT_WORD     = 129;
    public static final int IMPORT_OWL         = 130;
    public static final int SHOW_OVERVIEW       = 120;
    public static final int SHOW_DETAILS        = 121;
    public static final int SHOW_MAP            = 126;
    public static final int SHOW_LINK_PANEL     = 122;
    public static final int SHOW_TOOLBAR        = 123;
    public static final int GO_HOME         = 124;
    public static final int RELOAD_REPOSITORY = 131;    
    
    /**
     * Inclusive range of eleven recent-brain slots: id 150 opens entry 0 of the recent list and
     * 160 opens entry 10.
     */
    public static final int OPEN_RECENT_BRAIN_FIRST = 150;
    public static final int OPEN_RECENT_BRAIN_LAST  = 160;
    
    /**
     * In runAction, ADD_CHILD, ADD_PARENT and ADD_JUMP map to link types 1, 2 and 3, and the
     * LINK_SELECTION_AS_CHILDREN, PARENTS and JUMPS ids use the same three numbers.
     */
    public static final int ADD_CHILD_THOUGHT   = 200;
    public static final int ADD_PARENT_THOUGHT  = 201;
    public static final int ADD_JUMP_THOUGHT    = 202;
    public static final int COPY_THOUGHT_LINK   = 203;
    public static final int MOVE_THOUGHT        = 204;
    public static final int RENAME_THOUGHT      = 205;
    public static final int EDIT_THOUGHT_DETAILS= 206;
    public static final int DELETE_THOUGHT      = 207;
    public static final int FORGET_THOUGHT      = 208;
    public static final int OPEN_THOUGHT        = 209;
    public static final int REMEMBER_THOUGHT    = 210;    
    public static final int SHOW_LINK_DIALOG    = 212;
    public static final int SHOW_LINK_PROPERTIES = 213;
    public static final int SHOW_THOUGHT_PROPERTIES = 214;
    
    /**
     * Inclusive range. Id 2000 clears the link type of the popup's link target, and 2000 + n
     * applies the n-th entry (counting from 1) of PhoenixAPI.getLinkTypes().
     */
    public static final int LINK_TYPE_BASE      = 2000;
    public static final int LINK_TYPE_END       = 2099;
    /**
     * Inclusive range applied to the popup thought. Id 2100 clears its thought type, and 2100 + n
     * sets the n-th entry (counting from 1) of getThoughtTypes().
     */
    public static final int THOUGHT_TYPE_BASE   = 2100;
    public static final int THOUGHT_TYPE_END    = 2199;
    
    public static final int ZOOM_OUT            = 300;
    public static final int ZOOM_RESET          = 301;
    public static final int ZOOM_LARGE          = 302;
    public static final int ZOOM_SMALL          = 303;
    public static final int ZOOM_XLARGE          = 304;
    /**
     * runAction handles this id by flipping the main window's always-on-top setting.
     */
    public static final int TOGGLE_HIDDEN_THOUGHTS = 307;    

    public static final int OPEN_THOUGHT_LINK   = 400;
    public static final int EXPORT_BRAIN        = 401;
    public static final int EXPORT_THOUGHTS     = 402;   
    public static final int EXPORT_TELEPATHY    = 403;
    public static final int EXPORT_SELECTED     = 404;
    public static final int SHARE_THOUGHT       = 405;
    public static final int COPY_THOUGHT_URL    = 406;
    public static final int CLIPBOARD_COMMIT    = 408;
    public static final int PASTE_THOUGHT       = 409;
    public static final int COPY_THOUGHT        = 411;
    public static final int OPEN_ATTACHMENT     = 412;
    public static final int CUT                 = 414;
    public static final int COPY                = 415;
    public static final int PASTE               = 416;
    public static final int DELETE_ATTACHMENT   = 417;
    public static final int RENAME_ATTACHMENT   = 418;
    public static final int EXPORT_OUTLINE_ALL  = 419;
    public static final int EXPORT_OUTLINE      = 420;
    public static final int PASTE_OUTLINE       = 421;
    public static final int EDIT_ATTACHMENT     = 422;
    public static final int OPEN_ATTACHMENT_FILE = 423;
    
    /**
     * Many of the 500-series ids act on MenuBuilder's current attachment view and do nothing when
     * none is set; the others work on the context thought or the clipboard.
     */
    public static final int SHOW_ATTACHMENTS    = 500;
    public static final int ATTACHMENT_ACTION_501 = 501;
    public static final int ATTACHMENT_ACTION_502 = 502;
    public static final int ATTACHMENT_ACTION_503 = 503;
    public static final int ATTACHMENT_ACTION_504 = 504;
    public static final int ATTACHMENT_ACTION_505 = 505;
    public static final int ATTACHMENT_ACTION_506 = 506;
    public static final int ATTACHMENT_ACTION_507 = 507;
    public static final int ATTACHMENT_ACTION_509 = 509;
    public static final int ATTACHMENT_ACTION_513 = 513;
    public static final int ATTACHMENT_ACTION_520 = 520;
    public static final int ATTACHMENT_ACTION_510 = 510;
    /**
     * These two ids act on the context thought's external or internal files; when there is more
     * than one file, the user is asked which one to move.
     */
    public static final int MOVE_FILE_INTO_BRAIN = 511;
    public static final int MOVE_FILE_OUT_OF_BRAIN = 512;
    public static final int ATTACHMENT_ACTION_514 = 514;
    public static final int ATTACHMENT_ACTION_515 = 515;
    public static final int ATTACHMENT_ACTION_516 = 516;
    public static final int ATTACHMENT_ACTION_517 = 517;
    public static final int ATTACHMENT_ACTION_518 = 518;
    /**
     * Handled in actionPerformed rather than runAction: it runs the action's stored exec command
     * against its stored target path.
     */
    public static final int ATTACHMENT_ACTION_519 = 519;

    
    public static final int SHOW_PREFERENCES    = 601;
    public static final int REFRESH_LAYOUT      = 602;
	public static final int SHOW_OPTIONS        = 604;
	public static final int TOGGLE_AUTO_SAVE    = 605;
	public static final int SHOW_FILTERS        = 606;
	public static final int SHOW_PLEX_PANEL     = 607;
	public static final int SHOW_SAVED_THEMES   = 635;
	
    public static final int SHOW_STATUS         = 608;
	public static final int SHOW_STATS          = 609;    

    public static final int EXPAND_ALL          = 611;
    public static final int COLLAPSE_ALL        = 612;
    public static final int FOCUS_SELECTION     = 613;
    public static final int FOCUS_ACTIVE        = 614;
    public static final int SHOW_VIEW_MODE      = 615;    
    /**
     * VIEW_MODE_621 switches the layout to TREE, VIEW_MODE_620 toggles full-screen presentation,
     * and VIEW_MODE_666 toggles the showToolbar setting.
     */
    public static final int VIEW_MODE_621       = 621;
    public static final int VIEW_MODE_620       = 620;
    public static final int VIEW_MODE_666       = 666;
    public static final int REFRESH_MAIN_VIEW   = 616;
    public static final int FOCUS_MAIN_VIEW     = 617;
    public static final int SHOW_OUTLINE        = 618;
    public static final int SHOW_MAP_VIEW       = 619;
    
    /**
     * The SET_FONT_* ids write fontSizeMode values that are not in id order: small 0, normal 5,
     * medium 1, large 2, xlarge 3.
     */
    public static final int SET_FONT_SMALL      = 630;
    public static final int SET_FONT_NORMAL     = 631;
    public static final int SET_FONT_MEDIUM     = 632;
    public static final int SET_FONT_LARGE      = 633;
    public static final int SET_FONT_XLARGE     = 634;
    
    /**
     * This range is checked before the switch, so no switch case may use a number from 2200 to
     * 2299.
     */
    public static final int LINK_ACTION_BASE    = 2200;
    public static final int LINK_ACTION_END     = 2299;
    
    public static final int OPEN_HOME_PAGE      = 700;    
    public static final int OPEN_HELP           = 701;
    public static final int SHOW_SPLASH         = 702;    
    public static final int SHOW_ABOUT          = 703;
    public static final int SHOW_LICENSE        = 704;
    public static final int SHOW_SUPPORT        = 705;
    public static final int CHECK_FOR_UPDATES   = 706;

    /**
     * Most of the 800-series ids act on the current selection, the active thought or the reports
     * list. Several of them dispatch a command-170 BrainEvent whose sub-command and thought
     * collection vary by id.
     */
    public static final int MISC_ACTION_800      = 800;
    public static final int SELECT_ALL_THOUGHTS  = 801;
    public static final int LINK_SELECTION_AS_NONE = 802;
    public static final int DELETE_SELECTION_THOUGHT = 803;
    public static final int FORGET_SELECTION  = 804;
    public static final int UNLINK_SELECTION  = 805;
    public static final int LINK_SELECTION_AS_PARENTS  = 806;
    public static final int LINK_SELECTION_AS_CHILDREN  = 807;
    public static final int LINK_SELECTION_AS_JUMPS  = 808;
    public static final int REMEMBER_SELECTION  = 809;
    public static final int SET_SELECTION_THOUGHT_TYPE = 810;
    public static final int COPY_SELECTION_BY_ID    = 811;
    public static final int COPY_SELECTION_TO_VIEW = 812;
    public static final int LINK_LIST_SELECTION    = 813;
    public static final int LINK_LIST_SELECTION_JUMPS    = 814;
    public static final int SELECT_LINKED_THOUGHTS = 815;
    public static final int SELECT_LINKED_THOUGHTS_JUMPS = 816;
    
    /**
     * Id 2300 + n gives every selected thought the n-th thought type (counting from 1), and 2300
     * clears it. Ids 2400 and 2401 lie just past this range and set the access type of the
     * selection to 1 and to 0.
     */
    public static final int SET_SELECTION_PRIVATE_BASE = 2300;
    public static final int SET_SELECTION_PRIVATE_END = 2399;
    public static final int SET_SELECTION_PRIVATE = 2400;
    public static final int SET_SELECTION_PUBLIC = 2401;
    
    /**
     * Ids 2500, 2501 and 2502 are single commands. Ids 2503 through 2599 form a range in which the
     * offset from 2503 is the saved-view index, so 2503 loads view 0.
     */
    public static final int SHOW_BRAIN_SETTINGS  = 2500;
    public static final int SHOW_BRAIN_LIST  = 2501;
    public static final int SHOW_BRAIN_STATS  = 2502;
    public static final int SHOW_BRAIN_HISTORY  = 2503;
    public static final int SHOW_BRAIN_END  = 2599;
    
    /**
     * In runAction, 900 goes back, 901 opens the next document and 902 selects the home thought.
     */
    public static final int HOME_ACTION_900  = 900;
    public static final int HOME_ACTION_901  = 901;
    public static final int HOME_ACTION_902  = 902;    

    /**
     * These ten values must stay consecutive from 1000, because runAction undoes id - 1000 + 1
     * steps.
     */
    public static final int UNDO_STEP_1 = 1000;
    public static final int UNDO_STEP_2 = 1001;
    public static final int UNDO_STEP_3 = 1002;
    public static final int UNDO_STEP_4 = 1003;
    public static final int UNDO_STEP_5 = 1004;
    public static final int UNDO_STEP_6 = 1005;
    public static final int UNDO_STEP_7 = 1006;
    public static final int UNDO_STEP_8 = 1007;
    public static final int UNDO_STEP_9 = 1008;
    public static final int UNDO_STEP_10 = 1009;

    /**
     * These ten values must stay consecutive from 1010; the redo depth is id - 1010 + 1.
     */
    public static final int REDO_STEP_1 = 1010;
    public static final int REDO_STEP_2 = 1011;
    public static final int REDO_STEP_3 = 1012;
    public static final int REDO_STEP_4 = 1013;
    public static final int REDO_STEP_5 = 1014;
    public static final int REDO_STEP_6 = 1015;
    public static final int REDO_STEP_7 = 1016;
    public static final int REDO_STEP_8 = 1017;
    public static final int REDO_STEP_9 = 1018;
    public static final int REDO_STEP_10 = 1019;
    
    /**
     * Action-value keys used only by the path-and-command constructor and by the 519 branch of
     * actionPerformed.
     */
    public static final String EXEC_COMMAND_KEY = "EXEC_COMMAND";
    public static final String TARGET_PATH_KEY = "TARGET_PATH";
	
	/**
	 * Builds an action with a name, an icon and a tooltip. The accelerator is a bare key with no
	 * modifiers and is skipped when it is 0. When keyName is given and UiStringKeys returns a
	 * non-zero mnemonic for it, the mnemonic and its display index are both set; a zero mnemonic
	 * leaves both unset.
	 */
	public BrainAction(String name, Icon icon, String tooltip, int accelerator, 
	        int actionID, MainFrame window, String keyName) {
        super(name, icon);		
        mainWindow = window;
        if (accelerator != 0) {
            // Modifiers 0 means the key alone fires the action, with no Ctrl, Shift or Alt held.
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(accelerator, 0));        
        }
        putValue(SHORT_DESCRIPTION, tooltip);	
        // The id is stored as a String, not an Integer; actionPerformed casts the value back to
        // String before parsing it.
        putValue(ID_KEY, Integer.toString(actionID));	
        if (keyName != null) {
            UiStringKeys m = UiStringKeys.getInstance();
            int mnemonic = m.getMnemonicKey(keyName);
            if (mnemonic != 0) {
                putValue(MNEMONIC_KEY, new Integer(mnemonic));
                int index = m.findMnemonicIndex(keyName);
                // Swing uses this index to choose which character of the label to underline.
                putValue(DISPLAYED_MNEMONIC_INDEX_KEY, new Integer(index));
            }
        }
	}	

	/**
	 * Delegates with a null keyName, so this constructor never sets a mnemonic.
	 */
	public BrainAction(String name, Icon icon, String tooltip, int accelerator, 
	        int actionID, MainFrame window) {
        this(name, icon, tooltip, accelerator, actionID, window, null);
	}	

    /**
     * Builds entries for id 519: it stores a target path and an exec command for actionPerformed
     * to run, uses no icon and sets no mnemonic.
     */
    public BrainAction(String name, String tooltip, int accelerator, 
            int actionID, String targetPath, String execCommand, MainFrame window) {
        super(name, null);       
        mainWindow = window;
        putValue(TARGET_PATH_KEY, targetPath);
        putValue(EXEC_COMMAND_KEY, execCommand);        
        if (accelerator != 0) {
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(accelerator, 0));        
        }
        putValue(SHORT_DESCRIPTION, tooltip);  
        putValue(ID_KEY, Integer.toString(actionID));   
    }   
    
    /**
     * Reads the id back from the action's values. Id 519 runs the stored command through the
     * platform ExecHelper, and any failure is only printed. Every other id goes to runAction.
     */
    public void actionPerformed(ActionEvent e) {
        int id = Integer.parseInt((String) getValue(ID_KEY));
        if (id == ATTACHMENT_ACTION_519) {
            ExecHelper helper = BrowserLauncher.getHelper();
            String targetPath = (String) getValue(TARGET_PATH_KEY);
            String execCommand = (String) getValue(EXEC_COMMAND_KEY);
            try {
                helper.execute(targetPath, execCommand);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            runAction(id);
        }
    }
    
    /**
     * Carries out the command for one id against the current main window and the open brain. The
     * method is public and static, so menus can call it without an action instance. Shared objects
     * are read once at the top. The range branches return early, and each switch case breaks to
     * the end of the method.
     */
    public static void runAction(int id) {
     
        // Read once here. Some later cases call App.getMainWindow() again directly instead of
        // using this local.
        final MainFrame mainWindow = App.getMainWindow();
        final PhoenixAPI pa = PhoenixAPI.getInstance();
        // The importers and exporters below work on the session of the brain that is open now.
        final BrainSession stub = pa.getBrainSession();
        // One event is made per call, with a null source. Each case that dispatches it sets its
        // own command and fields first, and only one case runs per call, so no field carries over
        // from one command to another.
        final BrainEvent event = new BrainEvent(null);
        final PopupMenuHandler menus = PopupMenuHandler.getInstance();
        // Read before any branch, so every case that uses the popup thought sees the same object.
        Thought menuThought = menus.getThought();
        // Created on every call, including calls whose id never uses it.
        AttachmentActions fileActions = new AttachmentActions(mainWindow);
        // The notes panel is made inactive on every action, before any branch runs.
        mainWindow.getNotesPanel().setActive(false);
        final UiStringKeys m = UiStringKeys.getInstance();
        
        // The recent-brain slot is id - 150, so 153 is slot 3. A file that no longer exists is not
        // opened. Instead the user is asked whether to drop that slot from the list, and OK
        // removes it.
        if (id >= OPEN_RECENT_BRAIN_FIRST && id <= OPEN_RECENT_BRAIN_LAST) {
            final int index = id - OPEN_RECENT_BRAIN_FIRST;
            String filename = MainFrame.brainSettings.getRecentBrain(index);
            File brainFile = new File(filename);
            if (brainFile.exists()) {
                mainWindow.openBrain(filename);
            }
            else {
                String title = m.getTextWithoutMnemonic("DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_TEXT");
                String description = m.getTextWithoutMnemonic("DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION");
                // A null or empty localized title falls back to the application name.
                if ((title == null) || (title.length() == 0)) {
                    title = App.getAppName();
                }
                if (App.showConfirmDialog(description, title, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                    MainFrame.brainSettings.removeRecentBrain(index);
                }
            }
            // Returns so that a recent-brain id never reaches the switch.
            return;
        }

        // Id 2200 + n opens saved layout n; for example 2204 opens layout 4.
        if (id >= LINK_ACTION_BASE && id <= LINK_ACTION_END) {
            int index = id - LINK_ACTION_BASE;
            
            DocumentManager.getInstance().openIndex(index);
            
            return;
        }        

        // Ids 2500, 2501 and 2502 each work with saved views: save the current view (null name,
        // false flag), rename the current view, or open the saved-views dialog.
        if (id == SHOW_BRAIN_SETTINGS) {
            BrainViewManager manager = BrainViewManager.getInstance();
            manager.saveView(null, false);
            return;
        }        


        if (id == SHOW_BRAIN_LIST) {
            BrainViewManager manager = BrainViewManager.getInstance();
            manager.renameCurrentView();
            return;
        }        


        if (id == SHOW_BRAIN_STATS) {
            SavedViewsDialog dialog = new SavedViewsDialog(App.getMainWindow());
            dialog.open();
            return;
        }        

        // Example: id 2506 loads the saved view at index 3.
        if (id >= SHOW_BRAIN_HISTORY && id <= SHOW_BRAIN_END) {
            BrainViewManager manager = BrainViewManager.getInstance();
            manager.loadViewAt(id - SHOW_BRAIN_HISTORY);
            return;
        }        
        
        // Trace: id 2003 gives key 3, so linkTypeID is getLinkTypes()[2]. Id 2000 leaves
        // linkTypeID at 0, and the link type is removed instead. The link is the popup menu's link
        // target, whose link id PhoenixAPI looks up through getLinkProperties.
        if (id >= LINK_TYPE_BASE && id <= LINK_TYPE_END) {
            int key = id - LINK_TYPE_BASE;            
            int linkTypeID = 0;
            if (key != 0) {
                int[] typeIds = pa.getLinkTypes();
                linkTypeID = typeIds[key-1];
            }
            
            LinkProperties properties = pa.getLinkProperties(menus.getLinkTarget());
            int linkID = properties.linkId;
            if (linkTypeID != 0) {
                pa.setLinkType(linkID, linkTypeID, true); 
            }
            else {
                pa.removeLinkType(linkID, true); 
            }
            
            return;
        }
        
        // Key 0 clears the popup thought's type, and key n sets element n - 1 of
        // getThoughtTypes(); for example, id 2102 uses types.get(1).
        if (id >= THOUGHT_TYPE_BASE && id <= THOUGHT_TYPE_END) {
            int key = id - THOUGHT_TYPE_BASE;  
            Vector types = pa.getThoughtTypes();
            if (key != 0) {
                pa.setThoughtType(menuThought, (Thought) types.get(key-1));
            }
            else {
                pa.setThoughtType(menuThought, null);
            }

            // Siblings are refreshed and the attachment preview is rescheduled after the change,
            // in the same way as in the selection-type branches below.
            mainWindow.refreshSiblings();
            mainWindow.scheduleAttachmentPreview();
            return;
        }
        
        // Applies the same type choice as the 2100 range, but to every selected thought; for
        // example, id 2305 gives each selected thought types.get(4).
        if (id >= SET_SELECTION_PRIVATE_BASE && id <= SET_SELECTION_PRIVATE_END) {
            int key = id - SET_SELECTION_PRIVATE_BASE;
            Vector types = pa.getThoughtTypes();
            
            Thought[] selection = App.getMainWindow().getSelectedThoughts();
            
            // The begin/end pair groups every call in the loop under one undo label. The end call
            // sits in finally, so it runs even when a setThoughtType call throws.
            try {
                UndoTransaction.begin(m.getTextWithoutMnemonic("UNDOREDO_SET_SELECTION_THOUGHT_TYPE"), mainWindow);
                
                for (int index = 0; index < selection.length; index++) {
                    if (key != 0) {
                        pa.setThoughtType(selection[index], (Thought) types.get(key-1));
                    }
                    else {
                        pa.setThoughtType(selection[index], null);
                    }
                }
                
            } catch (Exception ex) {
                // A failure stops the loop partway and is only logged; the refresh calls below
                // still run.
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            } finally {
                UndoTransaction.end(mainWindow);         
            }
            
            mainWindow.refreshSiblings();
            mainWindow.scheduleAttachmentPreview();
            return;
        }        

        // Writes access type 1 to each selected thought inside one undo transaction;
        // SET_SELECTION_PUBLIC below writes 0 in the same way.
        if (id == SET_SELECTION_PRIVATE) {
            
            Thought[] selection = App.getMainWindow().getSelectedThoughts();
            
            try {
                UndoTransaction.begin(m.getTextWithoutMnemonic("UNDOREDO_SET_SELECTION_PRIVATE"), mainWindow);
                
                for (int index = 0; index < selection.length; index++) {
                    pa.setThoughtACType(selection[index].getId(), 1);
                }
                
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            } finally {
                UndoTransaction.end(mainWindow);         
            }
            
            mainWindow.refreshSiblings();
            mainWindow.scheduleAttachmentPreview();
            return;
        }                

        if (id == SET_SELECTION_PUBLIC) {

            Thought[] selection = App.getMainWindow().getSelectedThoughts();
            
            try {
                UndoTransaction.begin(m.getTextWithoutMnemonic("UNDOREDO_SET_SELECTION_PUBLIC"), mainWindow);
                
                for (int index = 0; index < selection.length; index++) {
                    pa.setThoughtACType(selection[index].getId(), 0);
                }
                
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            } finally {
                UndoTransaction.end(mainWindow);         
            }
            
            mainWindow.refreshSiblings();
            mainWindow.scheduleAttachmentPreview();
            return;
        }         
        
        // Set only by the ADD_* cases, which use it to carry the chosen link type into the event
        // and into ThoughtEditorDialog.
        int linkType = 0;
        // The layout type is read once before the switch. Each layout-changing case overwrites
        // this local with the new layout before sending it; for example, EXPAND_ALL from OUTLINE
        // sends FOCUS.
        short plex = mainWindow.getEditorView().getPlexType();
        
        
        switch (id) {
           
    		// Attachment-view cases first check getAttachmentView() and do nothing when it returns
    		// null.
    		case ATTACHMENT_ACTION_504 :
    			if (MenuBuilder.getAttachmentView() != null) {
    				MenuBuilder.getAttachmentView().startEditing(false);
    			}
    			break;

    		// Adds the attachment to MenuBuilder's context thought, not to the popup thought held
    		// in menuThought.
    		case ATTACHMENT_ACTION_502 :
    		    fileActions.addAttachment(MenuBuilder.getContextThought());
    			break;

    		// Opens the context file's absolute path when there is a context file, otherwise
    		// MenuBuilder's second selected text. When both are null, nothing is opened.
    		case ATTACHMENT_ACTION_503 :
    		    if (MenuBuilder.getContextFile() != null) {
    		        fileActions.openLink(MenuBuilder.getContextFile().getAbsolutePath());    		        
    		    }
    		    else if (MenuBuilder.getSelectedTextB() != null) {
                    fileActions.openLink(MenuBuilder.getSelectedTextB());    		        
    		    }
    			break;
    		            
    		case ATTACHMENT_ACTION_505 :
    			if (MenuBuilder.getAttachmentView() != null) {
    				MenuBuilder.getAttachmentView().copySelected();
    			}
    			break;
    			
    		case ATTACHMENT_ACTION_506 :
    			if (MenuBuilder.getAttachmentView() != null) {
    				MenuBuilder.getAttachmentView().cutSelected();
    			}
    			break;

    		// Makes the same copySelected call as ATTACHMENT_ACTION_505.
    		case ATTACHMENT_ACTION_507 :
    			if (MenuBuilder.getAttachmentView() != null) {
    				MenuBuilder.getAttachmentView().copySelected();
    			}
    			break;
    		    
    		case ATTACHMENT_ACTION_509 :
    			if (MenuBuilder.getAttachmentView() != null) {
    				MenuBuilder.getAttachmentView().deleteSelected();
    			}
    			break;
    			
    		// Sets the wallpaper from the clipboard's content through the clipboard manager.
    		case ATTACHMENT_ACTION_510 :
    		    App.getClipboardManager().setWallpaperFromClipboard();
    		    break;
    		    
    	        
    		// When there is exactly one external file, it is moved without asking. When there are
    		// several, the user picks one from a freshly fetched getExternalFiles list, and a null
    		// choice ends the case with nothing moved.
    		case MOVE_FILE_INTO_BRAIN :
    		{
    		    File[] files = pa.getExternalFiles(MenuBuilder.getContextThought().getId());
    		    String filename = null;
    		    
    		    if (files.length > 1) {
    		        filename = AttachmentOwner.chooseFile(mainWindow,
    		                MenuBuilder.getContextThought(),
    		                m.getTextWithoutMnemonic("DIALOG_ATTACHMENT_MOVE_FILE_INTO_BRAIN_TEXT"), 
    		                pa.getExternalFiles(MenuBuilder.getContextThought().getId()),
    		                null, 
    		                null);
    		        if (filename == null) {
    		            break;
    		        }
    		    }
    		    else {
    		        filename = files[0].getAbsolutePath();
    		    }
    		
    		    // moveIntoBrain takes an array of paths; this case always passes a single path.
    		    fileActions.moveIntoBrain(MenuBuilder.getContextThought(), new String[] {filename});
    		
    			break;
    		}
    		            
    		// Mirror of the case above for files stored inside the brain, which are moved out
    		// through moveOutOfBrain.
    		case MOVE_FILE_OUT_OF_BRAIN :
    		{
    		    File[] files = pa.getInternalFiles(MenuBuilder.getContextThought().getId());
    		    String filename = null;
    		    if (files.length > 1) {
    		        filename = AttachmentOwner.chooseFile(mainWindow,
    		                MenuBuilder.getContextThought(),
    		                m.getTextWithoutMnemonic("DIALOG_ATTACHMENT_MOVE_FILE_OUT_OF_BRAIN_TEXT"), 
    		                pa.getInternalFiles(MenuBuilder.getContextThought().getId()),
    		                null, 
                            null);
    		        if (filename == null) {
    		            break;
    		        }
    		    }
    		    else {
    		        filename = files[0].getAbsolutePath();
    		    }
    		    fileActions.moveOutOfBrain(MenuBuilder.getContextThought(), new String[] {filename});
    			break;
    		}
    		            
            // Turns the selected ids into thoughts through PhoenixAPI and sends them in a 170/168
            // event; a null id array sends nothing. The wait cursor stays on while the thoughts
            // are looked up and sent.
            case LINK_LIST_SELECTION :
                {
                    setWaitCursor(true);
        
                    ThoughtId[] selectedIds = mainWindow.getSelectedIDs();
                    if (selectedIds != null) {
                        Vector thoughts = new Vector();
                        for (int index = 0; index < selectedIds.length; index++) {
                            thoughts.add(pa.getThought(selectedIds[index]));
                        }

                        if (thoughts.size() != 0) {
                            Vector links = new Vector();
                            BrainEvent selectionEvent = new BrainEvent(ACTION_OBJECT_LABEL);
                            selectionEvent.setCommand((short) 170);
                            selectionEvent.setSubCommand((short) 168);
                            // The first vector holds links and is empty here; the second holds the
                            // thoughts in selection order.
                            selectionEvent.setData(new ItemCollection(links, thoughts));
                            mainWindow.dispatchEvent(selectionEvent);   
                        }
                    }
                    
                    setWaitCursor(false);
                }
                break;

            // Sends the same event as LINK_LIST_SELECTION, but filled in list order from the
            // reports panel's thought list instead of from the view selection.
            case LINK_LIST_SELECTION_JUMPS :
                {
                    setWaitCursor(true);
        
                    ThoughtListModel listModel = mainWindow.getReportsPanel().getThoughtListModel();
                    if (listModel.getSize() > 0) {
                        Vector thoughts = new Vector();
                        for (int index = 0; index < listModel.getSize(); index++) {
                            thoughts.add(listModel.getThoughtAt(index));
                        }

                        if (thoughts.size() != 0) {
                            Vector links = new Vector();
                            BrainEvent selectionEvent = new BrainEvent(ACTION_OBJECT_LABEL);
                            selectionEvent.setCommand((short) 170);
                            selectionEvent.setSubCommand((short) 168);
                            selectionEvent.setData(new ItemCollection(links, thoughts));
                            mainWindow.dispatchEvent(selectionEvent);   
                        }
                    }
                    
                    setWaitCursor(false);
                }
                break;
    		            
            // Sends the thoughts currently returned by getModifiedThoughts with sub-command 167;
            // SELECT_LINKED_THOUGHTS_JUMPS below sends the same list with 168.
            case SELECT_LINKED_THOUGHTS :
                {
                    setWaitCursor(true);
        
                    // The ids come from ThoughtXmlPasteParser, not from the current view selection.
                    List selectedIds = ThoughtXmlPasteParser.getModifiedThoughts();
                    if (selectedIds.size() > 0) {
                        Vector thoughts = new Vector();
                        for (int index = 0; index < selectedIds.size(); index++) {
                            // Each entry is cast to ThoughtId, so the list must hold nothing but
                            // ThoughtIds.
                            thoughts.add(pa.getThought((ThoughtId) selectedIds.get(index)));
                        }

                        if (thoughts.size() != 0) {
                            Vector links = new Vector();
                            BrainEvent selectionEvent = new BrainEvent(ACTION_OBJECT_LABEL);
                            selectionEvent.setCommand((short) 170);
                            selectionEvent.setSubCommand((short) 167);
                            selectionEvent.setData(new ItemCollection(links, thoughts));
                            mainWindow.dispatchEvent(selectionEvent);   
                        }
                    }
                    
                    setWaitCursor(false);
                }
                break;
                
            case SELECT_LINKED_THOUGHTS_JUMPS :
                {
                    setWaitCursor(true);
        
                    List selectedIds = ThoughtXmlPasteParser.getModifiedThoughts();
                    if (selectedIds.size() > 0) {
                        Vector thoughts = new Vector();
                        for (int index = 0; index < selectedIds.size(); index++) {
                            thoughts.add(pa.getThought((ThoughtId) selectedIds.get(index)));
                        }

                        if (thoughts.size() != 0) {
                            Vector links = new Vector();
                            BrainEvent selectionEvent = new BrainEvent(ACTION_OBJECT_LABEL);
                            selectionEvent.setCommand((short) 170);
                            selectionEvent.setSubCommand((short) 168);
                            selectionEvent.setData(new ItemCollection(links, thoughts));
                            mainWindow.dispatchEvent(selectionEvent);   
                        }
                    }
                    
                    setWaitCursor(false);
                }
                break;

            // Sends a 170/169 event with no thought data; the selection delete and forget cases
            // send the same pair after they finish.
            case MISC_ACTION_800 :
                event.setCommand((short) 170);
                event.setSubCommand((short) 169);
                mainWindow.dispatchEvent(event);
                break;

            // Wraps only the active thought into a one-element selection; LINK_SELECTION_AS_NONE
            // sends the same data with sub-command 168.
            case SELECT_ALL_THOUGHTS :
                event.setCommand((short) 170);
                event.setSubCommand((short) 167);
                event.setData(createThoughtSelection(mainWindow.getActiveThought()));
                mainWindow.dispatchEvent(event);
                break;

            case LINK_SELECTION_AS_NONE :
                event.setCommand((short) 170);
                event.setSubCommand((short) 168);
                event.setData(createThoughtSelection(mainWindow.getActiveThought()));
                mainWindow.dispatchEvent(event);
                break;
                            
            // A timed transaction is opened with 2000 rather than with begin, and this case makes
            // no end call. The event carries the active thought with sub-command 158.
            case UNLINK_SELECTION :
                try {
                    UndoTransaction.beginTimed(m.getTextWithoutMnemonic("UNDOREDO_UNLINK_SELECTION"), new Long(2000), mainWindow);

                    event.setCommand((short) 170);
                    event.setSubCommand((short) 158);
                    event.setThought(mainWindow.getActiveThought());       
                    mainWindow.dispatchEvent(event);    
                    
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                } 
                break;

            // Sends sub-command 157 with link type 1. The parent and jump cases below differ only
            // in their link type (2 and 3) and their undo label.
            case LINK_SELECTION_AS_CHILDREN :
                try {
                    UndoTransaction.beginTimed(m.getTextWithoutMnemonic("UNDOREDO_LINK_SELECTION_AS_CHILDREN"), new Long(2000), mainWindow);

                    event.setCommand((short) 170);
                    event.setSubCommand((short) 157);
                    event.setLinkType(1);
                    event.setThought(mainWindow.getActiveThought());       
                    mainWindow.dispatchEvent(event);   

                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                } 
                break;

            case LINK_SELECTION_AS_PARENTS :
                try {
                    UndoTransaction.beginTimed(m.getTextWithoutMnemonic("UNDOREDO_LINK_SELECTION_AS_PARENTS"), new Long(2000), mainWindow);

                    event.setCommand((short) 170);
                    event.setSubCommand((short) 157);
                    event.setLinkType(2);
                    event.setThought(mainWindow.getActiveThought());       
                    mainWindow.dispatchEvent(event);    

                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                } 
                break;

            case LINK_SELECTION_AS_JUMPS :
                try {
                    UndoTransaction.beginTimed(m.getTextWithoutMnemonic("UNDOREDO_LINK_SELECTION_AS_JUMPS"), new Long(2000), mainWindow);

                    event.setCommand((short) 170);
                    event.setSubCommand((short) 157);
                    event.setLinkType(3);
                    event.setThought(mainWindow.getActiveThought());       
                    mainWindow.dispatchEvent(event);    

                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                } 
                break;
                
            // Calls rememberThought on every selected thought inside one undo transaction, with
            // the wait cursor on for the whole loop.
            case REMEMBER_SELECTION :
            {
                setWaitCursor(true);
                
                Thought[] thoughts = App.getMainWindow().getSelectedThoughts();

                try {
                    UndoTransaction.begin(m.getTextWithoutMnemonic("UNDOREDO_REMEMBER_SELECTION"), mainWindow);
                    
                    for (int index = 0; index < thoughts.length; index++) {
                        pa.rememberThought(thoughts[index].getId());
                    }
                    
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                } finally {
                    UndoTransaction.end(mainWindow);         
                }
                
                setWaitCursor(false);
            }
                break;
    
            case FORGET_SELECTION :
            {
                Thought[] selection = App.getMainWindow().getSelectedThoughts();
                    
                // The prompt shows the count and the first thought's name; declining ends the case
                // before anything is changed.
                if (mainWindow.confirmRemoval(selection.length, selection[0].getName()) == false) {
                    break;
                }
                
                setWaitCursor(true);
                
                try {
                    UndoTransaction.begin(m.getTextWithoutMnemonic("UNDOREDO_FORGET_SELECTION"), mainWindow);
                    
                    for (int index = 0; index < selection.length; index++) {
                        pa.forgetThought(selection[index].getId());
                    }
                    
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                } finally {
                    UndoTransaction.end(mainWindow);         
                }
                
                // The thoughts are reloaded only while forgotten thoughts are not shown, the same
                // flag that decides hiding in FORGET_THOUGHT.
                if (MainFrame.brainSettings.showForgotten == false) {
                    mainWindow.reloadThoughts(false);
                }

                // The 170/169 event and the sibling refresh follow whether or not the thoughts
                // were reloaded.
                event.setCommand((short) 170);
                event.setSubCommand((short) 169);
                mainWindow.dispatchEvent(event);            
                mainWindow.refreshSiblings();

                setWaitCursor(false);
            }
                break;

            // Shows the crawl dialog; a null result afterwards means nothing is crawled. Otherwise
            // the crawl from the active thought and the dispatch run on a new thread, and
            // runAction returns at once.
            case SET_SELECTION_THOUGHT_TYPE :
                CrawlBrainDialog.show(mainWindow);
                if (CrawlBrainDialog.result != null) {
                    final PhoenixAPI rpa = pa;
                    // The worker gets a clone of the shared event and fills in the clone's
                    // command, sub-command and data itself.
                    final BrainEvent rEvent = (BrainEvent) event.clone();
                    Runnable selector = new Runnable() {
                        public void run() {
                            // CrawlBrainDialog.result is static and is read again here on the
                            // worker thread, not captured when the dialog closes. It must stay
                            // unchanged until the crawl starts.
                            final Vector thoughts = rpa.crawlBrain(
                                    mainWindow.getActiveThought().getId(),
                                    CrawlBrainDialog.result);
                            // Logs the number of crawled thoughts to standard output.
                            System.out.println("crawled " + thoughts.size());
                            Vector links = new Vector();
                            rEvent.setCommand((short) 170);
                            // The addToSelection setting picks both the sub-command (167 or 168)
                            // and whether the progress tracker is shown.
                            ProgressTracker tracker = null;
                            if (CrawlBrainDialog.result.addToSelection) {
                                final ProgressTracker progressTrackerHelper = new ProgressTracker(
                                        m.getTextWithoutMnemonic("DIALOG_SELECT_THOUGHTS"), "", thoughts.size());
                                progressTrackerHelper.start();
                                tracker = progressTrackerHelper;
                                // Keeps the progress text current until the tracker is stopped
                                new Thread(new Runnable() {
                                    public void run() {
                                        // This loop ends once the tracker reports done, which it
                                        // does as soon as the selection has been sent below.
                                        while (!progressTrackerHelper.isDone()) {
                                            String message = UiStringKeys.getInstance().getTextWithoutMnemonic("DIALOG_SELECTION_THOUGHT_X_OF_Y");
                                            message = message.replaceAll("XXX", String.valueOf(progressTrackerHelper.getValue()));
                                            message = message.replaceAll("YYY", String.valueOf(thoughts.size()));
                                            progressTrackerHelper.setMessage(message);
                                        }
                                    }
                                }).start();
                                rEvent.setSubCommand((short) 167);
                            }
                            else {
                                rEvent.setSubCommand((short) 168);
                            }
                            // The crawled thoughts are sent with an empty link list.
                            rEvent.setData(new ItemCollection(links, thoughts));
                            mainWindow.dispatchEvent(rEvent);
                            // finish is called only when a tracker was started, which happens only
                            // on the addToSelection path.
                            if (tracker != null) {
                                tracker.finish(true);
                            }
                        }
                    };
                    new Thread(selector).start();
                }
                break;

            // Does the same lookup as LINK_LIST_SELECTION, but reverses the thoughts and sends
            // them with sub-command 167; selected ids A, B, C go out as C, B, A.
            case COPY_SELECTION_BY_ID :
            {
                setWaitCursor(true);
                
                ThoughtId[] selectedIds = mainWindow.getSelectedIDs();
                if (selectedIds != null) {
                    Vector thoughts = new Vector();
                    for (int index = 0; index < selectedIds.length; index++) {
                        thoughts.add(pa.getThought(selectedIds[index]));
                    }

                    if (thoughts.size() != 0) {
                        Collections.reverse(thoughts);
                        Vector links = new Vector();
                        BrainEvent selectionEvent = new BrainEvent(ACTION_OBJECT_LABEL);
                        selectionEvent.setCommand((short) 170);
                        selectionEvent.setSubCommand((short) 167);
                        selectionEvent.setData(new ItemCollection(links, thoughts));
                        mainWindow.dispatchEvent(selectionEvent);   
                    }
                }
                
                setWaitCursor(false);
            }
            break;

            // Reports-list counterpart of COPY_SELECTION_BY_ID: the list is read in order,
            // reversed and sent as a 170/167 event, so a list of A, B, C is sent as C, B, A.
            case COPY_SELECTION_TO_VIEW :
                {
                    setWaitCursor(true);
        
                    ThoughtListModel listModel = mainWindow.getReportsPanel().getThoughtListModel();
                    if (listModel.getSize() > 0) {
                        Vector thoughts = new Vector();
                        for (int index = 0; index < listModel.getSize(); index++) {
                            thoughts.add(listModel.getThoughtAt(index));
                        }

                        if (thoughts.size() != 0) {
                            Collections.reverse(thoughts);
                            Vector links = new Vector();
                            BrainEvent selectionEvent = new BrainEvent(ACTION_OBJECT_LABEL);
                            selectionEvent.setCommand((short) 170);
                            selectionEvent.setSubCommand((short) 167);
                            selectionEvent.setData(new ItemCollection(links, thoughts));
                            mainWindow.dispatchEvent(selectionEvent);   
                        }
                    }
                    
                    setWaitCursor(false);
                }
                break;
                
            // After a confirmation that shows the count and the first name, deletes every selected
            // thought in one undo transaction and then always reloads the thoughts. This differs
            // from FORGET_SELECTION, where the reload depends on showForgotten.
            case DELETE_SELECTION_THOUGHT :
            {
                Thought[] selection2 = App.getMainWindow().getSelectedThoughts();
                    
                if (mainWindow.confirmDelete(selection2.length, selection2[0].getName()) == false) {
                    break;
                }
                
                setWaitCursor(true);
                
                try {
                    UndoTransaction.begin(m.getTextWithoutMnemonic("UNDOREDO_DELETE_SELECTION"), mainWindow);
                    
                    for (int index = 0; index < selection2.length; index++) {
                        // Passes the same false argument that DELETE_THOUGHT uses for a single
                        // thought.
                        pa.deleteThought(selection2[index].getId(), false);
                    }
                    
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                } finally {
                    UndoTransaction.end(mainWindow);         
                }
                
                // reloadThoughts, refreshSiblings, updateSelection and then the 170/169 event run
                // in this order, after the transaction has ended.
                mainWindow.reloadThoughts(false);
                mainWindow.refreshSiblings();
                mainWindow.updateSelection();

                event.setCommand((short) 170);
                event.setSubCommand((short) 169);
                mainWindow.dispatchEvent(event);            

                setWaitCursor(false);
            }
                break;
                        
            // Calls setAsWallpaper on the attachment view when there is one.
            case CLIPBOARD_COMMIT :
                if (MenuBuilder.getAttachmentView() != null) {
                    MenuBuilder.getAttachmentView().setAsWallpaper();
                }
                break;
                
            case COPY_THOUGHT :
                // The clipboard target thought must be set before pasteFromClipboard is called.
                App.getClipboardManager().setThought(MenuBuilder.getContextThought());
                App.getClipboardManager().pasteFromClipboard();
			    break;			
            
            // Calls copyThought with true; OPEN_THOUGHT_LINK below makes the same call with false.
            case PASTE_THOUGHT :
			    mainWindow.copyThought(MenuBuilder.getContextThought(), true);
			    break;
						    
            // Passes the popup thought to the window's setHomeThought.
            case OPEN_THOUGHT :
			    mainWindow.setHomeThought(menuThought);
			    break;

            // Remembers only the popup thought, with no undo transaction, unlike
            // REMEMBER_SELECTION.
            case REMEMBER_THOUGHT :
                pa.rememberThought(menuThought.getId());
                break;

            case DELETE_THOUGHT :
            case FORGET_THOUGHT :
            {
                // The home thought is refused first, with a message, before any confirmation
                // dialog is shown.
                if (pa.isHomeThought(menuThought.getId())) {
                    App.showMessageDialog(m.getTextWithoutMnemonic("MESSAGE_DIALOG_HOME_THOUGHT_CANNOT_BE_DELETED_OR_FORGOTTEN_DESCRIPTION"));
                    break;
                }
                // Only the dialog that matches the id is shown, because && stops at the id test.
                // Declining either dialog ends the case with nothing changed.
                if ((id == DELETE_THOUGHT && !mainWindow.confirmDelete(1, menuThought.getName()))
                        || (id == FORGET_THOUGHT && !mainWindow.confirmRemoval(1, menuThought.getName()))) {
                    break;
                }
                boolean hideThisThought = false;
                // Forget hides the thought only when showForgotten is false, while delete always
                // hides it. The 174 event below goes out only for a hidden thought in
                // the GRAVITY layout.
                if (id == FORGET_THOUGHT) {
                    pa.forgetThought(menuThought.getId());
                    if (!MainFrame.brainSettings.showForgotten) {
                        hideThisThought = true;
                        mainWindow.getCurrentBrain().removeThought(menuThought.getId());
                    }
                }
                else if (id == DELETE_THOUGHT) {
                    pa.deleteThought(menuThought.getId(), false);
                    hideThisThought = true;
                    mainWindow.getCurrentBrain().removeThought(menuThought.getId());
                }
                if (hideThisThought && mainWindow.getEditorView().getPlexType() == Plex.GRAVITY) {
                    event.setCommand((short) 174);
                    event.setThought(menuThought);
                    mainWindow.dispatchEvent(event);
                }
            }
            break;
            
            // Exports the popup thought to XML through a BrainXmlExporter with no tracker, then
            // imports that XML straight back, passing the same thought's id as the third importXml
            // argument. Both steps run on the calling thread between the wait-cursor calls.
            case EXPORT_TELEPATHY :
            {   
                setWaitCursor(true);
			    BrainXmlExporter helper = new BrainXmlExporter(stub, null);
			    Vector ids = new Vector(1);
			    ids.add(menuThought.getId());
			    helper.exportThoughts(ids, true);
			    ThoughtXmlPasteParser.importXml(stub, helper.getXml(), menuThought.getId(), true, null);
			    setWaitCursor(false);
		    }
			break;
            
            case OPEN_THOUGHT_LINK : 
			    mainWindow.copyThought(MenuBuilder.getContextThought(), false);
			    break;
            
            // Picks the thought to rename, finds its position and sends a 255/154 event with the
            // flag set to true.
            case RENAME_THOUGHT :
            {
                event.setCommand((short) 255);
                event.setSubCommand((short) 154);
                
                Thought tht = null;
                // The editor's current rep is used only when it exists and shows a thought other
                // than the active one; otherwise the popup thought is renamed.
                if (mainWindow.getThoughtEditor().getContext().currentRep != null
                        && !mainWindow.getThoughtEditor().getContext()
                                .currentRep.getThoughtId().equals(
                                        mainWindow.getActiveThought().getId())) {
                    tht = mainWindow.getThoughtEditor().getContext()
                            .currentRep.getThought();
                }
                else {
                    tht = menuThought;
                }
                
                // The Thought's name is overwritten with the stored name from PhoenixAPI before
                // the thought goes into the event.
                tht.setName( pa.getThoughtName(tht.getId()) );
                event.setThought(tht);
           
                Point point = null;
                ThoughtRep rep = mainWindow.getThoughtEditor()
                        .getScene().getModel().findThoughtRep(tht.getId());
                // A rep found in the scene supplies the position directly. Without one, the popup
                // anchor, which is relative to the main window, is converted to screen coordinates
                // and then into the thought editor's coordinates.
                if (rep != null) {
                    point = new Point((int) rep.getX(), (int) rep.getY());
                }
                else {
                    point = menus.getAnchor();
                    SwingUtilities.convertPointToScreen(point, mainWindow);
                    SwingUtilities.convertPointFromScreen(point,
                            mainWindow.getThoughtEditor());
                }                
                event.setPosition(point.x, point.y);
                
                event.setFlag(true);
                // Open property windows are closed before the rename starts.
                ThoughtPropertiesWindow.closeAll();
                mainWindow.dispatchEvent(event);    
			}
			break;
			
		// Sends command 158 with the thought and the source both set to the popup thought and the
		// destination set to the popup handler's destination thought; the event is flagged and
		// deferred.
		case EDIT_THOUGHT_DETAILS : 
		    event.setCommand((short) 158);
		    event.setThought(menuThought);
		    event.setSourceThought(menuThought);
		    event.setDestThought(menus.getDestThought());
		    event.setFlag(true);
		    event.setDeferred(true);
		    mainWindow.dispatchEvent(event);
		    break;
		    
		// Link type and offset for each case: a child gets 1 and a quarter of the editor height
		// downward, a parent gets 2 and a quarter upward, and a jump gets 3 and a quarter of the
		// width to the left.
		case ADD_CHILD_THOUGHT :
	    case ADD_PARENT_THOUGHT :
	    case ADD_JUMP_THOUGHT : {

                int xOffset =0;
                int yOffset =0;
                switch (id) {
                    case ADD_CHILD_THOUGHT:
                        linkType = 1;
                        yOffset = 1;
                        break;
                    case ADD_PARENT_THOUGHT:
                        linkType = 2;
                        yOffset = -1;
                        break;
                    case ADD_JUMP_THOUGHT:
                        linkType = 3;
                        xOffset = -1;
                        break;
                    default:
                      break;
                }

                // Uses the same target rule as RENAME_THOUGHT: a current rep showing a thought
                // other than the active one, otherwise the popup thought.
                Thought tht = null;
                if (mainWindow.getThoughtEditor().getContext().currentRep != null
                        && !mainWindow.getThoughtEditor().getContext()
                                .currentRep.getThoughtId().equals(
                                        mainWindow.getActiveThought().getId())) {
                    tht = mainWindow.getThoughtEditor().getContext()
                            .currentRep.getThought();
                }
                else {
                    tht = menuThought;
                }
                event.setThought(tht);
                
            	Point p = null;
            	ThoughtRep rep = mainWindow.getThoughtEditor()
                                   .getScene().getModel().findThoughtRep(tht.getId());
            	Rectangle rect = mainWindow.getThoughtEditor().getBounds();
                if (rep != null) {
                    p = new Point((int) rep.getX(), (int) rep.getY());
                }
                else {
                    // With no rep, the start point is the editor centre. For an editor sized
                    // 800x600 that is (400,300). A child then goes to (400,450), a parent to
                    // (400,150) and a jump to (200,300).
                    p = new Point(0, 0);
                    p.x += rect.width / 2;
                    p.y += rect.height / 2;
                }                
            	// The quarter uses integer division, and the offset applies to a rep's position
            	// too. A rep at (120, 80) in an 800x600 editor puts a new parent at (120, 80 -
            	// 150) = (120, -70).
            	p.x += (rect.width / 4) * xOffset;
            	p.y += (rect.height / 4) * yOffset;
            	event.setPosition(p.x, p.y);
                
                // Command 255 with sub-command 156; RENAME_THOUGHT uses 255 with 154.
                event.setCommand((short) 255);
                event.setSubCommand((short) 156);
                event.setLinkType(linkType);
                event.setFlag(true);
                
                // The editor dialog gets the rep (possibly null), bounds, event and link type before
                // dispatch, so they are ready when the event is handled.
                ThoughtEditorDialog.setThoughtRep( rep );
                ThoughtEditorDialog.setPlexBounds( rect );
			    ThoughtEditorDialog.setBrainEvent( event );
			    ThoughtEditorDialog.setLinkType( linkType );
			    
                mainWindow.dispatchEvent(event);   

			}
			break;
				
			// Pins the popup thought by its id; MOVE_THOUGHT calls unpinThought on the same id.
			case COPY_THOUGHT_LINK:	
                mainWindow.pinThought(menuThought.getId());							
				break;
				
            case MOVE_THOUGHT:
                mainWindow.unpinThought(menuThought.getId());				
                break;
            
	    // Opens the link dialog for the popup handler's link target, the same target the link-type
	    // range changes.
	    case SHOW_LINK_DIALOG :
			LinkPropertiesDialog.showDialog(mainWindow, menus.getLinkTarget());               
            break;
                        
            // Both property cases open ThoughtPropertiesWindow with false: this one for the popup
            // thought and the next one for MenuBuilder's context thought.
            case SHOW_LINK_PROPERTIES :
                ThoughtPropertiesWindow.open(mainWindow, menuThought, false);
                break;  

            case SHOW_THOUGHT_PROPERTIES :
                ThoughtPropertiesWindow.open(mainWindow, MenuBuilder.getContextThought(), false);
                break;  
                
            // Passes the inverse of the stored alwaysOnTop setting to applyAlwaysOnTop.
            case TOGGLE_HIDDEN_THOUGHTS:
                mainWindow.applyAlwaysOnTop( ! MainFrame.brainSettings.alwaysOnTop);
                break;

            // View modes passed to setViewMode: OUT -1, RESET 0, SMALL 1, LARGE 2, XLARGE 3.
            case ZOOM_OUT :
                mainWindow.setViewMode(-1);
                break;
                
            case ZOOM_RESET :
                mainWindow.setViewMode(0);
                break;
                
            case ZOOM_LARGE :
                mainWindow.setViewMode(2);
                break;
                
            case ZOOM_XLARGE :
                mainWindow.setViewMode(3);
                break;                
                
            case ZOOM_SMALL :
                mainWindow.setViewMode(1);
                break;    
	                
			// Imports the clipboard text as XML on a new thread with null as the third argument,
			// whereas EXPORT_TELEPATHY passes a thought id there.
			case COPY_THOUGHT_URL:			    
			    new Thread() {
			        public void run() {
			            ClipboardHandler clipboard = App.getClipboardManager();
			            ThoughtXmlPasteParser.importXml(stub, clipboard.getClipboardText(), null, true, null);
			        }
			    }.start();
				break;

			// COPY and CUT call moveIntoBrain and copyToTemplates on the attachment view; PASTE
			// pastes onto the context thought through the main window.
			case COPY:
			    if (MenuBuilder.getAttachmentView() != null) {
			        MenuBuilder.getAttachmentView().moveIntoBrain();
			    }
			    break;
			    
			case CUT:		
			    if (MenuBuilder.getAttachmentView() != null) {
				    MenuBuilder.getAttachmentView().copyToTemplates();
			    }
			    break;
			    
			case PASTE:
				mainWindow.pasteThought(MenuBuilder.getContextThought());
				break;

			// Makes the same deleteSelected call as ATTACHMENT_ACTION_509 and
			// ATTACHMENT_ACTION_518.
			case RENAME_ATTACHMENT:
			    if (MenuBuilder.getAttachmentView() != null) {
				    MenuBuilder.getAttachmentView().deleteSelected();
			    }
			    break;

			// Calls quickLook on the attachment view when there is one.
			case EDIT_ATTACHMENT:
			    if (MenuBuilder.getAttachmentView() != null) {
				    MenuBuilder.getAttachmentView().quickLook();
                }
			    break;
			    
			// OPEN_ATTACHMENT and OPEN_ATTACHMENT_FILE both work on the context thought, through
			// openThoughtAttachments and attachFile respectively.
			case OPEN_ATTACHMENT:
		        fileActions.openThoughtAttachments(MenuBuilder.getContextThought());
			    break;

			case OPEN_ATTACHMENT_FILE:
			    fileActions.attachFile(MenuBuilder.getContextThought());
			    break;
			    
			// DELETE_ATTACHMENT and ATTACHMENT_ACTION_501 both call openFolderOfSelected.
			case DELETE_ATTACHMENT:
                if (MenuBuilder.getAttachmentView() != null) {
                    MenuBuilder.getAttachmentView().openFolderOfSelected();
                }
                break;
                
            case ATTACHMENT_ACTION_501 :  
                if (MenuBuilder.getAttachmentView() != null) {
                    MenuBuilder.getAttachmentView().openFolderOfSelected();
                }
                break;
                
            case SHOW_ATTACHMENTS :
				if (MenuBuilder.getAttachmentView() != null) {
					MenuBuilder.getAttachmentView().openSelected();
				}
				break;

			case ATTACHMENT_ACTION_513 :
				if (MenuBuilder.getAttachmentView() != null) {
					MenuBuilder.getAttachmentView().show();
				}
				break;

			// Copies a URL entry to the clipboard only when both selected texts are set, using
			// text A as the name and text B as the URL; otherwise nothing happens.
			case ATTACHMENT_ACTION_514 :
			    {
			        Thought thought = MenuBuilder.getContextThought();
			        String urlName = MenuBuilder.getSelectedTextA();
			        String urlUrl  = MenuBuilder.getSelectedTextB();
			        if ((urlName != null) && (urlUrl != null)) {
			            ClipboardHandler manager = App.getClipboardManager();
			            manager.copyUrlToClipboard(thought, urlName, urlUrl);
			        }
			    }
			    break;
			    
			// Takes the same inputs and applies the same null check as ATTACHMENT_ACTION_514, but
			// calls cutUrlToClipboard.
			case ATTACHMENT_ACTION_515 :
			    {
			        Thought thought = MenuBuilder.getContextThought();
			        String urlName = MenuBuilder.getSelectedTextA();
			        String urlUrl  = MenuBuilder.getSelectedTextB();
			        if ((urlName != null) && (urlUrl != null)) {
			            ClipboardHandler manager = App.getClipboardManager();
			        	manager.cutUrlToClipboard(thought, urlName, urlUrl);
			        }
			    }
				break;

			// Both ids point the clipboard handler at the context thought before calling
			// pasteLink(true), just as COPY_THOUGHT sets the thought before its paste.
			case ATTACHMENT_ACTION_516 :
			case ATTACHMENT_ACTION_517 :
			{
				ClipboardHandler manager = App.getClipboardManager();
				App.getClipboardManager().setThought(MenuBuilder.getContextThought());
				manager.pasteLink(true);
			}
				break;

			case ATTACHMENT_ACTION_518 :
				if (MenuBuilder.getAttachmentView() != null) {
					MenuBuilder.getAttachmentView().deleteSelected();
				}
				break;

			case ATTACHMENT_ACTION_520 :
				if (MenuBuilder.getAttachmentView() != null) {
					MenuBuilder.getAttachmentView().refresh();
				}
				break;

			// Preferences are opened through App rather than through the window.
			case SHOW_PREFERENCES :
			    App.showPreferences();
			    break;
			    
			// Calls toggleRunning on the main window.
			case REFRESH_LAYOUT :
				mainWindow.toggleRunning();
				break;

			// Opens the wallpaper chooser with the editor context and the shared brain settings.
			case SHOW_OPTIONS :
			    PreferencesDialog.chooseWallpaper(mainWindow, mainWindow.getThoughtEditor().getContext(), MainFrame.brainSettings);
				break;

			// SHOW_FILTERS shows the toolbar and SHOW_PLEX_PANEL hides it.
			case SHOW_FILTERS :
				mainWindow.setToolbarVisible(true);
				break;

			// Flips showForgotten and pushes the new value to the window; the forget cases read
			// the same flag to decide whether to hide and reload.
			case TOGGLE_AUTO_SAVE :
				MainFrame.brainSettings.showForgotten = !MainFrame.brainSettings.showForgotten;
				mainWindow.setShowForgotten(MainFrame.brainSettings.showForgotten);
				break;

			case SHOW_PLEX_PANEL :
				mainWindow.setToolbarVisible(false);
				break;

			case SHOW_STATUS :
                mainWindow.showThoughtInfo();
				break;

			// A result of -1 from the filter dialog leaves the filter state, the header filters
			// and the siblings untouched.
			case SHOW_STATS :
			{
			    int filter = FilterThoughtsDialog.showDialog(mainWindow);
			    if (filter != -1) {
			        pa.setFilterState(filter);
				    mainWindow.headerBar.refreshFilters();
				    mainWindow.refreshSiblings();
			    }
			}
				break;

			case EXPAND_ALL :
			    // In OUTLINE, expanding switches the layout to FOCUS and updates the header bar.
			    // In any other layout a 176 event is sent, unless the count limit below applies.
			    if (plex == Plex.OUTLINE) {
			        event.setCommand((short) 172);
			        plex = Plex.FOCUS;
			        event.setSubCommand(plex);
			        mainWindow.dispatchEvent(event);
			        mainWindow.headerBar.setPlexType(plex);
			    }
			    else {
			        // Counts the thought reps in the current layout to decide whether expansion is
			        // allowed.
			        int thoughtCount = mainWindow.getEditorView().getLayout().getThoughtReps().count();
			        // && binds tighter than ||, so this reads as (count > 256 in GRAVITY)
			        // or (count > 1024 in TREE). For example, 300 nodes are refused in
			        // GRAVITY but expanded in TREE.
			        if ((thoughtCount > 256) && (plex ==  Plex.GRAVITY)
			                || (thoughtCount > 1024) && (plex ==  Plex.TREE)) {
			            App.showMessageDialog(m.getTextWithoutMnemonic("MESSAGE_DIALOG_TOO_MANY_THOUGHTS_VISIBLE_TO_EXPAND_EVERYTHING_AGAIN_DESCRIPTION"));
			            break;
			        }
			        event.setCommand((short) 176);
			        mainWindow.dispatchEvent(event);
			    }
				break;

			case COLLAPSE_ALL :
			    // This mirrors EXPAND_ALL: FOCUS goes back to OUTLINE; otherwise a 175 event is
			    // sent, and header buttons are reset only in GRAVITY.
			    if (plex == Plex.FOCUS) {
			        event.setCommand((short) 172);
			        plex = Plex.OUTLINE;
			        event.setSubCommand(plex);
			        mainWindow.dispatchEvent(event);
			        mainWindow.headerBar.setPlexType(plex);
			    }
			    else {
			        event.setCommand((short) 175);
			        mainWindow.dispatchEvent(event);
			        if ( plex == Plex.GRAVITY) {
			            mainWindow.headerBar.resetPlexButtons();
			        }
			    }
				break;

			case FOCUS_SELECTION :
                // OUTLINE and OUTLINE_VARIANT are left as they are. Every other layout returns to OUTLINE and
                // loses its current saved-view name.
                if ((plex != Plex.OUTLINE) && (plex != Plex.OUTLINE_VARIANT)) {
                    event.setCommand((short) 172);
                    plex = Plex.OUTLINE;
			        event.setSubCommand( plex );
			        mainWindow.dispatchEvent(event);
			        mainWindow.headerBar.setPlexType( plex );
                    BrainViewManager manager = BrainViewManager.getInstance();
                    manager.clearCurrentViewName();
			    }
				break;

			case FOCUS_ACTIVE :
			{
			    // This does nothing when the layout is already FOCUS; otherwise it switches to
			    // FOCUS and clears the saved-view name.
			    if ( plex == Plex.FOCUS) {
			        break;
			    }
			    event.setCommand((short) 172);
			    plex = Plex.FOCUS;
			    event.setSubCommand( plex );
		        mainWindow.dispatchEvent(event);
		        mainWindow.headerBar.setPlexType( plex );
                BrainViewManager manager = BrainViewManager.getInstance();
                manager.clearCurrentViewName();
			}
		        break;

			// Switches the layout to GRAVITY unless it is already there; unlike FOCUS_ACTIVE and
			// VIEW_MODE_621, it keeps the saved-view name.
			case SHOW_VIEW_MODE :
			    if (plex == Plex.GRAVITY) {
			        break;
			    }
                event.setCommand((short) 172);
                plex = Plex.GRAVITY;
		        event.setSubCommand( plex );               
		        mainWindow.dispatchEvent(event);
		        mainWindow.headerBar.setPlexType( plex );
				break;

			// Flips showToolbar in the shared settings and passes the new value to
			// setBrainVisible.
			case VIEW_MODE_666:
			{
			    UserSettings settings = MainFrame.brainSettings;
			    settings.showToolbar = !settings.showToolbar;
			    mainWindow.setBrainVisible(MainFrame.brainSettings.showToolbar);
			}
			    break;
			    
			// Switches the layout to TREE unless it is already there, then clears the saved-view
			// name.
			case VIEW_MODE_621 :
			{
			    if (plex == Plex.TREE) {
			        break;
			    }
			    event.setCommand((short) 172);
                plex = Plex.TREE;
		        event.setSubCommand( plex );   
		        mainWindow.dispatchEvent(event);
		        mainWindow.headerBar.setPlexType( plex );
                BrainViewManager savedManager = BrainViewManager.getInstance();
                savedManager.clearCurrentViewName();
			}
                break;

			// presentationMode is a public field of the window, and its new value decides whether
			// to enter or leave full screen.
			case VIEW_MODE_620 :
			    mainWindow.presentationMode = !mainWindow.presentationMode;
			    if (mainWindow.presentationMode) {
			        mainWindow.enterFullScreen();
			    }
			    else {
			        mainWindow.exitFullScreen();
			    }
			    break;

            // Shows the search tab first and then moves focus into its search field.
            case REFRESH_MAIN_VIEW :
                mainWindow.showSearchTab();
                mainWindow.focusSearchField();
                break;

            case FOCUS_MAIN_VIEW :
                mainWindow.getThoughtEditor().requestFocus();
                break;
			    
            case SHOW_MAP_VIEW :
                mainWindow.switchDockLayout();
                break;
                
			case SHOW_OUTLINE :
			    mainWindow.resetDocking();
			    break;

            // Each font case writes one fontSizeMode value into the shared settings and then calls
            // refreshSiblings.
            case SET_FONT_SMALL :
                MainFrame.brainSettings.fontSizeMode = 0;
                App.getMainWindow().refreshSiblings();
                break;

            case SET_FONT_NORMAL :
                MainFrame.brainSettings.fontSizeMode = 5;
                App.getMainWindow().refreshSiblings();
                break;

            case SET_FONT_MEDIUM :
                MainFrame.brainSettings.fontSizeMode = 1;
                App.getMainWindow().refreshSiblings();
                break;

            case SET_FONT_LARGE :
                MainFrame.brainSettings.fontSizeMode = 2;
                App.getMainWindow().refreshSiblings();
                break;

            case SET_FONT_XLARGE :
                MainFrame.brainSettings.fontSizeMode = 3;
                App.getMainWindow().refreshSiblings();
                break;
			    
			// REFRESH_VIEW calls saveCurrent on the window, and RELOAD_VIEW reloads the brain.
			case REFRESH_VIEW :
				mainWindow.saveCurrent();
				break;
				
            case RELOAD_VIEW :
                mainWindow.reloadBrain();
                break;                
                
            // Shows the recent-files list through AttachmentActions, passing true.
            case SAVE_FILE:
                AttachmentActions.showRecentFiles(true);
                break;
                
			// Saves and closes through App with the flags true, true and false.
			case SAVE_AND_CLOSE :
				App.saveAndClose(true, true, false);
				break;
            
			// This case only sets BrainHtmlExporter's static cancel flag.
			case SHOW_SEARCH :
			    BrainHtmlExporter.setCancelled(true);
				break;

			case TOGGLE_PANEL :
			    mainWindow.toggleDockLayout();
			    break;

            // These cases each forward to a single main-window method: rebuildPlex,
            // deleteActivityLog, undoOperation and compareBackup.
            case SHOW_OVERVIEW :
                mainWindow.rebuildPlex();
                break;

            case SHOW_DETAILS :
                mainWindow.deleteActivityLog();
                break;                

            case SHOW_MAP :
                mainWindow.undoOperation();
                break;
                
            case SHOW_TOOLBAR:
                mainWindow.compareBackup();
                break;
                
            // GO_HOME and HOME_ACTION_902 both select PhoenixAPI's home thought id; one goes
            // through App.getMainWindow() and the other through the window read at the top.
            case GO_HOME:
                App.getMainWindow().selectThoughtInternal(pa.getHomeThoughtID());
                break;

            case HOME_ACTION_900:
                mainWindow.goBack();
                break;

            case HOME_ACTION_901:
                mainWindow.openNextDocument();
                break;

            case HOME_ACTION_902:
                mainWindow.selectThoughtInternal(pa.getHomeThoughtID());
                break;

            // Opens a fixed web address through the browser helper; a failure is only printed.
            case OPEN_HOME_PAGE:
				try {
					BrowserLauncher.getHelper().openUrl("http://www.vendor-site.example");
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

            // The help address comes from App.getHelpURL(), and a failure to open it is only
            // printed.
            case OPEN_HELP:
				try {
					BrowserLauncher.getHelper().openUrl(App.getHelpURL());
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

            // SHOW_ABOUT, SHOW_LICENSE and SHOW_SUPPORT each open one dialog over the main window.
            case SHOW_ABOUT:
                EditionsDialog.showDialog(mainWindow);
                break;

            case SHOW_LICENSE:
                UpgradeAction.showDialog(mainWindow);
                break;
                
            case SHOW_SUPPORT:
                TipsDialog.showDialog(mainWindow);
                break;
                
            // Starts the update check through App with all three flags set to true.
            case CHECK_FOR_UPDATES:
                App.doUpdateCheckInBackground(true, true, true);
                break;
                
            // Calls saveAttachments for the active thought, not for the popup thought.
            case CREATE_BRAIN:
                fileActions.saveAttachments(mainWindow.getActiveThought());
                break;
                
            case OPEN_BRAIN_FILE:
                // With edition 0 the upgrade prompt for edition 1 is shown instead of the new file.
                if (EditionInfo.getEdition() == 0) {
                    EditionGuard.showUpgrade(1);
                } else {
                    fileActions.newAttachment((String) null, (Thought) null, false);
                }
                break;
                
            case SHOW_BRAIN_INFO:
                App.getMainWindow().showProperties();
                break;
                
            // Calls openBrain with null, whereas the recent-brain range passes a file name.
            case NEW_BRAIN:
                App.getMainWindow().openBrain(null);
                break;
                
            // Calls renameCurrentFile on the window.
            case CLOSE_BRAIN:
                App.getMainWindow().renameCurrentFile();
                break;
                
            case REFRESH_INDEXES:
                // The session is closed (not for exit) before the brain browser is shown again.
                App.getMainWindow().closeSession(false, true);
                App.getMainWindow().showWelcomeDialog();
                break;
                
            // Statistics are built on a new thread with the wait cursor on around them, so
            // runAction returns at once.
            case RUN_BACKGROUND_TASK:
                Thread t = new Thread() {
                    public void run() {
                        App.getMainWindow().setWaitCursor(true);
                        App.getMainWindow().showStatistics();
                        App.getMainWindow().setWaitCursor(false);
                    }
                };
                t.start();
                break;     
                
            // When the integrity check has failed, the prompt is a yes/no question with its own
            // title; otherwise it is an OK/cancel prompt titled with the application name.
            // Accepting either one fires an IndexEvent carrying 0 to SearchListener, and refusing
            // does nothing.
            case REBUILD_SEARCH_INDEX:
            {
                boolean doRebuild = false;
                
                if (SearchIndexStatus.isIntegrityFailed() == true) {
                    int response = App.showConfirmDialog(m.getTextWithoutMnemonic("DIALOG_INDEX_REBUILD_SEARCH_INDEX_INTEGRITY_DESCRIPTION"),
                            m.getTextWithoutMnemonic("DIALOG_INDEX_REBUILD_SEARCH_INDEX_INTEGRITY_TEXT"),
                            JOptionPane.YES_NO_OPTION);
                    
                    if (response == JOptionPane.YES_OPTION) {
                        doRebuild = true;
                    }
                }
                else
                {
                    int response = App.showConfirmDialog(m.getTextWithoutMnemonic("DIALOG_INDEX_REBUILD_SEARCH_INDEX_DESCRIPTION"),
                            App.getAppName(),
                            JOptionPane.OK_CANCEL_OPTION);
                    
                    if (response == JOptionPane.OK_OPTION) {
                        doRebuild = true;
                    }
                }
    
                if (doRebuild) {
                    // The start message is written between startLog and stopLog; the second log
                    // call comes after stopLog.
                    AppLog.startLog();
                    AppLog.log("Start indexing [" + new Date() + "]");
                    AppLog.stopLog();                    
                    
                    IndexEvent indexEvent = new IndexEvent(ACTION_OBJECT_LABEL, 0);
                    SearchListener listener = SearchListener.getInstance();
                    AppLog.log("IndexEvent fired [" + indexEvent + "]");                    
                    listener.fire(indexEvent);         
                }
            }
            break;
            
            
            // Follows the same flow as REBUILD_SEARCH_INDEX, with a single OK/cancel prompt and an
            // IndexEvent carrying 1 instead of 0.
            case UPDATE_WEBPAGES_INDEX:
            {
                int response = App.showConfirmDialog(m.getTextWithoutMnemonic("DIALOG_INDEX_UPDATE_WEBPAGES_INDEX_DESCRIPTION"),
                        App.getAppName(),
                        JOptionPane.OK_CANCEL_OPTION);
                
                if (response == JOptionPane.OK_OPTION) {
                    AppLog.startLog();
                    AppLog.log("Start indexing [" + new Date() + "]");
                    AppLog.stopLog();                    
                    
                    IndexEvent indexEvent = new IndexEvent(ACTION_OBJECT_LABEL, 1);
                    SearchListener listener = SearchListener.getInstance();
                    AppLog.log("IndexEvent fired [" + indexEvent + "]");                    
                    listener.fire(indexEvent);                    
                }

            }
            break;

            
            case SHOW_PHOENIX_INFO:
                ImageLoader.load(mainWindow);
                break;

            // After the user accepts that the operation cannot be undone, the command history is
            // cleared, batch mode is set, and a new AttachmentActions runs the favorites import
            // into the active thought. Refusing changes nothing.
            case UNDO_OPERATION:
            {
                String title = m.getTextWithoutMnemonic("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT");
                String description = m.getTextWithoutMnemonic("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION");
                int response = App.showConfirmDialog(description, title, JOptionPane.YES_NO_OPTION);
                if (response == JOptionPane.YES_OPTION) {
                    CommandManager.getInstance().clearHistory();
                    // Import mode is set before the new AttachmentActions is created for the import.
                    AttachmentActions.setBatchMode(true);
                    AttachmentActions ieFileActions = new AttachmentActions(mainWindow);
                    ieFileActions.importIeFavorites(mainWindow.getActiveThought());
                }
            }
            break;

            // Uses the same confirmation, history clear and batch mode as UNDO_OPERATION, followed
            // by a bookmarks import into the active thought.
            case REDO_OPERATION:
            {
                String title = m.getTextWithoutMnemonic("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT");
                String description = m.getTextWithoutMnemonic("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION");
                int response = App.showConfirmDialog(description, title, JOptionPane.YES_NO_OPTION);
                if (response == JOptionPane.YES_OPTION) {
                    CommandManager.getInstance().clearHistory();
                    AttachmentActions.setBatchMode(true);
                    AttachmentActions firefoxFileActions = new AttachmentActions(mainWindow);
                    firefoxFileActions.importFirefoxBookmarks(mainWindow.getActiveThought());
                }
            }
            break;

            // Prints the thought editor scaled to fit the page and then zoomed by printScale.
            // Nothing is printed unless the print dialog is confirmed. Success, or a
            // PrinterException with its message, is reported as a scrolling message in the editor.
            case PRINT:
            {
                PrinterJob printJob = PrinterJob.getPrinterJob();
                // The forceWhiteBackground setting from the shared settings is passed to the
                // printer.
                ScaledPanelPrinter printable = new ScaledPanelPrinter(mainWindow.getThoughtEditor(), printPageFormat,
                        MainFrame.brainSettings.forceWhiteBackground);
                printable.fitPage(true);
                printable.zoom(printScale);
                printJob.setPageable(printable);
                boolean doPrint = printJob.printDialog();
                if (doPrint) {
                    try {
                        printJob.print();
                        mainWindow.getThoughtEditor().showMessage(
                                m.getTextWithoutMnemonic("MESSAGE_SCROLLING_PRINTING_INITIATED_TEXT"), true);
                    } catch (PrinterException ex) {
                        mainWindow.getThoughtEditor().showMessage(
                                m.getTextWithoutMnemonic("MESSAGE_SCROLLING_PRINTING_ERROR_OCCURRED_TEXT")
                                        + ": " + ex.getMessage(), true);
                    }
                }
            }
            break;

            case PAGE_SETUP:
            {
                PrinterJob printJob = PrinterJob.getPrinterJob();
                // pageDialog returns the format it was given when the dialog is cancelled, so a
                // cancel keeps the previous page setup.
                printPageFormat = printJob.pageDialog(printPageFormat);
            
                String[] choices = {
                        m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_PAGES_001_TEXT"),
                        m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_PAGES_004_TEXT"),
                        m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_PAGES_009_TEXT"),
                        m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_PAGES_016_TEXT"),
                        m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_PAGES_025_TEXT"),
                        m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_PAGES_036_TEXT"),
                        m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_PAGES_049_TEXT"),
                        m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_PAGES_064_TEXT"),
                        m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_PAGES_081_TEXT"),
                        m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_PAGES_100_TEXT")                            
                        };            
            
                // Offers ten page-count choices, with the first one preselected.
                String selection = (String) App.showInputDialog( 
                            m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_DESCRIPTION"), 
                            m.getTextWithoutMnemonic("DIALOG_PRINT_SETTINGS_TEXT"), 
                            JOptionPane.QUESTION_MESSAGE, 
                            choices, 
                            choices[0]);   
                
                // The page count is the text before the first space, so each localized choice must
                // start with a number followed by a space. A choice whose text starts with 16
                // gives printScale = sqrt(16) = 4.0. A null selection keeps the old scale.
                if (selection != null) {
                    String pages = selection.substring(0, selection.indexOf(" "));
                    int pageCount = Integer.parseInt(pages);
                    printScale = Math.sqrt(pageCount);
                }
            }
                break;

            
            // Shows the splash, passing false.
            case SHOW_SPLASH:
                App.showSplash(false);
                break;
                
            // A null path ends runAction with return; since nothing follows the switch, this has
            // the same effect as break.
            case IMPORT_OPML:
            {
				String opmlPath = BrowserLauncher.chooseFile(App.getMainWindow(), 
				        m.getTextWithoutMnemonic("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
						"", 
						m.getTextWithoutMnemonic("DIALOG_OPEN_OPML_FILE_TO_OPEN_FILTER"));
				if (opmlPath == null)
				    return;
				File opmlFile = new File(opmlPath);
				
		        // The importer gets the open session and the file, and its four flags select the
		        // format, with exactly one true per import. OPML sets the third flag, and the next
		        // three cases set the second, the first and the fourth.
		        new MindMapImporter(stub, opmlFile, false, false, true, false);
            }
                break;

            case IMPORT_FREEMIND:
            {
				String freeMindPath = BrowserLauncher.chooseFile(App.getMainWindow(), 
				        m.getTextWithoutMnemonic("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
						"", 
						m.getTextWithoutMnemonic("DIALOG_OPEN_FREEMIND_FILE_TO_OPEN_FILTER"));
				if (freeMindPath == null)
				    return;
				File freeMindFile = new File(freeMindPath);
				
                new MindMapImporter(stub, freeMindFile, false, true, false, false);
            }
                break;                

            case IMPORT_MINDMANAGER:
            {
				String mindManagerPath = BrowserLauncher.chooseFile(App.getMainWindow(), 
				        m.getTextWithoutMnemonic("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
						"", 
						m.getTextWithoutMnemonic("DIALOG_OPEN_MINDMANAGER_FILE_TO_OPEN_FILTER"));
				if (mindManagerPath == null)
				    return;
				File mindManagerFile = new File(mindManagerPath);
				
		        new MindMapImporter(stub, mindManagerFile, true, false, false, false);
            }
                break;                

                
            case IMPORT_WORD:
            {
				String wordPath = BrowserLauncher.chooseFile(App.getMainWindow(), 
				        m.getTextWithoutMnemonic("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
						"", 
						m.getTextWithoutMnemonic("DIALOG_OPEN_WORD_FILE_TO_OPEN_FILTER"));
				if (wordPath == null)
				    return;
				File wordFile = new File(wordPath);

                // Each run unzips into a new folder under java.io.tmpdir, named by the string of a
                // new GuidFactory.
                File unzippedLocation = new File(
                        System.getProperty("java.io.tmpdir"),
                        (new GuidFactory()).toString());
				
                unzippedLocation.mkdirs();  

                try {
                    // An unzip failure is printed and ends runAction before any import starts.
                    ZipUtils.unzip(wordFile, unzippedLocation, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }

                // The importer reads the word/document.xml entry from the unzipped folder.
                File wordXmlFile = new File(
                        unzippedLocation.getAbsolutePath() + "/word/document.xml");
                
                new MindMapImporter(stub, wordXmlFile, false, false, false, true);
            }
                break;                

            case IMPORT_OWL:
            {
                String path = BrowserLauncher.chooseFile(App.getMainWindow(), 
                        m.getTextWithoutMnemonic("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
                        "", 
                        m.getTextWithoutMnemonic("DIALOG_OPEN_OWL_FILE_TO_OPEN_FILTER"));
                
                if (path == null)
                    return;
                
                // OwlImporter takes the window rather than the session.
                File owlFile = new File(path);
                
                new OwlImporter(mainWindow, owlFile);
            }
                break;                

                
            // Calls refreshPlex on the window.
            case RELOAD_REPOSITORY:
                mainWindow.refreshPlex();
                break;
                
            case IMPORT_XML:
            {
                String path = BrowserLauncher.chooseFile(App.getMainWindow(), 
                        m.getTextWithoutMnemonic("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
                        "", 
                        m.getTextWithoutMnemonic("DIALOG_OPEN_XML_FILE_FILTER"));
                
                if (path == null)
                    return;                
                
                File pbXmlFile = new File(path);                
				// importXml receives the file's absolute path here and runs on a new thread, so
				// runAction returns before the import finishes.
				final String xmlData = pbXmlFile.getAbsolutePath();
                
                Thread xmlImportThread = new Thread(
                        new Runnable() {
                            public void run() {
                                ThoughtXmlPasteParser.importXml(stub, xmlData, null, true, null);
                            }
                        });
				xmlImportThread.start();
            }
				break;

            case UNDO_STEP_1:
            case UNDO_STEP_2:
            case UNDO_STEP_3:
            case UNDO_STEP_4:
            case UNDO_STEP_5:
            case UNDO_STEP_6:
            case UNDO_STEP_7:
            case UNDO_STEP_8:
            case UNDO_STEP_9:
            case UNDO_STEP_10:
            {
                // Depth = id - 1000 + 1, so UNDO_STEP_4 (1003) undoes four steps. The loop stops
                // early once hasUndo is false, so asking for more steps than exist only undoes the
                // ones there are.
                int depth = id - UNDO_STEP_1 + 1;
                UndoManager undoManager = UndoManager.getInstance();
                
                try {
                    for (int index = 0; (index < depth) && undoManager.hasUndo(); index++) {
                        undoManager.undo();
                    }                
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                }
            }
            break;
            
            case REDO_STEP_1:
            case REDO_STEP_2:
            case REDO_STEP_3:
            case REDO_STEP_4:
            case REDO_STEP_5:
            case REDO_STEP_6:
            case REDO_STEP_7:
            case REDO_STEP_8:
            case REDO_STEP_9:
            case REDO_STEP_10:
            {
                // REDO_STEP_3 (1012) gives a depth of 3; this loop also stops as soon as hasRedo
                // turns false.
                int depth = id - REDO_STEP_1 + 1;
                RedoManager redoManager = RedoManager.getInstance();
                
                try {
                    for (int index = 0; (index < depth) && redoManager.hasRedo(); index++) {
                        redoManager.redo();
                    }                
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                }
            }    
            
            break; 
            
            
            // EXPORT_OUTLINE_ALL with a non-empty selection exports every selected thought;
            // EXPORT_OUTLINE, or an empty selection, exports only the popup thought. The text is
            // passed to ExportOutput.write on the calling thread.
            case EXPORT_OUTLINE :
            case EXPORT_OUTLINE_ALL:     
            {
                setWaitCursor(true);
                
                HierarchyExporter hExporter  = new HierarchyExporter(stub);
                Thought[] thtsOut = mainWindow.getSelectedThoughts();
                Vector idsOut = new Vector(thtsOut.length);
                if (thtsOut.length > 0 && id == EXPORT_OUTLINE_ALL) {
                    for (int index = 0; index < thtsOut.length; index++) {
                        idsOut.add(thtsOut[index].getId());
                    }
                }
                else {
                    idsOut.add(menuThought.getId());   
                }   
                
                String exportString = hExporter.export(idsOut, false);
                ExportOutput.write(exportString);
                
                setWaitCursor(false);
            }
                break;
                
            case PASTE_OUTLINE:
                // The program's paste action pastes the clipboard's indented text as thoughts, on
                // its own thread and as one undo step.
                com.evnorex.personal.view.actions.BrainAction.performAction(mainWindow,
                        com.evnorex.personal.view.actions.BrainAction.ACTION_SHOW_PASTE_SUMMARY);
                
                break;
                            
            // EXPORT_PB_XML writes an XML file, while EXPORT_BRAIN and EXPORT_THOUGHTS put the
            // export on the clipboard. All three build the XML on a worker thread behind a
            // progress tracker sized 9.
            case EXPORT_PB_XML:
            case EXPORT_BRAIN:        
            case EXPORT_THOUGHTS:
            {
                String exportLocation = null;
                // Only the XML export asks for a location; for the other two ids, exportLocation
                // stays null.
                if (id == EXPORT_PB_XML) {
                    String exportName = pa.getBrainName();
                    String response = ExportDialog.showExportDialog(
                            App.getMainWindow(),
                            m.getTextWithoutMnemonic("DIALOG_EXPORT_PB_XML_TEXT"),
                            BrainController.getDefaultExportPath(), 
                            exportName, 
                            false, 
                            false, 
                            true,
                            true); 
                    
                    String folder = ExportDialog.getExportDirectory();
                    String filename = ExportDialog.getExportFileName() + ".xml";        
                    // The path is built from ExportDialog's stored folder and name plus .xml
                    // before the cancel check, so a folder F and a name N give F/N.xml.
                    exportLocation = folder + "/" + filename;
                    
                    // A null dialog response returns before the tracker is created, so no thread
                    // or tracker is started.
                    if (response == null) {
                        return;
                    }
                }
                

                final String fileLocationString = exportLocation;                

                final ProgressTracker copyThoughtsTracker = new ProgressTracker(m.getTextWithoutMnemonic("DIALOG_COPY_THOUGHTS"), "", 9);
                copyThoughtsTracker.start();

                Thread exportThread = new Thread() {
                    
                    public void run() {

                        // Read on the worker thread, after the dialog has closed.
                        boolean limitToSelection = ExportDialog.isLimitToSelection();
                        
                        BrainXmlExporter telepathyChannel = new BrainXmlExporter(stub, copyThoughtsTracker);
                        Thought [] thoughts = null;
                        Vector ids = null;
                        // Only EXPORT_PB_XML without limitToSelection gathers every thought id in
                        // the brain; every other combination takes the current selection.
                        if ( ! (limitToSelection || id != EXPORT_PB_XML)) {
                            final Vector callbackVector = new Vector();
                            PhoenixAPI.getInstance().callbackForEveryThought(new ThoughtCallback() {
                                
                                // Inside this callback, id is the ThoughtId parameter and hides
                                // runAction's int id; each visited id is added to the vector.
                                public boolean onThought(
                                        ThoughtId id, 
                                        int count, 
                                        int total, 
                                        ResultSet tht) {
                                    callbackVector.add(id);
                                    return true;
                                }

                                public void onDone(boolean cancelled) {
                                }
                            }, 
                            true);
                            ids = callbackVector;
                        }
                        else {
                            thoughts = mainWindow.getSelectedThoughts();
                        }
                                                
                        if (thoughts != null) {
                            ids = new Vector(thoughts.length);
                            // EXPORT_BRAIN always falls to the else branch and exports the popup
                            // thought alone, and so does an empty selection. For EXPORT_THOUGHTS
                            // with three selected thoughts, all three ids are added.
                            if (thoughts.length > 0 && (id == EXPORT_THOUGHTS || id == EXPORT_PB_XML)) {
                                for (int index = 0; index < thoughts.length; index++) {
                                    ids.add(thoughts[index].getId());
                                }
                            }
                            else {
                                ids.add(menuThought.getId());   
                            }
                        }                   
 
                        // Passes false here, whereas EXPORT_TELEPATHY passes true to the same
                        // method.
                        telepathyChannel.exportThoughts(ids, false);
                        
            	        if (id == EXPORT_PB_XML) {
            	        
                            String xmlText = telepathyChannel.getXml();
                            // If resolveXmlFile returns a file for this XML, that file is copied
                            // with commons-io FileUtils.copyFile; otherwise the text is written
                            // through a FileWriter that is closed in finally. Either failure shows
                            // a message from the worker thread.
                            File currentFileLocation = ThoughtXmlPasteParser.resolveXmlFile(xmlText);
                            if (currentFileLocation == null) {
    	        	            try {
    					            BufferedWriter out = new BufferedWriter(new FileWriter(fileLocationString));
    					            try {
    					                out.write(xmlText);
    					            } finally {
    					                out.close();
    					            }
    	        	                
    	        	            } catch (Exception ex) {
    	        	                App.showMessageDialog(m.getTextWithoutMnemonic("BRAINACTION_UNABLE_TO_WRITE_TO_FILE"));
    	        	                ex.printStackTrace();
    	        	            }            	        	            
                            }
                            else {
                                try {
                                    FileUtils.copyFile(currentFileLocation, new File(fileLocationString));
                                } catch (Exception ex) {
    	        	                App.showMessageDialog(m.getTextWithoutMnemonic("BRAINACTION_UNABLE_TO_WRITE_TO_FILE"));
    	        	                ex.printStackTrace();
                                }
                            }                        
            	        }
            	        else {
							// The tracker message is changed before the exporter is handed to the
							// clipboard manager.
							copyThoughtsTracker.setMessage(m.getTextWithoutMnemonic("PB4_IMPORT_COPYING_THOUGHTS_TO_CLIPBOARD"));							
							ClipboardHandler manager = App.getClipboardManager();
							manager.copyToClipboard(telepathyChannel);
						}
					    // Both the file path and the clipboard path reach these lines, so the
					    // tracker is always marked finished (its dialog closes) once the worker finishes.
					    // An exception earlier in the thread would skip them.
					    copyThoughtsTracker.finish(true);
					}
                };
                exportThread.start();
            }
                break;
    	        
            case SHOW_SAVED_THEMES:
                // the saved themes are the saved layouts here (DocumentManager); the list dialog manages them
                ListPickerDialog dialog = new ListPickerDialog(mainWindow.getFrame());
                dialog.showCentered();
                break;
            // Unknown ids, including 519 when runAction is called directly, do nothing here; the
            // notes panel has still been made inactive.
            default:
                break;
        }        
        
	}
	
    /**
     * Most of runAction's wait-cursor changes go through this helper, which uses App's main
     * window.
     */
    private static void setWaitCursor(boolean wait) {
        App.getMainWindow().setWaitCursor(wait);
    }
                
    /**
     * Wraps one thought, even a null one, in an ItemCollection with an empty link list;
     * SELECT_ALL_THOUGHTS and LINK_SELECTION_AS_NONE pass the active thought.
     */
    public static ResultCollection createThoughtSelection(Thought t) {
        Vector links = new Vector();
        Vector thoughts = new Vector();
        thoughts.addElement(t);
        return new ItemCollection(links, thoughts);
    }

	/**
	 * Reads the whole file through FileReader, so the platform's default character set applies, in
	 * chunks of up to 1024 characters. Any exception is printed, and the text read so far is
	 * returned, which is an empty string when the file cannot be opened.
	 */
	public static String readFile(File filePath) {
	    
		StringBuffer fileData = new StringBuffer();

		try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            try {
                char[] buf = new char[1024];
                int numRead=0;
                while((numRead=reader.read(buf)) != -1) {
                    String readData = String.valueOf(buf, 0, numRead);
                    fileData.append(readData);
                    buf = new char[1024];
                }
            } finally {
                // Closed in finally, so the reader is released even when a read throws.
                reader.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return fileData.toString();
	}
	
}
