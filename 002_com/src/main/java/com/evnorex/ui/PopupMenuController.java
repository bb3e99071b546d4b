/*
 * Builds six AWT popup menus attached to a ViewController and turns menu choices into Message
 * packets or commands for that view. The constructor creates every item, then wireMenus puts one
 * shared PopupActionListener on each item and adds each item to exactly one popup. showPopup
 * records the selected item, the target item and the packet, enables or disables the items that
 * act on the selection, and shows the popup picked by an index code. The listener later reads
 * those recorded fields, so showPopup must run before any item can act. Results reach the view
 * through handleEvent with the reused packet, or through sendCommand.
 */
package com.evnorex.ui;

import com.evnorex.event.Message;
import com.evnorex.model.Item;

import unnamed.StringDecryptor;

import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * <p>PopupMenuController builds the context popup menus of a ViewController
 * and turns menu choices into messages or commands sent to it.</p>
 * 
 * @see ViewController
 * @see Message
 */
public final class PopupMenuController {

  	/**
  	 * The listener tells the items apart by object identity, not by label, so each field must keep
  	 * referring to the same MenuItem that was added to a popup.
  	 */
  	MenuItem attachItem;
   	MenuItem flagItem;
   	MenuItem collapseItem;
   	MenuItem lockItem;
   	MenuItem deleteItem;
   	MenuItem rebuildItem;
   	MenuItem archiveItem;
   	MenuItem sortItem;
   	MenuItem expandItem;
   	MenuItem removeItem;
   	MenuItem browseItem;
   	MenuItem markItem;
    MenuItem refreshItem;
    MenuItem relocateItem;
    MenuItem renameItem;
    MenuItem duplicateItem;
    MenuItem reloadItem;
    MenuItem insertItem;
    MenuItem detachItem;
    MenuItem transferItem;
    MenuItem copyItem;
    MenuItem previewItem;
    MenuItem saveItem;
    MenuItem viewItem;
    /**
     * Packet passed to the latest showPopup call. The listener changes and resends this same
     * object, so any field one choice sets carries into later sends unless a later branch
     * overwrites it.
     */
    Message packet;

  	PopupMenu rootPopup = new PopupMenu();
   	PopupMenu treePopup;
   	PopupMenu folderPopup = new PopupMenu();
   	PopupMenu bookmarkPopup = new PopupMenu();
   	PopupMenu fileSelectionPopup;
   	PopupMenu linkPopup;

 	/**
 	 * Both are stored by showPopup without a null check and read later by the listener, so either
 	 * may be null when a packet is sent.
 	 */
 	Item selectedItem;
	Item targetItem;
 	/**
 	 * Must also be a JComponent, because wireMenus and showPopup cast it to attach and position
 	 * the popups; any other ViewController throws ClassCastException there.
 	 */
 	ViewController parentComponent;

  	PopupActionListener listener;

