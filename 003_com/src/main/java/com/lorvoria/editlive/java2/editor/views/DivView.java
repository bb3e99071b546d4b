package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.SizeRequirements;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.StyleSheet;

/**
 * Treats &lt;div&gt; elements/views as a special case: these elements may float beside
 * following content, and their background and borders are drawn so as to respect
 * the floating that they may do.
 * @see FloatableView
 */
public class DivView extends EBlockView implements FloatableView, AnnotatableView {
    
    /** Whether or not the div is floating at all */
    boolean _floating;
    
    /** Whether or not the floated div is floated to the left (ignored if not floating at all) */
    boolean _isOnLeft;
    
    /** Resizing capability */
    Resizer _resizer;
    
    /**
     * When true, setParent and paint skip the superclass; the resizer and annotation manager are
     * still updated.
     */
    boolean _testingMode;
    
    /** How much space to put on the left side of the background/insets box to make room for a floated view */
    int _leftFloatInset;

    /** How much space to put on the right side of the background/insets box to make room for a floated view */
    int _rightFloatInset;

    private ViewAnnotationManager annotationManager;

    /**
     * Constructs the view as the superclass would, with a resizer attached.
     */
    public DivView(Element elem, int axis, ThreadPool threadPool) {
        super(elem, axis, threadPool);
        // Only this constructor attaches a resizer, so every use of _resizer must allow for null.
        _resizer = new Resizer(this);
        // Only horizontal resizing is allowed, along the entire edge.
        _resizer.setAllowResizeNorthSouth(false);
        _resizer.setResizeEntireEdge(true);
    }

    /**
     * Leaves _resizer null; setParent and paint skip the resizer for such views.
     */
    public DivView(Element elem, int axis) {
        super(elem, axis);
    }

    public void setViewAnnotationManager(ViewAnnotationManager viewAnnotationManager) {
        annotationManager = viewAnnotationManager;
    }

    /* (non-Javadoc)
     * @see javax.swing.text.html.BlockView#setPropertiesFromAttributes()
     */
    public void setPropertiesFromAttributes() {
        super.setPropertiesFromAttributes();

        StyleSheet sheet = getStyleSheet();
        AttributeSet cssAttributes = sheet.getViewAttributes(this);
        // A missing FLOAT attribute becomes the string "null", which setFloatFields treats as not
        // floating.
        setFloatFields(String.valueOf(cssAttributes.getAttribute(CSS.Attribute.FLOAT)));

        // A floating div keeps one float manager across repeated calls; a non-floating div holds
        // none.
        if (_floating) {
            if (getFloatManager() == null) {
                setFloatManager(new FloatManager());
            }
        }
        else {
            setFloatManager(null);
        }
        // Runs after the float state and manager are settled, because the inset update depends on
        // both.
        updateInsets(getFloatManagerForContext());

        if (annotationManager != null) {
            annotationManager.setPropertiesFromAttributes(this);
        }
    }

    /**
     * Change the view's insets according to its float inset and float manager.
     * @param floatManager The float manager to look for floats to find the insets from
     */
    void updateInsets(FloatManager floatManager) {
        if (needsInsetUpdate(floatManager)) {
            Insets insets = borderPainter.getInsets();
            // Float insets are reset to zero on each call, so repeated updates never accumulate.
            computeFloatInsets(floatManager);
            // Final insets are the border insets plus the float insets, e.g. border left 2 and
            // left float inset 30 give a left inset of 32.
            setInsets((short)insets.top, (short)(insets.left+_leftFloatInset), (short)insets.bottom, (short)(insets.right+_rightFloatInset));
        }
    }

    private boolean needsInsetUpdate(FloatManager floatManager) {
        // Floated views keep their border insets; only non-floated views inside a float context
        // are adjusted.
        return floatManager != null && !isFloated();
    }

    private void computeFloatInsets(FloatManager floatManager) {
        _leftFloatInset = 0;
        _rightFloatInset = 0;
        if (isFloated()) {
            if (isOnLeft()) {
                _leftFloatInset = (short)floatManager.getLeftInsetOfView(this);
            } else {
                _rightFloatInset = (short)Math.max((floatManager.getRightInset(this)), 0);
            }
        }
    }

