/*
 * Provides a search box near the bottom of the map area that sends the typed query to its listener
 * and lists the returned thoughts above the field. Enter calls submitSearch, which sends a type
 * 166 event whose query is a repository string, "$" and the trimmed text; a type 208 reply fills
 * the list, sets hasResults and lays the panel out again at its result height. layoutPanel sizes
 * everything from hasResults, expanded and optionsHidden and reuses the last Graphics it received,
 * so a layout requested by an event takes effect only once layoutPanel has had a non-null
 * Graphics. Types 255 and 362 set and clear busy, which blocks both submitting and taking results.
 */
package com.evnorex.bfc.ui;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.overlay.BasePanel;
import com.evnorex.bfc.overlay.ThoughtList2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

// A panel to submit search requests and show the query results in its
// child component ThoughtList2.
public class SearchPanel extends BasePanel implements ItemListener, KeyListener, MouseListener {

    /**
     * Set through setListener; it must be set before a search or a deletion is sent.
     */
    private EventListener2 listener; // client listener
    /**
     * Incoming events are copied into this object, which is also reused for every outgoing
     * request.
     */
    private BrainEvent message;
    private BrainContext context;
    private String searchText;
    /**
     * layoutValid false makes the next layoutPanel call recompute; hasResults selects the tall
     * results layout.
     */
    private boolean layoutValid, hasResults;
    private boolean	expanded;
    /**
     * optionsHidden gates the check boxes in submitSearch, itemStateChanged and layoutPanel;
     * forceLayout makes the next layoutPanel only move and resize the panel itself.
     */
    private boolean	busy, optionsHidden, forceLayout;

    /**
     * These give three heights: 23 for the field alone, 83 when expanded with options, and 160
     * with results; the panel always sits at x 70.
     */
    private final int listX = 70, panelWidth = 165, gap = 5, rowHeight = 23, optionsHeight = 60, resultsHeight = 160;
    private ThoughtList2 thoughtList;
    private JButton hiddenButton;
    private JCheckBox teamBrainBox, webBrainBox, dbVisBox;
    private JTextField searchField;
    private Graphics graphics; // last graphics passed to layoutPanel()

    public SearchPanel(BrainContext view) {
        super(view);

        listener = null;
        message = new BrainEvent(this);
        context = null;
        searchText = "";
        layoutValid = false;
        hasResults = false;
        expanded = false;
        busy = false;
        optionsHidden = true; // set default: no options
        forceLayout = false;
        graphics = null;

        setLayout(null);
        setVisible(true);
        setBackground(Color.lightGray);

        searchField = new JTextField();
        searchField.setVisible(true);

        thoughtList = new ThoughtList2(this);
        thoughtList.setVisible(false);

        teamBrainBox = new JCheckBox("TeamBrain", true);
        teamBrainBox.setVisible(false);
        webBrainBox = new JCheckBox("WebBrain", false);
        webBrainBox.setVisible(false);
        dbVisBox = new JCheckBox("DBVis", false);
        dbVisBox.setVisible(false);

        teamBrainBox.addItemListener(this);
        webBrainBox.addItemListener(this);
        dbVisBox.addItemListener(this);

        searchField.addKeyListener(this);
        searchField.addMouseListener(this);

        hiddenButton = new JButton();
        hiddenButton.setVisible(false);

        add(teamBrainBox);
        add(webBrainBox);
        add(dbVisBox);
        add(searchField);
        add(thoughtList);
        add(hiddenButton);

        this.context = view;
        // Registers this panel with the context; type 100 repeats this for a new context.
        this.context.setThoughtSearch(this);
    }

    /**
     * Only switches the three boxes and optionsHidden; the panel grows to show them after a press
     * in the search field and a later layout.
     */
    public void showOptions(boolean optionsOn) {
        if (optionsOn) {
            // show options
            optionsHidden = false;
            webBrainBox.setVisible(true);
            teamBrainBox.setVisible(true);
            dbVisBox.setVisible(true);
        }
        else {
            // hide options
            optionsHidden = true;
            webBrainBox.setVisible(false);
            teamBrainBox.setVisible(false);
            dbVisBox.setVisible(false);
        }
    }

