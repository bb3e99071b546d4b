/*
 * Draws an icon at the top right of the host panel and a strip beside it that slides out to the
 * left to show a message, then slides back. setMessage stores the text and the timers. A
 * handleEvent call of type 100 supplies the host panel and render context, and it loads any image
 * location stored before then. update, which onContextChanged calls, counts the timers down and
 * moves scrollOffset. paint draws the strip at that offset and measures the text width that update
 * clamps against, while mouse positions recorded by handleEvent drive the hover events and the
 * click callback.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.event.InputController;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.ContextListener;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;

public class MessageBanner implements ContextListener, EventListener2 {
    /* fields */
    private BrainPanel        host          = null;
    /**
     * Set together with host by the type-100 event; handlePress and handleRelease do nothing while
     * it is null.
     */
    private BrainContext      renderContext = null;
    private int               mouseX        = 0;
    private int               mouseY        = 0;
    private boolean           hovered       = false; // true if mouse is currently hovering over image
    private boolean           ready         = false;
    private boolean           cleared       = false;
    /**
     * Receives the hover-on (112) and hover-off (113) events; setListener only accepts
     * InputController instances.
     */
    private EventListener2    listener      = null;
    /**
     * One event object is reused for every notification, and only its type and source are changed
     * before each send.
     */
    private BrainEvent        event         = new BrainEvent(this);
    /**
     * Rebuilt on every paint from the image size; the 20x20 value only applies until the first
     * paint with an image.
     */
    private Rectangle         iconBounds    = new Rectangle(0, 0, 20, 20);
    private String            message       = null;
    private String            hoverText     = null;
    private String            displayedText = null;
    private Image             image         = null;
    private String            imageLocation = null;
    /**
     * Added to scrollVelocity on each update, so the strip speeds up the longer it moves.
     */
    double                    scrollStep    = 0.5;
    /**
     * Current width in pixels of the text strip, kept between 0 and textWidth by update.
     */
    int                       scrollOffset  = 0;
    double                    scrollVelocity = 0.0;
    int                       textWidth     = 0;
    /**
     * Milliseconds left before the strip retracts when the icon is not hovered; update counts it
     * down and floors it at 0.
     */
    int                       displayTime   = 0;
    /**
     * Milliseconds until the message is dropped, where -1 means it never expires.
     */
    int                       totalTime     = 0;
    private ClickCallback    callback      = null;

    public MessageBanner (ClickCallback callback) {
        this.callback = callback;

    }

    /* sets message to display to the user */
    public void setMessage(String imageLocation, String message, String mouseOverMessage, int displayTime, int totalTime) {
        if (message == null) { // if message is null then clear the display
            cleared = true;
            return;
        } else if (this.message == null || !this.message.equals(message) || cleared) {// otherwise only re-set if there is a new message
            // Clearing the flag and resetting both timers only when the text is new or was cleared
            // keeps a repeated call from restarting the countdown.
            cleared              = false; 
            this.message         = message;
            this.hoverText       = mouseOverMessage;
            this.displayTime     = displayTime;
            this.totalTime       = totalTime;
        }
        
        if (host != null) { // once created first "set" message will create image
            // The image is reloaded only when the location changes, because loadImage blocks until
            // the image is fully loaded.
            if (this.imageLocation == null || !this.imageLocation.equals(imageLocation)) {
                this.imageLocation = imageLocation;
                loadImage();
            }
        } else {
            this.imageLocation = imageLocation;
        }
    }
    
    /* load banner image */
    private void loadImage() {
        if (image != null) {
            // The old image is flushed before it is replaced so its pixel data can be released.
            image.flush();
            image = null;
        }

        // With a null or empty location the image stays null, and paint then draws nothing at all.
        if (imageLocation != null && imageLocation.length() > 0) {
            image = Toolkit.getDefaultToolkit().createImage(imageLocation);
            // MediaTracker needs the host component, so this method must not run before host is
            // set; waitForAll blocks the caller until the load ends, and an interrupt just stops
            // the wait.
            MediaTracker mediaTracker = new MediaTracker(host);
            mediaTracker.addImage(image, 0);
            try {
                mediaTracker.waitForAll();
            } catch (InterruptedException e) {}
        }
    }

    /* paint the banner  */
    public void paint(Graphics g, BrainContext context) {
        if (message == null || host == null || image == null) {
            return;
        }

        Rectangle bRect  = host.getBounds();
        int imageWidth   = image.getWidth(null);
        int imageHeight  = image.getHeight(null);
        // Anchors the icon to the right edge of the host; for example, bounds x=0 and width 800
        // with a 32-pixel image give x=768.
        iconBounds.x     = bRect.x + bRect.width - imageWidth;
        iconBounds.y     = 0;
        iconBounds.width = imageWidth;
        iconBounds.height = imageHeight;

        if (!cleared) {
            g.drawImage(image, iconBounds.x, iconBounds.y, iconBounds.width, iconBounds.height, null);
        }
        
        // check bounds of image to see if mouse is over it, and then set hover value...
        updateHover(mouseX, mouseY);

        int     x_ = iconBounds.x;
        int     y_ = iconBounds.y;
        int     w_  = iconBounds.width;
        int     h_  = iconBounds.height;

        // The strip grows leftward from the icon's left edge: with the icon at 768 and
        // scrollOffset 100, it spans x 668 to 767.
        x_ -= scrollOffset;
        w_  = scrollOffset;
        
        // The font is half the icon height, so a 32-pixel icon gives 16-point text.
        float iconFontSize = iconBounds.height / 2;
        
        g.setFont(context.getFontStyled((int)iconFontSize, Font.PLAIN));
        FontMetrics fm = context.getFontMetricsStyled((int)iconFontSize, Font.PLAIN);
        String message_ = this.message;
        
        // Once the hover text has been shown, it stays appended on later frames even after the
        // mouse leaves, so the retracting strip keeps the same text.
        if (hovered || (displayedText != null && hoverText != null && displayedText.endsWith(hoverText))) {
            message_ = message_ + hoverText;
        }
        
        displayedText = message_;
        
        Rectangle2D sb = fm.getStringBounds(message_, g);
        // Stored for update, which stops the strip from growing past the full text width.
        textWidth      = (int)sb.getWidth();
        
        if (scrollOffset > 0) { // draw scrolling text using scrollOffset

            // draw the image again, shifted left by the icon width and the scroll offset
            g.drawImage(image, iconBounds.x-iconBounds.width-w_, iconBounds.y, iconBounds.width, iconBounds.height, null);  

            // set color for background rect
            g.setColor(context.getColor(18));
            Graphics2D g2d = (Graphics2D) g;
            g2d.setPaint(g2d.getColor());
            // The previous composite is saved so that only the background fill is drawn at 60%
            // opacity.
            Composite backupColor = g2d.getComposite();
            Composite alphaComp   = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f);
            g2d.setComposite(alphaComp);

            // fill in background rect using full current color and alpha settings...
            if (context.getBoolean(36)) {
                g.fillRoundRect(x_, y_, w_, h_, h_/3, h_/3);
            } else {
                g.fillRect(x_, y_, w_, h_);
            }

            g2d.setComposite(backupColor);

            // draw the scrolling text
            Shape clipBackup = g.getClip();
            // Clipping to the strip cuts off text that is wider than the current scrollOffset,
            // which produces the reveal effect.
            g.setClip(x_, y_, w_, h_);
            g.setColor(context.getColor(19));
            ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
            // The baseline is the font ascent plus a fifth of the strip height below its top.
            g.drawString(message_, x_, y_ + fm.getAscent() + h_/5);
            
            // switch antialiasing back on when the render context asks for it
            if (renderContext.getBoolean(31)) {
                ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            }
            // The clip is restored so that later painting on the shared Graphics is not confined
            // to the strip.
            g.setClip(clipBackup);
        } else {
            // Emptying displayedText when the strip is fully retracted ends the sticky hover text,
            // so the next expansion starts with the plain message.
            displayedText = "";
        }
    }
    
    /**
     * Time of the previous update call in milliseconds; 0 means no call yet, so the first call
     * only records the time.
     */
    long lastTime = 0;

    public void onContextChanged(BrainContext context) {
        update(context);
    }

    /* update the banner  */
    public void update(BrainContext context) {
        if (lastTime != 0) {
            long timeDiff = System.currentTimeMillis() - lastTime;
            // Elapsed wall-clock time is subtracted from both timers, so the timing does not
            // depend on how often update runs.
            displayTime     -= timeDiff;

            if (totalTime != -1) {
                totalTime       -= timeDiff;
                // A subtraction that lands exactly on -1 is moved to -2 so it is not taken for the
                // never-expires marker.
                if (totalTime == -1) totalTime = -2;
            }
        }
        
        lastTime = System.currentTimeMillis();
        
        if (displayTime < 0) displayTime = 0;
        if (totalTime < 0 && totalTime != -1) {
            totalTime       = 0;
            // An expired message is dropped here, so paint and the mouse handlers stop acting on
            // it.
            message         = null;
        }
        
        if (message == null || host == null) return;

        // The strip retracts when it is cleared, or when the display time has run out and the icon
        // is not hovered; otherwise it extends toward textWidth.
        if ((!hovered && displayTime <= 0) || cleared) {
            if (scrollOffset > 0) {
                scrollVelocity += scrollStep;
                // Velocity grows before it is applied, and the double result is truncated to an
                // int. Starting at 0 while extending, the offsets run 0, 1, 2, 4, 6 as velocity
                // goes 0.5, 1.0, 1.5, 2.0, 2.5.
                scrollOffset   -= scrollVelocity;
            } else {
               scrollVelocity = 0;
            }
        } else {
            if (scrollOffset < textWidth) {
                scrollVelocity += scrollStep;
                scrollOffset   += scrollVelocity;
            } else {
                scrollVelocity  = 0;
            }
        }
        
        if (scrollOffset < 0) scrollOffset = 0;
        if (scrollOffset > textWidth) scrollOffset = textWidth;
        
        // Another wake is requested while the strip is still moving so that update keeps getting
        // called until the motion stops.
        if (scrollVelocity != 0) host.scheduleDefaultWake();
    }

    /* handle an event */
    public void handleEvent(BrainEvent event) {
        int x = event.getX();
        int y = event.getY();
        switch (event.getType()) {
            case 53:
                mouseX = x;
                mouseY = y;
                // Coordinates are stored before each handler runs so that the next paint's hover
                // test uses the latest position.
                handleClick(x, y);
                break;
            case 57:
                mouseX = x;
                mouseY = y;
                handlePress(x, y);
                break;
            case 59:
                // Coordinates far outside any bounds make the hover test in paint fail until a new
                // position arrives.
                mouseX = -99999;
                mouseY = -99999;
                handleRelease(x, y);
                break;
            case 100:
                // Takes the context and host from the event while ready is false, then loads any
                // image location that setMessage stored earlier.
                if (!ready) {
                    renderContext = event.getBrainContext();
                    host = event.getPanel();
                    // if there was an image or message set before component was constructed, setup the
                    // initial values now...
                    loadImage();
                }
                break;
            default:
                break;
        }
    }

    /* sets the event listener for image hover-on, hover-off, and click of this tool */
    public void setListener(EventListener2 listener) {
        // A null listener or one that is not an InputController is ignored, and the previous
        // listener stays in place.
        if (listener == null || !(listener instanceof InputController)) {
            return;
        }
        
        this.listener = listener;
    }

    /* check bounds of image to see if mouse is over it */
    public void updateHover(int x, int y) {
        if (message == null || cleared) return;
        
        // check bounds of image to see if mouse is over it, and then set hover value
        if (iconBounds.contains(x, y)) {
            event.setType((short) 112); // hover on
            event.setSource(this);
            listener.handleEvent(event);
            hovered = true;
        } else {
            if (hovered) {
                event.setType((short) 113); // hover off
                event.setSource(this);
                listener.handleEvent(event);
                hovered = false;
            }
        }      
    }

    /* handle a click on the tool */
    public void handleClick(int x, int y) {
        if (message == null || cleared) return;
        
        if (iconBounds.contains(x, y)) {
            if (callback != null) {
                // Hover is checked again after the callback, because the callback may have changed
                // the message or the cleared state.
                callback.onClick();
                updateHover(x, y);
            }
        }
    }

    /* handle a mouse press on the tool */
    public void handlePress(int x, int y) {
        if (message == null || cleared) return;
        
        if (renderContext == null) return;

        if (iconBounds.contains(x, y)) {
            event.setType((short) 112); // hover on
            event.setSource(this);
            listener.handleEvent(event);
            hovered      = true;
            // Zeroing displayTime makes the strip retract as soon as the hover ends.
            displayTime  = 0;
        }
    }

    /* handle a mouse release on the tool */
    public void handleRelease(int x, int y) {
        if (message == null || cleared) return;

        if (renderContext == null) return;

        // Hover-off is sent on release wherever the pointer is, unlike updateHover, which checks
        // the icon bounds.
        event.setType((short) 113); // hover off
        event.setSource(this);
        listener.handleEvent(event);
        renderContext.setShowFonts(false);
        hovered = false;
    }
}
