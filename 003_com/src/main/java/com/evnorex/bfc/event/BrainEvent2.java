package com.evnorex.bfc.event;

import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.id.ThoughtId;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Vector;

/**
 * The event that the brain, its loaders, the panel and the tools pass to each other: a source, an
 * event type with a command and a sub command, the thoughts it is about, the input state that caused
 * it and a data object. The callers use several names for the same value (type / eventType / id,
 * command / operation, subCommand / subType / keyCode / button / actionCode, thought / sourceThought,
 * destThought / targetThought, relation / relType / linkType / createMode, message / text,
 * deleteOrphans / removeThought, data / object / userData / query / generation); each group shares
 * one field.
 */
public class BrainEvent2 implements Cloneable {

    private Object source;
    private short type;
    private short command;
    private short subCommand;
    private short prevEventType;
    private short clickType;
    private short targetType;
    private short zone;
    private int count;
    private String label;
    private Object payload;

    private Thought thought;
    private Thought destThought;
    private ThoughtId thoughtId;
    private Link link;
    private ThoughtSet thoughtSet;
    private Vector linkSet;
    private Object data;
    private Object selection;
    private Object properties;
    private Object listener;
    private Object owner;
    private Object representation;
    private Object linkRep;
    private Object scrollIndex;
    private Vector scrollHistory;
    private BrainException exception;

    private int relation;
    private String message;
    private String statusText;
    private String name;
    private String frameName;
    private String imageLocation;
    private String actionName;
    private long sequenceNumber;

    private int x;
    private int y;
    private int modifiers;
    private long when;
    private char keyChar;
    private Component component;
    private int clickCount;
    private InputEvent inputEvent;
    private boolean popupTrigger;

    private boolean consumed;
    private boolean notify = true;
    private boolean flag;
    private boolean flagTwo;
    private boolean force;
    private boolean addToHistory;
    private boolean animate;
    private boolean autoApply;
    private Boolean compact;
    private boolean confirm;
    private boolean deferred;
    private boolean deleteOrphans;
    private boolean includeHidden;
    private boolean keepSelection;
    private boolean last;
    private boolean linkChange;
    private boolean loadRelations;
    private boolean needsResponse;
    private boolean rebuild;
    private boolean recursive;
    private boolean redraw;
    private boolean refresh;
    private boolean relayout;
    private boolean retainFocus;
    private boolean reuse;
    private boolean searchAll;
    private boolean selectAfter;
    private boolean userAction;
    private boolean wholeSelection;
    private boolean userInitiated;
    private boolean structureChanged;
    private boolean immediate;
    private boolean synchronous;
    private boolean interactive;
    private boolean linkEdit;

