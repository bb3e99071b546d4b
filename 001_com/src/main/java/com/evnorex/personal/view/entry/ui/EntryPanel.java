/*
 * Combines an ItemToolBar editor and an ItemGrid list over the shared EntryRegistry, and registers
 * the grid as the registry's listener so list changes reach it directly. Resizes re-wrap the
 * toolbar to the inner width. The grid is refreshed against the stored colorSource whenever that
 * source is set or reload is called.
 */
package com.evnorex.personal.view.entry.ui;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.itemlist.ItemGrid;
import com.evnorex.personal.view.toolbar.ItemToolBar;

import unnamed.StringDecryptor;

public final class EntryPanel extends javax.swing.JPanel implements java.awt.event.ComponentListener {
    private int lastWidth;
    private ItemToolBar editor;
    public ItemGrid entryList;

    public EntryRegistry getRegistry() {
        return this.registry;
    }

    @Override
    public void componentResized(java.awt.event.ComponentEvent event) {
        // The inner width is the panel width minus the left and right insets, so 400 wide with
        // 5-pixel insets gives 390. Work happens only when that width differs from the last one,
        // so repeated events at the same width are skipped.
        java.awt.Dimension dim = this.getSize();
        java.awt.Insets insets = this.getInsets();
        int width = dim.width - insets.left - insets.right;
        if (width != this.lastWidth) {
            this.lastWidth = width;
            this.editor.wrapToWidth(this.lastWidth);
            this.validate();
        }
    }

    public EntryPanel(MainFrame owner, EntryRegistry registry) {
        //
        // shared application registry to edit
        //
        this.registry = registry;
        //
        // editor with bound controls
        //
        this.editor = new ItemToolBar(owner, this);
        //
        // then create main cell list
        //
        this.entryList = new ItemGrid(this);
        //
        // no color source yet
        //
        this.colorSource = null;
        // Starts at 0, so the first resize with any positive inner width wraps the toolbar.
        this.lastWidth = 0;
        this.owner = owner;
        //
        // border layout holding editor and list
        //
        this.setLayout(new java.awt.BorderLayout());
        this.add(this.editor, StringDecryptor.decryptXorString(""));
        this.add(this.entryList, StringDecryptor.decryptXorString(""));
        //
        // add as monitor for registry changes
        //
        registry.addListener(this.entryList);
        this.addComponentListener(this);
    }

    @Override
    public void componentMoved(java.awt.event.ComponentEvent event) {
    }

    private Node2 colorSource;
    private EntryRegistry registry;
    private MainFrame owner;

    @Override
    public void componentShown(java.awt.event.ComponentEvent event) {
    }

    public LineEntry getEntryAt(int index) {
        return this.entryList.getItem(index);
    }

    public void setColor(java.awt.Color value) {
        // applyBackground is called only when the colour differs from the grid's current
        // background.
        if (this.entryList.background.equals(value) == false) {
            //
            // update list background
            //
            this.entryList.applyBackground(value);
        }
    }

    public void applyColorSource() {
        //
        // refresh the list from the current color source
        //
        this.entryList.refresh(this.colorSource);
    }

    /** Entries the navigator went through; cleared when the records behind them are deleted. */
    public final java.util.Vector<LineEntry> history = new java.util.Vector<LineEntry>();

    /** Reloads the list from the registry for the current colour source. */
    public void reload() {
        this.applyColorSource();
    }

    public ItemToolBar getEditor() {
        return this.editor;
    }

    public LineEntry getSelectedEntry() {
        // entryList is null until the constructor creates the grid, which happens after the
        // toolbar is built with this panel; callers get null until then.
        if (this.entryList == null) {
            return null;
        }
        return this.entryList.getSelectedItem();
    }

    /**
     * Counts registry entries, not rows shown in the grid.
     */
    public int getCount() {
        return this.registry.getSize();
    }

    public MainFrame getOwner() {
        return this.owner;
    }

    public int[] getSelectedIndices() {
        if (this.entryList == null) {
            return null;
        }
        return this.entryList.getSelectedIndices();
    }

    /**
     * Stores the source first, since applyColorSource reads the field.
     */
    public void setColorSource(Node2 source) {
        //
        // store and apply
        //
        this.colorSource = source;
        this.applyColorSource();
    }

    @Override
    public void componentHidden(java.awt.event.ComponentEvent event) {
    }
}
