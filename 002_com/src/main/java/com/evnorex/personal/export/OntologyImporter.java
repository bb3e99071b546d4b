/*
 * Reads an OWL file with Jena into an in-memory ontology model and records each class that has a
 * local name as a ThoughtInfo holding the names of its direct superclasses or named intersection
 * operands. It then turns those records into items and links through a PersonalFacade. All of this
 * work runs in the constructor. The class loop calls printClass, which calls dumpClass to fill the
 * thoughts list and print names to standard output. After the stream and model are closed, a first
 * pass creates one item per distinct name in thoughtsByName, and a second pass links each item to
 * its supers, or to the main window's root item when it has none. importOntology wraps this in a
 * file chooser and sets FileImporter's pending flag around the construction.
 */
package com.evnorex.personal.export;

import com.hp.hpl.jena.ontology.BooleanClassDescription;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.ontology.Restriction;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.shared.PrefixMapping;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.common.text.SyncTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Imports an OWL ontology file: each named class becomes a thought that is
 * linked to its super classes.
 */
public final class OntologyImporter
{

	/**
	 * Prints a resource together with a generated id.
	 */
	protected void printResource(final PrintStream out,
			final Resource resource, final String message)
	{
		// Looks up the label already given to this resource's node in nodeIds, so the same blank
		// node prints with the same number every time. A new node gets the current nextId appended
		// to text from StringDecryptor.decrypt; the post-increment gives the first node 0 and the
		// second node 1.
		String id;
		id = (String) nodeIds.get(resource.getId());
		if (id == null)
		{
			id = new StringBuilder(StringDecryptor
			        .decrypt("")).append(nextId++).toString();
			nodeIds.put(resource.getId(), id);
		}
		// Prints no newline, so the caller ends the line.
		out.print(StringDecryptor.decrypt(""));
		out.print(message);
		out.print(StringDecryptor.decrypt(""));
		out.print(id);

	}

	/**
	 * dumpClass both prints superclass names and queues a ThoughtInfo, so printing a class is also
	 * what records it for import.
	 */
	private void printClass(final PrintStream out, final OntClass c)
	{

		dumpClass(out, c);
		out.println();
	}

	/**
	 * A named restriction prints its prefixed short form, and an anonymous one prints through
	 * printResource with a stable generated id. The onProperty value follows on its own line, then
	 * the filler of each of the all-values, some-values and has-value forms that applies.
	 */
	protected void printRestriction(final PrintStream out,
	        final Restriction restriction)
	{
		if (!restriction.isAnon())
		{
			out.print(StringDecryptor.decrypt(""));
			printShortForm(out, getPrefixMapping(restriction), restriction
			        .getURI());
		} else
		{
			printResource(out, restriction, StringDecryptor.decrypt(""));			
		}
		out.println();
		printProperty(out, StringDecryptor.decrypt(""),
		        restriction.getOnProperty());
		out.println();
		// These are independent ifs rather than an else chain, so a node that answers true to more
		// than one form prints each filler.
		if (restriction.isAllValuesFromRestriction())
			printProperty(out, StringDecryptor.decrypt(""),
			        restriction.asAllValuesFromRestriction()
			        .getAllValuesFrom());
		if (restriction.isSomeValuesFromRestriction())
			printProperty(out, StringDecryptor.decrypt(""),
			        restriction.asSomeValuesFromRestriction()
			        .getSomeValuesFrom());
		if (restriction.isHasValueRestriction())
			printProperty(out, StringDecryptor.decrypt(""),
			        restriction.asHasValueRestriction().getHasValue());
	}

    static final Logger logger = LoggerFactory.getLogger(OntologyImporter.class);
    
    /**
     * Receives every item and link the constructor creates; it is built from the SyncTarget passed
     * in.
     */
    private PersonalFacade store;

    /**
     * Raw map from a Jena node id to its generated label, so that printResource can reuse labels.
     */
    private Map nodeIds = new HashMap();

    /**
     * Maps a class local name to the Item created for it. It is filled in the first pass and read
     * in the second, so a superclass listed after its subclass still resolves.
     */
    private Map thoughtsByName = new HashMap();

    private int nextId = 0;

    /**
     * ThoughtInfo records in the order dumpClass met them; the list can hold several records with
     * the same name.
     */
    private List thoughts = new ArrayList();
	
