/*
 * Builds a Swing panel that queries the current brain through PersonalFacade and lists the
 * matching thoughts under a wrapping toolbar of drop-down filters for source, date range, period
 * and view mode. Each filter button opens a menu rebuilt from live data on every click. Choosing
 * an entry stores the choice in that button's action command and text, resets the page offset and
 * calls refresh. refresh reads the buttons back on a worker thread, composes the query and
 * installs a new ItemListModel2 page of at most PAGE_SIZE rows. The start and end dates are static
 * and shared by every panel, while the custom or loaded search lives in savedSearch until reset
 * clears it.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.common.text.MessageBuilder;
import com.evnorex.event.Message;
import com.evnorex.common.node.Node2;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.core.map.MapMode;
import com.evnorex.layout.ViewList;
import com.evnorex.client.ui.Cell;
import com.evnorex.cache3.ScreenUtils;
import com.evnorex.bfc.util.ItemCollection;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.ProgressListener;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.license.LicenseGuard;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.RecentItemRenderer;
import com.evnorex.personal.view.list.ItemListModel2;
import com.evnorex.personal.view.list.ListItem;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.actions.PopupMenuHandler;
import com.evnorex.personal.view.actions.BrainAction;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.calendar.CalendarEntry2;
import com.evnorex.calendar.PopupListener;
import com.evnorex.calendar.PopupWindow;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * The panel is its own listener for every control it creates, so actionPerformed and the mouse and
 * key handlers tell controls apart by event source or action command rather than by separate
 * listener objects. As a ProgressListener it receives update calls once the facade has attached it
 * after initialization.
 */
