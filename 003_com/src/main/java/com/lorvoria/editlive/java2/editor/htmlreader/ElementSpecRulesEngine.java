package com.lorvoria.editlive.java2.editor.htmlreader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.util.StringUtils;

import java.awt.font.TextAttribute;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument.ElementSpec;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.StyleSheet;

/**
 * Turns parser callbacks into a flat list of Swing ElementSpecs, tracking whether a paragraph is
 * open and whether the last content ended in a newline, then creates or inserts them with flush.
 */
public class ElementSpecRulesEngine {
    private static final Log log = LogFactory.getLog(ElementSpecRulesEngine.class);

    private static final char spaceChars[] = new char[] {' '};
    static final char newlineChars[] = new char[] {'\n'};

    private static final List blockTags = Arrays.asList(new HTML.Tag[] {
        HTML.Tag.IMPLIED, 
        HTML.Tag.P, 
        HTML.Tag.H1,
        HTML.Tag.H2,
        HTML.Tag.H3,
        HTML.Tag.H4,
        HTML.Tag.H5,
        HTML.Tag.H6,
        HTML.Tag.ADDRESS,
    });

    private boolean inParagraph;
    private boolean lastWasNewline = false;
    private List elementSpecs;
    private LorvoriaHTMLDocument document;
    private Stack attributeStack;
    private MutableAttributeSet currentAttributes = new SimpleAttributeSet();
    private int popCount;
    private int pushCount;
    private boolean mapInParagraph;

    
    public ElementSpecRulesEngine() {
        this.elementSpecs = new ArrayList();
        this.attributeStack = new Stack();
    }

    public ElementSpecRulesEngine(LorvoriaHTMLDocument document, int popCount, int pushCount) {
        this();
        if (log.isTraceEnabled()) log.trace("Created ElementSpecRulesEngine. Pop depth: "+popCount+" Push depth: "+pushCount);
        setDocument(document);
        setPopDepth(popCount);
        setPushDepth(pushCount);
    }

    public void setPushDepth(int pushCount) {
        this.pushCount = pushCount;
    }

    public void setPopDepth(int popCount) {
        this.popCount = popCount;
    }

    public List getElementSpecs() {
        return elementSpecs;
    }

    public void addSimpleTag(HTML.Tag tag, MutableAttributeSet attributes) {
        if (log.isTraceEnabled()) log.trace("Handle simple tag: "+tag);
        // A rule never shares a paragraph with text: the open one is closed and a new implied one
        // opened.
        if (tag == HTML.Tag.HR) closeParagraphIfNeeded(null);
        ensureImpliedTag();
        if (tag == HTML.Tag.ISINDEX) {
            SimpleAttributeSet attrs = new SimpleAttributeSet();
            attrs.addAttribute(AttributeSet.NameAttribute, HTML.Tag.IMPLIED);
            addStartElementSpec(attrs, ElementSpec.OriginateDirection);
        }
        // Mutates the caller's set: it gains the current inline attributes and loses its STYLE.
        attributes.addAttributes(currentAttributes);
        resolveStyles(attributes);
        addContentSpec(tag, new SimpleAttributeSet(attributes), spaceChars);
        if (tag == HTML.Tag.HR) {
            // The rule counts as ending its paragraph, so closing adds no newline; later content
            // goes into a new paragraph.
            lastWasNewline = true;
        }
    }
    
    /**
     * Any tag but MAP ends an open paragraph first, so block content never nests inside one.
     */
    public void openTag(HTML.Tag tag, MutableAttributeSet attrs) {
        if (inParagraph && tag != HTML.Tag.MAP) {
            closeTag(HTML.Tag.IMPLIED);
        }
        if (tag == HTML.Tag.MAP) mapInParagraph = inParagraph;
        // Copied so the caller's set gets no NameAttribute or resolved styles.
        attrs = new SimpleAttributeSet(attrs);
        attrs.addAttribute(AttributeSet.NameAttribute, tag);
        resolveStyles(attrs);
        addStartElementSpec(attrs, ElementSpec.OriginateDirection);
        // Only block tags count as an open paragraph; text inside others, such as a table cell,
        // gets an implied paragraph.
        if (isBlockTag(tag)) {
            inParagraph = true;
        }
        lastWasNewline = false;
    }

