/*
 * Turns AWT mouse, wheel, focus and window events on the game board into ViewItem packets and
 * routes them, along with packets arriving from other components, into a PacketQueue that an
 * EventDispatcher drains. Mouse handlers record pointer position and modifiers in the shared
 * outPacket through updateCursor, then sendAction stamps an opcode and hands it to flushOutgoing.
 * flushOutgoing attaches hit-test data, the session, the map controller and the display settings,
 * then either posts the item at once by briefly resuming the dispatcher or enqueues it in a mode
 * derived from its opcode. Until setView supplies a session, only opcode 204, the handshake sent
 * by start, gets through. handle2 moves incoming packets onto the Swing event thread, where
 * dispatchPacket keeps a focus lock for one owning component and holds back pointer opcodes while
 * that lock is held.
 */
package com.evnorex.common.net;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.c.ui.MapController;
import com.evnorex.c.ui.Renderable;
import com.evnorex.client.ui.Cell;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.GraphException;
import com.evnorex.bfc.brain.Thought;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.SwingUtilities;

import unnamed.StringDecryptor;

/**
 * Also acts as an EventSink, so addListener and setView can pass it to other sinks through forward
 * and they can call back into it.
 */
public final class InputController implements EventSink, MouseListener, MouseMotionListener, MouseWheelListener, FocusListener, WindowListener {

	/**
	 * One reusable packet for every locally generated event; each sendAction only overwrites the
	 * opcode and source, so position, priority, text and target set earlier carry into later
	 * sends. PacketQueue.insertAt stores a clone, so queued copies do not follow later changes.
	 */
	private ViewItem outPacket = null;
	/**
	 * Set on the first canProcess call, so the window listener is added to the enclosing Frame
	 * once.
	 */
	private boolean frameListenerAttached = false;
	
	/**
	 * Passing this to addHitInfo skips the link lookup under the pointer.
	 */
	private static final short NO_SHORTCUT_OPCODE = (short)356;
	private static final short OPCODE_BASE_2 = (short)51;
	/**
	 * flushOutgoing passes this to addHitInfo, which then stops after setting the hit zone, so the
	 * targets already on an item are kept.
	 */
	private static final short OPCODE_ACK_B = (short)354;
	private static final short OPCODE_ACK_A = (short)151;
	
	/**
	 * Press and move handlers pass this to addHitInfo to get the full selection and link analysis.
	 */
	private static final short OPCODE_POINTER_MOVE = (short)355;
	private static final short OPCODE_NONE = (short)0;
	/**
	 * Hit zone and target kind left on an item when no region, selection or link matches.
	 */
	private static final short OPCODE_ENTITY_DEFAULT = (short)251;
	
	/**
	 * A release is treated as a click when the press moved less than this on both axes; while
	 * dragging it is also the enqueueUnique stack depth for opcodes 151 and 152, so the tenth
	 * matching queued packet is overwritten.
	 */
	public static final int DRAG_THRESHOLD = 10;
	/**
	 * Set by windowActivated; when IS_MAC_OS is true, canProcess rejects presses, releases and
	 * clicks for holdDelayMillis after this time.
	 */
	private long windowActivatedAt = 0;
	private long holdDelayMillis = 250;// milliseconds
	/**
	 * Computed once at class load; it switches getModifierBase from 2 to 4 and enables the extra
	 * modifier values 18 and 19 in selectCursor and 19 in mouseClicked.
	 */
	public static final boolean IS_MAC_OS = System.getProperty(StringDecryptor.decryptXorString("")).indexOf(StringDecryptor.decryptXorString("")) != -1;
	public static final boolean IS_MAC_LEGACY = System.getProperty(StringDecryptor.decryptXorString("")).indexOf(StringDecryptor.decryptXorString("")) != -1;
	/**
	 * Stays null until setView; while null, flushOutgoing drops every opcode except 204.
	 */
	private ClientSession view = null;
	/**
	 * Last pointer position from updateCursor; flushOutgoing hit-tests every outgoing item at this
	 * point, not at the item's own position.
	 */
	private int lastX = 0;
	private int lastY = 0;
	private DisplaySettings sceneState = null;
	private GameBoard canvasHost = null;
	private MapController clickResolver = null;
	private Component focusComponent = null;
	private Object focusOwner = null;
	private int pressX;
	private int pressY;
	/**
	 * Largest single-axis distance from the press point, e.g. press (100,100) and drag to (104,93)
	 * gives 7.
	 */
	private int dragDistance;
	/**
	 * Set by mouseDragged and cleared by mouseReleased; while true, flushOutgoing sends some
	 * opcodes straight away and dispatchPacket holds back 152.
	 */
	private boolean dragging;
	private EventDispatcher packetSender = null;
	private PacketQueue pendingQueue = null;
	private boolean started = false;
	/**
	 * Focus lock held for focusOwner; while set, the move, drag, enter, exit, wheel and click
	 * handlers return early, and busy also drops unrecognised packets in dispatchPacket.
	 */
	private boolean focusLocked = false;
	private boolean busy = false;
	/**
	 * Set when a 255 packet arrives and moving is not allowed; blocks forwarding of 151 and 152
	 * until a 362 packet or resetDragState clears it.
	 */
	private boolean suppressOutput = false;
	private boolean controlsEnabled = false;
	/**
	 * Taken from the Boolean payload of 161 or 162; when true under a focus lock, pointer activity
	 * produces a 115 packet carrying pendingText.
	 */
	private boolean hasFocusedInput = true;
	private String pendingText = (StringDecryptor.decryptXorString(""));
	private boolean mouseOutside = false;
	/**
	 * Checked first by every mouse handler except mouseClicked; addHitInfo also stops before the
	 * selection analysis when it is set.
	 */
	public boolean inputDisabled = false;

