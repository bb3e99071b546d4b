/*
 * Lays out and paints a plex view. It builds a thought rep for the active thought and reps for its
 * children, jumps, parents and siblings inside zone rectangles derived from the display area, then
 * builds link reps between reps whose thoughts are linked. layoutAround drives layout:
 * layoutFocusZones and layoutZoneRects size the zones, then layoutThoughts fills the one shared
 * rep list zone by zone and records end indices, scroll positions in the ZoneConfigMap, and the
 * scroll data list. transitionTo, followed by repeated animateStep calls, animates from one
 * configuration to another and, on the last step, drops faded reps and rebuilds links. Painting,
 * hit testing and hover-dragging of off-screen link ends all read the same rep and link lists, and
 * listeners are told of changes through one reused BrainEvent.
 */
package com.evnorex.bfc.layout;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.zone.ZoneConfigMap;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.LinkProperties;
import com.evnorex.bfc.view.LinkRep;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.ThoughtViewStyle;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
* Defines how a set of Thoughts are configured in a Plex.
* For example, where the Thoughts, Links, and Gates are placed.
*/

public class PlexConfiguration  {
 
 /**
  * Zone numbers used throughout: zoneAt returns them, isInZone, getGateRect, getZoneMaxColumns and
  * getZoneStartId switch on the first four, and each scroll data entry starts with one.
  * ZONE_CHILD_DOWN and DIRECTION_UP share values with ZONE_CHILD and ZONE_JUMP, so a switch on the
  * value can't tell them apart.
  */
 public static final int ZONE_CHILD_DOWN = 0;
 public static final int DIRECTION_UP  = 1;
 public static final int NO_DIRECTION = -1;
 public static final int ZONE_CHILD = 0;
 public static final int ZONE_JUMP = 1;
 public static final int ZONE_PARENT = 2;
 public static final int  ZONE_SIBLING = 3;
 public static final int  ZONE_ACTIVE_TOP = 4;
 public static final int  ZONE_ACTIVE_BOTTOM = 5;
 public static final int  ZONE_GATE_MAIN = 6;
 public static final int  ZONE_GATE_AUX = 7;
 public static final int  ZONE_NONE = 8;
 /**
  * Multiplied by the row height in layoutFocusZones to give the gap kept free above and below the
  * center row for the active rep; with 2.0 and an 18 pixel row the gap is 36 pixels each way.
  */
 protected double verticalSpacingFactor = 2.0;
 // defined area for child reps
 public Rectangle childRect = new Rectangle(0,0,0,0);
 // defined area for jump reps
 public Rectangle jumpRect = new Rectangle(0,0,0,0);
 // defined area for parent reps
 public Rectangle parentRect = new Rectangle(0,0,0,0);
 // defined area for sibling reps
 public Rectangle siblingRect = new Rectangle(0,0,0,0);
 // defined area for active thought rep
 public Rectangle activeRect = new Rectangle(0,0,0,0);
 // defined area for gate rep in main zone
 public Rectangle mainGateRect = new Rectangle(0,0,0,0);
 // defined area for gate rep in aux zone
 public Rectangle auxGateRect = new Rectangle(0,0,0,0);
 // actual area for child reps
 protected Rectangle childZoneRect = new Rectangle(0,0,0,0);
 // actual area for jump reps
 protected Rectangle jumpZoneRect = new Rectangle(0,0,0,0);
 // actual area for parent reps
 protected Rectangle parentZoneRect = new Rectangle(0,0,0,0);
 // actual area for sibling reps
 protected Rectangle siblingZoneRect = new Rectangle(0,0,0,0);
 /** The zone of the relate window's scroll bar (zone 5); this layout has none, so it stays empty. */
 public Rectangle relateZone = new Rectangle(0,0,0,0);
 /**
  * The reps sit in one list in the order active rep (index 0), children, jumps, parents, siblings.
  * Each end index is one past the last rep of its zone, and the next zone's range starts there.
  * layoutThoughts resets all four to 0 before filling them.
  */
 public int childEndIndex; // end index of children
 public int jumpEndIndex; // end index of jumps
 public int parentEndIndex; // end index of parents
 public int siblingEndIndex; // end index of siblings
 /**
  * Per-zone scroll model filled by layoutThoughts: how many relates lack a rep, the grid size, and
  * the first relate shown. The start index points into the zone's filtered, sorted relate list,
  * not into the rep list. getGateRect packs these values into the scroll data.
  */
 protected int childNumRelates; // # of children
 protected int childNumColumns; // # of columns in child zone
 protected int childMaxRows; // max # of rows in child zone
 protected int childStartIndex; // index of 1st child rep
 protected int jumpNumRelates; // # of jumps
 protected int jumpNumColumns; // # of columns in jump zone
 protected int jumpMaxRows; // max # of rows in jump zone
 protected int jumpStartIndex; // index of 1st jump
 protected int parentNumRelates; // # of parents
 protected int parentNumColumns; // # of columns in parent zone
 protected int parentMaxRows; // max # of rows in parent zone
 protected int parentStartIndex; // index of 1st parent rep
 protected int siblingNumRelates; // # of siblings
 protected int siblingNumColumns; // # of columns in sibling zone
 protected int siblingMaxRows; // max # of rows in sibling zone
 protected int siblingStartIndex; // index of 1st sibling rep
 /**
  * Largest allowed start index per zone, from computeZoneMaxIndex; layoutThoughts lowers a stored
  * start index that exceeds it.
  */
 protected int childMaxIndex;
 protected int jumpMaxIndex;
 protected int parentMaxIndex;
 protected int siblingMaxIndex;
 /**
  * Shared rep list. layoutThoughts and copyReps hold its monitor while rebuilding it, and
  * painting, hit testing and link rebuilding walk it by index.
  */
 protected RepList thoughtReps = new RepList(); // thought reps
 /**
  * Link reps between reps whose thoughts are linked, rebuilt by rebuildLinks after setup and after
  * each animation; paintBackLinks splits them by draw order.
  */
 protected Vector linkReps = new Vector();
 /**
  * Filled on each paintBackLinks call with the links whose draw order isn't 0; paintName draws
  * them after the reps so they appear in front.
  */
 protected Vector hiddenLinkReps = new Vector();
 // configuration being transitioned to
 public PlexConfiguration transitionSource = null;
 // thought ID of active thought rep
 public ThoughtId activeId = null;
 /**
  * Thought whose rep a transition prefers as fade source or target when a rep has no related
  * counterpart; layoutAround clears it.
  */
 public ThoughtId pendingId = null;
 /**
  * Listeners reached through dataWriter. The link manager gets scroll data (209), rep sets (201),
  * link sets (202) and event 151. The gate manager gets rep sets (201, 354), and the image manager
  * gets each image location (205). Each may be null. The senders check first, except
  * writeImageLocations, whose caller checks, and writeGateState, which needs the link manager set.
  */
 protected EventListener2 linkRepManager = null;
 protected EventListener2 gateRepManager = null;
 protected EventListener2 thoughtRepImageManager = null;
 /**
  * One Vector per zone, each holding zone, start index, relate count, columns and max rows as
  * Integers (see getGateRect). getShapeType replaces the four entries after every layout, and the
  * list is handed to the link manager.
  */
 protected Vector scrollDataList = new Vector();
 /**
  * A single event object reused for every notification. Each sender sets the fields its receiver
  * reads just before handleEvent; fields set by an earlier send, such as the owner, stay on it.
  */
 protected BrainEvent dataWriter = new BrainEvent(this);
 /**
  * Scratch table used only by dedupeIds, keyed by each id's string form.
  */
 protected Hashtable idLookup = new Hashtable();
 /**
  * 0 when no transition runs. transitionTo sets it to 1 and animateStep counts it up to
  * animationFrames, at which point finishAnimation sets it back to 0.
  */
 protected int animationStep = 0;
 protected int animationFrames = 0;
 /**
  * Set by transitionTo from the height and width of the destination's first rep; animateStep uses
  * the second as the base width of the popping active rep.
  */
 protected int transitionOriginX = 0;
 protected int transitionOriginY = 0;
 /**
  * When set, animateStep grows and shrinks the active rep over the transition.
  */
 protected boolean popActive = false;
 /**
  * Recomputed by each paintReps call from the reps' isLargeIcon and isIconScaling results, and
  * read back through applyState and getGateRep.
  */
 protected boolean hasHoverRep = false;
 protected boolean hasPinnedRep = false;
 /**
  * Thoughts of the parent reps, collected by layoutThoughts and passed to getSiblingIds;
  * setVisibleThoughts replaces its contents under its own monitor.
  */
 protected Vector visibleThoughts = new Vector();
 /**
  * Index value meaning no rep, returned for an unknown thought and tested by hasRepFor and
  * getZoneStartId.
  */
 protected static final int NO_INDEX = -1;
 /**
  * Rep styles passed on to layoutThoughts, which turns every style other than 16 into MODE_NORMAL.
  */
 protected static final int MODE_NORMAL = 0;
 protected static final int MODE_ACTIVE = 1;
 /**
  * Source of thoughts, links and the active and previous active ids. It is set through
  * setProperties and needed before layout, link rebuilding and isOnCamCircle.
  */
 protected Brain brain = null;
 protected Image wallpaperImage = null;
 protected Plex plex;	
 
 /**
 * @param plex Plex this PlexConfiguration is assigned to
 */
 /**
  * The direction of a zone's scroll bar: 1 (vertical) for the jump and sibling zones, which keep
  * their scroll buffer at the left, 0 (horizontal) for the child and parent zones.
  */
 public int getDirection(int zone, BrainContext brainContext) {
  return (zone == ZONE_JUMP || zone == ZONE_SIBLING) ? 1 : 0;
 }

 /** Whether a zone's scroll bar sits at its bottom or right edge: only the child zone keeps its scroll buffer at the bottom. */
 public boolean isBottomRight(int zone) {
  return zone == ZONE_CHILD;
 }

 public void setPlex(Plex plex) {
	 this.plex = plex;
 }

 public void resetTargets(){
  thoughtReps.resetTargets();
 }

 /**
  * Copies layout state from src but shares the zone Rectangle objects rather than duplicating
  * them, so a later setBounds on either configuration moves the other's zones too. With transition
  * set, reps and links are left as they are for transitionTo to merge. Otherwise src's reps go
  * through copyReps, and links are either rebuilt from the brain or taken over as the same LinkRep
  * objects. A null src changes nothing.
  */
 public void copyFrom(PlexConfiguration src, boolean makeNewReps, BrainContext brainContext, boolean transition) {
  if (src != null) {
   childRect = src.childRect;
   jumpRect = src.jumpRect;
   parentRect = src.parentRect;
   siblingRect = src.siblingRect;
   activeRect = src.activeRect;
   mainGateRect = src.mainGateRect;
   auxGateRect = src.auxGateRect;
   childZoneRect = src.childZoneRect;
   jumpZoneRect = src.jumpZoneRect;
   parentZoneRect = src.parentZoneRect;
   siblingZoneRect = src.siblingZoneRect;
   childEndIndex = src.childEndIndex;
   jumpEndIndex = src.jumpEndIndex;
   parentEndIndex = src.parentEndIndex;
   siblingEndIndex = src.siblingEndIndex;
   transitionSource = src.transitionSource;
   activeId = src.activeId;
   pendingId = src.pendingId;
   animationFrames = src.animationFrames;
   animationStep = src.animationStep;
   transitionOriginX = src.transitionOriginX;
   transitionOriginY = src.transitionOriginY;
   popActive = src.popActive;
   if (!transition) {
    copyReps(src.thoughtReps, makeNewReps);
    if (makeNewReps) {
     rebuildLinks(brainContext);
    } else {
     setLinkReps(src.linkReps);
    }
   }
   // Visible parent thoughts are copied in every case, transition or not.
   setVisibleThoughts(src.visibleThoughts);
  }
 }

 public void clearRepStates(){
  thoughtReps.getRepType();
 }

 /**
 * Returns the Thought Rep at the specified index in the PlexConfiguration's
 * list of ThoughtReps.
 */
 public ThoughtRep getThoughtRepAt(int index) {
  return thoughtReps.getRepAtUnchecked(index);
 }

 public Vector refreshFromThought(){
  return linkReps;
 }

 public RepList getThoughtReps(){
  return thoughtReps;
 }

 public Vector isIconScaling(){
  return visibleThoughts;
 }

 public int getParentCount(){
  // Parents sit between the jump and sibling ranges of the rep list, so their count is the
  // distance between the two end indices.
  return parentEndIndex - jumpEndIndex;
 }

 /** The number of thought reps the configuration holds. */
 public int getRepCount(){
  return thoughtReps.getProperties();
 }

 public ThoughtRep findThoughtRep(ThoughtId num){
  return thoughtReps.findRep(num);
 }

