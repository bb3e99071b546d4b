/*
 * Shows a one-row strip of thought reps inside a rectangle derived from the context's area bounds,
 * and turns pointer, key and brain events into selection, hover highlight and relayout. Events
 * arrive through onEvent, which copies each one into the reused ownEvent. Most cases do nothing
 * until event 100 has supplied the context, store, panel and plex and set ready. Layout walks the
 * store's thought ids from the scroll start index and places reps right to left until one no
 * longer fits. It then saves the zone 6 scroll state and publishes the result in reps, which hit
 * tests and paint read.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.scroll.ScrollIndex;
import com.evnorex.bfc.layout.RepList;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.ContextListener;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ScrollBarManager;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.ThoughtViewStyle;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Thought representation plex zone
 */

public class ThoughtRepView implements ContextListener, EventListener2 {
    /**
     * Context, store and host panel are taken from event 100 and stay null until then; the
     * handlers that use them run only once ready is set.
     */
    private BrainContext context = null;
    private Brain store = null;
    private BrainPanel			repHost = null;

    /**
     * Supplies the layout model whose listener becomes zoneListener and whose hitTest sets the
     * context's hover thought.
     */
    private Plex				plex = null;
    /**
     * The panel's image manager; it receives command 205 requests that hand over an image location
     * and the current image.
     */
    private EventListener2 hostHandler = null;
    /**
     * Listener of the plex layout model; it receives commands 201 and 354 for each laid-out rep
     * set.
     */
    private EventListener2 zoneListener = null;
    /**
     * Set through setListener; it receives event 52 for a dispatched thought and event 209 with
     * the scroll history after each layout.
     */
    private EventListener2 listener = null;
    /**
     * One event object is reused for every incoming copy and every outgoing request. After any
     * notify or send method has run, its fields hold what that method set, not the incoming
     * values.
     */
    private BrainEvent ownEvent = new BrainEvent(this);

    /**
     * Thought ids from the store, reread on each layout; its size is saved as the total count in
     * the scroll data.
     */
    private Vector 	thoughts = new Vector();
    /**
     * reps is what hit tests and painting read. layoutReps is rebuilt by each layout and then
     * copied into reps, so reps keeps the previous set while a new one is built.
     */
    private RepList reps = new RepList();
    private RepList layoutReps = new RepList();

    /**
     * Null means layout starts at index 0; several events clear it to scroll back to the start.
     */
    private ScrollIndex scrollIndex = null;
    /**
     * Holds one Vector per zone, laid out as zone, start index, total count, shown count and rows;
     * this view only writes the zone 6 entry.
     */
    private Vector scrollHistory = new Vector();

    /**
     * searchArea bounds pointer selection; innerBounds is the narrower rectangle reps are laid out
     * in, and layoutThoughts narrows it once more.
     */
    private Rectangle searchArea = new Rectangle();
    private Rectangle innerBounds = new Rectangle();

    /**
     * ready turns true once, on event 100; suspended blocks layout, hit tests and painting.
     */
    private boolean ready = false;
    private boolean suspended = false;
    
    /**
     * Scroll start index used by the last layout, saved into the scroll data.
     */
    private int startIndex = -1;
    /**
     * Last pointer position, reused by events 53 and 200 to redo the selection; event 59 sets both
     * to -99999.
     */
    private int lastX = -1;
    private int lastY = -1;

    /**
     * Guards the one-time left inset of innerBounds in layoutThoughts; initLayout clears it
     * because it builds a fresh innerBounds.
     */
    private boolean boundsAdjusted = false;

    private ScrollBarManager scrollBarManager = null;

    /**
     * Also makes this view the manager's listener; suspend and resume are passed on to the
     * manager.
     */
    public void setScrollBarManager( ScrollBarManager bsMgr ) {
        scrollBarManager = bsMgr;
        bsMgr.setListener( this );
    }

    
    public void handleEvent(BrainEvent event) {
        onEvent(event);
    }

