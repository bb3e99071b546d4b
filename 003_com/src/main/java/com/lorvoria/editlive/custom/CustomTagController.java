package com.lorvoria.editlive.custom;

import com.lorvoria.editlive.common.CustomTagData;
import com.lorvoria.editlive.common.ViewClickListener;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.views.LabelEmptyView;
import com.lorvoria.editlive.java2.editor.views.LabelInlineView;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.text.html.HTML;

/**
 * The custom tags of a document: the views registered for tag names, and the source of custom
 * tags that the document holds by id.
 */
public class CustomTagController {

    private final Map customTags = new HashMap();
    private final Map customViews = new HashMap();
    private Class unregisteredViewClass;
    private Object unregisteredExtraData;

    /** @return the source of the document's custom tags, by id; callers add to it */
    public Map getCustomTags() {
        return customTags;
    }

    /** @return the {@link CustomTagData} of each custom tag, by its HTML.Tag */
    public Map getCustomViews() {
        return customViews;
    }

    /** Declares the tag and the view that draws it; type 0 inline, 1 block, 2 empty, 3 collapsed. */
    public void addCustomView(String tagName, int type, Class viewClass, Object extraData) {
        boolean block = type == CustomTagData.BLOCK;
        HTML.Tag tag = ETag.declareETag(tagName, block, block);
        customViews.put(tag, new CustomTagData(tagName, type, viewClass, extraData));
    }

    public void clear() {
        customTags.clear();
    }

    private static Object[] labels(Icon startIcon, String startLabel, Icon endIcon, String endLabel,
            ViewClickListener listener, String tagName, boolean block) {
        return new Object[] {startIcon, startLabel, endIcon, endLabel, listener, ETag.declareETag(tagName, block, block)};
    }

    public void registerCustomInlineTag(String tagName, Icon startIcon, String startLabel, Icon endIcon, String endLabel,
            ViewClickListener listener) {
        addCustomView(tagName, CustomTagData.INLINE, LabelInlineView.class,
                labels(startIcon, startLabel, endIcon, endLabel, listener, tagName, false));
    }

    /** A block tag is drawn by the editor's block view; its labels are kept as the view's data. */
    public void registerCustomBlockTag(String tagName, Icon startIcon, String startLabel, Icon endIcon, String endLabel,
            ViewClickListener listener) {
        addCustomView(tagName, CustomTagData.BLOCK, null,
                labels(startIcon, startLabel, endIcon, endLabel, listener, tagName, true));
    }

    public void registerCustomEmptyTag(String tagName, Icon icon, String label, ViewClickListener listener) {
        addCustomView(tagName, CustomTagData.EMPTY, LabelEmptyView.class,
                labels(icon, label, null, null, listener, tagName, false));
    }

    public void registerCustomInlineView(String tagName, Class viewClass, Object extraData) {
        addCustomView(tagName, CustomTagData.INLINE, viewClass, extraData);
    }

    public void registerCustomBlockView(String tagName, Class viewClass, Object extraData) {
        addCustomView(tagName, CustomTagData.BLOCK, viewClass, extraData);
    }

    public void registerCustomEmptyView(String tagName, Class viewClass, Object extraData) {
        addCustomView(tagName, CustomTagData.EMPTY, viewClass, extraData);
    }

    public void registerCustomCollapsedView(String tagName, Class viewClass, Object extraData) {
        addCustomView(tagName, CustomTagData.COLLAPSED, viewClass, extraData);
    }

    /** Sets the view that draws custom tags nothing registered. */
    public void setUnregisteredCustomTagView(Class viewClass, Object extraData) {
        this.unregisteredViewClass = viewClass;
        this.unregisteredExtraData = extraData;
    }

    public Class getUnregisteredCustomTagViewClass() {
        return unregisteredViewClass;
    }

    public Object getUnregisteredCustomTagViewData() {
        return unregisteredExtraData;
    }
}
