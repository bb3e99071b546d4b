/*
 * Shows items in a scrolling JList under an ActionToolBar and reacts to document changes. The list
 * has no item model until connect runs, so connect must follow construction. Connect fetches the
 * DocumentFacade for the frame, registers the panel as a CacheListener and builds the model from
 * the link menu items. Selecting or clicking an item opens it in the frame, and the toolbar's
 * remove and info buttons call back into removeSelected and showDetails.
 */
package com.evnorex.personal.view.itemlist2;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.CacheListener;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.ContactCellRenderer;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.list.ItemListModel;
import com.evnorex.personal.view.list.ListItem;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.ContextMenus;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.StringDecryptor;

/**
 * panel listing items with a toolbar
 */
public final class ListPanel extends JPanel implements ListSelectionListener, CacheListener {

 
  private MainFrame frame;

  private DocumentFacade service = null;
  
  private ActionToolBar toolBar;

  private JList list = null;

  public ItemListModel detail;
  private ItemListModel listModel = null;
  private ContactCellRenderer renderer = null;

  /**
   * reloads the list for kinds 1, 2, 6, 7 and 10 and updates the node for
   * kind 3, only when phase0 is 1
   */
  @Override
  public void onChanged(Node2 node, int kind0, int kind1, int phase0, long phase1, int phase2, int phase3) {
    // Events with any other phase0 value are ignored, as are kinds not listed below.
    if (phase0 != 1) {
      return;
    }
    boolean handled = false;
    switch (kind1) {
      case 1:
      case 2:
      case 6:
      case 7:
      case 10:
        // The break ends the loop after one pass, and the model is rebuilt only when the service
        // reports the node as a favorite.
        while (!handled) {
          if (this.service.isFavorite(node)) {
            refresh();
          }
          break;
        }
        break;
      // Kind 3 updates the existing entry in place and repaints, without rebuilding the model.
      case 3:
        this.listModel.update(node);
        this.list.repaint();
        break;
    }
  }

  public void connect() {
    this.service = DocumentFacade.forWindow(this.frame);
    this.service.registerListener(this);
    reloadModel();
  }

  /**
   * A fresh model replaces the old one on every call, and JList.setModel clears the selection.
   */
  private void reloadModel() {
    CommandAction items[];
    items = ContextMenus.buildLinkMenuItems(null, false, false);
    this.listModel = new ItemListModel(items);
    this.list.setModel(this.listModel);
  }

  public ListPanel(MainFrame frame) {
 
    this.frame = frame;
    
    this.toolBar = new ActionToolBar(this.frame, this);

    setLayout(new BorderLayout());

    this.add(this.toolBar, StringDecryptor.decryptXorString(""));

    this.list = new JList();
    this.list.addListSelectionListener(this);
    // A press calls valueChanged directly so that clicking the already selected item still opens
    // it. The event argument is not read, hence null.
    this.list.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent evt) {
        valueChanged(null);
      }
    });
    this.renderer = new ContactCellRenderer();
    this.list.setCellRenderer(this.renderer);
    JScrollPane pane;
    pane = new JScrollPane(this.list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    this.add(pane, StringDecryptor.decryptXorString(""));
    // The list starts with no selection, so remove and info start disabled.
    updateButtons();
  }

  /**
   * selection changed on the list
   * 
   * @param lsevt related event
   */
  @Override
  public void valueChanged(ListSelectionEvent lsevt) {
    ListItem item;
    item = (ListItem) this.list.getSelectedValue();
    if (item != null) {
      this.frame.openItem(item.getNode().getKey());

    }
    updateButtons();
  }

  public void refresh() {
    reloadModel();
    validate();
  }

  protected void removeSelected() {
    Object sel[] = this.list.getSelectedValues();
    if (sel == null) {
      return;
    }

    ListItem selected = (ListItem) sel[0];
    String name = selected.getNode().getName();
    // The confirmation gets the count of selected items and the first item's name only.
    if (!this.frame.confirmRemoval(sel.length, name)) {
      return;
    }

    for (int i = 0, i1 = 0; i < sel.length; i1++, i = i1) {
      int index;
      index = i1;
      selected = (ListItem) sel[index];
      // Each item is disabled through the service by its key converted to an int; it is not taken
      // out of the model, and its entry is updated in place.
      this.service.setEnabledAt(com.evnorex.common.model.ValueUtil.intOrDefault(selected.getNode().getKey()), false);
      this.listModel.update(selected.getNode());
    }

    this.list.repaint();
    // Frame refresh and reorder run once, after all items are disabled.
    this.frame.refreshView();
    this.frame.reorderNodes();
    updateButtons();
  }

  private void updateButtons() {
    Object sel[];
    sel = this.list.getSelectedValues();
    // Remove and info need at least one selected item; the new button is never disabled here.
    boolean enable = sel.length > 0;
    this.toolBar.removeButton.setEnabled(enable);
    this.toolBar.infoButton.setEnabled(enable);
  }

 
  @Override
  public boolean isReadOnly() {
    return false;
  }

 

  protected void showDetails() {
    Object sel[] = this.list.getSelectedValues();
    if ((sel == null) || (sel.length == 0)) {
      return;
    }
    ListItem selected = (ListItem) sel[0];
    // With several items selected, only the first one's editor dialog opens.
    ThoughtEditorPanel.openDialog(this.frame, selected.getNode().getKey(), false);
  }

}
