package com.evnorex.personal.view;

import com.evnorex.personal.backup.DatabaseLoader;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.ServerConfig;
import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * One brain in the home page's list: its id, title, where it is kept and the folder of its file. A double
 * click opens it; the popup menu offers the cell's actions (delete, rename, move).
 */
public class BrainCell extends JPanel implements LocationController, Comparable<BrainCell> {

    private final String id;
    private String title;
    private BrainLocation location;
    private String path;
    private Action deleteAction;
    private Action renameAction;
    private Action moveAction;
    private final JLabel label = new JLabel();

    public BrainCell(String id, String title, BrainLocation location, String path) {
        super(new BorderLayout());
        this.id = id;
        this.title = title;
        this.location = location;
        this.path = path;
        label.setText(title);
        add(label, BorderLayout.CENTER);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                    if (BrainCell.this.location == BrainLocation.ONLINE)
                        openOnline();
                    else
                        openLocal();
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                showPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                showPopup(e);
            }
        });
    }

    private void showPopup(MouseEvent e) {
        if (e.isPopupTrigger())
            new LocationPopupMenu(this, moveAction, renameAction, deleteAction).show(this, e.getX(), e.getY());
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        label.setText(title);
    }

    public BrainLocation getBrainLocation() {
        return location;
    }

    public void setBrainLocation(BrainLocation location) {
        this.location = location;
    }

    /** The folder of the brain's file. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The actions of the cell's menu; null where the cell has none (online brains). */
    public void setActions(Action delete, Action rename, Action move) {
        this.deleteAction = delete;
        this.renameAction = rename;
        this.moveAction = move;
    }

    /** Takes the cell out of its list. */
    public void discard() {
        if (getParent() != null)
            getParent().remove(this);
    }

    public void openLocal() {
        if (path != null)
            Launcher.getMainFrame().openFile(new File(path, id + DatabaseLoader.DEFAULT_EXT).getPath());
    }

    public void openOnline() {
        Launcher.getMainFrame().openLink(ServerConfig.getBaseUrl() + id);
    }

    public String getDownloadUrl() {
        return title;
    }

    public String getDownloadTarget() {
        return id;
    }

    public int compareTo(BrainCell other) {
        String a = title == null ? "" : title;
        String b = other.title == null ? "" : other.title;
        return a.compareToIgnoreCase(b);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BrainCell))
            return false;
        BrainCell other = (BrainCell) o;
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
