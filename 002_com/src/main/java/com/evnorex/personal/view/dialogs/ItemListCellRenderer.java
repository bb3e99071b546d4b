package com.evnorex.personal.view.dialogs;

final class ItemListCellRenderer extends javax.swing.JLabel
    implements javax.swing.ListCellRenderer {

    boolean hasFocus;
    boolean selected;
    ColoredLabel item;
    int stripWidth = 32;

    // Render the colored bar on the right side of the cell
    @Override
    public void paintComponent(java.awt.Graphics graphic) {
        // First use superclass to paint the component
        super.paintComponent(graphic);
        // Paint the colored bar on the right side of the cell
        graphic.setColor(item.color);
        java.awt.Rectangle rectangle = getBounds();
        graphic.fillRect(rectangle.width - stripWidth, 0, stripWidth, rectangle.height);
    }

    public ItemListCellRenderer() {
        super();
        setOpaque(true);
    }

    @Override
    public java.awt.Component getListCellRendererComponent(javax.swing.JList list, Object value, int index,
                                                     boolean isSelected, boolean cellHasFocus) {
        item = (ColoredLabel) value;
        setText(item.toString());

        selected = isSelected;
        hasFocus = cellHasFocus;

        setBackground(isSelected ? java.awt.Color.black : java.awt.Color.white);
        setForeground(isSelected ? java.awt.Color.white : java.awt.Color.black);
        return this;
    }


}
