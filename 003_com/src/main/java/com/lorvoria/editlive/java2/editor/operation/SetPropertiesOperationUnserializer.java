package com.lorvoria.editlive.java2.editor.operation;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rebuilds a SetElementPropertiesOperation from a stored DOM description of attribute changes. The
 * three sets are reused and cleared at the start of each call.
 */
public class SetPropertiesOperationUnserializer {

    private static final Log logger = LogFactory.getLog(SetPropertiesOperationUnserializer.class);

    private HTMLDocument document;
    /**
     * The attributes that were added with this operation.
     */
    MutableAttributeSet addedAttrs = new SimpleAttributeSet();
    /**
     * The attributes that were removed with this operation.
     */
    MutableAttributeSet removedAttrs = new SimpleAttributeSet();
    /**
     * All attributes that were replaced with this edit.  Contains an attribute set
     * for each replaced tag.
     */
    MutableAttributeSet replacedAttrs = new SimpleAttributeSet();

    public SetPropertiesOperationUnserializer(HTMLDocument document) {
        this.document = document;
    }

    public SetElementPropertiesOperation unserializeSetPropertiesOperation(Element el, org.w3c.dom.Element opData) {

        // A change with no child nodes is ignored and null is returned, except in testing mode.
        if (opData.getChildNodes().getLength() == 0 && !UIUtils._testingMode) {
            logEmptyOperation(el);
            return null;
        }

        // Order matters. replacedAttrs is first filled with the element's current attributes, and
        // each change then adds to it or removes keys from it.
        clearAttributeSets();
        collectCurrentAttributes(el);
        readChanges(el, opData);

        // replacedAttrs starts with the element's own attributes, so it is empty here only if the
        // element had none apart from changeid and its name.
        if (addedAttrs.getAttributeCount() == 0 && removedAttrs.getAttributeCount() == 0 && replacedAttrs.getAttributeCount() == 0 && !UIUtils._testingMode) {
            logEmptyOperation(el);
            return null;
        }

        return createOperation(el, addedAttrs, removedAttrs, replacedAttrs);
    }

    private void collectCurrentAttributes(Element el) {
        copyElementAttributes(el);
        // Collapsing happens before the removals, so only real properties stay in the replaced
        // set.
        collapseNestedAttributes();
        removeTransientAttributes();
    }

    private void removeTransientAttributes() {
        // The change id and the element name are bookkeeping, not properties to replace.
        replacedAttrs.removeAttribute("changeid");
        replacedAttrs.removeAttribute(AttributeSet.NameAttribute);
    }

    private void copyElementAttributes(Element el) {
        replacedAttrs.addAttributes(el.getAttributes());
    }

    private void collapseNestedAttributes() {
        Enumeration attrs = replacedAttrs.getAttributeNames();
        while (attrs.hasMoreElements()) {
            Object key = attrs.nextElement();
            Object value = replacedAttrs.getAttribute(key);
            if (value instanceof AttributeSet) {
                replacedAttrs.addAttribute(key, ElementUtils.collapseCombiningAttributeSets((AttributeSet) value));
            }
        }
    }

    private void logEmptyOperation(Element el) {
        if (logger.isDebugEnabled()) {
            // Prefers the change id and falls back to the HTML id. Both may be absent, in which
            // case "null" is logged.
            Object id = el.getAttributes().getAttribute("changeid");
            if (id == null) {
                id = el.getAttributes().getAttribute(HTML.Attribute.ID);
            }
            logger.debug("Empty SetProperties operation detected, ignoring change ID " + id);
        }
    }

    void clearAttributeSets() {
        // Passing a set to its own removeAttributes empties it.
        addedAttrs.removeAttributes(addedAttrs);
        removedAttrs.removeAttributes(removedAttrs);
        replacedAttrs.removeAttributes(replacedAttrs);
    }

    SetElementPropertiesOperation createOperation(Element el, MutableAttributeSet addedAttributes, MutableAttributeSet removedAttributes, MutableAttributeSet replacedAttributes) {
        // Only the names go into the removed collection, and duplicate names collapse. The values
        // stay in removedAttributes.
        Collection removed = new HashSet();
        Enumeration en = removedAttributes.getAttributeNames();
        while (en.hasMoreElements())
            removed.add(en.nextElement());
        SetElementPropertiesOperation op = new SetElementPropertiesOperation(el, addedAttributes, removed);
        op._removedAttributes = removedAttributes;
        op._replacedAttributes = replacedAttributes;
        return op;
    }

    private void readChanges(Element el, org.w3c.dom.Element opData) {
        // get the change nodes
        NodeList opDataChildren = opData.getChildNodes();
        // iterate through the changes
        for (int i = 0; i < opDataChildren.getLength(); i++) {
            Node node = opDataChildren.item(i);
            // Text and other non-element children are skipped.
            if (node instanceof org.w3c.dom.Element) {
                org.w3c.dom.Element change = (org.w3c.dom.Element) node;
                readChange(el, change);
            }
        }
    }

