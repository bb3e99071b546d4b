package com.evnorex.common.net;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.GraphException;
import com.evnorex.common.node.Node2;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.c.ui.MapController;
import com.evnorex.client.ui.Cell;
import com.evnorex.layout.MapTool;
import com.evnorex.layout.ViewList;
import unnamed.StringDecryptor;

import java.awt.Image;
import java.util.Vector;

/**
 * View item on top of TaskState that holds display state (caption, subtitle, origin, targets,
 * icon, children) and can be copied into another item field by field.
 */
public final class ViewItem extends TaskState {

   private DisplaySettings handler2 = null;
   private String caption;
   private String subtitle;
   private boolean enabled;
   private int selectedIndex;
   private int priority2;
   private boolean active2;
   private int originX;
   private int originY;
   private Cell primaryTarget;
   private Cell secondaryTarget;
   private Image icon;
   private int index2;
   private GameBoard callback;
   private ViewList layout;
   private Vector children;
   private int depth2;
   private MapController template = null;
   private MapTool border = null;
   public static final short CODE_100 = 100;
   public static final short CODE_101 = 101;
   public static final short CODE_102 = 102;
   public static final short CODE_103 = 103;
   public static final short CODE_104 = 104;
   public static final short CODE_106 = 106;
   public static final short CODE_107 = 107;
   public static final short CODE_108 = 108;
   public static final short CODE_109 = 109;
   public static final short CODE_110 = 110;
   public static final short CODE_111 = 111;
   public static final short CODE_112 = 112;
   public static final short CODE_113 = 113;
   public static final short CODE_114 = 114;
   public static final short CODE_115 = 115;
   public static final short CODE_117 = 117;
   public static final short CODE_118 = 118;
   public static final short CODE_119 = 119;
   public static final short CODE_120 = 120;
   public static final short CODE_121 = 121;
   public static final short CODE_122 = 122;
   public static final short CODE_123 = 123;
   public static final short CODE_124 = 124;
   public static final short CODE_200 = 200;
   public static final short CODE_201 = 201;
   public static final short CODE_202 = 202;
   public static final short CODE_203 = 203;
   public static final short CODE_204 = 204;
   public static final short CODE_205 = 205;
   public static final short CODE_206 = 206;
   public static final short CODE_207 = 207;
   public static final short CODE_208 = 208;
   public static final short CODE_209 = 209;
   public static final short CODE_210 = 210;
   public static final short CODE_211 = 211;
   public static final short CODE_351 = 351;
   public static final short CODE_352 = 352;
   public static final short CODE_353 = 353;
   public static final short CODE_354 = 354;
   public static final short CODE_355 = 355;
   public static final short CODE_356 = 356;
   public static final short CODE_357 = 357;
   public static final short CODE_358 = 358;
   public static final short CODE_359 = 359;
   public static final short CODE_360 = 360;
   public static final short CODE_361 = 361;
   public static final short CODE_362 = 362;
   public static final short CODE_363 = 363;
   public static final short CODE_364 = 364;
   public static final short CODE_365 = 365;
   private ClientSession owner = null;
   // What the item is about and how it was asked (its opcode is the code of TaskState).
   private Thought node;
   private Thought source;
   private Thought target;
   private byte linkType;
   private GraphException error;
   private boolean force;
   private boolean follow;
   private boolean reverse;
   private boolean allowed;
   private LinkRenderer link;
   private boolean expanded;
   private boolean highlighted;
   private String message;


   /**
    * depth2 is not set here and starts at 0; handler2, template, border and owner start as null
    * from their field initializers.
    */
   public ViewItem(Object data) {
      super(data);
      this.caption = StringDecryptor.decryptXorString("");
      this.subtitle = StringDecryptor.decryptXorString("");
      this.enabled = false;
      this.selectedIndex = -1;
      this.priority2 = 0;
      this.active2 = true;
      this.originX = 0;
      this.originY = 0;
      this.primaryTarget = null;
      this.secondaryTarget = null;
      this.icon = null;
      this.index2 = 0;
      this.callback = null;
      this.layout = null;
      this.children = null;
   }

