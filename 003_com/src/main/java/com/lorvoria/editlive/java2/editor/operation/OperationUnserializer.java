/*
 * Rebuilds tracked-change Operation objects from a document that still holds change markers and
 * changeid attributes, using a separate track changes XML for the details of each change. parse
 * first indexes the XML change elements by id, then walks the element tree from the root again and
 * again; each walk stops after one change that edits the document, because that edit spoils the
 * running iterator. Start markers are kept as Positions until their end marker arrives, and the
 * number of markers still pending is taken off later offsets. Insert, remove and formatting
 * changes come from marker pairs, while property and list changes come from elements with a
 * changeid attribute. Every result goes into one sorted collection that getOperations returns once
 * parse has finished.
 */
package com.lorvoria.editlive.java2.editor.operation;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter;
import com.lorvoria.editlive.java2.editor.customtags.CustomTagEditor;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.util.DocumentIterator;
import com.lorvoria.editlive.util.StringUtils;
import com.lorvoria.editlive.util.TrackChangesUtils;
import com.lorvoria.editlive.util.XMLParsingUtils;
import com.lorvoria.tidy.DOMElementImpl;
import com.lorvoria.tidy.Lexer;
import com.lorvoria.tidy.Tidy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Recreates the tracked change operations of a document from its change
 * markers and the serialized track changes XML.
 */
public class OperationUnserializer {

  private static final Log log = LogFactory.getLog(OperationUnserializer.class);

  /**
   * Sorted by OperationComparator rather than by insertion order; as with any TreeSet, an
   * operation the comparator ranks equal to one already held is not added again.
   */
  Collection operations = new TreeSet(OperationComparator.INSTANCE);

  /** The document which this class processes. */
  LorvoriaHTMLDocument document;

  /** Serialized change data from the track changes XML, by change id. */
  private Map changeElementsById = new HashMap();

  /** Whether recreated RemoveElementOperations are performed on the document. */
  private boolean performRemoveElementOperations = true;

  /**
   * Maps generated custom tag ids to their tag content. replaceCustomTagsWithImages adds entries
   * to this map, which is the caller's own map, and the map is handed on to every remove operation
   * created here.
   */
  private Map customTags;

  /** The document encoding. This can be null. */
  String encoding;

  /** Formatting change operations by the id of their parent change data. */
  private Map formattingChangesById = new HashMap();

  /** Multiple property change operations by id. */
  private Map multiplePropertyOperationsById = new HashMap();

  /** Positions of start markers by change id, until their end marker is processed. */
  private Map insertionPositionsById = new HashMap();

  /**
   * Keyed by the XML change element rather than by a Swing element, so several marked list
   * elements that share one change id grow a single ListOperation instead of making one each.
   */
  private Map listOperationsByElement = new HashMap();

  /**
   * encoding may be null, in which case Tidy and the XML parser use their own defaults. parse must
   * still be called before any operations are available.
   */
  public OperationUnserializer(LorvoriaHTMLDocument document, Map customTags, String encoding) {
    this.document = document;
    this.customTags = customTags;
    this.encoding = encoding;
  }

  /**
   * Return the collection of Operations found while parsing
   * the document.
   */
  public Collection getOperations() {
    return operations;
  }

  /**
   * Parses the track changes in the document. This must be called before
   * getOperations().
   *
   * @param trackChangesString The XML of tracked changes data
   */
  public void parse(String trackChangesString) throws BadLocationException {
    // With no XML, changeElementsById stays empty, so every marker is treated as having an invalid
    // id and removed, and every changeid attribute is only logged and cleared.
    if (trackChangesString != null) {
      parseTrackChanges(trackChangesString);
    }
    // Each pass modifies the document, so restart until nothing is left to process
    while (processRootElement(document.getDefaultRootElement())) {}
  }

  /**
   * This tries to process a change marker element. When it is processed, it returns
   * true and false otherwise (if there were no more changes).
   *
   * @param rootElement The root element of the sub doc being parsed.
   */
  private boolean processRootElement(Element rootElement) throws BadLocationException {
    // A null root ends the loop in parse at once, leaving no operations.
    if (rootElement == null) return false;
    Iterator iter = new DocumentIterator(rootElement);
    Element element;
    while (iter.hasNext()) {
      element = (Element) iter.next();
      // A start marker or a marker with an unknown id gives false, so the walk goes on toward its
      // end marker; only a processed end marker restarts the walk. Any element carrying changeid
      // is handled on the spot, and returning true restarts because its attributes have just
      // changed.
      if (isTrackChangesMarker(element)) {
        if (handleChangeMarkerBoundary(element)) {
          return true;
        }
      } else if (hasChangeId(element)) {
        processChangeMarker(element);
        return true;
      }
    }
    return false;
  }

  private boolean isTrackChangesMarker(Element element) {
    return ElementUtils.getTag(element) == ETag.TRACK_CHANGES_MARKER;
  }

  /**
   * Handles every comma-separated id on the element in turn. Unknown ids and unrecognised change
   * types are logged and skipped, but they still set removeAttribute, so the changeid attribute is
   * cleared and the next walk does not find this element again.
   */
  private void processChangeMarker(Element el) throws BadLocationException {
    String[] ids = splitChangeIds(el);
    boolean removeAttribute = false;
    for (int i = 0; i < ids.length; i++) {
      // Find the data for the change id in the tracked changes XML
      String id = ids[i];
      org.w3c.dom.Element opData = (org.w3c.dom.Element) changeElementsById.get(id);
      if (opData == null) {
        log.error("Invalid change ID "+id+" when loading track changes data");
        removeAttribute = true;
        continue;
      }

      Operation unserializedOperation= null;
      // Dispatches on the XML element name. Any other name leaves the operation null, which is
      // logged as an invalid change type below.
      if ("setproperties".equals(opData.getNodeName())) {
        unserializedOperation = unserializePropertiesOperation(el, opData);
      } else if ("setListType".equals(opData.getNodeName())) {
        unserializedOperation = unserializeSetListTypeOperation(el, opData);
      } else if ("changeListItemIndent".equals(opData.getNodeName())) {
        unserializedOperation = unserializeChangeListItemIndentOperation(el, opData);
      }
      if (unserializedOperation != null) {
        setAuthorAndDate(opData, unserializedOperation);
        operations.add(unserializedOperation);
        removeAttribute = true;
      } else {
        log.error("Invalid change type detected: "+opData.getNodeName());
        removeAttribute = true;
      }
    }
    if (removeAttribute) {
      clearChangeIdAttribute(el);
    }
  }

