/*
 * Shows search results in a panel placed inside a GameCanvas just above an anchor button, one page
 * at a time. The constructor fetches the first page at offset 0. loadNextPage then moves pageIndex
 * on and fetches the next PAGE_SIZE results. It runs when the scroll bar nears the bottom or when
 * the user picks the "more" row. A full page adds a "more" row, while a short page sets exhausted,
 * which stops scroll-triggered loading. Picking a result, or losing focus to anything but the
 * list, removes the panel from the canvas.
 */
package com.evnorex.personal.view;

import com.evnorex.core.GameCanvas;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.SearchResults;
import com.evnorex.personal.view.dialogs.RecentItemRenderer;
import com.evnorex.personal.view.list.ItemListModel2;
import com.evnorex.personal.view.list.ListItem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.BoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;

import unnamed.StringDecryptor;

public final class PagedListPopup extends JPanel implements FocusListener, MouseMotionListener {
    private static final long serialVersionUID = 1L;
    GameCanvas container;
    JList list = null;
    ItemListModel2 pageModel = null;

    /**
     * Used as the request size and as the test for more results: a page of exactly 50 counts as
     * possibly having more.
     */
    public static final int PAGE_SIZE = 50;

    /**
     * Zero-based page number; the request offset is pageIndex * PAGE_SIZE, so page 2 starts at
     * 100.
     */
    int pageIndex = 0;

    String moreLabel = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    MainFrame frame;
    boolean exhausted;
    PersonalFacade loader;

    /**
     * Saves the model size before loading, advances the page and queries at the new offset. It
     * then calls clear, adds the results and reports rows from the saved size.
     */
    private void loadNextPage() {
        System.out.println(StringDecryptor.decrypt(""));
        int n0 = pageModel.getSize();
        pageIndex++;
        SearchResults results = loader.search(StringDecryptor.decrypt(""),
                2, PAGE_SIZE, pageIndex * PAGE_SIZE, null);
        pageModel.clear();
        pageModel.addResults(results);
        pageModel.notifyRowsAdded(n0);
        // A page of 50 adds a "more" row; a page of 37 sets exhausted.
        if (results.getCount() == PAGE_SIZE)
            pageModel.addMoreEntry(moreLabel);
        else
            exhausted = true;
    }

    /**
     * The event is never read; the mouse handler calls this with null. A row with a node is a
     * result, and a node-less row labelled moreLabel triggers the next page.
     */
    public void selectionChanged(ListSelectionEvent event) {
        final ListItem item = (ListItem) list.getSelectedValue();
        if (item != null) {
            if (item.getNode() != null) {
                dismiss();
                frame.showItem(item.getNode().getKey());
            } else if (item.getLabel().equals(moreLabel)) {
                loadNextPage();
            }
        }
    }

    /**
     * Popup list placed above the anchor button, loading further pages on demand
     */
    public PagedListPopup(GameCanvas container, final JButton anchor,
            final MainFrame frame) {
        super(new BorderLayout());

        this.container = container;
        this.frame = frame;

        container.add(this);

        // w is the anchor's horizontal centre and the popup is 1.5 w wide, centred on it. An
        // anchor at x 200, width 40, gives w 220, width 330 and x 55.
        Rectangle r = anchor.getBounds();
        int w = r.x + r.width / 2;
        int width = w * 3 / 2;
        int h = container.getHeight() / 3;
        int x = w - width / 2;
        int y = r.y - h - 4;
        setFocusable(true);
        requestFocus();
        addFocusListener(this);
        addMouseMotionListener(this);

        exhausted = false;
        loader = PersonalFacade.of(frame);
        SearchResults results = loader.search(StringDecryptor.decrypt(""),
                2, PAGE_SIZE, pageIndex * PAGE_SIZE, null);
        pageModel = new ItemListModel2(frame, results);
        pageModel.notifyRowsAdded(0);
        if (results.getCount() == PAGE_SIZE)
            pageModel.addMoreEntry(moreLabel);
        else
            exhausted = true;

        list = new JList<>(pageModel);

        list.setCellRenderer(new RecentItemRenderer(false));
        JScrollPane scroll = new JScrollPane(list);
        scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        add(scroll, StringDecryptor.decrypt(""));
        BoundedRangeModel scrollModel = scroll.getVerticalScrollBar().getModel();
        // Loads when value plus 1.25 extents passes the maximum. With maximum 1000 and extent 200,
        // loading starts once value exceeds 750.
        scrollModel.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                if (exhausted)
                    return;
                System.out.println(scrollModel.getValue() + StringDecryptor.decrypt("") + scrollModel.getMaximum());
                if (scrollModel.getValue()
                        + (int) (scrollModel.getExtent() * 1.25f) > scrollModel
                                .getMaximum()) {
                    loadNextPage();
                }
            }
        });

        // Calling selectionChanged on press lets a click on the already-selected row still act.
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                selectionChanged(null);
            }
        });

        // The height is capped by y, first computed as r.y - h - 4. With anchor y 600 and canvas
        // height 900, y is 296; a list 200 px tall gives 204. The panel then spans y 392 to 596,
        // ending 4 px above the anchor.
        h = list.getCellBounds(0, pageModel.getSize() - 1).height + 4;
        if (h < y)
            y = h;

        setBounds(x, r.y - y - 4, width, y);

        // focusLost keeps the popup only when focus passes to the list.
        list.requestFocus();
        list.addFocusListener(this);
        validate();
    }

    /**
     * Removes the panel from the canvas and hides it.
     */
    private void dismiss() {
        container.remove(this);
        setVisible(false);
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        Component opposite = e.getOppositeComponent();
        if (opposite == null || !opposite.equals(list)) {
            dismiss();
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        // Marks mouse-move events over the panel as consumed.
        e.consume();
    }
}