   // Copies the inherited state and every property of this item into target.
   public void copyTo(ViewItem target) {
      target.setData(super.getData());
      target.setPayload(super.getPayload());
      target.setKind(super.getKind());
      target.setPriority(super.getPriority());
      target.setStatus(super.getStatus());
      target.setMode(super.getMode());
      target.setPosition(super.getPosX(), super.getPosY());
      target.setDepth(super.getDepth());
      target.setStage(super.getStage());
      // The effective path is copied only when there is no previous target, so the two are never
      // both set on the target by this method.
      if(super.getPreviousTarget() != null) {
         target.setPreviousTarget(super.getPreviousTarget());
      } else {
         target.setPath(super.getEffectivePath());
      }

      target.setRootNode(super.getRootNode());
      target.setAlternate(super.getAlternateNode());
      target.setOrigin(super.getOrigin());
      // setOwner, setHandler, setTemplate, setCallback and setBorder ignore null, so a null value
      // on this item leaves the target's existing value in place instead of clearing it.
      target.setOwner(this.owner);
      target.setHandler(this.handler2);
      // This must run before setBorder below: setTemplate overwrites the target's border with the
      // template's current scene, and copying this item's border afterwards lets a non-null border
      // here win.
      target.setTemplate(this.template);
      target.setIndex(super.getIndex());
      target.setLabel(super.getLabel());
      target.setTransport(super.getTransport());
      target.setHandler(super.getHandler());
      target.setLayout(this.layout);
      // The same Vector is handed over, not a copy, so the source and the target share one
      // children list and a change through either shows in both.
      target.setChildren(this.children);
      target.setBorder(this.border);
      target.setCaption(this.caption);
      target.setSubtitle(this.subtitle);
      target.setEnabled(this.enabled);
      target.setSelectedIndex(this.selectedIndex);
      target.setPriority2(this.priority2);
      target.setActive2(this.active2);
      // This two-int call sets the originX/originY pair, separate from the setOrigin call above
      // that takes the inherited origin.
      target.setOrigin(this.originX, this.originY);
      target.setTargets(this.primaryTarget, this.secondaryTarget);
      target.setIcon(this.icon);
      target.setIndex2(this.index2);
      target.setCallback(this.callback);
      target.setDepth2(this.depth2);
      target.setName(super.getName());
      target.setLocked(super.isLocked());
      target.setSelected(super.isSelected());
      target.setVisible(super.isVisible());
      target.setActive(super.isActive());
      target.setCode(super.getCode());
      target.setNode(this.node);
      target.setSource(this.source);
      target.setTarget(this.target);
      target.setError(this.error);
      target.setForce(this.force);
      target.setFollow(this.follow);
      target.setReverse(this.reverse);
      target.setAllowed(this.allowed);
      target.setLink(this.link);
      target.setExpanded(this.expanded);
      target.setHighlighted(this.highlighted);
      target.setMessage(this.message);
      target.setCategory(super.getCategory());
      target.setAnimated(super.isAnimated());
      target.setConfirmed(super.isConfirmed());
      target.setUndoable(super.isUndoable());
      target.setSubject(this.subject);
      target.setPersistent(this.persistent);
      target.setTracked(this.tracked);
      target.setSynced(this.synced);
      target.setTitle(this.title);
      target.setArgument(this.argument);
      target.setPopup(this.popup);
      target.setCommit(this.commit);
      target.setReady(this.ready);
      target.setSelection(this.selection);
      target.setValue(this.value);
      target.setResult(this.result);
      target.setChecked(this.checked);
      target.setTargets(this.targets);
      target.setModifiers(this.modifiers);
      target.setWheelEvent(this.wheelEvent);
      target.setTimeout(this.timeout);
      target.setFlagBoolean(this.flagBoolean);
      target.setFlagInt(this.flagInt);
      target.setCurrent(this.current);
      target.setLastItem(this.lastItem);
      target.setNotify(this.notify);
      target.setParentNode(this.parentNode);
      target.setImmediate(this.immediate);
      target.setBranchesOnly(this.branchesOnly);
      target.setNodeId(super.getNodeId());
      target.setHitZone(super.getHitZone());
   }

   @Override
   public Object clone() {
      // Builds a new item through the constructor and copyTo rather than Object.clone, so only
      // what copyTo sets is carried over, and reference fields such as children, icon and the
      // targets are shared with this item.
      ViewItem copy = new ViewItem(super.getData());
      this.copyTo(copy);
      return copy;
   }

   public void setHandler(DisplaySettings handler) {
      // A null handler is ignored, so once handler2 is set it can be replaced but never cleared.
      if(handler != null) {
         this.handler2 = handler;
      }

   }

   public void setIndex2(int index) {
      this.index2 = index;
   }

   public int getSelectedIndex() {
      return this.selectedIndex;
   }

