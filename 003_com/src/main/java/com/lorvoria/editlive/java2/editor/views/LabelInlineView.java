package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.ViewMouseListener;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;

/**
 * A view implementation that is used to render span elements and
 * possibly other inline elements.
 */
public class LabelInlineView extends AView implements ViewMouseListener{
    /**
     * The depth counters let only the outermost call add or inset for the labels; nested calls
     * made through super pass values unchanged. Each increment must be matched by exitSpan or
     * exitAllocation.
     */
    private int allocationDepth = 0;
    private int spanDepth = 0;
    private LabelViewDelegate delegate;
    /**
     * This holds the allocation from the last paint. Hit tests and end-offset mapping read it, so
     * they depend on a paint having happened.
     */
    private Rectangle bounds = new Rectangle();
    public LabelInlineView(Element el,Object data) {
        super(el, null);
        delegate = new LabelViewDelegate(this,data);
        // A label is hidden where the neighbouring text carries the same tag value.
        delegate.setHideLabelsOnAdjacentView(true);
    }


    /**
     * Call the delegate to setup the labels.
     */
    public void setPropertiesFromAttributes(){
        super.setPropertiesFromAttributes();
        // Labels are built here so their sizes are known before any span query.
        delegate.createLabels(getContainer());
    }
    /**
     * Get the span of the view.  Will be the width of the labels plus the
     * width of the enclosed element.
     */
    public float getPreferredSpan(int axis) {
        float result = measureSpan(axis,super.getPreferredSpan(axis));
        // This balances the depth increment made in measureSpan.
        exitSpan();
        return result;
    }
    /**
     * Adds the label sizes to the span, only for the outermost call.
     */
    private float measureSpan(int axis,float span){
        if(spanDepth == 0){
            if(axis == View.X_AXIS){
                // For example, content 100 wide with labels 20 and 16 gives 136.
                span += delegate.getStartLabelWidth() + delegate.getEndLabelWidth();
            }
            else {
                // The height is the tallest of the two labels and the content.
                span =  Math.max(Math.max(delegate.getStartLabelHeight(),delegate.getEndLabelHeight()),span);
            }
        }
        spanDepth++;
        return span;
    }
    private void exitSpan(){
        spanDepth--;
    }
    private void exitAllocation(){
        allocationDepth --;
    }
    /**
     * Handles the painting of the start label, and enclosed element and then
     * the end label.
     * @param g the graphics context to paint into
     * @param a the size to allocate the view into.
     */
    public void paint(Graphics g,Shape a){
        Rectangle alloc = ViewUtils.convertToRectangle(a);
        delegate.paintStartLabel(getContainer(),g,alloc.x,alloc.y);

        // The end label is right-aligned. With x 10, width 136 and end label 16, it is drawn at
        // 130.
        int imgLeft = alloc.x + alloc.width - delegate.getEndLabelWidth();

        delegate.paintEndLabel(getContainer(),g,imgLeft,alloc.y);
        // The bounds are recorded for the click and caret mapping below.
        bounds.setBounds(alloc);
        super.paint(g,insetForLabels(a));
        exitAllocation();
    }
    public void setParent(View parent){
        super.setParent(parent);
        JTextPane htmlPane = (JTextPane)getContainer();
        if(htmlPane != null) {
            Container c = htmlPane.getParent();
            while((c != null)&&!(c instanceof EPane)){
                c = c.getParent();
            }
            if(c != null){
                delegate.setCommandHandler(
                        ((EPane)c).getEditorCommandHandler());
            }
        }
    }
    public void mouseClicked(MouseEvent e){
        // Only clicks on a label reach the delegate; clicks on the content are ignored here.
        if(isInStartLabel(e.getX()) || isInEndLabel(e.getX())){
            delegate.mouseClicked(e);
        }
    }
    private boolean isInStartLabel(float x){
        return (x < bounds.x + delegate.getStartLabelWidth());
    }
    private boolean isInEndLabel(float x){
        return (x >  bounds.x + bounds.width - delegate.getEndLabelWidth());
    }
    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e){}
    public void mousePressed(MouseEvent e){}
    public void mouseReleased(MouseEvent e){}

    /**
     * Converts an allocation given to the view to one used by the enclosed
     * child element so that it does not render on top of the labels.  This does
     * two things, the first is that it insets the allocation to allow space for the
     * two labels, secondly it will prevent the child view from registering
     * a selection on the labels.  This is only done if allocationDepth == 0.
     * Once all the allocation, painting and spanning is finished the allocationDepth
     * should return to zero, if you are writing a method using this, check
     * for allocationDepth > 0 to see if the allocation registers (nested calls)
     * and call exitAllocation() at the end.
     */
    private Shape insetForLabels(Shape shape){
        if(allocationDepth == 0){
            Rectangle r = ViewUtils.convertToRectangle(shape);
            r.translate(delegate.getStartLabelWidth(),0);
            // The content box loses both label widths. With x 10, width 136 and labels 20 and 16,
            // it becomes x 30, width 100.
            r.setSize(r.width - (delegate.getStartLabelWidth() + delegate.getEndLabelWidth()),
                    r.height);
            shape = r;
        }
        allocationDepth++;
        return shape;
    }
    public Shape getChildAllocation(int i,Shape shape){
        shape = super.getChildAllocation(i, insetForLabels(shape));
        exitAllocation();
        return shape;
    }
    public int getNextVisualPositionFrom(int pos,Position.Bias b,Shape shape,int direction,
            Position.Bias[] biasRet) throws BadLocationException {
        // With an end label, moving west from the end or from no position (-1) first stops at the
        // end offset with backward bias. This gives the caret a stop beside the end label.
        if((delegate.getEndLabel() != null)&&((pos == getEndOffset())||
                (pos == -1)) && (b == Position.Bias.Forward)&&
                (direction == View.WEST)){
            biasRet[0] = Position.Bias.Backward;
            return getEndOffset();
        }
        else if((delegate.getStartLabel() != null)&&(pos == getStartOffset())&&
            (b == Position.Bias.Forward)&& (direction == View.WEST)){
            biasRet[0] = Position.Bias.Backward;
            return getStartOffset();
        }
        else if((delegate.getStartLabel() != null)&&(pos == -1)&&
                (b == Position.Bias.Forward)&& (direction == View.EAST)){
            biasRet[0] = Position.Bias.Backward;
            return getStartOffset();
        }

        int result = super.getNextVisualPositionFrom(pos, b, insetForLabels(shape), direction, biasRet);
        // When super finds nothing after the last character, the caret moves to the end offset
        // with backward bias.
        if((delegate.getEndLabel() != null)&&
                (result == -1)&&(pos == getEndOffset() -1)){
            biasRet[0] = Position.Bias.Backward;
            result = getEndOffset();
        }
        exitAllocation();
        return result;
    }
    public Shape modelToView(int position,Shape shape,Position.Bias bias)
        throws BadLocationException {
        Shape result = super.modelToView(position, insetForLabels(shape), bias);
        if((position == getEndOffset())&&(bias == Position.Bias.Backward)){
            Rectangle bounds = ViewUtils.convertToRectangle(result);
            bounds.x = this.bounds.x + this.bounds.width -
                    delegate.getEndLabelWidth();
            bounds.y = this.bounds.y;
            bounds.width = 0;
            bounds.height = this.bounds.height;
        }
        exitAllocation();
        return result;
    }
    public int viewToModel(float x,float y,Shape shape,Position.Bias[] biasReturn){
        // A point on the end label maps to the end offset directly, without insetting, so no depth
        // change is needed.
        if(isInEndLabel(x)){
            biasReturn[0] = Position.Bias.Backward;
            return getEndOffset();
        }
        int result = super.viewToModel(x, y, insetForLabels(shape), biasReturn);
        exitAllocation();
        return result;
    }
    public boolean equals(Object o){
        if(o instanceof LabelInlineView){
            LabelInlineView other = (LabelInlineView)o;
            // Equality is decided by the delegates alone.
            return delegate.equals(other.delegate);
        }
        return false;
    }
}
