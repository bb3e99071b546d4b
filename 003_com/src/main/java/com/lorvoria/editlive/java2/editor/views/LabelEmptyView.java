/*
 * Shows an element as one image, the start label built by a LabelViewDelegate from the constructor
 * data, and passes mouse clicks on to that delegate. When the view is given a parent, it looks up
 * the nearest EPane ancestor of its text pane and gives that pane's command handler to the
 * delegate, which uses it to send and receive editor events.
 */
package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.CursorChangeView;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.ViewMouseListener;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.text.Element;
import javax.swing.text.View;

public class LabelEmptyView extends LorvoriaImageView implements ViewMouseListener,CursorChangeView {
    private LabelViewDelegate delegate;
    public LabelEmptyView(Element elem,Object d){
        super(null,elem);
        delegate = new LabelViewDelegate(this,d);
    }
    public void setParent(View parent){
        super.setParent(parent);
        JTextPane htmlPane = (JTextPane)getContainer();
        if(htmlPane != null) {
            Container c = htmlPane.getParent();
            // Walks up the AWT container chain; if no EPane ancestor is found, the delegate's
            // command handler is left as it was.
            while((c != null)&&!(c instanceof EPane)){
                c = c.getParent();
            }
            if(c != null){
                EditorEventBroadcaster edCommand =
                        ((EPane)c).getEditorCommandHandler();
                delegate.setCommandHandler(edCommand);
            }
        }
    }
    /**
     * Loads the image from the label delegate
     */
    public void loadImage(){
        // The delegate's images are built here, so no separate load step runs; the image is marked
        // loaded and not failed even when the start label is null because there is neither an icon
        // nor text.
        delegate.createLabels(getContainer());
        image = delegate.getStartLabel();
        imageLoaded = true;
        loadFailed = false;
    }
    public void mouseClicked(MouseEvent e){
        delegate.mouseClicked(e);
    }
    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e){}
    public void mousePressed(MouseEvent e){}
    public void mouseReleased(MouseEvent e){}
    public Cursor getCursorForView(){
        return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    }
}
