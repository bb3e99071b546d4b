package com.lorvoria.editlive.java2.editor.plugins;

import com.lorvoria.editlive.ELJBean;

import java.lang.reflect.Constructor;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads a plugin's class and makes it, with the editor bean when the class takes one.
 */
public class InitClassRunnable implements Runnable {

    private static final Log log = LogFactory.getLog(InitClassRunnable.class);

    private final ELJBean bean;
    private final URL baseUrl;
    private final String className;
    private final String jarUrl;
    private final ClassLoader loader;
    private boolean useSwingThread = false;

    public InitClassRunnable(ELJBean bean, URL baseUrl, String className, String jarUrl, ClassLoader loader) {
        this.bean = bean;
        this.baseUrl = baseUrl;
        this.className = className;
        this.jarUrl = jarUrl;
        this.loader = loader;
    }

    /** Makes the plugin on the event thread, as plugins that build screens need. */
    public void setUseSwingThread(boolean useSwingThread) {
        this.useSwingThread = useSwingThread;
    }

    public void run() {
        if (useSwingThread && !SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        init();
                    }
                });
            } catch (Exception e) {
                log.error("Failed to load '" + className + "' from '" + jarUrl + "' using base URL '" + baseUrl + "'.", e);
            }
        } else {
            init();
        }
    }

    private void init() {
        try {
            Class c = Class.forName(className, true, loader);
            try {
                Constructor withBean = c.getConstructor(new Class[] {ELJBean.class});
                withBean.newInstance(new Object[] {bean});
            } catch (NoSuchMethodException e) {
                c.newInstance();
            }
        } catch (Throwable t) {
            log.error("Failed to load '" + className + "' from '" + jarUrl + "' using base URL '" + baseUrl + "'.", t);
        }
    }
}
