package com.evnorex.personal.view.tags.panel;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.TagChangeListener;
import com.evnorex.personal.view.TagEvent;
import com.evnorex.personal.view.tags.TagManager;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * The tags of the brain in a list; the tags of the active thought are selected.
 */
public class TagsPanel extends JPanel implements TagChangeListener {

    private final MainFrame owner;
    private final TagManager tagManager;
    private final DefaultListModel model = new DefaultListModel();
    private final JList list = new JList(model);

    public TagsPanel(MainFrame owner, TagManager tagManager) {
        super(new BorderLayout());
        this.owner = owner;
        this.tagManager = tagManager;
        list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        add(new JScrollPane(list), BorderLayout.CENTER);
        tagManager.addTagListener(this);
        reload();
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public Brain getBrain() {
        return owner.getCurrentBrain();
    }

    public int getTagCount() {
        return tagManager.getTagCount();
    }

    public Tag getSelectedTag() {
        return (Tag) list.getSelectedValue();
    }

    /** Selects the tags that the given thought carries. */
    public void setThought(ThoughtId id) {
        list.clearSelection();
        if (id == null) {
            return;
        }
        Vector tags = PhoenixAPI.getInstance().getTags(id);
        for (int i = 0; tags != null && i < tags.size(); i++) {
            int index = model.indexOf(tags.get(i));
            if (index >= 0) {
                list.addSelectionInterval(index, index);
            }
        }
    }

    public void reload() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Object selected = list.getSelectedValue();
                model.clear();
                Vector tags = tagManager.getTags();
                for (int i = 0; tags != null && i < tags.size(); i++) {
                    model.addElement(tags.get(i));
                }
                if (selected != null) {
                    list.setSelectedValue(selected, true);
                }
            }
        });
    }

    public void onTagChanged(TagEvent tagEvent) {
        reload();
    }

    public void onTagAdded(TagEvent tagEvent) {
        reload();
    }

    public void onTagRemoved(TagEvent tagEvent) {
        reload();
    }
}