    public void setListener(EventListener2 panel) {
        listener = panel;
    }

    // Process Messages
    public synchronized void handleEvent(BrainEvent event) {

        // A null event is ignored before anything is copied.
        if (event == null) return;
        event.copyTo(message);

        switch(message.getType()) {

            // Results arriving while busy are dropped; a null Generation keeps the previous
            // entries but still marks results present and triggers the layout.
            case 208: // query results
                if (!busy) {
                    Generation gen = (Generation)message.getData();
                    if (gen != null) {
                        thoughtList.removeAll();
                        thoughtList.addThoughts(gen.getThoughts(0));
                        thoughtList.addThoughts(gen.getThoughts(1));
                        thoughtList.addThoughts(gen.getThoughts(2));
                        thoughtList.addThoughts(gen.getThoughts(3));
                    }
                    hasResults = true;
                    thoughtList.setEnabled(true);
                    if (thoughtList.getCount() <= 0) {
                        thoughtList.addMessage("No matching thoughts");
                        thoughtList.addMessage("found.");
                        thoughtList.setEnabled(false);
                    }
                    layoutValid = false;
                    layoutPanel(graphics, context);
                }
                break;
            // Only clears the list when results are showing, leaving the search text and expanded
            // state.
            case 363:
                if (hasResults) cancelSearch();
                break;
            case 255:
                busy = true; // ignore query results until cleared
                break;
            case 362:
                busy = false;
                break;
            case 352:

                // Only flags the layout; the next layoutPanel call repositions the panel without
                // touching its children.
                forceLayout = true;
                break;
            case 100:

                context = event.getBrainContext();
                context.setThoughtSearch(this);
                // Reserves at least 28 pixels at the bottom of the context: an inset of 20 becomes
                // 28, one of 40 is kept.
                if (context.getBottomInset() <= 28)
                    context.setBottomInset(28);
                break;
            case 54:
                // The point is the map's, tested against where this panel lies on the map; any
                // point outside collapses and clears the panel.
                if (!getBounds().contains(message.getX(), message.getY()))
                    resetPanel();
                break;
            case 1261:
                switch (message.getSubType()) {
                    // Only the first selected thought is sent on, as a type 52 event, after which
                    // the panel is cleared and collapsed.
                    case 1265:
                        Thought toDelete[] = thoughtList.getSelectedThoughts();
                        if (toDelete.length > 0) {
                            message.setThought(toDelete[0]);
                            // relay deletion to the listener
                            message.setSource(this);
                            message.setType((short) 52);
                            listener.handleEvent(message);

                            // reset panel to select-none state
                            resetPanel();
                        }
                        break;
                    default:
                }
                break;
            default:
                break;
        }
    }

    /**
     * Escape clears results only when there are some; Enter submits even when the text is blank,
     * where submitSearch does nothing.
     */
    public void keyReleased(KeyEvent evt) {

        switch (evt.getKeyCode()) {
            case KeyEvent.VK_ENTER:
                submitSearch();
                break;
            case KeyEvent.VK_ESCAPE:
                if (hasResults) cancelSearch();
                break;
            default:
                break;
        }
    }
    public void keyPressed(KeyEvent evt){}
    public void keyTyped(KeyEvent evt){}

    /**
     * The box states take effect through submitSearch, which reads isSelected on each send.
     */
    public void itemStateChanged(ItemEvent evt) {
        String selected = null;
        if (!optionsHidden) {
            selected = ((JCheckBox)evt.getItem()).getText();
            if (selected.equalsIgnoreCase(webBrainBox.getText()))
                ;
            if (selected.equalsIgnoreCase(teamBrainBox.getText()))
                ;
            if (selected.equalsIgnoreCase(dbVisBox.getText()))
                ;
        }
    }

    public void mouseClicked(MouseEvent evt) {}