    private boolean isBlockTag(HTML.Tag tag) {
        return blockTags.contains(tag);
    }

    public void closeTag(HTML.Tag tag) {
        // A close for a paragraph tag (P, a heading, ADDRESS) with no open paragraph is dropped,
        // e.g. after a following tag closed it, so no stray end spec is added.
        if (isBlockTag(tag) && !inParagraph) return;
        // A map that openTag kept inside the paragraph ends alone: the paragraph goes on after it.
        if (tag == HTML.Tag.MAP && mapInParagraph) { addEndElementSpec(); mapInParagraph = false; return; }
        // The newline must precede the end specs so it lands inside the paragraph being closed.
        addNewlineIfNeeded(tag);
        // A non-block tag closing over an open paragraph first gets the paragraph's own end spec.
        closeParagraphIfNeeded(tag);
        addEndElementSpec();
    }

    private void closeParagraphIfNeeded(HTML.Tag tagClosing) {
        if (inParagraph && !isBlockTag(tagClosing)) {
            ensureLastWasNewline();
            addEndElementSpec();
        }
        inParagraph = false;
    }

    public void ensureLastWasNewline() {
        addNewlineIfNeeded(null);
    }

    // The contract here is to ensure the engine ends with a new line, but
    // the current tag that is about to be created might affect the newline that we
    // insert. To support the case where we are in a table cell and have a <hr/>
    // child tag we check if we are closing a table cell and have a rule. If we do
    // an extra tag is added.
    private void addNewlineIfNeeded(HTML.Tag currentEndingTag) {
        // A cell whose last spec is a rule gets the rule's paragraph closed and a newline in a
        // fresh implied paragraph, so the cell does not end on the rule; so does the body of a
        // document read whole, whose last paragraph create and fixEndOfDocument merge with the
        // final newline by removing the character before it, also when the rule ends a list item
        // or blockquote that closes the body.
        if (ElementUtils.isATableCell(currentEndingTag) && lastSpecIsRule()
                || currentEndingTag == HTML.Tag.BODY && document.getLength() == 0 && lastContentIsRule()) {
            closeParagraphIfNeeded(null);
            lastWasNewline = false;
        }
        if (!lastWasNewline) {
            ensureImpliedTag();
            addNewlineSpec(newlineChars);
        }
    }

    private boolean lastSpecIsRule() {
        int count = getElementSpecCount();
        if (count > 0) {
            ElementSpec last = (ElementSpec)getElementSpecs().get(count-1);
            return ElementUtils.getTag(last.getAttributes()) == HTML.Tag.HR;
        }
        return false;
    }

    private boolean lastContentIsRule() {
        int index = getElementSpecCount() - 1;
        while (index >= 0 && getSpec(index).getType() == ElementSpec.EndTagType) index--;
        return index >= 0 && ElementUtils.getTag(getSpec(index).getAttributes()) == HTML.Tag.HR;
    }

    public void insertText(char data[]) {
        insertText(data, 0, data.length, false);
    }

    public void insertText(char data[], int pos, int length, boolean preformatted) {
        insertText(currentAttributes, data, pos, length, preformatted);
    }

    /**
     * The pre white-space value only applies if this call opens a new implied paragraph; the text
     * carries the given attributes.
     */
    public void insertText(MutableAttributeSet attributes, char data[], int pos, int length, boolean preformatted) {
        updateI18nProperty(data);
        SimpleAttributeSet attrs = new SimpleAttributeSet();
        if (preformatted) {
            attrs.addAttribute(CSS.Attribute.WHITE_SPACE, "pre");
        }
        ensureImpliedTag(attrs);
        addContentRangeSpec(HTML.Tag.CONTENT, attributes, data, pos, length, ElementSpec.OriginateDirection);
    }

