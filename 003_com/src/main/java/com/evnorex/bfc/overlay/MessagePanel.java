/*
 * Queues info balloon messages, promotes them to a visible list once their image is no longer
 * loading, and paints them over a host panel. Messages enter through addMessage or event 256 and
 * wait in the pending list. Each paint call moves at most one finished message to the visible
 * list, then paints every visible message that passes exceedsLimit and drops the rest. The
 * listener, host and applet context stay null until a handled event 100 binds them from the host
 * panel. Until then no image events are sent, no cursor changes or wakes happen, and website
 * clicks cannot open a page.
 */
package com.evnorex.bfc.overlay;

import java.applet.AppletContext;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.ContextListener;

/** Queues info balloon messages and paints them over the panel.
  * <p>
  * A pending message moves to the visible list once it is no longer loading.
  * Clicking a visible message opens its website when it has one and an applet
  * context is available; otherwise the message is dismissed.
  */
public class MessagePanel implements ContextListener, EventListener2{
	/** Threshold for the values returned by InfoBalloon.advance() during a refresh. */
	static final int DISPLAY_LIMIT = 64;
	/**
	 * Set by event 100; while null, cursor changes and wake scheduling are skipped.
	 */
	private BrainPanel         host = null;
	/**
	 * Taken from the host on event 100; without it, clicking a message that has a website
	 * dismisses it instead.
	 */
	private AppletContext appContext = null;
	/**
	 * Every handled event overwrites mouseX and mouseY, so paint can re-check the hover state at
	 * the last known pointer position.
	 */
	private int mouseX = 0;
	private int mouseY = 0;
	/**
	 * True after the hand cursor is set, so updateHover restores the default cursor once when the
	 * pointer leaves, not on every paint.
	 */
	private boolean hovering = false;
	private Vector visibleMessages = new Vector();
	private Vector pendingMessages = new Vector();
	/**
	 * The host's image manager; it receives events 206 and 360 and may fill in a balloon's image,
	 * image id and loading state.
	 */
	private EventListener2 listener      = null;
    /**
     * Receives events 204 and 351 forwarded from handleEvent.
     */
    private EventListener2 parentListener = null;
	/**
	 * One event object reused for every sendEvent call; each call overwrites its fields before
	 * dispatching.
	 */
	private BrainEvent event       = new BrainEvent(this);
    /** Builds a panel without a message timer listener. */
    public MessagePanel(){
    }
    
	/** Builds a panel linked to the given message timer listener. */
	public MessagePanel(EventListener2 messageTimerListener){
        // The timer listener gets this panel as its own listener, so it can call back into
        // handleEvent.
        parentListener = messageTimerListener;
        if(parentListener != null){
			parentListener.setListener(this);
			setTimerListener(parentListener);
        }
	}
	
	/**
	 * Queues a plain text message with no location and no website, using vertical scrolling and an
	 * offset of 50.
	 */
	public void addMessage(String str, BrainContext bc){
        addMessage(str, null, null, true, 50, bc);
        
	}
	