 protected void getBounds(){
  hasThought(null);
 }

 public boolean hasThought(ThoughtId num){
  return thoughtReps.hasThought(num);
 }

 /**
 * Removes a ThoughtRep from the PlexConfiguration's list of thought reps.
 * @param rep ThoughtRep to remove
 */
 public void insertThoughtRep(ThoughtRep rep){
  thoughtReps.removeRep(rep);
 }

 /**
 * Removes a list of ThoughtReps from the PlexConfiguration's thought reps.
 * @param removeList List of ThoughtReps to be removed from PlexConfig
 */
 /** The names the input controller uses for zoneAt and hoverLinkAt. */
 public int getZoneIndex(int x, int y){
  return zoneAt(x, y);
 }

 public LinkRep getLinkAt(BrainContext brainContext, int x, int y){
  return hoverLinkAt(brainContext, x, y);
 }

 /** Adds a rep to the thought reps of this configuration. */
 public void addRep(ThoughtRep rep){
  thoughtReps.addRep(rep);
 }

 public void removeRep(ThoughtRep rep){
  thoughtReps.removeRep(rep);
 }

 public void removeReps(Vector removeList){
  thoughtReps.removeAllReps(removeList);
 }

 public boolean hasRepFor(ThoughtId num) {
  // indexOfRep reports NO_INDEX for a thought that has no rep.
  int repIndex = indexOfRep(num);
  return (repIndex != NO_INDEX);
 }

 /**
 * Finds and returns the ThoughtRep index for the specified ThoughtID.
 * 
 * @param num The ID of the Thought to find the Rep for
 * @return The Rep's index within the PlexConfiguration's list of Reps
 */
 protected int indexOfRep(ThoughtId num) {
  return thoughtReps.indexOfThought(num);
 }

 public Thought getY(){
  ThoughtRep activeRep = getActiveRep();
  if (activeRep != null) {
   return activeRep.getThought();
  } else {
   return null;
  }
 }

 /**
  * An empty list gives null at once; otherwise the rep for activeId is looked up, which is null if
  * activeId has none.
  */
 public ThoughtRep getActiveRep() {
  int size = thoughtReps.getProperties();
  if (size == 0) { // no reps currently around
   return null;
  }
  return findThoughtRep(activeId);
 }

 /**
 * Checks whether the Thought specified in thoughtNum is currently 
 * in the specified zone.
 * 
 * @param zone The zone to check
 * @param thoughtNum ID of the Thought to check
 * @return true if the Thought's rep is located within the specified 
 * 			zone; false if it's not
 */
 public boolean isInZone(int zone, ThoughtId thoughtNum) {
  boolean found = false;
  int begin = -1;
  int end = -1;

  // Each zone covers the rep indices from the previous zone's end index up to its own end index.
  // The child range starts at 1 because index 0 holds the active rep. The active, gate and other
  // zones keep begin and end at -1, so they always give false.
  switch(zone) {
   case ZONE_CHILD:
    begin = 1;
    end = childEndIndex;
    break;
   case ZONE_JUMP:
    begin = childEndIndex;
    end = jumpEndIndex;
    break;
   case ZONE_PARENT:
    begin = jumpEndIndex;
    end = parentEndIndex;
    break;
   case ZONE_SIBLING:
    begin = parentEndIndex;
    end = siblingEndIndex;
    break;
  }

  // A thought without a rep gets NO_INDEX, which lies below every begin value and so fails the
  // range test.
  if ((begin != -1) && (end != -1)) {
   int index = thoughtReps.indexOfThought(thoughtNum);
   if ((index>=begin)&&(index<end)) {
    found = true;
   }
  }
  return found;
 }

 /**
 * Returns the zone that contains the coordinates specified in the x and y
 * parameters.
 * 
 * @param x x coordinate, in pixels, of the position to check for a zone
 * @param y y coordinate, in pixels, of the position to check for a zone
 * 
 * @return integer representing the number of the zone the coordinates are in
 */
 public int zoneAt(int x, int y) {
  int zone = -1;

  // The full defined rectangles are tested, not the reduced zone rects, so scroll bar and label
  // margins count as part of their zone. The first rectangle containing the point wins where they
  // overlap, and a point outside all seven reaches the final branch.
  if (childRect.contains(x, y)) {
   zone = ZONE_CHILD;
  } else if (jumpRect.contains(x, y)) {
   zone = ZONE_JUMP;
  } else if (parentRect.contains(x, y)) {
   zone = ZONE_PARENT;
  } else if (siblingRect.contains(x, y)) {
   zone = ZONE_SIBLING;
  } else if (activeRect.contains(x, y)) {
   zone = ZONE_ACTIVE_TOP;
  } else if (mainGateRect.contains(x, y)) {
   zone = ZONE_ACTIVE_BOTTOM;
  } else if (auxGateRect.contains(x, y)) {
   zone = ZONE_GATE_MAIN;
  } else {
   zone = ZONE_GATE_AUX;
  }

  return zone;
 }

 public Vector getScrollData() {
  return scrollDataList;
 }

 /**
 * Builds the scroll data of a zone: zone, start index, number of relates,
 * number of columns and max rows.
 */
 protected Vector getGateRect(int zone) {
   
   // The zone number always goes first; for a zone other than the four relate zones, the remaining
   // four elements stay null. getZoneStartIndex and removeScrollData read elements 0 and 1 by
   // position, so this order must stay.
   Vector data = new Vector();
   Integer z = new Integer(zone);
   Integer begin = null;
   Integer num = null;
   Integer columns = null;
   Integer max = null;
   
   switch(zone) {
    case ZONE_CHILD:
    begin = new Integer(childStartIndex);
    num = new Integer(childNumRelates);
    columns = new Integer(childNumColumns);
    max = new Integer(childMaxRows);
    break;
    case ZONE_JUMP:
    begin = new Integer(jumpStartIndex);
    num = new Integer(jumpNumRelates);
    columns = new Integer(jumpNumColumns);
    max = new Integer(jumpMaxRows);
    break;
    case ZONE_PARENT:
    begin = new Integer(parentStartIndex);
    num = new Integer(parentNumRelates);
    columns = new Integer(parentNumColumns);
    max = new Integer(parentMaxRows);
    break;
    case ZONE_SIBLING:
    begin = new Integer(siblingStartIndex);
    num = new Integer(siblingNumRelates);
    columns = new Integer(siblingNumColumns);
    max = new Integer(siblingMaxRows);
    break;
   }
  
  data.insertElementAt(z,0);
  data.insertElementAt(begin,1);
  data.insertElementAt(num,2);
  data.insertElementAt(columns,3);
  data.insertElementAt(max,4);
  return data;
 }

 /**
  * Derives each zone's usable rect from its defined rect. The child zone keeps its top and loses
  * the scroll buffer and label row at its bottom. The parent zone moves down by both, leaving them
  * at its top. The jump and sibling zones move right by the scroll buffer, whose bars are vertical
  * at the left as getDirection and isBottomRight report, and move down by the label row.
  */
 protected void layoutZoneRects(int cenX, int cenY, int x, int y, int width, int height, int rowHeight, BrainContext brainContext) {
  int jumpSpacer = 0;
    // With context flag 15 set, the jump and sibling zones also lose a third of a row at their
    // bottom, e.g. 6 pixels for an 18 pixel row.
    if (brainContext.getBoolean(15) == true) {
        jumpSpacer = rowHeight / 3;
    }

    // With flag 10 set, one full row is reserved for a label in each zone.
    int labelSpace = 0;
    if (brainContext.getBoolean(10)) {
        labelSpace = rowHeight;
    }
    int marginScrollBuffer = brainContext.getScrollBuffer();
    childZoneRect.setBounds(childRect.x, childRect.y, childRect.width, childRect.height - marginScrollBuffer - labelSpace);
    parentZoneRect.setBounds(parentRect.x, 
            parentRect.y + labelSpace + marginScrollBuffer, 
            parentRect.width, 
            parentRect.height - marginScrollBuffer - labelSpace);
    jumpZoneRect.setBounds(jumpRect.x + marginScrollBuffer, 
        jumpRect.y + labelSpace, 
        jumpRect.width - marginScrollBuffer, 
        jumpRect.height - labelSpace - jumpSpacer);
    siblingZoneRect.setBounds(siblingRect.x + marginScrollBuffer, 
            siblingRect.y + labelSpace, 
            siblingRect.width - marginScrollBuffer, 
            siblingRect.height - labelSpace - jumpSpacer);
 }

 protected void moveTo(int dx, int dy) {
  childRect.translate(dx, dy);
  parentRect.translate(dx, dy);
  jumpRect.translate(dx, dy);
  siblingRect.translate(dx, dy);
  activeRect.translate(dx, dy);
 }

 protected void layoutFocusZones(Thought active, int cenX, int cenY, int x, int y, int width, int height, int rowHeight, BrainContext brainContext, boolean leftEmpty, boolean rightEmpty) {

        // Splits the area around the center row. Example: y 0, height 600, cenY 300, rowHeight 18
        // give a gap of 36. The parent rect then runs 264 pixels down from 0 (never less than one
        // row) in the middle half of the width, the child rect starts at 336 with height 264, and
        // the active rect fills the 72 pixels between them.
        double vDist = verticalSpacingFactor;
        int camVerticalFactor = (int)(rowHeight * vDist);
        int parentY = y;
        int jumpParentY = y;
        int jumpParentHeight = 0;
        int siblingHeight = height;

        int parentHeight = 0;
        int gateHeight = 0;
        parentHeight = cenY - camVerticalFactor - parentY;
        if (parentHeight < rowHeight) {
            parentHeight = rowHeight;
        }
        int parentWidth = width / 2;
        int parentX = x + width / 4;
        parentRect.setBounds(parentX, parentY, parentWidth, parentHeight);

        gateHeight = height - (cenY + camVerticalFactor - y);
        if (gateHeight < rowHeight) {
            gateHeight = rowHeight;
        }
        int gateY = cenY + camVerticalFactor;
        // With flag 13 set and no children, the child rect shrinks to the middle half, and the
        // jump and sibling columns in the left and right quarters run the full height. Otherwise
        // the child rect takes the full width and those two columns stop at its top.
        if (brainContext.getBoolean(13) && leftEmpty) {

            childRect.setBounds(x + width / 4, gateY, width / 2, gateHeight);
            siblingRect.setBounds(x + width - (width / 4), y, width / 4, siblingHeight);
            jumpRect.setBounds(x, jumpParentY, width / 4, height);

        } else {
            childRect.setBounds(x, cenY + camVerticalFactor, width, gateHeight);
            jumpParentHeight = childRect.y - jumpParentY;
            siblingHeight = childRect.y - y;
            jumpRect.setBounds(x, jumpParentY, width / 4, jumpParentHeight);
            siblingRect.setBounds(x + width - (width / 4), y, width / 4, siblingHeight);
        }
        int activeX = parentRect.x;
        int activeY = y + parentRect.height;
        int activeWidth = width / 2;
        int activeHeight = childRect.y - (parentRect.y + parentRect.height);
        // The active rect is only moved when the thought being laid out is the brain's active
        // thought; otherwise it keeps its previous bounds.
        if (active.getId().equals(brain.getActiveId())) {
            activeRect.setBounds(activeX, activeY, activeWidth, activeHeight);
        }
        // create rects for the list views of the gates
        mainGateRect.setBounds(brainContext.getAreaBounds(2).x,
            brainContext.getAreaBounds(2).y,
            brainContext.getAreaBounds(2).width,
            brainContext.getAreaBounds(2).height);
        // The gate rects copy the bounds of context areas 2 and 3, fetched again for every layout.
        auxGateRect.setBounds(brainContext.getAreaBounds(3).x,
            brainContext.getAreaBounds(3).y,
            brainContext.getAreaBounds(3).width,
            brainContext.getAreaBounds(3).height);
 }

 public void setLinkRepManager(EventListener2 manager){
  linkRepManager = manager;
 }

 public void setProperties(Brain brain){
  this.brain = brain;
 }

 public void setGateRepManager(EventListener2 manager){
  gateRepManager = manager;
 }

 public EventListener2 getGateRepManager(){
  return gateRepManager;
 }

 public void setThoughtRepImageManager(EventListener2 manager, BrainContext brainContext) {
  thoughtRepImageManager = manager;
 }

 public EventListener2 isDrawGates(){
  return thoughtRepImageManager;
 }

 /** The listener the thought rep zones send their image and layout requests to. */
 public EventListener2 getListener(){
  return thoughtRepImageManager;
 }

