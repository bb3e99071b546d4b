package com.lorvoria.editlive.java2.editor.lists.model;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter;
import com.lorvoria.editlive.java2.editor.lists.ListActions;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.Stack;
import java.util.TreeSet;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * Represents the plain text of a list's contents and provides support for
 * querying and persisting the list.  An list model may represent one
 * list item or list element.  Each Element within the corresponding
 * list element is represented once in the model as a "real" list
 * item, and each block-level element within a real item is represented
 * as a "fake" list item to preserve the structure of the list.
 */
public class ListModel {

  private static final Log log = LogFactory.getLog(ListModel.class);

  /// items in this list
  private List items = new ArrayList();
  
  /// The elements that make up this list
  List listElements = new ArrayList();
  
  /// Updates the document
  private DocumentModifier modifier;
  
  /// True if this model has already updated the document
  private boolean modified = false;
  
  /**
   * Creates a list model based on the specified element to create a list model
   * with a single <code>&lt;ol&gt;</code> or <code>&lt;ul&gt;</code>.  This
   * list model must only be used for a single list element, but
   * all sibling lists will also  be included in the model.  The
   * element may be any element and this model will determine
   * which list to use.
   */
  public ListModel(Element list, DocumentModifier documentModifier)
      throws BadLocationException, IOException {
    modifier = documentModifier;
    addPrecedingLists(list);
    if (ListActions.isListElement(list)) {
      addListElement(list);
    } else {
      listElements.add(list);
      addItems(null, list, 0);
    }
    addFollowingLists(list);
  }
  
  /**
   * Creates a new List model by starting at the outermost element
   * in the collection and walking down (or up) the element tree to
   * find an element that can be used as a list element in a list
   * model.  If this element has sibling lists, the sibling lists are
   * included (both preceding and following).  If no lists are found,
   * only those items in the collection will be added to the model.
   */
  public ListModel(Collection elements, DocumentModifier documentModifier)
      throws BadLocationException, IOException {
    modifier = documentModifier;
    for (Iterator i = elements.iterator(); i.hasNext(); ) {
      Element list = (Element) i.next();
      Element originalElement = list;
      boolean foundPotentialMatch = false;
      Element el = list;
      loop:
      while (el != null) {
        HTML.Tag name = (HTML.Tag)
            el.getAttributes().getAttribute(AttributeSet.NameAttribute);
        // List elements always replace the candidate, so the walk settles on the outermost
        // enclosing list.
        if (ListActions.isListElement(el)) {
          list = el;
          foundPotentialMatch = true;
          el = el.getParentElement();
        } else if (name == HTML.Tag.LI) {
          el = el.getParentElement();
        } else if (name == HTML.Tag.P) {
          // The first paragraph or block found becomes the candidate. A second block above it
          // stops the walk.
          if (!foundPotentialMatch) {
            list = el;
            foundPotentialMatch = true;
            el = el.getParentElement();
          } else {
            break loop;
          }
        } else if (ElementUtils.isATableCell(name)
            || name == HTML.Tag.TABLE) {
          // A table or cell is accepted only as the starting element itself. Met further up, it
          // bounds the search.
          if (el == originalElement) {
            foundPotentialMatch = true;
            el = el.getParentElement();
          } else {
            break loop;
          }
        } else if (name == HTML.Tag.IMPLIED) {
          list = el;
          foundPotentialMatch = true;
          el = el.getParentElement();
        } else if (name == HTML.Tag.FORM) {
          // A form stops the walk. If nothing was found below it, the element is left out of the
          // model.
          if (!foundPotentialMatch) {
            list = null;
            el = null;
          }
          break loop;
        } else if (name == HTML.Tag.DIV) {
          el = el.getParentElement();
        } else if (name instanceof HTML.Tag
            && name.isBlock()) {
          // The name may be null, so its type is checked before
          // calling isBlock().
          if (!foundPotentialMatch) {
            list = el;
            foundPotentialMatch = true;
            el = el.getParentElement();
          } else {
            break loop;
          }
        } else {
          el = el.getParentElement();
        }
      }
      if (list != null && !listElements.contains(list)) {
        // Preceding sibling lists are gathered only for the first element added. Following ones
        // are gathered only after the last element.
        if (listElements.size() == 0) {
          addPrecedingLists(list);
        }
        if (ListActions.isListElement(list)) {
          addListElement(list);
        } else {
          listElements.add(list);
          addItems(null, list, 0);
        }
        if (!i.hasNext()) {
          addFollowingLists(list);
        }
      } else if (!i.hasNext() && list != null) {
        addFollowingLists(list);
      }
    }
  }
  