	/** Sends the item out now or queues it, as its opcode asks. */
	public void queueItem(ViewItem item) {
		// Runs on the caller's thread, unlike handle2, which moves work onto the Swing event
		// thread.
		flushOutgoing(item);
	}

	private void flushOutgoing(ViewItem source) {
		
		
		short opcode = source.getOpcode();
		// Before a session exists, only 204 continues; it is the handshake that start sends.
		if (view == null){
			
			switch (opcode) {
			
			case 204:
				
				break;
			default:
				return;
			}
		}
		
		// Hit-tests at the last pointer position before the shared collaborators are attached to
		// the item.
		addHitInfo(OPCODE_ACK_B, lastX, lastY, source);
		source.setOwner(view);
		source.setTemplate(clickResolver);
		source.setHandler(sceneState);
		source.setCanvas(canvasHost);
		boolean handled = false;
		// While dragging, press, drag and some other opcodes go out immediately by resuming the
		// dispatcher around postItem, and 151 and 152 are collapsed through enqueueUnique instead
		// of piling up.
		if (dragging) {
			switch (opcode) {
			

			default:
				
				break;

			case 54: // '6'
			case 56: // '8'
			case 158: // '\236'
			case 354:
				handled = true;
				packetSender.resume();
				packetSender.postItem(source);
				packetSender.pause();
				break;

			case 157: // '\235'
			case 357:
				handled = true;
				packetSender.resume();// turn on packet sender
				packetSender.postItem(source);// immediate deliver
				packetSender.pause();// turn off packet sender
				break;

			case 151: // '\227'
			case 152: // '\230'
				handled = true;
				pendingQueue.enqueueUnique(source, (byte)2, DRAG_THRESHOLD);
				break;

			}
		}
		if (!handled) {
			// Mode comes from the opcode range, e.g. 57 gives 2, 160 gives 3 and 260 gives 4, with
			// 151, 153 and 154 forced to 1. PacketQueue.enqueue inserts modes 1 and 2 both right
			// after the front packets already queued, mode 3 after the front and timed packets,
			// and anything else at the end.
			byte mode = (byte)4;
			if (opcode >= 0 && opcode < 51)
				mode = (byte)1;
			else
			if (opcode >= 51 && opcode < 151)
				mode = (byte)2;
			else
			if (opcode >= 151 && opcode < 251)
				mode = (byte)3;
			if (opcode == 151 || opcode == 153)
				mode = (byte)1;
			if (opcode == 154)
				mode = (byte)1;

			switch (opcode) {
			default:
				pendingQueue.enqueue(source, mode);
				break;
			case 53: // '5'
				// Stack depth 1 overwrites the first queued 53 in place, so repeated clicks do not
				// stack.
				pendingQueue.enqueueUnique(source, mode, 1);
				break;
			case 54: // '6'
				packetSender.resume();
				// A press drops any still-queued move packets before it is posted directly.
				pendingQueue.removeByOpcode((short)57);
				packetSender.postItem(source);
				packetSender.pause();
				break;
			}
		}
	}