 /**
  * For each rep with a thought image location, sends event 205 carrying the current image and the
  * location. Whatever image the manager leaves on the event is then stored back, so the manager
  * may replace it. The image manager must be set; saveRepState checks that before calling.
  */
 protected void writeImageLocations(RepList set, BrainContext repSpec) {
  ThoughtRep rep;
  for (int i=0; i < set.getProperties(); i++) {
   rep = set.getRepAtUnchecked(i);
   if (rep.getProperties() != null) {
    String thoughtImageLocation = rep.getProperties().getThoughtImageLocation();
    if (thoughtImageLocation != null) {
     dataWriter.setEventType((short) 205);
     dataWriter.setImage(rep.getProperties().getThoughtImage());
     dataWriter.setLocation(thoughtImageLocation);
     thoughtRepImageManager.handleEvent(dataWriter);
     rep.getProperties().setThoughtImage(dataWriter.getImage());
    }
   }
  }
 }

 /**
  * Same exchange as writeImageLocations, for icon images. A null set means this configuration's
  * own reps. Reps without a thought or properties are skipped, and with no image manager nothing
  * is sent or changed.
  */
 public void saveRepImages(RepList set, BrainContext repSpec) {
  ThoughtRep rep;
  if (set == null) {
   set = thoughtReps;
  }
  for (int i=0; i < set.getProperties(); i++) {
   rep = set.getRepAtUnchecked(i);
   if ((rep != null) && (rep.getThought() != null) && (rep.getProperties() != null)) {
    String iconImageLocation = rep.getProperties().getIconImageLocation();
    if (iconImageLocation != null) {
     dataWriter.setEventType((short) 205);
     dataWriter.setImage(rep.getProperties().getIconImage());
     dataWriter.setLocation(iconImageLocation);
     if (thoughtRepImageManager != null) {
      thoughtRepImageManager.handleEvent(dataWriter);
      rep.getProperties().setIconImage(dataWriter.getImage());
     }
    }
   }
  }
 }

 /**
  * Rebuilds the scroll data after a layout. The old entry of each relate zone is removed first, so
  * the list never holds two entries for one zone, then fresh entries are appended in child, jump,
  * parent, sibling order.
  */
 protected void getShapeType(){
  removeScrollData(ZONE_CHILD, scrollDataList);
  removeScrollData(ZONE_JUMP, scrollDataList);
  removeScrollData(ZONE_PARENT, scrollDataList);
  removeScrollData(ZONE_SIBLING, scrollDataList);
  Vector leftData = getGateRect(ZONE_CHILD);
  Vector rightData = getGateRect(ZONE_JUMP);
  Vector upperData = getGateRect(ZONE_PARENT);
  Vector lowerData = getGateRect(ZONE_SIBLING);
  scrollDataList.addElement(leftData);
  scrollDataList.addElement(rightData);
  scrollDataList.addElement(upperData);
  scrollDataList.addElement(lowerData);
 }

 /**
  * Removes only the first entry whose zone element matches and returns at once, so the enumeration
  * isn't advanced over the changed vector. Each entry's first element must be an Integer.
  */
 protected void removeScrollData(int zone, Vector zoneScrollIndexes){
  Enumeration e = zoneScrollIndexes.elements();
  int i= 0;
  while (e.hasMoreElements()) {
   Vector data = (Vector)e.nextElement();
   int testZone = ((Integer)data.elementAt(0)).intValue();
   if (testZone == zone) {
    zoneScrollIndexes.removeElementAt(i);
    return;
   }
   i++;
  }
 }

 /**
 * Hands the state of the given reps to the gate and link managers and,
 * if enabled, writes and saves their images.
 */
 public void saveRepState(RepList set, BrainContext repSpec) {
  // Order of notices: the gate manager with the rep set (201), then its save request (354) through
  // writeRepsData, then the link manager (201), then the image exchanges when context flags 17 and
  // 18 are set. The link manager's send doesn't set the owner, so it carries whatever owner an
  // earlier send left.
  if (gateRepManager != null) {
   dataWriter.setEventType((short) 201);
   dataWriter.setThoughtRepSet(set);
   dataWriter.setBrainContext(repSpec);
   dataWriter.setActiveView(this);
   dataWriter.setOwner(this);
   gateRepManager.handleEvent(dataWriter);
  }

  writeRepsData(repSpec, set);

  if (linkRepManager != null) {
   dataWriter.setEventType((short) 201);
   dataWriter.setThoughtRepSet(set);
   dataWriter.setBrainContext(repSpec);
   dataWriter.setActiveView(this);
   linkRepManager.handleEvent(dataWriter);
  }

  if (thoughtRepImageManager != null) {
   if (repSpec.getBoolean(17)) {
    writeImageLocations(set, repSpec);
   }
   if (repSpec.getBoolean(18)) {
    saveRepImages(set, repSpec);
   }
  }


 }

 public void setWallpaperImage(Image wallpaperImage){
  this.wallpaperImage = wallpaperImage;
 }

 public BrainEvent getRepType(){
  return dataWriter;
 }

 /**
  * True while a transition runs, from transitionTo until the finishAnimation call that resets the
  * step.
  */
 public boolean snapshotIterator() {
  if (animationStep != 0) {
   return true;
  } else {
   return false;
  }
 }

 public boolean applyState() {
  return hasHoverRep;
 }

 public boolean getGateRep(){
  return hasPinnedRep;
 }

 /**
 * Saves the ThoughtRep referenced in the second parameter.
 * @param repSpec context passed on to the manager
 * @param rep ThoughtRep to be saved
 */
 public synchronized void saveRep(BrainContext repSpec, ThoughtRep rep){
  // Wraps the one rep in a new list and sends it through writeRepsData; nothing happens without a
  // gate manager or for a null rep.
  if (gateRepManager != null) {
   if (rep != null) {
    RepList set = new RepList();
    set.addRep(rep);
    writeRepsData(repSpec, set);
   }
  }
 }

 /**
 * This method doesn't actually do the writing -- it just calls the 
 * gate rep manager, which does the saving.
 * @param repSpec context passed on to the manager
 */
 protected void writeRepsData(BrainContext repSpec, RepList set) {
  if (gateRepManager != null) {
   dataWriter.setEventType((short) 354);
   dataWriter.setThoughtRepSet(set);
   dataWriter.setBrainContext(repSpec);
   dataWriter.setActiveView(this);
   dataWriter.setOwner(this);
   gateRepManager.handleEvent(dataWriter);
  }
 }

 /**
 * Lays out the ThoughtReps of all the zones around the given active thought.
 * 
 * @param repSpec context with the layout settings
 * @param active Thought on which to center layout
 * @param table scroll positions of the zones
 */
 public synchronized void layoutAround(BrainContext repSpec, Thought active, ZoneConfigMap table, int oldMode, boolean animate) {

  // The pending id is dropped before the null check, so even a call with no active thought clears
  // it.
  pendingId = null;

  if (active == null) {
   return;
  }

  activeId = active.getId();

  Rectangle bounds = repSpec.getAreaBounds(1);

  Point pCenter = repSpec.getAreaCenter(1);
  int rowHeight = repSpec.getFontHeight();
  // Rows are 1.5 font heights, e.g. 12 pixel text gives 18 pixel rows. minHeight is passed as
  // layoutThoughts' rowHeight and the font height as its fontHeight.
  int minHeight = rowHeight + rowHeight / 2;
  int style = MODE_ACTIVE;
  if (animate == true) {
   style = MODE_NORMAL;
  }

  // Layout starts at rep index 0 with one level.
  layoutThoughts(repSpec, active, pCenter.x, pCenter.y, bounds.x, bounds.y, bounds.width, bounds.height, minHeight, rowHeight, 0, style, table, oldMode, animate, 1);
 }

 public int isDimmed(){
   return 0;
 }

