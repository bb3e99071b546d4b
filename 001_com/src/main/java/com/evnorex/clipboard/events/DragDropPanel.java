/*
 * Board that acts as both a drag source and a drop target for link data. refresh() builds a
 * FlavorDragSource and a ClickDragRecognizer that reports to DragGestureHandler, plus a DropTarget
 * whose DropTargetHandler is given this panel. Dragging out packs the current Link's target
 * through the CookieCodec into a DropTransferable, and getDropAction and setDragging bracket that
 * drag through the static dragInProgress flag. Dropped attributes go to an installed DropHandler
 * or to handleDrop, which names the drop, filters some URLs, rejects empty files and dispatches a
 * TaskState for the map area under the pointer. Hover coordinates and dragOver feed
 * paintDropIndicator, which also picks dropLocator for the next drop.
 */
package com.evnorex.clipboard.events;

import com.evnorex.client.cache.CodecConsumer;
import com.evnorex.cache.CookieCodec;
import com.evnorex.cache.CookieOptions;
import com.evnorex.client.links.Link;
import com.evnorex.common.net.InputController;
import com.evnorex.common.net.TaskListener;
import com.evnorex.common.net.TaskState;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.c.ui.MapController;
import com.evnorex.client.ui.Cell;
import com.evnorex.dnd.CursorDragSourceListener;
import com.evnorex.dnd.DragGestureHandler;
import com.evnorex.dnd.DropTargetHandler;
import com.evnorex.clipboard.transfer.DropTransferable;
import com.evnorex.clipboard.transfer.TransferAttributes;
import com.evnorex.layout.MapTool;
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
 * Board that lets the current link be dragged out and accepts dropped data.
 */
public final class DragDropPanel extends GameBoard implements TaskListener, DropDataSource, DragSourceHandler, CodecConsumer
{

    /**
     * Takes the part after the last separator, cuts it at its last marker
     * and upper-cases the first letter.
     */
	private String formatItemName(String strSrc)
	{
		// When the input has no separator, this initial value is returned as is, without any
		// capitalization.
		String retValue = StringDecryptor.decryptXorString("");
		int in;
		if ((in = strSrc.lastIndexOf(StringDecryptor.decryptXorString(""))) == -1)
			return retValue;
		// Starting at in + 1 drops the separator itself. If the separator is the last character,
		// the result is empty and the capitalization below is skipped.
		retValue = strSrc.substring(in + 1, strSrc.length());
		if ((in = retValue.lastIndexOf(StringDecryptor.decryptXorString(""))) != -1)
			retValue = retValue.substring(0, in);
		if (retValue.length() > 0)
		{
			// The first character is put in a string of its own so that toUpperCase changes only
			// that letter.
			String strBuff = (StringDecryptor.decryptXorString("") + (retValue.charAt(0)));
			retValue = strBuff.toUpperCase() + retValue.substring(1, retValue.length());
		}
		return retValue;
	}
	
    @Override
    public void setDataProvider(CookieCodec convertToTokenRef)
    {
        // While no codec is set, createTransferable returns null, so no drag data can be made.
        dataProvider = convertToTokenRef;
    }

    public void setDropHandler(DropHandler handler)
    {
        dropHandler = handler;
        // refresh() replaces dropListener with a new DropTargetHandler that is not given this
        // handler. A handler set before a later refresh() therefore reaches drop() but not the new
        // listener.
        dropListener.setDropHandler(handler);
    }

    public void setCurrentItem(Link item)
    {
        // The same field is also replaced by onLabelChanged and cleared by setDragging.
        currentItem = item;
    }

    @Override
    public int getDropAction()
    {
    	// Without a current item no drag may start. Otherwise the static flag, which all panels
    	// share, is raised, and the COPY_OR_MOVE actions set in the constructor are returned.
    	if (currentItem == null)
    	{
    		return DnDConstants.ACTION_NONE;
    	}
    	
    	// a drag of the current item has started
    	dragInProgress = true;
    	
        return sourceActions;
    }

