/*
 * A context menu for a storage location whose items depend on where the controller says the
 * location lives. Local locations get open actions plus the rename, delete and add actions passed
 * in by the caller. Online-only locations get an open action and a download that fetches the
 * controller's URL into its download target.
 */
package com.evnorex.personal.view;

import com.evnorex.common.download.DownloadManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import unnamed.StringDecryptor;

/**
 * Popup menu.
 */
final class LocationPopupMenu extends JPopupMenu {
    
    /**
     * Controller object
     */
    private LocationController controller;
    
    /**
     * Localized strings
     */
    private LocalizedStrings strings = LocalizedStrings.getInstance();

    /**
     * Action for deleting
     */
    private Action deleteAction;
    private Action renameAction;
    
    /**
     * Constructor.
     */
    public LocationPopupMenu(LocationController controller, final Action addLocal,
                                            final Action renameLoc,
					    final Action deleteLoc) {
        this.controller = controller;
	this.renameAction = renameLoc;
        this.deleteAction = deleteLoc;
        
	// Every location other than ONLINE gets the local menu; BOTH adds an item for opening it
	// online as well.
	if (controller.getBrainLocation() != LocationController.BrainLocation.ONLINE) {
	    buildLocalMenu(addLocal, controller.getBrainLocation() == LocationController.BrainLocation.BOTH);
	} else {
	    buildOnlineMenu();
	}
    }

    /**
     * Items appear in this order: open local, the optional open online, separator, rename, delete,
     * separator, add local.
     */
    private void buildLocalMenu(final Action addLocal, final boolean canSetRemote) {
	add(new JMenuItem(new AbstractAction(strings.getStringWithoutMnemonic
							    (StringDecryptor.decryptXorString("")))
				 {
				    @Override
				    public void actionPerformed(ActionEvent evt) {
					controller.openLocal();
			        }
			     }
	));
	if (canSetRemote) {
	    add(new JMenuItem(new AbstractAction(strings.getStringWithoutMnemonic
        						(StringDecryptor.decryptXorString("")))
        			     {
        				@Override
        				public void actionPerformed(ActionEvent evt) {
        				    controller.openOnline();
                                }
                             }
	    ));
	}
	add(new JPopupMenu.Separator());
	add(new JMenuItem(renameAction));
        add(new JMenuItem(deleteAction));
        
        add(new JPopupMenu.Separator());
	add(new JMenuItem(addLocal));
    }

    private void buildOnlineMenu() {
	add(new JMenuItem(new AbstractAction(strings.getStringWithoutMnemonic
						    (StringDecryptor.decryptXorString("")))
				 {
				    @Override
				    public void actionPerformed(ActionEvent evt) {
					controller.openOnline();
			        }
			     }
	));
	add(new JMenuItem(new AbstractAction(strings.getStringWithoutMnemonic
						    (StringDecryptor.decryptXorString("")))
				 {
				    @Override
				    public void actionPerformed(ActionEvent evt) {
				        // A new DownloadManager is made on each click; URL and target are read
				        // from the controller at click time, not when the menu was built.
				        DownloadManager dm = new DownloadManager();
					String url = controller.getDownloadUrl();
					dm.startDownload(controller.getDownloadTarget(), url);
			        }
			     }
	));
    }
}
