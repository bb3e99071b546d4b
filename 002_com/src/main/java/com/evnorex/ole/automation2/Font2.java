package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;

import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A font of the Office object model; BrowserPageProxy in the automation dispatch package calls its slots.
 */
public interface Font2 extends IDispatch {

    Document5 getDocument() throws ComException;

    IDispatch getParent() throws ComException;

    BStr getSuffix() throws ComException;

    void setFamily(BStr value) throws ComException;

    BStr getTextColor() throws ComException;

    void setHeading(BStr value) throws ComException;

    BStr getFontSize() throws ComException;

    void setColor(BStr value) throws ComException;

    BStr getDescription() throws ComException;

    void setFooter(BStr value) throws ComException;

    BStr getLineStyle() throws ComException;

    void setBase(BStr value) throws ComException;

    VariantBool isItalic() throws ComException;

    void setEnabledFlag(VariantBool flag) throws ComException;

    BStr getKeyword() throws ComException;

    void setPrefix(BStr value) throws ComException;

    VariantBool isEmphasis() throws ComException;

    void setUnderlined(VariantBool flag) throws ComException;

    BStr getFillColor() throws ComException;

    BStr getStyleType() throws ComException;

    void setSuffix(BStr value) throws ComException;

    BStr getLabelText() throws ComException;

    void setSize(BStr value) throws ComException;

    BStr getPrefix() throws ComException;

    void setDescription(BStr value) throws ComException;

    VariantBool isBold() throws ComException;

    void setStrikeThrough(VariantBool flag) throws ComException;

    BStr getFontName() throws ComException;

    void setLabelText(BStr value) throws ComException;

    BStr getNextStyle() throws ComException;

    BStr getLink() throws ComException;

    void setSpacing(BStr value) throws ComException;

    VariantBool isUnderlineStyle() throws ComException;

    void setVisible(VariantBool flag) throws ComException;

    BStr getAlignment() throws ComException;

    void setBorder(BStr value) throws ComException;

    void applyTemplate(StatusKind kind, Variant argument) throws ComException;

    WorkbookDispatch2 getParentStyle() throws ComException;

    OfficeConstants getWeight() throws ComException;
}
