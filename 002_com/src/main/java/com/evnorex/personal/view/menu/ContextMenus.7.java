package com.evnorex.personal.view.menu;

import com.evnorex.bfc.model.Thought;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.ids.Node2;
import com.evnorex.model.Item;
import com.evnorex.core.TopicNode;
import com.evnorex.personal.archive2.ScriptImporter;
import com.evnorex.personal.brainfile.FeatureAvailability;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.TransferState;
import com.evnorex.personal.remote.SyncTask;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainWindow2;
import com.evnorex.personal.view.dialogs.RadioChoiceDialog;
import com.evnorex.personal.view.dnd.FileListPanel;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import unnamed.StringDecryptor;

public final class ContextMenus {
   protected static String label2;
   protected static FileListPanel panel;
   protected static File dataFile;
   protected static Node2 currentSelection;
   private static int itemCount;
   static HashMap<Thought, ArrayList<Thought>> childMap;
   public static final int DEFAULT_LIMIT = 5;
   protected static MainWindow2 mainWindow = null;
   protected static EncodedStrings localizer;
   static final int MAX_ITEMS = 50;
   static ArrayList<Thought> parents;
   static boolean active;
   static ArrayList<Thought> childThoughts;

   // Nests each thought under its first parent when that parent is in the list too; the rest stay top level.
   private static void buildHierarchy() {
      if (active) {
         active = false;
         childThoughts = (ArrayList<Thought>) (ArrayList) getNavigationList();
         parents = new ArrayList();
         parents.addAll(childThoughts);
         PersonalFacade facade = new PersonalFacade(mainWindow);
         childMap = new HashMap();

         for (int i = 0; i < parents.size(); ++i) {
            Item child = (Item)parents.get(i);
            Item parent = null;
            TransferState record;
            if ((record = facade.getRecord(child.getNode())) != null && record.results != null && record.results.length > 0) {
               parent = (Item)record.results[0];
            }

            Item found;
            if ((found = findByName(parent, (ArrayList) childThoughts)) != null && !reportCycle(child, parent, (HashMap) childMap)) {
               addChild(found, child, (HashMap) childMap);
               parents.remove(i--);
            }
         }

         active = false;
      }
   }

   public static String getLabel() {
      return label2;
   }

