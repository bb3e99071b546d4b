/*
 * Draws the marker beside each list item. The marker is either an image fetched from a
 * list-style-image URL, or a shape or formatted number chosen from list-style-type. The
 * constructor resolves the list's own image once, and it caches the list's style type only when no
 * icon loads. paint then checks each item's own image URL and type against these cached values.
 * Markers are positioned from the item allocation, narrowed to the first row of the item's leading
 * non-list child when there is one. They sit left of the content in left-to-right orientation and
 * right of it otherwise.
 */
package com.lorvoria.editlive.java2.editor.views.list;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.editor.css.URLValue;
import com.lorvoria.editlive.java2.editor.lists.ListTypeConverter;
import com.lorvoria.editlive.java2.http.HttpManagerImpl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyledDocument;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * Paints the bullets and item numbers of list items.
 */
class EListPainter {
    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.views.list.EListPainter");
    private AttributeSet attributes;
    private Icon bulletIcon;
    /**
     * URL string from the list's own list-style-image. paint compares each item's URL with it to
     * decide whether the cached bulletIcon still applies.
     */
    private String listImageURL;
    private EditorEventBroadcaster eventBroadcaster;
    private StyleSheet styleSheet;
	/**
	 * Set only when no list image loaded. getListStyleType uses it as a fallback before the OL/UL
	 * default.
	 */
	private String listStyleType;
    
	EListPainter() {
	}
	
    public EListPainter(EditorEventBroadcaster edCommand, AttributeSet attrs, StyleSheet ss) {
        attributes = attrs;
        eventBroadcaster = edCommand;
        styleSheet = ss;
        
        // Only a URLValue yields a URL here. Any other value leaves listImageURL null, so no image
        // is loaded for the list.
        Object val = attributes.getAttribute(CSS.Attribute.LIST_STYLE_IMAGE);
        
        if (val instanceof URLValue) {
            listImageURL = ((URLValue) val).getURL();
        } else {
            listImageURL = null;
        }
        
		listStyleType = null;
		bulletIcon = loadListImage(edCommand, ss, listImageURL);
        
        // While an icon is loaded, listStyleType stays null, so items without their own type fall
        // back to the OL/UL default in getListStyleType.
        if (bulletIcon == null) {
        	listStyleType = (attributes.getAttribute(CSS.Attribute.LIST_STYLE_TYPE) != null) ? attributes.getAttribute(CSS.Attribute.LIST_STYLE_TYPE).toString() : null;
        }
    }
    
    /**
     * Returns null for a null or "none" value, when the fetch gives no image, or when any
     * exception occurs while parsing or fetching. Failures are only logged at debug level.
     */
    private ImageIcon loadListImage(EditorEventBroadcaster edCommand, StyleSheet ss, String imgstr) {
        if ((imgstr != null) && (!imgstr.equals("none"))) {
            String tmpstr = null;
            try {
                //img uri looks like url(abc.xs), so we have to
                //strip url("...")
                StringTokenizer st = new StringTokenizer(imgstr, "()");
                if (st.hasMoreTokens()) {
                    tmpstr = st.nextToken();
                }
                if (st.hasMoreTokens()) {
                    tmpstr = st.nextToken();
                }
                
                // A relative path is resolved against the style sheet's base URL. Without a base,
                // the string must already be absolute, or new URL throws and null is returned.
                if (ss.getBase() != null) {
                    tmpstr = URLUtils.combineURL(ss.getBase().toString(), tmpstr);
                }
                
                URL u = new URL(tmpstr);
                Image img = new HttpManagerImpl().getImage(u);
				if (img == null) {
					return null;
				}
                return new ImageIcon(img);
            } catch (Exception e) {
                log.debug(new StringBuffer().append("Failed to download list style image: ").append(tmpstr).toString(), e);
                return null;
            }
        }
        return null;
    }
    