  /**
   * Moves the start back by one for each pending start marker, since those marker characters lie
   * before el and will be removed from the final text. The length is then cut by that same count
   * and by the markers inside el. For example, with 2 pending markers, 1 marker inside el and a
   * raw start of 10, the start becomes 8 and the length becomes (end - 8) - 2 - 1.
   */
  private Operation unserializePropertiesOperation(Element el, org.w3c.dom.Element opData) {
    SetPropertiesOperationUnserializer unserializer = createPropertiesUnserializer();
    SetElementPropertiesOperation op = unserializer.unserializeSetPropertiesOperation(el, opData);
    if (op == null) {
      return null;
    }
    op.setStartAffectedRange(op.getStartAffectedRange() - getPendingInsertCount());
    op.setAffectedLength(op.getEndAffectedRange()-op.getStartAffectedRange() - getPendingInsertCount() - countTrackChangeMarkers(el));
    // When the data sits inside a multiplepropertychange, the single change becomes a
    // sub-operation of the shared container, and the container is returned in its place.
    MultipleSetPropertiesOperation multiOp = getMultiplePropertyOperation(opData);
    if (multiOp != null) {
      multiOp.addSubOperation(op);
      return multiOp;
    }
    return op;
  }

  /**
   * Creates one MultipleSetPropertiesOperation for each multiplepropertychange id the first time
   * that id is asked for, then hands back the same instance for later sub-changes of that group.
   * Returns null when the parent is anything else.
   */
  private MultipleSetPropertiesOperation getMultiplePropertyOperation(org.w3c.dom.Element propertiesData) {
    org.w3c.dom.Element parent = (org.w3c.dom.Element) propertiesData.getParentNode();
    if ("multiplepropertychange".equals(parent.getNodeName())) {
      String id = parent.getAttribute("id");
      MultipleSetPropertiesOperation op = (MultipleSetPropertiesOperation) multiplePropertyOperationsById.get(id);
      if (op == null) {
        op = new MultipleSetPropertiesOperation();
        multiplePropertyOperationsById.put(id, op);
      }
      return op;
    }
    return null;
  }

  /**
   * Reuses the list operation already built for this XML element when one exists. Otherwise it
   * parses indentAmount; a missing or non-numeric value returns null, which processChangeMarker
   * logs and then clears, so the change is dropped.
   */
  private ListOperation unserializeChangeListItemIndentOperation(Element el, org.w3c.dom.Element opData) {
    ListOperation listOperation = updateExistingListOperation(el, opData);
    if (listOperation == null) {
      HTML.Tag targetListType = ETag.getDeclaredETag(opData.getAttribute("originalListTag"));
      int indentAmount;
      try {
        indentAmount = Integer.parseInt(opData.getAttribute("indentAmount"));
      } catch (NumberFormatException e) {
        log.error("Invalid indent amount detected, the operation will be treated as accepted.", e);
        return null;
      }
      listOperation = new ChangeListItemIndentOperation(getStartAffectedOffset(el),
                                                        getEndAffectedOffset(el),
                                                        ElementUtils.getDepthFromContent(el),
                                                        indentAmount,
                                                        targetListType);
      applyOriginalListAttributes(opData, listOperation);
      listOperationsByElement.put(opData, listOperation);
    }
    return listOperation;
  }

  /**
   * Example: el spans 20..30, one start marker is pending and two markers lie inside el, so
   * getStartAffectedOffset gives 19 and this gives 27.
   */
  private int getEndAffectedOffset(Element el) {
    return el.getEndOffset() - getPendingInsertCount() - countTrackChangeMarkers(el);
  }

  private int getStartAffectedOffset(Element el) {
    return el.getStartOffset() - getPendingInsertCount();
  }

  /**
   * Counts every marker element that a DocumentIterator rooted at el yields, so markers nested
   * inside el are counted too.
   */
  private int countTrackChangeMarkers(Element el) {
    int count = 0;
    DocumentIterator iterator = new DocumentIterator(el);
    while(iterator.hasNext()) {
      Element ancestor = (Element) iterator.next();
      if (isTrackChangesMarker(ancestor)) {
        count++;
      }
    }
    return count;
  }

  /**
   * The list's current tag is taken from el's parent element, the list that holds it. The cast is
   * sound because only setListType data is ever stored under this opData key.
   */
  private ListOperation unserializeSetListTypeOperation(Element el, org.w3c.dom.Element opData) {
    SetListTypeOperation setListTypeOperation = (SetListTypeOperation) updateExistingListOperation(el, opData);
    if (setListTypeOperation == null) {
      setListTypeOperation = new SetListTypeOperation(getStartAffectedOffset(el),
                                                      getEndAffectedOffset(el),
                                                      ElementUtils.getDepthFromContent(el),
                                                      ElementUtils.getTag(el.getParentElement()),
                                                      null, null);
      applyOriginalListAttributes(opData, setListTypeOperation);
      listOperationsByElement.put(opData, setListTypeOperation);
    }
    return setListTypeOperation;
  }

  /**
   * All three values come straight from XML attributes; an attribute that is absent reads as an
   * empty string under the DOM API.
   */
  private void applyOriginalListAttributes(org.w3c.dom.Element opData, ListOperation listOperation) {
    HTML.Tag originalListTag = ETag.getDeclaredETag(opData.getAttribute("originalListTag"));
    String originalListType = opData.getAttribute("originalListType");
    String originalListStart = opData.getAttribute("originalStartValue");
    listOperation.setOriginalListTag(originalListTag);
    listOperation.setOriginalListType(originalListType);
    listOperation.setOriginalListStart(originalListStart);
  }

