/*
 * Shows a set of display frames over the plex, three of which act as Home, Back and Forward
 * controls, and keeps a capped history of visited thought IDs for back/forward navigation.
 * Everything starts with the first type-100 event, which captures the context, panel, image
 * manager and applet context, builds the frames and seeds the history. Pointer moves store the
 * frame under the pointer in context.currentFrame; a later click acts only on that frame and sends
 * a frame event, plus a navigation event for controls, to the InputController listener through one
 * reused BrainEvent. Activations from elsewhere append to the history, and removed thoughts are
 * purged from it.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.event.InputController;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.ContextListener;

import java.applet.AppletContext;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

public class NavigationBar implements ContextListener, EventListener2 {

  /**
   * Frame names starting with "$" are treated as navigation controls throughout; these three names
   * are matched case-insensitively.
   */
  private static final String HOME_FRAME = "$Home";
  private static final String FORWARD_FRAME = "$Forward";
  private static final String BACK_FRAME = "$Back";

  /**
   * Oldest history entries are dropped once the history holds more than this many IDs.
   */
  private static final int MAX_HISTORY = 50;

  private static final String SEARCH_FRAME = "!Search";

  private String homeName = HOME_FRAME;
  private String forwardName = FORWARD_FRAME;
  private String backName = BACK_FRAME;

  private BrainContext context = null;
  private BrainPanel canvas = null;
  private AppletContext appletContext = null;

  /**
   * Name of the frame under the pointer in the current hover pass; previousPendingFrame keeps the
   * previous pass's value so the cursor is reset only on leaving a frame.
   */
  private String pendingFrame = null;
  private String previousPendingFrame = null;

  private boolean ready = false;
  /**
   * Points at the history entry currently shown; -1 before any entry exists.
   */
  private int historyIndex = -1;
  private Vector frames= new Vector();
  private Vector history= new Vector();

  private int mouseX = -1;
  private int mouseY = -1;
  private boolean hoverActive = false;
  private boolean initialized = false;

  private EventListener2 imageSender = null;
  private EventListener2 listener    = null;
  /**
   * One event object is reused for every outgoing event, so each send must set every field its
   * receiver reads; fields from an earlier send stay set.
   */
  private BrainEvent eventOut = new BrainEvent(this);

  public NavigationBar() {
  }

  // =======================================================
  //  Drawing
  // =======================================================
  public void paint(Graphics g, BrainContext context) {
    // Nothing is drawn until initFrames has built the frames.
    if (!ready || frames.size() == 0) return;

    Enumeration elems = frames.elements();
    while (elems.hasMoreElements()) {

      InfoBalloon cad = (InfoBalloon) elems.nextElement();
      // Forward and Back are repositioned on every paint because their place depends on Home's
      // current location and the plex width.
      if ((cad.getNameId().equalsIgnoreCase(forwardName)) ||
         (cad.getNameId().equalsIgnoreCase(backName))) {
        positionFrame(cad);
      }

      // Names starting with "$" are the navigation controls
      if (cad.getNameId().startsWith("$")) {
        paintFrame(g, context, cad);
      }
      else {
        cad.paint(g, context);
      }

    }

    // While a hover is active, the hand cursor is restored whenever the canvas shows another
    // cursor.
    if (canvas != null && hoverActive) {
      if (canvas.getCursor().getType() != Cursor.HAND_CURSOR) {
        canvas.useHandCursor();
      }
    }
  }

  private void paintFrame(Graphics g, BrainContext context, InfoBalloon cad) {
    boolean drawNavigationControl = false;
    String cadNameID = cad.getNameId();

    if (cadNameID.equalsIgnoreCase(homeName))
      drawNavigationControl = true;
    else if (cadNameID.equalsIgnoreCase(forwardName)) {
      // Home is always drawn; Forward only when the index is before the last entry and Back only
      // when it is past the first, so a control is hidden when it would do nothing.
      if (historyIndex != history.size()-1)
        drawNavigationControl = true;
    }
    else if (cadNameID.equalsIgnoreCase(backName)) {
      if (historyIndex > 0)
        drawNavigationControl = true;
    }
    if(drawNavigationControl) {
      cad.paint(g, context);
    }
  }

  public void onContextChanged(BrainContext context) {
    attach(context);
  }

  public void attach(BrainContext brainContext) {
  }

  // =======================================================
  //  Event Handling
  // =======================================================
  public void handleEvent(BrainEvent e) {
    BrainEvent ev = e;
    int x = ev.getX();
    int y = ev.getY();

    switch(ev.getType()) {
      case 53: // click
        handleClick(x, y);
        break;

      case 57: // pointer moved
        // Stores the pointer so a later type-200 event can redo the hover test at the same spot.
        mouseX = e.getX();
        mouseY = e.getY();
        handleMove(x, y);
        break;

      case 59: // pointer left
        mouseX = -1;
        mouseY = -1;
        clearHover(x, y);
        break;

      case 100: // first activation sets up the bar
        // Only the first type-100 event initializes; later ones are ignored. The initial thought
        // becomes history entry 0.
        if (!initialized) {
          context = e.getBrainContext();
          canvas  = e.getPanel();
          imageSender = canvas.getImageManager();
          appletContext = canvas.getAppletContext();
          initFrames();
          history.addElement(e.getThought().getId());
          historyIndex = history.size()-1;
          initialized = true;
        }
        break;

      case 104: // thought activated by someone else
        Thought th = e.getThought();
        // Events whose source is this bar are skipped; goBack and goForward set that source, while
        // fireCurrentThought sets none.
        if (!this.equals(e.getSource()) ) {
          // A repeat of the last entry is not added again.
          if (history.size() == 0 || !history.lastElement().equals(th.getId())) {
            history.addElement(th.getId());
            // Trimming keeps the cap, e.g. 51 IDs become 50 and historyIndex then lands on 49.
            if (history.size() > MAX_HISTORY)
              history.remove(0);
          }

          historyIndex = history.size()-1;
          if (historyIndex < 0) historyIndex = 0;
        }
        break;

      case 108:
      case 114:
        // Both event types purge the thought from the history.
        removeThought(e.getThought());
        break;

      case 200: // re-check hover at the last pointer position
        updateHover(mouseX, mouseY);
        break;

      default:
        break;
    }
  }

  private Image loadImage( String location) {
    Image i = null;
    // Returns null for a missing or empty location, or before the image manager is known.
    if (location != null && !location.equals("") && imageSender != null) {
      // The image is requested with a type-205 event carrying the location: its image is cleared
      // first, and whatever the receiver stored on the event is read back after handleEvent
      // returns.
      eventOut.setType((short) 205);
      eventOut.setImage(i);
      eventOut.setLocation(location);
      imageSender.handleEvent(eventOut);
      i = eventOut.getImage();
    }

    return i;
  }

  // =======================================================
  //  Initialization
  // =======================================================
  private void initFrames() {
    // When the context has no display frames nothing is built and ready stays false.
    Vector dfs = context.getDisplayFrames();
    if (dfs != null) {
      String[] nfo;
      Enumeration elems = dfs.elements();

      InfoBalloon cadHome = null;
      InfoBalloon cadForward = null;
      InfoBalloon cadBack = null;

      while (elems.hasMoreElements()) {
        // Each entry is a String array of at least five elements: name, link text, icon file,
        // location and alignment; names starting with "*" are skipped.
        nfo = (String[]) elems.nextElement();
        String name = nfo[0];
        if (name.startsWith("*")) continue;
        String linkText = nfo[1];
        String iconFile = nfo[2];
        String location = nfo[3];
        String align    = nfo[4];

        Image i = loadImage(iconFile);
        InfoBalloon cad = new InfoBalloon();

        cad.configure(name, linkText, iconFile, i, location, -1);
        cad.setAnchor(InfoBalloon.parseAnchor(align));

        // Names starting with "!" are drawn without background or outline.
        if (name.startsWith("!")) {
          cad.setDrawBackground(false);
          cad.setDrawOutline(false);
        }

        // Top- or bottom-anchored icons enlarge the matching context inset to icon height plus
        // vertical padding, e.g. a 24-pixel icon with padY 4 raises a smaller top inset to 28; the
        // inset never shrinks here.
        if (i != null && cad.isTopAnchored() && context.getTopInset() < i.getHeight(null) + cad.getPadY())
          context.setTopInset(i.getHeight(null) + cad.getPadY());
        if (i != null && cad.isBottomAnchored() && context.getBottomInset() < i.getHeight(null) + cad.getPadY())
          context.setBottomInset(i.getHeight(null) + cad.getPadY());

        // The three controls are held back so they land after all other frames in the list.
        if (name.equalsIgnoreCase(homeName)) cadHome = cad;
        else if (name.equalsIgnoreCase(forwardName)) cadForward = cad;
        else if (name.equalsIgnoreCase(backName)) cadBack = cad;
        else frames.addElement(cad);
      }

      // Home should be first ...
      if (cadHome != null) frames.addElement(cadHome);

      // ... followed by Back/Forward in right order
      if (cadForward != null && cadBack != null) {
        // Home's anchor subtype sets the order: 2 or 4 add Forward then Back, 1 adds Back then
        // Forward, and any other subtype adds neither.
        byte subType = cadHome.getAnchorSubType();
        switch (subType) {
          case 2:
          case 4:
            frames.addElement(cadForward);
            frames.addElement(cadBack);
            break;
          case 1:
            frames.addElement(cadBack);
            frames.addElement(cadForward);
            break;
        }
      }

      ready = true;
    }
  }

  /**
   * Case-insensitive name lookup in frames; returns null when no frame matches.
   */
  private InfoBalloon findFrame(String name) {
    Enumeration elems = frames.elements();
    InfoBalloon cad;

    while (elems.hasMoreElements()) {
      cad = (InfoBalloon) elems.nextElement();
      if (cad.getNameId().equalsIgnoreCase(name))
        return cad;
    }

    return null;
  }

  private void positionFrame(InfoBalloon cad) {
    Rectangle plexBounds = context.getAreaBounds(0);
    int w = plexBounds.width;
    int x = 0, y =0;

    // For subtypes 2 and 4 the controls are right-aligned to the plex width, and for 1 they follow
    // Home from the left; all take Home's y, and padX comes from the frame being placed.
    byte subType = findFrame(homeName).getAnchorSubType();
    switch (subType) {

      case 2:
      case 4:
        if (cad.getNameId().equalsIgnoreCase(forwardName)) {
          // With width 600, padX 4 and Home, Forward and Back 40, 30 and 30 wide: Forward x = 600
          // - (8 + 40 + 30) = 522 and Back x = 600 - (12 + 100) = 488.
          x = w - (2 * cad.getPadX() + findFrame(homeName).getBounds().width + findFrame(forwardName).getBounds().width);
          y = findFrame(homeName).getLocation().y;
          cad.setLocation(x, y);
        }
        if (cad.getNameId().equalsIgnoreCase(backName)) {
          x = w - (3 * cad.getPadX() + findFrame(homeName).getBounds().width + findFrame(forwardName).getBounds().width + findFrame(backName).getBounds().width);
          y = findFrame(homeName).getLocation().y;
          cad.setLocation(x, y);
        }
        break;

      case 1:
          if (cad.getNameId().equalsIgnoreCase(forwardName)) {
            // With padX 4, Home 40 and Back 30 wide: Back x = 8 + 40 = 48 and Forward x = 12 + 70
            // = 82.
            x = 3 * cad.getPadX() + findFrame(homeName).getBounds().width + findFrame(backName).getBounds().width;
            y = findFrame(homeName).getLocation().y;
            cad.setLocation(x, y);
          }
          if (cad.getNameId().equalsIgnoreCase(backName)) {
            x = 2 * cad.getPadX() +  findFrame(homeName).getBounds().width;
            y = findFrame(homeName).getLocation().y;
            cad.setLocation(x, y);
          }
          break;

    }
  }

  // =======================================================
  //  Back/Forward Navigation History
  // =======================================================
  public void removeThought(Thought th) {
    // Removes every entry for the thought and any entry equal to the one before it: [A, B, A, C]
    // minus B becomes [A, A, C] and then [A, C]. Each removal at or before historyIndex lowers it,
    // never below 0.
    if (history.size() == 0) return;

    ThoughtId thId;
    for (int i=0; i<history.size(); ) {
      thId = (ThoughtId) history.elementAt(i);
      // i advances only when nothing was removed, because a removal shifts the next entry into
      // position i.
      if (thId.equals(th.getId()) || (i > 0 && thId.equals(history.elementAt(i-1)))) {
        history.removeElementAt(i);
        if (i <= historyIndex) {
          historyIndex--;
          if (historyIndex < 0) historyIndex = 0;
        }
      }
      else i++;
    }
  }

  // =======================================================
  //  Hyperglyph Navigation
  // =======================================================
  public void setListener(EventListener2 e) {
    // Only an InputController is accepted; any other listener is ignored and the previous one is
    // kept.
    if (e instanceof InputController)
      listener = e;
  }

  private void fireCurrentThought() {
    if (context != null && listener != null) {
      eventOut.setSource(null);
      // Home navigates to the context's home thought with no event source.
      navigateTo(context.getHomeThought().getId());
    }
  }

  private void goForward() {
    if (listener != null) {
      // Steps toward the newest entry; on reaching it, Forward is no longer shown, so the hand
      // cursor and hover are cleared.
      if (historyIndex + 1 <= history.size()-1) {
        historyIndex++;
        eventOut.setSource(this);
        navigateTo((ThoughtId) history.elementAt(historyIndex));
        if (historyIndex == history.size()-1) {
          canvas.useDefaultCursor();
          hoverActive = false;
        }
      }
    }
  }

  private void goBack() {
    if (listener != null) {
      // Mirror of goForward toward the oldest entry; at index 0 Back is no longer shown and hover
      // ends.
      if (historyIndex - 1 >= 0) {
        historyIndex--;
        eventOut.setSource(this);
        navigateTo((ThoughtId) history.elementAt(historyIndex));
        if (historyIndex == 0) {
          canvas.useDefaultCursor();
          hoverActive = false;
        }
      }
    }
  }

  private void handleClick(int x, int y) {
    if (context != null) {
      // Clicks act only on the frame that the last hover pass stored in context.currentFrame; with
      // none, the click is ignored.
      String pending = context.currentFrame;
      if (pending == null) return;

      Enumeration elems = frames.elements();

      while (elems.hasMoreElements()) {
        InfoBalloon cad = (InfoBalloon) elems.nextElement();
        if (cad.getNameId().startsWith("$")) clickNavFrame(x, y, cad);
        else clickLinkFrame(x, y, cad);
      }
    }
  }

  private void clickNavFrame(int x, int y, InfoBalloon cad) {
    String pending = context.currentFrame;
    if(pending == null) return;
    String cadNameID = cad.getNameId();

    // Controls are matched by name against the hovered frame rather than by bounds, and Forward
    // and Back act only while they are shown.
    if (cadNameID.equalsIgnoreCase(homeName) && pending.equalsIgnoreCase(homeName)) {
      sendFrameEvent(pending);
      fireCurrentThought();
    }
    else if (cadNameID.equalsIgnoreCase(forwardName) && pending.equalsIgnoreCase(forwardName)) {
      if (historyIndex != history.size()-1) {
        sendFrameEvent(pending);
        goForward();
      }
    }
    else if (cadNameID.equalsIgnoreCase(backName) && pending.equalsIgnoreCase(backName)) {
      if (historyIndex > 0) {
        sendFrameEvent(pending);
        goBack();
      }
    }
  }

  private void clickLinkFrame(int x, int y, InfoBalloon cad) {
    String pending = context.currentFrame;
    if (pending == null) return;

    Rectangle r = cad.getBounds();

    // A link frame needs the click inside its bounds; the frame event is sent even without a URL,
    // and a URL opens in a new browser window through the applet context.
    if (r.contains(x, y)) {
      sendFrameEvent(pending);
      if (cad.getWebSiteUrl() != null) {
        if (appletContext == null) return;
        appletContext.showDocument(cad.getWebSiteUrl(), "_blank");
      }
    }
  }

  private void sendFrameEvent(String frameId) {
    eventOut.setSource(this);
    // Type 53 with action 269 reports the clicked frame's name to the listener.
    eventOut.setType((short) 53);
    eventOut.setAction((short) 269);
    eventOut.setFrameName(frameId);
    listener.handleEvent(eventOut);
  }

  private void navigateTo(ThoughtId id) {
    // Type 52 requests the thought with the given ID, tagged with the current frame; the source is
    // whatever the caller set.
    eventOut.setType((short) 52);
    eventOut.setThoughtId(id);
    eventOut.setFrameName(context.currentFrame);
    listener.handleEvent(eventOut);
  }

  // =======================================================
  //  Hovering
  // =======================================================
  private void handleMove(int x, int y) {
    updateHover(x, y);
  }

  private void updateHover(int x, int y) {
    // Every frame is tested and the last match in list order wins; the result is published to
    // context.currentFrame for clicks to read.
    previousPendingFrame = pendingFrame;
    pendingFrame = null;
    InfoBalloon cad;
    Enumeration elems = frames.elements();

    while (elems.hasMoreElements()) {
      cad = (InfoBalloon) elems.nextElement();
      if (cad.getNameId().startsWith("$")) hoverNavFrame(x, y, cad);
      else hoverLinkFrame(x, y, cad);
    }

    if (context != null) {
      context.currentFrame = pendingFrame;
      // The default cursor returns only when the pointer leaves all frames after being over one.
      if (pendingFrame == null && previousPendingFrame != null) {
        if (hoverActive) {
          canvas.useDefaultCursor();
          hoverActive = false;
        }
      }
    }
  }

  private void hoverNavFrame(int x, int y, InfoBalloon cad) {

    // Navigational InfoBalloons
    Rectangle r = cad.getBounds();

    if (r.contains(x, y)) {
      boolean setDisplayFrameHighlightData = false;
      String cadNameID = cad.getNameId();

      // Same enable rules as paintFrame, so a hidden control never becomes the pending frame or
      // shows a hand cursor.
      if (cadNameID.equalsIgnoreCase(homeName)) {
        setDisplayFrameHighlightData = true;
      } else if (cadNameID.equalsIgnoreCase(forwardName)) {
        if (historyIndex != history.size()-1)
          setDisplayFrameHighlightData = true;
      } else if (cadNameID.equalsIgnoreCase(backName)) {
        if (historyIndex > 0)
          setDisplayFrameHighlightData = true;
      }

      if (setDisplayFrameHighlightData) {
        canvas.useHandCursor();
        hoverActive = true;
        pendingFrame = cadNameID;
      }
    }
  }

  private void hoverLinkFrame(int x, int y, InfoBalloon cad) {
    Rectangle r = cad.getBounds();

    if (r.contains(x, y)) {
      String cadNameID = cad.getNameId();
      // Any link frame under the pointer becomes pending, but only frames with a URL get the hand
      // cursor.
      pendingFrame = cadNameID;

      if (cad.getWebSiteUrl() != null) {
        canvas.useHandCursor();
        hoverActive = true;
      }
    }
  }

  private void clearHover(int x, int y) {
    // Before initialization there is no canvas and nothing is changed.
    if (canvas != null) {
      canvas.useDefaultCursor();
      hoverActive = false;
      pendingFrame = null;
    }
  }

}
