/*
 * Provides a modal dialog for editing parallel name and value lists, shown as a grid of text
 * fields with a delete button per row. Working copies and field lists are static, so every
 * instance shares them. Each button click first reads the text fields back into the working
 * copies, then changes them and rebuilds the whole UI with buildUi. One branch writes the trimmed,
 * non-blank pairs into the caller's lists in place and asks the owning SearchEngineDialog to
 * rebuild. Another branch only disposes, leaving the caller's lists untouched.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.dialogs.layout.LayoutUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An editable list dialog.
 */
public final class EditableListDialog extends EscapeDialog implements ActionListener {

    static final Logger log = LoggerFactory.getLogger(EditableListDialog.class);

    private static List nameFields;
    private static List valueFields;
    private static List editNames;
    private static List editValues;
    private static List outNames;

    private static List outValues;
    private static Container contentPane;
    private static final int MAX_SCROLL_HEIGHT = 200;

    public EditableListDialog(Dialog owner, List names, List values) {
        super(owner, EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.z.l("")), true);
        setResizable(false);

        // The caller's lists are kept by reference. They are changed only when the dialog writes
        // its results back in actionPerformed, which clears and refills them.
        outNames = names;
        outValues = values;

        // copyList ignores its first argument and returns a fresh ArrayList of the second. Edits
        // therefore never reach the caller's lists before results are written back.
        editNames = copyList(editNames, names);
        editValues = copyList(editValues, values);

        if (contentPane != null) {
            contentPane = null;
        }

