package com.evnorex.personal.breadcrumb;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.SystemColor;

/**
 * Navigator the breadcrumb parts go through: a click on a part of a path goes to that place,
 * a click on a path label opens it. Also gives the parts their colours and link cursor.
 */
interface Task
{
	Color panelBackground = SystemColor.control;
	Color nestedBackground = SystemColor.window;
	Cursor linkCursor = new Cursor(Cursor.HAND_CURSOR);

	void navigateTo(String path);

	void openPath(String path);
}
