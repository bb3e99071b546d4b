/*
 * A single JLabel that a JTree reuses to draw every cell. getTreeCellRendererComponent stores the
 * tree, selection and focus flags of the current cell, sets text, icon and foreground, and returns
 * itself; paint then reads those same fields to fill the area right of the icon and draw a dashed
 * focus border. Colors and icons are read from UIManager once in the constructor and kept in
 * fields, and hasFocusOwner combines the cell's focus flag with the keyboard focus manager's state
 * to choose among them.
 */
package net.java.solrator.windows.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.tree.TreeCellRenderer;

import unnamed.StringDecryptor;

/**
 * A TreeCellRenderer that paints selection and focus colors and icons
 * taken from the UI defaults.
 */
public final class WindowsTreeCellRenderer extends JLabel implements TreeCellRenderer
{
    /**
     * Set on every getTreeCellRendererComponent call and read by paint and hasFocusOwner, so they
     * always describe the cell configured last.
     */
    protected boolean selected;
    protected JTree tree;

    /**
     * When true, the dashed focus border starts at x 0 and so also covers the icon.
     */
    protected boolean leftAligned;
    protected boolean focused;

    /**
     * For a non-null value, selectIcon returns expandedIcon for leaves, leafIcon for expanded
     * nodes and disabledIcon for all other nodes.
     */
    protected transient Icon expandedIcon;
    protected transient Icon disabledIcon;
    protected transient Icon leafIcon;

    /**
     * Background that paint uses for unselected cells; when null, paint falls back to
     * getBackground().
     */
    protected Color backgroundColor;
    protected Color borderColor;
    protected Color focusBackground;

    protected Color selectedTextColor;
    protected Color textColor;

    /**
     * Background for a selected cell that is focused, or unfocused while hasFocusOwner is false.
     */
    protected Color focusedSelectedColor;

    protected Color unfocusedSelectedColor;
    protected Color selectedNoFocusColor;

    /**
     * Reads every icon, color and the alignment flag from UIManager once; later changes to those
     * defaults reach the renderer only through the setters.
     */
    public WindowsTreeCellRenderer()
    {
        super();
        setHorizontalAlignment( LEFT );
        setExpandedIcon( UIManager.getIcon( StringDecryptor.decrypt("") ) );
        setDisabledIcon2( UIManager.getIcon( StringDecryptor.decrypt("") ) );
        setLeafIcon( UIManager.getIcon( StringDecryptor.decrypt("") ) );
        setSelectedNoFocusColor( UIManager.getColor( StringDecryptor.decrypt("") ) );
        setTextColor( UIManager.getColor( StringDecryptor.decrypt("") ) );
        setFocusedSelectedColor( UIManager.getColor( StringDecryptor.decrypt("") ) );

        setBackgroundColor( UIManager.getColor( StringDecryptor.decrypt("") ) );
        setUnfocusedSelectedColor( UIManager.getColor( StringDecryptor.decrypt("") ) );
        setSelectedTextColor( UIManager.getColor( StringDecryptor.decrypt("") ) );
        setBorderColor( UIManager.getColor( StringDecryptor.decrypt("") ) );
        setFocusBackground( UIManager.getColor( StringDecryptor.decrypt("") ) );

        final Object tmpObj = UIManager.get( StringDecryptor.decrypt("") );
        // A missing default gives false; a value of any type other than Boolean would make the
        // cast throw.
        leftAligned = ( tmpObj != null ) && ( ( Boolean )tmpObj ).booleanValue();
    }

    /**
     * {@inheritDoc}
     * Configures the renderer based on the passed in components.
     */
    public Component getTreeCellRendererComponent( JTree tree, Object value, boolean selected,
        boolean expanded, boolean leaf, int row, boolean focused )
    {
        this.tree = tree;
        this.focused = focused;
        this.selected = selected;

        // Text comes from JTree.convertValueToText, which by default uses the value's toString.
        String tmpStr = getTreeText( value, selected, expanded, leaf, row, focused );
        setText( tmpStr );

        setEnabled( tree.isEnabled() );

        Icon tmpIcon = selectIcon( value, selected, expanded, leaf, row, focused );
        // For a disabled tree the chosen icon becomes the JLabel disabled icon, which JLabel
        // paints because setEnabled just disabled the label.
        if ( !tree.isEnabled() )
            setDisabledIcon( tmpIcon );
        else
            setIcon( tmpIcon );

        // The foreground is selectedNoFocusColor for a selected cell that is focused, or unfocused
        // while hasFocusOwner is false; every other cell gets textColor.
        boolean hasFocus = hasFocusOwner();
        if ( ( selected && focused ) || ( selected && !focused && !hasFocus ) )
            setForeground( getSelectedNoFocusColor() );
        else
            setForeground( getTextColor() );

        // Returning this means one component paints every row, so each piece of per-cell state
        // must be set again on every call.
        setComponentOrientation( tree.getComponentOrientation() );
        return this;
    }


    // The following overrides do nothing, so the renderer does not
    // revalidate, repaint or fire property changes on its own.

