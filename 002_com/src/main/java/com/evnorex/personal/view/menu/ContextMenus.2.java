package com.evnorex.personal.view.menu;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainWindow2;
import com.evnorex.personal.view.dnd.FileListPanel;
import unnamed.StringDecryptor;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

public final class ContextMenus {

	protected static MainWindow2 mainWindow = null;
	
	protected static FileListPanel panel;

	private static int itemCount;
	
	protected static EncodedStrings localizer;
	
	static final int BORDER_WIDTH = 8; 

	
	public static void buildViewMenu2() {
		JMenu menu;
		if ((menu = mainWindow.menuBar.viewMenu) != null) {
			menu.removeAll();
		}
		int currentMode = mainWindow.getViewMode();

		CommandAction item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),
				null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
				    "")),
				0,
				305,
				mainWindow,
				StringDecryptor.decrypt(
				    ""),
				true) {
			@Override
			public boolean canRun() {				
				if (ContextMenus.mainWindow.getViewMode() == -1) {return true;}
				else {return false;}
			}
		} ;
		JCheckBoxMenuItem checkItem;

		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected((MainWindow2.settings != null 
			&& MainWindow2.settings.actionMap)
			|| (currentMode != -1));
		menu.add(checkItem);
		menu.addSeparator();

		item = new CommandAction(
		    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
		    		"")),
		    null,
		    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
		    		"")),
		    0,
		    300,
		    mainWindow,
		    StringDecryptor.decrypt(
			    ""),
		    true) {
		    @Override
		    public boolean canRun() {
		    	return true;
		    }
		};

		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected(currentMode == -1);
		menu.add(checkItem);
		
		item = new CommandAction(
			   localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
			     "")),
			   null,
			   localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
			     "")),
			   0,
			   301,
			   mainWindow,
			   StringDecryptor.decrypt(
			    ""),
			   true) {
		    @Override
		    public boolean canRun() {
		    	return true;
		    }
		};

		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected(currentMode == 0);
		menu.add(checkItem);

		item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),
				null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),
				0,
				302,
				mainWindow,
				StringDecryptor.decrypt(
					""),
				true) {
			    @Override
			    public boolean canRun() {
			    	return true;
			    }
		};

		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected(currentMode == 2);
		menu.add(checkItem);
		
		item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),

				null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),
				0,
				303,
				mainWindow,
				StringDecryptor.decrypt(
				    ""),
				true) {
			    @Override
			    public boolean canRun() {
			    	return true;
			    }
		};

		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected(currentMode == 1);
		menu.add(checkItem);
		
		item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),

				null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
				0,
				304,
				mainWindow,
				StringDecryptor.decrypt(
				    ""),
				true) {
				    @Override
				    public boolean canRun() {
				    	return true;
				    }
		};


		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected(currentMode == 3);
		menu.add(checkItem);
		
		menu.addSeparator();
		
		item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
				  "")),
				null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
				  "")),
				0,
				620,
				mainWindow,
				StringDecryptor.decrypt(
				  ""));
		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected(mainWindow.floatingOpen);
		menu.add(checkItem);
		
		if (Launcher.isModernVersion()) {
			
			item = new CommandAction(
					localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
							"")),
					null,
					localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
							"")),
					0,
					639,
					mainWindow,
					StringDecryptor.decrypt(
		    		""));
			checkItem = new JCheckBoxMenuItem(item);
			checkItem.setSelected(mainWindow.isHistoryMode());
			menu.add(checkItem);
	        
		}
	}

}
