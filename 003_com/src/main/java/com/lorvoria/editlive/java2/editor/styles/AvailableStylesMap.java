/*
 * Keeps the ordered list of style actions to offer for the current caret position and the current
 * document. The constructor loads every configured action and shows them all. Afterwards,
 * updateCurrentElement records the tags around the caret and updateDocumentStyles adds styles
 * taken from the document; both then rebuild the visible list. A rebuild sorts each style by its
 * type into paragraph, inline, pending or per-tag lists, then writes these into visibleActions as
 * sections, each led by a heading action. Callers read the result through addAllItemsTo, and
 * setInCodeView only takes effect at the next rebuild.
 */
package com.lorvoria.editlive.java2.editor.styles;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.formatting.FontConfigReader;
import com.lorvoria.editlive.languages.Languages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

/**
 * This class manages the current list of available styles.  It is responsible for keeping
 * the style lists up do date based on the document and element selection.
 */
public class AvailableStylesMap {
    private static final Log log = LogFactory.getLog(AvailableStylesMap.class);
    /**
     * Source of the configured actions; it also creates every new action and supplies display
     * names for tags.
     */
    FontConfigReader styleReader;
    /**
     * Heading actions placed in front of the paragraph section and the inline section; both are
     * named IS_STYLE_HEADING.
     */
    private Action paragraphHeading; 
    private Action otherHeading; 

    /** The full set of style actions to support */
    List externalStyles = Collections.EMPTY_LIST; 
    /**
     * Configured actions in reader order, each tagged with its index under CONFIG_XML_POSITION.
     */
    List allActions = new LinkedList(); 
    
    /** The current set of visible styles to show */
    List visibleActions = new ArrayList(); 
    /**
     * Working lists refilled on each rebuild. pendingStyles holds inline styles that have no tag,
     * or that were classified while no tags were known, and is copied into every other section
     * when the reader's list is not explicit.
     */
    List paragraphStyles = new ArrayList();
    List inlineStyles = new ArrayList();
    List pendingStyles = new ArrayList();
    
    /**
     * Keys are the tags of element type 2 or 3 around the caret, in currentTags order; values hold
     * the styles classified under each tag.
     */
    Map tagStyles = new LinkedHashMap();
    
    /** The set of tags that apply to the current element */
    LinkedHashSet currentTags = new LinkedHashSet();
    /**
     * Holds element types from the ancestor walk only. It is empty when no element was given or
     * when the element itself is BODY.
     */
    Set elementTypes = new HashSet();
    private boolean inCodeView;
    
    public AvailableStylesMap(FontConfigReader reader) {
        // Any reader type other than 0 is rejected before anything is built.
        if (reader.getType() != 0) {
            throw new IllegalArgumentException("Must pass in a style reader");
        }
        styleReader = reader;
        paragraphHeading = createStyleAction("IS_STYLE_HEADING", Languages.getString(1455));
        otherHeading = createStyleAction("IS_STYLE_HEADING", Languages.getString(1454));
        
        for (int i=0; i < styleReader.getSize(); i++) {
            LorvoriaAction action = (LorvoriaAction)styleReader.getElementAt(i);
            action.putValue("CONFIG_XML_POSITION", new Integer(i));
            allActions.add(action);
        }
        
        // Before any element is known, every configured action is visible and no headings are
        // shown.
        visibleActions.addAll(allActions);
    }
    
    public void addAllItemsTo(List items) {
        synchronized (visibleActions) {
            items.addAll(visibleActions);
        }
    }
    
    /**
     * When the current cursor position changes, recalculate the
     * list of styles that should be visible and update the list.
     */
    public void updateCurrentElement(Element el) {
        // Tags must be collected first, because the rebuild classifies against currentTags,
        // elementTypes and the freshly keyed tagStyles.
        collectElementTags(el);
        rebuildStyleLists();
    }
    
    public void setInCodeView(boolean isCode) {
        inCodeView = isCode;
    }
    
    void collectElementTags(Element elem) {
      // A null element leaves both sets empty, so classification shows every paragraph style,
      // makes every inline style pending and drops all tag styles.
      currentTags.clear();
      elementTypes.clear();
      if (elem != null) {
          collectAttributeTags(elem);
          collectAncestorTags(elem);
      }
      initTagStyleLists();
    }