	/**
	 * Messages with a location text are checked against pending locations for duplicates. Messages
	 * without one are checked against pending location-less messages by text.
	 */
	public void addMessage(String messageText,
                           String locationText,
                           String websiteUrl,
                           boolean verticalScroll,
                           int offsetPercentage,
                           BrainContext bc){
        // A vertical scroll gives scroll mode 0 and a horizontal one gives 1.
        int scrollDirection = 1;
        if(verticalScroll){
            scrollDirection = 0;
        }
        InfoBalloon infoBalloon = new InfoBalloon();
        // With no context the corners are rounded; otherwise context flag 36 decides.
        if(bc == null || bc.getBoolean(36)){
            infoBalloon.setRoundCorners(true);
        }else{
            infoBalloon.setRoundCorners(false);
        }
        infoBalloon.setPadding(true);
		infoBalloon.configure(null,
                              messageText,  // text line          
                              locationText, // location to exclude repeats
                              null,
                              websiteUrl,   // website url on click
                              scrollDirection); // scroll mode
		infoBalloon.setOffsetPercentage(offsetPercentage);
        // Event 206 is sent first so the image listener can attach an image or mark the balloon as
        // loading before the drop check below reads that state.
        if(locationText != null){
	        if(listener != null){
	        	sendEvent((short) 206,
 	        	          infoBalloon);
	        }
            // Eliminate messages that have no text, no image and nothing
            // loading, and messages that duplicate pending locations.
	        if(!infoBalloon.isLoading() && infoBalloon.getImage() == null &&
	          (infoBalloon.isLoading() || infoBalloon.getImage() != null ||
             (infoBalloon.getText() == null || infoBalloon.getText().length() == 0))){
	        }else if(hasPendingLocation(infoBalloon.getLocationText())){
	        }else{
	            pendingMessages.addElement(infoBalloon);
	        }
        }else if((infoBalloon.getText() == null || infoBalloon.getText().length() == 0)){
        }else if(hasPendingText(infoBalloon.getText())){ // avoid duplicates
        }else{
            pendingMessages.addElement(infoBalloon);
        }
	}
    /**
     * Copies the balloon's location, image id, loading flag and image into the shared event and
     * dispatches it. It then copies the image, image id and loading flag back, so whatever the
     * listener changed ends up in the balloon.
     */
    private void sendEvent(short opcode, InfoBalloon infoBalloon){
    	if(listener != null){
			event.setId(opcode);
			event.setLocation(infoBalloon.getLocationText());
			event.setMessageImageID(infoBalloon.getMessageImageId());
			event.setLoading(infoBalloon.isLoading());
			event.setImage(infoBalloon.getImage());
			listener.handleEvent(event);
			infoBalloon.setImage(event.getImage());
			infoBalloon.setMessageImageId(event.getMessageImageID());
			infoBalloon.setLoading(event.isLoading());
    	}
    }
	public void clearVisible(){
		visibleMessages.removeAllElements();
	}
	public void clearPending(){
		pendingMessages.removeAllElements();
	}
    /**
     * Only pending messages without a location count, so a located message never blocks a plain
     * one with the same text; null text never matches.
     */
    private boolean hasPendingText(String text){
        if(text == null){
            return false;
        }
        Enumeration enum_ = pendingMessages.elements();
        InfoBalloon msg = null;
        while(enum_.hasMoreElements()){
            msg = (InfoBalloon)enum_.nextElement();
            if(msg.getLocationText() == null && text.equals(msg.getText())){
                return true;
            }
        }
        return false;
    }
    /**
     * A null location never matches, so callers treat it as no duplicate.
     */
    private boolean hasPendingLocation(String location){
        if(location == null){
            return false;
        }
        Enumeration enum_ = pendingMessages.elements();
        InfoBalloon msg = null;
        while(enum_.hasMoreElements()){
            msg = (InfoBalloon)enum_.nextElement();
            if(location.equals(msg.getLocationText())){
                return true;
            }
        }
        return false;
    }
    /**
     * Same location search as hasPendingLocation, but over the messages already on screen.
     */
    public boolean hasVisibleLocation(String location){
        if(location == null){
            return false;
        }
        Enumeration enum_ = visibleMessages.elements();
        InfoBalloon msg = null;
        while(enum_.hasMoreElements()){
            msg = (InfoBalloon)enum_.nextElement();
            if(location.equals(msg.getLocationText())){
                return true;
            }
        }
        return false;
    }
	private void setTimerListener(EventListener2 messageTimerListener){
		this.parentListener = messageTimerListener;
	}
	public void onContextChanged(BrainContext bc) {
		refresh(bc);
	}

