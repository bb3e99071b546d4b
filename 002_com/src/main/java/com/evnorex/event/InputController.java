/*
 * Turns AWT mouse, wheel, focus and window events into coded ImageMessage packets, and routes
 * packets that arrive from other sinks. Mouse callbacks write position, modifiers and a code into
 * one reused outPacket and hand it to dispatchPacket. dispatchPacket decorates the packet and
 * either queues it in the EventQueue2 behind the EventDispatcher or clears the dispatcher and
 * submits the packet at once. Packets arriving through handlePacket move onto the Swing event
 * thread, where processPacket applies a lock protocol (codes 160, 161, 162) before forwarding
 * them. The constructor wires canvas, BoardController, queue and dispatcher; start() must run and
 * a session must be set before enable() makes mouse input flow.
 */
package com.evnorex.event;

import com.evnorex.core.BoardController;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.view.Link2;
import com.evnorex.core.Renderable;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.model.CacheException;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;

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
import java.util.Vector;

import javax.swing.SwingUtilities;

import unnamed.StringDecryptor;

public final class InputController implements EventSink,MouseListener,
                                                       MouseMotionListener,
                                                       MouseWheelListener,
                                                       FocusListener,WindowListener
{
    /**
     * As decimals, REDRAW_CODE is 151, DEFAULT_ROUTE_CODE 251, MOUSE_BATCH_CODE 354, POINTER_CODE
     * 355 and UNROUTED_CODE 356; LOW_PRIORITY_LIMIT below is 51.
     */
    private final static short REDRAW_CODE        = 0x97;
    private final static short NONE_CODE          = 0x0;
    private final static short MOUSE_BATCH_CODE   = 0x162;
    private final static short POINTER_CODE       = 0x163;
    private final static short DEFAULT_ROUTE_CODE = 0xfb;
    private final static short UNROUTED_CODE      = 0x164;

    /**
     * Evaluated once at class load by searching a system property for a substring. It turns on the
     * activation delay in shouldProcess, the offset 4 in modifierOffset and the Ctrl-with-button
     * cases in the modifier checks.
     */
    public final static boolean isMacOs = System.getProperty(StringDecryptor.decrypt("")).indexOf(StringDecryptor.decrypt(""))!=-1;


    public final static boolean isOtherPlatform = System.getProperty(StringDecryptor.decrypt("")).indexOf(StringDecryptor.decrypt(""))!=-1;


    private ViewSettings   pointerState=null;
    private GameCanvas     canvas=null;
    private BoardController      controller=null;
    private Component      focusComponent=null; 
    /**
     * Single packet reused by every mouse callback through sendCode. Queued entries are built from
     * its clone(), while submitPage and BoardController.handlePacket receive it as is.
     */
    private ImageMessage   outPacket=null;
    private EventQueue2    eventQueue=null;
    private EventDispatcher dispatcher=null;  
    private NavigationController    session=null; 
    /**
     * modalLock blocks mouse input and makes incoming pointer packets answer with 115; inputLocked
     * also drops most other incoming packets; lockOwner is the sender holding the lock.
     * focusPending is set by packet 255, cleared by 362, and holds back 151 and 152.
     */
    private boolean started=false,modalLock=false,inputLocked=false,focusPending=false;                
    /**
     * dragged lasts from the first mouseDragged until mouseReleased; ready is set only by
     * enable(); dragEnabled decides whether locked input is answered with 115.
     */
    private boolean dragged=false,ready=false,dragEnabled=true;  
    /**
     * Label sent back with packet 115 while locked; replaced from packets 161 and 162.
     */
    private String textPayload=StringDecryptor.decrypt("");
    private boolean cursorOutside=false;
    private Object lockOwner=null;  

    /**
     * lastX and lastY feed the region lookup in dispatchPacket. dragDistance is the largest
     * single-axis distance from the press point (pressX, pressY) seen during the current drag.
     */
    private int lastX,lastY,pressX,pressY,dragDistance;
    public boolean disabled=false;

    /**
     * Time after window activation during which presses, releases and clicks are dropped on macOS.
     */
    private long clickDelayMs=250;
    /**
     * Merge limit for 151 and 152 while dragging: up to ten packets of one code are queued, and
     * later ones are copied onto the tenth.
     */
    public final static int MERGE_LIMIT=10;
    private final static short LOW_PRIORITY_LIMIT=0x33; // codes below this get the first priority
    
    private boolean windowListenerAdded=false; 
   
    // On macOS, ignores clicks that arrive right after the window was activated.
    private boolean shouldProcess()
      { if (!windowListenerAdded)
           { windowListenerAdded=true;
             // Registered lazily on the first press, release or click: the code climbs from the
             // canvas to the nearest Frame and listens there, so windowActivated can stamp
             // lastActivateTime.
             Component parent=canvas.getParent();
             while (!(parent instanceof Frame))
                { parent=parent.getParent(); }
             ((Frame) parent).addWindowListener(this);
           } 
        // For example, with activation at time t, a click at t+100 ms is dropped and one at t+300
        // ms is processed.
        if (isMacOs)
          { long elapsed=(System.currentTimeMillis()-lastActivateTime);
            if (System.currentTimeMillis()-lastActivateTime<clickDelayMs) 
                            { return false; }
      
          }
       return true;   
     }

 /**
  * Zero until the first activation, so early clicks are not delayed.
  */
 private long lastActivateTime=0;

 private void dispatchPacket(ImageMessage message)
   { short code=message.getCode(); 
     // Before a session exists, only code 204 (the packet sent by start()) gets through;
     // everything else is dropped.
     if (this.session==null)
     { switch (code)
       { case 204:break;
         default:return; 
       }
     }  
     // The MOUSE_BATCH_CODE lookup only sets the region kind for the last pointer position and
     // leaves flags, topic and link as they are.
     sendPointerCodes(MOUSE_BATCH_CODE,lastX,lastY,message); 
     message.setCursor(this.session); message.setDocument(this.controller);
     message.setBounds(this.pointerState); message.setCanvas(this.canvas);  
     boolean done=false; 
     
     // While a drag is in progress, 151 and 152 are merged into the queue at second priority. 54,
     // 56, 157, 158, 354 and 357 skip the queue instead: pending dispatcher work is cleared, the
     // packet is submitted and the dispatcher resumes.
     if (dragged)
           { switch(code)
               { case 151:
                 case 152:
                                eventQueue.addMerging(message,EventQueue2.PRIORITY_SECOND,MERGE_LIMIT); 
                                done=true;break;
                 case 54:
                 case 56:
                 case 157:
                 case 158:
                 case 354:
                 case 357:     
                                 dispatcher.clear();
                                 dispatcher.submitPage(message);
                                 dispatcher.resume(); 
                                 done=true; 
               }
           }
     if (!done)
           { byte priority=EventQueue2.PRIORITY_NORMAL;
         
             // Band by code range: 0–50 first, 51–150 second, 151–250 third, and 251 and above (or
             // negative) normal; 151, 153 and 154 are then forced to first. For example, 57 from
             // mouseMoved lands second, 66 from the wheel second and 204 third.
             if ((code>=0x0)&&(code<LOW_PRIORITY_LIMIT))
                     priority=EventQueue2.PRIORITY_FIRST;
             else if ((code>=LOW_PRIORITY_LIMIT)&&(code<REDRAW_CODE))
                      priority=EventQueue2.PRIORITY_SECOND;
             else if ((code>=REDRAW_CODE)&&(code<DEFAULT_ROUTE_CODE))
                      priority=EventQueue2.PRIORITY_THIRD;           
             if (code==151||code==153)  priority=EventQueue2.PRIORITY_FIRST;
             if (code==154) priority=EventQueue2.PRIORITY_FIRST;
             switch(code)
            { case 53:                    eventQueue.addMerging(message,priority,1);
                                          break;
              case 54:                    dispatcher.clear(); 
                                          eventQueue.removeAllOfCode((short) 57); 
                                          dispatcher.submitPage(message); 
                                          dispatcher.resume(); 
                                          break;
              default:                    eventQueue.add(message,priority);
            }
         }
    }
    
  /**
   * Returns 4 on macOS and 2 elsewhere, the values of InputEvent.META_MASK and
   * InputEvent.CTRL_MASK, so adding it to a button mask tests for that modifier plus the button.
   */
  public static int modifierOffset() { return isMacOs? 4:2; }
    
  public void mouseEntered(MouseEvent evt) 
    { if (disabled) return;
      if (!ready||modalLock) return;
      int x=evt.getX(),y=evt.getY(),modifiers=evt.getModifiers();
      updatePosition(x,y,modifiers); 
      // With option 0 set, entering clears the hover flag and leaving sets it.
      if( pointerState.isOptionSet(0) )
           { pointerState.setHovering(false); }
      cursorOutside=false;
      sendCode((short) 58);
    }

 public void mouseReleased(MouseEvent evt)
   { if (disabled) return;
     if (!shouldProcess()) return;
     // Cleared before the ready and lock checks, so the pressed state is reset even while input is
     // locked or not ready.
     pointerState.setPressed(false);
     if (!ready||modalLock) return;
     int modifiers=evt.getModifiers();
     if (selectButtonCode(modifiers)) return;
     int x=evt.getX(),y=evt.getY(); 
     updatePosition(x,y,modifiers); 
     dragged=false;
     // A release within 10 px of the press counts as a click when the pointer moved at all, and 10
     // px or more ends a drag with 55. For example, press at (100,100) and release at (106,103)
     // gives dragDistance 6 and calls mouseClicked, while release at (112,100) gives 12 and sends
     // 55. A release exactly at the press point sends nothing here.
     if (dragDistance<10) 
       { if ((pressX!=evt.getX())||(pressY!=evt.getY())) 
            { mouseClicked(evt); }
       }
     else sendCode((short) 55); 
    }

 /**
  * Emits 153 first when dragUpDate is set, then 152 when notify is set, or else 151 when dragStart
  * is set.
  */
 private void sendDragCodes(boolean notify,boolean dragStart,boolean dragUpDate) 
    { if (dragUpDate) sendCode((short) 153);
      if (notify)     sendCode((short) 152); 
      else if (dragStart) 
              sendCode((short) 151);
    }

 private void resetFocusPending()
    { sendCode((short) 363);
      focusPending=false;  
    }   

  public void mouseExited(MouseEvent evt) 
   { if (disabled) return;
     if (!ready||modalLock) return;
     int x=evt.getX(),y=evt.getY(),modifiers=evt.getModifiers();
     updatePosition(x,y,modifiers);
     if( pointerState.isOptionSet(0) )
         { pointerState.setHovering(true); }
     cursorOutside=true;  
     sendCode((short) 59);
   }
   
 public void removeSubscriber(PageListener client)
    { dispatcher.removeListener(client); }

 /**
  * Runs only once: starts the dispatcher, then sends the init packet 204.
  */
 public void start() 
     { if (started) return; 
       dispatcher.start(); started=true; sendInitPackets(); 
     }

 public void mouseDragged(MouseEvent evt)
    { if (disabled) return;
      if (!ready||modalLock) return;
      // Drags with Ctrl held are ignored entirely, including the dragged flag and dragDistance.
      if (evt.isControlDown()) return; 
      int x=evt.getX(),y=evt.getY(),modifiers=evt.getModifiers();
      dragged=true; 
      // dragDistance only grows within a drag. For example, press at (10,10), drag to (25,14),
      // then back to (12,10) leaves it at 15.
      if (Math.abs(x-pressX)>dragDistance) dragDistance=Math.abs(x-pressX);
      if (Math.abs(y-pressY)>dragDistance) dragDistance=Math.abs(y-pressY);
      updatePosition(x,y,modifiers);
      sendCode((short) 56); 
    }

 /**
  * Overwrites the shared outPacket's code and owner, so any fields the caller set earlier travel
  * with this code.
  */
 private void sendCode(short code)
         { outPacket.setCode(code); outPacket.setOwner(this); dispatchPacket(outPacket); }

 /**
  * Passes focus on to focusComponent when one is set.
  */
 public void focusGained(FocusEvent evt) 
    { if (focusComponent!=null) focusComponent.requestFocus(); } 

 public void focusLost(FocusEvent evt) {}

 
 public void windowOpened(WindowEvent evt) {} 

 public void windowIconified(WindowEvent evt) {}

 public void windowDeiconified(WindowEvent evt) {}

 public void windowClosed(WindowEvent evt) {} 

 public void windowClosing(WindowEvent evt) {}

 /**
  * Timestamp read by shouldProcess.
  */
 public void windowActivated(WindowEvent evt) 
     { lastActivateTime=System.currentTimeMillis(); }

 public void windowDeactivated(WindowEvent evt) {}

 /** The key modifiers of the last pointer event (InputEvent masks). */
 public int getModifiers() { return outPacket.getModifiers(); }

 public void flushDispatcher() {  dispatcher.resume(); }

 public BoardController getConnection() { return this.controller; }

 public Vector getSubscribers() { return dispatcher.getQueue(); }

 public void addSubscriber(PageListener client)
     { this.dispatcher.addListener(client); }
     
 /**
  * Only the listed codes are copied field by field into a new ImageMessage and passed to
  * handlePacket; a Message with any other code is dropped. The anchor is copied when present,
  * otherwise the anchor region as a fallback.
  */
 private void forwardMessage(Message message)
   {  ImageMessage imagePacket=new ImageMessage(message.getOwner());
      switch (message.getCode())
       { case 52:
         case 53:
         case 54:
         case 55:
         case 56:
         case 57:
         case 58:
         case 59:
         case 60:
         case 61:
         case 70:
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
         case 256:imagePacket.setOwner(message.getOwner());
                  imagePacket.setPayload(message.getPayload());
                  imagePacket.setCode(message.getCode());
                  imagePacket.setSecondaryMode(message.getSecondaryMode());
                  imagePacket.setPosition(message.getOriginX(),message.getOriginY());
                  imagePacket.setLevel(message.getLevel());
                  if (message.getAnchor()!=null) 
                      imagePacket.setAnchor(message.getAnchor());
                  else imagePacket.setFallbackRegion(message.getAnchorRegion());
                  imagePacket.setTertiary(message.getTertiary());
                  imagePacket.setPrimary(message.getPrimary()); 
                  imagePacket.setStyle(message.getStyle());
                  imagePacket.setRenderer(message.getRenderer());
                  imagePacket.setIndex(message.getIndex());
                  imagePacket.setText(message.getLabel()); 
                  imagePacket.setDirty(message.isDirty());
                  imagePacket.setSelected(message.isSelected());
                  imagePacket.setLocked(message.isLocked());
                  imagePacket.setVisible(message.isVisible());
                  handlePacket(imagePacket);
                  break;
       }   
   }    
 
 public void dispatchMessage(Message message)
    { if (message==null) return;
      forwardMessage(message); 
    }

  /**
   * Ignored: this class keeps no reference to a sink that attaches it.
   */
  public void attachTo(EventSink sender) { }
    
  /**
   * Null is ignored; otherwise the client is registered with the dispatcher and then attached to
   * this controller.
   */
  public void addListener(EventSink client)
     { if (client!=null)
          { this.dispatcher.addListener(client); client.attachTo(this); }
     }

  /**
   * Wheel events skip shouldProcess; the event is stored on outPacket and sent as 66.
   */
  public void mouseWheelMoved(MouseWheelEvent evt)
     { if (disabled) return;
       if (!ready||modalLock) return;
       final short code=66;
       outPacket.setWheelEvent(evt);  sendCode(code); 
     }

  public void mouseClicked(MouseEvent evt)
      { if (!shouldProcess()) return;
        if (!ready||modalLock) return;
        if (disabled) return;
        int modifiers=evt.getModifiers(); 
        if (selectButtonCode(modifiers)) return;
        if (focusComponent!=null) focusComponent.requestFocusInWindow(); 
        int x=evt.getX(),y=evt.getY();
        // The click count picks the event type: 262 for a single click, 263 for two or more.
        if (evt.getClickCount()==1)
                     outPacket.setEventType((short) 262);
        else outPacket.setEventType((short) 263);    
        updatePosition(x,y,modifiers);
        short code=53; 
        // Code 53 by default, 63 for the modifierOffset modifier plus one button, and 65 for Shift
        // plus one button (also Shift+Ctrl+button 1 on macOS). The Shift test runs last and wins.
        if (modifiers==modifierOffset()+ MouseEvent.BUTTON2_MASK
           ||modifiers==modifierOffset()+ MouseEvent.BUTTON3_MASK 
           ||modifiers==modifierOffset()+ MouseEvent.BUTTON1_MASK 
            ) 
               code=63;
        if (modifiers==InputEvent.SHIFT_MASK+InputEvent.BUTTON1_MASK||
            modifiers==InputEvent.SHIFT_MASK+InputEvent.BUTTON2_MASK||
            modifiers==InputEvent.SHIFT_MASK+InputEvent.BUTTON3_MASK||
            isMacOs&&
            modifiers==InputEvent.SHIFT_MASK+InputEvent.CTRL_MASK+InputEvent.BUTTON1_MASK) 
                code=65;      
        sendCode(code); 
      }  

   // Stores the button code for the given modifiers; returns true when the combination is not handled.
   private boolean selectButtonCode(int modifiers)
      { short buttonCode=0;
        // Button 1 maps to 260, button 2 to 261 and button 3 to 259, alone or with Shift or the
        // modifierOffset modifier. On macOS, Ctrl+button 1, with or without Shift, also maps to
        // 259. Any other combination, such as two buttons at once, returns true and leaves
        // outPacket unchanged.
        if (modifiers==InputEvent.BUTTON1_MASK) buttonCode=260;
        else if (isMacOs&&modifiers==InputEvent.CTRL_MASK+InputEvent.BUTTON1_MASK)
                 buttonCode=259;
        else if (isMacOs&&modifiers==InputEvent.SHIFT_MASK+InputEvent.CTRL_MASK+InputEvent.BUTTON1_MASK)
                 buttonCode=259;
        else if (modifiers==MouseEvent.BUTTON2_MASK)
                 buttonCode=261;
        else if (modifiers==MouseEvent.BUTTON3_MASK)
                 buttonCode=259;
        else if (modifiers==modifierOffset()+ MouseEvent.BUTTON1_MASK)
                 buttonCode=260;
        else if (modifiers==modifierOffset()+ MouseEvent.BUTTON2_MASK)
                 buttonCode=261;
        else if (modifiers==modifierOffset()+ MouseEvent.BUTTON3_MASK)
                 buttonCode=259;       
        else if (modifiers==InputEvent.SHIFT_MASK+InputEvent.BUTTON1_MASK) 
                          buttonCode=260; 
        else if (modifiers==InputEvent.SHIFT_MASK+InputEvent.BUTTON2_MASK) 
                          buttonCode=261; 
        else if (modifiers==InputEvent.SHIFT_MASK+InputEvent.BUTTON3_MASK) 
                          buttonCode=259;  
        else return true;
        outPacket.setSecondaryMode(buttonCode); return false;   
      }

 private void updatePosition(int x,int y,int modifiers)
    { lastX=x; lastY=y; outPacket.setPosition(x,y); 
      outPacket.setModifiers(modifiers); pointerState.setSizes(x,y); 
    }
    
  public void mouseMoved(MouseEvent evt)
     { if( disabled) return; 
       // Repaint is requested even when input is not ready or is locked.
       canvas.repaintLater();
       if (!ready||modalLock) return;
       int x=evt.getX(),y=evt.getY(),modifiers=evt.getModifiers();
       updatePosition(x,y,modifiers); 
       // Nothing is sent while hover is suppressed.
       if (pointerState.suppressHover) return; 
       // The board controller gets the 57 packet directly and synchronously, before hit details
       // are refreshed and before the queued copy is sent.
       outPacket.setCode((short) 57);
       controller.handlePacket(outPacket);
       // Hit details are refreshed only while pointerState.focusedIndex is not -1.
       if (pointerState.focusedIndex!=-1) sendPointerCodes(POINTER_CODE,x,y,outPacket);
       sendCode((short) 57);
     }
 
  public void mousePressed(MouseEvent evt)
     { if (disabled) return;
       if (!shouldProcess()) return;
       // Set before the ready and lock checks, as in mouseReleased.
       pointerState.setPressed(true);
       if (!ready) return;
       // While locked, a press is answered with packet 115 carrying CacheException(16), secondary
       // mode 17 and textPayload when dragEnabled is true; otherwise it is dropped silently.
       if (modalLock)
          { if (dragEnabled)
              { CacheException error=new CacheException(16);
                outPacket.setSecondaryMode((short) 17);
                outPacket.setError(error);
                outPacket.setText(textPayload);
                sendCode((short) 115);
              }
            return;
          }
       int modifiers=evt.getModifiers();
       if (selectButtonCode(modifiers)) return;
       int x=evt.getX(),y=evt.getY();
       updatePosition(x,y,modifiers);
       // Records the press point and restarts dragDistance for mouseDragged and mouseReleased.
       // Also stores the component under the pointer in pointerState.fontStyle before
       // sendPointerCodes reads it.
       pressX=x; pressY=y;
       dragDistance=0;
       pointerState.fontStyle=canvas.findHitComponent(x,y);
       sendPointerCodes(POINTER_CODE,x,y,outPacket);
       // 54 by default, 62 with the modifierOffset modifier and 64 with Shift, as in mouseClicked.
       short code=54;
       if (modifiers==(modifierOffset()|MouseEvent.BUTTON1_MASK)
          ||modifiers==(modifierOffset()|MouseEvent.BUTTON2_MASK)
          ||modifiers==(modifierOffset()|MouseEvent.BUTTON3_MASK))
              code=62;
       if (modifiers==InputEvent.SHIFT_MASK+InputEvent.BUTTON1_MASK||
           modifiers==InputEvent.SHIFT_MASK+InputEvent.BUTTON2_MASK||
           modifiers==InputEvent.SHIFT_MASK+InputEvent.BUTTON3_MASK)
              code=64;
       sendCode(code);
     }
    
  public NavigationController getSession() { return session; }
   
  public ViewSettings getPointerState() { return pointerState; }

  public void setFocusComponent(Component component) { focusComponent=component; }

  public void setSession(NavigationController newSession)
      { if (newSession==null) { ready=false; return; }
        if (session!=null) 
                 { dispatcher.removeListener(session); 
                   session.attachTo((EventSink) null);
                 }
        session=newSession; 
        dispatcher.addListener(session); 
        session.attachTo(this);
        if (started) 
           { final Item node=session.getCurrentNode(); 
             outPacket.setTicket(node); 
             sendCode((short) 119);
             sendCode((short) 152); 
           }
      }

  public int getQueueSize() { return eventQueue.size(); }

  public void removeListener(EventSink client)
     { dispatcher.removeListener(client);                     }
     
  /**
   * True only with a session that is open and option 3 set.
   */
  private boolean isSessionActive()
     { return session!=null? session.isOpen()
                          &&pointerState.isOptionSet(3):false; }

  public void clearDispatcher() { dispatcher.clear(); }

  /** Stops passing input on (the session is closing) and drops the messages that wait. */
  public void release() { ready=false; dispatcher.clear(); }

  /**
   * Does nothing before start(). It needs a session because it reads session.getCurrentNode(), and
   * it sets ready only after sending 100 and 152.
   */
  public void enable()
     { if (started) 
          { final Item node=session.getCurrentNode(); 
            outPacket.setTicket(node); 
            sendCode((short) 100); 
            sendCode((short) 152);
            ready=true; 
          }
     }

  // Fills in the region, hovered topic and hovered link under (x,y).
  private void sendPointerCodes(short code,int x,int y,ImageMessage message)
     { if (this.controller.getRenderer()==null) return; 
       short boundsCode=DEFAULT_ROUTE_CODE;
       
       // Regions 0–7 map to kinds 0x112–0x119, and any other result keeps DEFAULT_ROUTE_CODE; for
       // example, region 2 gives 0x114.
       switch (this.controller.getRenderer().hitTestRegion(x,y))
           { case 0 : boundsCode=0x112;
                      break;
             case 1 : boundsCode=0x113;
                      break; 
             case 2 : boundsCode=0x114;
                      break;
             case 3 : boundsCode=0x115;
                      break;
             case 4 : boundsCode=0x116;
                      break; 
             case 5 : boundsCode=0x117;
                      break;
             case 6 : boundsCode=0x118;
                      break;
             case 7 : boundsCode=0x119;
       }

      message.setKind(boundsCode);
      // Full lookups then reset flags to DEFAULT_ROUTE_CODE and clear ticket, items, layouts and
      // topic before filling in new hit data.
      if (code==MOUSE_BATCH_CODE) return; 
      message.setFlags(DEFAULT_ROUTE_CODE);
      message.setTicket((Item) null);
      message.setSecondaryItem((Item) null);
      message.setPrimaryItem((Item) null); 
      message.setLayouts(null,null);
      message.setTopic((TopicNode) null);

      boolean overText=false; 
 
      // When disabled, only the region kind and the reset fields go out.
      if (disabled) return;
      
      // A component under the pointer takes precedence over links. Flags are 0x109 when its topic
      // differs from the session's current node and 0x108 when equal, replaced by 0x10a–0x10d for
      // dragState 2–5.
      if (pointerState.fontStyle!=null)
         { overText=true;
           final Item topic=pointerState.fontStyle.getTopic();
           if (!topic.equals(this.session.getCurrentNode()))  
                message.setFlags((short) 0x109); 
           else message.setFlags((short) 0x108);
         
           if (pointerState.dragState==2)
                  message.setFlags((short) 0x10a);
           if (pointerState.dragState==3)
                  message.setFlags((short) 0x10b);
           if (pointerState.dragState==4)
                  message.setFlags((short) 0x10c);
           if (pointerState.dragState==5)
                  message.setFlags((short) 0x10d);
           message.setTicket(topic);  message.setTopic(pointerState.fontStyle); 
         }
      
      // Links are looked up only with a session, when the pointer is not over a component and for
      // codes other than UNROUTED_CODE. A hit sets flags 0x110, with the from topic as the
      // secondary item and the to topic as the primary item.
      if (this.session!=null&&(code!=UNROUTED_CODE)&&!overText)
         { final Link2 link=this.controller.getRenderer().findLinkAt(pointerState,x,y); 
           if (link!=null) 
               { TopicNode from=link.getFrom(),to=link.getTo(); 
                 message.setFlags((short) 0x110); 
                 message.setSecondaryItem(from.getTopic());
                 message.setPrimaryItem(to.getTopic());
                 message.setLink(link); message.setLayouts(from,to); 
               }
            else message.setLink((Link2) null);
         }
   }

  public void handlePacket(final ImageMessage event)
   { if (event==null) return;
     // Incoming packets are handled on the Swing event thread, directly if already there or later
     // via invokeLater. The AWT listener methods run on that thread too, so both use outPacket and
     // the lock fields from one thread.
     if (SwingUtilities.isEventDispatchThread())
          { processPacket(event); }
     else SwingUtilities.invokeLater(new Runnable()
                          {  public void run()
                               { processPacket(event); }
                          });
   }     

  private void processPacket(ImageMessage message)
   { short code=message.getCode(); Object source=message.getOwner(); 
     
     // Pointer codes 53–59 are answered with 115 and dropped while locked with dragEnabled.
     // Otherwise they fall through to join 60, 61, 108, 115, 151, 152, 172, 351 and 352, which
     // skip the lock handling below.
     switch (code)
      { case 53:
        case 54:
        case 55:
        case 56:
        case 57:
        case 58:
        case 59:
                         if (modalLock&&dragEnabled)
                          { CacheException error=new CacheException(16);
                            outPacket.setSecondaryMode((short) 17);
                            outPacket.setError(error);
                            outPacket.setText(textPayload);
                            sendCode((short) 115);
                            return;
                          }  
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

        // Any other code with a sender goes through the lock protocol. 160 from the owner releases
        // the lock and sends 118. 161 takes both locks when free, or re-locks input for the owner;
        // 162 takes only modalLock, and only when free. The owner then gets its optional Boolean
        // drag flag and label stored and a 117 reply naming the request; 161 and 162 are never
        // forwarded.
        default:if (source!=null)
                 { switch (code)
                    { case 160:
                                          if (lockOwner==source)
                                              { modalLock=false; inputLocked=false; 
                                                lockOwner=null; dragEnabled=true;
                                                ImageMessage response=new ImageMessage(source);
                                                response.setCode((short) 118);
                                                dispatchPacket(response); 
                                              }
                                           break;
                     case 161:   
                                           if (modalLock&&lockOwner==source)
                                                 inputLocked=true;
                                           else if (lockOwner==null)
                                                    { modalLock=true;
                                                      inputLocked=true;                                      
                                                      lockOwner=source;
                                                    }
                                            if (lockOwner==source)
                                                 { Object payload=message.getPayload();
                                                   if (payload!=null&&payload instanceof Boolean) 
                                                         dragEnabled=((Boolean) payload).booleanValue();
                                                   textPayload=message.getLabel(); 
                                                   ImageMessage response=new ImageMessage(source);
                                                   response.setCode((short) 117);
                                                   response.setSecondaryMode((short) 161);
                                                   response.setText(message.getLabel()); 
                                                   dispatchPacket(response); 
                                                 }    
                                           return; 
                      case 162:
                                            if (lockOwner==null)
                                               { modalLock=true; lockOwner=source; 
                                                 Object payload=message.getPayload();
                                                 if (payload!=null&&payload instanceof Boolean) 
                                                     dragEnabled=((Boolean) payload).booleanValue();
                                                   textPayload=message.getLabel(); 
                                                   ImageMessage response=new ImageMessage(source);
                                                   response.setCode((short) 117);
                                                   response.setSecondaryMode((short) 162);
                                                   response.setText(message.getLabel()); 
                                                   dispatchPacket(response); 
                                               }
                                             return;
                    } 
                 }
                // Anything else, including a 160 from a non-owner, is dropped while input is
                // locked. For example, after A sends 161 a 104 is dropped, while A's 160 clears
                // the lock and is then forwarded itself.
                if (inputLocked) return;       
      }  

    // The rest works on message.clone() rather than the received packet.
    final ImageMessage messageClone=(ImageMessage) message.clone();
    
    switch (code)
       { case 104  : pointerState.setLink((Link2) null);
                     dispatchPacket(messageClone);
                     break;
         
         case 111     : canvas.restoreCursor();
                        break;
         case 112     : canvas.showDefaultCursor();
                        break;
         case 113     : canvas.showTextCursor(); 
                        break;
         // 151 waits for focusPending to clear; 152 also needs no drag in progress.
         case 151:
                                     if (!focusPending) dispatchPacket(messageClone);  
                                     break;  
         case 152:
                                   if (!dragged&&!focusPending) 
                                     dispatchPacket(messageClone); break;  
         case 154: 
         case 155:
         case 156:
         case 157:
         case 158:
                                       // 154–158 pass only when a session validates them. Their
                                       // selected, dirty and locked flags are read before
                                       // forwarding and turned into follow-up drag codes by
                                       // sendDragCodes.
                                       if (session==null||!session.validateEvent(messageClone)) break;
                                       boolean drop=messageClone.isSelected();
                                       boolean dragUpdate=messageClone.isDirty();
                                       boolean notify=messageClone.isLocked();
                                       dispatchPacket(messageClone); 
                                       sendDragCodes(notify,drop,dragUpdate);
                                       break;
         case 208:  
                                       canvas.showTextCursor();
                                       dispatchPacket(messageClone);
                                       break;
         // 254 only records a pending label and origin in pointerState and is not forwarded.
         case 254:
                                       if (controller==null) break;
                                       pointerState.setPending(messageClone.getLabel(),
                                                                  messageClone.getOriginX(),
                                                                  messageClone.getOriginY());
                                        break;
         // 255 is ignored while isSessionActive(); otherwise it sets focusPending, which holds
         // back 151 and 152 until 362 arrives.
         case 255:
                                      if (isSessionActive()) break;
                                      focusPending=true;
                                      dispatchPacket(messageClone);
                                      break;
         case 362  
         :                            pointerState.reset();
                                      focusPending=false;
                                      canvas.requestFocus(); 
                                      dispatchPacket(messageClone);
                                      return;
         default:               dispatchPacket(messageClone);
       }
    }

 private void sendInitPackets()
   { int checksum=0;
     char encoded[] = {}; 
     // decode the stored text
     for (int i=0;i<encoded.length;i++)
          {  int mask = 0x7f;encoded[i]^=mask; checksum+=encoded[i]; }
     final String decoded=String.valueOf(encoded);
     // The init packet 204 carries text, depth 60000, the enabled flag and width 50 on outPacket;
     // it is the one code dispatchPacket accepts before a session exists.
     outPacket.setText(decoded);
     final int maxZ=60000;
     outPacket.setDepth(maxZ);  
     outPacket.setEnabled(true); 
     outPacket.setWidth(50);
     sendCode((short) 204);
    }

    
  public InputController(GameCanvas canvas)
     { 
          
     dragEnabled=true; outPacket=new ImageMessage(this); 
     textPayload=StringDecryptor.decrypt("");   
     cursorOutside=false; disabled=false; lockOwner=null;
     // pointerState is created before the BoardController that shares it, and the queue before the
     // dispatcher built on it. The controller is then registered as a listener and attached to the
     // canvas.
     this.canvas=canvas; pointerState=new ViewSettings();
     controller=new BoardController(pointerState,this.canvas);
     eventQueue=new EventQueue2();
     dispatcher=new EventDispatcher(eventQueue);
     addListener(controller); this.canvas.attachTo((EventSink) controller); 
    }
    
}
