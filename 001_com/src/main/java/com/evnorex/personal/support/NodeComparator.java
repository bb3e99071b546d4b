/*
 * Orders nodes, or the nodes behind NodeLink objects, using values read through a DocumentFacade
 * obtained for the given DbProvider. compare unwraps its arguments and hands them to compareNodes.
 * compareNodes applies the primary key chosen by the mode, then breaks ties by node text, label
 * and deadline in turn.
 */
package com.evnorex.personal.support;

import java.util.Comparator;
import java.util.Date;

import com.evnorex.core.link.NodeLink;
import com.evnorex.common.node.Node2;
import com.evnorex.common.util.NaturalOrderString;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;

public final class NodeComparator implements Comparator {

	public int compareNodes(Node2 n1, Node2 n2) {
		int rc = 0;

		// sort modes: 5 = name, 1 = last accessed, 2 = last modified, 3 = date created
		if (sortMode == 5)
			rc = compareByName(n1, n2);
		else if (sortMode == 1)
			rc = compareByAccessed(n1, n2);
		else if (sortMode == 2)
			rc = compareByModified(n1, n2);
		else if (sortMode == 3)
			rc = compareByCreated(n1, n2);

		// Ties fall through to node text, then to the label unless it was already the primary key,
		// then to the deadline unless mode 3 already used it. A mode other than 1, 2, 3 or 5
		// leaves rc at 0, so text leads.
		if (rc == 0) {
			// then sort by node text
			rc = compareByTitle(n1, n2);

			if (rc == 0) {
				// still no match, compare by name
				if (sortMode != 5)
					rc = compareByName(n1, n2);

				if (rc == 0) {
					// still no match, compare by create date
					if (sortMode != 3)
						rc = compareByCreated(n1, n2);
				}
			}
		}

		return rc;
	}

	private int sortMode;

	private DocumentFacade nodeReader;

	public NodeComparator(DbProvider dbp, int mode) {
		this.sortMode = mode;
		nodeReader = DocumentFacade.getInstance(dbp);
	}

	private int compareByCreated(Node2 n1, Node2 n2) {
		Date date1 = nodeReader.getDeadline(n1);
		Date date2 = nodeReader.getDeadline(n2);
		// The arguments are swapped so later dates sort first; compareByModified and
		// compareByAccessed do the same.
		return date2.compareTo(date1);
	}

	private int compareByName(Node2 n1, Node2 n2) {
		String name1 = nodeReader.getLabelOf(n1);
		String name2 = nodeReader.getLabelOf(n2);
		// Identical references, including two nulls, tie, and a null label sorts after any
		// non-null one.
		if (name1 == name2) {
			return 0;
		} else if (name1 == null && name2 != null) {
			return 1;
		} else if (name1 != null && name2 == null) {
			return -1;
		}

		return NaturalOrderString.compareLower(name1.toLowerCase(), name2
				.toLowerCase());
	}

	private int compareByTitle(Node2 n1, Node2 n2) {
		String text1 = nodeReader.getNodeText(n1);
		String text2 = nodeReader.getNodeText(n2);

		return NaturalOrderString.compareLower(text1.toLowerCase(), text2
				.toLowerCase());
	}

	@Override
	public int compare(Object o1, Object o2) {
		Node2 n1 = null;
		Node2 n2 = null;

		// Only o1 is tested, so when the first argument is a NodeLink, o2 must be one as well.
		if (o1 instanceof NodeLink) {
			n1 = ((NodeLink) o1).getNode();
			n2 = ((NodeLink) o2).getNode();
		} else {
			n1 = (Node2) o1;
			n2 = (Node2) o2;
		}

		return compareNodes(n1, n2);
	}

	private int compareByModified(Node2 n1, Node2 n2) {
		Date date1 = nodeReader.getModifiedDate(n1);
		Date date2 = nodeReader.getModifiedDate(n2);
		return date2.compareTo(date1);
	}

	private int compareByAccessed(Node2 n1, Node2 n2) {
		Date date1 = nodeReader.getLastModified(n1);
		Date date2 = nodeReader.getLastModified(n2);
		return date2.compareTo(date1);
	}

}