  /**
   * This works only if the changes in a list are contiguous, otherwise
   * it will incorrectly merge the operations.
   */
  private ListOperation updateExistingListOperation(Element el, org.w3c.dom.Element opData) {
    // Existing comment aside: the merged range is the union of both ranges and the depth is the
    // larger of the two. Example: an operation covering 5..12 meets an element covering 10..20, so
    // the start stays 5 and the length becomes 20 - 5 = 15. The length is worked out from the
    // start that has already been updated.
    ListOperation setListTypeOperation;
    // Start by looking for the change data in the map of list operations
    setListTypeOperation = (ListOperation) listOperationsByElement.get(opData);
    if (setListTypeOperation != null) {
      // If we saw it before this is a range extending the previous operation
      setListTypeOperation.setStartAffectedRange(Math.min(setListTypeOperation.getStartAffectedRange(),
                                                          getStartAffectedOffset(el)));
      int endOffset = Math.max(setListTypeOperation.getEndAffectedRange(),
                               getEndAffectedOffset(el));
      setListTypeOperation.setAffectedLength(endOffset
                              - setListTypeOperation.getStartAffectedRange());
      setListTypeOperation.setDepthFromContent(Math.max(setListTypeOperation.getDepthFromContent(),
                                                        ElementUtils.getDepthFromContent(el)));
    }
    return setListTypeOperation;
  }

  /**
   * Handles a track changes marker element. Start markers are remembered by
   * their change id; any other marker recreates the change operation and
   * returns true.
   */
  private boolean handleChangeMarkerBoundary(Element el) throws BadLocationException {
    // The change id and the marker kind come from the marker's ID and TYPE attributes.
    AttributeSet attrs = el.getAttributes();
    String id = (String) attrs.getAttribute(HTML.Attribute.ID);
    // Markers whose change id isn't in the XML are removed
    org.w3c.dom.Element node = (org.w3c.dom.Element) changeElementsById.get(id);
    if (node == null) {
      log.error("Invalid change ID "+id+" when loading track changes data");
      // Removing the marker without returning true lets the current walk carry on over the changed
      // document.
      document.removeElement(el);
    } else {
      String type = (String) attrs.getAttribute(HTML.Attribute.TYPE);
      if ("start".equals(type)) {
        // A Position rather than a plain int, so that the offset follows any inserts or removals
        // made before this id's end marker is reached.
        Position position = document.createPosition(el.getStartOffset());
        insertionPositionsById.put(id, position);
      } else {
        // Any marker whose type is not "start" is treated as the closing marker of its change.
        applyChangeOperation(el, id, node, node.getNodeName());
        return true;
      }
    }
    return false;
  }

  /**
   * Author and date are copied only onto operations that were rebuilt successfully; failures go to
   * reportInvalidOperation instead.
   */
  void applyChangeOperation(Element el, String id, org.w3c.dom.Element node, String changeType)
                            throws BadLocationException {
    Operation op = unserializeOperation(el, id, node, changeType);
    if (op == null) {
      reportInvalidOperation(el, changeType);
      return;
    }
    setAuthorAndDate(node, op);
    operations.add(op);
  }

  private void reportInvalidOperation(Element el, String changeType)
                                      throws BadLocationException {
    // Only a marker that spans at least one character is logged and removed here; an empty marker
    // element is left where it is.
    if (hasContent(el)) {
      log.error("Invalid operation: "+changeType);
      removeChangeMarker(el);
    }
  }

  private boolean hasContent(Element el) {
    return el.getStartOffset() < el.getEndOffset();
  }

  /**
   * Insert and setproperties take the stored start position for this id, or -1 if there is none,
   * and removing it lowers the pending count. Remove changes do not use a start position. Any
   * other change type gives null.
   */
  Operation unserializeOperation(Element el, String id, org.w3c.dom.Element node, String changeType)
                                 throws BadLocationException {
    Operation op = null;
    if ("insert".equals(changeType)) {
      op = unserializeInsertOperation(removeInsertionPosition(id), el.getStartOffset());
    } else if ("remove".equals(changeType)) {
      op = unserializeRemoveOperation(el, node);
    } else if ("setproperties".equals(changeType)) {
      op = unserializeFormattingChange(el, removeInsertionPosition(id), node);
    }
    return op;
  }

  void removeChangeMarker(Element changeMarker) throws BadLocationException {
    document.removeElement(changeMarker);
  }

  /**
   * An absent author attribute yields an empty author. The date is left as it was when the time
   * attribute cannot be parsed.
   */
  private void setAuthorAndDate(org.w3c.dom.Element node, Operation op) {
    op.setAuthor(node.getAttribute("author"));
    Date opDate = TrackChangesUtils.parseXMLDate(node.getAttribute("time"));
    if (opDate != null) {
      op.setDate(opDate);
    }
  }

  /**
   * Counts start markers seen whose end marker has not been processed yet. Each is one character
   * still in the document ahead of later content, which is why callers subtract this count from
   * offsets.
   */
  private int getPendingInsertCount() {
    return insertionPositionsById.size();
  }

  /**
   * Returns -1 when no start marker was recorded for the id. Removing the entry lowers
   * getPendingInsertCount by one.
   */
  private int removeInsertionPosition(Object id) {
    Position p = (Position) insertionPositionsById.remove(id);
    if (p != null) {
      return p.getOffset();
    }
    return -1;
  }

  private SetPropertiesOperationUnserializer createPropertiesUnserializer() {
    return new SetPropertiesOperationUnserializer(document);
  }

