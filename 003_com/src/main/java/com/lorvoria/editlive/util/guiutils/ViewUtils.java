/*
 * Static helpers for the editor's Swing text views. They paint a selection tint or resize handles,
 * find a child's index, a floating ancestor or the float manager that governs it, and hit-test
 * points and rectangles against nested div views and floated row children. They also sum layout
 * offsets up to the root, invalidate box layouts and locate the allocation on an element's path.
 * The hit-testing methods all write into the one static scratchRect, so their calls must not
 * overlap.
 */
package com.lorvoria.editlive.util.guiutils;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.views.BodyBlockView;
import com.lorvoria.editlive.java2.editor.views.DivView;
import com.lorvoria.editlive.java2.editor.views.EBlockView;
import com.lorvoria.editlive.java2.editor.views.EParagraphRow;
import com.lorvoria.editlive.java2.editor.views.EParagraphView;
import com.lorvoria.editlive.java2.editor.views.FloatManager;
import com.lorvoria.editlive.java2.editor.views.FloatableView;
import com.lorvoria.editlive.java2.editor.views.Resizer;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BoxView;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.text.html.CSS;

public class ViewUtils {

    /**
     * Scratch rectangle reused by the hit-testing methods in the ViewUtils class
     * to prevent constant allocs/garbage collects.
     */
    private static Rectangle scratchRect = new Rectangle();

    /**
     * Paints only when the view's whole range lies inside the text component's selection, so a
     * partial overlap draws nothing. With a resizer, the handles are drawn and rect is added to
     * the caret's damage, which requires the caret to be an ECaret. Without one, rect is filled
     * with the selection colour at alpha 100 of 255.
     */
    public static void paintSelection(View v, Graphics g, Rectangle rect, Resizer resizer){
        if(v.getContainer() instanceof JTextComponent){
            JTextComponent tc = (JTextComponent)v.getContainer();

            if(tc.getSelectionStart() <= v.getStartOffset()
                    && tc.getSelectionEnd() >= v.getEndOffset()){
                if(resizer != null){
                    resizer.paintResizeHandles(g);
                    ((ECaret)tc.getCaret()).addShapeToDamage(rect);
                }
                else{
                    Color sc = tc.getSelectionColor();
                    sc = new Color(sc.getRed(), sc.getGreen(), sc.getBlue(), 100);
                    g.setColor(sc);
                    g.fillRect(rect.x, rect.y, rect.width, rect.height);
                }
            }
        }
    }

    /**
     * A Rectangle comes back as the same object, so a caller that changes the result also changes
     * its own allocation. Any other shape yields a new bounding box, and null yields null.
     */
    public static Rectangle convertToRectangle(Shape allocation) {
        if (allocation != null) {
            if (allocation instanceof Rectangle) {
                return (Rectangle) allocation;
            } else {
                return allocation.getBounds();
            }
        }
        else{
            return null;
        }
    }

    public static boolean hasNoWrap(View v) {
        AttributeSet attributes = v.getAttributes();
        Object whitespace = attributes.getAttribute(CSS.Attribute.WHITE_SPACE);
        // String.equals matches only when the stored value is a String equal to nowrap; any other
        // kind of value object gives false.
        return "nowrap".equals(whitespace);
    }

    /**
     * Matches children by identity in a linear scan. Returns -1 when v has no parent or is not
     * among its parent's children.
     */
    public static int getOffsetInParent(View v) {
        View parent = v.getParent();
        if (parent != null) {
            int listOffset = -1;
            for (int i = 0; i < parent.getViewCount(); i++) {
                if (parent.getView(i) == v) {
                    listOffset = i;
                    break;
                }
            }
            return listOffset;
        }
        return -1;
    }

    /**
     * Climbs from child to the ancestor whose parent is parent, then returns that ancestor's
     * index. A direct child of parent is looked up at once.
     */
    public static int getOffsetInAncestor(View parent, View child) {
        View ancestorChild = child;
        while (ancestorChild != null && ancestorChild.getParent() != parent) {
            ancestorChild = ancestorChild.getParent();
        }
        return getOffsetInParent(ancestorChild);
    }

