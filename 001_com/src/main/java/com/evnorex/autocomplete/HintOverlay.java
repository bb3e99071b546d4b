package com.evnorex.autocomplete;

import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.Renderable;
import unnamed.StringDecryptor;

import java.awt.AlphaComposite;
import java.awt.Composite;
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

/**
 * Icon at the top right of the host component that slides a hint text out
 * to its left while it is armed or its display time lasts. Clicking the icon
 * runs the listener task.
 */

public final class HintOverlay implements Renderable, EventSink { 

    //A task to inform that the hint has been acted upon
	private Task listener = null;

	//Graphics resources
    private GameBoard host = null; //component the hint is drawn on
	private boolean armed = false; //set while the icon is pressed; keeps the text slid out and appends the suffix

    //Graphics and rendering
    private boolean attached = false; //if true, attach events are ignored
    private boolean hidden = false; //if true, the icon is not drawn and the text slides back
	private Rectangle bounds = new Rectangle(0,0, 20, 20); //bounds of the icon
    int rightMargin; //space left between the icon and the host's right edge
    double acceleration = 0.5; //added to the velocity on each tick while the text moves
    double velocity = 0; //current sliding speed of the text, in pixels per tick
    int scrollOffset = 0; //how far the text is slid out to the left of the icon, in pixels
    private String text = null; //current text displayed; null-value indicates that no text has been set
    int textWidth = 0; //width of the text being displayed, in pixels
	private String suffix = null; //text appended while the hint is armed
    private String renderedText = null; //text drawn by the last paint
    private java.awt.Image icon = null; //icon loaded from imagePath
    private String imagePath = null;

    //Event sources
    private DisplaySettings input = null; //display settings taken from the attach event
    int displayTimeout = 0; //time, in milliseconds, to continue displaying the hint. As long as this value is positive, the hint text will continue sliding until fully displayed.
    int expiryMillis = 0; //time, in milliseconds, until the text is cleared; -1 means never
    long lastTickMillis = 0; //when the timeouts were last changed

    
    /**
     * Creates a hint that runs the given task when its icon is clicked and
     * keeps the given margin to the right edge of its host.
     */
    public HintOverlay(Task listener_, int rightMargin_) {

        this.listener = listener_;
        this.rightMargin = rightMargin_;
    }


    /**
     * Invoked when a cycle has expired. This method should cause the 
     * object to check its timers and perform its actions.
     */
	@Override
	public void update(DisplaySettings display) {
				
		/**
		 * Refresh the timer values measuring the lifetime of
		 * the text and of the text segments (and do so based
		 * on the time that has passed since the last timer)
		 */				
		if(lastTickMillis != 0){
            long newTimestamp = java.lang.System.currentTimeMillis();
            long diff = (newTimestamp - lastTickMillis);

            displayTimeout -= diff;

            //(Note: need to check for -1 which means "never expires"			
			if(expiryMillis != -1) expiryMillis -= diff;
		}
        lastTickMillis = java.lang.System.currentTimeMillis();
        
		//sanity-check timers		
        if (displayTimeout < 0) displayTimeout = 0;
		if((expiryMillis < 0) && (expiryMillis != -1)) {
            expiryMillis = 0;
            this.text = null;
        }
		
        //Must have some text to display
        if((text == null) || (host == null)) return;
        
        //Text begins to slide if user has pressed the icon, or if still displaying...
        if(((armed == true) || (displayTimeout > 0)) && (hidden == false)){
            
            if(scrollOffset < textWidth){
                velocity += acceleration;
                scrollOffset += velocity;    
            }else{
                velocity = 0;            
            }
            
        //Otherwise, reverse direction and slide off screen...
        }else if(scrollOffset > 0){        
            velocity += acceleration;
            scrollOffset -= velocity;
        }else{
            velocity = 0;
        }
        
        if(scrollOffset < 0) scrollOffset = 0;
        if(scrollOffset > textWidth) scrollOffset = textWidth;
        
        //Repaint if there's motion...
        if(velocity != 0) host.scheduleRepaint();
	}
    
	/* 
	 * Handle mouse pressed event
	 */
	public void pressed(int x, int y){
        
        if((text == null) || (hidden == true)) return;

        if ((input == null)) return;
    
        //Arm the hint when the icon is pressed
        if(bounds.contains(x, y)){ 
            
            armed = true;
            
            //From now on the text stays slid out only while the hint is armed
            displayTimeout = 0;
            
        }//if(bounds.contains(x,y))...
        
    }


	/* 
	 * Handle mouse-released event: clear the input flag and disarm the hint
	 */
	public void released(int x, int y){
        
        if((text == null) || (hidden == true)) return;

          if ((input == null)) return;
        
        input.setRequired(false);
        armed = false;
    }    


    /**
     * Moves the icon horizontally by the given number of pixels.
     */
	public void shiftHorizontal(int diffpx){
        
        //Save the new margin
        this.rightMargin += diffpx;
        
        //Move the icon's bounds as well
        bounds.x += diffpx;
    }


    /**
     * Makes room for a page of the given width next to the icon
     * (shiftHorizontal with the negative width gives it back).
     */
    public void setWidth(int width){
        shiftHorizontal(width);
    }

    /** Shows the icon (and a set text) again. */
    public void activate(){
        hidden = false;
    }

