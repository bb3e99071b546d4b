package com.evnorex.personal.accelerator;

/**
 * Tells the paste menu whether the clipboard contents can be pasted as thoughts: they can when
 * the clipboard holds text.
 */
public class PasteSupport {

    private PasteSupport() {
    }

    public static boolean isEnabled() {
        return ExportOutput.isAvailable();
    }
}
