// Stand-in for the Quiotix HTML parser (com.quiotix.html.parser.HtmlParser): reads HTML into an HtmlDocument.
// A '<' that starts no tag, end tag, comment or declaration (e.g. "<?xml ...?>" or "a < b") stays in the text.
package com.quiotix.html.parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HtmlParser {
    private final Reader in;
    private String s;
    private int p;

    public HtmlParser(Reader in) {
        this.in = in;
    }

    public HtmlParser(InputStream in) {
        this(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
    }

    public HtmlDocument HtmlDocument() throws ParseException {
        StringBuilder b = new StringBuilder();
        try {
            char[] buf = new char[8192];
            for (int n; (n = in.read(buf)) > 0;)
                b.append(buf, 0, n);
        } catch (IOException e) {
            throw new ParseException(e.toString());
        }
        s = b.toString();
        p = 0;
        List<HtmlDocument.HtmlElement> elements = new ArrayList<HtmlDocument.HtmlElement>();
        StringBuilder text = new StringBuilder();
        while (p < s.length()) {
            char c = s.charAt(p);
            HtmlDocument.HtmlElement e = null;
            if (c == '<')
                e = markup();
            if (e != null || c == '\r' || c == '\n') {
                if (text.length() > 0) {
                    elements.add(new HtmlDocument.Text(text.toString()));
                    text.setLength(0);
                }
                if (e == null) {
                    p += c == '\r' && p + 1 < s.length() && s.charAt(p + 1) == '\n' ? 2 : 1;
                    e = new HtmlDocument.Newline();
                }
                elements.add(e);
            } else {
                text.append(c);
                p++;
            }
        }
        if (text.length() > 0)
            elements.add(new HtmlDocument.Text(text.toString()));
        return new HtmlDocument(elements);
    }

    /** Reads the markup at p, or returns null (p unchanged) when '<' starts none. */
    private HtmlDocument.HtmlElement markup() throws ParseException {
        if (s.startsWith("<!--", p)) {
            int end = s.indexOf("-->", p + 4);
            if (end < 0)
                throw new ParseException("unclosed comment at " + p);
            HtmlDocument.Comment c = new HtmlDocument.Comment(s.substring(p + 4, end));
            p = end + 3;
            return c;
        }
        if (s.startsWith("<!", p) && p + 2 < s.length() && Character.isLetter(s.charAt(p + 2))) {
            int end = s.indexOf('>', p);
            if (end < 0)
                throw new ParseException("unclosed declaration at " + p);
            int q = p + 2;
            while (q < end && Character.isLetter(s.charAt(q)))
                q++;
            HtmlDocument.Annotation a = new HtmlDocument.Annotation(s.substring(p + 2, q), s.substring(q, end));
            p = end + 1;
            return a;
        }
        if (s.startsWith("</", p) && p + 2 < s.length() && Character.isLetter(s.charAt(p + 2))) {
            int q = name(p + 2);
            int end = s.indexOf('>', q);
            if (end < 0)
                throw new ParseException("unclosed end tag at " + p);
            HtmlDocument.EndTag t = new HtmlDocument.EndTag(s.substring(p + 2, q));
            p = end + 1;
            return t;
        }
        if (p + 1 < s.length() && Character.isLetter(s.charAt(p + 1))) {
            int q = name(p + 1);
            HtmlDocument.Tag t = new HtmlDocument.Tag(s.substring(p + 1, q), new HtmlDocument.AttributeList());
            while (true) {
                while (q < s.length() && Character.isWhitespace(s.charAt(q)))
                    q++;
                if (q >= s.length())
                    throw new ParseException("unclosed tag <" + t.tagName + " at " + p);
                char c = s.charAt(q);
                if (c == '>') {
                    q++;
                    break;
                }
                if (c == '/' && q + 1 < s.length() && s.charAt(q + 1) == '>') {
                    t.emptyTag = true;
                    q += 2;
                    break;
                }
                int n = q;
                while (q < s.length() && "=>".indexOf(s.charAt(q)) < 0 && !Character.isWhitespace(s.charAt(q))
                        && !(s.charAt(q) == '/' && q + 1 < s.length() && s.charAt(q + 1) == '>'))
                    q++;
                if (q == n) {
                    q++; // a stray '='
                    continue;
                }
                String name = s.substring(n, q);
                int r = q;
                while (r < s.length() && Character.isWhitespace(s.charAt(r)))
                    r++;
                String value = null;
                if (r < s.length() && s.charAt(r) == '=') {
                    r++;
                    while (r < s.length() && Character.isWhitespace(s.charAt(r)))
                        r++;
                    int v = r;
                    if (r < s.length() && (s.charAt(r) == '"' || s.charAt(r) == '\'')) {
                        int close = s.indexOf(s.charAt(r), r + 1);
                        if (close < 0)
                            throw new ParseException("unclosed attribute value at " + r);
                        r = close + 1;
                    } else {
                        while (r < s.length() && s.charAt(r) != '>' && !Character.isWhitespace(s.charAt(r))
                                && !(s.charAt(r) == '/' && r + 1 < s.length() && s.charAt(r + 1) == '>'))
                            r++;
                    }
                    value = s.substring(v, r);
                    q = r;
                }
                t.attributeList.addAttribute(new HtmlDocument.Attribute(name, value));
            }
            p = q;
            return t;
        }
        return null;
    }

    private int name(int q) {
        while (q < s.length() && (Character.isLetterOrDigit(s.charAt(q)) || "-_:.".indexOf(s.charAt(q)) >= 0))
            q++;
        return q;
    }
}
