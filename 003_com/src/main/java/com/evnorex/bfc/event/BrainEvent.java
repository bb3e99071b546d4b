/*
 * BrainEvent carries, on top of the state inherited from BrainEvent2, references to the brain
 * model and its view objects, plus scroll, loading, delay, image and web settings that go with an
 * event. Event kinds are short constants grouped into 100, 200 and 300 series. Setters for the
 * object references ignore null, so once set those references cannot be cleared. The other setters
 * assign whatever they are given. setPlex also pulls the active view from the plex, and
 * setActiveView can later replace it. clone builds a fresh event from the same source and fills it
 * through copyTo, which hands over this class's references as they are, so both events point at
 * the same brain, plex, rep lists and image.
 */
package com.evnorex.bfc.event;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.layout.PlexConfiguration;
import com.evnorex.bfc.layout.RepList;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;

import java.awt.Image;
import java.util.Vector;

public class BrainEvent extends BrainEvent2 {

    // 100 series
    public static final short  EVENT_100 = 100;
    public static final short  EVENT_101 = 101;
    public static final short  EVENT_102 = 102;
    /**
     * The codes are not contiguous: 120 sits among the 100 series, and 105 and 116 are absent, so
     * code must not treat a numeric range as the set of defined events.
     */
    public static final short  EVENT_120 = 120;
    public static final short  EVENT_103 = 103;
    public static final short  EVENT_104 = 104;

    public static final short  EVENT_106 = 106;
    public static final short  EVENT_107 = 107;
    public static final short  EVENT_108 = 108;
    public static final short  EVENT_109 = 109;
    public static final short  EVENT_110 = 110;
    public static final short  EVENT_111 = 111;
    public static final short  EVENT_112 = 112;
    public static final short  EVENT_113 = 113;
    public static final short  EVENT_114 = 114;
    public static final short  EVENT_115 = 115;
    public static final short  EVENT_117 = 117;
    public static final short  EVENT_118 = 118;
    public static final short  EVENT_119 = 119;
    // 200 series
    public static final short  EVENT_200 = 200;
    public static final short  EVENT_201 = 201;
    public static final short  EVENT_202 = 202;
    public static final short  EVENT_203 = 203;
    public static final short  EVENT_204 = 204;
    public static final short  EVENT_205 = 205;
    public static final short  EVENT_206 = 206;
    public static final short  EVENT_207 = 207;
    public static final short  EVENT_208 = 208;
    public static final short  EVENT_209 = 209;
    public static final short  EVENT_210 = 210;
    public static final short  EVENT_211 = 211;
    // 300 series
    public static final short  EVENT_351 = 351;
    public static final short  EVENT_352 = 352;
    public static final short  EVENT_353 = 353;
    public static final short  EVENT_354 = 354;
    public static final short  EVENT_355 = 355;
    public static final short  EVENT_356 = 356;
    public static final short  EVENT_357 = 357;
    public static final short  EVENT_358 = 358;
    public static final short  EVENT_359 = 359;
    public static final short  EVENT_360 = 360;
    public static final short  EVENT_361 = 361;
    public static final short  EVENT_362 = 362;
    public static final short  EVENT_363 = 363;
    public static final short  EVENT_364 = 364;
    public static final short  EVENT_365 = 365;
    /**
     * plex and activeView are kept together: setPlex refreshes activeView from the plex, but
     * activeView may also be set on its own.
     */
    private Plex plex = null;
    private PlexConfiguration activeView = null;
    private BrainContext brainContext = null;
    private Brain brain = null;


    /**
     * location and website start as empty strings, but their setters accept null, so getters are
     * non-null only until a caller passes null.
     */
    private String location = "";
    private String website = "";
    private boolean loading = false;
    /**
     * Starts at -1, so a negative value marks an event on which setOffsetPercentage was never
     * called, provided callers only set non-negative values.
     */
    private int offsetPercentage = -1;
    private int delay = 0;
    /**
     * true means vertical, matching isScrollVertical, even though the setter's parameter is named
     * horiz_or_vert.
     */
    private boolean scrollVertical = true;
    /**
     * scrollZone and scrollDelta are only written together through setScrollZoneAndDelta.
     */
    private int scrollZone = 0;
    private int scrollDelta = 0;
    private ThoughtRep srcRep = null;
    private ThoughtRep destRep = null;
    private Image image = null;
    private int messageImageID = 0;

