/*
 * A brain panel that acts both as a drag source and as a drop target for thoughts. initialize
 * builds a drag source, a gesture recognizer and an active DropTarget with a DropListener made
 * from this panel; the DropSupport methods track the drag-over position and take drops, which go
 * to an installed DropHandler or through createThought. createThought filters the URL or file,
 * derives a name and sends a BrainEvent2 built from the hit code of the drop point. The drag-over
 * fields feed paintDropLine, which also caches the activeRep that createThought later puts into
 * the context. Dragging out builds a UrlTransferable for the thought picked by actionStarted or
 * setThought, and the static dragActive flag refuses drops while any panel's drag runs.
 */
package com.evnorex.bfc.dnd;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.ActionTarget;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.event.InputController;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.util.ResolverConfig;
import com.evnorex.bfc.util.ThoughtUrlCodec;
import com.evnorex.bfc.util.Resettable;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.dnd.handler.DragGestureHandler;
import com.evnorex.bfc.view.dnd.handler.DragSourceListenerImpl;
import com.evnorex.bfc.view.dnd.handler.DropListener;
import com.evnorex.bfc.clipboard.transfer.DataMap;
import com.evnorex.bfc.clipboard.transfer.UrlTransferable;
import com.evnorex.bfc.layout.PlexConfiguration;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.net.URL;

