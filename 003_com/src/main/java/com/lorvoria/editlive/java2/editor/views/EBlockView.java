package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.css.ELengthValue;
import com.lorvoria.editlive.java2.editor.views.background.BackgroundPainter;
import com.lorvoria.editlive.java2.editor.views.border.BorderPainter;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;

import javax.swing.SizeRequirements;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.BlockView;
import javax.swing.text.html.CSS;

/**
 * Block view that keeps floated children out of the flow on the major axis, paints them after the
 * other children, and pushes clearing children below earlier floats with an extra top margin.
 */
public class EBlockView extends BlockView implements ClearView, AnnotatableView {

    /**
     * Only set through setFloatManager; the layout and hit-testing code here looks float managers
     * up through ViewUtils instead.
     */
    private FloatManager floatManager;

    /**
     * Read by addForClear and adjustForFloats: 1 clears both sides, 2 the right and 3 the left;
     * any other value adds nothing.
     */
    private int clearState;

    /**
     * Border painter manager for this block view.
     */
    protected BorderPainter borderPainter;

    /**
     * Background painter for this block view.
     */
    private BackgroundPainter backgroundPainter;

    /**
     * Creates a new EBlockView object.
     */
    public EBlockView(Element elem, int axis, ThreadPool threadPool) {
        super(elem, axis);
        // Only this constructor creates the painters. With the two-argument constructor both stay
        // null, and updatePainters and paintBorder then skip them.
        borderPainter = createBorderPainter();
        backgroundPainter = createBackgroundPainter(threadPool);
    }

    public EBlockView(Element elem, int axis) {
        super(elem, axis);
    }

    public EBlockView(Element elem) {
        // The painters are still created, with a null thread pool.
        this(elem, View.Y_AXIS, null);
    }

    public FloatManager getFloatManager() {
        return floatManager;
    }

    protected void setFloatManager(FloatManager manager) {
        floatManager = manager;
    }


    /**
     * Creates a new border painter object.
     *
     * @return Border painter new object.
     */
    protected BorderPainter createBorderPainter() {
        return new BorderPainter(getElement(), this);
    }

    /**
     * Creates a new background painter object.
     *
     * @return Background painter new object.
     */
    protected BackgroundPainter createBackgroundPainter(ThreadPool threadPool) {
        return new BackgroundPainter(this, threadPool);
    }

    public void setViewAnnotationManager(final ViewAnnotationManager viewAnnotationManager) {
        this.viewAnnotationManager = viewAnnotationManager;
    }

    /**
     * Also updates the painters, the clear state and the annotation manager.
     *
     * @see BlockView#setPropertiesFromAttributes
     */
    protected void setPropertiesFromAttributes() {
        // Order matters: super sets the insets from the style sheet first, and updatePainters then
        // replaces them with the border painter's insets. Swapping the calls would let the style
        // sheet insets win.
        super.setPropertiesFromAttributes();
        updatePainters();
        setClearAttribute(getAttributes());
        updateAnnotationManager();
    }

    public void updateAnnotationManager() {
        if (viewAnnotationManager != null) {
            viewAnnotationManager.setPropertiesFromAttributes(this);
        }
    }

    private void updatePainters() {
        if (borderPainter != null) {
            borderPainter.update();
            Insets i = borderPainter.getInsets();
            // Each inset is narrowed to short, so values outside the short range wrap.
            setInsets((short) i.top, (short) i.left, (short) i.bottom, (short) i.right);
            // The background is updated only when a border painter exists.
            backgroundPainter.update();
        }
    }

    public void paint(final Graphics g, final Shape allocation) {
        // Other shapes are reduced to their bounding box.
        final Rectangle alloc = (allocation instanceof Rectangle) ? (Rectangle) allocation : allocation.getBounds();
        // Layers from bottom to top: background, non-floated children, floated children, border,
        // then annotations.
        paintBackground(g, alloc);
        // Non-floated children first, then the floated ones on top
        paintChildren(g, alloc, false);
        paintChildren(g, alloc, true);
        paintBorder(g, alloc);
        paintAnnotations(g, allocation);
    }

