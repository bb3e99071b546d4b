/*
 * Keeps one thought and, on each paint, draws its name translucently at a stored position,
 * recording the rectangle the text covers. handleEvent uses that rectangle to turn a plain click
 * into an activation request for the listener. setThought re-arms the first-draw flag so the next
 * paint centers the position in area 1. Clicks can only hit after a paint, because hitBounds
 * starts null and is cleared whenever nothing is drawn. The type-100 event supplies the brain and
 * plex references.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ContextListener;
import com.evnorex.bfc.view.Plex;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Random;

/**
 * ThoughtFloater draws the name of a thought, large and translucent, in the
 * middle of the plex area, and activates that thought when its text is clicked.
 */
public class ThoughtFloater implements ContextListener, EventListener2
	{

	private Brain thoughtGroup = null;
	private Plex mapping = null;
	private Thought thought = null;

  /**
   * Set by paint and read by handleEvent; null while no name is drawn, which makes every click
   * miss.
   */
  Rectangle hitBounds = null;      // Clickable boundaries
  
  private double velocityX = 0;
  private double lastY = 0;
  private double velocityY = 0;
  private double lastX = 0;
  private double posX = 0;
  private double posY = 0;
  private boolean firstDraw = true;
  Random random = new Random(System.currentTimeMillis());

  /**
   * Alpha out of 255 for the text color, so the name is mostly transparent.
   */
  int alpha = 48;
  


  private EventListener2 listener;
  
	public void onContextChanged(BrainContext context) {
		attach(context);
	}

	public void attach(BrainContext brainContext)
    {
    }
    
  private void reset() {
  }
  
  /**
   * Lets ThoughtFloater know what current thought to listen and respond to
   * @param thought
   */
  public void setThought(Thought thought) {
    this.thought = thought;
    // The next paint recenters the position in area 1.
    this.firstDraw = true;
  }
  
  public Thought getThought(){
    return this.thought;
  }

  

	public synchronized void paint(Graphics g, BrainContext context)
    {
	  Graphics2D g2d = (Graphics2D)g;


	  if (thought == null) { hitBounds = null; return; }

    // With context boolean 31 false nothing is drawn and hitBounds is cleared.
    if (!context.getBoolean(31))
		{
			hitBounds = null;
			return;
		}

    // Update
    Rectangle plexRect = context.getAreaBounds(1);

        // Reverses a velocity component when the position lies outside area 1 horizontally or
        // vertically.
        if ((posX > plexRect.x + plexRect.width) || (posX < plexRect.x))
          velocityX = -velocityX;
        if ((posY > plexRect.y + plexRect.height) || (posY < plexRect.y))
          velocityY = -velocityY;


        
    if (firstDraw){
      firstDraw=false;
      posX = plexRect.x + (plexRect.width /2);
      posY = plexRect.y + (plexRect.height /2);
    }

    // Text is four times the context font height; f and fm use the same size and style, so the
    // measurements match the drawn font.
    Font f = context.getFontStyled(context.getFontHeight()*4, 0);
	  FontMetrics fm = context.getFontMetricsStyled(context.getFontHeight()*4, 0);
	  int width = fm.stringWidth(thought.getName());
	  int height = fm.getHeight();

	  g2d.setFont(f);

	  // pick color; fall back to black or white when it is too close to the background
	  Color color = context.getColor(2);
	
	  Color bgColor = context.getColor(0);
	  int dr = color.getRed() - bgColor.getRed();
	  int dg = color.getGreen() - bgColor.getGreen();
	  int db = color.getBlue() - bgColor.getBlue();
	
	
	  // Compares the luma-weighted brightness of text and background: text (200,200,200) on
	  // (180,180,180) gives diff 20, under 64, and background brightness 180 exceeds 128, so black
	  // is used.
	  double diff = (0.3*dr) + (0.59 * dg) + (0.11 * db);
	  if (diff < 0) diff = -diff;
	
	  if (diff < 64) {
      double v = (0.3*bgColor.getRed())+(0.59*bgColor.getGreen())+(0.11*bgColor.getBlue());
		  if (v > 128) {
		    color = Color.black;
      }
		  else {
        color = Color.white;
      }
    }

	  Color tColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
	  g2d.setColor(tColor);

  	// The box is centered on (posX, posY): a 300×60 name at (400, 250) spans x 250–550 and y
  	// 220–280.
  	hitBounds = new Rectangle((int) posX - (width/2), (int) posY - (height/2), width, height);
  	
    // drawString takes the baseline, so adding the ascent puts the top of the text at the top of
    // the box.
    g2d.drawString(thought.getName(), hitBounds.x, hitBounds.y + fm.getAscent());    		


    
	}
	
	public void handleEvent(BrainEvent e) {
    
    if (e == null) return;

		e.getBrainContext();

        short type = e.getType();
        switch (type)
        {
        case 53: // click on the floating name activates its thought
        // Clicks that already carry a primary or secondary target are left to other handlers.
        if ((e.getPrimaryTarget() != null)
                || (e.getSecondaryTarget() != null))
            return;
        Point p = new Point(e.getX(), e.getY());
        if (thought != null && hitBounds != null && hitBounds.contains(p))
        {
                // A new type-52 event with this floater as source asks the listener to activate
                // the shown thought.
                BrainEvent activateEvent = new BrainEvent(this);
                activateEvent.setThought(thought);
                activateEvent.setType((short) 52);
                listener.handleEvent(activateEvent);
        }
                break;

        case 100:
                // Stores the brain and plex from the type-100 event.
                thoughtGroup = e.getBrain();
                mapping = e.getPlex();
                break;

        default:
                break;
        }
	}

  public void setListener(EventListener2 l) {
		this.listener = l;
	}

	
}
