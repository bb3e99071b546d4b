/*
 * Acts as a JColorChooser's preview panel and selection listener: each selection change copies the
 * chooser's colour into the swatch, repaints it and asks the swatch's owner to refresh its
 * preview, while actionPerformed puts back the colour given at construction.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * @see ColorSwatch
 */
final class ColorPreviewPanel extends JPanel implements ChangeListener, ActionListener {
	private ColorSwatch swatch;
	private JColorChooser chooser;
	private Color color;
	
	public void stateChanged(ChangeEvent event){
		swatch.color=chooser.getColor();
		swatch.repaint();
		swatch.owner.refreshPreview();
	}
	
	public ColorPreviewPanel(ColorSwatch colorSwatch, Color c, JColorChooser choose){
		swatch=colorSwatch;
		this.color=c;
		this.chooser=choose;
		chooser.getSelectionModel().addChangeListener(this);
		chooser.setPreviewPanel(this);
	}
	
	public void actionPerformed(ActionEvent event){
		// Puts back the colour passed to the constructor, undoing any chooser picks made since.
		swatch.color=color;
		swatch.repaint();
		swatch.owner.refreshPreview();
	}
}