   public boolean isActive2() {
      return this.active2;
   }

   public int getIndex2() {
      return this.index2;
   }

   public Vector getChildren() {
      return this.children;
   }

   public void setCaption(String caption) {
      this.caption = caption;
   }

   /** The text the item carries (its caption). */
   public void setText(String text) {
      setCaption(text);
   }

   public void setException(GraphException error) {
      setError(error);
   }

   /** What lies under the pointer (thought, root, link ...): kept as the kind, apart from the code. */
   public void setTargetKind(short code) {
      super.setKind(code);
   }

   public void setOpcodeNoArg(short code) {
      setCommand(code);
   }

   /** The board the item is sent from (its callback). */
   public void setCanvas(GameBoard board) {
      setCallback(board);
   }

   public ViewList getLayout() {
      return this.layout;
   }

   public int getOriginY() {
      return this.originY;
   }

   public void setChildren(Vector children) {
      this.children = children;
   }

   // Also takes the border from the template's current scene.
   public void setTemplate(MapController template) {
      // A null template is ignored and leaves both template and border unchanged; a non-null one
      // always replaces border, even one set earlier through setBorder.
      if(template != null) {
         this.template = template;
         this.border = this.template.getCurrentScene();
      }

   }

   public void setLayout(ViewList layout) {
      this.layout = layout;
   }

   public Cell getPrimaryTarget() {
      return this.primaryTarget;
   }

   public int getOriginX() {
      return this.originX;
   }

   public void setSelectedIndex(int index) {
      this.selectedIndex = index;
   }

