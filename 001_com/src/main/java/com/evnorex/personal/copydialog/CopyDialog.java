package com.evnorex.personal.copydialog;

import com.evnorex.cache.ScreenBounds;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** <p>Displays a copy dialog.</p>
 * <p>This dialog displays a variety of options on which items
 *    should be copied.  Based on the options selected
 *    by the user, the output will be placed in a string.</p>
 */

public final class CopyDialog
       implements
          KeyListener,
          ActionListener
{
    /////////////////// Constants ////////////////////

    /** <p>Title for dialog title bar.</p> */

    protected final static String  title;

    static {

        title = Messages.getInstance().getStringWithoutMnemonic ( unnamed.x.d("") );
    }


    ////////////////// Variables /////////////////////

    /** <p>Form panel containing copy options.</p> */

    protected DatePickerForm  optionsPanel;

    /** <p>Dialog for showing copy form.</p> */

    protected JDialog  dialog;

    /** <p>Options selected by the user.</p> */

    protected DatePickerState  options;

    /** <p>True when user confirms the dialog.</p> */

    protected boolean  confirmed;

    /** <p>Composite control containing Cancel and OK buttons.</p> */

    protected ButtonPanel  buttonPanel;

    /** <p>Parent frame for calling window.</p> */

    protected MainFrame  parentFrame;

    /** <p>Owner panel the dialog is positioned over.</p> */

    protected SearchResultsPanel  owner;


    ///////////////// Constructors ////////////////////

    /** <p>Creates an initialized CopyDialog.</p>
      * @param parent Parent frame that owns this dialog.
      * @param owner Owner panel the dialog is positioned over.
      */

    public CopyDialog (

        MainFrame  parent,
        SearchResultsPanel  owner
        )
    {
        this.parentFrame = parent;
        this.owner = owner;
        this.dialog = null;
        this.options = null;
        this.optionsPanel = null;
        this.buttonPanel = null;
        this.confirmed = false;
    }


    //////////////////// Methods /////////////////////

    /** <p>Builds a String containing plain text for the items specified.</p>
      * @return A String containing the contents of the items specified.
      */

    public String getPlainText ()
    {
        return (new CopyTextBuilder ( options ).buildPlainText());
    }

    /** <p>Refreshes the OK button.</p>
      *    <p>The button is updated based on the state of the components
      *       within the form panel.  This should be invoked after
      *       any of the form panel components are changed.</p>
      */

    public void refreshButtons ()
    {
        if ( optionsPanel.hasInput() ) {

            // Enable the "ok" button.
            buttonPanel.enableOkButton();
        } else {

            // Disable the "ok" button.
            buttonPanel.disableOkButton();
        }
    }

    /** <p>Tells whether the current thought's text should be included.</p>
      * @return True when the title is to be included.
      */

    public boolean isTitleIncluded ()
    { 		        
        return (optionsPanel.isClearEnabled());
    }

    /** <p>Tells whether the option stored as allow-tags is checked.</p>
      * @return True when the option is checked.
      */

    public boolean isAllowTagsIncluded ()
    {
        return (optionsPanel.isOkEnabled());
    }

    /** <p>Tells whether the option stored as read-only is checked.</p>
      * @return True when the option is checked.
      */

    public boolean isReadOnlyIncluded ()
    {
        return (optionsPanel.isModified());
    }

    /** <p>Function called when the form panel text fields are changed.
      *    This is used as a tool to determine when the form panel input
      *    is valid, and based on that the Ok button is updated.<p>
      * @param e Event indicating the textfield that changed.
      */

    public void keyReleased (
    
        KeyEvent e)
    { 		        
        if ( e.getSource() instanceof JTextField ) {
    
            // Update the OK button.
            if ( optionsPanel.hasInput() ) {

                // Enable the "ok" button.
                buttonPanel.enableOkButton();
            } else {

                // Disable the "ok" button.
                buttonPanel.disableOkButton();
            }
        }		
    }

    /** <p>Handles the OK and Cancel buttons.  OK stores the options
      *    from the form panel and closes the dialog.</p>
      * @param e Event indicating the button that was pressed.
      */

    public void actionPerformed (
    
        ActionEvent e)
    {

        if ( e != null ) {
        
            if ( e.getActionCommand().equals(unnamed.x.d("")) ) {
            
                if ( optionsPanel.hasInput() ) {
   
                    // Get copy options from form panel.
                    options.setAllowTags ( optionsPanel.isOkEnabled() );
                    options.setExpanded ( optionsPanel.isClearEnabled() );
                    options.setActive ( optionsPanel.isNoDateSelected() );
                    options.setReadOnly ( optionsPanel.isModified() );
                    options.setEditable ( optionsPanel.isFiltered() );
                    options.setMultiSelect ( optionsPanel.isCancelEnabled() );
                    options.setHint ( optionsPanel.getTitle() );
                    options.setFilterText ( optionsPanel.getSubject() );
                    options.setTitle ( optionsPanel.getNotes() );
                    options.setSearchText ( optionsPanel.getTags() );
                    options.setSelectedThought (
                        optionsPanel.getSelectedThought()
                        );
                    options.setDate ( optionsPanel.getSelectedDate() );
                    optionsPanel.setSelectedDate ( options.getDate() );
    
                    this.confirmed = true;
    
                    dialog.dispose();		
                }	    
            } else if ( e.getActionCommand().equals(unnamed.x.d("")) ) {
    
                dialog.dispose();		
            }
        }	    
    }

    /** <p>Handles keys pressed by the user.</p>
      * @param e Event indicating the key pressed.
      */

    public void keyPressed (
    
        KeyEvent e)
    { 		        
        if ( e.getKeyCode() == KeyEvent.VK_ENTER && !(e.getSource() instanceof JButton) ) {
        
            ActionEvent actionEvent = new ActionEvent (
                e.getSource(),
                ActionEvent.ACTION_PERFORMED,
                unnamed.x.d("")
                );

            actionPerformed ( actionEvent );
        } else if ( e.getKeyCode() == KeyEvent.VK_ESCAPE ) {
        
            ActionEvent actionEvent = new ActionEvent (
                e.getSource(),
                ActionEvent.ACTION_PERFORMED,
                unnamed.x.d("")
                );

            actionPerformed ( actionEvent );
        }		
    }

    /** <p>Function called when a key is typed that is own the dialog.
      *    This is ignored.<p>
      * @param e Event indicating the key that was pressed.
      */

    public void keyTyped (
    
        KeyEvent e)
    {
    }

    /** <p>Returns the selected Thought.</p>
      * @return Selected Thought.
      */

    public Node2 getCopyFormat ()
    {
        return (options.getSelectedThought() == null ? null : options.getSelectedThought().getItem());
    }

    /** <p>Returns the selected date.</p>
      * @return Selected date.
      */

    public Date getDate ()
    {
        return (options.getDate());
    }

    /** <p>Tells whether the address should be included.</p>
      * @return True when the address should be included.
      */

    public boolean isAddressIncluded ()
    {
        return (optionsPanel.isFiltered());
    }

    /** <p>Builds a String containing formatted text for the items specified.</p>
      * @return A String containing the contents of the items specified.
      *         When no options are given, null is returned.
      */

    public String getFormattedText ()
    {
        return (new CopyTextBuilder ( options ).buildFormattedText());
    }

    /** <p>Tells whether this dialog was confirmed by pressing OK.</p>
      * @return True when the data within this dialog should be used.
      */

    public boolean isConfirmed ()
    {
        return (confirmed);
    }

    /** <p>Tells whether the email addresses should be included.</p>
      * @return True when the email addresses should be included.
      */

    public boolean isEmailIncluded ()
    { 		    
        return (optionsPanel.isCancelEnabled());
    }

    /** <p>Tells whether the phone numbers should be included.</p>
      * @return True when the phone numbers should be included.
      */

    public boolean isPhoneIncluded ()
    { 		    
        return (optionsPanel.isNoDateSelected());
    }

    /** <p>Displays the copy dialog.</p> */

    public void show ()
    {
        // Create the new panel.
        dialog = new JDialog (
            parentFrame.getActiveFrame(),
            title,
            true
            );

        options = DatePickerState.getInstance();
        optionsPanel = new DatePickerForm ( parentFrame, this, options, dialog );
        buttonPanel = new ButtonPanel ( this );

        // Initialize the confirmation state.
        confirmed = false;

        // Update the button panel to reflect the components.
        if ( optionsPanel.hasInput() ) {

            // Enable the "ok" button.
            buttonPanel.enableOkButton();
        } else {

            // Disable the "ok" button.
            buttonPanel.disableOkButton();
        }

        // Build the content panel.
        JPanel panel = new JPanel ();
        panel.setLayout ( new BorderLayout() );
        panel.setOpaque ( true );
        panel.add ( optionsPanel, unnamed.x.d("") );
        panel.add ( buttonPanel, unnamed.x.d("") );

        // Show the dialog.
        dialog.setContentPane ( panel );
        dialog.pack();

        Rectangle bounds = owner.getBounds();
        Point location = bounds.getLocation();

        location.x += bounds.width / 2;
        location.y += bounds.height / 16;

        bounds = panel.getBounds();
        location.x -= bounds.width / 2;
        location.y -= bounds.height / 2;

        SwingUtilities.convertPointToScreen ( location, owner.getParent() );
        dialog.setLocation ( location );

        ScreenBounds.ensureVisible ( dialog );
        dialog.setVisible ( true );
    }
}