    void initTagStyleLists() {
        // Rebuilt from scratch so that tags no longer around the caret lose their section.
        // Attribute tags come first in the key order, then ancestors from the innermost outward.
        tagStyles.clear();
        for (Iterator i= currentTags.iterator(); i.hasNext(); ) {
            HTML.Tag tag = (HTML.Tag)i.next();
            
            // we aren't interested in elements that may actually apply
            // directly to the current element
            int tagType = TagStyleTypes.getElementType(tag);
            if (tagType == 2 || tagType == 3) {
                tagStyles.put(tag, new ArrayList());
            }
        }
        
    }

    /**
     * Walks from the element itself up to, but not including, BODY; if BODY never appears, the
     * walk stops after the root.
     */
    void collectAncestorTags(Element elem) {
        for (; elem != null; elem = elem.getParentElement()) {
            HTML.Tag name = ElementUtils.getTag(elem);
            if (name == HTML.Tag.BODY) break;
            
            HTML.Tag elTag = name;
            currentTags.add(elTag);
            elementTypes.add(TagStyleTypes.getElementTypeAsInteger(elTag));
        }
    }

    void collectAttributeTags(Element elem) {
        AttributeSet attribs = elem.getAttributes();
        // Only attribute keys that are HTML.Tag instances are kept, which picks up inline tags
        // stored on character elements.
        for (Enumeration names = attribs.getAttributeNames(); names.hasMoreElements(); ) {
            Object name = names.nextElement();
            if (name instanceof HTML.Tag) {
                currentTags.add(name);
            }
        }
    }

    /**
     * When the document styles change, rebuild the style lists to include
     * any now available styles so they can also be made visible.
     */
    public void updateDocumentStyles(List styles) {
        // remove obvious duplicates
        for (Iterator iterator = styles.iterator(); iterator.hasNext();) {
            // Only styles equal to a configured action are dropped. The removal happens in the
            // caller's list, which is then kept by reference.
            if (allActions.contains(iterator.next())) {
                iterator.remove();
            }
        }
        externalStyles = styles;
        rebuildStyleLists();
    }
    
    void rebuildStyleLists() {
        clearStyleLists();
        classifyStyles(allActions);
        // With an explicit list, only configured styles of a matching type appear; document styles
        // and pending styles are left out.
        if (!styleReader.isExplicitList()) {
            classifyStyles(externalStyles);
            distributePendingStyles();
        }
        
        // Final order: the paragraph section, then the inline section, then one section per tag in
        // tagStyles key order.
        addHeadingSection(paragraphStyles, paragraphHeading, HTML.Tag.P);
        addHeadingSection(inlineStyles, otherHeading, null);
        addTagHeadings();
    }

    private void clearStyleLists() {
        visibleActions.clear();
        paragraphStyles.clear();
        inlineStyles.clear();
        pendingStyles.clear();
        // The tagStyles lists are emptied but not removed, so the keys stay as set by the last
        // collectElementTags.
        for (Iterator i = tagStyles.values().iterator(); i.hasNext(); ) {
            ((List)i.next()).clear();
        }
    }

    void addHeadingSection(List styles, Action heading, HTML.Tag listTag) {
    	// An empty section gets no heading at all.
    	if (styles.size() > 0) {
    		
		    visibleActions.add(heading);
		    Collections.sort(styles, new UpdatingStyleComparator());
		    forceTags(styles, listTag);
		    visibleActions.addAll(styles);
    	}
    }
    
    private void forceTags(List styles, HTML.Tag listTag) {
	    // Only untagged actions receive the section's tag; for example, an untagged style in the
	    // paragraph section is forced to P. The inline section passes null and stays untagged.
	    if (listTag != null) {
	        for (Iterator iterator = styles.iterator(); iterator.hasNext();) {
	            UpdatingStyleAction action = (UpdatingStyleAction)iterator.next();
	            if (action.getTag() == null) {
	                action.forceTag(listTag);
	            }
	        }
	    }
    }

    void distributePendingStyles() {
        copyPendingInto(paragraphStyles);
        copyPendingInto(inlineStyles);
        for (Iterator i= tagStyles.keySet().iterator(); i.hasNext(); ) {
            HTML.Tag tag = (HTML.Tag)i.next();
            List tagStyleList = (List)tagStyles.get(tag);
            copyPendingInto(tagStyleList);
        }
    }

