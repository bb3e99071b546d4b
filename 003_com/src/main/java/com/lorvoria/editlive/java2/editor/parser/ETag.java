package com.lorvoria.editlive.java2.editor.parser;

import java.util.HashMap;
import java.util.Map;


/**
 * The editor's HTML tags: Swing's own, and the tags Swing does not know (custom tags, MathML,
 * NOBR and the marker of a tracked change), declared once by name.
 */
public class ETag extends javax.swing.text.html.HTML.Tag {

    private static final org.apache.commons.logging.Log log = org.apache.commons.logging.LogFactory.getLog(ETag.class);

    private static final Map declared = new HashMap();

    public static final javax.swing.text.html.HTML.Tag NOBR = declareETag("nobr", false, false);
    public static final javax.swing.text.html.HTML.Tag MATHML = declareETag("math", false, false);
    public static final javax.swing.text.html.HTML.Tag TRACK_CHANGES_MARKER = declareETag("trackchangesmarker", false, false);

    protected ETag(String name, boolean causesBreak, boolean isBlock) {
        super(name, causesBreak, isBlock);
    }

    /** @return Swing's tag of the name, else the tag declared under it, else null */
    public static synchronized javax.swing.text.html.HTML.Tag getDeclaredETag(String name) {
        if (name == null) {
            return null;
        }
        String key = name.toLowerCase();
        javax.swing.text.html.HTML.Tag tag = javax.swing.text.html.HTML.getTag(key);
        if (tag != null) {
            return tag;
        }
        // Swing's table of names leaves out its implied paragraph ("p-implied"), the parent an
        // insert into a list item or table cell asks for
        if (key.equals(javax.swing.text.html.HTML.Tag.IMPLIED.toString())) {
            return javax.swing.text.html.HTML.Tag.IMPLIED;
        }
        return (javax.swing.text.html.HTML.Tag) declared.get(key);
    }

    /**
     * @return the tag of the name; a name nothing declared is declared now as an inline tag, with
     * a warning logged when asked for (a test run declares silently)
     */
    public static synchronized javax.swing.text.html.HTML.Tag getETag(String name, boolean warn, boolean unitTestMode) {
        javax.swing.text.html.HTML.Tag tag = getDeclaredETag(name);
        if (tag == null) {
            if (warn && !unitTestMode) {
                log.warn("Unknown tag declared as an inline tag: " + name);
            }
            tag = declareETag(name, false, false);
        }
        return tag;
    }

    /** @return the tag of the name, declared now with the given flow if it is new */
    public static synchronized javax.swing.text.html.HTML.Tag declareETag(String name, boolean causesBreak, boolean isBlock) {
        javax.swing.text.html.HTML.Tag tag = getDeclaredETag(name);
        if (tag == null) {
            tag = new ETag(name.toLowerCase(), causesBreak, isBlock);
            declared.put(name.toLowerCase(), tag);
        }
        return tag;
    }

    /** @return true for a tag that neither starts a block nor breaks the flow of text */
    public boolean isInline() {
        return !isBlock() && !breaksFlow();
    }

    /** @return true for a tag that has no content and no end tag */
    public static boolean isEmptyTag(javax.swing.text.html.HTML.Tag tag) {
        return tag == javax.swing.text.html.HTML.Tag.IMG || tag == javax.swing.text.html.HTML.Tag.BR || tag == javax.swing.text.html.HTML.Tag.HR || tag == javax.swing.text.html.HTML.Tag.INPUT
                || tag == javax.swing.text.html.HTML.Tag.META || tag == javax.swing.text.html.HTML.Tag.LINK || tag == javax.swing.text.html.HTML.Tag.BASE || tag == javax.swing.text.html.HTML.Tag.AREA
                || tag == javax.swing.text.html.HTML.Tag.PARAM || tag == javax.swing.text.html.HTML.Tag.ISINDEX || tag == TRACK_CHANGES_MARKER;
    }
}