    public static boolean isFloatedView(View view) {
        return (view instanceof FloatableView && ((FloatableView)view).isFloated());
    }

    /**
     * For a floated DivView the search starts from its first child. getFloatManagerForContext
     * looks at the parent first, so the div itself becomes the first candidate rather than its
     * ancestors. A floated div with no children is searched from above the div.
     */
    public static FloatManager getFloatManagerForChildContext(View view) {
        //we return the Manager appropriate for the view's children
        View viewForContext = view;
        if (view instanceof DivView && ((DivView)view).isFloated()) {
            if (view.getViewCount() > 0) {
                viewForContext = view.getView(0);
            }
        }
        return ViewUtils.getFloatManagerForContext(viewForContext);
    }

    /**
     * A BodyBlockView answers for itself. Otherwise the nearest ancestor that is a BodyBlockView
     * or a floated EBlockView supplies the manager. Reaching past the root gives null, since null
     * fails both instanceof tests and is caught inside the loop.
     */
    public static FloatManager getFloatManagerForContext(View view) {
        if (view instanceof BodyBlockView) {
            return ((BodyBlockView)view).getFloatManager();
        }
        View checkingView = view.getParent();
        while (! (checkingView instanceof BodyBlockView)
                && ! (checkingView instanceof EBlockView
                        && ViewUtils.isFloatedView(checkingView))) {
            if (checkingView == null) {
                return null;
            }
            checkingView = checkingView.getParent();
        }
        return ((EBlockView)checkingView).getFloatManager();
    }

    /**
     * Starts at the parent, so child itself never counts; returns null when no ancestor is
     * floated.
     */
    public static View getFloatingAncestor(View child) {
        View parent = child.getParent();
        while (parent != null && !ViewUtils.isFloatedView(parent)) {
            parent = parent.getParent();
        }
        return parent;
    }

    /**
     * A left float covers x up to alloc.x + width; a right float covers x from the right edge
     * minus width. Example: alloc.x 10, alloc.width 200, width 50, right side gives true for x >=
     * 160. A float on the other side from checkingLeft gives false.
     */
    public static boolean isXPosInView(int x,
                                       Rectangle alloc,
                                       float width,
                                       FloatableView floatableView,
                                       boolean checkingLeft) {
        if (checkingLeft) {
            return floatableView.isOnLeft() && alloc.x + width >= x;
        } else {
            return !floatableView.isOnLeft() && (alloc.x + alloc.width) - width <= x;
        }
    }

	/**
	 * This method exists to be called by modelToView methods in Views that could
	 * be containing an empty element. It uses the caret as a way to test the position.
	 */
	public static Shape modelToViewHelper(ECaret caret, int pos, Shape allocation, Position.Bias bias, Element element, int endOffset) {
		int depth = caret.getDepth();
		// Only applies when the element at pos is this view's element; otherwise null is returned.
		if (caret.getElementAt(pos, bias, depth) == element) {
		    Rectangle rect = convertToRectangle(allocation);
		    // Gives a one-pixel caret at the left edge, or at the right edge when pos is
		    // endOffset. Example: x 20 and width 30 give x 49. A Rectangle allocation is changed
		    // in place.
		    if (pos != endOffset) {
		        rect.width = 1;
		        return rect;
		    }
		    else {
		        rect.x = (rect.x + rect.width) - 1;
		        rect.width = 1;
		        return rect;
		    }
		}
		return null;
	}

