package com.lorvoria.funky;

import javax.swing.JPanel;

/**
 * The panel shown while the editor loads: the product name, a spinner and the percentage loaded.
 */
public class FunkyProgressPanel extends JPanel {

    private final String productName;

    public FunkyProgressPanel(String productName) {
        this.productName = productName;
        setUI(new FunkyProgressPanelUI());
    }

    public String getProductName() {
        return productName;
    }

    /** Shows how much of the editor has loaded, in percent. */
    public void setProgress(int percent) {
        ((FunkyProgressPanelUI) getUI()).propertyChanged(percent);
    }
}