  /**
   * Starting with the specified list, adds the directly preceding
   * sibling lists to this model, along with the first non-list
   * element before them unless that is a form, div or table.
   */
  private void addPrecedingLists(Element list)
      throws IOException, BadLocationException {
    Element parent = list.getParentElement();
    int listOffset = ElementUtils.getIndexInParent(list);
    if (listOffset != -1) {
      int startListsBefore = listOffset;
      // A non-list starting element is added by the caller, so the scan begins at the sibling
      // before it. A list start is skipped by the loop itself.
      if (!ListActions.isListElement(list)) {
        startListsBefore--;
      }
      while (startListsBefore >= 0
          && ListActions.isListElement(
              parent.getElement(startListsBefore))) {
        startListsBefore--;
      }
      // For children [P, UL, OL, UL] starting at index 3, the scan stops at index 0. P is added,
      // then the lists at 1 and 2, in document order.
      if (startListsBefore >= 0) {
        // A form, div or table before the lists is left out; the lists are still added.
        if (parent.getElement(startListsBefore) != null
            && (ElementUtils.getTag(parent.getElement(startListsBefore))
                == HTML.Tag.FORM
            || ElementUtils.getTag(parent.getElement(startListsBefore))
                == HTML.Tag.DIV
            || ElementUtils.getTag(parent.getElement(startListsBefore))
                == HTML.Tag.TABLE)) {
        } else {
          listElements.add(parent.getElement(startListsBefore));
          addItems(null, parent.getElement(startListsBefore), 0);
        }
      }
      startListsBefore++;
      for (int i = startListsBefore; i < listOffset; i++) {
        Element priorList = parent.getElement(i);
        addListElement(priorList);
      }
    }
  }
  
  /**
   * Starting with the specified list, adds the following sibling
   * lists to this model, along with at most two non-list elements.
   * Stops at a form or div.
   */
  private void addFollowingLists(Element list)
      throws IOException, BadLocationException {
    Element parent = list.getParentElement();
    boolean addedNonList = false;
    int listOffset = ElementUtils.getIndexInParent(list);
    if (listOffset != -1) {
      for (int i = listOffset + 1; i < parent.getElementCount(); i++) {
        Element nextList = parent.getElement(i);
        if (ElementUtils.getTag(nextList) == HTML.Tag.FORM
            || ElementUtils.getTag(nextList) == HTML.Tag.DIV) {
          return;
        } else if (ListActions.isListElement(nextList)) {
          addListElement(nextList);
        } else {
          listElements.add(nextList);
          addItems(null, nextList, 0);
          // Returns after adding a second non-list sibling, so at most two are included.
          if (addedNonList) {
            return;
          }
          addedNonList = true;
        }
      }
    }
  }
  
  /**
   * Adds the specified list element to this list model and all
   * its child list items.
   */
  private void addListElement(Element list)
      throws IOException, BadLocationException {
    listElements.add(list);
    for (int i = 0; i < list.getElementCount(); i++) {
      Element item = list.getElement(i);
      addItems(list.getAttributes(), item, 1);
    }
  }
  
  /**  
   * Adds list items to this list model from the contents
   * of the specified element.  All real and fake list items
   * contained in the specified element are added and represented
   * in the list model.
   */
  private void addItems(AttributeSet listAttrs, Element itemEl,
      final int currentIndent) throws BadLocationException, IOException {
    
    HTML.Tag name = ElementUtils.getTag(itemEl);
    boolean splitAtBrs = false;
    // An implied paragraph is split at each BR into separate fake, pending items.
    if (name == HTML.Tag.IMPLIED
        && itemEl.getParentElement() != null
        && ElementUtils.getTag(itemEl) != HTML.Tag.LI) {
      splitAtBrs = true;
    }
    boolean addedRealLI = false;
    Element start = null;
    Element end = null;
    boolean hasContent = false;
    for (int i = 0; i < itemEl.getElementCount(); i++) {
      Element child = itemEl.getElement(i);
      if (start == null) {
        start = child;
      }
      Object childName =
          child.getAttributes().getAttribute(AttributeSet.NameAttribute);
      // A nested list ends the content gathered so far. That content becomes an item at this
      // level, and the nested list's children are added one level deeper.
      if (childName == HTML.Tag.OL || childName == HTML.Tag.UL) {
        if (hasContent) {
          ListItem item;
          if (i > 0) {
            end = itemEl.getElement(i - 1);
          } else {
            end = start;
          }
          item = new ListItem(
              start, end, listAttrs, itemEl.getAttributes());
          hasContent = false;
          item.setIndentLevel(currentIndent);
          // Only the first item taken from an element is real. Later pieces are fake, so they are
          // written without their own LI.
          if (addedRealLI) {
            item.setFake(true);
          } else {
            addedRealLI = true;
          }
          addItem(item);
        }        
        start = null;
        for (int j = 0; j < child.getElementCount(); j++) {
          Element nestedItem = child.getElement(j);
          addItems(child.getAttributes(), nestedItem,
              currentIndent + 1);
        }
      } else {
        if (splitAtBrs && childName == HTML.Tag.BR) {
          ListItem item;
          if (i > 0) {
            end = itemEl.getElement(i - 1);
          } else {
            end = start;
          }
          item = new ListItem(
              start, end, listAttrs, itemEl.getAttributes());
          item.setIndentLevel(currentIndent);
          item.setFake(true);
          item.setPending(true);
          addedRealLI = true;
          addItem(item);
          start = null;
        }
        hasContent = true;
      }
    }
    if (hasContent) {
      // Start is null here only after a trailing BR, so the element itself is used.
      if (start == null) {
        start = itemEl;
      }
      if (itemEl.getElementCount() > 0) {
        end = itemEl.getElement(itemEl.getElementCount() - 1);
      } else {
        end = start;
      }
      ListItem item = new ListItem(
          start, end, listAttrs, itemEl.getAttributes());
      item.setIndentLevel(currentIndent);
      // Once a BR split or an earlier item exists, the remaining content is also fake.
      item.setFake(addedRealLI);
      addItem(item);
    }
  }
  