   public static void refreshMenu() {
      JMenu menu;
      if ((menu = mainWindow.menuBar.contextMenu) != null) {
         menu.removeAll();
      }

      String currentName;
      if ((currentName = MainWindow2.current.fullScreenFrame).equals(StringDecryptor.decrypt(""))) {
         currentName = StringDecryptor.decrypt("");
      }

      String label;
      if (!(label = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).endsWith(StringDecryptor.decrypt(""))) {
         label = new StringBuilder(String.valueOf(label)).append(StringDecryptor.decrypt("")).append(currentName).append(StringDecryptor.decrypt("")).toString();
      }

      CommandAction item = new CommandAction(label, null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 137, mainWindow, StringDecryptor.decrypt("")) {
         @Override
         public boolean canRun() {
            if (ContextMenus.mainWindow.getSettings() != null && !FeatureAvailability.isAvailable()) {
               return Launcher.enabled && !MainWindow2.current.activeFrameKey;
            } else {
               return false;
            }
         }
      };
      menu.add(item);
      menu.addSeparator();
      boolean bothBrain = isBothBrainLocation();
      item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 1401, mainWindow, StringDecryptor.decrypt("")) {
         @Override
         public boolean canRun() {
            return bothBrain;
         }
      };
      menu.add(item);
      item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 1400, mainWindow, StringDecryptor.decrypt("")) {
         @Override
         public boolean canRun() {
            return bothBrain;
         }
      };
      menu.add(item);
      item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 1403, mainWindow, StringDecryptor.decrypt("")) {
         @Override
         public boolean canRun() {
            return bothBrain;
         }
      };
      menu.add(item);
      menu.addSeparator();
      item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 1402, mainWindow, StringDecryptor.decrypt("")) {
         @Override
         public boolean canRun() {
            return Launcher.enabled;
         }
      };
      menu.add(item);
      if (!Launcher.enabled) {
         item = new CommandAction(new StringBuilder(String.valueOf(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")))).append(StringDecryptor.decrypt("")).append(currentName).append(StringDecryptor.decrypt("")).toString(), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 145, mainWindow, StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
               return true;
            }
         };
         menu.add(item);
      } else {
         item = new CommandAction(new StringBuilder(String.valueOf(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")))).append(StringDecryptor.decrypt("")).append(currentName).toString(), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 146, mainWindow, StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
               return true;
            }
         };
         menu.add(item);
      }

   }

   private static void addModeItems(JMenu menu) {
      CommandAction command = CommandAction.createCommand(0, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 630, mainWindow, StringDecryptor.decrypt(""));
      JCheckBoxMenuItem checkItem;
      (checkItem = new JCheckBoxMenuItem(command)).setSelected(MainWindow2.current.displayMode == 0);
      menu.add(checkItem);
      command = CommandAction.createCommand(1, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 631, mainWindow, StringDecryptor.decrypt(""));
      (checkItem = new JCheckBoxMenuItem(command)).setSelected(MainWindow2.current.displayMode == 5);
      command.updateMenuItem(checkItem);
      menu.add(checkItem);
      command = CommandAction.createCommand(1, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 632, mainWindow, StringDecryptor.decrypt(""));
      (checkItem = new JCheckBoxMenuItem(command)).setSelected(MainWindow2.current.displayMode == 1);
      command.updateMenuItem(checkItem);
      menu.add(checkItem);
      command = CommandAction.createCommand(1, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 633, mainWindow, StringDecryptor.decrypt(""));
      (checkItem = new JCheckBoxMenuItem(command)).setSelected(MainWindow2.current.displayMode == 2);
      command.updateMenuItem(checkItem);
      menu.add(checkItem);
      command = CommandAction.createCommand(1, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 634, mainWindow, StringDecryptor.decrypt(""));
      (checkItem = new JCheckBoxMenuItem(command)).setSelected(MainWindow2.current.displayMode == 3);
      command.updateMenuItem(checkItem);
      menu.add(checkItem);
   }

   public static void populateMenu(JMenu menu, JPopupMenu popup, short id) {
      Node2 node = null;
      if (Launcher.getMainWindow().getSettings() != null) {
         node = Launcher.getMainWindow().getSettings().getNode();
      }

      populateMenus(menu, popup, id, node);
   }

   public static String getFilePath() {
      if (currentSelection == null) {
         return null;
      } else {
         String path = null;
         PersonalFacade facade;
         File[] files;
         if ((files = (facade = PersonalFacade.of(mainWindow)).getFiles(currentSelection)).length == 0) {
            path = facade.pathOf(currentSelection);
         } else {
            path = files[0].getAbsolutePath();
         }

         return path;
      }
   }

   public static CommandAction createThoughtMenu(Node2 node) {
      Vector items = new Vector();
      if (Launcher.getSession() != null && Launcher.getMainWindow() != null && Launcher.getMainWindow().getSettings() != null) {
         setSelection(node);
         Launcher.getSession().setNode(node);
         CommandAction command = null;
         PersonalFacade.of(mainWindow);
         int baseId = 411;
         int mode = Launcher.getSession().getMode();
         boolean handled = false;
         if (mode == 1) {
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, baseId, mainWindow);
            items.add(command);
         }

         if (mode == 2) {
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 516, mainWindow);
            if (node != null && PersonalFacade.isDirectory(node) && !ValueHelper.isIntegerRef(node)) {
               command = null;
            } else {
               items.add(command);
            }

            handled = true;
         }

         if (mode == 5) {
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, baseId, mainWindow);
            items.add(command);
         }

         if (mode == 3) {
            command = CommandAction.createCommand(1, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, baseId, mainWindow);
            if (node != null && !PersonalFacade.isFile(node)) {
               items.add(command);
            } else {
               command = null;
            }

            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 510, mainWindow);
            items.add(command);
         }

         if (mode == 4) {
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 517, mainWindow);
            if (node != null && PersonalFacade.isDirectory(node)) {
               command = null;
            } else {
               items.add(command);
            }
         }

         if (mode == 6) {
            if (!FileImporter.isPending() && !SyncTask.isRunning()) {
               if (node != null && PersonalFacade.isDirectory(node) && !ValueHelper.isIntegerRef(node)) {
                  command = null;
               } else {
                  command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 406, mainWindow);
                  items.add(command);
               }
            } else {
               command = null;
            }

            handled = true;
         }

         if (ScriptImporter.isSupportedPlatform() && !handled) {
            (command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 421, mainWindow, StringDecryptor.decrypt(""))).setEnabled(true);
            items.add(command);
         }

         if (items.size() == 0) {
            return null;
         } else {
            Vector choices = items;
            // Runs the only choice directly, otherwise lets the user pick one.
            return new CommandAction(StringDecryptor.decrypt(""), null, StringDecryptor.decrypt(""), 0, 0, mainWindow) {
               @Override
               public void actionPerformed(ActionEvent event) {
                  if (choices.size() == 1) {
                     ((CommandAction)choices.elementAt(0)).actionPerformed(null);
                  } else {
                     RadioChoiceDialog.showChoices(ContextMenus.mainWindow.getFrame(), choices, ContextMenus.mainWindow);
                  }

               }
            };
         }
      } else {
         return null;
      }
   }

   public static void addMenuItems(JPopupMenu popup) {
      showAt(popup, (TopicNode)null);
   }

   private static void addNumberedItems(JMenu menu, Node2 node, int baseId) {
      int pageSize = 20;
      Vector names = collectThoughtNames();
      TransferState state = null;
      int selectedIndex = 0;
      PersonalFacade facade = PersonalFacade.of(mainWindow);
      if (node != null) {
         state = facade.getRecord(node);
      }

      if (state != null && state.results != null && state.results.length > 0) {
         Item item = (Item)state.results[0];
         selectedIndex = indexOfThought(item.getNode());
      }

      CommandAction item = new CommandAction((String)names.get(0), null, null, 0, baseId + 0, mainWindow);
      JCheckBoxMenuItem checkItem = new JCheckBoxMenuItem(item);
      if (state != null && selectedIndex == 0) {
         checkItem.setSelected(true);
      }

      menu.add(checkItem);
      menu.addSeparator();
      if (names.size() <= pageSize + 1) {
         for(int i = 1; i < names.size(); ++i) {
            item = new CommandAction((String)names.get(i), null, null, 0, baseId + i, mainWindow);
            checkItem = new JCheckBoxMenuItem(item);
            if (state != null && i == selectedIndex) {
               checkItem.setSelected(true);
            }

            menu.add(checkItem);
         }

      } else {
         // Longer lists are split into submenus of pageSize entries each.
         int i = 1;

         for(int start = i; i < names.size(); start += pageSize) {
            JMenu group = new JMenu();
            int end;
            if ((end = start + pageSize) > names.size()) {
               end = names.size();
            }

            String first;
            if ((first = (String)names.get(start)).length() > 2) {
               first = first.substring(0, 2);
            }

            String last;
            if ((last = (String)names.get(end - 1)).length() > 2) {
               last = last.substring(0, 2);
            }

            String groupLabel = new StringBuilder(String.valueOf(first.toLowerCase())).append(StringDecryptor.decrypt("")).append(last.toLowerCase()).toString();
            group.setText(groupLabel);

            for(int j = start; j < end; ++j) {
               item = new CommandAction((String)names.get(j), null, null, 0, baseId + j, mainWindow);
               checkItem = new JCheckBoxMenuItem(item);
               if (j == selectedIndex) {
                  checkItem.setSelected(true);
               }

               group.add(checkItem);
            }

            menu.add(group);
            i += pageSize;
         }

      }
   }

   private static CommandAction createMenuItem(Node2 node, boolean useSecondary, boolean showThird) {
      if (Launcher.getSession() != null && Launcher.getMainWindow() != null && Launcher.getMainWindow().getSettings() != null) {
         setSelection(node);
         Launcher.getSession().setNode(node);
         CommandAction command = null;
         PersonalFacade.of(mainWindow);
         int commandId = 411;
         if (!useSecondary) {
            commandId = 507;
         }

         switch(Launcher.getSession().getMode()) {
         case 1:
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, commandId, mainWindow);
            break;
         case 2:
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 516, mainWindow);
            if (node != null && PersonalFacade.isDirectory(node) && !ValueHelper.isIntegerRef(node)) {
               command = null;
            }
            break;
         case 3:
            if (showThird) {
               command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 510, mainWindow);
            } else {
               command = null;
            }
            break;
         case 4:
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 517, mainWindow);
            if (node != null && PersonalFacade.isDirectory(node) && !ValueHelper.isIntegerRef(node)) {
               command = null;
            }
            break;
         case 5:
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, commandId, mainWindow);
            break;
         case 7:
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 516, mainWindow);
            return command;
         default:
            break;
         }

         return command;
      } else {
         return null;
      }
   }

   public static Node2 getSelected() {
      return currentSelection;
   }
}