    private void updateI18nProperty(char[] data) {
        // Identity check against Boolean.TRUE; once set the flag is never cleared here and the
        // scan is skipped.
        if (document.getProperty("i18n") != Boolean.TRUE) {
            if (TextAttribute.RUN_DIRECTION_RTL.equals(document.getProperty(TextAttribute.RUN_DIRECTION))) {
                document.putProperty("i18n", Boolean.TRUE);
            } else if (Bidi.requiresBidi(data, 0, data.length)
                    || containsComplexScript(data)) {
                document.putProperty("i18n", Boolean.TRUE);
            }
        }
    }

    private boolean containsComplexScript(char[] data) {
        for (int i = 0; i < data.length; ++i) {
            char ch = data[i];
            // Indic scripts
            if ((0x0900 <= ch) && (ch <= 0x0d7f)) {
                return true;
            }
            // Thai
            else if ((0x0e00 <= ch) && (ch <= 0x0e7f)) {
                return true;
            }
        }
        return false;
    }

    public void insertComment(char[] data) {
        ensureImpliedTag();
        SimpleAttributeSet attrs = new SimpleAttributeSet(currentAttributes);
        attrs.addAttribute(HTML.Attribute.COMMENT, new String(data));
        // FIXME - need to revisit whether we should add a space (what id does on a comment).
        addContentSpec(HTML.Tag.COMMENT, attrs, spaceChars);
        // Counted as ending in a newline so no newline follows the comment when the paragraph
        // closes.
        lastWasNewline = true;
    }

    public void addCSS(String value) {
        document.getStyleSheet().addRule(value);
    }

    public void putDocumentProperty(Object name, Object value) {
        document.putProperty(name, value);
    }

    /**
     * One end spec per element from the paragraph before position up to BODY or HTML: IMPLIED, TD,
     * TR, TABLE under BODY gives 4. Reaching HTML with no BODY opens one join-next start.
     */
    public void setupForInsertingEntireDocumentIntoExistingDoc(int position) {
        if (needsLeadingNewline(document, position)) {
            addNewlineSpec(newlineChars);
        }
        int numberOfEndSpecsRequired = 0;
        Element paraToInsertInto;
        for (paraToInsertInto = document.getParagraphElement(position-1); isBelowBody(paraToInsertInto); paraToInsertInto = paraToInsertInto.getParentElement()) {
            numberOfEndSpecsRequired++;
        }
        for (int count = 0; count < numberOfEndSpecsRequired; count++) {
            addEndElementSpec();
        }
        if (ElementUtils.getTag(paraToInsertInto) == HTML.Tag.HTML) {
            addStartElementSpec(null, ElementSpec.JoinNextDirection);
        }
    }

    private boolean isBelowBody(Element element) {
        return ElementUtils.getTag(element) != HTML.Tag.BODY && ElementUtils.getTag(element) != HTML.Tag.HTML;
    }

    /**
     * prepareForFlush counts these specs from the front of the list. The leading newline joins the
     * previous paragraph and is added only when popping.
     */
    public void generateSpecsForPopAndPush(int offset) {
        if (popCount != 0) {
            if (needsLeadingNewline(document, offset)) {
                addDirectedContentSpec(null, null, newlineChars, ElementSpec.JoinPreviousDirection);
            }
            for (int popAdjust = 0; popAdjust < popCount; popAdjust++) {
                addEndElementSpec();
            }
        }

        for (int pushAdjust = 0; pushAdjust < pushCount; pushAdjust++) {
            addStartElementSpec(null, ElementSpec.JoinNextDirection);
        }
    }

    /**
     * Snapshot first so closeInlineTag restores the state before this tag; parsed style is
     * flattened into the current attributes, while the tag's own attributes stay nested under the
     * tag key.
     */
    public void openInlineTag(HTML.Tag tag, MutableAttributeSet attrs, MutableAttributeSet cssAttrs) {
        pushAttributes();
        resolveStyles(attrs, cssAttrs);
        mergeTagAttributes(tag, attrs);
        currentAttributes.addAttributes(cssAttrs);
    }

