package com.evnorex.personal.search.advanced;

import com.evnorex.personal.view.UiStringKeys;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The content types an advanced search looks in (thought names, labels, tags, notes, events,
 * attachments), checked as they were last time. Each change asks the search panel to refresh
 * its Search button.
 */
class ContentTypeSelectorPanel extends JPanel implements ActionListener
{
    protected AdvancedSearchPanel searchPanel;
    protected JCheckBox names;
    protected JCheckBox labels;
    protected JCheckBox tags;
    protected JCheckBox notes;
    protected JCheckBox events;
    protected JCheckBox attachments;

    public ContentTypeSelectorPanel(AdvancedSearchPanel searchPanel, AdvancedSearchValues values)
    {
        super(new FlowLayout(FlowLayout.LEFT, 5, 0));
        this.searchPanel = searchPanel;
        UiStringKeys keys = UiStringKeys.getInstance();
        names = box(keys.getTextWithoutMnemonic("TAB_SEARCH_THOUGHTS_TEXT"), values.isNames());
        labels = box(keys.getTextWithoutMnemonic("TAB_SEARCH_LABEL_TEXT"), values.isLabels());
        tags = box(keys.getTextWithoutMnemonic("TAB_SEARCH_TAGS_TEXT"), values.isTags());
        notes = box(keys.getTextWithoutMnemonic("TAB_SEARCH_CONTENT_TEXT"), values.isNotes());
        events = box(keys.getTextWithoutMnemonic("TAB_SEARCH_EVENT_TEXT"), values.isEvents());
        attachments = box(keys.getTextWithoutMnemonic("TAB_SEARCH_LINK_LABEL_TEXT"), values.isAttachments());
    }

    private JCheckBox box(String text, boolean selected)
    {
        JCheckBox box = new JCheckBox(text, selected);
        box.setOpaque(false);
        box.addActionListener(this);
        add(box);
        return box;
    }

    public void actionPerformed(ActionEvent e)
    {
        searchPanel.onSearchRequested();
    }

    public boolean isNamesSelected() { return names.isSelected(); }
    public boolean isLabelsSelected() { return labels.isSelected(); }
    public boolean isTagsSelected() { return tags.isSelected(); }
    public boolean isNotesSelected() { return notes.isSelected(); }
    public boolean isEventsSelected() { return events.isSelected(); }
    public boolean isAttachmentsSelected() { return attachments.isSelected(); }
}