	/**
	 * Package-private; the view passes itself in. Item labels come from StringDecryptor.decrypt,
	 * and every item is created before wireMenus wires it.
	 */
	PopupMenuController(ViewController view) {
		super();

     	fileSelectionPopup = new PopupMenu();
    	treePopup = new PopupMenu();
    	linkPopup = new PopupMenu();

   		insertItem = new MenuItem (StringDecryptor.decrypt(""));
   		refreshItem = new MenuItem (StringDecryptor.decrypt(""));
   		reloadItem = new MenuItem (StringDecryptor.decrypt(""));
   		rebuildItem = new MenuItem (StringDecryptor.decrypt(""));

    	markItem = new MenuItem (StringDecryptor.decrypt(""));
   		flagItem = new MenuItem (StringDecryptor.decrypt(""));
   		lockItem = new MenuItem (StringDecryptor.decrypt(""));

    	viewItem = new MenuItem (StringDecryptor.decrypt(""));
    	browseItem = new MenuItem (StringDecryptor.decrypt(""));
    	previewItem = new MenuItem (StringDecryptor.decrypt(""));

    	removeItem = new MenuItem (StringDecryptor.decrypt(""));
    	expandItem = new MenuItem (StringDecryptor.decrypt(""));
    	renameItem = new MenuItem (StringDecryptor.decrypt(""));
    	duplicateItem = new MenuItem (StringDecryptor.decrypt(""));
    	detachItem = new MenuItem (StringDecryptor.decrypt(""));
    	collapseItem = new MenuItem (StringDecryptor.decrypt(""));
    	copyItem = new MenuItem (StringDecryptor.decrypt(""));
    	relocateItem = new MenuItem (StringDecryptor.decrypt(""));
    	attachItem = new MenuItem (StringDecryptor.decrypt(""));
    	sortItem = new MenuItem (StringDecryptor.decrypt(""));
    	deleteItem = new MenuItem (StringDecryptor.decrypt(""));
    	transferItem = new MenuItem (StringDecryptor.decrypt(""));
    	archiveItem = new MenuItem (StringDecryptor.decrypt(""));
    	saveItem = new MenuItem (StringDecryptor.decrypt(""));

	    parentComponent = null;
	    packet = null;
	    selectedItem = null;
	    targetItem = null;
	    parentComponent = view;
	    // Runs last because it casts parentComponent and needs every item already created.
	    wireMenus();
	}

	private void wireMenus() {
    	// One listener instance serves all items; actionPerformed uses the event source to pick
    	// the branch.
    	listener = new PopupActionListener();

        ((JComponent) parentComponent).add(rootPopup);
        ((JComponent) parentComponent).add(treePopup);
        ((JComponent) parentComponent).add(folderPopup);
        ((JComponent) parentComponent).add(bookmarkPopup);
        ((JComponent) parentComponent).add(linkPopup);
        ((JComponent) parentComponent).add(fileSelectionPopup);
        insertItem.addActionListener(listener);
        rootPopup.add (insertItem);

        expandItem.addActionListener(listener);
        collapseItem.addActionListener(listener);
        sortItem.addActionListener(listener);
        saveItem.addActionListener(listener);
        viewItem.addActionListener(listener);

        folderPopup.add (expandItem);
        folderPopup.add (collapseItem);
        folderPopup.add (sortItem);
        folderPopup.add (saveItem);
        folderPopup.add (viewItem);

        renameItem.addActionListener(listener);
        copyItem.addActionListener(listener);
        deleteItem.addActionListener(listener);
        refreshItem.addActionListener(listener);
        markItem.addActionListener(listener);
        browseItem.addActionListener(listener);

        bookmarkPopup.add (renameItem);
        bookmarkPopup.add (copyItem);
        bookmarkPopup.add (deleteItem);
        bookmarkPopup.add (refreshItem);
        bookmarkPopup.add (markItem);
        bookmarkPopup.add (browseItem);

        duplicateItem.addActionListener(listener);
        relocateItem.addActionListener(listener);
        transferItem.addActionListener(listener);
        reloadItem.addActionListener(listener);
        flagItem.addActionListener(listener);
        previewItem.addActionListener(listener);

        linkPopup.add (duplicateItem);
        linkPopup.add (relocateItem);
        linkPopup.add (transferItem);
        linkPopup.add (reloadItem);
        linkPopup.add (flagItem);
        linkPopup.add (previewItem);

      	detachItem.addActionListener(listener);
        attachItem.addActionListener(listener);
        archiveItem.addActionListener(listener);
        rebuildItem.addActionListener(listener);
        lockItem.addActionListener(listener);
        removeItem.addActionListener(listener);

        fileSelectionPopup.add (detachItem);
        fileSelectionPopup.add (attachItem);
        fileSelectionPopup.add (archiveItem);
        fileSelectionPopup.add (rebuildItem);
        fileSelectionPopup.add (lockItem);
        fileSelectionPopup.add (removeItem);
   	}

