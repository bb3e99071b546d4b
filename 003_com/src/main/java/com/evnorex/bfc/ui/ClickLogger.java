package com.evnorex.bfc.ui;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.ActionTarget;
import com.evnorex.bfc.event.BrainEvent2;

/**
 * Pop up menu handler. It looks at the details of mouse events
 * and shows a pop up menu fitting the clicked item.
 */
public class ClickLogger implements ActionTarget {
	private ViewListener applet;
	private ThoughtPopupMenus actionRouter;

	/**
	 * Constructs click logger as a pop up menu handler.
	 * @param applet reference to the applet
	 */
	public ClickLogger(ViewListener applet) {
		this.applet = applet;
		// The menus get the same applet so they can reach its thought store.
		actionRouter = new ThoughtPopupMenus(applet);
	}

	public void loadPins(BrainEvent2 event) {
		return;
	}

	public void onThoughtAction(BrainEvent2 event) {
		return;
	}

	/**
	 * This method responds to mouse events and shows the
	 * pop up menu for right clicks.
	 * @param event reference to event details
	 */
	public void onMouseEvent(BrainEvent2 event) {
		// Describe mouse event.
		String msg = "";
		switch (event.getButton()) {
			case 259:
				msg = "Mouse right button clicked ";
				break;
			case 260:
				msg = "Mouse left button clicked ";
				break;
		}

		switch (event.getClickType()) {
			case 262:
				msg += " (sigle click) ";
				break;
			case 263:
				msg += " (double click) ";
				break;
		}

		switch (event.getTargetType()) {
			case 264:
				msg +=
				    " on active thought: " + event.getThought().getName();
				break;
			case 265:
				msg +=
				    " on inactive thought: " + event.getThought().getName();
				break;
			case 272:
				msg +=
				    " on link between " + event.getSourceThought().getName() + " and "
				            + event.getDestThought().getName();
				break;
		}

		log(msg);

		// Show context-specific menu.
		Thought thought = event.getThought();
		Thought sourceThought = event.getSourceThought();
		Thought destThought = event.getDestThought();

		// Only code 259, the right button, has a case, so other buttons show nothing.
		switch (event.getButton()) {
			case 259:
				switch (event.getTargetType()) {
					case 264:
						actionRouter.showPopup(264,
						    event, thought, null);
						break;
					case 265:
						switch (event.getModifier()) {
							// With modifier 279 or 280, the menu also receives the network's
							// active thought as the second thought.
							case 279:
								actionRouter.showPopup(279,
								    event, thought, applet.getThoughtStore().getActiveThought());
								break;
							case 280:
								actionRouter.showPopup(280,
								    event, thought, applet.getThoughtStore().getActiveThought());
								break;
							default:
								actionRouter.showPopup(265,
								    event, thought, null);
								break;
						}
						break;
					case 272:
						// For a link, the two thoughts passed are its source and destination.
						actionRouter.showPopup(272,
						    event, sourceThought, destThought);
						break;
					default:
						// The general menu is suppressed whenever modifier 279 or 280 is held.
						if (event.getModifier() != 280
						    && event.getModifier() != 279) {
							actionRouter.showPopup(273,
							    event, null, null);
						}
						break;
				}
		}
	}

	public void onKeyEvent(BrainEvent2 event) {}
	public void onFocusEvent(BrainEvent2 event) {}
	public void onSelectionEvent(BrainEvent2 event) {}
	public void onHoverEvent(BrainEvent2 event) {}
	public void onResizeEvent(BrainEvent2 event) {}
	public void onScrollEvent(BrainEvent2 event) {}
	public void onWindowEvent(BrainEvent2 event) {}
	public void onPaintEvent(BrainEvent2 event) {}
	public void onLayoutEvent(BrainEvent2 event) {}
	public void onStateEvent(BrainEvent2 event) {}
	public void onUpdateEvent(BrainEvent2 event) {}
	public void onRefreshEvent(BrainEvent2 event) {}
	public void onTimerEvent(BrainEvent2 event) {}
	public void onDragEvent(BrainEvent2 event) {}

	public void onLoadEvent(BrainEvent2 event) {}

	public void onCloseEvent(BrainEvent2 event) {}

	public void onFocusChanged(BrainEvent2 event) {}

	/**
	 * Pass a message to the applet.
	 * @param message plain text notification
	 */
	private void log(String message) {
		if (applet != null) {
			applet.showMessage(message);
		}
	}

}