        buildUi();
    }

    /**
     * Recreates every component from editNames and editValues, and runs again after each row
     * change. Text typed into fields must already be saved into the working lists, or buildUi
     * overwrites it.
     */
    private void buildUi() {
        int rows;
        int columns = 3;
        int initialX = 5;
        int initialY = 5;
        int xPad = 5;
        int yPad = 5;
        JTextField nameField;
        JTextField valueField;
        EncodedStrings s = EncodedStrings.getInstance();
        contentPane = getContentPane();
        // The same content pane is reused across rebuilds, so old components are removed first.
        contentPane.removeAll();
        contentPane.setLayout(new BorderLayout());

        JPanel centerPane = new JPanel(new SpringLayout());

        int count = editNames.size();

        nameFields = new ArrayList();
        valueFields = new ArrayList();

        // i and rows advance together, and rows is used as the row index.
        for (int i = rows = 0; i < count; i++, rows += 1) {
            nameField = new JTextField((String) editNames.get(rows));
            // Each component's name begins with its row number. actionPerformed parses that number
            // back out of the delete button's name.
            nameField.setName(rows + unnamed.z.l("") + unnamed.z.l(""));
            centerPane.add(nameField);
            nameFields.add(nameField);

            valueField = new JTextField((String) editValues.get(rows));
            valueField.setName(rows + unnamed.z.l("") + unnamed.z.l(""));
            centerPane.add(valueField);
            valueFields.add(valueField);

            ImageIcon icon = new ImageIcon(Launcher.getAppDataDir() + unnamed.z.l(""));
            JButton button = new JButton(icon);
            button.addActionListener(this);
            button.setName(rows + unnamed.z.l(""));
            centerPane.add(button);

            // With a single row the delete button is disabled, so the last pair cannot be removed;
            // actionPerformed also checks for this.
            if (count <= 1) {
                button.setEnabled(false);
            }
        }

        // Arranges the count*3 components, name, value and button per row, with a 5-pixel origin
        // and padding.
        LayoutUtil.layoutGridCells(
                centerPane, count, columns,initialX, initialY, xPad, yPad
        );

        JScrollPane scroller = new JScrollPane(centerPane,
                                               JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                               JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        contentPane.add(scroller, unnamed.z.l(""));

        JPanel bottom = new JPanel(new BorderLayout());

        JPanel bottomLeftPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel bottomRightPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        JButton addButton = new JButton(
                s.getStringWithoutMnemonic(unnamed.z.l("")));

        JButton resetButton = new JButton(
                s.getStringWithoutMnemonic(unnamed.z.l("")));

        JButton deleteButton = new JButton(
                s.getStringWithoutMnemonic(unnamed.z.l("")));

        JButton acceptButton = new JButton(
                s.getStringWithoutMnemonic(unnamed.z.l("")));
        getRootPane().setDefaultButton(acceptButton);

        addButton.setName(unnamed.z.l(""));
        resetButton.setName(unnamed.z.l(""));
        deleteButton.setName(unnamed.z.l(""));
        acceptButton.setName(unnamed.z.l(""));

        addButton.addActionListener(this);
        resetButton.addActionListener(this);
        deleteButton.addActionListener(this);
        acceptButton.addActionListener(this);


        acceptButton.setPreferredSize(deleteButton.getPreferredSize());
        getRootPane().setDefaultButton(acceptButton);
        getRootPane().setDefaultButton(acceptButton);

        bottomLeftPane.add(addButton);
        bottomLeftPane.add(resetButton);
        // Button order depends on the platform
        if (FileDialogs.isSwingPlatform()) {
            bottomRightPane.add(deleteButton);
            bottomRightPane.add(acceptButton);
        } else {
            bottomRightPane.add(acceptButton);
            bottomRightPane.add(deleteButton);
        }

        bottom.add(bottomLeftPane, unnamed.z.l(""));
        bottom.add(bottomRightPane, unnamed.z.l(""));
        contentPane.add(bottom, unnamed.z.l(""));

        // The first pack gives the scroller its natural preferred size before it is clamped.
        this.pack();

        Dimension d = scroller.getPreferredSize();
        int height = d.height;
        int width = d.width;

        // Only vertical scrolling is allowed, so a clamped scroller is widened by the scroll bar's
        // width to keep it off the fields. Example: 330 becomes 200 high.
        if (height > MAX_SCROLL_HEIGHT) {
            height = MAX_SCROLL_HEIGHT;
            width += scroller.getVerticalScrollBar().getMaximumSize().width;
        }

        scroller.setPreferredSize(new Dimension(width, height));

        this.pack();

        SpringLayout layout = (SpringLayout) centerPane.getLayout();

        // The preferred width of the first name field is used as the width of the grid's first
        // column.
        Component c0 = centerPane.getComponent(0);
        int modelWidth = layout.getConstraints(c0).getWidth().getPreferredValue();
        JPanel headerPanel = new JPanel();
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));

        JLabel firstHeaderLabel = new JLabel(
                s.getStringWithoutMnemonic(unnamed.z.l(""))
        );

        JLabel secondHeaderLabel = new JLabel(
                s.getStringWithoutMnemonic(unnamed.z.l(""))
        );

        headerPanel.add(Box.createHorizontalStrut(7));
        headerPanel.add(firstHeaderLabel);

        FontMetrics fm = firstHeaderLabel.getFontMetrics(firstHeaderLabel.getFont());
        int firstWidth = fm.stringWidth(firstHeaderLabel.getText());

        // Align the second header label with the second column of the grid
        xPad = 5;
        int totalFirstWidth = initialX + modelWidth + xPad;
        // This reduces to modelWidth - firstWidth + 3. Example: modelWidth 120 and firstWidth 40
        // give 83, so the second label starts at 7 + 40 + 83 = 130, which is initialX + modelWidth
        // + xPad.
        int spacer = totalFirstWidth - initialX - firstWidth - xPad + 3;

        headerPanel.add(Box.createHorizontalStrut(spacer));
        headerPanel.add(secondHeaderLabel);
        contentPane.add(headerPanel, unnamed.z.l(""));

        this.pack();

        d = headerPanel.getPreferredSize();
        // Adds 7 pixels below the header labels, and the dialog is packed again to take the new
        // height.
        headerPanel.setPreferredSize(new Dimension(d.width, d.height + 7));

        this.pack();
        this.setLocationRelativeTo(getOwner());
        this.setVisible(true);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {

    	// Only button clicks are handled; other sources are ignored.
    	if (!(e.getSource() instanceof JButton)) {
            return;
        }

    	// Saves the current field text into the working lists before any branch runs. Without
    	// this, typed edits would be lost on rebuild or missing from the results.
    	registerEscapeKey();
        final JButton source = (JButton) e.getSource();
        String name = source.getName();

        if (name.endsWith(unnamed.z.l(""))) {
            String[] parts = source.getName().split(unnamed.z.l(""));
            // The row number comes from the part of the button name before the separator.
            int index = Integer.parseInt(parts[0]);

            if (editNames.size() == 1) {
                return;
            }

            log.info(unnamed.z.l(""));

            for (int i = 0; i < editNames.size(); i++) {
                log.debug(unnamed.z.l("") + i + unnamed.z.l("") + editNames.get(i) + unnamed.z.l("") +
                        editValues.get(i));
            }

            log.debug(unnamed.z.l("") + index + unnamed.z.l("") + editNames.get(index) + unnamed.z.l("") +
                    editValues.get(index));
            // Both lists are removed at the same index so names and values stay paired.
            editNames.remove(index);
            editValues.remove(index);

            for (int i = 0; i < editNames.size(); i++) {
                log.debug(unnamed.z.l("") + i + unnamed.z.l("") + editNames.get(i) + unnamed.z.l("") +
                        editValues.get(i));
            }

            buildUi();
        } else if (source.getName().equals(unnamed.z.l(""))) {
            // The caller's lists are cleared and then refilled in place, so the owner sees the
            // same list objects.
            outNames.clear();
            outValues.clear();

            Iterator nameIt = editNames.iterator();
            Iterator valueIt = editValues.iterator();

            // The two iterators advance in step, which relies on both working lists having equal
            // length. Every edit adds or removes from both.
            while (nameIt.hasNext()) {
                String nameString = ((String) nameIt.next());
                String valueString = ((String) valueIt.next());

                // Rows whose trimmed name equals the fixed string are dropped along with their
                // value. Kept names and values are stored trimmed.
                if (nameString.trim().equals(unnamed.z.l(""))) {
                    continue;
                }

                outNames.add(nameString.trim());
                outValues.add(valueString.trim());
            }

            this.dispose();
            contentPane = null;
            // The owner must be a SearchEngineDialog, otherwise this cast throws
            // ClassCastException.
            final SearchEngineDialog owEngineDialog =
                    (SearchEngineDialog) this.getOwner();
            owEngineDialog.buildLayout();
        } else if (source.getName().equals(unnamed.z.l(""))) {
            this.dispose();
            contentPane = null;
        } else if (source.getName().equals(unnamed.z.l(""))) {
            // Appends a pair with fixed initial text, then rebuilds so the new row appears.
            editNames.add(unnamed.z.l(""));
            editValues.add(unnamed.z.l(""));

            buildUi();
        } else if (source.getName().equals(unnamed.z.l(""))) {
            // Replaces the working lists with SearchEngineDialog's defaults. defaultUrls is
            // indexed by defaultNames' length, so both arrays need at least that many entries.
            editNames = new ArrayList();
            editValues = new ArrayList();

            for (int i = 0; i < SearchEngineDialog.defaultNames.length; i++) {
                editNames.add(SearchEngineDialog.defaultNames[i]);
                editValues.add(SearchEngineDialog.defaultUrls[i]);
            }

            buildUi();
        }
    }

    public static List copyList(List fromList, List toList) {
        return new ArrayList(toList);
    }

    /**
     * Rebuilds both working lists as new ArrayLists from the current text fields in row order. It
     * depends on buildUi having filled nameFields and valueFields.
     */
    private void registerEscapeKey() {
        Iterator it;

        editNames = new ArrayList();
        it = nameFields.iterator();

        while (it.hasNext()) {
            JTextField textField = (JTextField) it.next();
            String s = textField.getText();
            editNames.add(s);
        }

        editValues = new ArrayList();
        it = valueFields.iterator();

        while (it.hasNext()) {
            JTextField textField = (JTextField) it.next();
            String s = textField.getText();
            editValues.add(s);
        }
    }
}
