/*
 * Renders one entry as a selectable row of an item grid: an index label, a check box and the
 * entry's text, bordered in the list selection colour while selected. Mouse presses and typed keys
 * route selection through select, which asks the owning ItemGrid to clear the other cells unless
 * the press appends. Checking or unchecking writes the change into the main frame's DocumentFacade
 * as a line type on the current node. Enter, DEL and double-click forward to the editor's edit or
 * delete buttons, and a right-button press opens a popup of toolbar actions.
 */
package com.evnorex.personal.view.itemlist;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.action.PrimaryToolbarAction;
import com.evnorex.personal.view.action.SecondaryToolbarAction;
import com.evnorex.personal.view.toolbar.DeleteItemsButton;
import com.evnorex.personal.view.toolbar.EditItemButton;
import com.evnorex.personal.view.menu.MenuItemRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.Border;

import unnamed.StringDecryptor;

final class ItemCell extends JPanel {

    private LineEntry item;
    private ItemGrid grid;
    /**
     * True while the cell shows the selected border; ItemGrid reads this flag directly to find the
     * selected cells.
     */
    public boolean selected = false;
    private JLabel indexLabel;
    private JCheckBox checkBox;
    private Color themeColor;
    Border unselectedBorder;
    /**
     * Shared by every cell and computed once, from the font of the first cell constructed, so
     * later font changes do not resize the index labels.
     */
    private static Dimension cellSize = null;
    Border selectedBorder;
    /**
     * Width from the name label plus margins and height from the check box, fixed at construction
     * and reported as both minimum and preferred size.
     */
    private Dimension fixedSize;
    private JLabel nameLabel;

    public boolean isChecked() {
        return checkBox.isSelected();
    }

    /**
     * The null check covers calls made during superclass construction, before the name label
     * exists; when painting, the label still picks bold or plain itself.
     */
    public void setFont(Font font) {
        super.setFont(font);
        if (nameLabel != null)
            nameLabel.setFont(font);
    }

    /**
     * Builds a cell with no owning grid; the selection and check listeners dereference the grid,
     * so they need a cell built with one.
     */
    public ItemCell(LineEntry item) {
        this(item, -1, null);
    }

