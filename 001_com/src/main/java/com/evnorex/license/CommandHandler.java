/*
 * Receives graph events through handle2 and routes them by command code to private handlers. Each
 * handler works on a clone of the event, updates the storage model and the session, rewrites the
 * command code and passes the clone to the next sink through dispatch. Failures are turned into
 * one shared error item by reportError. Status-change events go unchanged to the registered
 * listener. forward must be called before any event arrives, because every dispatch calls the next
 * sink.
 */
package com.evnorex.license;

import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.GraphException;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.server.request.Remote2;
import unnamed.StringDecryptor;

import java.util.Vector;

public final class CommandHandler implements EventSink {

	/*
	 * this is the message forwarding stub.
	 */
	private EventSink next;
	
	private ClientSession host;
	
	/**
	 * One item reused for every error report, so each report overwrites the fields of the one
	 * before.
	 */
	private ViewItem pendingCommand;
	
	/**
	 * Set at most once through register.
	 */
	private LicenseListener handler;
	
	private Remote2 storage;
	
	/**
	 * Stores the source-to-target value, copies the links in the session, lets pruneIfEmpty adjust
	 * focus, then re-sends the event as command 110 from this handler.
	 */
	private void handleCreate(ViewItem message) {
		
		ViewItem msg = message;
		try {
			storage.putValue(msg.getSourceKey(), msg.getTargetKey());
			host.copyLinks(msg.getSourceKey(), msg.getTargetKey());
			pruneIfEmpty(msg);
			msg.setCommand((short)110);
            msg.setSource(this);
			dispatch(msg);
		} catch (Exception e) {
			reportError(e, StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 * An event is sent only when linkEntry returns a relation; a null result ends the handler
	 * silently.
	 */
	private void handleUpdate(ViewItem message) {
		ViewItem msg = message;
		try {
			Relation link = storage.linkEntry(msg.getSourceKey(), 
								   			   msg.getTargetKey(), 
								   			   (byte)msg.getMode());
			if (link != null) {
				host.addLinkEntry(link);
				msg.setCommand((short)109);
				dispatch(msg);
			}
		} catch (Exception e) {
			reportError(e, StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 * The cached thought is renamed in place, and a separate thought carries the old name, so
	 * listeners get the old state as from node and the new state as to node.
	 */
	private void handleRename(ViewItem message) {
		ViewItem msg = message;
		try {
			String newCaption = msg.getText();
			
			/*
			 * get thought and create clone; then update thought value.
		 	 */
			Thought pre = msg.getCacheNode();
			// Built before setName, so it keeps the old name under the same key.
			Thought post = new Thought(host, pre.getKey(), pre.getName());
			pre.setName(newCaption);
			
			/*
			 * store the renamed thought.
			 */
			storage.syncEntry(pre);
			host.attachEntry(pre);
			msg.setCommand((short)106);
			msg.setFromNode(post);
			msg.setToNode(pre);
			dispatch(msg);
		} catch (Exception e) {
			reportError(e, StringDecryptor.decryptXorString(""));
		}	
	}
	
	private void dispatch(ViewItem message) {
		next.handle2(message);
	}
	
	/**
	 * The first non-null listener wins; later calls are ignored.
	 */
	public void register(LicenseListener l) {
		if (handler == null && l != null) {
			handler = l;
		}
	}
	
	/*
	 * handle events.
	 */
	@Override
	public synchronized void handle2(ViewItem event)
	{
		// Handlers get clones, so their changes to command code and nodes stay off the caller's
		// event; the copy case writes only the new thought back. Unknown codes are ignored.
		switch(event.getCommand()) {
			case 156:
				Thought clone = handleCopy((ViewItem)event.clone());
				// Null when the copy failed or storage returned nothing.
				event.setToNode(clone);
				break;
			case 158:
				handleCreate((ViewItem)event.clone());
				break;
			case 157:
				handleUpdate((ViewItem)event.clone());
				break;
			case 154:
				handleRename((ViewItem)event.clone());
				break;
			case 179:
				handleDelete((ViewItem)event.clone());
                break;
			case 155:
				// Passed on without cloning and only when a listener is registered.
				if (handler != null) {
					handler.onStatusChanged(event.getCacheNode(), event.isChecked());
				}
				break;
		}
	}
	
	/**
	 * Refreshes the page first so the three vectors are current; for example 2 children, 0 jumps
	 * and 1 parent give 3.
	 */
	private int countChildren(Thought n) {
		Vector parents = null;
		Vector jumps = null;
		Vector children = null;
		host.fetchPage(n.getKey(), true, true, true);
		parents = n.getParents();
		jumps = n.getJumps();
		children = n.getChildren();
		return children.size() + jumps.size() + parents.size();
	}
	
	/**
	 * Storage comes from the session's model; the next sink stays null until forward is called.
	 */
	public CommandHandler(ClientSession frame) {
		this.host = frame;
		this.storage = host.getModel();
		
		pendingCommand = new ViewItem(this);
		handler = null;
	}
	
	@Override
	public void forward(EventSink viewItem) {
		this.next = viewItem;
	}
		
	/**
	 * copyLinks runs even when moveEntry returns null; command 124 is sent only for a returned
	 * relation.
	 */
	private void handleDelete(ViewItem message) {
		ViewItem msg = message;
		try {
			Relation link = storage.moveEntry(msg.getSourceKey(), 
									   	   msg.getTargetKey(), 
									   	   msg.getMidNode(), 
							   			   (byte)msg.getMode()); 
			host.copyLinks(msg.getSourceKey(), msg.getTargetKey());
			if (link != null) {
				host.addLinkEntry(link);
				msg.setCommand((short)124);
                msg.setSource(this);
				dispatch(msg);
			}
		} catch (Exception e) {
			reportError(e, StringDecryptor.decryptXorString(""));
		}		
	}
	
	/*
	 * when the message is checked, move the focus to the first of the target and focus
	 * thoughts that has no links left.
	 */
	private void pruneIfEmpty(ViewItem msg) {
		// Code 251 marks a checked event; it becomes 282 once the to node, checked first, or else
		// the focus node has no links.
		if (msg.isChecked()) {
			msg.setCode((short)251);
			if (countChildren(msg.getToNode()) <= 0) {
				msg.setCode((short)282);
				msg.setFocusNode(msg.getToNode());
			} else if (countChildren(msg.getFocusNode()) <= 0) {
				Thought current = host.getCurrentPage();
				
				// When the source is the open page, the target is opened instead.
				if (msg.getSourceKey().equals(current.getKey())) {
					host.openUrl(msg.getTargetKey());
				}
				
				msg.setCode((short)282);
				msg.setFocusNode(msg.getFocusNode());
			}
		}
	}
	
	/**
	 * Wraps the cause in a GraphException with code 12 and sends it as command 115, code 17.
	 */
	private void reportError(Exception e, String context) {
		GraphException ex = new GraphException(12, context);
		ex.setCause(e);
		pendingCommand.setCommand((short)115);
        pendingCommand.setCode((short)17);
		pendingCommand.setError(ex);
		pendingCommand.setMessage(context);
		pendingCommand.setSource(this);
		dispatch(pendingCommand);
	}
	
	/**
	 * Storage may return a different thought from the one built here; a null result returns null
	 * before any event is sent. Otherwise command 107 is sent, the thought is attached, and a link
	 * from the focus yields command 109.
	 */
	private Thought handleCopy(ViewItem message) {
				
		/*
		 * get mode, caption and description values.
		 */
		ViewItem msg = message;
		String caption = msg.getText();
		String description = msg.getCaption();
		Thought focus = msg.getFocusNode();
		byte mode = (byte)msg.getMode();
		Thought clone = null;
		try {
				
			clone = new Thought();
			clone.setClient(host);
			clone.setName(caption);
			clone.setDescription(description);
			clone = storage.swapEntries(focus, clone, mode); 
			
			if (clone == null) {
				return clone;
			}
			
			// Set again because the returned thought may not be the one configured above.
			clone.setClient(host);
			
			msg.setCommand((short)107);
	        msg.setFocusNode(clone);
			msg.setFromNode(focus);
			msg.setToNode(clone);
			dispatch(msg);
			host.attachEntry(clone);
			/*
			 * link the focus thought to the new thought with the given mode.
			 */
			if (focus != null) {
				// With no focus thought the link step is skipped and only command 107 is sent.
				Relation link = storage.linkEntry(focus.getKey(), clone.getKey(), mode);
				if (link != null) {
					host.addLinkEntry(link);
					msg.setFromNode(focus);
					msg.setToNode(clone);
					msg.setCommand((short)109);
					dispatch(msg);
				}
			}
		} catch (Exception e) {
			reportError(e, StringDecryptor.decryptXorString(""));
			clone = null;
		}
		
		return clone;
	}
}
