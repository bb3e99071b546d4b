/*
 * Turns view events into messages shown one at a time in a MessageDialog popup. A type 100 event
 * supplies the container and view and creates the popup. Type 115 events add their text to the
 * pendingMessages queue, or go through buildMessage when their sub-code is 17. showNext displays
 * the oldest queued message only when the popup exists and is hidden, and a click that the dialog
 * reports as closing hides it and shows the next. Text already queued or on screen is not queued
 * again.
 */
package com.evnorex.autocomplete;

import com.evnorex.cache.links.GraphException;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import unnamed.StringDecoder;

public final class InstantSearchController implements EventSink {
	private String title = null;

	private MessageDialog popup = null;
	private Vector pendingMessages = new Vector();

	/**
	 * Called after each enqueue and after a close click; while the popup is showing, new messages
	 * just wait in the queue.
	 */
	private void showNext() {
		String message;
		if (pendingMessages.size() == 0 || popup == null || popup.isVisible() || view == null) {
			return;
		}

		popup.initComponents(message = (String) pendingMessages.firstElement());

		// Offsets the popup 20 pixels right and down from the view's bounds for index 1.
		final Rectangle anchor = view.getBoundsFor(1);
		popup.setLocation(anchor.x + 20, anchor.y + 20);

		pendingMessages.removeElementAt(0);
		popup.setVisible(true);
	}

	private boolean isPendingOrShown(final String message) {
		if (message == null || popup == null || pendingMessages == null) {
			return false;
		}
		boolean result = false;
		if (pendingMessages.indexOf(message) != -1) {
			result = true;
		} else if (popup.getMessageText().equals(message) && popup.isVisible()) {
			result = true;
		}
		return result;
	}

	/**
	 * Chooses the text by error code, and any other code keeps the error's own message. Code 16 is
	 * dropped while the popup is visible, and code 17 uses the nested cause's message when one
	 * exists.
	 */
	private void buildMessage(final GraphException error, final String detail) {
		if (error == null) {
			return;
		}
		String message;
		message = error.getMessage();

		switch (error.getCode()) {
		case 4:
			message = StringDecoder.decode("") + error.getSource() + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
			break;
		case 12:
			message = detail != null ? detail + StringDecoder.decode("") : StringDecoder.decode("");
			message += StringDecoder.decode("");
			break;
		case 14:
			message = StringDecoder.decode("") + detail + StringDecoder.decode("") + StringDecoder.decode("");
			break;
		case 15:
			message = StringDecoder.decode("") + detail + StringDecoder.decode("");
			break;
		case 16:
			if (popup != null && popup.isVisible()) {
				return;
			}
			if (detail != null && detail.length() >= 1) {
				message = detail;
			} else {
				message = StringDecoder.decode("");
			}
			break;
		case 17:
			final Exception original;
			if ((original = error.getNestedCause()) != null) {
				message = original.getMessage();
				original.printStackTrace();
			} else {
				message = StringDecoder.decode("");
			}
			break;
		}
		if (isPendingOrShown(message)) {
			return;
		}
		pendingMessages.addElement(message); // add to queue:
		showNext();
	}

	private GameBoard container = null;

	private DisplaySettings view = null;

	/**
	 * Until a type 100 event has arrived, popup is null, so messages are queued but showNext
	 * returns without showing them.
	 */
	@Override
	public void handle2(final ViewItem event) {
		if (event == null) {
			return;
		}
		switch (event.getType()) {
		case 100:
			container = event.getCallback();
			view = event.getDisplayHandler();

			popup = new MessageDialog((short) 1, title);
			container.add(popup, 0);
			container.addListener(popup);

			popup.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(final MouseEvent ex) {
					// Only close results 10 and 10010 hide the popup; any other result leaves it
					// on screen.
					switch (popup.notifyClosed()) {
					case 10:
					case 10010:
						popup.setVisible(false);
						showNext();
						break;
					}
					return;
				}
			});
			break;
		case 115:
			String message;
			if (event.getSubCode() == 17) {
				buildMessage(event.getError(), event.getText());
				return;
			}
			if ((message = event.getText()) == null || message.length() <= 0) {
				return;
			}
			if (isPendingOrShown(message)) {
				return;
			}
			pendingMessages.addElement(message); // add to queue
			showNext();
			break;
		}
	}

	public InstantSearchController(final String title) {
		this.title = title;
	}

	@Override
	public void forward(final EventSink target) {
	}
}