  /**
   * @return number of items in this list
   */
  public int getItemCount() {
    return items.size();
  }
  
  /**
   * Retrieves the item at the specified position.
   * @param position the position of the required item, 0-based.
   */
  public ListItem getItem(int position) {
    return (ListItem) items.get(position);
  }
  
  /**
   * Sorts and selects list items for the specified elements.  This
   * sorting allows for better list processing for the selected items.
   */
  public SortedSet getItemsFromElements(Collection elements) {
    // A TreeSet orders results by ListItem's natural ordering and drops items reached through
    // several selected elements.
    SortedSet result = new TreeSet();
    for (Iterator i = elements.iterator(); i.hasNext(); ) {
      Element el = (Element) i.next();
      for (int j = getItemCount() - 1; j >= 0; j--) {
        ListItem item = getItem(j);
        // The element covers the whole item, for example element [10,30] and item [12,20].
        if (el.getStartOffset() <= item.getStartOffset()
            && el.getEndOffset() >= item.getEndOffset()) {
          result.add(item);
        } else if (item.getStartOffset() <= el.getStartOffset()
            && item.getEndOffset() >= el.getEndOffset()) {
          int itemStart = item.getStartOffset();
          int itemEnd = item.getEndOffset();
          boolean encounteredListItem = false;
          Element origEl = el;
          // Climbs from the element until an ancestor spans the whole item. If an OL, UL or LI
          // lies on that path, the element sits in a nested list inside the item, and the item is
          // not counted as selected.
          while ((el != null && el.getStartOffset() > itemStart)
              || el.getEndOffset() < itemEnd) {
            Object elName = el.getAttributes().getAttribute(
                AttributeSet.NameAttribute);
            if (elName == HTML.Tag.OL
                || elName == HTML.Tag.UL
                || elName == HTML.Tag.LI) {
              encounteredListItem = true;
              break;
            }
            el = el.getParentElement();
          }
          el = origEl;
          if (!encounteredListItem) {
            result.add(item);
          }
        }
      }
    }
    return result;
  }
  
  /**
   * Performs the "&lt;ol&gt;" action for the specified elements and
   * any siblings.
   */
  public void olAction(Collection selectedElements) throws BadLocationException {
    changeListType(selectedElements, HTML.Tag.OL);
  }
  
  /**
   * Performs the "&lt;ul&gt;" action for the specified elements and
   * any siblings.
   */
  public void ulAction(Collection selectedElements) throws BadLocationException {
    changeListType(selectedElements, HTML.Tag.UL);
  }
    
  private void changeListType(Collection selectedElements, HTML.Tag targetListType)
    throws BadLocationException {
    SortedSet items = getItemsFromElements(selectedElements);
    boolean sameType = true;
    HTML.Tag type = null;
    boolean firstType = true;
    for (Iterator i = items.iterator(); i.hasNext(); ) {
      ListItem item = (ListItem) i.next();
      if (firstType) {
        firstType = false;
        type = item.getListType();
      } else if (type != item.getListType()) {
        sameType = false;
      }
    }
    // The selection must not be empty. For a table cell, depth is measured from its first child.
    Element element = (Element) selectedElements.iterator().next();
    if (ElementUtils.isATableCell(element)) {
      element = element.getElement(0);
    }
    int depth = ElementUtils.getDepthFromContent(element);
    if (sameType) {
      applyListType(items, targetListType, type, depth);
    } else {
      changeMixedListType(items, targetListType);
    }
  }
  
  /**
   * Applies the given list type (ordered or unordered) to the selected items
   * - if the lists previous type is the same, then the items are
   * removed from the list.
   */
  private void applyListType(final SortedSet items,
      final HTML.Tag targetListType, final HTML.Tag type, final int depth)
      throws BadLocationException {
    // first() throws on an empty set, so at least one item must match the selection.
    int start = ((ListItem) items.first()).getStartOffset();
    int end = ((ListItem) items.last()).getEndOffset();
    // Items outside any list are indented one level into the target list. Items already of the
    // target type are removed from their list (toggle). Any other type is converted.
    if (type == null && targetListType != null) {
      changeItemIndent(start, end, depth, 1, targetListType);
    } else if (type == targetListType) {
      applyTargetType(targetListType, items, depth);
    } else {
      setGroupListType(items, targetListType);
    }
  }
  
