/*
 * Builds a fixed Swing column model of five table columns, mapped in order to model indices 0
 * through 4. Each column gets a header text looked up through EncodedStrings and its own minimum,
 * maximum and preferred width. The constructor runs initColumns once, so every column exists as
 * soon as the model is created, and the view shows them in the order they are added.
 */
package com.evnorex.personal.events2;

import com.evnorex.personal.view.EncodedStrings;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import unnamed.StringDecryptor;

/**
 * The class {@code EventColumnModel} serves to assist with
 * tracking the columns in the table.
 */
public final class EventColumnModel extends DefaultTableColumnModel {
	
	private final EncodedStrings strings = 
			EncodedStrings.getInstance();
	
	public EventColumnModel() {
		super();
		initColumns();
	}
	
	/**
	 * The method {@code initColumns} intializes the columns.
	 */
	private void initColumns() {
		
		// The first argument is the model index that binds this view column to model column 0; the
		// width given here is set again as the preferred width below.
		TableColumn column = new TableColumn(
				0, 180);
		column.setHeaderValue(
				strings.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")));
		// These limits clamp user resizing, so this column stays between 20 and 260 pixels.
		column.setMinWidth(20);
		column.setMaxWidth(260);
		column.setPreferredWidth(180);
		addColumn(column);
		
		// Reusing the variable does not touch the previous column, because that object has already
		// been added to the model.
		column = new TableColumn(
				1, 300);
		column.setHeaderValue(
				strings.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")));
		column.setMinWidth(80);
		column.setMaxWidth(360);
		column.setPreferredWidth(300);
		addColumn(column);

		column = new TableColumn(
				2, 200);
		column.setHeaderValue(
				strings.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")));
		column.setMinWidth(40);
		column.setMaxWidth(280);
		column.setPreferredWidth(200);
		addColumn(column);

		column = new TableColumn(
				3, 200);
		column.setHeaderValue(
				strings.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")));
		column.setMinWidth(80);
		column.setMaxWidth(280);
		column.setPreferredWidth(200);
		addColumn(column);

		column = new TableColumn(
				4, 200);
		column.setHeaderValue(
				strings.getStringWithoutMnemonic(
						StringDecryptor.decrypt("")));
		column.setMinWidth(40);
		column.setMaxWidth(280);
		column.setPreferredWidth(200);
		addColumn(column);
	}

}