    /**
     * Pairs by order only; a close with no open throws EmptyStackException.
     */
    public void closeInlineTag(HTML.Tag tag) {
        popAttributes();
    }

    private void pushAttributes() {
        attributeStack.push(new SimpleAttributeSet(currentAttributes));
    }

    private void popAttributes() {
        currentAttributes = (SimpleAttributeSet)attributeStack.pop();
    }

    private void mergeTagAttributes(HTML.Tag tag, MutableAttributeSet attributes) {
        CombiningAttributeSet newAttributes = new CombiningAttributeSet();
        // A tag nested inside itself keeps the outer tag's attributes in the combined set.
        AttributeSet oldAttributes = (AttributeSet)currentAttributes.getAttribute(tag);
        if (oldAttributes != null) {
            newAttributes.addAttributes(oldAttributes);
        }
        newAttributes.addNestedAttributes(attributes);
        currentAttributes.addAttribute(tag, newAttributes);
    }

    public StyleSheet getStyleSheet() {
        return document.getStyleSheet();
    }

    /**
     * On an empty document the specs build it outright; otherwise they are inserted at offset,
     * trailing structure is trimmed first, paragraphs are joined through spec directions, and one
     * paragraph break is removed afterwards when the merge can only be done by hand.
     */
    public void flush(int offset, boolean findExistingParaToMergeWith, boolean mergeWhenNotAtEnd, boolean requiresTrailingNewline) throws BadLocationException {
        if (document.getLength() == 0) {
            ElementSpec[] specs = (ElementSpec[])getElementSpecs().toArray(new ElementSpec[getElementSpecs().size()]);
            logElementSpecs(specs);
            document.create(specs);
            if (findExistingParaToMergeWith) {
                document.fixEndOfDocument();
            }
        } else {
            // Must run before findElementToMergeWith, since dropping trailing end specs changes
            // which start spec is unnested and where the walk in canMergeInto ends.
            prepareForFlush(requiresTrailingNewline);

            Element paraToRemove = null;
            if (findExistingParaToMergeWith) {
                paraToRemove = findElementToMergeWith(offset, mergeWhenNotAtEnd);
            }

            ElementSpec[] specs = (ElementSpec[])getElementSpecs().toArray(new ElementSpec[getElementSpecs().size()]);
            trimTrailingNbsp(offset, specs);
            logElementSpecs(specs);
            int startLength = document.getLength();
            document.insert(offset, specs);

            if (paraToRemove != null) {
                int newLength = document.getLength();
                // The amount the document grew by; growing from 100 to 130 characters gives 30, so
                // the removed break sits at the paragraph's end offset plus 30 minus 1.
                int offsetChange = newLength - startLength;
                // A paragraph of length 1 holds only its newline, so the whole element is dropped
                // rather than one character.
                if (paraToRemove.getEndOffset() - paraToRemove.getStartOffset() == 1) {
                    document.removeElementAtEndOfDocument(paraToRemove);
                } else if (paraToRemove.getEndOffset() + offsetChange < document.getLength()) {
                    document.remove(paraToRemove.getEndOffset()+offsetChange-1, 1);
                    document.removedNewLineFromInsertedSpecs();
                } else {
                    // The break is at the very end, so the last paragraph goes; an implied
                    // paragraph is removed through its parent.
                    Element paraEl = document.getParagraphElement(document.getLength());
                    if (ElementUtils.getTag(paraEl) == HTML.Tag.IMPLIED) {
                        paraEl = paraEl.getParentElement();
                    }
                    document.removeElementAtEndOfDocument(paraEl);
                }
            }
        }
    }