    /**
     * The first press in the field while options are shown marks the panel expanded; it grows on
     * the next layoutPanel call.
     */
    public void mousePressed(MouseEvent evt) {

        if (evt.getSource().equals(searchField)) {
            if (!expanded && !optionsHidden) {
                // grow the panel to show the options
                layoutValid = false;
                expanded = true;
            }
        }
    }
    public void mouseReleased(MouseEvent evt){}
    public void mouseEntered(MouseEvent evt){}
    public void mouseExited(MouseEvent evt) {}

    /**
     * Empty; the context comes from the constructor and from type 100 events.
     */
    public void attachContext(BrainContext attachview){}

    /**
     * The panel is anchored 3 pixels above the bottom of area 0: with an area height of 600 and no
     * results h is 23 and y is 574, and with results h is 160 and y is 437.
     */
    public synchronized void layoutPanel(Graphics g, BrainContext cx) {
        if ((!layoutValid && g != null && cx != null) || forceLayout) {

            graphics = g; // save graphics here

            Rectangle rect = cx.getAreaBounds(0);

            int w = panelWidth,
                    h = hasResults ? resultsHeight : (expanded ? (optionsHeight + rowHeight) : rowHeight);
            int x = listX,
                    y = rect.height - (h + 3);

            if (!forceLayout) {
                // The search field always fills the bottom row, at y 138 when h is 160.
                searchField.setBounds(1, h - rowHeight + 1, w - 2, rowHeight - 1);

                // Without options the list fills everything above the field, 135 pixels high when
                // showing results.
                if (optionsHidden) {
                    // one-row panel: no JCheckbox
                    thoughtList.setBounds(1, 1, w - 2, h - rowHeight - 2);
                }
                else {
                    // two-row panel: has JCheckbox
                    thoughtList.setBounds(1, 1, w - 2, h - rowHeight - optionsHeight);
                    // A 2-pixel strip across the top, shown only while expanded.
                    hiddenButton.setBounds(0, 0, w + 1, 2);

                    hiddenButton.setVisible(expanded);
                    teamBrainBox.setBounds(3, h - rowHeight - optionsHeight + 3, w - 2, rowHeight - 8);
                    webBrainBox.setBounds(3, h - rowHeight - optionsHeight + 23, w - 2, rowHeight - 8);
                    dbVisBox.setBounds(3, h - rowHeight - optionsHeight + 43, w - 2, rowHeight - 8);
                }

                thoughtList.setVisible(hasResults);
            }

            super.setBounds(x, y, w, h);
            layoutValid = true;
            forceLayout = false;
        }
    }

    // Helper Methods
    private boolean hasSearchText() {

        // Also stores the trimmed text in searchText, which submitSearch then uses as the query.
        searchText = searchField.getText().trim();
        if (searchText.length() == 0) return false;
        return true;
    }

    private void submitSearch() {

        String repository = "";
        if (hasSearchText() && !busy) {
            message.setRequestType((short) 257);
            // Repository tags are concatenated with no separator, and stay empty while options are
            // hidden: with only the first box ticked, "cats" becomes "1$cats", and with options
            // hidden it becomes "$cats".
            if (!optionsHidden && teamBrainBox.isSelected()) repository += "1";
            if (!optionsHidden && webBrainBox.isSelected()) repository += "webbrain";
            if (!optionsHidden && dbVisBox.isSelected()) repository += "dbVis";
            message.setSource(this);
            message.setQuery(repository + "$" + searchText); // string consists of repository$searchText
            message.setType((short) 166);
            listener.handleEvent(message);
        }
    }
    /**
     * Collapses and empties the panel only when it has results or is expanded, but always clears
     * the text and busy and passes focus to the parent.
     */
    private void resetPanel() {

        if (hasResults || expanded) {
            thoughtList.removeAll();
            hasResults = false;
            expanded = false;
            layoutValid = false;
            layoutPanel(graphics, context);
        }
        searchField.setText("");
        busy = false;
        if (getParent() != null)
            getParent().requestFocus();
    }
    /**
     * Drops the results but keeps the text and expanded state, and returns focus to the search
     * field for a new query.
     */
    private void cancelSearch() {

        thoughtList.removeAll();
        hasResults = false;
        layoutValid = false;
        layoutPanel(graphics, context);
        searchField.requestFocus();
    }
}
