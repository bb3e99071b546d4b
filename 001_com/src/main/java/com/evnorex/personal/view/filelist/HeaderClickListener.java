/*
 * Listens on a table header for mouse releases over a column and then asks the ThoughtEditorPanel
 * to updateView(false). propertyChange reacts to one named property while the dialog is visible
 * and sets ignoreRelease when both the old and the new value parse to nonzero integers, so the
 * next release is skipped. setIgnoreRelease sets the same flag directly.
 */
package com.evnorex.personal.view.filelist;

import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.table.JTableHeader;

/**
 * Updates the dialog view when a column of the table header is clicked.
 */
public final class HeaderClickListener 
implements MouseListener, PropertyChangeListener
{
  private SortComparator sorter;
  private ThoughtEditorPanel dialog;
  
  /**
   * Set by propertyChange or setIgnoreRelease and cleared by the next mouseReleased, which
   * consumes it.
   */
  private boolean ignoreRelease=false;
  
  @Override
  public 
  void mouseExited(MouseEvent e)
  {
    
  }
  @Override
  public
  void mouseClicked(MouseEvent e)
  {
    
  }
  @Override
  public
  void mousePressed(MouseEvent e)
  {
    
  }
  @Override
  public
  void mouseEntered(MouseEvent e)
  {
    
  }
  @Override
  public void propertyChange(PropertyChangeEvent e)
  {
    if (dialog == null) return;
    if (!e.getPropertyName().equals(unnamed.x.d("")))
    {
      return;
    }
    if (!dialog.isVisible())
    {
      return;
    }
    
    try
    {
      // Old 2 and new 3 skip the next release, while old 0 and new 3 do not; a value that does not
      // parse, or is null, prints the stack trace and also skips.
      int oldIdx = Integer.parseInt(e.getOldValue().toString());
      int newIdx = Integer.parseInt(e.getNewValue().toString());
      if (oldIdx==0||newIdx==0)
        ignoreRelease = false;
      else
        ignoreRelease = true;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      ignoreRelease = true;
    }
  }
  
  public HeaderClickListener(ThoughtEditorPanel dialog, 
                             SortComparator sorter)
  {
    this.dialog = dialog;
    this.sorter = sorter;
  }
  
  @Override
public void mouseReleased(MouseEvent e)
  {   
    if (dialog == null) return;
    
    // skip the release that follows a change marked by propertyChange
    if (ignoreRelease)
    {
      ignoreRelease = false;
      return;
    }
    
    Component source = e.getComponent();
    if (source instanceof JTableHeader)
    {
      JTableHeader relevantHeader = (JTableHeader) source;
      
      // ignore releases outside of any column
      int clickedColumn = relevantHeader.getColumnModel().getColumnIndexAtX(e.getX());
      // getColumnIndexAtX returns -1 for an x beyond the last column.
      if (clickedColumn < 0) return;
      
      dialog.updateView(false);
    }
  }
  public 
  void setIgnoreRelease(boolean to)
  {
    this.ignoreRelease = to;
  }
}
