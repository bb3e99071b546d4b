package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;
import com.lorvoria.editlive.java2.editor.views.table.CaptionView;
import com.lorvoria.editlive.java2.editor.views.table.ECellView;
import com.lorvoria.editlive.java2.editor.views.table.ERowView;
import com.lorvoria.editlive.util.guiutils.UIUtils;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BoxView;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * This class is designed to calculate the required left inset for all child
 * views in a box view in order to make room for floating divs in it's
 * children.
 */
public class FloatManager
{

    static int sequence = 0;
    private final Rectangle sentinelRectangle = new Rectangle(0, -1, 0, 0);
    private final static float[] maxSpans = {0f, Float.MAX_VALUE};


    /**
     * The map of all left floated views and the areas their areas occupy
     */
    Map leftFloats = new WeakHashMap();

    /**
     * The map of all right floated views and the areas their areas occupy
     */
    Map rightFloats = new WeakHashMap();

    /**
     * The last candidate view found by getInsetFromFloats
     */
    View lastCandidateView;

    /**
     * We want to use allocations to make the FloatManager work while rendering
     * but we want to use pure math during tests since we are testing all the
     * math.
     */
    public static boolean _notTesting = true;

    /**
     * Reference for accumulating CLEAR property of divs which come before/above
     * the target view.
     */
    float leftClearance;

    /**
     * Reference for accumulating CLEAR property of divs which come before/above
     * the target view.
     */
    float rightClearance;

    public void removeView(View prevSibling)
    {
        removeFromMap(leftFloats, prevSibling);
        removeFromMap(rightFloats, prevSibling);
    }

    private void removeFromMap(Map map, View prevSibling)
    {
        if(map.containsKey(prevSibling)) {
            map.remove(prevSibling);
        }
    }

    public void updateImageDimensions(LorvoriaImageView imageView) {
        Rectangle toBeUpdated = getFloatRectangle(imageView);
        if (toBeUpdated != null) {
            // Only the size changes and y is kept. A view that was never registered is ignored.
            toBeUpdated.width = (int)imageView.getPreferredSpan(View.X_AXIS);
            toBeUpdated.height = (int)imageView.getPreferredSpan(View.Y_AXIS);
        }
    }

    /**
     * Sets/Updates the current float's rectangle's dimensions and position.
     * The y position is calculated and the caller must not have to worry about
     * calculating this.
     * @param view The view which has floated in the html.
     */
    public void addView(View view)
    {
        Element element = view.getElement();
        Map referenceMap = null;
        Map oppositeReferenceMap = null;

        // The alignment is 0 for left, 1 for right and 2 for not floated. An unrecognised align
        // value also yields 2 and is rejected.
        switch (getFloatAlignment(view.getAttributes(), element.getAttributes())) {
            case 0: // left
                referenceMap = leftFloats;
                oppositeReferenceMap = rightFloats;
                break;
            case 1: // right
                referenceMap = rightFloats;
                oppositeReferenceMap = leftFloats;
                break;
            case 2: // not floated
                throw new IllegalArgumentException("Adding a non-floating view to the Float Manager");
        }

        updateFloatRectangle(view, referenceMap, oppositeReferenceMap);

    }

    private void updateFloatRectangle(View view, Map referenceMap, Map oppositeReferenceMap)
    {
        // A view whose float side changed is dropped from the other map, so it never sits in both.
        if(oppositeReferenceMap.containsKey(view)) {
            oppositeReferenceMap.remove(view);
        }
        Rectangle floatingViewReference;
        // The stored Rectangle is updated in place, so identity checks and callers holding it see
        // the new values.
        if (referenceMap.containsKey(view)) {
            floatingViewReference = (Rectangle) referenceMap.get(view);
        } else {
            floatingViewReference = new Rectangle();
            referenceMap.put(view, floatingViewReference);
        }

        // need to remove detached views before we calculate YPosition otherwise it throws NPEs
        removeDetachedViews(referenceMap);
        floatingViewReference.width = (int)view.getPreferredSpan(View.X_AXIS);
        floatingViewReference.height = (int)view.getPreferredSpan(View.Y_AXIS);

        if (view instanceof DivView) {
            DivView divView = (DivView) view;
            // Assumes a BoxView parent. A div's width becomes its allocated width rather than its
            // preferred width.
            BoxView parent = (BoxView) divView.getParent();
            Shape allocation = parent.getChildAllocation(ViewUtils.getOffsetInParent(divView), new Rectangle());
            floatingViewReference.width = allocation.getBounds().width;
        }

        floatingViewReference.y = (int)calculateYPosition(view);
        if (view instanceof EBlockView) {
            int extraMargin = ((EBlockView)view).getExtraTopMargin();
            // The top moves down by the margin and the height shrinks by it, so the bottom edge
            // stays. Example: y 100, height 60 and margin 10 give y 110, height 50, bottom 160.
            floatingViewReference.y += extraMargin;
            floatingViewReference.height -= extraMargin;
        }

    }

    private Rectangle getFloatRectangle(View view) {
        // The left map is searched first.
        Rectangle toBeUpdated = (Rectangle)leftFloats.get(view);
        if (toBeUpdated == null) {
            toBeUpdated = (Rectangle)rightFloats.get(view);
        }
        return toBeUpdated;
    }

    void removeDetachedViews(Map referenceMap) {
        // remove all views which are detached.
        Set keyset = referenceMap.keySet();
        Iterator keys = keyset.iterator();

        // Collected first and removed afterwards, so the key set is not changed while it is being
        // iterated.
        List toRemove = new ArrayList();

        while (keys.hasNext()) {
            View view = (View)keys.next();
            if (view.getParent() == null) {
                toRemove.add(view);
            }
        }

        Iterator viewsToRemove = toRemove.iterator();
        while (viewsToRemove.hasNext()) {
            referenceMap.remove(viewsToRemove.next());
        }
    }

