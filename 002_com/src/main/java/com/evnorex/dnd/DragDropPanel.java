/*
 * A canvas that serves as both drag source and drop target for the board. Both constructors call
 * elapsedSinceFrame, which connects a drag source, a gesture recognizer and a DropTarget to this
 * panel, so the AWT callbacks arrive at the DropHandler and DragHandler methods here. While
 * something hovers, dragEnter and updateAccept record the pointer and dragOver so that paintRing
 * can draw a guide line. drop passes a non-empty ConfigMap either to an attached DropHandler2 or
 * to handleDrop, which names the data, keeps it as pendingData and sends a Message. Outgoing drags
 * wrap dragItem in a DataTransferable, and the static dragging flag makes acceptDrag refuse drops
 * while such a drag runs.
 */
package com.evnorex.dnd;

import com.evnorex.cache3.QueryCodec;
import com.evnorex.cache3.QueryOptions;
import com.evnorex.cache3.ResultCallback;
import com.evnorex.event.InputController;
import com.evnorex.event.Message;
import com.evnorex.client.event.NoticeMessage;
import com.evnorex.event.PageListener;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.core.BoardController;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.client.ui.dnd.listeners.CursorDragListener;
import com.evnorex.client.ui.dnd.listeners.DragGestureHandler;
import com.evnorex.client.ui.dnd.listeners.DropTargetHandler;
import com.evnorex.c.a.c.transfer.ConfigMap;
import com.evnorex.c.a.c.transfer.DataTransferable;
import com.evnorex.layout.ThoughtLayout;

import unnamed.StringDecryptor;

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

/**
 * Of the board message handlers, only onClose and onTimeout change state; the other handlers are
 * empty.
 */