    /**
     * Paints one item's marker. liIndex is the ordinal shown by numbered types and is unused for
     * shapes and images. alloc is modified in place when it is narrowed to the first row.
     */
    public void paint(Graphics g, Rectangle alloc, EListView listView, View child, int liIndex)
    {
        Container container = listView.getContainer();
        float align = 0.0f;
        
        // When the item's first child is not a nested list, the marker follows that child's first
        // row. align becomes the row's vertical alignment, and alloc is reduced to the row's
        // bounds.
        if(child.getViewCount() > 0)
        {
            View pView = child.getView(0);
            
            Object cName = ElementUtils.getTag(pView.getElement());
            
            if( cName != HTML.Tag.OL && cName != HTML.Tag.UL && pView.getViewCount() > 0)
            {
                Shape shape = child.getChildAllocation(0, alloc);
                if ( shape != null )
                {
                    shape = pView.getChildAllocation(0, shape);
                    View pChild = pView.getView(0);
                    if ( shape != null && pChild.getViewCount() > 0 )
                    {
                        align = pChild.getAlignment(View.Y_AXIS);
                        updateAllocation(alloc, pChild, shape);
                    }
                }
            }
        }
        
        Icon icon = bulletIcon;
        String childImageURL = getListImageURL(child);
        
        // An item whose own image URL differs from the list's is loaded again on each paint. An
        // equal or absent URL reuses the icon loaded by the constructor.
        if (childImageURL != null && !childImageURL.equals(listImageURL)) {
           //it's different from the loaded value, load it here...
           icon = loadListImage(eventBroadcaster, styleSheet, childImageURL);
        }
        
        if (icon != null) {
            paintImageBullet(g, alloc, align, container, icon);
        } else {
            // Square, circle and disc are 6-pixel shapes, and numbered types go through
            // paintLetterBullet. The value is lowercased first, so "Square" matches. "none" and
            // unknown types draw nothing.
            String childtype = getListStyleType(child).toLowerCase();
            Font font = ((StyledDocument)child.getDocument()).getFont(child.getAttributes());
            if (font != null) {
                g.setFont(font);
            }
            StyleSheet styleSheet = ((HTMLDocument)(child.getElement().getDocument())).getStyleSheet();
            setBulletPointColor(g, child, styleSheet);
            int x = getBulletPosition(container, alloc, 6);
            // Puts the shape's bottom at the aligned position, but never above the allocation top.
            // For alloc.y=100, height=20 and align=0.75, y = max(100, 115-6) = 109.
            int y = Math.max(alloc.y, (alloc.y + (int)(align * (float)alloc.height)) - 6);
            ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            if(childtype.equals("square")) {
                g.fillRect(x, y, 6, 6);
            } else
            if(childtype.equals("circle")) {
                g.drawOval(x, y, 6, 6);
            } else
            if(childtype.equals("disc")) {
                g.fillOval(x, y, 6, 6);
            } else
            if(childtype.equals("decimal")) {
                paintLetterBullet(container, g, '1', alloc, align, liIndex);
            } else
            if(childtype.equals("lower-alpha")) {
                paintLetterBullet(container, g, 'a', alloc, align, liIndex);
            } else
            if(childtype.equals("upper-alpha")) {
                paintLetterBullet(container, g, 'A', alloc, align, liIndex);
            } else
            if(childtype.equals("lower-roman")) {
                paintLetterBullet(container, g, 'i', alloc, align, liIndex);
            } else
            if(childtype.equals("upper-roman")) {
                paintLetterBullet(container, g, 'I', alloc, align, liIndex);
            } else
            if(childtype.equals("none")) {
                ;
            }
            ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        }        
    }

    void setBulletPointColor(Graphics g, View child, StyleSheet stylesheet) {
        Color color = stylesheet.getForeground(child.getAttributes());        
        g.setColor(color);
    }

    /**
     * x and width come from the first child of pChild, and each later child's width is added. y
     * and height come from the last child with nonzero height. For children at x=10 width 30 and
     * x=40 width 20, alloc becomes x=10, width=50.
     */
    void updateAllocation(Rectangle alloc, View pChild, Shape parent) {
        for(int i = 0; i < pChild.getViewCount(); i++)
        {
            Shape shape = parent.getBounds();
            shape = pChild.getChildAllocation(i, shape);
            if ( shape != null )
            {
                Rectangle tempRect = shape instanceof Rectangle ? (Rectangle)shape : shape.getBounds();
                if(tempRect.height > 0) {
                    alloc.y = tempRect.y;
                    alloc.height = tempRect.height;
                }
                if(i == 0)
                {
                    alloc.x = tempRect.x;
                    alloc.width = tempRect.width;
                } else
                {
                    alloc.width += tempRect.width;
                }
            }
        }

    }

