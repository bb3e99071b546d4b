// Stand-in for JIDE's docking framework (com.jidesoft.docking.DefaultDockingManager), in plain Swing: the workspace
// sits in the middle of the content container; docked frames sit in tabbed panes beside it, one pane for each
// side and init index, split from the workspace; floated frames sit in their own dialogs; auto-hidden frames
// leave a button in a bar along the bottom that docks them again. Layouts are saved as properties under the
// profile key (java.util.prefs) or in a file.
package com.jidesoft.docking;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.prefs.Preferences;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DefaultDockingManager implements DockingManager {
    private static final int[] SIDES = { SIDE_SOUTH, SIDE_NORTH, SIDE_EAST, SIDE_WEST };

    private final Container root;
    private final Container container;
    private final JPanel workspace = new JPanel(new BorderLayout());
    private final JToolBar autohideBar = new JToolBar();
    private final Map<String, DockableFrame> frames = new LinkedHashMap<String, DockableFrame>();
    private final Map<DockableFrame, JDialog> floating = new HashMap<DockableFrame, JDialog>();
    private final List<JideTabbedPane> panes = new ArrayList<JideTabbedPane>();
    private String activeKey;
    private boolean loading;
    private boolean showInitial = true;
    private String profileKey = "default";
    private boolean floatable = true, autohidable = true, hidable = true, showTitleBar = true;
    private boolean easyTabDock, groupAllowedOnSidePane = true, hideFloatingWhenDeactivate, hideFloatingOnSwitch;
    private boolean heavyweight;
    private int doubleClickAction, outlineMode;
    private TabbedPaneCustomizer customizer;

    /** @param root the window (frame) that holds the container */
    public DefaultDockingManager(Container root, Container container) {
        this.root = root;
        this.container = container;
        autohideBar.setFloatable(false);
    }

    public void addFrame(DockableFrame frame) {
        frames.put(frame.getKey(), frame);
        frame.setShowTitleBar(showTitleBar);
        relayout();
    }

    public void removeFrame(String key) {
        DockableFrame f = frames.remove(key);
        if (f != null) {
            closeDialog(f);
            relayout();
        }
    }

    public DockableFrame getFrame(String key) {
        DockableFrame f = frames.get(key);
        if (f == null) {
            // keys may have been changed on the frames since they were added
            for (DockableFrame d : frames.values())
                if (d.getKey() != null && d.getKey().equals(key))
                    return d;
        }
        return f;
    }

    /** Frames are kept under the key they were added with; a key changed since is followed here. */
    private void rekey() {
        Map<String, DockableFrame> copy = new LinkedHashMap<String, DockableFrame>();
        for (DockableFrame d : frames.values())
            copy.put(d.getKey(), d);
        frames.clear();
        frames.putAll(copy);
    }

    public Collection<String> getAllFrames() {
        rekey();
        return new ArrayList<String>(frames.keySet());
    }

    public List<String> getAllFrameNames() {
        rekey();
        return new ArrayList<String>(frames.keySet());
    }

    public String[] getAllVisibleFrameKeys() {
        rekey();
        List<String> keys = new ArrayList<String>();
        for (DockableFrame d : frames.values())
            if (!d.isHidden())
                keys.add(d.getKey());
        return keys.toArray(new String[keys.size()]);
    }

    public String getFirstFrameKey() {
        rekey();
        return frames.isEmpty() ? null : frames.keySet().iterator().next();
    }

    public String getNextFrame(String key) {
        rekey();
        List<String> keys = new ArrayList<String>(frames.keySet());
        int i = keys.indexOf(key);
        return i < 0 || i + 1 >= keys.size() ? null : keys.get(i + 1);
    }

    public DockableFrame getActiveFrame() {
        return activeKey == null ? null : getFrame(activeKey);
    }

    public String getActiveFrameKey() {
        DockableFrame f = getActiveFrame();
        return f == null ? null : f.getKey();
    }

    public void activateFrame(String key) {
        DockableFrame f = getFrame(key);
        if (f == null)
            return;
        showFrame(key);
        activeKey = f.getKey();
        JDialog d = floating.get(f);
        if (d != null)
            d.toFront();
        f.requestFocusInWindow();
    }

    public void showFrame(String key) {
        DockableFrame f = getFrame(key);
        if (f == null)
            return;
        f.available = true;
        if (f.state == DockableFrame.STATE_HIDDEN || f.state == DockableFrame.STATE_AUTOHIDE)
            f.state = DockableFrame.STATE_DOCKED;
        relayout();
        for (JideTabbedPane p : panes)
            if (p.indexOfComponent(f) >= 0)
                p.setSelectedComponent(f);
    }

    public void hideFrame(String key) {
        DockableFrame f = getFrame(key);
        if (f == null)
            return;
        f.state = DockableFrame.STATE_HIDDEN;
        relayout();
    }

    public void setFrameAvailable(String key) {
        DockableFrame f = getFrame(key);
        if (f != null) {
            f.available = true;
            relayout();
        }
    }

    public void setFrameUnavailable(String key) {
        DockableFrame f = getFrame(key);
        if (f != null) {
            f.available = false;
            relayout();
        }
    }

    public void toggleState(String key, boolean single) {
        toggleState(getFrame(key), single);
    }

    /** Docks a floating frame; floats a docked or auto-hidden one when frames may float. */
    public void toggleState(DockableFrame f, boolean single) {
        if (f == null)
            return;
        if (f.state == DockableFrame.STATE_FLOATING)
            f.state = DockableFrame.STATE_DOCKED;
        else if (floatable)
            f.state = DockableFrame.STATE_FLOATING;
        relayout();
    }

    public void toggleAutohideState(String key) {
        DockableFrame f = getFrame(key);
        if (f == null)
            return;
        if (f.state == DockableFrame.STATE_AUTOHIDE)
            f.state = DockableFrame.STATE_DOCKED;
        else if (autohidable)
            f.state = DockableFrame.STATE_AUTOHIDE;
        relayout();
    }

    /** Auto-hidden frames are not shown in passing here, only docked again from their buttons. */
    public boolean isAutohideShowingInProgress() {
        return false;
    }

    public Container getWorkspace() {
        return workspace;
    }

    public void beginLoadLayoutData() {
        loading = true;
    }

    public void loadLayoutData() {
        loading = false;
        String saved = Preferences.userNodeForPackage(DefaultDockingManager.class).node(profileKey).get("layout", null);
        Properties p = new Properties();
        if (saved != null) {
            try {
                p.load(new ByteArrayInputStream(saved.getBytes("ISO-8859-1")));
            } catch (IOException e) {
                p.clear();
            }
        }
        apply(p);
    }

    public void saveLayoutData() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            layout().store(out, null);
            Preferences prefs = Preferences.userNodeForPackage(DefaultDockingManager.class).node(profileKey);
            prefs.put("layout", out.toString("ISO-8859-1"));
            prefs.flush();
        } catch (Exception e) {
            System.err.println("Docking layout not saved: " + e);
        }
    }

    public void loadLayoutDataFromFile(String fileName) {
        loading = false;
        Properties p = new Properties();
        File f = new File(fileName);
        if (f.exists()) {
            try {
                InputStream in = new FileInputStream(f);
                try {
                    p.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                p.clear();
            }
        }
        apply(p);
    }

    public void saveLayoutDataToFile(String fileName) {
        try {
            OutputStream out = new FileOutputStream(fileName);
            try {
                layout().store(out, null);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            System.err.println("Docking layout not saved to " + fileName + ": " + e);
        }
    }

    private Properties layout() {
        rekey();
        Properties p = new Properties();
        for (DockableFrame d : frames.values()) {
            p.setProperty(d.getKey() + ".state", String.valueOf(d.state));
            p.setProperty(d.getKey() + ".available", String.valueOf(d.available));
            JDialog dlg = floating.get(d);
            if (dlg != null) {
                Rectangle r = dlg.getBounds();
                p.setProperty(d.getKey() + ".bounds", r.x + "," + r.y + "," + r.width + "," + r.height);
            }
        }
        if (getActiveFrameKey() != null)
            p.setProperty("active", getActiveFrameKey());
        return p;
    }

    /** Applies a saved layout; frames it does not name get their initial state. */
    private void apply(Properties p) {
        rekey();
        for (DockableFrame d : frames.values()) {
            d.state = initState(d);
            d.available = true;
            try {
                d.state = Integer.parseInt(p.getProperty(d.getKey() + ".state", String.valueOf(d.state)));
            } catch (NumberFormatException e) {
                // keep the initial state
            }
            d.available = !"false".equals(p.getProperty(d.getKey() + ".available"));
            String b = p.getProperty(d.getKey() + ".bounds");
            if (b != null)
                d.putClientProperty("floatingBounds", b);
        }
        if (p.getProperty("active") != null)
            activeKey = p.getProperty("active");
        relayout();
    }

    private static int initState(DockableFrame d) {
        int m = d.getInitMode();
        return m == DockableFrame.STATE_FLOATING || m == DockableFrame.STATE_AUTOHIDE || m == DockableFrame.STATE_HIDDEN
                ? m : DockableFrame.STATE_DOCKED;
    }

    public void resetToDefault() {
        for (DockableFrame d : frames.values()) {
            d.state = initState(d);
            d.available = true;
            d.putClientProperty("floatingBounds", null);
        }
        relayout();
    }

    public void showInitial() {
        loading = false;
        relayout();
    }

    public void setShowInitial(boolean show) {
        showInitial = show;
    }

    public void setProfileKey(String key) {
        profileKey = key == null || key.length() == 0 ? "default" : key.replace('/', '_');
    }

    public void setFloatable(boolean floatable) {
        this.floatable = floatable;
    }

    public void setAutohidable(boolean autohidable) {
        this.autohidable = autohidable;
    }

    public void setHidable(boolean hidable) {
        this.hidable = hidable;
    }

    public void setShowTitleBar(boolean show) {
        showTitleBar = show;
        for (DockableFrame d : frames.values())
            d.setShowTitleBar(show);
    }

    public void setTabbedPaneCustomizer(TabbedPaneCustomizer customizer) {
        this.customizer = customizer;
        if (customizer != null)
            for (JideTabbedPane p : panes)
                customizer.customize(p);
    }

    public void setEasyTabDock(boolean easyTabDock) {
        this.easyTabDock = easyTabDock;
    }

    public void setGroupAllowedOnSidePane(boolean allowed) {
        groupAllowedOnSidePane = allowed;
    }

    public void setDoubleClickAction(int action) {
        doubleClickAction = action;
    }

    public void setHideFloatingFramesWhenDeactivate(boolean hide) {
        hideFloatingWhenDeactivate = hide;
    }

    public void setHideFloatingFramesOnSwitchOutOfApplication(boolean hide) {
        hideFloatingOnSwitch = hide;
    }

    public void setHeavyweightComponentEnabled(boolean heavyweight) {
        this.heavyweight = heavyweight;
    }

    public void setOutlineMode(int mode) {
        outlineMode = mode;
    }

    /** Rebuilds the content container from the frames' states (not while a layout is being loaded). */
    private void relayout() {
        if (loading)
            return;
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    relayout();
                }
            });
            return;
        }
        rekey();
        for (JideTabbedPane p : panes)
            p.removeAll();
        panes.clear();
        autohideBar.removeAll();
        // side -> index -> frames
        Map<Integer, TreeMap<Integer, List<DockableFrame>>> sides = new HashMap<Integer, TreeMap<Integer, List<DockableFrame>>>();
        for (final DockableFrame d : new ArrayList<DockableFrame>(frames.values())) {
            if (d.isHidden()) {
                closeDialog(d);
                continue;
            }
            if (d.state == DockableFrame.STATE_FLOATING) {
                showDialog(d);
                continue;
            }
            closeDialog(d);
            if (d.state == DockableFrame.STATE_AUTOHIDE) {
                JButton b = new JButton(d.getTabTitle(), d.getFrameIcon());
                b.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        activateFrame(d.getKey());
                    }
                });
                autohideBar.add(b);
                continue;
            }
            int side = d.getInitSide();
            if (side != SIDE_NORTH && side != SIDE_EAST && side != SIDE_WEST)
                side = SIDE_SOUTH;
            TreeMap<Integer, List<DockableFrame>> groups = sides.get(side);
            if (groups == null)
                sides.put(side, groups = new TreeMap<Integer, List<DockableFrame>>());
            List<DockableFrame> group = groups.get(d.getInitIndex());
            if (group == null)
                groups.put(d.getInitIndex(), group = new ArrayList<DockableFrame>());
            group.add(d);
        }
        Component center = workspace;
        for (int side : SIDES) {
            TreeMap<Integer, List<DockableFrame>> groups = sides.get(side);
            if (groups == null)
                continue;
            boolean across = side == SIDE_NORTH || side == SIDE_SOUTH;
            Component bar = null;
            for (List<DockableFrame> group : groups.values()) {
                Component pane = tabs(group);
                bar = bar == null ? pane : split(across ? JSplitPane.HORIZONTAL_SPLIT : JSplitPane.VERTICAL_SPLIT, bar, pane, 0.5);
            }
            if (side == SIDE_SOUTH)
                center = split(JSplitPane.VERTICAL_SPLIT, center, bar, 0.7);
            else if (side == SIDE_NORTH)
                center = split(JSplitPane.VERTICAL_SPLIT, bar, center, 0.3);
            else if (side == SIDE_EAST)
                center = split(JSplitPane.HORIZONTAL_SPLIT, center, bar, 0.75);
            else
                center = split(JSplitPane.HORIZONTAL_SPLIT, bar, center, 0.25);
        }
        container.removeAll();
        container.setLayout(new BorderLayout());
        container.add(center, BorderLayout.CENTER);
        if (autohideBar.getComponentCount() > 0)
            container.add(autohideBar, BorderLayout.SOUTH);
        container.revalidate();
        container.repaint();
    }

    private Component tabs(List<DockableFrame> group) {
        final JideTabbedPane p = new JideTabbedPane();
        for (DockableFrame d : group)
            p.addTab(d.getTabTitle(), d.getFrameIcon(), d);
        DockableFrame active = getActiveFrame();
        if (active != null && p.indexOfComponent(active) >= 0)
            p.setSelectedComponent(active);
        p.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (p.getSelectedComponent() instanceof DockableFrame)
                    activeKey = ((DockableFrame) p.getSelectedComponent()).getKey();
            }
        });
        panes.add(p);
        if (customizer != null)
            customizer.customize(p);
        return p;
    }

    private static Component split(int orientation, Component a, Component b, double weight) {
        JSplitPane s = new JSplitPane(orientation, a, b);
        s.setResizeWeight(weight);
        s.setOneTouchExpandable(true);
        s.setBorder(null);
        return s;
    }

    private void showDialog(final DockableFrame d) {
        JDialog dlg = floating.get(d);
        if (dlg == null) {
            Window owner = root instanceof Window ? (Window) root : SwingUtilities.getWindowAncestor(container);
            dlg = new JDialog(owner, d.getTitle());
            dlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            dlg.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    toggleState(d, false);
                }
            });
            dlg.getContentPane().add(d);
            String b = (String) d.getClientProperty("floatingBounds");
            String[] r = b == null ? null : b.split(",");
            if (r != null && r.length == 4)
                dlg.setBounds(Integer.parseInt(r[0]), Integer.parseInt(r[1]), Integer.parseInt(r[2]), Integer.parseInt(r[3]));
            else {
                dlg.pack();
                dlg.setLocationRelativeTo(owner);
            }
            floating.put(d, dlg);
        }
        dlg.setVisible(true);
    }

    private void closeDialog(DockableFrame d) {
        JDialog dlg = floating.remove(d);
        if (dlg != null) {
            Rectangle r = dlg.getBounds();
            d.putClientProperty("floatingBounds", r.x + "," + r.y + "," + r.width + "," + r.height);
            dlg.getContentPane().remove(d);
            dlg.dispose();
        }
    }
}