public final class DragDropPanel
    extends GameCanvas
    implements PageListener, DropHandler, DragHandler, ResultCallback
{
  /**
   * The two routers stand in for the InputController listener; see addMouseListener and
   * addMouseMotionListener for which listeners go into them.
   */
  private MouseMotionRouter motionProxy;
  private MouseEventRouter mouseProxy;
  protected int dropActions;
  protected DragSource dragSource;
  /**
   * The item an outgoing drag carries. setDragItem or onClose sets it, and dragDone clears it.
   * getDropAction offers no action while it is null, and createTransferable then returns null.
   */
  public Item dragItem;
  protected DropTargetHandler dropListener;
  protected CursorDragListener dragSourceAdapter;
  /**
   * Built once per class from a decoded MIME type. If construction throws, the trace is printed
   * and the field stays null.
   */
  static DataFlavor internalFlavor;

  static
  {
    internalFlavor = null;
    try
    {
      internalFlavor = new DataFlavor(
        StringDecryptor.decode(""));  //$NON-NLS-1$
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * dragOver, dragX and dragY hold the hover state. dragEnter and updateAccept write them, and
   * paintRing and handleDrop read them; dragExit, a rejected update, and a drop outside zone 4
   * clear dragOver.
   */
  private boolean dragOver;
  private int dragX;
  private int dragY;
  /**
   * Both constructors set this to true, so the debug prints run.
   */
  private boolean debugEnabled;
  private QueryCodec payloadFactory;
  /**
   * paintRing sets this to the renderer's selected node. handleDrop copies it into the settings,
   * so it holds whatever the last paint during a hover found, and is null before any such paint.
   */
  private TopicNode anchor;
  protected DragGestureHandler sourceListener;
  protected DataFlavor[] dragFlavors;
  protected DataFlavor[] dropFlavors;
  /**
   * The ConfigMap that handleDrop last accepted. takePendingData hands out one copy and clears it.
   * dragEnter, dragExit and onTimeout discard it.
   */
  private ConfigMap pendingData;
  /**
   * When non-null, createTransferable encodes nodes with toUrlWithDate instead of toUrl.
   */
  private QueryOptions context;
  /**
   * Static, so it is shared by every panel. A drag started in one panel makes acceptDrag reject
   * drops in all of them until dragDone runs.
   */
  public static boolean dragging = false;
  private String baseUrl;
  private DropHandler2 dropHandler;
  protected int dragActions;
  protected DropTarget dropTarget;

  /**
   * A null argument is ignored, so once a base URL is set it cannot be cleared through this
   * method.
   */
  public void setBaseUrl(String str)
  {
    if (str != null)
    {
      baseUrl = str;
    }
  }

  /**
   * Finds the first occurrence of a decoded token and keeps the text after it, turns '+' into
   * spaces and trims, so a tail of "+red+apple+" becomes "red apple". If the token is absent, the
   * decoded default is returned. The closing print is not gated by debugEnabled.
   */
  private String extractFromQuery(String url)
  {
    if (debugEnabled)
    {
      System.out.println(StringDecryptor.decode("") +   //$NON-NLS-1$
                         url);
    }

    String query = StringDecryptor.decode(""); //$NON-NLS-1$
    int ndx;
    String token = StringDecryptor.decode(""); //$NON-NLS-1$

    if ((ndx = url.indexOf(token)) != -1)
    {
      // Take substring off the query
      query = url.substring(ndx +
                            StringDecryptor.decode("").length());  //$NON-NLS-1$
      // Replace '+' with spaces
      query = query.replace('+', ' ');
      // Trim to nuke the white space.
      query = query.trim();
      System.out.println(StringDecryptor.decode("") +   //$NON-NLS-1$
                         query);
    }
    System.out.println(StringDecryptor.decode("") +   //$NON-NLS-1$
                       query);
    return query;
  }

  public void onNewDate(Message message)
  {
  }

  @Override
  public void onExport(Message event)
  {
  }

  @Override
  public void onPreview(Message message)
  {
  }

  /**
   * Does the same setup as the no-argument constructor but stores the given context last.
   * elapsedSinceFrame does not read context, so this order does no harm.
   */
  public DragDropPanel(QueryOptions context)
  {
    super();
    motionProxy = new MouseMotionRouter();
    mouseProxy = new MouseEventRouter(motionProxy, this);
    dragSource = null;
    // Outgoing drags offer copy or move, while the drop target accepts copy only. Both values must
    // be set before elapsedSinceFrame, which passes them on.
    dragActions = DnDConstants.ACTION_COPY_OR_MOVE;
    pendingData = null;
    baseUrl = null;
    dropHandler = null;
    debugEnabled = true;
    this.context = null;
    dropActions = DnDConstants.ACTION_COPY;
    // These flavors go to the DropTargetHandler. acceptDrag is stricter: it only looks at the
    // html, file-list and internal flavors.
    dropFlavors = new DataFlavor[]
        {
        DataTransferable.urlFlavor,
        DataTransferable.htmlFlavor,
        DataTransferable.plainTextFlavor,
        DataTransferable.readerFlavor,
        DataFlavor.javaFileListFlavor,
        internalFlavor
    };
    dragFlavors = new DataFlavor[]
        {
        DataTransferable.urlFlavor,
    };
    dragX = 0;
    dragY = 0;
    dragOver = false;
    anchor = null;
    // Must run after the action and flavor fields are assigned, because it hands them to the
    // listeners and the DropTarget it creates.
    elapsedSinceFrame();
    this.context = context;
  }

  @Override
  public void register(QueryCodec pl)
  {
    this.payloadFactory = pl;
  }

  /**
   * Returns true when the string contains any one of five decoded markers; resolveName returns
   * strings that contain none of them unchanged.
   */
  private boolean isUrlLike(String url)
  {
    if (url.indexOf(StringDecryptor.decode("")) == -1 &&  //$NON-NLS-1$
        url.indexOf(StringDecryptor.decode("")) == -1 &&   //$NON-NLS-1$
        url.indexOf(StringDecryptor.decode("")) == -1 &&  //$NON-NLS-1$
        url.indexOf(StringDecryptor.decode("")) == -1 &&  //$NON-NLS-1$
        url.indexOf(StringDecryptor.decode("")) == -1)  //$NON-NLS-1$
    {
      return false;
    }
    return true;
  }

  @Override
  public void dragExit( DropTargetEvent event)
  {
    pendingData = null;
    dragOver = false;
  }

  @Override
  public void onHover(Message message)
  {
  }

  @Override
  public void onCancel(Message event)
  {
  }

  @Override
  public void onScroll(Message event)
  {
  }

  /**
   * Any payload that is not a ConfigMap is ignored, and so is an empty ConfigMap. An attached
   * DropHandler2 takes priority over handleDrop.
   */
  @Override
  public void drop(Object transferData,
                   DropTargetDropEvent dropTargetDropEvent)
  {
    if (transferData instanceof ConfigMap)
    {
      ConfigMap datamap = (ConfigMap)transferData;
      if (!datamap.isEmpty())
      {
        if (dropHandler != null)
        {
          dropHandler.processDrop(dropTargetDropEvent,
                                  datamap);
        }
        else
        {
          handleDrop(dropTargetDropEvent, datamap);
        }
      }
    }
  }

  /**
   * Has a side effect: when dragItem is set, it raises the static dragging flag. That flag stays
   * up until dragDone, and acceptDrag rejects drops meanwhile.
   */
  @Override
  public int getDropAction()
  {
    int rc = 0;

    if (dragItem == null)
    {
      rc = 0;
    }
    else
    {
      dragging = true;
      rc = dragActions;
    }

    return rc;
  }

  public void setDragItem(Item item)
  {
    this.dragItem = item;
  }

  public void onNewNode(Message message)
  {
  }

  public void reset()
  {
    super.showTextCursor();
  }

  /**
   * Sends one Message from this panel with flags 152, marked dirty and selected, through the
   * canvas message path.
   */
  public void installListeners()
  {
    Message message = new Message(this);
    message.setFlags((short) 152);
    message.setDirty(true);
    message.setSelected(true);
    super.sendMessage(message);
  }

  /**
   * Accepts only html, file-list or internal data, and only when no local drag is active and the
   * point lies in a drop zone. For example, a file list over zone 0 is accepted, but the same file
   * list is refused while this panel's own drag is running.
   */
  @Override
  public boolean acceptDrag(DropTargetDragEvent event)
  {
    boolean acceptIt = false;
    if (event.isDataFlavorSupported(DataTransferable.htmlFlavor) ||
        event.isDataFlavorSupported(DataFlavor.javaFileListFlavor) ||
        event.isDataFlavorSupported(internalFlavor))
    {
      Point location = event.getLocation();

      if (!isDragActive() && this.isDropZone(location.x, location.y))
      {
        acceptIt = true;
      }
      else
      {
        acceptIt = false;
      }
    }
    else
    {
      acceptIt = false;
    }
    return acceptIt;
  }

  @Override
  public void onCopy(Message message)
  {
  }

  @Override
  public void onTimeout(Message event)
  {
    pendingData = null;
  }

  @Override
  public void onEdit(Message message)
  {
  }

  /**
   * A message with priority 264 or 265 makes its anchor the next drag item. Any other priority
   * clears the drag item, so getDropAction then offers nothing.
   */
  @Override
  public void onClose(Message event)
  {
    if (event.getPriority() == 264 ||
        event.getPriority() == 265)
    {
      dragItem = event.getAnchor();
    }
    else
    {
      dragItem = null;
    }
  }

  @Override
  public void onSave(Message message)
  {
  }

  @Override
  public void onDelete(Message message)
  {
  }

  /**
   * Returns null unless a drop stored data. Otherwise it returns a copy tagged with a Boolean true
   * under a decoded key and clears the field, so a second call returns null.
   */
  @Override
  public ConfigMap takePendingData()
  {
    ConfigMap cfgmap = null;
    if (pendingData == null)
    {
      cfgmap = null;
    }
    else
    {
      cfgmap = pendingData.copy();
      pendingData = null;
      cfgmap.put(StringDecryptor.decode(""), //$NON-NLS-1$
                 new Boolean(true));
    }
    return cfgmap;
  }

  public void onNewPerson(Message message)
  {
  }

  /**
   * Shares the panel monitor with dragEnter. It draws a yellow line from an anchor point of the
   * selected node to the pointer. Hit zone 1 uses anchor side 2, zone 2 uses side 1, zone 4 draws
   * nothing, and any other zone uses side 0.
   */
  public synchronized void paintRing(Graphics g)
  {
    // No need to execute when drag is not taking place

    if (!dragOver)
    {
      return;
    }

    BoardController uiController = super.getCurrentTool();
    ThoughtLayout treeRenderer = uiController.getRenderer();

    if (treeRenderer == null)
    {
      return;
    }

    // Stored in a field because handleDrop later copies this node into the view settings.
    anchor = treeRenderer.getSelectedNode();

    int zone = uiController.hitTest(dragX, dragY);

    if (zone == 4)
    {
      // Nothing is drawn for this zone.
    }
    else
    {
      int side = 0;

      if (zone == 1)
      {
        side = 2;
      }
      else if (zone == 2)
      {
        side = 1;
      }
      else
      {
        side = 0;
      }

      Point pt = anchor.getAnchor(side);

      g.setColor(Color.yellow);
      g.drawLine(pt.x, pt.y, dragX, dragY);
    }
  }

  public void onEdit2(Message message)
  {
  }

  /**
   * context stays null here, so createTransferable always uses the plain toUrl encoding.
   */
  public DragDropPanel()
  {
    super();
    motionProxy = new MouseMotionRouter();
    mouseProxy = new MouseEventRouter(motionProxy, this);
    dragSource = null;
    dragActions = DnDConstants.ACTION_COPY_OR_MOVE;
    pendingData = null;
    baseUrl = null;
    dropHandler = null;
    debugEnabled = true;
    context = null;
    dropActions = DnDConstants.ACTION_COPY;
    dropFlavors = new DataFlavor[]
        {
        DataTransferable.urlFlavor,
        DataTransferable.htmlFlavor,
        DataTransferable.plainTextFlavor,
        DataTransferable.readerFlavor,
        DataFlavor.javaFileListFlavor,
        internalFlavor
    };
    dragFlavors = new DataFlavor[]
        {
        DataTransferable.urlFlavor,
    };
    dragX = 0;
    dragY = 0;
    dragOver = false;
    anchor = null;
    elapsedSinceFrame();
  }

  /**
   * Keeps the text after the last separator, cuts it at the last inner mark if there is one, and
   * uppercases the first character, so "notes" becomes "Notes". If there is no separator, the
   * decoded default is returned. The substring step skips exactly one character after the
   * separator.
   */
  private String nameFromPath(String path)
  {
    String name = StringDecryptor.decode(""); //$NON-NLS-1$
    int ndx;
    if ( (ndx = path.lastIndexOf(StringDecryptor.decode(""))) //$NON-NLS-1$
        == -1)
    {
      return name;
    }

    // Keep what follows the last separator.
    name = path.substring(ndx + 1, path.length());

    // Cut off everything from the last inner separator on, if any.
    if ( (ndx = name.lastIndexOf(StringDecryptor.decode(""))) //$NON-NLS-1$
        != -1)
    {
      name = name.substring(0, ndx);
    }

    if (name.length() > 0)
    {
      String first = StringDecryptor.decode(""); //$NON-NLS-1$
      first += name.charAt(0);
      name = first.toUpperCase() +
          name.substring(1, name.length());
    }
    return name;
  }

  /**
   * Every gesture is allowed to start; getDropAction then decides whether an action is offered.
   */
  @Override
  public boolean startDrag(DragGestureEvent event)
  {

    return true;
  }

  public void onAlphaPush(Message message)
  {
  }

  @Override
  public boolean isDragActive()
  {
    return dragging;
  }

  /**
   * Constructing the panel here also runs elapsedSinceFrame, which creates the drag source and
   * DropTarget, before the two sample paths are named and printed.
   */
  public static void main(String[] args)
  {
    DragDropPanel urlEditor = new DragDropPanel();

    String name = urlEditor.nameFromPath(
        StringDecryptor.decode(""));   //$NON-NLS-1$
    String otherName = urlEditor.nameFromPath(
        StringDecryptor.decode(""));   //$NON-NLS-1$

    System.out.println(StringDecryptor.decode("") + //$NON-NLS-1$
                       name);
    System.out.println(StringDecryptor.decode("") + //$NON-NLS-1$
                       otherName);
  }

  @Override
  public void onPageUpdate(Message message)
  {
  }

  /**
   * Because && binds tighter than ||, zones 0 to 2 and zone 4 count as drop zones. Zone 3 and
   * negative results do not.
   */
  @Override
  public boolean isDropZone(int x, int y)
  {
    int zone = super.getCurrentTool().hitTest(x, y);
    if (zone >= 0 &&
        zone <= 2 ||
        zone == 4)
    {
      return true;
    }
    return false;
  }

  public void onAlphaPop(Message message)
  {
  }

  /**
   * Strings with no URL marker come back unchanged, and strings with the query marker are handed
   * to extractFromQuery. Otherwise the string is cut after a marker and scanned up to the first
   * '?'. At each '.' or '/' the segment collected so far becomes the name and a new segment
   * starts. The result is capitalized the same way as in nameFromPath.
   */
  private String resolveName(String urlStr)
  {
    if (debugEnabled)
    {
      System.out.println(StringDecryptor.decode("") + //$NON-NLS-1$
                         urlStr);
    }

    if (!isUrlLike(urlStr))
    {
      System.out.println(StringDecryptor.decode("") + //$NON-NLS-1$
                         urlStr);
      return urlStr;
    }

    if (urlStr.indexOf(StringDecryptor.decode("")) != -1)   //$NON-NLS-1$
    {
      String query = extractFromQuery(urlStr);
      System.out.println(StringDecryptor.decode("") +  //$NON-NLS-1$
                         query);
      System.out.println(StringDecryptor.decode("") +  //$NON-NLS-1$
                         query);
      return query;
    }

    int ndx;
    // Cut off what follows the marker, if present.
    if ( (ndx = urlStr.indexOf(StringDecryptor.decode(""))) //$NON-NLS-1$
        != -1)
    {
      // Keeps four characters counted from the start of the marker. For example, a marker found at
      // index 20 keeps characters 0 through 23.
      urlStr =
          urlStr.substring(0, ndx + 4);
    }

    int ich;
    String name = StringDecryptor.decode(""); //$NON-NLS-1$
    String extension = StringDecryptor.decode(""); //$NON-NLS-1$
    boolean filePath = false;

    char ch;
    for (ich = 0;
         ich < urlStr.length() &&
         (ch = urlStr.charAt(ich)) != '?';
         ++ich)
    {
      if (ch == '.')
      {
        filePath = false;
        name = extension;
        extension = StringDecryptor.decode(""); //$NON-NLS-1$
      }
      else if (ch == '/')
      {
        filePath = true;
        name = extension;
        extension = StringDecryptor.decode(""); //$NON-NLS-1$
      }
      else
      {
        extension += ch;
      }
    }

    // After a '/', the last segment is the name.
    if (filePath)
    {
      if (extension.length() > 0)
      {
        name = extension;
      }
    }

    if (name.length() > 0)
    {
      String first = StringDecryptor.decode(""); //$NON-NLS-1$
      first += name.charAt(0);
      name = first.toUpperCase() +
          name.substring(1, name.length());
    }
    System.out.println(StringDecryptor.decode("") +  //$NON-NLS-1$
                       name);

    return name;
  }

  /**
   * A listener of the class named in the check is only placed in the router as secondary and is
   * never registered directly. An InputController becomes primary, and the router is registered in
   * its place, so mouse motion reaches it through the router.
   */
  @Override
  public void addMouseMotionListener(MouseMotionListener listener)
  {
    if (listener.getClass().getName().equals(""))
    {
      motionProxy.setSecondary(listener);
    }
    else if (listener instanceof InputController)
    {
      motionProxy.setPrimary(listener);
      super.addMouseMotionListener(motionProxy);
    }
    else
    {
      super.addMouseMotionListener(listener);
    }
  }

  /**
   * Runs whether or not the drag succeeded. It restores the text cursor and clears the shared flag
   * and the item, which reopens acceptDrag to drops.
   */
  @Override
  public void dragDone(boolean success)
  {

    super.showTextCursor();
    dragging = false;
    dragItem = null;
  }

  /**
   * Returns null when there is no drag item or no codec has been registered. A MapValue node is
   * encoded by the codec, using the context when one is set. Any other node gets a fixed decoded
   * URL, with the item's name as the title.
   */
  @Override
  public Transferable createTransferable(Point pt)
  {
    DataTransferable tdata = null;

    String title = null;
    String url = null;

    if (dragItem != null)
    {
      title = dragItem.getName();
      Node2 obj = dragItem.getNode();
      if (payloadFactory != null)
      {
        Node2 node = obj;
        if (obj instanceof MapValue)
        {
          if (context == null)
          {
            url = payloadFactory.
                toUrl( (MapValue) node);
          }
          else
          {
            url = payloadFactory.
                toUrlWithDate( (MapValue) node, context);
          }
        }
        else
        {
          url = StringDecryptor.decode(""); //$NON-NLS-1$
        }

        tdata = new DataTransferable(url, title);
      }
    }

    return tdata;
  }

  @Override
  public void onMove(Message message)
  {
  }

  @Override
  public void addMouseListener(MouseListener listener)
  {
    if (listener.getClass().getName().equals(""))
    {
      mouseProxy.setSecondaryListener(listener);
    }
    else if (listener instanceof InputController)
    {
      mouseProxy.setPrimaryListener(listener);
      super.addMouseListener(mouseProxy);
    }
    else
    {
      super.addMouseListener(listener);
    }
  }

  /**
   * The DropTarget constructor makes this panel a drop target that reports to dropListener, using
   * the drag source's flavor map. At the end, this panel is removed from the canvas page
   * listeners.
   */
  protected void elapsedSinceFrame()
  {
    dragSource = new FlavorDragSource();
    sourceListener = new DragGestureHandler(this);
    dragSourceAdapter = new CursorDragListener(this);
    // Created for its side effects; the instance is not kept.
    new ThresholdDragRecognizer(dragSource, this,
        dragActions, sourceListener);
    dropListener = new DropTargetHandler(this, dropActions, dropFlavors,
                                         dragFlavors);
    dropTarget = new DropTarget(this, dropActions,
                                dropListener, true, dragSource.getFlavorMap());
    dropTarget.setActive(true);

    super.removePageListener((PageListener) this);
  }

  @Override
  public void updateAccept(boolean acceptIt, DropTargetDragEvent event)
  {
    if (acceptIt)
    {
      dragX = event.getLocation().x;
      dragY = event.getLocation().y;
      dragOver = true;
    }
    else
    {
      dragOver = false;
    }
  }

  public void onAdd(Message message)
  {
  }

  @Override
  public DragSourceListener getDragSourceListener()
  {
    return dragSourceAdapter;
  }

  public void onRed(Message message)
  {
  }

  /**
   * Takes the URL, label and title fields of the map. Labels with either of two prefixes end the
   * drop, as do labels under the base URL path. Otherwise the map becomes pendingData, gets a name
   * if it lacks one, and is sent to the board as a Message.
   */
  private void handleDrop(DropTargetDropEvent dropTargetDropEvent,
                          ConfigMap configMap)
  {
    String url = configMap.getName();
    String urlTitle = configMap.getLabel();
    String urlCaption = configMap.getTitle();

    if (debugEnabled)
    {
      System.out.println(StringDecryptor.decode("") +  //$NON-NLS-1$
                         urlTitle + StringDecryptor.decode("") + //$NON-NLS-1$
                         url + StringDecryptor.decode("") +  //$NON-NLS-1$
                         urlCaption);
    }

    //----------------------------
    // Some URLs, and URLs under the base URL, end the drop here.
    //----------------------------

    if (urlTitle != null)
    {
      if (urlTitle.startsWith(
          StringDecryptor.decode("")) ||  //$NON-NLS-1$
          urlTitle.startsWith(
          StringDecryptor.decode("")))  //$NON-NLS-1$
      {
        if (debugEnabled)
        {
          System.out.println(StringDecryptor.decode("") +   //$NON-NLS-1$
                             urlTitle);
        }
        return;
      }

      if (baseUrl != null)
      {
        try
        {

          URL purl = new URL(urlTitle);
          String pubpath = purl.getPath();

          URL bpurl = new URL(baseUrl);
          String basepath = bpurl.getPath();
          if (pubpath.startsWith(basepath) && debugEnabled)
          {
            System.out.println(StringDecryptor.decode("") + //$NON-NLS-1$
                               urlTitle +
                               StringDecryptor.decode("") + //$NON-NLS-1$
                               basepath);

            return;
          }
        }
        catch (Exception exbp)
        {
          //----------------------------------------------
          // If the URLs can't be parsed, compare the
          // raw strings instead.
          //----------------------------------------------

          if (urlTitle.startsWith(baseUrl))
          {
            if (debugEnabled)
            {
              System.out.println(StringDecryptor.decode("") + //$NON-NLS-1$
                                 urlTitle +
                                 StringDecryptor.decode("") + //$NON-NLS-1$
                                 baseUrl);
            }

            return;
          }
        }
      }
    }

    // Derive the name from the URL when none usable came with it.

    if (urlTitle != null)
    {
      pendingData = configMap;
      // The name is derived from the label when it is missing or contains the decoded marker.
      if (url == null ||
          url.indexOf(StringDecryptor.decode("")) != -1)   //$NON-NLS-1$
      {
        url = resolveName(urlTitle);
        configMap.setName(url);
      }

      if (debugEnabled)
      {
        System.out.println(StringDecryptor.decode("") +   //$NON-NLS-1$
                           url + StringDecryptor.decode("") + //$NON-NLS-1$
                           urlTitle);
      }

    }

    // This indicates an external file system item.
    if (urlCaption != null)
    {
      pendingData = configMap;
      if (url == null)
      {
        url = nameFromPath(urlCaption);
        configMap.setName(url);
      }
      if (debugEnabled)
      {
        System.out.println(StringDecryptor.decode("") +   //$NON-NLS-1$
                           url + StringDecryptor.decode("") +   //$NON-NLS-1$
                           urlCaption);
      }

      File testfile = new File(urlCaption);
      // File.length returns 0 both for an empty file and for a path that does not exist. Both
      // cases send a notice with flags 115 and end the drop, while pendingData is already set.
      long flength = testfile.length();

      if (flength == 0)
      {
        // Empty file: report it instead of dropping it.
        NoticeMessage msg = new NoticeMessage(this);
        msg.setFlags((short) 115);
        msg.setLabel(StringDecryptor.decode("")); //$NON-NLS-1$
        sendMessage(msg);
        return;
      }
    }

    Item dropItem = getSettingsView().getCurrentNode();
    getBounds();
    Point loc = dropTargetDropEvent.getLocation();
    int x = loc.x;
    int y = loc.y;

    Message message = new Message(this);
    message.setOwner(dropItem);
    message.setPayload(configMap);

    // Zone 4 sends flags 171. Any other zone sends flags 255 with an index code and also records
    // zoneCode in the settings: zone 1 gives code 3 and zoneCode 4, zone 2 gives code 2 and
    // zoneCode 3, and any other zone gives code 1 and zoneCode 2.
    int zone = super.getCurrentTool().hitTest(x, y);

    if (zone == 4)
    {
      message.setFlags((short) 171);
    }
    else
    {
      ViewSettings settings = super.getSettings();
      settings.fontStyle = anchor;
      byte code = 1;
      settings.zoneCode = 2;

      if (zone == 1)
      {
        code = 3;
        settings.zoneCode = 4;
      }
      else if (zone == 2)
      {
        code = 2;
        settings.zoneCode = 3;
      }
      settings.pending = true;
      settings.lastZoneCode = settings.zoneCode;
      // The settings receive the last hover position, while the message receives the actual drop
      // point from the event.
      settings.pointX = dragX;
      settings.pointY = dragY;
      dragOver = false;

      message.setFlags((short) 255);
      message.setSecondaryMode((short) 156);
      message.setOrigin(x, y);
      message.setIndex(code);
    }
    super.sendMessage(message);
  }

  public void onEvent(Message message)
  {
  }

  @Override
  public void onFinish(Message message)
  {
  }

  public void onOwnership(Message message)
  {
  }

  @Override
  public void onResize(Message event)
  {
  }

  @Override
  public void onDataChanged(Message message)
  {
  }

  @Override
  public void onPrint(Message message)
  {
  }

  @Override
  public void onOpen(Message message)
  {
  }

  @Override
  public void onSelect(Message message)
  {
  }

  @Override
  public void onPaste(Message message)
  {
  }

  @Override
  public void onFocus(Message message)
  {
  }

  @Override
  public void onLock(Message message)
  {
  }

  @Override
  public void onRefresh(Message message)
  {
  }

  /**
   * Depends on dropListener, which elapsedSinceFrame creates in both constructors. From this point
   * on, drops go to the handler instead of handleDrop, and the handler also serves as the
   * listener's flavor resolver.
   */
  public void attachTo(DropHandler2 handler)
  {
    dropHandler = handler;
    dropListener.setFlavorResolver(handler);
  }

  /**
   * A new hover discards any data left over from an earlier drop and records where the pointer
   * entered.
   */
  @Override
  public synchronized void dragEnter(
      DropTargetDragEvent dropTargetDragEvent)
  {
    pendingData = null;
    dragX = dropTargetDragEvent.getLocation().x;
    dragY = dropTargetDragEvent.getLocation().y;
    dragOver = true;
  }
}