    /**
     * Uses the same vertical rule as the shape markers, with the icon height in place of 6, so the
     * image bottom sits at the aligned position, clamped to the allocation top.
     */
    private void paintImageBullet(Graphics g, Rectangle alloc, float align, Component c, Icon image) {
        g.setColor(Color.black);

        int x = getBulletPosition(c, alloc, image.getIconWidth());
        int y = Math.max(alloc.y, (alloc.y + (int)(align * (float)alloc.height)) - image.getIconHeight());

        image.paintIcon(c, g, x, y);
    }
    
    /**
     * The baseline is at least one font ascent below the allocation top, so a small align value
     * cannot lift the glyphs above the item.
     */
    private void paintLetterBullet(Component c, Graphics g, char letter, Rectangle alloc, float align, int index) {
        g.setColor(Color.black);
        String str = formatItemNum(index, letter);
        str = addDotToLetter(c, str);
        FontMetrics fm = g.getFontMetrics();
        int stringwidth = fm.stringWidth(str);
        int x = getBulletPosition(c, alloc, stringwidth);
        int y = Math.max(alloc.y + fm.getAscent(), alloc.y + (int)(alloc.height * align));
        g.drawString(str, x, y);
    }    

    /**
     * In right-to-left orientation the dot is placed before the number, so item 3 reads ".3"
     * rather than "3.".
     */
    String addDotToLetter(Component component, String str) {
        if (isLeftToRight(component)) {
            return new StringBuffer().append(str).append(".").toString();
        } else {
            return new StringBuffer().append(".").append(str).toString();
        }
    }

    /**
     * Leaves a 5-pixel gap between marker and content. Left-to-right with alloc.x=40 and a
     * 12-pixel marker gives x=23. Right-to-left starts the marker 5 pixels past the right edge.
     */
    int getBulletPosition(Component component, Rectangle alloc, int bulletWidth) {
        if (isLeftToRight(component)) {
                return alloc.x - bulletWidth - 5;
        } else {
                return alloc.x + alloc.width + 5;
        }
    }

    private boolean isLeftToRight(Component component) {
            return component.getComponentOrientation().isLeftToRight();
    }
    
    /**
     * 'A' and 'I' set uppercase and fall through to the lowercase cases, so upper forms are the
     * lowercase conversions uppercased. '1' and any unlisted char produce the plain decimal
     * number.
     */
    protected String formatItemNum(int itemNum, char type) {
        boolean uppercase = false;
        String formattedNum;
        switch(type) {
        case 65: // 'A'
            uppercase = true;

        case 97: // 'a'
            formattedNum = toAlphabetic(itemNum);
            break;

        case 73: // 'I'
            uppercase = true;

        case 105: // 'i'
            formattedNum = toRoman(itemNum);
            break;

        case 49: // '1'
        default:
            formattedNum = String.valueOf(itemNum);
            break;
        }
        if(uppercase)
            formattedNum = formattedNum.toUpperCase();
        return formattedNum;
    }    

    private String toAlphabetic(int itemNum) {
        return ListTypeConverter.convertToAlphabetic(itemNum);
    }

    private String toRoman(int num) {
        return ListTypeConverter.convertToRoman(num);
    }

    /**
     * Checks the item's list-style-type, then its list-style, then the type cached by the
     * constructor. If none is set, it uses decimal when the parent element is OL and disc
     * otherwise.
     */
    private String getListStyleType(View childView) {
        Object childtype = childView.getAttributes().getAttribute(CSS.Attribute.LIST_STYLE_TYPE);
        if(childtype == null)
        {
            childtype = childView.getAttributes().getAttribute(CSS.Attribute.LIST_STYLE);
        }
        if ( childtype == null )
        {
        	if (listStyleType == null) {
	            View v = childView.getParent();
	            if(v.getElement().getAttributes().getAttribute(AttributeSet.NameAttribute) == HTML.Tag.OL)
	            {
	                childtype = "decimal";
	            } else
	            {
	                childtype = "disc";
	            }
        	} else {
        		childtype = listStyleType;
        	}
        }
        return childtype.toString();
    }
    
    /**
     * Accepts either a URLValue or a plain String. Any other attribute value counts as no item
     * image.
     */
    private String getListImageURL(View childView) {
        Object val = childView.getAttributes().getAttribute(CSS.Attribute.LIST_STYLE_IMAGE);
        if (val instanceof URLValue) {
            return ((URLValue) val).getURL();
        } else if (val instanceof String) {
            return (String)val;
        }
        return null;
    }
    
}
