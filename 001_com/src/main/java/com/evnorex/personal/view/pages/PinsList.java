package com.evnorex.personal.view.pages;

import com.evnorex.bfc.overlay.PinPanel;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.PageResult;
import com.evnorex.personal.view.MainFrame;

import java.util.Vector;

/**
 * The thoughts pinned to the window's pin overlay, as a list of pages in pin order
 * (the commands that link or open all pinned thoughts read it).
 */
public final class PinsList {

    private final MainFrame owner;
    private final PinPanel pins;

    public PinsList(MainFrame owner, PinPanel pins) {
        this.owner = owner;
        this.pins = pins;
    }

    /** A list model of the pinned thoughts; empty while the window has no pins. */
    public PageListModel getModel() {
        PageResult result = new PageResult(null, null, 0, 0, 0, null);
        DocumentFacade facade = DocumentFacade.getInstance(owner);
        if (pins != null && facade != null && facade.isOpen()) {
            Vector ids = pins.getPinIds();
            for (int i = 0; i < ids.size(); i++) {
                Node2 id = DocumentFacade.getNodeByKey((String) ids.get(i));
                if (id != null) {
                    result.addItem(facade.lookupNode(id, false, true));
                }
            }
        }
        return new PageListModel(owner, result);
    }
}
