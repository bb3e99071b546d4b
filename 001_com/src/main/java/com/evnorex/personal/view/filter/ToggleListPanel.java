/*
 * A panel that shows a list of TagEntry cells above a button, and acts as the list's renderer and
 * as its key, mouse and action listener. A single left click or a space on the selected row cycles
 * that cell's state. The button's enabled state is then recomputed and the SelectionDialog is told
 * to update its buttons. The button opens a popup of two check items whose choice becomes the
 * button's text; getMode reads that text back as 0 or 1 and reports 0 while the button is
 * disabled. All key presses are forwarded to the dialog.
 */
package com.evnorex.personal.view.filter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;

import unnamed.StringDecryptor;

final class ToggleListPanel extends JPanel implements ListCellRenderer, KeyListener, MouseListener, ActionListener {

    /**
     * Built once from Launcher.getRootDir and the platform separator, and loaded in the
     * constructor as the button icon.
     */
    private static final String iconPath = Launcher.getRootDir() + File.separator +
                                           StringDecryptor.decryptXorString("");

    /**
     * Number of rows shown before the scroll pane scrolls.
     */
    private static final int visibleRowCount = 5;

    private JList list;

    /**
     * Vertical gap in pixels between the list and the button row.
     */
    private static final int gapHeight = 10;

    /**
     * Receives forwarded key presses and updateButtons calls, and supplies the frame and model for
     * the list model.
     */
    private SelectionDialog presenter;

    private JButton toggleButton;

    private static final boolean enabledByDefault = true;

    /**
     * Created once and refilled each time it is shown.
     */
    private JPopupMenu popupMenu;

    @Override
    public void keyPressed(KeyEvent event) {
        presenter.keyPressed(event);
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        boolean skipAction = false;
        // A right click never cycles a state.
        if (event.getButton() == MouseEvent.BUTTON3 ) {
            skipAction = true;
        }
        // In embedded mode a left click with Ctrl as the only modifier is ignored too;
        // BUTTON1_MASK is masked off first so that only the other modifiers are compared.
        if (FileDialogs.isEmbeddedMode() && event.getButton() == MouseEvent.BUTTON1 &&
                (event.getModifiers() & ~InputEvent.BUTTON1_MASK) == InputEvent.CTRL_MASK ) {
            skipAction = true;
        }
        if (!skipAction && event.getButton() == MouseEvent.BUTTON1 ) {
            // Only the first event of a double click has count 1, so a double click cycles the
            // state once.
            if (event.getClickCount() == 1 ) {
                Point point = event.getPoint();
                int index = list.locationToIndex(point);
                // The pointer position only has to fall on some row; the cell that is changed is
                // the list's selected value.
                if (index != -1 ) {
                    TagEntry cell = (TagEntry) list.getSelectedValue();
                    if (cell != null) {
                        cell.getBounds();
                        // cycles the cell state 0 -> 1 -> 2 -> 0
                        if (cell.getState() == 0) {
                            cell.setState(1);
                        } else if (cell.getState() == 1) {
                            cell.setState(2);
                        } else if (cell.getState() == 2) {
                            cell.setState(0);
                        }
                        // Changing a cell's state fires no list-model event, so the button is
                        // recomputed, the dialog refreshed and the list repainted by hand.
                        updateToggleEnabled();
                        presenter.updateButtons();
                        repaint();
                    }
                }
            }
        }
    }

    @Override
    public void mouseExited(MouseEvent event) { }

    @Override
    public void mouseReleased(MouseEvent event) { }

    @Override
    public void mouseEntered(MouseEvent event) { }

    public int getItemCount() {
        ItemListModel2 model = (ItemListModel2) list.getModel();
        return model.getSize();
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Object obj = event.getSource();
        if (obj.equals(toggleButton)) {
            showPopupMenu();
        } else if (obj instanceof JMenuItem) {
            JMenuItem menuItem = (JMenuItem) obj;
            if (menuItem.getText().equals(SelectionDialog.noneText)) {
                if (!toggleButton.getText().equals(SelectionDialog.noneText)) {
                    toggleButton.setText(SelectionDialog.noneText);
                    toggleButton.setToolTipText(SelectionDialog.placeholderText);
                }
            } else if (menuItem.getText().equals(SelectionDialog.tooltipText)) {
                if (!toggleButton.getText().equals(SelectionDialog.tooltipText)) {
                    toggleButton.setText(SelectionDialog.tooltipText);
                    toggleButton.setToolTipText(SelectionDialog.titleText);
                }
            }
        }
    }

    @Override
    public void keyTyped(KeyEvent event) {
        // 32 is the space character; it applies the same state cycle as a click to the selected
        // row.
        if (event.getKeyChar() == 32 ) {
            int index = list.getSelectedIndex();
            if (index != -1 ) {
                TagEntry cell = (TagEntry) list.getSelectedValue();
                if (cell != null) {
                    if (cell.getState() == 0) {
                        cell.setState(1);
                    } else if (cell.getState() == 1) {
                        cell.setState(2);
                    } else if (cell.getState() == 2) {
                        cell.setState(0);
                    }
                    updateToggleEnabled();
                    presenter.updateButtons();
                    repaint();
                }
            }
        }
    }

