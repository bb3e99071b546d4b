package com.evnorex.personal.copydialog;

import com.evnorex.personal.view.Messages;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

/** <p>Class showing the options.</p>
  */

final class FieldListPanel
        extends JPanel
        implements
            KeyListener,
            MouseListener,
            ListCellRenderer
{
    private static final Messages strings;

    private static final String firstLabel;

    private static final String secondLabel;

    private static final String thirdLabel;

    private static final String fourthLabel;

    private static final String fifthLabel;

    private static final String sixthLabel;

	private static final int FIRST_INDEX = 0;

	private static final int SECOND_INDEX = 1;

	private static final int THIRD_INDEX = 2;

	private static final int FOURTH_INDEX = 3;

	private static final int FIFTH_INDEX = 4;

	private static final int SIXTH_INDEX = 5;

	private static final int VISIBLE_ROWS = 6;

    static {

        strings = Messages.getInstance();

        firstLabel = strings.getStringWithoutMnemonic ( unnamed.x.d("") );

        secondLabel = strings.getStringWithoutMnemonic ( unnamed.x.d("") );

        thirdLabel = strings.getStringWithoutMnemonic ( unnamed.x.d("") );

        fourthLabel = strings.getStringWithoutMnemonic ( unnamed.x.d("") );

        fifthLabel = strings.getStringWithoutMnemonic ( unnamed.x.d("") );

        sixthLabel = strings.getStringWithoutMnemonic ( unnamed.x.d("") );
    }

    /** <p>List of checkboxes, each representing a setting to change.</p> */

    private JList  list;

    /** <p>Changes occur through this listener.</p> */

    private DatePickerButtons changeHandler;


    /** <p>Creates a new instance of this class initialized from the given
      *    state manager.</p>
      * @param state State manager providing the initial values.
      */

    public FieldListPanel (

        DatePickerButtons changeHandler,
        DatePickerState  state
        )
    {
        // Record change handler.
        this.changeHandler = changeHandler;

        // Create list of options.
        list = new JList();

        Object [] items = new Object [ VISIBLE_ROWS ];

        items [FIRST_INDEX] = new JCheckBox ( firstLabel, state.isAllowTags() );
        items [SECOND_INDEX] = new JCheckBox ( secondLabel, state.isExpanded() );
        items [THIRD_INDEX] = new JCheckBox ( thirdLabel, state.isActive() );
        items [FOURTH_INDEX] = new JCheckBox ( fourthLabel, state.isReadOnly() );
        items [FIFTH_INDEX] = new JCheckBox ( fifthLabel, state.isEditable() );
        items [SIXTH_INDEX] = new JCheckBox ( sixthLabel, state.isMultiSelect() );
        list.setListData ( items );

        list.setSelectionMode ( ListSelectionModel.SINGLE_SELECTION );
        list.setVisibleRowCount ( VISIBLE_ROWS );
        list.setLayoutOrientation ( JList.VERTICAL );
        list.setCellRenderer ( this );
        list.addKeyListener ( this );
        list.addMouseListener ( this );

        // Create pane for scrolling list.
        JScrollPane scrollPane = new JScrollPane (
            list
            );

        // Show list in the panel.
        setLayout ( new BoxLayout(this, BoxLayout.Y_AXIS ) );
        add ( scrollPane );
    }

    /** <p>Tells whether each option is selected.</p>
      * @return Tells whether each option is selected.
      */

    public boolean isFirstOptionChecked ()
    {
        JCheckBox checkbox = (JCheckBox) list.getModel().getElementAt (
            FIRST_INDEX
            );

        return (checkbox.isSelected());
    }

    /** <p>Tells whether each option is selected.</p>
      * @return Tells whether each option is selected.
      */

    public boolean isSecondOptionChecked ()
    {
        JCheckBox checkbox = (JCheckBox) list.getModel().getElementAt (
            SECOND_INDEX
            );

        return (checkbox.isSelected());
    }

    /** <p>Tells whether each option is selected.</p>
      * @return Tells whether each option is selected.
      */

    public boolean isThirdOptionChecked ()
    {
        JCheckBox checkbox = (JCheckBox) list.getModel().getElementAt (
            THIRD_INDEX
            );

        return (checkbox.isSelected());
    }

    /** <p>Tells whether each option is selected.</p>
      * @return Tells whether each option is selected.
      */

    public boolean isFourthOptionChecked ()
    {
        JCheckBox checkbox = (JCheckBox) list.getModel().getElementAt (
            FOURTH_INDEX
            );

        return (checkbox.isSelected());
    }

    /** <p>Tells whether each option is selected.</p>
      * @return Tells whether each option is selected.
      */

    public boolean isFifthOptionChecked ()
    {
        JCheckBox checkbox = (JCheckBox) list.getModel().getElementAt (
            FIFTH_INDEX
            );

        return (checkbox.isSelected());
    }

    /** <p>Tells whether each option is selected.</p>
      * @return Tells whether each option is selected.
      */

    public boolean isSixthOptionChecked ()
    {
        JCheckBox checkbox = (JCheckBox) list.getModel().getElementAt (
            SIXTH_INDEX
            );

        return (checkbox.isSelected());
    }

    /** <p>Clears all the options selected.</p> */

    public void clearAll ()
    {
        ListModel model = list.getModel ();

        // Get each item in the list, clearing its specific state.

        int count, i;

        for ( i = 0, count = model.getSize (); i < count; i++ ) {

            // Get info for this item.
            JCheckBox checkBox = (JCheckBox) model.getElementAt ( i );

            // Clear the selection.
            checkBox.setSelected ( false );
        }

        // Notify the change handler about the change.
        changeHandler.reset();

        // Ensure the control is updated.
        repaint ();
    }

    /** <p>Selects all the options.</p> */

    public void selectAll ()
    {
        ListModel model = list.getModel ();

        // Get each item in the list, setting its specific state.

        int count, i;

        for ( i = 0, count = model.getSize (); i < count; i++ ) {

            // Get info for this item.
            JCheckBox checkBox = (JCheckBox) model.getElementAt ( i );

            // Set the selection.
            checkBox.setSelected ( true );
        }

        // Notify the change handler about the change.
        changeHandler.reset();

        // Ensure the control is updated.
        repaint ();
    }

    //////////////////////////////////////////////////////////////

    /** <p>Handles mouse events.</p> */

    public void mouseClicked (

        MouseEvent e)
    {
        int index = list.locationToIndex ( e.getPoint() );

        if ( index != -1 ) {

            JCheckBox checkBox = (JCheckBox) list.getModel().getElementAt (
                index
                );

            checkBox.setSelected ( !checkBox.isSelected() );

            // Notify the change handler about the change.
            changeHandler.reset();

            // Ensure the control is updated.
            repaint ();
        }
    }

    /** <p>Handles mouse events.</p> */

    public void mouseEntered (

        MouseEvent e        )
    {
    }

    /** <p>Handles mouse events.</p> */

    public void mouseExited (

        MouseEvent e        )
    {
    }

    /** <p>Handles mouse events.</p> */

    public void mousePressed (

        MouseEvent e        )
    {
    }

    /** <p>Handles mouse events.</p> */

    public void mouseReleased (

        MouseEvent e        )
    {
    }

    //////////////////////////////////////////////////////////////

    /** <p>Handles ListCellRenderer.</p> */

    public Component getListCellRendererComponent (

        JList list,
        Object value,
        int index,
        boolean isSelected,
        boolean cellHasFocus
        )
    {
        // Get the given value as our checkbox.
        JCheckBox checkBox = (JCheckBox) value;

        // Define the color scheme.
        checkBox.setBackground (
            isSelected && cellHasFocus ?
                list.getSelectionBackground () :
                list.getBackground ()
        );

        checkBox.setForeground (
            isSelected && cellHasFocus ?
                list.getSelectionForeground () :
                list.getForeground ()
        );

        // Return the checkbox.
        return ( checkBox );
    }

    //////////////////////////////////////////////////////////////

    /** <p>Handles key events.</p> */

    public void keyPressed (

        KeyEvent e)
    { 		

        if ( e.getKeyCode () == KeyEvent.VK_ENTER ) {

            // Pass on to the change handler.
            ActionEvent actionEvent = new ActionEvent (
                changeHandler,
                ActionEvent.ACTION_PERFORMED,
                unnamed.x.d("")
                );

            changeHandler.actionPerformed ( actionEvent );
        } else if ( e.getKeyCode () == KeyEvent.VK_ESCAPE ) {

            // Pass on to the change handler.
            ActionEvent actionEvent = new ActionEvent (
                changeHandler,
                ActionEvent.ACTION_PERFORMED,
                unnamed.x.d("")
                );

            changeHandler.actionPerformed ( actionEvent );
        }		
    }

    /** <p>Handles key events.</p> */

    public void keyReleased (

        KeyEvent e        )
    {
    }

    /** <p>Handles key events.</p> */

    public void keyTyped (

        KeyEvent e)
    {
        if ( e.getKeyChar () == ' ' ) {

            // Toggle any option that is currently selected.
            int index = list.getSelectedIndex ();

            if ( index != -1 ) {

                JCheckBox checkBox = (JCheckBox) list.getModel().getElementAt (
                    index
                    );

                checkBox.setSelected ( !checkBox.isSelected() );

                // Notify the change handler about the change.
                changeHandler.reset();

                // Ensure the control is updated.
                repaint ();
            }
        }
    }
}
