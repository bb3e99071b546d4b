/*
 * Builds a fixed five-column layout for the reminder table, once, from the constructor. Columns
 * map by model index 0 to 4 to thought, event, status, due date and time. Headers come from the
 * shared Messages strings, and each column gets its own minimum, maximum and preferred width.
 */
package com.evnorex.personal.calendar;

import com.evnorex.personal.view.Messages;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class ReminderColumnModel extends DefaultTableColumnModel {
    private final Messages strings = Messages.getInstance();

	public ReminderColumnModel() {
		buildColumns();
	}
	private void buildColumns() {
		// The first TableColumn argument is the model column index and the second is its starting
		// width, restated below as the preferred width; for example, column 0 starts at 180 and
		// may range from 20 to 260 pixels.
		TableColumn tableColumn = new TableColumn(0, 180);
		tableColumn.setHeaderValue(strings.getString("REMINDER_TABLE_COLUMN_THOUGHT"));
		tableColumn.setMinWidth(20);
		tableColumn.setMaxWidth(260);
		tableColumn.setPreferredWidth(180);
		addColumn(tableColumn);

		tableColumn = new TableColumn(1, 300);
		tableColumn.setHeaderValue(strings.getString("REMINDER_TABLE_COLUMN_EVENT"));
		tableColumn.setMinWidth(80);
		tableColumn.setMaxWidth(360);
		tableColumn.setPreferredWidth(300);
		addColumn(tableColumn);

		tableColumn = new TableColumn(2, 200);
		tableColumn.setHeaderValue(strings.getString("REMINDER_TABLE_COLUMN_STATUS"));
		tableColumn.setMinWidth(40);
		tableColumn.setMaxWidth(280);
		tableColumn.setPreferredWidth(200);
		addColumn(tableColumn);

		tableColumn = new TableColumn(3, 200);
		tableColumn.setHeaderValue(strings.getString("REMINDER_TABLE_COLUMN_DUE_DATE"));
		tableColumn.setMinWidth(80);
		tableColumn.setMaxWidth(280);
		tableColumn.setPreferredWidth(200);
		addColumn(tableColumn);

		tableColumn = new TableColumn(4, 200);
		tableColumn.setHeaderValue(strings.getString("REMINDER_TABLE_COLUMN_TIME"));
		tableColumn.setMinWidth(40);
		tableColumn.setMaxWidth(280);
		tableColumn.setPreferredWidth(200);
		addColumn(tableColumn);
	}
}
