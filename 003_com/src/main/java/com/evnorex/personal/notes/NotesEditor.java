/*
 * A Swing panel that shows and edits the HTML notes of one thought at a time inside an editor
 * bean. The constructor fills in a configuration template, hands it to the bean, initializes the
 * bean and sets up its menus, and starts a 10 s autosave timer. showThought first saves the notes
 * on screen, then checks whether the thought's attachment folder can be written. It then loads the
 * thought's HTML, swaps its head for one with generator meta tags and a stylesheet link, trims the
 * lines and puts the result into the bean. saveNotes passes the trimmed document to
 * NoteContentCheck threads kept in notesUpdates, which stopNotesUpdates and commitEdits wait on.
 * The bean reports links, saves, spellcheck toggles and custom menu items through raiseEvent,
 * while MnemonicThread and ToolBarResizeListener adjust menus and toolbars afterwards.
 */
package com.evnorex.personal.notes;

import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.util.LoggingUtils;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.platform.BrowserLauncher;
import com.evnorex.personal.license.LicenseGuard;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.support.UnicodeEscaper;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiStringKeys;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/*
 * The notes panel, built around the EditLive editor bean.
 */
public class NotesEditor extends JPanel implements EventListener, ActionListener {

    /**
     * The bean created in the constructor; every document, menu and toolbar call in this class
     * goes through it.
     */
    ELJBean editor=null;
    private static final boolean DEBUG_ENABLED=true;
    /**
     * Supplies status and corner messages, the search-field focus state, and the main menu bar
     * whose mnemonics the editor's menus must avoid.
     */
    MainFrame mainWindow=null;
    /**
     * Thought whose notes are in the editor; saveNotes writes to it and returns at once while it
     * is null.
     */
    Thought currentThought=null;
    /**
     * Thought that showThought was asked to show before initialized became true;
     * initAfterMainWindow shows it once setup is done and clears it.
     */
    Thought pendingThought=null;
    /**
     * Until this is true, showThought only stores the requested thought in pendingThought.
     */
    private boolean initialized=false;
    /**
     * Becomes true when initMenus reaches its end; showThought calls initMenus again while it is
     * false.
     */
    private boolean menusInitialized=false;
    private PhoenixAPI phoenix=null;

    public final boolean editable=false;
    public static final String NOTES_TITLE="PersonalBrain Notes";

    public static final String NOTES_FILE_NAME=NOTES_TITLE+".html";
    public static final String BASE_URL_PLACEHOLDER="<!--thoughtBaseURL-->";
    public static final boolean ENABLED = true;

    private static final String GENERATOR_META = new StringBuffer("<meta name=\"generator\" content=\"PersonalBrain ")
    .append(App.getVersionString(App.getVersion()))
    .append("\" />\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n")
    .toString();

    /**
     * Swing timer with this panel as its listener, so actionPerformed runs, and may autosave,
     * every autoSaveInterval milliseconds from construction on.
     */
    Timer autoSaveTimer=null;
    int autoSaveInterval=10000;  //autoSaveInterval in ms


    private String fontFamily=chooseFontFamily();
    private int baseFontSize=10;
    private String backgroundColor="#fff";
    private String textColor="#000";
    private int paddingSize=10;
    private String customCss="";
    // when true, spellcheck is turned off before the next thought is shown
    private boolean spellcheckPending=false;
    /**
     * Mirrors the bean's spellcheck state; only a 243 event in raiseEvent flips it, and
     * setSpellcheck compares against it to decide whether to raise a toggle.
     */
    private boolean spellcheckEnabled=true;
    /**
     * Cleared by a 30 event and set again by a 29 event in raiseEvent; actionPerformed skips
     * autosaving while it is false.
     */
    private boolean autoSaveEnabled=true;






    public final String STYLESHEET_LINK_SUFFIX=" rel=\"stylesheet\" type=\"text/css\"/>";


    /**
     * Static, so it is shared by all panels; while true, showThought does not save the previous
     * thought's notes, and showThought sets it back to false when it finishes. volatile makes a
     * value written through the synchronized setter visible to other threads.
     */
    private static volatile boolean loadingNotes = false;

    // preferred size of the editor toolbar, measured on its first resize
    Dimension toolBarPreferredSize = null;

    public static synchronized void setLoadingNotes(boolean value) {
        loadingNotes = value;
    }

    /**
     * Default font family by platform: Arial on Windows, Helvetica elsewhere.
     */
    private String chooseFontFamily() {

        if (BrowserLauncher.isWindows()) {
            return "Arial";
        } else {
            return "Helvetica";
        }
    }

    private static String buildStylesheetUrl() {
        StringBuffer loc = new StringBuffer();
        if (BrowserLauncher.isWindows()) {
            loc.append("file:///");
        } else {
            loc.append("file://");
        }
        String stylePath = PhoenixAPI.getInstance().getBrainFolderPath() + "/notes.css";
        if (!new File(stylePath).exists()) {
            if (BrowserLauncher.isMac()) {
                stylePath = App.getResPath() + "/notesMac.css";
            } else {
                stylePath = App.getResPath() + "/notes.css"; 
            }

        }
        loc.append(stylePath.replaceAll("\\\\", "/"));
        return loc.toString();
    }




