/*
 * Builds the application's top-level Swing menu bar and its popup menus, and keeps a count of open
 * menus so the active view can be marked busy while any menu is open. createMenus must run before
 * most other methods, because it creates the menu fields that setEnabledGroups, setMenusEnabled,
 * isAnyMenuOpen and menuSelected dereference. Each top menu registers this bar as its
 * MenuListener. menuSelected raises the count and asks ContextMenus to refill the selected menu,
 * while menuDeselected and menuCanceled lower it. When the count returns to zero, a timer clears
 * the busy flag 200 ms later unless another menu raised the count in the meantime.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MainMenuBar extends JMenuBar implements MenuListener {

    /**
     * All menu fields below are assigned only by createMenus and stay null until it runs.
     */
    public FlatMenu helpMenu;
    public FlatMenu windowMenu;
    public FlatMenu navigateMenu;
    public FlatMenu insertMenu;
    public FlatMenu formatMenu;
    public FlatMenu toolsMenu;
    public FlatMenu editMenu;
    public FlatMenu fileMenu;
    public JPopupMenu treeMenu;
    public JPopupMenu textMenu;
    public JPopupMenu nodeMenu;
    public JPopupMenu linkMenu;
    public JPopupMenu diagramMenu;
    public JPopupMenu outlineMenu;
    public JPopupMenu noteMenu;

    private MainFrame window = null;

    final static Logger LOG = LoggerFactory.getLogger(MainMenuBar.class);
    /**
     * Number of menus currently open, as counted by pushDepth and popDepth; the delayed timer task
     * also reads it from the timer's own thread.
     */
    private int depth = 0;

    /**
     * When the action handler's triggerShortcut returns true for the stroke, the current node is
     * selected and the edit and page menus are rebuilt for it first, so the menu action the
     * shortcut fires sees contents that match that node. The binding is then passed to Swing's
     * normal processing in every case.
     */
    @Override
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent evt, int condition, boolean pressed) {
        if (window.getActionHandler().triggerShortcut(ks)) {
            final Node2 node = window.currentThoughtLocation();
            ContextMenus.setSelection(node);
            ContextMenus.populateMenus(window.menuBar.editMenu, null, (short)0, node);
            ContextMenus.buildMenus(window.menuBar.pageMenu, null, 0, node, (short) 0, true);
        }
        return super.processKeyBinding(ks, evt, condition, pressed);
    }


    /**
     * Decrements the open-menu count. If it drops below zero, the event is logged with a stack
     * trace, the count is reset to 0 and the busy flag is cleared at once.
     */
    public void popDepth() {
        depth--;
        if (depth < 0) {
            LOG.error(unnamed.StringCipher.decrypt(""), new Exception(unnamed.StringCipher.decrypt("")));
            depth = 0;
            window.getEditorPane().getActiveView().busy = false;
        }
        if (depth == 0) { // clear the dirty flag after a short delay, unless another menu was opened meanwhile
            // The task runs on the java.util.Timer thread, not the Swing event thread, and checks
            // depth again when it fires, so a pushDepth within those 200 ms keeps the view busy;
            // each return to zero creates a new Timer.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (depth == 0) {
                        window.getEditorPane().getActiveView().busy = false;
                    }
                }
            }, 200);
        }
    }

    /**
     * Only stores the window; no menus exist until createMenus is called.
     */
    public MainMenuBar(MainFrame window) {
        super();
        this.window = window;
    }

    /**
     * Marks the active view busy immediately; each push is expected to be matched by one popDepth
     * from menuDeselected or menuCanceled.
     */
    public void pushDepth() {
        depth++;
        window.getEditorPane().getActiveView().busy = true;
    }

    @Override
    public void menuCanceled(MenuEvent e) {
        popDepth();
    }

    @Override
    public void menuDeselected(MenuEvent e) {
        popDepth();
    }

    /**
     * group1 controls edit, insert, format and navigate; group2 controls file, help and window.
     * The tools menu keeps its current state.
     */
    public void setEnabledGroups(boolean group1, boolean group2) {
        editMenu.setEnabled(group1);
        insertMenu.setEnabled(group1);
        formatMenu.setEnabled(group1);
        navigateMenu.setEnabled(group1);
        fileMenu.setEnabled(group2);
        helpMenu.setEnabled(group2);
        windowMenu.setEnabled(group2);
    }

    public void setMenusEnabled(boolean state) {
        fileMenu.setEnabled(state);
        editMenu.setEnabled(state);
        navigateMenu.setEnabled(state);
        formatMenu.setEnabled(state);
        insertMenu.setEnabled(state);
        toolsMenu.setEnabled(state);
        windowMenu.setEnabled(state);
        helpMenu.setEnabled(state);
    }

    /**
     * Treats a top menu as open when any of its menu components is showing on screen; a menu with
     * no components reports false.
     */
    private boolean isSubmenuShowing(JMenu submenu) {
        for (int z = 0; z < submenu.getMenuComponentCount(); z++) {
            if (submenu.getMenuComponent(z).isShowing()) return true;
        }
        return false;
    }

    /**
     * Checks the seven popup menus first, then each of the eight top menus through
     * isSubmenuShowing, and returns true at the first visible one.
     */
    public boolean isAnyMenuOpen() {
        if (treeMenu.isShowing()) {
            return true;
        } else if (textMenu.isShowing()) {
            return true;
        } else if (nodeMenu.isShowing()) {
            return true;
        } else if (outlineMenu.isShowing()) {
            return true;
        } else if (diagramMenu.isShowing()) {
            return true;
        } else if (linkMenu.isShowing()) {
            return true;
        } else if (noteMenu.isShowing()) {
            return true;
        } else if (isSubmenuShowing(fileMenu) || isSubmenuShowing(editMenu) || isSubmenuShowing(navigateMenu) || isSubmenuShowing(formatMenu) || isSubmenuShowing(insertMenu) || isSubmenuShowing(toolsMenu) || isSubmenuShowing(windowMenu) || isSubmenuShowing(helpMenu)) {
            return true;
        } else return false;
    }

    /**
     * A disabled menu returns before pushDepth, so it adds nothing to the count. The identity
     * checks then pick the ContextMenus builder for the selected menu, so its items are refilled
     * each time it opens. For the navigate menu, null settings ends handling after the count has
     * already been raised.
     */
    @Override
    public void menuSelected(MenuEvent e) {
        if (e.getSource() instanceof JMenu) {
            if (!((JMenu) e.getSource()).isEnabled()) {
                return;
            }
        }
        pushDepth();
        if (e.getSource() == navigateMenu) {
            if (window.getSettings() == null) return;
            Node2 node = window.getSettings().getCurrentThought();
            ContextMenus.buildMenus(navigateMenu, null, 0, node, (short)0, true);
        }
        if (e.getSource() == editMenu) {
            ContextMenus.populateMenu(MainMenuBar.this.editMenu, null, (short)0);
        }
        if (e.getSource() == fileMenu) {
            ContextMenus.buildMenu();
        }
        if (e.getSource() == formatMenu) {
            ContextMenus.buildViewMenu();
        }
        if (e.getSource() == insertMenu) {
            ContextMenus.rebuildMenu();
        }
        if (e.getSource() == helpMenu) {
            ContextMenus.refreshMenu();
        }
        if (e.getSource() == windowMenu) {
            ContextMenus.buildToolsMenu();
        }
        if (e.getSource() == toolsMenu) {
            ContextMenus.buildDebugMenu();
        }
    }

    /**
     * True when no top menu has a letter mnemonic recorded in the table.
     */
    public boolean isMnemonicTableEmpty() {
        char[] buf = buildMnemonicTable();
        for (int z = 0; z < buf.length; z++) {
            if (buf[z] != ' ') {
                return false;
            }
        }
        return true;
    }

    /**
     * Fills a 256-slot table with spaces and records the mnemonic of each non-null top menu
     * without descending into items (deep is false). The help menu is not included. Only slots 0
     * to 25 can change, one for each letter a to z.
     */
    public char[] buildMnemonicTable() {
        char[] buf = new char[256];
        Arrays.fill(buf, ' ');
        if (fileMenu != null) {
            recordMnemonics(fileMenu, buf, false);
        }
        if (editMenu != null) {
            recordMnemonics(editMenu, buf, false);
        }
        if (navigateMenu != null) {
            recordMnemonics(navigateMenu, buf, false);
        }
        if (insertMenu != null) {
            recordMnemonics(insertMenu, buf, false);
        }
        if (formatMenu != null) {
            recordMnemonics(formatMenu, buf, false);
        }
        if (toolsMenu != null) {
            recordMnemonics(toolsMenu, buf, false);
        }
        if (windowMenu != null) {
            recordMnemonics(windowMenu, buf, false);
        }
        return buf;
    }

    /**
     * Example: mnemonic 'F' (70) is a letter, is lowercased to 'f' and is stored at index 'f' -
     * 'a' = 5. A zero or non-letter mnemonic records nothing, and letters that do not lowercase
     * into a..z are skipped. With deep true and a JMenu, each child item is visited recursively.
     */
    public void recordMnemonics(JMenuItem item, char[] buf, boolean deep) {
        char key = (char) item.getMnemonic();
        if (Character.isLetter(key)) {
            key = Character.toLowerCase(key);
            if (key >= 'a' && key <= 'z') buf[key - 'a'] = key;
        }
        if (deep == false) return;
        if (!(item instanceof JMenu)) return;
        JMenu menu = (JMenu) item;
        for (int z = 0; z < menu.getItemCount(); z++) {
            recordMnemonics(menu.getItem(z), buf, deep);
        }
    }

    /**
     * Each top menu takes its label and mnemonic from EncodedStrings, registers this bar as its
     * listener and is added in turn, so the order of add calls sets the left-to-right order, with
     * help placed before window. The tools menu is always created and listened to, but it is added
     * to the bar only when FileDialogs.isAlternatePlatform() returns true. The bar is installed on
     * the window before the popup menus are created.
     */
    public void createMenus() {
        EncodedStrings strings = EncodedStrings.getInstance();
        fileMenu = new FlatMenu(strings.getStringWithoutMnemonic(unnamed.StringCipher.decrypt("")));
        fileMenu.addMenuListener(this);
        fileMenu.setMnemonic(EncodedStrings.getInstance().getMnemonicChar(unnamed.StringCipher.decrypt("")));
        add(fileMenu);
        editMenu = new FlatMenu(strings.getStringWithoutMnemonic(unnamed.StringCipher.decrypt("")));
        editMenu.addMenuListener(this);
        editMenu.setMnemonic(EncodedStrings.getInstance().getMnemonicChar(unnamed.StringCipher.decrypt("")));
        add(editMenu);
        navigateMenu = new FlatMenu(strings.getStringWithoutMnemonic(unnamed.StringCipher.decrypt("")));
        navigateMenu.addMenuListener(this);
        navigateMenu.setMnemonic(EncodedStrings.getInstance().getMnemonicChar(unnamed.StringCipher.decrypt("")));
        add(navigateMenu);
        insertMenu = new FlatMenu(strings.getStringWithoutMnemonic(unnamed.StringCipher.decrypt("")));
        insertMenu.addMenuListener(this);
        insertMenu.setMnemonic(EncodedStrings.getInstance().getMnemonicChar(unnamed.StringCipher.decrypt("")));
        add(insertMenu);
        formatMenu = new FlatMenu(strings.getStringWithoutMnemonic(unnamed.StringCipher.decrypt("")));
        formatMenu.addMenuListener(this);
        formatMenu.setMnemonic(EncodedStrings.getInstance().getMnemonicChar(unnamed.StringCipher.decrypt("")));
        add(formatMenu);
        helpMenu = new FlatMenu(strings.getStringWithoutMnemonic(unnamed.StringCipher.decrypt("")));
        helpMenu.addMenuListener(this);
        helpMenu.setMnemonic(EncodedStrings.getInstance().getMnemonicChar(unnamed.StringCipher.decrypt("")));
        add(helpMenu);
        toolsMenu = new FlatMenu(strings.getStringWithoutMnemonic(unnamed.StringCipher.decrypt("")));
        toolsMenu.addMenuListener(this);
        toolsMenu.setMnemonic(strings.getMnemonicChar(unnamed.StringCipher.decrypt("")));
        if (FileDialogs.isAlternatePlatform()) {
            add(toolsMenu);
        }
        windowMenu = new FlatMenu(strings.getStringWithoutMnemonic(unnamed.StringCipher.decrypt("")));
        windowMenu.addMenuListener(this);
        windowMenu.setMnemonic(EncodedStrings.getInstance().getMnemonicChar(unnamed.StringCipher.decrypt("")));
        add(windowMenu);
        window.setJMenuBar(this);
        treeMenu = new JPopupMenu();
        textMenu = new JPopupMenu();
        nodeMenu = new JPopupMenu();
        outlineMenu = new JPopupMenu();
        diagramMenu = new JPopupMenu();
        noteMenu = new JPopupMenu();
        linkMenu = new JPopupMenu();
    }

}