  	/**
  	 * The popup appears at the packet's origin coordinates. For example, index 264 shows
  	 * folderPopup at (pkt.getOriginX(), pkt.getOriginY()). An index the switch does not list still
  	 * stores the items and the packet but shows nothing.
  	 */
  	public void showPopup (int index, Message pkt, Item model, Item target) {
	    int left = pkt.getOriginX();
	    int top = pkt.getOriginY();

        selectedItem = model;
		targetItem = target;
	    packet = pkt;

		// When model is null the enabled states stay as the previous call left them.
		if (model!=null) {
		   	// Items that act on the selection are disabled for the root item.
		   	if (model.getId().equals(parentComponent.getDataSource().getRootItem().getId())) {
		   		// These nine items sit in the bookmark, link and file-selection popups and are
		   		// switched together; no other item's enabled state is changed here.
		   		markItem.setEnabled(false);
				flagItem.setEnabled(false);
				lockItem.setEnabled(false);
				duplicateItem.setEnabled(false);
				detachItem.setEnabled(false);
				relocateItem.setEnabled(false);
				attachItem.setEnabled(false);
				transferItem.setEnabled(false);
				archiveItem.setEnabled(false);
			} else {
	    		markItem.setEnabled(true);
				flagItem.setEnabled(true);
				lockItem.setEnabled(true);
				duplicateItem.setEnabled(true);
				detachItem.setEnabled(true);
				relocateItem.setEnabled(true);
				attachItem.setEnabled(true);
				transferItem.setEnabled(true);
				archiveItem.setEnabled(true);
			}
		}

        // The index selects which popup to show.
        switch (index) {
			// Each code maps to one popup: 272 root, 273 tree, 264 folder, 265 bookmark, 280 link,
			// 279 file selection.
			case 272:
				rootPopup.show((JComponent) parentComponent, left, top);
				break;
			case 273:
        		treePopup.show((JComponent) parentComponent, left, top);
				break;
			case 264:
				folderPopup.show((JComponent) parentComponent, left, top);
    			break;
			case 265:
				bookmarkPopup.show((JComponent) parentComponent, left, top);
				break;
			case 280:
    			linkPopup.show((JComponent) parentComponent, left, top);
	    		break;
			case 279:
				fileSelectionPopup.show((JComponent) parentComponent, left, top);
	    		break;
			default:
				break;
		}
  	}

  	/**
  	 * Hands the shared packet to the view through handleEvent; the listener may change and send
  	 * the same object again right after.
  	 */
  	private void sendPacket(Message packet) {
       	parentComponent.handleEvent(packet);
   	}

	/**
 	 * Turns a chosen menu item into a message or command for the view.
 	 */
  	final class PopupActionListener implements ActionListener {

 	 	public PopupActionListener() {
			super();
		}

