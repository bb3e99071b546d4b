/*
 * Keeps an ordered list of pinned thought ids, capped at maxPins, and turns it into a row of
 * ThoughtRep objects laid out left to right inside area 2 of the BrainContext. handleEvent is
 * synchronized, so events are processed one after another. It handles hit testing and selection at
 * the event's pointer coordinates, dragging a thought into the pin area, pin removal and relayout
 * requests, and event type 100, which captures the context, brain, panel and plex and restores the
 * pins saved in the context. Changes to pinIDs are mirrored into the context's pin list and
 * followed by relayoutPins, which measures the pins, scales their widths to fit, builds new reps
 * and swaps them into pinReps under a lock that painting also takes. Painting draws every name,
 * then the plain reps, then the current and secondary reps last with gates on.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.bfc.id.CompositeIdParser;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.layout.RepList;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.ContextListener;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.ThoughtViewStyle;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * pin panel shown in the plex area.
 * a pin panel shows a separate set of thoughtreps, not bound to the
 * parent brainview's structure.
 */
public class PinPanel
  implements ContextListener, EventListener2
{ 
  private BrainContext context = null;
  private Brain thoughtStore = null;
  private BrainPanel view = null;
  private Plex plex = null;
  private EventListener2 locationListener = null;
  private EventListener2 eventTarget = null;
  private EventListener2 repListener = null;
  /**
   * One reused event object: handleEvent copies each incoming event into it, and every outgoing
   * notification changes some of its fields and sends it, so fields not set by a notification
   * carry over from earlier ones.
   */
  private BrainEvent  event = new BrainEvent(this);
  /**
   * Pin order as ThoughtId objects; relayoutPins builds pinReps from a copy of this list.
   */
  private Vector pinIDs = new Vector();
  /**
   * While true, getRepAt finds no rep and paintReps draws nothing.
   */
  private boolean suspended = false;
  /**
   * The reps that are painted and hit-tested; replaceReps refills it under its own monitor, and
   * painting and findRepByID lock the same monitor.
   */
  private RepList pinReps = new RepList();
  /**
   * Receives the reps built by layoutPins before they are copied into pinReps.
   */
  private RepList layoutReps = new RepList();
  /**
   * Set by event 56 while context.pinMode is 1 and cleared by event 55, which pins it if the
   * pointer is inside area 2.
   */
  private Thought draggedThought = null;
  /**
   * pinBounds is area 2 unchanged and is used for click tests; layoutBounds is the same area
   * narrowed by 4 pixels on each side (grow(-4, 0) moves x right by 4 and shrinks the width by 8)
   * and is used for layout.
   */
  private Rectangle pinBounds = new Rectangle();
  private Rectangle layoutBounds = new Rectangle();
  private boolean initialized = false;
  private int pinIndex = -1;
  /**
   * Last pointer position, reused by event 200 and used as the drop x by insertDroppedPin; event
   * 59 moves it to -99999 so a later reuse falls outside the pin bounds.
   */
  private int mouseX = -1;
  private int mouseY = -1;    
  private int maxPins = DEFAULT_MAX_PINS;
  public static final int DEFAULT_MAX_PINS = 20;
  private static final int NO_INDEX = -1;
  private static final int ZERO = 0;
  private static final int ONE = 1;
  
  public PinPanel()
  {
    
  }
  public PinPanel (int maxPins, boolean orderedABC)
  {
    // addPin and insertPin refuse new pins once this many are held.
    this.maxPins = maxPins;
  }
  /** run synchronized so that events wait 
   *  if an event is in progress. events will not overlap when synchronized... */
  public synchronized void handleEvent(BrainEvent evt)
  {
    if (evt != null) 
    {
      // Copying into the shared event lets the outgoing notifications reuse the incoming data,
      // with this panel set as the source.
      evt.copyTo(event);  // use common event object
      event.setSource(this);
      int x = event.getMouseX(); 
      int y = event.getMouseY(); 
      switch(event.getEventType()) 
      {
        case 53:
          // Acts only when the current rep has rep type 2, the type layoutPins creates; subtype
          // 260 sends the thought on and ends the interaction unless pinMode is 5.
          if (initialized && context.currentRep != null && context.currentRep.getRepType() == 2)
          {
            switch (event.getSubType())
            {
              case 260:
                if (context.pinMode != 5)
                {
                  fireThoughtEvent(context.currentRep.getThought());
                  endInteraction();
                }
                break;
              default:
                break;
            }
          }
          break;
        case 55:
          if (initialized)
          {
            mouseX = x;
            mouseY = y;
            if (draggedThought != null)
            {
              // A drop counts only inside area 2. If the thought is already pinned or the list is
              // full, addPin does nothing and insertDroppedPin then either moves the existing pin
              // or finds nothing to move, so dropping a pinned thought reorders the row.
              if (context.getAreaBounds(2).contains(x, y))
              {
                addPin(draggedThought.getThoughtId());
                insertDroppedPin(pinReps, pinIDs);
              }
            }
            // Cleared whether or not the drop landed, so one drag yields at most one pin.
            draggedThought = null;
            handleClick(x, y);
            relayoutPins();
          }   
          break;
        case 56:
          if (initialized)
          {
            mouseX = x; 
            mouseY = y;
            if (context.getCurrentRep() != null)
            {
              // The secondary rep is updated only when drops are enabled and the pointer is inside
              // area 2.
              if (context.dropEnabled)
              {
                if (context.getAreaBounds(2).contains(x, y))
                {
                  selectRepAt(x, y);       
                }                
              }
            }
            if (context.getCurrentRep() != null)
            {
              if (context.pinMode == 1)
              {
                draggedThought = context.getCurrentRep().getThought();
              }
            }
            // Relayout is run whenever the context flags the pins as dirty.
            if (context.pinsDirty)
            {
              this.relayoutPins();
            }
          }
          break; 
        case 59:
          // Ignored during a drag, so the recorded position and the current interaction are kept.
          if (context.isDragging()) break;
          mouseX = -99999; 
          mouseY = -99999;
          if (initialized)
          {
            endInteraction();
          }
          break;
        case 57:          
          if (initialized)
          {
            mouseX = x; 
            mouseY = y;
            handleClick(x, y);            
          }
          break;              
        case 108:
        case 114:
          // Removal does not depend on initialized.
          removePin(event.getThought().getThoughtId());
          break;  
        case 66:
        case 106:
        case 151:
          if (initialized)
            relayoutPins();
          break;
        case 153:
          ThoughtId ids[] = (ThoughtId[])(pinReps.getRight().toArray(new ThoughtId[0]));
          thoughtStore.loadThoughts(ids);
          break;                    
        case 200:
          if (initialized)
          {
            // Re-runs click handling at the last recorded position; after event 59 that position
            // is outside pinBounds, so it only ends the interaction.
            handleClick(mouseX, mouseY);
          }
          break;          
          // initialize pin panel 
        case 100:
          // Runs once; clearPins empties pinIDs before the pins saved in the context are loaded.
          if (!initialized)
          {
            clearPins(); // start with empty pin list   
            context = event.getBrainContext();
            thoughtStore = event.getBrain();
            view = event.getPanel();  
            if (view != null)
            {
              locationListener = view.getImageManager();
            }
            plex = event.getPlex();
            if (plex != null) 
            {
              repListener = plex.getLayoutModel().getListener();  
            }
            if (context != null)
            {
              // Raises the context's top inset to at least 24.
              if (context.getTopInset() <= 24) context.setTopInset(24);
              pinBounds.setBounds(context.getAreaBounds(2));
              layoutBounds.setBounds(context.getAreaBounds(2));
              layoutBounds.grow(-4, 0);                      
              loadPins();
              relayoutPins();                      
            }  
            // Set only after loadPins, so notifyPinAdded skips the pins restored from the context
            // and they are not written back to the list they came from.
            initialized = true;
          }
          break;       
        case 352:
          if (initialized)
          {            
            if (context != null)
            {
              // Recomputes both rectangles from the current area 2 and rebuilds the reps.
              pinBounds.setBounds(context.getAreaBounds(2));
              layoutBounds.setBounds(context.getAreaBounds(2));
              layoutBounds.grow(-4, 0);
              relayoutPins();
            }      
            // Relayout replaced every rep, so a current pin rep now refers to a discarded object;
            // it is swapped for the new rep with the same thought id, or the context is reset when
            // that pin is gone.
            if (context.currentRep != null && context.currentRep.getRepType() == 2)
            {
              ThoughtRep hlRep = context.currentRep;
              if (hlRep != null)
              {
                ThoughtRep realRep = findRepByID(hlRep.getThought().getThoughtId());
                if (realRep != null)
                {
                  context.currentRep = realRep;
                }
                else
                {
                  context.reset();
                }
              }
            }
          }
          break;          
        default:
          break;
      }
    }
  }
  /** configure event target */
  public void setEventTarget(EventListener2 listener)
  {
    eventTarget = listener;
  }
  private ThoughtRep findRepByID(ThoughtId id)
  {
    // Locks pinReps like replaceReps and painting, so the search never sees a partly refilled
    // list.
    synchronized(pinReps)
    {
      for (Iterator i = pinReps.iterator(); i.hasNext();)
      {
        ThoughtRep r = (ThoughtRep)i.next();
        if (r != null)
        {
          Thought t = r.getThought();
          if (t != null && t.getThoughtId().equals(id))
            return r;
        }
      }         
    }
    return null;    
  }
  private void forwardEvent(BrainEvent evt)
  {
    // Sends the shared event, which callers fill before calling this.
    event.setSource(this);
    eventTarget.handleEvent(event);
  }
  /** test if pin representation hit by pos(x,y) */
   public ThoughtRep getRepAt(int x, int y,
     BrainContext context)
  {  
    ThoughtRep rep = null;
    // getProperties() serves as the rep count here and in replaceReps. Returns null when there are
    // no reps or updates are suspended, otherwise the first rep in list order whose hitTest
    // passes.
    if (pinReps.getProperties() != 0)
    { 
      if (!suspended) // no selection during update
      {
        boolean hit = false; 
        // use representation enum
        for (Iterator it = pinReps.iterator(); it.hasNext() && !hit;)
        {
          rep = (ThoughtRep) it.next(); 
          if (rep != null) 
          {
            hit = rep.hitTest(x, y, context);
            if (!hit) rep = null;
          }
        } // for        
      } // if 
    }
    return rep;    
  } // getRepAt
  private void notifyPinAdded(ThoughtId thoughtID)
  {
    if (initialized)
    {
      // The string form of the id goes to the context's pin list; before initialization nothing is
      // sent.
      String strID = thoughtID.toString();
      context.addPin(strID);
    }
  }
  private void notifyPinInserted(int index, ThoughtId thoughtID)
  {
    if (initialized)
    {
      String strID = thoughtID.toString();
      context.insertPin(index, strID);    
    }
  }
  private void notifyPinChanged(ThoughtId oldPinID, ThoughtId newPinID)
  {
    context.replacePin(oldPinID.toString(), newPinID.toString());
  }
  /** remove the pin id from the context, also in its "^" separated form when it starts with "1," */
  private void removeFromLayout(ThoughtId pinID)
  {    
    String strID = pinID.toString();
    context.removePin(strID);             
    // Example: "1,23,7" is removed as is and then again as "23^7".
    if (strID.startsWith("1,") && strID.length() >= 2)
    {
      int startIndex = 2;
      strID = strID.substring(startIndex, strID.length());
      strID = strID.replace(',', '^');
      context.removePin(strID);
    }
  }
  /** The ids of the pinned thoughts, each as its string form, in pin order. */
  public Vector getPinIds()
  {
    // Returns a new Vector of strings, so changing it does not affect pinIDs.
    Vector ids = new Vector(pinIDs.size());
    for (int i = ZERO; i < pinIDs.size(); i++)
    {
      ids.addElement(String.valueOf(pinIDs.get(i)));
    }
    return ids;
  }
 /** return true if thought is part of the pin panel */
  public boolean containsPin(ThoughtId thoughtID)
  {
    if (thoughtID != null) 
    { 
      // test if this thought is part of a pin
      for (Enumeration e = pinIDs.elements(); e.hasMoreElements();)
      {
        ThoughtId pinID = (ThoughtId)e.nextElement();        
        if (pinID != null && pinID.equals(thoughtID))
          return true;
      }
    }
    return false;    
  }
  /** return index of pin in pinIDs vector that displays given thought */
 public int indexOfPin(ThoughtId thoughtID)
  { int index = NO_INDEX;
    if (thoughtID != null) 
    {          
      // Returns the first matching position, or -1 for null or an id that is not pinned.
      for (int i=ZERO; i < pinIDs.size(); i++)
      {
        ThoughtId pinID = (ThoughtId)pinIDs.get(i);
        if (pinID.equals(thoughtID))
        {
          index = i;
          break;
        }
      }      
    }
    return index;
  }
  public void suspendUpdates()
  {
    suspended = true;
  }
  public void resumeUpdates()
  {
    suspended = false;
  } 
  public void addPin(ThoughtId thoughtID)
  {
    // Appends only while fewer than maxPins are held and the id is not already pinned; for
    // example, with maxPins 20 and 20 pins the call does nothing.
    if ((pinIDs.size() < maxPins) && !containsPin(thoughtID))
    {
      pinIDs.addElement(thoughtID);
      notifyPinAdded(thoughtID);
      relayoutPins();
    }
  }
  public void insertPin(int index, ThoughtId thoughtID)
  {
    // An index at or past the end appends through addPin; a negative index is clamped to 0, so
    // insertPin(-3, id) inserts at the front.
    if (index >= pinIDs.size())
    {
      addPin(thoughtID);
    } 
    else if ((pinIDs.size() < maxPins) && !containsPin(thoughtID))
    {
      int at = index < ZERO? ZERO:index;
      pinIDs.add(at, thoughtID);
      notifyPinInserted(at, thoughtID);
      relayoutPins();
    }
  }  
  public void clearPins()
  {
    // remove all pins; enumerate a copy since removePin changes pinIDs
    for (Enumeration e = ((Vector)pinIDs.clone()).elements(); e.hasMoreElements();)
    {
      ThoughtId pinId = (ThoughtId)e.nextElement();
      removePin(pinId);
    }    
  }
  /** restore pin set from context obj */
  private void loadPins()
  {
    // Saved ids that fail to parse or whose thought is not among the brain's stored thoughts are
    // skipped; addPin also drops duplicates and anything beyond maxPins.
    Vector pinStore = context.getPins();
    for (Enumeration e = pinStore.elements(); e.hasMoreElements();)
    {
      String strID = (String)e.nextElement();
      ThoughtId id = CompositeIdParser.parse(strID); 
      if (id != null)
      {
        Thought thought = thoughtStore.findStoredThought(id);
        if (thought != null)
        {
          addPin(id);
        }
      }
    }      
  }
  /** thought change notifications */
  private void fireThoughtEvent(Thought thought)
  {
    if (thought != null)
    {      
      // Builds event type 52 for the thought with no target and sends it to eventTarget.
      event.setTarget(null);
      event.setThought(thought);
      event.setEventType((short)52);
      forwardEvent(event);
    }
  }
  /** exit current mouse operation */
  private void endInteraction()
  {
    // Resets only when the context accepts this panel, so an interaction handled elsewhere is not
    // cleared.
    if (context.accepts(this))
    {
      context.reset();
    }
  }
  /** selection handling */
  private void handleClick(int x, int y)
  {       
    // Ignored during a drag. Inside pinBounds it records the layout model's hit as repUnderMouse,
    // ends the current interaction, and makes the pin under the pointer the current rep with this
    // panel as its handler; outside, it only ends the interaction.
    if (context.isDragging()) return;
    if (pinBounds.contains(x, y))
    {    
      context.repUnderMouse = plex.getLayoutModel().hitTest(x,y,context);
      endInteraction();
      ThoughtRep rep = getRepAt(x, y, context);
      if (rep != null)
      {        
        // transfer selection status to holder object        
        context.setCurrentRep(rep, this); // link to pin panel as handler
        view.updateCursor();
      }
    }
    else
    {
      endInteraction();
    }    
  }
 private void selectRepAt(int x, int y)
  { 
    // The secondary rep is set to the pin under the pointer only when it represents a different
    // thought than the current rep; every other case clears it.
    ThoughtRep rep = getRepAt(x, y, null);    
    if (rep != null)
    {
      if (context.getCurrentRep () == null)
      {
        context.setSecondaryRep((ThoughtRep)null);
      }
      else
      { 
        if (!rep.getRepresentation ().equals(context.getCurrentRep ().getRepresentation ()))
        {
          context.setSecondaryRep(rep);
        }
        else  
        {
          context.setSecondaryRep((ThoughtRep)null);
        } 
      }
    }
    else
    {
      context.setSecondaryRep((ThoughtRep)null);
    }      
  }
  /** relayout all repIDs in plex display */
  private void relayoutPins()
  {
    // The copy keeps the ids being iterated fixed while layoutPins removes unavailable pins from
    // pinIDs.
    Vector ids = (Vector)pinIDs.clone();    
    layoutPins(ids, layoutBounds);
  }
  /** scan the array of thoughtIDs and create representations for them 
    *  thoughtIDs is the list of n thoughtID objects that we wish to display
    *  rectangle is the allocated screen space we have to show them in */
  private void layoutPins(Vector thoughtIDs, Rectangle rectangle)
  {
    // An empty list or a missing context skips the layout.
    if (thoughtIDs.size() != 0 && context != null)
    {
      Rectangle layoutRectangle = new Rectangle(rectangle);      
      // The left margin is half a font height; for example, font height 14 gives a margin of 7, so
      // x=4 and width=392 become x=11 and width=385.
      int leftMargin = context.getFontHeight() / 2;
      layoutRectangle.x += leftMargin;      
      layoutRectangle.width -= leftMargin;
      layoutReps.getGatePoint(ZERO);
      int fontHeight = context.getFontHeight();
      int pinSpacing = fontHeight;
      ThoughtRep r;
      Thought t;
      ThoughtId id;
      int pinHeight = 0;
      // The first pass measures each pin with a temporary rep at full width, using paintName with
      // no Graphics to compute the name bounds. An unavailable thought is removed and keeps width
      // 0. pinHeight keeps the last measured height.
      int[] pinWidths = new int[thoughtIDs.size()]; // widths of pins (prior to scaling)     
      for (int i=0; i < thoughtIDs.size(); i++)
      {
        id = (ThoughtId)thoughtIDs.elementAt(i);
        t = thoughtStore.findThought(id);
        if (t == null) t = thoughtStore.findStoredThought(id);
        if (t == null) 
        {
          System.out.println(new StringBuffer("Removing unavailable pin ID ").append(id).toString());
          removePin(id);
        }
        else
        {
          r = new ThoughtRep(2);   // temporary rep used for sizing
          r.init(context, t, 0, 0, 0, fontHeight, layoutRectangle.width, 0, 
                 plex.getLayoutModel(), createProperty(t, context));
          RepList v = new RepList();
          v.add(r);
          dispatchRepEvents(v, context);          
          r.paintName(null, context); // instantiates name bounds
          pinWidths[i] = r.getBounds().width;
          pinHeight = r.getBounds().height;
        }
      }
      // calc factor we need to scale pins by.
      int totalPinWidth = 0; 
      for (int i=0; i < thoughtIDs.size(); i++)
      {
        totalPinWidth += pinWidths[i];
      }
      // Gaps of one font height between pins are subtracted first. Example: widths 100, 150 and
      // 250 (total 500), width 385 and spacing 14 give 357; the factor is 0.714 and the rounded
      // widths are 71, 107 and 179. A total that already fits is left unscaled.
      int boundsWidth = layoutRectangle.width - (pinSpacing * (thoughtIDs.size() -1));
      if (totalPinWidth > boundsWidth)
      {
        double scalingFactor = (double)boundsWidth / (double)totalPinWidth;
        for (int i=0; i < thoughtIDs.size(); i++)
        {
          pinWidths[i] = (int)((pinWidths[i] * scalingFactor) + 0.5);
        }
      }
      // The second pass places each rep centred at curX plus half its width and at half pinHeight
      // vertically, then advances curX by its width plus the spacing; skipped ids take no space.
      int curX = layoutRectangle.x;
      for (int i=0; i < thoughtIDs.size(); i++)
      {
        id = (ThoughtId)thoughtIDs.elementAt(i);   
        t = thoughtStore.findThought(id);
        if (t == null) t = thoughtStore.findStoredThought(id);
        if (t != null)
        {
          r = new ThoughtRep(2);
          int offsetX = pinWidths[i] / 2; // centered in component width
          int offsetY = pinHeight / 2;            
          r.init(context, t, curX + offsetX, offsetY, 0, fontHeight, pinWidths[i], 0, 
                 plex.getLayoutModel(), createProperty(t, context));
          curX += pinWidths[i] + pinSpacing;
          layoutReps.add(r);
        }
      }
      // Listeners see the finished set before it is copied into pinReps.
      dispatchRepEvents(layoutReps, context);
      replaceReps(layoutReps);
    }
    else
    {
      // no pins or no current context 
      pinReps.getGatePoint(ZERO);
    }
  } 
  /** create display properties object tied to thought */
  private ThoughtViewStyle createProperty(Thought thought, BrainContext context)
  {
    ThoughtViewStyle prop = null;
    try
    {
      // The style class named by the context is created by reflection; any failure prints a stack
      // trace and falls back to a default ThoughtViewStyle.
      prop = (ThoughtViewStyle)Class.forName(context.getThoughtRepProperties()).newInstance();
      prop.setThought(thought);  
      prop.setBrainContext(context);
      prop.loadStyle();
    }
    catch (Exception ex)
    { 
      prop = null;
      ex.printStackTrace();
    }
    if (prop == null) // assign standard object
    {
      prop = new ThoughtViewStyle(thought, context);
    }
    return prop;        
  }
  /** fire thought representations when initialized and also at end of layout pass */
  private void dispatchRepEvents(RepList thoughtRepSet, BrainContext context)
  { 
    if (repListener != null)
    {
      // Sends event 201 to the layout model's listener, then event 354 through sendRepEvent; image
      // lookups run only with a location listener and when context booleans 17 and 18 are set.
      event.setEventType((short)201);   
      event.setThoughtRepSet(thoughtRepSet);
      event.setBrainContext(context);  
      event.setPanel(plex.getPanel());
      event.setSource(this);
      repListener.handleEvent(event);
    }  
    sendRepEvent(context, thoughtRepSet);
    if (locationListener != null)
    {  
      if (context.getBoolean(17)) resolveLocations(thoughtRepSet, context);
      if (context.getBoolean(18)) resolveLinks(thoughtRepSet, context);
    }
  }
  private void notifyRepChanged(BrainContext context, ThoughtRep rep)
  {
    if (repListener != null)
    {
      RepList thoughtRepSet = new RepList();
      thoughtRepSet.add(rep);
      sendRepEvent(context, thoughtRepSet);
    }    
  }
  /** fire rep changed notification */
  private void sendRepEvent(BrainContext context, RepList thoughtRepSet)
  {
    if (repListener != null) 
    {
      event.setEventType((short)354);  
      event.setThoughtRepSet(thoughtRepSet);
      event.setBrainContext(context);
      event.setPanel(plex.getPanel());
      event.setSource(this);
      repListener.handleEvent(event); 
    }         
  }
  /** fire event to retrieve the thought image */
  private void resolveLocations(RepList thoughtRepSet, BrainContext context)
  {    
    for (Iterator it = thoughtRepSet.iterator(); it.hasNext();)
    {
      ThoughtRep rep = (ThoughtRep)it.next();
      if (rep.getProperties() != null)
      {
        String location = rep.getProperties().getThoughtImageLocation();
        if (location != null)
        {
          // Event 205 carries the current image and its location to the image manager, and the
          // image left in the event afterwards is stored back into the rep's properties.
          event.setEventType((short)205);      
          event.setImage(rep.getProperties().getThoughtImage());
          event.setLocation(location);
          locationListener.handleEvent(event);
          rep.getProperties().setThoughtImage(event.getImage());
        }
      }
    }
  }
  private void resolveLinks(RepList thoughtRepSet, BrainContext context)
  {
    for (Iterator it = thoughtRepSet.iterator(); it.hasNext();)
    {
      ThoughtRep rep = (ThoughtRep)it.next();
      if (rep != null && rep.getThought () != null)
      {
        if (rep.getProperties() != null)
        {
          String location = rep.getProperties().getIconImageLocation();
          if (location != null)
          {
            event.setEventType((short)205);
            event.setImage(rep.getProperties().getIconImage());
            event.setLocation(location);
            if (locationListener != null)
            {
              locationListener.handleEvent(event);
              rep.getProperties().setIconImage(event.getImage());
            }
          }
        }
      }
    }
  }
  /** sync the array of thoughtreps running painting.
  * used by event thread to sync w painting thread */
  private void replaceReps(RepList reps)
  { 
    synchronized (pinReps)
    {
      // Cleared and refilled under the lock, so painting and findRepByID see either the old list
      // or the complete new one.
      pinReps.clear();
      for (int i=ZERO, n = reps.getProperties(); i < n; i++)
      {
        ThoughtRep r = reps.getRepAtUnchecked(i); 
        pinReps.add(r);         
      }
    }
  }
  private int getHalfLineHeight()
  {
    int fontHeight = context.getFontHeight();
    // Half the font height, truncated; getPinHeight takes 1.5 times that, for example font height
    // 15 gives 7 and then 10.
    return (int)(fontHeight * 0.5); // half line    
  }
  public int getPinHeight()
  {
    return  (int)((double)getHalfLineHeight() * 1.5d);
  }
 
  /*********************************
   *       PAINTING
   ********************************/
   
  public void onContextChanged(BrainContext context)
  {
  }
  
  public void paint(Graphics g, BrainContext context)
  {
    paintReps(g, context);
  }

 /** paint all representations  */
  public void paintReps(Graphics g, BrainContext context)
  {
    // Nothing is drawn while updates are suspended.
    if (suspended) return;
    synchronized (pinReps)
    {
      ThoughtRep rep;      
      for (Iterator it = pinReps.iterator(); it.hasNext();) 
      {
        rep = (ThoughtRep)it.next();
        rep.paintName(g, context);
      }
      paintWithHighlights(g, context);
    }
  }
  
  private void paintWithHighlights(Graphics g, BrainContext context)
  {
    ThoughtRep rep;
    ThoughtRep highlight = null;
    ThoughtRep destHighlight = null;
    // Plain reps are drawn first with gates off; the current and secondary reps are held back and
    // drawn afterwards with gates on, plus secondary painting unless icon scaling is set, so the
    // highlights end up on top.
    for (Iterator it = pinReps.iterator(); it.hasNext();)
    {
      rep = (ThoughtRep)it.next();     
      boolean draw = true;
      if (context.currentRep != null)
      {
        if (rep.equals(context.currentRep) && rep.getRepType() == context.currentRep.getRepType())
        {
          highlight = rep;
          draw = false;
        }
      }
      if (context.secondaryRep != null)
      {
        if (context.secondaryRep != null && rep.getRepType () == context.secondaryRep.getRepType () && rep.equals (context.secondaryRep))
        {
          destHighlight = rep;
          draw = false;
        }
      }
      if (draw) 
      {
        if (rep.isDrawGates())
        {
          rep.setDrawGates(false);
        }        
        rep.paintThought(g, context, this.plex.getLayoutModel());
      }
    } // for   
    
    if (highlight != null)
    {
      if (!highlight.isDrawGates())
      {
        highlight.setDrawGates(true);
      }
      
      highlight.paintThought(g, context, this.plex.getLayoutModel());     
      if (!highlight.isIconScaling ())
      {
        highlight.paintSecondary (g, context, this.plex.getLayoutModel());
      }      
    }    
    if (destHighlight != null)
    {
      if (!destHighlight.isDrawGates())
      {
        destHighlight.setDrawGates(true);
      }
      
      destHighlight.paintThought(g, context, this.plex.getLayoutModel());
      if (!destHighlight.isIconScaling ())
      {
        destHighlight.paintSecondary (g, context, this.plex.getLayoutModel());
      }
    }    
  } // paintWithHighlights
  
  /** remove pin and pin reps with the given thought id */
  public void removePin(ThoughtId thoughtID)
  {
    // search all pin IDs for matches with this thought and remove
    if (thoughtID != null)
    {
      // Only the first match is removed; i tracks its position because an Enumeration cannot
      // remove. Relayout runs even when nothing matched.
      boolean done = false;
      int i = 0;
      for (Enumeration e = pinIDs.elements(); e.hasMoreElements() && !done;)
      {
        ThoughtId pinID = (ThoughtId)e.nextElement();
        if (pinID != null && pinID.equals (thoughtID))
        { // remove pin at this 
          pinIDs.removeElementAt(i);
          removeFromLayout(thoughtID);
          done = true;
        }
        i++;
      }    
      
      relayoutPins(); // re-arrange reps and remove bad reps
    }
  }
   /** move dropped pin in front of the nearest pin to the right of the drop position */
  private void insertDroppedPin(RepList pinThoughtReps, Vector thoughtIDs)
  {             
    // Works on the reps that addPin just laid out, with draggedThought still set.
    if (pinThoughtReps.isEmpty()) return; 
    ThoughtRep addedPin = null;
    // locate new pin
    for (int i=ZERO; i < pinThoughtReps.getProperties(); i++)
    {
      ThoughtRep curRep = pinThoughtReps.getRepAtUnchecked(i);
      if (curRep.getRepresentation().equals(draggedThought.getThoughtId()))
      {
        addedPin = curRep;
        break;
      }
    }
    if (addedPin == null) return;
    // The dropped pin goes in front of the pin whose centre is nearest to the right of the drop x,
    // or at the end when none is. Example: with centres 50, 150 and 250, a drop at x=120 lands
    // before the pin centred at 150.
    ThoughtRep droppedOnRep = findNextRep(mouseX, addedPin);
    pinThoughtReps.removeRep(addedPin);
    int pos = pinThoughtReps.indexOf(droppedOnRep);
    if (pos == NO_INDEX) 
      pos = pinThoughtReps.getProperties();
    pinThoughtReps.insert(pos, addedPin);
    // pinIDs and the context are rebuilt from the new rep order.
    syncPinIDs(pinThoughtReps);      
  }
  /** find next rep to right */
  private ThoughtRep findNextRep(int x, ThoughtRep addedPin)
  {
    ThoughtRep nextRep = null;
    if (pinReps.getProperties() != ZERO)
    {
      // The start value is larger than any real centre, so the first pin to the right is taken.
      int bestCenX = 999999;
      for (Iterator it = pinReps.iterator(); it.hasNext();)
      {
        ThoughtRep rep = (ThoughtRep)it.next();
        if (!rep.getRepresentation().equals(addedPin.getRepresentation()))
        {
          int cenX = (int)(rep.getBounds().getCenterX());
          if (cenX > x && cenX < bestCenX)
          {
            bestCenX = cenX;
            nextRep = rep;
          }
        }
      }
      return nextRep;      
    }
    return nextRep;
  }
  /** reset pinThoughtIDs vector and update Elements in context object */
  private void syncPinIDs(RepList pinThoughtReps)
  {
    Iterator it = pinThoughtReps.iterator();
    // pinIDs is emptied and refilled in rep order, then handed to the context as its pin list.
    pinIDs.removeAllElements();
    while (it.hasNext())
    {
      ThoughtRep rep = (ThoughtRep)it.next();
      ThoughtId thID = rep.getRepresentation();
      pinIDs.addElement(thID);
    }
    context.setPinIDs(pinIDs);    
  }
}
