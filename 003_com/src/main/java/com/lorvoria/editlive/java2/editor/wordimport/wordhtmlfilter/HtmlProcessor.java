package com.lorvoria.editlive.java2.editor.wordimport.wordhtmlfilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cleans the HTML that Word puts on the clipboard or saves: its conditional comments, its Office
 * namespace tags (o:p, w:..., v:...) and its mso- styles go, except mso-list, which the Word import
 * reads to build its lists and then removes. With CONV_REMOVE_STYLES every other style and every
 * class attribute goes too; with CONV_FILTER_STYLES the other styles stay.
 */
public class HtmlProcessor {

    public static final int CONV_REMOVE_STYLES = 1;
    public static final int CONV_FILTER_STYLES = 2;

    private static final Pattern CONDITIONAL = Pattern.compile("<!--\\[if[^\\]]*\\]>.*?<!\\[endif\\]-->", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern DOWNLEVEL = Pattern.compile("<!\\[(end)?if[^\\]]*\\]>", Pattern.CASE_INSENSITIVE);
    private static final Pattern OFFICE_TAG = Pattern.compile("</?\\w+:\\w+[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE_ATTR = Pattern.compile("\\s+style\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern CLASS_ATTR = Pattern.compile("\\s+class\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern MSO_CLASS = Pattern.compile("\\s+class\\s*=\\s*([\"']?)Mso\\w*\\1", Pattern.CASE_INSENSITIVE);
    private static final Pattern LANG_ATTR = Pattern.compile("\\s+lang\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", Pattern.CASE_INSENSITIVE);

    private HtmlProcessor() {
    }

    /** @return the HTML with Word's own markup removed, as the options ask */
    public static String processHtml(String html, int options) {
        if (html == null) {
            return null;
        }
        String s = CONDITIONAL.matcher(html).replaceAll("");
        s = DOWNLEVEL.matcher(s).replaceAll("");
        s = OFFICE_TAG.matcher(s).replaceAll("");
        s = LANG_ATTR.matcher(s).replaceAll("");
        if ((options & CONV_REMOVE_STYLES) != 0) {
            s = filterStyles(s, true);
            s = CLASS_ATTR.matcher(s).replaceAll("");
        } else {
            s = MSO_CLASS.matcher(s).replaceAll("");
            s = filterStyles(s, false);
        }
        return s;
    }

    /**
     * Drops the mso- declarations but mso-list (with removeOthers, every declaration but mso-list)
     * from every style attribute, and attributes left empty.
     */
    private static String filterStyles(String html, boolean removeOthers) {
        Matcher m = STYLE_ATTR.matcher(html);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = m.group(1);
            char quote = value.charAt(0) == '"' || value.charAt(0) == '\'' ? value.charAt(0) : 0;
            String body = quote != 0 ? value.substring(1, value.length() - 1) : value;
            StringBuffer kept = new StringBuffer();
            String[] decls = body.split(";");
            for (int i = 0; i < decls.length; i++) {
                String d = decls[i].trim();
                boolean msoList = d.toLowerCase().startsWith("mso-list");
                if (d.length() > 0 && (msoList || !removeOthers && !d.toLowerCase().startsWith("mso-"))) {
                    if (kept.length() > 0) {
                        kept.append(';');
                    }
                    kept.append(d);
                }
            }
            String replacement = kept.length() == 0 ? "" : " style=\"" + kept.toString().replace("\"", "'") + "\"";
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }
}