    /**
     * Get the float manager for the context this view is in.
     */
    FloatManager getFloatManagerForContext() {
        return ViewUtils.getFloatManagerForContext(this);
    }


    /**
     * Passes the parent on to the resizer; the superclass is skipped in testing mode.
     */
    public void setParent (View parent) {
        if (_resizer != null) {
            _resizer.setParent(parent);
        }
        if (!_testingMode) {
            super.setParent(parent);
        }
    }


    /**
     * Updates the resizer bounds and paints; the superclass painting is skipped in testing mode.
     */
    public void paint (Graphics g, Shape allocation) {
        if (_resizer != null) {
            _resizer.setBounds(allocation);
        }
        if (!_testingMode) {
            super.paint(g, allocation);
        }
        if (annotationManager != null) {
            annotationManager.paint(g, allocation);
        }
    }


    /**
     * Handle border painting for floats
     */
    protected void paintBorder(Graphics g, Rectangle alloc) {
        Rectangle newAlloc = getFloatAdjustedAllocation(alloc);
        superPaintBorder(g, newAlloc);
    }


    /**
     * Handle background painting for floats
     */
    protected void paintBackground(Graphics g, Rectangle alloc) {
        Rectangle newAlloc = getFloatAdjustedAllocation(alloc);
        superPaintBackground(g, newAlloc);
    }

    /**
     * Paints the border as the superclass does.
     */
    protected void superPaintBorder(Graphics g, Rectangle newAlloc) {
        super.paintBorder(g, newAlloc);
    }

    /**
     * Paints the background as the superclass does.
     */
    protected void superPaintBackground(Graphics g, Rectangle newAlloc) { 
        super.paintBackground(g, newAlloc);
    }

    /**
     * Find the proper allocation we would get if this view were a float.  If this view is not a float, do nothing.
     * @return The passed in allocation, or, if this is a floating div, that allocation shrunk by the float insets
     *         so that the div doesnt draw in that space.
     */
    private Rectangle getFloatAdjustedAllocation(Shape allocation) {
        // Non-rectangular shapes are reduced to their bounding box.
        Rectangle alloc = (allocation instanceof Rectangle) ? (Rectangle)allocation : allocation.getBounds();
        if (isFloated()) {
            // A new rectangle is built, so the caller's allocation is not changed; e.g. x=10,
            // width=200 with insets 30 and 0 gives x=40, width=170.
            alloc = new Rectangle(alloc.x+_leftFloatInset, alloc.y, alloc.width-(_leftFloatInset+_rightFloatInset), alloc.height);
        }
        return alloc;
    }

    /**
     * Set the float fields based on the given float value attribute value.
     */
    void setFloatFields (String attributeValue) {
        if ("left".equalsIgnoreCase(attributeValue)) {
            _floating = true;
            _isOnLeft = true;
        }
        else if ("right".equalsIgnoreCase(attributeValue)) {
            _floating = true;
            _isOnLeft = false;
        }
        else {
            _floating = false;
            _isOnLeft = false;
        }
    }

    public float getAlignment(int axis) {
        // Along X a left float aligns at 0 and a right float at 1; Y alignment always comes from
        // the superclass.
        if ((axis == View.X_AXIS) && (_floating)) {
            if (_isOnLeft) {
                return 0;
            }
            else {
                return 1;
            }
        }
        return super.getAlignment(axis);
    }

    /**
     * Get the floating state of the view.
     */
    public boolean isFloated() {
        return _floating;
    }

    /**
     * Get whether the view is floating on the left (this is only valid if the view is floating, hence isFloated())
     */
    public boolean isOnLeft() {
        return _isOnLeft;
    }


    public void preferenceChanged (View child, boolean width, boolean height) {
        /* A floated div always reports a height change, and following siblings are
         * notified so they are laid out again around it.
         */
        if (isFloated() && !height) {
            height = true;
        }
        // Following siblings are told first, then the change goes up through the superclass.
        ViewUtils.notifySubsequentSiblingsOfChange(this, height);
        super.preferenceChanged(child, width, height);
    }
    