  private void changeMixedListType(SortedSet items, HTML.Tag targetListType) throws BadLocationException {
    // Items are grouped by whether they are top level (indent 0) or nested (indent above 0).
    // Nested groups are retyped, and top-level groups are indented into a new list.
    ListItemCriteria criteria = new ListItemCriteria() {
      public boolean similar(ListItem item1, ListItem item2) {
        return (item1.getIndentLevel() == 0
            && item2.getIndentLevel() == 0)
            || (item1.getIndentLevel() > 0
            && item2.getIndentLevel() > 0);
      }
    };
    SimilarListItemIterator iterator =
        new SimilarListItemIterator(items, criteria);
    SortedSet subset;
    // Each pass handles one group of similar items from the iterator. A null first item ends the
    // loop.
    for (ListItem firstItemInGroup = iterator.getFirstItemInGroup();
        firstItemInGroup != null;
        firstItemInGroup = iterator.getFirstItemInGroup(),
        firstItemInGroup = iterator.getFirstItemInGroup()) {
      ListItem lastItemInGroup = iterator.getLastItemInGroup();
      
      int startOffset = firstItemInGroup.getStartOffset();
      int endOffset = lastItemInGroup.getEndOffset();
      
      if (firstItemInGroup.getIndentLevel() > 0) {
        // The first item of the next group is the exclusive bound for subSet. Null means the group
        // runs to the end of the set, so tailSet is used.
        ListItem itemAfterLastInGroup = iterator.getFirstItemInGroup();
        if (itemAfterLastInGroup == null) {
          subset = items.tailSet(firstItemInGroup);
        } else {
          subset = items.subSet(firstItemInGroup, itemAfterLastInGroup);
        }
        setGroupListType(subset, targetListType);
      } else {
        changeItemIndent(startOffset, endOffset,
            firstItemInGroup.getDepthFromContent(), 1, targetListType);
      }
    }
  }
  
  /**
   * Removes the given items from their lists by outdenting each group
   * of similar items by its indent level.
   */
  private void applyTargetType(HTML.Tag targetListType,
      SortedSet items, int depth) throws BadLocationException {
    SimilarListItemIterator iterator = new SimilarListItemIterator(
        items, SimilarListItemIterator.SAME_TYPE_AND_INDENT_LEVEL);
    for (ListItem firstItemInGroup = iterator.getFirstItemInGroup();
        firstItemInGroup != null;
        firstItemInGroup = iterator.getFirstItemInGroup()) {
      ListItem lastItemInGroup = iterator.getLastItemInGroup();
      // An indent change of minus the indent level brings each group back to level 0.
      changeItemIndent(firstItemInGroup.getStartOffset(),
          lastItemInGroup.getEndOffset(), depth, -1
          * firstItemInGroup.getIndentLevel(), targetListType);
    }
  }
  
  private void setGroupListType(SortedSet items,
      HTML.Tag targetListType)
      throws BadLocationException {
    SimilarListItemIterator iterator = new SimilarListItemIterator(
        items, SimilarListItemIterator.SAME_TYPE_AND_INDENT_LEVEL);
    for (ListItem firstItemInGroup = iterator.getFirstItemInGroup();
        firstItemInGroup != null;
        firstItemInGroup = iterator.getFirstItemInGroup()) {
      ListItem lastItemInGroup = iterator.getLastItemInGroup();
      int depth = firstItemInGroup.getDepthFromContent();
      modifier.setListType(firstItemInGroup.getStartOffset(),
          lastItemInGroup.getEndOffset(), depth, targetListType, null, null);
    }
    
  }
  
  private void changeItemIndent(int startOffset, int endOffset, int depth,
      int indentAmount, HTML.Tag targetListType) throws BadLocationException {
    modifier.changeListItemIndent(startOffset, endOffset,
        depth, indentAmount, targetListType);
  }
  
  /**
   * Adds the specified list item to the end of this list model.
   */
  public void addItem(ListItem item) {
    items.add(item);
  }

  /**
   * Inserts a new list item at the specified offset, automatically
   * splitting up an existing list item at the required position.
   */
  public ListItem splitItem(int offset) throws BadLocationException {
    for (int i = getItemCount() - 1; i >= 0; i--) {
      ListItem item = getItem(i);
      if (item.getStartOffset() <= offset
          && item.getEndOffset() >= offset) {
        Element startEl = item.getStartElement();
        Element endEl = item.getEndElement();
        SimpleAttributeSet newItemAtts =
            new SimpleAttributeSet(item.getAttributesWithTag());
        // The new item must not carry over an explicit value attribute, which would repeat the
        // original item's number.
        newItemAtts.removeAttribute(HTML.Attribute.VALUE);
        ListItem newItem = new ListItem(startEl, endEl,
            item.getListAttributes(), newItemAtts);
        // For an item [10,20] split at 15, the original becomes [10,15] and the new item [15,20]
        // is inserted right after it.
        newItem.setStartOffset(offset);
        newItem.setEndOffset(item.getEndOffset());
        newItem.setIndentLevel(item.getIndentLevel());
        if (i + 1 < getItemCount()
            && getItem(i + 1) != null
            && getItem(i + 1).getIndentLevel()
                > item.getIndentLevel()
            && offset == item.getEndOffset() - 1) {
          newItem.setCachedHtml("&nbsp;");
        }
        item.setEndOffset(offset);
        if (item.getStartOffset() == item.getEndOffset()) {
          // A split at the item's start leaves it zero-length, so it is given empty HTML.
          item.setCachedHtml("");
        }
        items.add(i + 1, newItem);
        return newItem;
      }
    }
    return null;
  }
  