    /*
     * If the insertion point is followed by content other than a space, replace
     * a trailing nbsp in the last inserted content with a plain space.
     */
    private void trimTrailingNbsp(int startOffset, ElementSpec[] specs) throws BadLocationException {

        // Skip any track changes markers at the insertion point, as getting
        // the char at the offset would otherwise not give the next char in the
        // flow.
        int ndx = startOffset;
        while (ndx < document.getLength()
               && getTagAt(ndx) == ETag.TRACK_CHANGES_MARKER) {
            ndx++;
        }
        // Stops at the document's final newline, which sits at getLength() after the last
        // character, or when no content follows; a null tag from getTagAt also stops here.
        if (ndx >= document.getLength() || getTagAt(ndx) != HTML.Tag.CONTENT) {
            return;
        }

        // a space already follows the insertion point
        if (" ".equals(document.getText(ndx, 1).toString())) {
            return;
        }

        // check the last char inserted
        // and replace with space if needed
        for (int i = specs.length -1; i >= 0; i--) {
            ElementSpec spec = specs[i];
            if (spec.getType() == ElementSpec.ContentType) {
                char[] data = spec.getArray();
                // One-char content such as the space and newline arrays is skipped, so those
                // shared arrays are never written; beforeLast needs two chars.
                if (data.length > 1) {
                    char last = data[data.length-1];
                    char beforeLast = data[data.length-2];
                    // Unicode nbsp= 00A0
                    if (last == '\u00A0' && !StringUtils.isWhitespace(beforeLast)) {
                        data[data.length-1] = ' ';
                        // the spec hands out a copy of its text, so a spec with the changed text takes its place
                        specs[i] = new ElementSpec(spec.getAttributes(), ElementSpec.ContentType, data, spec.getOffset(), spec.getLength());
                        specs[i].setDirection(spec.getDirection());
                    }
                    return;
                }
            } else if (spec.getType() == ElementSpec.StartTagType) {
                // stop immediately as we have another element
                return;
            } else if (spec.getType() == ElementSpec.EndTagType) {
                // makes sure to allow possible combined element here
                // such as end+start to replace a whole element
                continue;
            }
        }
    }

    private HTML.Tag getTagAt(int ndx) {
        try {
            Element el = document.getCharacterElement(ndx);
            return ElementUtils.getTag(el);
        } catch (ArrayIndexOutOfBoundsException e) {
            log.debug("Exception looking for content tag.  This is normal when deleting the contents of a table cell, use trace level for details");
            if (log.isTraceEnabled()) log.trace("Search offset was "+ndx, e);
            return null;
        }
    }

    private void logElementSpecs(ElementSpec[] specs) {
        if (log.isTraceEnabled()) {
            log.trace("---- Element Specs ----");
            for (int i=0; i < specs.length; i++) {
                log.trace(i+": "+describeSpec(specs[i]));
            }
            log.trace("-- End Element Specs --");
        }
    }

    private String describeSpec(ElementSpec spec) {
        String data = "";
        if (spec.getArray() != null) {
            data = new String(spec.getArray());
            if (data.equals("\n")) {
                data = "\\n";
            }
            data = " data=:"+data+":";
        }
        return spec+" "+spec.getAttributes()+data;
    }