	/**
	 * Advances visible messages in list order and stops at the first whose advance() result is
	 * below DISPLAY_LIMIT. For example, with [A, B, C] where A returns 80 and B returns 10, C is
	 * not advanced this round.
	 */
	public void refresh(BrainContext bc){
		Enumeration enum_ = visibleMessages.elements();
		InfoBalloon message = null;
		while(enum_.hasMoreElements()){
			message = (InfoBalloon)enum_.nextElement();
			if(message.advance() < DISPLAY_LIMIT){
				break;
			}
		}
        // Maintain repaints if there are still visible messages.
        if(visibleMessages.size() > 0){
			if(this.host != null){
                this.host.scheduleDefaultWake();
			}
        }
	}
	/**
	 * Returns the earliest pending message that has finished loading and removes it from the
	 * queue, so one message becomes visible per paint. Returns null when the queue is empty or
	 * every entry is still loading.
	 */
	private InfoBalloon nextPendingMessage(){
		int msgTotal = pendingMessages.size();
        if(msgTotal == 0){
            return null;
        }
        // Poll the image state of every pending message that is still loading.
		Enumeration enum_ = pendingMessages.elements();
		InfoBalloon pendingMessage = null;
		while(enum_.hasMoreElements()){
			pendingMessage = (InfoBalloon)enum_.nextElement();
			if(listener != null){
                if(pendingMessage.getImage() == null && pendingMessage.isLoading()){
                    sendEvent((short) 360,
                              pendingMessage);
                }
			}
		}
		InfoBalloon msg  = null;
		for(int j = 0; j <= msgTotal - 1; j++){
			msg = (InfoBalloon)(pendingMessages.elementAt(j));
	        // SEE IF LOADING IS COMPLETE
            if(msg.isLoading()){
                // Still loading.
            }else{
                // Done loading: take it off the pending queue.
                pendingMessages.removeElementAt(j);
                return msg;
            }
		}
        return null;
	}
	public void paint(Graphics g, BrainContext bc){
		// Area 0 of the context supplies the bounds that each message's exceedsLimit check is
		// measured against.
		Rectangle clip = bc.getAreaBounds(0);
		Font font = bc.getFont(bc.getFontHeight());
		if(font != null){g.setFont(font);}
		InfoBalloon newMessage = nextPendingMessage();
		if(newMessage != null){
		    this.visibleMessages.addElement(newMessage);
		}
		// The loop walks a copy because it removes messages from visibleMessages while iterating.
		Enumeration enum_ = ((Vector)visibleMessages.clone()).elements();
		InfoBalloon msg = null;
		while(enum_.hasMoreElements()){
			msg = (InfoBalloon)enum_.nextElement();
            if(msg.exceedsLimit(clip, bc)){
                msg.paint(g, bc);
                if(msg.getWebSiteUrl() != null){
                    // Give cursor hints for website url images.
                    updateHover(mouseX, mouseY);
                }
            }else{
                // A message that fails exceedsLimit leaves the visible list and is not painted
                // again.
                this.visibleMessages.removeElement(msg);
                msg = null;
            }
		}
	}
	public void handleEvent(BrainEvent event){
        mouseX = event.getX();
        mouseY = event.getY();
		int x = 0;
		int y = 0;
		// Only clicks (53) and hover start or stop (57, 59) pass coordinates on to their handlers.
		if(event.getId() == 57 ||
		   event.getId() == 59 ||
		   event.getId() == 53    ){
	        x = event.getX();
	        y = event.getY();
		}
		switch(event.getId()){
            case 100: // bind to the panel
        		host = event.getPanel();
        		// Until this event, listener is null and sendEvent does nothing, so no image
        		// lookups happen.
        		listener = host.getImageManager();
                appContext = host.getAppletContext();
            	break;
			case 256: // queue a message
                addMessage(event.getMessage(),
                           event.getLocation(),
                           event.getWebsite(),
                           event.isScrollVertical(),
                           event.getOffsetPercentage(),
                           event.getBrainContext());
                break;
			case 53:
                this.handleClick(x, y);
				break;
			case 204:
            case 351:
                if(this.parentListener != null){
                    parentListener.handleEvent(event);
                }
				break;
			case 57:
                this.startHover(x, y);
				break;
			case 59:
                this.stopHover(x, y);
                break;
			default:
				break;
		}
	}
    /**
     * Uses the bounds of every visible message, not only those with a website. The first hit sets
     * the hand cursor; if nothing is hit and hovering was set, the default cursor comes back.
     */
    private void updateHover(int x, int y){
        boolean mouseExited = false;
        Enumeration enum_ = this.visibleMessages.elements();
        InfoBalloon message = null;
        while(enum_.hasMoreElements()){
            message = (InfoBalloon)enum_.nextElement();
            Rectangle bounds = message.getBounds();
            if(bounds.contains(x, y)){
		        if(host != null){     // mouse pass-over
		            host.useHandCursor();
                    this.hovering = true;
                }
                return;
            }
        }
		if(this.hovering){
            if(host != null){   // mouse out
		        host.useDefaultCursor();
                this.hovering = false;
            }
        }
    }
    /**
     * Each visible message under the point is either opened in a new window (when it has a website
     * and an applet context exists, which ends the search) or removed from the visible list.
     */
    private void handleClick(int x, int y){
        Enumeration enum_ = this.visibleMessages.elements();
        InfoBalloon message = null;
        while(enum_.hasMoreElements()){
            message = (InfoBalloon)enum_.nextElement();
			Rectangle bounds = message.getBounds();
            if(bounds.contains(x, y)){
                if(message.getWebSiteUrl() != null){
	                if(appContext != null){
	                    appContext.showDocument(message.getWebSiteUrl(), "_blank");
                        return;
	                }
                }
                visibleMessages.remove(message);
            }
        }
    }
    /**
     * Only messages with a website get the hand cursor, and the first match ends the search.
     */
    private void startHover(int x, int y){
        // Give cursor hints for website url images.
        Enumeration enum_ = this.visibleMessages.elements();
        InfoBalloon message = null;
        while(enum_.hasMoreElements()){
            message = (InfoBalloon)enum_.nextElement();
			Rectangle bounds = message.getBounds();
            if(host != null){
                if(message.getWebSiteUrl() != null && bounds.contains(x, y)){
		            host.useHandCursor();
                    this.hovering = true;
                    break;
                }
            }
        }
    }
    /**
     * Restores the default cursor whatever the pointer position is.
     */
    private void stopHover(int x, int y){
		if(this.host != null){
			host.useDefaultCursor();
			this.hovering = false;
		}
    }
    public void setListener(EventListener2 l){
    }
}