  /**
   * All setproperties changes whose XML shares a parent id are gathered into one
   * AdjustCharacterPropertiesOperation. That operation is returned only if at least one
   * sub-operation was recreated; returning null makes the caller report the change as invalid.
   */
  private Operation unserializeFormattingChange(Element el,
                                                int startOffset,
                                                org.w3c.dom.Element opData)
                                                throws BadLocationException {
    org.w3c.dom.Element parentOperationData = (org.w3c.dom.Element) opData.getParentNode();
    AdjustCharacterPropertiesOperation formattingChangeOperation =
        getOrCreateFormattingChange(parentOperationData.getAttribute("id"));
    // Worked through: start marker at 5, content "abcd" at 6..9, end marker at 10. endOffset is 9,
    // and removing both markers moves the content to 5..8, so the loop below covers exactly 5..8.
    // The end marker is removed first so that startOffset still points at the start marker.
    int endOffset = el.getStartOffset()-1;
    document.remove(el.getStartOffset(), 1); // Remove end marker
    document.remove(startOffset, 1); // Remove start marker
    SetPropertiesOperationUnserializer setPropertiesOperationUnserializer =
        createPropertiesUnserializer();
    // Steps from one character element to the next by setting i to the end of the element just
    // read.
    for (int i = startOffset; i<endOffset; i = el.getEndOffset()) {
      el = document.getCharacterElement(i);
      Operation op = setPropertiesOperationUnserializer.unserializeSetPropertiesOperation(el, opData);
      if (op != null) {
        formattingChangeOperation.addSubOperation(op);
        // A zero-length character element would leave i unchanged, so the loop stops here rather
        // than spin.
        if (i == el.getEndOffset()) {
          log.error("Infinite loop occurred while recreating "
              +"SetElementPropertiesOperation for content element.");
          break;
        }
      }
    }
    if (formattingChangeOperation.getSubOperations().size() == 0) {
      return null;
    }
    return formattingChangeOperation;
  }

  private AdjustCharacterPropertiesOperation getOrCreateFormattingChange(String id) {
    AdjustCharacterPropertiesOperation op =
        (AdjustCharacterPropertiesOperation) formattingChangesById.get(id);
    if (op == null) {
      op = new AdjustCharacterPropertiesOperation();
      formattingChangesById.put(id, op);
    }
    return op;
  }

  /**
   * Recreates an applied insert as an InsertStringOperation covering the
   * content between the start and end markers, and removes both markers.
   */
  private Operation unserializeInsertOperation(int startOffset, int endOffset)
                                               throws BadLocationException {
    // A startOffset of -1 (no start marker) or 0 is rejected, and then only the end marker is
    // removed. The pending count has already dropped this id, so it counts only other open start
    // markers.
    InternalOperation op;
    if (startOffset > 0) {
      // Example: start marker at 12, end marker at 20 and one other start marker pending, so the
      // operation starts at 11 with length 20 - 12 - 1 = 7, the content characters 13..19. If
      // subtracting would go below zero, the raw offset is used instead.
      int insertStartOffset = startOffset-getPendingInsertCount();
      if (insertStartOffset < 0) {
        insertStartOffset = startOffset;
      }
      op = new InsertStringOperation(insertStartOffset, new SimpleAttributeSet(), "");
      ((InsertOperation) op).setAffectedLength(endOffset-startOffset-1);
      op.setApplied(true);
      // remove the end marker first so the start offset stays valid
      document.remove(endOffset, 1);
      document.remove(startOffset, 1);
    } else {
      log.debug("Invalid insert detected, no start offset");
      op = null;
      document.remove(endOffset, 1);
    }
    return op;
  }