    /**
     * Paints the view annotations, if any.
     *
     * @param g          graphics context
     * @param allocation the area to paint in
     */
    protected void paintAnnotations(final Graphics g, final Shape allocation) {
        if (viewAnnotationManager != null) {
            viewAnnotationManager.paint(g, allocation);
        }
    }

    /**
     * One scratch rectangle reused for every child. paintChild gets this same instance, so a child
     * must not keep it after painting.
     */
    private Rectangle _tempRect = new Rectangle();

    private void paintChildren(final Graphics g, final Rectangle alloc, final boolean paintFloated) {
        // Paints either only the floated or only the non-floated children
        final int n = getViewCount();
        final int x = alloc.x + getLeftInset();
        final int y = alloc.y + getTopInset();
        final Rectangle clip = g.getClipBounds();
        for (int i = 0; i < n; i++) {
            final View v = getView(i);
            // shouldPaintView is true for the other pass, so the negation keeps only this pass's
            // views.
            if (!shouldPaintView(paintFloated, v)) {
                _tempRect.x = x + getOffset(X_AXIS, i);
                _tempRect.y = y + getOffset(Y_AXIS, i);
                _tempRect.width = getSpan(X_AXIS, i);
                _tempRect.height = getSpan(Y_AXIS, i);
                // Non-floated divs are also painted when one of their child divs intersects the clip area.
                if (_tempRect.intersects(clip) || (v instanceof DivView && !((DivView) v).isFloated() &&
                        ViewUtils.isChildDivsIntersectRectangle((DivView) v, clip, _tempRect.x + ((DivView) v).getLeftInset(), _tempRect.y + ((DivView) v).getTopInset()))) {
                    paintChild(g, _tempRect, i);
                }

            }
        }
    }

    // Returns true when the view belongs to the other painting pass.
    private boolean shouldPaintView(final boolean paintFloated, final View v) {
        final boolean isViewFloated = ViewUtils.isFloatedView(v);
        // Same as isViewFloated != paintFloated.
        return (isViewFloated && !paintFloated) || (!isViewFloated && paintFloated);
    }

    protected void paintBorder(final Graphics g, final Rectangle alloc) {
        if (borderPainter != null) {
            // Grid lines are refreshed before every border paint.
            borderPainter.updateGridLines();
            borderPainter.paint(g, alloc);
        }
    }

    /**
     * Paints background on the associated element.
     *
     * @param g     graphics context
     * @param alloc area assigned for the rendering
     */
    protected void paintBackground(final Graphics g, final Rectangle alloc) {
        // No null check here, unlike paintBorder.
        backgroundPainter.paint(g, alloc);
    }

    /**
     * Determines the next visual position in the direction indicated.
     *
     * @param pos        the position to convert >= 0
     * @param bias       the bias of the position
     * @param allocation the allocated region to render into
     * @param direction  the direction from the current position that can
     *                   be thought of as the arrow keys typically found on a keyboard;
     *                   this will be one of the following values:
     *                   <ul>
     *                   <li>SwingConstants.WEST
     *                   <li>SwingConstants.EAST
     *                   <li>SwingConstants.NORTH
     *                   <li>SwingConstants.SOUTH
     *                   </ul>
     * @param biasRet    an array containing the bias that was checked
     * @return the location within the model that best represents the next
     *         location visual position
     * @throws javax.swing.text.BadLocationException
     */
    public int getNextVisualPositionFrom(final int pos, final Position.Bias bias,
                                         final Shape allocation, final int direction,
                                         final Position.Bias[] biasRet) throws BadLocationException {
        return EViewUtilities.getNextVisualPositionFrom(this, pos, bias, allocation, direction, biasRet);
    }
    
