package com.evnorex.personal.view.menu;

import com.evnorex.bfc.model.Thought;
import com.evnorex.core.BoardController;
import com.evnorex.core.TopicNode;
import com.evnorex.ids.Node2;
import com.evnorex.model.Item;
import com.evnorex.spellcheck.SpellEngineRegistry;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.settings.PresetFiles;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainWindow2;
import com.evnorex.personal.view.NodePainter;
import com.evnorex.personal.view.dnd.FileListPanel;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import unnamed.StringDecryptor;

/**
 * Builds the view menu and the node popup menus and shows popups over the main window.
 */
public final class ContextMenus {

    //A cached reference to the static MainWindow
    protected static MainWindow2 mainWindow = null;

    protected static FileListPanel panel;

    private static int itemCount; //Tracks the count of the number of items added.

    static final int BORDER_WIDTH = 8;

    static ArrayList<Thought> parents;

    //The localizer
    protected static EncodedStrings localizer;

    //The data file or brainfile
    protected static File dataFile;

    public static final int DEFAULT_LIMIT = 5;

    private static boolean isEditMode() {
        if (mainWindow.getPaletteModel() == null) {
            return false;
        }
        return mainWindow.getPaletteModel().getMode() == BoardController.modeQuint;
    }

    //Adds a MenuItem for Command to the menu or popup menu if either is not null.
    private static void addMenuItem(final JMenu menu, final JPopupMenu popup, final CommandAction commandMenuItem) {
        if (commandMenuItem == null) {
            return;
        }
        if (popup != null) {
            popup.add(commandMenuItem);
        }
        if (menu != null) {
            menu.add(commandMenuItem);
        }
    }

    /**
     * Shows the node popup menu for the given node unless it is already visible.
     */
    public static void showContextMenu(final Node2 nodeID, boolean editMode) {
        JPopupMenu popupMenu = null;
        int menuType = 0;

        Launcher.getMainWindow().viewController.selection.select(nodeID, true);
        popupMenu = Launcher.getMainWindow().menuBar.nodePopup;
        menuType = 1;
        if (!popupMenu.isVisible()) {
            buildMenus(null, popupMenu, menuType, nodeID, editMode ? (short) 65 : (short) 55, true);

            ContextMenus.populateSubmenu(popupMenu, Launcher.getMainWindow().getPaletteModel().getBoard().getEntry(nodeID));
        }

    }

