/*
 * Draws each entry of a style combo box as a panel holding a text label in the centre and an icon
 * label on the east side. The font, colours, border, heading flag and enabled flag all come from
 * values stored in the entry's action. Popup rows (index 0 or more) use the action's own font and
 * colours. The combo's closed display (index -1) uses the list's plain or selection colours
 * instead. On non-Mac systems a row with a wide font can also widen the combo's popup.
 */
package com.lorvoria.editlive.java2.editor.styles;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.util.VersionUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class StyleComboRenderer extends JPanel implements ListCellRenderer  {

	private JComboBox comboBox;

	public StyleComboRenderer( JComboBox combo ) {
		comboBox = combo;
		setOpaque( true );
		setLayout( new BorderLayout() );
        setBorder( BorderFactory.createEmptyBorder( 0, 1, 0, 0 ) );
	}

    private Object lastValue = null;
    /**
     * Starts at -2 because JList only passes -1 or a row index, so the first call can never match
     * the cached arguments.
     */
    private int lastIndex = -2;
    private boolean lastSelected = false;
    private boolean lastHasFocus = false;

    public Component getListCellRendererComponent( JList list, Object value, int index,
                                                   boolean isSelected, boolean cellHasFocus ) {

        // The value is compared by identity. When all four arguments equal those of the previous
        // call, the panel is returned with the children and colours it was given last time.
        if( value == lastValue
                && lastIndex == index
                && lastSelected == isSelected
                && lastHasFocus == cellHasFocus ) {

            return this;
        }

        lastValue = value;
        lastIndex = index;
        lastSelected = isSelected;
        lastHasFocus = cellHasFocus;

		// New labels are built on every call, so the labels from the previous call must be removed
		// first.
		removeAll();

		if( value == null ) {
			// A null value is drawn as a plain action named "Normal", so it has no style values or
			// icon to show.
			value = new LorvoriaAction( "Normal" );
		}

        // Any non-null value must be an LorvoriaAction, or this cast throws.
        LorvoriaAction action = (LorvoriaAction)value;
		// The test uses identity against Boolean.TRUE, so only the canonical TRUE instance marks
		// an entry as a heading.
		boolean isHeading = ( Boolean.TRUE == action.getValue( UpdatingStyleAction.IS_HEADING ) );

		String text = (String)action.getValue( "Name" );

		JLabel textLabel = new JLabel( text );
		JLabel iconLabel;

        if (isHeading) {
            textLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            textLabel.setHorizontalAlignment(SwingConstants.CENTER);
        } else {            
            textLabel.setHorizontalTextPosition( SwingConstants.LEFT );
            textLabel.setHorizontalAlignment(SwingConstants.LEFT);
        }

        // The icon is shown only in popup rows; the closed combo (index -1) gets an empty icon
        // label.
        if ( index >= 0 ) {
            Icon icon = (Icon)action.getValue( Action.SMALL_ICON );
            if ( icon != null ) {
                iconLabel = new JLabel( icon );
            } else {
                iconLabel = new JLabel();
            }
        } else {
            iconLabel = new JLabel();
        }
        iconLabel.setHorizontalAlignment( SwingConstants.RIGHT );

		setFont( list.getFont() );
		textLabel.setFont( list.getFont() );

		// Popup rows take their font and colours from the action, falling back to the list's
		// values.
		if( index != -1 ) {
			Font f = (Font)action.getValue( "fontface" );

			if( f != null ) {
				textLabel.setFont( f );
                setFont( f );

                Toolkit kit = textLabel.getToolkit();
                FontMetrics fm = kit.getFontMetrics( f );

                // Worked example: text measuring 100 pixels gives a width of 125. A boxed entry
                // then gets a 125 by 33 preferred size, and 159 (125 plus 34) is compared with the
                // popup width.
                Rectangle2D bounds = fm.getStringBounds( textLabel.getText(), textLabel.getGraphics() );
                int width = (int)bounds.getWidth();
                width += 20 + 5;
                if (Boolean.TRUE.equals(action.getValue("border"))) {
                    textLabel.setPreferredSize( new Dimension( width, 33 ) );
                }
                
                if (!VersionUtils.IS_MAC) {
                    // The popup is found as accessible child 0 of the combo's UI. It is widened
                    // only when it has already been laid out (height above 0) and is narrower than
                    // the needed width.
                    if ( comboBox.getUI().getAccessibleChildrenCount(comboBox) > 0 ) {
                        if ( comboBox.getUI().getAccessibleChild(comboBox, 0) instanceof JPopupMenu ) {
                            JPopupMenu popup = ((JPopupMenu)comboBox.getUI().getAccessibleChild(comboBox, 0));
                            width += 34;
                            int popupWidth = popup.getWidth(); 
                            if (width > popupWidth && popup.getHeight() > 0) {
                                popup.setPreferredSize(new Dimension(width, popup.getHeight()));
                            }
                        }
                    }
                }
            }

			if( action.getValue( "foregroundcolor" ) != null ) {
				textLabel.setForeground( (Color)action.getValue( "foregroundcolor" ) );
			} else {
                textLabel.setForeground( list.getForeground() );
            }

			if( action.getValue( "backgroundcolor" ) != null ) {
                textLabel.setBackground( (Color)action.getValue( "backgroundcolor" ) );
				setBackground( (Color)action.getValue( "backgroundcolor" ) );
            } else {
				textLabel.setBackground( list.getBackground() );
                setBackground( list.getBackground() );
            }

		} else if( isSelected ) {

			textLabel.setForeground( list.getSelectionForeground() );
			textLabel.setBackground( list.getSelectionBackground() );
			setBackground( list.getSelectionBackground() );

		} else {

			textLabel.setForeground( list.getForeground() );
			textLabel.setBackground( list.getBackground() );
			setBackground( list.getBackground() );
		}

		setForeground( list.getForeground() );

        // The icon label normally keeps the list colours even on styled rows; only plain selected
        // rows override them below.
        iconLabel.setBackground( list.getBackground() );
        iconLabel.setForeground( list.getForeground() );

		if( isHeading ) {

			// For headings, "border" holds a Border object. For other entries it is a Boolean flag
			// that switches on the boxed look.
			setBorder( (Border)action.getValue( "border" ) );

		} else if( index != -1 ) {

			setBorder( BorderFactory.createEmptyBorder( 0, 1, 0, 0 ) );

			// Boxed rows keep their style colours when selected and show selection only through a
			// 3-pixel outer line in the selection colour. Unselected boxed rows get a 3-pixel
			// empty margin instead.
			if( Boolean.TRUE.equals( action.getValue( "border" ) ) ) {

				if( !isSelected ) {
					setBorder( BorderFactory.createCompoundBorder(
							BorderFactory.createEmptyBorder( 3, 3, 3, 3 ),
							BorderFactory.createLineBorder( Color.LIGHT_GRAY, 1 )
							) );
				} else {
					setBorder( BorderFactory.createCompoundBorder(
							BorderFactory.createLineBorder( list.getSelectionBackground(), 3 ),
							BorderFactory.createLineBorder( Color.LIGHT_GRAY, 1 )
							) );
				}

			} else if( isSelected ) {

				// Plain selected rows take the selection colours, replacing any style colours set
				// above.
				setBackground( list.getSelectionBackground() );
				setForeground( list.getSelectionForeground() );

				textLabel.setBackground( list.getSelectionBackground() );
				textLabel.setForeground( list.getSelectionForeground() );

                iconLabel.setBackground( list.getSelectionBackground() );
                iconLabel.setForeground( list.getSelectionForeground() );
			}

		} else {
            // index -1 means the combo is rendering its selected value
            setBorder( null );
        }

		add( textLabel, BorderLayout.CENTER );
        add( iconLabel, BorderLayout.EAST );

        // Only an explicit FALSE disables the row, and a missing value counts as enabled. Heading
        // entries set FALSE, so they are drawn disabled.
        boolean enabled = !Boolean.FALSE.equals(action.getValue(UpdatingStyleAction.IS_ENABLED));
        setEnabled(enabled);

		return this;
	}
}
