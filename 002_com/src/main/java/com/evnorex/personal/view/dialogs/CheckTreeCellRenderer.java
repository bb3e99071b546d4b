/*
 * Renders CheckableNode tree cells either as a radio button or as a checkbox with a label, and
 * renders any other value with the inherited label. The choice depends on whether the node's text
 * starts with a prefix returned by StringDecryptor. toggleNode is meant to be called from a mouse
 * handler on the same tree. It flips a checkbox node, or checks a radio node and clears the other
 * visible rows under the same parent, and it reports each changed node to the DefaultTreeModel so
 * the cell is repainted. The same component instances serve every cell, so each render call must
 * set their state again.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import unnamed.StringDecryptor;

public final class CheckTreeCellRenderer extends DefaultTreeCellRenderer implements TreeCellRenderer
{
    private JCheckBox checkBox = new JCheckBox();
    private JRadioButton radioButton = new JRadioButton();
    /**
     * A horizontal gap of zero keeps the label directly against the checkbox.
     */
    private JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, -1));
    private JLabel label = new JLabel();
    private JTree tree = null;

    public CheckTreeCellRenderer()
    {
        super();

        panel.add(checkBox);
        panel.add(label);
    }

    @Override
    public Component getTreeCellRendererComponent(final JTree tree, Object value, boolean selected, boolean expanded,
        boolean leaf, int row, boolean hasFocus)
    {
        // These defaults apply to values that are not CheckableNode: the renderer itself is
        // returned as a plain label, and its font and text are set further down.
        Component renderer = this;
        JLabel renderingLabel = this;
        String stringValue = tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus);

        if (value instanceof CheckableNode)
        {
            CheckableNode node = (CheckableNode) value;

            // nodes whose text carries the marker prefix are shown as radio buttons
            if (stringValue.startsWith(StringDecryptor.decryptForCaller("")))
            {
                radioButton.setSelected(node.isChecked());

                radioButton.setBackground(tree.getBackground());

                // Exactly one leading character of the text is dropped, so the prefix is shown
                // only through the radio control and not as text.
                radioButton.setText(stringValue.substring(1));

                renderer = radioButton;

                // A null label skips the shared font and text step below, because the radio button
                // already carries its own text.
                renderingLabel = null;
            }
            else
            {
                checkBox.setSelected(node.isChecked());

                checkBox.setBackground(tree.getBackground());
                // The panel is painted behind the checkbox, so it needs the tree background as
                // well for the cell to blend in.
                panel.setBackground(tree.getBackground());

                renderer = panel;

                renderingLabel = label;
            }
        }

        // The enabled state of the tree is copied onto this label only.
        setEnabled(tree.isEnabled());

        if (renderingLabel != null)
        {
            renderingLabel.setFont(tree.getFont());
            renderingLabel.setText(stringValue);
        }

        return renderer;
    }

    public void toggleNode(final JTree tree, MouseEvent de)
    {
        int x = de.getX();
        int y = de.getY();

        // getRowForLocation returns -1 for a point below the last row, and getPathForRow then
        // yields null. A click on empty space therefore changes nothing.
        final int row = tree.getRowForLocation(x, y);
        final TreePath path = tree.getPathForRow(row);

        if (path != null)
        {
            Object obj = path.getLastPathComponent();

            if (obj instanceof CheckableNode)
            {
                boolean radioType = false;

                CheckableNode node = (CheckableNode) obj;

                // Fixed flags are passed here instead of the real row state, because only the text
                // is needed for the prefix test.
                String stringValue = tree.convertValueToText(node, true, true, true, row, true);

                if (stringValue.startsWith(StringDecryptor.decryptForCaller(""))) radioType = true;

                // A radio node stays checked when it is clicked again, while a checkbox node flips
                // on each click.
                if (radioType) node.setChecked(true);
                else node.setChecked(!node.isChecked());

                ((DefaultTreeModel) tree.getModel()).nodeChanged(node);

                if (radioType == true)
                {
                    // uncheck the other nodes below the same parent
                    TreePath parentPath = path.getParentPath();
                    // Only rows that are currently visible are scanned, so siblings inside
                    // collapsed branches keep their state. isDescendant is also true for the
                    // parent row itself and for deeper levels, so any CheckableNode found there is
                    // cleared too.
                    int count = tree.getRowCount();

                    for (int r = 0; r < count; r++)
                    {
                        if (r == row) continue;

                        final TreePath nodePath = tree.getPathForRow(r);

                        if (parentPath.isDescendant(nodePath) == true)
                        {
                            Object compObj = nodePath.getLastPathComponent();

                            if (compObj instanceof CheckableNode)
                            {
                                CheckableNode compNode = (CheckableNode) compObj;

                                compNode.setChecked(false);

                                ((DefaultTreeModel) tree.getModel()).nodeChanged(compNode);

                            }
                        }

                    }

                }

            }
        }
    }

}