    /**
     * Returns an element only when the merge must be done after the insert by removing a newline;
     * otherwise it may retarget directions on the collected specs so the insert joins by itself,
     * and returns null.
     */
    private Element findElementToMergeWith(int offset, boolean mergeWithCurrentPara) {
        /*
         * Locate the last start tag that is not nested. Then
         * check if it is mergeable with an existing tag
         */
        int unnestedStartIndex = lastUnnestedStartIndex();
        if (unnestedStartIndex >= 0) {
            ElementSpec unnestedStartSpec = getSpec(unnestedStartIndex);
            HTML.Tag tagToMergeWith = (HTML.Tag)unnestedStartSpec.getAttributes().getAttribute(AttributeSet.NameAttribute);
            
            Element existingParagraph = findMergeableParagraph(offset, tagToMergeWith, mergeWithCurrentPara);

            if (log.isDebugEnabled()) {
                log.debug("Required to merge: "+tagToMergeWith);
                log.debug("Element to merge with: "+existingParagraph);
            }
            
            if (existingParagraph != null) {
                if (canMergeInto(offset, existingParagraph)) {
                    // Nothing follows the document end, so the merge is done by removal after the
                    // insert.
                    if (document.getLength() == offset) {
                        log.debug("Length is offset");
                        return existingParagraph;
                    } else if (offset == existingParagraph.getStartOffset() || !unnestedStartSpec.getAttributes().equals(existingParagraph.getAttributes())) {
                        if (getSpec(0).getDirection() == ElementSpec.JoinPreviousDirection) {
                            log.debug("Join previous direction");
                            return existingParagraph;
                        } else {
                            // The inserted start joins the paragraph at offset, which brings that
                            // paragraph's newline, so the inserted block's own newline and end specs go.
                            unnestedStartSpec.setDirection(ElementSpec.JoinNextDirection);
                            removeTrailingSpecs(false);
                        }
                    } else {
                        // Same attributes in mid-paragraph: the inserted start joins the fracture
                        // of the existing paragraph at offset, which brings that paragraph's newline,
                        // so the inserted block's own newline and end specs go.
                        unnestedStartSpec.setDirection(ElementSpec.JoinFractureDirection);
                        removeTrailingSpecs(false);
                        if (unnestedStartIndex+1 < getElementSpecs().size()) {
                            ElementSpec nextSpec = getSpec(unnestedStartIndex+1);
                            // A start tag directly following also joins the fracture.
                            if (nextSpec.getType() == ElementSpec.StartTagType) {
                                nextSpec.setDirection(ElementSpec.JoinFractureDirection);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Replays the leading end and join-next start specs against the tree from the paragraph before
     * offset; merging is allowed only when that walk lands on the existing paragraph's parent, so
     * the inserted paragraph would be its sibling.
     */
    boolean canMergeInto(int offset, Element existingPara) {
        /*
         The quirk of our element structure compared to the specs is that specs can start new branches. We therefore need to
         walk our structure here for every start or end.
         */
        Element start = document.getParagraphElement(offset-1);

        log.debug("Start element: "+start);

        int specIndex = 0;
        if (firstSpecIsNewline()) {         // if we have a newline at 0 then try the next spec as it might be a pop/push
            specIndex++;
        }
        // Each leading end spec climbs one level; the walk stops at a null parent.
        for (; shouldPopAt(start, specIndex); specIndex++) {
            start = start.getParentElement();
            log.debug("Pop to: "+start);
        }
        // Each join-next start descends into the child holding offset.
        for (; shouldPushAt(start, specIndex); specIndex++) {
            start = start.getElement(start.getElementIndex(offset));
            log.debug("Push to: "+start);
        }

        log.debug("Inserting into element: "+start+"  "+existingPara.getParentElement());

        // Can merge into if we're inserting into the parent of existingPara.
        // We compare our walked/derived start with the parent because the actual start element may be deeply nested
        // under other elements that we wouldn't have to pop from.
        if (start == existingPara.getParentElement()) {
            log.debug("Not allowed to merge because elements are not on the same level");
            return true;
        } else {
            return false;
        }
    }

    private boolean firstSpecIsNewline() {
        ElementSpec firstElementSpec = null;
        if (getElementSpecCount() > 0) {
            firstElementSpec = getSpec(0);
        }
        return getElementSpecCount() > 0
                && firstElementSpec.getType() == ElementSpec.ContentType
                && firstElementSpec.getLength() == 1
                && firstElementSpec.getArray()[firstElementSpec.getOffset()] == '\n';
    }

    private boolean shouldPopAt(Element start, int specIndex) {
        return specIndex < getElementSpecCount() && getSpec(specIndex).getType() == ElementSpec.EndTagType && start != null;
    }

    private boolean shouldPushAt(Element start, int specIndex) {
        return specIndex < getElementSpecCount() && getSpec(specIndex).getType() == ElementSpec.StartTagType && getSpec(specIndex).getDirection() == ElementSpec.JoinNextDirection && start != null;
    }


    /**
     * Only originate-direction starts raise the level; any end lowers it, never below 0. E.g.
     * [end, start P, content, end, start IMPLIED, content, end] returns 4; with no such start it
     * returns -1.
     */
    int lastUnnestedStartIndex() {
        int level = 0;
        int lastUnnestedStartTagSpecIndex = -1; // By default return -1
        for (int i = 0; i < getElementSpecs().size(); i++) {
            ElementSpec elementSpec = getSpec(i);
            if (isUnnestedStart(elementSpec)) {
                if (level == 0) lastUnnestedStartTagSpecIndex = i;
                level++;
            } else if (elementSpec.getType() == ElementSpec.EndTagType) {
                level = Math.max(0, level-1);
            }
        }
        return lastUnnestedStartTagSpecIndex;
    }

    /**
     * Implied paragraphs are never merged into, and an implied paragraph at offset stands in for
     * its parent. The result needs a compatible tag and either mid-paragraph merging allowed or
     * offset on the paragraph's last position, its newline: 19 for a paragraph spanning 10 to 20.
     */
    Element findMergeableParagraph(int offset, HTML.Tag tagToMergeWith, boolean mergeWithCurrentPara) {
        if (tagToMergeWith == HTML.Tag.IMPLIED) {
            return null;
        }
        Element existingParagraph = document.getParagraphElement(offset);
        if (ElementUtils.getTag(existingParagraph) == HTML.Tag.IMPLIED) {
            existingParagraph = existingParagraph.getParentElement();
            if (existingParagraph != null && offset == existingParagraph.getStartOffset()) {
                return null;    // Don't merge into a para at its start
            }
        }
        if (tagToMergeWith != null && !tagsCompatible(tagToMergeWith, ElementUtils.getTag(existingParagraph))) {
            return null;
        }

        if (existingParagraph != null && (mergeWithCurrentPara || (offset >= existingParagraph.getStartOffset() && offset == existingParagraph.getEndOffset()-1))) {
            return existingParagraph;
        }
        return null;
    }

    /**
     * Any two block tags are compatible, so a P can merge into an H1.
     */
    boolean tagsCompatible(HTML.Tag first, HTML.Tag second) {
        if (first == second) {
            return true;
        } else {
            return blockTags.contains(first) && blockTags.contains(second);
        }
    } 

    private boolean isUnnestedStart(ElementSpec elementSpec) {
        return elementSpec.getType() == ElementSpec.StartTagType && elementSpec.getDirection() == ElementSpec.OriginateDirection;
    }

    /**
     * Checks the first spec after those made by generateSpecsForPopAndPush: pop 1 and push 2 means
     * index 3, or 4 when the pops start with its leading newline. Only content other than a lone
     * newline there drops the trailing specs, leaving the last paragraph open to join what follows.
     */
    private void prepareForFlush(boolean requiresTrailingNewline) {
        if (getElementSpecs().size() > 0) {
            int specIndex = popCount + pushCount + (popCount != 0 && firstSpecIsNewline() ? 1 : 0);
            if (specIndex >= getElementSpecs().size()) {
                return;
            }
            ElementSpec spec = getSpec(specIndex);
            if (spec.getType() == ElementSpec.ContentType) {
                char[] data = spec.getArray();
                if (data.length != 1 || data[0] != '\n') {
                    removeTrailingSpecs(requiresTrailingNewline);
                }
            }
        }
    }

    /**
     * Removes every trailing end spec, then a trailing lone-newline content spec unless the caller
     * needs it kept.
     */
    private void removeTrailingSpecs(boolean requiresTrailingNewline) {
        int removeBackFrom = getElementSpecs().size()-1;
        while (removeBackFrom >= 0 && getSpec(removeBackFrom).getType() == ElementSpec.EndTagType) {
            getElementSpecs().remove(removeBackFrom);
            removeBackFrom--;
        }
        if (!requiresTrailingNewline && removeBackFrom >= 0 && getSpec(removeBackFrom).getType() == ElementSpec.ContentType) {
            ElementSpec lastSpec = getSpec(removeBackFrom);
            if (lastSpec.getLength() == 1 && lastSpec.getArray()[0] == '\n') {
                getElementSpecs().remove(removeBackFrom);
            }
        }
    }

    ElementSpec getSpec(int index) {
        return (ElementSpec)getElementSpecs().get(index);
    }

    private void resolveStyles(MutableAttributeSet attributes) {
        resolveStyles(attributes, attributes);
    }

    /**
     * STYLE must be a String; it is parsed, added to both sets and always removed, so no raw style
     * string reaches a spec.
     */
    private void resolveStyles(MutableAttributeSet attributes, MutableAttributeSet destination) {
        String styles = (String)attributes.getAttribute(HTML.Attribute.STYLE);
        if (styles != null) {
            StyleSheet styleSheet = document.getStyleSheet();
            AttributeSet cssAttributes = styleSheet.getDeclaration(styles);
            destination.addAttributes(cssAttributes);
            if (attributes != destination) {
                attributes.addAttributes(cssAttributes);
            }
        }
        attributes.removeAttribute(HTML.Attribute.STYLE);
    }

    private void ensureImpliedTag() {
        ensureImpliedTag(new SimpleAttributeSet());
    }

    private void ensureImpliedTag(MutableAttributeSet attributes) {
        if (!inParagraph) {
            openTag(HTML.Tag.IMPLIED, attributes);
        }
    }

    protected boolean needsLeadingNewline(LorvoriaHTMLDocument document, int offset) {
        try {
            if (offset == 0) {
                return true;
            } else {
                return !document.getText(offset-1, 1).equals("\n");
            }
        } catch (BadLocationException e) {
            log.error("Inserting at invalid location.", e);
            throw new RuntimeException(e); 
        }
    }

    private void addEndElementSpec() {
        elementSpecs.add(new ElementSpec(null, ElementSpec.EndTagType));
    }

    private void addStartElementSpec(MutableAttributeSet attributes, short direction) {
        ElementSpec elementSpec = new ElementSpec(attributes, ElementSpec.StartTagType);
        elementSpec.setDirection(direction);
        elementSpecs.add(elementSpec);
    }

    private void addNewlineSpec(char[] chars) {
        addDirectedContentSpec(HTML.Tag.CONTENT, new SimpleAttributeSet(), chars, ElementSpec.OriginateDirection);
    }

    private void addContentSpec(HTML.Tag tag, SimpleAttributeSet attrs, char[] chars) {
        addDirectedContentSpec(tag, attrs, chars, ElementSpec.OriginateDirection);
    }

    private void addDirectedContentSpec(HTML.Tag tag, MutableAttributeSet attrs, char[] chars, short direction) {
        addContentRangeSpec(tag, attrs, chars, 0, chars.length, direction);
    }

    private void addContentRangeSpec(HTML.Tag tag, MutableAttributeSet attributes, char[] chars, int pos, int length, short direction) {
        // Content after a rule goes into a new paragraph.
        if (lastSpecIsRule()) {
            closeParagraphIfNeeded(null);
            ensureImpliedTag();
        }

        // The name is set on the given set itself, which may be currentAttributes, before the
        // copy.
        if (attributes != null) {
            attributes.addAttribute(AttributeSet.NameAttribute, tag);
            // We need to clone attributes since might get reused again
            attributes = new SimpleAttributeSet(attributes);
        }
        lastWasNewline =  length > 0 && chars[pos + length-1] == '\n';
        ElementSpec elem = new ElementSpec(attributes, ElementSpec.ContentType, chars, pos, length);
        elem.setDirection(direction);
        elementSpecs.add(elem);
    }

    // Pretend we have opened the implied element so that we don't start a new one.
    public void setInParagraph() {
        inParagraph = true;
    }

    public LorvoriaHTMLDocument getDocument() {
        return document;
    }

    public void setDocument(LorvoriaHTMLDocument document) {
        this.document = document;
    }

    public int getPopDepth() {
        return popCount;
    }

    public int getPushDepth() {
        return pushCount;
    }

    public int getElementSpecCount() {
        return elementSpecs.size();
    }

}