    /*****************************************************************************/
    public synchronized void onEvent( BrainEvent evt ) {
        if (evt == null) { return; }

        // The incoming event is copied into ownEvent, which the cases below read and modify; x and
        // y are read before any case changes it.
        evt.copyTo( ownEvent );
        ownEvent.setListener( this );

        int x = ownEvent.getX();
        int y = ownEvent.getY();

        switch ( ownEvent.getEventType() ) {

        case 53:
            if (ready) {
                // Key 260 on a current rep of the type this view builds sends its thought on as
                // event 52, except in mode 5. The selection is then redone at the last pointer
                // position.
                if (ownEvent.getKeyCode() == 260 && context.currentRep != null && context.currentRep.getRepType() == 3
                    && context.mode != 5) {
                    dispatchThought( context.currentRep.getThought() );
                }
                selectAt( lastX, lastY );
            }
            break;
        // Selects at the event position, then falls into 153, so the store loads the thoughts
        // behind every rep now shown.
        case 55:
            if (ready) {
                selectAt( x, y );
            }
            /* falls through */
        case 153: {
            // The ids come from reps, the set last published by layout; with no reps the array is
            // empty.
            ThoughtId[] ids = (ThoughtId[]) reps.getIds().toArray( new ThoughtId[0] );

            // Case 153 also runs before event 100, when store is still null, so the load is
            // skipped then.
            if (store != null) {
                store.loadThoughts( ids );
            }
            break;
        }
        case 56:
            if (ready) {
                lastX = x;
                lastY = y;
                // Hover only sets a secondary highlight when a rep is already current and the
                // pointer is inside searchArea.
                if (context.getCurrentRep() != null && context.hoverEnabled && searchArea.contains( x, y )) {
                    updateHighlight( x, y );
                }
                // With refreshOnMouseMove, the strip is laid out again from index 0 on every move.
                if (context.refreshOnMouseMove) {
                    scrollIndex = null;
                    refreshReps();
                }
            }
            break;
        case 57: {
            if (ready) {
                lastX = x;
                lastY = y;
                selectAt( x, y );
            }
            break;
        }
        case 59:
            // While dragging, the stored position and the selection are left unchanged.
            if (context.isDragging()) {
                break;
            }
            // The far-off values make a later selectAt(lastX, lastY) from event 53 or 200 fall
            // outside searchArea, unless searchArea reaches that far, so that call clears the
            // context instead of selecting.
            lastX = -99999;
            lastY = -99999;
            if (ready) {
                clearContext();
            }
            break;
        case 66:
        case 108:
        case 114:
            if (ready) {
                refreshReps();
            }
            break;
        case 100: {
            // Initialization runs only the first time; later 100 events are ignored.
            if (!ready) {
                context = ownEvent.getBrainContext();
                store = ownEvent.getBrain();
                repHost = ownEvent.getPanel();

                thoughts = store.getThoughtIds();

                if (repHost != null) {
                    hostHandler = repHost.getImageManager();
                }

                plex = ownEvent.getPlex();
                if (plex != null) {
                    zoneListener = plex.getLayoutModel().getListener();
                }

                // The bottom inset is raised to at least 24, or 28 when thought search is on, and
                // never lowered. For example, 10 becomes 24, 26 becomes 28 with search, and 30
                // stays 30.
                if (context != null) {
                    if (!context.hasThoughtSearch()) {
                        if (context.getBottomInset() <= 24) {
                            context.setBottomInset( 24 );
                        }
                    }
                    else {
                        if (context.getBottomInset() <= 28) {
                            context.setBottomInset( 28 );
                        }
                    }
                    // initLayout, and the layout inside it, runs before ready is set.
                    initLayout();
                }

                // ready is set even when context is null, in which case no layout has been built.
                ready = true;
            }
            break;
        }
        case 104:
            // Clears the selection, rereads ids from the store and lays out again from the start.
            if (ready) {
                clearContext();

                thoughts = store.getThoughtIds();
                scrollIndex = null;

                refreshReps();
            }
            break;
        case 106:
            if (ready) {
                refreshReps();
            }
            break;
        case 151:
            // The strip is laid out from the start, and then the plex receives the whole scroll
            // history, including the zone 6 entry that layout just saved.
            if (ready) {
                scrollIndex = null;
                refreshReps();

                /* Restore the saved scroll state */
                plex.restoreScrollData( scrollHistory );
            }
            break;

        case 200:
            // Redoes the selection at the last stored pointer position.
            if (ready) {
                selectAt( lastX, lastY );
            }
            break;

        case 210:
            // Takes a new ScrollIndex from the event data. A null value keeps the current index
            // but still lays out again, and data that isn't a ScrollIndex throws
            // ClassCastException.
            if (ready) {
                evt.copyTo( ownEvent );
                setScrollIndex( true, (ScrollIndex) ownEvent.getData() );
            }
            break;
        case 352:
            // Rebuilds the areas and the layout, then points the current rep at the matching new
            // rep, since the layout replaced every rep object.
            if (ready && context != null) {
                initLayout();
                resolveHighlight();
            }
            break;
        default:
            break;
        }
    }
    /*****************************************************************************
       If we were on a thought that moved, we need to look for the new thought
       at the new highlight position. Since reps move as new thoughts are loaded,
       the rep under the old overlay position might not be the same.
    */
    private void resolveHighlight() {
        // Only a current rep of type 3, the type this view creates, is remapped. The new rep with
        // the same thought id becomes current, or the context is reset when that thought is no
        // longer shown.
        if (context.currentRep != null && context.currentRep.getRepType() == 3) {

            /* If it was on a rep, then use the rep thought ID to find the new rep UID */
            ThoughtRep hlRep = context.currentRep;

            if (hlRep != null) {
                ThoughtRep realRep = findRep( hlRep.getThought().getId() );

                if (realRep != null) {
                    context.currentRep = realRep;
                }
                else {
                    context.reset();
                }
            }
        }
    }
    /***************************************************************************/