    private static void fillMenuItems(ArrayList<Item> itemArrayList,
                                      int level, HashMap<Item, ArrayList<Item>> map,
                                      CommandAction[] commandMenuItems,
                                      Node2 cId,
                                      ArrayList<Item> items,
                                      int indent) {
        int index;
        for (index = 0; index < itemArrayList.size(); index++) {
            final Item item = itemArrayList.get(index);
            final CommandAction menuItem = new CommandAction(item.getName(),
                    null, null, 0, indent + indexOfThought(item, items) + 1,
                    mainWindow);
            commandMenuItems[itemCount++] = menuItem;
            menuItem.putValue(StringDecryptor.decrypt(""), NodePainter.getNodeColor(item));
            menuItem.putValue(StringDecryptor.decrypt(""), item);
            menuItem.putValue(StringDecryptor.decrypt(""), String.valueOf(level));
            if (item.getNodeId().equals(cId)) {
                menuItem.putValue(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }

            boolean finished =
                    map.get(item) == null;

            if (!finished) {
                fillMenuItems(map.get(item),
                        level + 1, map, commandMenuItems, cId,
                        items,
                        indent);
            }
        }//end for loop through children
    }

    public static void showAt(JPopupMenu popupMenu, TopicNode source) {
        if (source == null) {
            source = Launcher.getMainWindow().getPaletteModel().getBoard().getActiveNode();
        }

        // Now space is adjusted around the main view window and work area.
        // Start by getting the current location of the origin of the main window
        Point mainWindowOrigin = Launcher.getMainWindow().getLocationOnScreen();
        int margin = 20;
        mainWindowOrigin.translate(1, Launcher.getMainWindow().pinBox.getHeight() + margin);

        // Now build a rectangle that represents the space available in the main window.
        Rectangle mainWindowLocation = Launcher.getMainWindow().getSessionState().getScreenBounds(0);
        mainWindowLocation =
                new Rectangle(mainWindowOrigin.x, mainWindowOrigin.y, mainWindowLocation.width, mainWindowLocation.height);
        // Now build a rectangle based on the selected node but translated into screen coordinates
        Rectangle nodeLocation = source.getBounds();
        nodeLocation.translate(mainWindowOrigin.x, mainWindowOrigin.y);
        //If the node is in the frame show the popup menu at the top of the node
        if (!mainWindowLocation.contains(nodeLocation)) {
            // Since the main window does not contain the node, we want to show it in the center of the
            // available view window.

            // First calc the center offset
            int x = mainWindowLocation.width / 2;
            int y = (mainWindowLocation.height / 2) + Launcher.getMainWindow().pinBox.getHeight() + margin;
            popupMenu.show(Launcher.getMainWindow(), x, y);
        } else {
            // Since the main window does contain the node, show the menu at the top of node.
            Launcher.getMainWindow().getLocationOnScreen();
            int x = (int) source.getX();
            x += source.getBounds().width / 3;
            int y = (int) source.getY();
            y += Launcher.getMainWindow().pinBox.getHeight();
            popupMenu.show(Launcher.getMainWindow(), x, y);
        }

        popupMenu.repaint();
    }

    private static Vector collectThoughtNames() {
        Vector<String> data = new Vector<>();
        data.add(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        final ArrayList<Item> items = PersonalFacade.of(mainWindow).getNodes();
        for (int i = 0; i < items.size(); i++) {
            final Item item = items.get(i);
            data.add(item.getName());
        }
        return data;
    }

    //Rebuilds the view menu of the menu bar.
    public static void buildViewMenu() {
        CommandAction menuAction;
        mainWindow.menuBar.displayMenu.removeAll();

        final JMenu viewMenu = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        viewMenu.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));
        mainWindow.menuBar.displayMenu.add(viewMenu);
        addModeItems(viewMenu);
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 602, mainWindow, StringDecryptor.decrypt(""));
        JCheckBoxMenuItem checkBoxMenuItem = new JCheckBoxMenuItem(menuAction);
        checkBoxMenuItem.setSelected(Launcher.getMainWindow().isPanelShown());
        mainWindow.menuBar.displayMenu.add(checkBoxMenuItem);