    private BrainPanel panel = null;

    /**
     * Left at Java's default of 0 until setThoughtType is called.
     */
    private int thoughtType;
    private RepList thoughtRepSet = null;
    private Vector linkRepSet = null;

    public BrainEvent(Object obj) {
        super(obj);
    }

    /**
     * A null argument is ignored rather than stored, so this and the other reference setters
     * cannot reset a field to null.
     */
    public void setBrainContext(BrainContext nb_cxt) {
        if (nb_cxt != null) {
            brainContext = nb_cxt;
        }
    }

    public void setBrain(Brain nb) {
        if (nb != null) {
            brain = nb;
        }
    }

    public void setPanel(BrainPanel value) {
        if (value != null) {
            panel = value;
        }
    }

    public void setPlex(Plex newPlex) {
        if (newPlex != null) {
            this.plex = newPlex;
            // The active view is read once, at the moment the plex is set, and is not kept in step
            // with later changes to the plex.
            activeView = this.plex.getActiveView();
        }
    }

    /**
     * Calling this after setPlex overrides the view taken from the plex; a null argument leaves
     * the current view in place.
     */
    public void setActiveView(PlexConfiguration newView) {
        if (newView != null) {
            activeView = newView;
        }
    }

    public void setDelay(int newDelay) {
        delay = newDelay;
    }

    public void setOffsetPercentage(int newOffSetPerc) {
        offsetPercentage = newOffSetPerc;
    }

    public void setLoading(boolean newFlag) {
        loading = newFlag;
    }

    public void setScrollVertical(boolean horiz_or_vert) {
        scrollVertical = horiz_or_vert;
    }

    public void setImage(Image value) {
        image = value;
    }

    public void setMessageImageID(int value) {
        messageImageID = value;
    }

    public void setWebsite(String value) {
        website = value;
    }

    /**
     * Unlike setBrain or setPlex, this sets both endpoints together and accepts nulls.
     */
    public void setRepresentations(ThoughtRep startvc,
                                   ThoughtRep tail) {
        srcRep = startvc;
        destRep = tail;
    }

    public void setScrollZoneAndDelta(int value,
                                      int delta) {
        scrollZone = value;
        scrollDelta = delta;
    }

    public void setLocation(String value) {
        location = value;
    }

    public void setThoughtType(int value) {
        thoughtType = value;
    }

    public void setThoughtRepSet(RepList value) {
        thoughtRepSet = value;
    }

    public void setLinkRepSet(Vector value) {
        linkRepSet = value;
    }

    public BrainContext getBrainContext() {
        return brainContext;
    }

    public Brain getBrain() {
        return brain;
    }

    public BrainPanel getPanel() {
        return panel;
    }

    public Plex getPlex() {
        return plex;
    }

    public PlexConfiguration getActiveView() {
        return activeView;
    }

    public ThoughtRep getSrcRep() {
        return srcRep;
    }

    public ThoughtRep getDestRep() {
        return destRep;
    }

    public RepList getThoughtRepSet() {
        return thoughtRepSet;
    }

    public Vector getLinkRepSet() {
        return linkRepSet;
    }

    public boolean isScrollVertical() {
        return scrollVertical;
    }

    public Image getImage() {
        return image;
    }

    public int getMessageImageID() {
        return messageImageID;
    }

    public String getWebsite() {
        return website;
    }

    public int getScrollZone() {
        return scrollZone;
    }

    public int getScrollDelta() {
        return scrollDelta;
    }

    public int getDelay() {
        return delay;
    }

    public int getOffsetPercentage() {
        return offsetPercentage;
    }

    public boolean isLoading() {
        return loading;
    }

    public String getLocation() {
        return location;
    }

    public int getThoughtType() {
        return thoughtType;
    }