    /**
     * Colours come from the main frame's display settings: entry 0 for backgrounds and the
     * unselected border, entry 2 for text unless the entry carries its own rank colour.
     */
    public ItemCell(LineEntry item, int index, ItemGrid listener) {
        themeColor = Launcher.getMainFrame().getDisplaySettings().getColor(0);
        unselectedBorder = BorderFactory.createLineBorder(themeColor, 1);
        // A throwaway list supplies the look-and-feel selection background for the selected
        // border.
        JList tmpList = new JList();
        Color selColor = tmpList.getSelectionBackground();
        // keep the selection border visible against the theme background
        if (MenuItemRenderer.isLowContrast(themeColor, selColor)) {
            selColor = MenuItemRenderer.shiftColor(themeColor);
        }
        selectedBorder = BorderFactory.createLineBorder(selColor, 1);
        final ItemGrid parent = listener;
        grid = listener;
        this.item = item;
        checkBox = new JCheckBox();
        // Styles 0 and 1 are Font.PLAIN and Font.BOLD; both are derived once so painting only
        // swaps between them.
        final Font plain = getFont().deriveFont(0);
        final Font bold = getFont().deriveFont(1);
        nameLabel = new JLabel(this.item.getText()) {

            // Choosing the font at paint time makes the label bold whenever the box is checked,
            // whichever path changed it.
            protected void paintComponent(Graphics g) {
                if (isChecked())
                    setFont(bold);
                else
                    setFont(plain);
                super.paintComponent(g);
            }

        };
        nameLabel.setBackground(themeColor);
        indexLabel = new JLabel(StringDecryptor.decryptXorString(""), 4);
        indexLabel.setBackground(themeColor);
        setBackground(themeColor);
        // The rank, when present, is taken as a packed RGB value for the text colour.
        if (this.item.getRank() != null)
            setForeground(new Color(this.item.getRank().intValue()));
        else
            setForeground(Launcher.getMainFrame().getDisplaySettings().getColor(2));
        BoxLayout boxlayout = new BoxLayout(this, BoxLayout.X_AXIS);
        setLayout(boxlayout);
        add(Box.createRigidArea(new Dimension(5, 5)));
        // Measures the bounds of a fixed text with the cell's font; the result sizes every index
        // label so the labels line up across cells.
        if (cellSize == null) {
            FontMetrics fontmetrics = getFontMetrics(getFont());
            Rectangle2D rectangle2d = fontmetrics.getStringBounds(StringDecryptor.decryptXorString(""), getGraphics());
            cellSize = new Dimension((int)rectangle2d.getWidth(), (int)rectangle2d.getHeight());
        }
        indexLabel.setPreferredSize(cellSize);
        indexLabel.setMinimumSize(cellSize);
        add(indexLabel);
        add(Box.createRigidArea(new Dimension(5, 5)));
        add(checkBox);
        add(nameLabel);
        add(Box.createGlue());
        // A click on the box also makes this the only selected cell before the new checked state
        // is written to the document.
        checkBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                select(false);
                applySelection();
            }

        });
        addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent e) {
                char ch = e.getKeyChar();
                // Space toggles the box and writes the change, Enter runs the editor's edit button
                // and '\177' (DEL) runs its delete button, each through an event carrying that
                // button's own action command.
                if (ch == ' ') {
                    setChecked(!isChecked());
                    applySelection();
                } else if (ch == '\n') {
                    EditItemButton button = parent.model.getEditor().getEditButton();
                    String cmd = button.getActionCommand();
                    ActionEvent evt = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, cmd);
                    parent.model.getEditor().getEditButton().actionPerformed(evt);
                } else if (ch == '\177') {
                    DeleteItemsButton button = parent.model.getEditor().getDeleteButton();
                    String cmd = button.getActionCommand();
                    ActionEvent evt = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, cmd);
                    parent.model.getEditor().getDeleteButton().actionPerformed(evt);
                }
            }

        });
        MouseAdapter mouseadapter = new MouseAdapter() {

            public void mousePressed(MouseEvent e) {
                boolean appendToSelect = false;
                // A left press appends to the selection if a modifier in the mask from
                // FileDialogs.getDialogStyle is held, or if bit 1 (the Shift mask) is set.
                if (e.getButton() == MouseEvent.BUTTON1 && (e.getModifiers() & FileDialogs.getDialogStyle()) != 0)
                    appendToSelect = true;
                else if (e.getButton() == MouseEvent.BUTTON1 && (e.getModifiers() & 1) != 0)
                    appendToSelect = true;
                // Selection happens on every press, so by the time a double-click runs the edit
                // button, the first press has already selected the cell and, unless appending,
                // opened the item.
                select(appendToSelect);
                DocumentFacade.forFrame(grid.getSelectionState());
                boolean view = false;
                if (e.getButton() == MouseEvent.BUTTON3)
                    view = true;
                if (!view) {
                    if (e.getClickCount() == 2) {
                        EditItemButton button = grid.model.getEditor().getEditButton();
                        String cmd = button.getActionCommand();
                        ActionEvent evt = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, cmd);
                        parent.model.getEditor().getEditButton().actionPerformed(evt);
                    } else if (!appendToSelect) {
                        // A plain single press opens the entry, looked up by its key, in the main
                        // frame.
                        grid.getSelectionState().openItem(DocumentFacade.lookup(item.getKey()));
                    }
                } else {
                    // A right-button press still selects the cell, but shows a new popup at the
                    // press point instead of opening or editing.
                    JPopupMenu popup = new JPopupMenu();
                    popup.add(new PrimaryToolbarAction(parent.model));
                    popup.add(new SecondaryToolbarAction(parent.model));
                    popup.show(ItemCell.this, e.getX(), e.getY());
                }
            }

        };
        addMouseListener(mouseadapter);
        double k = 1.18;
        int margin = 60;
        if (FileDialogs.isEmbeddedMode())
            margin += 20;
        // Example: a name label 100 pixels wide gives 100 * 1.18 = 118, plus 60, so 178 (198 in
        // embedded mode).
        fixedSize = new Dimension((int)((double)nameLabel.getMinimumSize().width * k) + margin, checkBox.getMinimumSize().height);
    }

    /**
     * The height stays the fixed height taken from the check box.
     */
    public void setCellWidth(int i) {
        setPreferredSize(new Dimension(i, fixedSize.height));
    }

    public LineEntry getItem() {
        return item;
    }

    /**
     * Clears only this cell; it neither notifies the registry nor touches other cells.
     */
    public void deselect() {
        selected = false;
        setBorder(unselectedBorder);
        repaint();
    }

    /**
     * Both this and getPreferredSize return fixedSize regardless of sizes set through
     * setMinimumSize, setPreferredSize or setCellWidth, so those stored values do not reach
     * callers of these getters.
     */
    public Dimension getMinimumSize() {
        return fixedSize;
    }

    /**
     * The enabled state lives only on the check box; the panel stays enabled, so its mouse and key
     * listeners, Space toggling included, keep working on a disabled cell.
     */
    public boolean isEnabled() {
        return checkBox.isEnabled();
    }

    public void setChecked(boolean b) {
        checkBox.setSelected(b);
    }

    public Dimension getPreferredSize() {
        return fixedSize;
    }

    /**
     * Pushes the colour to all three children; the null checks cover calls made before they are
     * created.
     */
    public void setForeground(Color color) {
        super.setForeground(color);
        if (checkBox != null)
            checkBox.setForeground(color);
        if (nameLabel != null)
            nameLabel.setForeground(color);
        if (indexLabel != null)
            indexLabel.setForeground(color);
    }

    /**
     * Without append the cell becomes selected and every other cell is deselected; with append a
     * press toggles this cell alone, so appending on an already selected cell deselects it and
     * leaves the others. The registry is notified of the entry in both cases.
     */
    private void select(boolean appendToSelect) {
        if (!appendToSelect || !selected) {
            selected = true;
            setBorder(selectedBorder);
            requestFocus();
        } else {
            deselect();
        }
        grid.model.getRegistry().notifyChanged(item);
        if (!appendToSelect) {
            grid.deselectOthers(this);
            repaint();
        }
    }

    public Dimension getCellSize() {
        return fixedSize;
    }

    public void setEnabled(boolean enabled) {
        checkBox.setEnabled(enabled);
    }

    public void setBackground(Color bg) {
        super.setBackground(bg);
        if (checkBox != null)
            checkBox.setBackground(bg);
        if (nameLabel != null)
            nameLabel.setBackground(bg);
        if (indexLabel != null)
            indexLabel.setBackground(bg);
    }

    /**
     * Drops as many leading characters of the first string as the number has digits, so the label
     * length stays constant; for 42, two characters are dropped. A number with more digits than
     * that string has characters makes substring throw StringIndexOutOfBoundsException.
     */
    public void setIndex(int i) {
        String space = StringDecryptor.decryptXorString("");
        String iStr = Integer.toString(i);
        indexLabel.setText(space.substring(iStr.length()) + i + StringDecryptor.decryptXorString(""));
    }

    public Rectangle getBounds() {
        return checkBox.getBounds();
    }

    /**
     * Adds or removes the entry's key as a line type on the main frame's current node to match the
     * box; it runs after the box state has changed.
     */
    private void applySelection() {
        Node2 current = grid.getSelectionState().getCurrentNode();
        DocumentFacade doc = DocumentFacade.forFrame(grid.getSelectionState());
        if (this.isChecked()) {
            LineEntry line = this.getItem();
            doc.addLineType(line.getKey(), current);
        } else {
            LineEntry line = this.getItem();
            doc.removeLineType(line.getKey(), current);
        }
        this.repaint();
    }

}
