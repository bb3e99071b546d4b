package com.lorvoria.funky;

import javax.swing.JComponent;

/**
 * A spinning "busy" mark, drawn by {@link ProgressSpinnerUI}.
 */
public class ProgressSpinner extends JComponent {

    public ProgressSpinner() {
        setUI(new ProgressSpinnerUI());
    }
}