  /**
   * Puts the removed HTML back into the document in place of the marker and returns an operation
   * describing it. If the marker is all that fills an implied paragraph, that paragraph is
   * replaced or filled outright. Otherwise the HTML is inserted under the ancestor named by the
   * XML closeTags, and the paragraphs at both edges are merged back together. Every other
   * operation that reaches past the marker is then lengthened by the size of the content put back.
   */
  Operation unserializeRemoveOperation(Element changeMarker, org.w3c.dom.Element node)
                                       throws BadLocationException {
    String removedContent = extractRemovedHtml(getRemovedContentElement(node));
    if (removedContent == null) { // invalid remove operation
      return null;
    }
    // The start of the new operation in final-document terms: the marker offset, less the pending
    // start markers ahead of it.
    int currentOffset = changeMarker.getStartOffset() - getPendingInsertCount();
    int originalDocumentLength = document.getLength();

    // Recorded before any insertion, so that findElementToRemove can later walk down this same
    // number of levels to reach the reinserted element.
    int depthFromRootToMarker = ElementUtils.getDepthBetween(document.getDefaultRootElement(),
                                                             document.getCharacterElement(changeMarker.getStartOffset()));

    int insertOffset = changeMarker.getStartOffset();
    Element parentElement = changeMarker.getParentElement();
    boolean isAtStartOfParagraph = parentElement.getStartOffset() == changeMarker.getStartOffset();
    boolean replacedParentNode = isWrappedInImpliedParagraph(changeMarker);
    if (replacedParentNode) {
      // Example: content "<li>a</li><p>b</p>" becomes list items "<li>a</li>", which are inserted
      // before the enclosing LI, while "b" becomes the content of the marker's paragraph.
      if (ElementUtils.getTag(changeMarker.getParentElement().getParentElement()) == HTML.Tag.LI
          && (removedContent.startsWith("<li>") || removedContent.startsWith("<li ")) // "<li>" or "<li" with attributes
          && removedContent.endsWith("</p>")) {
        // This is a deletion of a list item, the list item content needs to be
        // split from the initial item
        String listItems = removedContent.substring(0, removedContent.lastIndexOf("<p>"));
        String paragraphContent = removedContent.substring(removedContent.lastIndexOf("<p>") + "<p>".length(),
                                                           removedContent.lastIndexOf("</p>"));
        try {
          document.insertBeforeStart(parentElement.getParentElement(), listItems);
          document.setInnerHTML(parentElement, paragraphContent);
        } catch (IOException e) {
          log.error("Failed to merge removed content with initial list item.", e);
        }
      } else {
        try {
          // look for open tags that also were deleted and re-add them at the appropriate place
          String openTags = getOpenTagsContent(node);
          if (openTags != null) {
            removedContent += openTags;
          }
          // A single plain paragraph going into a list item or table cell is stripped of its p
          // tags and set as the implied paragraph's content, so no nested paragraph is created.
          // The baseline length is raised by one on this path only.
          if (isWrappedListItemContent(removedContent, parentElement)) {
            removedContent = removedContent.substring("<p>".length(),
                                                      removedContent.length() - "</p>".length());
            document.setInnerHTML(parentElement, removedContent);
            originalDocumentLength++;
          } else {
            document.setOuterHTML(parentElement, removedContent);
          }
          if (openTags != null) {
            // Open tags leave a trailing paragraph that was still open when the content was
            // removed, so it is joined to the paragraph that follows the reinserted content.
            mergeParagraphAt(insertOffset + ((document.getLength() - originalDocumentLength) + 1));
          }
        } catch (IOException e) {
          log.error("Failed to reinsert removed content via setOuterHTML.", e);
          return null;
        }
        // Both values are lowered by one after the paragraph is replaced, for every path that does
        // not throw.
        originalDocumentLength--;
        depthFromRootToMarker--;
      }
    } else {
      boolean forceStartTagsToMerge = false;
      boolean forceEndTagsToMerge = false;
      Element insertInto = findInsertionParent(node, parentElement);
      boolean mergingListItems = false;
      // Content made of list items that lands at the very start of an implied paragraph inside an
      // LI is inserted at the LI level, with its paragraphs turned into list items.
      if (isMergingIntoListItem(changeMarker, removedContent, insertInto)) {
        Element insertIntoParent = insertInto.getParentElement();
        if (ElementUtils.getTag(insertIntoParent) == HTML.Tag.LI) {
          insertInto = insertIntoParent;
          removedContent = convertParagraphsToListItems(removedContent);
          mergingListItems = true;
        }
      }
      // When closeTags has moved the target above the marker's own paragraph, the first inserted
      // paragraph must later be joined to the text in front of it.
      if (insertInto != parentElement) {
        forceStartTagsToMerge = true;
      }
      // The HTML goes into the parent of the chosen ancestor, so that it becomes a sibling of that
      // ancestor.
      insertInto = insertInto.getParentElement();
      String openTags = getOpenTagsContent(node);
      if (openTags != null) {
        removedContent += openTags;
        forceEndTagsToMerge = true;
      }
      try {
        insertRemovedHtml(insertOffset, insertInto, removedContent, changeMarker);
      } catch (IOException e) {
        log.error("Failed to reinsert removed content via insertHTML.", e);
        return null;
      }
      // insertRemovedHtml has already taken out the marker character, so this growth is the
      // inserted length minus one.
      int removedContentLength = document.getLength() - originalDocumentLength;

      int endInsertedContent = mergeInsertedContentBoundaries(insertOffset,
                                                              removedContentLength,
                                                              isAtStartOfParagraph,
                                                              forceStartTagsToMerge,
                                                              forceEndTagsToMerge);

      fixSpacesAround(insertOffset, endInsertedContent, removedContent);
      if (mergingListItems) {
        mergeParagraphAt(endInsertedContent);
      }
    }
    // The growth in document length plus one for the marker character that was removed. Example:
    // 100 characters before and 108 after inserting 9 characters and removing the marker gives 9.
    int removedContentLength = document.getLength() - originalDocumentLength + 1;
    String type = node.getAttribute("type");

    // Element removals that are not whole-paragraph replacements start one character later. An
    // empty implied paragraph left behind the reinserted element, one that holds only its final
    // character, is also deleted.
    if ("element".equalsIgnoreCase(type) && !replacedParentNode) {
      currentOffset = currentOffset + 1;
      // If the paragraph after the reinserted element is an empty implied
      // paragraph, remove it
      Element paragraph = document.getParagraphElement(insertOffset + removedContentLength);
      if (ElementUtils.isImpliedP(paragraph) && paragraph.getStartOffset() + 1 == paragraph.getEndOffset()) {
        document.removeElement(paragraph);
      }
    }

    // we adjust every op by how many we added/removed
    Iterator i = getOperations().iterator();
    while (i.hasNext()) {
      AbstractOperation op = (AbstractOperation) i.next();
      // Only the length is changed: each operation ending past the reinsertion point grows by the
      // reinserted length, and its start stays where it was.
      if (op.getEndAffectedRange() > currentOffset) {
        op.setAffectedLength(op.getEndAffectedRange()-op.getStartAffectedRange()+removedContentLength);
      }
    }
    return createRemoveOperation(currentOffset, removedContentLength, depthFromRootToMarker, type);
  }

  private boolean isMergingIntoListItem(Element changeMarker, String removedContent, Element insertInto) {
    return ElementUtils.getTag(insertInto) == HTML.Tag.IMPLIED
           && insertInto.getStartOffset() == changeMarker.getStartOffset()
           && removedContent.startsWith("<li>");
  }

  /**
   * A plain text replacement, so only bare "<p>" and "</p>" are converted; paragraph tags with
   * attributes are left unchanged.
   */
  private String convertParagraphsToListItems(String removedContent) {
    removedContent = StringUtils.replace(removedContent, "<p>", "<li>");
    removedContent = StringUtils.replace(removedContent, "</p>", "</li>");
    return removedContent;
  }

  /**
   * Returns the first removedContent descendant of the change element, or null if there is none.
   */
  org.w3c.dom.Element getRemovedContentElement(org.w3c.dom.Element node) {
    return (org.w3c.dom.Element) node.getElementsByTagName("removedContent").item(0);
  }

  /**
   * indexOf equal to lastIndexOf ensures the content holds only one "<p>", so that stripping the
   * outer tags leaves inline content only.
   */
  private boolean isWrappedListItemContent(String removedContent, Element parentElement) {
    Element insertInto = parentElement.getParentElement();
    return (ElementUtils.getTag(insertInto) == HTML.Tag.LI
        || ElementUtils.isATableCell(insertInto))
        && removedContent.startsWith("<p>")
        && removedContent.endsWith("</p>")
        && removedContent.indexOf("<p>") == removedContent.lastIndexOf("<p>");
  }

