// Stand-in for an outside column-browser component that reaches the program only under obfuscated names (a.a.a.b):
// shows a TreeModel as columns of lists, one column for each level of the selected path (the root's children in
// the first column). Selecting an entry tells the TreeSelectionListeners (the event's source is this browser) and
// opens the entry's children in the next column; mouse events on the lists reach this component's mouse listeners.
//   a(TreeSelectionListener) adds a listener, a(TreeModel) sets the model, a(int) sets the column width,
//   int_() is the selected path, else_() rebuilds the columns after the model changed, if__2(TreePath) selects a path.
package a.a.a;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class b extends JPanel {
    private final List<TreeSelectionListener> listeners = new ArrayList<TreeSelectionListener>();
    private TreeModel model;
    private TreePath selection;
    private int columnWidth = 150;
    private boolean building;

    public b() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    }

    public void a(TreeSelectionListener l) {
        if (!listeners.contains(l))
            listeners.add(l);
    }

    public void a(TreeModel m) {
        model = m;
        selection = m == null || m.getRoot() == null ? null : new TreePath(m.getRoot());
        else_();
    }

    public void a(int width) {
        columnWidth = width;
        else_();
    }

    public TreePath int_() {
        return selection;
    }

    public void if__2(TreePath path) {
        selection = path;
        else_();
    }

    /** Rebuilds the columns along the selected path. */
    public void else_() {
        building = true;
        removeAll();
        if (model != null && selection != null) {
            Object[] nodes = selection.getPath();
            for (int level = 0; level < nodes.length; level++) {
                Object parent = nodes[level];
                if (model.isLeaf(parent) || model.getChildCount(parent) == 0)
                    break;
                Object selected = level + 1 < nodes.length ? nodes[level + 1] : null;
                add(column(new TreePath(copy(nodes, level + 1)), selected));
            }
        }
        building = false;
        revalidate();
        repaint();
    }

    private static Object[] copy(Object[] a, int n) {
        Object[] c = new Object[n];
        System.arraycopy(a, 0, c, 0, n);
        return c;
    }

    private JScrollPane column(final TreePath parentPath, Object selected) {
        Object parent = parentPath.getLastPathComponent();
        DefaultListModel items = new DefaultListModel();
        for (int i = 0; i < model.getChildCount(parent); i++)
            items.addElement(model.getChild(parent, i));
        final JList list = new JList(items);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (selected != null)
            list.setSelectedValue(selected, true);
        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (building || e.getValueIsAdjusting() || list.getSelectedValue() == null)
                    return;
                select(parentPath.pathByAddingChild(list.getSelectedValue()));
            }
        });
        MouseAdapter forward = new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                for (MouseListener l : getMouseListeners())
                    l.mouseClicked(SwingUtilities.convertMouseEvent(list, e, b.this));
            }

            public void mousePressed(MouseEvent e) {
                for (MouseListener l : getMouseListeners())
                    l.mousePressed(SwingUtilities.convertMouseEvent(list, e, b.this));
            }

            public void mouseReleased(MouseEvent e) {
                for (MouseListener l : getMouseListeners())
                    l.mouseReleased(SwingUtilities.convertMouseEvent(list, e, b.this));
            }
        };
        list.addMouseListener(forward);
        JScrollPane s = new JScrollPane(list);
        s.setPreferredSize(new Dimension(columnWidth, 100));
        s.setMaximumSize(new Dimension(columnWidth, Integer.MAX_VALUE));
        return s;
    }

    private void select(TreePath path) {
        TreePath old = selection;
        selection = path;
        TreeSelectionEvent e = new TreeSelectionEvent(this, path, true, old, path);
        for (TreeSelectionListener l : new ArrayList<TreeSelectionListener>(listeners))
            l.valueChanged(e);
        if (selection == path)
            else_();
    }
}