  /**
   * Inserts a list item at the specified offset.
   * Returns the position after the added list item.
   */
  public int insertListItemAction(int offset)
      throws BadLocationException, IOException {
    ListItem item = getItemAtOffset(offset);
    if (item != null) {
      // An empty item leaves the list entirely: it is outdented by its full indent level. The
      // caret stays at its start.
      if (item.isEmpty()) {
        SortedSet sortedItems = new TreeSet();
        sortedItems.add(item);
        applyTargetType(item.getListType(), sortedItems, 0);
        modified = true;

        return item.getStartOffset();
      } else {
        // a split where a paragraph of the item starts adds no line: the new item begins at the offset
        boolean noLineAdded = getDocument().getParagraphElement(offset).getStartOffset() == offset
            && (offset > item.getStartOffset() || item.isFake());
        int end = noLineAdded ? offset : offset + 1;
        splitItem(offset);
        updateDocument();
        ((OperationManagerImpl) modifier.getOperationManager())
            .addInsertedRange(getDocument(),
                offset, end);
        modified = true;
        return end;
      }
    } else {
      // Outside any item, an empty paragraph is inserted instead.
      modifier.insertHtml(offset, "<p></p>");
      modified = true;
      return offset;
    }
  }

  /**
   * Handles a backspace over the given selection and range, returning
   * the new caret offset.
   */
  public int backspaceAction(Collection selection, int start, int end)
      throws BadLocationException, IOException {
    if (start == end) {
      ListItem item = getItemAtOffset(start);
      // The caret is at the start of an item that cannot simply be removed. A nested item is
      // outdented by one level. Otherwise the character before the caret is removed, joining the
      // item to what precedes it.
      if (item.getStartOffset() == start && !isRemovableItem(item)) {
        if (item.getIndentLevel() > 0) {
          int depth = ElementUtils.getDepthFromContent(
              item.getStartElement());
          changeItemIndent(item.getStartOffset(),
              item.getEndOffset(), depth, -1, item.getListType());
          modified = true;
          return start;
        }
        start--;
        modifier.remove(start, end);
	      modified = true;
	      return start;
      }
      // A collapsed backspace removes the character before the caret.
      start--;
    }
    Collection items = getItemsFromElements(selection);
    ListItem itemAtStart = getItemAtOffset(start);
    if (itemAtStart != null) {
      items.add(itemAtStart);
    }
    boolean startedInContent = removeSelectedRange(items, start, end);
    if (startedInContent) {
      return start;
    } else {
      // The caret steps back one further when neither end of the range was inside item content.
      return start - 1;
    }
  }

  private boolean isRemovableItem(ListItem item) {
    return isOneCharacter(item) && !isAtBodyStart(item)
        && !isLastInGroup(item);
  }

  private boolean isLastInGroup(ListItem item) {
    // Because the lookup prefers later items, this finds an item starting where this one ends.
    // Getting back the same item means nothing follows, and a shallower item means this one closes
    // its level.
    ListItem nextItem = getItemAtOffset(item.getEndOffset());
    if (nextItem == null || nextItem == item
        || nextItem.getIndentLevel() < item.getIndentLevel()) {
      return true;
    } else {
      return false;
    }
  }

  private boolean isOneCharacter(ListItem item) {
    // True when the item spans exactly one position, for example start 10 and end 11.
    return item.getEndOffset() - 1 == item.getStartOffset();
  }

  private boolean isAtBodyStart(ListItem item) {
    return item.getStartOffset() ==
        ElementUtils.getBodyElement(getDocument()).getStartOffset();
  }