  /**
   * Returns the HTML of the first openTags element, or null when the change element has none.
   */
  private String getOpenTagsContent(org.w3c.dom.Element node) {
    String openTags = null;
    NodeList openTagElements = node.getElementsByTagName("openTags");
    if (openTagElements.getLength() > 0) {
      openTags = extractRemovedHtml((org.w3c.dom.Element) openTagElements.item(0));
    }
    return openTags;
  }

  /**
   * Joins the reinserted block to the text on either side. At the front, this happens only when
   * the marker was mid-paragraph and the paragraph is not the first in the body. At the end, a
   * trailing list item may be folded into an earlier list paragraph, or else the last paragraph is
   * joined to the one after it. Returns the offset of the last reinserted character.
   */
  private int mergeInsertedContentBoundaries(int insertOffset,
                                             int removedContentLength,
                                             boolean isAtStartOfParagraph,
                                             boolean forceStartTagsToMerge,
                                             boolean forceEndTagsToMerge)
  throws BadLocationException {

    if (!isAtStartOfParagraph) {
      Element paragraphAtStart = document.getParagraphElement(insertOffset+1);
      if (paragraphAtStart.getStartOffset() > ElementUtils.getBodyElement(document).getStartOffset()) {
        Element paragraphBeforeStart = document.getParagraphElement(insertOffset);
        mergeParagraphs(paragraphBeforeStart, paragraphAtStart);
      }

      if (forceStartTagsToMerge) {
        //merge first paragraph with previous paragraph if it's a
        //continuation (has been broken up by removed content at start
        mergeStartParagraph(insertOffset);
      }
    }

    int endInsertedContent = insertOffset + removedContentLength - 1;
    Element paragraphAtEnd = document.getParagraphElement(endInsertedContent);

    // A paragraph follows only when this one ends at or before the document length; the last
    // paragraph ends one past it.
    if (paragraphAtEnd.getEndOffset() <= document.getLength()) {
      Element paragraphAfterEnd = document.getParagraphElement(paragraphAtEnd.getEndOffset());
      Element paragraphToMergeWithList = findPreviousListParagraph(paragraphAtEnd);
      if (paragraphToMergeWithList != null) {
        mergeIntoExistingList(paragraphAtEnd, paragraphAfterEnd, paragraphToMergeWithList);
        // The list merge already joins the trailing content, so a second forced merge is skipped.
        forceEndTagsToMerge = false;
      } else {
        mergeParagraphs(paragraphAtEnd, paragraphAfterEnd);
      }
    }

    if (forceEndTagsToMerge) {
      mergeParagraphAt(endInsertedContent);
    }
    return endInsertedContent;
  }

  /**
   * Removes the LI that holds the trailing paragraph and fills the following paragraph with the
   * earlier list paragraph's content followed by its own. It then removes that earlier list
   * paragraph. A failure while writing the content is only logged, and both removals still run.
   */
  private void mergeIntoExistingList(Element paragraphAtEnd,
                                     Element paragraphAfterEnd,
                                     Element paragraphToMergeWithList) throws BadLocationException {
    document.removeElement(paragraphAtEnd.getParentElement());
    try {
      String itemContent = mergeListItemContent(paragraphAfterEnd, paragraphToMergeWithList);
      document.setInnerHTML(paragraphAfterEnd, itemContent);
    } catch (IOException e) {
      log.error("Failed to merge removed content with existing list.", e);
    }
    document.removeElement(paragraphToMergeWithList);
  }

  private String mergeListItemContent(Element paragraphAfterEnd, Element paragraphToMergeWithList) throws IOException, BadLocationException {
    String firstContent = LorvoriaHTMLWriter.getInnerHTML(document, paragraphToMergeWithList);
    String secondContent = LorvoriaHTMLWriter.getInnerHTML(document, paragraphAfterEnd);
    // Example: "foo" and "&#160;bar" give "foo bar"; the leading non-breaking space becomes a
    // plain space unless the first part already ends with a space.
    if (secondContent.startsWith("&#160;") && !firstContent.endsWith(" ")) {
      secondContent = " "+secondContent.substring("&#160;".length());
    }
    return firstContent + secondContent;
  }

  /**
   * Returns the P element that is the sibling just before the LI holding this paragraph, when
   * there is one. In every other case, including the first item, it returns null.
   */
  private Element findPreviousListParagraph(Element paragraphAtEnd) {
    if (ElementUtils.getTag(paragraphAtEnd.getParentElement()) == HTML.Tag.LI) {
      Element trailingLi = paragraphAtEnd.getParentElement();
      int indexInList = ElementUtils.getIndexInParent(trailingLi);
      if (indexInList > 0) {
        Element previousItem = trailingLi.getParentElement().getElement(indexInList - 1);
        if (ElementUtils.getTag(previousItem) == HTML.Tag.P) {
          return previousItem;
        }
      }
    }
    return null;
  }

  private void mergeParagraphAt(int endInsertedContent) throws BadLocationException {
    Element paragraphAtEnd = document.getParagraphElement(endInsertedContent);
    // Only merges when a paragraph follows; the same end-of-document test as in
    // mergeInsertedContentBoundaries applies.
    if (paragraphAtEnd.getEndOffset() <= document.getLength()) {
      Element paragraphAfterEnd = document.getParagraphElement(paragraphAtEnd.getEndOffset());
      document.mergeElements(paragraphAtEnd, paragraphAfterEnd, false);
    }
  }

  /**
   * Merges the first paragraph with the previous paragraph, if it is not the start of document.
   */
  private void mergeStartParagraph(int insertOffset) throws BadLocationException {
    Element paragraphAtStart = document.getParagraphElement(insertOffset+1);
    // The first paragraph of the body has nothing before it to merge with.
    if (paragraphAtStart.getStartOffset() > ElementUtils.getBodyElement(document).getStartOffset()) {
      Element paragraphBeforeStart = document.getParagraphElement(insertOffset);
      document.mergeElements(paragraphBeforeStart, paragraphAtStart, false);
    }
  }

