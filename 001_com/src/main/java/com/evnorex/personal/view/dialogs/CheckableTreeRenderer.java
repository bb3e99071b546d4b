/*
 * Draws SelectableTreeNode rows as a radio button or as a check box beside a label, and toggles
 * their selection when handleClick is given a mouse event. Both methods choose radio over check
 * box the same way: the text from the tree's convertValueToText starts with the prefix that
 * unnamed.x.H yields. One radio button, check box panel and label are reused for every row, so
 * each call overwrites the previous row's state. handleClick casts the tree's model to
 * DefaultTreeModel to fire nodeChanged.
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

public final class CheckableTreeRenderer extends DefaultTreeCellRenderer
        implements TreeCellRenderer {

    /**
     * Left-aligned with no horizontal gap, so the check box and label sit side by side; this panel
     * is what a check-box row returns.
     */
    private JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, -1));;

    private JCheckBox checkBox = new JCheckBox();
    
    private JRadioButton radioButton = new JRadioButton();

    private JLabel label = new JLabel();
    
    private JTree tree = null;

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean isSelected, boolean expanded, boolean leaf, int row,
            boolean hasFocus) {
    	
    	// Nodes that are not SelectableTreeNode return this renderer itself, which only receives
    	// the text, font and enabled state set below.
    	Component retVal = this;
    	JLabel whichLabel = this;

        String stringValue = tree.convertValueToText(value, isSelected,
                expanded, leaf, row, hasFocus);

        if (value instanceof SelectableTreeNode) {
            SelectableTreeNode node = (SelectableTreeNode) value;
            
            if (stringValue.startsWith(unnamed.x.H(""))) {
                radioButton.setSelected(node.isSelected());
                radioButton.setBackground(tree.getBackground());
            	// The radio button carries its own text, minus the first character, so whichLabel
            	// is cleared to keep the text from being set again below.
            	radioButton.setText(stringValue.substring(1));
            	retVal = radioButton;
            	whichLabel = null;
            } else {
                checkBox.setSelected(node.isSelected());
                checkBox.setBackground(tree.getBackground());
                panel.setBackground(tree.getBackground());
                // The check box has no text of its own; the shared label inside the panel holds
                // it.
                retVal = panel;
                whichLabel = label;
            }
        }
        
        this.setEnabled(tree.isEnabled());

        if (whichLabel != null) {
	        whichLabel.setFont(tree.getFont());
	        whichLabel.setText(stringValue);
        }

        return retVal;
    }

    @SuppressWarnings("serial")
	public CheckableTreeRenderer() {
        tree = null;
        
        panel.add(checkBox);
        panel.add(label);
    }
    
    /**
     * Register a click at the given coordinates
     * @param tree the tree to interact with
     * @param e the event
     */
    public void handleClick(JTree tree, MouseEvent e) {
      int x = e.getX();
      int y = e.getY();
      
      // Selection row
      int row = tree.getRowForLocation(x,y);
      
      // If a selectable node was clicked, toggle its selection state.
      TreePath path = tree.getPathForRow(row);
      // getRowForLocation gives -1 off any row, and getPathForRow then gives null, so clicks on
      // empty space change nothing.
      if ( path != null && path.getLastPathComponent() instanceof SelectableTreeNode) {
        SelectableTreeNode selectable = (SelectableTreeNode) path.getLastPathComponent();
        
        boolean isRadio = false;
        
        String text = tree.convertValueToText(selectable, true, true, true, row, true);
        if (text.startsWith(unnamed.x.H(""))) {
        	isRadio = true;
        }
        
        // Don't allow radio buttons to be turned off.
        if (isRadio) {
        	// A radio click always selects, so clicking a selected radio leaves it on, while a
        	// check box flips.
        	selectable.setSelected(true);
        } else {
            selectable.setSelected(!selectable.isSelected());
        }
        
        DefaultTreeModel model = ((DefaultTreeModel) tree.getModel());
        model.nodeChanged(selectable);
        
        // Deselect the other nodes under the same parent.
        if (isRadio) {
        	TreePath parent = path.getParentPath();
        	
        	// Only visible rows are scanned, so nodes under collapsed branches keep their state.
        	// isDescendant also matches deeper levels and the parent path itself, so every
        	// selectable node at or under the parent, except the clicked row, is cleared.
        	int count = tree.getRowCount();
        	for (int i = 0; i < count; i++) {
        		if (i != row) {
        			path = tree.getPathForRow(i);
        			if (parent.isDescendant(path)) {
        				Object value = path.getLastPathComponent();
        				if (value instanceof SelectableTreeNode) {
        					SelectableTreeNode s = (SelectableTreeNode) value;
        					s.setSelected(false);
        					((DefaultTreeModel) tree.getModel()).nodeChanged(s);
        				}
        			}
        		}
        	}
        }        
      }
      
    }
    
}
