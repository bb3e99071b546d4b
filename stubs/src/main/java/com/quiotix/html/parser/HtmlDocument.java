// Stand-in for the Quiotix HTML parser's document (com.quiotix.html.parser.HtmlDocument): the flat list of elements
// (tags, end tags, comments, <!...> annotations, text and newlines) that HtmlParser reads. Each element prints back
// as HTML through toString(); attribute values keep their quotes as written.
package com.quiotix.html.parser;

import java.util.ArrayList;
import java.util.List;

public class HtmlDocument {
    public final List<HtmlElement> elements;

    public HtmlDocument(List<HtmlElement> elements) {
        this.elements = elements;
    }

    public void accept(HtmlVisitor v) {
        v.start();
        for (HtmlElement e : elements)
            e.accept(v);
        v.finish();
    }

    public abstract static class HtmlElement {
        public abstract void accept(HtmlVisitor v);
    }

    public static class Attribute {
        public String name;
        /** the value as written, with its quotes; null for an attribute without a value */
        public String value;
        public boolean hasValue;

        public Attribute(String name, String value) {
            this.name = name;
            this.value = value;
            this.hasValue = value != null;
        }

        public String toString() {
            return hasValue ? name + "=" + value : name;
        }
    }

    public static class AttributeList {
        public List<Attribute> attributes = new ArrayList<Attribute>();

        public void addAttribute(Attribute a) {
            attributes.add(a);
        }

        public String toString() {
            StringBuilder s = new StringBuilder();
            for (Attribute a : attributes)
                s.append(' ').append(a);
            return s.toString();
        }
    }

    public static class Tag extends HtmlElement {
        public String tagName;
        public AttributeList attributeList;
        /** written as <name ... /> */
        public boolean emptyTag;

        public Tag(String tagName, AttributeList attributeList) {
            this.tagName = tagName;
            this.attributeList = attributeList;
        }

        public void accept(HtmlVisitor v) {
            v.visit(this);
        }

        public String toString() {
            return "<" + tagName + attributeList + (emptyTag ? "/>" : ">");
        }
    }

    public static class EndTag extends HtmlElement {
        public String tagName;

        public EndTag(String tagName) {
            this.tagName = tagName;
        }

        public void accept(HtmlVisitor v) {
            v.visit(this);
        }

        public String toString() {
            return "</" + tagName + ">";
        }
    }

    public static class Comment extends HtmlElement {
        public String comment;

        public Comment(String comment) {
            this.comment = comment;
        }

        public void accept(HtmlVisitor v) {
            v.visit(this);
        }

        public String toString() {
            return "<!--" + comment + "-->";
        }
    }

    /** A <!...> declaration other than a comment, e.g. <!DOCTYPE html>. */
    public static class Annotation extends HtmlElement {
        public String type;
        public String text;

        public Annotation(String type, String text) {
            this.type = type;
            this.text = text;
        }

        public void accept(HtmlVisitor v) {
            v.visit(this);
        }

        public String toString() {
            return "<!" + type + text + ">";
        }
    }

    public static class Text extends HtmlElement {
        public String text;

        public Text(String text) {
            this.text = text;
        }

        public void accept(HtmlVisitor v) {
            v.visit(this);
        }

        public String toString() {
            return text;
        }
    }

    public static class Newline extends HtmlElement {
        public static final String NL = System.getProperty("line.separator");

        public void accept(HtmlVisitor v) {
            v.visit(this);
        }

        public String toString() {
            return NL;
        }
    }
}
