package com.lorvoria.editlive.java2.editor;

import com.lorvoria.editlive.common.CustomTagData;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.views.BodyBlockView;
import com.lorvoria.editlive.java2.editor.views.DivView;
import com.lorvoria.editlive.java2.editor.views.EBlockView;
import com.lorvoria.editlive.java2.editor.views.EParagraphView;
import com.lorvoria.editlive.java2.editor.views.HiddenView;
import com.lorvoria.editlive.java2.editor.views.MathMLView;
import com.lorvoria.editlive.java2.editor.views.forms.LorvoriaFormView;
import com.lorvoria.editlive.java2.editor.views.list.EListView;
import com.lorvoria.editlive.java2.editor.views.table.CaptionView;
import com.lorvoria.editlive.java2.editor.views.table.ECellView;
import com.lorvoria.editlive.java2.editor.views.table.ERowView;
import com.lorvoria.editlive.java2.editor.views.table.ETableView;

import java.lang.reflect.Constructor;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Makes the editor's views of the document's elements: its own paragraph, block, list, table,
 * image and form views, the views registered for custom tags, and Swing's views for the rest.
 */
public class LorvoriaViewFactory extends HTMLEditorKit.HTMLFactory {

    private static final Log log = LogFactory.getLog(LorvoriaViewFactory.class);

    private final EditorCommandHandler commandHandler;

    public LorvoriaViewFactory(EditorCommandHandler commandHandler) {
        this.commandHandler = commandHandler;
    }

    private ThreadPool threadPool() {
        return commandHandler == null ? null : commandHandler.getThreadPool();
    }

    public View create(Element elem) {
        AttributeSet attrs = elem.getAttributes();
        Object name = attrs.getAttribute(StyleConstants.NameAttribute);
        if (attrs.isDefined(HTML.Attribute.ENDTAG)) {
            return new HiddenView(elem);
        }
        View custom = createCustomView(name, elem);
        if (custom != null) {
            return custom;
        }
        if (!(name instanceof HTML.Tag)) {
            return super.create(elem);
        }
        HTML.Tag tag = (HTML.Tag) name;
        if (tag == HTML.Tag.IMPLIED || tag == HTML.Tag.P || tag == HTML.Tag.H1 || tag == HTML.Tag.H2
                || tag == HTML.Tag.H3 || tag == HTML.Tag.H4 || tag == HTML.Tag.H5 || tag == HTML.Tag.H6
                || tag == HTML.Tag.DT || tag == HTML.Tag.ADDRESS) {
            return new EParagraphView(elem, threadPool());
        } else if (tag == HTML.Tag.BODY) {
            return new BodyBlockView(elem, threadPool());
        } else if (tag == HTML.Tag.DIV) {
            return new DivView(elem, View.Y_AXIS, threadPool());
        } else if (tag == HTML.Tag.UL || tag == HTML.Tag.OL) {
            return new EListView(commandHandler, elem);
        } else if (tag == HTML.Tag.BLOCKQUOTE || tag == HTML.Tag.CENTER
                || tag == HTML.Tag.DL || tag == HTML.Tag.DD || tag == HTML.Tag.LI || tag == HTML.Tag.FORM
                || tag == HTML.Tag.NOFRAMES || tag == HTML.Tag.PRE) {
            return new EBlockView(elem, View.Y_AXIS, threadPool());
        } else if (tag == HTML.Tag.TABLE) {
            return new ETableView(commandHandler, elem, View.Y_AXIS);
        } else if (tag == HTML.Tag.TR) {
            return new ERowView(threadPool(), elem, View.X_AXIS);
        } else if (tag == HTML.Tag.TD || tag == HTML.Tag.TH) {
            return new ECellView(elem, threadPool());
        } else if (tag == HTML.Tag.CAPTION) {
            return new CaptionView(elem, threadPool());
        } else if (tag == HTML.Tag.IMG) {
            return new LorvoriaImageView(threadPool(), elem);
        } else if (tag == ETag.MATHML && commandHandler != null && commandHandler.getConfig() != null) {
            return new MathMLView(elem, commandHandler, threadPool(), commandHandler.getConfig());
        } else if (tag == HTML.Tag.INPUT || tag == HTML.Tag.SELECT || tag == HTML.Tag.TEXTAREA) {
            return new LorvoriaFormView(elem);
        } else if (tag == HTML.Tag.HEAD || tag == HTML.Tag.TITLE || tag == HTML.Tag.META || tag == HTML.Tag.LINK
                || tag == HTML.Tag.STYLE || tag == HTML.Tag.SCRIPT || tag == HTML.Tag.BASE || tag == HTML.Tag.PARAM
                || tag == HTML.Tag.COMMENT) {
            return new HiddenView(elem);
        }
        return super.create(elem);
    }

    /** @return the view registered for a custom tag the element carries, or null */
    private View createCustomView(Object name, Element elem) {
        if (commandHandler == null || commandHandler.getCustomTagController() == null) {
            return null;
        }
        Object key = name;
        if (name == HTML.Tag.CONTENT) {
            // Inline custom tags are attributes of the text they hold.
            for (java.util.Enumeration e = elem.getAttributes().getAttributeNames(); e.hasMoreElements();) {
                Object attr = e.nextElement();
                if (attr instanceof HTML.Tag && commandHandler.getCustomTagController().getCustomViews().get(attr) != null) {
                    key = attr;
                    break;
                }
            }
        }
        CustomTagData data = (CustomTagData) commandHandler.getCustomTagController().getCustomViews().get(key);
        if (data == null || data.getViewClass() == null) {
            return null;
        }
        try {
            Constructor c = data.getViewClass().getConstructor(new Class[] {Element.class, Object.class});
            return (View) c.newInstance(new Object[] {elem, data.getExtraData()});
        } catch (NoSuchMethodException e) {
            try {
                Constructor c = data.getViewClass().getConstructor(new Class[] {Element.class});
                return (View) c.newInstance(new Object[] {elem});
            } catch (Exception ex) {
                log.error("Unable to create the view of the custom tag " + data.getTagName(), ex);
            }
        } catch (Exception e) {
            log.error("Unable to create the view of the custom tag " + data.getTagName(), e);
        }
        return null;
    }
}
