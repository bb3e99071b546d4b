package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.forms.LorvoriaOptionListModel;
import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

import javax.swing.DefaultComboBoxModel;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.Option;

/**
 * The action of SELECT and its OPTIONs: the options are gathered into the select's model (a list
 * when it shows several rows or allows several choices, else a combo box), and the select becomes
 * one piece of content when it ends.
 */
public class SelectAction extends HandleBeingFirstTagAction {

    private MutableAttributeSet selectAttributes;
    private Object model;
    private Option option;
    private final StringBuffer optionText = new StringBuffer();

    public void actionStartTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        if (tag == HTML.Tag.SELECT) {
            selectAttributes = new SimpleAttributeSet(attrs);
            int size = 1;
            try {
                Object s = attrs.getAttribute(HTML.Attribute.SIZE);
                size = s == null ? 1 : Integer.parseInt(s.toString().trim());
            } catch (NumberFormatException e) {
                size = 1;
            }
            boolean multiple = attrs.getAttribute(HTML.Attribute.MULTIPLE) != null;
            model = size > 1 || multiple ? (Object) new LorvoriaOptionListModel() : new DefaultComboBoxModel();
            selectAttributes.addAttribute(StyleConstants.ModelAttribute, model);
        } else if (tag == HTML.Tag.OPTION && model != null) {
            finishOption();
            option = new Option(attrs);
            optionText.setLength(0);
        }
    }

    public void actionText(ElementSpecRulesEngine engine, char[] data) {
        if (option != null) {
            optionText.append(data);
        }
    }

    public void actionSimpleTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
        if (tag == HTML.Tag.OPTION && model != null) {
            actionStartTag(engine, tag, attrs);
        } else {
            super.actionSimpleTag(engine, tag, attrs);
        }
    }

    public void actionEndTag(ElementSpecRulesEngine engine, HTML.Tag tag) {
        if (tag == HTML.Tag.OPTION) {
            finishOption();
        } else if (tag == HTML.Tag.SELECT && selectAttributes != null) {
            finishOption();
            engine.addSimpleTag(HTML.Tag.SELECT, selectAttributes);
            selectAttributes = null;
            model = null;
        }
    }

    private void finishOption() {
        if (option == null) {
            return;
        }
        option.setLabel(optionText.toString().trim());
        if (model instanceof DefaultComboBoxModel) {
            DefaultComboBoxModel combo = (DefaultComboBoxModel) model;
            combo.addElement(option);
            if (option.isSelected()) {
                combo.setSelectedItem(option);
            }
        } else if (model instanceof LorvoriaOptionListModel) {
            LorvoriaOptionListModel list = (LorvoriaOptionListModel) model;
            list.addElement(option);
            if (option.isSelected()) {
                list.addSelectionInterval(list.getSize() - 1, list.getSize() - 1);
            }
        }
        option = null;
    }
}
