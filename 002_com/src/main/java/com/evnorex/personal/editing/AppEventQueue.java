/*
 * Routes an unmodified Space key press, while the main window's editor has focus, to the board's
 * node selection logic instead of normal dispatch, and offers a blocking invokeAndWait that runs a
 * runnable on this queue. The constructor stores the new queue in a static field, and
 * invokeAndWait posts to that field. So invokeAndWait works only after a queue has been
 * constructed; until then it fails with a NullPointerException at postEvent. Optional debug
 * logging prints each dispatched event except those filtered by a text match.
 */
package com.evnorex.personal.editing;

import com.evnorex.core.BoardController;
import com.evnorex.layout2.NeighborhoodLayout;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.InvocationEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class AppEventQueue extends EventQueue
{
    private static AppEventQueue instance = null;
    
    public static void invokeAndWait(Runnable runnable) throws InterruptedException, InvocationTargetException
    {
        // Waiting on the dispatch thread would block the only thread that could run the posted
        // event, so the call is refused with an Error.
        if (isDispatchThread())
        {
            throw new Error(StringDecryptor.decryptForCaller(""));
        }
     
        final class AWTInvocationLock {}
        Object lock = new AWTInvocationLock();
     
        // With catchThrowables set to true, an exception from the runnable is stored in the event
        // instead of escaping on the dispatch thread. The event calls notifyAll on the lock once
        // it has run.
        InvocationEvent invocationEvent = new InvocationEvent(Toolkit.getDefaultToolkit(),
            runnable, lock, true);
     
        // The lock is taken before posting, so the dispatch thread cannot notify until wait has
        // released it. Without this, the notification could be lost.
        synchronized (lock)
        {
            instance.postEvent(invocationEvent);
            // Returns after at most 1000 ms even if the runnable has not finished. In that case
            // getThrowable below may still be null.
            lock.wait(1000);
        }
     
        Throwable throwable = invocationEvent.getThrowable();
        if (throwable != null)
        {
            throw new InvocationTargetException(throwable);
        }        
    }
    
    @Override
    protected void dispatchEvent(AWTEvent awtEvent)
    {
        // Only runs when debugEnabled is set. Events whose paramString contains the given
        // substring are not logged.
        if (debugEnabled && !awtEvent.paramString().contains(StringDecryptor.decryptForCaller("")))
        {
            logger.debug(awtEvent.toString());
        }

        if (awtEvent instanceof KeyEvent)
        {
            KeyEvent keyEvent = (KeyEvent)awtEvent;
            // Matches only a press of Space with no modifiers at all. Shift+Space, for example,
            // has modifiers 1 and falls through to normal dispatch.
            if (keyEvent.getID() == KeyEvent.KEY_PRESSED && keyEvent.getKeyCode() == KeyEvent.VK_SPACE &&
                (keyEvent.getModifiers() == 0) && Launcher.getMainWindow() != null &&
                Launcher.getMainWindow().hasEditorFocus())
            {
                MainFrame mainWindow = Launcher.getMainWindow();
                BoardController paletteModel = mainWindow.getPaletteModel();
                Node2 selectedNode = mainWindow.getSelectedNode();
                // With no selected node, the palette model is only asked to schedule a
                // notification.
                if (selectedNode == null)
                {
                    mainWindow.getPaletteModel().scheduleNotify();
                }
                else if (paletteModel.getRenderer() instanceof NeighborhoodLayout)
                {
                    NeighborhoodLayout renderer = (NeighborhoodLayout)paletteModel.getRenderer();
                    // A node with hidden neighbours is shown through the controller; otherwise, if
                    // the node is visible, isReachable is called and its result is ignored.
                    if (renderer.hasHiddenNeighbor(selectedNode))
                    {
                        paletteModel.showNode(mainWindow.getSessionState(), selectedNode, null);
                    }
                    else if (renderer.isVisibleItem(selectedNode))
                    {
                        renderer.isReachable(mainWindow.getSessionState(), selectedNode);
                    }
                }
                
                // Returning here swallows the Space press, so the focused component never receives
                // it.
                return;
            }
        }

        super.dispatchEvent(awtEvent);
    }
    
    public AppEventQueue()
    {
        instance = this;
    }
    
    static final Logger logger = LoggerFactory.getLogger(AppEventQueue.class);

    /**
     * Public and static, so any code can turn the logging in dispatchEvent on or off at runtime.
     */
    public static boolean debugEnabled = false;
}