	public void mouseDragged(MouseEvent evt) {
		if(this.inputDisabled){
			return;
		}
		if (!controlsEnabled || focusLocked)
			return;
		// Drags with the control key down are ignored entirely.
		if (evt.isControlDown()) {
			return;
		} else {
			int x = evt.getX();
			int y = evt.getY();
			int modifiers = evt.getModifiers();
			dragging = true;

			//Calculate the farthest distance dragged from the original press location
			if (Math.abs(x - pressX) > dragDistance)
				dragDistance = Math.abs(x - pressX);
			if (Math.abs(y - pressY) > dragDistance)
				dragDistance = Math.abs(y - pressY);

			// The pointer position is recorded before 56 is sent, so flushOutgoing hit-tests the
			// new point.
			updateCursor(x, y, modifiers);
			short evtType = 56;
			sendAction(evtType);
			return;
		}
	}

	
	public void handle2(final ViewItem packet) {
		if (packet == null)
			return;
		// Null packets are ignored; everything else is handled on the Swing event thread.
		if (SwingUtilities.isEventDispatchThread())
			dispatchPacket(packet);
		else
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					dispatchPacket(packet);
				}
			});
	}
	
	private void dispatchPacket(ViewItem packet)
	{  
		ViewItem tmp = null;
		
		
		short opcode = packet.getOpcode();
		Object fromComponent = packet.getData();
		
		// Opcodes 53 to 59 are only checked against the focus lock; the listed pass-through
		// opcodes skip all checks. Any other opcode whose data is non-null may change the focus
		// lock, and opcodes not consumed here are dropped while busy is set.
		switch (opcode){
		
		case 53: // '5'
		case 54: // '6'
		case 55:
		case 56:
		case 57:
		case 58:
		case 59:	
		
			// The pointer packet is not forwarded; a 115 carrying exception code 16, priority 17
			// and the pending text is sent instead.
			if (focusLocked && hasFocusedInput){
				GraphException e = new GraphException(16);
	    		outPacket.setPriority((short)17);
	    		outPacket.setException(e);
	    		outPacket.setText(pendingText);
	    		sendAction((short)115);
	    		  return;
			}
			break;
			
			
		case 151:
		case 152:
		case 172:	
		case 351:
		case 352:
		case 115:
		case 108:
		case 60:
		case 61:
			break;
		default:
			
		    if (fromComponent != null) 
			{
			switch (opcode) {
			default:
				break;
			case 160: 
				// Only the owning component can release the lock; the release is followed by a 118
				// packet.
				if (focusOwner == fromComponent) {
	    			focusLocked = false;
	    			busy = false;
	    			focusOwner = null;
	    			hasFocusedInput = true;
	    			tmp = new ViewItem(fromComponent);
	    			tmp.setOpcodeValue((short)118);
	    			//Send update to dispatch to cancel the edit
	    		    flushOutgoing(tmp);
				}
	    		break;
	    		
			case 161:
				// Takes the lock only when no owner exists; a repeat from the current owner while
				// locked marks busy. Either way 161 returns here and is never forwarded as itself.
				if (!focusLocked || focusOwner != fromComponent) {
					if (focusOwner == null) {
						focusLocked = true;
						busy = true;
						focusOwner = fromComponent;
					}
				} else {
					busy = true;
				}
				if (focusOwner == fromComponent) {
					Object payload;
					if ((payload = packet.getPayload()) != null && payload instanceof Boolean)
						hasFocusedInput= ((Boolean)payload).booleanValue();
					pendingText = packet.getLabel();
	    			tmp = new ViewItem(fromComponent); 
	    			tmp.setOpcodeValue((short)117);
	    			tmp.setPriority((short)161);
	    			tmp.setText(packet.getLabel());
	    			//Send update to dispatch to update the the label
					flushOutgoing(tmp);
				}
				return;
	    		
			case 162: 
				// Acquires the lock only when it is free and leaves busy unchanged, so later
				// packets are not dropped by the busy check.
				if (focusOwner == null) {
					focusLocked = true;
					focusOwner = fromComponent;
					Object payload;
					if ((payload = packet.getPayload()) != null && payload instanceof Boolean)
						hasFocusedInput= ((Boolean)payload).booleanValue();
					pendingText = packet.getLabel();
	    			tmp = new ViewItem(fromComponent); 
	    			tmp.setOpcodeValue((short)117);
	    			tmp.setPriority((short)162);
	    			tmp.setText(packet.getLabel());
					flushOutgoing(tmp);
				}
				return;

			}
		  }
			if (busy )
			    return;
			break;
			
		}
		// The second switch acts on a clone of the incoming packet.
		ViewItem copy = (ViewItem)packet.clone();
		switch (opcode) {
		
		case 111: // 'o'
			canvasHost.setCrosshairCursor();
			break;
		
		case 112: // 'p'
			canvasHost.setTextCursor();
			break;
		
		case 113: // 'q'
			canvasHost.restoreState();
			break;
		
		case 151: // '\227'
			if (!suppressOutput)
				flushOutgoing(copy);
			break;
			
		case 104: // 'h'
			sceneState.setLinkRenderer((LinkRenderer) null);
			flushOutgoing(copy);
			break;
			
		case 208:
			canvasHost.restoreState();
			flushOutgoing(copy);
			break;
			

	

		case 152: // '\230'
			// Drag packets from elsewhere are not forwarded while a local drag is in progress.
			if (!dragging && !suppressOutput)
				flushOutgoing(copy);
			break;
			
		case 154:
		case 155:
		case 156:
		case 157:
		case 158:
			// Modifier flags are read before forwarding; afterwards sendMouseStates sends the
			// matching state opcodes.
			if (view != null && view.canHandle(copy)){
				boolean shift = copy.isShift();
				boolean alt = copy.isAlt();
				boolean ctrl = copy.isCtrl();

				flushOutgoing(copy);
				sendMouseStates(ctrl, shift, alt);
			}
			
			break;
			
		case 255:
		{
	    	// When moving is allowed the packet is dropped; otherwise output is suppressed and the
	    	// packet is forwarded.
	    	if (!isMoveAllowed()){
	    		suppressOutput = true;
    		    this.flushOutgoing(copy);
	    	}
		   break;
		}

		
		case 362:
			sceneState.reset();
			suppressOutput = false;
			canvasHost.requestFocus();
			flushOutgoing(copy);
		
		break;
		
		case 254:
		// Not forwarded; it only updates the selection in the display settings.
		if (clickResolver != null)
			sceneState.setSelection(copy.getLabel(), copy.getOriginX(), copy.getOriginY());
		break;
		
		default:
			flushOutgoing(copy);

		}
	}

	public void dispatchEvent(TaskListener event) {
		packetSender.add(event);
	}

	public ClientSession getView() {
		return view;
	}

	public DisplaySettings getSceneState() {
		return sceneState;
	}

	/**
	 * Alt is sent independently, and ctrl wins over shift, e.g. ctrl+shift+alt sends 153 then 152.
	 */
	private void sendMouseStates(boolean ctrl, boolean shift, boolean alt) {
		if (alt)
			sendAction((short)153);
		if (ctrl)
			sendAction((short)152);
		else
		if (shift)
			sendAction((short)151);
	}

	/**
	 * DisplaySettings is built before MapController, which takes it; the map controller is then
	 * registered both as a dispatcher handler and as a render layer on the board.
	 */
	public InputController(GameBoard renderer) {
		outPacket = new ViewItem(this);
		
		canvasHost = renderer;
		sceneState = new DisplaySettings();
		clickResolver = new MapController(sceneState, canvasHost);
		pendingQueue = new PacketQueue();
		packetSender = new EventDispatcher(pendingQueue);
		addListener(clickResolver);
		canvasHost.addLayer((Renderable) clickResolver);
	}

	public int getPendingCount() {
		return pendingQueue.size();
	}

	public void mouseEntered(MouseEvent evt) {
		if(this.inputDisabled){
			return;
		}
		if (!controlsEnabled || focusLocked)
			return;
		int x = evt.getX();
		int y = evt.getY();
		int modifiers = evt.getModifiers();
		updateCursor(x, y, modifiers);

		// The settings' outside state is updated only when flag 0 is set; the local mouseOutside
		// is updated always.
		if(sceneState.hasFlag(0)){
			sceneState.setMouseOutside(false);
		}

		mouseOutside = false;
		short evtType = 58;
		sendAction(evtType);
		return;

	}

	public void queueOutgoing(TaskListener event) {
		// Removes the listener from the dispatcher; nothing is queued.
		packetSender.removeListener(event);
	}

	private void updateCursor(int x, int y, int modifiers) {
		lastX = x;
		lastY = y;
		outPacket.setPosition(x, y);
		outPacket.setModifiers(modifiers);
		// The only place that records pointer position; it also updates the hit test in the
		// display settings.
		sceneState.hitTestAt(x, y);

	}

	/**
	 * Added to or ORed with the button values 16, 8 and 4 in mousePressed, mouseClicked and
	 * selectCursor.
	 */
	public static int getModifierBase() {
		if (!IS_MAC_OS)
			return 2;
		else
			return 4;
	}
	@Override
	public void mouseWheelMoved(MouseWheelEvent evt) {
		if(this.inputDisabled){
			return;
		}
		if (!controlsEnabled || focusLocked)
			return;

		short evtType = (short)66;
		// The wheel event is stored on the shared packet and sent as opcode 66.
		outPacket.setWheelEvent(evt);
		sendAction(evtType);
		return;

	}

	/**
	 * Receives nothing; no back-reference is kept.
	 */
	public void forward(EventSink sink) {
	}

	public void focusGained(FocusEvent arg0) {
		// Focus on this listener's component is redirected to the configured keyboard component.
		if (focusComponent != null)
			focusComponent.requestFocus();
	}

	public MapController getClickResolver() {
		return clickResolver;
	}

	public void mouseExited(MouseEvent evt) {
		if(this.inputDisabled){
			return;
		}
		if (!controlsEnabled || focusLocked)
			return;

		int x = evt.getX();
		int y = evt.getY();
		int modifiers = evt.getModifiers();
		updateCursor(x, y, modifiers);

		if(sceneState.hasFlag(0)){
			sceneState.setMouseOutside(true);
		}

		mouseOutside = true;
		
		short evtType = 59;

		sendAction( evtType);
		return;

	}

	/**
	 * Calling again does nothing; the dispatcher starts before the handshake so the 204 can be
	 * delivered.
	 */
	public void start() {
		if (started) {
			return;
		}
		packetSender.start();
		started = true;
		sendHandshake();
	}

	public void focusLost(FocusEvent focusevent) {
	}

	public void windowActivated(WindowEvent windowevent) {
		windowActivatedAt = System.currentTimeMillis();
	}

	public void windowClosed(WindowEvent windowevent) {
	}

	public void windowDeactivated(WindowEvent windowevent) {
	}

	public void windowDeiconified(WindowEvent windowevent) {
	}

	public void windowIconified(WindowEvent windowevent) {
	}

	public void windowOpened(WindowEvent windowevent) {
	}

	public void windowClosing(WindowEvent windowevent) {
	}

	public void dispatchEvent(TaskState state) {
		if (state == null) {
			return;
		} else {
			copyEventPacket(state);
			return;
		}
	}

	public void flush() {
		// Pauses the dispatcher; clearQueue resumes it.
		packetSender.pause();
	}

	private void addHitInfo(short opcode, int x, int y, ViewItem source) {

		if (clickResolver.getCurrentScene() == null)
			return;
		
		// Hit regions 0 to 7 map to 274 + region, e.g. region 3 gives 277; any other region keeps
		// 251.
		short resultOpcode = OPCODE_ENTITY_DEFAULT;
		switch(clickResolver.getCurrentScene().hitRegion(x, y)){
		case 0:
			resultOpcode = (short)274;
			break;
		case 1:
			resultOpcode = (short)275;
			break;
		case 2:
			resultOpcode = (short)276;
			break;
		case 3:
			resultOpcode = (short)277;
			break;
		case 4:
			resultOpcode = (short)278;
			break;
		case 5:
			resultOpcode = (short)279;
			break;
		case 6:
			resultOpcode = (short)280;
			break;
		case 7:
			resultOpcode = (short)281;
			break;
		}

		source.setHitZone(resultOpcode);

		// For 354 only the hit zone changes; all other callers get the targets cleared and rebuilt
		// below.
		if (opcode == 354)
			return;
		
		source.setTargetKind(OPCODE_ENTITY_DEFAULT);
		
		source.setTarget((Thought)null);
		source.setRootNode((Thought)null);
		source.setAlternate((Thought)null);
		source.setTargets(null, null);
		source.setTransport((Cell)null);
		
		boolean hasSelection = false;
		if(this.inputDisabled){
			return;
		}
		if (this.sceneState.pressedNode != null) {
			hasSelection = true;
			Thought toAdd = this.sceneState.pressedNode.getItem();
			// The pressed node gives kind 264 when it is the session's root page, otherwise 265;
			// selection modes 2 to 5 then override this with 266 to 269.
			if (!toAdd.equals(view.getPage(view.getRoot())))
				source.setTargetKind((short)265);
			else
				source.setTargetKind((short)264);

			if (this.sceneState.selectionMode == 2)
				 source.setTargetKind((short)266);
			if (this.sceneState.selectionMode == 3)
				 source.setTargetKind((short)267);
			if (this.sceneState.selectionMode == 4)
				 source.setTargetKind((short)268);
			if (this.sceneState.selectionMode == 5)
				source.setTargetKind((short)269);

			source.setTarget(toAdd);
			source.setTransport(this.sceneState.pressedNode);

		}

		if (view == null)
			return;

		// A link is looked up only when no node was pressed; a hit sets kind 272 and both end
		// cells.
		if ( opcode != NO_SHORTCUT_OPCODE && !hasSelection) {
			LinkRenderer forSource = clickResolver.getCurrentScene().findLinkAt(sceneState, x, y);

			if (forSource != null) {
				
				// Hit a link
				Cell source1 = forSource.getStart();
				Cell dest = forSource.getEnd();
				source.setTargetKind((short)272);

				source.setRootNode(source1.getItem());
				source.setAlternate(dest.getItem());
				source.setLink(forSource);
				source.setTargets(source1, dest);
			} else {
				source.setLink((LinkRenderer)null);

			}
		}
	}

	public void addListener(EventSink sink) {
		// Null is ignored; the sink is registered, then given this controller through forward so
		// it can call back.
		if (sink != null) {
			packetSender.addHandler(sink);
			sink.forward(this);
		}
	}

	public void removeListener(EventSink sink) {
		packetSender.removeHandler(sink);
	}

	public void enableInput() {
		// Has no effect before start and expects setView to have supplied a session; mouse
		// handlers stay inactive until controlsEnabled is set here.
		if (started) {
			Thought root = view.getPage(view.getRoot());
			outPacket.setTarget(root);
			sendAction((short)100);
			sendAction((short)152);
			controlsEnabled = true;
		}
	}

	public void setView(ClientSession view_) {
		// A null session only disables controls; the previous session stays registered.
		if (view_ == null) {
			controlsEnabled = false;
			return;
		}
		// The old session is unregistered and its back-link cleared before the new one is wired
		// in.
		if (view != null) {
			packetSender.removeHandler(view);
			view.forward((EventSink) null);
		}
		view = view_;
		packetSender.addHandler(view);
		view.forward(this);
		if (started) {
			Thought root = view.getPage(view.getRoot());
			outPacket.setTarget(root);
			sendAction((short)119);
			sendAction((short)152);
		}
	}

	public void mouseMoved(MouseEvent evt) {
		if(this.inputDisabled){
			return;
		}
		// Repaint is scheduled even when controls are disabled or locked.
		canvasHost.scheduleRepaint();
		if (!controlsEnabled || focusLocked)
			return;
		int x = evt.getX();
		int y = evt.getY();
		int modifiers = evt.getModifiers();
		updateCursor(x, y, modifiers);

		if (sceneState.motionSuppressed)
			return;
		outPacket.setOpcodeValue((short)57);
		// The map controller sees the move synchronously, before the hit info is added and the 57
		// is queued.
		clickResolver.handle2(outPacket);
		
		
		if (sceneState.hoverMode != -1)
			addHitInfo(OPCODE_POINTER_MOVE, x, y, outPacket);

		sendAction((short)57);
		return;
	}

	public void mouseReleased(MouseEvent evt) {
		if(this.inputDisabled){
			return;
		}
		if (!canProcess()) {
			return;
		}
		// Timing is switched off before the controls check, so it is cleared even when the release
		// is otherwise ignored.
		sceneState.setTimed(false);
		if (!controlsEnabled || focusLocked)
			return;
		int modifiers = evt.getModifiers();
		if (selectCursor(modifiers))
			return;
		int x = evt.getX();
		int y = evt.getY();
		updateCursor(x, y, modifiers);
		dragging = false;
		// E.g. press (100,100) and release (105,100) gives distance 5, so a click is synthesised;
		// releasing at (100,100) returns and leaves the click to AWT.
		if (dragDistance < DRAG_THRESHOLD) {
			// AWT only reports a click itself when the pointer did not move
			if (pressX != evt.getX() || pressY != evt.getY())
				mouseClicked(evt);
			return;
		}
		sendAction((short)55);
		return;
	}

	@Override
	public void mousePressed(MouseEvent evt) {
		if(this.inputDisabled){
			return;
		}
		if (!canProcess()) {
			return;
		}
		// Timing starts even when the press is later rejected.
		sceneState.setTimed(true);
		if (!controlsEnabled)
		{
			return;
		}else if (focusLocked) {
			if (hasFocusedInput) {
				GraphException e = new GraphException(16);
	    		outPacket.setPriority((short)17);
	    		outPacket.setException(e);
	    		outPacket.setText(pendingText);
	    		sendAction((short)115);
			}
			return;
		}
		int modifiers = evt.getModifiers();
		if (selectCursor(modifiers))
			return;
		int x = evt.getX();
		int y = evt.getY();
		updateCursor(x, y, modifiers);
		pressX = x;
		pressY = y;
		dragDistance = 0;

		// The node under the press is stored before addHitInfo, which reads it to choose the
		// target kind.
		sceneState.pressedNode = canvasHost.findNodeAt(x, y);

		addHitInfo(OPCODE_POINTER_MOVE, x, y, outPacket);
		short evtType = 54;
		// Button plus the modifier base gives 62; values 17, 9 and 5 give 64; anything else stays
		// 54.
		if (modifiers == (getModifierBase() | 16)
				|| modifiers == (getModifierBase() | 8)
				|| modifiers == (getModifierBase() | 4))
			evtType = 62;
		if (modifiers == 17 || modifiers == 9 || modifiers==5)
			evtType = (short)64;

		sendAction(evtType);
		return;
	}

	private void sendAction(short evtType) {
		// Reuses the shared packet, so earlier fields go out with this opcode.
		outPacket.setOpcodeValue(evtType);
		outPacket.setSource(this);
		flushOutgoing(outPacket);
	}

	public void setFocusComponent(Component focusComponent2) {
		focusComponent = focusComponent2;
	}
	
	// Returns true when the modifier combination is not a recognised mouse button
	private boolean selectCursor(int modifiers) {
		// The button value sets the priority: 16 gives 260, 8 gives 261, 4 gives 259, and the same
		// holds with the base or 1 added; 18 and 19 give 259 only when IS_MAC_OS is true.
		short opCode;
		if (modifiers == 16)
			opCode = (short)260;
		else
		if(IS_MAC_OS&&modifiers == 18)
			opCode = (short)259;
		else
		if (IS_MAC_OS&&modifiers == 19)
			opCode = (short)259;
		else
		if (modifiers == 8)
			opCode = (short)261;
		else
		if (modifiers == 4)
			opCode = (short)259;
		else
		if (modifiers == getModifierBase() + 16)
			opCode = (short)260;
		else
		if (modifiers == getModifierBase() + 8)
			opCode = (short)261;
		else
		if (modifiers == getModifierBase() + 4)
			opCode = (short)259;
		else
		if (modifiers == 17)
			opCode = (short)260;
		else
		if (modifiers == 9)
			opCode = (short)261;
		else
		if (modifiers == 5)
			opCode = (short)259;
		else
			return true;
		outPacket.setPriority(opCode);
		return false;
	}

	public void mouseClicked(MouseEvent evt) {
		// canProcess runs before inputDisabled is checked, unlike the other mouse handlers.
		if (!canProcess()) {
			return;
		}if (!controlsEnabled || focusLocked){
			return;
		}else {
			if(this.inputDisabled){
				return;
			}
			
			int modifiers = evt.getModifiers();
			if (selectCursor(modifiers))
				return;
			// Ensure the keyboard input is in focus
			if (focusComponent != null)
				focusComponent.requestFocusInWindow();
			int x = evt.getX();
			int y = evt.getY();

			// Click Code
			if (evt.getClickCount() == 1)
				outPacket.setOpcodeNoArg((short)262);
			else
				outPacket.setOpcodeNoArg((short)263);

			updateCursor(x, y, modifiers);
			short evtType = 53;
			// Same mapping as mousePressed, with 63 and 65 in place of 62 and 64; 19 also gives 65
			// when IS_MAC_OS is true.
			if (modifiers == getModifierBase() + 16
					|| modifiers == getModifierBase() + 8
					|| modifiers == getModifierBase() + 4)
				evtType = 63;
			if (modifiers == 17 || modifiers == 9 || modifiers == 5 || (IS_MAC_OS&& modifiers== 19))
				evtType = 65;
			sendAction(evtType);

			return;
		}

	}

	public void clearQueue()
	{
		// Resumes the dispatcher; nothing is removed from the queue.
		packetSender.resume();
	}

	private void sendHandshake() {
		int checksum = 0;
		char[] text = {};
		// each character is masked with 0x7F
		for(int i = 0; i<text.length; i++)
		{
			text[i] = (char) (text[i] ^ 127);
			checksum += text[i];
		}
		String output = String.valueOf(text);
		// The masked text goes out with a 60000 timeout and flags true and 50 as opcode 204, which
		// flushOutgoing accepts even before a session is set.
		outPacket.setText(output);
		outPacket.setTimeout(60000);
		
		outPacket.setFlagBoolean(true);
		outPacket.setFlagInt(50);
		short evtType = (short)204;
		sendAction(evtType);
	}

	private boolean canProcess()
	{
		// Walks up the parents of the board until it reaches a Frame, so the board must be inside
		// one; the window listener that feeds windowActivatedAt is attached here.
		if(!frameListenerAttached){
			frameListenerAttached = true;
			Component component = canvasHost.getParent();
			for(;!(component instanceof Frame);){
				component = component.getParent();
			}
			((Frame)component).addWindowListener(this);
			
		}
		if(IS_MAC_OS)
		{
			long activationDelta = System.currentTimeMillis()-windowActivatedAt;
			// E.g. a press 100 ms after activation is rejected, since 100 is less than 250.
			if(System.currentTimeMillis() - windowActivatedAt<holdDelayMillis){
				return false;
			}
		}
		return true;
	}

	private void resetDragState() {
		// Sends 363, then lifts the output suppression set by a 255 packet.
		sendAction((short)363);
		suppressOutput = false;

	}


	
	private boolean isMoveAllowed() {
	    boolean result = false;
	    
	    if(view!=null){
	    	// False without a session; otherwise the session must not be loading and flag 3 must
	    	// be set.
	    	result = (view.isNotLoading() && sceneState.hasFlag(3));
	    }
	    return result;
	}




	public Vector getQueue() {
		// Returns the dispatcher's handler list, not the packet queue.
		return packetSender.getHandlers();
	}

	private void copyEventPacket(TaskState source)
	{
		ViewItem tmp1 = new ViewItem(source.getData());
		
		short opcode = source.getKind();
		// Only the listed kinds are turned into ViewItems and routed through handle2; every other
		// kind is dropped.
		switch (opcode) {

		case 52:
		case 53:// '5'
		case 54: // '6'
		case 55:	    
		case 56: // '8'
		case 57: // '9'
		case 58: // ':'
		case 59: // ';'
		case 60: // '<'
		case 61: // '='
		case 70:
		case 166: // '\246'
		case 170:
		case 171:
		case 172:
		case 173:
		case 174:
		case 175:
		case 176:
		case 177:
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
		case 256:
		case 254:
		case 255:
			tmp1.setData(source.getData());
			tmp1.setPayload(source.getPayload());

			tmp1.setOpcodeValue(source.getKind());
			tmp1.setPriority(source.getPriority());
			tmp1.setPosition(source.getPosX(), source.getPosY());
			tmp1.setDepth(source.getDepth());
			if (source.getPreviousTarget() != null)
				tmp1.setTarget((Thought) source.getPreviousTarget());
			else
				tmp1.setRootNode(source.getEffectivePath());

			tmp1.setRootNode(source.getRootNode());
			tmp1.setStage(source.getStage());
			tmp1.setPath(source.getAlternatePath());
			tmp1.setHandler(source.getHandler());
			tmp1.setIndex(source.getIndex());
			tmp1.setTransport(source.getTransport());
			tmp1.setAlternate(source.getAlternateNode());

			
			tmp1.setSource(source.getSource());
			tmp1.setOrigin(source.getOrigin());
			tmp1.setHitZone(source.getHitZone());

			handle2(tmp1);

			return;
		}
	}


}
