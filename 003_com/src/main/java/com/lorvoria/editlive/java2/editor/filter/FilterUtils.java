package com.lorvoria.editlive.java2.editor.filter;

import com.lorvoria.tidy.Tidy;

/**
 * Settings that the document filter and the paste filter give Tidy alike.
 */
public final class FilterUtils {

    private FilterUtils() {
    }

    /**
     * Tidy runs quietly, without warnings and without wrapping lines; with a product name given,
     * that name is the generator mark of the output.
     */
    public static void setCommonSettingsLorvoriaPasteFilterAndFilter(Tidy tidy, String productName) {
        tidy.setQuiet(true);
        tidy.setShowWarnings(false);
        tidy.setWraplen(0);
        if (productName != null) {
            tidy.setTidyMark(productName);
        }
    }
}