	/**
	 * x, y and the offsets share one coordinate space, and xOffset/yOffset are the origin of
	 * divView's content, inside its insets, where its children's offsets start (DivView.isAfter
	 * passes its inner allocation). Each recursion passes the child's content origin.
	 */
	public static boolean isChildDivsAtPoint(DivView divView, int x, int y, int xOffset, int yOffset) {
		for (int i = 0; i < divView.getViewCount(); i++) {
		    View view = divView.getView(i);
		    if (view instanceof DivView) {
		        DivView childDiv = (DivView)view;
		        // The child's box is tested before recursing, and the recursion arguments are
		        // taken from scratchRect before the recursive call overwrites it.
		        scratchRect.x = divView.getOffset(0, i) + xOffset;
		        scratchRect.y = divView.getOffset(1, i) + yOffset;
		        scratchRect.width = divView.getSpan(0, i);
		        scratchRect.height = divView.getSpan(1, i);
		        if (scratchRect.contains(x, y)) {
		            return true;
		        }
		        // Recursion reaches descendant divs and their paragraphs, so a nested div or float
		        // reaching outside this child's box is still found.
		        if (isChildDivsAtPoint(childDiv, x, y, scratchRect.x + childDiv.getLeftInset(), scratchRect.y + childDiv.getTopInset())) {
		            return true;
		        }
		    } else if (view instanceof EParagraphView) {
		        EParagraphView paragraphView = (EParagraphView)view;
		        int paragraphXOffset = divView.getOffset(0, i) + xOffset;
		        int paragraphYOffset = divView.getOffset(1, i) + yOffset;

		        if (isPointInFloatingImage(x, y, paragraphView, paragraphXOffset, paragraphYOffset)) {
		            return true;
		        }
		    }
		}
		return false;
	}

	/**
	 * Offsets compose paragraph, then row, then row child, all in the caller's coordinate space.
	 * Every paragraph child must be an EParagraphRow or the cast fails. Only floated row children
	 * are tested.
	 */
	public static boolean isPointInFloatingImage(int x, int y, EParagraphView paragraphView, int paragraphXOffset, int paragraphYOffset) {
		for (int j = 0; j < paragraphView.getViewCount(); j++) {
		    int rowXOffset = paragraphView.getOffset(0, j) + paragraphXOffset;
		    int rowYOffset = paragraphView.getOffset(1, j) + paragraphYOffset;
		    EParagraphRow row = (EParagraphRow)paragraphView.getView(j);
		    for (int k = 0; k < row.getViewCount(); k++) {
		        View rowChild = row.getView(k);
		        if (ViewUtils.isFloatedView(rowChild)) {
		            scratchRect.x = row.getOffset(0, k) + rowXOffset;
		            scratchRect.y = row.getOffset(1, k) + rowYOffset;
		            scratchRect.width = row.getSpan(0, k);
		            scratchRect.height = row.getSpan(1, k);
		            if (scratchRect.contains(x, y)) {
		                return true;
		            }
		        }
		    }
		}
		return false;
	}

	/**
	 * Walks the tree like isChildDivsAtPoint, but tests rectangle intersection and ignores
	 * paragraphs and their floats.
	 */
	public static boolean isChildDivsIntersectRectangle(DivView divView, Rectangle rectangle, int xOffset, int yOffset) {
		for (int i = 0; i < divView.getViewCount(); i++) {
		    View view = divView.getView(i);
		    if (view instanceof DivView) {
		        DivView childDiv = (DivView)view;
		        scratchRect.x = divView.getOffset(0, i) + xOffset;
		        scratchRect.y = divView.getOffset(1, i) + yOffset;
		        scratchRect.width = divView.getSpan(0, i);
		        scratchRect.height = divView.getSpan(1, i);
		        if (rectangle.intersects(scratchRect)) {
		            return true;
		        }
		        if (isChildDivsIntersectRectangle(childDiv, rectangle, scratchRect.x + childDiv.getLeftInset(), scratchRect.y + childDiv.getTopInset())) {
		            return true;
		        }
		    }
		}
		return false;
	}

	/**
	 * Adds the offset along axis for each EParagraphView or EBlockView parent on the way to the
	 * root; other parents add 0. The sum is relative to the root's origin. Each step rescans the
	 * siblings, so the cost grows with depth times sibling count.
	 */
	public static int getParentOffsetInBody(View view, int axis){
	    View parent;
	    int offset = 0;
	    while (view.getParent() != null){
	        parent = view.getParent();

	        if(parent instanceof EParagraphView){
	            offset += ((EParagraphView)parent).getOffset(axis, getOffsetInParent(view));
	        }
	        else if(parent instanceof EBlockView){
	            offset += ((EBlockView)parent).getOffset(axis, getOffsetInParent(view));
	        }
	        view = parent;
	    }
	    return offset;
	}