    /**
     * Calculates the Y position of this view relative to the top of the document in
     * pixels.
     * If a view is below a floater View in a box with a lower Y position then
     * the Y position returned takes this into account.
     * @param childView The view who's y position is to be calculated.
     * @return The y position of the view in pixels.
     */
    public float calculateYPosition(View childView)
    {
        float y = 0;
        // Clearances are reset per call and filled by computeYOffset. getClearInset and
        // adjustYForClear read them afterwards.
        leftClearance = 0;
        rightClearance = 0;
        
        View parentView = childView.getParent();

        if (parentView != null)
        {
            View grandParentView = parentView.getParent();

            // An image sits in a row inside a paragraph. Its offset is the row's offset in the
            // paragraph plus the paragraph's top inset, and the grandparent is cast to
            // EParagraphView.
            if(childView instanceof LorvoriaImageView)
            {
                y += computeYOffset(parentView, grandParentView);
                short topInset = ((EParagraphView)grandParentView).getTopInset();
                y += topInset;
                
            }
            else
            {
                y += computeYOffset(childView, parentView);
            }

            if(!(childView instanceof LorvoriaImageView)) {
                // Non-images climb from their parent and images from their paragraph, so the level
                // already counted is not added twice.
                grandParentView = parentView;
            }
            while(grandParentView.getParent() != null)
            {
                // Each level adds the offset of the current view among its siblings, up to the
                // view with no parent.
                y += getSiblingOffset(grandParentView);
                grandParentView = grandParentView.getParent();
                if(grandParentView instanceof BodyBlockView)
                {
                    y += ((BodyBlockView)grandParentView).getTopInset();
                }
                else if(grandParentView.toString().indexOf("javax.swing.plaf.basic.BasicTextUI$RootView") >= 0)
                {
                    Container parentComp = grandParentView.getContainer();
                    y += parentComp.getInsets().top;
                }
            }
        }

        return y;
    }

    float getSiblingOffset(View childView)
    {
        View parentView = childView.getParent();
        // A view directly inside a table row gets no offset from the cells before it.
        if (!(parentView instanceof ERowView)) {
            return computeYOffset(childView, parentView);
        } else {
            return 0;
        }
    }

    float computeYOffset(View childView, View parentView)
    {
        float y = 0f;

        for (int i = 0; i < parentView.getViewCount(); i++)
        {
            View sibling = parentView.getView(i);

            if (sibling == childView)
            {
                // If childView is not a child of parentView, the heights of all children are
                // summed.
                break;
            }

            if (sibling != null && !ViewUtils.isFloatedView(sibling))
            {
                accumulateFloatedImages(y, sibling);
                float preferredSpan = sibling.getPreferredSpan(View.Y_AXIS);
                // A clearing sibling's preferred height already holds the clearance as its extra
                // top margin (EBlockView.fillPreferredSpans), so y grows by that height alone.
                // Example: a 50 high left float, then a 20 high paragraph (leftClearance 30), then
                // a 10 high clear-left div with its 30 margin: y grows by 40 and the clearance
                // drops to 0.
                y += preferredSpan;
                // Clearance shrinks by each following in-flow block's height and never goes below
                // 0. A float that is already passed adds nothing to a later clear.
                leftClearance = Math.max(0f, leftClearance - preferredSpan);
                rightClearance = Math.max(0f, rightClearance - preferredSpan);
            }
            else
            {
                // Floated or null siblings do not move y down. A floated one only adds to the
                // clearance of its side.
                accumulateFloatClearance(sibling);
            }
        }
        return y;
    }

    private void accumulateFloatClearance(View sibling)
    {
        if (sibling != null)
        {
            // A non-null floated sibling is assumed to be a FloatableView.
            if (((FloatableView)sibling).isOnLeft())
            {
                leftClearance += sibling.getPreferredSpan(View.Y_AXIS);
            }
            else
            {
                rightClearance += sibling.getPreferredSpan(View.Y_AXIS);
            }
        }
    }

    void accumulateFloatedImages(float y, View sibling)
    {
        if (sibling instanceof EParagraphView)
        {
            for (int rowIndex = 0; rowIndex < sibling.getViewCount(); rowIndex++)
            {
                View row = sibling.getView(rowIndex);
                for (int elementIndex = 0; elementIndex < row.getViewCount(); elementIndex++)
                {
                    View rowElement = row.getView(elementIndex);
                    if (rowElement instanceof LorvoriaImageView)
                    {
                        LorvoriaImageView imageView = (LorvoriaImageView)rowElement;
                        if (imageView.isFloated())
                        {
                            float siblingHeight = sibling.getPreferredSpan(View.Y_AXIS);

                            if (imageView.isOnLeft())
                            {
                                leftClearance += getRemainingLeftHeightAtYPosition(y + siblingHeight) + siblingHeight;
                            }
                            else
                            {
                                rightClearance += getRemainingRightHeightAtYPosition(y + siblingHeight) + siblingHeight;
                            }
                        }
                    }
                }
            }
        }
    }

    float getClearInset(View view)
    {
        if(view instanceof ClearView && ((ClearView)view).getClearState() != 0)
        {
            // Clear states are 1 for both, 2 for right and 3 for left. The consumed clearance is
            // reset so a later clear does not count it again.
            switch (((ClearView)view).getClearState())
            {
                case 1: // clear both
                {
                    float left = leftClearance;
                    float right = rightClearance;
                    leftClearance = 0;
                    rightClearance = 0;
                    // Clearing both sides needs only the taller of the two.
                    return Math.max(left, right);
                }
                case 2: // clear right
                {
                    float right = rightClearance;
                    rightClearance = 0;
                    return right;
                }
                case 3: // clear left
                {
                    float left = leftClearance;
                    leftClearance = 0;
                    return left;
                }
            }
        }
        return 0;
    }