    void copyPendingInto(Collection styles) {
        for (Iterator iterator = pendingStyles.iterator(); iterator.hasNext();) {
            UpdatingStyleAction action = (UpdatingStyleAction)iterator.next();
            String style = (String)action.getValue("value");
            // Each target list gets a fresh action built from the style's value, so forcing a tag
            // on one copy leaves the copies in other sections untouched; the source's config
            // position is carried over.
            LorvoriaAction newAction = createStyleAction(style, style);
            newAction.putValue("CONFIG_XML_POSITION", action.getValue("CONFIG_XML_POSITION"));
            styles.add(newAction);
        }
    }

    void addTagHeadings() {
        for (Iterator i= tagStyles.keySet().iterator(); i.hasNext(); ) {
            HTML.Tag tag = (HTML.Tag)i.next();
            List styles = (List)tagStyles.get(tag);
            // Cell tags (type 3) get the opposite plain cell style when it is missing. Example:
            // inside a TH cell whose list has no class-less TD style, a "td" action is appended;
            // the reverse happens for TD.
            if (TagStyleTypes.getElementType(tag) == 3) {
                addMissingCellStyle(tag, styles);
            }
            if (styles.size() > 0) {
	            addHeadingSection(styles, createTagHeading(tag), tag);
            }
        }
    }

    void addMissingCellStyle(HTML.Tag tag, List styles) {
        boolean hasCell = false;
        boolean hasHeader = false;
        for (Iterator i = styles.iterator(); i.hasNext(); ) {
            UpdatingStyleAction action = (UpdatingStyleAction)i.next();
            if (action.getTag() == HTML.Tag.TD  && action.getStyleClass() == null) hasCell = true;
            else if (action.getTag() == HTML.Tag.TH  && action.getStyleClass() == null) hasHeader = true;
        }
        
        if (tag == HTML.Tag.TH && !hasCell) {
            styles.add(createStyleAction("td", styleReader.getElementNamer().getNameFor("td")));
        } else if (tag == HTML.Tag.TD && !hasHeader) {
            styles.add(createStyleAction("th", styleReader.getElementNamer().getNameFor("th")));
        }
    }

    LorvoriaAction createTagHeading(HTML.Tag tag) {
        // The heading text is a localized message filled with the reader's display name for the
        // tag.
        return createStyleAction("IS_STYLE_HEADING", Languages.getString(1453, styleReader.getElementNamer().getNameFor(tag.toString())));
    }

    void classifyStyles(Collection styles) {
        for (Iterator i= styles.iterator(); i.hasNext(); ) {
            UpdatingStyleAction action = (UpdatingStyleAction)i.next();
            // Re-applied on every rebuild, so a changed code-view flag reaches actions that
            // already exist.
            applyBypassFormatting(action);
            HTML.Tag styleTag = action.getTag();
            switch (action.getStyleType()) {
                case 0: {
                    // Paragraph styles show when a paragraph-type element is around the caret, or
                    // when no element types are known.
                    if (elementTypes.contains(TagStyleTypes.INTEGER_TYPE_PARAGRAPH) ||
                        elementTypes.isEmpty()) {
                        paragraphStyles.add(action);
                    }
                    break;
                }
                    
                case 1: {
                    if (styleTag == null || currentTags.isEmpty()) {
                        pendingStyles.add(action);
                    } else if (currentTags.contains(styleTag) || styleTag == HTML.Tag.SPAN) {
                        inlineStyles.add(action);
                    }
                    break;
                }
                    
                case 2:
                case 3: {
                    // Styles whose tag has no section around the caret are dropped.
                    if (tagStyles.containsKey(styleTag)) {
                        List tagStyleList = (List)tagStyles.get(styleTag);
                        tagStyleList.add(action);
                    }
                    break;
                }
                
                default: { 
                    log.warn("Unknown tag style type: " + action); 
                }
            }
        }
    }
    
    /**
     * Creates a style action and sets up the formatting style appropriate
     * to the current mode.
     */
    LorvoriaAction createStyleAction(String name, String text) {
        LorvoriaAction action = styleReader.createAction(name, text);
        if (action instanceof UpdatingStyleAction) {
            // New actions, including headings and pending copies, get the current code-view flag
            // as well.
            applyBypassFormatting((UpdatingStyleAction) action);
        }
        return action;
    }
    
    private void applyBypassFormatting(UpdatingStyleAction action) {
        action.bypassFormatting(inCodeView);
    }

}