    /**
     * Retrieves the border painter object.
     * @return border painter object.
     */
    public BorderPainter getBorderPainter() {
        return borderPainter;
    }

    /**
     * Sets the border painter object.
     * @param border Border painter object
     */
    protected void setBorderPainter(BorderPainter border) {
        borderPainter = border;
    }


    /**
     * Returns the allocated region for the given position.
     *
     * @param pos        the position to convert >= 0
     * @param allocation the allocated region for the entire view.
     * @param bias       the bias of the position
     * @return the bounds of the position
     */
    public Shape modelToView(final int pos, final Shape allocation, final Position.Bias bias)
            throws BadLocationException {
        // Casts to JTextComponent and ECaret. A container or caret of another type throws
        // ClassCastException.
        final JTextComponent container = (JTextComponent) getContainer();
        final ECaret caret = (ECaret) container.getCaret();
        Shape shape = null;
        // A DivView always uses the BlockView result. Other blocks try the helper first and fall
        // back when it returns null.
        if (!(this instanceof DivView)) {
            shape = ViewUtils.modelToViewHelper(caret, pos, allocation, bias, getElement(), getEndOffset());
        }
        return (shape != null) ? shape : super.modelToView(pos, allocation, bias);
    }

    /**
     *  Determines the best fit view by looking at the point, also taking floating images
     *  and floating div views into account. If no child fits, the last child is returned.
     */
    protected View getViewAtPoint(final int x, final int y, final Rectangle alloc) {
        // The order of the tests decides which child wins when several overlap: nested divs,
        // floated divs, rows beside floats, paragraphs with floating images, floated views, then
        // plain major-axis position.
        int majorPoint, allocMajor;
        if (getAxis() == Y_AXIS) {
            majorPoint = y;
            allocMajor = alloc.y;
        } else {
            majorPoint = x;
            allocMajor = alloc.x;
        }
        // A point before the first child's offset always maps to child 0.
        if (isBeforeFirstChild(majorPoint, allocMajor, getAxis())) {
            childAllocation(0, alloc);
            return getView(0);
        }
        final FloatManager floatManager = ViewUtils.getFloatManagerForChildContext(this);
        final float leftFloatYPos = floatManager.getLeftAlignedFloatingViewYPosition(x, y);
        // The right float is looked up by the distance from the right edge of alloc.
        final float rightFloatYPos = floatManager.getRightAlignedFloatingViewYPosition(alloc.width - x, y);
        for (int i = 0; i < getViewCount(); i++) {
            View v = getView(i);
            if (v instanceof DivView) {
                DivView childDiv = (DivView) v;
                int extraTopMargin = childDiv.getExtraTopMargin();
                final int xOffset = alloc.x + getOffset(X_AXIS, i);
                // The clearance margin is added to the top and taken off the height below, so the
                // gap above a floated div is not a hit. Offset 100, margin 20 and span 80 give
                // hits from alloc.y+120 to alloc.y+180.
                final int yOffset = alloc.y + getOffset(Y_AXIS, i) + extraTopMargin;
                if (!childDiv.isFloated()) {
                    final DivView div = (DivView) v;
                    if (ViewUtils.isChildDivsAtPoint(div, x, y, xOffset + div.getLeftInset(), yOffset - extraTopMargin + div.getTopInset())) {
                        childAllocation(i, alloc);
                        return v;
                    }
                } else {
                    final int childWidth = getSpan(X_AXIS, i);
                    final int childHeight = getSpan(Y_AXIS, i) - extraTopMargin;
                    // All four edges count as inside.
                    if (xOffset <= x && x <= xOffset + childWidth && yOffset <= y && y <= yOffset + childHeight) {
                        childAllocation(i, alloc);
                        return v;
                    }
                }
            }
            if (!ViewUtils.isFloatedView(v)) {
                // Only non-floated children sharing a row with a float are matched here, and only
                // when x is strictly inside them.
                if (isYInFloatRow(getAxis(), leftFloatYPos, rightFloatYPos, i, y) && isXInChild(i, alloc, x)) {
                    childAllocation(i, alloc);
                    return v;
                }
            }
            if (v instanceof EParagraphView) {
                final int paragraphXOffset = getOffset(X_AXIS, i) + alloc.x;
                final int paragraphYOffset = getOffset(Y_AXIS, i) + alloc.y;
                final EParagraphView eParagraphView = (EParagraphView) v;
                if (ViewUtils.isPointInFloatingImage(x, y, eParagraphView, paragraphXOffset, paragraphYOffset)) {
                    childAllocation(i, alloc);
                    return v;
                }
            }
            if (ViewUtils.isFloatedView(v)) {
                if (isPointInFloat(x, alloc, leftFloatYPos, rightFloatYPos, i, v)) {
                    childAllocation(i, alloc);
                    return v;
                }
            } else {
                if (isMajorPointInChild(alloc, majorPoint, allocMajor, getAxis(), i)) {
                    childAllocation(i, alloc);
                    return v;
                }
            }
        }
        //Otherwise defaults to the last child since the point is after it.
        childAllocation(getViewCount() - 1, alloc);
        return getView(getViewCount() - 1);
    }