    /**
     * Replaces the head of the document with one holding the generator meta
     * tags and the link to the notes stylesheet. Without a head the new head
     * goes before the body.
     *
     * @return the changed content, or null if there is neither a head nor a body
     */
    private static String injectStylesheetLink (String content) {

        // Tags are found in a lower-cased copy so matching ignores case, while the pieces are cut
        // from the original content at the same offsets.
        String search = content.toLowerCase();
        String start;
        String end;
        int loc;

        // "<head/>" is seven characters long, so the text after it starts at loc+7.
        if ((loc=search.indexOf("<head/>")) != -1) {
            start = content.substring(0,loc);
            end = content.substring(loc+7);
        }   else if ((loc = search.indexOf("<head>")) != -1 || (loc = search.indexOf("<head ")) != -1) {
            // An open head tag, with or without attributes, is replaced up to and including
            // "</head>", also seven characters. For "<html><head><title>x</title></head><body>"
            // start is "<html>" and end is "<body>", so the old title goes too.
            start = content.substring(0,loc);
            loc = search.indexOf("</head>");
            end = content.substring(loc+7);
        } else if ((loc = search.indexOf("<body"))!=-1) {
            // With no head, the new head goes right before the body tag and the body is kept
            // whole.
            start= content.substring(0,loc);
            end = content.substring(loc);
        } else {
            //there is no head tag or no body
            return null;
        }

        // Whatever the old head held, the new one holds only the generator meta tags and one
        // stylesheet link.
        String headTag = new StringBuffer("<head>\n")
        .append(GENERATOR_META)
        .append("<link href=\"")
        .append(buildStylesheetUrl())
        .append("\" rel=\"stylesheet\" type=\"text/css\"/>\n")
        .append("</head>")
        .toString();

        content = new StringBuffer(start).append(headTag).append(end).toString();
        return content;
    }

    /**
     * Return only the text between the <body> tags
     */
    public static String extractBody(String content) {
        //return between body
        String search = content.toLowerCase();
        int start;
        int end;
        // Only an attribute-free "<body>" is found, so "<body class=x>" or a missing "</body>"
        // makes the whole content come back unchanged.
        if ((start = search.indexOf("<body>"))==-1) {
            return content;
        }
        // Skips the six characters of "<body>": "<html><body>hi</body></html>" gives "hi".
        start +=6;
        if  ((end = search.indexOf("</body>"))== -1) {
            return content;
        }
        return content.substring(start, end);

    }

    /**
     * Turns on the editor library's debug logging.
     */
    public void enableLogging () {
        LoggingUtils.enableDebugging();
    }




    /**
     * The steps run in a fixed order: autosave timer, configuration text given to the bean, the
     * bean's init, then menu setup and the license-based menu checks. initialized is set last.
     */
    public NotesEditor
    (MainFrame mainWindow) {


        //Enable EditLive debug logging if an enableNotesLogging file exists in the jar directory.
        if (new File(App.getJarPath(),"enableNotesLogging").exists()) {
            enableLogging();
        }


        editor = new ELJBean(false);

        autoSaveTimer = new Timer(autoSaveInterval, this);
        autoSaveTimer.start();

        this.mainWindow = mainWindow;
        phoenix = PhoenixAPI.getInstance();
        UiStringKeys languageManager = UiStringKeys.getInstance();

        //Load the EditLive configuration and fill in its placeholders
        File configFile = new File(App.getResPath() + "/editliveConfig.xml");
        // The whole file is read in one call into a buffer sized by its length in bytes.
        char[] buf = new char[(int) configFile.length()];
        FileReader fr = null;
        String config=null;
        try {
            fr = new FileReader(configFile);
            fr.read(buf, 0, (int) configFile.length());
            fr.close();
            config = new String(buf);

            // Placeholders are regular expressions with their dollar signs escaped; backslashes in
            // the jar path become forward slashes before substitution.
            config=config.replaceAll("\\$JAR_LOCATION\\$",App.getJarPath().replaceAll("\\\\","/"));

            // initMenus applies the same level-2 license check to the menus and turns spellcheck
            // off without it.
            if (LicenseGuard.checkLevel2())
                config=config.replaceAll("\\$dictionaries\\$","dictionaries");
            else 
                config=config.replaceAll("\\$dictionaries\\$","_DISABLE_SPELLING_");

            //replace text for File menu
            config=config.replaceAll("\\$MENU_FILE\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_MENU_FILE_TEXT"));         
            config=config.replaceAll("\\$MENU_FILE_PRINT\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_MENU_FILE_PRINT_TEXT"));         