    public BrainEvent2(Object source) {
        this.source = source;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    // source
    public Object getSource() { return source; }
    public void setSource(Object value) { source = value; }
    public Object getEventSource() { return source; }
    public void setEventSource(Object value) { source = value; }
    public Object getSender() { return source; }
    public void setSender(Object value) { source = value; }

    // type
    public short getType() { return type; }
    public void setType(short value) { type = value; }
    public void setType(byte value) { type = value; }
    public short getEventType() { return type; }
    public void setEventType(short value) { type = value; }
    public short getId() { return type; }
    public void setId(short value) { type = value; }
    public short getEventId() { return type; }
    public void setEventId(short value) { type = value; }
    public short getCode() { return type; }
    public void setCode(short value) { type = value; }
    public short getTypeCode() { return type; }
    public short getEventCode() { return type; }
    public void setCategory(short value) { type = value; }
    public void setGroupCode(short value) { type = value; }
    public void setPrevEventType(short value) { prevEventType = value; }
    public short getPrevEventType() { return prevEventType; }

    // command
    public short getCommand() { return command; }
    public void setCommand(short value) { command = value; }
    public void setEventAction(short value) { command = value; }
    public void setOperation(short value) { command = value; }
    public void setRequestType(short value) { command = value; }
    public short getAction() { return command; }
    public void setAction(short value) { command = value; }
    public void setAction(String value) { actionName = value; }

    // sub command
    public short getSubType() { return subCommand; }
    public void setSubCommand(short value) { subCommand = value; }
    public void setSubType(short value) { subCommand = value; }
    public void setSubtype(short value) { subCommand = value; }
    public short getSubtype() { return subCommand; }
    public void setStatus(short value) { subCommand = value; }

    // where the event happened: click type, target type and zone
    public short getClickType() { return clickType; }
    public void setDetail(short value) { clickType = value; }
    public void setDetailCode(short value) { clickType = value; }
    public short getTargetType() { return targetType; }
    public short getObjectType() { return targetType; }
    public short getParentObjectType() { return clickType; }
    public void setFlag(short value) { targetType = value; }
    public short getModifier() { return zone; }
    public void setZone(short value) { zone = value; }
    public int getCount() { return count; }
    public void setCount(int value) { count = value; }
    public String getLabel() { return label; }
    public void setLabel(String value) { label = value; }
    public Object getPayload() { return payload; }
    public void setPayload(Object value) { payload = value; }

    // thoughts
    public Thought getThought() { return thought; }
    /** Setting the thought drops an id set on its own before (setThoughtId), so the id is the new thought's. */
    public void setThought(Thought value) { thought = value; thoughtId = null; }
    public Thought getSourceThought() { return thought; }
    public void setSourceThought(Thought value) { thought = value; thoughtId = null; }
    public void setPrimaryThought(Thought value) { thought = value; thoughtId = null; }
    public Thought getPrimaryTarget() { return thought; }
    public Thought getDestThought() { return destThought; }
    public void setDestThought(Thought value) { destThought = value; }
    public void setDestinationThought(Thought value) { destThought = value; }
    public void setTargetThought(Thought value) { destThought = value; }
    public void setRelatedThought(Thought value) { destThought = value; }
    public Thought getTarget() { return destThought; }
    public Thought getTargetThought() { return destThought; }
    public void setTarget(Thought value) { destThought = value; }
    public Thought getOtherThought() { return destThought; }
    public Thought getSecondary() { return destThought; }
    public void setSecondary(Thought value) { destThought = value; }
    public Thought getSecondaryTarget() { return destThought; }

    public ThoughtId getThoughtId() {
        if (thoughtId == null && thought != null) {
            return thought.getId();
        }
        return thoughtId;
    }
    public void setThoughtId(ThoughtId value) { thoughtId = value; }
    /** The "Store" part of the event's thought id: the store the event came from, or null. */
    public ThoughtId getStoreId() {
        ThoughtId id = getThoughtId();
        if (!(id instanceof com.evnorex.bfc.id.CompositeId)) return null;
        return ((com.evnorex.bfc.id.CompositeId) id).getPart("Store");
    }
    public ThoughtId getSourceId() { return thought == null ? thoughtId : thought.getId(); }
    public ThoughtId getDestId() { return destThought == null ? null : destThought.getId(); }
    public ThoughtId getDestinationId() { return getDestId(); }

    public Link getLink() { return link; }
    public void setLink(Link value) { link = value; }
    public ThoughtSet getThoughtSet() { return thoughtSet; }
    public void setThoughtSet(ThoughtSet value) { thoughtSet = value; }
    public Vector getLinkSet() { return linkSet; }
    public void setLinkSet(Vector value) { linkSet = value; }

    // relation
    public int getRelType() { return relation; }
    public void setRelType(int value) { relation = value; }
    public void setRelType(byte value) { relation = value; }
    public int getRelationship() { return relation; }
    public void setRelationship(byte value) { relation = value; }
    public void setRelation(int value) { relation = value; }
    public int getLinkType() { return relation; }
    public void setLinkType(int value) { relation = value; }
    public void setLinkType(byte value) { relation = value; }

    // data
    public Object getData() { return data; }
    public void setData(Object value) { data = value; }
    public Object getObject() { return data; }
    public Object getBusObject() { return data; }
    public Object getResultCollection() { return data; }
    public void setResultCollection(Object value) { data = value; }
    public void setResults(Object value) { data = value; }
    public void writeObject(Object value) { data = value; }
    public void writeList(Vector value) { data = value; }
    public void writeVector(Vector value) { data = value; }
    public void writeShort(short value) { type = value; }
    public void writeTag(short value) { type = value; }
    public Object getSelection() { return selection; }
    public void setSelection(Object value) { selection = value; }
    public Object getProperties() { return properties; }
    public void setProperties(Object value) { properties = value; }
    public Object getUserData() { return data; }
    public void setUserData(Object value) { data = value; }
    public Object getScrollIndex() { return scrollIndex; }
    public void setScrollIndex(Object value) { scrollIndex = value; }
    public void setScrollDataList(Vector value) { data = value; }
    public void setScrollHistory(Vector value) { scrollHistory = value; }
    public Vector getScrollHistory() { return scrollHistory; }
    public Generation getGeneration() { return (Generation) data; }
    public void setGeneration(Generation value) { data = value; }
    public BrainException getException() { return exception; }
    public void setException(BrainException value) { exception = value; }

    public Object getEventListener() { return listener; }
    public void setEventListener(Object value) { listener = value; }
    public void setListener(Object value) { listener = value; }
    public Object getOwner() { return owner; }
    public void setOwner(Object value) { owner = value; }
    public Object getRepresentation() { return representation; }
    public void setRepresentation(Object value) { representation = value; }
    public void setThoughtRep(Object value) { representation = value; }
    public Object getLinkRep() { return linkRep; }
    public void setLinkRep(Object value) { linkRep = value; }

    // texts
    public String getMessage() { return message; }
    public void setMessage(String value) { message = value; }
    public String getText() { return message; }
    public void setText(String value) { message = value; }
    public String getMessageText() { return message; }
    public String getStatusText() { return statusText; }
    public void setStatusText(String value) { statusText = value; }
    public String getName() { return name; }
    public void setName(String value) { name = value; }
    public String getQuery() { return (String) data; }
    public void setQuery(String value) { data = value; }
    public String getFrameName() { return frameName; }
    public void setFrameName(String value) { frameName = value; }
    public String getImageLocation() { return imageLocation; }
    public void setImageLocation(String value) { imageLocation = value; }
    public String getActionName() { return actionName; }
    public int getCreateMode() { return relation; }
    public void setCreateMode(int value) { relation = value; }
    public long getSequenceNumber() { return sequenceNumber; }
    public void setSequenceNumber(long value) { sequenceNumber = value; }

    // input state
    public int getX() { return x; }
    public int getY() { return y; }
    public int getMouseX() { return x; }
    public int getMouseY() { return y; }
    public void setPosition(int newX, int newY) { x = newX; y = newY; }
    public void setLocation(int newX, int newY) { x = newX; y = newY; }
    public int getModifiers() { return modifiers; }
    public void setModifiers(int value) { modifiers = value; }
    public long getWhen() { return when; }
    public void setWhen(long value) { when = value; }
    /** The key code, the button and the action code are the sub type (a click's button: 259 to 261). */
    public int getKeyCode() { return subCommand; }
    public void setKeyCode(int value) { subCommand = (short) value; }
    public char getKeyChar() { return keyChar; }
    public void setKeyChar(char value) { keyChar = value; }
    public Component getComponent() { return component; }
    public void setComponent(Component value) { component = value; }
    public int getClickCount() { return clickCount; }
    public void setClickCount(int value) { clickCount = value; }
    public InputEvent getInputEvent() { return inputEvent; }
    public void setInputEvent(InputEvent value) { inputEvent = value; }
    public void setWheelEvent(MouseWheelEvent value) { inputEvent = value; }
    public int getButton() { return subCommand; }
    public void setButton(int value) { subCommand = (short) value; }
    public void setActionCode(short value) { subCommand = value; }
    public boolean getPopupTrigger() { return popupTrigger; }
    public void setPopupTrigger(boolean value) { popupTrigger = value; }

    // flags
    public boolean isConsumed() { return consumed; }
    public void setConsumed(boolean value) { consumed = value; }
    public boolean isNotify() { return notify; }
    public void setNotify(boolean value) { notify = value; }
    public boolean isFlag() { return flag; }
    public void setFlag(boolean value) { flag = value; }
    public void setFlagOne(boolean value) { flag = value; }
    public boolean isFlagTwo() { return flagTwo; }
    public void setFlagTwo(boolean value) { flagTwo = value; }
    public boolean isForce() { return force; }
    public void setForce(boolean value) { force = value; }
    public boolean isAddToHistory() { return addToHistory; }
    public void setAddToHistory(boolean value) { addToHistory = value; }
    public boolean isAnimatePlex() { return animate; }
    public void setAnimate(boolean value) { animate = value; }
    public void setAnimatePlex(boolean value) { animate = value; }
    public boolean isAutoApply() { return autoApply; }
    public void setAutoApply(boolean value) { autoApply = value; }
    public Boolean getCompact() { return compact; }
    public void setCompact(Boolean value) { compact = value; }
    public boolean isConfirm() { return confirm; }
    public void setConfirm(boolean value) { confirm = value; }
    public boolean isDeferred() { return deferred; }
    public void setDeferred(boolean value) { deferred = value; }
    public boolean isDeleteOrphans() { return deleteOrphans; }
    public void setDeleteOrphans(boolean value) { deleteOrphans = value; }
    public boolean isIncludeHidden() { return includeHidden; }
    public void setIncludeHidden(boolean value) { includeHidden = value; }
    public boolean isKeepSelection() { return keepSelection; }
    public void setKeepSelection(boolean value) { keepSelection = value; }
    public boolean isLast() { return last; }
    public void setLast(boolean value) { last = value; }
    public boolean isLinkChange() { return linkChange; }
    public void setLinkChange(boolean value) { linkChange = value; }
    public boolean isLoadRelations() { return loadRelations; }
    public void setLoadRelations(boolean value) { loadRelations = value; }
    public boolean isNeedsResponse() { return needsResponse; }
    public void setNeedsResponse(boolean value) { needsResponse = value; }
    public boolean isRebuild() { return rebuild; }
    public void setRebuild(boolean value) { rebuild = value; }
    public boolean isRecursive() { return recursive; }
    public void setRecursive(boolean value) { recursive = value; }
    public boolean isRedraw() { return redraw; }
    public void setRedraw(boolean value) { redraw = value; }
    public boolean isRefreshCache() { return refresh; }
    public void setRefresh(boolean value) { refresh = value; }
    public void setRefreshCache(boolean value) { refresh = value; }
    public boolean isRefreshPlex() { return relayout; }
    public void setRelayout(boolean value) { relayout = value; }
    public void setRefreshPlex(boolean value) { relayout = value; }
    public boolean isUserInitiated() { return userInitiated; }
    public void setUserInitiated(boolean value) { userInitiated = value; }
    public boolean isStructureChanged() { return structureChanged; }
    public void setStructureChanged(boolean value) { structureChanged = value; }
    public boolean isRemoveThought() { return deleteOrphans; }
    public void setRemoveThought(boolean value) { deleteOrphans = value; }
    public boolean isImmediate() { return immediate; }
    public void setImmediate(boolean value) { immediate = value; }
    public boolean isSynchronous() { return synchronous; }
    public void setSynchronous(boolean value) { synchronous = value; }
    public boolean isInteractive() { return interactive; }
    public void setInteractive(boolean value) { interactive = value; }
    public boolean isLinkEdit() { return linkEdit; }
    public void setLinkEdit(boolean value) { linkEdit = value; }
    public boolean isRetainFocus() { return retainFocus; }
    public void setRetainFocus(boolean value) { retainFocus = value; }
    public boolean isReuse() { return reuse; }
    public void setReuse(boolean value) { reuse = value; }
    public boolean isSearchAll() { return searchAll; }
    public void setSearchAll(boolean value) { searchAll = value; }
    public boolean isSelectAfter() { return selectAfter; }
    public void setSelectAfter(boolean value) { selectAfter = value; }
    public boolean isUserAction() { return userAction; }
    public void setUserAction(boolean value) { userAction = value; }
    public boolean isWholeSelection() { return wholeSelection; }
    public void setWholeSelection(boolean value) { wholeSelection = value; }
}
