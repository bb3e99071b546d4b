package com.lorvoria.editlive.util.guiutils;

import java.awt.Component;

import javax.accessibility.AccessibleContext;

/**
 * Names components for screen readers.
 */
public class AccessibilityUtils {

    private AccessibilityUtils() {
    }

    public static void setAccessibleName(Component component, String name) {
        AccessibleContext context = component == null ? null : component.getAccessibleContext();
        if (context != null) {
            context.setAccessibleName(name);
        }
    }
}
