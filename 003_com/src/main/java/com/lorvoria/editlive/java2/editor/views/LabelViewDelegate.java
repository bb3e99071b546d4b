/*
 * Builds, caches and paints two label images, each made from an optional icon followed by optional
 * text on a transparent background, one drawn at the start of its owning view and one at the end.
 * createLabels must run before the size getters or paint methods return anything but zero or
 * no-ops. When hiding is on, a label is skipped if the neighbouring character has the same value
 * for the configured tag, so a run of one tag value shows a single pair of labels. Clicks go to
 * the listener from the constructor data, and tag attribute requests and replies travel through
 * the broadcaster that setCommandHandler must supply first.
 */
package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.CustomView;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.common.ViewClickListener;
import com.lorvoria.editlive.java2.editor.parser.ETag;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.HTML;

/**
 * Creates images and labels for views that have two labels.
 */
public class LabelViewDelegate implements CustomView,EventListener{
    /**
     * Pixels left between the icon and the text, used only when both are present.
     */
    private static final int iconGap = 4;
    /**
     * Height of labels.
     */
    private int endLabelHeight = 0;

    /**
     * Width of labels.
     */
    private int endLabelWidth = 0;

    /**
     * End label.
     */
    private BufferedImage endImage = null;

    /**
     * Height of labels.
     */
    private int startLabelHeight = 0;

    /**
     * Width of labels.
     */
    private int startLabelWidth = 0;
    /**
     * Start label.
     */
    private BufferedImage startImage = null;


    /**
     * Font for labels.
     */
    private Font font = null;
    /**
     * Both the font and its metrics are set once, from the first component that needs text
     * measured, and reused for every later label.
     */
    private FontMetrics fontMetrics = null;

    /**
     * Icon to be displayed at beginning of view.
     */
    private Icon startIcon = null;

    /**
     * Text label to be displayed at beginning of view.
     */
    private String startText = null;

    /**
     * Icon to be displayed at end of view.
     */
    private Icon endIcon = null;

    /**
     * Text label to be displayed at end of view.
     */
    private String endText = null;
    private ViewClickListener clickListener;
    /**
     * Tag which controls how which of the labels Start and End
     * is displayed.
     */
    private HTML.Tag tag;
    private EditorEventBroadcaster broadcaster;
    private View view;
    private Map tagAttributes;
    /**
     * When true, createLabels checks the characters next to the view before deciding which labels
     * to build.
     */
    private boolean hideLabels = false;
    /**
     * Creates a new instance of LabelViewDelegate
     * @param view
     * @param data Object[] {Icon start,String labelStart,Icon end,String labelEnd,
     *             ViewClickListener listener,HTML.Tag tag}
     */
    public LabelViewDelegate(View view,Object data) {
        // The data must be an array of at least six slots in this fixed order; any slot may be
        // null, but a value of the wrong type makes its cast throw.
        this.view = view;
        Object [] dataArray = (Object [])data;
        startIcon = (Icon)dataArray[0];
        startText = (String)dataArray[1];
        endIcon = (Icon)dataArray[2];
        endText = (String)dataArray[3];
        clickListener = (ViewClickListener)dataArray[4];
        tag = (HTML.Tag)dataArray[5];
    }
    public void setHideLabelsOnAdjacentView(boolean hide){
        hideLabels = hide;
    }
    public ViewClickListener getListener(){
        return clickListener;
    }
    /**
     * Initialized fields related to drawing fonts.
     */
    private void initFontMetrics(Component comp) {
        // Only the first component's font is taken; later font changes on the component have no
        // effect on the labels.
        if (font == null) {
            font = comp.getFont();
        }
        if (fontMetrics == null) {
            fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
        }
    }