public class FlavorSettings
    extends BrainPanel
    implements ActionTarget, DropSupport, DragSupport, Resettable {

  /**
   * Chains that merge the input controller and the gesture recognizer into one registered listener
   * each; see addMouseListener and addMouseMotionListener.
   */
  private MouseMotionChain mouseMotionChain = new MouseMotionChain();
  private MouseListenerChain mouseListenerChain = new MouseListenerChain(mouseMotionChain, this);

  private ThoughtUrlCodec urlCodec;
  protected DropTarget dropTarget;

  protected DropListener dropListener;

  protected DragGestureHandler dragGestureHandler;

  protected DragSourceListenerImpl dragSourceListener;

  protected DragSource dragSource = null;
  /**
   * Mask that startDrag returns when a thought is available.
   */
  protected int dragActions = DnDConstants.ACTION_COPY_OR_MOVE;

  public Thought thought;

  /**
   * Data of the last accepted drop, waiting for takeDropData; onDragOver, onDragExit and
   * thoughtCreated clear it so an old drop is not handed out again.
   */
  private DataMap dataMap = null;

  /**
   * Base URL used in createThought to reject dropped URLs that lie under it; stays null until
   * setAppUrl gets a non-null value.
   */
  private String appUrl = null;

  /**
   * When set, receives every non-empty drop in place of createThought.
   */
  private DropHandler dropHandler = null;

  /* debug variable */
  private boolean debug = true;
  /**
   * When non-null, createTransferable builds a query URL with it instead of a plain URL.
   */
  private ResolverConfig resolverConfig = null;

  /**
   * Given to both the DropListener and the DropTarget; field initializers run before the
   * constructor body, so initialize already sees this value.
   */
  protected int dropActions = DnDConstants.ACTION_COPY;

  /**
   * Built per instance after class initialization, so the static uriListFlavor has already been
   * assigned by the static block below.
   */
  protected DataFlavor[] flavors = {UrlTransferable.localUrlFlavor, UrlTransferable.urlFlavor,
      UrlTransferable.textFlavor, UrlTransferable.htmlLinkFlavor, DataFlavor.javaFileListFlavor,
      FlavorSettings.uriListFlavor};

  /**
   * Passed to the DropListener as its second flavor list.
   */
  protected DataFlavor[] localFlavors = {UrlTransferable.localUrlFlavor};

  public FlavorSettings() {
    initialize();
  }


  /**
   * resolverConfig is read only later, by createTransferable, so setting it after initialize is
   * enough.
   */
  public FlavorSettings(ResolverConfig resolverConfig_) {
    initialize();
    resolverConfig = resolverConfig_;
  }

  /**
   * The drag source must exist before the gesture recognizer and the DropTarget, which takes its
   * flavor map; the panel then hands itself to addExternalListener.
   */
  protected void initialize() {
    dragSource = new DragSourceAdapter();
    dragGestureHandler = new DragGestureHandler(this);
    dragSourceListener = new DragSourceListenerImpl(this);

    new GestureRecognizer(dragSource,
        this, dragActions, dragGestureHandler);

    dropListener = new DropListener(this, dropActions, flavors,
        localFlavors);
    dropTarget = new DropTarget(this, dropActions, dropListener,
        true, dragSource.getFlavorMap());
    dropTarget.setActive(true);
    super.addExternalListener(this);
  }

  public void setUrlCodec(ThoughtUrlCodec value) {
    urlCodec = value;
  }

  public void setThought(Thought thought) {
    this.thought = thought;
  }

  /**
   * Returns a copy marked with isDrop=true and clears the field, so a second call gives null until
   * another drop is accepted.
   */
  public DataMap takeDropData() {
    if (dataMap == null)
      return null;
    DataMap ret = dataMap.copy();
    dataMap = null;
    ret.put("isDrop", new Boolean(true));
    return ret;
  }

  private int dragX = 0;
  private int dragY = 0;
  private boolean dragPending = false;

  /**
   * Static, so a drag started from any panel makes acceptsDrag refuse on every panel until
   * dragFinished resets it.
   */
  public static boolean dragActive = false;

  /** When set, the native flavor map offers no FileGroupDescriptor flavor (dragged mail items). */
  public static boolean fileGroupDisabled = false;

  /**
   * Shares the instance lock with paintDropLine, so the painter reads the three drag fields from
   * one update; pending drop data is discarded because a new drag is under way.
   */
  public synchronized void onDragOver(DropTargetDragEvent event) {
    dataMap = null;
    dragX = event.getLocation().x;
    dragY = event.getLocation().y;
    dragPending = true;
  }

  /**
   * Clearing dragPending stops paintDropLine from drawing once the drag leaves.
   */
  public void onDragExit(DropTargetEvent event) {
    dataMap = null;
    dragPending = false;
  }

  /**
   * A refused location hides the drop line but keeps the last accepted coordinates.
   */
  public void updateDragLocation(boolean accepted,
      DropTargetDragEvent event) {
    if (accepted) {
      dragX = event.getLocation().x;
      dragY = event.getLocation().y;
      dragPending = true;
    } else {
      dragPending = false;
    }
  }

  public boolean isDragActive() {
    return dragActive;
  }

  /**
   * Needs the URL, file list or URI list flavor, a location acceptsAt allows, and no running drag;
   * a drag offering only plain text is refused before the location is checked.
   */
  public boolean acceptsDrag(DropTargetDragEvent event) {
    if (!event.isDataFlavorSupported(UrlTransferable.urlFlavor)
        && !event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
        && !event.isDataFlavorSupported(uriListFlavor))
      return false;
    Point p = event.getLocation();
    if (!isDragActive() && acceptsAt(p.x, p.y)) {
      return true;
    }
    return false;
  }

  public void resetCursor() {
    super.useDefaultCursor();
  }

  /**
   * Only a non-empty DataMap is handled; any other payload is ignored without feedback.
   */
  public void onDrop(Object transferData, DropTargetDropEvent event) {
    if (transferData instanceof DataMap) {
      DataMap dataMap = (DataMap) transferData;
      if (!dataMap.isEmpty()) {
        if (dropHandler != null) {
          dropHandler.handleDrop(event, dataMap);
        } else {
          createThought(event, dataMap);
        }
      }
    }
  }

  // ------------------------------------------------------------------------
  // Drag source methods ----------------------------------------------------

  public boolean canStartDrag(DragGestureEvent dge) {
    return true;
  }

  /**
   * Null without a chosen thought or without a codec. A CompositeId gives a plain URL, or a query
   * URL when resolverConfig exists; any other id type gives an empty URL but still a transferable
   * carrying the name.
   */
  public Transferable createTransferable(Point p) {
    if (thought == null)
      return null;

    String url = null;

    String name = thought.getName();
    ThoughtId id = thought.getId();
    if (urlCodec == null)
      return null;

    if (id instanceof CompositeId)
      if (resolverConfig == null)
        url = urlCodec.buildUrl((CompositeId) id);
      else
        url = urlCodec.buildQueryUrl((CompositeId) id, resolverConfig);
    else
      url = "";

    return new UrlTransferable(url, name);
  }

  /**
   * Clears the shared flag and the chosen thought, so the next drag needs actionStarted or
   * setThought again.
   */
  public void dragFinished(boolean success) {
    super.useDefaultCursor();
    dragActive = false;
    thought = null;
  }

  /**
   * Without a chosen thought the drag is refused with ACTION_NONE; otherwise the shared flag is
   * raised and copy or move is offered.
   */
  public int startDrag() {
    if (thought == null)
      return DnDConstants.ACTION_NONE;
    dragActive = true;
    return dragActions;
  }

  public DragSourceListener getDragSourceListener() {
    return dragSourceListener;
  }

  /**
   * This method actually does the work of instantiating the new Thought
   * using the Drop.
   **/

  private void createThought(DropTargetDropEvent e, DataMap data) {

    // Each of these may be null; the URL and file steps below run independently.
    String name = data.getName();
    String url = data.getUrl();
    String file = data.getFile();

    if (debug) {
      System.out.println("DnDBrainPanel.createThought(Point point, DataMap data), URL = " +
          url + ", name = " + name + ", file = " + file);
    }

    // Reject unsupported URLs and URLs that point back into the application
    if (url != null) {
      // Plain case-sensitive prefix tests, so only lowercase mailto and javascript are caught.
      if(url.startsWith("mailto")||url.startsWith("javascript")){
        if (debug) {
          System.out.println("url not supported"+url);
        }
        return;
      }
      // Compares URL paths when both strings parse; if either fails to parse, falls back to a
      // plain prefix test against appUrl.
      if (appUrl != null) {
        try {
          URL u = new URL(url);
          String urlPath = u.getPath();
          URL uApp = new URL(appUrl);
          String appUrlPath = uApp.getPath();
          if (urlPath.startsWith(appUrlPath) && debug) {
            System.out.println("local url not supported, NOT RETURNING!!!" + url + "Cannot come from appURL=" + appUrlPath);
            return;
          }
        } catch (Exception urlError) {
          if (url.startsWith(appUrl)) {
            if (debug) {
              System.out.println("local url not supported" + url +
                  "Cannot come from appURL=" + appUrl);
            }
            return;
          }
        }
      }
    }

    // Accept a URL from the drop
    if (url != null) {
      // Records the drop for takeDropData, then derives the name from the URL when none came or
      // when it contains the search page name.
      dataMap = data;
      if (name == null ||
          name.indexOf("CategorizationSearch.exe") != -1) {
        name = getNameFromUrl(url);
        data.setName(name);
      }
      if (debug) {
        System.out.println("Name: " + name + " URL: " + url);
      }
    }

    // Accept a file path from the drop
    if (file != null) {

      // A file drop overwrites any URL data recorded above and fills in the name only when none
      // came with the drop.
      File tempFile = new File(file);
      dataMap = data;
      if (name == null) {
        name = getNameFromPath(file);
        data.setName(name);
      }
      if (debug) {
        System.out.println("Name: " + name + " File: " + file);
      }

      // Ignore files that don't exist or are empty
      if (tempFile.length() == 0) {
        // File.length returns 0 for a missing file as well as an empty one; both end here with a
        // type 115 message and no further event.
        BrainEvent evt = new BrainEvent(this);
        evt.setType((short) 115);
        evt.setMessage(
            "The specified file doesn't exist or the file is empty");
        super.sendMessage(evt);
        return;
      }

    }

    // This local shadows the field: the event carries the brain's active thought, not the dragged
    // one.
    Thought thought = getBrain().getActiveThought();
    getBounds();
    Point point = e.getLocation();
    int x = point.x;
    int y = point.y;

    BrainEvent2 ev = new BrainEvent2(this);
    ev.setThought(thought);
    ev.setData(data);
    //if dropped onto a thought on the screen, add links to that thought
    int where = super.getScene().hitTest(x, y);
    boolean doUpdate = false;
    // Hit code 4 sends type 171 with no location or link type; any other code fills in the context
    // and sends type 255 subtype 156.
    if (where == 4) {
      ev.setType((short) 171);
    } else {
      // Determine if the thought dnd occurred on the left, right or center
      // of the thought and choose the link type accordingly.
      BrainContext context = super.getContext();
      // Uses the rep cached by the last paintDropLine call; it is null if no drop line was ever
      // painted.
      context.currentRep = activeRep;

      // Link types by hit code: 1 gives 3 and context 3, 2 gives 2 and context 4, any other code 1
      // and context 2.
      byte type = 1;
      context.dropLinkType = 2;
      if (where == 1) {
        type = 3;
        context.dropLinkType = 3;
      } else if (where == 2) {
        type = 2;
        context.dropLinkType = 4;
      }

      context.dropped = true;
      context.linkType = context.dropLinkType;

      // The context gets the last drag-over position, while the event gets the drop point itself;
      // clearing dragPending stops the drop line.
      context.dropX = dragX;
      context.dropY = dragY;
      dragPending = false;

      ev.setType((short) 255);
      ev.setSubtype((short) 156);
      ev.setLocation(x, y);
      ev.setLinkType(type);
    }
    super.sendMessage(ev);
  }

  /**
   * Asks for an immediate redraw through a type 152 event.
   */
  public void requestRefresh() {
    BrainEvent2 ev = new BrainEvent2(this);
    ev.setType((short) 152);
    ev.setRedraw(true);
    ev.setImmediate(true);
    super.sendMessage(ev);
  }

  /**
   * Determine if the specified drop location accepts drops.
   *
   * @param x the x-coordinate of the drop location
   * @param y the y-coordinate of the drop location
   * @return boolean true={accepts, false=does not accept}
   */
  public boolean acceptsAt(int x, int y) {
    // Codes 0, 1, 2 and 4 accept; every other code refuses.
    int where = super.getScene().hitTest(x, y);
    if ((where == 0 ||
        where == 1 || where == 2) ||
        where == 4) {
      return true;
    }
    return false;
  }

  /**
   * Written by paintDropLine, read by createThought.
   */
  private ThoughtRep activeRep = null;

  static DataFlavor uriListFlavor = null;

  static {
    // Parsed at class load; if this throws, the trace is printed and uriListFlavor stays null.
    try {
      uriListFlavor = new DataFlavor("text/uri-list;class=java.lang.String");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Draws a line from the active thought's gate to the current drag location.
   */
  public synchronized void paintDropLine(Graphics g) {
    // Draws only between an accepted drag-over and a drop or exit, and not without a plex
    // configuration or over hit code 4.
    if (!dragPending)
      return;
    Plex plex = super.getScene();
    PlexConfiguration plexConfig = plex.getConfiguration();
    if (plexConfig == null)
      return;
    activeRep = plexConfig.getActiveRep();
    int where = plex.hitTest(dragX, dragY);
    if (where == 4)
      return;
    // Gate index from the hit code: 1 uses gate 2, 2 uses gate 1, anything else gate 0.
    int drop = 0;
    if (where == 1)
      drop = 2;
    else if (where == 2)
      drop = 1;
    Point p = activeRep.getGatePoint(drop);
    g.setColor(Color.yellow);
    g.drawLine(p.x, p.y, dragX, dragY);
  }

  ////////////////////////////////////////////////////////////////////////////////
  //  LISTENER METHODS FOR BRAINEVENTS                                          //
  ////////////////////////////////////////////////////////////////////////////////

  public void brainOpened(BrainEvent2 ev) {
  }

  public void brainClosed(BrainEvent2 ev) {
  }

  public void thoughtAdded(BrainEvent2 ev) {
  }

  public void thoughtRemoved(BrainEvent2 ev) {
  }

  public void thoughtRenamed(BrainEvent2 ev) {
  }

  /**
   * Only actions 264 and 265 pick a thought for dragging; any other action clears it, so startDrag
   * and createTransferable refuse.
   */
  public void actionStarted(BrainEvent2 ev) {
    if (ev.getAction() == 264
        || ev.getAction() == 265) {
      thought = ev.getThought();
    } else {
      thought = null;
    }
  }

  public void linkAdded(BrainEvent2 ev) {
  }

  public void linkRemoved(BrainEvent2 ev) {
  }

  public void linkChanged(BrainEvent2 ev) {
  }

  public void activeThoughtChanged(BrainEvent2 ev) {
  }

  public void plexChanged(BrainEvent2 ev) {
  }

  public void layoutChanged(BrainEvent2 ev) {
  }

  public void selectionChanged(BrainEvent2 ev) {
  }

  /**
   * Discards pending drop data once a thought is created.
   */
  public void thoughtCreated(BrainEvent2 ev) {
    dataMap = null;
  }

  public void historyChanged(BrainEvent2 ev) {
  }

  public void contentChanged(BrainEvent2 ev) {
  }

  public void notesChanged(BrainEvent2 ev) {
  }

  public void attachmentChanged(BrainEvent2 ev) {
  }

  public void typeChanged(BrainEvent2 ev) {
  }

  public void viewChanged(BrainEvent2 ev) {
  }

  public void statusChanged(BrainEvent2 ev) {
  }

  public void errorReported(BrainEvent2 ev) {
  }

  @Override
public void addMouseListener(MouseListener l) {
    // A listener whose runtime class has exactly this name is kept as the chain's gesture listener
    // and not registered; an InputController becomes the input listener and the chain itself is
    // registered on each such call; anything else is added directly.
    if (l.getClass().getName().equals("com.evnorex.bfc.view.dnd.CustomDragGestureRecognizer"))
      mouseListenerChain.setGestureListener(l);
    else if (l instanceof InputController) {
      mouseListenerChain.setInputListener(l);
      super.addMouseListener(mouseListenerChain);
    } else
      super.addMouseListener(l);
  }

  @Override
public void addMouseMotionListener(MouseMotionListener l) {
    // Same routing for motion listeners through mouseMotionChain.
    if (l.getClass().getName().equals("com.evnorex.bfc.view.dnd.CustomDragGestureRecognizer"))
      mouseMotionChain.setGestureListener(l);
    else if (l instanceof InputController) {
      mouseMotionChain.setInputListener(l);
      super.addMouseMotionListener(mouseMotionChain);
    } else
      super.addMouseMotionListener(l);
  }

  /**
   * Derives a thought name from an url string.
   * @param loc   the dropped location.
   */
  private String getNameFromUrl(String loc) {
	if(debug)
		System.out.println("String getNameFromURL(String loc): "+loc);
    // Text without a URL marker is returned unchanged as the name.
    if (!isUrl(loc)) {
       System.out.println("String getNameFromURL(String loc) -> : if (!isURL(loc))"+loc);
      return loc;
    }
    // Search result URLs are named from their query through getConceptsFromUrl.
    if (loc.indexOf("CategorizationSearch.exe") != -1) {
      String name = getConceptsFromUrl(loc);
      System.out.println("will use name="+name);
       System.out.println("String getNameFromURL(String loc) -> : if (loc.indexOf(\"CategorizationSearch.exe\") != -1)"+name);
      return name;
    }

    // Keeps text up to and including the first '.com', so a path after it never takes part.
    int index = loc.indexOf(".com/");
    if (index != -1) {
      loc = loc.substring(0, index + 4);
    }

    String name = "";
    String str = "";
    boolean found = false;
    int length = loc.length();
    // Splits on '.' and '/' up to any '?'; each separator makes the text before it the candidate,
    // and a trailing segment wins only after a '/'. For example file:/docs/report.txt gives
    // report, then Report.
    for (int i = 0; i < length; i++) {
      char c = loc.charAt(i);
      if (c == '?')
        break;
      if (c == '.') {
        found = false;
        name = str;
        str = "";
      } else if (c == '/') {
        found = true;
        name = str;
        str = "";
      } else
        str += c;
    } //for
    if (found && str.length() > 0)
      name = str;

    // Upper-cases the first character; an empty name is returned as is.
    if (name.length() > 0) {
      String temp = "";
      temp = temp + name.charAt(0);
      name = temp.toUpperCase() + name.substring(1, name.length());
    }
    System.out.println("String getNameFromURL(String loc) -> name:"+name);
    return name;
  }

  private String getConceptsFromUrl(String nameTemp) {
	if(debug)
		System.out.println("getConceptsFromURL(String nameTemp): "+nameTemp);
    String concepts = "";
    // Everything after ekpId= becomes the name, with '+' turned into spaces and trimmed; without
    // the marker the result is empty.
    int conceptIndex = nameTemp.indexOf("ekpId=");
    if (conceptIndex != -1) {
      concepts = nameTemp.substring(conceptIndex + "ekpId=".length());
      concepts = concepts.replace('+', ' ');
      concepts = concepts.trim();
      System.out.println("concepts found="+concepts);
    }
    System.out.println("getConceptsFromURL(String nameTemp) -> : return concepts"+concepts);
    return concepts;
  }

  /**
   * Gets the name of a thought from the file name
   */
  private String getNameFromPath(String loc) {
    String name = "";
    // Only backslashes count as separators, so a path without one gives an empty name;
    // C:\hello\stuff.doc gives stuff, then Stuff.
    int index = loc.lastIndexOf("\\");
    if (index == -1)
      return name;
    name = loc.substring(index + 1, loc.length());
    // Removes the text from the last dot on.
    index = name.lastIndexOf(".");
    if (index != -1)
      name = name.substring(0, index);

    if (name.length() > 0) {
      String temp = "";
      temp = temp + name.charAt(0);
      name = temp.toUpperCase() + name.substring(1, name.length());
    }
    return name;
  }

  private boolean isUrl(String path) {
    // Markers are found anywhere in the string, not only at its start.
    if (path.indexOf("http:") == -1
        && path.indexOf("ftp:") == -1
        && path.indexOf("https:") == -1
        && path.indexOf("file:") == -1
        && path.indexOf("www.") == -1)
      return false;
    return true;
  }

  public void setAppUrl(String url) {
    // A null argument is ignored and the earlier value stays.
    if (url != null)
      appUrl = url;
  }

  /**
   * The handler also goes to the DropListener, which initialize has already built.
   */
  public void setDropHandler(DropHandler dropHandler) {
    this.dropHandler = dropHandler;
    dropListener.setDropHandler(dropHandler);
  }

  /**
   * Prints the names for two sample backslash paths; both come out as Stuff.
   */
  public static void main(String[] args) {
    FlavorSettings bp = new FlavorSettings();

    String name1 = bp.getNameFromPath("C:\\stuff");
    String name2 = bp.getNameFromPath("C:\\hello\\stuff.doc");

    System.out.println("Name 1: " + name1);
    System.out.println("Name 2: " + name2);
  }
}
