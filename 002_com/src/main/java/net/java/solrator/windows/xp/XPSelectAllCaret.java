package net.java.solrator.windows.xp;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * <code>Caret</code> implementation that selects all text of the
 * associated component on a double click with the left mouse button.
 *
 */
public final class XPSelectAllCaret extends XPCaret {

    @Override
    public void mouseClicked(final MouseEvent e) {
        if (!e.isConsumed()) {
            final int nClickCount = e.getClickCount();
            if ((SwingUtilities.isLeftMouseButton(e)) && (nClickCount >= 2)) {
                // Only an enabled component selects its text
                if (getComponent().isEnabled()) {
                    super.setDot(0);
                    super.moveDot(getComponent().getDocument().getLength());
                }
            }
        }
    }
}