    public void validate()
    {
    }

    public void revalidate()
    {
    }

    public void repaint( long tm, int x, int y, int width, int height )
    {
    }

    public void repaint( Rectangle r )
    {
    }

    /**
     * Only this Object overload can forward to the superclass; all the primitive overloads below
     * drop their events.
     */
    protected void firePropertyChange( String propertyKey, Object oldValue, Object newValue )
    {
        if ( propertyKey == StringDecryptor.decrypt("") )
            super.firePropertyChange( propertyKey, oldValue, newValue );
    }

    public void firePropertyChange( String propertyKey, boolean oldValue, boolean newValue )
    {
    }

    public void firePropertyChange( String propertyKey, int oldValue, int newValue )
    {
    }

    public void firePropertyChange( String propertyKey, char oldValue, char newValue )
    {
    }

    public void firePropertyChange( String propertyKey, byte oldValue, byte newValue )
    {
    }

    public void firePropertyChange( String propertyKey, short oldValue, short newValue )
    {
    }

    public void firePropertyChange( String propertyKey, long oldValue, long newValue )
    {
    }

    public void firePropertyChange( String propertyKey, float oldValue, float newValue )
    {
    }

    public void firePropertyChange( String propertyKey, double oldValue, double newValue )
    {
    }

    /**
     * Paints the background right of the icon in a color chosen by selection
     * and focus state, a dashed focus border if needed, then the label.
     */
    public void paint( Graphics g )
    {
        // Background choice: a selected cell gets focusedSelectedColor when it is focused or
        // hasFocusOwner is false, focusBackground when it is unfocused and hasFocusOwner is true,
        // and any other cell gets backgroundColor or, if that is null, getBackground().
        final boolean hasFocusOwner = hasFocusOwner();
        Color bkColor = null;

        if ( selected && focused || ( selected && !focused && !hasFocusOwner ) )
            bkColor = getFocusedSelectedColor();
        else if ( selected && !focused && hasFocusOwner )
            bkColor = getFocusBackground();
        else
        {
            bkColor = getBackgroundColor();
            if ( bkColor == null )
                bkColor = getBackground();
        }

        // -1 marks that the icon width has not been computed yet, so the border step computes it
        // only when the fill was skipped.
        int textBkX = -1;
        if ( bkColor != null )
        {
            textBkX = getIconTextWidth();
            g.setColor( bkColor );
            // Example: an icon 16 wide, a gap of 4 and a cell 100 wide give textBkX 19 and a fill
            // from x 19 over 80 pixels; right to left, the same 80 pixels start at x 0.
            if ( getComponentOrientation().isLeftToRight() )
                g.fillRect( textBkX, 0, getWidth() - 1 - textBkX, getHeight() );
            else
                g.fillRect( 0, 0, getWidth() - 1 - textBkX, getHeight() );
        }

        // The dashed border needs a focused cell whose tree is the focus owner in its active
        // window, the only case in which hasFocusOwner returns false.
        if ( focused && !hasFocusOwner )
        {
            Color borderColor = null;
            if ( leftAligned )
                textBkX = 0;
            else if ( textBkX == -1 )
                textBkX = getIconTextWidth();
            // A selected cell takes selectedTextColor for the border, any other borderColor; a
            // null color skips the border.
            if ( selected )
                borderColor = getSelectedTextColor();
            else
                borderColor = getBorderColor();

            if ( borderColor != null )
            {
                g.setColor( borderColor );
                if ( getComponentOrientation().isLeftToRight() )
                    BasicGraphicsUtils.drawDashedRect( g, textBkX, 0, getWidth() - 1 - textBkX, getHeight() - 1 );
                else
                    BasicGraphicsUtils.drawDashedRect( g, 0, 0, getWidth() - 1 - textBkX, getHeight() - 1 );
            }
        }

        // The label's icon and text are painted last, on top of the background and border.
        super.paint( g );
    }

    protected Icon selectIcon( Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focused )
    {
        Icon iconToUse = null;

        // With a null value the icons are fetched from UIManager on every call instead of taken
        // from the fields.
        if ( value == null )
        {
            if ( leaf )
                iconToUse = loadExpandedIcon();
            else
                iconToUse = loadCollapsedIcon();
        }
        else if ( leaf )
            iconToUse = getExpandedIcon();
        else if ( expanded )
            iconToUse = getLeafIcon();
        else
            iconToUse = getDisabledIcon2();
        return iconToUse;
    }

    protected Window findWindow( Component comp )
    {
        if ( comp == null )
            return null;

        // The search starts at the parent, so a Window passed in is not itself returned; the
        // result is the nearest enclosing Window, or null.
        comp = comp.getParent();

        boolean stopDig = false;
        Window retWindow = null;
        while ( comp != null && !stopDig )
        {
            if ( comp instanceof Window )
            {
                retWindow = ( Window )comp;
                stopDig = true;
            }
            else
                comp = comp.getParent();
        }
        return retWindow;
    }