    /*
	 * Update to display a new hint. A null text hides the hint. The text, suffix
	 * and timers are only replaced when the text changes or the hint was hidden.
	 * The icon is reloaded when its path changes and the host is known.
	 */
	public void show(String newImagePath, String newText, String newAppend, int displayTime_, int expireTime_){

        //Decide whether to display text
        if(newText == null){
            hidden = true;
            return;
        }else if((this.text == null) || (this.text.equals(newText) == false) || (hidden == true)){
            hidden = false;
            this.text = newText;
            this.suffix = newAppend;
            this.displayTimeout = displayTime_;
            this.expiryMillis = expireTime_;
        }
        
        //Without host or image path, only remember the path
        if((host == null) || (newImagePath == null)){
            this.imagePath = newImagePath;
            return;
        }
        
        //Load the new image if it differs from the old image path...
        if((this.imagePath == null) || (this.imagePath.equals(newImagePath) == false)){
            this.imagePath = newImagePath;
            loadImage();
        }     
	}

    @Override
    public void handle2(ViewItem e) {
		/** Extract coordinates */
        int x = e.getX();
        int y = e.getY();

        switch(e.getType()){
            case 53: clicked(x, y); break;
            case 57: pressed(x, y); break;
            case 59: released(x, y); break;
            
            /**
			 * Attach: take the display settings and the host from the event and load the icon
			 */
			case 100:
				if(attached == false){
                    this.input = e.getDisplaySettings();
                    this.host = e.getCallback();
                    loadImage();					
				}//if(attached)...
				break;
                
            default:
                break;
        }
    }
    
    @Override
    public void paintOverlay(Graphics g, DisplaySettings view){
    
    }


	@Override
	public void paint(Graphics g, DisplaySettings view){

        //If there's no text to display, this object is ignored
        if((text == null) || (host == null)) return;	
        
        //Get the image and text to display, and the game board's size
        if(icon == null) return;
        Rectangle virtualBounds = host.getBounds();
        int tickHeight = icon.getWidth(null);
        int tickWidth = icon.getHeight(null);
        
        //Place the icon at the host's right edge, left of the margin
        bounds.x = virtualBounds.x + virtualBounds.width - tickHeight - rightMargin;
        bounds.y = 0;
        bounds.width = tickHeight;
        bounds.height = tickWidth;
     
        //Draw the icon unless the hint is hidden
        if(hidden == false){
            g.drawImage(this.icon, bounds.x, bounds.y, bounds.width, bounds.height, null);
        }

        //The text region lies left of the icon and is as wide as the scroll offset
        int textX = bounds.x - scrollOffset;
        int textY = bounds.y;
        int textHeight = bounds.height;
        int textWidth = scrollOffset;
        
        //Set up the font to render
        g.setFont(view.getFont(bounds.height/2, 0));
        FontMetrics testFont = view.getFontMetrics(bounds.height/2, 0);
        
        String drawText = text;
        
        if((this.armed == true) || ((renderedText != null) && renderedText.endsWith(suffix))){
            drawText += suffix;
        }        
        
        renderedText = drawText;
        
        //Measure the text to know how far it may slide out
        Rectangle2D textBounds = testFont.getStringBounds(drawText, g);
        this.textWidth = (int)textBounds.getWidth();
       
        //Draw the text region only while it is slid out
        if(scrollOffset > 0){              
            
            //Draw the icon again at the left end of the text region
            g.drawImage(this.icon, bounds.x - bounds.width - textWidth, bounds.y, bounds.width, bounds.height, null);
            
            //Draw a translucent background behind the text
            g.setColor(view.getColor(18));            
            Graphics2D g2d = (Graphics2D)g;
            g2d.setPaint(g2d.getColor());
            
            //Save old alpha composite and set the desired one to draw background transparently
            Composite oldComposite = g2d.getComposite();
            AlphaComposite newComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f);
            g2d.setComposite(newComposite);
            
            if(view.isEnabled(36)
              ){ 
                g.fillRoundRect(textX, textY, textWidth, textHeight, textHeight/3, textHeight/3);
            }else{
                g.fillRect(textX, textY, textWidth, textHeight);
            }

            //Restore the old composite for future drawing
            g2d.setComposite(oldComposite);
        
            //Clip the text to the slid-out region
            Shape oldClip = g.getClip();
            g.setClip(textX, textY, textWidth, textHeight);        
            
            //Display text starting at the left edge of the text region
            g.setColor(view.getColor(19));
            ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
            g.drawString(drawText, textX, textY+testFont.getAscent() + textHeight/5);
            if(input.isEnabled(31)
               ){
                ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            }
                
            g.setClip(oldClip);        
        }else{
            renderedText = StringDecryptor.decrypt("");
        }
    }


    /**
     * Drops the current icon and loads a new one from the image path,
     * waiting until it has been loaded.
     */
    private void loadImage(){
        
        //Free any previous icons
        if(icon != null){
            icon.flush();
            icon = null;
        }        
        
        //Load icon, or bail if no icon
        if((imagePath == null) || (imagePath.length() <=0)) return;
        else icon = Toolkit.getDefaultToolkit().createImage(imagePath);

        //Wait for the system to load the icon, if it isn't loaded yet...
        MediaTracker iconTracker = new MediaTracker(host);
        iconTracker.addImage(icon, 0);
        try{
            iconTracker.waitForAll();
        }catch(InterruptedException ie){
            //Move on
        }   
    }
    
    
	/* 
	 * Handle mouse click event
	 */
	public void clicked(int x, int y){
               
        if((text == null) || (hidden == true)) return;

        //Perform selected action
        if(bounds.contains(x, y) && (listener != null)) listener.perform();
    }


    @Override
    public void forward(EventSink sink_){
    
    }

    
}//class HintOverlay