    public ToggleListPanel(SelectionDialog presenter) {
        this.presenter = presenter;

        list = new JList();
        // The list model is built from the dialog's frame and model, and the panel renders and
        // listens for the list itself.
        list.setModel(new ItemListModel2(presenter.getMainFrame(), presenter.getModel()));
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setLayoutOrientation(JList.VERTICAL);
        list.setVisibleRowCount(visibleRowCount);
        list.setCellRenderer(this);
        list.addKeyListener(this);
        list.addMouseListener(this);

        toggleButton = new JButton();
        toggleButton.setIcon(new ImageIcon(iconPath));
        toggleButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        toggleButton.setHorizontalTextPosition(SwingConstants.LEFT);
        toggleButton.setFocusPainted(false);
        toggleButton.addActionListener(this);
        // In embedded mode the button takes the panel's font; otherwise it gets narrow side
        // margins.
        if (FileDialogs.isEmbeddedMode()) {
            toggleButton.setFont(getFont());
        } else {
            toggleButton.setMargin(new Insets(0, 3, 0, 3));
        }
        // setMode must come before updateToggleEnabled. A new JButton starts enabled, so with
        // fewer than two cells in state 1 the button is disabled and its text is reset to mode 0,
        // overriding the model's flag.
        setMode(presenter.getModel().getFlag());
        updateToggleEnabled();
        popupMenu = new JPopupMenu();

        JScrollPane listScrollPane = new JScrollPane(list);
        JPanel togglePanel = new JPanel();
        togglePanel.setLayout(new BorderLayout());
        togglePanel.add(toggleButton, StringDecryptor.decryptXorString(""));

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(listScrollPane);
        add(Box.createRigidArea(new Dimension(0, gapHeight)));
        add(togglePanel);
    }

    private void showPopupMenu() {
        // The items are rebuilt each time, so their check marks follow the current button text;
        // the popup appears just below the button's lower edge.
        popupMenu.removeAll();
        popupMenu.setInvoker(toggleButton);
        JCheckBoxMenuItem noneItem = new JCheckBoxMenuItem(SelectionDialog.noneText);
        noneItem.setToolTipText(SelectionDialog.placeholderText);
        noneItem.setSelected(toggleButton.getText().equals(noneItem.getText()));
        noneItem.addActionListener(this);
        JCheckBoxMenuItem tooltipItem = new JCheckBoxMenuItem(SelectionDialog.tooltipText);
        tooltipItem.setToolTipText(SelectionDialog.titleText);
        tooltipItem.setSelected(toggleButton.getText().equals(tooltipItem.getText()));
        tooltipItem.addActionListener(this);
        popupMenu.add(noneItem);
        popupMenu.add(tooltipItem);
        popupMenu.show(toggleButton, 0, toggleButton.getSize().height);
    }

    @Override
    public void keyReleased(KeyEvent event) { }

    @Override
    public void mousePressed(MouseEvent event) { }

    // the toggle button is enabled once two cells are in state 1
    public void updateToggleEnabled() {
        boolean newToggledValue = false;
        int count = 0;
        ItemListModel2 model = (ItemListModel2) list.getModel();
        int itemCount = model.getSize();
        // Counting stops at the second cell in state 1; for example, states 1, 0, 1, 1 enable the
        // button at index 2.
        for (int index = 0; index < itemCount; index++) {
            TagEntry cell = (TagEntry) model.getElementAt(index);
            if (cell.getState() == 1) {
                count++;
                if (count == 2) {
                    newToggledValue = true;
                    break;
                }
            }
        }
        // Acts only on a change. Disabling the button also resets its text to the mode-0 item, so
        // when it is enabled again it starts from mode 0.
        if (toggleButton.isEnabled() != newToggledValue) {
            toggleButton.setEnabled(newToggledValue);
            if (!newToggledValue) {
                setMode(0);
            }
        }
    }

    public TagEntry getItemAt(int index) {
        ItemListModel2 model = (ItemListModel2) list.getModel();
        TagEntry cell = (TagEntry) model.getElementAt(index);
        return cell;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The TagEntry itself is the renderer component, so only its colours change with
        // selection; its content is whatever the cell holds.
        TagEntry cell = (TagEntry) value;
        cell.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        cell.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        return cell;
    }

    public void setMode(int mode) {
        // Values other than 0 and 1 leave the button unchanged.
        if (mode == 0) {
            toggleButton.setText(SelectionDialog.noneText);
            toggleButton.setToolTipText(SelectionDialog.placeholderText);
        } else if (mode == 1) {
            toggleButton.setText(SelectionDialog.tooltipText);
            toggleButton.setToolTipText(SelectionDialog.titleText);
        }
    }

    public int getMode() {
        // A disabled button always reads as 0, and so does text that matches neither item.
        int mode = 0;
        if (toggleButton.isEnabled()) {
            if (toggleButton.getText().equals(SelectionDialog.noneText)) {
                mode = 0;
            } else if (toggleButton.getText().equals(SelectionDialog.tooltipText)) {
                mode = 1;
            }
        }
        return mode;
    }
}
