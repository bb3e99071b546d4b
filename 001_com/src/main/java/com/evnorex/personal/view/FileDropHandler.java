/*
 * A GameBoard component that acts as its own DropTarget, accepting copy, move or link through a
 * custom flavor map. While a drag is over it, the static dragLocation holds the pointer position
 * and DropActions adjusts each event; dragOver also asks the editor pane to repaint. On a drop,
 * the DropHandler target first gets a chance through acceptDrop. If it declines, TransferReader
 * reads the attributes and handleDrop is given them with the action from DropActions. When nothing
 * can be read, a matching pending message in embedded mode makes a worker thread open a queried
 * machine id as a link. drop uses target without a null check, so setTarget must be called first.
 */
package com.evnorex.personal.view;

import com.evnorex.cache.links.Node2;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.clipboard.flavors.CustomFlavorMap;
import com.evnorex.clipboard.transfer.DropTransferable;
import com.evnorex.clipboard.transfer.TransferAttributes;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.exec.ShellCommands;
import com.evnorex.personal.view.transfer.DropActions;
import com.evnorex.personal.view.transfer.TransferReader;

import java.awt.Point;
import java.awt.datatransfer.FlavorMap;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens to drops and hands them to its {@link DropHandler}.
 */
public final class FileDropHandler extends GameBoard implements DropTargetListener  {
	
	static final Logger log = LoggerFactory.getLogger(FileDropHandler.class);

	/**
	 * Static, so every instance shares it; null when no drag is over the component.
	 */
	public static Point dragLocation = null;
	DropTarget dropTarget;
	FlavorMap  flavorMap = new CustomFlavorMap();
	DropHandler target;
	
	public FileDropHandler(){		
		
		// The final true makes the drop target active at once.
		dropTarget = new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK, this, true, flavorMap);

	}
	
	public void setTarget(DropHandler target) {
		this.target = target;
	}
	
	public DropHandler getTarget() {
		return target;
	}

	@Override
	public void dragEnter(DropTargetDragEvent e) {

		dragLocation = e.getLocation();
		DropActions.apply(e);
	}

	@Override
	public void dragOver(DropTargetDragEvent e) {
		 
		dragLocation = e.getLocation();
		Launcher.getMainFrame().getEditorPane().requestRepaint();
		DropActions.apply(e);	
	}

	@Override
	public void dropActionChanged(DropTargetDragEvent e) {
		
		dragLocation = e.getLocation();
		DropActions.apply(e);
	}

	@Override
	public void dragExit(DropTargetEvent e) {
		dragLocation = null;
	}

	@Override
	public void drop(final DropTargetDropEvent e){
		
		log.info(unnamed.x.d(""));
		
		Hashtable<String, Object> hints = new Hashtable<>(5);
		System.currentTimeMillis();
		
		TransferAttributes attrs;
		
		// When acceptDrop returns true the drop is treated as handled and nothing more is read.
		if(target.acceptDrop(e)) {
			
			dragLocation = null;
		}
		else {
			
			dragLocation = e.getLocation();
			// Null means no attributes could be read from the transfer.
			attrs = TransferReader.read(e);			
			if (attrs != null) {
				
				int action = DropActions.actionOf(e);	
				try {
				
					
					// dropComplete(true) runs only if handleDrop returns normally.
					target.handleDrop(e, action, attrs, hints);
					e.dropComplete(true);
					
				} catch (NullPointerException npex) {
					
					// A NullPointerException from handleDrop is swallowed; it is logged only in
					// embedded mode when the name carries all the markers.
					String name = attrs.getName();
					if(FileDialogs.isEmbeddedMode() && ShellCommands.hasAllMarkers(name) )
							log.info ( unnamed.x.d("") );
				}

				
			} else {
				
				// Because && stops early, the pending message is taken only when embedded mode is
				// on and a message is waiting.
				if(FileDialogs.isEmbeddedMode() && DropTransferable.hasPendingMessage() && DropTransferable.takePendingMessage().equals(unnamed.x.d(""))) {					
					// The node is read on the drop thread, so the worker opens against the node
					// that was current when the drop happened.
					Node2 node = Launcher.getMainFrame().getCurrentNode();
					Thread drag = new Thread(){

						@Override
						public void run() {
							
							String machineId;
	                        // The open runs only when a machine id was returned; target must be a
	                        // FileOpener for the cast.
	                        if((machineId  = ShellCommands.queryMachineId()) != null) {
	                        	
	                        	
								((FileOpener)target).openDropped(
										new File(machineId),
		                                	DnDConstants.ACTION_LINK,
		                                	node,
		                                	ShellCommands.resolveName(machineId),
		                                    null,
		                                    true,
		                                    hints);		                        	
	                        }							
						}
						
					};

		        	drag.start();

				}
				else 
					log.error(unnamed.x.d(""));
			}
			
			// Cleared after either branch, so the pointer position does not outlive the drop.
			dragLocation = null;
		}
	}
}