  /**
   * Handles a delete over the given selection and range, returning
   * the new caret offset.
   */
  public int deleteAction(Collection selection, int start, int end)
      throws BadLocationException, IOException {
    int origEnd = end;
    if (start == end) {
      ListItem item1 = getItemAtOffset(start);
      ListItem item2 = getItemAtOffset(start + 1);
      // The two sides are in the same list, in no list, or in lists of the same type. In these
      // cases delete removes the next character. Only at a boundary between lists of different
      // types is the following group retyped instead.
      if (item1 == null || item2 == null || item1 == item2
          || item1.getListType() == null
          || item2.getListType() == null
          || item1.getListType() == item2.getListType()) {
        end++;
      } else {
        HTML.Tag origListType = item2.getListType();
        int indentLevel = item2.getIndentLevel();
        SortedSet sortedItems = new TreeSet();
        int itemNum = indexOfItem(item2);
        // Collects the run of items at item2's level with item2's type. Deeper items are skipped
        // without stopping the scan. A shallower item or a change of type ends the run.
        while (itemNum < getItemCount()) {
          ListItem next = getItem(itemNum);
          if (next.getIndentLevel() < indentLevel) {
            break;
          } else if (next.getIndentLevel() == indentLevel) {
            if (next.getListType() != origListType) {
              break;
            }
            sortedItems.add(next);
          }
          itemNum++;
        }
        setGroupListType(sortedItems, item1.getListType());
        modified = true;
        return start;
      }
    } else {
      int offsetIntoFirstItem = -1;
      for (Iterator i = selection.iterator(); i.hasNext(); ) {
        Element el = (Element) i.next();
        if (offsetIntoFirstItem == -1) {
          // The caret's distance into the first selected element is taken before any element is
          // removed. It is then re-applied to whichever content element ends up first.
          offsetIntoFirstItem = start - el.getStartOffset();
        }
        // Whole non-content elements are removed from the document and dropped from the selection.
        // Only content elements remain for the range removal below.
        if (el.getAttributes().getAttribute(
            AttributeSet.NameAttribute) != HTML.Tag.CONTENT) {
          modifier.remove(el);
          modified = true;
          i.remove();
        }
      }
      if (selection.size() == 0) {
        return start;
      } else if (modified) {
        Iterator i = selection.iterator();
        Element firstElement = (Element) i.next();
        // The range is rebuilt from the remaining elements, because the removals above have
        // shifted the offsets.
        start = firstElement.getStartOffset() + offsetIntoFirstItem;
        end = firstElement.getEndOffset();
        while (i.hasNext()) {
          Element el = (Element) i.next();
          start = Math.min(start, el.getStartOffset());
          end = Math.max(end, el.getEndOffset());
        }
      }
    }
    Collection selectedItems = getItemsFromElements(selection);
    if (end > origEnd) {
      selectedItems.add(getItemAtOffset(end));
    }
    modifier.remove(start, end);
    modified = true;
    return start;
  }

  private int indexOfItem(ListItem item) {
    return items.indexOf(item);
  }

  /**
   * Removes the range between the start and end points from the
   * document.  Returns true if either end of the range falls inside
   * an item's content.
   */
  private boolean removeSelectedRange(Collection selectedItems,
      int start, int end) throws BadLocationException, IOException {
    ListItem itemAtStart = getItemAtOffset(start);
    boolean startedInContent = (itemAtStart != null
        && itemAtStart.getStartOffset() < start);
    ListItem itemAtEnd = getItemAtOffset(end);
    if (itemAtEnd != null && itemAtEnd.getStartOffset() < end
        && itemAtEnd.getEndOffset() > end) {
      startedInContent = true;
    }
    modifier.remove(start, end);
    return startedInContent;
  }
  
  /**
   * Retrieves the item found at the specified offset, or null if
   * no such offset is found.
   */
  private ListItem getItemAtOffset(int offset) {
    // Searches from the last item so that, where two items touch, the later one wins. With items
    // [0,5] and [5,9], offset 5 returns the second.
    for (int i = getItemCount() - 1; i >= 0; i--) {
      ListItem item = getItem(i);
      if (item.getStartOffset() <= offset
          && item.getEndOffset() >= offset) {
        return item;
      }
    }
    return null;
  }
  
  /**
   * Converts the model to HTML.
   */
  public String toString() {
    if (getItemCount() == 0) {
      return "";
    }
    StringBuffer buf = new StringBuffer();
    // Iterate over all items converting the data to
    // html.  It writes the opening or closing html
    // list elements (<ol>, </ol>, <ul>, or </ul> as necessary)
    // based on the value of the "indentLevel" variable.
    int itemNum = 0;
    int currentIndent = 0;
    AttributeSet lastListTag = null;
    Stack tags = new Stack();
    while (itemNum < getItemCount()) {
      ListItem item = getItem(itemNum);
      boolean forceOpenTag = false;
      
      // Force an opening tag when moving into or out of a nested level.
      if ((currentIndent == 0 && item.getIndentLevel() > 0)
          || (currentIndent > 0 && item.getIndentLevel() == 0)) {
        forceOpenTag = true;
      } else if (item.isPending()) {
        for (int i = 0; i < getItemCount(); i++) {
          if (getItem(i).getIndentLevel() > 0 || !getItem(i).isFake()) {
            forceOpenTag = true;
            break;
          }
        }
      }
      if (item.getTag() == null) {
        forceOpenTag = false;
      }
      updateTags(buf, itemNum, currentIndent, lastListTag, tags);
      currentIndent = item.getIndentLevel();
      lastListTag = item.getListAttributes();
      // A fake item whose content would otherwise land directly inside an OL or UL is given its
      // own tag.
      if (item.isFake() && tags.size() > 0 && (peekTag(tags) == HTML.Tag.OL
          || peekTag(tags) == HTML.Tag.UL)) {
        forceOpenTag = true;
      }
      if ((!isListOrParagraph(item) || !item.isBlockStart()
          || item.getIndentLevel() != 0) && (!item.isFake() || forceOpenTag)) {
        AttributeSet itemAttributes = item.getAttributesWithTag();
        // Without stripping, only the bare tag is opened and the item's other attributes are
        // dropped.
        if (!item.willStripParentTag()) {
          itemAttributes = new SimpleAttributeSet();
          ((SimpleAttributeSet) itemAttributes).addAttribute(
                  AttributeSet.NameAttribute, item.getTag());
        }
        openTag(itemAttributes, buf, tags);
      }
      try {
        String innerHTML = item.getHtml();
        // An empty nested item followed by a deeper item is written as a non-breaking space.
        if (innerHTML.equals("") && item.getIndentLevel() > 0
            && itemNum + 1 < getItemCount()
            && getItem(itemNum + 1).getIndentLevel()
            > item.getIndentLevel()) {
          innerHTML = "&#160;";
        }
        buf.append(innerHTML);
      } catch (Exception e) {
        log.error("Failed to retrieve item content.", e);
      }
      itemNum++;
      // Items marked as HR never close a tag after them.
      if (!item.isHrItem()) {
        if (itemNum < getItemCount()) {
          ListItem next = getItem(itemNum);
          if (next.getIndentLevel() >= item.getIndentLevel()
              && (item.getIndentLevel() != 0 || next.isFake()
              || (isListOrParagraph(item) && item.isBlockStart()))) {
            if (next.getIndentLevel() == item.getIndentLevel()
                && !next.isFake()) {
              closeTag(buf, tags);
            } else if (forceOpenTag && item.isPending()
                && (!next.isFake() || next.getIndentLevel() > 0)) {
              closeTag(buf, tags);
            } else if (next.isFake() && item.isPending()) {
              buf.append("<br>");
            }
          } else {
            closeTag(buf, tags);
          }
        } else if (item.getIndentLevel() == 0 && tags.size() > 0) {
          closeTag(buf, tags);
        }
      }
    }
    // Closes all remaining nesting, since target level 0 is used past the last item.
    closeIndentTags(buf, getItemCount(), currentIndent, tags);
    return buf.toString();
  }