    private boolean isXInChild(int childIndex, Rectangle allocation, int xPoint) {
        final int xOffset = getOffset(X_AXIS, childIndex);
        final int xSpan = getSpan(X_AXIS, childIndex);
        // Strict bounds: a point exactly on the child's left or right edge is not inside.
        return ( xPoint > (allocation.x + xOffset) ) && ( xPoint < (allocation.x + xOffset + xSpan) );
    }

    /**
     * Float.MIN_VALUE marks "no float", not a negative position. A left float position takes
     * precedence, and the right one is then never checked. For a right float, yPoint must also lie
     * within the child.
     */
    boolean isYInFloatRow(final int axis, final float floatingLeftImageYPosition, final float floatingRightImageYPosition, final int viewIndex, final int yPoint) {
        if (floatingLeftImageYPosition != Float.MIN_VALUE) {
            final int offset = getOffset(axis, viewIndex);
            final int span = getSpan(axis, viewIndex);
            if (offset <= floatingLeftImageYPosition && floatingLeftImageYPosition < (offset + span)) {
                return true;
            }
        } else if (floatingRightImageYPosition != Float.MIN_VALUE) {
            final int offset = getOffset(axis, viewIndex);
            final int span = getSpan(axis, viewIndex);
            if (offset <= floatingRightImageYPosition && floatingRightImageYPosition < (offset + span)) {
                if (offset <= yPoint && yPoint <= offset + span) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isPointInFloat(int x, Rectangle alloc, float leftFloatYPos, float rightFloatYPos, int i, View v) {
        boolean pointInFloat = false;
        if (isXPosInChildView(x, alloc, v, X_AXIS, i) &&
                isYPosInChild(alloc, Y_AXIS, leftFloatYPos, rightFloatYPos, i, v)) {
            pointInFloat = true;
        }
        return pointInFloat;
    }

    private boolean isXPosInChildView(int x, Rectangle alloc, View v, int axis, int viewIndex) {
        final float floatWidth = getSpan(axis, viewIndex);
        final FloatableView floatView = (FloatableView) v;
        final Rectangle childAllocation = new Rectangle(alloc);
        childAllocation(viewIndex, childAllocation);
        // The float is tested with the true and with the false flag, and either match counts.
        return ViewUtils.isXPosInView(x, childAllocation, floatWidth, floatView, true) ||
                ViewUtils.isXPosInView(x, childAllocation, floatWidth, floatView, false);
    }


    private boolean isYPosInChild(Rectangle alloc, int axis, float floatingLeftViewYPosition, float floatingRightViewYPosition, int viewIndex, View view) {
        int offset = getOffset(axis, viewIndex);
        int span = getSpan(axis, viewIndex);
        // As in getViewAtPoint, the clearance margin is cut from the top of the hit range.
        if (view instanceof EBlockView) {
            int extraTopMargin = ((EBlockView) view).getExtraTopMargin();
            offset += extraTopMargin;
            span -= extraTopMargin;
        }
        if (floatingLeftViewYPosition != Float.MIN_VALUE) {
            if (offset <= floatingLeftViewYPosition && floatingLeftViewYPosition < offset + span) {
                return true;
            }
        } else if (floatingRightViewYPosition != Float.MIN_VALUE) {
            if (offset <= floatingRightViewYPosition && floatingRightViewYPosition < offset + span) {
                return true;
            }
        }
        return false;
    }

    private boolean isMajorPointInChild(Rectangle alloc, int majorPoint, int allocMajor, int axis, int i) {
        final int offset = getOffset(axis, i);
        final int span = getSpan(axis, i);
        if ((allocMajor + offset) <= majorPoint && majorPoint < (allocMajor + offset + span)) {
            return true;
        }
        return false;
    }

    private boolean isBeforeFirstChild(int majorPoint, int allocMajor, int axis) {
        return majorPoint < allocMajor + getOffset(axis, 0);
    }

    public void changedUpdate(final DocumentEvent changes, final Shape allocation, final ViewFactory factory) {
        // Attributes are refreshed before super processes the change, so children are updated with
        // the new insets and clear state. The float manager is told afterwards.
        setPropertiesFromAttributes();
        super.changedUpdate(changes, allocation, factory);
        ViewUtils.getFloatManagerForChildContext(this).changeUpdate(changes);
    }

    public void removeUpdate(final DocumentEvent changes, final Shape allocation, final ViewFactory factory) {
        // The float manager is told before super removes the child views.
        ViewUtils.getFloatManagerForChildContext(this).removeUpdate(changes);
        super.removeUpdate(changes, allocation, factory);
    }

    void setClearAttribute(AttributeSet attributeSet) {
        clearState = ViewUtils.getClearAttribute(attributeSet);
    }

    public int getClearState() {
        return clearState;
    }


    public int getExtraTopMargin() {
        // Requires a border painter, so it fails on a view built without painters.
        return borderPainter.getExtraTopMargin();
    }

    public void setExtraTopMargin(int extraTopMargin) {
        // Both painters get the same margin, so border and background move down together.
        borderPainter.setExtraTopMargin(extraTopMargin);
        backgroundPainter.setExtraTopMargin(extraTopMargin);
    }

    public void preferenceChanged(final View child, final boolean width, final boolean height) {
        super.preferenceChanged(child, width, height);
        // A child's size change can change border insets and the background area, so both are
        // refreshed.
        updatePainters();
    }


    /**
     * Determines layout on the minor axis based on the resizing weights.
     *
     * @param targetSpan the target span to layout to
     * @param axis       the number of the axis to cover with the layout
     * @param offsets    the offsets to place each child at
     * @param spans      the spans for each child, filled in as a result of the layout
     */
    protected void layoutMinorAxis(final int targetSpan, final int axis,
                                   final int[] offsets, final int[] spans) {
        final int n = getViewCount();
        // WIDTH for the X axis, HEIGHT for the other axis.
        final Object key = (axis == X_AXIS) ? CSS.Attribute.WIDTH : CSS.Attribute.HEIGHT;
        for (int i = 0; i < n; i++) {
            final View view = getView(i);
            int min = (int) view.getMinimumSpan(axis);
            int max = (int) view.getMaximumSpan(axis);

            final AttributeSet attributeSet = view.getAttributes();
            final ELengthValue cssLengthValue = ELengthValue.parseCSSValue(attributeSet.getAttribute(key));

            if ((cssLengthValue != null) && (cssLengthValue.isPercentage())) {
                // A percentage fixes the span at that share of targetSpan, never below the child's
                // minimum. With 50%, a target of 400 and a minimum of 150, min and max become 200.
                // With a minimum of 250 they become 250.
                min = Math.max((int) cssLengthValue.getValue(targetSpan), min);
                max = min;
            }

            if (max < targetSpan) {
                // Items that cannot be stretched beyond their preferred size
                // are aligned within the allocated area.
                final float align = view.getAlignment(axis);
                // With max 200, target 400 and alignment 0.5, the offset is 100.
                offsets[i] = (int) ((targetSpan - max) * align);
                spans[i] = max;
            } else {
                // Items that can be stretched beyond their preferred size
                // always get that size
                offsets[i] = 0;
                spans[i] = Math.max(min, targetSpan);
            }

            // Float insets are applied after alignment, on top of the aligned offset.
            adjustForFloats(axis, offsets, i, view);
        }

    }

    private void adjustForFloats(final int axis, final int[] offsets, final int i, final View view) {
        if (view instanceof DivView) {
            final DivView divChild = (DivView) view;
            if (divChild.isFloated()) {
                final FloatManager floatManager = ViewUtils.getFloatManagerForContext(divChild);
                if (divChild.isOnLeft()) {
                    // A left float that clears the left (3) or both sides (1) is not pushed right
                    // by earlier left floats.
                    if (divChild.getClearState() != 3 && divChild.getClearState() != 1) {
                        final float leftInset = floatManager.getLeftInsetOfView(divChild);
                        // The compound assignment truncates the float, so 10 + 12.7 gives 22.
                        offsets[i] += leftInset;
                    }
                } else {
                    // Mirror of the left case: clear 2 or 1 skips the right inset.
                    if (divChild.getClearState() != 2 && divChild.getClearState() != 1) {
                        final float rightInset = floatManager.getRightInset(divChild);
                        offsets[i] -= rightInset;
                    }
                }
            }
        }
    }

    /**
     * Widens access only, for use from ViewUtils and other views.
     */
    public int getOffset(int axis, int childIndex) {
        return super.getOffset(axis, childIndex);
    }

    /**
     * Performs layout for the major axis of the box. Floated children take no space in
     * the flow; the other children are laid out one after the other at their preferred
     * spans, adjusted towards their minimum or maximum spans to fit the target span.
     *
     * @param targetSpan the total span given to the view, which
     *                   would be used to layout the children.
     * @param axis       the axis being layed out.
     * @param offsets    the offsets from the origin of the view for
     *                   each of the child views.  This is a return value
     *                   and is filled in by the implementation of this method.
     * @param spans      the span of each child view.  This is a return
     *                   value and is filled in by the implementation of this method.
     */
    protected void layoutMajorAxis(int targetSpan, int axis, int[] offsets, int[] spans) {
        long preferred = fillPreferredSpans(axis, spans);
        int[] diffs = new int[getViewCount()];
        // diffs is filled by computeAdjustmentFactor and read by applyAdjustment.
        float adjustmentFactor = computeAdjustmentFactor(targetSpan, axis, spans, preferred, diffs);
        applyAdjustment(offsets, spans, adjustmentFactor, diffs);
    }


    /**
     * Floated children get their preferred span but add nothing to the returned total. This also
     * updates the clearance margins of ClearView children as a side effect of layout.
     */
    protected long fillPreferredSpans(int axis, int[] spans) {
        long preferred = 0;
        for (int i = 0; i < getViewCount(); i++) {
            View view = getView(i);
            spans[i] = (int) view.getPreferredSpan(axis);
            if (!ViewUtils.isFloatedView(view)) {
                preferred += spans[i];
            }
            if (view instanceof ClearView) {
                // Clearing views are pushed below the floats by an extra top margin
                final int addForClear = (int) addForClear(view);
                final ClearView clearView = (ClearView) view;
                final int currentTop = clearView.getExtraTopMargin();

                // Only on a real change. Otherwise every layout pass would issue a new preference
                // change.
                if (addForClear != currentTop) {
                    clearView.setExtraTopMargin(addForClear);
                    // The span read above predates the new margin. This call marks the child's
                    // preferences as changed so they are recomputed.
                    view.preferenceChanged(view, true, true);
                }
            }
        }
        return preferred;
    }

    /**
     * Shrinking compares against the minimums and growing against the maximums. Target 300,
     * preferred 400 and minimums summing to 250 give -100 / 150 = -0.67. A child with preferred
     * 200 and minimum 110 then shrinks by round(0.67 * 90) = 60, to 140.
     */
    protected float computeAdjustmentFactor(final int targetSpan, final int axis, final int[] spans, long preferred, final int[] diffs) {
        long desiredAdjustment = targetSpan - preferred;
        float adjustmentFactor = 0;
        if (desiredAdjustment != 0) {
            long tmp;
            long totalSpan = 0;
            for (int i = 0; i < getViewCount(); i++) {
                final View view = getView(i);
                if (!ViewUtils.isFloatedView(view)) {
                    if (desiredAdjustment < 0) {
                        tmp = (int) view.getMinimumSpan(axis);
                        diffs[i] = spans[i] - (int) tmp;
                    } else {
                        tmp = (int) view.getMaximumSpan(axis);
                        diffs[i] = (int) tmp - spans[i];
                    }
                    totalSpan += tmp;
                }
            }
            // When the sum equals the preferred total, the float division gives an infinity, which
            // the clamps below turn into ±1.
            float maximumAdjustment = Math.abs(totalSpan - preferred);
            adjustmentFactor = desiredAdjustment / maximumAdjustment;
            adjustmentFactor = Math.min(adjustmentFactor, 1.0f);
            adjustmentFactor = Math.max(adjustmentFactor, -1.0f);
        }
        return adjustmentFactor;
    }

    protected void applyAdjustment(final int[] offsets, final int[] spans, final float adjustmentFactor, final int[] diffs) {
        int totalOffset = 0;

        for (int i = 0; i < getViewCount(); i++) {
            offsets[i] = totalOffset;
            if (!(ViewUtils.isFloatedView(getView(i)))) {
                if (adjustmentFactor != 0) {
                    final float modni = (adjustmentFactor * diffs[i]);
                    spans[i] += Math.round(modni);
                }
                // The running offset is capped at Integer.MAX_VALUE so that large spans cannot
                // overflow. Floated children take the current offset without advancing it, so they
                // sit where the next child starts.
                totalOffset = (int) Math.min((long) totalOffset + (long) spans[i], (long) Integer.MAX_VALUE);
            }
        }
    }

    /**
     * Views that are not ClearView, and unknown clear states, get no extra margin.
     */
    public long addForClear(final View view) {
        if (view instanceof ClearView) {
            final int clearState = ((ClearView) view).getClearState();
            final FloatManager floatManager = ViewUtils.getFloatManagerForContext(view);
            switch (clearState) {
                case 1:
                    return (long) floatManager.getRemainingHeightAtView(view);
                case 2:
                    return (long) floatManager.getRemainingRightHeightAtView(view);
                case 3:
                    return (long) floatManager.getRemainingLeftHeightAtView(view);
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * Calculate the requirements along the major axis.
     * When the matching CSS length is set and is not a percentage, the super implementation is used;
     * otherwise the spans of the children that are not floated are added together.
     *
     * @param axis The axis being calculated.  This will
     *             be either View.X_AXIS or View.Y_AXIS.
     * @param r    The result from previous calculations (for
     *             example, from calculations done on a related axis).
     *             This may be null in which case a new one will be
     *             created.
     */
    protected SizeRequirements calculateMajorAxisRequirements(final int axis, SizeRequirements r) {
        if (r == null) {
            r = new SizeRequirements();
        }

        final AttributeSet attributes = getAttributes();
        final Object cssWidth = attributes.getAttribute(CSS.Attribute.WIDTH);
        final Object cssHeight = attributes.getAttribute(CSS.Attribute.HEIGHT);

        if (axis == View.X_AXIS) {
            if (isNonPercentageLength(cssWidth)) {
                return super.calculateMajorAxisRequirements(axis, r);
            }
        } else {
            if (isNonPercentageLength(cssHeight)) {
                return super.calculateMajorAxisRequirements(axis, r);
            }
        }

        float min = 0;
        float pref = 0;
        float max = 0;

        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            View v = getView(i);
            // Only FloatableView children that report isFloated are left out of the sums.
            if (!(v instanceof FloatableView) || !(((FloatableView) v).isFloated())) {
                min += v.getMinimumSpan(axis);
                pref += v.getPreferredSpan(axis);
                max += v.getMaximumSpan(axis);
            }
        }
        // Alignment is fixed at 0.5. The sums are kept as floats and truncated at the end.
        r.alignment = 0.5f;
        r.minimum = (int) min;
        r.preferred = (int) pref;
        r.maximum = (int) max;
        return r;
    }

    private boolean isNonPercentageLength(final Object cssLengthAttribute) {
        // The value is trimmed before the check, so "50% " is a percentage and "200px" is not. A
        // null attribute counts as no length.
        return cssLengthAttribute != null && !cssLengthAttribute.toString().trim().endsWith("%");
    }

    /**
     * As well as calling the super calculateMajorAxisRequirements, the remaining height of the floats
     * is added.
     */
    protected SizeRequirements calculateFloatAdjustedRequirements(int axis, SizeRequirements r, FloatManager floatManager) {
        // Uses BlockView's requirements, so floated children are counted here, unlike in this
        // class's override.
        final SizeRequirements req = super.calculateMajorAxisRequirements(axis, r);
        return addFloatHeight(req, floatManager);
    }

    protected SizeRequirements addFloatHeight(SizeRequirements req, FloatManager floatManager) {
        final View childView = getView(getViewCount() - 1);
        // The end of the element is the last child's float-manager Y (which holds the container's
        // top inset, as the floats' own positions do), plus its preferred height.
        final float endOfElementtYPosition = floatManager.calculateYPosition(childView) +
                childView.getPreferredSpan(Y_AXIS);
        final float toAdd = floatManager.getRemainingHeightAtYPosition(endOfElementtYPosition, childView);
        // Keeps the last added float height for getAddedHeight.
        _addedHeight = toAdd;
        req.minimum += toAdd;
        req.preferred += toAdd;
        req.maximum += toAdd;
        return req;
    }

    private ViewAnnotationManager viewAnnotationManager;

    public String getToolTipText(final float x, final float y, final Shape allocation) {
        // Without an annotation manager there is no tooltip and no cursor.
        if (viewAnnotationManager == null) return null;
        return viewAnnotationManager.getToolTipText(x, y, ViewUtils.convertToRectangle(allocation));
    }

    public Cursor getCursorFor(final MouseEvent event, final int pos, final Point point, final Rectangle allocation) {
        if (viewAnnotationManager == null) return null;
        return viewAnnotationManager.getCursorFor(event, pos, allocation, point);
    }

    /**
     * Getter for public accessibility.
     *
     * {@inheritDoc}
     */
    public int getSpan(int axis, int childIndex) {
        return super.getSpan(axis, childIndex);
    }

    /**
     * Public and written on every addFloatHeight call, so it holds only the latest value.
     */
    public float _addedHeight = 0.0f;

    /**
     * Returns the height added for the floats in addFloatHeight.
     */
    protected float getAddedHeight() {
        return _addedHeight;
    }

    public short getTopInset() {
        return super.getTopInset();
    }

    public short getBottomInset() {
        return super.getBottomInset();
    }

    public short getLeftInset() {
        return super.getLeftInset();
    }

    public short getRightInset() {
        return super.getRightInset();
    }
}
