// Stand-in for JIDE's docking framework (com.jidesoft.docking.DockableHolder): a window that holds a docking manager.
package com.jidesoft.docking;

public interface DockableHolder {
    DockingManager getDockingManager();
}