  private boolean isListOrParagraph(ListItem item) {
    return item.getTag() == HTML.Tag.LI || item.getTag() == HTML.Tag.P;
  }

  private void updateTags(StringBuffer buf, int nextNodeNum,
      int currentIndent, AttributeSet currentListType, Stack tags) {
    int targetIndentLevel = 0;
    boolean nextIsFake = false;
    if (nextNodeNum < getItemCount()) {
      targetIndentLevel = getItem(nextNodeNum).getIndentLevel();
      nextIsFake = getItem(nextNodeNum).isFake();
    }
    if (targetIndentLevel > currentIndent) {
      // indent
      openIndentTags(buf, nextNodeNum, currentIndent, tags);
    } else if (targetIndentLevel < currentIndent) {
      // unindent
      closeIndentTags(buf, nextNodeNum, currentIndent, tags);
    } else if (tags.size() > 0 && currentListType != null &&
        !getItem(nextNodeNum).isSameListType(currentListType)) {
      replaceListTag(buf, tags, getItem(nextNodeNum));
    } else if (!nextIsFake && tags.size() > 0
        && peekTag(tags) == HTML.Tag.LI) {
      closeTag(buf, tags);
    }
  }
  
  private HTML.Tag peekTag(Stack tags) {
    return ElementUtils.getTag((AttributeSet) tags.peek());
  }
  
  private void replaceListTag(StringBuffer buf, Stack tags,
      ListItem nextItem) {
    AttributeSet topTag = (AttributeSet) tags.peek();
    closeTag(buf, tags);
    if (ElementUtils.getTag(topTag) == HTML.Tag.LI) {
      closeTag(buf, tags);
    }
    openTag(nextItem.getListAttributes(), buf, tags);
  }
  
  private void openIndentTags(StringBuffer buf, int nextNodeNum,
      int currentIndent, Stack tags) {
    ListItem next = getItem(nextNodeNum);
    while (currentIndent < next.getIndentLevel()) {
      AttributeSet indentAttributes = next.getListAttributes();
      for (int i = nextNodeNum; i < getItemCount(); i++) {
        ListItem item = getItem(i);
        // Each intermediate level uses the list attributes of the first item found at that level.
        // OL items at that level keep the next item's attributes.
        if (item.getIndentLevel() == currentIndent + 1) {
          if (item.getListType() != HTML.Tag.OL) {
            indentAttributes = item.getListAttributes();
          }
          break;
        } else if (item.getIndentLevel() <= currentIndent) {
          break;
        }
      }
      if (tags.size() > 0) {
        AttributeSet lastOpenedTagAttributes =
            (AttributeSet) tags.peek();
        HTML.Tag lastOpenedTag =
            ElementUtils.getTag(lastOpenedTagAttributes);
        // A list cannot be opened straight inside another list here, so it is wrapped in an LI
        // with list-style none.
        if (lastOpenedTag == HTML.Tag.OL
            || lastOpenedTag == HTML.Tag.UL) {
          SimpleAttributeSet liAttributes = new SimpleAttributeSet();
          liAttributes.addAttribute(AttributeSet.NameAttribute, HTML.Tag.LI);
          liAttributes.addAttribute(CSS.Attribute.LIST_STYLE, "none");
          openTag(liAttributes, buf, tags);
        }
      }
      openTag(indentAttributes, buf, tags);
      currentIndent++;
    }
  }
  
