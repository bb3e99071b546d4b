/*
 * Releases the references an object holds by reflectively setting its non-primitive instance
 * fields and non-final static fields to null. It walks from the object's runtime class up through
 * its superclasses. The walk stops at the first class whose name contains "javax.swing" or
 * "JFCTestCase", so fields declared there and in its ancestors are left untouched. A field value
 * that is an AWT Window is disposed before it is cleared. Fields declared final but not static are
 * reported through logError instead of being changed, and subclasses can override logError to
 * handle that report.
 */
package com.lorvoria.editlive.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionUtils {

    private final static Log log = LogFactory.getLog(ReflectionUtils.class);

    // Skips primitives, static finals and the synthetic reference to the enclosing instance
    public static boolean isCanditateForCleanup(Field field) {
        // A field qualifies only when all four checks pass; for example, a private String field
        // qualifies, while an int field or a static final constant does not.
        return !field.getType().isPrimitive() && !isStaticFinal (field)
                && !field.getName().equals("loadingSync") && !field.getName().equals("this$0");
    }

    private static boolean isStaticFinal(Field field) {
        return Modifier.isFinal(field.getModifiers()) && Modifier.isStatic(field.getModifiers());
    }

    /**
     * Goes through the classes fields nullifying them.  Looks up
     * the class ladder for more fields, stopping at Swing and test framework classes.
     * @throws IllegalAccessException
     */
    public void cleanupClassVariables(Object classInstance) throws IllegalAccessException {
        // Stopping with break rather than continuing means a cleanable class above a Swing or test
        // class is never reached.
        for (Class currentclass = classInstance.getClass(); currentclass != null; currentclass = currentclass.getSuperclass()) {
            if (isCleanableClass(currentclass)) {
                cleanupFields(currentclass, classInstance);
            } else {
                break;
            }
        }
    }

    private static boolean isCleanableClass(Class instanceClass) {
        // Matching is a substring test on the fully qualified name, so any class whose name
        // contains either text is excluded.
        return instanceClass.getName().indexOf("javax.swing") < 0 && instanceClass.getName().indexOf("JFCTestCase") < 0;
    }

    private void cleanupFields(Class instanceClass, Object classInstance) throws IllegalAccessException {
        Field variables[] = instanceClass.getDeclaredFields();

        for (int i = 0; i < variables.length; i++) {
            Field variable = variables[i];
            if(isCanditateForCleanup(variable)) {
                // Only non-static finals reach this branch, because isCanditateForCleanup has
                // already dropped static finals.
                if (Modifier.isFinal(variable.getModifiers())) {
                    String errorMessage = "Cannot clear variable " + variable.getName() + ": declared final but not static";
                    logError(classInstance, errorMessage);
                } else { 
                    variable.setAccessible(true); // even for public variables, you have to set it accessible
                    // The old value is read before clearing so that a Window can be disposed; for
                    // static fields the instance argument is ignored by both get and set.
                    Object instance = variable.get(classInstance);
                    if (instance instanceof Window) {
                        ((Window)instance).dispose();
                    }
                    variable.set(classInstance, null);
                }
            }
        }
    }

    protected void logError(Object classInstance, String errorMessage) {
        log.error(errorMessage);
    }
}
