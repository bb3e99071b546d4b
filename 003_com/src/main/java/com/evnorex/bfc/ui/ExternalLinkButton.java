/*
 * Shows one clickable image balloon on the brain display and opens its web address in a new
 * browser window when it is clicked. Setup runs on a type-100 event until it succeeds: it takes
 * the context, panel, image manager and applet context from the event, looks up a display frame by
 * the button key, builds an InfoBalloon with the built-in image or one requested from the image
 * manager through a type-205 event, and widens the top or bottom inset to fit. Later events go by
 * type: 53 to openLink, 57 to updateSelection and 59 to clearSelection. Hover is reported to the
 * listener as types 112 and 113 on one reused event. setUseExternal only takes effect if called
 * before setup, and the hover methods expect setListener to have supplied a listener.
 */
package com.evnorex.bfc.ui;

import com.evnorex.bfc.overlay.InfoBalloon;

import java.applet.AppletContext;
import java.awt.Graphics;
import java.awt.Image;

public class ExternalLinkButton implements
        com.evnorex.bfc.view.ContextListener,
        com.evnorex.bfc.event.EventListener2
{

    /**
     * Passed to the balloon as its site address; openLink opens whatever the balloon then reports
     * from getWebSiteUrl.
     */
    static final String brainUrl = "http://www.vendor.example";

    private static final String defaultButtonKey = "*DefaultButton";
    static final String logoButtonKey = "*LogoButton";

    private com.evnorex.bfc.view.BrainPanel appHost = null;
    private com.evnorex.bfc.view.BrainContext displayPanel = null;
    private AppletContext appletContext = null;
    private InfoBalloon button = null;
    /**
     * Key of the display frame to look up; stays on the default key unless setUseExternal(true) is
     * called before setup.
     */
    private String buttonName = defaultButtonKey;
    private int mouseX = 0;
    private int mouseY = 0;
    /**
     * Set after an enter notice, so trackHover sends the leave notice once when the pointer moves
     * out rather than on every paint.
     */
    private boolean hovered = false;
    /**
     * Stays false when no display frame is found, so each later type-100 event retries the setup.
     */
    private boolean initialized = false;
    private com.evnorex.bfc.event.EventListener2 imageRequester = null;
    private com.evnorex.bfc.event.EventListener2 listener = null;
    /**
     * Shared by the image request and every hover notice; type and source are overwritten before
     * each send.
     */
    private com.evnorex.bfc.event.BrainEvent outEvent = new com.evnorex.bfc.event.BrainEvent(this);
    private DefaultImage defaultImage = null;
    private boolean useExternalImage = false;

    public void setUseExternal(boolean useExternal)
    {
        useExternalImage = useExternal;
        if (useExternalImage)
            buttonName = logoButtonKey;
        else
            buttonName = defaultButtonKey;
    }

    public void paint(Graphics g, com.evnorex.bfc.view.BrainContext c)
    {
        if (button != null)
        {
            button.paint(g, c);
            trackHover(mouseX, mouseY);
        }
    }

    public void onContextChanged(com.evnorex.bfc.view.BrainContext c)
    {
        layoutChanged(c);
    }

    public void layoutChanged(com.evnorex.bfc.view.BrainContext c)
    {
    }

    public void handleEvent(com.evnorex.bfc.event.BrainEvent evt)
    {
        // Stored for paint, which re-checks hover at this position after each redraw.
        mouseX = evt.getX();
        mouseY = evt.getY();
        int x = evt.getX();
        int y = evt.getY();

        switch(evt.getType())
        {
            case 100:
            {
                if (initialized == false)
                {
                    displayPanel = evt.getBrainContext();
                    appHost = evt.getPanel();
                    imageRequester = appHost.getImageManager();
                    appletContext = appHost.getAppletContext();

                    // Get the display data
                    String[] displayFrameData = displayPanel.findDisplayFrame(buttonName);

                    if (displayFrameData == null)
                    {
                        // No display frame for this button, so nothing is shown
                        break;
                    }

                    // Frame entries read here: index 1 is the balloon text, 2 the image location
                    // and 4 the anchor name.
                    String text = displayFrameData[1];
                    String imageLocation = displayFrameData[2];
                    String anchorTypeName = displayFrameData[4];

                    Image img = null;
                    // Use the built-in image or request the external one
                    if (!useExternalImage)
                    {
                        defaultImage = new DefaultImage();
                        img = defaultImage.getImage();
                    }
                    else if (imageRequester != null)
                    {
                        outEvent.setType((short) 205);
                        // img is still null here, so the image slot of the reused event is cleared
                        // before the request, and the result is read back from the same event
                        // after the call; with no image manager img stays null and no inset is
                        // reserved.
                        outEvent.setImage(img);
                        outEvent.setImageLocation(imageLocation);
                        imageRequester.handleEvent(outEvent);

                        img = outEvent.getImage();
                    }

                    button = new InfoBalloon();
                    button.setPadding(false);
                    button.configure(buttonName, text, imageLocation, img,
                            brainUrl, -1);
                    button.setAnchor(InfoBalloon.parseAnchor(anchorTypeName));

                    // Reserve space for our button
                    if (img != null && button.isTopAnchored() &&
                            displayPanel.getTopInset() <
                            img.getHeight(null) + button.getPadY())
                    {
                        // Insets only grow: with an image 40 high and padY 4 a top inset of 30
                        // becomes 44, while an inset of 50 is left as is.
                        displayPanel.setTopInset(img.getHeight(null) +
                                button.getPadY());
                    }

                    if (img != null && button.isBottomAnchored() &&
                            displayPanel.getBottomInset() <
                            img.getHeight(null) + button.getPadY())
                    {
                        displayPanel.setBottomInset(img.getHeight(null) +
                                button.getPadY());
                    }

                    initialized = true;
                }
                break;
            }

            case 53:
            {
                openLink(x, y);
                break;
            }
            case 57:
            {
                updateSelection(x, y);
                break;
            }
            case 59:
            {
                clearSelection(x, y);
                break;
            }
        }
    }

    /** Pass in the event listener for notification when the button is hovered */
    public void setListener(com.evnorex.bfc.event.EventListener2 listener)
    {
        // Anything but an InputController, including null, is ignored and the previous listener is
        // kept.
        if (listener != null && listener instanceof com.evnorex.bfc.event.InputController)
        {
            this.listener = listener;
        }
    }

    public void trackHover(int x, int y)
    {
        // Sends an enter notice on every call while the pointer is inside, but a leave notice only
        // on the first call after leaving.
        if (button.getBounds().contains(x,y))
        {
            outEvent.setType((short) 112);
            outEvent.setSource(this);
            listener.handleEvent(outEvent);
            hovered = true;
        }
        else if (hovered)
        {
            outEvent.setType((short) 113);
            outEvent.setSource(this);
            listener.handleEvent(outEvent);
            hovered = false;
        }
    }

    public void openLink(int x, int y)
    {
        if (button != null && appletContext != null)
        {
            if (button.getBounds().contains(x,y))
            {
                appletContext.showDocument(button.getWebSiteUrl(), "_blank");
                return;
            }
        }
    }

    public void updateSelection(int x, int y)
    {
        // Inside the bounds this sends an enter notice and shows fonts; outside it only hides
        // fonts, leaving the hovered flag and the leave notice to trackHover or clearSelection.
        if (button != null && displayPanel != null)
        {
            if (button.getBounds().contains(x, y))
            {
                outEvent.setType((short) 112);
                outEvent.setSource(this);
                listener.handleEvent(outEvent);

                displayPanel.setShowFonts(true);
                hovered = true;
            }
            else
            {
                displayPanel.setShowFonts(false);
            }
        }
    }

    public void clearSelection(int x, int y)
    {
        if (displayPanel == null)
        {
            return;
        }

        // Sent whenever setup has captured a context, whether or not an enter notice preceded it.
        outEvent.setType((short) 113);
        outEvent.setSource(this);
        listener.handleEvent(outEvent);

        displayPanel.setShowFonts(false);
        hovered = false;
    }
}