    private void initLayout() {
        // searchArea is area 3 with the width of area 5 cut from its left. innerBounds then loses
        // scroll buffer plus scroll unit on each side and 4 at top and bottom. With area 3 at
        // (0,500,800,40), area 5 100 wide, buffer 10 and unit 6, searchArea is (100,500,700,40)
        // and innerBounds is (116,504,668,32).
        int searchWidth = (int) context.getAreaBounds( 5 ).getWidth();

        searchArea = new Rectangle( context.getAreaBounds( 3 ) );
        searchArea.x += searchWidth;
        searchArea.width -= searchWidth;

        innerBounds = new Rectangle( searchArea );
        innerBounds.grow( -(context.getScrollBuffer() + context.getScrollUnit()), -4 );

        // A fresh innerBounds needs the one-time left inset again, and the old scroll position is
        // dropped.
        boundsAdjusted = false;

        scrollIndex = null;
        refreshReps();
    }
    /***************************************************************************/

    public void setListener( com.evnorex.bfc.event.EventListener2 listener ) {
        this.listener = listener;
    }
    /***************************************************************************/

    private void forwardEvent( BrainEvent evt ) {
        // Sends the shared ownEvent, which every caller passes anyway, to the listener from
        // setListener.
        listener.onEvent( ownEvent );
    }
    /***************************************************************************/

    private void clearContext() {
        // The context is reset only when it accepts this view; when accepts returns false, the
        // selection is left alone.
        if ((context.accepts( this ))) {
            context.reset();
        }
    }
    /***************************************************************************/

    private void dispatchThought( Thought thought ) {
        if (thought != null) {
            // The target is cleared and the type set to 52 before sending; a null thought sends
            // nothing.
            ownEvent.setTarget( null );
            ownEvent.setThought( thought );
            ownEvent.setEventType( (short) 52 );
            forwardEvent( ownEvent );
        }
    }
    /***************************************************************************/

    private void selectAt( int x, int y ) {
        // Nothing changes while dragging, and outside searchArea the selection is dropped.
        if (context.isDragging()) { return; }

        if (!(searchArea.contains( x, y ))) {
            clearContext();

            return;
        }

        // The hover thought comes from the layout model and is set before the context is cleared.
        // Then the first rep hit under the pointer, if any, becomes current with this view as
        // owner, and the panel's cursor is updated.
        context.hoverThought = plex.getLayoutModel().hitTest( x, y, context );

        clearContext();

        ThoughtRep rep = findRepAt( x, y, context );

        if (rep != null) {
            context.setCurrentRep( rep, this );
            repHost.updateCursor();
        }
    }
    /***************************************************************************/

    private void updateHighlight( int x, int y ) {
        // Hit test without a context. The secondary rep is set only when the hit rep's
        // representation differs from the current rep's, so hovering over the current rep or over
        // empty space clears it.
        ThoughtRep rep = findRepAt( x, y, null );

        if ((rep != null) && (context.getCurrentRep() != null) && (!(rep.getRepresentation().equals( context.getCurrentRep().getRepresentation() )))) {
            context.setSecondaryRep( rep );
        }
        else {
            context.setSecondaryRep( (ThoughtRep) null );
        }
    }
    /***************************************************************************/