    /**
     * Creates the label image to show on the UI from an icon and a text,
     * or returns null if both are empty.
     */
    private BufferedImage createLabelImage(Component comp,
            GraphicsConfiguration config,
            Icon icon,
            String text){

        int iconWidth = 0;
        int iconHeight = 0;
        if (icon != null) {
            iconWidth = icon.getIconWidth();
            iconHeight = icon.getIconHeight();
        }

        int stringWidth = 0;
        int stringHeight = 0;
        if (text != null) {
            initFontMetrics(comp);
            stringWidth = SwingUtilities.computeStringWidth(fontMetrics,text);
            stringHeight = fontMetrics.getHeight();
        }

        int width = 0;
        int height = 0;
        // Height is the taller of the two parts. For width, an icon 16 wide plus text 40 wide
        // gives 16 + 4 + 40 = 60, while an icon alone gives 16.
        height = Math.max(iconHeight,stringHeight);

        if ((iconWidth > 0) && (stringWidth > 0)) {
            width = iconWidth + iconGap + stringWidth;
        } else {
            width = iconWidth + stringWidth;
        }

        // With no icon and null text, width and height stay zero and null is returned, which
        // callers read as a label of size zero.
        if((width > 0 )&&(height >0)){
            BufferedImage label = config.createCompatibleImage(width,height,Transparency.BITMASK);
            Graphics2D g = (Graphics2D)label.getGraphics();
            // Filling with a fully transparent colour clears the image, so only the icon and the
            // text show over the document.
            g.setColor(new Color(0.0f,0.0f,0.0f,0.0f));
            g.setFont(comp.getFont());
            g.fillRect(0 ,0 ,width, height);
            int pos = 0;
            if (icon != null) {
                icon.paintIcon(comp, g, 0, 0);
                pos += iconWidth + iconGap;
            }
            if (text != null) {
                g.setColor(Color.black);
                // The baseline sits one pixel below the top plus the font's maximum ascent, so the
                // tallest glyphs fit inside the image height.
                g.drawString(text,pos,1 + fontMetrics.getMaxAscent());
            }
            g.dispose();
            return label;
        }
        return null;
    }
    /**
     * Creates the label images to display on the UI.
     */
    public void createLabels(Component comp){
        GraphicsConfiguration config = null;
        boolean paintStart = true;
        boolean paintEnd = true;
        // Compares the tag's value on the character just before the view and the one at its end
        // offset with this element's value. If the previous character holds an equal value, the
        // start label is not built; likewise for the end.
        if(hideLabels){

            DefaultStyledDocument doc = (DefaultStyledDocument)view.getDocument();
            AttributeSet prev = doc.getCharacterElement(view.getStartOffset() - 1).getAttributes();
            AttributeSet next = doc.getCharacterElement(view.getEndOffset()).getAttributes();
            AttributeSet current = view.getElement().getAttributes();
            Object value = current.getAttribute(tag);
            paintStart = (prev.getAttribute(tag) == null)||!prev.getAttribute(tag).equals(value);
            paintEnd = (next.getAttribute(tag) == null)||!next.getAttribute(tag).equals(value);
        }
        // A graphics configuration is looked up only when an image still has to be built, falling
        // back to the default screen's when there is no component or it has none.
        if(((paintEnd)&&(endImage == null))||((paintStart)&&(startImage == null))){
            if(comp != null){
                config = comp.getGraphicsConfiguration();
            }
            if(config == null){
                config = GraphicsEnvironment.getLocalGraphicsEnvironment().
                    getDefaultScreenDevice().getDefaultConfiguration();
            }
        }
        // Each image is built at most once; later calls keep an existing image and its sizes as
        // they are.
        if((paintEnd)&&(endImage == null)){
            endImage = createLabelImage(comp,config,endIcon,endText);
            if(endImage != null){
                endLabelWidth = endImage.getWidth();
                endLabelHeight = endImage.getHeight();
            }
            else {
                // Zero sizes make the owning view reserve no room for this label.
                endLabelWidth = 0;
                endLabelHeight = 0;
            }
        }

        if((paintStart)&&(startImage == null)){
            startImage = createLabelImage(comp,config,startIcon,startText);
            if(startImage != null){
                startLabelWidth = startImage.getWidth();
                startLabelHeight = startImage.getHeight();
            }
            else {
                startLabelWidth = 0;
                startLabelHeight = 0;
            }
        }

    }
    public void paintStartLabel(Component comp,Graphics g,int x,int y){
        if(startImage != null){
            g.drawImage(startImage,x,y,comp);
        }
    }
    public void paintEndLabel(Component comp,Graphics g,int x,int y){
        if(endImage != null){
            g.drawImage(endImage,x,y,comp);
        }
    }

    /**
     * Clicks are dropped when no listener was given; the listener receives this delegate as the
     * source.
     */
    public void mouseClicked(MouseEvent e){
        if(clickListener != null){
            clickListener.mouseClicked(this,e);
        }
    }

    public int getEndLabelHeight(){
        return endLabelHeight;
    }
    public int getEndLabelWidth(){
        return endLabelWidth;
    }
    public int getStartLabelHeight(){
        return startLabelHeight;
    }
    public int getStartLabelWidth(){
        return startLabelWidth;
    }
    public Image getStartLabel(){
        return startImage;
    }
    public Image getEndLabel(){
        return endImage;
    }

    /**
     * Registers for the reply, then sends a value made of ":" and the element name. For a
     * non-block tag, "@@" and each non-block ETag attribute name are appended. It returns whatever
     * map raiseEvent last stored, which is the new reply only if the broadcaster delivers it
     * during the broadcast call.
     */
    public Map getTagAttributes(){
        broadcaster.registerEditorListener(this);
        boolean isBlock = true;
        Object o = getElement().getAttributes ().getAttribute(AttributeSet.NameAttribute);
        if(o instanceof HTML.Tag){
            HTML.Tag tag = (HTML.Tag)o;
            isBlock = tag.isBlock();
        }
        String value = ":" + getElement().getName();
        if(!isBlock){
            AttributeSet attrs = getElement().getAttributes();
            Enumeration enumerator = attrs.getAttributeNames();
            while(enumerator.hasMoreElements()){
                Object name = enumerator.nextElement();
                if(name instanceof ETag){
                    ETag tag = (ETag)name;
                    if(!tag.isBlock()){
                        value = value + "@@" + tag;
                    }
                }
            }
        }
        broadcaster.broadcastEditorEvent(
                new TextEvent(this,
                82,
                value,
                11));
        return tagAttributes;
    }
    public void setTagAttributes(Map attributes){
        broadcaster.broadcastEditorEvent(
                new TextEvent(this,
                82,
                attributes,
                10));
    }
    /**
     * Only events with this command are taken. Storing the map and unregistering means each
     * request accepts one reply.
     */
    public void raiseEvent(TextEvent e){
        if(e.getActionCommand() == 193){
            tagAttributes = (Map)e.getExtraObject();
            broadcaster.removeEditorListener(this);
        }
    }
    public Element getElement(){
        return view.getElement();
    }

    public void setCommandHandler(EditorEventBroadcaster edCommand){
        broadcaster = edCommand;

    }
    /**
     * Labels count as equal when their icons and texts are the very same objects; equal strings
     * held in different objects do not match, and the listener and tag are not compared.
     */
    public boolean equals(Object o){
        if(o instanceof LabelViewDelegate){
            LabelViewDelegate other = (LabelViewDelegate)o;
            return (other.startIcon == startIcon)&&
                    (other.endIcon == endIcon)&&
                    (other.startText == startText)&&
                    (other.endText == endText);
        }
        return false;
    }
}
