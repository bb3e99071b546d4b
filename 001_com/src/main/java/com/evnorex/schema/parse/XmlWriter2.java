/*
 * Prints a Network model and its ConfigProperties as text, to standard output unless openFile
 * redirects it. write prints fixed opening lines and the path, then the settings, header, footer,
 * every junction and catalog vertex, every route, and closing lines, in that order. The private
 * helpers all print to the one shared stream. Header and footer text depend on the standalone flag
 * and the optional doctype and footer strings, so their setters must be called before write to
 * take effect.
 */
package com.evnorex.schema.parse;

import com.evnorex.remote.ConfigProperties;
import com.evnorex.db.pool.Junction;
import com.evnorex.db.pool.Network;
import com.evnorex.db.pool.Route;
import com.evnorex.db.pool.Tag2;
import com.evnorex.db.pool.Vertex;
import com.evnorex.c.d.d.binding.Catalog;
import com.evnorex.c.d.d.binding.Section;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class XmlWriter2 {
	private PrintStream out;
	
	private Network model;
	
	private String path;
	
	private ConfigProperties settings;
	
	private boolean standalone;
	
	private Vector items;
	
	private String footer;
	
	private String doctype;
	
	{
		// Defaults: output goes to System.out, standalone is true, and there is no doctype or
		// footer.
		this.doctype = null;
		this.items = null;
		this.out = System.out;
		this.path = StringDecryptor.decryptXorString("");
		this.footer = null;
		this.standalone = true;
		}
	
	/**
	 * Prints one tag in two calls: first its kind, mapped to a name by SchemaRegistry, together
	 * with its label, then its name and a line end. getKind is narrowed to byte, which keeps only
	 * the low 8 bits, so a kind of 200 is looked up as -56.
	 */
	private void writeTag(Tag2 tag) {
		this.out.print(new StringBuilder(StringDecryptor.decryptXorString("")).append(SchemaRegistry.typeToName((byte) tag.getKind())).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(tag.getLabel()).append(StringDecryptor.decryptXorString("")).toString());
		this.out.println(new StringBuilder(String.valueOf(tag.getName())).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString());
		}
	
	/**
	 * Each helper prints straight to out with no buffering, so the order of calls here is the
	 * order of sections in the output.
	 */
	public void write() {
		this.out.println(StringDecryptor.decryptXorString(""));
		this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.path).append(StringDecryptor.decryptXorString("")).toString());
		this.out.println(StringDecryptor.decryptXorString(""));
		this.writeSettings();
		this.writeHeader();
		this.writeFooter();
		this.writeTree();
		this.writeNodes();
		this.out.println(StringDecryptor.decryptXorString(""));
		}
	
	public void setItems(Vector items) {
		this.items = items;
		}
	
	/**
	 * Later output goes to the new file. FileOutputStream creates or truncates the file and throws
	 * FileNotFoundException if it cannot be opened.
	 */
	public void openFile(String fileName)
	throws FileNotFoundException {
		this.out = new PrintStream(new FileOutputStream(fileName));
		}
	
	/**
	 * standalone is printed through StringBuilder.append(boolean), so it appears as true or false.
	 * The doctype text follows only when it is non-null.
	 */
	private void writeHeader() {
		this.out.print(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.standalone).append(StringDecryptor.decryptXorString("")).toString());
		if (this.doctype != null) {
			this.out.print(this.doctype);
			}
		this.out.println(StringDecryptor.decryptXorString(""));
		this.out.println(StringDecryptor.decryptXorString(""));
		}
	
	/**
	 * Visits routes in the order getRoutes holds them. A route with mode 0 is labelled by its head
	 * vertex name and tag name; any other mode is labelled by SchemaRegistry.typeToName(mode).
	 * Both kinds then print their properties and node pairs the same way.
	 */
	private void writeNodes() {
		Enumeration e = this.model.getRoutes().elements();
		Route r = null;
		while (e.hasMoreElements()) {
			r = (Route) e.nextElement();
			if (r.getMode() == 0) {
				this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(r.getHead().getName()).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(r.getTag().getName()).append(StringDecryptor.decryptXorString("")).toString());
				this.writeProperties(r.getProperties());
				this.writeRoute(r);
				this.out.println(StringDecryptor.decryptXorString(""));
				this.out.println(StringDecryptor.decryptXorString(""));
				}
			else {
				this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(SchemaRegistry.typeToName(r.getMode())).append(StringDecryptor.decryptXorString("")).toString());
				this.writeProperties(r.getProperties());
				this.writeRoute(r);
				this.out.println(StringDecryptor.decryptXorString(""));
				this.out.println(StringDecryptor.decryptXorString(""));
				}
			}
		}
	
	public XmlWriter2(ConfigProperties settings, Network model) {
		super();
		this.settings = settings;
		this.model = model;
		}
	
	/**
	 * Prints a single line in which element appears twice, around the tag name and the node name.
	 */
	private void writeRef(String element, String nodeName, String tagName) {
		this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(element).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(tagName).append(StringDecryptor.decryptXorString("")).append(nodeName).append(StringDecryptor.decryptXorString("")).append(element).append(StringDecryptor.decryptXorString("")).toString());
		}
	
	/**
	 * Used when a junction has a target tag. Prints its first tag, then the target, source and aux
	 * tags, each between its own fixed lines. Vector.firstElement throws NoSuchElementException if
	 * the junction has no tags.
	 */
	private void writeJunctionDetails(Junction junction) {
		this.out.println(StringDecryptor.decryptXorString(""));
		this.writeTag((Tag2)junction.getTags().firstElement());
		this.out.println(StringDecryptor.decryptXorString(""));
		this.out.println(StringDecryptor.decryptXorString(""));
		this.writeTag(junction.getTargetTag());
		this.out.println(StringDecryptor.decryptXorString(""));
		this.out.println(StringDecryptor.decryptXorString(""));
		this.writeTag(junction.getSourceTag());
		this.out.println(StringDecryptor.decryptXorString(""));
		this.out.println(StringDecryptor.decryptXorString(""));
		this.writeTag(junction.getAuxTag());
		this.out.println(StringDecryptor.decryptXorString(""));
		}
	
	/**
	 * Used when a junction has no target tag. Prints every tag in enumeration order, each between
	 * fixed lines.
	 */
	private void writeJunction(Junction j) {
		Enumeration e = j.getTags().elements();
		while (e.hasMoreElements()) {
			this.out.println(StringDecryptor.decryptXorString(""));
			this.writeTag((Tag2)e.nextElement());
			this.out.println(StringDecryptor.decryptXorString(""));
			}
		}
	
	private void writeSection(Section section) {
		Enumeration e = section.getElements().elements();
		while (e.hasMoreElements()) {
			this.writeTag((Tag2)e.nextElement());
			}
		}
	
	/**
	 * Skipped entirely when settings is null. Otherwise prints eight lines, each reading one key
	 * from settings, between fixed opening and closing lines. StringBuilder.append turns a null
	 * property value into the text null.
	 */
	private void writeSettings() {
		if (this.settings != null) {
			this.out.println(StringDecryptor.decryptXorString(""));
			this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.settings.getProperty(StringDecryptor.decryptXorString(""))).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString());
			this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.settings.getProperty(StringDecryptor.decryptXorString(""))).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString());
			this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.settings.getProperty(StringDecryptor.decryptXorString(""))).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString());
			this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.settings.getProperty(StringDecryptor.decryptXorString(""))).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString());
			this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.settings.getProperty(StringDecryptor.decryptXorString(""))).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString());
			this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.settings.getProperty(StringDecryptor.decryptXorString(""))).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString());
			this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.settings.getProperty(StringDecryptor.decryptXorString(""))).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString());
			this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.settings.getProperty(StringDecryptor.decryptXorString(""))).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString());
			this.out.println(StringDecryptor.decryptXorString(""));
			this.out.println(StringDecryptor.decryptXorString(""));
			}
		}
	
	public XmlWriter2(ConfigProperties settings, Network model, String doctype) {
		this(settings, model);
		this.doctype = doctype;
		}
	
	/**
	 * Prints fixed text, then the footer only when it is non-null, then two closing lines.
	 */
	private void writeFooter() {
		this.out.print(StringDecryptor.decryptXorString(""));
		if (this.footer != null) {
			this.out.print(this.footer);
			}
		this.out.println(StringDecryptor.decryptXorString(""));
		this.out.println(StringDecryptor.decryptXorString(""));
		}
	
	public void setStandalone(boolean standalone) {
		this.standalone = standalone;
		}
	
	public void setFooter(String footer) {
		this.footer = footer;
		}
	
	/**
	 * findItem(key) is looked up twice: once for the entry's title and once for the section whose
	 * tags are printed.
	 */
	private void writeCatalogEntry(Catalog catalog, String key) {
		this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(key).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(catalog.findItem(key).getTitle()).append(StringDecryptor.decryptXorString("")).toString());
		this.writeSection(catalog.findItem(key));
		this.out.println(StringDecryptor.decryptXorString(""));
		}
	
	/**
	 * getLastIndex is inclusive. With a last index of 2 the loop runs for i = 0, 1 and 2 and
	 * prints six refs: a node and tag, then the paired node and tag, for each step. A last index
	 * of -1 prints no refs.
	 */
	private void writeRoute(Route route) {
		int i = 0;
		while (i <= route.getLastIndex()) {
			this.writeRef(StringDecryptor.decryptXorString(""), route.getNodeAt(i).getName(), route.getTagAt(i).getName());
			this.writeRef(StringDecryptor.decryptXorString(""), route.getPairedNode(i).getName(), route.getPairedTag(i).getName());
			++i;
			}
		}
	
	/**
	 * Hashtable.keys enumerates keys in no specified order, so the order of the property lines
	 * should not be relied on.
	 */
	private void writeProperties(Hashtable properties) {
		String key = null;
		Enumeration e = properties.keys();
		this.out.println(StringDecryptor.decryptXorString(""));
		while (e.hasMoreElements()) {
			key = (String) e.nextElement();
			this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(key).append(StringDecryptor.decryptXorString("")).append(properties.get(key)).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).toString());
			}
		this.out.println(StringDecryptor.decryptXorString(""));
		}
	
	public void setPath(String path) {
		this.path = path;
		}
	
	private void writeItems() {
		if (this.items != null) {
			int i = 0;
			while (i < this.items.size()) {
				this.writeTag((Tag2)this.items.elementAt(i));
				++i;
				}
			}
		}
	
	public void setDoctype(String doctype) {
		this.doctype = doctype;
		}
	
	/**
	 * The Junction and Catalog checks are separate ifs, and a vertex that is neither produces no
	 * output. For a junction, a null target tag selects writeJunction, which prints all its tags;
	 * otherwise writeJunctionDetails is used.
	 */
	private void writeTree() {
		Enumeration e = this.model.getNodes();
		while (e.hasMoreElements()) {
			Vertex nextNode = (Vertex) e.nextElement();
			if (nextNode instanceof Junction) {
				this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(nextNode.getName()).append(StringDecryptor.decryptXorString("")).toString());
				this.writeProperties(nextNode.getAttributes());
				if (((Junction)nextNode).getTargetTag() == null) {
					this.writeJunction((Junction)nextNode);
					}
				else {
					this.writeJunctionDetails((Junction)nextNode);
					}
				this.out.println(StringDecryptor.decryptXorString(""));
				this.out.println(StringDecryptor.decryptXorString(""));
				}
			if (nextNode instanceof Catalog) {
				this.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append(nextNode.getName()).append(StringDecryptor.decryptXorString("")).toString());
				this.writeProperties(nextNode.getAttributes());
				this.writeCatalog((Catalog)nextNode);
				this.out.println(StringDecryptor.decryptXorString(""));
				this.out.println(StringDecryptor.decryptXorString(""));
				}
			}
		}
	
	/**
	 * Writes one catalog entry per key, in the order that getItems().keys() yields them.
	 */
	private void writeCatalog(Catalog c) {
		Enumeration keys = c.getItems().keys();
		while (keys.hasMoreElements()) {
			this.writeCatalogEntry(c, (String)keys.nextElement());
			}
		}
	
	}
