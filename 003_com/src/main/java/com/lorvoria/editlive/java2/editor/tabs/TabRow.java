/*
 * A tabbed pane whose tabs each hold a placeholder panel, with one shared content component moved
 * into whichever tab becomes selected. Selection changes are broadcast to the editor as event 95,
 * and incoming event 96 selects the tab whose handler object matches. The content move runs later
 * on the Swing thread, with a wait cursor meanwhile. ignoreSelection keeps the implicit first-tab
 * selection that JTabbedPane makes during addTab from being broadcast. When a license condition
 * applies, a status message is rendered once into a cached image and painted to the right of the
 * last tab.
 */
package com.lorvoria.editlive.java2.editor.tabs;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.applets.ValueReturnRunnable;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.license.License;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.RegistryUtils;
import com.lorvoria.editlive.util.VersionUtils;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabRow extends JTabbedPane implements ChangeListener, EventListener {
    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.tabs.TabRow");
    private static final Color transparent = new Color(0, 0, 0, 0);

    /**
     * Used both to register this pane as an editor listener and to broadcast selection events.
     */
    private EditorCommandHandler commandHandler;
    /**
     * The single component shown in every tab. Adding it to a new tab's panel reparents it, which
     * removes it from the previously selected tab.
     */
    private Component content;
    /**
     * True only while addTab runs. setSelectedIndex reads this flag when it schedules the deferred
     * selection step, which resets it to false.
     */
    boolean ignoreSelection = false;
    String statusMessage = null;
    private BufferedImage statusImage;
    private Rectangle visibleRect = new Rectangle();


    ////////////////
    // Constructor

    public TabRow(EditorCommandHandler edCommand, Component component) {

        UIUtils.setComponentOrientation(this);
        commandHandler = edCommand;
        content = component;
        commandHandler.registerEditorListener(this);
        License license = commandHandler.getLicense();

        // A missing license shows trial days looked up by the page URL's host. Any failure is
        // logged and leaves no message. A timed license shows its remaining days only when it asks
        // for the warning. In all other cases statusMessage stays null and paint draws nothing
        // extra.
        if (license == null) {
            try {
                int editorTrialDaysRemaining = RegistryUtils.getEditorTrialDaysRemaining(commandHandler.getPageURL().getHost());
                statusMessage = Languages.getString(1542, Integer.toString(editorTrialDaysRemaining));
            }
            catch (Exception e) {
                log.warn("Unable to show trial days remaining on status bar", e);
            }
        }
        else if (license.isTimedLicense() && license.showTimedExpiryWarning()) {
            int timedLicenseDaysRemaining = license.getTimedLicenseDaysRemaining();
            statusMessage = Languages.getString(1543, Integer.toString(timedLicenseDaysRemaining));
        }

    }

    public void paint(Graphics g) {
      super.paint(g);
      if (statusMessage != null) paintStatusMessage(g);
    }

    private void paintStatusMessage(Graphics g) {
        Graphics2D g2 = ((Graphics2D) g);
        renderStatusImage(g2);
        computeVisibleRect(visibleRect);
        // Right-aligned with a 1 px margin. The image is drawn only if it starts past the last
        // tab's right edge, so a crowded tab row hides it.
        int imgX = visibleRect.width - statusImage.getWidth() - 1;
        Rectangle lastTabBounds = getUI().getTabBounds(this, getTabCount() - 1);
        if (imgX > lastTabBounds.x + lastTabBounds.width) {
            int imgY;
            if (VersionUtils.IS_MAC) {
                if (getTabPlacement() == SwingConstants.BOTTOM) {
                    imgY = visibleRect.y + visibleRect.height - statusImage.getHeight() - 1;
                } else {
                  imgY = visibleRect.y + 1;
                }
            } else {
                // Off Mac, the image is vertically centered on the selected tab's bounds. For
                // example, a tab 24 px high and an image 15 px high give an offset of 9/2 = 4.
                Rectangle _tabBarRenderLocation = getUI().getTabBounds(this, getSelectedIndex());
                int tabTop = _tabBarRenderLocation.y;
                int heightDifference = _tabBarRenderLocation.height - statusImage.getHeight();
                imgY = tabTop + heightDifference / 2;

                if (getTabPlacement() == SwingConstants.BOTTOM) imgY += 2;
            }
            g2.drawImage(statusImage, null, imgX, imgY);
        }
    }

    private void renderStatusImage(Graphics2D g2) {
        // Rendered only once. statusMessage is never changed afterwards, so the cached image stays
        // valid.
        if (statusImage == null) {
            TextLayout tl = new TextLayout(statusMessage, UIManager.getFont("Label.font"), g2.getFontRenderContext());
            Rectangle2D bounds = tl.getBounds();
            int textWidth = (int) bounds.getWidth();
            int textHeight = (int) bounds.getHeight();
            // TextLayout bounds start at a negative y (the ascent). Translating by their absolute
            // values puts the glyphs inside the image, and 3 extra pixels of height leave room
            // below.
            double xPos = Math.abs(bounds.getX());
            double yPos = Math.abs(bounds.getY());

            if (VersionUtils.isJava4()) {
                yPos++;
                textHeight--;
            }

            statusImage = getGraphicsConfiguration().createCompatibleImage(textWidth, textHeight + 3, Transparency.TRANSLUCENT);
            Graphics2D buffg2 = statusImage.createGraphics();
            buffg2.translate(xPos, yPos);
            buffg2.setColor(transparent);
            buffg2.fillRect(0, 0, textWidth, textHeight);
            buffg2.setColor(Color.black);
            tl.draw(buffg2, 0, 0);
        }
    }

    public void addTab(String title) {
        addTab(title, (Icon) null);
    }
    
    public void addTab(String title, Icon icon) {
        // Setting the flag before super.addTab means the setSelectedIndex call JTabbedPane makes
        // when the first tab arrives captures it and skips the broadcast.
        ignoreSelection = true;
        Component comp = createPleaseWaitPanel();
        super.addTab(title, icon, comp);
        ignoreSelection = false;
    }

    protected Container createPleaseWaitPanel() {
        return new PleaseWaitPanel(new GridLayout(1, 1));
    }

    //////////////////////////
    // JTabbedPane

    public void setSelectedIndex(final int index) {
        setSelectedIndex(index, true);
    }

    public void setSelectedIndex(final int index, final boolean sendAction) {

        // Captured before super.setSelectedIndex, because the deferred runnable resets the field
        // before it would otherwise be read.
        final boolean ignore = ignoreSelection;
        super.setSelectedIndex(index);

        // Clear the selected tab's content
        int prevIndex = getSelectedIndex();
        if(prevIndex >= 0 && getTabCount() > 0) {
            JComponent c = (JComponent) getComponentAt(prevIndex);
            c.removeAll();
            c.revalidate();
            c.repaint();
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Broadcast event on the swing thread
                if (ignore == false && sendAction) {
                    // Selections made from raiseEvent pass sendAction false, so an event-96
                    // selection is not echoed back as event 95.
                    commandHandler.broadcastEditorEvent(new TextEvent(this, 95, String.valueOf(index), index));
                }

                ignoreSelection = false;

                // Add new content
                if (index >= 0 && getTabCount() > 0) {
                    Container c = (Container) getComponentAt(index);
                    c.removeAll();
                    c.add(content);
                    c.validate();
                    c.repaint();
                }


                TabRow.this.setCursor(Cursor.getDefaultCursor());
            }
        });

    }

    /**
     * JTabbedPane installs this on its model. stateChanged then re-fires model changes to this
     * pane's own listeners.
     */
    public ChangeListener createChangeListener() {
        return this;
    }

    public void stateChanged(ChangeEvent e) {
        fireStateChanged();
    }

    ////////////////////////
    // EditorListener
    public void raiseEvent(TextEvent e) {
        switch(e.getActionCommand()) {
            case 96:
                // Walks handler tabs from index 0 until getTab returns null, comparing by identity
                // with the event's object. The first match is selected without broadcasting. With
                // no match, nothing changes.
                for (int i = 0; commandHandler.getTab(i) != null; i++) {
                    if (commandHandler.getTab(i) == e.getExtraObject()) {
                        setSelectedIndex(i, false);
                        return;
                    }
                }
        }
    }

    private static final class PleaseWaitPanel extends JPanel {

        private JTextPane textPane = new JTextPane();

        public PleaseWaitPanel(LayoutManager mgr) {
            super(mgr);
            textPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            add(textPane);
        }

        public void paint(Graphics g) {
            super.paint(g);
            // Empty only after setSelectedIndex has called removeAll. The detached text pane is
            // then sized to the panel and painted directly, so the tab still shows its look while
            // content is pending.
            if (getComponentCount() == 0) {
                textPane.setLocation(getLocation());
                textPane.setSize(getSize());
                textPane.paint(g);
            }
        }

    }

    // Validates on the swing thread, falling back to the calling thread on failure
    public void validate() {
        try {
            UIUtils.runOrInvokeAndWait(new ValueReturnRunnable() {
                public Object doRun() throws Exception {
                    doValidate();
                    return null;
                }
            });
        } catch (Exception e) {
            log.fatal("Exception calling validate() on the swing thread, calling it off the swing thread", e);
            doValidate();
        }
    }

    /**
     * Calls JTabbedPane's validate directly. The runnable in validate needs this, since calling
     * validate() there would re-enter the thread hand-off.
     */
    private void doValidate() {
        super.validate();
    }
}