        mainWindow.menuBar.displayMenu.addSeparator();
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 617, mainWindow, StringDecryptor.decrypt(""));
        mainWindow.menuBar.displayMenu.add(menuAction);
        //Remove the last menu component again
        mainWindow.menuBar.displayMenu.remove(mainWindow.menuBar.displayMenu.getMenuComponent(mainWindow.menuBar.displayMenu.getMenuComponentCount() - 1));
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 608, mainWindow, StringDecryptor.decrypt(""));
        mainWindow.menuBar.displayMenu.add(menuAction);
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 609, mainWindow, StringDecryptor.decrypt(""));
        mainWindow.menuBar.displayMenu.add(menuAction);

        mainWindow.menuBar.displayMenu.addSeparator();
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 605, mainWindow, StringDecryptor.decrypt(""));
        checkBoxMenuItem = new JCheckBoxMenuItem(menuAction);
        checkBoxMenuItem.setSelected(MainWindow2.settings.approximateMatching);
        mainWindow.menuBar.displayMenu.add(checkBoxMenuItem);

        mainWindow.menuBar.displayMenu.addSeparator();
        if (mainWindow.eventHub != null) {
            final JMenu languageMenu = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            languageMenu.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));
            mainWindow.menuBar.displayMenu.add(languageMenu);
            String[] languageMenuNames = mainWindow.eventHub.getNames();
            for (int i = 0; i < languageMenuNames.length; i++) {
                menuAction = new CommandAction(languageMenuNames[i],
                        null, localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""),
                        languageMenuNames[i]), 0, 1300 + i, mainWindow);
                languageMenu.add(menuAction);
            }
            menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 607, mainWindow, StringDecryptor.decrypt(""));
            mainWindow.menuBar.displayMenu.add(menuAction);
            menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 635, mainWindow, StringDecryptor.decrypt(""));
            mainWindow.menuBar.displayMenu.add(menuAction);
        }
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 604, mainWindow, StringDecryptor.decrypt(""));
        mainWindow.menuBar.displayMenu.add(menuAction);

        mainWindow.menuBar.displayMenu.addSeparator();
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 638, mainWindow, StringDecryptor.decrypt(""));
        checkBoxMenuItem = new JCheckBoxMenuItem(menuAction);
        checkBoxMenuItem.setSelected(MainWindow2.settings.linkTooltips);
        mainWindow.menuBar.displayMenu.add(checkBoxMenuItem);
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 618, mainWindow, StringDecryptor.decrypt(""));
        mainWindow.menuBar.displayMenu.add(menuAction);
        menuAction = CommandAction.create(2, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 619, mainWindow, StringDecryptor.decrypt(""));
        JCheckBoxMenuItem check;
        check = new JCheckBoxMenuItem(menuAction);
        check.setSelected(Launcher.getMainWindow().settings.printHidden);
        menuAction.updateMenuItem(check);
        mainWindow.menuBar.displayMenu.add(check);

        mainWindow.menuBar.displayMenu.addSeparator();
        menuAction = CommandAction.create(2, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 637, mainWindow, StringDecryptor.decrypt(""));
        check = new JCheckBoxMenuItem(menuAction);
        check.setSelected(SpellEngineRegistry.isEnabled());
        menuAction.updateMenuItem(check);
        mainWindow.menuBar.displayMenu.add(check);

        final JMenu pinMenu = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        pinMenu.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));
        mainWindow.menuBar.displayMenu.add(pinMenu);
        String[] manifestNames = PresetFiles.listPresets();
        for (int i = 0; i < manifestNames.length; i++) {
            menuAction = new CommandAction(manifestNames[i],
                    null, localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), manifestNames[i]), 0,
                    660 + i, mainWindow);
            checkBoxMenuItem = new JCheckBoxMenuItem(menuAction);
            checkBoxMenuItem.setSelected(PresetFiles.presetName(i).equals(MainWindow2.settings.presetName));
            pinMenu.add(checkBoxMenuItem);
        }

        if (!FileDialogs.isSwingPlatform()) {
            mainWindow.menuBar.displayMenu.addSeparator();
            menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 601, mainWindow, StringDecryptor.decrypt(""));
            mainWindow.menuBar.displayMenu.add(menuAction);
        }
    }

    private static boolean reportCycle(final Item n1, Item n2, HashMap<Item, ArrayList<Item>> map) {
        final ArrayList<Item> n2List;
        if ((n2List = map.get(n1)) == null) {
            return false;
        }
        for (int i = 0; i < n2List.size(); i++) {
            final Item child = n2List.get(i);
            if (child.equals(n2)) {
                System.err.println(StringDecryptor.decrypt("") + n1.getName() + StringDecryptor.decrypt("") + n1.getNodeId() + StringDecryptor.decrypt("") +
                        n2.getName() + StringDecryptor.decrypt("") + n2.getNodeId() + StringDecryptor.decrypt(""));
                return true;
            }
            if (reportCycle(child, n2, map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Given a linear list of items in the target list, find a matching item
     * based on the key.
     */
    private static Item findByName(final Item key, final ArrayList<Item> target) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < target.size(); i++) {
            final Item item = target.get(i);
            if (item.getNodeId().equals(key.getNodeId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Adds a separator if at least one menu option was added.
     */
    private static void addSeparatorIfNeeded(final JMenu menu, final JPopupMenu popupMenu) {
        if ((!(popupMenu == null) && (popupMenu.getComponentCount() > 0))) {
            if (!(popupMenu.getComponent(popupMenu.getComponentCount() - 1) instanceof JSeparator)) {
                popupMenu.addSeparator();
            }
        }
        if (!(menu == null) && (menu.getMenuComponentCount() > 0)) {
            if (!(menu.getMenuComponent(menu.getMenuComponentCount() - 1) instanceof JSeparator)) {
                menu.addSeparator();
            }
        }
    }

    // One-based position of the node in the node list, or 0 if it is absent.
    private static int positionInNodes(final Node2 currentNodeID) {
        if (currentNodeID == null) {
            return 0;
        }
        final ArrayList<Item> items = PersonalFacade.of(mainWindow).getNodes();
        for (int i = 0; i < items.size(); i++) {
            final Item item = items.get(i);
            if (item.getNodeId().equals(currentNodeID)) {
                return i + 1;
            }
        }
        return 0;
    }

    private static boolean isGraphMode() {
        if (mainWindow.getPaletteModel() == null) {
            return false;
        }
        return ((mainWindow.getPaletteModel().getMode() == BoardController.modeSingle) ||
                (mainWindow.getPaletteModel().getMode() == BoardController.modeDouble) ||
                (mainWindow.getPaletteModel().getMode() == BoardController.modeTriple));
    }

}
