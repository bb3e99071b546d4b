// Stand-in for JIDE's docking framework (com.jidesoft.docking.DockingManager): manages the dockable frames around a
// workspace. DefaultDockingManager is the working implementation.
package com.jidesoft.docking;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.Container;
import java.util.Collection;
import java.util.List;

public interface DockingManager {
    int SIDE_NORTH = 1;
    int SIDE_SOUTH = 2;
    int SIDE_EAST = 4;
    int SIDE_WEST = 8;

    /** Called for each tabbed pane that holds a group of frames. */
    interface TabbedPaneCustomizer {
        void customize(JideTabbedPane tabbedPane);
    }

    void addFrame(DockableFrame frame);

    void removeFrame(String key);

    DockableFrame getFrame(String key);

    Collection<String> getAllFrames();

    List<String> getAllFrameNames();

    String[] getAllVisibleFrameKeys();

    String getFirstFrameKey();

    String getNextFrame(String key);

    DockableFrame getActiveFrame();

    String getActiveFrameKey();

    void activateFrame(String key);

    void showFrame(String key);

    void hideFrame(String key);

    void setFrameAvailable(String key);

    void setFrameUnavailable(String key);

    void toggleState(String key, boolean single);

    void toggleState(DockableFrame frame, boolean single);

    void toggleAutohideState(String key);

    boolean isAutohideShowingInProgress();

    Container getWorkspace();

    void beginLoadLayoutData();

    void loadLayoutData();

    void saveLayoutData();

    void loadLayoutDataFromFile(String fileName);

    void saveLayoutDataToFile(String fileName);

    void resetToDefault();

    void showInitial();

    void setShowInitial(boolean show);

    void setProfileKey(String key);

    void setFloatable(boolean floatable);

    void setAutohidable(boolean autohidable);

    void setHidable(boolean hidable);

    void setShowTitleBar(boolean show);

    void setTabbedPaneCustomizer(TabbedPaneCustomizer customizer);

    void setEasyTabDock(boolean easyTabDock);

    void setGroupAllowedOnSidePane(boolean allowed);

    void setDoubleClickAction(int action);

    void setHideFloatingFramesWhenDeactivate(boolean hide);

    void setHideFloatingFramesOnSwitchOutOfApplication(boolean hide);

    void setHeavyweightComponentEnabled(boolean heavyweight);

    void setOutlineMode(int mode);
}
