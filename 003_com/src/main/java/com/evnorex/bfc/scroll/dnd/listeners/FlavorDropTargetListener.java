package com.evnorex.bfc.scroll.dnd.listeners;

import com.evnorex.bfc.scroll.dnd.DropActionHandler;
import com.evnorex.bfc.clipboard.transfer.DataMap;
import com.evnorex.bfc.clipboard.transfer.UrlTransferable;
import com.evnorex.bfc.dnd.DropSupport;
import com.evnorex.bfc.scroll.dnd.data.FileListDropReader;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

/**
 * Accepts a drag only when the controller allows a drop and the drag offers one of the accept
 * flavors. On drop it reads URL or file-list data into a DataMap and passes it to the controller.
 */
public class FlavorDropTargetListener implements DropTargetListener {

	// output dnd debugging information
	protected boolean verbose = true;
	// don't "reject" unsupported drags; allows drop-through to peers
	protected boolean lenient = false;
	// master enable
	protected boolean enabled = false;

	// logs dnd message once
	protected boolean logged = false;
	protected DataFlavor defaultFlavor;
	protected DataFlavor[] acceptFlavors;
	protected DataFlavor[] localFlavors;
	// set what operations you will permit
	protected int dropAction = DnDConstants.ACTION_COPY;
	// drop target controller
	protected DropSupport cursorListener;
	// handles the dropping of the data on the target.
	protected DropActionHandler dropHandler = null;

	public FlavorDropTargetListener(DropSupport cursorListener, int dropAction, DataFlavor[] acceptFlavors, DataFlavor[] localFlavors) {
		this.cursorListener = cursorListener;
		this.acceptFlavors = acceptFlavors;
		this.dropAction = dropAction;
		this.localFlavors = localFlavors;
	}
	private boolean isFlavorSupported(DropTargetDragEvent dtde) {
		// A null accept list supports nothing. Otherwise the first accept flavor the drag offers
		// is enough.
		if (acceptFlavors == null)
			return false;
		// determine whether accepting the drop
		for (int i = 0; i < acceptFlavors.length; i++) {
			if (dtde.isDataFlavorSupported(acceptFlavors[i])) {
				return true;
			}
		}

		return false;
	}
	// items should be dropped here
	private boolean canAccept(DropTargetDragEvent dtde) {
		// The controller's veto is checked before any flavor test.
		if (cursorListener.acceptsDrag(dtde) == false) {
			return false;
		}

		return isFlavorSupported(dtde);
	}

	public void dragEnter(DropTargetDragEvent dtde) {
		// The blocked state (a drag from the panel itself) is checked only on entry, ahead of the
		// flavor test. onDragOver reaches the controller only for an accepted drag.
		if (cursorListener.isDragActive()) {
			cursorListener.updateDragLocation(false, dtde);
			dtde.rejectDrag();
			return;
		}
		if (!canAccept(dtde)) {
			System.err.println("enter not ok");
			cursorListener.updateDragLocation(false, dtde);
			dtde.rejectDrag();
			return;
		}
		System.out.println("enter is ok");
		cursorListener.updateDragLocation(true, dtde);
		acceptWithAction(dtde);

		cursorListener.onDragOver(dtde);
	}

	private void acceptWithAction(DropTargetDragEvent dtde) {
		// determine the proper action to implement
		int action = -1;
		if (dropHandler != null) {
			action = dropHandler.getDropAction(dtde);
		}
		// A handler result of -1 defers to the default. The user's action is used when it overlaps
		// dropAction; otherwise dropAction itself is used. For example, with dropAction
		// copy-or-move (3), a user move (2) gives 2 & 3 = 2, so move is accepted; a user link
		// gives 0, so 3 is accepted.
		if (action == -1) {
			action = dropAction;
			if ((dtde.getDropAction() & dropAction) != DnDConstants.ACTION_NONE) {
				action = dtde.getDropAction();
			}
		}

		// provide feedback
		dtde.acceptDrag(action);
	}
	public void dragOver(DropTargetDragEvent dtde) {
		if (!canAccept(dtde)) {
			cursorListener.updateDragLocation(false, dtde);
			dtde.rejectDrag();
			return;
		}
		cursorListener.updateDragLocation(true, dtde);
		acceptWithAction(dtde);
	}
	public void dropActionChanged(DropTargetDragEvent dtde) {
		if (!canAccept(dtde)) {
			cursorListener.updateDragLocation(false, dtde);
			dtde.rejectDrag();
			return;
		}
		cursorListener.updateDragLocation(true, dtde);
		acceptWithAction(dtde);
	}
	public void dragExit(DropTargetEvent dte) {
		cursorListener.onDragExit(dte);
		cursorListener.resetCursor();
	}

