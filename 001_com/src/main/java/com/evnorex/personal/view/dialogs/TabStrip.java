package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A panel that lays out selectable tiles in a row and tracks which of them is
 * selected.
 */
public class TabStrip extends JPanel {

    static final Logger LOG = LoggerFactory.getLogger(TabStrip.class);

    private ArrayList tabs;
    private final Color BACKGROUND_COLOR = Color.WHITE;

    /**
     * Create an empty tab strip.
     */
    public TabStrip() {
        this.tabs = new ArrayList();
        setBackground(BACKGROUND_COLOR);
        setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
    }

    /**
     * Mark the previous tab in the order as selected; deselect the previously
     * selected one.
     */
    public void selectPrevious() {
        selectIndex((getSelectedIndex() - 1 + getTabCount()) % getTabCount());
    }

    /**
     * Set the tab with a given index as the selected one.
     */
    public void selectIndex(int index) {
        int pos = 0;

        while (pos < this.tabs.size()) {

            if (pos == index) {
                ((SelectableTile) this.tabs.get(index)).select();
            } else {
                ((SelectableTile) this.tabs.get(pos)).deselect();
            }

            pos++;
        }

        onTitleChanged(((SelectableTile) this.tabs.get(index)).getLabel());
    }

    /**
     * Add a selectable tile to the strip.
     */
    public void addTab(SelectableTile tile) {
        add(tile);
        this.tabs.add(tile);
    }

    /**
     * Mark the next tab in the order as selected; deselect the previously
     * selected one.
     */
    public void selectNext() {
        selectIndex((getSelectedIndex() + 1) % getTabCount());
    }

    public int getTabCount() {
        return this.tabs.size();
    }

    /**
     * Called with the label of the newly selected tab; does nothing here.
     */
    public void onTitleChanged(String title) {
    }

    /**
     * Deselect every tab other than the given one and report its label.
     */
    public void selectTab(SelectableTile tile) {
        Iterator tabItr = this.tabs.iterator();

        while (tabItr.hasNext() == true) {
            SelectableTile pos = (SelectableTile) tabItr.next();

            if (pos != tile) {
                pos.deselect();
            }
        }

        // Report the change.
        onTitleChanged(tile.getLabel());
    }

    /**
     * Find out the index of the selected tab.
     */
    public int getSelectedIndex() {
        int i = 0;

        while (i < this.tabs.size()) {

            if (((SelectableTile) this.tabs.get(i)).isSelected()) {
                return i;
            }

            i++;
        }

        return -1;
    }
}
