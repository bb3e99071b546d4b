package com.lorvoria.editlive.custom;

import java.util.Map;

/**
 * The hyperlink dialog as a host program's {@link HyperlinkDialogComponent} sees it.
 */
public interface HyperlinkDialog {

    void setHyperLink(String link);

    String getDisplayText();

    void setDisplayText(String text);

    String getScreenTip();

    void setScreenTip(String tip);

    void setTarget(String target);

    /** @return the attributes the link will have, by name */
    Map getAttributeMap();

    void setAttributeMap(Map attributes);
}