    public void setSize(float width, float height) {
        FloatManager floatManager = getFloatManagerForContext();
        // A non-floating div is taken out of the float manager and its insets updated before
        // sizing, so the new size is laid out with those insets.
        if (!_floating) {
            floatManager.removeView(this);
            updateInsets(floatManager);
        }

        super.setSize(width, height);

        // A floating div is registered only after super.setSize, so the manager sees the size just
        // set.
        if (_floating) {
            floatManager.addView(this);
            updateInsets(floatManager);
        }
    }

    /**
     * Lays out as the superclass does; a floated div whose size changed during layout
     * then reports a preference change on itself.
     */
    protected void layout(int width, int height) {
        int oldwidth = getWidth();
        int oldheight = getHeight();
        super.layout(width, height);
        boolean widthChanged = getWidth() != oldwidth;
        boolean heightChanged = getHeight() != oldheight;
        // Only floated divs report a size change from layout, naming only the axes that actually
        // changed.
        if(isFloated() && (widthChanged || heightChanged)) {
            preferenceChanged(this, widthChanged, heightChanged);
        }
    }


    /**
     * A floated image inside this div is checked first, searching nested block views;
     * if the point lies in such an image, its start offset is returned.
     */
    public int viewToModel(float x, float y, Shape allocation, Position.Bias[] bias) {
        int viewOffset = ViewUtils.getOffsetInParent(this);
        EBlockView parent = (EBlockView)getParent();
        int xOffset = parent.getOffset(X_AXIS, viewOffset);
        int yOffset = parent.getOffset(Y_AXIS, viewOffset);
        // The search starts from this div's offset in its parent; -1 means no floated image is
        // under the point.
        int pos = findFloatedImageOffset(this, x, y, bias, xOffset, yOffset);
        if (pos != -1) {
            return pos;
        }
        return super.viewToModel(x, y, allocation, bias);
    }