    	@Override
    	public void actionPerformed(ActionEvent e) {
			// An item that matches no branch does nothing. Items that share a branch, such as
			// refresh, reload and rebuild, produce identical packets.
			Object source = e.getSource();

	        if (source==saveItem) {
    			// Flags 255 are paired with a secondary mode: save uses 154, while the
    			// collapse/copy, sort/delete and expand/rename branches use 156 with index 1, 3 or
    			// 2.
    			packet.setFlags ((short) 255);
    			packet.setSecondaryMode ((short) 154);
    			packet.setAnchor(selectedItem);
    			packet.setDirty(true);
    			sendPacket(packet);
			} else if ((source==refreshItem) || (source==reloadItem) || (source==rebuildItem)) {
    			// Only flags and anchor change, so dirty, locked, visible, index and the item
    			// fields keep whatever earlier choices set on this packet.
    			packet.setFlags ((short) 52);
    			packet.setAnchor(selectedItem);
    			sendPacket(packet);
    		} else if ((source==viewItem) || (source==browseItem) || (source==previewItem)) {
        		// These three bypass the packet and call sendCommand with code 1 and the selected
        		// item; remove uses code 3 the same way.
        		parentComponent.sendCommand ((short) 1, selectedItem);
	    	} else if (source==removeItem) {
        		parentComponent.sendCommand ((short) 3, selectedItem);
    		} else if (source==insertItem) {
    			// The selected item is both anchor and tertiary, and the target is primary, in a
    			// single send.
    			packet.setFlags ((short) 158);
    			packet.setAnchor(selectedItem);
	    		packet.setTertiary(selectedItem);
    			packet.setPrimary(targetItem);
    			packet.setDirty(true);
    			packet.setLocked(true);
    			sendPacket(packet);
    		} else if ((source==collapseItem) || (source==copyItem)) {
    			packet.setFlags ((short) 255);
    			packet.setSecondaryMode ((short) 156);
    			packet.setIndex (1);
    			packet.setAnchor(selectedItem);
    			packet.setDirty(true);
    			sendPacket(packet);
    		} else if ((source==sortItem) || (source==deleteItem)) {
    			packet.setFlags ((short) 255);
    			packet.setSecondaryMode ((short) 156);
    			packet.setIndex (3);
    			packet.setAnchor(selectedItem);
    			// Unlike collapse/copy, this branch does not set dirty, so dirty keeps its earlier
    			// value.
    			sendPacket(packet);
    		} else if ((source==expandItem) || (source==renameItem)) {
    			packet.setFlags ((short) 255);
    			packet.setSecondaryMode ((short) 156);
    			packet.setIndex (2);
    			packet.setAnchor(selectedItem);
                sendPacket(packet);
      		} else if ((source==markItem) || (source==flagItem) || (source==lockItem)) {
      			// The only branch that sets visible to true; it also marks the packet dirty and
      			// locked before the one send.
      			packet.setFlags ((short) 155);
      			packet.setAnchor(selectedItem);
	    		packet.setDirty(true);
      			packet.setLocked(true);
      			packet.setVisible(true);
      			sendPacket(packet);
      		} else if ((source==duplicateItem) || (source==detachItem)) {
      			// Two messages: first from selected to target, then back.
      			packet.setFlags ((short) 158);
      			// First send: flags 158, selected item as tertiary and target as primary. Anchor
      			// is not set here, so it keeps its previous value.
      			packet.setTertiary(selectedItem);
        		packet.setPrimary(targetItem);
        		packet.setVisible(false);
        		packet.setDirty(true);
      			packet.setLocked(true);
      			sendPacket(packet);
      			// Second send: flags 157 with tertiary and primary swapped and index 2; visible
      			// false, dirty and locked carry over from the first send.
      			packet.setFlags ((short) 157);
      			packet.setTertiary(targetItem);
        		packet.setPrimary(selectedItem);
        		packet.setIndex(2);
      			sendPacket(packet);
      		} else if ((source==relocateItem) || (source==attachItem)) {
      			packet.setFlags ((short) 158);
      			packet.setTertiary(selectedItem);
        		packet.setPrimary(targetItem);
        		packet.setVisible(false);
        		packet.setDirty(true);
      			packet.setLocked(true);
      			sendPacket(packet);
      			packet.setFlags ((short) 157);
      			packet.setTertiary(targetItem);
        		packet.setPrimary(selectedItem);
        		// Same two-send sequence as duplicate/detach, but the second packet carries index
        		// 1.
        		packet.setIndex(1);
      			sendPacket(packet);
      		} else if ((source==transferItem) || (source==archiveItem)) {
      			packet.setFlags ((short) 158);
      			packet.setTertiary(selectedItem);
        		packet.setPrimary(targetItem);
        		packet.setVisible(false);
        		packet.setDirty(true);
      			packet.setLocked(true);
      			sendPacket(packet);
      			// Second send changes only flags and index 3, so tertiary stays the selected item
      			// and primary stays the target, as set for the first send.
      			packet.setFlags ((short) 157);
        		packet.setIndex(3);
      			sendPacket(packet);
     		}
    	}
  	}
}