    protected boolean hasFocusOwner()
    {
        KeyboardFocusManager keyboardFocusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        Component permanentFocusOwner = keyboardFocusManager.getPermanentFocusOwner();

        // With no permanent focus owner the answer is the cell's own focus flag, and with no
        // active window it is true.
        if ( permanentFocusOwner == null )
            return focused;

        Window treeWindow = findWindow( tree );
        Window activeWindow = keyboardFocusManager.getActiveWindow();
        if ( activeWindow == null )
            return true;

        // false only when the tree itself is the focus owner in its active window
        return ( !permanentFocusOwner.equals( tree ) || !activeWindow.equals( treeWindow ) );
    }

    //------------------------------------------------------------------------
    // Non-public methods
    //------------------------------------------------------------------------

    // Width of the icon plus the gap before the text, 0 without icon or text
    private int getIconTextWidth()
    {
        int bkX = 0;
        Icon tmpIcon = getIcon();
        if ( tmpIcon != null && getText() != null )
            bkX = tmpIcon.getIconWidth() + Math.max( 0, getIconTextGap() - 1 );
        return bkX;
    }

    public void setBorderColor(Color borderColor)
    {
    	this.borderColor = borderColor;
    }

    protected String getTreeText( Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focused )
    {
        // Uses the tree stored by getTreeCellRendererComponent, so this is valid only once that
        // method has run.
        return tree.convertValueToText( value, selected, expanded, leaf, row, focused );
    }

    public void setBackgroundColor(Color backgroundColor)
    {
    	this.backgroundColor = backgroundColor;
    }

    public void setUnfocusedSelectedColor(Color unfocusedSelectedColor)
    {
    	this.unfocusedSelectedColor = unfocusedSelectedColor;
    }

    public void setFocusBackground(Color focusBackground)
    {
    	this.focusBackground = focusBackground;
    }

    public void setSelectedTextColor(Color selectedTextColor)
    {
    	this.selectedTextColor = selectedTextColor;
    }

    public Icon getExpandedIcon()
    {
        return expandedIcon;
    }

    public Icon getDisabledIcon2()
    {
        return disabledIcon;
    }

    public Icon getLeafIcon()
    {
        return leafIcon;
    }

    public Color getUnfocusedSelectedColor()
    {
        return unfocusedSelectedColor;
    }

    public Color getFocusedSelectedColor()
    {
        return focusedSelectedColor;
    }

    public Icon loadLeafIcon()
    {
        return UIManager.getIcon( StringDecryptor.decrypt("") );
    }

    public Color getSelectedNoFocusColor()
    {
        return selectedNoFocusColor;
    }

    public Color getFocusBackground()
    {
        return focusBackground;
    }

    public Color getBackgroundColor()
    {
        return backgroundColor;
    }

    public Icon loadCollapsedIcon()
    {
        return UIManager.getIcon( StringDecryptor.decrypt("") );
    }

    public Color getSelectedTextColor()
    {
        return selectedTextColor;
    }

    public Color getBorderColor()
    {
        return borderColor;
    }

    public Color getTextColor()
    {
        return textColor;
    }

    public Icon loadExpandedIcon()
    {
        return UIManager.getIcon( StringDecryptor.decrypt("") );
    }

    public void setLeafIcon( Icon leafIcon )
    {
    	this.leafIcon = leafIcon;
    }
    
    public void setFocusedSelectedColor( Color focusedSelectedColor )
    {
    	this.focusedSelectedColor = focusedSelectedColor;
    }

    public void setExpandedIcon( Icon expandedIcon )
    {
    	this.expandedIcon = expandedIcon;
    }

    /**
     * Adds three pixels to the preferred width.
     */
    public Dimension getPreferredSize()
    {
        // Example: a preferred size of 40 by 18 becomes 43 by 18.
        Dimension retDim = super.getPreferredSize();
        if ( retDim != null )
            retDim = new Dimension( retDim.width + 3, retDim.height );
        return retDim;
    }

    public void setFont( Font font )
    {
        // Fonts installed as FontUIResource are dropped so that getFont falls back to the tree's
        // font; a font set explicitly is kept.
        if ( font instanceof FontUIResource )
            font = null;
        super.setFont( font );
    }

    public Font getFont()
    {
        Font font = super.getFont();
        // When the label has no font of its own, the font of the tree configured last is used.
        if ( font == null && tree != null )
            font = tree.getFont();
        return font;
    }

    public void setSelectedNoFocusColor( Color selectedNoFocusColor )
    {
    	this.selectedNoFocusColor = selectedNoFocusColor;
    }
    
    public void setTextColor( Color textColor )
    {
    	this.textColor = textColor;
    }
    
    public void setDisabledIcon2( Icon disabledIcon )
    {
    	this.disabledIcon = disabledIcon;
    }
    
    public void setBackground( Color color )
    {
        // Colors installed as ColorUIResource are dropped; only a color set explicitly becomes the
        // background.
        if ( color instanceof ColorUIResource )
            color = null;
        super.setBackground( color );
    }
}