    public ThoughtRep findRepAt( int x, int y, BrainContext context ) {
        // Returns the first rep in reps whose hitTest accepts the point, or null when reps is
        // empty, the view is suspended or nothing is hit. reps keeps layout order, placed reps
        // from right to left, so the rightmost match wins. The context parameter hides the field
        // and may be null.
        ThoughtRep rep = null;

        if (!(reps.size() == 0)) {
            if (!(suspended)) {
                boolean hit = false;
                Iterator iter = reps.iterator();

                while ((iter.hasNext()) && (!(hit))) {
                    rep = (ThoughtRep) iter.next();

                    if (rep != null) {
                        hit = rep.hitTest( x, y, context );

                        // Clearing rep on a miss keeps the result null when the loop ends without
                        // a hit.
                        if (!(hit)) {
                            rep = null;
                        }
                    }
                }
            }
        }

        return rep;
    }
    /***************************************************************************/

    private void sendRepLocations( RepList thoughtRepSet, BrainContext context ) {
        // For each rep with a thought image location, the image manager gets command 205 with the
        // current image and location. Whatever image the event holds afterwards is stored back in
        // the rep's properties. Callers check hostHandler first.
        int s = thoughtRepSet.size();

        for (int i = 0; i < s; i++) {
            ThoughtRep rep = thoughtRepSet.getRepAtUnchecked( i );

            if (rep.getProperties() != null) {
                String location = rep.getProperties().getThoughtImageLocation();

                if (location != null) {
                    ownEvent.setCommand( (short) 205 );
                    ownEvent.setImage( rep.getProperties().getThoughtImage() );
                    ownEvent.setLocation( location );
                    hostHandler.onEvent( ownEvent );
                    rep.getProperties().setThoughtImage( ownEvent.getImage() );
                }
            }
        }
    }
    /***************************************************************************/

    private void sendRepLinks( RepList thoughtRepSet, BrainContext context ) {
        // Same exchange as sendRepLocations, but for the icon image, skipping null reps and reps
        // with no thought; the returned image is stored only when hostHandler is set.
        int s = thoughtRepSet.size();

        for (int i = 0; i < s; i++) {
            ThoughtRep rep = thoughtRepSet.getRepAtUnchecked( i );

            if ((rep != null) && (rep.getThought() != null) && (rep.getProperties() != null)) {
                String location = rep.getProperties().getIconImageLocation();

                if (location != null) {
                    ownEvent.setCommand( (short) 205 );
                    ownEvent.setImage( rep.getProperties().getIconImage() );
                    ownEvent.setLocation( location );

                    if (hostHandler != null) {
                        hostHandler.onEvent( ownEvent );
                        rep.getProperties().setIconImage( ownEvent.getImage() );
                    }
                }
            }
        }
    }
    /***************************************************************************/

    private void notifyRepChanged( BrainContext context, ThoughtRep rep ) {
        if (!(zoneListener == null)) {
            RepList thoughtRepSet = new RepList();

            thoughtRepSet.add( rep );
            notifyRepsChanged( context, thoughtRepSet );
        }
    }
    /***************************************************************************/

    private void notifyRepsChanged( BrainContext context, RepList thoughtRepSet ) {
        // Command 354 goes to the layout model's listener with the rep set, context and plex;
        // nothing is sent when the plex gave no listener.
        if (!(zoneListener == null)) {
            ownEvent.setCommand( (short) 354 );
            ownEvent.setThoughtRepSet( thoughtRepSet );
            ownEvent.setBrainContext( context );
            ownEvent.setPlex( plex );
            ownEvent.setListener( this );
            zoneListener.onEvent( ownEvent );
        }
    }
    /***************************************************************************/

    private void notifyAndLayout( BrainContext context, RepList thoughtRepSet ) {
        // Sends command 201 to the layout model's listener, then command 354. After that come
        // image requests: thought images when context flag 17 is set, icon images when flag 18 is
        // set, and only when the panel gave an image manager. layoutThoughts calls this once per
        // new rep before reading its bounds, and once for the whole laid-out set.
        if (!(zoneListener == null)) {
            ownEvent.setCommand( (short) 201 );
            ownEvent.setThoughtRepSet( thoughtRepSet );
            ownEvent.setBrainContext( context );
            ownEvent.setPlex( plex );
            ownEvent.setListener( this );
            zoneListener.onEvent( ownEvent );
        }

        notifyRepsChanged( context, thoughtRepSet );

        if (hostHandler != null) {
            if (context.getBoolean( 17 )) {
                sendRepLocations( thoughtRepSet, context );
            }

            if (context.getBoolean( 18 )) {
                sendRepLinks( thoughtRepSet, context );
            }
        }
    }
    /*****************************************************************************/

