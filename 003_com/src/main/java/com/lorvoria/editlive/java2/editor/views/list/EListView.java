/*
 * Lays out an HTML list as a block and paints a marker beside each child LI through an
 * EListPainter built from the list's attributes. Numbering lives in itemIndex, which is reset to
 * startIndex at the start of each paint and advanced once per LI as children are painted in order.
 * LIs inside non-list wrapper elements are reached by recursion, and nested UL and OL children get
 * no marker from this view. In right-to-left orientation the left and right insets are swapped.
 */
package com.lorvoria.editlive.java2.editor.views.list;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.java2.editor.views.EBlockView;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.HTML;

public class EListView extends EBlockView
{
    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.views.EListView");
    private EListPainter painter;
    private EditorEventBroadcaster eventBroadcaster;
    /**
     * Ordinal for the next LI marker, meaningful only during a paint pass.
     */
    private int itemIndex = 1;
    /**
     * First ordinal of the list, taken from the START attribute and defaulting to 1.
     */
    private int startIndex = 1;
    

    EListView()
    {
        super(null, 1, null);
    }

    public EListView(EditorCommandHandler edCommand, Element element)
    {
        super(element, 1, edCommand.getThreadPool());
        eventBroadcaster = edCommand;
    }

    public void paint(Graphics g, Shape allocation)
    {
        // super.paint paints the children through paintChild, which advances itemIndex, so the
        // counter must be reset before it runs.
        itemIndex = startIndex;
        
        super.paint(g, allocation);
        
        Rectangle alloc = allocation.getBounds();
        Rectangle clip = g.getClipBounds();

        if(clip.x + clip.width < alloc.x + getLeftInset()) {
            // The clip lies within the bullet margin, so only the bullets are painted.
            Rectangle childRect = alloc;
            alloc = getInsideAllocation(allocation);

            int n = getViewCount();
            int endY = clip.y + clip.height;
            // Reset again because super.paint may already have advanced the counter.
            itemIndex = startIndex;
            

            for (int i = 0; i < n; i++) {
                childRect.setBounds(alloc);
                childAllocation(i, childRect);                        
		        // Children stack vertically, so the first child starting below the clip ends the
		        // loop. Children ending above clip.y are skipped without advancing itemIndex.
		        if (childRect.y >= endY) {
		            return;
		        } else if (childRect.y + childRect.height >= clip.y) {
		            paintListItem(g, childRect, getView(i));
		        }
            }

        }

    }

    /**
     * Later siblings are notified before the superclass handles the change, and the RTL inset swap
     * is then reapplied.
     */
    public void preferenceChanged(View child, boolean width, boolean height)
    {
        ViewUtils.notifySubsequentSiblingsOfChange(this, height);            
        super.preferenceChanged(child, width, height);
        updateRenderDirection();
    }

    protected void paintChild(Graphics g, Rectangle alloc, int index)
    {
        super.paintChild(g, alloc, index);        
        paintListItem(g, alloc, getView(index));        
    }

    private void paintListItem(Graphics g, Rectangle alloc, View child)
    {                
        Element childEl = child.getElement();
        Object childName = childEl.getAttributes().getAttribute(AttributeSet.NameAttribute);
        
        if(childName == HTML.Tag.COMMENT) {
            return;
        }

        if(childName == HTML.Tag.LI) {        	
        	// While itemIndex still equals startIndex, it is recomputed from the LI's position
        	// among all the parent's elements, including non-LI ones. So the third child of a list
        	// starting at 1 gets 3 even if it is the first one painted.
        	if (itemIndex == startIndex) {
	            Element el = child.getElement();
	            Element parent = el.getParentElement();
	            for (int i=0; i<parent.getElementCount(); i++) {
	                if (el == parent.getElement(i)) itemIndex = i + startIndex;        
	            }
        	}
            
        	// A VALUE attribute replaces the running index, and later items count on from it. A
        	// value that cannot be parsed keeps the current index.
        	if (childEl.getAttributes().isDefined(HTML.Attribute.VALUE)) {
        		try {
        			itemIndex = Integer.parseInt((String)childEl.getAttributes().getAttribute(HTML.Attribute.VALUE));
        		}
        		catch(NumberFormatException nfe) {
        		    log.debug("Failed to parse start LI value.");
        		}
        	}        	
        	
            painter.paint(g, alloc, this, child, itemIndex);
            itemIndex++;
        } else
        if(childName == HTML.Tag.UL || childName == HTML.Tag.OL) {
            ; 
        } else {            
            paintNestedItems(g, alloc, child);
        }    
    }

    /**
     * Walks through wrapper views to reach LI descendants. Each LI is painted at its own child
     * allocation, and itemIndex is shared with the top-level pass, so numbering continues across
     * wrappers.
     */
    private void paintNestedItems(Graphics g, Rectangle alloc, View custom)
    {
        for(int i = 0; i < custom.getViewCount(); i++)
        {
            View child = custom.getView(i);
            Object childName = child.getElement().getAttributes().getAttribute(AttributeSet.NameAttribute);
            
            if(childName == HTML.Tag.COMMENT) {
                continue;
            }
            
            if(childName == HTML.Tag.LI)
            {
                Shape itemShape = custom.getChildAllocation(i, alloc);
                painter.paint(g, itemShape != null ? itemShape.getBounds() : alloc, this, child, itemIndex);
                itemIndex++;
            } else
            if(childName == HTML.Tag.UL || childName == HTML.Tag.OL)
            {
                ;
            } else
            {
                Shape childShape = custom.getChildAllocation(i, alloc);
                Rectangle childBounds;
                if (childShape instanceof Rectangle) {
                    childBounds = (Rectangle)childShape;
                } else {
                    childBounds = childShape.getBounds();
                }
                paintNestedItems(g, childBounds, child);
            }
        }
    }

    protected void setPropertiesFromAttributes()
    {
        super.setPropertiesFromAttributes();
        AttributeSet attrs = getAttributes();
        // The painter is rebuilt on every call, so attribute updates also refresh the list image
        // and style type.
        painter = new EListPainter(eventBroadcaster, attrs, getStyleSheet());
        Object startValue = null;
        
        if (getElement().getAttributes().isDefined(HTML.Attribute.START)) {
            startValue = getElement().getAttributes().getAttribute(HTML.Attribute.START);
        }        
        
        // A START that is not numeric leaves startIndex at its previous value. An absent or
        // non-String START resets it to 1.
        if ( startValue != null && startValue instanceof String) {        
        	try {
        		startIndex = Integer.parseInt((String)startValue);
        	}
        	catch(NumberFormatException nfe) {
        	    log.debug("Failed to parse start LI value.");
        	}
        } else {
        	startIndex = 1;
        }       	
        
        updateRenderDirection();
    }
    
    /**
     * If the text direction is set to RTL, swap the left and right insets.
     */
    void updateRenderDirection() {
        // Acts only in right-to-left orientation. In left-to-right, the insets set by the
        // superclass are kept.
        if (!getContainer().getComponentOrientation().isLeftToRight()) {
            Insets insets = borderPainter.getInsets();
            setInsets((short)insets.top, (short)insets.right, (short)insets.bottom, (short)insets.left);
        }
    }

}
