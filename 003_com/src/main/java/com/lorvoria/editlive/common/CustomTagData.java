package com.lorvoria.editlive.common;

/**
 * A custom tag the editor knows: its name, its kind (0 inline, 1 block, 2 empty, 3 collapsed), the
 * view class that draws it and that view's extra data.
 */
public class CustomTagData {

    public static final int INLINE = 0;
    public static final int BLOCK = 1;
    public static final int EMPTY = 2;
    public static final int COLLAPSED = 3;

    private final String tagName;
    private final int type;
    private final Class viewClass;
    private final Object extraData;

    public CustomTagData(String tagName, int type, Class viewClass, Object extraData) {
        this.tagName = tagName;
        this.type = type;
        this.viewClass = viewClass;
        this.extraData = extraData;
    }

    public String getTagName() {
        return tagName;
    }

    public int getType() {
        return type;
    }

    public Class getViewClass() {
        return viewClass;
    }

    public Object getExtraData() {
        return extraData;
    }
}
