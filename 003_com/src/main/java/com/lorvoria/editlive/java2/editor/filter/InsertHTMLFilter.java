package com.lorvoria.editlive.java2.editor.filter;

import com.lorvoria.editlive.common.DocumentInfo;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.styles.TagStyleTypes;
import com.lorvoria.tidy.Dict;
import org.w3c.tidy.Node;
import com.lorvoria.tidy.NodeUtils;
import com.lorvoria.tidy.ParserImpl;
import com.lorvoria.tidy.TagTable;
import com.lorvoria.tidy.Tidy;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.text.html.HTML;

/**
 * For an HTML fragment to insert, works out the first content tag and the allowed parent tag it
 * must sit in. It also keeps Tidy's filtered output.
 */
public class InsertHTMLFilter {

    private XMLConfig config;
    private DocumentInfo documentInfo;
    String firstTagName;
    Tidy tidy;
    private String parentRequired;
    private String filteredContent;

    public InsertHTMLFilter(DocumentInfo info, XMLConfig config) {
        this.documentInfo = info;
        this.config = config;

        // set the parameters for using tidy on an html fragment
        this.tidy = new Tidy();
        new Filter().setDefaultFilterProperties(tidy, this.documentInfo, this.config, null);
        tidy.setWrapCustomTagsInP(true);
        tidy.setFilteringHtmlFragment(true);
    }

    /**
     * parentTags must hold tag names as strings. Results are read through the getters.
     * filteredContent is set by parseHtml as a side effect.
     */
    public void parse(String html, Collection parentTags) {
        // First, use Tidy to find the root content tag and get
        // its name. "Root content tag" could be the <body> tag or
        // the <td> tag of a table. Wrap the content in a
        // <body> tag so that Tidy knows to filter it properly.

        // We also call needsParagraphWrap() which checks whether
        // the first tag of the supplied html is a non-block tag
        // (like <strong>). Such content has to be placed in a
        // paragraph tag.

        html = "<body>" + html + "</body>";
        Node node = this.parseHtml(html);

        Node ourContent = NodeUtils.findFirstRealNode(node);

        // The highest of the first real node's parents that has a following sibling becomes the
        // content node, so content that runs on past its paragraph is taken from that level.
        for (Node up = NodeUtils.getParent(ourContent); up != null; up = NodeUtils.getParent(up)) {
            if (NodeUtils.hasNext(up)) {
                // move up to that parent of the first real node
                ourContent = up;
            }
        }

        if (ourContent == null) {
            // handle empty content
            this.parentRequired = "p";
            this.firstTagName = null;
            // With no real content, filteredContent is the input wrapped in <body> tags rather
            // than Tidy's output.
            this.filteredContent = html;
            return;
        }
        Node parent = NodeUtils.getParent(ourContent);

        String parentTag = NodeUtils.getTagName(parent);

        // Next, continue to traverse upward through the content
        // tag's parents until you encounter a parent that is one of
        // the allowed parent tags. If a <p> is reached, use an
        // allowed paragraph tag instead when there is one.
        while (!parentTags.contains(parentTag)
        && NodeUtils.getParent(parent) != null) {
            if (parentTag.equals("p")) {
                String paragraphParent = findParagraphParent(parentTags);
                if (paragraphParent != null) {
                    parentTag = paragraphParent;
                    break;
                }
            }
            ourContent = parent;
            parent = NodeUtils.getParent(ourContent);
            parentTag = NodeUtils.getTagName(parent);
        }
        this.firstTagName = NodeUtils.getTagName(ourContent);
        if (parentTag.equals("body")) {
            // remove OL and UL tags so we don't have nested lists.
            if (firstTagName != null
            && (firstTagName.equals("ol") || firstTagName.equals("ul"))
            && parentTags.contains(firstTagName)) {
                // When a list is inserted where that list tag is allowed, the list becomes the
                // parent and its first child becomes the first tag. This keeps one list from being
                // nested inside another.
                parentTag = firstTagName;
                ourContent = NodeUtils.getFirstChild(ourContent);
                firstTagName = NodeUtils.getTagName(ourContent);
            } else {
                // otherwise use the first allowed tag that is parsed as a block
                for (Iterator i = parentTags.iterator(); i.hasNext(); ) {
                    Dict tagDef = TagTable.getDefaultTagTable().lookup(
                        (String) i.next());
                    if (tagDef != null
                    && tagDef.parser == ParserImpl.getParseBlock()) {
                        parentTag = tagDef.name;
                        break;
                    }
                }
            }
        }
        this.parentRequired = parentTag;

        // Next, determine where we can insert the new content.
        // If the first tag is an in-line tag like <b>, then
        // we need to choose the paragraph tag as a parent,
        // not <td>, or <body>.  Otherwise, we can choose <td>
        // or <body>.

        // If the parent is not in-line, determine if there
        // is a paragraph tag available that could enclose inline tags
        if (isParentInline() == false && needsParagraphWrap()) {
            String paragraphParent = findParagraphParent(parentTags);
            if (paragraphParent != null) {
                parentRequired = paragraphParent;
            }
        }
    }

    private boolean isParentInline() {
        HTML.Tag parentETag = ETag.getDeclaredETag(parentRequired);
        return TagStyleTypes.getElementType(parentETag) == 0;
    }

    boolean needsParagraphWrap() {
        // Empty content, or content with no first tag, counts as needing a paragraph.
        if (firstTagName == null) {
            return true;
        }
        // A tag Tidy was told to keep but Swing doesn't know is declared here as the kit's parser
        // declares it when it meets it, which is only after this filter has run
        HTML.Tag firstTag = ETag.getETag(firstTagName, false, false);
        return isNonBlockETag(firstTag) || isInlineTag(firstTag);
    }

    private boolean isInlineTag(HTML.Tag firstTag) {
        // <hr>, <form> and <address> are treated as block elements as well
        return !firstTag.isBlock() && firstTag != HTML.Tag.HR && firstTag != HTML.Tag.FORM && firstTag != HTML.Tag.ADDRESS;
    }

    boolean isNonBlockETag(HTML.Tag tag) {
        boolean etagNeedsParagraph = tag != null && tag instanceof ETag
            && !((ETag) tag).isBlock();
        return etagNeedsParagraph;
    }

    /**
     * The array order sets the preference: "p", then "p-implied", then headings h1 to h6.
     */
    private String findParagraphParent(Collection parentTags) {
        // choose one of the supported paragraph tags
        // that our content is allowed to reside in.
        String[] paragraphTags = new String[]{
            "p",
            "p-implied",
            "h1",
            "h2",
            "h3",
            "h4",
            "h5",
            "h6"
        };
        for (int i = 0; i < paragraphTags.length; i++) {
            if (parentTags.contains(paragraphTags[i])) {
                return paragraphTags[i];
            }
        }
        return null;
    }

    private Node parseHtml(String html) {
        Reader in = new StringReader(html);
        StringWriter out = new StringWriter(html.length());
        Node node = this.tidy.parse(in, out, this.documentInfo
            .getCustomTagController().getCustomTags());
        this.filteredContent = out.toString();
        return node;
    }

    public String getFirstTagName() {
        return firstTagName;
    }

    public String getParentRequired() {
        return this.parentRequired;
    }

    public String getFilteredContent() {
        return filteredContent;
    }

}
