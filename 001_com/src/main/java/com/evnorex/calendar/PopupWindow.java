/*
 * A borderless popup window, attached to an owner window, that shows a CalendarPanel in view mode
 * 2 and hides itself once a date is picked or the user acts elsewhere. A picked date comes back
 * through onDateSelected: the popup hides, then passes the date to its PopupListener if one is
 * set. It also hides on a mouse press anywhere in the owner's component tree, on Enter or Escape,
 * on focus loss outside its own content, and on window deactivation, state change or lost window
 * focus.
 */
package com.evnorex.calendar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JWindow;

import unnamed.StringDecryptor;

public class PopupWindow extends JWindow implements CalendarListener, FocusListener, WindowFocusListener, WindowStateListener, WindowListener, KeyListener {
	private CalendarPanel panel;
	/**
	 * One shared instance is added to every component of the owner tree, so that
	 * removeDismissListeners can detach that same object again.
	 */
	private MouseListener dismissListener;
	private PopupListener listener;

	/** The listener told of the date picked in this window. */
	public void setListener(PopupListener listener) {
		this.listener = listener;
	}

	@Override
	public void keyReleased(KeyEvent keyEvent) {

	}

	@Override
	public void keyPressed(KeyEvent keyEvent) {
		switch(keyEvent.getKeyCode()) {
		case KeyEvent.VK_ENTER:
			System.out.println(StringDecryptor.decryptXorString(""));
			setVisible(false);
			break;
		case KeyEvent.VK_ESCAPE:
			setVisible(false);
			System.out.println(StringDecryptor.decryptXorString(""));
			setVisible(false);
			break;
		}
	}

	@Override
	public void keyTyped(KeyEvent keyEvent) {

	}

	/**
	 * Read by the dismiss listener when a press fires, so it must be assigned before any press can
	 * arrive; the constructor sets it just before installing the listeners.
	 */
	Window owner = null;

	/**
	 * Walks depth first through the given component and all nested children, adding the dismiss
	 * listener at each level.
	 */
	public void addDismissListeners(Component owner) {
		owner.addMouseListener(dismissListener);
		if(owner instanceof Container) {
			Container containor = (Container)owner;
			Component[] subc = containor.getComponents();
			for(int i=0; i<subc.length; i++) {
				addDismissListeners(subc[i]);
			}
		}
	}
	
	public void removeDismissListeners(Component owner) {
		owner.removeMouseListener(dismissListener);
		if(owner instanceof Container) {
			Container containor = (Container)owner;
			Component[] subc = containor.getComponents();
			for(int i=0; i<subc.length; i++) {
				removeDismissListeners(subc[i]);
			}
		}
	}

	@Override
	public void onDateSelected(GregorianCalendar selectedDate) {
		setVisible(false);
		if (listener != null)
			listener.dateChanged(selectedDate);
	}

	@Override
	public void onEventsSelected(MouseEvent mouseEvent, List events) {

	}

	@Override
	public void onEventClicked(CalendarEvent2 event, MouseEvent mouseEvent) {
		
	}
	
	@Override
	public void onEventHovered(CalendarEvent2 event) {
		
	}

	public CalendarPanel getPanel() {
		return panel;
	}

	public CalendarPanel getView() {
		return getPanel();
	}

	public PopupWindow(Window owner, Point p, int width, int height) {
		super(owner);
		dismissListener = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent mouseEvent) {
				setVisible(false);
			    // Uses the owner field rather than a constructor parameter, so the listeners are
			    // removed from the same tree they were added to.
			    removeDismissListeners(PopupWindow.this.owner);
			}
		};
		getContentPane().setLayout(new java.awt.BorderLayout());
		panel = new CalendarPanel();
		panel.setViewMode(2);
		getContentPane().add(panel, StringDecryptor.decryptXorString(""));
		this.addFocusListener(this);
		this.addWindowStateListener(this);
		this.addWindowFocusListener(this);
		this.addWindowListener(this);
		// The panel is registered as a key listener on this window, so it receives key presses
		// that reach the popup.
		this.addKeyListener(panel);
		this.addKeyListener(this);
		this.setFocusable(true);
		this.requestFocus();
		this.owner = owner;
		addDismissListeners(owner);
		// The popup subscribes to its own panel so that a date selection closes it.
		panel.addListener(this);
		panel.setClickable(false);
		setBounds(p.x, p.y, width, height);
	}

	/**
	 * Extra listeners go straight to the panel and are notified alongside this popup.
	 */
	public void registerListener(CalendarListener listener) {
		panel.addListener(listener);
	}

	@Override
	public void windowActivated(WindowEvent windowEvent) {
	}

	@Override
	public void windowClosed(WindowEvent windowEvent) {
	}

	@Override
	public void windowClosing(WindowEvent windowEvent) {

	}

	@Override
	public void focusLost(FocusEvent e) {
		// Stays open only if the newly focused component's grandparent is this content pane. For
		// example, a control nested as content pane, then panel, then control keeps the popup
		// open. The panel itself, or focus in another window, hides it.
		if((e.getOppositeComponent() != null) && 
				e.getOppositeComponent().getParent() != null && e.getOppositeComponent().getParent().getParent() != null && 
				e.getOppositeComponent().getParent().getParent().equals(getContentPane())) {
			// focus moved to a component inside this popup; stay open
		} else {
			setVisible(false);
		}
	}

	@Override
	public void windowDeactivated(WindowEvent windowEvent) {
		setVisible(false);
	}

	@Override
	public void windowDeiconified(WindowEvent windowEvent) {

	}

	@Override
	public void windowIconified(WindowEvent windowEvent) {

	}

	@Override
	public void windowOpened(WindowEvent windowEvent) {

	}

	@Override
	public void focusGained(FocusEvent windowEvent) {

	}

	@Override
	public void windowStateChanged(WindowEvent windowEvent) {
		setVisible(false);
	}

	@Override
	public void windowGainedFocus(WindowEvent windowEvent) {

	}

	@Override
	public void windowLostFocus(WindowEvent windowEvent) {
		setVisible(false);
	}	
}
