package com.lorvoria.editlive.java2.editor.accessibility;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.text.Element;
import javax.swing.text.Position;

/**
 * One finding of the accessibility check. Its type is 1 (an error), 2 (a warning) or 4 (a manual
 * check). A WCAG 1.0 finding has the checkpoint's priority (8 for priority 1, 16 for 2, 32 for 3)
 * and its guideline and checkpoint numbers; a Section 508 finding names the paragraph of
 * &sect;1194.22 it concerns.
 */
public class AccessibilityError {

    public static final int ERROR = 1;
    public static final int WARNING = 2;
    public static final int MANUAL_CHECK = 4;

    public static final int PRIORITY_1 = 8;
    public static final int PRIORITY_2 = 16;
    public static final int PRIORITY_3 = 32;
    /** The standard bit of WCAG 1.0 findings. */
    public static final int WCAG_1 = 64;
    /** The standard bit of Section 508 findings. */
    public static final int SECTION_508 = 32;

    private final int errorType;
    private final int standard;
    private final int guideline;
    private final int checkpoint;
    private final char paragraph;
    private final String checkName;
    private final String description;
    private final String linkURL;
    private final Position position;
    private final Element element;

    /** A WCAG 1.0 finding. */
    public AccessibilityError(int errorType, int priority, int standard, int guideline, int checkpoint,
            String checkName, String description, String linkURL, Position position, Element element) {
        this.errorType = errorType;
        this.standard = priority | standard;
        this.guideline = guideline;
        this.checkpoint = checkpoint;
        this.paragraph = 0;
        this.checkName = checkName;
        this.description = description;
        this.linkURL = linkURL;
        this.position = position;
        this.element = element;
    }

    /** A Section 508 finding, of the paragraph (a letter) of &sect;1194.22. */
    public AccessibilityError(int errorType, char paragraph, String checkName, String description,
            Position position, Element element) {
        this.errorType = errorType;
        this.standard = SECTION_508;
        this.guideline = 0;
        this.checkpoint = 0;
        this.paragraph = Character.toLowerCase(paragraph);
        this.checkName = checkName;
        this.description = description;
        this.linkURL = null;
        this.position = position;
        this.element = element;
    }

    public int getErrorType() {
        return errorType;
    }

    /** @return the priority and standard bits, which the report's filters are matched against */
    public int getStandard() {
        return standard;
    }

    public String getCheckName() {
        return checkName;
    }

    public String getDescription() {
        return description;
    }

    /** @return the address of the standard's explanation, or null */
    public String getLinkURL() {
        return linkURL;
    }

    public Position getPosition() {
        return position;
    }

    public Element getElement() {
        return element;
    }

    public String getErrorTypeText() {
        switch (errorType) {
            case ERROR: return "Error";
            case WARNING: return "Warning";
            case MANUAL_CHECK: return "Manual check";
            default: return "";
        }
    }

    public Icon getErrorTypeIcon() {
        switch (errorType) {
            case ERROR: return UIManager.getIcon("OptionPane.errorIcon");
            case WARNING: return UIManager.getIcon("OptionPane.warningIcon");
            default: return UIManager.getIcon("OptionPane.informationIcon");
        }
    }

    public String getStandardName() {
        if (paragraph != 0) {
            return "Section 508, \u00a71194.22(" + paragraph + ")";
        }
        return "WCAG 1.0, checkpoint " + guideline + "." + checkpoint;
    }

    public String getPriorityText() {
        if (paragraph != 0) {
            return "";
        }
        if ((standard & PRIORITY_1) != 0) {
            return "Priority 1";
        } else if ((standard & PRIORITY_2) != 0) {
            return "Priority 2";
        } else if ((standard & PRIORITY_3) != 0) {
            return "Priority 3";
        }
        return "";
    }
}
