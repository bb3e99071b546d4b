package com.evnorex.bfc.view.dnd.handler;

import com.evnorex.bfc.clipboard.transfer.DataMap;
import com.evnorex.bfc.clipboard.transfer.UrlTransferable;
import com.evnorex.bfc.dnd.DropHandler;
import com.evnorex.bfc.dnd.DropSupport;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The drop target listener of a panel: it asks the panel whether a drag may drop where it is,
 * and turns an accepted drop into a DataMap (URL, name and files) that it hands to the panel.
 * Drops that offer only the local flavors (the panel's own drags) are refused.
 */
public class DropListener implements DropTargetListener {

	private final DropSupport panel;
	private final int dropActions;
	private final DataFlavor[] flavors;
	private final DataFlavor[] localFlavors;
	private DropHandler dropHandler;

	public DropListener(DropSupport panel, int dropActions, DataFlavor[] flavors, DataFlavor[] localFlavors) {
		this.panel = panel;
		this.dropActions = dropActions;
		this.flavors = flavors;
		this.localFlavors = localFlavors;
	}

	/** The handler that the panel hands its drops to (the panel calls it; it is kept here too). */
	public void setDropHandler(DropHandler dropHandler) {
		this.dropHandler = dropHandler;
	}

	public void dragEnter(DropTargetDragEvent event) {
		checkDrag(event);
	}

	public void dragOver(DropTargetDragEvent event) {
		checkDrag(event);
	}

	public void dropActionChanged(DropTargetDragEvent event) {
		checkDrag(event);
	}

	public void dragExit(DropTargetEvent event) {
		panel.onDragExit(event);
		panel.resetCursor();
	}

	private void checkDrag(DropTargetDragEvent event) {
		boolean accepted = !onlyLocal(event.getCurrentDataFlavors()) && panel.acceptsDrag(event);
		if (accepted) {
			event.acceptDrag(dropActions);
			panel.onDragOver(event);
		} else {
			event.rejectDrag();
		}
		panel.updateDragLocation(accepted, event);
	}

	public void drop(DropTargetDropEvent event) {
		if (panel.isDragActive() || onlyLocal(event.getCurrentDataFlavors())
				|| !panel.acceptsAt(event.getLocation().x, event.getLocation().y)) {
			event.rejectDrop();
			panel.resetCursor();
			return;
		}
		event.acceptDrop(dropActions);
		DataMap map = new DataMap();
		boolean done = false;
		try {
			readDrop(event, map);
			panel.onDrop(map, event);
			done = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		event.dropComplete(done);
		panel.resetCursor();
	}

	private void readDrop(DropTargetDropEvent event, DataMap map) throws Exception {
		Transferable transferable = event.getTransferable();
		if (event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			List files = (List) transferable.getTransferData(DataFlavor.javaFileListFlavor);
			for (Iterator it = files.iterator(); it.hasNext();) {
				map.addFile(((File) it.next()).getPath());
			}
			return;
		}
		DataFlavor uriList = uriListFlavor();
		if (uriList != null && event.isDataFlavorSupported(uriList)) {
			String list = (String) transferable.getTransferData(uriList);
			StringTokenizer lines = new StringTokenizer(list, "\r\n");
			while (lines.hasMoreTokens()) {
				String line = lines.nextToken().trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				if (line.startsWith("file:"))
					map.addFile(new File(new java.net.URI(line)).getPath());
				else if (map.getUrl() == null)
					map.setUrl(line);
			}
			return;
		}
		UrlTransferable.extractUrls(event, map);
	}

	/** The uri-list flavor among the accepted ones, if the panel has one. */
	private DataFlavor uriListFlavor() {
		for (int i = 0; i < flavors.length; i++) {
			if (flavors[i] != null && flavors[i].isMimeTypeEqual("text/uri-list"))
				return flavors[i];
		}
		return null;
	}

	private boolean onlyLocal(DataFlavor[] offered) {
		if (offered == null || offered.length == 0)
			return false;
		for (int i = 0; i < offered.length; i++) {
			boolean local = false;
			for (int j = 0; j < localFlavors.length; j++) {
				if (localFlavors[j] != null && localFlavors[j].equals(offered[i]))
					local = true;
			}
			if (!local)
				return false;
		}
		return true;
	}
}