	public void drop(DropTargetDropEvent dtde) {
		if (verbose) {
			DataFlavor[] dfa = dtde.getCurrentDataFlavors();
			if (dfa != null) {
				System.out.println("--------------BEG WRITING DATA FLAVORS -------------");
				for (int i = 0; i < dfa.length; i++) {
					System.out.println(dfa[i].toString());
				}
				System.out.println("--------------END WRITING DATA FLAVORS -------------");
			}
		}
		DataMap map = fetchDropData(dtde);
		// A null result means fetchDropData has already rejected or completed the drop and reset
		// the controller.
		if (map == null) {
			return;
		}
		cursorListener.onDrop(map, dtde);
		// The drop is reported complete only after the controller has handled the data.
		dtde.dropComplete(true);
		cursorListener.resetCursor();
	}

	private DataMap fetchDropData(DropTargetDropEvent dtde) {
		DataFlavor df = chooseFlavor(dtde);
		// With no usable flavor the drop is rejected rather than accepted.
		if (df == null) {
			System.err.println("No flavor match found");
			cursorListener.resetCursor();
			dtde.rejectDrop();
			return null;
		} 
		// indicate that we are accepting the drop
		dtde.acceptDrop(dropAction);
		// The drop was accepted with the configured dropAction, not the user's action.
		DataMap map = new DataMap();
		
		try {
			System.out.println("........Checking flavors....., flavor = " + df.getHumanPresentableName());
			// Flavors are matched by human-presentable name, not MIME type. A flavor matching
			// neither branch returns an empty DataMap, which is still passed to the controller.
			if (df.getHumanPresentableName().equalsIgnoreCase("UniformResourceLocator")|| df.getHumanPresentableName().equalsIgnoreCase("Local Url")) {
				System.out.println("--........getting data for flavor=" + df.getHumanPresentableName());
				UrlTransferable.extractUrls(dtde, map);
			} else if (df.getHumanPresentableName().equalsIgnoreCase("application/x-java-file-list")) {
				System.out.println("--........getting data for flavor=" + df.getHumanPresentableName());
				FileListDropReader.read(dtde, map);
			} 
			
		} catch (Exception e) {
			System.err.println(e.getMessage());
			e.printStackTrace();
			// A read failure completes the drop as unsuccessful and returns null, so dataDropped
			// is never called.
			dtde.dropComplete(false);
			// reading the dropped data failed
			cursorListener.resetCursor();
			return null;
		}
		return map;

	}
	/*
	* choose a flavor from the available flavors of the transfer data.
	*/
	private DataFlavor chooseFlavor(DropTargetDropEvent dtde) {
		// retrieve data flavors from dde
		DataFlavor [] flavors = dtde.getCurrentDataFlavors();
		if (verbose) { for (int i=0;i<flavors.length;i++) {
			System.out.println (flavors[i].getMimeType());
			String charset = flavors[i].getParameter ("charset");

			 System.out.println ("charset: " + charset);
		  }
		}		
		// local transfer prefers the local flavors
		DataFlavor  chosen = null;
		// For a local transfer, the first supported local flavor is returned at once, without any
		// charset check.
		if (dtde.isLocalTransfer()) {
			for (int i=0;i<localFlavors.length;i++) {
				if (dtde.isDataFlavorSupported(localFlavors[i])) {
					return localFlavors[i];
				}
			}
		}
		// otherwise pick an accepted flavor, preferring one with a matching charset
		for (int i=0;i<acceptFlavors.length;i++) {
			// Stops at the first supported flavor that has no charset, or whose charset one of the
			// current flavors also carries. If none qualifies, the last supported flavor seen
			// stays chosen.
			if (dtde.isDataFlavorSupported(acceptFlavors[i])) {
				chosen = acceptFlavors[i];
				String ccs = chosen.getParameter ("charset");
				if (ccs != null) {
					if (hasCharset (flavors, ccs)) {break;}
				} else {break;}
			}
		}
		System.out.println ("Chosen DataFlavor: " + chosen.getMimeType());
		return chosen;
	}
	/**
	* @return true if the charset is found
	*/
	boolean hasCharset (DataFlavor [] flavors, String charset) {
		// Charsets are compared exactly, case included. Flavors without a charset are skipped.
		for (int i=0;i<flavors.length;i++) {
			String cs = flavors[i].getParameter ("charset");
			if ((cs != null) && charset.equals (cs)) {return true;}
		}
		return false;
	}
	/**
	* set the default action to copy/move
	*/
	public void setDropAction(int dropAction) {
		this.dropAction = dropAction;
	}
	/**
	* set the flavors that are preferred when the transfer is
	* within the local VM.
	*/
	public void setLocalFlavors(DataFlavor[] localFlavors) {
		this.localFlavors = localFlavors;
	}
	/**
	* set the flavors that may be accepted on a drop.
	*/
	public void setAcceptFlavors(DataFlavor[] acceptFlavors) {
		System.out.println("setting accept drop flavors " + acceptFlavors.length);
		this.acceptFlavors = acceptFlavors;
	}
	public void setLenient(boolean lenient) {
		this.lenient = lenient;
	}
	//set enabled.
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	/**
	* Assign a drop handler to specialize the drop behavior
	*/
	public void setDropHandler(DropActionHandler handler) {
		this.dropHandler = handler;
	}
}