 protected void layoutThoughts(BrainContext brainContext, Thought active, int centerX, int centerY, int x, int y, int width, int height, int rowHeight, int fontHeight, int startDrawable, int style, ZoneConfigMap table, int oldMode, boolean animate, int levelsRemaining) {

  // Every style except 16 becomes MODE_NORMAL, so the MODE_ACTIVE chosen by layoutAround reaches
  // the reps as 0.
  if (style != 16) {
   style = MODE_NORMAL;
  }

  try {
   int drawable = startDrawable;
   int iconColumnWidth = width / 4; // default width for side icons
   Vector thoughts = null;

   thoughts = active.getChildIds();
   if (thoughts != null) {
    // Children are counted with the child direction, so countRelates includes children that
    // already have a rep.
    childNumRelates = countRelates(thoughts, 1 | style, style);
   }
   // Having no children (or no child list) lets layoutFocusZones widen the side columns when flag
   // 13 is set. Siblings are skipped when flag 7 is off or acceptsMethod rejects the style.
   boolean leftEmpty = (thoughts == null || childNumRelates == 0);
   boolean rightEmpty = !brainContext.getBoolean(7) || !acceptsMethod(style);
   double rowHeightFactor = brainContext.defaultScale;
   // The scaled row height, rounded and halved for style 16, only sizes the zone rects; reps are
   // placed with the unscaled rowHeight. With rowHeight 18 and scale 1.25 it is (int)(22.5 + 0.5)
   // = 23.
   int actualRowHeight = (int)((rowHeight * rowHeightFactor) + 0.5);
   if (style == 16) {
    actualRowHeight = actualRowHeight / 2;
   }
   // With dynamic layout, the defined rects keep their current bounds and only the zone rects are
   // recomputed from them.
   if (!brainContext.dynamicLayout) {
    layoutFocusZones(active, centerX, centerY, x, y, width, height, actualRowHeight, brainContext, leftEmpty, rightEmpty);
   }
   layoutZoneRects(centerX, centerY, x, y, width, height, actualRowHeight, brainContext);
   // The active rep's text height is 1.15 font heights rounded, e.g. 12 gives 14.
   int heightActive = (int)(fontHeight * 1.15 + 0.5);
   synchronized (thoughtReps) {

    // Reps from startDrawable on are cut and all end indices reset while the rep list's monitor is
    // held, which keeps copyReps from changing the list during the rebuild.
    thoughtReps.truncate(startDrawable);
    visibleThoughts.setSize(0);
    childEndIndex = 0;
    jumpEndIndex = 0;
    parentEndIndex = 0;
    siblingEndIndex = 0;
    int previousIndex = -1;
    ThoughtId previousID = null;
    // The previously active thought is looked up only for old modes other than 0 and 6. The first
    // zone whose list contains it scrolls to bring it into view and clears previousID, so later
    // zones keep their scroll position.
    if ((oldMode != 6) && (oldMode != 0)) {
     previousID = brain.getPreviousActiveId();
    }
    // A zero-size area stops layout right after the reset, leaving only reps below startDrawable.
    if (width == 0 || height == 0 || active == null) {
     return;
    }

    // add active thought to front

    if (hasRepFor(active.getId()) == false) {
     // Style 6 marks the active rep; setActiveRep sets the same low bits. The rep is centered in
     // the active rect and given twice the side column width.
     int actualStyle = 6;

     actualStyle = actualStyle | style;

     ThoughtRep actualRep = new ThoughtRep();
     actualRep.configure(brainContext, active, activeRect.x + activeRect.width / 2, activeRect.y + activeRect.height / 2, actualStyle, heightActive, iconColumnWidth * 2, 0, this, createThoughtRep(active, brainContext));

     // set the home thought to be the first active thought
     if (brainContext.getHomeThought() == null) {
      // The first active rep ever laid out becomes the context's home thought.
      brainContext.setHomeThought(actualRep.getThought());
     }
     // copyFrom(ThoughtRep) appends the rep, so with startDrawable 0 the active rep lands at index
     // 0.
     copyFrom(actualRep);
     drawable++;
    }

    //
    // CHILDREN
    //

    if (thoughts != null) {
     childNumColumns = computeColumns(brainContext, childZoneRect, getZoneMaxColumns(ZONE_CHILD, brainContext), rowHeight, childNumRelates);
     childMaxRows = computeRows(childZoneRect, rowHeight, childNumRelates, childNumColumns);
     previousIndex = -1;
     if (thoughts.size() > 0) {
      if (previousID != null) {
       previousIndex = thoughts.indexOf(previousID);
      }
     }
     // The stored scroll position for this active thought and zone is the starting point. It is
     // overridden when the previous active thought lies outside the visible grid. Example: start 0
     // with 2 columns × 3 rows and the previous thought at 7: the start becomes 7 and is saved
     // back to the table.
     childStartIndex = table.getZoneIndex(active.getId(), ZONE_CHILD);
     if (previousIndex != -1) {
      if ((previousIndex < childStartIndex) || (previousIndex >= (childStartIndex + childNumColumns * childMaxRows))) {
       childStartIndex = previousIndex;
       table.setZoneIndex(active.getId(), ZONE_CHILD, childStartIndex);
      }
      previousID = null;
     }
     // A start above the largest allowed index is lowered; a negative one becomes 0 and is written
     // back.
     childMaxIndex = computeZoneMaxIndex(ZONE_CHILD, childNumRelates, childNumColumns, childMaxRows);
     if (childStartIndex > childMaxIndex) {
      childStartIndex = childMaxIndex;
     }
     if (childStartIndex < 0) { // no rep selected
      childStartIndex = 0;
      table.setZoneIndex(active.getId(), ZONE_CHILD, childStartIndex);
     }
     // Children start at the top of their zone with up to the context's column limit; the returned
     // rep count becomes the child end index.
     drawable = layoutReps(brainContext, thoughts, style, childZoneRect, brainContext.getInt(2), drawable, rowHeight, 1 | style, fontHeight, true, false, 0, childStartIndex, childNumRelates, childNumColumns, childMaxRows);
     childEndIndex = drawable;
    } else {
     childNumRelates = 0;
     childNumColumns = 0;
     childMaxRows = 0;
     childStartIndex = 0;
    }

    //
    // JUMPS
    //
    thoughts = active.getJumpIds();
    if (thoughts != null) {
     // Jumps and the later zones count only relates without a rep, so a thought already shown as a
     // child is not shown again.
     jumpNumRelates = countRelates(thoughts, 3 | style, style);
     jumpNumColumns = computeColumns(brainContext, jumpZoneRect, getZoneMaxColumns(ZONE_JUMP, brainContext), rowHeight, jumpNumRelates);
     jumpMaxRows = computeRows(jumpZoneRect, rowHeight, jumpNumRelates, jumpNumColumns);
     previousIndex = -1;
     if (thoughts.size() > 0) {
      if (previousID != null) {
       previousIndex = thoughts.indexOf(previousID);
      }
     }
     jumpStartIndex = table.getZoneIndex(active.getId(), ZONE_JUMP);
     if (previousIndex != -1) {
      // check to see if row is in range
      if ((previousIndex < jumpStartIndex) || (previousIndex >= (jumpStartIndex + jumpNumColumns * jumpMaxRows))) {
       jumpStartIndex = previousIndex;
       table.setZoneIndex(active.getId(), ZONE_JUMP, jumpStartIndex);
      }
      previousID = null;
     }
     jumpMaxIndex = computeZoneMaxIndex(ZONE_JUMP, jumpNumRelates, jumpNumColumns, jumpMaxRows);
     if (jumpStartIndex > jumpMaxIndex) {
      jumpStartIndex = jumpMaxIndex;
     }
     if (jumpStartIndex < 0) { // no rep selected
      jumpStartIndex = 0;
      table.setZoneIndex(active.getId(), ZONE_JUMP, jumpStartIndex);
     }
     // Jumps go in a single column, centered vertically on the center row.
     drawable = layoutReps(brainContext, thoughts, style, jumpZoneRect, 1, drawable, rowHeight, 3 | style, fontHeight, false, true, centerY, jumpStartIndex, jumpNumRelates, jumpNumColumns, jumpMaxRows);
     jumpEndIndex = drawable;
    } else {
     jumpNumRelates = 0;
     jumpNumColumns = 0;
     jumpMaxRows = 0;
     jumpStartIndex = 0;
     // Without a jump list, the jump range is empty and starts where the children ended.
     jumpEndIndex = drawable;
    }

    //
    // PARENTS
    //
    thoughts = active.getParentIds();
    if (thoughts != null) {
     parentNumRelates = countRelates(thoughts, 2 | style, style);
     parentNumColumns = computeColumns(brainContext, parentZoneRect, getZoneMaxColumns(ZONE_PARENT, brainContext), rowHeight, parentNumRelates);
     parentMaxRows = computeRows(parentZoneRect, rowHeight, parentNumRelates, parentNumColumns);
     previousIndex = -1;
     if (thoughts.size() > 0) {
      if (previousID != null) {
       previousIndex = thoughts.indexOf(previousID);
      }
     }
     parentStartIndex = table.getZoneIndex(active.getId(), ZONE_PARENT);
     if (previousIndex != -1) {
      // check to see if row is in range
      if ((previousIndex < parentStartIndex) || (previousIndex >= (parentStartIndex + parentNumColumns * parentMaxRows))) {
       parentStartIndex = previousIndex;
       table.setZoneIndex(active.getId(), ZONE_PARENT, parentStartIndex);
      }
      previousID = null;
     }
     parentMaxIndex = computeZoneMaxIndex(ZONE_PARENT, parentNumRelates, parentNumColumns, parentMaxRows);
     if (parentStartIndex > parentMaxIndex) {
      parentStartIndex = parentMaxIndex;
     }
     if (parentStartIndex < 0) { // no rep selected
      parentStartIndex = 0;
      table.setZoneIndex(active.getId(), ZONE_PARENT, parentStartIndex);
     }
     // Parents are aligned to the bottom of their zone, the side nearest the active rep.
     drawable = layoutReps(brainContext, thoughts, style, parentZoneRect, 2, drawable, rowHeight, 2 | style, fontHeight, false, false, 0, parentStartIndex, parentNumRelates, parentNumColumns, parentMaxRows);
     parentEndIndex = drawable;
    } else {
     parentNumRelates = 0;
     parentNumColumns = 0;
     parentMaxRows = 0;
     parentStartIndex = 0;
    }


    //
    // SIBLINGS
    //
    // collect the thoughts of the parent reps
    for (int p = jumpEndIndex; p < parentEndIndex; p++) {
     // The parent reps' thoughts are handed to getSiblingIds as the visible parents.
     ThoughtRep parentRep = thoughtReps.getRepAtUnchecked(p);
     if (parentRep != null) {
      visibleThoughts.addElement(parentRep.getThought());
     }
    }

    if (rightEmpty == false) {
     thoughts = active.getSiblingIds(visibleThoughts);
     if (thoughts != null) {
      // Duplicates are removed by string form. The order afterwards follows the hashtable, but
      // layoutReps sorts the list anyway.
      dedupeIds(thoughts);
      siblingNumRelates = countRelates(thoughts, 4 | style, style);
      siblingNumColumns = computeColumns(brainContext, siblingZoneRect, getZoneMaxColumns(ZONE_SIBLING, brainContext), rowHeight, siblingNumRelates);
      siblingMaxRows = computeRows(siblingZoneRect, rowHeight, siblingNumRelates, siblingNumColumns);
      siblingStartIndex = table.getZoneIndex(active.getId(), ZONE_SIBLING);
      // Old mode 4 keeps the sibling zone on the thought it started with last time: that thought's
      // index in the new list becomes the start, or the stored index when the thought is missing.
      if (oldMode == 4) { // preserve sibling position
       if ((thoughts.size() > 0)&&(table.getZoneId(active.getId(), ZONE_SIBLING) != null)) {
        siblingStartIndex = thoughts.indexOf(table.getZoneId(active.getId(), ZONE_SIBLING));
       }
       if (siblingStartIndex==-1) {
        siblingStartIndex = table.getZoneIndex(active.getId(), ZONE_SIBLING); // force reset
       }
       table.setZoneIndex(active.getId(), ZONE_SIBLING, siblingStartIndex);
      } else {
       previousIndex = -1;
       if (thoughts.size() > 0) {
        if (previousID != null) {
         previousIndex = thoughts.indexOf(previousID);
        }
       }
       if (previousIndex != -1) {
        // check to see if row is in range
        if ((previousIndex < siblingStartIndex) || (previousIndex >= (siblingStartIndex + siblingNumColumns * siblingMaxRows))) {
         siblingStartIndex = previousIndex;
         table.setZoneIndex(active.getId(), ZONE_SIBLING, siblingStartIndex);
        }
        previousID = null;
       }
      }
      siblingMaxIndex = computeZoneMaxIndex(ZONE_SIBLING, siblingNumRelates, siblingNumColumns, siblingMaxRows);
      if (siblingStartIndex > siblingMaxIndex) {
       siblingStartIndex = siblingMaxIndex;
      }
      if (siblingStartIndex < 0) { // no rep selected
       siblingStartIndex = 0;
       table.setZoneIndex(active.getId(), ZONE_SIBLING, siblingStartIndex);
      }
      // position siblings as if jumps
      drawable = layoutReps(brainContext, thoughts, style, siblingZoneRect, 1, drawable, rowHeight, 4 | style, fontHeight, false, true, centerY, siblingStartIndex, siblingNumRelates, siblingNumColumns, siblingMaxRows);
      siblingEndIndex = drawable;
     } else {
      siblingNumRelates = 0;
      siblingNumColumns = 0;
      siblingMaxRows = 0;
      siblingStartIndex = 0;
     }
    } else {
     siblingNumRelates = 0;
     siblingNumColumns = 0;
     siblingMaxRows = 0;
     siblingStartIndex = 0;
    }
    // Scroll data is rebuilt from the counts just computed.
    getShapeType();

    // Cuts off anything beyond the last rep placed.
    thoughtReps.truncate(drawable);

    // update table from configuration
    table.resetZones(active.getId());
    // The table is reset for this thought and then records each zone's first shown thought, so the
    // next layout can find it again by id.
    table.setZoneId(active.getId(), ZONE_CHILD, getZoneStartId(ZONE_CHILD));
    table.setZoneId(active.getId(), ZONE_JUMP, getZoneStartId(ZONE_JUMP));
    table.setZoneId(active.getId(), ZONE_PARENT, getZoneStartId(ZONE_PARENT));
    table.setZoneId(active.getId(), ZONE_SIBLING, getZoneStartId(ZONE_SIBLING));

    // notify link manager of the scroll data
    if (linkRepManager != null) {
     // The link manager receives the fresh scroll data as event 209.
     dataWriter.setEventType((short) 209);
     dataWriter.setOwner(this);
     dataWriter.setScrollDataList(scrollDataList);
     linkRepManager.handleEvent(dataWriter);
    }
   }
  } catch (java.lang.InstantiationException e) {
   // A style class that can't be loaded or instantiated stops the layout at that point. The
   // exception is dropped, and the reps and end indices set so far remain.
   ;
  } catch (java.lang.IllegalAccessException e) {
   ;
  } catch (java.lang.ClassNotFoundException e) {
   ;
  }
 }

 /**
  * Column caps per zone: children take context int 2, jumps and siblings one, parents two, and any
  * other zone 0.
  */
 public int getZoneMaxColumns(int zone, BrainContext brainContext) {
  int max = 0;

  switch(zone) {
   case ZONE_CHILD:
    max =  brainContext.getInt(2);
    break;
   case ZONE_JUMP:
    max =  1;
    break;
   case ZONE_PARENT:
    max =  2;
    break;
   case ZONE_SIBLING:
    max =  1;
    break;
  }

  return max;
 }

 protected int computeZoneMaxIndex(int zone, int numRelates, int numColumns, int maxRows) {
  int max = 0;
  int paddingIndex = 0;
  int restRow = 0;

  // 0 when all relates fit. Jump and sibling zones scroll one relate at a time, so the max start
  // leaves exactly one full grid: 10 relates in 4 rows × 1 column give 6. Multi-column zones add
  // padding to fill a column: 10 relates in 3 rows × 2 columns give 10 - 6 = 4, plus padding 3 -
  // (10 % 3) = 2, so 6.
  if ((numRelates != 0) && maxRows != 0 && numRelates > (maxRows * numColumns)) {
   if ((zone == ZONE_JUMP) || (zone == ZONE_SIBLING)) {
    max = numRelates - (maxRows * numColumns);
   } else {
    if (numColumns == 1) {
     max = numRelates - (maxRows * numColumns);
    } else {
     restRow = numRelates % maxRows;
     if (restRow != 0) {
      paddingIndex = maxRows - restRow;
     }
     max = (numRelates - (maxRows * numColumns)) + paddingIndex;
    }
   }
  }
  return max;
 }

 /**
  * Returns the id of the first rep in a zone, taken from the start of the zone's range in the rep
  * list. The child zone starts at index 1 and is checked only when more than one rep exists. The
  * id is given only when the rep's shape type equals the zone's value (1 child, 3 jump, 2 parent,
  * 4 sibling), so a rep of a neighbouring zone with another type isn't reported.
  */
 protected ThoughtId getZoneStartId(int startCase) {
  int startIndex = NO_INDEX;
  ThoughtId startID = null;
  int type = 0;
  ThoughtRep rep = null;
  Thought thought = null;

  switch(startCase) {
   case ZONE_CHILD:
    startIndex = NO_INDEX;
    if (thoughtReps.getProperties() > 1) {
     startIndex = 1;
    }
    type = 1;
    break;
   case ZONE_JUMP:
    startIndex = childEndIndex;
    type = 3;
    break;
   case ZONE_PARENT:
    startIndex = jumpEndIndex;
    type = 2;
    break;
   case ZONE_SIBLING:
    startIndex = parentEndIndex;
    type = 4;
    break;
  }
  if (startIndex != NO_INDEX) {
   rep = thoughtReps.getRepAt(startIndex);
   if (rep != null) {
    if (type == rep.getShapeType()) {
     thought = rep.getThought();
     if (thought != null) {
      startID = thought.getId();
     }
    }
   }
  }
  return startID;
 }