    public void suspend() {
        // While suspended, refreshReps, findRepAt and paint do nothing, and the scroll bar manager
        // is suspended too.
        suspended = true;

        if (scrollBarManager != null) {
            scrollBarManager.suspend();
        }
    }
    /*****************************************************************************/

    public void resume() {
        // Resuming does not lay out again; the next event that refreshes does.
        suspended = false;

        if (scrollBarManager != null) {
            scrollBarManager.resume();
        }
    }
    /*****************************************************************************/

    public void refreshReps() {
        // Lays out into innerBounds from the current scroll index with freshly read ids; before
        // event 100 store is null and nothing happens.
        if (suspended) { return; }

        if (store != null) {
            thoughts = store.getThoughtIds();
            layoutThoughts( thoughts, innerBounds, scrollIndex );
        }
    }
    /*****************************************************************************/

    public void onContextChanged(BrainContext context) {
        contextChanged(context);
    }

    public void contextChanged( BrainContext context ) {
    }

    private int zoneScrollOffset( int zone, ScrollIndex zoneScrollIndex ) {
        // Start index for the zone, or 0 when no scroll index is set.
        int index = 0;

        if (zoneScrollIndex != null) {
            index = zoneScrollIndex.getStartIndex( zone );
        }

        return index;
    }
    /*****************************************************************************/

    private ThoughtViewStyle createRepProperty( Thought thought, BrainContext context ) {
        // Builds the style class named by the context through reflection and loads its style. Any
        // exception, such as a missing class or one that isn't a ThoughtViewStyle, prints a stack
        // trace and falls back to a plain ThoughtViewStyle for the thought and context.
        ThoughtViewStyle prop = null;

        try {
            prop = (ThoughtViewStyle) Class.forName( context.getThoughtRepProperties() ).newInstance();
            prop.setThought( thought );
            prop.setBrainContext( context );
            prop.loadStyle();
        }
        catch (Exception ex ) {
            prop = null;
            ex.printStackTrace();
        }

        if (prop == null) {
            prop = new ThoughtViewStyle( thought, context );
        }

        return prop;
    }
    /*****************************************************************************/

    private void setScrollIndex( boolean animate, ScrollIndex zoneScrollIndex ) {
        // A null index keeps the current one, but the strip is laid out again either way.
        if (zoneScrollIndex != null) {
            scrollIndex = zoneScrollIndex;
        }

        refreshReps();
    }
    /*****************************************************************************/