    private void readChange(Element el, org.w3c.dom.Element change) {
        String tag = change.getAttribute("tag");
        // A removal is written without "new" (a tag added with no attributes has new=""), and
        // DOM gives "" for a missing attribute, so a missing value is read as null.
        String value = change.hasAttribute("new") ? change.getAttribute("new") : null;
        String oldValue = change.getAttribute("original");
        Object key = null;
        // An "elementchange" node renames the element. Other nodes name an HTML or plain
        // attribute, or a CSS property.
        if ("elementchange".equals(change.getNodeName())) {
            key = StyleConstants.NameAttribute;
        } else {
            String name = change.getAttribute("name");
            if (name != null && !name.equals("")) {
                key = toAttributeKey(name);
            } else if (change.getAttribute("css") != null) {
                key = CSS.getAttribute(change.getAttribute("css"));
            }
        }
        // key may still be null. addValueAttribute ignores a null key.
        applyChange(el.getAttributes(), tag, key, value, oldValue);
    }

    /**
     * Uses the specified change to modify the addedAttrs, removedAttrs and
     * replacedAttrs.
     *
     * @param currentAttributes The current attributes of the model.  Use to collect
     *                          tag-specific attributes.
     * @param tag               The name of the tag within which the change should be applied, or null
     * @param key               The name of the attribute to change.  May be a String name,
     *                          HTML.Attribute or CSS.Attribute.
     * @param value             The new value for the attribute, or null if the attribute should be removed.
     * @param oldValue          Should be the old value for the attribute.
     */
    void applyChange(AttributeSet currentAttributes, String tag, Object key, String value, String oldValue) {
        // A missing or empty tag means the change applies to the element's own attributes.
        if (tag != null && !tag.equals(""))
            applyTagChange(currentAttributes, tag, key, value, oldValue);
        else
            distributeChange(addedAttrs, removedAttrs, replacedAttrs, key, value, oldValue);
    }

    /**
     * Places the specified attributes into the appropriate attribute sets.
     *
     * @param addedAttributes    The SimpleAttributeSet which will receive the added attributes.
     * @param removedAttributes  The SimpleAttributeSet which will receive the removed attributes.
     * @param replacedAttributes The SimpleAttributeSet which will receive the replaced attributes.
     * @param key                The name of the attribute to change.
     * @param value              The new value for the attribute, or null if the attribute should be removed.
     * @param oldValue           Should be the old value for the attribute.
     */
    private void distributeChange(MutableAttributeSet addedAttributes, MutableAttributeSet removedAttributes, MutableAttributeSet replacedAttributes, Object key, String value, String oldValue) {
        // A change counts as a replacement only when both the new and the old value are non-empty.
        boolean bothModified = !(value == null || value.equals("")) && !(oldValue == null || oldValue.equals(""));

        // Renaming an element needs both an old and a new name. Any other element-name change is
        // ignored.
        if (key == StyleConstants.NameAttribute && !bothModified) {
            SetPropertiesOperationUnserializer.logger.debug("Invalid Element name change operation, ignoring " + value + " to " + oldValue);
            return;
        }

        if (bothModified) {
            addValueAttribute(replacedAttributes, key, oldValue);
        } else {
            // An added or removed key is no longer a replaced key, because replacedAttrs was
            // seeded with the current attributes.
            if (key != null)
                replacedAttributes.removeAttribute(key);
        }

        // A non-empty new value is an addition. Otherwise the old value is recorded as removed.
        if (value != null && !value.equals(""))
            addValueAttribute(addedAttributes, key, value);
        else
            addValueAttribute(removedAttributes, key, oldValue);
    }

    /**
     * Adds the specified attribute to the appropriate attribute sets,
     * using the specified tag.  If a new value is given and the element has
     * attributes of its own, the change is applied to each defined tag
     * from the tag's removed vector instead.
     *
     * @param currentAttributes The current attributes of the model.  Used to collect
     *                          tag-specific attributes.
     * @param tag               The name of the tag within which the change should be applied.
     * @param key               The name of the attribute to change.
     * @param value             The new value for the attribute, or null if the attribute should be removed.
     * @param oldValue          Should be the old value for the attribute.
     */
    private void applyTagChange(AttributeSet currentAttributes, String tag, Object key, String value, String oldValue) {
        HTML.Tag t = ETag.getDeclaredETag(tag);
        // For a removal, or an element with no attributes of its own, the named tag is changed
        // directly. Otherwise every tag from the removed vector that the element defines is
        // changed.
        if (value == null || hasNoEffectiveAttributes(currentAttributes)) {
            applyToTag(t, key, value, oldValue);
        } else {
            Collection getElementTags = SetElementPropertiesOperation.getRemovedVector(t);
            Iterator templt = getElementTags.iterator();
            while (templt.hasNext()) {
                Object nxt = templt.next();
                if (currentAttributes.isDefined(nxt))
                    applyToTag(nxt, key, value, oldValue);
            }
        }
    }

