// Stands in for the outside Swing layout manager ColumnLayout (imported as com.widgets.layout.column and
// com.layout.swing.column; the callers now all name this one): the components stand in one column, top to
// bottom, each as wide as the container.
package com.widgets.layout.column;

import com.widgets.layout.wrap.WrapLayout;

public class ColumnLayout extends WrapLayout {

	public ColumnLayout() {
		super(5, true, false);
	}
}