   /** Given as a short, as the senders of events do, the value is the item's code (an int is the selected index). */
   public void setSelectedIndex(short code) {
      setCode(code);
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setOwner(ClientSession owner) {
      // A null owner is ignored, so an owner once set can be replaced but not cleared.
      if(owner != null) {
         this.owner = owner;
      }

   }

   public void setDepth2(int depth) {
      this.depth2 = depth;
   }

   public void setActive2(boolean active) {
      this.active2 = active;
   }

   public MapTool getBorder() {
      return this.border;
   }

   public Image getIcon() {
      return this.icon;
   }

   public MapController getTemplate() {
      return this.template;
   }

   public int getDepth2() {
      return this.depth2;
   }

   public void setCallback(GameBoard callback) {
      // A null callback is ignored and keeps the current one.
      if(callback != null) {
         this.callback = callback;
      }

   }

   public void setBorder(MapTool border) {
      // A null border is ignored, so the border from setTemplate stays unless a non-null one is
      // given.
      if(border != null) {
         this.border = border;
      }

   }

   public String getSubtitle() {
      return this.subtitle;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
   }

   public void setOrigin(int x, int y) {
      this.originX = x;
      this.originY = y;
   }

   public void setPriority2(int priority) {
      this.priority2 = priority;
   }

   public GameBoard getCallback() {
      return this.callback;
   }

   public void setTargets(Cell primary, Cell secondary) {
      this.primaryTarget = primary;
      this.secondaryTarget = secondary;
   }

   public ClientSession getOwner() {
      return this.owner;
   }

   public DisplaySettings getDisplayHandler() {
      return this.handler2;
   }

   public int getPriority2() {
      return this.priority2;
   }

   public void setIcon(Image icon) {
      this.icon = icon;
   }

   public Cell getSecondaryTarget() {
      return this.secondaryTarget;
   }

   /** The sub-code (mouse button, key, detail of the command): the input controller keeps it as the priority. */
   public short getSubCode() {
      return super.getPriority();
   }

   public void setSubCode(short subCode) {
      super.setPriority(subCode);
   }

   /** The thought the item is about. */
   public void setNode(Thought node) {
      this.node = node;
   }

   public Thought getCacheNode() {
      return this.node;
   }

   /** Key of the thought the item is about, or null. */
   public Node2 getNode() {
      return this.node == null ? null : this.node.getKey();
   }

   public void setSource(Thought source) {
      this.source = source;
   }

   /** Key of the first thought of a pair, as the policy checks take it. */
   public Node2 getStartNode() {
      return this.getFrom();
   }

   /** Key of the thought between the pair (the one the item is about), or null. */
   public Node2 getMidNode() {
      return this.getNode();
   }

   public Node2 getFrom() {
      return this.source == null ? null : this.source.getKey();
   }

   public void setTarget(Thought target) {
      this.target = target;
   }

   public Thought getEndNode() {
      return this.target;
   }

   public Node2 getTo() {
      return this.target == null ? null : this.target.getKey();
   }

   /** The link type goes into the mode, where the handlers read it. */
   public void setLinkType(int linkType) {
      super.setMode((short)linkType);
   }

   public GraphException getError() {
      return this.error;
   }

   public void setError(GraphException error) {
      this.error = error;
   }

   public boolean isForce() {
      return this.force;
   }

   public void setForce(boolean force) {
      this.force = force;
   }

   public boolean isFollow() {
      return this.follow;
   }

   public void setFollow(boolean follow) {
      this.follow = follow;
   }

   public boolean isReverse() {
      return this.reverse;
   }

   public void setReverse(boolean reverse) {
      this.reverse = reverse;
   }

   public boolean isAllowed() {
      return this.allowed;
   }

   public void setAllowed(boolean allowed) {
      this.allowed = allowed;
   }

   public LinkRenderer getLink() {
      return this.link;
   }

   public void setLink(LinkRenderer link) {
      this.link = link;
   }

   public DisplaySettings getDisplaySettings() {
      return this.handler2;
   }

   public String getCaption() {
      return this.caption;
   }

   /** The command of the item: the same value as the code. */
   public short getCommand() {
      return super.getCode();
   }

   public void setCommand(short command) {
      super.setCode(command);
   }

   /** The message type: the same value as the code. */
   public short getMessageType() {
      return super.getCode();
   }

   public void setMessageType(short type) {
      super.setCode(type);
   }

   /** The key or modifier code of an input event, which the input controller keeps as the priority. */
   public short getKeyCode() {
      return super.getPriority();
   }

   public int getX() {
      return super.getPosX();
   }

   public int getY() {
      return super.getPosY();
   }

   /** The first thought of a pair: the same as setSource. */
   public void setFromNode(Thought from) {
      this.source = from;
   }

   public void setToNode(Thought to) {
      this.target = to;
   }

   public Thought getToNode() {
      return this.target;
   }

   /** The thought the item is about: the same as setNode. */
   public void setFocusNode(Thought focus) {
      this.node = focus;
   }

   public Thought getFocusNode() {
      return this.node;
   }

   public boolean isExpanded() {
      return this.expanded;
   }

   public void setExpanded(boolean expanded) {
      this.expanded = expanded;
   }

   public boolean isHighlighted() {
      return this.highlighted;
   }

   public void setHighlighted(boolean highlighted) {
      this.highlighted = highlighted;
   }

   public String getMessage() {
      return this.message;
   }

   public void setMessage(String message) {
      this.message = message;
   }
   // What a request is about (a url, a key, or a flag) and how its answer is kept.
   private Object subject;
   private boolean persistent;
   private boolean tracked;
   private boolean synced;
   private String title;
   private Object argument;
   private Object popup;
   private boolean commit;
   private boolean ready;
   private Thought selection;
   private Object value;
   private Object result;
   private boolean checked;
   private Object targets;

   public Object getSubject() {
      return this.subject;
   }

   public void setSubject(Object subject) {
      this.subject = subject;
   }

   public boolean isPersistent() {
      return this.persistent;
   }

   public void setPersistent(boolean persistent) {
      this.persistent = persistent;
   }

   public boolean isTracked() {
      return this.tracked;
   }

   public void setTracked(boolean tracked) {
      this.tracked = tracked;
   }

   public boolean isSynced() {
      return this.synced;
   }

   public void setSynced(boolean synced) {
      this.synced = synced;
   }

   public String getTitle() {
      return this.title;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   /** The text the item carries (its caption). */
   public String getText() {
      return getCaption();
   }

   public Object getArgument() {
      return this.argument;
   }

   public void setArgument(Object argument) {
      this.argument = argument;
   }

   /** The popup that sent the item. */
   public Object getPopup() {
      return this.popup;
   }

   public void setPopup(Object popup) {
      this.popup = popup;
   }

   public boolean isCommit() {
      return this.commit;
   }

   public void setCommit(boolean commit) {
      this.commit = commit;
   }

   public boolean isReady() {
      return this.ready;
   }

   public void setReady(boolean ready) {
      this.ready = ready;
   }

   public Thought getSelection() {
      return this.selection;
   }

   public void setSelection(Thought selection) {
      this.selection = selection;
   }

   /** The value a handler answered the request with. */
   public Object getValue() {
      return this.value;
   }

   public void setValue(Object value) {
      this.value = value;
   }

   public Object getResult() {
      return this.result;
   }

   public void setResult(Object result) {
      this.result = result;
   }

   public boolean isChecked() {
      return this.checked;
   }

   public void setChecked(boolean checked) {
      this.checked = checked;
   }

   public void setChecked(Boolean checked) {
      this.checked = checked != null && checked.booleanValue();
   }

   /** The thoughts the item is aimed at (an array). */
   public Object getTargets() {
      return this.targets;
   }

   public void setTargets(Object targets) {
      this.targets = targets;
   }
   // Input state: the key modifiers (InputEvent masks) at the pointer, the wheel turn, and the
   // handshake's timeout and flags.
   private int modifiers;
   private java.awt.event.MouseWheelEvent wheelEvent;
   private int timeout;
   private boolean flagBoolean;
   private int flagInt;

   public int getModifiers() {
      return this.modifiers;
   }

   public void setModifiers(int modifiers) {
      this.modifiers = modifiers;
   }

   public boolean isShift() {
      return (this.modifiers & java.awt.event.InputEvent.SHIFT_MASK) != 0;
   }

   public boolean isAlt() {
      return (this.modifiers & java.awt.event.InputEvent.ALT_MASK) != 0;
   }

   public boolean isCtrl() {
      return (this.modifiers & java.awt.event.InputEvent.CTRL_MASK) != 0;
   }

   public java.awt.event.MouseWheelEvent getWheelEvent() {
      return this.wheelEvent;
   }

   public void setWheelEvent(java.awt.event.MouseWheelEvent wheelEvent) {
      this.wheelEvent = wheelEvent;
   }

   public int getTimeout() {
      return this.timeout;
   }

   public void setTimeout(int timeout) {
      this.timeout = timeout;
   }

   public boolean getFlagBoolean() {
      return this.flagBoolean;
   }

   public void setFlagBoolean(boolean flag) {
      this.flagBoolean = flag;
   }

   public int getFlagInt() {
      return this.flagInt;
   }

   public void setFlagInt(int flag) {
      this.flagInt = flag;
   }
   /** Key of the source thought of the pair. */
   public Node2 getSourceKey() {
      return this.getFrom();
   }

   /** Key of the target thought of the pair. */
   public Node2 getTargetKey() {
      return this.getTo();
   }

   // The thought current when the item was sent, and whether the item is the last of a batch.
   private Thought current;
   private boolean lastItem;

   public Thought getCurrent() {
      return this.current;
   }

   public void setCurrent(Thought current) {
      this.current = current;
   }

   public boolean isLastItem() {
      return this.lastItem;
   }

   public void setLastItem(boolean lastItem) {
      this.lastItem = lastItem;
   }

   /** Marks the item as the last of a series sent together. */
   public void setLast(boolean last) {
      this.setLastItem(last);
   }

   /** The other thought of a pair, as the link commands take it: the target. */
   public void setOtherNode(Thought other) {
      this.setTarget(other);
   }

   public void setSubAction(short subAction) {
      this.setSubCode(subAction);
   }

   /** The component that sent the item: its source. */
   public void setSender(Object sender) {
      this.setSource(sender);
   }

   // Flags and the parent thought that the search dialog and the send dialog put on a request.
   private boolean notify;
   private Thought parentNode;
   private boolean immediate;
   private boolean branchesOnly;

   /** Whether the listeners are told once the item is handled. */
   public boolean isNotify() {
      return this.notify;
   }

   public void setNotify(boolean notify) {
      this.notify = notify;
   }

   /** The thought under which the item's thought goes. */
   public Thought getParentNode() {
      return this.parentNode;
   }

   public void setParentNode(Thought parentNode) {
      this.parentNode = parentNode;
   }

   /** The level of the request: its depth. */
   public void setLevel(int level) {
      this.setDepth(level);
   }

   /** Whether the request is carried out at once rather than queued. */
   public boolean isImmediate() {
      return this.immediate;
   }

   public void setImmediate(boolean immediate) {
      this.immediate = immediate;
   }

   /** Whether the request takes only the branches (the children) of its thought. */
   public boolean isBranchesOnly() {
      return this.branchesOnly;
   }

   public void setBranchesOnly(boolean branchesOnly) {
      this.branchesOnly = branchesOnly;
   }

   /** The component that sent the item (see setSender), or null when the sender is none. */
   public java.awt.Component getSourceComponent() {
      return this.getSource() instanceof java.awt.Component ? (java.awt.Component) this.getSource() : null;
   }
}