    private boolean hasNoEffectiveAttributes(AttributeSet elAttributes) {
        // the change id does not count as an attribute
        SimpleAttributeSet currentAttributes = new SimpleAttributeSet(elAttributes);
        currentAttributes.removeAttribute("changeid");
        // An element whose only attribute is its name counts as having none.
        return currentAttributes.getAttributeCount() == 0 || (currentAttributes.getAttributeCount() == 1 && currentAttributes.isDefined(StyleConstants.NameAttribute));
    }

    private void applyToTag(Object t, Object key, String value, String oldValue) {

        // get the current tag attributes.  The tag is either the whole operation, or an
        // explicit tag.  Either way we should be able to get to the correct attribute
        // set.
        MutableAttributeSet tagAddedAttrs = getOrCreateTagAttributes(t, addedAttrs);
        // A newly created per-tag set is stored only by the branches below.
        MutableAttributeSet tagRemovedAttrs = getOrCreateTagAttributes(t, removedAttrs);
        MutableAttributeSet tagReplacedAttrs = getOrCreateTagAttributes(t, replacedAttrs);

        // add attributes to the tag attrs
        distributeChange(tagAddedAttrs, tagRemovedAttrs, tagReplacedAttrs, key, value, oldValue);

        if (value != null) {
            // The tag's added entry holds its replaced values overlaid by the new ones.
            addedAttrs.addAttribute(t, mergeAttributes(tagReplacedAttrs, tagAddedAttrs));
            // An empty replaced set removes the tag key instead of storing an empty entry.
            if (tagReplacedAttrs.getAttributeCount() > 0)
                replacedAttrs.addAttribute(t, tagReplacedAttrs);
            else
                replacedAttrs.removeAttribute(t);
        } else if (oldValue != null) {
            removedAttrs.addAttribute(t, tagRemovedAttrs);
            // This updates replacedAttrs only when the tag's replaced set was already stored
            // there.
            tagReplacedAttrs.addAttributes(tagRemovedAttrs);
        }
    }

    private MutableAttributeSet mergeAttributes(MutableAttributeSet originalValues, MutableAttributeSet overridingValues) {
        SimpleAttributeSet mergedTagAdded = new SimpleAttributeSet();
        mergedTagAdded.addAttributes(originalValues);
        // Overriding values are added second, so they win. Example: {a=1,b=2} with {b=3} gives
        // {a=1,b=3}.
        mergedTagAdded.addAttributes(overridingValues);
        return mergedTagAdded;
    }

    private MutableAttributeSet getOrCreateTagAttributes(Object t, MutableAttributeSet attributes) {
        Object tagAttrs = attributes.getAttribute(t);
        // A missing or immutable entry is replaced by a fresh set, which is not stored back.
        if (tagAttrs == null || !(tagAttrs instanceof MutableAttributeSet)) {
            tagAttrs = new SimpleAttributeSet();
        }
        return (MutableAttributeSet) tagAttrs;
    }

    /**
     * Gets the Object that represents an HTML.Attribute for the given name,
     * or the name itself if there is none.
     */
    Object toAttributeKey(String name) {
        Object key = HTML.getAttributeKey(name);
        // A name that is not a known HTML attribute stays a plain string key.
        if (key == null)
            key = name;
        return key;
    }

    /**
     * Adds the specified key/value pair to the specified attribute set,
     * interpreting the value appropriately for the type of the specified key.
     *
     * @param target The attribute set to which the attribute key/value pair will be added.
     * @param key    The attribute name.  May be a String, HTML.Attribute, CSS.Attribute or null.
     * @param value  The attribute value.
     */
    void addValueAttribute(MutableAttributeSet target, Object key, String value) {
        // Element names are parsed into tags. CSS values go through the style sheet so they are
        // stored in CSS form. A null key adds nothing.
        if (key == AttributeSet.NameAttribute)
            target.addAttribute(key, parseTag(value));
        else if (key instanceof CSS.Attribute)
            document.getStyleSheet().addCSSAttribute(target, (CSS.Attribute) key, value);
        else if (key != null)
            target.addAttribute(key, value);
    }


    /**
     * Parses a tag from the specified string value.
     *
     * @param etag The string to parse.
     * @return the tag
     */
    HTML.Tag parseTag(String etag) {
        return ETag.getETag(etag, false, true);
    }


}