    private int findFloatedImageOffset(EBlockView compositeView, float x, float y, Position.Bias[] bias, int xOffset, int yOffset) {
        int viewCount = compositeView.getViewCount();
        for (int i=0 ; i<viewCount ; i++) {
            View v = compositeView.getView(i);
            if (v instanceof EBlockView) {
                EBlockView eblockView = (EBlockView)v;
                // Offsets of nested block views are added as the search descends, so image
                // positions are measured from a common origin.
                int childXOffset = xOffset + compositeView.getOffset(X_AXIS, i);
                int childYOffset = yOffset + compositeView.getOffset(Y_AXIS, i);
                int pos = findFloatedImageOffset(eblockView, x, y, bias, childXOffset, childYOffset);
                if (pos != -1) {
                    return pos;
                }
            }
            else if (v instanceof LorvoriaImageView) {
                if (((LorvoriaImageView)v).isFloated()) {
                    View parent = v.getParent();
                    // A floated image's parent is cast to EParagraphRow; any other parent makes
                    // this throw.
                    EParagraphRow rowView = (EParagraphRow)parent;
                    float imageX = rowView.getOffset(X_AXIS, i)+xOffset;
                    float imageWidth = rowView.getSpan(X_AXIS, i);
                    float imageY = rowView.getOffset(Y_AXIS, i);
                    float imageHeight = rowView.getSpan(Y_AXIS, i);
                    imageX += ViewUtils.getParentOffsetInBody(rowView, X_AXIS);
                    imageY += ViewUtils.getParentOffsetInBody(rowView, Y_AXIS);
                    // Edges count as inside the image.
                    if (imageX<=x && x<=imageX+imageWidth &&
                        imageY<=y && y<=imageY+imageHeight) {
                        // This image contains the given point
                        Element imageElement = v.getElement();
                        return imageElement.getStartOffset();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Override isAfter in order to treat child divs specially in the vertical axis.
     * 
     * @param x The x coordinate of the point we are looking for.
     * @param y The y coordinate of the point we are looking for.
     * @param innerAlloc The inner allocation of the shape we are considering.
     * @return If the point lies after this view
     */
    protected boolean isAfter(int x, int y, Rectangle innerAlloc) {
        if (getAxis() == X_AXIS) {
            // Along X the point is after this view only when it lies past the inner right edge.
            return (x > innerAlloc.x+innerAlloc.width);
        }
        else {
            if (y > innerAlloc.y+innerAlloc.height) {
                // We also have to make sure no child div actually contains the point...
                if (ViewUtils.isChildDivsAtPoint(this, x, y, innerAlloc.x, innerAlloc.y)) {
                    return false;
                }
                else {
                    return true;
                }
            }
            else {
                // The point is above our bottom edge -- we arent after it.
                return false;
            }
        }
    }

    /**
     * Returns the span of the child as the superclass does.
     * @param axis The axis to find the span on
     * @param childIndex The index of the child in question
     * @return The span the child has
     */
    public int getSpan(int axis, int childIndex) {
        return super.getSpan(axis, childIndex);
    }

    protected SizeRequirements calculateMajorAxisRequirements(int axis, SizeRequirements r) {
        SizeRequirements requirements;
        if (isFloated()) {
            // Floated divs compute their requirements against the float manager of their own child
            // context.
            requirements = calculateFloatAdjustedRequirements(axis, r, ViewUtils.getFloatManagerForChildContext(this));
            // Maximum is pinned to preferred so a floated div never stretches past its content
            // along the major axis.
            requirements.maximum = requirements.preferred;
        }
        else {
            requirements = super.calculateMajorAxisRequirements(axis, r);
        }
        return requirements;
    }


    protected SizeRequirements calculateMinorAxisRequirements(int axis, SizeRequirements r) {
        SizeRequirements minorAxisRequirements = computeChildRequirements(axis, r);
        // A floated div without a CSS width takes the widest child; otherwise the superclass
        // result is used, adjusted when a width is set.
        if (!_floating || hasExplicitWidth()) {
            SizeRequirements supersRequirements = super.calculateMinorAxisRequirements(axis, r);
            if (hasExplicitWidth()) {
                minorAxisRequirements.minimum = Math.max(minorAxisRequirements.minimum, supersRequirements.minimum);
                // With an explicit width, preferred and maximum equal the minimum, fixing the
                // width at the larger of the two minimums.
                minorAxisRequirements.preferred = minorAxisRequirements.minimum;
                minorAxisRequirements.maximum = minorAxisRequirements.minimum;
            }
            else {
                minorAxisRequirements = supersRequirements;
            }
        }
        return minorAxisRequirements;
    }


    private SizeRequirements computeChildRequirements(int axis, SizeRequirements requirements) {
        int min = 0;
        long pref = 0;
        int viewCount = getViewCount();
        for(int i = 0; i < viewCount; i++) {
            View view = getView(i);
            float inset = 0;
            // Paragraphs that hold a floated view get no float inset added
            if (!containsFloatedView(view)) {
                FloatManager floatManager = ViewUtils.getFloatManagerForContext(view);
                inset = floatManager.getLeftInsetOfView(view);
            }
            min = (int)Math.max((int)view.getMinimumSpan(axis)+inset, min);
            // Each child counts its span plus its left float inset, e.g. a preferred span of 100
            // with inset 40 counts as 140.
            pref = (long)Math.max((int)view.getPreferredSpan(axis)+inset, pref);
        }
        // Without a passed-in object a new one is created and centred at 0.5; otherwise the given
        // object is overwritten and returned.
        if (requirements == null) {
            requirements = new SizeRequirements();
            requirements.alignment = 0.5f;
        }
        SizeRequirements minorAxisRequirements = requirements;
        minorAxisRequirements.preferred = (int) pref;
        minorAxisRequirements.minimum = min;
        minorAxisRequirements.maximum = (int) pref;
        return minorAxisRequirements;
    }

    private boolean containsFloatedView(View view) {
        boolean ignore = false;
        // Only a paragraph with exactly one row is checked, and only the views in that row.
        if ((view instanceof EParagraphView) && (view.getViewCount() == 1)) {
            View row = view.getView(0);
            for (int i = 0 ; i<row.getViewCount(); i++) {
                if (ViewUtils.isFloatedView(row.getView(i))) {
                    ignore = true;
                    break;
                }
            }
        }
        return ignore;
    }

    private boolean hasExplicitWidth() {
        AttributeSet viewAttributes = getAttributes();
        // Any CSS width on this element counts as explicit, whatever its value.
        return viewAttributes.getAttribute(CSS.Attribute.WIDTH) != null;
    }

}
