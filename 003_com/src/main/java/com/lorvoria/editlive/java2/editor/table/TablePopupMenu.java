/*
 * Shows a grid for picking a table size: moving or dragging the pointer over the inner grid sets
 * rows and cols from its position in 24-pixel cells, and the grid grows when the pointer passes
 * its right or bottom edge. Each change in selection reaches stateChanged, which rewrites the
 * status label. A mouse release reaches actionPerformed, which passes a cols-by-rows Dimension to
 * the supplied action when both are positive and then hides the popup. Hiding always resets the
 * grid and label. Mouse events from another component can be forwarded through handleMouseEvent.
 */
package com.lorvoria.editlive.java2.editor.table;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.ui.PopupButton;
import com.lorvoria.editlive.languages.Languages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Component that lets you select the size (rows, cols) of a table
 */
public class TablePopupMenu extends JPopupMenu implements ActionListener, ChangeListener, PopupButton.PopupButtonMenu {

  private TableComponent tableComponent;
  private JLabel statusLabel;
  private LorvoriaAction action;
  /**
   * Set by a forwarded drag; a forwarded release is dropped unless a drag came before it, and
   * clearing the flag makes each release need a new drag.
   */
  private boolean pressed = false;

  /**
   * Create a new TablePopupMenu
   * @param action the action to call when the size of the table is
   * determined.
   */
  public TablePopupMenu(LorvoriaAction action) {
    this.action = action;
    tableComponent = new TableComponent();
    add(tableComponent);
    tableComponent.addActionListener(this);
    tableComponent.addChangeListener(this);
    statusLabel = new JLabel(Languages.getString(29));
    statusLabel.setAlignmentX(0.5f);
    statusLabel.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        // Hiding through setVisible also resets the grid selection and the label text.
        TablePopupMenu.this.setVisible(false);
      }
    });
    add(statusLabel);
  }

  /**
   * Handle a mouse event from another component and dispatch an
   * equivalent mouse event to the internal table component.
   * @param e the mouse event from another component
   */
  public void handleMouseEvent(final MouseEvent e) {
    if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
      pressed = true;
    } else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
      if (!pressed) return;
      pressed = false;
    }
    // Moves the point from popup coordinates into grid coordinates, so updateSelection sees
    // positions relative to the first cell.
    final MouseEvent e2 = SwingUtilities.convertMouseEvent(TablePopupMenu.this, e, tableComponent);
    tableComponent.dispatchEvent(e2);
  }

  /**
   * Update the status label with the selected number of rows and cols.
   * @param e the event that describes the selection of the rows and cols.
   */
  public void stateChanged(ChangeEvent e) {
    if (tableComponent.getRows() > 0 && tableComponent.getCols() > 0) {
      statusLabel.setText(tableComponent.getRows()+" x "+tableComponent.getCols()+" "+Languages.getString(1102));
    } else {
      statusLabel.setText(Languages.getString(29));

    }
  }

  /**
   * Perform the action using the selected number of rows
   * and cols.
   */
  public void actionPerformed(ActionEvent e) {
    // A zero on either axis means nothing is selected, and the popup still closes. The Dimension
    // holds cols as width and rows as height, so 3 rows by 5 cols gives Dimension(5, 3) as the
    // event source.
    if (tableComponent.getCols() > 0 && tableComponent.getRows() > 0)
      action.actionPerformed(new ActionEvent(new Dimension(tableComponent.getCols(), tableComponent.getRows()),
          ActionEvent.ACTION_PERFORMED, null));

    setVisible(false);
  }

  @Override
  public void setVisible(boolean b) {
    // Clearing on hide means the next opening starts with no selection and the 4 by 5 minimum
    // grid.
    if (!b) {
      tableComponent.reset();
      statusLabel.setText(Languages.getString(29));
    }
    super.setVisible(b);
  }

  private class TableComponent extends JComponent implements MouseListener, MouseMotionListener {

    private Dimension prefSize;
    /**
     * Lower bounds on the drawn grid size; updateSelection raises them when the pointer passes the
     * edge, and reset restores them.
     */
    private int minRows = 4;
    private int minCols = 5;
    private int rows = 0;
    private int cols = 0;
    private List actionListeners = new ArrayList();
    private List changeListeners = new ArrayList();

    public TableComponent() {
      prefSize = new Dimension();
      updatePrefSize();
      addMouseListener(this);
      addMouseMotionListener(this);
    }

    public void reset() {
      rows = 0;
      cols = 0;
      minRows = 4;
      minCols = 5;
      updatePrefSize();
      notifyChangeListeners();
    }

    public int getCols() {
      return cols;
    }

    public int getRows() {
      return rows;
    }

    public void addActionListener(ActionListener l) {
      actionListeners.add(l);
    }

    public void addChangeListener(ChangeListener l) {
      changeListeners.add(l);
    }

    protected void updatePrefSize() {
      int rows = Math.max(minRows, this.rows);
      int cols = Math.max(minCols, this.cols);
      // Cells sit 24 pixels apart and the last 3-pixel gap is trimmed, so 5 cols gives a width of
      // 117.
      prefSize.width = cols * 24 - 3;
      prefSize.height = rows * 24 - 3;
      setPreferredSize(prefSize);
    }

    protected void updateSelection(MouseEvent e) {
      Point p = e.getPoint();
      // When the pointer passes an edge, the minimum grows to include the cell under it. With
      // width 117 and x = 130, minCols becomes 6 and the width 141, then the popup is packed to
      // the new size.
      if (p.x >= getWidth() || p.y >= getHeight()) {
        if (p.x >= getWidth()) minCols = (p.x / 24) + 1;
        if (p.y >= getHeight()) minRows = (p.y / 24) + 1;
        updatePrefSize();
        revalidate();
        TablePopupMenu.this.pack();
      }
      // Cell index plus one, so x = 50 gives 3 cols. Negative positions need the explicit check,
      // because integer division maps -5 to 0, which would count as 1.
      cols = p.x < 0 ? 0 : (p.x / 24) + 1;
      rows = p.y < 0 ? 0 : (p.y / 24) + 1;
      notifyChangeListeners();
      repaint();
    }

    private void notifyChangeListeners() {
      ChangeEvent evt = new ChangeEvent(this);
      for (Iterator i = changeListeners.iterator(); i.hasNext();) {
        ChangeListener l = (ChangeListener)i.next();
        l.stateChanged(evt);
      }
    }

    /**
     * Minimum and maximum equal the preferred size, so the popup's layout keeps the grid at its
     * exact size.
     */
    public Dimension getMinimumSize() {
      return getPreferredSize();
    }

    public Dimension getMaximumSize() {
      return getPreferredSize();
    }

    public void paintComponent(Graphics g) {
      super.paintComponent(g);
      Color background = UIManager.getColor("Table.selectionBackground");
      // Fallback colors are used when the look and feel has none; a white grid is drawn gray
      // instead.
      if (background == null) background = Color.blue;
      Color grid = UIManager.getColor("Table.gridColor");
      if (grid == null || grid.equals(Color.white)) grid = Color.gray;
      for (int x = 0; x < getWidth(); x += 24) {
        for (int y = 0; y < getHeight(); y += 24) {
          // Fills only the cells whose column index is below cols and row index below rows.
          if (x / 24 < cols && y / 24 < rows) {
            g.setColor(background);
            g.fillRect(x, y, 20, 20);
          }
          g.setColor(grid);
          g.drawRect(x, y, 20, 20);
        }
      }
    }

    public void mouseClicked(MouseEvent e) { }
    public void mouseEntered(MouseEvent e) { }

    public void mouseExited(MouseEvent e) {
      // Leaving the grid clears the selection, so the label returns to its default text.
      rows = 0;
      cols = 0;
      notifyChangeListeners();
      repaint();
    }

    public void mousePressed(MouseEvent e) { }

    public void mouseReleased(MouseEvent e) {
      // Fires on every release; the outer actionPerformed checks whether the selection is valid.
      ActionEvent evt =
          new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null);
      for (Iterator i = actionListeners.iterator(); i.hasNext();) {
        ActionListener l = (ActionListener)i.next();
        l.actionPerformed(evt);
      }
    }

    /**
     * Dragging and plain moving both update the selection, so hovering alone picks a size.
     */
    public void mouseDragged(MouseEvent e) {
      updateSelection(e);
    }

    public void mouseMoved(MouseEvent e) {
      updateSelection(e);
    }
  }
}