public final class SearchPanel extends JPanel implements ProgressListener, ActionListener, PopupMenuListener,
        ListSelectionListener, MouseListener, ComponentListener, KeyListener {
    /**
     * Width of the empty border on each side of the toolbar; layoutToolBar starts every row's
     * running width at twice this value to account for the left and right borders together.
     */
    private static final int TOOLBAR_MARGIN = 5;
    /**
     * Width of the horizontal strut placed between two controls that share a toolbar row.
     */
    private static final int ITEM_GAP = 5;
    /**
     * Height of the vertical strut added between wrapped toolbar rows.
     */
    private static final int ROW_GAP = 5;
    /**
     * Used for the struts at the start and end of each row and as the unused dimension of the
     * other struts; at zero these struts take no space but the width checks still add them in.
     */
    private static final int EDGE_GAP = 0;
    /**
     * Padding of the empty border around the icon-only refresh and paging buttons.
     */
    private static final int BUTTON_INSET = 3;
    /**
     * Number of rows asked for per query; the previous and next buttons move pageOffset by exactly
     * this much, so the third page starts at offset 10000.
     */
    private static final int PAGE_SIZE = 5000;
    /**
     * When there are more types than this, buildTypeMenu splits them into submenus of this many
     * entries each; at exactly this count or fewer they are listed directly.
     */
    private static final int TYPE_SUBMENU_SIZE = 20;
    /**
     * Chunk size for keyword submenus in buildKeywordMenu, applied the same way as the type
     * chunking.
     */
    private static final int KEYWORD_SUBMENU_SIZE = 20;
    /**
     * Chunk size for group submenus in buildGroupMenu.
     */
    private static final int GROUP_SUBMENU_SIZE = 20;
    /**
     * Chunk size for the extra named categories in buildCategoryMenu; the five fixed category
     * items are never chunked.
     */
    private static final int CATEGORY_SUBMENU_SIZE = 20;
    /**
     * Chunk size for the saved-search submenu built by buildSavedSearchesMenu.
     */
    private static final int SAVED_SEARCH_SUBMENU_SIZE = 20;

    private static final String SPARE_TEXT_ALPHA = StringDecryptor.decrypt("");
    private static final String SPARE_TEXT_BETA = StringDecryptor.decrypt("");
    private static final String SPARE_TEXT_GAMMA;
    private static final String SPARE_TEXT_DELTA;
    private static final String SPARE_TEXT_EPSILON;
    private static final String SPARE_TEXT_ZETA;
    private static final String SPARE_TEXT_ETA;
    private static final String SPARE_TEXT_THETA;
    private static final String SPARE_TEXT_IOTA;
    private static final String SPARE_TEXT_KAPPA;
    private static final String SPARE_TEXT_LAMBDA;
    private static final String SPARE_TEXT_MU;
    private static final String SPARE_TEXT_NU;
    private static final String SPARE_TEXT_XI;

    /**
     * Icon file paths, assembled in the static initializer from the launcher's resource directory
     * and a file name.
     */
    private static final String ICON_DROPDOWN;
    private static final String ICON_REFRESH;
    private static final String ICON_PREV;
    private static final String ICON_NEXT;

    /**
     * Logger for this class; showContextMenu writes the label of the row a context menu opens on.
     */
    static final Logger log;
    /**
     * Resource lookup shared by the static initializer and the menu builders, which call
     * replaceToken to put an entry's name into its tooltip template.
     */
    private static final EncodedStrings strings;

    /**
     * Localized labels and tooltips, each looked up once with its mnemonic stripped. Menu check
     * marks and refresh identify the current choice by comparing button text against these
     * constants, so a button's text must be set from the same constant that is later tested.
     */
    public static final String SOURCE_LABEL;
    public static final String SOURCE_ALL;
    public static final String SOURCE_ALL_TIP;
    public static final String TYPE_MENU;
    public static final String TYPE_ALL;
    public static final String TYPE_ALL_TIP;
    public static final String TYPE_ITEM_TIP;
    public static final String KEYWORD_MENU;
    public static final String KEYWORD_ALL;
    public static final String KEYWORD_ALL_TIP;
    public static final String KEYWORD_ITEM_TIP;
    public static final String GROUP_MENU;
    public static final String GROUP_ALL;
    public static final String GROUP_ALL_TIP;
    public static final String GROUP_ITEM_TIP;
    public static final String CATEGORY_MENU;
    public static final String CATEGORY_0;
    public static final String CATEGORY_0_TIP;
    public static final String CATEGORY_1;
    public static final String CATEGORY_1_TIP;
    public static final String CATEGORY_2;
    public static final String CATEGORY_2_TIP;
    public static final String CATEGORY_3;
    public static final String CATEGORY_3_TIP;
    public static final String CATEGORY_4;
    public static final String CATEGORY_4_TIP;
    public static final String CATEGORY_ITEM_TIP;
    public static final String SPECIAL_MENU;
    public static final String SPECIAL_PINNED;
    public static final String SPECIAL_PINNED_TIP;
    public static final String SPECIAL_UNLINKED;
    public static final String SPECIAL_UNLINKED_TIP;
    public static final String SPECIAL_WITH_NOTES;
    public static final String SPECIAL_WITH_NOTES_TIP;
    public static final String SPECIAL_WITH_FILES;
    public static final String SPECIAL_WITH_FILES_TIP;
    public static final String SPECIAL_WITH_LINKS;
    public static final String SPECIAL_WITH_LINKS_TIP;
    public static final String SPECIAL_HISTORY;
    public static final String SPECIAL_HISTORY_TIP;
    public static final String CUSTOM_MENU;
    public static final String CUSTOM_SEARCH;
    public static final String CUSTOM_SEARCH_TIP;
    public static final String CUSTOM_SEARCH_NAMED_TIP;
    public static final String SAVE_SEARCH;
    public static final String SAVE_SEARCH_TIP;
    public static final String UPDATE_SEARCH;
    public static final String UPDATE_SEARCH_TIP;
    public static final String SAVED_SEARCHES_MENU;
    public static final String SAVED_SEARCH_TIP;
    public static final String MANAGE_SEARCHES;
    public static final String MANAGE_SEARCHES_TIP;
    public static final String DATE_ANY;
    public static final String DATE_ANY_TIP;
    public static final String DATE_CREATED;
    public static final String DATE_CREATED_TIP;
    public static final String DATE_MODIFIED;
    public static final String DATE_MODIFIED_TIP;
    public static final String DATE_ACTIVATED;
    public static final String DATE_ACTIVATED_TIP;
    public static final String DATE_SEPARATOR_LABEL;
    public static final String PERIOD_LABEL;
    public static final String PERIOD_ANY;
    public static final String PERIOD_ANY_TIP;
    public static final String PERIOD_TODAY;
    public static final String PERIOD_TODAY_TIP;
    public static final String PERIOD_WEEK;
    public static final String PERIOD_WEEK_TIP;
    public static final String PERIOD_MONTH;
    public static final String PERIOD_MONTH_TIP;
    public static final String PERIOD_90;
    public static final String PERIOD_90_TIP;
    public static final String VIEW_LABEL;
    public static final String VIEW_LABEL_TIP;
    public static final String VIEW_MODE_0;
    public static final String VIEW_MODE_0_TIP;
    public static final String VIEW_MODE_1;
    public static final String VIEW_MODE_1_TIP;
    public static final String VIEW_MODE_2;
    public static final String VIEW_MODE_2_TIP;
    public static final String REFRESH_LABEL;
    public static final String REFRESH_TIP;
    public static final String SHOW_DETAILS;
    public static final String COUNT_LABEL;
    public static final String COUNT_LABEL_TIP;
    public static final String PREVIOUS_PAGE_TIP;
    public static final String PAGE_LABEL;
    public static final String NEXT_PAGE_TIP;

    /**
     * Start of the date range, static and so shared by every SearchPanel; the constructor fills it
     * only while it is null, the date popups replace it, and resetStartDate re-anchors it.
     */
    private static GregorianCalendar startDate;
    /**
     * End of the date range, shared the same way as startDate and re-anchored by resetEndDate.
     */
    private static GregorianCalendar endDate;

    /**
     * Mirrors MainFrame.current.showDetails; toggling it writes the flag back and repaints.
     */
    private JCheckBox showDetailsBox;
    private JButton refreshButton;
    /**
     * Time in milliseconds at which a context menu last opened on the list; mouseClicked ignores
     * plain clicks arriving within clickDelay of it.
     */
    long lastPopupTime;
    private JPopupMenu viewMenu;
    /**
     * Model of the page currently shown, null until a refresh assigns one; refresh replaces it,
     * update patches it in place and reset empties it without replacing it.
     */
    private ItemListModel2 results;
    /**
     * Frame that owns this panel; it supplies the brain id, the busy indicator, the canvas
     * messages are sent to and the view manager.
     */
    private MainFrame host;
    /**
     * Filter used when the source is a custom or saved search; created on demand by the
     * custom-search dialog, replaced when a saved search is loaded and set back to null by reset.
     */
    private SearchFilter savedSearch;
    private JList resultList;
    /**
     * Milliseconds after a context menu opens during which a click does not change the host's
     * selection.
     */
    int clickDelay;
    /**
     * Index that was selected before the current one, the anchor for shift-click ranges; it stays
     * -1 until the selection has changed twice, because the first change copies the initial -1 of
     * selectedIndex.
     */
    private int previousIndex;
    /**
     * Popup reused for the source choices; showSourceMenu empties and refills it on every open.
     */
    private JPopupMenu sourceMenu;
    private JButton periodButton;
    private JButton endDateButton;
    private JButton startDateButton;
    private JButton sourceButton;
    private JButton nextPageButton;
    private JButton rangeButton;
    /**
     * Vertical container of row panels; layoutToolBar empties and refills it each time the panel
     * is laid out.
     */
    private JToolBar toolBar;
    private JButton viewButton;
    private JPopupMenu periodMenu;
    /**
     * Last list index seen by valueChanged, -1 while nothing is selected.
     */
    private int selectedIndex = -1;
    private JButton previousPageButton;
    /**
     * Holds the toolbar, the result list and the status row; layoutToolBar validates it after
     * rebuilding the rows.
     */
    private Container contentPanel;
    private JPopupMenu rangeMenu;
    /**
     * Zero-based index of the first row requested from the facade; every filter change sets it to
     * 0 and the paging buttons move it by PAGE_SIZE.
     */
    private int pageOffset;
    /**
     * Shows the range of rows on the current page, rewritten by refresh and reset.
     */
    private JLabel countLabel;

    static {
        // The static initializer runs once at class load, so every label below is fixed from then
        // on and all later text comparisons see these same values.
        SPARE_TEXT_GAMMA = StringDecryptor.decrypt("");
        SPARE_TEXT_DELTA = StringDecryptor.decrypt("");
        SPARE_TEXT_EPSILON = StringDecryptor.decrypt("");
        SPARE_TEXT_ZETA = StringDecryptor.decrypt("");
        SPARE_TEXT_ETA = StringDecryptor.decrypt("");
        SPARE_TEXT_THETA = StringDecryptor.decrypt("");
        SPARE_TEXT_IOTA = StringDecryptor.decrypt("");
        SPARE_TEXT_KAPPA = StringDecryptor.decrypt("");
        SPARE_TEXT_LAMBDA = StringDecryptor.decrypt("");
        SPARE_TEXT_MU = StringDecryptor.decrypt("");
        SPARE_TEXT_NU = StringDecryptor.decrypt("");
        SPARE_TEXT_XI = StringDecryptor.decrypt("");
        // The logger is created before the lookups so it exists even if a later lookup fails.
        log = LoggerFactory.getLogger(SearchPanel.class);
        // strings must be assigned before the label lookups below, which all go through it.
        strings = EncodedStrings.getInstance();
        SOURCE_LABEL = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SOURCE_ALL = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SOURCE_ALL_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        TYPE_MENU = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        TYPE_ALL = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        TYPE_ALL_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        TYPE_ITEM_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        KEYWORD_MENU = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        KEYWORD_ALL = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        KEYWORD_ALL_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        KEYWORD_ITEM_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        GROUP_MENU = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        GROUP_ALL = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        GROUP_ALL_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        GROUP_ITEM_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_MENU = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_0 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_0_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_1 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_1_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_2 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_2_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_3 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_3_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_4 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_4_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CATEGORY_ITEM_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_MENU = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_PINNED = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_PINNED_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_UNLINKED = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_UNLINKED_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_WITH_NOTES = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_WITH_NOTES_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_WITH_FILES = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_WITH_FILES_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_WITH_LINKS = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_WITH_LINKS_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_HISTORY = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SPECIAL_HISTORY_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CUSTOM_MENU = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CUSTOM_SEARCH = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CUSTOM_SEARCH_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        CUSTOM_SEARCH_NAMED_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SAVE_SEARCH = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SAVE_SEARCH_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        UPDATE_SEARCH = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        UPDATE_SEARCH_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SAVED_SEARCHES_MENU = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SAVED_SEARCH_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        MANAGE_SEARCHES = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        MANAGE_SEARCHES_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        DATE_ANY = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        DATE_ANY_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        DATE_CREATED = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        DATE_CREATED_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        DATE_MODIFIED = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        DATE_MODIFIED_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        DATE_ACTIVATED = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        DATE_ACTIVATED_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        DATE_SEPARATOR_LABEL = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PERIOD_LABEL = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PERIOD_ANY = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PERIOD_ANY_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PERIOD_TODAY = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PERIOD_TODAY_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PERIOD_WEEK = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PERIOD_WEEK_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PERIOD_MONTH = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PERIOD_MONTH_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PERIOD_90 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PERIOD_90_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        VIEW_LABEL = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        VIEW_LABEL_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        VIEW_MODE_0 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        VIEW_MODE_0_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        VIEW_MODE_1 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        VIEW_MODE_1_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        VIEW_MODE_2 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        VIEW_MODE_2_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        REFRESH_LABEL = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        REFRESH_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        SHOW_DETAILS = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        COUNT_LABEL = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        COUNT_LABEL_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PREVIOUS_PAGE_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        PAGE_LABEL = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        NEXT_PAGE_TIP = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        // Each icon path is the resource directory, the platform file separator and a file name.
        ICON_DROPDOWN = Launcher.getResourceDir() + File.separator + StringDecryptor.decrypt("");
        ICON_REFRESH = Launcher.getResourceDir() + File.separator + StringDecryptor.decrypt("");
        ICON_PREV = Launcher.getResourceDir() + File.separator + StringDecryptor.decrypt("");
        ICON_NEXT = Launcher.getResourceDir() + File.separator + StringDecryptor.decrypt("");
        // Both dates start out null; the first constructor call fills them, and later panels keep
        // whatever values are current.
        startDate = null;
        endDate = null;
    }

    /**
     * Creates every control, wires this panel as their listener and nests them in scroll panes;
     * the toolbar rows stay empty until the first resize calls relayout. It also registers for
     * facade initialization so update callbacks begin only after the facade is ready, and sets the
     * shared dates on first use.
     */
    public SearchPanel(MainFrame host) {
        previousIndex = -1;
        lastPopupTime = 0L;
        clickDelay = 500;
        this.host = host;
        PersonalFacade facade = PersonalFacade.getInstance(host);
        // Captured because inside the anonymous listener below, this would refer to that listener
        // rather than to the panel.
        ProgressListener listener = this;
        // attachUpdater is deferred until the facade reports it is initialized; from then on
        // update receives node changes for the current results.
        facade.addInitListener(new PersonalFacade.InitListener() {
            @Override
            public void onInitialized() {
                facade.attachUpdater(listener);
            }
        });
        toolBar = new JToolBar();
        toolBar.setLayout(new BoxLayout(toolBar, BoxLayout.Y_AXIS));
        toolBar.setFloatable(false);
        sourceButton = new JButton();
        // The initial source command; reset restores the same command, and refresh picks its
        // whole-brain search branch by comparing against it.
        sourceButton.setActionCommand(StringDecryptor.decrypt(""));
        sourceButton.setText(SOURCE_ALL);
        sourceButton.setToolTipText(SOURCE_ALL_TIP);
        sourceButton.setIcon(new ImageIcon(ICON_DROPDOWN));
        sourceButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        // Position 2 is SwingConstants.LEFT, so the text sits to the left of the drop-down icon;
        // the same setting is used for every filter button.
        sourceButton.setHorizontalTextPosition(2);
        sourceButton.setFocusable(false);
        sourceButton.addActionListener(this);
        // Created once and refilled by showSourceMenu each time the button is pressed.
        sourceMenu = new JPopupMenu();
        rangeButton = new JButton();
        rangeButton.setActionCommand(StringDecryptor.decrypt(""));
        rangeButton.setText(DATE_ANY);
        rangeButton.setToolTipText(DATE_ANY_TIP);
        rangeButton.setIcon(new ImageIcon(ICON_DROPDOWN));
        rangeButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        rangeButton.setHorizontalTextPosition(2);
        rangeButton.setFocusable(false);
        rangeButton.addActionListener(this);
        rangeMenu = new JPopupMenu();
        // The date buttons start hidden and only appear when a range other than DATE_ANY is
        // chosen; layoutToolBar skips them while hidden.
        startDateButton = new JButton();
        startDateButton.setVisible(false);
        startDateButton.setIcon(new ImageIcon(ICON_DROPDOWN));
        startDateButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        startDateButton.setHorizontalTextPosition(2);
        startDateButton.setFocusable(false);
        startDateButton.addActionListener(this);
        endDateButton = new JButton();
        endDateButton.setVisible(false);
        endDateButton.setIcon(new ImageIcon(ICON_DROPDOWN));
        endDateButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        endDateButton.setHorizontalTextPosition(2);
        endDateButton.setFocusable(false);
        endDateButton.addActionListener(this);
        periodButton = new JButton();
        periodButton.setActionCommand(StringDecryptor.decrypt(""));
        periodButton.setText(PERIOD_ANY);
        periodButton.setToolTipText(PERIOD_ANY_TIP);
        periodButton.setIcon(new ImageIcon(ICON_DROPDOWN));
        periodButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        periodButton.setHorizontalTextPosition(2);
        periodButton.setFocusable(false);
        periodButton.addActionListener(this);
        periodMenu = new JPopupMenu();
        viewButton = new JButton();
        viewButton.setActionCommand(StringDecryptor.decrypt(""));
        viewButton.setText(VIEW_MODE_0);
        viewButton.setToolTipText(VIEW_MODE_0_TIP);
        viewButton.setIcon(new ImageIcon(ICON_DROPDOWN));
        viewButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        viewButton.setHorizontalTextPosition(2);
        viewButton.setFocusable(false);
        viewButton.addActionListener(this);
        // The view button is hidden unless the license check at level 2 passes; layoutToolBar then
        // leaves out the view label as well.
        if (!LicenseGuard.checkLevel(2)) {
            viewButton.setVisible(false);
        }
        viewMenu = new JPopupMenu();
        // Brings the button text in line with the frame's current view mode, overriding the
        // VIEW_MODE_0 text set just above when the mode is 1 or 2.
        updateViewButton();
        // In native mode the buttons take the panel's font; otherwise they get small side margins
        // of 3 pixels instead.
        if (FileDialogs.isNativeMode()) {
            sourceButton.setFont(getFont());
            rangeButton.setFont(getFont());
            startDateButton.setFont(getFont());
            endDateButton.setFont(getFont());
            periodButton.setFont(getFont());
            viewButton.setFont(getFont());
        } else {
            Insets margin = new Insets(0, 3, 0, 3);
            sourceButton.setMargin(margin);
            rangeButton.setMargin(margin);
            startDateButton.setMargin(margin);
            endDateButton.setMargin(margin);
            periodButton.setMargin(margin);
            viewButton.setMargin(margin);
        }
        refreshButton = new JButton();
        refreshButton.setIcon(new ImageIcon(ICON_REFRESH));
        refreshButton.setFocusable(false);
        refreshButton.setToolTipText(REFRESH_TIP);
        refreshButton.setBorder(BorderFactory.createEmptyBorder(BUTTON_INSET, BUTTON_INSET, BUTTON_INSET, BUTTON_INSET));
        refreshButton.addActionListener(this);
        showDetailsBox = new JCheckBox(SHOW_DETAILS);
        showDetailsBox.addActionListener(this);
        // The checkbox starts from the frame-wide flag, so every panel shows the same state.
        showDetailsBox.setSelected(MainFrame.current.showDetails);
        showDetailsBox.setFocusable(false);
        resultList = new JList<>();
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION; shift-click ranges are built by
        // mouseClicked and sent to the canvas instead of being selected in the list.
        resultList.setSelectionMode(0);
        resultList.addListSelectionListener(this);
        resultList.addMouseListener(this);
        // A prototype value lets the list size every cell from one sample instead of measuring
        // each row; mouseClicked relies on all rows having the height of row 0.
        resultList.setPrototypeCellValue(StringDecryptor.decrypt(""));
        resultList.setCellRenderer(new RecentItemRenderer(true));
        resultList.addKeyListener(this);
        // No model yet; the first refresh installs one.
        results = null;
        pageOffset = 0;
        countLabel = new JLabel(StringDecryptor.decrypt("") + COUNT_LABEL);
        previousPageButton = new JButton();
        previousPageButton.setIcon(new ImageIcon(ICON_PREV));
        previousPageButton.setBorder(BorderFactory.createEmptyBorder(BUTTON_INSET, BUTTON_INSET, BUTTON_INSET, BUTTON_INSET));
        previousPageButton.setFocusable(false);
        previousPageButton.setToolTipText(PREVIOUS_PAGE_TIP);
        previousPageButton.addActionListener(this);
        // Both paging buttons stay disabled until a refresh reports that a neighbouring page
        // exists.
        previousPageButton.setEnabled(false);
        nextPageButton = new JButton();
        nextPageButton.setIcon(new ImageIcon(ICON_NEXT));
        nextPageButton.setBorder(BorderFactory.createEmptyBorder(BUTTON_INSET, BUTTON_INSET, BUTTON_INSET, BUTTON_INSET));
        nextPageButton.setFocusable(false);
        nextPageButton.setToolTipText(NEXT_PAGE_TIP);
        nextPageButton.addActionListener(this);
        nextPageButton.setEnabled(false);
        JPanel pageButtons = new JPanel();
        pageButtons.setLayout(new BoxLayout(pageButtons, BoxLayout.X_AXIS));
        pageButtons.add(previousPageButton);
        pageButtons.add(nextPageButton);
        JPanel statusPanel = new JPanel();
        statusPanel.setLayout(new BorderLayout());
        statusPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        // The count label and the paging buttons take two BorderLayout regions of the status row.
        statusPanel.add(countLabel, StringDecryptor.decrypt(""));
        statusPanel.add(pageButtons, StringDecryptor.decrypt(""));
        JScrollPane listScrollPane = new JScrollPane(resultList);
        // A 1x1 preferred size keeps the scroll pane from asking for the full size of the list, so
        // the surrounding BorderLayout decides its size.
        listScrollPane.setPreferredSize(new Dimension(1, 1));
        contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(toolBar, StringDecryptor.decrypt(""));
        contentPanel.add(listScrollPane, StringDecryptor.decrypt(""));
        contentPanel.add(statusPanel, StringDecryptor.decrypt(""));
        JScrollPane contentScrollPane = new JScrollPane(contentPanel);
        contentScrollPane.setBorder(BorderFactory.createEmptyBorder());
        contentScrollPane.setPreferredSize(new Dimension(1, 1));
        // Policy 31 is HORIZONTAL_SCROLLBAR_NEVER; the toolbar wraps its controls into more rows
        // instead of scrolling sideways.
        contentScrollPane.setHorizontalScrollBarPolicy(31);
        setLayout(new BorderLayout());
        add(contentScrollPane, StringDecryptor.decrypt(""));
        // Resize events drive relayout, which is what first fills the toolbar rows.
        addComponentListener(this);
        // Only the first panel sets the shared dates; a later panel keeps the dates chosen in an
        // earlier one.
        if (startDate == null) {
            // one month back, from midnight
            startDate = new GregorianCalendar();
            // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the time is set
            // to the start of the day.
            startDate.set(11, 0);
            startDate.set(12, 0);
            startDate.set(13, 0);
            startDate.set(14, 0);
            // Field 2 is MONTH; GregorianCalendar clamps the day of month when the earlier month
            // is shorter.
            startDate.add(2, -1);
        }
        if (endDate == null) {
            // end of today
            endDate = new GregorianCalendar();
            // The same four fields set the end to the last millisecond of the day, 23:59:59.999,
            // so items from anywhere in today fall inside the range.
            endDate.set(11, 23);
            endDate.set(12, 59);
            endDate.set(13, 59);
            endDate.set(14, 999);
        }
        // DateFormats.format with true produces the button labels; resetStartDate and resetEndDate
        // later compare these texts against resource strings.
        startDateButton.setText(DateFormats.format(startDate.getTime(), true));
        endDateButton.setText(DateFormats.format(endDate.getTime(), true));
        // No custom filter exists until the custom-search dialog or a saved-search load creates
        // one.
        savedSearch = null;
    }

    /**
     * Rebuilds the three view-mode items each time; an item is checked only when both its command
     * and its text equal the view button's, then the popup opens just below the button.
     */
    private void showViewMenu() {
        viewMenu.removeAll();
        viewMenu.setInvoker(viewButton);
        JCheckBoxMenuItem mode0Item = new JCheckBoxMenuItem(VIEW_MODE_0);
        mode0Item.setActionCommand(StringDecryptor.decrypt(""));
        mode0Item.setToolTipText(VIEW_MODE_0_TIP);
        mode0Item.setSelected(viewButton.getActionCommand().equals(mode0Item.getActionCommand())
                && viewButton.getText().equals(mode0Item.getText()));
        mode0Item.addActionListener(this);
        JCheckBoxMenuItem mode1Item = new JCheckBoxMenuItem(VIEW_MODE_1);
        mode1Item.setActionCommand(StringDecryptor.decrypt(""));
        mode1Item.setToolTipText(VIEW_MODE_1_TIP);
        mode1Item.setSelected(viewButton.getActionCommand().equals(mode1Item.getActionCommand())
                && viewButton.getText().equals(mode1Item.getText()));
        mode1Item.addActionListener(this);
        JCheckBoxMenuItem mode2Item = new JCheckBoxMenuItem(VIEW_MODE_2);
        mode2Item.setActionCommand(StringDecryptor.decrypt(""));
        mode2Item.setToolTipText(VIEW_MODE_2_TIP);
        mode2Item.setSelected(viewButton.getActionCommand().equals(mode2Item.getActionCommand())
                && viewButton.getText().equals(mode2Item.getText()));
        mode2Item.addActionListener(this);
        viewMenu.add(mode0Item);
        viewMenu.add(mode1Item);
        viewMenu.add(mode2Item);
        // Offset (0, button height) places the popup's top-left corner at the button's lower-left
        // corner; the range, period and source menus open the same way.
        viewMenu.show(viewButton, 0, viewButton.getSize().height);
    }

    @Override
    public void keyTyped(KeyEvent event) {}

    @Override
    public void componentShown(ComponentEvent event) {}

    /**
     * Builds the submenu for custom and saved searches. The custom item is checked only while the
     * source is the custom command; saving then needs an existing filter and
     * LicenseGuard.canSaveSearches, and updating also needs the filter to carry a title, which
     * also replaces the item's text.
     */
    private JMenuItem buildCustomSearchMenu() {
        JMenu menu = new JMenu(CUSTOM_MENU);
        JCheckBoxMenuItem customItem = new JCheckBoxMenuItem();
        customItem.setActionCommand(StringDecryptor.decrypt(""));
        customItem.setText(CUSTOM_SEARCH);
        customItem.setToolTipText(CUSTOM_SEARCH_TIP);
        customItem.addActionListener(this);
        JMenuItem saveItem = new JMenuItem();
        saveItem.setActionCommand(StringDecryptor.decrypt(""));
        saveItem.setText(SAVE_SEARCH);
        saveItem.setToolTipText(SAVE_SEARCH_TIP);
        saveItem.setIcon(CommandAction.iconFor(2));
        // Save and update start disabled and are only enabled by the checks further down.
        saveItem.setEnabled(false);
        saveItem.addActionListener(this);
        JMenuItem updateItem = new JMenuItem();
        updateItem.setActionCommand(StringDecryptor.decrypt(""));
        updateItem.setText(UPDATE_SEARCH);
        updateItem.setToolTipText(UPDATE_SEARCH_TIP);
        updateItem.setIcon(CommandAction.iconFor(2));
        updateItem.setEnabled(false);
        updateItem.addActionListener(this);
        JMenuItem manageItem = new JMenuItem();
        manageItem.setActionCommand(StringDecryptor.decrypt(""));
        manageItem.setText(MANAGE_SEARCHES);
        manageItem.setToolTipText(MANAGE_SEARCHES_TIP);
        // Managing saved searches is only offered when ItemStore lists at least one saved name for
        // this host.
        manageItem.setEnabled(ItemStore.listNames(host).size() > 0);
        manageItem.addActionListener(this);
        // Only when the current source uses this command do the filter-dependent items below
        // change state; for any other source the custom item stays unchecked and save and update
        // stay disabled.
        if (sourceButton.getActionCommand().equals(StringDecryptor.decrypt(""))) {
            customItem.setSelected(true);
            if (savedSearch != null) {
                saveItem.setEnabled(LicenseGuard.canSaveSearches());
                if (savedSearch.getTitle() != null) {
                    customItem.setText(savedSearch.getTitle());
                    customItem.setToolTipText(CUSTOM_SEARCH_NAMED_TIP);
                    updateItem.setEnabled(LicenseGuard.canSaveSearches());
                }
            }
        }
        menu.add(customItem);
        menu.addSeparator();
        menu.add(saveItem);
        menu.add(updateItem);
        // The saved-search list is nested here, so it is rebuilt from ItemStore on every open of
        // the source menu.
        menu.add(buildSavedSearchesMenu());
        menu.add(manageItem);
        return menu;
    }

    /**
     * Runs the search on a new thread. It builds a query from the brain id, the date range and the
     * current source, fetches PAGE_SIZE rows starting at pageOffset, installs them as the list
     * model and updates the paging buttons and count label. The host is marked busy for the whole
     * run.
     */
    public void refresh() {
        new Thread() {
            @Override
            public void run() {
                host.setBusy(true);
                // Re-anchors both dates first, so a date button whose text matches one of the
                // resource strings tested in resetStartDate or resetEndDate is resolved against
                // the current day on each refresh.
                SearchPanel.resetStartDate(startDateButton);
                SearchPanel.resetEndDate(endDateButton);
                PersonalFacade facade = PersonalFacade.getInstance(host);
                // The base query is a template filled with the host's brain id; the date range,
                // group, category and saved-search steps below each wrap or extend it.
                String query = MessageBuilder.format(StringDecryptor.decrypt(""), host.getBrainId());
                // The range button's text picks the date field code 1, 2 or 3 passed to
                // addDateRange; DATE_ANY matches none of these branches and adds no date
                // restriction.
                if (rangeButton.getText().equals(DATE_CREATED)) {
                    query = facade.addDateRange(1, startDate.getTime(), endDate.getTime(), query);
                } else if (rangeButton.getText().equals(DATE_MODIFIED)) {
                    query = facade.addDateRange(2, startDate.getTime(), endDate.getTime(), query);
                } else if (rangeButton.getText().equals(DATE_ACTIVATED)) {
                    query = facade.addDateRange(3, startDate.getTime(), endDate.getTime(), query);
                }
                // Period codes passed to the facade: 0 for any period, then 1, 2, 3 and 6 for the
                // choices below; only the 90-day choice also supplies a since date.
                int period = 0;
                Date since = null;
                if (periodButton.getText().equals(PERIOD_TODAY)) {
                    period = 1;
                } else if (periodButton.getText().equals(PERIOD_WEEK)) {
                    period = 2;
                } else if (periodButton.getText().equals(PERIOD_MONTH)) {
                    period = 3;
                } else if (periodButton.getText().equals(PERIOD_90)) {
                    period = 6;
                    Calendar calendar = Calendar.getInstance();
                    // Field 6 is DAY_OF_YEAR, so since is exactly 90 days before now with the
                    // current time of day kept.
                    calendar.add(6, -90);
                    since = calendar.getTime();
                }
                // The source button's command selects the branch below and its text selects the
                // entry within that branch.
                String sourceCommand = sourceButton.getActionCommand();
                String sourceText = sourceButton.getText();
                // This command searches the whole brain with only the date and period
                // restrictions.
                if (sourceCommand.equals(StringDecryptor.decrypt(""))) {
                    results = new ItemListModel2(host, facade.search(query, period, PAGE_SIZE, pageOffset, since));
                } else if (sourceCommand.equals(StringDecryptor.decrypt(""))) {
                    // A specific type is found by a linear search for the first type whose name
                    // equals the button text.
                    if (!sourceText.equals(TYPE_ALL)) {
                        ArrayList types = facade.getTypes();
                        Thought match = null;
                        for (int index = 0; index < types.size(); index++) {
                            Thought type = (Thought) types.get(index);
                            if (type.getName().equals(sourceText)) {
                                match = type;
                                break;
                            }
                        }
                        // If no type has that name, results is not reassigned, so the previously
                        // shown model is installed again below.
                        if (match != null) {
                            results = new ItemListModel2(host,
                                    facade.searchByType(match.getId(), query, period, PAGE_SIZE, pageOffset, since));
                        }
                    } else {
                        results = new ItemListModel2(host, facade.searchAllTypes(query, period, PAGE_SIZE, pageOffset, since));
                    }
                } else if (sourceCommand.equals(StringDecryptor.decrypt(""))) {
                    // KEYWORD_ALL searches items with any keyword; any other text is passed as the
                    // keyword to the search overload.
                    if (sourceText.equals(KEYWORD_ALL)) {
                        results = new ItemListModel2(host,
                                facade.searchTags(query, period, PAGE_SIZE, pageOffset, since));
                    } else {
                        results = new ItemListModel2(host,
                                facade.search(sourceButton.getText(), query, period, PAGE_SIZE, pageOffset, since));
                    }
                } else if (sourceCommand.equals(StringDecryptor.decrypt(""))) {
                    // A specific group is matched by name among the sorted tabs, and its id is
                    // added to the query; an unmatched name leaves results as it was.
                    if (!sourceText.equals(GROUP_ALL)) {
                        Vector groups = facade.listSortedTabs();
                        TabEntry match = null;
                        for (int index = 0; index < groups.size(); index++) {
                            TabEntry group = (TabEntry) groups.get(index);
                            if (group.getName().equals(sourceText)) {
                                match = group;
                                break;
                            }
                        }
                        if (match != null) {
                            results = new ItemListModel2(host,
                                    facade.search(facade.addGroup(query, match.getId()), period, PAGE_SIZE, pageOffset, since));
                        }
                    } else {
                        results = new ItemListModel2(host,
                                facade.searchAllGroups(query, period, PAGE_SIZE, pageOffset, since));
                    }
                } else if (sourceCommand.equals(StringDecryptor.decrypt(""))) {
                    // The five fixed categories map to indexes 0 to 4; any other text is treated
                    // as a named category, e.g. a name from buildCategoryMenu's extra list goes
                    // through addNamedCategory.
                    if (sourceText.equals(CATEGORY_0)) {
                        results = new ItemListModel2(host,
                                facade.search(facade.addCategory(query, 0), period, PAGE_SIZE, pageOffset, since));
                    } else if (sourceText.equals(CATEGORY_1)) {
                        results = new ItemListModel2(host,
                                facade.search(facade.addCategory(query, 1), period, PAGE_SIZE, pageOffset, since));
                    } else if (sourceText.equals(CATEGORY_2)) {
                        results = new ItemListModel2(host,
                                facade.search(facade.addCategory(query, 2), period, PAGE_SIZE, pageOffset, since));
                    } else if (sourceText.equals(CATEGORY_3)) {
                        results = new ItemListModel2(host,
                                facade.search(facade.addCategory(query, 3), period, PAGE_SIZE, pageOffset, since));
                    } else if (sourceText.equals(CATEGORY_4)) {
                        results = new ItemListModel2(host,
                                facade.search(facade.addCategory(query, 4), period, PAGE_SIZE, pageOffset, since));
                    } else {
                        results = new ItemListModel2(host,
                                facade.search(facade.addNamedCategory(query, sourceText), period, PAGE_SIZE, pageOffset, since));
                    }
                } else if (sourceCommand.equals(StringDecryptor.decrypt(""))) {
                    // Each special choice has its own facade search; if the text matches none of
                    // the six, results keeps its previous model.
                    if (sourceText.equals(SPECIAL_PINNED)) {
                        results = new ItemListModel2(host, facade.searchPinned(query, period, PAGE_SIZE, pageOffset, since));
                    } else if (sourceText.equals(SPECIAL_UNLINKED)) {
                        results = new ItemListModel2(host, facade.searchUnlinked(query, period, PAGE_SIZE, pageOffset, since));
                    } else if (sourceText.equals(SPECIAL_WITH_NOTES)) {
                        results = new ItemListModel2(host, facade.searchNotes(query, period, PAGE_SIZE, pageOffset, since));
                    } else if (sourceText.equals(SPECIAL_WITH_FILES)) {
                        results = new ItemListModel2(host, facade.searchFiles(query, period, PAGE_SIZE, pageOffset, since));
                    } else if (sourceText.equals(SPECIAL_WITH_LINKS)) {
                        results = new ItemListModel2(host, facade.searchLinks(query, period, PAGE_SIZE, pageOffset, since));
                    } else if (sourceText.equals(SPECIAL_HISTORY)) {
                        // History restricts the query to the host's history ids within this brain
                        // before running the ordinary search.
                        query = facade.addSessionFilter(query, host.getHistoryIds(), host.getBrainId());
                        results = new ItemListModel2(host, facade.search(query, period, PAGE_SIZE, pageOffset, since));
                    }
                } else if (sourceCommand.equals(StringDecryptor.decrypt(""))) {
                    // This branch reads savedSearch without a null test; the custom dialog and the
                    // saved-search load both set savedSearch before assigning this source command.
                    query = facade.addTextCriteria(savedSearch.getThoughts(), query);
                    query = facade.addPropertyCriteria(savedSearch.getKeywords(), query);
                    // Included groups use criteria kind 0 and excluded groups kind 1, both
                    // combined with the filter's logic; toIds turns the group entries into ids,
                    // with 0 for a null entry.
                    query = facade.addGroupCriteria(0, SearchPanel.this.toIds(savedSearch.getIncludedPages()),
                            savedSearch.getLogic(), query);
                    query = facade.addGroupCriteria(1, SearchPanel.this.toIds(savedSearch.getExcludedPages()),
                            savedSearch.getLogic(), query);
                    // Mode 0 adds no category. Modes 1 to 5 map to category index mode minus 1, so
                    // mode 3 adds index 2, and mode 6 adds the filter's own label list.
                    if (savedSearch.getMode() != 0) {
                        if (savedSearch.getMode() == 1) {
                            query = facade.addCategoryIndex(0, query);
                        } else if (savedSearch.getMode() == 2) {
                            query = facade.addCategoryIndex(1, query);
                        } else if (savedSearch.getMode() == 3) {
                            query = facade.addCategoryIndex(2, query);
                        } else if (savedSearch.getMode() == 4) {
                            query = facade.addCategoryIndex(3, query);
                        } else if (savedSearch.getMode() == 5) {
                            query = facade.addCategoryIndex(4, query);
                        } else if (savedSearch.getMode() == 6) {
                            query = facade.addCategoryCriteria(savedSearch.getLabels(), query);
                        }
                    }
                    results = new ItemListModel2(host, facade.search(query, period, PAGE_SIZE, pageOffset, since));
                }
                // results can still be null here when no refresh has ever matched a branch, in
                // which case the list, buttons and label are left untouched.
                if (results != null) {
                    resultList.setModel(results);
                    // Each paging button follows the page state reported by the new model, so
                    // previous is disabled on the first page and next on the last.
                    if (results.getPageState().hasPreviousPage()) {
                        previousPageButton.setEnabled(true);
                    } else {
                        previousPageButton.setEnabled(false);
                    }
                    if (results.getPageState().hasNextPage()) {
                        nextPageButton.setEnabled(true);
                    } else {
                        nextPageButton.setEnabled(false);
                    }
                    // A non-empty page shows its one-based row range; with pageOffset 5000 and 120
                    // rows the label shows 5001 and 5120.
                    if (results.getSize() == 0) {
                        countLabel.setText(StringDecryptor.decrypt("") + COUNT_LABEL);
                    } else {
                        int first = pageOffset + 1;
                        int last = pageOffset + results.getSize();
                        countLabel.setText(COUNT_LABEL + StringDecryptor.decrypt("") + first
                                + StringDecryptor.decrypt("") + last);
                    }
                }
                // updateView(false) only redraws the map when the view mode is not 0.
                SearchPanel.this.updateView(false);
                host.setBusy(false);
            }
        }.start();
    }

    /**
     * Builds the six special-source items; since they share one command, each is checked only when
     * the source button's text also equals the item's own text.
     */
    private JMenuItem buildSpecialMenu() {
        JMenu menu = new JMenu(SPECIAL_MENU);
        JCheckBoxMenuItem pinnedItem = new JCheckBoxMenuItem();
        pinnedItem.setActionCommand(StringDecryptor.decrypt(""));
        pinnedItem.setText(SPECIAL_PINNED);
        pinnedItem.setToolTipText(SPECIAL_PINNED_TIP);
        pinnedItem.setSelected(sourceButton.getActionCommand().equals(pinnedItem.getActionCommand())
                && sourceButton.getText().equals(pinnedItem.getText()));
        pinnedItem.addActionListener(this);
        JCheckBoxMenuItem unlinkedItem = new JCheckBoxMenuItem();
        unlinkedItem.setActionCommand(StringDecryptor.decrypt(""));
        unlinkedItem.setText(SPECIAL_UNLINKED);
        unlinkedItem.setToolTipText(SPECIAL_UNLINKED_TIP);
        unlinkedItem.setSelected(sourceButton.getActionCommand().equals(unlinkedItem.getActionCommand())
                && sourceButton.getText().equals(unlinkedItem.getText()));
        unlinkedItem.addActionListener(this);
        JCheckBoxMenuItem notesItem = new JCheckBoxMenuItem();
        notesItem.setActionCommand(StringDecryptor.decrypt(""));
        notesItem.setText(SPECIAL_WITH_NOTES);
        notesItem.setToolTipText(SPECIAL_WITH_NOTES_TIP);
        notesItem.setSelected(sourceButton.getActionCommand().equals(notesItem.getActionCommand())
                && sourceButton.getText().equals(notesItem.getText()));
        notesItem.addActionListener(this);
        JCheckBoxMenuItem filesItem = new JCheckBoxMenuItem();
        filesItem.setActionCommand(StringDecryptor.decrypt(""));
        filesItem.setText(SPECIAL_WITH_FILES);
        filesItem.setToolTipText(SPECIAL_WITH_FILES_TIP);
        filesItem.setSelected(sourceButton.getActionCommand().equals(filesItem.getActionCommand())
                && sourceButton.getText().equals(filesItem.getText()));
        filesItem.addActionListener(this);
        JCheckBoxMenuItem linksItem = new JCheckBoxMenuItem();
        linksItem.setActionCommand(StringDecryptor.decrypt(""));
        linksItem.setText(SPECIAL_WITH_LINKS);
        linksItem.setToolTipText(SPECIAL_WITH_LINKS_TIP);
        linksItem.setSelected(sourceButton.getActionCommand().equals(linksItem.getActionCommand())
                && sourceButton.getText().equals(linksItem.getText()));
        linksItem.addActionListener(this);
        JCheckBoxMenuItem historyItem = new JCheckBoxMenuItem();
        historyItem.setActionCommand(StringDecryptor.decrypt(""));
        historyItem.setText(SPECIAL_HISTORY);
        historyItem.setToolTipText(SPECIAL_HISTORY_TIP);
        historyItem.setSelected(sourceButton.getActionCommand().equals(historyItem.getActionCommand())
                && sourceButton.getText().equals(historyItem.getText()));
        historyItem.addActionListener(this);
        menu.add(pinnedItem);
        menu.add(unlinkedItem);
        menu.add(notesItem);
        menu.add(filesItem);
        menu.add(linksItem);
        menu.add(historyItem);
        return menu;
    }

    /**
     * Rebuilds the four date-range items, checking the one whose command and text both match the
     * range button, then opens the popup below the button.
     */
    private void showRangeMenu() {
        rangeMenu.removeAll();
        rangeMenu.setInvoker(rangeButton);
        JCheckBoxMenuItem anyItem = new JCheckBoxMenuItem(DATE_ANY);
        anyItem.setActionCommand(StringDecryptor.decrypt(""));
        anyItem.setToolTipText(DATE_ANY_TIP);
        anyItem.setSelected(rangeButton.getActionCommand().equals(anyItem.getActionCommand())
                && rangeButton.getText().equals(anyItem.getText()));
        anyItem.addActionListener(this);
        JCheckBoxMenuItem createdItem = new JCheckBoxMenuItem(DATE_CREATED);
        createdItem.setActionCommand(StringDecryptor.decrypt(""));
        createdItem.setToolTipText(DATE_CREATED_TIP);
        createdItem.setSelected(rangeButton.getActionCommand().equals(createdItem.getActionCommand())
                && rangeButton.getText().equals(createdItem.getText()));
        createdItem.addActionListener(this);
        JCheckBoxMenuItem modifiedItem = new JCheckBoxMenuItem(DATE_MODIFIED);
        modifiedItem.setActionCommand(StringDecryptor.decrypt(""));
        modifiedItem.setToolTipText(DATE_MODIFIED_TIP);
        modifiedItem.setSelected(rangeButton.getActionCommand().equals(modifiedItem.getActionCommand())
                && rangeButton.getText().equals(modifiedItem.getText()));
        modifiedItem.addActionListener(this);
        JCheckBoxMenuItem activatedItem = new JCheckBoxMenuItem(DATE_ACTIVATED);
        activatedItem.setActionCommand(StringDecryptor.decrypt(""));
        activatedItem.setToolTipText(DATE_ACTIVATED_TIP);
        activatedItem.setSelected(rangeButton.getActionCommand().equals(activatedItem.getActionCommand())
                && rangeButton.getText().equals(activatedItem.getText()));
        activatedItem.addActionListener(this);
        rangeMenu.add(anyItem);
        rangeMenu.add(createdItem);
        rangeMenu.add(modifiedItem);
        rangeMenu.add(activatedItem);
        rangeMenu.show(rangeButton, 0, rangeButton.getSize().height);
    }

    @Override
    public void mouseExited(MouseEvent event) {}

    /**
     * Tracks the last two distinct selections; a repeated event for the same index returns early
     * so previousIndex keeps the row selected before it.
     */
    @Override
    public void valueChanged(ListSelectionEvent event) {
        int index = resultList.getSelectedIndex();
        if (selectedIndex == index) {
            return;
        }
        // previousIndex becomes the anchor that a later shift-click in mouseClicked measures its
        // range from.
        previousIndex = selectedIndex;
        selectedIndex = index;
    }

    /**
     * Handles three kinds of click on the result list: a click with the FileDialogs.getDialogStyle
     * modifier toggles one thought, a shift-click sends a range of thoughts to the canvas, and a
     * plain click passes the selected item to the host.
     */
    @Override
    public void mouseClicked(MouseEvent event) {
        // Bit 1 of the modifiers is InputEvent.SHIFT_MASK; this branch needs the dialog-style
        // modifier held and shift released.
        if ((event.getModifiers() & FileDialogs.getDialogStyle()) != 0 && (event.getModifiers() & 1) == 0) {
            // toggle the clicked thought in the selection
            int index = resultList.locationToIndex(event.getPoint());
            // locationToIndex returns the row nearest the pointer, so a click below the last row
            // still picks the last row here.
            Thought thought = ((ListItem) resultList.getModel().getElementAt(index)).getThought();
            // Whether the thought is currently excluded decides which of the two secondary modes
            // the message carries.
            boolean selected = MainFrame.isThoughtExcluded(thought.getId());
            Message message = new Message(null);
            message.setFlags((short) 170);
            if (selected) {
                message.setSecondaryMode((short) 168);
            } else {
                message.setSecondaryMode((short) 167);
            }
            // The payload is built by BrainAction from the single clicked thought, and the canvas
            // receives it as a message.
            message.setPayload(BrainAction.performActionCollection(thought));
            host.getCanvas().sendMessage(message);
        } else {
            // A shift-click without the dialog-style modifier only acts once previousIndex holds
            // an earlier selection.
            if ((event.getModifiers() & 1) != 0 && (event.getModifiers() & FileDialogs.getDialogStyle()) == 0
                    && previousIndex != -1) {
                // select the range between the previous and the clicked row
                host.setBusy(true);
                int index = resultList.locationToIndex(event.getPoint());
                // The walk runs from the clicked row toward the anchor. With anchor 2 and a click
                // on row 5, step is -1 and rows 5, 4, 3, 2 are collected until index reaches 1.
                // With anchor 4 and a click on row 1, step is 1 and rows 1 to 4 are collected
                // until index reaches 5.
                int step = 1;
                if (index > previousIndex) {
                    step = -1;
                }
                Vector thoughts = new Vector<>();
                ItemListModel2 model = getResults();
                while (index != previousIndex + step) {
                    Thought thought = model.getThoughtAt(index);
                    thoughts.add(thought);
                    index += step;
                }
                if (thoughts.size() != 0) {
                    if (step > 0) {
                        // Only the upward walk is reversed, so the anchor-4 click-1 example is
                        // sent as 4, 3, 2, 1, while the anchor-2 click-5 example stays 5, 4, 3, 2.
                        Collections.reverse(thoughts);
                    }
                    // The collection pairs an empty deselection list with the collected thoughts.
                    Vector deselected = new Vector<>();
                    Message message = new Message(null);
                    message.setFlags((short) 170);
                    message.setSecondaryMode((short) 167);
                    message.setPayload(new ItemCollection(deselected, thoughts));
                    host.getCanvas().sendMessage(message);
                }
                host.setBusy(false);
                // The repaint waits 100 ms plus 2 ms per thought, e.g. 50 thoughts wait 200 ms,
                // and runs on its own thread so this handler returns at once.
                int delay = 100 + 2 * thoughts.size();
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(delay);
                        } catch (Exception ignored) {}
                        resultList.repaint();
                    }
                }.start();
                // Returning here keeps the plain-click handling below from also running for a
                // shift-click.
                return;
            }
            if (results != null && results.getSize() > 0) {
                Rectangle cellBounds = resultList.getCellBounds(0, 0);
                // A click below the last row is ignored by dividing its y by the height of row 0;
                // with 18-pixel rows and 3 results, y 60 gives row 3, which is not less than 3.
                if (event.getY() / cellBounds.height >= results.getSize()) {
                    return;
                }
                // ignore the click that closes a context menu
                ListItem item;
                // A click that arrives within clickDelay of a context menu opening does not change
                // the host's selection.
                if (System.currentTimeMillis() - lastPopupTime > clickDelay
                        && (item = (ListItem) resultList.getSelectedValue()) != null) {
                    host.updateSelection(item.getTarget());
                }
            }
        }
    }

    /**
     * Returns the current page model, which is null until a refresh has installed one; the
     * shift-click range reads thoughts from it.
     */
    public ItemListModel2 getResults() {
        return results;
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent event) {}

    /**
     * Lists every type from the facade under TYPE_ALL. With more than TYPE_SUBMENU_SIZE types they
     * are grouped in chunks; 45 types give three submenus of 20, 20 and 5 items, each titled from
     * its first and last entry.
     */
    private JMenuItem buildTypeMenu() {
        PersonalFacade facade = PersonalFacade.getInstance(host);
        JMenu menu = new JMenu(TYPE_MENU);
        JCheckBoxMenuItem allItem = new JCheckBoxMenuItem();
        allItem.setActionCommand(StringDecryptor.decrypt(""));
        allItem.setText(TYPE_ALL);
        allItem.setToolTipText(TYPE_ALL_TIP);
        allItem.setSelected(sourceButton.getActionCommand().equals(allItem.getActionCommand())
                && sourceButton.getText().equals(allItem.getText()));
        allItem.addActionListener(this);
        menu.add(allItem);
        ArrayList types = facade.getTypes();
        if (types.size() > 0) {
            menu.addSeparator();
            // With 20 or fewer types submenu stays null and every item goes straight into the
            // menu.
            JMenu submenu = types.size() > TYPE_SUBMENU_SIZE ? new JMenu(StringDecryptor.decrypt("")) : null;
            for (int index = 0; index < types.size(); index++) {
                Thought type = (Thought) types.get(index);
                JCheckBoxMenuItem item = new JCheckBoxMenuItem();
                item.setActionCommand(StringDecryptor.decrypt(""));
                item.setText(type.getName());
                // The tooltip template has a token replaced by the type's name.
                item.setToolTipText(strings.replaceToken(TYPE_ITEM_TIP, StringDecryptor.decrypt(""), item.getText()));
                item.setSelected(sourceButton.getActionCommand().equals(item.getActionCommand())
                        && sourceButton.getText().equals(item.getText()));
                item.addActionListener(this);
                if (submenu != null) {
                    String title = submenu.getText();
                    // While the chunk still has the text it was created with, it takes the name of
                    // its first item.
                    if (title.equals(StringDecryptor.decrypt(""))) {
                        title = item.getText();
                    }
                    submenu.setText(title);
                    submenu.add(item);
                    // A chunk closes after every TYPE_SUBMENU_SIZE items or at the last type; its
                    // title becomes first name, separator, last name, and a fresh chunk is started
                    // for the next item.
                    if (index + 1 == types.size() || (index + 1) % TYPE_SUBMENU_SIZE == 0) {
                        submenu.setText(submenu.getText() + StringDecryptor.decrypt("") + item.getText());
                        menu.add(submenu);
                        submenu = new JMenu(StringDecryptor.decrypt(""));
                    }
                } else {
                    menu.add(item);
                }
            }
            return menu;
        }
        return menu;
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {}

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {}

    /**
     * Reports false on every call, so nothing in this panel asks a running operation to stop.
     */
    @Override
    public boolean isCancelled() {
        return false;
    }

    /**
     * Same construction as buildTypeMenu, using the sorted tab list and GROUP_SUBMENU_SIZE; items
     * are identified by the tab's name, which refresh later matches to find the group id.
     */
    private JMenuItem buildGroupMenu() {
        PersonalFacade facade = PersonalFacade.getInstance(host);
        JMenu menu = new JMenu(GROUP_MENU);
        JCheckBoxMenuItem allItem = new JCheckBoxMenuItem();
        allItem.setActionCommand(StringDecryptor.decrypt(""));
        allItem.setText(GROUP_ALL);
        allItem.setToolTipText(GROUP_ALL_TIP);
        allItem.setSelected(sourceButton.getActionCommand().equals(allItem.getActionCommand())
                && sourceButton.getText().equals(allItem.getText()));
        allItem.addActionListener(this);
        menu.add(allItem);
        Vector groups = facade.listSortedTabs();
        if (groups.size() > 0) {
            menu.addSeparator();
            JMenu submenu = groups.size() > GROUP_SUBMENU_SIZE ? new JMenu(StringDecryptor.decrypt("")) : null;
            for (int index = 0; index < groups.size(); index++) {
                TabEntry group = (TabEntry) groups.get(index);
                JCheckBoxMenuItem item = new JCheckBoxMenuItem();
                item.setActionCommand(StringDecryptor.decrypt(""));
                item.setText(group.getName());
                item.setToolTipText(strings.replaceToken(GROUP_ITEM_TIP, StringDecryptor.decrypt(""), item.getText()));
                item.setSelected(sourceButton.getActionCommand().equals(item.getActionCommand())
                        && sourceButton.getText().equals(item.getText()));
                item.addActionListener(this);
                if (submenu != null) {
                    String title = submenu.getText();
                    if (title.equals(StringDecryptor.decrypt(""))) {
                        title = item.getText();
                    }
                    submenu.setText(title);
                    submenu.add(item);
                    if (index + 1 == groups.size() || (index + 1) % GROUP_SUBMENU_SIZE == 0) {
                        submenu.setText(submenu.getText() + StringDecryptor.decrypt("") + item.getText());
                        menu.add(submenu);
                        submenu = new JMenu(StringDecryptor.decrypt(""));
                    }
                } else {
                    menu.add(item);
                }
            }
            return menu;
        }
        return menu;
    }

    /**
     * Sets the view button's text and tooltip from the frame's current view mode; a mode other
     * than 0, 1 or 2 leaves both as they were.
     */
    private void updateViewButton() {
        switch (MainFrame.current.getViewMode()) {
            case 0:
                viewButton.setText(VIEW_MODE_0);
                viewButton.setToolTipText(VIEW_MODE_0_TIP);
                break;
            case 1:
                viewButton.setText(VIEW_MODE_1);
                viewButton.setToolTipText(VIEW_MODE_1_TIP);
                break;
            case 2:
                viewButton.setText(VIEW_MODE_2);
                viewButton.setToolTipText(VIEW_MODE_2_TIP);
                break;
            default:
                break;
        }
    }

    /**
     * Applies node changes to the current page while results exists, but only for phase 1. Change
     * types 3 and 4 remove the node from the model; types 6 and 7 update its entry and repaint;
     * every other type is ignored.
     */
    @Override
    public void update(Node2 element, int origin, int changeType, int phase, long timestamp,
            int detail, int argument) {
        if (results != null && phase == 1) {
            switch (changeType) {
                case 3:
                case 4:
                    results.removeNode(element);
                    break;
                case 6:
                case 7:
                    results.update(element);
                    repaint();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Enter or Space without modifiers sends the selected item's target to the host, like a plain
     * click; Ctrl+A runs command 812 through CommandAction.
     */
    @Override
    public void keyPressed(KeyEvent event) {
        if (event.getModifiers() == 0 && (event.getKeyCode() == KeyEvent.VK_ENTER || event.getKeyCode() == KeyEvent.VK_SPACE)) {
            ListItem item = (ListItem) resultList.getSelectedValue();
            if (item != null) {
                host.updateSelection(item.getTarget());
            }
        } else if ((event.getModifiers() & KeyEvent.CTRL_MASK) != 0 && event.getKeyCode() == KeyEvent.VK_A) {
            CommandAction.execute(host, 812);
        }
    }

    /**
     * Redraws the map when the view mode is not 0, or always when force is set: the view manager
     * refreshes and relays out, then the host refreshes its plex, toolbar and view.
     */
    private void updateView(boolean force) {
        if (MainFrame.current.getViewMode() != 0 || force) {
            host.getViewManager().refresh(true, false);
            host.getViewManager().relayout(host.getViewSettings(), false);
            host.refreshPlex();
            host.refreshToolbar();
            host.refreshView();
            // In PLEX mode each cell of the current scene whose key the host contains is sent to
            // the canvas as a message with flags 174.
            if (host.getViewManager().getMode() == MapMode.PLEX) {
                ViewList elements = host.getViewManager().getCurrentScene().getNodes();
                for (int index = 0; index < elements.size(); index++) {
                    Cell element = elements.get(index);
                    if (host.containsNode(element.getKey())) {
                        Message message = new Message(null);
                        message.setFlags((short) 174);
                        message.setPayload(element);
                        host.getCanvas().sendMessage(message);
                    }
                }
            }
        }
    }

    @Override
    public void mouseEntered(MouseEvent event) {}

    /**
     * Only resizes of this panel itself trigger relayout; events forwarded from other sources are
     * ignored.
     */
    @Override
    public void componentResized(ComponentEvent event) {
        if (event.getSource() instanceof SearchPanel) {
            relayout();
        }
    }

    @Override
    public void componentHidden(ComponentEvent event) {}

    @Override
    public void componentMoved(ComponentEvent event) {}

    // Lays the filter controls out in rows, starting a new row whenever the next control would not fit.
    private void layoutToolBar(int width) {
        // Greedy wrapping: before each control, if running width plus gap, control width and end
        // strut exceed width, the row is closed and a new one begins without a leading gap. With
        // width 300 and a 120-pixel source button, x becomes 130; a 110-pixel range button needs
        // 245, so it fits.
        toolBar.removeAll();
        JLabel dateSeparatorLabel = new JLabel(DATE_SEPARATOR_LABEL);
        FontMetrics dateSeparatorMetrics = dateSeparatorLabel.getFontMetrics(dateSeparatorLabel.getFont());
        JLabel periodLabel = new JLabel(PERIOD_LABEL);
        FontMetrics periodMetrics = periodLabel.getFontMetrics(periodLabel.getFont());
        JLabel viewLabel = new JLabel(VIEW_LABEL);
        viewLabel.setToolTipText(VIEW_LABEL_TIP);
        FontMetrics viewMetrics = viewLabel.getFontMetrics(viewLabel.getFont());
        int sourceWidth = sourceButton.getPreferredSize().width;
        int rangeWidth = rangeButton.getPreferredSize().width;
        int startDateWidth = startDateButton.getPreferredSize().width;
        int dateSeparatorWidth = dateSeparatorMetrics.stringWidth(dateSeparatorLabel.getText());
        int endDateWidth = endDateButton.getPreferredSize().width;
        int periodLabelWidth = periodMetrics.stringWidth(periodLabel.getText());
        int periodWidth = periodButton.getPreferredSize().width;
        int viewLabelWidth = viewMetrics.stringWidth(viewLabel.getText());
        int viewWidth = viewButton.getPreferredSize().width;
        int refreshWidth = refreshButton.getPreferredSize().width;
        int detailsWidth = showDetailsBox.getPreferredSize().width;
        Dimension margin = new Dimension(TOOLBAR_MARGIN, TOOLBAR_MARGIN);
        Dimension edge = new Dimension(EDGE_GAP, EDGE_GAP);
        Dimension gap = new Dimension(ITEM_GAP, EDGE_GAP);
        Dimension rowGap = new Dimension(EDGE_GAP, ROW_GAP);
        JToolBar row = new JToolBar();
        row.setFloatable(false);
        row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
        JPanel rowPanel = new JPanel();
        rowPanel.setLayout(new BorderLayout());
        toolBar.setBorder(BorderFactory.createEmptyBorder(margin.height, margin.width, margin.height, margin.width));
        // x starts at twice the margin because the toolbar's empty border takes that much from the
        // left and right together.
        int x = margin.width + margin.width;
        row.add(Box.createRigidArea(edge));
        x += edge.width;
        row.add(sourceButton);
        x += sourceWidth;
        boolean needGap = true;
        // The same close-row sequence repeats before each control: end strut, row into a
        // BorderLayout panel, panel and row gap into the toolbar, then a new row with x reset to
        // the margins plus the start strut.
        if (x + gap.width + rangeWidth + edge.width > width) {
            row.add(Box.createRigidArea(edge));
            rowPanel.add(row, StringDecryptor.decrypt(""));
            toolBar.add(rowPanel);
            toolBar.add(Box.createRigidArea(rowGap));
            row = new JToolBar();
            row.setFloatable(false);
            row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
            rowPanel = new JPanel();
            rowPanel.setLayout(new BorderLayout());
            x = margin.width + margin.width;
            row.add(Box.createRigidArea(edge));
            x += edge.width;
            needGap = false;
        }
        // needGap is false right after a wrap so a new row never begins with an item gap.
        if (needGap) {
            row.add(Box.createRigidArea(gap));
            x += gap.width;
        }
        row.add(rangeButton);
        x += rangeWidth;
        needGap = true;
        // The date buttons and separator are only placed while the start button is visible, which
        // actionPerformed ties to a range other than DATE_ANY.
        if (startDateButton.isVisible()) {
            if (x + gap.width + startDateWidth + edge.width > width) {
                row.add(Box.createRigidArea(edge));
                rowPanel.add(row, StringDecryptor.decrypt(""));
                toolBar.add(rowPanel);
                toolBar.add(Box.createRigidArea(rowGap));
                row = new JToolBar();
                row.setFloatable(false);
                row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                rowPanel = new JPanel();
                rowPanel.setLayout(new BorderLayout());
                x = margin.width + margin.width;
                row.add(Box.createRigidArea(edge));
                x += edge.width;
                needGap = false;
            }
            if (needGap) {
                row.add(Box.createRigidArea(gap));
                x += gap.width;
            }
            row.add(startDateButton);
            x += startDateWidth;
            if (endDateButton.isVisible()) {
                // The separator and the end date button sit right against their neighbours with no
                // item gap, even when they wrap to a new row.
                if (x + gap.width + dateSeparatorWidth + edge.width > width) {
                    row.add(Box.createRigidArea(edge));
                    rowPanel.add(row, StringDecryptor.decrypt(""));
                    toolBar.add(rowPanel);
                    toolBar.add(Box.createRigidArea(rowGap));
                    row = new JToolBar();
                    row.setFloatable(false);
                    row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                    rowPanel = new JPanel();
                    rowPanel.setLayout(new BorderLayout());
                    x = margin.width + margin.width;
                    row.add(Box.createRigidArea(edge));
                    x += edge.width;
                }
                row.add(dateSeparatorLabel);
                x += dateSeparatorWidth;
                if (x + gap.width + endDateWidth + edge.width > width) {
                    row.add(Box.createRigidArea(edge));
                    rowPanel.add(row, StringDecryptor.decrypt(""));
                    toolBar.add(rowPanel);
                    toolBar.add(Box.createRigidArea(rowGap));
                    row = new JToolBar();
                    row.setFloatable(false);
                    row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                    rowPanel = new JPanel();
                    rowPanel.setLayout(new BorderLayout());
                    x = margin.width + margin.width;
                    row.add(Box.createRigidArea(edge));
                    x += edge.width;
                }
                row.add(endDateButton);
                x += endDateWidth;
            }
            needGap = true;
        }
        // The period label takes a gap like the other controls, so it starts a new row if the
        // label alone would not fit.
        if (x + gap.width + periodLabelWidth + edge.width > width) {
            row.add(Box.createRigidArea(edge));
            rowPanel.add(row, StringDecryptor.decrypt(""));
            toolBar.add(rowPanel);
            toolBar.add(Box.createRigidArea(rowGap));
            row = new JToolBar();
            row.setFloatable(false);
            row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
            rowPanel = new JPanel();
            rowPanel.setLayout(new BorderLayout());
            x = margin.width + margin.width;
            row.add(Box.createRigidArea(edge));
            x += edge.width;
            needGap = false;
        }
        if (needGap) {
            row.add(Box.createRigidArea(gap));
            x += gap.width;
        }
        row.add(periodLabel);
        x += periodLabelWidth;
        // The period button follows its label without a gap, so wrapping can only split label and
        // button between two rows, never insert space between them on one row.
        if (x + gap.width + periodWidth + edge.width > width) {
            row.add(Box.createRigidArea(edge));
            rowPanel.add(row, StringDecryptor.decrypt(""));
            toolBar.add(rowPanel);
            toolBar.add(Box.createRigidArea(rowGap));
            row = new JToolBar();
            row.setFloatable(false);
            row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
            rowPanel = new JPanel();
            rowPanel.setLayout(new BorderLayout());
            x = margin.width + margin.width;
            row.add(Box.createRigidArea(edge));
            x += edge.width;
        }
        row.add(periodButton);
        x += periodWidth;
        needGap = true;
        // Both the view label and the view button are skipped when the view button is hidden by
        // the license check.
        if (viewButton.isVisible()) {
            if (x + gap.width + viewLabelWidth + edge.width > width) {
                row.add(Box.createRigidArea(edge));
                rowPanel.add(row, StringDecryptor.decrypt(""));
                toolBar.add(rowPanel);
                toolBar.add(Box.createRigidArea(rowGap));
                row = new JToolBar();
                row.setFloatable(false);
                row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                rowPanel = new JPanel();
                rowPanel.setLayout(new BorderLayout());
                x = margin.width + margin.width;
                row.add(Box.createRigidArea(edge));
                x += edge.width;
                needGap = false;
            }
            if (needGap) {
                row.add(Box.createRigidArea(gap));
                x += gap.width;
            }
            row.add(viewLabel);
            x += viewLabelWidth;
            if (x + gap.width + viewWidth + edge.width > width) {
                row.add(Box.createRigidArea(edge));
                rowPanel.add(row, StringDecryptor.decrypt(""));
                toolBar.add(rowPanel);
                toolBar.add(Box.createRigidArea(rowGap));
                row = new JToolBar();
                row.setFloatable(false);
                row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
                rowPanel = new JPanel();
                rowPanel.setLayout(new BorderLayout());
                x = margin.width + margin.width;
                row.add(Box.createRigidArea(edge));
                x += edge.width;
            }
            row.add(viewButton);
            x += viewWidth;
            needGap = true;
        }
        // The refresh button is the last control that can take a leading gap.
        if (x + gap.width + refreshWidth + edge.width > width) {
            row.add(Box.createRigidArea(edge));
            rowPanel.add(row, StringDecryptor.decrypt(""));
            toolBar.add(rowPanel);
            toolBar.add(Box.createRigidArea(rowGap));
            row = new JToolBar();
            row.setFloatable(false);
            row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
            rowPanel = new JPanel();
            rowPanel.setLayout(new BorderLayout());
            x = margin.width + margin.width;
            row.add(Box.createRigidArea(edge));
            x += edge.width;
            needGap = false;
        }
        if (needGap) {
            row.add(Box.createRigidArea(gap));
        }
        row.add(refreshButton);
        x += refreshWidth;
        // The gap after the refresh button is already counted in x, so the details check adds only
        // the checkbox width and the end strut.
        row.add(Box.createRigidArea(gap));
        x += gap.width;
        if (x + detailsWidth + edge.width > width) {
            row.add(Box.createRigidArea(edge));
            rowPanel.add(row, StringDecryptor.decrypt(""));
            toolBar.add(rowPanel);
            toolBar.add(Box.createRigidArea(rowGap));
            row = new JToolBar();
            row.setFloatable(false);
            row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
            rowPanel = new JPanel();
            rowPanel.setLayout(new BorderLayout());
            row.add(Box.createRigidArea(edge));
            needGap = false;
        }
        // The details checkbox always closes the final row, which is then added without a trailing
        // row gap.
        row.add(showDetailsBox);
        row.add(Box.createRigidArea(edge));
        rowPanel.add(row, StringDecryptor.decrypt(""));
        toolBar.add(rowPanel);
        // Validating both containers makes the new rows take effect without waiting for another
        // layout pass.
        toolBar.validate();
        contentPanel.validate();
    }

    /**
     * Changes the frame's view mode only when it differs from the current one, updates the view
     * button's text for modes 0 to 2 and forces a map redraw.
     */
    public void setViewMode(int mode) {
        if (mode != MainFrame.current.getViewMode()) {
            host.setViewMode(mode);
            if (mode == 0) {
                viewButton.setText(VIEW_MODE_0);
            } else if (mode == 1) {
                viewButton.setText(VIEW_MODE_1);
            } else if (mode == 2) {
                viewButton.setText(VIEW_MODE_2);
            }
            updateView(true);
        }
    }

    /**
     * Returns a disabled plain item when ItemStore has no saved names for this host, otherwise a
     * submenu of names chunked by SAVED_SEARCH_SUBMENU_SIZE in the same way as buildTypeMenu.
     */
    private JMenuItem buildSavedSearchesMenu() {
        JMenuItem menu = new JMenuItem(SAVED_SEARCHES_MENU);
        menu.setEnabled(false);
        Vector names = ItemStore.listNames(host);
        if (names.size() > 0) {
            menu = new JMenu(SAVED_SEARCHES_MENU);
            JMenu submenu = names.size() > SAVED_SEARCH_SUBMENU_SIZE ? new JMenu(StringDecryptor.decrypt("")) : null;
            for (int index = 0; index < names.size(); index++) {
                String name = (String) names.get(index);
                JCheckBoxMenuItem item = new JCheckBoxMenuItem();
                item.setActionCommand(StringDecryptor.decrypt(""));
                item.setText(name);
                item.setToolTipText(strings.replaceToken(SAVED_SEARCH_TIP, StringDecryptor.decrypt(""), item.getText()));
                // The check compares the source command against one fixed command rather than the
                // item's own, and the button text against the name, so a saved search is checked
                // when the current source was set with that command and shows that name.
                item.setSelected(sourceButton.getActionCommand().equals(StringDecryptor.decrypt(""))
                        && sourceButton.getText().equals(item.getText()));
                item.addActionListener(this);
                if (submenu != null) {
                    String title = submenu.getText();
                    if (title.equals(StringDecryptor.decrypt(""))) {
                        title = item.getText();
                    }
                    submenu.setText(title);
                    submenu.add(item);
                    if (index + 1 == names.size() || (index + 1) % SAVED_SEARCH_SUBMENU_SIZE == 0) {
                        submenu.setText(submenu.getText() + StringDecryptor.decrypt("") + item.getText());
                        menu.add(submenu);
                        submenu = new JMenu(StringDecryptor.decrypt(""));
                    }
                } else {
                    menu.add(item);
                }
            }
            return menu;
        }
        return menu;
    }

    @Override
    public void keyReleased(KeyEvent event) {}

    /**
     * Converts a vector of group entries to their ids in the same order; a null entry becomes 0,
     * and null or empty input gives an empty vector.
     */
    private Vector<Integer> toIds(Vector groups) {
        Vector<Integer> ids = new Vector<>();
        if (groups != null && groups.size() > 0) {
            for (int index = 0; index < groups.size(); index++) {
                TabEntry group = (TabEntry) groups.get(index);
                if (group != null) {
                    int id = group.getId();
                    ids.add(Integer.valueOf(id));
                } else {
                    ids.add(Integer.valueOf(0));
                }
            }
            return ids;
        }
        return ids;
    }

    /**
     * Dispatches on the event source. Filter buttons open their menus; check-box items change the
     * source, range, period or view; plain menu items save, update or manage searches; the date
     * buttons open calendar popups; and the remaining buttons toggle details, refresh or page.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();
        String command = event.getActionCommand();
        if (source.equals(sourceButton)) {
            showSourceMenu();
        } else if (source.equals(rangeButton)) {
            showRangeMenu();
        } else if (source.equals(periodButton)) {
            showPeriodMenu();
        } else if (source.equals(viewButton)) {
            showViewMenu();
        } else if (source instanceof JCheckBoxMenuItem) {
            JCheckBoxMenuItem item = (JCheckBoxMenuItem) source;
            String text = item.getText();
            String tip = item.getToolTipText();
            // Any of the six commands tested here is handled by the else branch at the end as a
            // plain source choice; every other command is matched below against the custom, saved,
            // range, period and view commands.
            if (!command.equals(StringDecryptor.decrypt("")) && !command.equals(StringDecryptor.decrypt(""))
                    && !command.equals(StringDecryptor.decrypt("")) && !command.equals(StringDecryptor.decrypt(""))
                    && !command.equals(StringDecryptor.decrypt("")) && !command.equals(StringDecryptor.decrypt(""))) {
                if (command.equals(StringDecryptor.decrypt(""))) {
                    // The custom-search dialog runs on its own thread; a filter is created if none
                    // exists yet, so an edited filter carries its criteria into the next dialog.
                    new Thread() {
                        @Override
                        public void run() {
                            if (savedSearch == null) {
                                savedSearch = new SearchFilter(PersonalFacade.getInstance(host));
                            }
                            ItemSelectDialog dialog = null;
                            // The busy flag covers only building the dialog; the finally clears it
                            // even if construction throws, and dialog then stays null.
                            try {
                                host.setBusy(true);
                                dialog = new ItemSelectDialog(host, savedSearch);
                            } finally {
                                host.setBusy(false);
                            }
                            // Only a confirmed dialog switches the source to this command, using
                            // the filter's title when it has one and the chosen item's text
                            // otherwise, and starts a fresh first-page refresh.
                            if (dialog != null && dialog.showDialog()) {
                                sourceButton.setActionCommand(command);
                                sourceButton.setText(savedSearch.getTitle() != null ? savedSearch.getTitle() : text);
                                sourceButton.setToolTipText(null);
                                SearchPanel.this.relayout();
                                pageOffset = 0;
                                SearchPanel.this.refresh();
                            }
                        }
                    }.start();
                } else if (command.equals(StringDecryptor.decrypt(""))) {
                    // Loading by the item's text from ItemStore; a null result leaves the current
                    // source and filter unchanged.
                    SearchFilter loaded = ItemStore.loadItem(host, text);
                    if (loaded != null) {
                        savedSearch = loaded;
                        sourceButton.setActionCommand(StringDecryptor.decrypt(""));
                        sourceButton.setText(savedSearch.getTitle() != null ? savedSearch.getTitle() : text);
                        sourceButton.setToolTipText(null);
                        relayout();
                        pageOffset = 0;
                        refresh();
                    }
                } else if (command.equals(StringDecryptor.decrypt(""))) {
                    // The range choice is stored on the range button, and the date buttons are
                    // shown for every choice but DATE_ANY before relayout makes room for them.
                    rangeButton.setActionCommand(command);
                    rangeButton.setText(text);
                    rangeButton.setToolTipText(tip);
                    if (rangeButton.getText().equals(DATE_ANY)) {
                        startDateButton.setVisible(false);
                        endDateButton.setVisible(false);
                    } else {
                        startDateButton.setVisible(true);
                        endDateButton.setVisible(true);
                    }
                    relayout();
                    // Every filter change sets pageOffset to 0 before refreshing so the new query
                    // starts on its first page.
                    pageOffset = 0;
                    refresh();
                } else if (command.equals(StringDecryptor.decrypt(""))) {
                    periodButton.setActionCommand(command);
                    periodButton.setText(text);
                    periodButton.setToolTipText(tip);
                    relayout();
                    pageOffset = 0;
                    refresh();
                } else if (command.equals(StringDecryptor.decrypt(""))) {
                    // Changing the view choice relabels the button and relays out without a
                    // refresh; the map is only redrawn when the chosen mode differs from the
                    // frame's current one.
                    viewButton.setActionCommand(command);
                    viewButton.setText(text);
                    viewButton.setToolTipText(tip);
                    relayout();
                    int mode = 0;
                    // The mode is derived from the item text: VIEW_MODE_1 gives 1, VIEW_MODE_2
                    // gives 2 and anything else gives 0.
                    if (text.equals(VIEW_MODE_1)) {
                        mode = 1;
                    } else if (text.equals(VIEW_MODE_2)) {
                        mode = 2;
                    }
                    if (mode != MainFrame.current.getViewMode()) {
                        host.setViewMode(mode);
                        updateView(true);
                    }
                }
            } else {
                // Choosing a plain source detaches any existing filter from its stored name
                // through setFileNamed(host, null) while keeping the filter object itself.
                if (savedSearch != null) {
                    savedSearch.setFileNamed(host, null);
                }
                sourceButton.setActionCommand(command);
                sourceButton.setText(text);
                sourceButton.setToolTipText(tip);
                relayout();
                pageOffset = 0;
                refresh();
            }
        } else if (source instanceof JMenuItem) {
            JMenuItem item = (JMenuItem) source;
            String text = item.getText();
            if (command.equals(StringDecryptor.decrypt(""))) {
                // The saveOrRename path relabels the source button when ItemStore reports success
                // but does not refresh the results.
                if (ItemStore.saveOrRename(host, savedSearch)) {
                    sourceButton.setActionCommand(StringDecryptor.decrypt(""));
                    sourceButton.setText(savedSearch.getTitle() != null ? savedSearch.getTitle() : text);
                    sourceButton.setToolTipText(null);
                    relayout();
                }
            } else if (command.equals(StringDecryptor.decrypt(""))) {
                // The saveItem path relabels the source button and, on success, also refreshes
                // from the first page.
                if (ItemStore.saveItem(host, savedSearch)) {
                    sourceButton.setActionCommand(StringDecryptor.decrypt(""));
                    sourceButton.setText(savedSearch.getTitle() != null ? savedSearch.getTitle() : text);
                    sourceButton.setToolTipText(null);
                    relayout();
                    pageOffset = 0;
                    refresh();
                }
            } else if (command.equals(StringDecryptor.decrypt(""))) {
                // Opens the dialog for managing saved searches, centered.
                new ListDialog(host).centerDialog();
            }
        } else if (source.equals(startDateButton)) {
            // The stored start date is re-anchored first so the 200x200 calendar popup opens on
            // the same date a refresh would use.
            resetStartDate(startDateButton);
            int popupWidth = 200;
            int popupHeight = 200;
            // The popup's origin is the button's lower-left corner, converted to screen
            // coordinates before the window is created.
            Point location = new Point(0, startDateButton.getHeight());
            SwingUtilities.convertPointToScreen(location, startDateButton);
            PopupWindow popup = new PopupWindow(host, location, popupWidth, popupHeight);
            popup.getView().dateChanged(startDate);
            popup.setListener(new PopupListener() {
                @Override
                public void itemChanged(CalendarEntry2 entry) {}

                @Override
                public void dateChanged(GregorianCalendar date) {
                    // A picked date replaces the shared static start date, so every panel sees it,
                    // then relabels the button and refreshes from the first page; the other popup
                    // callbacks do nothing.
                    SearchPanel.startDate = date;
                    startDateButton.setText(DateFormats.format(SearchPanel.startDate.getTime(), true));
                    SearchPanel.this.relayout();
                    pageOffset = 0;
                    SearchPanel.this.refresh();
                }

                @Override
                public void listClicked(MouseEvent mouseEvent, List entries) {}

                @Override
                public void itemClicked(CalendarEntry2 entry, MouseEvent mouseEvent) {}
            });
            ScreenUtils.placeOnScreen(popup);
            popup.setVisible(true);
        } else if (source.equals(endDateButton)) {
            // Same flow as the start date, but re-anchoring and replacing the shared end date.
            resetEndDate(endDateButton);
            int popupWidth = 200;
            int popupHeight = 200;
            Point location = new Point(0, endDateButton.getHeight());
            SwingUtilities.convertPointToScreen(location, endDateButton);
            PopupWindow popup = new PopupWindow(host, location, popupWidth, popupHeight);
            popup.getView().dateChanged(endDate);
            popup.setListener(new PopupListener() {
                @Override
                public void itemChanged(CalendarEntry2 entry) {}

                @Override
                public void dateChanged(GregorianCalendar date) {
                    SearchPanel.endDate = date;
                    endDateButton.setText(DateFormats.format(SearchPanel.endDate.getTime(), true));
                    SearchPanel.this.relayout();
                    pageOffset = 0;
                    SearchPanel.this.refresh();
                }

                @Override
                public void listClicked(MouseEvent mouseEvent, List entries) {}

                @Override
                public void itemClicked(CalendarEntry2 entry, MouseEvent mouseEvent) {}
            });
            ScreenUtils.placeOnScreen(popup);
            popup.setVisible(true);
        } else if (source.equals(showDetailsBox)) {
            // The checkbox writes the frame-wide flag and repaints this panel; no new query is
            // run.
            MainFrame.current.showDetails = showDetailsBox.isSelected();
            repaint();
        } else if (source.equals(refreshButton)) {
            // Refresh always returns to the first page.
            pageOffset = 0;
            refresh();
        } else if (source.equals(previousPageButton)) {
            // Previous and next move by one full page; the buttons are only enabled when refresh
            // found a page in that direction, so the offset stays at zero or above through them.
            pageOffset -= PAGE_SIZE;
            refresh();
        } else if (source.equals(nextPageButton)) {
            pageOffset += PAGE_SIZE;
            refresh();
        }
    }

    /**
     * Restores every filter button to its default command, text and tooltip, hides the date
     * buttons, syncs the view button with the frame's mode and relays out. It empties the current
     * model in place rather than replacing it, drops the saved filter and disables paging.
     */
    public void reset() {
        sourceButton.setActionCommand(StringDecryptor.decrypt(""));
        sourceButton.setText(SOURCE_ALL);
        sourceButton.setToolTipText(SOURCE_ALL_TIP);
        rangeButton.setActionCommand(StringDecryptor.decrypt(""));
        rangeButton.setText(DATE_ANY);
        rangeButton.setToolTipText(DATE_ANY_TIP);
        startDateButton.setVisible(false);
        endDateButton.setVisible(false);
        periodButton.setActionCommand(StringDecryptor.decrypt(""));
        periodButton.setText(PERIOD_ANY);
        periodButton.setToolTipText(PERIOD_ANY_TIP);
        viewButton.setActionCommand(StringDecryptor.decrypt(""));
        viewButton.setText(VIEW_MODE_0);
        viewButton.setToolTipText(VIEW_MODE_0_TIP);
        // Called after VIEW_MODE_0 is set so a frame in mode 1 or 2 still shows its real mode on
        // the button.
        updateViewButton();
        relayout();
        // Clearing keeps the same model installed in the list, so the list shows no rows while
        // results stays non-null.
        if (results != null) {
            results.clear();
        }
        savedSearch = null;
        countLabel.setText(StringDecryptor.decrypt("") + COUNT_LABEL);
        previousPageButton.setEnabled(false);
        nextPageButton.setEnabled(false);
    }

    /**
     * Same construction as buildTypeMenu, listing the facade's keyword names under KEYWORD_ALL and
     * chunking them by KEYWORD_SUBMENU_SIZE.
     */
    private JMenuItem buildKeywordMenu() {
        PersonalFacade facade = PersonalFacade.getInstance(host);
        JMenu menu = new JMenu(KEYWORD_MENU);
        JCheckBoxMenuItem allItem = new JCheckBoxMenuItem();
        allItem.setActionCommand(StringDecryptor.decrypt(""));
        allItem.setText(KEYWORD_ALL);
        allItem.setToolTipText(KEYWORD_ALL_TIP);
        allItem.setSelected(sourceButton.getActionCommand().equals(allItem.getActionCommand())
                && sourceButton.getText().equals(allItem.getText()));
        allItem.addActionListener(this);
        menu.add(allItem);
        ArrayList keywords = facade.listNames();
        if (keywords.size() > 0) {
            menu.addSeparator();
            JMenu submenu = keywords.size() > KEYWORD_SUBMENU_SIZE ? new JMenu(StringDecryptor.decrypt("")) : null;
            for (int index = 0; index < keywords.size(); index++) {
                String keyword = (String) keywords.get(index);
                JCheckBoxMenuItem item = new JCheckBoxMenuItem();
                item.setActionCommand(StringDecryptor.decrypt(""));
                item.setText(keyword);
                item.setToolTipText(strings.replaceToken(KEYWORD_ITEM_TIP, StringDecryptor.decrypt(""), item.getText()));
                item.setSelected(sourceButton.getActionCommand().equals(item.getActionCommand())
                        && sourceButton.getText().equals(item.getText()));
                item.addActionListener(this);
                if (submenu != null) {
                    String title = submenu.getText();
                    if (title.equals(StringDecryptor.decrypt(""))) {
                        title = item.getText();
                    }
                    submenu.setText(title);
                    submenu.add(item);
                    if (index + 1 == keywords.size() || (index + 1) % KEYWORD_SUBMENU_SIZE == 0) {
                        submenu.setText(submenu.getText() + StringDecryptor.decrypt("") + item.getText());
                        menu.add(submenu);
                        submenu = new JMenu(StringDecryptor.decrypt(""));
                    }
                } else {
                    menu.add(item);
                }
            }
            return menu;
        }
        return menu;
    }

    /**
     * Adds the five fixed category items, then any extra category names from the facade chunked by
     * CATEGORY_SUBMENU_SIZE; refresh maps the fixed texts to indexes 0 to 4 and treats every other
     * text as a named category.
     */
    private JMenuItem buildCategoryMenu() {
        PersonalFacade facade = PersonalFacade.getInstance(host);
        JMenu menu = new JMenu(CATEGORY_MENU);
        JCheckBoxMenuItem category0Item = new JCheckBoxMenuItem();
        category0Item.setActionCommand(StringDecryptor.decrypt(""));
        category0Item.setText(CATEGORY_0);
        category0Item.setToolTipText(CATEGORY_0_TIP);
        category0Item.setSelected(sourceButton.getActionCommand().equals(category0Item.getActionCommand())
                && sourceButton.getText().equals(category0Item.getText()));
        category0Item.addActionListener(this);
        JCheckBoxMenuItem category1Item = new JCheckBoxMenuItem();
        category1Item.setActionCommand(StringDecryptor.decrypt(""));
        category1Item.setText(CATEGORY_1);
        category1Item.setToolTipText(CATEGORY_1_TIP);
        category1Item.setSelected(sourceButton.getActionCommand().equals(category1Item.getActionCommand())
                && sourceButton.getText().equals(category1Item.getText()));
        category1Item.addActionListener(this);
        JCheckBoxMenuItem category2Item = new JCheckBoxMenuItem();
        category2Item.setActionCommand(StringDecryptor.decrypt(""));
        category2Item.setText(CATEGORY_2);
        category2Item.setToolTipText(CATEGORY_2_TIP);
        category2Item.setSelected(sourceButton.getActionCommand().equals(category2Item.getActionCommand())
                && sourceButton.getText().equals(category2Item.getText()));
        category2Item.addActionListener(this);
        JCheckBoxMenuItem category3Item = new JCheckBoxMenuItem();
        category3Item.setActionCommand(StringDecryptor.decrypt(""));
        category3Item.setText(CATEGORY_3);
        category3Item.setToolTipText(CATEGORY_3_TIP);
        category3Item.setSelected(sourceButton.getActionCommand().equals(category3Item.getActionCommand())
                && sourceButton.getText().equals(category3Item.getText()));
        category3Item.addActionListener(this);
        JCheckBoxMenuItem category4Item = new JCheckBoxMenuItem();
        category4Item.setActionCommand(StringDecryptor.decrypt(""));
        category4Item.setText(CATEGORY_4);
        category4Item.setToolTipText(CATEGORY_4_TIP);
        category4Item.setSelected(sourceButton.getActionCommand().equals(category4Item.getActionCommand())
                && sourceButton.getText().equals(category4Item.getText()));
        category4Item.addActionListener(this);
        menu.add(category0Item);
        menu.add(category1Item);
        menu.add(category2Item);
        menu.add(category3Item);
        menu.add(category4Item);
        Vector categoryNames = facade.getCategoryNames();
        if (categoryNames.size() > 0) {
            menu.addSeparator();
            JMenu submenu = categoryNames.size() > CATEGORY_SUBMENU_SIZE ? new JMenu(StringDecryptor.decrypt("")) : null;
            for (int index = 0; index < categoryNames.size(); index++) {
                String categoryName = (String) categoryNames.get(index);
                JCheckBoxMenuItem item = new JCheckBoxMenuItem();
                item.setActionCommand(StringDecryptor.decrypt(""));
                item.setText(categoryName);
                item.setToolTipText(strings.replaceToken(CATEGORY_ITEM_TIP, StringDecryptor.decrypt(""), item.getText()));
                item.setSelected(sourceButton.getActionCommand().equals(item.getActionCommand())
                        && sourceButton.getText().equals(item.getText()));
                item.addActionListener(this);
                if (submenu != null) {
                    String title = submenu.getText();
                    if (title.equals(StringDecryptor.decrypt(""))) {
                        title = item.getText();
                    }
                    submenu.setText(title);
                    submenu.add(item);
                    if (index + 1 == categoryNames.size() || (index + 1) % CATEGORY_SUBMENU_SIZE == 0) {
                        submenu.setText(submenu.getText() + StringDecryptor.decrypt("") + item.getText());
                        menu.add(submenu);
                        submenu = new JMenu(StringDecryptor.decrypt(""));
                    }
                } else {
                    menu.add(item);
                }
            }
            return menu;
        }
        return menu;
    }

    /**
     * Popup triggers are checked on both release and press because platforms differ in which of
     * the two events reports isPopupTrigger; both record lastPopupTime for the click guard.
     */
    @Override
    public void mouseReleased(MouseEvent event) {
        if (event.isPopupTrigger()) {
            showContextMenu(event);
            lastPopupTime = System.currentTimeMillis();
        }
    }

    @Override
    public void mousePressed(MouseEvent event) {
        if (event.isPopupTrigger()) {
            showContextMenu(event);
            lastPopupTime = System.currentTimeMillis();
        }
    }

    /**
     * Re-anchors the shared start date when the button shows one of two resource strings: the
     * first sets it to midnight today, the second to midnight one day earlier. Any other text
     * leaves the stored date unchanged.
     */
    private static void resetStartDate(JButton button) {
        EncodedStrings resources = EncodedStrings.getInstance();
        String todayText = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String yesterdayText = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String text = button.getText();
        if (text.equals(todayText)) {
            startDate = new GregorianCalendar();
            startDate.set(11, 0);
            startDate.set(12, 0);
            startDate.set(13, 0);
            startDate.set(14, 0);
        } else if (text.equals(yesterdayText)) {
            startDate = new GregorianCalendar();
            startDate.set(11, 0);
            startDate.set(12, 0);
            startDate.set(13, 0);
            startDate.set(14, 0);
            // Field 5 is DATE, so the start moves back one calendar day while staying at midnight.
            startDate.add(5, -1);
        }
    }

    /**
     * Lays the toolbar out for the panel's width minus its left and right insets, then validates
     * the panel.
     */
    private void relayout() {
        Dimension size = getSize();
        Insets insets = getInsets();
        layoutToolBar(size.width - insets.left - insets.right);
        validate();
    }

    /**
     * Rebuilds the whole source menu on every open so the lists of types, keywords, groups,
     * categories and saved searches and their check marks reflect the current state; the busy flag
     * is cleared in finally even if building throws.
     */
    private void showSourceMenu() {
        try {
            host.setBusy(true);
            sourceMenu.removeAll();
            sourceMenu.setInvoker(sourceButton);
            JCheckBoxMenuItem allItem = new JCheckBoxMenuItem(SOURCE_ALL);
            allItem.setActionCommand(StringDecryptor.decrypt(""));
            allItem.setToolTipText(SOURCE_ALL_TIP);
            allItem.setSelected(sourceButton.getActionCommand().equals(allItem.getActionCommand())
                    && sourceButton.getText().equals(allItem.getText()));
            allItem.addActionListener(this);
            sourceMenu.add(allItem);
            sourceMenu.add(buildTypeMenu());
            sourceMenu.add(buildKeywordMenu());
            sourceMenu.add(buildGroupMenu());
            sourceMenu.add(buildCategoryMenu());
            sourceMenu.add(buildSpecialMenu());
            sourceMenu.add(buildCustomSearchMenu());
            sourceMenu.show(sourceButton, 0, sourceButton.getSize().height);
        } finally {
            host.setBusy(false);
        }
    }

    /**
     * Rebuilds the five period items, checking the one whose command and text both match the
     * period button; refresh reads the chosen text back to pick the period code.
     */
    private void showPeriodMenu() {
        periodMenu.removeAll();
        periodMenu.setInvoker(periodButton);
        JCheckBoxMenuItem anyItem = new JCheckBoxMenuItem(PERIOD_ANY);
        anyItem.setActionCommand(StringDecryptor.decrypt(""));
        anyItem.setToolTipText(PERIOD_ANY_TIP);
        anyItem.setSelected(periodButton.getActionCommand().equals(anyItem.getActionCommand())
                && periodButton.getText().equals(anyItem.getText()));
        anyItem.addActionListener(this);
        JCheckBoxMenuItem todayItem = new JCheckBoxMenuItem(PERIOD_TODAY);
        todayItem.setActionCommand(StringDecryptor.decrypt(""));
        todayItem.setToolTipText(PERIOD_TODAY_TIP);
        todayItem.setSelected(periodButton.getActionCommand().equals(todayItem.getActionCommand())
                && periodButton.getText().equals(todayItem.getText()));
        todayItem.addActionListener(this);
        JCheckBoxMenuItem weekItem = new JCheckBoxMenuItem(PERIOD_WEEK);
        weekItem.setActionCommand(StringDecryptor.decrypt(""));
        weekItem.setToolTipText(PERIOD_WEEK_TIP);
        weekItem.setSelected(periodButton.getActionCommand().equals(weekItem.getActionCommand())
                && periodButton.getText().equals(weekItem.getText()));
        weekItem.addActionListener(this);
        JCheckBoxMenuItem monthItem = new JCheckBoxMenuItem(PERIOD_MONTH);
        monthItem.setActionCommand(StringDecryptor.decrypt(""));
        monthItem.setToolTipText(PERIOD_MONTH_TIP);
        monthItem.setSelected(periodButton.getActionCommand().equals(monthItem.getActionCommand())
                && periodButton.getText().equals(monthItem.getText()));
        monthItem.addActionListener(this);
        JCheckBoxMenuItem ninetyDaysItem = new JCheckBoxMenuItem(PERIOD_90);
        ninetyDaysItem.setActionCommand(StringDecryptor.decrypt(""));
        ninetyDaysItem.setToolTipText(PERIOD_90_TIP);
        ninetyDaysItem.setSelected(periodButton.getActionCommand().equals(ninetyDaysItem.getActionCommand())
                && periodButton.getText().equals(ninetyDaysItem.getText()));
        ninetyDaysItem.addActionListener(this);
        periodMenu.add(anyItem);
        periodMenu.add(todayItem);
        periodMenu.add(weekItem);
        periodMenu.add(monthItem);
        periodMenu.add(ninetyDaysItem);
        periodMenu.show(periodButton, 0, periodButton.getSize().height);
    }

    /**
     * Selects the row under the pointer before showing the shared context menu for that row's
     * thought, so the menu and the list agree on the target.
     */
    protected void showContextMenu(MouseEvent event) {
        PopupMenuHandler contextMenu = PopupMenuHandler.getInstance();
        int index = resultList.locationToIndex(event.getPoint());
        resultList.setSelectedIndex(index);
        ListItem item = (ListItem) resultList.getModel().getElementAt(index);
        log.info(StringDecryptor.decrypt("") + item.getLabel());
        contextMenu.showAtMouse(resultList, event, item.getThought());
    }

    /**
     * Re-anchors the shared end date when the button shows one of two resource strings: the first
     * sets it to 23:59:59.999 today, the second to that time one day earlier. Any other text
     * leaves the stored date unchanged.
     */
    private static void resetEndDate(JButton button) {
        EncodedStrings resources = EncodedStrings.getInstance();
        String todayText = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String yesterdayText = resources.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String text = button.getText();
        if (text.equals(todayText)) {
            endDate = new GregorianCalendar();
            endDate.set(11, 23);
            endDate.set(12, 59);
            endDate.set(13, 59);
            endDate.set(14, 999);
        } else if (text.equals(yesterdayText)) {
            endDate = new GregorianCalendar();
            endDate.set(11, 23);
            endDate.set(12, 59);
            endDate.set(13, 59);
            endDate.set(14, 999);
            // Field 5 is DATE, so the end moves back one calendar day while keeping the end-of-day
            // time.
            endDate.add(5, -1);
        }
    }
}