    @Override
    public void setDragging(boolean dragging)
    {
        // The argument is ignored: every call redraws, lowers the flag and forgets the current
        // item, which ends the drag.
        super.redraw();
        dragInProgress = false;
        currentItem = null;
    }

    @Override
    public boolean isDragging()
    {
        return dragInProgress;
    }

    // essence of DropDataSource
    @Override
    public boolean isDragAcceptable(DropTargetDragEvent dtde)
    {
        // Only serialized attributes, file lists and urlFlavor are considered. A panel that is
        // dragging refuses the drop, as does a point outside the allowed map areas.
        if (!dtde.isDataFlavorSupported(DropTransferable.serializedFlavor) && !dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor) && !dtde.isDataFlavorSupported(urlFlavor))
        {
            return false;
        }
        Point ptDrag = dtde.getLocation();
        boolean dropOk = true;
        if (isDragging() || !isDropAllowed(ptDrag.x, ptDrag.y))
            dropOk = false;
        return dropOk;
    }

    // essence of DropDataSource
    @Override
    public boolean isDropAllowed(int x, int y)
    {
        boolean dropOk = true;
        // mapPoint codes 0, 1, 2 and 4 are accepted, and any other code, such as 3 or a negative
        // value, is refused. handleDrop treats 4 apart and 1 and 2 as sides.
        int dropArea = getMapController().mapPoint(x, y);
        if (dropArea >= 0 && dropArea <= 2 || dropArea == 4)
            return dropOk;
        else
            return false;
    }

    // essence of DropDataSource
    @Override
    public void dragExit(DropTargetEvent droptargetevent)
    {
        // Lowering dragOver stops paintDropIndicator from drawing once the pointer leaves.
        pendingDropData = null;
        dragOver = false;
    }

    // A panel takes no drop while its own drag is in progress.
    @Override
    public boolean isDropLocked()
    {
        return isDragging();
    }

    @Override
    public void dragEnter(DropTargetDragEvent dtde)
    {
        acceptDrag(dtde);
    }

    // essence of DropDataSource
    @Override
    public synchronized void acceptDrag(DropTargetDragEvent dropMove)
    {
        // Synchronized like paintDropIndicator, which reads dropX, dropY and dragOver. Pending
        // data from an earlier hover is dropped here.
        pendingDropData = null;
        Point pt = dropMove.getLocation();
        dropX = pt.x;
        dropY = pt.y;
        dragOver = true;
    }

    // essence of DropDataSource
    @Override
    public TransferAttributes getDropData()
    {
        if (pendingDropData == null)
            return null;
        else
        {
            // The pending data is handed out only once. A second call returns null until
            // handleDrop stores new attributes, and the copy is marked with a Boolean true entry.
            TransferAttributes result = pendingDropData.copy();
            pendingDropData = null;
            result.put(StringDecryptor.decryptXorString(""), new Boolean(true));
            return result;
        }
    }

    // essence of DropDataSource
    @Override
    public void drop(Object obj, DropTargetDropEvent drop)
    {
        // Other objects and empty attributes are ignored. An installed DropHandler replaces
        // handleDrop entirely.
        if (obj instanceof TransferAttributes)
        {
            TransferAttributes data = (TransferAttributes)obj;
            if (!data.isEmpty())
            {
                if (dropHandler != null)
                    dropHandler.handleDrop(drop, data);
                else
                    handleDrop(drop, data);
            }
        }
    }

    // essence of DropDataSource
    @Override
    public void dragStateChanged(boolean draggin, DropTargetDragEvent dropTargetDragEvent)
    {
        if (draggin)
        {
            // Keeps the latest hover point for the indicator line and for the display settings
            // used at drop time.
            dropX = dropTargetDragEvent.getLocation().x;
            dropY = dropTargetDragEvent.getLocation().y;
            dragOver = true;
        }
        else
            dragOver = false;
    }

    // essence of DropDataSource
    @Override
    public void refreshView()
    {
        super.redraw();
    }

    private void handleDrop(DropTargetDropEvent drop, TransferAttributes attributes)
    {
        // The subject is the display name, the name is the URL and the title is a local path. Each
        // may be null.
        LinkRenderer node = null;
        String dropName = attributes.getSubject();
        String targetUrl = attributes.getName();
        String pathName = attributes.getTitle();
        if (loggingEnabled)
            System.out.println(StringDecryptor.decryptXorString("") + targetUrl + StringDecryptor.decryptXorString("") + dropName + StringDecryptor.decryptXorString("") + pathName);
        if (targetUrl != null)
        {
            // URLs with either prefix are logged and produce no drop event at all.
            if (targetUrl.startsWith(StringDecryptor.decryptXorString("")) || targetUrl.startsWith(StringDecryptor.decryptXorString("")))
            {
                if (loggingEnabled)
                    System.out.println(StringDecryptor.decryptXorString("") + targetUrl);
                return;
            } else if (targetUrlBase != null)
            {
                boolean badHack = false;
                try
                {
                    URL pullUrl = new URL(targetUrl);
                    String pullPath = pullUrl.getPath();
                    URL baseUrl = new URL(targetUrlBase);
                    String basePath = baseUrl.getPath();
                    if (pullPath.startsWith(basePath) && loggingEnabled)
                    {
                        System.out.println(StringDecryptor.decryptXorString("") + targetUrl + StringDecryptor.decryptXorString("") + basePath);
                        return;
                    }
                } catch (Exception eatme)
                {
                    badHack = true;
                }
                // If either string fails to parse as a URL, a plain string prefix check against
                // targetUrlBase stands in for the path comparison, and a match ends the drop.
                if (badHack)
                {
                    if (targetUrl.startsWith(targetUrlBase))
                    {
                        if (loggingEnabled)
                            System.out.println(StringDecryptor.decryptXorString("") + targetUrl + StringDecryptor.decryptXorString("") + targetUrlBase);
                        return;
                    }
                }
            }
        }
        if (targetUrl != null)
        {
            // URL drops become pending data for getDropData. A missing name, or one containing the
            // marker, is replaced by one derived from the URL and written back as the subtitle.
            pendingDropData = attributes;
            if (dropName == null || dropName.indexOf(StringDecryptor.decryptXorString("")) != -1)
            {
                dropName = deriveName(targetUrl);
                attributes.setSubtitle(dropName);
            }
            if (loggingEnabled)
                System.out.println(StringDecryptor.decryptXorString("") + dropName + StringDecryptor.decryptXorString("") + targetUrl);
        }
        if (pathName != null)
        {
            // For file drops a missing name is built by formatItemName from the path. Unlike the
            // URL branch, a name that is already present is kept.
            pendingDropData = attributes;
            if (dropName == null)
            {
                dropName = formatItemName(pathName);
                attributes.setSubtitle(dropName);
            }
            if (loggingEnabled)
                System.out.println(StringDecryptor.decryptXorString("") + dropName + StringDecryptor.decryptXorString("") + pathName);
            File dropFile = new File(pathName);
            // File.length also returns 0 for a file that does not exist, so missing files raise
            // the alert too. pendingDropData stays set even then.
            long dropLen = dropFile.length();
            // a zero-length file is reported with an alert event instead of being dropped
            if (dropLen == 0)
            {
                ViewItem evAlert = new ViewItem(this);
                evAlert.setKind((short) 115);
                evAlert.setMessage(StringDecryptor.decryptXorString(""));
                input.queueItem(evAlert);
                return;
            }
        }
        // The event is handled by the state's current link and carries the attributes.
        node = getState().getCurrentLink();
        getBounds();
        Point pt = drop.getLocation();
        int ptx = pt.x;
        int pty = pt.y;
        TaskState evDropzone = new TaskState(this);
        evDropzone.setHandler(node);
        evDropzone.setData(attributes);
        // Area 4 gives kind 171 with no position. Every other area gives kind 255 with priority
        // 156, the drop point and a side.
        int dropArea = super.getMapController().mapPoint(ptx, pty);
        if (dropArea == 4)
        	evDropzone.setKind((short) 171);
        else
        {
            // Side and alignment pairs: area 1 gives side 3 and alignment 4, area 2 gives side 2
            // and alignment 3, and anything else gives side 1 and alignment 2. The anchor is the
            // node chosen by the last paintDropIndicator, and it stays null if the indicator has
            // never been painted.
            byte side = 1;
            DisplaySettings settings;
            (settings = super.getDisplaySettings()).anchorNode = dropLocator;
            settings.alignment = 2;
            if (dropArea == 1)
            {
                side = 3;
                settings.alignment = 4;
            }
            else if (dropArea == 2)
            {
                side = 2;
                settings.alignment = 3;
            }
            settings.dropActive = true;
            settings.initialAlignment = settings.alignment;
            // The settings take the last hover point, while the event takes the drop point itself.
            // Clearing dragOver ends the indicator.
            settings.dropX = dropX;
            settings.dropY = dropY;
            dragOver = false;
            evDropzone.setKind((short) 255);
            evDropzone.setPriority((short) 156);
            evDropzone.setPosition(ptx, pty);
            evDropzone.setIndex(side);
        }
        input.dispatchEvent(evDropzone);
    }

    private boolean isUrlLike(String targetUrl)
    {
        // True when the text holds any of the five markers. Otherwise deriveName returns the text
        // unchanged.
        if (targetUrl.indexOf(StringDecryptor.decryptXorString("")) == -1 && targetUrl.indexOf(StringDecryptor.decryptXorString("")) == -1 && targetUrl.indexOf(StringDecryptor.decryptXorString("")) == -1 && targetUrl.indexOf(StringDecryptor.decryptXorString("")) == -1 && targetUrl.indexOf(StringDecryptor.decryptXorString("")) == -1)
            return false;
        else
            return true;
    }

    public DragDropPanel()
    {
        // Field initializers run before this body, so mouseDispatcher already exists when the
        // forwarder is built.
        listenerForwarder = new MouseEventForwarder(mouseDispatcher, this);
        dragSource = null;
        sourceActions = DnDConstants.ACTION_COPY_OR_MOVE;
        pendingDropData = null;
        targetUrlBase = null;
        dropHandler = null;
        loggingEnabled = true;
        dataSource = null;
        dragAction = DnDConstants.ACTION_COPY;
        // dataFlavors is the list of flavors the DropTargetHandler works with, while
        // supportedFlavors holds only the URL flavor. urlFlavor is null if its static setup
        // failed.
        dataFlavors = (new DataFlavor[] { DropTransferable.urlFlavor, DropTransferable.serializedFlavor, DropTransferable.textFlavor, DropTransferable.htmlFlavor, DataFlavor.javaFileListFlavor,
                urlFlavor });
        supportedFlavors = (new DataFlavor[] { DropTransferable.urlFlavor });
        dropX = 0;
        dropY = 0;
        dragOver = false;
        dropLocator = null;
        // refresh() comes last because it reads sourceActions, dragAction and both flavor arrays.
        refresh();
    }

    public DragDropPanel(CookieOptions options)
    {
        listenerForwarder = new MouseEventForwarder(mouseDispatcher, this);
        dragSource = null;
        sourceActions = DnDConstants.ACTION_COPY_OR_MOVE;
        pendingDropData = null;
        targetUrlBase = null;
        dropHandler = null;
        loggingEnabled = true;
        dataSource = null;
        dragAction = DnDConstants.ACTION_COPY;
        dataFlavors = (new DataFlavor[] { DropTransferable.urlFlavor, DropTransferable.serializedFlavor, DropTransferable.textFlavor, DropTransferable.htmlFlavor, DataFlavor.javaFileListFlavor,
                urlFlavor });
        supportedFlavors = (new DataFlavor[] { DropTransferable.urlFlavor });
        dropX = 0;
        dropY = 0;
        dragOver = false;
        dropLocator = null;
        refresh();
        // refresh() does not read dataSource, so setting it afterwards is enough. With options
        // present, createTransferable uses formatCookieWithOptions.
        dataSource = options;
    }

    // takes the text after the marker, with '+' read as a space
    private String extractParameter(String url)
    {
        if (loggingEnabled)
            System.out.println(StringDecryptor.decryptXorString("") + url);
        // When the marker is absent, this initial value is returned.
        String result = StringDecryptor.decryptXorString("");
        int iSearch = url.indexOf(StringDecryptor.decryptXorString(""));
        if (iSearch != -1)
        {
            // The marker's own length is skipped so that only the text after it remains.
            result = url.substring(iSearch + StringDecryptor.decryptXorString("").length());
            result = result.replace('+', ' ');
            result = result.trim();
            System.out.println(StringDecryptor.decryptXorString("") + result);
        }
        System.out.println(StringDecryptor.decryptXorString("") + result);
        return result;
    }

    // builds a capitalized display name from a dropped address
    private String deriveName(String url)
    {
        if (loggingEnabled)
            System.out.println(StringDecryptor.decryptXorString("") + url);
        // Order: text that does not look like a URL is returned as is, a query marker hands off to
        // extractParameter, and otherwise the text is truncated and scanned segment by segment.
        if (!isUrlLike(url))
        {
            System.out.println(StringDecryptor.decryptXorString("") + url);
            return url;
        }
        if (url.indexOf(StringDecryptor.decryptXorString("")) != -1)
        {
            String result = extractParameter(url);
            System.out.println(StringDecryptor.decryptXorString("") + result);
            System.out.println(StringDecryptor.decryptXorString("") + result);
            return result;
        }
        int iSuffix;
        if ((iSuffix = url.indexOf(StringDecryptor.decryptXorString(""))) != -1)
        {
            // Keeps the text up to four characters past the marker's start and drops the rest.
            url = url.substring(0, iSuffix + 4);
        }
        String name = StringDecryptor.decryptXorString("");
        String lastSegment = StringDecryptor.decryptXorString("");
        boolean sawSlash = false;
        int pos = 0;
        // '?' ends the scan. '.' and '/' close a segment and make it the candidate name, and
        // sawSlash records whether the last separator was '/'. Example: for "a.b/page.html?x=1"
        // the candidates are a, b, then page, and html stays open at '?'. sawSlash is false, so
        // the name is "page", which becomes "Page".
        for (int len = url.length(); pos < len; pos++)
        {
            char candidate = url.charAt(pos);
            if (candidate == '?')
                break;
            if (candidate == '.')
            {
                sawSlash = false;
                name = lastSegment;
                lastSegment = StringDecryptor.decryptXorString("");
                continue;
            }
            if (candidate == '/')
            {
                sawSlash = true;
                name = lastSegment;
                lastSegment = StringDecryptor.decryptXorString("");
                continue;
            }
            lastSegment += candidate;
        }
        // A trailing segment after a '/', as in "a/dir", wins over the earlier candidate.
        if (sawSlash && lastSegment.length() > 0)
            name = lastSegment;
        if (name.length() > 0)
        {
            String first = StringDecryptor.decryptXorString("");
            first += name.charAt(0);
            name = first.toUpperCase() + name.substring(1, name.length());
        }
        System.out.println(StringDecryptor.decryptXorString("") + name);
        return name;
    }

    public void refresh()
    {
        // Every call builds a new drag source, listeners, recognizer and drop target. The
        // recognizer is not stored, and the base recognizer attaches its mouse listeners to this
        // component.
        dragSource = new FlavorDragSource();
        dragGestureListener = new DragGestureHandler(this);
        dragSourceListener = new CursorDragSourceListener(this);
        new ClickDragRecognizer(dragSource, this, sourceActions, dragGestureListener);
        dropListener = new DropTargetHandler(this, dragAction, dataFlavors, supportedFlavors);
        // The drop target shares the drag source's CustomFlavorMap, so the drag source must exist
        // first.
        dropTarget = new DropTarget(this, dragAction, dropListener, true, dragSource.getFlavorMap());
        dropTarget.setActive(true);
        // Registers the panel as a task listener with the input controller.
        input.dispatchEvent((TaskListener) this);
    }

    public void fireUpdateEvent()
    {
        // Kind 152, marked immediate and forced.
        TaskState evUpdate = new TaskState(this);
        evUpdate.setKind((short) 152);
        evUpdate.setImmediate(true);
        evUpdate.setForced(true);
        input.dispatchEvent(evUpdate);
    }

    /**
     * Like most of the task callbacks below, this has an empty body. Only onPriorityChanged and
     * onLabelChanged change state.
     */
    public void onDeferredUpdate(TaskState evNext)
    {
    }

    public void pathItemSelected(TaskState evNext)
    {
    }

    public void currentItemChanged(TaskState evNext)
    {
    }

    public void folderOpenedNewSpot(TaskState evNext)
    {
    }

    @Override
    public void onPayloadChanged(TaskState evNext)
    {
    }

    @Override
    public void onPriorityChanged(TaskState evNext)
    {
        // Discards pending drop data, so a later getDropData returns null.
        pendingDropData = null;
    }

    @Override
    public void onDataChanged(TaskState evNext)
    {
    }

    @Override
    public void onLinkAdded(TaskState evNext)
    {
    }

    @Override
    public void onStageChanged(TaskState evNext)
    {
    }

    @Override
    public void onNodeCreated(TaskState evNext)
    {
    }

    @Override
    public void onNodeRemoved(TaskState evNext)
    {
    }

    @Override
    public void onSelectionChanged(TaskState evNext)
    {
    }

    @Override
    public void onUrgentUpdate(TaskState evNext)
    {
    }

    @Override
    public void onPathSet(TaskState evNext)
    {
    }

    @Override
    public void onPathCleared(TaskState evNext)
    {
    }

    @Override
    public void onModeChanged(TaskState evNext)
    {
    }

    @Override
    public void onNodeMoved(TaskState evNext)
    {
    }

    @Override
    public void onKindChanged(TaskState evNext)
    {
    }

    @Override
    public void onActionRequested(TaskState evNext)
    {
    }

    @Override
    public void onVisibilityChanged(TaskState evNext)
    {
    }

    @Override
    public void onNameChanged(TaskState evNext)
    {
    }

    @Override
    public void onFolderOpened(TaskState evNext)
    {
    }

    @Override
    public void onTaskCopied(TaskState evNext)
    {
    }

    @Override
    public void onRefresh(TaskState evNext)
    {
    }

    @Override
    public void onStateReset(TaskState evNext)
    {
    }

    @Override
    public void addMouseMotionListener(MouseMotionListener mousemotionlistener)
    {
        // A controller is not registered directly: it becomes the dispatcher's default listener,
        // and the dispatcher is what gets registered, so its routing decides where motion events
        // go.
        if (mousemotionlistener.getClass().getName().equals(""))
        {
            mouseDispatcher.setAlternateListener(mousemotionlistener);
        } else
        {
            if (mousemotionlistener instanceof InputController)
            {
                mouseDispatcher.setDefaultListener(mousemotionlistener);
                super.addMouseMotionListener(mouseDispatcher);
            } else
                super.addMouseMotionListener(mousemotionlistener);
        }
    }

    @Override
    public void addMouseListener(MouseListener mouseevent)
    {
        // listeners of the named class take the forwarder's second slot,
        // input controllers are wrapped by the forwarder
        if (mouseevent.getClass().getName().equals(""))
            listenerForwarder.setSecondListener(mouseevent);
        else
        {
            if (mouseevent instanceof InputController)
            {
                listenerForwarder.setFirstListener(mouseevent);
                super.addMouseListener(listenerForwarder);
            } else
                super.addMouseListener(mouseevent);
        }
    }


    public synchronized void paintDropIndicator(Graphics g)
    {
    	// Draws only while a drag hovers and a scene exists. As a side effect it picks
    	// dropLocator, which handleDrop uses as its anchor.
    	if ( ! dragOver)
    		return;
        MapController controller = getMapController();
        MapTool mapController;
        if ((mapController = controller.getCurrentScene()) == null)
            return;
        dropLocator = mapController.getSelectedNode();
        int dropArea = controller.mapPoint(dropX, dropY);
        if (dropArea == 4)
        	return;
        // Area 1 anchors the line at point 2 of the selected node, area 2 at point 1, and any
        // other area at point 0. Area 4 returns above with no line.
        int side = 0;
        if (dropArea == 1)
            side = 2;
        else if (dropArea == 2)
            side = 1;
        Point pt = dropLocator.getAnchor(side);
        g.setColor(Color.yellow);
        g.drawLine(pt.x, pt.y, dropX, dropY);
    }

    public void setTargetUrlBase(String base)
    {
        // A null argument is ignored, so once a base is set it cannot be cleared through this
        // method.
        if (base != null)
            targetUrlBase = base;
    }

    @Override
    public Transferable createTransferable(Point pnt)
    {
        // Returns null without a current item or a codec. A NodeSet target is encoded, with
        // options when dataSource is set, and any other target gets a fixed string. The link's
        // label goes with the data.
        String names = null;
        if (currentItem != null)
        {
            Link user = currentItem;
            String label = user.getLabel();
            Node2 target = user.getTarget();
            if (dataProvider != null)
            {
            	Node2 node;
            	node = target;
                if (node instanceof NodeSet) 
                {
                    if (dataSource == null)
                        names = dataProvider.formatCookie((NodeSet) (node));
                    else
                        names = dataProvider.formatCookieWithOptions((NodeSet) (node), dataSource);
                }
                else
                    names = StringDecryptor.decryptXorString("");
                return new DropTransferable(names, label);
            }
        }
        return null;
    }

    @Override
    public DragSourceListener getDragSourceListener()
    {
        return dragSourceListener;
    }

    @Override
    public boolean startDragGesture(DragGestureEvent dgevent)
    {
        // Every gesture is accepted. Whether a drag really starts depends on getDropAction.
        return true;
    }

    protected CursorDragSourceListener dragSourceListener;
    protected DropTargetHandler dropListener;
    protected DropTarget dropTarget;
    protected DragSource dragSource;
    protected DataFlavor dataFlavors[];
    protected DataFlavor supportedFlavors[];
    protected int sourceActions;
    protected DragGestureHandler dragGestureListener;
    /**
     * Set while a foreign drag hovers over the panel, and read by paintDropIndicator.
     */
    private boolean dragOver;
    private boolean loggingEnabled;
    private CookieCodec dataProvider;
    private DropHandler dropHandler;
    /**
     * Attributes from the last handled drop, waiting for getDropData. Cleared on exit, on a new
     * hover and on priority changes.
     */
    private TransferAttributes pendingDropData;
    /**
     * Last hover point, in panel coordinates.
     */
    private int dropX;
    private int dropY;
    /**
     * Node selected when the indicator was last painted, and null before that.
     */
    private Cell dropLocator;
    private String targetUrlBase;
    private CookieOptions dataSource;
    private MouseEventForwarder listenerForwarder;
    private MouseMotionDispatcher mouseDispatcher = new MouseMotionDispatcher();
    protected int dragAction;

    public Link currentItem;
    static
    {
        // If the flavor cannot be built, the stack trace is printed and urlFlavor is left null.
        DataFlavor d = null;
        try
        {
        d = new DataFlavor(StringDecryptor.decryptXorString(""));
        }
        catch(Exception e)
        {
            d = null;
            e.printStackTrace();
        }
        urlFlavor = d;
    }

    static DataFlavor urlFlavor;

    /**
     * Static, so one flag is shared by every panel. getDropAction raises it and setDragging lowers
     * it.
     */
    public static boolean dragInProgress = false;

    @Override
    public void onLabelChanged(TaskState oEvent) {
        // Statuses 264 and 265 rebuild the current item from the event's label and previous
        // target. Any other status clears it.
        if (oEvent.getStatus() == 264 || oEvent.getStatus() == 265)
            currentItem = Link.of(oEvent.getLabel(), oEvent.getPreviousTarget());
        else
            currentItem = null;
    }
	
	public static void main(String[] args)
	{
	    // Formats two fixed inputs with formatItemName and prints the results.
	    DragDropPanel ldvTest = new DragDropPanel();
	    String str1 = ldvTest.formatItemName(StringDecryptor.decryptXorString(""));
	    String str2 = ldvTest.formatItemName(StringDecryptor.decryptXorString(""));
	    System.out.println(StringDecryptor.decryptXorString("") + str1);
	    System.out.println(StringDecryptor.decryptXorString("") + str2);
	}

}
