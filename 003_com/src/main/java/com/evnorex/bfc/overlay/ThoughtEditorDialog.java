/*
 * Modal dialog for typing a thought name, opened by a code 255 event that prefills the field for
 * rename or create and centres the dialog on the event point. Each keystroke can start an instant
 * search whose callbacks fill a match list on the event dispatch thread, and the arrow keys move
 * through that list. Commit sends link events for the selected matches, or a single rename or
 * create event for the trimmed text, and always ends in dispose. Dispose hands the shared
 * editEvent back to the remembered source and sends a close event to the listener. Static link
 * settings let the F6 to F8 keys close the dialog and send a positioned link through the panel.
 */
package com.evnorex.bfc.overlay;

import com.evnorex.tooltip.CellRenderer;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.ActionTarget;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.cache3.ScreenUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Modal dialog for naming a new thought or renaming one, with an instant
 * search list of existing thoughts that can be linked instead.
 */

public class ThoughtEditorDialog extends JDialog
  implements EventListener2, ActionListener, KeyListener, ComponentListener
{
  /**
   * Page Up and Page Down step this many rows, and computeListHeight never sizes the list taller
   * than this many rows.
   */
  private static final int MAX_VISIBLE_ROWS = 7;  // instant matches

  /**
   * Receives the link, rename and create events from commit and the close event from fireEvent.
   */
  private EventListener2 eventListener = null;
  /**
   * Panel whose coordinates hold the remembered dialog centre, and which carries the events from
   * fireLink.
   */
  private BrainPanel panel = null;

  private Frame owner = null;
  /**
   * A new list is created by each buildLayout call, so a listener or renderer added earlier stays
   * with the old list.
   */
  private ThoughtList2 thoughtList = null;

  private JScrollPane listScroll = null;
  /**
   * After initEditControl exactly one of textField and textComponent is non-null, and every read
   * of the input tests textComponent first.
   */
  private JTextField  textField = null;
  private TextComponent   textComponent = null;
  private JLabel      hintLabel = null;
  private JButton     okButton = null;
  private JButton     cancelButton = null;
  /**
   * Context that supplies option 37 and receives the dialog centre in componentMoved.
   */
  private BrainContext viewSettings = null;

  /**
   * Last incoming event source that was an ActionTarget; dispose sends editEvent back to it.
   */
  private ActionTarget eventSource = null;

  /**
   * True after a rename open and false after a create open; while true, updateTitle keeps the
   * title and typing starts no search.
   */
  private boolean isRename = false;
  private Thought currentThought = null;
  /**
   * Copied from the create event; values 1, 2 and 3 add Child, Parent or Jump to the title, and
   * the value travels with link and create events.
   */
  private int     createMode = 0;

  private InstantSearcher instantSearcher = null;
  /**
   * Passed to the searcher as the number of matches to request.
   */
  private int maxInstantMatches = 0;
  /**
   * Text of the last search started, so key events that leave the text unchanged start no new
   * search; null after each open and empty after the field is cleared.
   */
  private String lastSearchText = null;

  /**
   * When set before buildLayout runs, the buttons show these icons instead of their text labels.
   */
  public static ImageIcon okIcon = null;
  public static ImageIcon cancelIcon = null;

  /**
   * Static, so the labels passed to the most recently built dialog apply to every later layout.
   */
  private static String existingThoughtsText;
  private static String okText;
  private static String cancelText;

  /**
   * One event object carries everything the dialog sends: handleEvent copies incoming events into
   * it, and commit, fireEvent and dispose send it, so a field set for one message is still there
   * for the next.
   */
  protected BrainEvent editEvent = null;

  /**
   * Finds the first Frame among the component and its ancestors.
   *
   * @param comp
   * @return the frame, or null if there is none
   */
  public static Frame findFrame(Component comp) {
    Frame f = null;

    Component c = comp;
    // Walks up the parent chain and stops at the first Frame, so the nearest enclosing frame is
    // returned; reaching the top without one gives null.
    while (f == null && c != null) {
      if( c instanceof Frame )
        f = (Frame)c;

      c = c.getParent();
    }

    return f;
  }

  /**
   * @param instantSearcher
   * @param maxInstantMatches
   */
  public void setInstantSearcher(InstantSearcher instantSearcher, int maxInstantMatches) {
    // Without a searcher, typing only updates the OK button and the title.
    this.instantSearcher = instantSearcher;
    this.maxInstantMatches = maxInstantMatches;
  }

  /**
   * Create the layout
   *
   * @param owner
   * @param panel
   * @param editControl not used
   * @param existingThoughtsText
   * @param OKtext
   * @param cancelText
   */
  public ThoughtEditorDialog(
    Frame owner,
    BrainPanel panel,
    JTextComponent editControl,
    String existingThoughtsText,
    String OKtext,
    String cancelText)
  {
    // Modal, with an empty title; handleEvent sets the title before each showing.
    super(owner, "", true);

    this.owner = owner;
    this.panel = panel;
    // panel must be non-null, since its context is read here at once.
    viewSettings = panel.getContext();

    editEvent = new BrainEvent(this);

    // Null labels fall back to English defaults and are stored before buildLayout reads them.
    if( existingThoughtsText==null ) existingThoughtsText = "Existing thoughts";
    if( OKtext==null )               OKtext = "OK";
    if( cancelText==null )           cancelText = "Cancel";

    ThoughtEditorDialog.existingThoughtsText = existingThoughtsText;
    ThoughtEditorDialog.okText = OKtext;
    ThoughtEditorDialog.cancelText = cancelText;

    // The edit control has to exist before buildLayout places it in the row.
    initEditControl( false ); // make the text/ or area

    if( editControl!=null ) { 
      System.err.println(
        "Warning: ThoughtEditorSwing was created with editControl != null - this parameter is no longer used." );
    }

    // Swing components are built on the event dispatch thread; from any other thread invokeAndWait
    // blocks until the layout is finished, so the dialog is complete when the constructor returns.
    if( SwingUtilities.isEventDispatchThread() ) {
      buildLayout();
    } else {
      try {
        SwingUtilities.invokeAndWait( new Runnable() {
          public void run() {
            buildLayout();
          }
        } );
      } catch (InterruptedException ex) {
        // If the wait is interrupted or buildLayout throws, the stack trace is printed and
        // construction still returns normally.
        ex.printStackTrace();
      } catch (InvocationTargetException ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Creates the text input: an AWT TextField when context option 37 is set,
   * a Swing field otherwise.
   *
   * @param doInit rebuild the layout afterwards
   */
  public void initEditControl(boolean doInit) {
    // Detaching this listener from the old control stops a replaced field from feeding
    // handleTyping.
    if( textComponent != null )
      textComponent.removeKeyListener( this );
    if( textField != null )
      textField.removeKeyListener( this );

    // Option 37 selects an AWT TextField, otherwise a spell-checking Swing field, both 35 columns
    // wide; the other reference is set to null so later checks find the live one.
    if( viewSettings.getBoolean( 37 ) ) {
      textComponent =
        new TextField( 35 );
      textComponent.addKeyListener( this );
      textField = null;
    } else {
      textField =
        new com.evnorex.spellcheck.SpellCheckField( 35 );
      textField.addKeyListener( this );
      textComponent = null;
    }

    // Pass true when switching controls on a dialog that is already built, so the new field
    // replaces the old one in the row.
    if(doInit)
      buildLayout();
  }

  /**
   * Clears the content pane and builds fresh buttons, label, list and scroll pane, so every
   * listener is attached to the new components.
   */
  private void buildLayout() {
    getContentPane().removeAll();
    setResizable( false );

    getContentPane().setLayout( new BorderLayout() );

    JPanel mainRow = new JPanel();
    int hBorder = 5;

    // With icons the buttons get a slim border and the row gap drops from 5 to 0 pixels.
    if( okIcon != null ) {
      okButton = new JButton( okIcon );
      okButton.setBorder( BorderFactory.createEmptyBorder(0,3,0,3) );
      hBorder = 0;
    } else {
      okButton = new JButton(okText);
    }

    if( cancelIcon != null ) {
      cancelButton = new JButton( cancelIcon );
      cancelButton.setBorder( BorderFactory.createEmptyBorder(0,3,0,3) );
    } else {
      cancelButton = new JButton( cancelText );
    }

    mainRow.setLayout( new FlowLayout( FlowLayout.LEFT, hBorder,5 ) );

    if(textComponent != null)
      mainRow.add( textComponent );
    else
      mainRow.add( textField );

    mainRow.add( okButton );
    mainRow.add( cancelButton );

    getContentPane().add( mainRow, BorderLayout.NORTH );

    // The label and match list start hidden and appear only when a search returns matches.
    hintLabel = new JLabel( existingThoughtsText );
    hintLabel.setVisible( false );
    getContentPane().add( hintLabel, BorderLayout.CENTER );

    thoughtList = new ThoughtList2( this );
    thoughtList.setAutoScroll( true );

    listScroll =
      new JScrollPane( thoughtList,
                       ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                       ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
    listScroll.setBorder( BorderFactory.createLoweredBevelBorder() );

    listScroll.setMaximumSize( new Dimension(200, 200) );

    listScroll.setVisible( false );
    getContentPane().add( listScroll, BorderLayout.SOUTH );

    // Key listeners on the list and both buttons let Escape, Enter, arrow and function keys work
    // wherever focus sits.
    thoughtList.addKeyListener( this );
    okButton.addKeyListener( this );
    cancelButton.addKeyListener( this );

    okButton.addActionListener( this );
    // actionPerformed tells the two buttons apart by these command strings.
    okButton.setActionCommand( "ok" );

    cancelButton.addActionListener( this );
    cancelButton.setActionCommand( "cancel" );

    addWindowListener(
      new WindowAdapter() {
        public void windowOpened(WindowEvent e) {
        }
    });

    pack();
    addComponentListener( this );
  }

  /**
   * @param listRenderer
   */
  public void setRenderer( CellRenderer listRenderer ) {
    thoughtList.setCellRenderer( listRenderer );
  }

  /**
   * @return the list of instant matches
   */
  public ThoughtList2 getThoughtList() {
    return thoughtList;
  }

  /**
   * Stores the dialog centre in panel coordinates; for example, a 200 by 100 dialog at screen
   * (300, 400) has centre (400, 450), which is then made relative to the panel's screen origin.
   */
  public void componentMoved( ComponentEvent event ) {
    // Skips events that arrive before the panel and context are set.
    if( panel==null || viewSettings==null )
      return;

    // remember the center
    Rectangle rect = getBounds();

    Point center = new Point( (int)rect.getCenterX(), (int)rect.getCenterY() );
    SwingUtilities.convertPointFromScreen(center, panel);

    viewSettings.dialogX = center.x;
    viewSettings.dialogY = center.y;
  }

  public void componentHidden( ComponentEvent event ) { }
  /**
   * A resize also moves the centre, so it is stored the same way.
   */
  public void componentResized( ComponentEvent event ) {
    componentMoved( event );
  }
  public void componentShown( ComponentEvent event ) { }

  /**
   * @param l
   */
  public void setEventListener( EventListener2 l ) {
    eventListener = l;
  }

  /**
   * @param event
   */
  public void handleEvent( BrainEvent event ) {
    // Only an ActionTarget source replaces eventSource; any other source keeps the previous one.
    Object src = event.getSource();
    if( src instanceof ActionTarget )
      eventSource = (ActionTarget)src;

    // The incoming event is copied into editEvent and re-sourced, so everything sent afterwards
    // carries this dialog as its source.
    event.copyTo( editEvent );
    editEvent.setSource( this );

    switch( editEvent.getCode() ) {
    // Code 255 opens the dialog, and all Swing work is deferred to the event dispatch thread.
    case 255:
      SwingUtilities.invokeLater( new Runnable() {
      public void run() {

        // Each opening hides the matches and resets the search memory, so text from an earlier
        // session cannot block a search.
        hintLabel.setVisible( false );
        listScroll.setVisible( false );
        lastSearchText = null;

        int operation = editEvent.getAction();

        switch(operation) {
        case 154: // rename

          // For rename the field shows the current name fully selected, so typing replaces it.
          if(textComponent!=null) {
            textComponent.setText( editEvent.getThought().getName() );
            textComponent.selectAll();
          } else {
            textField.setText( editEvent.getThought().getName() );
            textField.selectAll();
          }


          isRename = true;
          currentThought = editEvent.getThought();
          setTitle("Rename");
          break;

        case 156:

          String name = "";

          // Create takes its starting text from the original event's data when that is a String,
          // and starts empty otherwise.
          Object info = event.getData();
          if(info !=null && info instanceof String)
             name = (String)info;

          if( textComponent != null )
            textComponent.setText( name );
          else
            textField.setText( name );

          isRename = false;
          currentThought = editEvent.getThought();
          createMode = editEvent.getCreateMode();
          updateTitle();
          break;

        default:
          // Any other action returns before sizing and showing, so the dialog stays unshown.
          return;
        }

        // OK is enabled only when the prefilled text is not blank.
        updateOkButton();

        pack();

        Rectangle rect = getBounds();
        Point cen  = new Point( event.getX(), event.getY() );
        SwingUtilities.convertPointToScreen( cen, event.getPanel() );
        // Centers the dialog on the event point, which is converted from panel to screen
        // coordinates. ScreenUtils then keeps it on screen.
        rect.translate( cen.x-(int)rect.getCenterX(), cen.y-(int)rect.getCenterY() );

        // Example: a 300 by 60 dialog with the event point at screen (500, 400) ends with its top
        // left at (350, 370).
        setBounds(rect);

        applyStoredBounds();

        setVisible(true);

        if(textComponent!=null) {
          textComponent.requestFocus();

        } else {
          textField.requestFocus();
        }
      }
      }); // edt later

      break;

    // Action 1263 copies the selected match names into the field; action 1265 commits exactly as
    // OK does.
    case 1261: // PopupThought-select

      if( editEvent.getAction() == 1263 ) // fill names
        fillNamesFromSelection();

      if( editEvent.getAction() == 1265 ) // commit
        commit();

      break;

    // Code 363 closes the dialog, and dispose then sends the close notifications.
    case 363:
      dispose();
      break;
    } // each action
  }

  /**
   * ScreenUtils adjusts the current bounds to keep the dialog on screen; this runs after each pack
   * that may grow the dialog.
   */
  private void applyStoredBounds() {
    ScreenUtils.keepVisible( this, getBounds() );
  }

  /**
   * @param event
   */
  public void keyPressed(KeyEvent event) {
    // Navigation keys move the selection only while the list does not own focus; other keys go to
    // handleTyping and skip the title update below.
    switch( event.getKeyCode() ) {
    case KeyEvent.VK_PAGE_UP:
      // Page keys step up to MAX_VISIBLE_ROWS rows without wrapping, so they stop at the first or
      // last match.
      if( !thoughtList.isFocusOwner() )
        for(int i = 0; i < MAX_VISIBLE_ROWS; ++i)
          moveUp( false );
      break;
    case KeyEvent.VK_PAGE_DOWN:
      if( !thoughtList.isFocusOwner() )
        for(int i = 0; i < MAX_VISIBLE_ROWS; ++i)
          moveDown( false );
      break;
    case KeyEvent.VK_DOWN:
      if( !thoughtList.isFocusOwner() )
        moveDown( true );
      break;
    case KeyEvent.VK_UP:
      if( !thoughtList.isFocusOwner() )
        moveUp( true );
      break;
    default:
      handleTyping( event );
      return;
    }

    // A selection change can switch the title between Create and Link.
    updateTitle();
  }

  private void moveDown( boolean wrap ) {
    if( thoughtList.getCount()==0 )
      return;

    // Moving focus to the list means the next navigation key fails the focus test in keyPressed.
    thoughtList.requestFocus();  // does this really work?
    int selected = thoughtList.getSelectedIndex();
    // Without wrap, the last row stays put; with wrap, the last row or no selection (-1) becomes
    // -1 and then 0. Example: 3 matches, row 2 selected, wrap on gives row 0.
    if( !wrap && selected==thoughtList.getCount()-1 )
      return;

    if( selected==-1 || selected==thoughtList.getCount()-1 )
      selected = -1;

    selected++;
    thoughtList.select( selected );
    // Scrolls so the newly selected row is visible inside the scroll pane.
    thoughtList.scrollRectToVisible( thoughtList.getCellBounds(selected, selected) );
  }

  private void moveUp( boolean wrap ) {
    if( thoughtList.getCount()==0 )
      return;

    thoughtList.requestFocus();  // does this really work?
    int selected = thoughtList.getSelectedIndex();
    if( !wrap && selected==0 )
      return;

    // With wrap, row 0 or no selection becomes count and then count minus 1; for example, with 3
    // matches row 0 moves to row 2.
    if( selected==-1 || selected==0 )
      selected = thoughtList.getCount();

    selected--;
    thoughtList.select( selected );
    thoughtList.scrollRectToVisible( thoughtList.getCellBounds(selected, selected) );
  }

  /**
   * F6, F7 and F8 close the dialog and fire a link of type 1, 2 or 3.
   *
   * @param event
   */
  public void keyReleased(KeyEvent event) {
    // Every release also goes through handleTyping. F6, F7 and F8 do nothing when the static link
    // type already equals theirs; otherwise the dialog closes before the link is sent.
    handleTyping( event );

    switch( event.getKeyCode() ) {
    case KeyEvent.VK_F6:
      if( linkType == 1 ) return;
      dispose();
      fireLink( 1 );
      break;
    case KeyEvent.VK_F7:
      if( linkType == 2 ) return;
      dispose();
      fireLink( 2 );
      break;
    case KeyEvent.VK_F8:
      if( linkType == 3 ) return;
      dispose();
      fireLink( 3 );
      break;
    }
  }

  /**
   * @param event
   */
  public void keyTyped(KeyEvent event) {
    // AWT key-typed events report VK_UNDEFINED as their key code, so they reach the default branch
    // and refresh the search after each character.
    handleTyping( event );
  }

  /**
   * Handles Enter and Escape and starts an instant search for the typed text.
   *
   * @param event
   */
  public void handleTyping(KeyEvent event) {
    String text;
    if( textComponent != null )
      text = textComponent.getText();
    else
      text = textField.getText();

    switch( event.getKeyCode() ) { // all our special keystroke handling

    case KeyEvent.VK_ESCAPE:
      dispose();
      return;

    case KeyEvent.VK_ENTER:

      // Enter on Cancel closes the dialog; Enter on OK or on either text control commits; Enter
      // anywhere else only returns.
      if( event.getSource().equals( cancelButton ) )
        dispose();
      else
      if( event.getSource().equals( okButton ) ||
          event.getSource().equals( textComponent ) ||
          event.getSource().equals( textField )
        )
       commit();
      return;

    default:
      // Any other key refreshes the OK state and the title before the search logic runs.
      updateOkButton();  // disable if no text
      updateTitle();

      // Blank or whitespace-only text clears and hides the matches and shrinks the dialog.
      if(text.trim().length() == 0) {
        thoughtList.removeAll();
        listScroll.setVisible( false );
        hintLabel.setVisible( false );
        pack();
        lastSearchText = "";
        return;
      }

      boolean hasFocus;
      if( textComponent != null)
        hasFocus = textComponent.hasFocus();
      else
        hasFocus = textField.hasFocus();

      // No search runs while renaming, when the text is unchanged, or when the text control lacks
      // focus, for example after the arrow keys moved focus to the list.
      if( isRename ||
          text.equals(lastSearchText) ||
          !hasFocus )
      {
        return;
      }

      // Stored before the searcher check, so unchanged text is skipped even when no searcher is
      // set.
      lastSearchText = text;

      if( instantSearcher == null || text.trim().length() < 1)
        return;

      final String searchString = text;

      // Asks for up to maxInstantMatches thoughts of the current thought's type; currentThought
      // comes from the last open event. Both callbacks hand list changes to the event dispatch
      // thread with invokeLater.
      instantSearcher.search(searchString, maxInstantMatches, currentThought.getType(),
        new InstantSearcher.SearchCallback() {

          public void noMatches() {
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                thoughtList.removeAll();
                hintLabel.setVisible( false );
                listScroll.setVisible( false );
                pack();

                applyStoredBounds();
              }
            });
          }

          // With clearFirst the list is replaced; otherwise the matches are appended, so results
          // can arrive over several calls.
          public void addMatches(final Vector matches, final boolean clearFirst)
          {
            // ignore results once the text has been cleared
            if( textComponent != null ) {
              if( textComponent.getText().length()==0 )
                return;
            } else {
              if( textField.getText().length()==0 )
                return;
            }

            // clone for thread safety
            final Vector addThese = (Vector)matches.clone();
            SwingUtilities.invokeLater(new Runnable() {

            public void run() {
              if(clearFirst)
                thoughtList.removeAll();

              for(Enumeration en=addThese.elements(); en.hasMoreElements();)
              {
                Thought thought = (Thought)en.nextElement();
                thoughtList.add( thought );
              }

              if( thoughtList.getCount()>0 )
              {
                hintLabel.setVisible( true );
                listScroll.setVisible( true );

                // compute new height by examining current row height and total
                // visible rows we'll allow

                  int listHeight = computeListHeight();
                  // Keeps the current width and sets the height to computeListHeight plus 4
                  // pixels; for example, 10 matches with 16-pixel rows give 7 times 16 plus 4,
                  // which is 116.
                  Rectangle rect = listScroll.getBounds();
                  listHeight += 4;
                  rect.height = listHeight;
                  listScroll.setPreferredSize(rect.getSize());
              }
              else
              {
                hintLabel.setVisible( false );
                listScroll.setVisible( false );
              }

              pack();
              applyStoredBounds();
            } }); // invoke later
          }
        }
      ); // for instant update
    } // switch keycode
  }

  /**
   * Link settings are static and shared by every dialog and are set from outside; while brainEvent
   * is null, fireLink does nothing.
   */
  private static BrainEvent2 brainEvent = null;
  private static Rectangle plexBounds = null;
  private static ThoughtRep thoughtRep = null;
  /**
   * Last link type set or fired; the matching function key is ignored while it holds that value.
   */
  private static int linkType = 0;

  public static void setLinkType( int linkType ) {
    ThoughtEditorDialog.linkType = linkType;
  }

  public static void setBrainEvent( BrainEvent2 brainEvent ) {
    ThoughtEditorDialog.brainEvent = brainEvent;
  }

  public static void setPlexBounds( Rectangle plexBounds ) {
    ThoughtEditorDialog.plexBounds = plexBounds;
  }

  public static void setThoughtRep( ThoughtRep thoughtRep ) {
    ThoughtEditorDialog.thoughtRep = thoughtRep;
  }

  /**
   * Sends the stored brain event with the given link type, located next to
   * the thought rep or the plex center.
   *
   * @param linkType
   */
  private void fireLink(int linkType) {
    if( brainEvent == null )
      return;

    ThoughtEditorDialog.linkType = linkType;

    brainEvent.setLinkType( linkType );

    // adjust according to link direction
    Point p = null;
    int xOffset=0, yOffset=0;

    // Type 1 adds a quarter of the plex height to y, type 2 subtracts it, type 3 subtracts a
    // quarter of the width from x, and any other type adds nothing.
    if( linkType==1 )
      yOffset=+1;
    else
      if( linkType==2 )
        yOffset=-1;
      else
        if( linkType==3 )
          xOffset=-1;

    // plexBounds is read on both paths, so it must be set before a link fires.
    if( thoughtRep!=null )
      p = new Point( (int)thoughtRep.getX(), (int)thoughtRep.getY() );
    else
    {
      // use the center of the context plex
      p = new Point( 0, 0 );
      p.x += plexBounds.width/2;
      p.y += plexBounds.height/2;
    }

    // Example: a 400 by 200 plex, no thought rep and type 3 give centre (200, 100), and x minus
    // 100 leaves (100, 100).
    p.x += plexBounds.width/4*xOffset;
    p.y += plexBounds.height/4*yOffset;

    brainEvent.setLocation( p.x, p.y );

    panel.sendMessage( brainEvent );
  }

  /**
   * Rename keeps its fixed title. Otherwise the title says Link when the visible, enabled list has
   * a selection and Create when it does not, and modes other than 1 to 3 add no word.
   */
  private void updateTitle() {
    if( isRename ) return;

    String title = "Create ";

    if( listScroll.isVisible() &&
        thoughtList.isEnabled() &&
        !thoughtList.isSelectionEmpty() )
       title = "Link ";

    switch( createMode ) {
      case 1:
        title += "Child";
        break;
      case 2:
        title += "Parent";
        break;
      case 3:
        title += "Jump";
        break;
    }

    setTitle( title );
  }

  /**
   * Enable the ok button for non-zero, non-whitespace-only input.
   *
   */
  private void updateOkButton() {
    String text;
    if( textComponent != null )
      text = textComponent.getText();
    else
      text = textField.getText();

    if( text.trim().length() > 0 )
      okButton.setEnabled( true );
    else
      okButton.setEnabled( false );
  }

  /**
   * ActionListener implementation.
   *
   * @param event Either a cancel or ok button, loosely.
   */
  public void actionPerformed(ActionEvent event) {
    // The command strings were set in buildLayout.
    String command = event.getActionCommand();

    if( command.equals("cancel") )
      dispose();

    if( command.equals("ok") )
      commit();
  }

  /**
   * Does nothing without a listener; only the source and type of the shared editEvent change.
   */
  private void fireEvent(short type) {
    if( eventListener!=null ) {
      editEvent.setSource( this );
      editEvent.setType( type );
      eventListener.handleEvent( editEvent );
    }
  }

  /**
   * Does nothing while the list is hidden; selected names are joined with a semicolon and a space,
   * so A and B become "A; B".
   */
  private void fillNamesFromSelection() {
    if( !listScroll.isVisible() )
      return;

    String str = "";
    Thought[] tmp = thoughtList.getSelectedThoughts();
    for(int i = 0; i < tmp.length; ++i) {
      if( str.length() > 0 )
        str += "; ";

      str += tmp[i].getName();
    }

    if( textComponent != null)
      textComponent.setText( str );
    else
      textField.setText( str );
  }

  /**
   * A selection in the visible, enabled list takes priority over the typed text: each selected
   * thought becomes one link event of type 157 from currentThought, with the last-flag set only on
   * the final event.
   */
  private void commit() {
    if(listScroll.isVisible() &&
       thoughtList.isEnabled() &&
       !thoughtList.isSelectionEmpty())
    {
      Thought[] tmp = thoughtList.getSelectedThoughts();
      for(int i = 0; i < tmp.length; ++i) {
        editEvent.setType( (short)157 );
        editEvent.setPrimaryThought( currentThought );
        editEvent.setTargetThought( tmp[i] );
        editEvent.setCreateMode( createMode );
        editEvent.setOperation( (short)353 );
        editEvent.setAutoApply( true );
        editEvent.setRefresh( true );
        editEvent.setSource( this );

        if( i == tmp.length-1 )
          editEvent.setLast( true );

        eventListener.handleEvent( editEvent );
      } // for each highlighted

      listScroll.setVisible( false );
    }
    else
    {
      String text;
      if( textComponent != null)
        text = textComponent.getText();
      else
        text = textField.getText();

      // remove whitespace
      text = text.trim();

      // Otherwise non-blank trimmed text sends one event, type 154 for rename or type 156 with
      // createMode for create; blank text sends nothing.
      if( text.length() != 0 ) {
        // fire event for external handling

        editEvent.setThought( currentThought ); // to rename
        editEvent.setPrimaryThought( currentThought );
        editEvent.setName( text );
        editEvent.setSource( this );
        if( isRename ) {
          editEvent.setType( (short)154 );
        } else {
          editEvent.setCreateMode( createMode );
          editEvent.setType( (short)156 );
        }

        editEvent.setAutoApply( true );
        editEvent.setRefresh( true );
        eventListener.handleEvent( editEvent );
      }
    }

    // Both paths end by closing, which triggers the close notifications.
    dispose();
  }

  /**
   * Closes the dialog and notifies the event source and the listener.
   */
  public void dispose() {
    // After closing, editEvent goes back to the event source as it last stood, and then type 362
    // goes to the listener, so every close path, including Escape and Cancel, reports.
    super.dispose();
    if( eventSource!= null )
      eventSource.dispatch( editEvent );

    fireEvent( (short)362 );
  }

  /**
   * @return The height of the list, for the current number of visible
   *  items (up to {@link #MAX_VISIBLE_ROWS}).
   */
  private int computeListHeight() {
    int list_row_height;

    // Row height is the average of the preferred height; for example, 10 rows with a preferred
    // height of 180 give 18 per row and a capped height of 18 times 7, which is 126.
    if( thoughtList.getCount() > 0 )
      list_row_height = thoughtList.getPreferredSize().height / thoughtList.getCount();
    else
      list_row_height = 0;

    return thoughtList.getCount() < MAX_VISIBLE_ROWS ?
            list_row_height * thoughtList.getCount() :
            list_row_height * MAX_VISIBLE_ROWS;
  }
}