	public OntologyImporter(final SyncTarget target, final File f)
	{
	    store = new PersonalFacade(target);
		OntModel m = null;
		InputStream in = null;
		try
		{
			// OWL_MEM is Jena's in-memory OWL specification with no reasoner attached, so class
			// and superclass lists reflect the asserted triples.
			m = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);
			in = new FileInputStream(f);
			// The second argument is the base URI used to resolve relative references in the file.
			m.read(in, StringDecryptor
			        .decrypt(""));
			// List out the classes in the model
			for (final Iterator i = m.listClasses(); i.hasNext();)
			{
				// printClass is called for its side effect: dumpClass appends to thoughts, which
				// the two passes below consume.
				printClass(System.out, (OntClass) i.next());
			}
 
		} catch (final Exception e)
		{
			// A read failure is logged and not rethrown, so any classes collected before it are
			// still imported below.
			logger.error(StringDecryptor
			        .decrypt(""), e);
		} finally
		{
			// Closing runs in finally so the stream and model are released whether or not reading
			// failed.
			try
			{
				if (in != null)
					in.close();
				if (m != null)
					m.close();
			} catch (final Exception e)
			{
				logger.error(StringDecryptor
				        .decrypt(""), e);
			}
		}
		// First pass. A repeated name has its record's name set to null, which makes the second
		// pass skip it, so only the first record for a name contributes links. For example,
		// classes A, B, A yield two items, and the third record is dropped.
		for (final Iterator entryIterator = thoughts.iterator(); entryIterator
		        .hasNext();)
		{
		    final ThoughtInfo ti = (ThoughtInfo) entryIterator.next();
		    
		    if (thoughtsByName.containsKey(ti.getName()))
		    {
		        ti.setName(null);
		        continue;
		    }
		    
		    // The map is keyed by item.getName(), while the second pass looks up by ti.getName(),
		    // so the two must match for the item to be found.
		    final Item item = store.createItem(null, ti.getName(),
                    (byte) 0, false);
            
            thoughtsByName.put(item.getName(), item);
		}
		// Second pass: links each remaining record to its supers with link type 2 and to its extra
		// names with type 3.
		for (final Iterator entryIterator = thoughts.iterator(); entryIterator
		        .hasNext();)
		{
		    final ThoughtInfo ti = (ThoughtInfo) entryIterator.next();
		    
		    if (ti.getName() == null) continue;
		    
		    final Item item = (Item) thoughtsByName.get(ti.getName());
		    
		    if (item == null)
		    {
		        logger.error(StringDecryptor.decrypt(""));
		        continue;
		    }
		    // Splits the text built by addSuperName back into names, using the pattern from
		    // StringDecryptor.decrypt.
		    final String[] superNames = ti.getSuperNames().split(
		            StringDecryptor.decrypt("")); 
		    // A record with no supers, seen as an empty array or a single blank element, is linked
		    // to the root item from the main window's settings, so the main window must exist at
		    // this point.
		    if ((superNames == null) || (superNames.length == 0)
		            || (superNames.length==1 && superNames[0].trim().length() == 0))
		    {
		        store.createLink(item.getId(),
		                Launcher.getMainWindow().getSettings()
		                    .getRootItem().getId(), (byte) 2);
		    }
		    // A super name with no item is logged and skipped rather than ending the import.
		    for (int i = 0; i < superNames.length; i++)
		    {
		        final Item superItem = (Item) thoughtsByName.get(superNames[i]);
		        
		        if (superItem == null)
		        {
		            logger.error(StringDecryptor.decrypt(""));
		            continue;
		        }
		        
		        store.createLink(item.getId(), superItem.getId(),
                    (byte) 2);
		    }
		    // Extra names are split and looked up in the same way as super names, but linked with
		    // type 3.
		    final String[] extraNames = ti.getExtraNames().split(
                    StringDecryptor.decrypt(""));
		    for (int i = 0; i < extraNames.length; i++)
            {
                final Item extraItem = (Item) thoughtsByName.get(extraNames[i]);
                
                if (extraItem == null)
                {
                    logger.error(StringDecryptor.decrypt(""));
                    continue;
                }
                
                store.createLink(item.getId(), extraItem.getId(),
                    (byte) 3);
            }
		}
	}

	/**
	 * Takes prefixes from the graph the resource belongs to, so short forms use the declarations
	 * in the loaded file.
	 */
	protected PrefixMapping getPrefixMapping(final Resource r)
	{
		return r.getModel().getGraph().getPrefixMapping();
	}
	
	/**
	 * Collects a named class and its super class names as a thought.
	 */
	private void dumpClass(final PrintStream out, final OntClass c)
	{
		// if no local name, assume this is anon and skip
		if (c.getLocalName() == null)
			return;
		logger.debug(new StringBuilder(StringDecryptor
		        .decrypt("")).append(c.getLocalName())
		        .append(StringDecryptor
                        .decrypt("")).toString());
		// The record is created before the kind checks, so union, complement and restriction
		// classes are still added to thoughts, just with empty super names.
		final ThoughtInfo ti = new ThoughtInfo(c.getLocalName());
		// Only intersection classes and plain named classes contribute super names; the other
		// branches only log, and their empty super list later links the item to the root.
		if (c.isUnionClass())
		{
			logger.info(StringDecryptor
			        .decrypt(""));
		} 
		else if (c.isIntersectionClass())
		{
			// Each named operand of an intersection is treated as a superclass; operands with no
			// local name, such as restrictions, are left out.
			for (final Iterator it = c.asIntersectionClass().listOperands(); it
			        .hasNext();)
			{
			    final OntClass oc = (OntClass) it.next();
			    final String name = oc.getLocalName();
			    if (name!= null)
			    {
			    out.print(new StringBuilder(StringDecryptor
			            .decrypt("")).append(name).toString());
			    ti.addSuperName(name);
			    }
			}
		} else if (c.isComplementClass())
		{
			logger.info(StringDecryptor
			        .decrypt(""));
		} else if (c.isRestriction())
		{
		    logger.info(StringDecryptor
		            .decrypt(""));
		} else if (!c.isAnon())
		{
			logger.debug(StringDecryptor
					.decrypt(""));
			// listSuperClasses(true) returns direct superclasses only. For C under B under A, C
			// gets only B, and the chain is rebuilt through B's own link to A.
			for (final Iterator it = c.asClass().listSuperClasses(true); it
			        .hasNext();)
			{
				final OntClass a = ((OntClass) it.next());
				final String name = a.getLocalName();
				if (name == null)
				{
					logger.warn(StringDecryptor
					        .decrypt(""));
					continue;
				}
				out.print(new StringBuilder(StringDecryptor
				        .decrypt("")).append(name).toString());
				ti.addSuperName(name);
			}
		}
		else
		{
			logger.info(StringDecryptor
			        .decrypt(""));
		}
		
		// Every class with a local name reaches this line, whichever branch ran.
		thoughts.add(ti);
	}

	/**
	 * Lets the user choose an ontology file and imports it.
	 */
	public static void importOntology(final SyncTarget target) 
	{
	    EncodedStrings bundle = EncodedStrings.getInstance();
	    String result = FileDialogs.chooseFile(Launcher
                .getMainWindow(), bundle
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                StringDecryptor.decrypt(""),
                bundle.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        
        // A null result means no file was chosen, so nothing is imported.
        if (result == null) return;
        
        File f = new File(result);
        
        // The import runs synchronously inside the constructor, so the flag is true while its
        // items and links are created.
        FileImporter.setPending(true);
		new OntologyImporter(target, f);
        FileImporter.setPending(false);
	}

	/**
	 * Prints each operand on its own line through dumpClass, which also adds a ThoughtInfo for
	 * every named operand.
	 */
	protected void printBooleanDescription(final PrintStream out,
			final String msg, final BooleanClassDescription bd)
	{
		out.print(msg);
		out.println(StringDecryptor
				.decrypt(""));

		for (final Iterator it = bd.listOperands(); it.hasNext();)
		{
			out.print(StringDecryptor
					.decrypt(""));
			dumpClass(out, (OntClass) it.next());
			out.println();
		}

		out.print(StringDecryptor
				.decrypt(""));
	}

	protected void printProperty(final PrintStream out, final String prefix,
			final RDFNode n)
	{
		out.print(prefix);
		out.print(StringDecryptor
				.decrypt(""));
		printNodeValue(out, n);
	}

	/**
	 * Chooses by node kind in order. A node viewable as an OntClass goes through dumpClass and so
	 * is also recorded as a thought. Other anonymous resources get a generated id, named resources
	 * their prefixed short form, literals their lexical form, and anything else its toString.
	 */
	protected void printNodeValue(final PrintStream out, final RDFNode n)
	{
		if (n.canAs(OntClass.class))
		{
			dumpClass(out, n.as(OntClass.class));
		} else if (n instanceof Resource)
		{
			final Resource r = (Resource) n;
			if (r.isAnon())
			{
				printResource(out, r, StringDecryptor.decrypt(""));
			} else
			{
				// A Jena Model is itself a PrefixMapping, so the resource's model supplies the
				// prefixes.
				printShortForm(out, r.getModel(), r.getURI());
			}
		} else if (n instanceof Literal)
		{
			out.print(((Literal) n).getLexicalForm());
		} else
		{
			out.print(n);
		}
	}

	protected void printShortForm(final PrintStream out,
			final PrefixMapping pm, final String uri)
	{
		out.print(pm.shortForm(uri));
	}
	
    /**
     * A class name with its super class names and extra names.
     */
    private final class ThoughtInfo
    {
       
        private String name;
        
        /**
         * Both name lists start from text returned by StringDecryptor.decrypt and grow by
         * appending a name plus further such text; they are read back with split.
         */
        private String superNames = StringDecryptor.decrypt("");
        
        private String extraNames = StringDecryptor.decrypt("");
        
        public String getName() {
            return name;
        }
        
        public ThoughtInfo(String aName) {
            super();
            name = aName;
        }
        
        public void addExtraName(String extra) {
            this.extraNames = new StringBuilder(String.valueOf(this.extraNames)).append(extra)
                    .append(StringDecryptor.decrypt("")).toString();
        }
        
        public String getExtraNames() {
            return extraNames;
        }
        
        public String getSuperNames() {
            return superNames;
        }
        
        public void addSuperName(String superName) {
            this.superNames = new StringBuilder(String.valueOf(this.superNames))
                    .append(superName).append(StringDecryptor.decrypt(""))
                    .toString();
        }

        /**
         * Setting the name to null marks the record as a duplicate for the second import pass.
         */
        public void setName(String name) {
            this.name = name;
        }
        
     }    
}
