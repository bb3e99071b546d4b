/*
 * Builds the row of OK and Cancel buttons shown under the copy options in CopyDialog. The owning
 * dialog is registered as both key and action listener on each button, so clicks and key presses
 * are all handled there. Both buttons are given one shared size, and FileDialogs.isEmbeddedMode()
 * decides their left-to-right order. The finished button row and two spacer rows are placed into
 * this panel's BorderLayout. CopyDialog then toggles OK through the enable and disable methods as
 * its form input changes.
 */
package com.evnorex.personal.copydialog;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/** <p>Buttons supporting CopyDialog.</p>
  */

final class ButtonPanel
    extends JPanel
{
    /**
     * Button labels are read from Messages once, in the static block below, and every instance
     * shares them.
     */
    private static final String okLabel;

    private static final String cancelLabel;

    protected final static int OK_MNEMONIC = KeyEvent.VK_O;

    protected final static int CANCEL_MNEMONIC = KeyEvent.VK_C;

    public final static String OK_ACTION = unnamed.x.d("");

    public final static String CANCEL_ACTION = unnamed.x.d("");

	protected final static int SPACER_HEIGHT = 30;

	protected final static int BUTTON_GAP = 10;

	protected final static int ROW_GAP = 10;

	protected final static int PANEL_GAP = 10;

	protected final static int EDGE_GAP = 10;

    static {

        okLabel = Messages.getInstance().getStringWithoutMnemonic ( unnamed.x.d("") );

        cancelLabel = Messages.getInstance().getStringWithoutMnemonic ( unnamed.x.d("") );
    }


    /** <p>Ok button, used to accept the changes.</p> */

    protected JButton  okButton;

    /** <p>Cancel button, used to discard the changes.</p> */

    protected JButton  cancelButton;


    /** <p>Creates an initialized ButtonPanel.</p>
      * @param listener Listener used to handle events from this panel.
      */

    public ButtonPanel (

        CopyDialog listener
        )
    {
        super ();

        // Create two buttons.
        okButton = new JButton ( okLabel );

        // The dialog handles both kinds of event. Its keyPressed skips Enter when a button is the
        // source, so Enter on a focused button runs only that button's own action.
        okButton.addKeyListener ( listener );
        okButton.addActionListener ( listener );
        okButton.setMnemonic ( OK_MNEMONIC );
        okButton.setActionCommand ( unnamed.x.d("") );
        // Only OK is marked as a button the dialog's root pane may treat as its default.
        okButton.setDefaultCapable ( true );

        cancelButton = new JButton ( cancelLabel );

        cancelButton.addKeyListener ( listener );
        cancelButton.addActionListener ( listener );
        cancelButton.setMnemonic ( CANCEL_MNEMONIC );
        cancelButton.setActionCommand ( unnamed.x.d("") );

        // Ensure that the buttons are the same size.
        Dimension okSize = okButton.getPreferredSize();
        Dimension cancelSize = cancelButton.getPreferredSize();

        // The wider preferred size wins for both buttons, height included. For example, OK at 60
        // wide and Cancel at 80 wide takes the else branch, so both become 80 wide. Equal widths
        // also take the else branch and use Cancel's size.
        if ( okSize.width > cancelSize.width ) {
            // Size both buttons to the OK button.
            okButton.setMinimumSize ( okSize );
            okButton.setMaximumSize ( okSize );

            cancelButton.setPreferredSize ( okSize );
            cancelButton.setMinimumSize ( okSize );
            cancelButton.setMaximumSize ( okSize );
        } else {
            // Size both buttons to the Cancel button.
            okButton.setPreferredSize ( cancelSize );
            okButton.setMinimumSize ( cancelSize );
            okButton.setMaximumSize ( cancelSize );

            cancelButton.setMinimumSize ( cancelSize );
            cancelButton.setMaximumSize ( cancelSize );
        }

        // Create spacers.
        Dimension spacerDimension;

        // Zero-width rigid areas give fixed heights: 30 above the buttons and 10 in the row panel.
        // Zero-height areas put 10 pixels of width before, between and after the two buttons.
        spacerDimension = new Dimension ( 0, SPACER_HEIGHT );

        Dimension rowDimension = new Dimension ( 0, ROW_GAP );
        Dimension lastCellDimension = new Dimension ( BUTTON_GAP, 0 );
        Dimension firstCellDimension = new Dimension ( BUTTON_GAP, 0 );
        Dimension cellDimension = new Dimension ( BUTTON_GAP, 0 );

        JPanel topPanel = new JPanel ();
        topPanel.setLayout ( new BoxLayout (topPanel, BoxLayout.X_AXIS ) );
        topPanel.add ( Box.createRigidArea ( spacerDimension ) );

        JPanel bottomPanel = new JPanel ();
        bottomPanel.setLayout ( new BoxLayout (bottomPanel, BoxLayout.X_AXIS ) );
        bottomPanel.add ( Box.createRigidArea ( firstCellDimension ) );

        // Only the order differs between the two branches. Each branch adds the same spacers, so
        // both layouts have the same width.
        if ( FileDialogs.isEmbeddedMode () ) {

            // Cancel button first, then OK.
            bottomPanel.add ( cancelButton );
            bottomPanel.add ( Box.createRigidArea ( cellDimension ) );
            bottomPanel.add ( okButton );
            bottomPanel.add ( Box.createRigidArea ( lastCellDimension ) );
        } else {

            // OK button first, then Cancel.
            bottomPanel.add ( okButton );
            bottomPanel.add ( Box.createRigidArea ( cellDimension ) );
            bottomPanel.add ( cancelButton );
            bottomPanel.add ( Box.createRigidArea ( lastCellDimension ) );
        }

        JPanel rowPanel = new JPanel ();
        rowPanel.setLayout ( new BoxLayout (rowPanel, BoxLayout.X_AXIS ) );
        rowPanel.add ( Box.createRigidArea ( rowDimension ) );

        // Show the buttons in this panel.
        this.setLayout ( new BorderLayout() );
        // The three rows are completed before they are added. Each one's place in the BorderLayout
        // comes from the constraint string passed with it.
        this.add ( topPanel, unnamed.x.d("") );
        this.add ( bottomPanel, unnamed.x.d("") );
        this.add ( rowPanel, unnamed.x.d("") );
    }

    /** Enable the OK button. */

    public void enableOkButton ()
    {
        // A disabled OK fires no action, so CopyDialog's confirm branch can only run from a click
        // when this has been called.
        okButton.setEnabled ( true );
    }

    /** Disable the OK button. */

    public void disableOkButton ()
    {
        okButton.setEnabled ( false );
    }

    /** Get OK button state. */

    public boolean isOkButtonEnabled ()
    {
        return ( okButton.isEnabled () );
    }
}
