/*
 * Relays each mouse callback to up to two listeners, always first then second, skipping whichever
 * is null. A press is remembered until the next release, and the owner's alternateEnabled flag
 * follows the pointer: entering sets it true. Leaving with a pending press while context has a
 * current item sends the first listener mouseReleased with the stored press event, then clears the
 * flag.
 */
package com.evnorex.clipboard.events;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Forwards mouse events to a first and a second listener. Leaving the
 * component while a press is pending and the context has a current item
 * releases that press for the first listener.
 */
final class MouseEventForwarder implements MouseListener{

	MouseMotionDispatcher owner;
	MouseListener firstListener = null;
	MouseListener secondListener = null;
	/**
	 * Set by mousePressed and cleared only by mouseReleased; non-null means a press has had no
	 * release yet.
	 */
	MouseEvent lastPressedEvent = null;
	
	DragDropPanel context = null;
	
	private boolean active = true;
	
    public void setFirstListener(MouseListener firstListener) {
		this.firstListener = firstListener;
	}

	public void setSecondListener(MouseListener secondListener) {
		this.secondListener = secondListener;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if(firstListener!=null)firstListener.mouseClicked(e);
		if(secondListener!=null)secondListener.mouseClicked(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    	
    	lastPressedEvent = null;
    	
    	if(firstListener!=null)firstListener.mouseReleased(e);
		if(secondListener!=null)secondListener.mouseReleased(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {	
    	
    	// lastPressedEvent is not cleared here, so leaving again before a real release repeats
    	// this release for the first listener.
    	if(lastPressedEvent!=null && context.currentItem!=null){
    		
    		if(firstListener!=null)firstListener.mouseReleased(lastPressedEvent);
    		
    		// Stays false until the next mouseEntered sets it back to true.
    		this.owner.alternateEnabled = false;
    	}
    	
    	if(firstListener!=null)firstListener.mouseExited(e);
		if(secondListener!=null)secondListener.mouseExited(e);
    }

    /**
     * Both listeners start null, so every event is dropped until the setters are called.
     */
    MouseEventForwarder(MouseMotionDispatcher owner, DragDropPanel context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void mousePressed(MouseEvent e) { 
    	
    	lastPressedEvent = e;
    	
		if(firstListener!=null)firstListener.mousePressed(e);
		if(secondListener!=null)secondListener.mousePressed(e);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
            	              		
    	this.owner.alternateEnabled = true;

        if(firstListener!=null)firstListener.mouseEntered(e);
		if(secondListener!=null)secondListener.mouseEntered(e);
    }
}