 /**
  * Removes duplicate and null ids in place, keeping for each string form the last id met. The
  * rebuilt order is the hashtable's enumeration order, not the input order.
  */
 protected void dedupeIds(Vector thoughtList) {
  idLookup.clear();
  ThoughtId testID = null;
  for (Enumeration e = thoughtList.elements();e.hasMoreElements();) {
   testID = (ThoughtId)e.nextElement();
   if (testID != null)
   idLookup.put(testID.toString(), testID);
  }
  thoughtList.setSize(0);
  for (Enumeration e2 = idLookup.elements();e2.hasMoreElements();) {
   testID = (ThoughtId)e2.nextElement();
   if (testID != null) {
    thoughtList.addElement(testID);
   }
  }
 }

 /**
  * Returns element 1 of the first scroll data entry for the zone, or 0 when the list is null or
  * has no such entry.
  */
 protected int getZoneStartIndex(int zone, Vector zoneScrollIndexes) {

  if (zoneScrollIndexes != null) {
   Enumeration e = zoneScrollIndexes.elements();
   while (e.hasMoreElements()) {
    Vector data = (Vector)e.nextElement();
    int testZone = ((Integer)data.elementAt(0)).intValue();
    if (zone == testZone) {
     return ((Integer)data.elementAt(1)).intValue();
    }
   }
  }
  return 0;
 }

 /**
 * Returns the number of relates in the given list. Unless direction is
 * the child direction, thoughts that already have a rep are not counted.
 * @param thoughts IDs of the related thoughts
 * @param direction Direction relationship goes, combined with the method mode
 * @param methodMode layout method mode
 * @return int Number of relates
 */
 protected int countRelates(Vector thoughts, int direction, int methodMode) {
  int i = 0;
  int relates = 0;

  // For the child direction every id counts; for the others, ids that already have a rep are
  // subtracted. Example: 5 jumps, 2 of them already shown as children, give 3.
  if (direction != (1 | methodMode)) {

   for (Enumeration e = thoughts.elements();e.hasMoreElements();) {
    ThoughtId thoughtNum = (ThoughtId)e.nextElement();
    if (hasRepFor(thoughtNum)) {
     i++;
    }
   }
  }
  relates = thoughts.size() - i;
  return relates;
 }

 protected int computeColumns(BrainContext brainContext, Rectangle area, int maxColumns, int rowHeight, int numRelates) {
  int result = 0;
  int rows = 1;

  if (numRelates == 0) {
   return 0;
  }
  // Columns are the relate count spread over the rows that fit, rounded up, made even unless
  // context flag 3 is set, at least 2, then capped. Example: zone height 100 and row 20 give 5
  // rows; 12 relates need 3 columns, made 4; the cap of 1 for jumps brings any result back to 1.
  rows = area.height / rowHeight;
  if (rows < 1) {
   rows = 1;
  }
  result = (numRelates + rows - 1) / rows;
  if (brainContext.getBoolean(3) == false) {
   if ((result % 2) != 0) {
    result++;
   }
  }
  if ((result == 1)) {
   result++;
  }

  if (result > maxColumns) {
   result = maxColumns;
  }
  return result;
 }

 /**
 * Returns number of relates divided by number of columns. If this 
 * is smaller than the max number of rows possible, then it's 
 * returned. Otherwise, the max number of rows is returned.
 * @return int Number of rows to display
 */
 protected int computeRows(Rectangle area, int rowHeight, int numRelates, int numColumns) {
  int result = 0;
  int rows = 1;

  if ((numRelates == 0) || (numColumns == 0)) {
   return 0;
  }
  // Rows are the relates per column rounded up, limited to the rows that fit and at least 1.
  // Example: height 100 and row 20 allow 5; 7 relates in 4 columns need 1 + 6 / 4 = 2.
  rows = area.height / rowHeight;
  if (rows < 1) {
   rows = 1;
  }
  if ((numRelates != 0) && (numColumns != 0)) {
   result = 1 + (numRelates - 1) / numColumns;
   if ((result < rows)) {
    rows = result;
   }
  }
  return rows;
 }

 protected int layoutReps(BrainContext repSpec, Vector thoughts, int
  methodMode,
  Rectangle area, int maxColumns,
  int drawable, int rowHeight, int gateDirection, int fontHeight,
  boolean startBottom,
  boolean centerOnCenter,
  int yCenter,
  int scrollMarker,
  int numRelates,
  int columns,
  int rows) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
  // Style 16 passes a rep distance of 2 instead of 1.
  int distance = 1;

  if (methodMode == 16) {
   distance = 2;
  }

  ThoughtId.setStyle(createThoughtRep(getY(), repSpec), brain);
  int thisCurrentY = 0;
  // With nothing to place, the zone rect itself is emptied and the rep count returned unchanged.
  if (thoughts.size() == 0) {
   area.setBounds(0, 0, 0, 0);
   return drawable;
  }
  if (numRelates == 0) {
   area.setBounds(0, 0, 0, 0);
   return drawable;
  }

