package com.evnorex.personal.view.menu;

import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.FeatureAvailability;
import com.evnorex.personal.remote.SyncTask;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.dnd.FileListPanel;
import com.evnorex.personal.view.NodePainter;
import com.evnorex.personal.view.MainWindow2;
import com.evnorex.personal.view.Localizer;
import java.io.File;
import javax.swing.JMenu;

public final class ContextMenus
{
	public static final int MODE_SINGLE = 1;
	public static final int DEFAULT_LIMIT = 5;
	static final int MAX_ITEMS = 50;
	static boolean active;
	protected static File dataFile;
	protected static MainWindow2 mainWindow = null;
	protected static FileListPanel panel;
	protected static Localizer localizer;
	private static int currentIndex;
	protected static String currentText;

	
  /**	 
   * Rebuilds the file menu with its submenus and the list of recent files.
   */
	public static void buildMenu()
	{
		CommandAction a;
		mainWindow.menuBar.fileMenu.removeAll();

		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 109, mainWindow, com.evnorex.personal.view.EncodedStrings.decode("")) 
		{
			@Override
			public boolean canRun() { return true; }
		};
		mainWindow.menuBar.fileMenu.add(a);
		
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 110, mainWindow, com.evnorex.personal.view.EncodedStrings.decode("")) 
		{
			@Override
			public boolean canRun() { return true; }
		};
		mainWindow.menuBar.fileMenu.add(a);
		mainWindow.menuBar.fileMenu.addSeparator();
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode(""))  , 
			0, 136, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		mainWindow.menuBar.fileMenu.add(a);
		mainWindow.menuBar.fileMenu.addSeparator();
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 108, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
		mainWindow.menuBar.fileMenu.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode(""))  , 
			0, 111, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		mainWindow.menuBar.fileMenu.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode(""))  , 
			0, 120, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		mainWindow.menuBar.fileMenu.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 112, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		mainWindow.menuBar.fileMenu.add(a);
		mainWindow.menuBar.fileMenu.addSeparator();
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			CommandAction.loadIcon(1), 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 106, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
		{
			@Override
			public boolean canRun() 
			{ 
				requiredLevel = 1; 
				if(com.evnorex.personal.license.LicenseGuard.checkLevel(1) &&
					(ContextMenus.mainWindow.getSettings() != null))
				{
					return true;
				} else 
				{
					return false;
				}
			}
		};
		mainWindow.menuBar.fileMenu.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			CommandAction.loadIcon(2), 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 107, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
		{
			@Override
			public boolean canRun() 
			{ 
				requiredLevel = 2; 
				if(com.evnorex.personal.license.LicenseGuard.checkLevel(2) &&
					(ContextMenus.mainWindow.getSettings() != null))
				{ 
					return true;
				} else
				{
					return false;
				}
			}
		};
		mainWindow.menuBar.fileMenu.add(a);

		mainWindow.menuBar.fileMenu.addSeparator();
		JMenu m;
		m = new JMenu(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")));
		m.setMnemonic(localizer.getMnemonicChar(com.evnorex.personal.view.EncodedStrings.decode("")));
		if (!FileImporter.isPending() && !SyncTask.isRunning())
		{
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 143, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			m.addSeparator();
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				CommandAction.loadIcon(2), 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 119, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
			{
				@Override
				public boolean canRun() 
				{ 
					requiredLevel = 2; 
					if(com.evnorex.personal.license.LicenseGuard.checkLevel(2))
					{
						return super.canRun(); 
					} else
					{
						return false;
					}
				}
			};
			m.add(a);
			if ((FileDialogs.isAlternatePlatform()) && (new File(com.evnorex.personal.shell.input.SystemIntegration.getUserDataPath()).exists()))
			{
				a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
					localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
					0, 117, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
				m.add(a);
			}
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 132, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 129, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 125, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 127, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 128, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 130, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 139, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
		} else if (FileImporter.isPending())
		{
      a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
        localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
        0, 105, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""))
      {
        @Override
        public boolean canRun() { 
	  		return true; 
	  	} };		
			m.add(a);
		} else if (SyncTask.isRunning())
		{
			m.setEnabled(false);
		}
		
		mainWindow.menuBar.fileMenu.add(m);
		m = new JMenu(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")));
		m.setMnemonic(localizer.getMnemonicChar(com.evnorex.personal.view.EncodedStrings.decode("")));
		if (FeatureAvailability.isActive())
		{
		  a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
				null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 
				104, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			m.addSeparator();
		}
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.loadIcon(2),
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			0, 161, mainWindow, 
			com.evnorex.personal.view.EncodedStrings.decode(""), true) 
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		};
		m.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.loadIcon(2),
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			0, 102, mainWindow, 
			com.evnorex.personal.view.EncodedStrings.decode(""), true) 
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		};
		m.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.loadIcon(2),
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			0, 101, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true) 
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		};
		m.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.loadIcon(2),
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			0, 133, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true) 
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		};
		m.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.loadIcon(2),
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			0, 103, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true) 
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		};
		m.add(a);
		mainWindow.menuBar.fileMenu.add(m);
		mainWindow.menuBar.fileMenu.addSeparator();
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.loadIcon(2), 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 425, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		} ;
		m.add(a);		

		JMenu tools = new JMenu(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")));
		tools.setMnemonic(localizer.getMnemonicChar(com.evnorex.personal.view.EncodedStrings.decode("")));
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 113, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		if (NodePainter.getCurrent() == null)
		{
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 134, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
		} else
		{
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 138, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
		}
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 141, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		tools.addSeparator();
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 135, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 126, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
		{
			@Override
			public boolean canRun()
			{
				if (ContextMenus.mainWindow.getSettings() != null)
				{
					return true;
				}
				return false;
			}
		};
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 147, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
		{
			@Override
			public boolean canRun()
			{
				if (ContextMenus.mainWindow.getSettings() != null)
				{
					return true;
				}
				return false;
			}
		};
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 115, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 131, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 114, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 121, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		if (Launcher.isExtended())
		{
			tools.addSeparator();
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 123, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 116, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 140, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 142, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 144, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
		}
		mainWindow.menuBar.fileMenu.add(tools);

		// Recent files, at most eight, each with command id 150 + its position
		for(int i = 0; i < 8; i++)
		{
			String title = MainWindow2.settings.getRecentFile(i);
			if ((StringUtils2.isEmpty(title)))
				break;
			if (i == 0)
			{
				mainWindow.menuBar.fileMenu.addSeparator();
			}

			title = StringUtils2.replaceAll(title, com.evnorex.personal.view.EncodedStrings.decode(""), FileDialogs.separator);
			title = StringUtils2.replaceAll(title, com.evnorex.personal.view.EncodedStrings.decode(""), FileDialogs.separator);
			// Drop the last six characters (the file extension)
			title = title.substring(0, title.length() - 6);

			int separatorPos = title.lastIndexOf(FileDialogs.separatorChar);
			if(separatorPos > MAX_ITEMS)
			{
				String end = title.substring(separatorPos);
				title = title.substring(0, MAX_ITEMS - 3) + com.evnorex.personal.view.EncodedStrings.decode("") + end;
			}
			a = new CommandAction(title, null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 150 + i, mainWindow) 
			{
				@Override
				public boolean canRun() { return true; }
			};
			mainWindow.menuBar.fileMenu.add(a);
		}

		if (!FileDialogs.isSwingPlatform())
		{
			mainWindow.menuBar.fileMenu.addSeparator();
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null,
			  localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			  0, 100,
		    mainWindow, com.evnorex.personal.view.EncodedStrings.decode("")) 
		  {
		    @Override
		    public boolean canRun() { return true; }
		  };
		  mainWindow.menuBar.fileMenu.add(a);
		}
	}



}