    private void layoutThoughts( Vector thoughtIDs, Rectangle layoutRectangle, ScrollIndex zoneScrollIndex ) {
        // With no ids, reps is emptied and the method returns before saving scroll state or
        // sending event 209.
        if ((thoughtIDs.size() == 0)) {
            reps.clear();

            return;
        }

        layoutReps.clear();

        // The first startIndex ids are skipped; with startIndex 10 and 40 ids, layout begins at
        // the eleventh.
        startIndex = zoneScrollOffset( 6, zoneScrollIndex );

        Enumeration enumeration = thoughtIDs.elements();
        int index = 0;

        while ((enumeration.hasMoreElements()) && ((index++) < startIndex)) {
            enumeration.nextElement();
        }

        int fontHeight = context.getFontHeight();

        /* Only shrinks the first time through */
        if (!boundsAdjusted) {
            // layoutRectangle is innerBounds itself, so this change persists, and repeating it on
            // every layout would keep narrowing it. A font height of 12 moves x right by 8 and
            // takes 8 from the width.
            layoutRectangle.setBounds( layoutRectangle.x + ((fontHeight * 2) / 3), layoutRectangle.y, layoutRectangle.width - ((fontHeight * 2) / 3),
                                       layoutRectangle.height );

            boundsAdjusted = true;
        }

        // Reps are placed from the right edge leftwards; availableWidth tracks the space left of
        // the last placed rep and starts as the whole width.
        int currentX = layoutRectangle.x + layoutRectangle.width;
        int availableWidth = layoutRectangle.width;
        int i = 0;

        while (enumeration.hasMoreElements()) {
            ThoughtId thoughtID = (ThoughtId) enumeration.nextElement();
            // Thoughts found neither by getThought nor by findThought are skipped without using
            // any space.
            Thought thought = store.getThought( thoughtID );
            if (thought == null) {
                thought = store.findThought( thoughtID );
            }

            if (thought == null) {
                continue;
            }

            /* For now, put the rep off screen, then measure its bounds. below,
               After that, we will anchor it based on the ctr
             */
            ThoughtRep rep = new ThoughtRep( 3 );
            // The rep is first configured at 0,0 with a maximum width of a quarter of area 1. A
            // one-rep notifyAndLayout, which also sends that rep's image requests, and paintName
            // with null graphics then run before getBounds is read.
            rep.configure( context, thought, 0, 0, 0, fontHeight, context.getAreaBounds( 1 ).width / 4, 0,
                           plex.getLayoutModel(), createRepProperty( thought, context ) );

            RepList temp = new RepList();
            temp.add( rep );
            notifyAndLayout( context, temp );

            rep.paintName( null, context );

            // The gap after each placed rep is three widths of gate rect 2.
            int buffer = (rep.getGateRect( 2 ).width * 3);

            currentX = (currentX - (rep.getBounds().width));

            /* Place the rep right to left while it fits in the layout area */
            if (layoutRectangle.contains( currentX, layoutRectangle.y + (layoutRectangle.height / 2) )) {
                // configure takes the rep's centre, so x is currentX plus half the width and y
                // centres the rep vertically. Only the rep's left edge at mid height is tested for
                // fit. Example: right edge 784, width 100, buffer 12: the rep spans 684 to 784
                // with centre 734, the next right edge is 672, and availableWidth is 548 for a
                // left edge of 124.
                int y = layoutRectangle.y + (layoutRectangle.height - rep.getBounds().height) / 2;
                Rectangle repRect = rep.getBounds();
                int offsetX = repRect.width / 2;
                int offsetY = repRect.height / 2;

                // The second configure rebuilds the rep at its final place with a new style
                // object.
                rep.configure( context, thought, currentX + offsetX, y + offsetY, 0, fontHeight, context.getAreaBounds( 1 ).width / 4, 0,
                               plex.getLayoutModel(), createRepProperty( thought, context ) );

                rep.setDrawGates( false );
                layoutReps.add( rep );
                currentX = currentX - buffer;
                availableWidth = currentX - (layoutRectangle.x);
                i++;
                continue;
            }

            /* Otherwise squeeze an imageless rep into the remaining width */
            if ((rep.getProperties().getThoughtImage() == null) && (availableWidth >= (buffer * 1.5))) {
                // Only a rep without a thought image fits here, and only if the space left is at
                // least one and a half buffers. It is centred in that space and capped to its
                // width.
                int y = layoutRectangle.y + (layoutRectangle.height - rep.getBounds().height) / 2;
                Rectangle repRect = rep.getBounds();
                int offsetX = availableWidth / 2;
                int offsetY = repRect.height / 2;

                rep.configure( context, thought, layoutRectangle.x + offsetX, y + offsetY, 0, fontHeight, availableWidth, 0, plex.getLayoutModel(),
                               createRepProperty( thought, context ) );

                rep.setDrawGates( false );
                layoutReps.add( rep );
            }

            /* The first rep that no longer fits ends the layout */
            break;
        }

        // Scroll state is saved from layoutReps before the full set is announced and copied into
        // reps; then event 209 hands scrollHistory to the listener.
        saveScrollState();
        notifyAndLayout( context, layoutReps );
        setReps( layoutReps );

        if (listener != null) {
            ownEvent.setEventType( (short) 209 );
            ownEvent.setSender( this );
            ownEvent.setData( scrollHistory );
            listener.onEvent( ownEvent );
        }
    }
    /*****************************************************************************/

    private void setReps( RepList reps ) {
        // Copies the references into reps while holding its lock, so clearing layoutReps in the
        // next layout does not empty what is shown.
        synchronized (this.reps) {
            this.reps.clear();

            Iterator e = reps.snapshotIterator();

            while (e.hasNext()) {
                ThoughtRep r = (ThoughtRep) e.next();

                this.reps.add( r );
            }
        }
    }

    private ThoughtRep findRep( ThoughtId id ) {
        return reps.findRep( id );
    }