	public static int getParagraphCharWidth(Container container) {
		// Width of the pilcrow character in the container's current font.
		return container.getFontMetrics(container.getFont()).charWidth('\u00B6');
	}

	/**
	 * Does nothing unless the change was vertical. child may be a deeper descendant, in which case
	 * the siblings after the branch containing it are invalidated.
	 */
	public static void notifySubsequentSiblingsOfChange(View child, boolean changedVertically) {
		if (!changedVertically) {
	        return;
	    }

	    View parent = child.getParent();
	    if (parent == null) { return; }
	    int viewIndex = ViewUtils.getOffsetInAncestor(parent, child);
	    if (viewIndex == -1) {
	        return;
	    }

	    int viewCount = parent.getViewCount();
	    for (int i = viewIndex + 1; i < viewCount; i++) {
	        View view = parent.getView(i);
	        invalidateView(view);
	    }
	}

	/**
	 * Marks both axes changed, then recurses. Descent stops at any view that is not a BoxView, so
	 * box views below it are not reached.
	 */
	public static void invalidateView(View view) {
	    if (view instanceof BoxView) {
	        BoxView childBoxView = (BoxView)view;
	        childBoxView.layoutChanged(View.X_AXIS);
	        childBoxView.layoutChanged(View.Y_AXIS);
	        for (int i = 0; i < view.getViewCount(); i++) {
	            View childView = view.getView(i);
	            invalidateView(childView);
	        }
	    }
	}

	/**
	 * Descends from the root view toward the element's start offset, composing child allocations
	 * on the way. An HTMLPane starts from its visible editor rect. A plain JTextPane starts from
	 * an empty rectangle at the origin, so its result is relative to the root.
	 */
	public static Shape getNearestEBlockAncestorsAllocation (View view) {
	    int pos = view.getElement().getStartOffset();
	    Container container = view.getContainer();
	    // Any other container has no root view to walk from, so null is returned.
	    if (!(container instanceof HTMLPane) && !(container instanceof JTextPane)) {
	        return null;
	    }
	    View root;
	    Shape currAllocation;
	    if (container instanceof HTMLPane) {
	        HTMLPane htmlPane = (HTMLPane)container;
	        root = htmlPane.getUI().getRootView(htmlPane);
	        currAllocation = htmlPane.getVisibleEditorRect();
	    } else {
	        JTextPane fakePane = ((JTextPane)container);
	        root = fakePane.getUI().getRootView(fakePane);
	        currAllocation = new Rectangle();
	    }
	    Shape lastEblockAlloc = currAllocation;

	    int childIndex;
	    // Stops when a view has no children or no child holds pos.
	    while (root != null && root.getViewCount() > 0
	            && (childIndex = root.getViewIndex(pos, Position.Bias.Forward)) >= 0) {
	        currAllocation = root.getChildAllocation(childIndex, currAllocation);

	        if (root instanceof EBlockView) {
	            // This is the allocation of the child picked inside the EBlockView, so the result
	            // is the deepest such child on the path. With no EBlockView on the path, the
	            // starting rectangle is returned.
	            lastEblockAlloc = currAllocation;
	        }
	        root = root.getView(childIndex);
	    }
	    return lastEblockAlloc;
	}

	/**
	 * Maps the CSS clear attribute to 1 (both), 2 (right), 3 (left) or 0 (none).
	 */
	public static int getClearAttribute(AttributeSet attributeSet) {
	    Object clear = attributeSet.getAttribute(CSS.Attribute.CLEAR);
	    if (clear != null) {
	        // Lower-casing lets BOTH match as both. Unrecognised values, such as none, fall
	        // through to 0.
	        clear = clear.toString().toLowerCase();
	        if (clear.equals("both"))
	        {
	            return 1;
	        } else if (clear.equals("right"))
	        {
	            return 2;
	        } else if (clear.equals("left"))
	        {
	            return 3;
	        }
	    }
	    return 0;
	}
}