    /**
     * @return 0 for left, 1 for right, 2 when not floated.
     */
    private int getFloatAlignment(AttributeSet cssAttributes, AttributeSet htmlAttributes) {
        String cssAlignValue = (String) cssAttributes.getAttribute(CSS.Attribute.FLOAT);
        String htmlAlignValue = (String) htmlAttributes.getAttribute(HTML.Attribute.ALIGN);

        // A CSS float other than "none" wins over the HTML align attribute. Case is ignored for
        // both.
        if (cssAlignValue != null && !cssAlignValue.equalsIgnoreCase("none")) {
            return parseAlignment(cssAlignValue);
        } else if (htmlAlignValue != null) {
            return parseAlignment(htmlAlignValue);
        } else {
            return 2;
        }
    }

    private int parseAlignment(String alignValue) {
        alignValue = alignValue.toLowerCase();
        if (alignValue.equals("left")) {
            return 0;
        } else if (alignValue.equals("right")) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Ask for the left inset need by a view argument. This is the situation
     * when a view wants to know how much inset should it have so it is
     * aligned based on one of the views to its left, if there are any.
     * @param view The view to get the left inset for.
     * @return The required inset which the argument view should have.
     */
    public float getLeftInsetOfView(View view)
    {
        if (!leftFloats.isEmpty())
        {
            // With no left floats, the y position is never computed.
            final float argumentYPos = computeFloatYPosition(view);
            return getLeftInsetAt(view, argumentYPos);
        }
        return 0;
    }

    /**
     * Ask for an available span for a view argument. This is the situation
     * when a view wants to know how much span should it have to be aligned
     * based on one of the views to its right, if there are any.
     * @param view The view to get the available span for.
     * @return The available span which the argument view should have.
     */
    public float getAvailableSpanOfView(View view)
    {
        if (!rightFloats.isEmpty())
        {
            final float argumentYPos = computeFloatYPosition(view);
            float leftInset = getLeftInsetAt(view, argumentYPos);
            // The left-side candidate is dropped before the right side is measured.
            lastCandidateView = null;
            return computeAvailableSpan(view, argumentYPos, leftInset);
        }
        // Without right floats the span is unbounded and left floats are ignored.
        return Float.MAX_VALUE;
    }

    private float computeFloatYPosition(View view)
    {
        float argumentYPos = calculateYPosition(view);
        View parentView = view.getParent();
        if(parentView instanceof EParagraphView) {
            // The paragraph's extra top margin pushes its rows down.
            argumentYPos += ((EParagraphView)parentView).getExtraTopMargin();
        }
        // Must run right after calculateYPosition, because getClearInset consumes the clearances
        // it just accumulated.
        argumentYPos = adjustYForClear(view, argumentYPos);
        return argumentYPos;
    }

    private float computeAvailableSpan(View view, final float argumentYPos, float leftInset)
    {
        // getInsetFromFloats sets lastCandidateView to the right-side candidate, or null. Only
        // with a right float at this y does limitSpanByAllocation use the allocation.
        float availableSpan = getRightInset(view, argumentYPos);
        availableSpan = limitSpanByAllocation(view, availableSpan);
        // When no allocation was used, the span is Float.MAX_VALUE, and subtracting an inset of
        // ordinary size leaves it unchanged in float precision.
        availableSpan -= leftInset;
        return availableSpan;
    }

    float adjustYForClear(View view, float argumentYPos)
    {
        if(view instanceof EParagraphRow) {
            View parentView = view.getParent();
            View grandParent = parentView.getParent();
            // A row takes the clear inset of its paragraph's parent.
            argumentYPos += getClearInset(grandParent);
        }
        return argumentYPos;
    }

    private float getLeftInsetAt(View view, final float argumentYPos)
    {
        return getInsetFromFloats(argumentYPos, leftFloats, view);
    }

    /**
     * Ask for the inset of the floats on the right side at the view's y position.
     * @param view The view who is asking of the right inset.
     * @return The right inset at the view's y position.
     */
    public float getRightInset(View view)
    {
        return getRightInset(view, computeFloatYPosition(view));
    }

    /**
     * Ask for the inset of the floats on the right side at a y position
     * which is already calculated.
     * @param view The view who is asking of the right inset.
     * @param relativeYPosition Y position already calculated and passed
     * in to avoid redundant calculations.
     * @return The right inset at the given y position.
     */
    public float getRightInset(View view, float relativeYPosition)
    {
        return getInsetFromFloats(relativeYPosition, rightFloats, view);
    }

    /**
     * Limits the available span to the allocation of the nearest block ancestor.
     * @param targetView @see #getInsetFromFloats
     * @param insetForRightAlignedFloatingViews The insetForRightAlignedFloatingViews
     * which was calculated. This has to be adjusted.
     * @return Returns the adjusted insetForRightAlignedFloatingViews
     */
    float limitSpanByAllocation(View targetView, float insetForRightAlignedFloatingViews) {

        float adjustedAvailableSpan = Float.MAX_VALUE;
        // Without a candidate, or while testing, the span is unbounded: Float.MAX_VALUE.
        if(canUseAllocation() && _notTesting) {

            Rectangle allocation = ViewUtils.convertToRectangle
                    (ViewUtils.getNearestEBlockAncestorsAllocation(targetView));

            if (allocation != null) {
                // Example: width 600, right inset 150 and a paragraph indent of 20 give 430. The
                // caller then subtracts the left inset.
                adjustedAvailableSpan = allocation.width
                        - insetForRightAlignedFloatingViews;

                // the span of right aligned items should be less a paragraph
                // views indent since paragraph views indent describe the
                // left inset a text paragraph should have.
                adjustedAvailableSpan -= getParagraphLeftInset(targetView);
                adjustedAvailableSpan = Math.max(adjustedAvailableSpan, 0f);
            }
        }
        return adjustedAvailableSpan;
    }

    private float getParagraphLeftInset(View targetView) {
        if(targetView instanceof EParagraphRow) {
            return ((EParagraphView)targetView.getParent()).getLeftInset();
        } else {
            return 0;
        }
    }

    /**
     * Calculates the inset the floats of one side give the target view at a
     * y position: the width of the nearest float intersecting that y position
     * plus the widths of the floats adjacent to it.
     *
     * @param relativeYPosition The y position to check.
     * @param map Either left float map or right float map
     * @param targetView The view to ask insets/span for.
     * @return The inset amount
     */
    private float getInsetFromFloats(float relativeYPosition, Map map, View targetView)
    {

        Set keyset = map.keySet();
        Iterator keys = keyset.iterator();

        float inset = 0;
        // ArrayList of Rectangles
        ArrayList intersectingRectangles = new ArrayList();
        ArrayList intersectingViews = new ArrayList();

        // The sentinel sits at y -1 with width 0, so any real float at y 0 or below replaces it.
        // If none does, the inset stays 0.
        Rectangle candidateRectangle = sentinelRectangle;
        View candidateView = null;
        // A strip 1 pixel high across the full width. Floats keep x at 0, so only vertical overlap
        // matters. A float of zero width or zero height never intersects.
        Rectangle viewArea = new Rectangle(0, (int)relativeYPosition, Integer.MAX_VALUE, 1);

        while(keys.hasNext())
        {
            View floatingView = (View)keys.next();
            if (isSameCell(targetView, floatingView) && !isChildOf(floatingView, targetView)) {

                Rectangle floatingViewRef = (Rectangle)map.get(floatingView);

                if (intersects(viewArea, floatingViewRef)) {
                    // With equal y, the float later in parent order wins.
                    if (floatingViewRef.y == candidateRectangle.y) {

                        // when more than one rectangle has the same y, the
                        // document order decides which one is chosen.
                        boolean isFloatingViewFartherestFromTheMargin = doesFirstComeAfterSecondInParent(floatingView, candidateView);

                        if (isFloatingViewFartherestFromTheMargin) {
                            candidateRectangle = floatingViewRef;
                            candidateView = floatingView;
                        }
                    } else if ((floatingViewRef.y > candidateRectangle.y) && isAfterIfBothDivs(targetView, floatingView)) {
                        candidateRectangle = floatingViewRef;
                        candidateView = floatingView;
                    }
                }
            }
        }

        // must be in PRECISELY this order as getAdjacentInset assumes this
        intersectingRectangles.add(candidateRectangle);
        intersectingViews.add(candidateView);
        inset = candidateRectangle.width;
        lastCandidateView = candidateView;

        // A width of 0 means no float matched and the sentinel is still the candidate. The
        // adjacency search is skipped then.
        if(inset > 0) {
            inset += getAdjacentInset(intersectingRectangles, intersectingViews, map, targetView);
        }

        return inset;
    }

    private boolean isAfterIfBothDivs(View targetView, View floatingView) { 
        if(areBothDivs(targetView, floatingView)) {
            return doesFirstComeAfterSecondInParent(targetView, floatingView);
        } else {
            return true;
        }
    }

    private boolean areBothDivs(View targetView, View floatingView) {
        return targetView instanceof DivView && floatingView instanceof DivView;
    }

    private boolean canUseAllocation() {
        return hasCandidateView();
    }

    // True when the views differ and share the same nearest table cell ancestor.
    boolean isSameCell(View view, View floatingView) {
        // Views outside any table both have a null cell ancestor, so they count as the same cell.
        return view != floatingView
            && getCellAncestor(view) == getCellAncestor(floatingView);
    }

    private View getCellAncestor(View view) {
        View viewCompareRootAncestor = view.getParent();
        while(viewCompareRootAncestor != null && !(viewCompareRootAncestor instanceof ECellView || viewCompareRootAncestor instanceof CaptionView)) {
            viewCompareRootAncestor = viewCompareRootAncestor.getParent();
        }
        return viewCompareRootAncestor;
    }

    private boolean intersects(Rectangle parentArea, Rectangle floatingViewRef) {
        return parentArea.intersects(floatingViewRef);
    }

    /**
     * Adds up the widths of the floats adjacent to the rectangles already
     * collected. Every rectangle found is appended to the lists so that its
     * own neighbours are searched as well.
     *
     * @param intersectingRectangles The rectangles found so far; the first
     * one is the one the calculation is based upon.
     * @param intersectingViews The views the rectangles belong to, in the
     * same order as intersectingRectangles.
     * @param alignmentMap The map containing all current right or left views
     * and rectangles.
     * @param targetView The view asking of getInsetFromFloats, this is used
     * to detect if other eligible rectangles exist.
     * @return The summed width of the adjacent floats.
     */
    private float getAdjacentInset(ArrayList intersectingRectangles, ArrayList intersectingViews, Map alignmentMap, View targetView)
    {
        Set keyset = alignmentMap.keySet();

        float inset;
        inset = 0f;

        Rectangle viewToAdjustAgainstRectangle = sentinelRectangle;
        if (intersectingRectangles.size() > 0) {
            viewToAdjustAgainstRectangle =  (Rectangle)intersectingRectangles.get(0);
        }

        // for each rectangle which needs to searched for adjacent nodes.
        for(int i = 0; i < intersectingRectangles.size(); i++)
        {
            View candidateView = null;
            Rectangle markRectangle = (Rectangle)intersectingRectangles.get(i);
            View markView = (View)intersectingViews.get(i);

            Rectangle candidateRectangle = sentinelRectangle;

            Iterator keys = keyset.iterator();

            while(keys.hasNext())
            {
                View couldBeCandidateView = (View)keys.next();
                Rectangle couldBeCandidateRectangle = (Rectangle)alignmentMap.get(couldBeCandidateView);


                // has the rectangle already been collected.
                boolean doesContainRectangle = containsRectangle(intersectingRectangles, couldBeCandidateRectangle);
                boolean isntParent = !isChildOf(couldBeCandidateView, targetView);
                // No neighbours are searched for a mark that is a DivView no longer floated. When
                // targetView is null, isChildOf excludes nothing.
                if(isEligibleFloat(markView) && isntParent && !doesContainRectangle) {

                    if(markRectangle.intersects(couldBeCandidateRectangle)) {

                        if(isBetterCandidate(couldBeCandidateView, candidateView, markView, alignmentMap)) {

                            // Only has an effect while lastCandidateView is set, and it moves
                            // lastCandidateView. That later decides whether limitSpanByAllocation
                            // uses the allocation.
                            viewToAdjustAgainstRectangle = updateLeftmostRectangle(viewToAdjustAgainstRectangle, couldBeCandidateView, couldBeCandidateRectangle);

                            // With >=, a later equal-y candidate that passed isBetterCandidate
                            // replaces the earlier one.
                            if(couldBeCandidateRectangle.y >= candidateRectangle.y) {
                                candidateRectangle = couldBeCandidateRectangle;
                                candidateView = couldBeCandidateView;
                            }
                        }
                    }

                }
            }
            
            // keep in mind only widths are required but the rectangle is
            // added so that it can be used for calculating overlapping views,
            // those above and below.
            if(candidateRectangle.width > 0) {
                intersectingRectangles.add(candidateRectangle);
                intersectingViews.add(candidateView);
                inset += candidateRectangle.width;
            }
        }
        
        return inset;
    }

    boolean isEligibleFloat(View view) {
        // Non-div views are always eligible.
        if(view instanceof DivView && !((DivView)view).isFloated()) {
            return false;
        }
        return true;
    }

    private Rectangle updateLeftmostRectangle(Rectangle viewToAdjustAgainstRectangle, View couldBeCandidateView, Rectangle couldBeCandidateRectangle) {
        if(hasCandidateView() ) {
            // Tracks the topmost float of the chain. On equal y it prefers the one earlier in
            // parent order.
            if(couldBeCandidateRectangle.y < viewToAdjustAgainstRectangle.y ||
                (couldBeCandidateRectangle.y == viewToAdjustAgainstRectangle.y
                    && doesFirstComeAfterSecondInParent(lastCandidateView, couldBeCandidateView)))
            {
                lastCandidateView = couldBeCandidateView;
                viewToAdjustAgainstRectangle = couldBeCandidateRectangle;
            }
        }
        return viewToAdjustAgainstRectangle;
    }

    private boolean hasCandidateView() {
        return lastCandidateView != null;
    }

    private boolean isBetterCandidate(View couldBeCandidateView, View candidateView, View markView, Map alignmentMap) {
        Rectangle candidateRectangle = sentinelRectangle;

        if (candidateView != null) {
            candidateRectangle = (Rectangle) alignmentMap.get(candidateView);
        }
        Rectangle couldBeCandidateRectangle = (Rectangle)alignmentMap.get(couldBeCandidateView);
        Rectangle markRectangle = (Rectangle)alignmentMap.get(markView);

        // When no candidate exists yet, the sentinel's y of -1 stands in, so any float at y 0 or
        // lower takes the positional branch.
        if(couldBeCandidateRectangle.y == candidateRectangle.y) {
            return isBetweenMarkAndMargin(couldBeCandidateView, candidateView, markView);
        } else {
            return isBelowCandidateAboveMark(couldBeCandidateView, markView, candidateRectangle, couldBeCandidateRectangle, markRectangle);
        }

    }

    private boolean isBelowCandidateAboveMark(View couldBeCandidateView, View markView, Rectangle candidateRectangle, Rectangle couldBeCandidateRectangle, Rectangle markRectangle) {
        boolean candidateYGreater = couldBeCandidateRectangle.y > candidateRectangle.y;

        boolean candidateIsOutsideOfMark = false;

        // A neighbour starting level with the mark must come before the mark in parent order.
        // Otherwise it must not start below the mark.
        if(couldBeCandidateRectangle.y == markRectangle.y) {
            candidateIsOutsideOfMark = doesFirstComeAfterSecondInParent(markView, couldBeCandidateView);
        } else {
            candidateIsOutsideOfMark = couldBeCandidateRectangle.y <= markRectangle.y;
        }
        
        return candidateYGreater && candidateIsOutsideOfMark;
    }

    private boolean isBetweenMarkAndMargin(View couldBeCandidateView, View candidateView, View markView) {
        // with equal y positions the document order decides: the candidate must come
        // after the current candidate and before the mark.
        boolean doesCandidateComeBtweenMarkAndMargin =  doesFirstComeAfterSecondInParent(couldBeCandidateView, candidateView);
        boolean doesMarkOutsideAfterCandidateInParent = doesFirstComeAfterSecondInParent(markView , couldBeCandidateView);

        return doesCandidateComeBtweenMarkAndMargin && doesMarkOutsideAfterCandidateInParent;
    }

    /**
     * Compares each view's index in its own parent, so the result only means document order for
     * siblings.
     */
    public static boolean doesFirstComeAfterSecondInParent(View firstView, View secondView) {
        int firstViewIndex = ViewUtils.getOffsetInParent(firstView);
        int secondViewIndex = ViewUtils.getOffsetInParent(secondView);
        return firstViewIndex > secondViewIndex;
    }

    private boolean containsRectangle(ArrayList floatingViewRef, Rectangle otherFloatingViewRef)
    {
        Iterator iterator = floatingViewRef.iterator();
        while (iterator.hasNext()) {
            // Compares identity, not equals. Two floats with equal bounds are still distinct,
            // which is why updateFloatRectangle reuses the stored Rectangle.
            if (otherFloatingViewRef == iterator.next()) {
                return true;
            }
        }
        return false;
    }

    private boolean isChildOf(View floatingView, View parentView)
    {
        if (parentView == null) {
            return false;
        }

        int parentChildrenCount = parentView.getViewCount();
        for (int i = 0; i < parentChildrenCount; i++)
        {
            // Only direct children count.
            if (parentView.getView(i) == floatingView)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Ask for the height of this particular floatable on the left side.
     * @param view The left floated view.
     * @return The height of the left floated view, or 0 if it is not registered.
     */
    public int getLeftFloatHeight(View view)
    {
        return getFloatHeight(view, leftFloats);
    }

    /**
     * Ask for the height of this particular floatable on the right side.
     * @param view The right floated view.
     * @return The height of the right floated view, or 0 if it is not registered.
     */
    public int getRightFloatHeight(View view)
    {
        return getFloatHeight(view, rightFloats);
    }

    private int getFloatHeight(View view, Map map)
    {
        Rectangle reference = (Rectangle)map.get(view);
        if ( reference == null ) {
            // Views that are not registered report 0.
            return 0;
        } else {
            return reference.height;
        }
    }

    /**
     * Asks for the y position of a floating Rectangle on the left hand side of
     * this box view.
     * @param distanceFromMargin The pixels offset from this view's left side
     * in pixels.
     * @param y The y position from the top of the document .
     */
    public float getLeftAlignedFloatingViewYPosition(int distanceFromMargin, int y)
    {
        return getYForMargin(distanceFromMargin, y, leftFloats);
    }

    /**
     * Asks for the y position of a floating Rectangle on the right hand side of
     * this box view.
     * @param distanceFromMargin The pixels offset from this view's right side
     * in pixels.
     * @param y The y position from the top of the document .
     */
    public float getRightAlignedFloatingViewYPosition(int distanceFromMargin, int y)
    {
        return getYForMargin(distanceFromMargin, y, rightFloats);
    }

    private float getYForMargin(int distanceFromMargin, int y, Map alignmentMap)
    {
        // Float.MIN_VALUE is the smallest positive float, not a negative one, so callers must
        // compare against it exactly.
        return findYPosition(distanceFromMargin, y, alignmentMap, false, Float.MIN_VALUE);
    }

    /**
     * Finds the float at the given y position and distance from the margin and
     * returns its y position, or its height when returnHeight is set.
     * @param distanceFromMargin #See getYForMargin
     * @param y #See getYForMargin
     * @param alignmentMap The left or right float map.
     * @param returnHeight Whether to return the height instead of the y position.
     * @param failValue The value returned when no float is found.
     * @return The y position or height of the float found, or failValue.
     */
    private float findYPosition(int distanceFromMargin, int y, Map alignmentMap,
        boolean returnHeight, float failValue)
    {
        List possibleViews = getViewsAtY(y, alignmentMap);
        if (possibleViews.size() == 0) {
            return failValue;
        } else if(possibleViews.size() == 1) {
            return getSingleViewPosition(distanceFromMargin, alignmentMap, returnHeight, failValue, possibleViews);
        } else {
            return getSortedPosition(distanceFromMargin, alignmentMap, returnHeight, failValue, possibleViews);
        }
    }

    private float getSingleViewPosition(int distanceFromMargin, Map alignmentMap, boolean returnHeight, float failValue, List possibleViews) {
        Object view = possibleViews.get(0);
        Rectangle managerRectangle = (Rectangle)alignmentMap.get(view);
        // The distance is inclusive of the float's width.
        if(distanceFromMargin <= managerRectangle.width)
        {
            return selectSpanValue(returnHeight, managerRectangle);
        }
        return failValue;
    }

    private float getSortedPosition(int distanceFromMargin, Map alignmentMap, boolean returnHeight, float failValue, List possibleViews) {
        // Sorted floats are walked as bands from the margin. Each band covers [widths before it,
        // widths before it + its own width], and the ends are inclusive.
        Collections.sort(possibleViews, new FloatManagerViewComparator(alignmentMap));
        Iterator iterator = possibleViews.iterator();
        // summed width of the floats already passed.
        int width = 0;
        while(iterator.hasNext()) {
            Object view  = iterator.next();
            Rectangle managerRectangle = (Rectangle)alignmentMap.get(view);
            // Example with widths 100 and 50: distance 100 hits the first float, 120 the second,
            // and 151 neither.
            if(width <= distanceFromMargin && distanceFromMargin <= width + managerRectangle.width)
            {
                return selectSpanValue(returnHeight, managerRectangle);
            }
            width += managerRectangle.width;
        }

        return failValue;
    }

    private float selectSpanValue(boolean returnHeight, Rectangle managerRectangle) {
        if(returnHeight) {
            return managerRectangle.height;
        } else {
            return managerRectangle.y;
        }
    }

    /**
     * Searches for all views which intersect the point point(0, y).
     * @param y The y to check
     * @param alignmentMap The right aligned rectangle -> Views map or the
     * left alignment one.
     * @return The views found
     */
    private List getViewsAtY(int y, Map alignmentMap)
    {
        ArrayList views = new ArrayList();
        ArrayList rectangles = new ArrayList();
        Set keys = alignmentMap.keySet();

        for (Iterator iterator = keys.iterator(); iterator.hasNext();)
        {
            Object view = iterator.next();
            Rectangle rectangle = (Rectangle)alignmentMap.get(view);
            if(rectangle.contains(0, y)) {
                views.add(view);
                rectangles.add(rectangle);
            }

        }
        // The return value is discarded on purpose. getAdjacentInset appends every float adjacent
        // to the collected ones onto views and rectangles, so the list returned here also holds
        // neighbours that do not themselves contain y. It can also move lastCandidateView.
        getAdjacentInset(rectangles, views, alignmentMap, null);

        return views;
    }

    /**
     * Given a y position and distanceFromMargin, returns a the inset at that y position
     * for only the float region that the distanceFromMargin occurs at.
     * @param y The y position from the top of the document in pixels
     * @param distanceFromMargin The distance from the margin in pixels
     * @return The distance in pixels from the left margin.
     */
    public float getLeftInsetAtYPosition(int distanceFromMargin, int y) {
        return getGreatestInset(y, distanceFromMargin, leftFloats);
    }

    private float getGreatestInset(int y, int distanceFromMargin, Map alignmentMap)
    {
        Set keys = alignmentMap.keySet();
        Iterator iterator = keys.iterator();
        float inset = 0;
        Rectangle greatestRect = null;
        View greastViewForRect = null;
        while(iterator.hasNext()) {
            Object view = iterator.next();
            Rectangle rectangle = (Rectangle)alignmentMap.get(view);
            if(rectangle.contains(0, y))
            {
                // The float starting lowest that still covers y wins, and on equal y the one later
                // in parent order wins.
                if(greatestRect == null ||
                   rectangle.y > greatestRect.y ||
                        (rectangle.y == greatestRect.y &&
                         doesFirstComeAfterSecondInParent((View)view, greastViewForRect)))
                {
                    greatestRect = rectangle;
                    greastViewForRect = (View)view;
                }
            }
        }
        if(greatestRect != null) {
            ArrayList rectangles = new ArrayList();
            rectangles.add(greatestRect);
            ArrayList views = new ArrayList();
            views.add(greastViewForRect);
            inset =  greatestRect.width + getAdjacentInset(rectangles, views, alignmentMap, null);
        }

        // Example: a float 80 wide with adjacent floats 40 wide gives 120. A distance of 130 lies
        // beyond them and gets 0.
        if(inset < distanceFromMargin) {
            inset = 0;
        }

        return inset;
    }

    /**
     * Returns the remaining height of the left aligned floated
     * views of this box view.
     * @param y The y position from the top of the document.
     */
    public float getRemainingLeftHeightAtYPosition(float y)
    {
        return getRemainingHeight(y, leftFloats, null);
    }

    /**
     * Returns the remaining height of the right aligned floated
     * views of this box view.
     * @param y The y position from the top of the document.
     */
    public float getRemainingRightHeightAtYPosition(float y)
    {
        return getRemainingHeight(y, rightFloats, null);
    }

    /**
     * Returns the max remaining height of all views left OR right aligned at the views
     * y position in the document taking CLEAR into account.
     * @param view The view to calculate the remaining height for.
     */
    public float getRemainingHeightAtView(View view)
    {
        float y = calculateYPosition(view);
        return Math.max(getRemainingHeight(y, leftFloats, view), getRemainingHeight(y, rightFloats, view));
    }

    /**
     * Returns the remaining height of the left aligned views at the views
     * y position in the document taking CLEAR into account.
     * @param view The view to calculate the remaining height for.
     */
    public float getRemainingLeftHeightAtView(View view)
    {
        float y = calculateYPosition(view);
        return getRemainingHeight(y, leftFloats, view);
    }

    /**
     * Returns the remaining height of the right aligned views at the views
     * y position in the document taking CLEAR into account.
     * @param view The view to calculate the remaining height for.
     */
    public float getRemainingRightHeightAtView(View view)
    {
        float y = calculateYPosition(view);
        return getRemainingHeight(y, rightFloats, view);
    }

    /**
     * Returns the max remaining height of all views left OR right aligned at the
     * y position in the document taking CLEAR into account.
     * @param y The y position to calculate the remaining height for.
     * @param view The view to calculate the remaining height for.
     */
    public float getRemainingHeightAtYPosition(float y, View view)
    {
        return Math.max(getRemainingHeight(y, leftFloats, view), getRemainingHeight(y, rightFloats, view));
    }

    /**
     * Returns the greatest remaining height of the floated views in the map
     * at the y position, plus the heights of the floats cleared by the view.
     * @param y The y position from the top of the document .
     * @return The remaining height or 0 if there is no floated view at y.
     */
    float getRemainingHeight(float y, Map alignmentMap, View view)
    {
        float remainingHeight = 0;

        Iterator iterator = alignmentMap.keySet().iterator();

        // remaining height for each floater
        while(iterator.hasNext()) {
            Object floatingView = iterator.next();
            if(isFloatAtY((FloatableView)floatingView, view, y, alignmentMap)) {
                Rectangle rectangle = (Rectangle)alignmentMap.get(floatingView);
                // Remaining height is the height minus how far y lies into the float. Example: y
                // 100, height 60, queried at 130 gives 30. The greatest value over all floats is
                // kept.
                remainingHeight = Math.max(remainingHeight, (rectangle.height - (y - rectangle.y)));
            }
        }

        // remaining height for all cleared floaters
        iterator = alignmentMap.keySet().iterator();
        while(iterator.hasNext()) {
            Object floatingView = iterator.next();
            if(isClearedBy((FloatableView)floatingView, view)) {
                Rectangle rectangle = (Rectangle)alignmentMap.get(floatingView);
                // Floats cleared by the view add their full height on top of the remaining height.
                remainingHeight += rectangle.height;
            }
        }

        return remainingHeight;
    }

    /**
     * Check that this clear view is applied by this floatable view.
     * @param floatingView The view to see if it is cleared by another view
     * @param view The origin view, determines if it should cleare other left/right floaters
     * @return True if the original view's clear value should be applied to the floating view, otherwise false
     */
    private boolean isClearedBy(FloatableView floatingView, View view)
    {
        // A view never clears itself. For a null view, isClearPair fails, so nothing is cleared.
        if (view == floatingView)
        {
            return false;
        }
        if (isClearPair(floatingView, view))
        {
            final FloatableView floatingOrigin = (FloatableView) view;

            // Both views must be floated and both must clear the side the float is on.
            if (floatingOrigin.isFloated() && floatingView.isFloated())
            {

                ClearView clearView = (ClearView)view;
                int clearState = clearView.getClearState();
                ClearView clearFloatingView = (ClearView)floatingView;
                int clearFloatingState = clearFloatingView.getClearState();

                int originOffset = view.getElement().getStartOffset();
                int floatingOffset = ((View)floatingView).getElement().getStartOffset();

                if (floatingView.isOnLeft() && clearsLeft(clearFloatingState))
                {
                    if (clearsLeft(clearState))
                    {
                        return isOffsetNotAfter(originOffset, floatingOffset);
                    }
                }
                else
                {
                    if (clearsRight(clearFloatingState) && clearsRight(clearState))
                    {
                        return isOffsetNotAfter(originOffset, floatingOffset);
                    }
                }
            }
        }
        return false;
    }

    private boolean isOffsetNotAfter(int originOffset, int floatingOffset)
    {
        // A float starting at the same offset as the origin counts as not after it.
        if (floatingOffset > originOffset)
        {
            return false;
        }
        return true;
    }

    // This code makes sure that a floating view and a possible clearing view are both implementing the correct interfaces.
    private boolean isClearPair(FloatableView view1, View view2)
    {
        return view2 instanceof ClearView
            && view1 instanceof ClearView
            && view2 instanceof FloatableView
            && view1 instanceof FloatableView;
    }



    // clear state 2 is right, 1 is both
    private boolean clearsRight(int clearState)
    {
        return clearState == 2 || clearState == 1;
    }

    // clear state 3 is left, 1 is both
    private boolean clearsLeft(int clearState)
    {
        return clearState == 3 || clearState == 1;
    }

    private boolean isFloatAtY(FloatableView floatingView, View view, float y, Map map)
    {
        Rectangle allocation = (Rectangle)map.get(floatingView);
        boolean sameParent = true;
        // Without a view, every float at y counts. With a view, only floats in the same table cell
        // count.
        if(view != null)
        {
            sameParent = isSameCell(view, (View)floatingView);
        }

        if(allocation != null &&
                allocation.contains(0, y) && sameParent) {
            return true;
        }
        
        return false;
    }

    public void changeUpdate(DocumentEvent e)
    {
        // Only views detached from the tree are dropped here.
        removeDetachedViews(leftFloats);
        removeDetachedViews(rightFloats);
    }

    public void removeUpdate(DocumentEvent e)
    {
        int removeStart = e.getOffset();
        int removeEnd = removeStart + e.getLength();
        removeInRange(removeStart, removeEnd, leftFloats);
        removeInRange(removeStart, removeEnd, rightFloats);
    }

    private void removeInRange(int removeStart, int removeEnd, Map alignedMap)
    {
        Set keys = alignedMap.keySet();
        Iterator keyIterator = keys.iterator();
        // Collected first, then removed, so the map is not changed during iteration.
        List deletions = collectInRange(removeStart, removeEnd, keyIterator);
        removeAll(alignedMap, deletions);
    }

    private List collectInRange(int removeStart, int removeEnd, Iterator keyIterator)
    {
        ArrayList deletions = new ArrayList();
        while (keyIterator.hasNext())
        {
            View floatingView = (View) keyIterator.next();
            if (isInRange(removeStart, removeEnd, floatingView))
            {
                deletions.add(floatingView);
                notifyParentChanged(floatingView);
            }
        }
        return deletions;
    }

    private boolean isInRange(int removeStart, int removeEnd, View floatingView)
    {
        // Only floats whose whole element lies inside the removed range go. Floats that only
        // partly overlap stay.
        return removeStart <= floatingView.getStartOffset() && removeEnd >= floatingView.getEndOffset();
    }

    private void notifyParentChanged(View floatingView)
    {
        // Skipped in testing mode and for views already detached.
        if (shouldNotifyParent() && floatingView.getParent() != null)
        {
            floatingView.getParent().preferenceChanged(floatingView, true, true);
        }
    }

    private boolean shouldNotifyParent()
    {
        return !UIUtils._testingMode;
    }

    private void removeAll(Map alignedMap, List deletions)
    {
        for (Iterator deletionsIterator = deletions.iterator(); deletionsIterator.hasNext();)
        {
            alignedMap.remove(deletionsIterator.next());
        }
    }

    public void updateYPositionForView(View floatView, int y) {
        Rectangle allocation = getFloatRectangle(floatView);
        if (allocation != null) {
            // Overrides the computed y until the next addView recomputes it. Unregistered views
            // are ignored.
            allocation.y = y;
        }
    }

}
