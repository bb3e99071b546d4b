/*
 * Records a document fragment as a list of SAX events (open tag, text, close tag) and replays them
 * to a ContentHandler later. Inline formatting appears in a text run's attributes as HTML.Tag
 * keys, and updateOpenTags turns it into nested open and close events. It tracks those tags on
 * openTagStack so that consecutive runs sharing outer formatting reuse the tags already open.
 * closeTag closes those inline tags before it closes a block tag. combine splices another
 * converter's events in at a chosen character count and tag depth.
 */
package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter;
import com.lorvoria.editlive.util.SaxUtils;
import com.lorvoria.editlive.util.SortedAttributeSet;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class SaxConverter {

	/**
	 * Replay order is list order.
	 */
	List/*<Event>*/ events = new ArrayList();
    /**
     * Entries are Object arrays holding an HTML.Tag and its AttributeSet, with the innermost tag
     * on top.
     */
    Stack openTagStack = new Stack();
    private Map customTagContent;

    //  'customTagContent' maps the id of a custom tag to its raw content.
    public SaxConverter(Map customTagContent) {
        this.customTagContent = customTagContent;
    }

    /**
     * Events are written exactly as recorded, with no balancing of open and close tags.
     */
    public void serialize(final ContentHandler saxListener) throws SAXException {
		for (Iterator nextEvent = events.iterator(); nextEvent.hasNext();) {
			final Event event = (Event) nextEvent.next();

			event.write(saxListener);
		}
	}

	public void openTag(final AttributeSet attributes) {
		events.add(new OpenTagEvent(attributes));
	}

	/**
	 * Only CONTENT runs become text and update the inline tags; any other tag becomes an open and
	 * close pair with nothing between them.
	 */
	public void insertText(final String text, AttributeSet attrs) {
        Object tag = ElementUtils.getTag(attrs);
		if (tag == HTML.Tag.CONTENT) {
			updateOpenTags(attrs);

			events.add(new InsertTextEvent(text));
		} else {
            //  A custom tag's IMG is written as a customTag element carrying its raw content.
            if (tag == HTML.Tag.IMG && "true".equals(attrs.getAttribute("iseljcustomtag"))) {
                String id = (String) attrs.getAttribute(HTML.Attribute.ID);
                MutableAttributeSet customTagAttrs = new SimpleAttributeSet();
                customTagAttrs.addAttribute(AttributeSet.NameAttribute, "customTag");

                customTagAttrs.addAttribute(HTML.Attribute.CONTENT,
                        new StringBuffer().append("<").append(customTagContent.get(id)).append(">").toString());

                attrs = customTagAttrs;
                tag = "customTag";
            }

			events.add(new OpenTagEvent(attrs));
			events.add(new CloseTagEvent(tag));
		}
	}

	public void closeTag(final HTML.Tag tag) {
        // A single trailing space on the last text becomes &#160;, provided the text is longer
        // than one character. Then all open inline tags close, innermost first, before the tag
        // itself.
        if (events.size() > 0) {
            Object event = events.get(events.size() - 1);
            if (event instanceof InsertTextEvent) {
                replaceTrailingSpace((InsertTextEvent)event);
            }
        }

        while (!openTagStack.isEmpty()) {
			events.add(new CloseTagEvent(popTag()));
		}

		events.add(new CloseTagEvent(tag));
	}

    private void replaceTrailingSpace(InsertTextEvent textEvent) {
        String data = (String)textEvent.value;
        if ((data != null) && (data.length() > 1) && data.endsWith(" ")) {
            StringBuffer newString = new StringBuffer();
            newString.append(data.substring(0, data.length() - 1));
            newString.append('\u00A0');
            textEvent.value = newString.toString();
        }
    }

    /**
     * Walks the stack from the bottom, so the outermost tag comes first. The first tag that is
     * missing from the incoming run, or carries different attributes, is closed together with
     * every tag opened inside it. Tags that match are removed from the copy, so only new ones are
     * opened afterwards. For example, with stack [b, i] and a run carrying b and u, i is closed
     * and u is opened.
     */
    void updateOpenTags(final AttributeSet attributes) {
		final SimpleAttributeSet incomingAttributes = new SortedAttributeSet(attributes);

		HTML.Tag popTo = null;

		for (Iterator i = openTagStack.iterator(); i.hasNext();) {
			Object[] next = (Object[]) i.next();

			HTML.Tag tag = (HTML.Tag) next[0];

			if (!incomingAttributes.isDefined(tag)) {
				popTo = tag;
				break;
			}

			AttributeSet tagAttributes = (AttributeSet) incomingAttributes.getAttribute(tag);
			if (!tagAttributes.equals((AttributeSet) next[1])) {
				popTo = tag;
				break;
			}

			incomingAttributes.removeAttribute(tag);
		}

		if (popTo != null) {
			// Pops innermost tags until popTo is on top, then closes popTo itself.
			while (peekTag() != popTo) {
				events.add(new CloseTagEvent(popTag()));
			}

			events.add(new CloseTagEvent(popTag()));
		}

		// The remaining HTML.Tag keys open in the order getAttributeNames yields them, and non-tag
		// attributes are skipped here.
		for (Enumeration enumeration = incomingAttributes.getAttributeNames();
			 enumeration.hasMoreElements();) {

			Object tag = enumeration.nextElement();
			if (tag instanceof HTML.Tag) {
				AttributeSet tagAttributes = (AttributeSet) incomingAttributes.getAttribute(tag);

				openTagStack.add(new Object[] { tag, tagAttributes });

				events.add(new OpenTagEvent((HTML.Tag) tag, tagAttributes));
			}
		}
	}
	
	private HTML.Tag peekTag() {
		return (HTML.Tag) ((Object[]) openTagStack.peek())[0];
	}

	private HTML.Tag popTag() {
		return (HTML.Tag) ((Object[]) openTagStack.pop())[0];
	}

    //  Inserts the events of saxConverter once offsetInContent characters have been passed
    //      and depthDelta tags have been opened.
    public void combine(final SaxConverter saxConverter, final int depthDelta, final int offsetInContent) {
        // insertOffset counts events, not characters.
        int insertOffset = 0;
        int charactersPassed = 0;
        int currentDepth = 0;

        Iterator i = events.iterator();
        // Stops at the first event where both thresholds are met, counting text lengths and every
        // open tag; close tags do not lower the depth. Because a whole text event is passed at
        // once, a position inside it rounds up to its end. For example, with [open p, "abc", open
        // b] and offset 2, depth 1, the insertion lands at index 2, after "abc".
        while (i.hasNext() && ((charactersPassed < offsetInContent) || (currentDepth < depthDelta))) {
            Event event = (Event)i.next();

            if (event instanceof InsertTextEvent) {
                charactersPassed += ((String)event.value).length();
            } else if (event instanceof OpenTagEvent) {
                currentDepth++;
            }

            insertOffset++;
        }

        // The other converter's event objects are added as they are, so both lists then hold the
        // same objects.
        events.addAll(insertOffset, saxConverter.events);
    }

	// Inner classes

 	abstract static class Event {
		/**
		 * The string for text events, and the tag or element name for open and close events.
		 */
		protected Object value;

		abstract void write(final ContentHandler handler) throws SAXException;			
	}

	static class InsertTextEvent extends Event {
		InsertTextEvent(final String text) {
			this.value = text;
		}
		
		void write(final ContentHandler handler) throws SAXException {
			char[] characters = ((String)value).toCharArray();
			handler.characters(characters, 0, characters.length);
		}
	}

	static class OpenTagEvent extends Event {
		private AttributesImpl attributes = new AttributesImpl();

		/**
		 * Attributes go through LorvoriaHTMLWriter.convertToHTML32. The NameAttribute value
		 * becomes the element name, and HTML.Tag keys are left out because updateOpenTags handles
		 * them as nested tags. Every other attribute is added as a string attribute.
		 */
		OpenTagEvent(final AttributeSet attributes) {
			MutableAttributeSet converted = new SimpleAttributeSet();
			LorvoriaHTMLWriter.convertToHTML32(attributes, converted);
			
			for (Enumeration atts = converted.getAttributeNames(); atts.hasMoreElements();) {
				Object name = atts.nextElement();

                if (name.equals(AttributeSet.NameAttribute)) {
                    value = converted.getAttribute(AttributeSet.NameAttribute);
                } else if (!(name instanceof HTML.Tag)) {
                    Object attrValue = converted.getAttribute(name);
                    SaxUtils.addAttribute(this.attributes, name.toString(), attrValue.toString());
				}
			}
		}

		OpenTagEvent(final HTML.Tag tag, final AttributeSet attrs) {
            this(attrs);
            // Runs after the delegated constructor, so the tag replaces any name taken from attrs.
            value = tag;
		}

		void write(final ContentHandler handler) throws SAXException {
			SaxUtils.startElement(handler, value.toString(), attributes);
		}
	}

	static class CloseTagEvent extends Event {
		CloseTagEvent(final Object tag) {
			this.value = tag;
		}

		void write(final ContentHandler handler) throws SAXException {
			SaxUtils.endElement(handler, value.toString());
		}
	}
}
