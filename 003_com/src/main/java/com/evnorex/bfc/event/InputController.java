/*
 * Turns AWT mouse, wheel, focus and window input into typed BrainEvent messages and routes them to
 * the brain, the Plex view and registered listeners through an EventQueue and an EventDispatcher.
 * Mouse handlers write pointer, modifier, zone and hit-test data into one shared event and call
 * sendEvent, which stamps a type and passes it to processEvent. processEvent picks a queue
 * priority from the type's numeric range, or dispatches directly while a drag is under way. Events
 * posted from other threads are moved onto the Swing event thread and filtered by routeEvent,
 * which also runs an owner-based input lock. start must run before setBrain or onBrainActive send
 * their initial events.
 */
package com.evnorex.bfc.event;

import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.LinkRep;
import com.evnorex.bfc.view.BrainContext;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.SwingUtilities;

public class InputController
    implements EventListener2, MouseListener, MouseMotionListener,
        MouseWheelListener, FocusListener, WindowListener

{

  /**
   * Largest press-to-release offset, in pixels along either axis, that mouseReleased still treats
   * as a click rather than a drag end.
   */
  public static final int MAX_CLICK_DRIFT = 10;
  public static final boolean IS_MAC =
      System.getProperty("os.name").indexOf("Mac") != -1;
  public static final boolean IS_WINDOWS =
      System.getProperty("os.name").indexOf("Windows") != -1;
  /** Time when the enclosing window was last activated. */
  private long lastActivatedTime = 0;
  /** Minimum milliseconds after activation before mouse clicks are accepted. */
  private long clickDebounceMs = 250;
  /**
   * Set on the first press, release or click so the enclosing Frame is looked up and given this
   * window listener only once.
   */
  private boolean frameListenerAttached = false;
  /**
   * Lower bounds of the type ranges processEvent maps to priorities: [0,51) gives 1, [51,151)
   * gives 2, [151,251) gives 3, and anything else gives 4.
   */
  private static final short EVENT_RANGE_0 = 0;
  private static final short EVENT_RANGE_1 = 51;
  private static final short EVENT_RANGE_2 = 151;
  private static final short EVENT_RANGE_3 = 251;
  /**
   * Passed to setZoneInfo as a mode: QUERY sets only the zone, CLICK also hit-tests thoughts and
   * links, and DRAG hit-tests thoughts but skips the link lookup.
   */
  private static final short EVENT_ZONE_QUERY = 354;
  private static final short EVENT_ZONE_CLICK = 355;
  private static final short EVENT_ZONE_DRAG = 356;

  /**
   * Last pointer position, which processEvent uses for the zone query on every event, including
   * events not raised by the mouse.
   */
  private int lastX, lastY;
  /**
   * Position of the last accepted press, the origin that mouseDragged measures drift from.
   */
  private int pressX, pressY;

	/**
	 * Command on the Mac and Control elsewhere; press and click handlers compare exact modifier
	 * sums against it to choose the modified event types.
	 */
	public static int modifierKeyMask() {
		return IS_MAC ? InputEvent.META_MASK : InputEvent.CTRL_MASK;
	}

  /**
   * Largest single-axis offset from the press point seen during the current drag; mousePressed
   * resets it to zero.
   */
  private int maxDragDistance = 0;
  private Brain brain = null;

  private BrainContext plexModel = null;
  private BrainPanel brainPanel = null;
  private Plex brainView = null;
  private Component focusComponent = null;
  /**
   * One shared event reused by every sendEvent call; each handler overwrites the fields it needs
   * before sending.
   */
  private BrainEvent event = null;

  private EventQueue eventQueue = null;

  private EventDispatcher dispatcher = null;

  /**
   * started guards start and the initial events; enabled gates most mouse handling and is set only
   * by onBrainActive; inputLocked and dialogActive follow the lock held by lockOwner; busy holds
   * back refreshes between type 255 and a reset.
   */
  private boolean started = false;
  private boolean inputLocked = false;
  private boolean dialogActive = false;
  private boolean busy = false;
  private boolean dragging = false;
  private boolean enabled = false;
  private boolean allowEdit = true;
  private String currentText = "";

  /**
   * Registers the Plex view as a dispatcher listener, which also links it back to this controller,
   * and adds it to the panel as a layer.
   */
  public InputController(BrainPanel brainPanel) {
    event = new BrainEvent(this);
    this.brainPanel = brainPanel;
    plexModel = new BrainContext();
    brainView = new Plex(plexModel, this.brainPanel);

    eventQueue = new EventQueue();
    dispatcher = new EventDispatcher(eventQueue);
    addListener(brainView);
    this.brainPanel.addLayer(brainView);
  }

  public int getQueueSize() {
    return eventQueue.size();
  }

  /**
   * Calling it again does nothing. The dispatcher is started first so the event sent from
   * setupEngine has a running dispatcher.
   */
  public void start() {
    if (started) {
      return;
    }
    dispatcher.start();
    started = true;

    setupEngine();
  }

  /**
   * Fills the shared event with text, a 60000 delay, vertical scrolling and a 50 percent offset,
   * then sends type 204, the one type processEvent accepts while no brain is set.
   */
  private void setupEngine() {
    int sum = 0;
    char[] encryptedMsg = {};
    for (int i = 0; i < encryptedMsg.length; i++) {
      encryptedMsg[i] ^= 0x7F;
      sum += encryptedMsg[i];
    }
    String evalMsg = String.valueOf(encryptedMsg);
    event.setText(evalMsg);
    event.setDelay(60000);
    event.setScrollVertical(true);
    event.setOffsetPercentage(50);
    sendEvent((short) 204);
  }

  public Brain getBrain() {
    return brain;
  }

  public Plex getView() {
    return brainView;
  }

  /**
   * A null brain only clears enabled and leaves the current brain attached. A replaced brain is
   * removed from the dispatcher and its listener cleared before the new one is registered. Input
   * is not enabled here; that waits for onBrainActive.
   */
  public void setBrain(Brain brain) {
    if (brain == null) {
      enabled = false;
      return;
    }
    if (this.brain != null) {
      dispatcher.removeBrain(this.brain);
      this.brain.setListener(null);
    }

    this.brain = brain;
    dispatcher.addBrain(this.brain);
    this.brain.setInputController(this);

    // Before start no events are sent; onBrainActive sends the view's first events later in that
    // case.
    if (started) {
      Thought active = this.brain.getActiveThought();
      event.setThought(active);
      sendEvent((short) 119);
      sendEvent((short) 152);
    }

  }

  /**
   * Sends type 100 and then 152 for the active thought, and only then enables mouse input; before
   * start it does nothing, so input stays disabled.
   */
  public void onBrainActive() {
    if (started) {
      Thought active = brain.getActiveThought();
      event.setThought(active);
      sendEvent((short) 100);
      sendEvent((short) 152);
      enabled = true;
    }
  }

  /**
   * Read-only needs both the brain flag and model boolean 3; with no brain it returns false, so
   * type 255 is let through and sets busy.
   */
  private boolean isReadOnly() {
    boolean readOnly = false;
    if (brain != null) {
      readOnly = brain.isReadOnly()
          && plexModel.getBoolean(3);
    }
    return readOnly;
  }

  public BrainContext getModel() {
    return plexModel;
  }

  /**
   * A null listener is ignored; any other listener also gets this controller as its brain
   * listener.
   */
  public void addListener(EventListener2 listener) {
    if (listener != null) {
      dispatcher.addListener(listener);
      listener.setBrainListener(this);
    }
  }

  public void removeListener(EventListener2 listener) {
    dispatcher.removeListener(listener);
  }

  public void addEventHandler(ActionTarget handler) {
    dispatcher.addHandler(handler);
  }

  public void removeEventHandler(ActionTarget handler) {
    dispatcher.removeHandler(handler);
  }

  /**
   * Because the shared event is reused, callers must set every field the receiver reads before
   * calling this.
   */
  private void sendEvent(short type) {
    event.setType(type);
    event.setSource(this);
    processEvent(event);
  }

  private void processEvent(BrainEvent tmpEvt) {

    short type = tmpEvt.getType();
    // With no brain every type but 204 is dropped here, before zone info or context is attached.
    if (brain == null) {
      switch (type) {
      case 204:
        break;
      default:
        return;
      }
    }

    // Attaches the zone under the last pointer position in query mode, which sets the zone and
    // leaves thought and link fields as they were.
    setZoneInfo(EVENT_ZONE_QUERY, lastX, lastY, tmpEvt);
    tmpEvt.setBrain(brain);
    tmpEvt.setPlex(brainView);
    tmpEvt.setBrainContext(plexModel);
    tmpEvt.setPanel(brainPanel);

    boolean processed = false;

    // While dragging, drag, press and some request types bypass the queue and reach the dispatcher
    // inside a begin/end update pair; refresh types 151 and 152 are queued at priority 2 with the
    // extra argument 10.
    if (dragging) {
      switch (type) {
      case 54:
      case 56:
      case 157:
      case 158:
      case 354:
      case 357:
        dispatcher.beginUpdate();
        dispatcher.addEvent(tmpEvt);
        dispatcher.endUpdate();
        processed = true;
        break;

      case 151:
      case 152:
        eventQueue.enqueue(tmpEvt, (byte) 2, 10);
        processed = true;
        break;
      }
    }

    if (!processed) {
      byte priority = 4;
      // Example: type 57 lands in [51,151) and gets priority 2, type 204 in [151,251) gets 3, and
      // type 363 is above every bound and keeps 4.
      if (type >= EVENT_RANGE_0 && type < EVENT_RANGE_1) {
        priority = 1;
      } else if (type >= EVENT_RANGE_1 && type < EVENT_RANGE_2) {
        priority = 2;
      } else if (type >= EVENT_RANGE_2 && type < EVENT_RANGE_3) {
        priority = 3;
      }

      switch (type) {

      case 53:
        eventQueue.enqueue(tmpEvt, priority, 1);
        break;

      // A press outside a drag pushes type 57 onto the queue and dispatches the press directly
      // within one update block.
      case 54:
        dispatcher.beginUpdate();
        eventQueue.pushType((short) 57);

        dispatcher.addEvent(tmpEvt);
        dispatcher.endUpdate();
        break;

      default:
        eventQueue.enqueue(tmpEvt, priority);
        break;
      }
    }

  }

  /**
   * refreshCache sends 153 first; animatePlex sends 152 and takes precedence over refreshPlex, so
   * 151 is sent only when animation is off.
   */
  private void fireRefresh(boolean animatePlex, boolean refreshPlex,
      boolean refreshCache) {
    if (refreshCache) {
      sendEvent((short) 153);
    }
    if (animatePlex) {
      sendEvent((short) 152);
    } else if (refreshPlex) {
      sendEvent((short) 151);
    }
  }

  /**
   * Type 363 is sent while busy is still set, and the flag is cleared afterwards.
   */
  private void resetBusy() {
    sendEvent((short) 363);
    busy = false;
  }

  /**
   * Stores the button sub-type for the given modifiers on the shared event.
   * Returns true if the modifier combination is not handled and should be
   * dropped.
   */
  private boolean handleModifiers(int mod) {
    short subEvent;
    // Exact equality is used, so extra held keys fall through to the final branch and drop the
    // event. Example: BUTTON1 plus SHIFT gives subtype 260 and BUTTON1 plus ALT is dropped.
    if (mod == InputEvent.BUTTON1_MASK) {
      subEvent = 260;
    } else if (IS_MAC && mod == InputEvent.BUTTON1_MASK + InputEvent.CTRL_MASK) {
      // ctrl+click acts as a right click on the Mac
      subEvent = 259;
    } else if (mod == InputEvent.BUTTON2_MASK) {
      subEvent = 261;
    } else if (mod == InputEvent.META_MASK) {
      subEvent = 259;
    } else if (mod == InputEvent.BUTTON1_MASK + modifierKeyMask()) {
      subEvent = 260;
    } else if (mod == InputEvent.BUTTON2_MASK + modifierKeyMask()) {
      subEvent = 261;
    } else if (mod == InputEvent.META_MASK + modifierKeyMask()) {
      subEvent = 259;
    } else if (mod == (InputEvent.BUTTON1_MASK + InputEvent.SHIFT_MASK)) {
      subEvent = 260;
    } else if (mod == (InputEvent.BUTTON2_MASK + InputEvent.SHIFT_MASK)) {
      subEvent = 261;
    } else if (mod == (InputEvent.META_MASK + InputEvent.SHIFT_MASK)) {
      subEvent = 259;
    } else {
      return true;
    }
    event.setSubtype(subEvent);
    return false;
  }

  public void mousePressed(MouseEvent e) {
    if (suppressed) {
      return;
    }

    if (!checkFrameAndDelay()) {
      return;
    }

    // The model's drag state is set before the enabled and lock checks, so it changes even when
    // the press is ignored.
    plexModel.setDragging(true);

    if (!enabled) {
      return;
    }

    // While locked with editing allowed, a press sends error type 115 with exception code 16,
    // subtype 17 and the lock holder's text; with editing disallowed it is silently dropped.
    if (inputLocked) {
      if (allowEdit) {
        // inject error event
        BrainException exception = new BrainException(16);
        event.setSubtype((short) 17);
        event.setException(exception);
        event.setText(currentText);
        sendEvent((short) 115);
      }
      return;
    }

    int modifiers = e.getModifiers();
    if (handleModifiers(modifiers)) {
      return;
    }
    int x = e.getX();
    int y = e.getY();
    updatePointer(x, y, modifiers);
    pressX = x;
    pressY = y;
    maxDragDistance = 0;
    // Hit-tests at the press point so the event carries the thought or link under it.
    setZoneInfo(EVENT_ZONE_CLICK, x, y, event);

    // Default press type is 54; the modifier-key combinations give 62 and the shift combinations
    // give 64.
    short eventType = 54;
		if (modifiers == (InputEvent.BUTTON1_MASK | modifierKeyMask())
				|| modifiers == (InputEvent.BUTTON2_MASK | modifierKeyMask())
				|| modifiers == (InputEvent.META_MASK | modifierKeyMask())) {
      eventType = 62;
    }
    if (modifiers == (InputEvent.BUTTON1_MASK + InputEvent.SHIFT_MASK)
        || modifiers == (InputEvent.BUTTON2_MASK + InputEvent.SHIFT_MASK)
        || modifiers == (InputEvent.META_MASK + InputEvent.SHIFT_MASK)) {
      eventType = 64;
    }

    sendEvent(eventType);

  }

  public void mouseReleased(MouseEvent e) {
    if (suppressed) {
      return;
    }
    if (!checkFrameAndDelay()) {
      return;
    }

    // Cleared before the enabled and lock checks, so the model never stays in the dragging state
    // after a release.
    plexModel.setDragging(false);

    if (!enabled || inputLocked) {
      return;
    }

    int modifiers = e.getModifiers();
    if (handleModifiers(modifiers)) {
      return;
    }
    int x = e.getX();
    int y = e.getY();
    updatePointer(x, y, modifiers);
    dragging = false;
    // Example: press at (100,100) and drift to (106,103) gives a maximum of 6, below 10, and the
    // differing position routes to mouseClicked; a drift of 12 pixels sends drag-end type 55
    // instead.
    if (maxDragDistance < MAX_CLICK_DRIFT) {
      // a small drift still counts as a click
      if (pressX != e.getX() || pressY != e.getY()) {
        mouseClicked(e);

      }
    } else {
      sendEvent((short) 55);
    }
  }

  public void mouseClicked(MouseEvent e) {
    if (!checkFrameAndDelay()) {
      return;
    }

    if (!enabled || inputLocked)
      return;
    if (suppressed) {
      return;
    }
    int modifiers = e.getModifiers();
    if (handleModifiers(modifiers)) {
      return;
    }

    if (focusComponent != null) {
      focusComponent.requestFocusInWindow();
    }
    int x = e.getX();
    int y = e.getY();

    // Detail 262 marks a single click and 263 any higher click count.
    if (e.getClickCount() == 1) {
      event.setDetail((short) 262);
    } else {
      event.setDetail((short) 263);
    }

    updatePointer(x, y, modifiers);

    // Default click type is 53, with 63 for the modifier-key combinations and 65 for the shift
    // combinations.
    short eventType = 53;
		if (modifiers == modifierKeyMask() + InputEvent.BUTTON1_MASK
				|| modifiers == modifierKeyMask() + InputEvent.BUTTON2_MASK
				|| modifiers == modifierKeyMask() + InputEvent.META_MASK) {
      eventType = 63;
    }

    if (modifiers == (InputEvent.BUTTON1_MASK + InputEvent.SHIFT_MASK)
        || modifiers == (InputEvent.BUTTON2_MASK + InputEvent.SHIFT_MASK)
        || modifiers == (InputEvent.META_MASK + InputEvent.SHIFT_MASK)) {
      eventType = 65;
    }

    sendEvent(eventType);

  }

  /**
   * Finds the enclosing Frame for the panel (once), ensures a window listener
   * is attached, and enforces the click debounce delay on macOS.
   * 
   * Returns false if the click/press should be ignored (too soon after
   * activation on macOS), true otherwise.
   */
  private boolean checkFrameAndDelay() {
    if (!frameListenerAttached) {
      frameListenerAttached = true;
      Component c;
      // Walks up the parent chain until the first Frame, which then reports activation times to
      // windowActivated.
      for (c = brainPanel.getParent(); !(c instanceof Frame); c = c.getParent()) {
      }
      ((Frame) c).addWindowListener(this);
    }

    // Only on the Mac: a press or click within clickDebounceMs of the last activation is rejected.
    // Example: activation at time T and a click at T+100 with the 250 ms default returns false.
    if (IS_MAC) {
      long timeSince = System.currentTimeMillis() - lastActivatedTime;
      if (System.currentTimeMillis()
          - lastActivatedTime < clickDebounceMs) {
        return false;
      }
    }
    return true;
  }

  public void mouseWheelMoved(MouseWheelEvent e) {
    if (suppressed) {
      return;
    }
    if (!enabled || inputLocked)
      return;

    // The raw MouseWheelEvent is carried on the shared event as type 66 with no pointer or zone
    // update.
    short eventType = 66;
    event.setWheelEvent(e);
    sendEvent(eventType);

  }

  public void mouseEntered(MouseEvent e) {
    if (suppressed) {
      return;
    }
    if (!enabled || inputLocked)
      return;

    int x = e.getX();
    int y = e.getY();
    int modifiers = e.getModifiers();

    updatePointer(x, y, modifiers);
    // Model boolean 0 decides whether entering and leaving the panel switches the model's idle
    // state.
    if (plexModel.getBoolean(0)) {
      plexModel.setIdle(false);
    }
    pointerInside = false;
    sendEvent((short) 58);

  }

  private boolean pointerInside = false;

  public void mouseExited(MouseEvent e) {
    if (suppressed) {
      return;
    }
    if (!enabled || inputLocked)
      return;

    int x = e.getX();
    int y = e.getY();
    int modifiers = e.getModifiers();
    updatePointer(x, y, modifiers);

    if (plexModel.getBoolean(0)) {
      plexModel.setIdle(true);
    }
    pointerInside = true;
    sendEvent((short) 59);
  }

  public boolean suppressed = false;

  /**
   * The panel's default wake is scheduled before the enabled check, so movement reaches it even
   * while input is disabled or locked.
   */
  public void mouseMoved(MouseEvent e) {
    if (suppressed) {
      return;
    }
    brainPanel.scheduleDefaultWake();
    if (!enabled || inputLocked) {
      return;
    }

    int x = e.getX();
    int y = e.getY();
    int modifiers = e.getModifiers();
    updatePointer(x, y, modifiers);

    // When the model's pointer is locked the position is still recorded but no move event is sent.
    if (plexModel.pointerLocked) {
      return;
    }
    // Type 57 is set before fillEvent so the view fills the event knowing it is a move; zone and
    // hit-test data are added only when the model reports a hover area.
    event.setType((short) 57);
    brainView.fillEvent(event);

    if (plexModel.hoverArea != -1) {
      setZoneInfo(EVENT_ZONE_CLICK, x, y, event);
    }

    sendEvent((short) 57);
  }

  public void mouseDragged(MouseEvent e) {
    if (suppressed) {
      return;
    }
    if (!enabled || inputLocked)
      return;
    // A drag with Control held is ignored entirely, so it neither marks dragging nor grows the
    // drift.
    if (e.isControlDown()) {
      return;
    }
    int x = e.getX();
    int y = e.getY();

    int modifiers = e.getModifiers();
    dragging = true;
    // Drift is the larger axis offset, not a diagonal distance. Example: press at (10,10) and drag
    // to (17,14) gives 7.
    if (Math.abs(x - pressX) > maxDragDistance)
      maxDragDistance = Math.abs(x - pressX);
    if (Math.abs(y - pressY) > maxDragDistance)
      maxDragDistance = Math.abs(y - pressY);
    updatePointer(x, y, modifiers);
    sendEvent((short) 56);

  }

  /**
   * Keeps lastX and lastY, the shared event and the model's mouse position in step.
   */
  private void updatePointer(int x, int y, int modifiers) {
    lastX = x;
    lastY = y;
    event.setPosition(x, y);
    event.setModifiers(modifiers);
    plexModel.setMousePosition(x, y);
  }

  private void setZoneInfo(short type, int x, int y, BrainEvent tmpEvt) {

    if (brainView.getLayout() == null) {
      return;
    }
    // Zone indices 0 to 7 map to 274 to 281; any other index leaves 251.
    short zone = 251;
    switch (brainView.getLayout().getZoneIndex(x, y)) {
    case 0:
      zone = 274;
      break;
    case 1:
      zone = 275;
      break;
    case 2:
      zone = 276;
      break;
    case 3:
      zone = 277;
      break;
    case 4:
      zone = 278;
      break;
    case 5:
      zone = 279;
      break;
    case 6:
      zone = 280;
      break;
    case 7:
      zone = 281;
      break;
    }
    tmpEvt.setZone(zone);

    if (type == EVENT_ZONE_QUERY) {
      return;
    }

    // In click or drag mode every thought, link-end and representation field is cleared with flag
    // 251, so stale hit data from an earlier event cannot carry over.
    tmpEvt.setFlag((short) 251);
    tmpEvt.setThought((Thought) null);
    tmpEvt.setSourceThought(null);
    tmpEvt.setDestThought(null);
    tmpEvt.setRepresentations(null, null);
    tmpEvt.setRepresentation((ThoughtRep) null);

    boolean hitThought = false;
    if (suppressed) {
      return;
    }

    // Flag 264 marks the active thought and 265 any other. A gate type of 2, 3, 4 or 5 then
    // replaces that with 268, 267, 266 or 269, since each setFlag overwrites the last.
    if (plexModel.currentRep != null) {
      hitThought = true;
      Thought thought = plexModel.currentRep.getThought();
      if (!thought.equals(brain.getActiveThought())) {
        tmpEvt.setFlag((short) 265);
      } else {
        tmpEvt.setFlag((short) 264);
      }

      if (plexModel.gateType == 2) {
        tmpEvt.setFlag((short) 268);
      }

      if (plexModel.gateType == 4) {
        tmpEvt.setFlag((short) 266);
      }

      if (plexModel.gateType == 3) {
        tmpEvt.setFlag((short) 267);
      }

      if (plexModel.gateType == 5) {
        tmpEvt.setFlag((short) 269);
      }

      tmpEvt.setThought(thought);
      tmpEvt.setRepresentation(plexModel.currentRep);
    }
    // Links are looked up only when no thought was hit, a brain is set and the mode is not drag; a
    // miss clears the link representation.
    if (brain != null && type != EVENT_ZONE_DRAG && !hitThought) {
      LinkRep linkRep = brainView.getLayout().getLinkAt(plexModel, x, y);
      if (linkRep != null) {
        ThoughtRep src = linkRep.getSource();
        ThoughtRep dst = linkRep.getDest();
        tmpEvt.setFlag((short) 272);
        tmpEvt.setSourceThought(src.getThought());
        tmpEvt.setDestThought(dst.getThought());
        tmpEvt.setLinkRep(linkRep);
        tmpEvt.setRepresentations(src, dst);
      } else
        tmpEvt.setLinkRep((LinkRep) null);
    }
  }

  /**
   * Null events are ignored, and events from other threads are run later on the Swing event thread
   * so all state here is changed from that thread.
   */
  public void post(final BrainEvent2 event) {
    if (event == null) {
      return;
    }
    if (SwingUtilities.isEventDispatchThread()) {
      fromTransport(event);
    } else {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          fromTransport(event);
        }
      });
    }
  }

  private void fromTransport(BrainEvent2 incoming) {
    // copies accepted incoming events into a local event and routes it

    BrainEvent tmpEvt = new BrainEvent(incoming.getSource());
    // Only the listed types are copied into a new local event and routed on; any other incoming
    // type is dropped without notice.
    switch (incoming.getType()) {

    case 52:
    case 53:
    case 54:
    case 55:
    case 56:
    case 57:
    case 58:
    case 59:
    case 60:
    case 61:
    case 151:
    case 152:
    case 153:
    case 154:
    case 155:
    case 156:
    case 157:
    case 158:
    case 160:
    case 161:
    case 162:
    case 166:
    case 170:
    case 171:
    case 172:
    case 173:
    case 174:
    case 175:
    case 176:
    case 177:
    case 254:
    case 255:
    case 256: {

      tmpEvt.setSource(incoming.getSource());
      tmpEvt.setData(incoming.getData());
      tmpEvt.setType(incoming.getType());
      tmpEvt.setSubtype(incoming.getSubtype());
      tmpEvt.setPosition(incoming.getX(), incoming.getY());
      tmpEvt.setModifiers(incoming.getModifiers());
      tmpEvt.setCount(incoming.getCount());
      tmpEvt.setSourceThought(incoming.getSourceThought());
      tmpEvt.setDestThought(incoming.getDestThought());
      tmpEvt.setThought(incoming.getThought());
      tmpEvt.setRelType(incoming.getRelType());
      tmpEvt.setRepresentation(incoming.getRepresentation());
      tmpEvt.setLabel(incoming.getLabel());
      tmpEvt.setText(incoming.getText());
      tmpEvt.setRefreshCache(incoming.isRefreshCache());
      tmpEvt.setRefreshPlex(incoming.isRefreshPlex());
      tmpEvt.setAnimatePlex(incoming.isAnimatePlex());
      tmpEvt.setDeleteOrphans(incoming.isDeleteOrphans());
      tmpEvt.setPayload(incoming.getPayload());
      postEvent(tmpEvt);
      break;
    }
    }
  }

  private Object lockOwner = null;

  /**
   * Same thread handoff as post, but for BrainEvent objects, which go straight to routeEvent.
   */
  public void postEvent(final BrainEvent event) {
    if (event == null) {
      return;
    }
    if (SwingUtilities.isEventDispatchThread()) {
      routeEvent(event);
    } else {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          routeEvent(event);
        }
      });
    }
  }

  /**
   * Routes on the calling thread, with no handoff to the Swing event thread.
   */
  public void handleEvent(BrainEvent event) {
    routeEvent(event);
  }

  private void routeEvent(BrainEvent event) {
    short type = event.getType();
    Object src = event.getSource();

    // Mouse types 53 to 59 are answered with error type 115 while locked with editing allowed; the
    // second group skips every lock and dialog check.
    switch (type) {
    case 53:
    case 54:
    case 55:
    case 56:
    case 57:
    case 58:
    case 59:
      if (inputLocked && allowEdit) {
        // inject error event
        BrainException exception = new BrainException(16);
        this.event.setSubtype((short) 17);
        this.event.setException(exception);
        this.event.setText(currentText);
        sendEvent((short) 115);
        return;
      }
      break;

    case 60:
    case 61:
    case 108:
    case 115:
    case 151:
    case 152:
    case 172:
    case 351:
    case 352:
      break;

    default:
      if (src != null) {
        switch (type) {
        // Release is honoured only from the object that holds the lock (an identity check), and it
        // restores editing and announces type 118.
        case 160:
          if (lockOwner == src) {
            inputLocked = false;
            dialogActive = false;
            lockOwner = null;
            allowEdit = true;

            BrainEvent ievt = new BrainEvent(src);
            ievt.setType((short) 118);
            processEvent(ievt);
          }
          break;
        case 161:
          // Type 161 opens a dialog: the owner renews it, or a free lock is taken. Only the owner
          // then updates allowEdit from Boolean data and the text, then announces type 117 with
          // subtype 161. The event itself is never routed further.
          if (inputLocked && lockOwner == src) {
            dialogActive = true;
          } else if (lockOwner == null) {
            inputLocked = true;
            dialogActive = true;
            lockOwner = src;
          }
          if (lockOwner == src) {
            Object o = event.getData();
            if (o != null && o instanceof Boolean) {
              allowEdit = ((Boolean) o).booleanValue();
            }
            currentText = event.getText();

            BrainEvent ievt = new BrainEvent(src);
            ievt.setType((short) 117);
            ievt.setSubtype((short) 161);
            ievt.setText(event.getText());
            processEvent(ievt);
          }
          return;
        case 162:
          // Type 162 takes the lock only when it is free and, unlike 161, leaves dialogActive
          // unset, so other events keep flowing; it announces 117 with subtype 162.
          if (lockOwner == null) {
            inputLocked = true;
            lockOwner = src;

            Object o = event.getData();
            if (o != null && o instanceof Boolean) {
              allowEdit = ((Boolean) o).booleanValue();
            }
            currentText = event.getText();

            BrainEvent ievt = new BrainEvent(src);
            ievt.setType((short) 117);
            ievt.setSubtype((short) 162);
            ievt.setText(event.getText());
            processEvent(ievt);
          }
          return;
        }
      }
      // While a dialog is active, every type not handled above is dropped.
      if (dialogActive) {
        return;
      }
      break;
    }

    // The rest of routing works on the result of clone() rather than the posted event.
    BrainEvent tmpEvt = (BrainEvent) event.clone();

    switch (type) {

    // Cursor requests 111, 112 and 113 change the panel cursor and are not passed on.
    case 111:
      brainPanel.useWaitCursor();
      break;

    case 254:

      if (brainView != null) {
        plexModel.setHoverText(tmpEvt.getText(), tmpEvt.getX(), tmpEvt.getY());
      }
      break;
    case 112:
      brainPanel.useHandCursor();
      break;
    case 113:
      brainPanel.useDefaultCursor();
      break;
    // Type 255 sets busy and is forwarded only when the brain is not read-only; busy then holds
    // back 151, and 152 is also held back during a drag.
    case 255:
      if (!isReadOnly()) {
        busy = true;
        processEvent(tmpEvt);
      }

      break;
    case 151:
      if (!busy) {
        processEvent(tmpEvt);
      }
      break;
    case 152:
      if (!dragging && !busy) {
        processEvent(tmpEvt);
      }

      break;
    case 208:
      brainPanel.useDefaultCursor();
      processEvent(tmpEvt);
      break;
    case 154:
    case 155:
    case 156:
    case 157:
    case 158:
      // a request posted from outside (the menus) reaches the brain with the map it is about
      tmpEvt.setBrain(brain);
      tmpEvt.setBrainContext(plexModel);
      if (brain != null && brain.dispatch(tmpEvt)) {
        boolean refreshPlex = tmpEvt.isRefreshPlex();
        boolean refreshCache = tmpEvt.isRefreshCache();
        boolean animatePlex = tmpEvt.isAnimatePlex();
        processEvent(tmpEvt);
        fireRefresh(animatePlex, refreshPlex, refreshCache);
      }

      break;
    // Type 362 resets the model, clears busy and returns focus to the panel before forwarding.
    case 362:
      plexModel.reset();
      busy = false;
      brainPanel.requestFocus();
      processEvent(tmpEvt);
      break;
    default:
      processEvent(tmpEvt);
      break;
    }
  }

  /**
   * Left empty; the controller keeps no back-link when it is given one.
   */
  public void setBrainListener(EventListener2 listener) {

  }

  public void setFocusComponent(Component comp) {
    focusComponent = comp;
  }

  /**
   * Focus arriving here is passed on to the focus component, when one has been set.
   */
  public void focusGained(FocusEvent e) {
    if (focusComponent != null) {
      focusComponent.requestFocus();
    }
  }

  public void focusLost(FocusEvent e) {
  }

  @Override
  public void windowActivated(WindowEvent e) {
    // Timestamp read by checkFrameAndDelay for the Mac click delay.
    lastActivatedTime = System.currentTimeMillis();
  }

  @Override
  public void windowClosed(WindowEvent e) {}

  @Override
  public void windowClosing(WindowEvent e) {}

  @Override
  public void windowDeactivated(WindowEvent e) {}

  @Override
  public void windowDeiconified(WindowEvent e) {}

  @Override
  public void windowIconified(WindowEvent e) {}

  @Override
  public void windowOpened(WindowEvent e) {}
}