  int inc = area.width / columns;
  int incStart = drawable;
  boolean done = false;
  while (done == false) {
   int currentX = area.x + area.width / 2;
   // Columns are inc pixels apart. Example: width 200 and 4 columns give inc 50. With only 2
   // relates, the first goes at x + 100 - 25 and the pair centers on the middle; otherwise the
   // first column sits at x + 25.
   if (numRelates < columns) { // fewer relates than columns
    currentX = area.x + (area.width / 2) - ((numRelates - 1) * inc) / 2;
    columns = numRelates;
   } else {
    currentX = area.x + (area.width / 2) - ((area.width / 2) - inc / 2);
   }
   int currentY = 0;
   // startBottom starts the first row at the zone's top edge; otherwise the grid is pushed down to
   // the zone's bottom edge. centerOnCenter instead centers the grid on yCenter, unless its lower
   // half would then run past the zone.
   if (startBottom) {
    currentY = area.y + rowHeight / 2;
   } else {
    currentY = area.y + rowHeight / 2 + area.height - rows * rowHeight;
   }
   if (centerOnCenter) {
    int height = rows * rowHeight;
    if ((yCenter + height / 2) <= (area.y + area.height)) {
     currentY = (yCenter - height / 2) + rowHeight / 2;
    }
   }

   thisCurrentY = currentY;

   // sort on index
   Collections.sort(thoughts);
   // The caller's vector has just been sorted in place, which needs comparable ids. The filtered
   // copy keeps only ids without a rep, and scrollMarker indexes this copy.
   Vector outputThoughtList = new Vector(thoughts.size());
   ThoughtId thoughtID;

   // skip thoughts that already have reps
   for (int i = 0; i < thoughts.size(); i++) {
    thoughtID = (ThoughtId)thoughts.elementAt(i);
    if (hasRepFor(thoughtID) == false) {
     outputThoughtList.add(thoughtID); // save it
    }
   }
   int size = outputThoughtList.size();
   // Reps are placed column by column: after every rows reps, x moves one column right and y
   // returns to the first row. Only reps actually built count toward the rows × columns limit, so
   // an id whose thought the brain lacks takes no slot.
   for (int i = 0, idx = scrollMarker; (i < rows * columns) && (idx < size); idx++) {
    thoughtID = (ThoughtId)outputThoughtList.elementAt(idx);
    Thought thought = brain.getThought(thoughtID);
    if (thought != null) {
     ThoughtRep actualRep = new ThoughtRep();
     actualRep.configure(repSpec, thought, currentX, currentY, gateDirection, fontHeight, inc, distance, this, createThoughtRep(thought, repSpec));
     copyFrom(actualRep);
     currentY += rowHeight;
     if ((i+1) % rows == 0) {
      currentX += inc;
      currentY = thisCurrentY;
     }
     drawable++;
     i++; // rep created so count it
    }
   }
   done = true;
   // With flag 13 set, a centered grid whose first rep ended above the zone's first row is thrown
   // away and laid out again from the top; the loop then runs a second and last time.
   if ((incStart != drawable) && (repSpec.getBoolean(13) == true) && centerOnCenter) {
    // redo the layout from the top if the first rep ended up above the area
    ThoughtRep gateRep = thoughtReps.getRepAtUnchecked(incStart);
    if ((int)gateRep.getY() < (area.y + rowHeight / 2)) {
     thoughtReps.truncate(incStart);
     done = false;
     centerOnCenter = false;
     startBottom = true;
     drawable = incStart;
    }
   }
  }
  return drawable;
 }

 /**
  * Rebuilds every link rep from the brain. For each rep's thought, its links of relate types 1, 2
  * and 3 are gathered. A link is kept only when the other end has a rep and its id's string is not
  * less than the source's, so a pair shown at both ends is met once, from its lower side.
  */
 public synchronized void rebuildLinks(BrainContext brainContext) {
  linkReps.setSize(0);
  int numberDrawables = thoughtReps.getProperties();
  int number = 0;
  for (int i = 0; i < numberDrawables; i++) {
   ThoughtId sourceID = thoughtReps.getGateRect(i);
   if (sourceID != null) {
    Vector relates = brain.getLinkedIds(sourceID, 1);
    relates.addAll(brain.getLinkedIds(sourceID, 2));
    relates.addAll(brain.getLinkedIds(sourceID, 3));
    ThoughtId destID = null;
    for (int r = 0, size = relates.size(); r < size; r++) {
     destID = (ThoughtId)relates.get(r);
     if ((destID.toString().compareTo(sourceID.toString()) >= 0) && thoughtReps.containsThought(destID)) {
      Link actualLink = brain.findLink(sourceID, destID);
      if (actualLink != null) {
       // Relate type picks the gates: 1 joins source gate 0 to dest gate 1, 2 the reverse, and 3
       // uses gate 2 at both ends; any other type keeps 0 and 0.
       byte relateType = actualLink.getRelateType(sourceID);
       int sourceGateType = 0;
       int destGateType = 0;
       switch(relateType) {
        case 1:
         sourceGateType = 0;
         destGateType = 1;
         break;
        case 2:
         sourceGateType = 1;
         destGateType = 0;
         break;
        case 3:
         sourceGateType = 2;
         destGateType = 2;
         break;
       }
       LinkRep actualRep = new LinkRep();
       actualRep.configure(thoughtReps.getRepAtUnchecked(i), thoughtReps.findRep(destID),
        actualLink, relateType, 0, sourceGateType, destGateType, number, createLinkRep(actualRep, brainContext));
       addLinkRep(actualRep);
       number++;
      }
     }
    }
   }
  }
  linkReps.setSize(number);
 }

 protected void notifyLinkReps(Vector repList) {
  if (linkRepManager != null) {
   dataWriter.setEventType((short) 202);
   dataWriter.setLinkRepSet(repList);
   dataWriter.setActiveView(this);
   linkRepManager.handleEvent(dataWriter);
  }
 }

 /**
  * Instantiates the style class named by the context through reflection and loads its style; with
  * no name, the default style is made. Loading failures are thrown to the caller, and
  * layoutThoughts catches them.
  */
 public ThoughtViewStyle createThoughtRep(Thought thought, BrainContext brainContext) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.InstantiationException {
  ThoughtViewStyle actualRep = null;
  String thoughtRepProperties = brainContext.getThoughtRepProperties();
  if ((thoughtRepProperties != null) && (thoughtRepProperties.length() > 0)) {
   actualRep = (ThoughtViewStyle)Class.forName(thoughtRepProperties).newInstance();
   actualRep.setThought(thought);
   actualRep.setBrainContext(brainContext);
   actualRep.loadStyle();
  }
  // if no external definition, then use the default
  if (actualRep == null) {
   actualRep = new ThoughtViewStyle(thought, brainContext);
  }
  return actualRep;
 }

 /**
  * Same lookup for link properties, but any failure is printed and replaced by the default, so a
  * LinkProperties is always returned.
  */
 protected LinkProperties createLinkRep(LinkRep linkRep, BrainContext repSpec) {
  LinkProperties props = null;

  try {
   String linkRepProperties = repSpec.getLinkRepProperties();
   if ((linkRepProperties != null) && (linkRepProperties.length() > 0)) {
    props = (LinkProperties)Class.forName(linkRepProperties).newInstance();
    props.setLinkRep(linkRep);
    props.setBrainContext(repSpec);
   }
  } catch (Exception e) {
   props = null;
   e.printStackTrace();
  }

  // if no external definition, then use the default
  if (props == null) {
   props = new LinkProperties(linkRep, repSpec);
  }
  return props;
 }

 public Vector getCenterPoint() {
  return null;
 }

 public boolean canDropOn(BrainContext repSpec, ThoughtId thoughtNum, ZoneConfigMap table, int zone) {
  return false;
 }

 /**
  * Reapplies the context's colors to every rep.
  */
 public void refreshReps(BrainContext repSpec) {
  int numberDrawables = thoughtReps.getProperties();
  for (int i = 0; i < numberDrawables; i++) {
   thoughtReps.getRepAtUnchecked(i).applyColors(repSpec);
  }
 }

 /**
  * Sends event 151 to the link manager, in an event owned by that manager; the link manager must
  * be set.
  */
 public void writeGateState(){
  BrainEvent writeGates = new BrainEvent(linkRepManager);
  writeGates.setEventType((short) 151);
  linkRepManager.handleEvent(writeGates);
 }

 /**
 * Creates the appearance of a smooth transition when we move from one 
 * PlexConfiguration to the next, e.g. from the previous active thought to the new 
 * one.
 * @param brainContext context with the layout settings
 * @param dest Destination PlexConfiguration where we're moving to
 * @param frames Number of frames that construct the animation
 */
 public synchronized void transitionTo(BrainContext brainContext, PlexConfiguration dest, int frames, boolean popActive) {
  // An empty destination needs no animation, so its state and reps are copied straight over.
  if (dest.thoughtReps.getProperties() == 0) {
   copyFrom(dest, false, null, false);
   return;
  }

  // Otherwise only the fields are copied; the current reps stay and become the animation's
  // starting point.
  copyFrom(dest, false, null, true);
  getBounds();

  transitionSource = dest;
  dest.transitionSource = null;
  // One extra frame is counted because animationStep starts at 1: with frames 10 the count is 11,
  // and animateStep ends the transition on its tenth call.
  animationFrames = frames + 1;
  this.popActive = popActive;

  animationStep = 1; // start at 1, not zero

  // get the icon size
  transitionOriginX = dest.thoughtReps.getRepAtUnchecked(0).height;
  // Both values come from the destination's first rep; the width kept here is what animateStep
  // grows the active rep from.
  transitionOriginY = dest.thoughtReps.getRepAtUnchecked(0).width;
  ThoughtRep rep = null;
  ThoughtRep destRep = null;
  ThoughtRep testRep = null;
  Thought thought = null;
  // One scratch array shared by every rep: each saveState fills it just before the animate call
  // that reads it.
  double iconTracker[] = new double[8];
  // reps which are in the current configuration
  int size = thoughtReps.getProperties();
  for (int i = 0; i < size; i++) {
   rep = thoughtReps.getRepAtUnchecked(i);
   // A rep still at (0, 0) gets the area center as its starting point.
   if ((rep.centerX == 0) && (rep.centerY == 0)) {
    Point pCenter = brainContext.getAreaCenter(1);
    rep.centerX = pCenter.x;
    rep.centerY = pCenter.y;
   }
   destRep = dest.findThoughtRep(rep.getRepresentation());

   // if the drawable doesn't exist in the destination then it is an added thought
   if ((destRep == null) || (destRep.getThought() == null)) {
    boolean found = false;

    for (int j = 0; j < dest.thoughtReps.getProperties(); j++) {
     testRep = dest.thoughtReps.getRepAtUnchecked(j);
     if (testRep != null) {
      thought = testRep.getThought();
      if (thought != null) {
       // get relation type
       byte type = thought.getRelateType(rep.getRepresentation());
       // The first destination rep related to this one supplies the fade target; relate types 1, 2
       // and 3 become directions 0, 1 and 2.
       if (type != 0) {
        int direction = 0;
        switch(type) {
         case 1:
          direction = 0;
          break;
         case 2:
          direction = 1;
          break;
         case 3:
          direction = 2;
          break;
        }
        testRep.saveState(iconTracker, direction);
        found = true;
        break;
       }
      }
     }
    }

    if (found == false) {

     // With no related rep, the pending thought's rep is used; failing that, the rep of this
     // configuration's first thought; and failing that, the rep's own state.
     if (pendingId != null) {
      destRep = dest.findThoughtRep(pendingId);
     } else {
      destRep = dest.findThoughtRep(thoughtReps.getRepAtUnchecked(0).getRepresentation());
     }
     if (destRep != null) {
      destRep.saveState(iconTracker, -1);
     } else {
      rep.saveState(iconTracker, -1);
     }
    }
    // Shape value 128 is the 0x80 bit that collectRemovedReps looks for when the transition ends.
    rep.animate(brainContext, iconTracker, frames, 128, 0);
   } else {
    // A rep present in both configurations takes over the destination's thought, properties,
    // selection and generations, and moves toward the destination position, keeping the
    // destination's low four type bits.
    rep.setThought(destRep.getThought());
    rep.setProperties(destRep.getProperties());
    rep.selected = destRep.selected;
    rep.generations = destRep.generations;
    rep.refreshFromThought();
    destRep.saveState(iconTracker, -1);
    rep.animate(brainContext, iconTracker, frames, 32, destRep.shapeType & 0xF);
   }
  }
  // insert destination thoughts that don't exist already

  size = dest.thoughtReps.getProperties();
  // Destination reps missing here are added as copies and fade in (64) from a related rep in this
  // configuration, or from the pending or first rep when none is related.
  for (int i = 0; i < size; i++) {
   destRep = dest.thoughtReps.getRepAtUnchecked(i);
   ThoughtRep newDestRep = findThoughtRep(destRep.getRepresentation());
   if (newDestRep == null) {
    ThoughtRep newSrcRep = new ThoughtRep();
    newSrcRep.copyFrom(destRep);
    copyFrom(newSrcRep);
    // get my parent for fade source
    boolean found = false;
    for (int j = 0; j < thoughtReps.getProperties(); j++) {
     testRep = thoughtReps.getRepAtUnchecked(j);
     if (testRep != null) {
      thought = testRep.getThought();
      if (thought != null) {
       // get relation type
       byte type = thought.getRelateType(destRep.getRepresentation());
       if (type != 0) {
        int direction = 0;
        switch(type) {
         case 1:
          direction = 0;
          break;
         case 2:
          direction = 1;
          break;
         case 3:
          direction = 2;
          break;
        }
        testRep.saveState(iconTracker, direction);
        found = true;
        break;
       }
      }
     }
    }
    if (found == false) {

     if (pendingId != null) {
      newDestRep = findThoughtRep(pendingId);
     } else {
      newDestRep = findThoughtRep(dest.thoughtReps.getRepAtUnchecked(0).getRepresentation());
     }
     if (newDestRep != null) {
      newDestRep.saveState(iconTracker, -1);
     } else {
      thoughtReps.getRepAtUnchecked(0).saveState(iconTracker, -1);
     }
    }
    newSrcRep.animate(brainContext, iconTracker, frames, 64, 0);
   }
  }
 }

 public synchronized boolean animateStep(BrainContext repSpec) {
  // animate the thought change
  int size = thoughtReps.getProperties();
  for (int i = 0; i < size; i++) {

   // cycle thru the reps and do the incremental step
   ThoughtRep rep = thoughtReps.getRepAtUnchecked(i);

   rep.applyState();
   // During a popping transition, the active rep's depth follows a parabola that is 0 at step 0
   // and at the last frame and peaks mid-way at the area width. Example: 11 frames and width 500
   // give mid 5, slope 25, factor 20; step 5 gives 500 and step 1 gives (25 - 16) × 20 = 180. Its
   // width grows by 64 per unit of depth.
   if ((rep.getRepresentation() != null) && rep.getRepresentation().equals(activeId) && popActive && (animationStep < animationFrames)) {
    double midDelta = ((double)(animationFrames - 1)) / (double)2;
    double slope = midDelta * midDelta;
    Rectangle bounds = repSpec.getAreaBounds(1);
    double height = bounds.width;

    double factor = height / slope;
    int grow = (int)((((double)animationStep - midDelta) * ((double)animationStep - midDelta) * -1 + slope) * factor + 0.5);
    rep.depth = (double)grow;
    rep.width = transitionOriginY + grow * 64;
   } else {
    // Outside the pop, the active rep is held at the stored width and every rep's depth is 0.
    if ((rep.getRepresentation() != null) && rep.getRepresentation().equals(activeId)) {
     rep.depth = 0;
     rep.width = transitionOriginY;
    } else {
     rep.depth = 0;
    }
   }
  }

  // The step only advances during a transition. When it reaches the frame count, the leftover reps
  // are removed, links are rebuilt and the step returns to 0, and false is returned to stop the
  // animation.
  if (animationStep != 0) {
   animationStep++;
  }

  // are we done?
  if (animationStep == animationFrames) {
   finishAnimation(repSpec);
  }

  if ((animationStep == animationFrames) || (animationStep == 0)) {
   return false;
  } else {
   return true;
  }

 }

 /**
  * Clears the target data of every rep and collects the reps whose shape type has the 0x80 bit,
  * the ones marked to fade out.
  */
 protected Vector collectRemovedReps() {
  Vector dumpList = new Vector();
  ThoughtRep cRep;
  double[] deltas;
  // convert the target thoughts into regular thoughtReps
  int size = thoughtReps.getProperties();
  for (int i = 0; i < size; i++) {
   cRep = thoughtReps.getRepAtUnchecked(i);
   deltas = cRep.getTargetData();
   cRep.clearData(deltas);
   if ((cRep.shapeType & 0x80) == 128) {
    dumpList.add(cRep);
   }
  }
  return dumpList;
 }

 protected void finishAnimation(BrainContext brainContext){
  Vector dumpList = collectRemovedReps();
  // Links are rebuilt after the removal so that no link rep points at a removed rep.
  thoughtReps.removeAllReps(dumpList); // actually remove them from the view

  rebuildLinks(brainContext);
  animationStep = 0;
 }

 /**
  * True when the rep's thought has a child, parent or jump without a rep; false for an unknown id
  * or a rep without a thought.
  */
 public boolean hasLinkedThought(ThoughtId id){
  ThoughtRep source = findThoughtRep(id);
  if (source == null) {
   return false;
  }
  Thought thought = source.getThought();
  if (thought == null) {
   return false;
  }
  Vector ids = thought.getChildIds();
  if (anyWithoutRep(ids)) {
   return true;
  }
  ids = thought.getParentIds();
  if (anyWithoutRep(ids)) {
   return true;
  }
  ids = thought.getJumpIds();
  if (anyWithoutRep(ids)) {
   return true;
  }
  return false;
 }

 private boolean anyWithoutRep(Vector ids) {
  for (Iterator ite = ids.iterator();ite.hasNext();) {
   ThoughtId rid = (ThoughtId)ite.next();
   if (!hasRepFor(rid)) {
    return true;
   }
  }
  return false;
 }

 /**
  * Reps are tested by generations value, 0 first, and within a generation from last to first. That
  * is the reverse of the order in which paintReps draws them, so the rep on top is found first.
  * Once as many reps have been tested as the list holds, null is returned.
  */
 public ThoughtRep hitTest(int x, int y, BrainContext brainContext){
  int gate = 0;
  int counted = 0;
  for (gate = 0; gate <= Integer.MAX_VALUE;gate++) {

   int numberDrawables = thoughtReps.getProperties();
   if (numberDrawables == 0) {
    return null;
   }
   //loop through the thoughtReps from last to first
   for (int i = numberDrawables - 1;i > -1; i--) {
    ThoughtRep rep = thoughtReps.getRepAtUnchecked(i);
    //find the reps with the current generations value
    if (rep.generations == gate) {
     if (rep != null) {
      if (rep.hitTest(x, y, brainContext)) {//check if rep has been hit
       return rep;//return the found rep
      }
     }
     counted ++;
     // if counted all reps and not found return null
     if (counted >= numberDrawables) {
      return null;
     }
    }
   }
  }
  return null;
 }

 public boolean isFaded(){
   return false;
 }

 /** Whether this kind of layout fades distant reps; the names the reps use for isFaded. */
 public boolean isFadeEnabled(){
   return isFaded();
 }

 /**
  * True when the point lies on a ring of radius 1.6 font heights around the active rep, within
  * delta pixels either way. Example: font 10 gives radius 16; a point 16 pixels to the right with
  * delta 2 gives 14² < 256 < 18², so true, while the center itself gives false.
  */
 public boolean isOnCamCircle(BrainContext brainContext, int x, int y, int delta){
  if (brain == null) {
   return false;
  }
  int camSize = (int)(brainContext.getFontHeight() * 1.6);
  ThoughtRep activeRep = findThoughtRep(brain.getActiveId());
  if (activeRep == null) {
   return false;
  }
  int cx = (int)activeRep.getX();
  int cy = (int)activeRep.getY();
  int innerX = Math.abs(x - cx) - delta;
  int outerX = Math.abs(x - cx) + delta;
  int innerY = Math.abs(y - cy) - delta;
  int outerY = Math.abs(y - cy) + delta;
  boolean onCircle = ((innerX * innerX + innerY * innerY < camSize * camSize) && (outerX * outerX + outerY *
    outerY > camSize * camSize));
  return onCircle;
 }

 /**
  * Moves the given rep, then every rep with the 0x10 bit in its shape type, and repeats the move
  * in the transition source. The chain stops when that source has a source of its own.
  */
 public void moveThought(ThoughtId thoughtNum, int dx, int dy) {
  ThoughtRep rep = thoughtReps.findRep(thoughtNum);
  if (rep == null) {
   return;
  }
  rep.translateExact(dx, dy, 0);

  int size = thoughtReps.getProperties();
  for (int i = 0; i < size; i++) {
   rep = thoughtReps.getRepAtUnchecked(i);
   if ((rep.shapeType & 0x10) != 0) {
    rep.translateExact(dx, dy, 0);
   }
  }
  if (transitionSource != null) {
   if (transitionSource.transitionSource != null) {
    return;
   }
   transitionSource.moveThought(thoughtNum, dx, dy);
  }
 }
 
 /**
  * Paint order: each rep's name, the links drawn behind, the reps, the links drawn in front, then
  * the current link when the context asks for it. paintBackLinks must run before paintName because
  * it fills the list paintName draws.
  */
 public synchronized void paint(Graphics g, BrainContext matrix) {

  int size = thoughtReps.getProperties();
  ThoughtRep rep = null;
  for (int i = 0; i < size; i++) {
   rep = thoughtReps.getRepAtUnchecked(i);
   // Each rep is pointed at this configuration before painting.
   rep.config = this;
   rep.paintName(g, matrix);
  }
  paintBackLinks(g, matrix);
  paintReps(g, matrix);
  paintName(g, matrix);

  if ((matrix.currentRep != null) && (matrix.paintCurrentLink == true)) {
   matrix.currentRep.paintLink(g, matrix);
  }
 }

 /**
  * Adds set's reps while holding the rep list's monitor: as new copies when newReps is true, or
  * else as the same objects, which the two configurations then share.
  */
 public void copyReps(RepList set, boolean newReps) {
  int size;

  synchronized (thoughtReps) {

   thoughtReps.getRepType();
   size = set.getProperties();

   ThoughtRep rep = null;
   ThoughtRep actualRep = null;
   for (int i = 0; i < size; i++) {
    rep = set.getRepAtUnchecked(i);
    if (newReps == true) { // a refresh constructs a new set of drawables


     actualRep = new ThoughtRep();
     actualRep.copyFrom(rep);
     thoughtReps.addRep(actualRep);
    } else {
     thoughtReps.addRep(rep);
    }
   }

  }
 }

 /**
 * Replaces the list of visible parent thoughts.
 * 
 * @param parents Vector of visible parents
 */
 protected void setVisibleThoughts(Vector parents){
  synchronized (visibleThoughts) {
   visibleThoughts.removeAllElements();
   for (Enumeration e = parents.elements();e.hasMoreElements();) {
    Thought parent = (Thought)e.nextElement();
    visibleThoughts.addElement(parent);
   }
  }
 }

 public int isOnlySelected(){
  return thoughtReps.getProperties();
 }

 /**
  * Appends at the end of the rep list; layout relies on this to keep the reps in zone order.
  */
 public void copyFrom(ThoughtRep rep) {
  thoughtReps.addRep(rep);
 }

 /**
  * Makes rep the active one. Its low four shape bits become 6, it moves to index 0, where the zone
  * ranges expect the active rep, activeId follows it, and every rep's activeThought points at its
  * thought.
  */
 public void setActiveRep(ThoughtRep rep) {
  if (rep != null) {
   // remove existing flag, set and reorder
   rep.shapeType = rep.shapeType & ~0xF;
   rep.shapeType = rep.shapeType | 6;
   thoughtReps.removeRep(rep); // remove existing
   thoughtReps.insertRep(0, rep);
   activeId = rep.getRepresentation();
   for (int i = 0; i < thoughtReps.getProperties(); i++) { // point all reps to the new active thought
    ThoughtRep r = thoughtReps.getRepAtUnchecked(i);
    if (r != null) {
     r.activeThought = rep.getThought();
    }
   }
  }
 }

 public boolean containsRep(ThoughtId num){
  return thoughtReps.containsThought(num);
 }

 /**
  * Reps with the 0x80 bit are being faded out and count as not visible.
  */
 public boolean isRepVisible(ThoughtId target){
  ThoughtRep rep = thoughtReps.findRep(target);
  if (rep == null) {
   return false;
  }
  if ((rep.shapeType & 0x80) == 0) {
   return true;
  } else {
   return false;
  }
 }
 
 /**
  * Highest generations value among the reps; 0 for an empty list.
  */
 protected int getTop() {
  int gate = 0, size, dist, n;

  for (n = 0,size = thoughtReps.getProperties();
   n < size; n++) {
   dist = thoughtReps.getRepAtUnchecked(n).generations;
   if (dist > gate) {
    gate = dist;
   }
  }
  return gate;
 }

 /**
  * Draws generations from highest down to 0, so reps of generation 0 land on top. Each generation
  * gets a paintThought pass and then a paintSecondary pass.
  */
 public void paintReps(Graphics g, BrainContext brainContext) {

  // loop through and pump out the reps in the right order
  int size;

  ThoughtRep highlightRep = null;
  ThoughtRep rep = null;
  boolean doNotPaint = true;

  hasHoverRep = false;
  hasPinnedRep = false;

  int startDistance = getTop();
  for (int distance = startDistance; distance >= 0;
   distance--) {
   size = thoughtReps.getProperties();
   for (int draw = 0; draw < size;) {
    doNotPaint = false;
    rep = thoughtReps.getRepAtUnchecked(draw);
    if (rep.generations == distance) {
     // The context's current rep is skipped here and drawn last; reps at an off-screen end of the
     // hovered link are drawn at their hover point instead.
     if ((brainContext.currentRep != null) && (rep.equals(brainContext.currentRep))) {
      highlightRep = rep;
      doNotPaint = true;
     }
     if (doNotPaint == false) {
      // draw at the drag point instead
      if (rep.equals(hoverSourceRep)) {
       paintDraggedRep(g, brainContext, rep, hoverSourcePoint);
      } else if (rep.equals(hoverDestRep)) {
       paintDraggedRep(g, brainContext, rep, hoverDestPoint);
      } else {
       rep.paintThought(g, brainContext, this);
      }
     }
     // These flags are rebuilt on every paint.
     hasHoverRep |= rep.isLargeIcon();
     hasPinnedRep |= rep.isIconScaling();

    }
    draw++;
   }

   // paint pass 2
   for (int draw = 0; draw < size;) {
    doNotPaint = false;
    rep = thoughtReps.getRepAtUnchecked(draw);
    if (rep.generations == distance) {
     if ((brainContext.currentRep != null) && (rep.equals(brainContext.currentRep))) {
      highlightRep = rep;
      doNotPaint = true;
     }
     if (doNotPaint == false) {
      // draw at the drag point instead
      if (rep.equals(hoverSourceRep)) {
       paintHoverDraggedRep(g, brainContext, rep, hoverSourcePoint);
      } else if (rep.equals(hoverDestRep)) {
       paintHoverDraggedRep(g, brainContext, rep, hoverDestPoint);
      } else {
       rep.paintSecondary(g, brainContext, this);
      }
     }
    }
    draw++;
   }
  }

  // draw the highlighted rep last so it's on top
  if (highlightRep != null) {
   // The current rep's secondary layer is left out when any rep reported isIconScaling.
   highlightRep.paintThought(g, brainContext, this);
   if (hasPinnedRep == false) {
    highlightRep.paintSecondary(g, brainContext, this);
   }
  }

 }

 /**
  * The center is moved only for painting and then restored, so layout positions don't change; the
  * name is painted at both places.
  */
 private void paintDraggedRep(Graphics g, BrainContext brainContext, ThoughtRep rep, Point p) {
   double ox = rep.centerX;
   double oy = rep.centerY;
   rep.centerX = p.x;
   rep.centerY = p.y;
   rep.paintName(g, brainContext);
   rep.paintThought(g, brainContext, this);
   rep.centerX = ox;
   rep.centerY = oy;
   rep.paintName(g, brainContext);
 }

 private void paintHoverDraggedRep(Graphics g, BrainContext brainContext, ThoughtRep rep, Point p) {
   double ox = rep.centerX;
   double oy = rep.centerY;
   rep.centerX = p.x;
   rep.centerY = p.y;
   rep.paintName(g, brainContext);
   rep.paintSecondary(g, brainContext, this);
   rep.centerX = ox;
   rep.centerY = oy;
   rep.paintName(g, brainContext);
 }

 /**
  * Replaces the link list with the same LinkRep objects as sourceLinks, while holding the link
  * list's monitor.
  */
 protected void setLinkReps(Vector sourceLinks) {
  synchronized (linkReps) {
   linkReps.removeAllElements();
   for (Enumeration e = sourceLinks.elements();e.hasMoreElements();) {
    LinkRep linkRep = (LinkRep)e.nextElement();
    linkReps.addElement(linkRep);
   }
  }
 }

 /**
 * Returns the LinkRep at the specified index in the list of 
 * link reps.  If the specified index is larger than the size of the list, 
 * it returns null; otherwise it returns the LinkRep specified.
 * @param linkIndex Index of LinkRep we want to get
 * @return LinkRep LinkRep we found
 */
 public LinkRep getLinkRep(int linkIndex) {
  LinkRep linkRep = null;
  // An index at or past the end gives null.
  if (linkIndex + 1 <= linkReps.size()) {
   linkRep = (LinkRep)linkReps.elementAt(linkIndex);
  }
  return linkRep;
 }

 public void addLinkRep(LinkRep linkRep) {
  linkReps.addElement(linkRep);
 }

 /**
  * Matches in either direction, requiring both endpoint reps and their rep types to agree.
  */
 public boolean hasLinkBetween(ThoughtRep sourceThoughtRep, ThoughtRep destThoughtRep){
  LinkRep testRep = null;
  for (Enumeration e = linkReps.elements();e.hasMoreElements();) {
   testRep = (LinkRep)e.nextElement();
   if (((testRep.getSource().equals(sourceThoughtRep)) && (testRep.getSource().getRepType() == sourceThoughtRep.getRepType())
     && (testRep.getDest().equals(destThoughtRep))
    && (testRep.getDest().getRepType() == destThoughtRep.getRepType()))
    ||
    ((testRep.getSource().equals(destThoughtRep)) && (testRep.getSource().getRepType() == destThoughtRep.getRepType())
     && (testRep.getDest().equals(sourceThoughtRep))
     && (testRep.getDest().getRepType() == sourceThoughtRep.getRepType()))) {
    return true;
   }
  }
  return false;
 }

 public LinkRep findLink(ThoughtRep sourceThoughtRep, ThoughtRep destThoughtRep){
  for (Enumeration e = linkReps.elements();e.hasMoreElements();) {
   LinkRep testRep = (LinkRep)e.nextElement();
   if (((testRep.getSource().equals(sourceThoughtRep)) && (testRep.getSource().getRepType() == sourceThoughtRep.getRepType())
     && (testRep.getDest().equals(destThoughtRep))
    && (testRep.getDest().getRepType() == destThoughtRep.getRepType()))
    ||
    ((testRep.getSource().equals(destThoughtRep)) && (testRep.getSource().getRepType() == destThoughtRep.getRepType())
     && (testRep.getDest().equals(sourceThoughtRep))
     && (testRep.getDest().getRepType() == sourceThoughtRep.getRepType()))) {
    return testRep;
   }
  }
  return null;
 }

 /** The link drawn between the active thought and the given thought; null when none is drawn. */
 public Link getLinkTo(ThoughtId id){
  ThoughtRep activeRep = getActiveRep();
  ThoughtRep rep = findThoughtRep(id);
  if (activeRep == null || rep == null) {
   return null;
  }
  LinkRep linkRep = findLink(activeRep, rep);
  return linkRep == null ? null : linkRep.getLink();
 }

 /**
  * Matches the two endpoint reps in either direction.
  */
 public boolean hasLinkOfType(ThoughtRep sourceThoughtRep, ThoughtRep destThoughtRep, int relType){
  for (Enumeration e = linkReps.elements();e.hasMoreElements();) {
   LinkRep testRep = (LinkRep)e.nextElement();
   if (((testRep.getSource().equals(sourceThoughtRep))
     && (testRep.getDest().equals(destThoughtRep)))
    ||
    ((testRep.getSource().equals(destThoughtRep))
     && (testRep.getDest().equals(sourceThoughtRep)))) {
    return true;
   }
  }
  return false;
 }
 
 /**
  * Removes the first matching link only and returns at once, so the enumeration never steps over
  * the changed vector.
  */
 public void removeLink(ThoughtRep sourceThoughtRep, ThoughtRep destThoughtRep) {
  int number = 0;
  for (Enumeration e = linkReps.elements();e.hasMoreElements();) {
   LinkRep testRep = (LinkRep)e.nextElement();
   if (((testRep.getSource().equals(sourceThoughtRep)) && (testRep.getSource().getRepType() == sourceThoughtRep.getRepType())
     && (testRep.getDest().equals(destThoughtRep))
    && (testRep.getDest().getRepType() == destThoughtRep.getRepType()))
    ||
    ((testRep.getSource().equals(destThoughtRep)) && (testRep.getSource().getRepType() == destThoughtRep.getRepType())
     && (testRep.getDest().equals(sourceThoughtRep))
     && (testRep.getDest().getRepType() == sourceThoughtRep.getRepType()))) {
    linkReps.removeElementAt(number);
    return;
   }
   number++;
  }
 }

 public void paintLinks(Graphics g, BrainContext repSpec){
  // loop thru the links and paint them
  for (Enumeration e = linkReps.elements();e.hasMoreElements();) {
   LinkRep h = (LinkRep)e.nextElement();
   if (h != null) {
    h.draw(g, repSpec, this);
   }
  }
 }

 /**
  * Links with draw order 0 are painted now, behind the reps; the rest are kept in hiddenLinkReps
  * for paintName.
  */
 public void paintBackLinks(Graphics g, BrainContext repSpec){
  hiddenLinkReps.setSize(0);
  // paint the links drawn behind the reps, keep the others for later
  for (Enumeration e = linkReps.elements();e.hasMoreElements();) {
   LinkRep h = (LinkRep)e.nextElement();
   if (h != null) {
    if (h.getProperties().getDrawOrder() == 0) {
     h.draw(g, repSpec, this);
    } else {
     hiddenLinkReps.addElement(h);
    }
   }
  }
 }

 /**
  * The possible parent is the dest for relate type 2 and the source for type 1; other types give
  * false. The result is false when that end is among the active thought's parents, and true
  * otherwise.
  */
 public boolean isParentLink(LinkRep linkRep) {

  ThoughtRep possibleParent = null;

  if (linkRep.relateType == 2) {
   possibleParent = linkRep.dest;
  } else if (linkRep.relateType == 1) {
   possibleParent = linkRep.source;
  }
  if ((possibleParent == null) || (getY() == null)) {
   return false;
  }
  if ((possibleParent != null) && getY().getParentIds().contains(possibleParent.getRepresentation())) {
   return false;
  }
  return true;
 }
 
 /**
  * Draws the links that paintBackLinks put aside, after the reps.
  */
 public void paintName(Graphics g, BrainContext repSpec) {
  for (Enumeration e = hiddenLinkReps.elements();e.hasMoreElements();) {
   LinkRep h = (LinkRep)e.nextElement();
   if (h != null) {
    h.draw(g, repSpec, this);
   }
  }
 }

 /**
  * Hover state from hoverLinkAt: a rep is kept here only while it lies partly outside the visible
  * area, together with the point it is drawn at instead.
  */
 private LinkRep hoverLink = null;
 private ThoughtRep hoverSourceRep = null;
 private ThoughtRep hoverDestRep = null;
 private Point hoverSourcePoint = new Point();
 private Point hoverDestPoint = new Point();
 private Point mousePoint = new Point();
 
 /**
  * The first link whose hitTest gives a result becomes the hover link; a miss clears all hover
  * state.
  */
 public LinkRep hoverLinkAt(BrainContext brainContext, int x, int y) {
  // find the link under the given point
  for (Enumeration e = linkReps.elements();e.hasMoreElements();) {
   LinkRep h = (LinkRep)e.nextElement();
   if (h != null) {
    if (h.hitTest(x, y) != null) {
     setHover(brainContext, x, y, h);
     return h;
    }
   }
  }
  clearHover();
  return null;
 }

 private void clearHover() {
  hoverLink = null;
  hoverSourceRep = null;
  hoverDestRep = null;
 }

 /**
  * For each end of the link, a rep fully inside area 1 is left alone. Otherwise the point where
  * the line from its gate toward the mouse enters the area is found, the rep is shifted by that
  * same offset from the gate, and the result is clamped so the whole rep stays visible.
  */
 private void setHover(BrainContext brainContext, int x, int y, LinkRep linkRep) {
  mousePoint.setLocation(x,y);
  hoverLink = linkRep;
  Rectangle visibleRect = brainContext.getAreaBounds(1);
  hoverSourceRep = hoverLink.getSource();
  if (visibleRect.contains(hoverSourceRep.getBounds())) {
   hoverSourceRep = null; // not dragging source
  } else { // translate
   Point pSrc = hoverSourceRep.getGatePoint(hoverLink.getSrcGate());
   Point pShift = midpointInside(mousePoint, pSrc, visibleRect);
   hoverSourcePoint.setLocation(hoverSourceRep.centerX + pShift.x, hoverSourceRep.centerY + pShift.y);
   clampToRect(hoverSourcePoint, hoverSourceRep.getBounds().width, hoverSourceRep.getBounds().height, visibleRect);
  }
  hoverDestRep = hoverLink.getDest();
  if (visibleRect.contains(hoverDestRep.getBounds())) {
   hoverDestRep = null; // not dragging dest
  } else { // translate
   Point pDest = hoverDestRep.getGatePoint(hoverLink.getDestGate());
   Point pDestShift = midpointInside(mousePoint, pDest, visibleRect);
   hoverDestPoint.setLocation(hoverDestRep.centerX + pDestShift.x, hoverDestRep.centerY + pDestShift.y);
   clampToRect(hoverDestPoint, hoverDestRep.getBounds().width, hoverDestRep.getBounds().height, visibleRect);
  }

 }

 /**
  * Keeps a rep of the given size inside the rect by moving its center. The left and top checks
  * come last, so they win for a rep larger than the rect.
  */
 private void clampToRect(Point thoughtRepPos, int thoughtRepWidth, int thoughtRepHeight, Rectangle visibleRect) {
  thoughtRepWidth = thoughtRepWidth / 2;
  thoughtRepHeight = thoughtRepHeight / 2; // delta from center is half width/height
  if ((thoughtRepPos.x + thoughtRepWidth) > (visibleRect.x + visibleRect.width)) {
   thoughtRepPos.x = visibleRect.x + visibleRect.width - thoughtRepWidth;
  }
  if ((thoughtRepPos.y + thoughtRepHeight) > (visibleRect.y + visibleRect.height)) {
   thoughtRepPos.y = visibleRect.y + visibleRect.height - thoughtRepHeight;
  }
  if ((thoughtRepPos.x - thoughtRepWidth) < visibleRect.x) {
   thoughtRepPos.x = visibleRect.x + thoughtRepWidth;
  }
  if ((thoughtRepPos.y - thoughtRepHeight) < visibleRect.y) {
   thoughtRepPos.y = visibleRect.y + thoughtRepHeight;
  }
 }

 private int manhattanDistance(Point p1, Point p2) {
  return Math.abs(p1.x - p2.x) + Math.abs(p1.y - p2.y);
 }
 
 /**
  * Bisects between the mouse, taken as inside the rect, and p outside it. It stops once the
  * midpoint is inside and within 2 Manhattan pixels of the inside end, or after about 100 rounds,
  * and returns the offset from p. Example: mouse (50,50), p (250,50), rect 0 to 100 each way:
  * midpoint x runs 150, 100, 75, 87, 93, 96, 98, 99, giving offset (-151, 0).
  */
 private Point midpointInside(Point mousePos, Point p, Rectangle rect) {
		Point pVisible = new Point(mousePos);
		Point pInvisible = new Point(p);
		Point midPoint = new Point((pVisible.x + pInvisible.x)/2,
				(pVisible.y + pInvisible.y)/2);
		int iterations = 0;
		while(!rect.contains(midPoint) || manhattanDistance(midPoint, pVisible) >= 2
				) {
			
			if(rect.contains(midPoint)) {
				pVisible.setLocation(midPoint);
			}
			else {
				pInvisible.setLocation(midPoint);
			}
			midPoint.setLocation((pVisible.x + pInvisible.x)/2,
					(pVisible.y + pInvisible.y)/2);
			if(iterations++ > 100) break;
		}
		midPoint.x -= p.x;
		midPoint.y -= p.y;
		return midPoint;
	}
 
 public boolean isSideZone(int sourceZone){

  switch(sourceZone) {
   case ZONE_SIBLING:
    return true;
   case ZONE_CHILD:
    return true;
   default:
    return false;
  }
 }

 /**
  * Returns the reps' bounding box widened by 15 pixels on each side and 5 at top and bottom.
  */
 public Rectangle isGateRepActive(){
  Rectangle rect = new Rectangle();
  int pad = 15;
  int describe = 5;
  updateBounds();
  rect.setLocation(minX - pad, minY - describe);
  rect.setSize(maxX - minX + pad * 2, maxY - minY + describe * 2);
  System.out.println("PlexConfiguration L2488 " + rect);
  return rect;
 }

 private int maxX = 0;

 private int maxY = 0;

 private int minX = 0;

 private int minY = 0;

 /**
  * Limits a drag offset so the reps' bounding box can't leave the viewport entirely. After the
  * move, its right edge stays at or right of the viewport's left edge and its left edge at or left
  * of the right edge, and likewise vertically. Example: viewport x 0 to 800 and reps from 100 to
  * 300 keep dx between -300 and 700.
  */
 protected Point clampOffset(BrainContext brainContext, int dx, int dy) {
  Rectangle viewportRect = brainContext.getAreaBounds(1);

  // clamp dx and dy against screen icon locations

  updateBounds();

  int leftBound = viewportRect.x - maxX;
  int rightBound = (viewportRect.x + viewportRect.width) - minX;
  int topBound = viewportRect.y - maxY;
  int bottomBound = (viewportRect.y + viewportRect.height) - minY;

  dx = dx > rightBound ? rightBound : dx;
  dx = dx < leftBound ? leftBound : dx;
  dy = dy > bottomBound ? bottomBound : dy;
  dy = dy < topBound ? topBound : dy;

  return new Point(dx, dy);
 }

 /**
  * Bounding box of all reps, seeded from rep 0 and stored in the fields for isGateRepActive and
  * clampOffset.
  */
 private void updateBounds() {

  ThoughtRep cRep = thoughtReps.getRepAtUnchecked(0);
  int minX = cRep.getLeft();
  int maxX = cRep.getRight();
  int minY = cRep.getTop();
  int maxY = cRep.getBottom();

  for (int index = 0;index < thoughtReps.getProperties(); index++) {
   cRep = thoughtReps.getRepAtUnchecked(index);
   maxX = maxX < cRep.getRight() ? cRep.getRight() : maxX;
   minX = minX > cRep.getLeft() ? cRep.getLeft() : minX;
   maxY = maxY < cRep.getBottom() ? cRep.getBottom() : maxY;
   minY = minY > cRep.getTop() ? cRep.getTop() : minY;
  }
  this.maxX = maxX;
  this.minX = minX;
  this.maxY = maxY;
  this.minY = minY;
 }

 public boolean acceptsDrop(BrainContext matrix, ZoneConfigMap table, int zoneID, int xpos){
  return false;
 }

 public boolean getTargetData(){
  return true;
 }

 public boolean getBottom(){
  return true;
 }

 public double getThought(){
  return 0.65;
 }

 public boolean isSelectionEmpty(){
  return false;
 }

 public boolean hasSelection(){
  return !isSelectionEmpty();
 }

 public boolean getBaseTextHeight(){
  return false;
 }

 public boolean isExpandable(){
  return false;
 }

 public boolean isSplittable(){
  return false;
 }

 public boolean reset(){
  return false;
 }

 public boolean isVisibleBoundary(){
  return true;
 }

 public boolean canReveal(BrainContext brainContext, ThoughtId num){
  return false;
 }

 public boolean isPinnable(ThoughtId num){
  return false;
 }

 public boolean isSelected(){
  return false;
 }

 public boolean getLeft(){
  return false;
 }

 public boolean handleClick(int x, int y, boolean doubleClick){
  return false;
 }

 public boolean getHitRect(BrainContext brainContext){
  return false;
 }

 public boolean acceptsMethod(int methodMode){
  return true;
 }

 public boolean resetName(){
  return true;
 }

 public boolean updateName(){
  return true;
 }
}