            config=config.replaceAll("\\$MENU_FILE_OPEN_IN_BROWSER\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_MENU_FILE_OPEN_IN_BROWSER_TEXT"));

            //replace text for edit menu
            config=config.replaceAll("\\$MENU_EDIT\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_MENU_EDIT_TEXT"));

            //replace text for view menu
            config=config.replaceAll("\\$MENU_VIEW\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_MENU_VIEW_TEXT"));

            //replace text for insert menu
            config=config.replaceAll("\\$MENU_INSERT\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_MENU_INSERT_TEXT"));
            // Labels are taken without mnemonic markers; the editor's menu mnemonics are set later
            // by assignMnemonics, away from letters the main window already uses.
            config=config.replaceAll("\\$MENU_INSERT_DATE_TIME\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_MENU_INSERT_DATE_TIME_TEXT"));

            //replace text for format menu
            config=config.replaceAll("\\$MENU_FORMAT\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_MENU_FORMAT_TEXT"));

            //replace text for tools menu
            config=config.replaceAll("\\$MENU_TOOLS\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_MENU_TOOLS_TEXT"));
            config=config.replaceAll("\\$MENU_TOOLS_CHECK_SPELLING\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_MENU_TOOLS_CHECK_SPELLING_TEXT"));

            //replace text for table menu
            config=config.replaceAll("\\$MENU_TABLE\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_MENU_TABLE_TEXT"));

            //replace text for toolbar
            config=config.replaceAll("\\$TOOLBAR_INSERT_DATE_TIME\\$",languageManager.getTextWithoutMnemonic("TAB_NOTES_TOOLBAR_INSERT_DATE_TIME_TEXT"));

            // Outside Windows, file URLs get two slashes after "file:"
            if (BrowserLauncher.isWindows()) {
            } else {
                config = config.replaceAll("file:///","file://");
            }
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            String[] fontNames = ge.getAvailableFontFamilyNames();
            // The configuration is rebuilt line by line, and each kept line gets its "\n" back
            // because split removed it.
            String[] lines = config.split("\n");
            StringBuffer configBuf = new StringBuffer("");
            for (int i=0; i < lines.length; i++) {

                // Repeat the line once for every installed font family
                if (lines[i].indexOf("_FONT_NAME_") != -1) {
                    // each fontname
                    String fontLine;

                    // With three installed font families, one template line becomes three lines,
                    // each naming one family.
                    for (int f=0; f < fontNames.length; f++) {
                        fontLine = new StringBuffer(StringUtils2.replaceText(lines[i],"_FONT_NAME_",fontNames[f])).append("\n").toString();

                        configBuf.append(fontLine);
                    }

                } else if (lines[i].indexOf("customMenuItem name=\"print\"") != -1) {
                    //Only include print function if we're on Windows

                    if (BrowserLauncher.isWindows()) {
                        // This entry is kept only on Windows, and only there does raiseEvent
                        // print.
                        configBuf.append(lines[i]).append("\n");
                    }

                } else {

                    configBuf.append(lines[i]).append("\n");
                }

            }
            config = configBuf.toString();
        }  catch (Exception ex) {
            // If reading fails, config stays null and configureEditor is skipped. The panel is
            // still built and the bean still initialized.
            String message = languageManager.getTextWithoutMnemonic("MESSAGE_SCROLLING_NOTES_CONFIGURATION_FILE_IS_MISSING_TEXT");
            mainWindow.showCornerMessage(message);
            ex.printStackTrace();
        }
        if (config!=null) {
            configureEditor(config);
        }

        setLayout(new BorderLayout());
        add(editor, BorderLayout.CENTER);
        // init runs after the configuration text is set and before configureMenus, which reads the
        // bean's menu bar and toolbar.
        editor.init();
        configureMenus();
        initMenus(true);
        initialized=true;
    }


    /**
     * Also registers this panel as the bean's listener so raiseEvent receives its events; the
     * false passed to initMenus means this call never turns spellcheck off.
     */
    private void configureEditor(String config){
        System.out.println("Configuring notes editor...");
        editor.setConfigurationText(config);
        initMenus(false);
        editor.addEditorEventListener(this);
        System.out.println("Configuring notes editor completed.");
    }

    /**
     * Toggles the editor's spellcheck if it differs from the given value.
     * @param value
     */
    public void setSpellcheck(boolean value){
        System.out.println("Setting spellcheck to "+value);
        // spellcheckEnabled is not changed here but only when raiseEvent later receives a 243
        // event, the same number raised below.
        if(value!=spellcheckEnabled){
            System.out.println("Spellcheck toggle");
            // On the event thread the toggle is raised directly; from any other thread it is
            // queued with invokeLater. A failed attempt to turn spellcheck off sets
            // spellcheckPending so showThought retries.
            if(SwingUtilities.isEventDispatchThread())
                try {
                    editor.raiseEvent(new TextEvent(this, 243, "", 0));
                } catch (Exception e) {
                    //If turning spellcheck off fails, try again before the next thought is shown.
                    if(value==false)
                        spellcheckPending=true;
                    System.out.println("Failed to set spellcheck to "+value);
                } else
                    SwingUtilities.invokeLater(new Runnable(){
                        public void run() {
                            try {
                                editor.raiseEvent(new TextEvent(this, 243, "", 0));
                            } catch (Exception e) {
                                if(value==false)
                                    spellcheckPending=true;
                                System.out.println("Failed to set spellcheck to "+value);
                            }
                        }
                    });
        }
    }


    /**
     * Disables the menu items of features that are not available and
     * records whether the menus could be set up.
     */
    public void initMenus(boolean changeSpellingSetting) {

        // Menus are reached by fixed positions in the bean's menu bar. A NullPointerException
        // anywhere leaves menusInitialized false, so showThought calls this again.
        try {
            //Without a menu bar there is nothing to set up.
            JMenuBar menuBar = editor.getMenuBar();
            if (menuBar == null) {
                return;
            }
            JMenu menu = menuBar.getMenu(0);
            if (menu == null) {
                return;
            }
            // Without level 1, the second entry of menu 0 and the first entries of menus 3 and 6
            // are disabled.
            if(!LicenseGuard.checkLevel1()){
                menu=menuBar.getMenu(0);
                menu.getMenuComponent(1).setEnabled(false);

                menu=menuBar.getMenu(3);
                menu.getMenuComponent(0).setEnabled(false);

                menu=menuBar.getMenu(6);
                menu.getMenuComponent(0).setEnabled(false);
            }
            if(!LicenseGuard.checkLevel2()){

                // Only callers passing true turn spellcheck off here; the call from
                // configureEditor passes false.
                if(changeSpellingSetting)
                    setSpellcheck(false);

                // Without level 2, the first two entries of menu 5 are disabled.
                menu=menuBar.getMenu(5);
                menu.getMenuComponent(0).setEnabled(false);
                menu.getMenuComponent(1).setEnabled(false);
            }
            menusInitialized=true;
            System.out.println("Notes menus initialized");
        } catch (NullPointerException e) {
            System.err.println("Notes menus failed to initialize");
            menusInitialized=false;
        }
    }


    /**
     * Initializes the editor once the main window has finished loading.
     */
    private void initAfterMainWindow() {

        // The bean's init and menu setup run on this new thread so the caller does not block while
        // the main window finishes initializing.
        Thread menuLoader = new Thread(new Runnable() {
            public void run() {
                //Wait for the main window to initialize before starting.
                while (!MainFrame.initialized) {
                    // Polls every 500 ms and prints a message on each pass; an interrupt only cuts
                    // one sleep short.
                    System.out.println("NotesEditor is waiting for the main window to initialize...");
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException ignore) {
                    }
                }
                long start = System.currentTimeMillis();
                editor.init();
                configureMenus();
                initMenus(true);
                System.out.println("EditLive init time: " + (System.currentTimeMillis() - start));

                // initialized is set and pendingThought shown on the event thread, with
                // isSwingThread true and the panel hidden during the load, then shown again.
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {
                        setVisible(false);
                        initialized=true;
                        if (pendingThought != null) {
                            showThought(pendingThought.getId(),true);
                            pendingThought=null;
                        }
                        setVisible(true);
                    }
                });
            }
        });
        menuLoader.start();

    }

    /**
     * Sets up the editor's menus: removes mnemonics, and on the Mac sets the
     * menu font and the accelerator keys. Also makes a click give the edit pane
     * focus where needed, and watches the toolbars for resizing.
     */
    private void configureMenus() {
        boolean changeFont = false;
        boolean removeMnemonics = true;
        boolean assignMnemonics = true;
        boolean changeAccelerators = false;
        HashMap acceleratorMap = new HashMap();

        // On the Mac, menus get a 12-point font, accelerators are replaced and no mnemonics are
        // assigned; elsewhere mnemonics are removed here and set again by MnemonicThread.
        if (BrowserLauncher.isMac()) {
            changeFont = true;            
            assignMnemonics = false;
            changeAccelerators = true;
        }
        // The platform's menu shortcut modifier, so one map serves Command on the Mac.
        int mask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        if (changeAccelerators) {
            // Keys are matched against each item's action command, so only items whose command
            // equals one of these labels exactly, dots included, get a shortcut.
            acceleratorMap.put("Save", KeyStroke.getKeyStroke(KeyEvent.VK_S, mask));
            acceleratorMap.put("Undo", KeyStroke.getKeyStroke(KeyEvent.VK_Z, mask));
            acceleratorMap.put("Redo", KeyStroke.getKeyStroke(KeyEvent.VK_Y, mask));
            acceleratorMap.put("Cut", KeyStroke.getKeyStroke(KeyEvent.VK_X, mask));
            acceleratorMap.put("Copy", KeyStroke.getKeyStroke(KeyEvent.VK_C, mask));
            acceleratorMap.put("Select All", KeyStroke.getKeyStroke(KeyEvent.VK_A, mask));
            acceleratorMap.put("Find...", KeyStroke.getKeyStroke(KeyEvent.VK_F, mask));

            acceleratorMap.put("Insert Hyperlink...", KeyStroke.getKeyStroke(KeyEvent.VK_K, mask));
            acceleratorMap.put("Bold", KeyStroke.getKeyStroke(KeyEvent.VK_B, mask));
            acceleratorMap.put("Italic", KeyStroke.getKeyStroke(KeyEvent.VK_I, mask));
            acceleratorMap.put("Underline", KeyStroke.getKeyStroke(KeyEvent.VK_U, mask));
            acceleratorMap.put("Remove Formatting", KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, mask));
            // Shift plus the modifier, since the plain C shortcut is Copy's.
            acceleratorMap.put("Format Painter", KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.SHIFT_MASK | mask));
        }

        JMenuBar menuBar = editor.getMenuBar();        
        Font font = null;

        if (changeFont) {
            // deriveFont keeps the family and style and changes only the size to 12 points.
            font = menuBar.getFont().deriveFont(12F);
            menuBar.setFont(font);
        }
        int numMenus=menuBar.getMenuCount();
        for (int i = 0; i < numMenus; i++) {
            JMenu menu = menuBar.getMenu(i);
            if (changeFont) {
                menu.setFont(font);
            }
            if (removeMnemonics) {
                // setMnemonic(0) clears every menu's and item's mnemonic, so none of the bean's
                // own letters survive.
                menu.setMnemonic(0);
            }
            Component[] comps=menu.getMenuComponents();
            for (int c=0; c<comps.length;c++) {
                if (comps[c] instanceof JMenuItem) {
                    JMenuItem item = (JMenuItem)comps[c];

                    if (changeFont) {
                        item.setFont(font);
                    }
                    if (removeMnemonics) {
                        item.setMnemonic(0);
                    }
                    // Submenus are skipped; every other item gets either its mapped shortcut or
                    // none, so the bean's own accelerators are all dropped.
                    if (changeAccelerators && !(item instanceof JMenu)) {
                            if (acceleratorMap.get(item.getActionCommand())!=null) {
                                item.setAccelerator((KeyStroke)acceleratorMap.get(item.getActionCommand()));
                            }
                            else {
                                item.setAccelerator(null);
                            }

                    }
                }
            }
        }
        if (assignMnemonics) {
            // The thread waits until both menu bars are ready before calling assignMnemonics.
            new MnemonicThread(this).start();
        }

        // Clicking the panel or the edit pane gives the edit pane focus.
        if (BrowserLauncher.needsFocusFix()) { 
            final Component editPane = editor.getHTMLPane();
            final MouseListener ml = new MouseListener() {
                public void mouseClicked(MouseEvent e) {
                    editPane.requestFocus();
                }
                public void mouseEntered(MouseEvent e) {}
                public void mouseExited(MouseEvent e) {}
                public void mousePressed(MouseEvent e) {}
                public void mouseReleased(MouseEvent e) {}                
            };
            editPane.addMouseListener(ml);
            this.addMouseListener(ml);            
        }
        editor.setMenuEmbedded(false);

        //resize the toolbars to fit their buttons
        JComponent toolBar = editor.getToolBar();
        // Each inner JToolBar gets its own listener, but they all share toolBarPreferredSize on
        // this panel.
        for (int j=0;j<toolBar.getComponentCount();j++) {
            Component comp = toolBar.getComponent(j);
            if (comp instanceof JToolBar) {
                JToolBar tBar = (JToolBar)comp;
                tBar.addComponentListener(new ToolBarResizeListener(this, tBar));                
            }
        }
    }

    /**
     * Gives the editor's menus and menu items mnemonics that the main
     * toolbar doesn't use, and clears toolbar button mnemonics that
     * collide with the main toolbar's. Does nothing on the Mac.
     */
    
    final void assignMnemonics() {
        // Mnemonics are set only on non-Mac platforms and only once the main window has a menu
        // bar.
        if (BrowserLauncher.isMac()) return;
        
        if (mainWindow == null || mainWindow.menuBar == null) {
            return;
        }
        
        // A letter table: the index is the letter minus 'a', and a space marks a free letter. Menu
        // titles pick first and their picks are written into this table.
        char[] usedMnemonics = mainWindow.menuBar.getMnemonics();

        JMenuBar menuBar = editor.getMenuBar();
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            JMenu menu = menuBar.getMenu(i);
            String menuText = menu.getText();
            if (menuText != null && menuText.length() > 0) {
                menu.setMnemonic(pickMnemonic(menuText, usedMnemonics));
            }
        }

        // Each menu's items start from a fresh copy taken after all titles were picked. Items in
        // different menus may share a letter but never take a title letter or one the main menu
        // bar uses.
        for (int ii = 0; ii < menuBar.getMenuCount(); ii++) {
            JMenu tmenu = menuBar.getMenu(ii);
            char[] deepMnemonics = usedMnemonics.clone();
            for (int ins = 0; ins < tmenu.getMenuComponentCount(); ins++) {
                Component cp = tmenu.getMenuComponent(ins);
                if (cp instanceof JMenuItem) {
                    JMenuItem menuItem = (JMenuItem) cp;
                    // pickMnemonic returns 0 when no letter is free, which clears the item's
                    // mnemonic.
                    menuItem.setMnemonic(pickMnemonic(menuItem.getText(), deepMnemonics));
                }
            }
        }
        //fix toolbar
        JComponent toolBar = editor.getToolBar();
        // Toolbar buttons are checked against the table, which now also holds the editor's menu
        // titles. A button on 'b' loses its mnemonic when 'b' is taken.
        for (int j=0;j<toolBar.getComponentCount();j++) {
            Component comp = toolBar.getComponent(j);
            if (comp instanceof JToolBar) {
                JToolBar tBar = (JToolBar)comp;
                for (int k=0;k<tBar.getComponentCount(); k++) {
                    
                    Component button = tBar.getComponentAtIndex(k);
                    if (button instanceof AbstractButton) {
                        // Non-letter mnemonics, including 0 for none, are left unchanged.
                        char ch=(char)((AbstractButton)button).getMnemonic();
                        if (Character.isLetter(ch)) {
                            ch=Character.toLowerCase(ch);
                            if (ch >= 'a' && ch <= 'z' && usedMnemonics[ch-'a'] != ' ')
                                ((AbstractButton)button).setMnemonic(0);
                        }
        
                    }
                    
                }
            }
        }
    }

    // Returns the first letter of the text that is still free and marks it as used.
    private char pickMnemonic(String menuText, char[] usedMnemonics) {
        // Non-letters and letters outside a to z, such as accented ones, are skipped. For "Edit"
        // with 'e' taken, 'd' is returned and slot 3 is filled in the caller's array.
        for (int i = 0; i < menuText.length(); i++) {
            char ch = menuText.charAt(i);
            if (Character.isLetter(ch)) {
                ch = Character.toLowerCase(ch);
                if (ch >= 'a' && ch <= 'z' && usedMnemonics[ch - 'a'] == ' ') {
                    usedMnemonics[ch - 'a'] = ch;
                    return ch;
                }
            }
        }
        return 0;
    }

    public void showThought(ThoughtId id, boolean isSwingThread) {

        // Read first so the search field can get focus back after the new notes are loaded.
        final boolean resetFocus=mainWindow.isSearchFocused();

        // A spellcheck-off that failed in setSpellcheck is retried before the next thought
        // appears.
        if (spellcheckPending) {
            spellcheckPending=false;
            setSpellcheck(false);
        }

        Thought thought=phoenix.getThought(id);

        // The thought is fetched before this check so that pendingThought holds the thought
        // itself.
        if (!initialized) {
            pendingThought=thought;
            return;
        }
        if (!menusInitialized) { 
            initMenus(true);
        }

        // Saves the notes still on screen while currentThought still points to their thought.
        if(!loadingNotes) {
            saveNotes(false);
        }

        //notes can only be edited when the attachment folder can be written to
        boolean canWriteToFolder=false;

        // Tag store ids are never editable. File brain ids are editable only when a test file can
        // be created in their attachment folder, and all other ids are always editable.
        if (phoenix.isTagStoreID(id)) {

            canWriteToFolder=false;

        } else if (phoenix.isFileBrainStoreID(id)){

            try {
                // The test file is removed again, and deleteOnExit covers a delete that fails. Any
                // exception, as from a missing folder, leaves canWriteToFolder false.
                File testFile = new File (phoenix.getAttachmentPath(id), "pb4TestFile");
                testFile.createNewFile();
                if (testFile.exists()) {
                    canWriteToFolder=true;
                    testFile.delete();
                    testFile.deleteOnExit();
                }
            }catch(Exception e){}

        } else {
            canWriteToFolder=true;
        }

        // A thought that cannot be edited hides and disables the whole panel and the bean's menu
        // bar.
        if(canWriteToFolder) {

            editor.getMenuBar().setVisible(true);
            setEnabled(true);
            setVisible(true);

        } else {
            editor.getMenuBar().setVisible(false);
            setEnabled(false);
            setVisible(false);
        }


        editor.clearUndos();
        editor.setDirty(false);

        String content = "";

        if(thought != null) {

            try {                
                // On failure the method returns before currentThought changes, so the earlier
                // thought stays current.
                content= phoenix.getHTMLNotes(thought.getId());

            } catch (Exception e) {
                System.out.println("Caught an error while trying to retrieve notes - update will not occur.");
                e.printStackTrace();
                return;
            }
            if (content==null)
                content="";

            String baseURL = getAttachmentBaseUrl(thought);
            // Links stored with the placeholder are pointed at this thought's attachment folder.
            content=StringUtils2.replaceText(content, BASE_URL_PLACEHOLDER, baseURL);

        }
        // Off the event thread, the bean is hidden with invokeAndWait before the document swap and
        // shown again with invokeLater afterwards.
        if(!isSwingThread) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        editor.setVisible(false);
                    }
                });
            }catch (InvocationTargetException e){}
            catch (InterruptedException e){}
        }

        long now=System.currentTimeMillis();

        // Returns null when the notes have neither a head nor a body, as with empty notes.
        content = injectStylesheetLink(content);

        currentThought=thought;

        // In that case the bean is cleared and its own empty document is taken and given the
        // stylesheet head instead.
        if (content == null) {
            editor.setDocument("");
            content = editor.getDocument();
            content = injectStylesheetLink(content);

        }

        // nullToEmpty covers the case where even the bean's own document has no head or body.
        content = trimLines(nullToEmpty(content));

        editor.setDocument(content);
        long time=System.currentTimeMillis()-now;
        // Loads taking over 200 ms are logged with the thought's name and the document's length.
        if (time > 200 && thought!=null)
            System.err.println("notes load time for thought "+thought.getName()+":"+time+" bytes="+content.length());
            if (!isSwingThread) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        editor.setVisible(true);
                    }
                            });
                        }

        // Cleared after the load so the loaded text can't be undone and the next autosave does not
        // treat it as an edit.
        editor.clearUndos();
        editor.setDirty(false);

        if (resetFocus)
            mainWindow.focusSearchField();

        // Clears the loading flag so the next showThought saves before loading.
        setLoadingNotes(false);

    }

    /**
     * Leading spaces are dropped unless the first other character is '<', in which case the line
     * is kept whole. All-space and empty lines vanish, and each kept line ends in "\n", so "
     * <p>", "  text", "   " give "  <p>\n" and "text\n". Only the space character counts, so tabs
     * stay.
     */
    public static String trimLines (String content) {
        String[] lines = content.split("\n");
        StringBuffer buf = new StringBuffer();
        for (int i=0; i < lines.length;i++){
            int len = lines[i].length();
            for (int c=0; c < len;c++) {
                char ch = lines[i].charAt(c);
                if (ch == ' ') continue;
                if (ch == '<') {
                    buf.append(lines[i]);
                } else {
                    buf.append(lines[i].substring(c));
                }
                buf.append("\n");
                break;
            }
        }
        return buf.toString();
    }

    /**
     *
     * @return either the content or "" if the content is null
     */
    public static String nullToEmpty (String content ) {
        if (content == null) return "";
        else return content;
    }
    /**
     * Returns null when the thought has no attachment path.
     */
    private String getAttachmentBaseUrl(Thought thought) {
        String baseURL=null;
        baseURL = phoenix.getAttachmentPath(thought.getId());
        if (baseURL == null) return null;

        // escaped as File.toURI escapes a path ("file:/C:/x/" or "file:/home/x/"), in the "file:///" form
        baseURL = "file://" + new File(baseURL).toURI().toASCIIString().substring("file:".length());
        if (!baseURL.endsWith("/")) baseURL += "/";

        return baseURL;
    }

    /**
     * Update threads started by saveNotes; finished ones are removed only when saveNotes runs
     * again.
     */
    private List notesUpdates = new ArrayList();

    /**
     * Saves the notes of the current thought in a new update thread.
     * Nothing is saved while an update of the same thought with the same
     * content is still running; an update with other content is stopped.
     * An autosave only happens when the editor is dirty.
     * @param isAutoSave true when called by the autosave timer
     */
    public void saveNotes(boolean isAutoSave) {

        if (currentThought == null) return;

        String content = editor.getDocument();

        content = trimLines(nullToEmpty(content));

        // Runs backwards so removing an entry does not shift the entries still to be checked.
        for (int x=notesUpdates.size()-1; x >=0; x-- ) {
            NoteContentCheck notesUpdateCheck = (NoteContentCheck)notesUpdates.get(x);
            if (notesUpdateCheck.isAlive()) {

                // Running updates for other thoughts are left alone.
                if (!notesUpdateCheck.getThought().equals(currentThought)) continue;

                // If update U1 is still writing "abc" and the editor still holds "abc", nothing
                // new starts. If the editor now holds "abcd", U1 is cancelled and replaced.
                if (notesUpdateCheck.getContent().equals(content)) {
                    return;
                } else {
                    notesUpdateCheck.cancel();
                    notesUpdates.remove(x);
                }
            } else {
                notesUpdates.remove(x);
            }
        }

        //only autosave if the notes have not already been saved
        if (editor.isDirty() || !isAutoSave) {
            // Manual saves always start an update, but autosaves start one only when the editor is
            // dirty. Dirty is cleared right after the start, so later typing marks it again.
            try {
                NoteContentCheck newNotesUpdate = new NoteContentCheck(currentThought, content, isAutoSave);
                newNotesUpdate.start();
                notesUpdates.add(newNotesUpdate);

                editor.setDirty(false);
            } catch (Exception e){ e.printStackTrace();}
        }

    }

    /**
     * Handles the events raised by the editor.
     * @param textEvent
     */
    public void raiseEvent(TextEvent textEvent) {
        //handle link click events
        if (textEvent.getActionCommand()==234) {
            // The link target arrives as the event's extra string and opens through the platform
            // shell; a failure is only printed.
            System.out.println("Clicked link: "+textEvent.getExtraString());
            try {
                BrowserLauncher.getShell().openUrl(textEvent.getExtraString());
            } catch(IOException ex) {
                ex.printStackTrace();
                
                
            }            

        }

        //Handle save events
        if(textEvent.getActionCommand()==80){
            // Saves at once, shows a status message and marks the event handled.
            saveNotes(false);
            UiStringKeys languageManager = UiStringKeys.getInstance();
            String message = languageManager.getTextWithoutMnemonic("MESSAGE_SCROLLING_NOTES_SAVED_TEXT");
            mainWindow.showStatus(message,true);
            textEvent.setHandled(true);
        }

        //spellcheck toggled
        if(textEvent.getActionCommand()==243) {
            // Each 243 event flips the flag and copies it to the background spellcheck setting in
            // the main window's brain settings.
            spellcheckEnabled=!spellcheckEnabled;
            App.getMainWindow();
            MainFrame.brainSettings.backgroundSpellcheck=spellcheckEnabled;
        }

        if(textEvent.getActionCommand()==30) {
            // Autosave stays off until a 29 event; marking the editor dirty makes the next save
            // that runs write the notes.
            autoSaveEnabled=false;
            editor.setDirty(true);
        }

        if(textEvent.getActionCommand()==29) {
            autoSaveEnabled=true;
        }

        //custom menu items
        if(textEvent.getActionCommand()==82) {
            
            // Custom item names are compared without regard to case.
            if (textEvent.getExtraString().equalsIgnoreCase("inserttime")) {
                insertTimestamp();
                textEvent.setHandled(true);
            }

            if (textEvent.getExtraString().equalsIgnoreCase("spellcheck")) {
                // Raises event 46 back to the bean and leaves this event unhandled.
                editor.raiseEvent(new TextEvent(this, 46, null, 0));
            }
            
            if (textEvent.getExtraString().equalsIgnoreCase("print")) {
                    
                // Writes the document to a temp file and prints it through the Windows shell.
                // Elsewhere nothing prints, but the event is still marked handled.
                if (BrowserLauncher.isWindows()) {
                    String fileName = writeTempHtml(editor.getDocument());
                    if (fileName != null) {
                        com.evnorex.personal.windows.WindowsShell.printHtml(fileName);
                    } else {
                        UiStringKeys languageManager = UiStringKeys.getInstance();
                        String message = languageManager.getTextWithoutMnemonic("ERROR_DIALOG_FAILED_TO_CREATE_TEMPORARY_FILE_NEEDED_FOR_THIS_FUNCTION_DESCRIPTION");
                        App.showMessageDialog(message);
                    }

                }
                textEvent.setHandled(true);
                
            }
            
            if (textEvent.getExtraString().equalsIgnoreCase("preview")) {
                // The document is normalized and then opened from a temp file by previewHtml.
                previewHtml(UnicodeEscaper.normalizeText(editor.getDocument(), false));

                textEvent.setHandled(true);
            }

        }

    }

    /**
     * Inserts the current date and time, as formatted by DateFormatter, at the cursor as HTML.
     */
    public void insertTimestamp() {
        Date now = new Date();
        editor.insertHTMLAtCursor(DateFormatter.format(now,false));
    }

    /**
     * A failed write or a missing file shows the temp-file error, and a shell failure shows the
     * open-file error.
     */
    public static void previewHtml(String htmlString) {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String fileName = writeTempHtml(htmlString);
        if (fileName != null) {
            try {
                File file = new File(fileName);
                if (file.exists()) {
                    BrowserLauncher.getShell().openFile(file.getAbsolutePath());
                } else {
                    String message = languageManager.getTextWithoutMnemonic("ERROR_DIALOG_FAILED_TO_CREATE_TEMPORARY_FILE_NEEDED_FOR_THIS_FUNCTION_DESCRIPTION");
                    App.showMessageDialog(message);
                }
            } catch (IOException ex1) {
                ex1.printStackTrace();
                String message = languageManager.getTextWithoutMnemonic("ERROR_DIALOG_FAILED_TO_OPEN_THE_FILE_DESCRIPTION");
                App.showMessageDialog(message);
            }
        } else {
            String message = languageManager.getTextWithoutMnemonic("ERROR_DIALOG_FAILED_TO_CREATE_TEMPORARY_FILE_NEEDED_FOR_THIS_FUNCTION_DESCRIPTION");
            App.showMessageDialog(message);
        }        
    }

    
    /**
     * Tries Temp0.html, Temp1.html and so on in the temp folder, deleting any old file. A name is
     * used only once its file is gone, so an undeletable Temp0.html leads to Temp1.html. Writes
     * UTF-8 and returns the path, or null if writing fails.
     */
    private static String writeTempHtml(String html) {
        File file=null;
        String fileName=null;
        int i=0;
        while (true) {
            fileName = App.getTempPath() + "/Temp" + i + ".html";
            file = new File(fileName);
            if (file.exists()) file.delete();
            if (!file.exists()) {
                break;
            }
            i++;
        }
        OutputStreamWriter out = null;
        try {
            // Set up the outputstream so we can write this out as UTF-8
            out = new OutputStreamWriter(new
                    FileOutputStream(file),"UTF-8");

            out.write(html);
            out.close();
            // out is nulled after a successful close, so finally closes the stream only when
            // writing failed.
            out = null;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
        }
        return fileName;
    }
    
    private static String EDITLIVE_LICENSE_XML =
        "<?xml version=\"1.0\" encoding=\"US-ASCII\"?>"+
        "<editlive>"+
        "<lorvoriaLicenses>"+
        "<license "+
        "accountID=\"YOUR_ACCOUNT_ID\" "+
        "activationURL=\"http://www.lorvoria.com/elregister/el2/activate.asp\" "+
        "domain=\"LOCALAPPLICATION\" "+
        "expiration=\"NEVER\" "+
        "forceActive=\"false\" "+
        "key=\"YOUR_LICENSE_KEY\" "+
        "eqEditor=\"false\" "+
        "licensee=\"EXAMPLE SOFTWARE\" "+
        "product=\"EditLive for Java\" "+
        "release=\"5.0\" "+
        "type=\"UNLIMITED\" "+
        "/> "+
        "</lorvoriaLicenses> "+
        "</editlive>";
    
    private static String SAMPLE_HTML = "<p class=\"default\"></p>" +
            "<p class=\"default\">" +
            "<span style=\" color: #000000; font-family: Arial; font-size: 12pt;\">" +
            "&#160;Consultants are key to deploying new technology into corporations because " +
            "once they hire a consultant, they are acknowledging that they have a problem. " +
            "You take anything the doctor gives you.&#160;</span></p>";
    
    /**
     * Prints the sample HTML unchanged, since nullToEmpty returns non-null text as it is.
     */
    public static void printSample(String[] args) {
        String changed = nullToEmpty(SAMPLE_HTML);
        System.out.println(changed);
    }
    
    
    
    /**
     * Opens a standalone frame with its own bean, configured from res/editliveConfig.xml under the
     * working directory with only the jar placeholder filled in. Closing the frame exits the JVM,
     * and a configuration failure is only printed.
     */
    public static void showTestWindow(String[] args) {
        
        final ELJBean editor2 = new ELJBean(false);
        
        final boolean loadConfig=true;
        if (loadConfig) {

            File configFile = new File(System.getProperty("user.dir")+"/res/editliveConfig.xml");
            char[] buf = new char[(int) configFile.length()];
            FileReader fr = null;
            String config=null;
            try {
                fr = new FileReader(configFile);
                fr.read(buf, 0, (int) configFile.length());
                fr.close();
                config = new String(buf);

                config=config.replaceAll("\\$JAR_LOCATION\\$",System.getProperty("user.dir").replaceAll("\\\\","/"));

                editor2.setConfigurationText(config);
            }  catch (Exception ex) {
                System.out.println("Notes configuration file is missing from "+configFile.getAbsolutePath());
            }
        } else {
            System.out.println(EDITLIVE_LICENSE_XML);
            editor2.setConfigurationText(EDITLIVE_LICENSE_XML);
        }

        final JFrame frame=new JFrame("EditLive Test");
        frame.setBounds(100, 200, 600, 500);
        frame.setLayout(new BorderLayout());
        frame.add(editor2,BorderLayout.CENTER);

        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                System.exit(0);
            }
        });
        // init runs after the bean is in the frame; the hide and show are queued on the event
        // thread.
        editor2.init();

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                frame.setVisible(false);
                frame.setVisible(true);
            }
        });

    }

    /**
     * Requests keyboard focus for the bean's HTML pane.
     */
    public void focusEditor() {
        editor.getHTMLPane().requestFocus();
    }
    /** Whether the notes editor is the part of the window that edit commands go to; menu actions clear it. */
    private boolean active = false;
    public void setActive(boolean active) {
        this.active = active;
    }
    /**
     * Called by the autosave timer; a 30 event turns these saves off until a 29 event.
     */
    public void actionPerformed(ActionEvent e){
        if(autoSaveEnabled==true)
            saveNotes(true);
    }
    public ELJBean getEditor ()         {return editor;}
    public List getNotesUpdates ()      {return notesUpdates;}
    public Thought getCurrentThought () {return currentThought;}
    /** The node whose notes are shown; null when none. */
    public com.evnorex.common.node.Node2 getNode () {return currentThought == null ? null : currentThought.getNode();}
    /** Marks the notes as changed or not; unchanged notes are not saved by the next autosave. */
    public void setModified(boolean modified) {
        editor.setDirty(modified);
    }
    /**
     * Cancels each update and waits for it in 2 s joins, moving on once more than 5 s have passed,
     * so a stuck update costs about 6 s (joins ending at 2, 4 and 6 s). Updates stay in the list.
     */
    public void stopNotesUpdates() {
        for (int i = 0, size = getNotesUpdates().size(); i < size; i++) {
            System.out.println("Stopping notesUpdate "+(i+1)+" of "+size);
            NoteContentCheck notesUpdate = ((NoteContentCheck)getNotesUpdates().get(i));
            notesUpdate.cancel();
            long startTime = System.currentTimeMillis();
            boolean waitForJoin =  true;
            while (waitForJoin) {
                try {
                    notesUpdate.join(2000);
                } catch (InterruptedException ex) {
                    // An interrupt ends the join early; the alive check below decides whether to
                    // wait again.
                    System.out.println("Interrupted waiting for notesUpdate to finish - resuming sleep.");
                }
                waitForJoin =  false;
                if (notesUpdate.isAlive()) {
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 5000) {
                        System.out.println("  notesUpdate "+(i+1)+" of "+size+" has been waiting for "+time+" - continuing");
                    } else {
                        System.out.println("  notesUpdate "+(i+1)+" of "+size+" has been waiting for "+time);
                        waitForJoin = true;
                    }

                }

            }

        }
        System.out.println("All notesUpdates processes stopped or stopping");

    }

    /** Saves unsaved notes of the current thought and waits for the running updates to write them. */
    public void commitEdits() {
        // Passes true so a clean editor starts no new update; every listed update, older running
        // ones included, is then joined for up to 5 s.
        saveNotes(true);
        for (int i = 0; i < notesUpdates.size(); i++) {
            try {
                ((NoteContentCheck) notesUpdates.get(i)).join(5000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

}