  private void closeIndentTags(StringBuffer buf, int nextNodeNum,
      int currentIndent, Stack tags) {
    int targetIndentLevel = 0;
    boolean nextIsFake = false;
    ListItem nextItem = null;
    if (nextNodeNum < getItemCount()) {
      nextItem = getItem(nextNodeNum);
      targetIndentLevel = nextItem.getIndentLevel();
      nextIsFake = nextItem.isFake();
    }
    AttributeSet topTag;
    while (currentIndent > targetIndentLevel) {
      // unindent
      topTag = closeTag(buf, tags);
      // Each level pops tags until an OL or UL is closed.
      while (tags.size() > 0 && ElementUtils.getTag(topTag) != HTML.Tag.OL
          && ElementUtils.getTag(topTag) != HTML.Tag.UL) {
        topTag = closeTag(buf, tags);
      }
      // The enclosing LI is closed too, unless the next item is fake and continues inside it.
      if (!nextIsFake && tags.size() > 0) {
        topTag = (AttributeSet) tags.peek();
        if (ElementUtils.getTag(topTag) == HTML.Tag.LI) {
          closeTag(buf, tags);
        }
      }
      currentIndent--;
    }
    // After unindenting, the list tag is swapped if the next item belongs to a different list
    // type.
    if (!nextIsFake && tags.size() > 0 && nextItem != null
        && !nextItem.isSameListType((AttributeSet) tags.peek())) {
      replaceListTag(buf, tags, nextItem);
    }
  }
  
  private void openTag(AttributeSet attributes, StringBuffer buf,
      Stack tags) {
    HTML.Tag tag = ElementUtils.getTag(attributes);
    if (attributes == null || tag == null) {
      throw new IllegalArgumentException("Opening null tag.");
    }
    // IMPLIED tags are pushed without output so the stack stays balanced. closeTag then pops them
    // silently.
    if (tag != HTML.Tag.IMPLIED) {
      String attrs = LorvoriaHTMLWriter.getAttributesAsString(
          attributes, new SimpleAttributeSet(), null).trim();
      buf.append("<");
      buf.append(tag);
      if (attrs != null && attrs.length() > 0) {
        buf.append(" ");
        buf.append(attrs);
      }
      buf.append(">");
    }
    tags.push(attributes);
  }
  
  private AttributeSet closeTag(StringBuffer buf, Stack tags) {
    // Closing with nothing open only logs, and callers receive null.
    if (tags.size() == 0) {
      log.debug("Closing tag when no tags are open.");
      return null;
    }
    AttributeSet attributes = (AttributeSet) tags.pop();
    HTML.Tag tag = ElementUtils.getTag(attributes);
    if (tag != HTML.Tag.IMPLIED) {
      buf.append("</");
      buf.append(tag);
      buf.append(">");
    }
    return attributes;
  }
  
  /**
   * Updates the document with the state of this ListModel.  The
   * elements of this model are replaced by the HTML created by the
   * toString() method, or removed if that HTML is empty.
   */
  public void updateDocument() throws IOException, BadLocationException {
    // A model writes to the document at most once. Actions that already changed the document
    // directly set modified, so a later call does nothing. insertListItemAction calls this after
    // splitItem, while modified is still false.
    if (modified) {
      return;
    }
    modified = true;
    String listHTML = toString();
    // The last element is the one replaced in place, so listElements must not be empty here.
    Element lastElement = (Element) listElements.get(
        listElements.size() - 1);
    LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) lastElement.getDocument();
    boolean enabled = doc.isEnabled();
    // Empty HTML only happens when the model has no items. In that case every element is removed
    // and nothing is written back.
    if (listHTML.equals("")) {
      // Delete lists.
      Element[] elements = (Element[]) getElements().toArray(
          new Element[getElements().size()]);
      int start = elements[0].getStartOffset();
      int end = elements[elements.length - 1].getEndOffset();
      doc.removeElements(elements, start, end);
    } else {
      // Every element except the last is removed first. The last one is then swapped for the
      // generated HTML, which keeps a single insertion point for the whole model.
      if (listElements.size() > 1) {
        // Delete all but the last element; the last one is replaced.
        Element[] elements = new Element[listElements.size() - 1];
        for (int i = 0; i < elements.length; i++) {
          elements[i] = (Element) listElements.get(i);
        }
        int start = elements[0].getStartOffset();
        int end = elements[elements.length - 1].getEndOffset();
        doc.removeElements(elements, start, end);
      }
      try {
        // The document is switched on only for the outer HTML replacement. The finally block
        // restores the earlier state even if setOuterHTML throws.
        if (enabled && !doc.isEnabled()) {
          doc.setEnabled(true);
        }
        doc.setOuterHTML(lastElement, listHTML);
      } finally {
        doc.setEnabled(enabled);
      }
    }
  }
  
  List getElements() {
    return listElements;
  }

  private LorvoriaHTMLDocument getDocument() {
    return (LorvoriaHTMLDocument) ((Element) getElements().get(0)).getDocument();
  }
}
