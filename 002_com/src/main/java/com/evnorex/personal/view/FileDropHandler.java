package com.evnorex.personal.view;

import com.evnorex.model.Item;
import com.evnorex.core.GameCanvas;
import com.evnorex.dnd.flavor.CustomFlavorMap;
import com.evnorex.c.a.c.transfer.ConfigMap;
import com.evnorex.c.a.c.transfer.DataTransferable;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.view.dnd2.DragDropHandler;

import java.awt.Point;
import java.awt.datatransfer.FlavorMap;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class FileDropHandler extends GameCanvas implements DropTargetListener
{
  static final Logger log = LoggerFactory.getLogger(FileDropHandler.class);

  DropTarget dropTarget;
  
  DropHandler handler;
  
  public static Point dragLocation = null;

  FlavorMap flavorMap = new CustomFlavorMap();
  /**
   * Register this canvas as a drop target
   */
  public FileDropHandler()
  {
    dropTarget = new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK, this, true, flavorMap);
  }
  
  public DropHandler getHandler()
  {
    return handler;
  }

  public void setHandler(DropHandler handler)
  {
    this.handler = handler;
  }

  /**
   * The user let go of the drop. Read the data and relay it to the handler
   */
  public void drop(DropTargetDropEvent e)
  {
    log.info(StringDecryptor.decrypt(""));

    // list of initial props that the importer needs to honor
    Hashtable props = new Hashtable(5);

    System.currentTimeMillis();

    // allow implementation to pre-interpret the event
    if (handler.acceptDrop(e))
    {
      dragLocation = null;
      return;
    }
    
    dragLocation = e.getLocation();

    // See if we can read it as a standard payload. If we can't
    // then try to read in native file data
    ConfigMap payload = com.evnorex.personal.view.dnd2.DropHandler.readDropPayload(e);

    if (payload != null)
    {
      int action = DragDropHandler.resolveDropAction(e);

      try
      {
        handler.handleDrop(e, action, payload, props);
        e.dropComplete(true);
      } catch (NullPointerException ntex)
      {
        String fileName = payload.getLabel();
        if (FileDialogs.isSwingPlatform() && (Entry.hasAllMarkers(fileName)))
        {
          log.info(StringDecryptor.decrypt(""));
        }

      }
    } else
    {
      // otherwise see if native file data is waiting to be imported
      if (FileDialogs.isSwingPlatform() && DataTransferable.hasMessage() && DataTransferable.takeMessage().equals(StringDecryptor.decrypt("")))
      {
        // the item to import into
        final Item item = Launcher.getMainWindow().getActiveItem();

        new Thread()
        {
          public void run()
          {
            String tempFile = Entry.runShellCapture();
            if (tempFile != null)
            {
              ((Table) handler).importFile(new File(tempFile), DnDConstants.ACTION_LINK, item, Entry.resolveName(tempFile), null, true, props);
            }
          }
        }.start();
      } else
      {
        log.error(StringDecryptor.decrypt(""));
      }
    }
    dragLocation = null;
  }

  /**
   * Remember where the drag entered and update the drag feedback
   */
  public void dragEnter(DropTargetDragEvent e)
  {
    dragLocation = e.getLocation();
    DragDropHandler.updateDragOver(e);
  }

  /**
   * Track the drag location, repaint the canvas and update the drag feedback
   */
  public void dragOver(DropTargetDragEvent e)
  {
      dragLocation = e.getLocation();
      Launcher.getMainWindow().getCanvas().repaintLater();
      DragDropHandler.updateDragOver(e);
  }

  /**
   * The drop action changed, so update the drag feedback
   */
  public void dropActionChanged(DropTargetDragEvent e)
  {
      dragLocation = e.getLocation();
      DragDropHandler.updateDragOver(e);
  }

  /**
   * Forget the drag location once the drag leaves
   */
  public void dragExit(DropTargetEvent e)
  {
    dragLocation = null;
  }
}
