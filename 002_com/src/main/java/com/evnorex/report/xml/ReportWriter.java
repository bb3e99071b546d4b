/*
 * Writes a text report of a parsed model to a PrintStream, which is standard output unless
 * setOutputFile swaps it. Setters fill the title, subtitle, footer, verbose flag and entries
 * before writeReport runs. writeReport emits a header, the style values taken from the
 * PropertyTable, the title and footer lines, every Clause and ElementGroup from the
 * QueryRegistry's entries, and finally every TransitionGraph from its items. The private print
 * helpers share the out field and call down to printEntry, which renders one QuotedValue per line.
 */
package com.evnorex.report.xml;

import com.evnorex.cache.jdbc.Constraint;
import com.evnorex.cache.jdbc.ElementGroup;
import com.evnorex.connection.Clause;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.connection.QuotedValue;
import com.evnorex.connection.TransitionGraph;
import com.evnorex.connection.Vertex;
import com.evnorex.data.stream.PropertyTable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class ReportWriter {

	private String title;
	private PrintStream out;
	/**
	 * Only read by printEntryList; it stays null until setEntries is called, and a null vector
	 * prints nothing.
	 */
	private Vector entries;
	private String subtitle = null;
	private PropertyTable formatter;
	private boolean verbose;
	private String footer;
	private QueryRegistry document;

	private void printAllAttributes(ElementGroup g) {

		Enumeration keys = g.getChildrenByName().keys();

		while (keys.hasMoreElements()) {

			printAttribute(g, (String) keys.nextElement());

		}

	}

	private void printEntries() {

		TransitionGraph fl;
		// Each element of the registry's items is cast to TransitionGraph, so an element of any
		// other type throws ClassCastException here.
		Enumeration flows = this.document.getItems().elements();

		while (flows.hasMoreElements()) {

			fl = (TransitionGraph) flows.nextElement();
			// Kind 0 gets a heading with the root name and the start node value. Any other kind is
			// labelled by TypeRegistry.referentialActionName instead. Both branches then print the
			// same attribute table and transitions.
			if (fl.getKind() == 0) {

				this.out.println(unnamed.z.c("") + fl.getRoot().getName() + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c("") + fl.getStartNode().getValue() + unnamed.z.c(""));
				printTable(fl.getAttributes());
				printTransitions(fl);

				this.out.println(unnamed.z.c(""));
				this.out.println(unnamed.z.c(""));

			} else {

				this.out.println(unnamed.z.c("") + TypeRegistry.referentialActionName(fl.getKind()) + unnamed.z.c(""));
				printTable(fl.getAttributes());
				printTransitions(fl);

				this.out.println(unnamed.z.c(""));
				this.out.println(unnamed.z.c(""));
			}

		}

	}

	/*
	 * helper method to print title information
	 */
	private void printTitle() {

		// Prints the verbose flag's value as text (true or false), then the subtitle only if it is
		// non-null.
		out.print(unnamed.z.c("") + this.verbose + unnamed.z.c(""));
		if (subtitle != null) {

			out.print(this.subtitle);

		}
		out.println(unnamed.z.c(""));
		out.println(unnamed.z.c(""));

	}

	public void setTitle(String title) {
		this.title = title;
	}

	private void printStructures() {

		Vertex structure;
		Enumeration structures = this.document.getEntries();

		while (structures.hasMoreElements()) {

			structure = (Vertex) structures.nextElement();

			// The Clause and ElementGroup checks are separate ifs, and any other Vertex type
			// matches neither, so it is skipped without output.
			if (structure instanceof Clause) {

				out.println(unnamed.z.c("") + structure.getName() + unnamed.z.c(""));
				printTable(structure.getAttributes());

				// A Clause without a primary label is printed as a plain list of its labels. With
				// a primary label it is printed as a section of first, primary, secondary and
				// tertiary labels.
				if (((Clause) structure).getPrimaryLabel() == null) {
					printItems((Clause) structure);
				} else {
					printSection((Clause) structure);
				}

				out.println(unnamed.z.c(""));
				out.println(unnamed.z.c(""));
			}

			if (structure instanceof ElementGroup) {

				out.println(unnamed.z.c("") + structure.getName() + unnamed.z.c(""));
				printTable(structure.getAttributes());
				printAllAttributes((ElementGroup) structure);
				out.println(unnamed.z.c(""));
				out.println(unnamed.z.c(""));
			}

		}

	}

	public ReportWriter(PropertyTable formatter, QueryRegistry document, String subtitle) {

		// Delegates to the two-argument constructor for all defaults, then replaces the null
		// subtitle.
		this(formatter, document);
		this.subtitle = subtitle;

	}

	public void setEntries(Vector entries) {

		this.entries = entries;

	}

	public void setSubtitle(String subtitle) {

		this.subtitle = subtitle;

	}

	/*
	 * helper method to print attribute table
	 */
	private void printTable(Hashtable t) {

		String field = null;
		// Hashtable enumeration order is unspecified, so rows can come out in a different order
		// from the one in which they were added.
		Enumeration keys = t.keys();
		out.println(unnamed.z.c(""));
		while (keys.hasMoreElements()) {

			field = (String) keys.nextElement();
			out.println(unnamed.z.c("") + field + unnamed.z.c("") + t.get(field) + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c(""));

		}

		out.println(unnamed.z.c(""));

	}

	private void printStyleSheet() {

		// With no formatter the whole style block is left out. Otherwise eight properties are read
		// by fixed keys and written one per line.
		if (this.formatter != null) {
		this.out.println(unnamed.z.c(""));
		this.out.println(unnamed.z.c("") + this.formatter.getProperty(unnamed.z.c("")) + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c(""));
		this.out.println(unnamed.z.c("") + this.formatter.getProperty(unnamed.z.c("")) + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c(""));
		this.out.println(unnamed.z.c("") + this.formatter.getProperty(unnamed.z.c("")) + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c(""));
		this.out.println(unnamed.z.c("") + this.formatter.getProperty(unnamed.z.c("")) + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c(""));
		this.out.println(unnamed.z.c("") + this.formatter.getProperty(unnamed.z.c("")) + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c(""));
		this.out.println(unnamed.z.c("") + this.formatter.getProperty(unnamed.z.c("")) + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c(""));
		this.out.println(unnamed.z.c("") + this.formatter.getProperty(unnamed.z.c("")) + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c(""));
		this.out.println(unnamed.z.c("") + this.formatter.getProperty(unnamed.z.c("")) + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c(""));
		this.out.println(unnamed.z.c(""));
		this.out.println(unnamed.z.c(""));
		}

	}

	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	private void printSection(Clause section) {

		this.out.println(unnamed.z.c(""));
		// firstElement throws NoSuchElementException when the Clause has no labels, so a section
		// needs at least one label.
		printEntry((QuotedValue) section.getLabels().firstElement());
		this.out.println(unnamed.z.c(""));
		this.out.println(unnamed.z.c(""));

		printEntry(section.getPrimaryLabel());
		this.out.println(unnamed.z.c(""));
		this.out.println(unnamed.z.c(""));

		printEntry(section.getSecondaryLabel());
		this.out.println(unnamed.z.c(""));
		this.out.println(unnamed.z.c(""));

		printEntry(section.getTertiaryLabel());
		this.out.println(unnamed.z.c(""));
	}

	private void printTransitions(TransitionGraph fl) {

		// Each index produces two rows: one from getNodeAt and getLabelAt, and one from getNode
		// and getEdgeAt.
		for (int i = 0; i <= fl.getNodeCount(); i++) {

			printRow(unnamed.z.c(""), fl.getNodeAt(i).getName(), fl.getLabelAt(i).getValue());
			printRow(unnamed.z.c(""), fl.getNode(i).getName(), fl.getEdgeAt(i).getValue());

		}

	}

	private void printFooter() {

		out.print(unnamed.z.c(""));
		if (footer != null) {
			out.print(footer);
		}
		out.println(unnamed.z.c(""));
		out.println(unnamed.z.c(""));
	}

	private void printItems(Clause section) {

		for (Enumeration rows = section.getLabels().elements(); rows.hasMoreElements();) {

			out.println(unnamed.z.c(""));
			printEntry((QuotedValue) rows.nextElement());
			out.println(unnamed.z.c(""));

		}

	}

	private void printRow(String rowLabel, String label, String val) {

		// rowLabel is written both before and after the value and label, so it wraps the row.
		out.println(unnamed.z.c("") + rowLabel + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c("") + val + unnamed.z.c("") + label + unnamed.z.c("") + rowLabel + unnamed.z.c(""));

	}

	public ReportWriter(PropertyTable formatter, QueryRegistry document) {

		this.entries = null;
		// Output goes to standard output until setOutputFile replaces the stream; verbose starts
		// as true.
		this.out = System.out;
		this.title = unnamed.z.c("");
		this.footer = null;
		this.verbose = true;
		this.formatter = formatter;
		this.document = document;

	}

	private void printEntryList() {

		if (this.entries != null) {

			for (int i = 0; i < this.entries.size(); i++) {

				printEntry((QuotedValue) this.entries.elementAt(i));

			}

		}

	}

	public void setFooter(String footer) {

		this.footer = footer;

	}

	private void printEntry(QuotedValue entry) {

		// The entry's mode is turned into a type name through TypeRegistry.sqlTypeName. The print
		// call followed by println puts the whole entry on one line.
		out.print(unnamed.z.c("") + TypeRegistry.sqlTypeName(entry.getMode()) + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c("") + entry.getLabel() + unnamed.z.c(""));
		out.println(entry.getValue() + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c(""));

	}

	/*
	 * helper method to print constraints
	 */
	private void printConstraint(Constraint constraint) {

		for (Enumeration rows = constraint.getEntries().elements(); rows.hasMoreElements();) {

			printEntry((QuotedValue) rows.nextElement());

		}

	}

	private void printAttribute(ElementGroup g, String key) {

		// getChild is called twice with the same key: once for the label and once to list that
		// child's entries.
		out.println(unnamed.z.c("") + key + unnamed.z.c("") + unnamed.z.c("") + unnamed.z.c("") + g.getChild(key).getLabel() + unnamed.z.c(""));
		printConstraint(g.getChild(key));

		out.println(unnamed.z.c(""));
	}

	public void setOutputFile(String fileName) throws FileNotFoundException {
		// FileOutputStream creates the file or truncates an existing one, and throws
		// FileNotFoundException if it cannot be opened.
		this.out = new PrintStream(new FileOutputStream(fileName));
	}

	public void writeReport() {

		// The sections come out in this fixed order: header and title, style block, title line,
		// footer line, then structures before flows.
		this.out.println(unnamed.z.c(""));
		this.out.println(unnamed.z.c("") + this.title + unnamed.z.c(""));
		this.out.println(unnamed.z.c(""));
		printStyleSheet();
		printTitle();
		printFooter();
		printStructures();
		printEntries();
		this.out.println(unnamed.z.c(""));
	}
}