  private void insertRemovedHtml(int insertOffset, Element insertInto, String removedContent, Element changeMarker)
      throws BadLocationException, IOException {
    // A null tag means the content does not start with a known tag, and insertHTML is then told to
    // insert after the implied paragraph.
    HTML.Tag insertTag = getTagFromContent(removedContent);
    boolean insertAfterImplied = false;
    if (insertTag == null) {
      insertAfterImplied = true;
    }
    document.insertHTML(insertOffset, removedContent, insertTag, insertAfterImplied, insertInto);
    // Remove the trackChangesMarker now that the removed content has been reinstated
    document.remove(changeMarker.getStartOffset(), 1);
  }

  /**
   * Starts from the marker's parent and climbs to the ancestors named by the closeTags chain in
   * the XML.
   */
  private Element findInsertionParent(org.w3c.dom.Element node, Element parentElement) {
    Element insertInto = parentElement;
    // Walk up to the ancestors matching the closed tags; the html is inserted there
    NodeList closeTagElements = node.getElementsByTagName("closeTags");
    if (closeTagElements.getLength() > 0) {
      // Collect the closed tags, innermost first
      org.w3c.dom.Element closeTags = (org.w3c.dom.Element) closeTagElements.item(0);
      List tagsToClose = new ArrayList();
      org.w3c.dom.Element tagToClose = (org.w3c.dom.Element) closeTags.getChildNodes().item(0);
      // The chain is nested with the outermost element first. Each deeper tag is put at the front
      // of the list, so the innermost comes first. For a chain ul > li the list is [li, ul]: first
      // the nearest LI ancestor is found, then the UL above that LI.
      tagsToClose.add(ETag.getDeclaredETag(tagToClose.getNodeName()));
      while (tagToClose.hasChildNodes()) {
        tagToClose = (org.w3c.dom.Element) tagToClose.getChildNodes().item(0);
        tagsToClose.add(0, ETag.getDeclaredETag(tagToClose.getNodeName()));
      }
      for (Iterator i = tagsToClose.iterator(); i.hasNext();) {
        HTML.Tag close = (HTML.Tag) i.next();
        insertInto = ElementUtils.getAncestorWithTag(close, insertInto);
      }
    }
    return insertInto;
  }

  /**
   * Example: "<b> x</b>" has a space just after the first '>' at index 3, so a space is inserted
   * before the content; the character before the last '<' is 'x', so nothing is added after it.
   * For "<b> </b>" both indexes are 3, so only one space is added.
   */
  private void fixSpacesAround(int insertOffset, int endRemovedContent, String removedContent)
      throws BadLocationException {
    // If the content being inserted is prefaced with a space, insert another space
    // before our inserted content
    int firstCharacterIndex = removedContent.indexOf(">")+1;
    if (firstCharacterIndex < removedContent.length()
        && ' ' == removedContent.charAt(firstCharacterIndex)) {
      insertSpaceAt(insertOffset);
    }

    // If the content being inserted is suffixed with a space, insert another space
    // after our inserted content
    int lastCharacterIndex = removedContent.lastIndexOf("<")-1;
    if (lastCharacterIndex != firstCharacterIndex && lastCharacterIndex >= 0) {
      if (' ' == removedContent.charAt(lastCharacterIndex)) {
        insertSpaceAt(endRemovedContent);
      }
    }
  }

  private void insertSpaceAt(int insertOffset) throws BadLocationException {
    // The new space takes the attributes of the character before it, so it matches the text around
    // it.
    Element text = document.getCharacterElement(insertOffset-1);
    document.insertString(insertOffset, " ", text.getAttributes());
  }

  /**
   * Takes the text between the first '<' and the first '>', for example "p" from "<p>a</p>".
   * Attributes inside the tag would be included in that text.
   */
  private HTML.Tag getTagFromContent(String removedContent) {
    String tagName = removedContent.substring(removedContent.indexOf("<") + 1,
                                              removedContent.indexOf(">"));
    return ETag.getDeclaredETag(tagName);
  }

  /** If both paragraphs share a parent, gives the second paragraph the
   * attributes of the first (unless it is empty) and removes the boundary
   * between them. */
  private void mergeParagraphs(Element firstParagraph, Element secondParagraph) throws BadLocationException {
    // Paragraphs with different parents are left as they are. A second paragraph longer than its
    // one closing character takes the first paragraph's attributes. Removing the character just
    // before the second paragraph then deletes the boundary between the two.
    if(secondParagraph.getParentElement() == firstParagraph.getParentElement()) {
      if (secondParagraph.getEndOffset() - secondParagraph.getStartOffset() > 1) {
        document.setElementAttributes(secondParagraph,
                                      new SimpleAttributeSet(firstParagraph.getAttributes()),
                                      null);
      }
      document.remove(secondParagraph.getStartOffset()-1, 1);
    }
  }

  private Operation createRemoveOperation(int startOffset, int removedContentLength, int depthFromRootToMarker, String type)
                                          throws BadLocationException {
    InternalOperation op;
    // Element removals point at the element that was just reinserted and, while the flag is set,
    // are performed on the document at once. Any other type becomes a RemoveOperation covering
    // startOffset to startOffset plus the length.
    if ("element".equalsIgnoreCase(type)) {
      Element elementToRemove = findElementToRemove(startOffset, depthFromRootToMarker);
      op = new RemoveElementOperation(elementToRemove, customTags);
      if (performRemoveElementOperations == true) {
        op.doOperation(document);
      }
    } else {
      op = new RemoveOperation(startOffset, startOffset+removedContentLength, customTags);
    }
    return op;
  }

  private Element findElementToRemove(int currentOffset, int depthFromRootToMarker) {
    Element elementToRemove = document.getDefaultRootElement();
    // Goes down one level per step, each time choosing the child that contains currentOffset.
    for(int i=0;i<depthFromRootToMarker; i++) {
      elementToRemove = elementToRemove.getElement(
          elementToRemove.getElementIndex(currentOffset));
    }
    return elementToRemove;
  }

