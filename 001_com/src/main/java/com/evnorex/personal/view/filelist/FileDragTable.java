/*
 * A JTable that acts as a drag source for files listed in the owning FileListPanel. The
 * constructor registers a default gesture recognizer for move, link and copy. On a drag gesture
 * with a selection, the first selected row's column 6 text decides whether a FileSelection built
 * from column 5 paths is started. While dragging, dragEnter, dragOver and dropActionChanged choose
 * the cursor from the user and target actions, and dragDropEnd refreshes the panel's dialogHost.
 * refreshDragAction replaces the recognizer and the cursor field according to the selected row's
 * column 6 text.
 */
package com.evnorex.personal.view.filelist;

import java.awt.Cursor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Table to drag the underlying file for open.
 */
public final class FileDragTable
  extends JTable
  implements DragSourceListener, DragGestureListener
{
  /**
   * Owning panel; its rows array is read by selected row number, with column 5 as a file path and
   * column 6 as the method text.
   */
  FileListPanel model;
  /**
   * Cursor passed to startDrag; refreshDragAction replaces it.
   */
  Cursor cursor = DragSource.DefaultMoveDrop;
  DragGestureRecognizer recognizer;
  DragSource dragSource;
  
  static final Logger logger = 
    LoggerFactory.getLogger(FileDragTable.class);
  
  public FileDragTable(FileListPanel model, 
                       DefaultTableModel dm, 
                       DefaultTableColumnModel cm
                       )
  {
    super(dm, cm);

    this.model=model;
    initDragSource();
  }
  private void initDragSource()
  {
    dragSource=DragSource.getDefaultDragSource();
    recognizer=
      dragSource.createDefaultDragGestureRecognizer(this, 
                                                    DnDConstants.ACTION_MOVE|
                                                    DnDConstants.ACTION_LINK|
                                                    DnDConstants.ACTION_COPY,
                                                    this);
  }

  /**
   * The operation is the overlap of the user action and the target actions, and if that is empty
   * the target's move, then copy, then link is used; a user COPY over a MOVE-only target gives
   * MOVE and the DefaultMoveDrop cursor.
   */
  void updateCursor(DragSourceDragEvent e)
  {
      DragSourceContext dsc = e.getDragSourceContext();
      int dra = e.getUserAction();
      int dat = e.getTargetActions();
      int operation = dra & dat;
      if ( operation == 0 ) {
        operation = dat & DnDConstants.ACTION_MOVE;
        if ( operation == 0 ) {
          operation = dat & DnDConstants.ACTION_COPY;
          if ( operation == 0 ) {
            operation = dat & DnDConstants.ACTION_LINK;
          }
        }
      }

      Cursor cursor = null;
      if ( operation == 0 )
      {
        // When no operation applies, the no-drop cursor follows the user action, with link checked
        // before move and move before copy.
        if ( (dra & DnDConstants.ACTION_LINK) == DnDConstants.ACTION_LINK )
          cursor = DragSource.DefaultLinkNoDrop;
        else if ( (dra & DnDConstants.ACTION_MOVE) == DnDConstants.ACTION_MOVE )
          cursor = DragSource.DefaultMoveNoDrop;
        else
          cursor = DragSource.DefaultCopyNoDrop;
      }
      else
      {
        // If several bits remain, such as COPY and MOVE, link wins over move and move wins over
        // copy.
        if ( (operation & DnDConstants.ACTION_LINK) == DnDConstants.ACTION_LINK )
          cursor = DragSource.DefaultLinkDrop;
        else if ( (operation & DnDConstants.ACTION_MOVE) == DnDConstants.ACTION_MOVE )
          cursor = DragSource.DefaultMoveDrop;
        else
          cursor = DragSource.DefaultCopyDrop;
      }
      // clear the current cursor before setting the new one
      dsc.setCursor(null);
      dsc.setCursor(cursor);
  }

  @Override
public void dragOver(DragSourceDragEvent e)
  {
      updateCursor(e);
  }
  
  @Override
public void dragGestureRecognized(DragGestureEvent e)
  {
    logger.info(unnamed.x.d(""));
    
    // An empty selection logs a warning and starts no drag.
    int[] rows = getSelectedRows();
    if (rows.length == 0)
    {
      logger.warn(unnamed.x.d(""));
      return;
    }
    
    String method = model.rows[rows[0]][6];
    method.equals(unnamed.x.d(""));
    
    if (method.endsWith(unnamed.x.d("")))
    {
      FileSelection files=new FileSelection();
      for (int i=0; i<rows.length;i++)
      {
        File file = new File(model.rows[rows[0]][5]);
        files.add(file);
      }  
      
      // The drag uses the cursor field set by refreshDragAction, with this table as the listener
      // for the drag events.
      e.startDrag(cursor, files, this);
    }
  }
  
  @Override
  public void dropActionChanged(DragSourceDragEvent e)
  {
      updateCursor(e);
  }
  
  @Override
  public void dragExit(DragSourceEvent e){}
  
  /**
   * Transferable list of the dragged files.
   */
  public final class FileSelection extends Vector implements Transferable
  {
    /**
     * Only the file list flavor is listed, and both getTransferDataFlavors and
     * isDataFlavorSupported go by this array.
     */
    DataFlavor[] flavors = { DataFlavor.javaFileListFlavor };

    static final int FILE_LIST = 0;
    
    static final int PATH_STRING = 1;
    
    static final int TEXT_READER = 2;
    
    @Override
    public synchronized Object getTransferData(DataFlavor flavor)
      throws UnsupportedFlavorException, IOException
    {
      // A file list request returns the vector itself, because javaFileListFlavor expects a
      // java.util.List of File objects.
      if ( flavor.equals( flavors[ FILE_LIST ] ) )
        return this;
      
      else if (flavor.equals(flavors[TEXT_READER]))
      {
        return new  StringReader(((File)elementAt(0)).getAbsolutePath());
      }
      else if (flavor.equals(flavors[PATH_STRING]))
      {
        return ((File)elementAt(0)).getAbsolutePath();
      }
      else 
        throw new UnsupportedFlavorException( flavor );
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
      boolean ok = false;
      ok |= flavor.equals(flavors[ FILE_LIST ]);
      return ok;
    }
    @Override
    public synchronized DataFlavor[] getTransferDataFlavors()
    {
      return flavors;
    }
  }

  /**
   * Find the action for the cursor and set the recognize drag actions 
   * accordingly.
   */
  public void refreshDragAction()
  {
    int[] rows = getSelectedRows();
    // With no selection, the recognizer and the cursor are left as they were.
    if (rows.length == 0) return;

    String method = model.rows[rows[0]][6];
    
    // All three actions are the default when the column 6 text matches none of the checks; the
    // checks are separate ifs, so a later match overrides an earlier one.
    int mode = DnDConstants.ACTION_MOVE|
               DnDConstants.ACTION_LINK|
               DnDConstants.ACTION_COPY;
    
    if (method.equals(unnamed.x.d("")))
    {
      mode = DnDConstants.ACTION_LINK;
      cursor = DragSource.DefaultLinkDrop;
    }
    if (method.equals(unnamed.x.d("")))
    {
      mode = DnDConstants.ACTION_COPY_OR_MOVE;
      cursor = DragSource.DefaultMoveDrop;
    }
    if (method.equals(unnamed.x.d("")))
    { 
      mode = DnDConstants.ACTION_COPY;
      cursor = DragSource.DefaultCopyDrop;
    }
    
    // A new recognizer is created on every call and stored in the field.
    recognizer=
      dragSource.createDefaultDragGestureRecognizer(this, 
                                                    mode, 
                                                    this);  
  }
  @Override
  public void dragDropEnd(DragSourceDropEvent dsde)
  {
    // Called when a drag ends, whether or not it was dropped, so the host view refreshes to show
    // any change to the files.
    model.dialogHost.refresh();
  }
  @Override
  public void dragEnter(DragSourceDragEvent dsde)
  {
    updateCursor(dsde);
  }

}