    /**
     * Return a cloned instance of this <CODE>BrainEvent</CODE>.
     *
     * Returns a cloned instance of this <CODE>BrainEvent</CODE>.
     *
     * @return An <CODE>Object</CODE> representing a clone of this
     *         <CODE>BrainEvent</CODE>
     */
    public Object clone() {
        // The new instance is built with the same event source, and copyTo then overwrites every
        // other field with this event's values.
        BrainEvent clone_instance = new BrainEvent(super.getEventSource());
        this.copyTo(clone_instance);
        return clone_instance;
    }


    /**
     * Copies the contents of this <CODE>BrainEvent</CODE> to another
     * <CODE>BrainEvent</CODE> given as the parameter.
     *
     * Copies the contents of this <CODE>BrainEvent</CODE> to another
     * <CODE>BrainEvent</CODE> given as the parameter.
     *
     */
    public void copyTo(BrainEvent dest_copy) {
        // copyTo writes the inherited fields first, then the BrainEvent fields, all through
        // setters, so any checks in those setters also apply during the copy.
        BrainEvent event_copy = dest_copy;
        event_copy.setEventSource(super.getEventSource());
        event_copy.setEventId(super.getEventId());
        event_copy.setModifiers(super.getModifiers());
        event_copy.setWhen(super.getWhen());
        event_copy.setKeyCode(super.getKeyCode());
        event_copy.setKeyChar(super.getKeyChar());
        event_copy.setPosition(super.getX(), super.getY());
        event_copy.setComponent(super.getComponent());
        event_copy.setClickCount(super.getClickCount());
        event_copy.setInputEvent(super.getInputEvent());
        event_copy.setButton(super.getButton());
        event_copy.setPopupTrigger(super.getPopupTrigger());
        // Here the getter and setter names differ (getClickType to setDetail, getTargetType to
        // setFlag, getModifier to setZone), so this mapping must be kept in step if BrainEvent2
        // changes.
        event_copy.setDetail(super.getClickType());
        event_copy.setFlag(super.getTargetType());
        event_copy.setZone(super.getModifier());
        // Brain Event Specific Assignments
        event_copy.setBrain(this.brain);
        event_copy.setBrainContext(this.brainContext);
        // Order matters: setPlex overwrites activeView with the plex's current view, and the later
        // setActiveView call puts back this event's own activeView; if that is null, the copy
        // keeps the plex's view.
        event_copy.setPlex(this.plex);
        event_copy.setThought(super.getThought());
        event_copy.setThoughtId(super.getThoughtId());
        event_copy.setDestThought(super.getDestThought());
        event_copy.setRelType(super.getRelType());
        event_copy.setName(super.getName());
        event_copy.setLink(super.getLink());
        event_copy.setThoughtSet(super.getThoughtSet());
        event_copy.setLinkSet(super.getLinkSet());
        event_copy.setThoughtRepSet(this.thoughtRepSet);
        event_copy.setLinkRepSet(this.linkRepSet);
        event_copy.setActiveView(this.activeView);
        event_copy.setLocation(this.location);
        event_copy.setWebsite(this.website);
        event_copy.setLoading(this.loading);
        event_copy.setOffsetPercentage(this.offsetPercentage);
        event_copy.setDelay(this.delay);
        event_copy.setScrollVertical(this.scrollVertical);
        // Both scroll values travel through the single combined setter, so neither can be copied
        // alone.
        event_copy.setScrollZoneAndDelta(this.scrollZone, this.scrollDelta);
        event_copy.setRepresentations(this.srcRep, this.destRep);
        event_copy.setImage(this.image);
        event_copy.setMessageImageID(this.messageImageID);
        event_copy.setPanel(this.panel);
        event_copy.setThoughtType(this.thoughtType);
        // The copy gets the same sequence number, so a clone cannot be told apart from its source
        // by sequence number.
        event_copy.setSequenceNumber(super.getSequenceNumber());
        event_copy.setMessage(super.getMessage());
        event_copy.setException(super.getException());
        event_copy.setDeleteOrphans(super.isDeleteOrphans());
        event_copy.setProperties(super.getProperties());
        event_copy.setStatusText(super.getStatusText());
        event_copy.setUserData(super.getUserData());
    }

}