  /**
   * Returns null when the element has no child element. Otherwise custom tags are swapped for
   * images, the content is printed by Tidy as HTML in UTF-8 with numeric entities, and the wrapper
   * tags are cut off.
   */
  String extractRemovedHtml(org.w3c.dom.Element serializedRemoveOperation) {
    if (getFirstChildElement(serializedRemoveOperation) == null) {
      log.error("Remove with no content detected. Ignoring.");
      return null;
    }
    // This step changes both the XML tree and customTags.
    replaceCustomTagsWithImages(serializedRemoveOperation);
    Tidy tidy = XMLParsingUtils.createTidy();
    if (encoding != null) {
      tidy.setCharEncodingName(encoding);
    }
    tidy.setOuputCharEncodingName("UTF-8");
    tidy.setNumEntities(true);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Print the content as HTML rather than XML
    ((DOMElementImpl) getFirstChildElement(serializedRemoveOperation)).convertToHtml();
    tidy.setXmlTags(false);
    tidy.pprint(serializedRemoveOperation, out);
    String removedContent;
    try {
      removedContent = out.toString("UTF-8");
    } catch (UnsupportedEncodingException e) {
      log.error("UTF-8 encoding not supported. Reverting to default encoding.", e);
      removedContent = out.toString();
    }
    removedContent = removedContent.trim();
    // Keeps the text between the end of the wrapper's opening tag and its closing tag. Example:
    // "<removedContent><p>a</p></removedContent>" gives "<p>a</p>".
    removedContent = removedContent.substring(removedContent.indexOf(">") + 1,
                                              removedContent.lastIndexOf("</"));
    removedContent = removedContent.trim();
    return removedContent;
  }

  /**
   * Text and comment nodes are skipped; the result is null when no child is an element.
   */
  private Node getFirstChildElement(org.w3c.dom.Element serializedRemoveOperation) {
    NodeList childNodes = serializedRemoveOperation.getChildNodes();
    for (int i=0; i<childNodes.getLength(); i++) {
      Node item = childNodes.item(i);
      if (item.getNodeType() == Node.ELEMENT_NODE) {
        return item;
      }
    }
    return null;
  }

  /**
   * Replaces customTag elements with custom tag images, searching the
   * children recursively.
   */
  private void replaceCustomTagsWithImages(org.w3c.dom.Element element) {
    if ("customTag".equals(element.getNodeName())) {
      // Remove the first and last characters of the custom tag content
      String content = element.getAttribute("content");
      // The content attribute loses its first and last characters before it is stored and named.
      content = content.substring(1, content.length() - 1);
      // Create image to replace custom tag
      org.w3c.dom.Element img = element.getOwnerDocument().createElement("img");
      img.setAttribute("iseljcustomtag", "true");
      img.setAttribute("alt", "Custom Tag");
      img.setAttribute("src", CustomTagEditor.getCustomTagName(content));
      element.getParentNode().replaceChild(img, element);
      // Also update the custom tag map
      String newId = "elCustomTag" + Lexer.nextCustomID;
      Lexer.nextCustomID++;
      img.setAttribute("id", newId);
      customTags.put(newId, content);
    } else {
      NodeList children = element.getChildNodes();
      for (int i=0; i<children.getLength(); i++) {
        Node child = children.item(i);
        if (child instanceof org.w3c.dom.Element) {
          replaceCustomTagsWithImages((org.w3c.dom.Element) child);
        }
      }
    }
  }

  /**
   * True when the marker fills its implied paragraph except for the paragraph's final character.
   */
  private boolean isWrappedInImpliedParagraph(Element changeMarker) {
    Element parentElement = changeMarker.getParentElement();
    return ElementUtils.getTag(parentElement) == HTML.Tag.IMPLIED &&
           parentElement.getEndOffset() == changeMarker.getEndOffset()+1 &&
           parentElement.getStartOffset() == changeMarker.getStartOffset();
  }

  private void parseTrackChanges(String trackChangesString) {
    Document dom = XMLParsingUtils.parseXML(trackChangesString, encoding);
    org.w3c.dom.Element root = dom.getDocumentElement();
    String version = root.getAttribute("version");
    // Only version "1.0" is accepted; any other value, including a missing one, throws before
    // anything is indexed.
    if (!version.equals("1.0")) {
      throw new UnsupportedOperationException("Unsupported track changes version: "+version);
    }
    indexChangeElements(root.getChildNodes());
  }

  /**
   * Indexes each element child by its id attribute; a repeated id replaces the earlier entry. The
   * members of a multiplepropertychange are indexed as well as the group itself, so their own ids
   * resolve.
   */
  private void indexChangeElements(NodeList list) {
    for (int i=0; i<list.getLength(); i++) {
      Node child = list.item(i);
      if (child instanceof org.w3c.dom.Element) {
        org.w3c.dom.Element node = (org.w3c.dom.Element) child;
        String id = node.getAttribute("id");
        changeElementsById.put(id, node);
        if ("multiplepropertychange".equals(node.getNodeName())) {
          // If this is just a list containing multiple setproperties changes,
          // recursively index those changes as well
          indexChangeElements(node.getChildNodes());
        }
      }
    }
  }

  /**
   * Sets whether recreated RemoveElementOperations are performed on the document.
   */
  public void setPerformRemoveElementOperations(boolean performRemoveElementOperations) {
    // Must be set before parse to affect the RemoveElementOperations that parse creates.
    this.performRemoveElementOperations = performRemoveElementOperations;
  }

  /**
   * Removes the changeid attribute from the element.
   */
  void clearChangeIdAttribute(Element el) {
    // Only the changeid attribute is removed; every other attribute of the element is kept.
    document.setElementAttributes(el, new SimpleAttributeSet(), Collections.singleton("changeid"));
  }

  boolean hasChangeId(Element el) {
    return el.getAttributes().isDefined("changeid");
  }

  String[] splitChangeIds(Element element) {
    String attributeValue = (String) element.getAttributes().getAttribute("changeid");
    // StringTokenizer skips empty tokens, so "a,,b" gives ["a", "b"].
    StringTokenizer st = new StringTokenizer(attributeValue, ",");
    String[] ids = new String[st.countTokens()];
    for (int i=0; i<ids.length; i++) {
      ids[i] = st.nextToken();
    }
    return ids;
  }
}
