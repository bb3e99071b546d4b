/*
 * Popup panel placed above a source button that lists pages fetched from the document facade in
 * chunks of PAGE_SIZE. A full chunk appends a "more" item. Scrolling near the end or choosing that
 * item fetches the next chunk. Choosing a page closes the popup and opens its node, and focus
 * moving anywhere but the list closes the popup too.
 */
package com.evnorex.personal.view;

import com.evnorex.c.ui.GameBoard;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.PageResult;
import com.evnorex.personal.view.dialogs.ActivityListRenderer;
import com.evnorex.personal.view.pages.PageItem;
import com.evnorex.personal.view.pages.PageListModel;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.BoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;

public final class PageListPopup extends JPanel implements FocusListener, MouseMotionListener {
  private static final long SERIAL_VERSION = 1;
  GameBoard parent;
  MainFrame host;
  PageListModel pages = null;
  JList list = null;
  DocumentFacade loader;
  int pageIndex = 0;
  boolean exhausted;
  String moreLabel = Messages.getInstance().getStringWithoutMnemonic(unnamed.x.d(""));
  public static final int PAGE_SIZE = 50;
  
  public PageListPopup(final GameBoard parent, JButton source, MainFrame controller)
  {
    super(new BorderLayout());
    this.parent = parent;
    this.host = controller;
    parent.add(this);
    Rectangle bounds = source.getBounds();
    // Width grows with the button's centre: a button at x=100 and 40 wide gives mid 120, w 180 and
    // x 30.
    int mid = bounds.x + bounds.width/2;
    int w = 3*mid/2;
    int x = mid - w/2;
    int available = parent.getHeight()/3;
    // With a parent 600 high and the button at y=500, available is 200 and height starts at 296.
    int height = bounds.y - available - 4;
    
    setFocusable(true);
    requestFocus();
    addFocusListener(this);
    addMouseMotionListener(this);
    exhausted = false;
    
    loader = DocumentFacade.getInstance(controller);
    // The first fetch uses offset pageIndex*PAGE_SIZE, which is 0.
    PageResult initial = loader.createEntry(unnamed.x.d(""), 2, PAGE_SIZE, pageIndex * PAGE_SIZE, null);
    pages = new PageListModel(controller, initial);
    pages.setOffset(0);
    // Only a full chunk suggests more may follow; if the total is an exact multiple, the next
    // fetch returns fewer and sets exhausted.
    if(initial.getCount() == PAGE_SIZE)
    {
      pages.addMoreItem(moreLabel);
    } else {
      exhausted = true;
    }
    
    list = new JList(pages);
    list.setCellRenderer(new ActivityListRenderer(false));
    JScrollPane scroller = new JScrollPane(list);
    scroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    add(scroller, unnamed.x.d(""));
    final BoundedRangeModel scrollModel = scroller.getVerticalScrollBar().getModel();
    // fetch the next page once the view nears the end of the list
    scrollModel.addChangeListener(new ChangeListener(){
      @Override
      public void stateChanged(ChangeEvent evt)
      {
        if(exhausted)
        {
          return;
        }
        System.out.println(scrollModel.getValue() + unnamed.x.d("") + scrollModel.getMaximum());
        // With maximum 1000 and extent 200 the margin is 250, so a load starts once the value
        // passes 750.
        if(scrollModel.getValue() + (int)(scrollModel.getExtent()*1.25f) > scrollModel.getMaximum())
        {
          loadMore();
        }
      }
    });
    list.addMouseListener(new MouseAdapter(){
      @Override
      public void mousePressed(MouseEvent evt)
      {
        // Passing null is fine because onSelect reads the list's current selection rather than the
        // event.
        onSelect(null);
      }
    });
    
    // The union of all cell bounds plus 4 pixels; the popup shrinks to this when the content is
    // shorter than the space above the button.
    int contentHeight = list.getCellBounds(0, pages.getSize()-1).height + 4;
    if(contentHeight < height)
    {
      height = contentHeight;
    }
    // Places the popup's bottom edge 4 pixels above the top of the button.
    int y = bounds.y - height - 4;
    setBounds(x, y, w, height);
    list.requestFocus();
    list.addFocusListener(this);
    validate();
  }
  
  private void close()
  {
    parent.remove(this);
    setVisible(false);
  }
  
  private void loadMore()
  {
    System.out.println(unnamed.x.d(""));
    // The model size is read before the items are cleared, so the new chunk's offset continues
    // from the old one.
    int offset = pages.getSize();
    // pageIndex is incremented before the fetch, so the second call requests rows 50 to 99.
    pageIndex++;
    PageResult update = loader.createEntry(unnamed.x.d(""), 2, PAGE_SIZE, pageIndex * PAGE_SIZE, null);
    pages.clearItems();
    pages.addResult(update);
    pages.setOffset(offset);
    if(update.getCount() == PAGE_SIZE)
    {
      pages.addMoreItem(moreLabel);
    } else {
      exhausted = true;
    }
  }
  
  public void onSelect(ListSelectionEvent event)
  {
    PageItem item = (PageItem)list.getSelectedValue();
    if(item == null)
    {
      return;
    }
    // Items with a node open it; a node-less item fires loadMore only when its label equals
    // moreLabel, and any other item is ignored.
    if(item.getNode() != null)
    {
      close();
      host.openItem(item.getNode().getKey());
    } else if(item.getLabel().equals(moreLabel)) {
      loadMore();
    }
  }
  
  @Override
  public void focusLost(FocusEvent evt)
  {
    // Both the panel and the list use this listener, so focus leaving for another component or
    // window closes the popup, while focus moving onto the list keeps it.
    if(evt.getOppositeComponent() == null || !evt.getOppositeComponent().equals(list))
    {
      close();
    }
  }
  
  @Override
  public void focusGained(FocusEvent evt) {}
  
  @Override
  public void mouseMoved(MouseEvent evt)
  {
    evt.consume();
  }
  @Override
  public void mouseDragged(MouseEvent evt) {}
}