    /*****************************************************************************/

    private void saveScrollState() {
        // Replaces the earlier zone 6 entry, if any, with one for this layout.
        removeZoneScrollData( 6, scrollHistory );

        Vector pastThoughtScrollData = createZoneScrollData( 6 );

        scrollHistory.addElement( pastThoughtScrollData );
    }

    private void removeZoneScrollData( int zone, Vector zoneScrollData ) {
        // Removes only the first entry whose element 0 equals the zone and returns at once, so the
        // Enumeration is not continued over the changed Vector. Element 0 of every entry must be
        // an Integer.
        Enumeration enumeration = zoneScrollData.elements();
        int i = 0;

        while (enumeration.hasMoreElements()) {
            Vector scrollData = (Vector) enumeration.nextElement();
            int zoneValue = ((Integer) scrollData.elementAt( 0 )).intValue();

            if (zoneValue == zone) {
                zoneScrollData.removeElementAt( i );

                return;
            }

            i++;
        }
    }

    private Vector createZoneScrollData( int zone ) {
        // The entry holds zone, start index, total id count, reps shown and rows, which is always
        // 1. With 40 ids, start 10 and 6 reps shown, it is [6, 10, 40, 6, 1].
        Vector scrollData = new Vector();
        Integer zoneValue = new Integer( zone );
        Integer startIndexValue = null;
        Integer numRelates = null;
        Integer numColumns = null;
        Integer maxRows = null;

        startIndexValue = new Integer( startIndex );
        numRelates = new Integer( thoughts.size() );
        numColumns = new Integer( layoutReps.size() );
        maxRows = new Integer( 1 );
        scrollData.insertElementAt( zoneValue, 0 );
        scrollData.insertElementAt( startIndexValue, 1 );
        scrollData.insertElementAt( numRelates, 2 );
        scrollData.insertElementAt( numColumns, 3 );
        scrollData.insertElementAt( maxRows, 4 );

        return scrollData;
    }
    /*****************************************************************************/

    private void drawHighlights( Graphics graphics, BrainContext context ) {
        // Reps that are neither current nor secondary are painted first, without gates. The
        // current rep and then the secondary rep are painted last with gates on, so they appear
        // above the rest. A match needs equals and the same rep type.
        ThoughtRep highlight = null;
        ThoughtRep destHighlight = null;
        Iterator iter = reps.snapshotIterator();

        while (iter.hasNext()) {
            ThoughtRep rep = (ThoughtRep) iter.next();
            boolean draw = true;

            if (!(context.currentRep == null) && rep.equals( context.currentRep )
                && (rep.getRepType() == context.currentRep.getRepType())) {
                highlight = rep;
                draw = false;
            }

            if (!(context.secondaryRep == null) && (rep.getRepType() == context.secondaryRep.getRepType())
                && rep.equals( context.secondaryRep )) {
                destHighlight = rep;
                draw = false;
            }

            if (draw) {
                if (rep.isDrawGates()) {
                    rep.setDrawGates( false );
                }

                rep.paintThought( graphics, context, plex.getLayoutModel() );
            }
        }

        if (!(highlight == null)) {
            if (!(highlight.isDrawGates())) {
                highlight.setDrawGates( true );
            }

            highlight.paintThought( graphics, context, plex.getLayoutModel() );

            // paintSecondary is skipped while the rep is icon scaling.
            if (!(highlight.isIconScaling())) {
                highlight.paintSecondary( graphics, context, plex.getLayoutModel() );
            }
        }

        if (!(destHighlight == null)) {
            if (!(destHighlight.isDrawGates())) {
                destHighlight.setDrawGates( true );
            }

            destHighlight.paintThought( graphics, context, plex.getLayoutModel() );

            if (!(destHighlight.isIconScaling())) {
                destHighlight.paintSecondary( graphics, context, plex.getLayoutModel() );
            }
        }
    }
    /*****************************************************************************/

    public void paint( Graphics graphics, BrainContext context ) {
        // Nothing is drawn while suspended; otherwise every rep's name is painted first, then
        // drawHighlights paints the reps themselves.
        if (suspended) { return; }

        Iterator iter = reps.snapshotIterator();

        while (iter.hasNext()) {
            ((ThoughtRep) iter.next()).paintName( graphics, context );
        }

        drawHighlights( graphics, context );
    }
}
