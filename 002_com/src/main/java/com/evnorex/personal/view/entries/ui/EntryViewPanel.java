/*
 * Places a toolbar header above a PageSelector canvas and registers that canvas as a listener on
 * the given EntryRegistry, so registry loads and entry changes reach it. Selection, entry and
 * color queries are passed on to the canvas. setDataSource stores a Node2 and immediately
 * reapplies it to the canvas through refresh. A component listener on the panel itself re-lays the
 * header whenever its inner width changes.
 */
package com.evnorex.personal.view.entries.ui;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.pagegrid.PageSelector;
import com.evnorex.personal.view.toolbar.ItemToolBar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * Composite of the entry-editing form view.
 */
public final class EntryViewPanel extends JPanel implements ComponentListener {

    private EntryRegistry registry;
    private ItemToolBar header;

    /**
     * Public so EntryEditorPanel.save can rebuild its layout directly after each edit.
     */
    public PageSelector entryCanvas;

    private Node2 dataSource;

    /**
     * Starts at 0, so the first resize to any nonzero inner width lays out the header.
     */
    private int lastWidth;

    private MainFrame owner;

    public MainFrame getOwner() {

        return owner;
    }

    public EntryRegistry getRegistry() {

        return registry;
    }

    public TabEntry getEntry() {

        if (entryCanvas == null) {

            return null;

        } else {

            return entryCanvas.getSelectedPage();
        }
    }

    public void setDataSource(Node2 dataSource) {

        this.dataSource = dataSource;
        refresh();
    }

    public ItemToolBar getHeader() {

        return header;
    }

    /**
     * Re-lays the header items when the inner width changes.
     */
    @Override
    public void componentResized(ComponentEvent evt) {

// Inner width is the panel width less the left and right insets; a 400 pixel panel with 5 pixel
// insets gives 390, and the header is relaid only when this differs from lastWidth.
Dimension remaining = getSize();
Insets borderInsets = getInsets();

remaining.width -= borderInsets.left;
remaining.width -= borderInsets.right;

        if (remaining.width != lastWidth) {

            lastWidth = remaining.width;
            header.layoutItems(lastWidth);
            validate();
        }
    }

    @Override
    public void componentHidden(ComponentEvent evt) {}

    public void setColor(Color color){

        // Skips applyColor when the canvas background already equals the requested color.
        if (! entryCanvas.background.equals(color)){

            entryCanvas.applyColor(color);
        }
    }

    @Override
    public void componentMoved(ComponentEvent evt) {}

    public int getCount() {

        return registry.size();
    }

    public int [] getColorValues() {

        if (entryCanvas == null) {

            return null;

        } else {

            return entryCanvas.getSelectedIndices();
        }
    }

    @Override
    public void componentShown(ComponentEvent evt) {}

    /**
     * Re-applies the data source to the entry canvas.
     */
    public void refresh() {

        // Passes whatever dataSource holds, which is null until setDataSource is first called.
        entryCanvas.applySelection(dataSource);
    }

    public EntryViewPanel(MainFrame owner, EntryRegistry registry) {

        super();

        this.registry = registry;

        header = new ItemToolBar(owner, this);
        entryCanvas = new PageSelector(this);
        dataSource = null;
        lastWidth = 0;

        this.owner = owner;

        setLayout(new BorderLayout());

        add(header, StringDecryptor.decrypt(""));
        add(entryCanvas, StringDecryptor.decrypt(""));

        // The registry keeps this reference; nothing in this class removes it.
        registry.addListener(entryCanvas);
        addComponentListener(this);
    }

    /**
     * Returns tab entry object at <code>index</code> of the
     * entry canvas.
     */
    public TabEntry getEntryAt(int index) {

        return entryCanvas.getPage(index);
    }
}
