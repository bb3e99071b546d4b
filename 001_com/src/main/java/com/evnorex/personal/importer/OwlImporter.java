/*
 * Reads an OWL ontology file with Jena and turns each class with a local name into a node via
 * DocumentFacade. Each node is linked to its superclasses, or to the current context node when it
 * has none. The constructor does all the work: walking the model's classes prints them to standard
 * output, and describeClass records one ThoughtInfo per class with its super names. After the
 * model closes, one pass creates nodes for distinct names and a second adds relations. The print
 * helpers render restrictions, boolean classes and anonymous nodes, numbering blank nodes with a
 * per-instance counter.
 */
package com.evnorex.personal.importer;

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
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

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

public final class OwlImporter {
    /**
     * Creates nodes and relations in the document of the provider given to the constructor.
     */
    private DocumentFacade graphWriter;
    static final Logger log = LoggerFactory.getLogger(OwlImporter.class);
    /**
     * Next number for an unseen blank node; it only increases.
     */
    private int blankNodeCount;
    /**
     * Maps a blank node id to its generated name, so the same anonymous resource prints the same
     * way each time.
     */
    private Map<Object, String> blankNodeIds = new HashMap<Object, String>();
    /**
     * Local name to created Thought; the first class with a given name wins.
     */
    private Map thoughtsByName;
    /**
     * One entry per described class in model iteration order, consumed after parsing.
     */
    private List thoughtInfos;

    protected void printLabeledNode(PrintStream ps, String label,
                                    RDFNode value) {

        ps.print(label);
        ps.print(StringDecryptor.decryptXorString(""));
        printNode(ps, value);
    }

    /**
     * Named restrictions print a decrypted marker and their short URI, anonymous ones a generated
     * name; then the property and the filler of each restriction kind that applies are printed
     * with labels.
     */
    protected void printRestriction(PrintStream ps, Restriction r) {
        if (!r.isAnon()) {
            ps.print(StringDecryptor.decryptXorString(""));
            printShortForm(ps, getPrefixMapping(r), r.getURI());

        } else {
            printResource(ps, r, StringDecryptor.decryptXorString(""));
        }

        ps.println();
        printLabeledNode(ps, StringDecryptor.decryptXorString(""),
                r.getOnProperty());

        ps.println();
        if (r.isAllValuesFromRestriction()) {
            printLabeledNode(ps, StringDecryptor.decryptXorString(""), r
                    .asAllValuesFromRestriction().getAllValuesFrom());
        }
        if (r.isSomeValuesFromRestriction()) {
            printLabeledNode(ps, StringDecryptor.decryptXorString(""), r
                    .asSomeValuesFromRestriction().getSomeValuesFrom());
        }
        if (r.isHasValueRestriction()) {
            printLabeledNode(ps, StringDecryptor.decryptXorString(""), r
                    .asHasValueRestriction().getHasValue());
        }
    }

    protected void printShortForm(PrintStream ps, PrefixMapping prefixes,
                                  String uri) {
        // Jena's shortForm gives prefix:local when a prefix matches the URI and the full URI
        // otherwise.
        ps.print(prefixes.shortForm(uri));
    }

    /**
     * Class-convertible nodes go through describeClass, which can record a ThoughtInfo, so classes
     * reached through restrictions or operands are imported too. Anonymous resources get generated
     * names, named ones short URIs, literals their lexical form, anything else its string form.
     */
    protected void printNode(PrintStream ps, RDFNode value) {
        if (value.canAs(OntClass.class)) {
            OntClass ontClass = value.as(OntClass.class);
            describeClass(ps, ontClass);
        } else if (value instanceof Resource) {
            Resource resource = (Resource) value;
            if (resource.isAnon()) {
                printResource(ps, resource, StringDecryptor.decryptXorString(""));
            } else {
                printShortForm(ps, resource.getModel(), resource.getURI());
            }
        } else if (value instanceof Literal) {
            Literal literal = (Literal) value;
            ps.print(literal.getLexicalForm());
        } else {
            ps.print(value);
        }
    }

    /**
     * Returns without importing when the file dialog yields null; the busy flag is set only around
     * the synchronous import done by the constructor.
     */
    public static void importOntology(DbProvider context) {
        LocalizedStrings strings = LocalizedStrings.getInstance();
        String filename = FileDialogs.chooseFile(Launcher.getMainFrame(),
                strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), StringDecryptor.decryptXorString(""),
                strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

        if (filename == null) {
            return;
        }

        File cleanFile = new File(filename);
        BackupState.setBusy(true);
        // The instance is discarded; the nodes and relations the constructor writes are the
        // result.
        new OwlImporter(context, cleanFile);
        BackupState.setBusy(false);
    }

    private void printClass(PrintStream ps, OntClass c) {
        describeClass(ps, c);
        ps.println();
    }

    /**
     * Dump to PrintStream "ps" a readable rendition of the class expression
     * represented by this description.
     */
    protected void printBooleanClass(PrintStream ps, String label,
                                     BooleanClassDescription c) {
        ps.print(label);
        ps.println(StringDecryptor.decryptXorString(""));
        // Each operand follows a decrypted indent on its own line and also passes through
        // describeClass, so operands are recorded as well.
        for (Iterator i = c.listOperands(); i.hasNext();) {
            ps.print(StringDecryptor.decryptXorString(""));
            OntClass operand = (OntClass) i.next();
            describeClass(ps, operand);
            ps.println();
        }
        ps.print(StringDecryptor.decryptXorString(""));
    }

    /**
     * Reads the ontology file and creates thoughts and links for its classes.
     */
    public OwlImporter(DbProvider context, File cleanFile) {
        this.thoughtInfos = new ArrayList();
        this.thoughtsByName = new HashMap();
        OntModel model = null;
        InputStream in = null;

        graphWriter = new DocumentFacade(context);
        try {

            // OWL_MEM is an in-memory model without a reasoner, so only asserted superclasses are
            // seen.
            model = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM);
            in = new FileInputStream(cleanFile);
            // The second argument is the base URI for relative references, taken from a decrypted
            // string.
            model.read(in, StringDecryptor.decryptXorString(""));
            // This loop fills thoughtInfos through printClass and describeClass; the printed text
            // is a by-product.
            for (Iterator i = model.listClasses(); i.hasNext();) {
                OntClass c = (OntClass) i.next();
                printClass(System.out, c);
            }
        } catch (Exception e) {
            // A read error is logged and the import goes on with the classes recorded before it.
            log.error(StringDecryptor.decryptXorString(""), e);
        } finally {
            try {
                if (in != null)
                    in.close();
                if (model != null)
                    model.close();
            } catch (Exception e) {
                log.error(StringDecryptor.decryptXorString(""), e);
            }
        }

        // A repeated name has its info's name set to null, so the relation pass skips it and only
        // the first occurrence's superclasses are linked.
        for (Iterator i = this.thoughtInfos.iterator(); i.hasNext();) {
            ThoughtInfo info = (ThoughtInfo) i.next();
            if (thoughtsByName.containsKey(info.getName())) {
                info.setName(null);
            } else {
                Thought node = this.graphWriter.createNode(null, info.getName(),
                        (byte) 0, false);
                // Stored under the name the created node reports, which is also the key used to
                // find it later.
                thoughtsByName.put(node.getName(), node);
            }
        }

        for (Iterator i = this.thoughtInfos.iterator(); i.hasNext();) {
            ThoughtInfo info = (ThoughtInfo) i.next();
            if (info.getName() == null) {
                continue;
            }

            // A miss here means the created node's name differs from the recorded name.
            Thought node = (Thought) this.thoughtsByName.get(info.getName());
            if (node == null) {
                log.error(StringDecryptor.decryptXorString(""));
                continue;
            }

            // split drops trailing empty strings and never returns null, so a class without super
            // names gives an empty array or a single blank element; the check below covers both.
            String[] superNames = info.getSuperNames().split(StringDecryptor.decryptXorString(""));

            if (superNames == null
                    || superNames.length == 0
                    || (superNames.length == 1 && superNames[0].trim().length() == 0)) {
                // no super classes: link to the current context node
                this.graphWriter.getRelation(node.getItem(), Launcher
                        .getMainFrame().getConfig().getContextNode().getItem(),
                        (byte) 2);
            }

            for (int j = 0; j < superNames.length; j++) {
                // A super name with no created node, such as one that was not recorded, is logged
                // and skipped.
                Thought superNode = (Thought) this.thoughtsByName.get(superNames[j]);
                if (superNode == null) {
                    log.error(StringDecryptor.decryptXorString(""));
                    continue;
                }
                this.graphWriter.getRelation(node.getItem(), superNode.getItem(),
                        (byte) 2);
            }

            // Entries here come only from addRelatedName; each found node gets a kind 3 relation.
            String[] relatedNames = info.getRelatedNames().split(StringDecryptor.decryptXorString(""));

            for (int j = 0; j < relatedNames.length; j++) {
                Thought relatedNode = (Thought) this.thoughtsByName.get(relatedNames[j]);
                if (relatedNode == null) {
                    log.error(StringDecryptor.decryptXorString(""));
                    continue;
                }
                this.graphWriter.getRelation(node.getItem(), relatedNode.getItem(),
                        (byte) 3);
            }
        }

    }

    /**
     * Prefixes come from the graph of the model the resource belongs to.
     */
    protected PrefixMapping getPrefixMapping(Resource r) {
        return r.getModel().getGraph().getPrefixMapping();
    }

    /**
     * Classes without a local name are not recorded. Union, complement, restriction and anonymous
     * classes are recorded without super names, so they later link to the context node.
     * Intersection operands and direct superclasses that have local names become super names.
     */
    private void describeClass(PrintStream ps, OntClass c) {

        if (c.getLocalName() == null)
            return;
        log.debug(new StringBuilder(StringDecryptor.decryptXorString("")).append(c.getLocalName())
                .append(StringDecryptor.decryptXorString("")).toString());
        ThoughtInfo info = new ThoughtInfo(c.getLocalName());

        if (c.isUnionClass()) {
            log.info(StringDecryptor.decryptXorString(""));
        } else if (c.isIntersectionClass()) {

            for (Iterator i = c.asIntersectionClass().listOperands(); i
                    .hasNext();) {
                OntClass operand = (OntClass) i.next();
                String opName = operand.getLocalName();

                if (opName != null) {
                    ps.print(new StringBuilder(StringDecryptor.decryptXorString("")).append(opName).toString());
                    info.addSuperName(opName);
                }

            }

        } else if (c.isComplementClass()) {
            log.info(StringDecryptor.decryptXorString(""));
        } else if (c.isRestriction()) {
            log.info(StringDecryptor.decryptXorString(""));
        } else if (c.isAnon()) {
            log.info(StringDecryptor.decryptXorString(""));
        } else {

            log.debug(StringDecryptor.decryptXorString(""));
            // Passing true lists only direct superclasses, so each class links to its immediate
            // parents.
            for (Iterator i = c.asClass().listSuperClasses(true); i.hasNext();) {
                OntClass superClass = (OntClass) i.next();
                String superName = superClass.getLocalName();
                if (superName == null) {
                    log.warn(StringDecryptor.decryptXorString(""));
                    continue;
                }

                ps.print(new StringBuilder(StringDecryptor.decryptXorString("")).append(superName).toString());
                info.addSuperName(superName);
            }

        }

        this.thoughtInfos.add(info);
    }

    /**
     * Write a printable rendition of an anonymous node. The node name is
     * allocated internally.
     */
    protected void printResource(PrintStream ps, Resource r, String category) {
        // The first time an id is printed it takes the next counter value, so generated names
        // follow the order of first printing.
        String n = blankNodeIds.get(r.getId());
        if (n == null) {
            // The name is a decrypted prefix followed by the counter value: 0 for the first blank
            // node, then 1, and so on.
            n = new StringBuilder(StringDecryptor.decryptXorString("")).append(blankNodeCount++).toString();
            blankNodeIds.put(r.getId(), n);
        }
        ps.print(StringDecryptor.decryptXorString(""));
        ps.print(category);
        ps.print(StringDecryptor.decryptXorString(""));
        ps.print(n);
    }

    /**
     * Holds a class name plus its super and related names as separator-terminated strings; a null
     * name marks a duplicate to skip.
     */
    private final class ThoughtInfo {
        private String name;
        private String relatedNames;
        private String superNames;

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public void addRelatedName(String name) {
            // Each name is followed by the separator, so a name containing the separator splits
            // into several names later.
            relatedNames = new StringBuilder(String.valueOf(relatedNames)).append(name).append(StringDecryptor.decryptXorString(""))
                    .toString();
        }

        public String getRelatedNames() {
            return relatedNames;
        }

        public String getSuperNames() {
            return superNames;
        }

        /**
         * Both name lists start from a decrypted value before any name is added.
         */
        public ThoughtInfo(String name) {
            relatedNames = StringDecryptor.decryptXorString("");
            superNames = StringDecryptor.decryptXorString("");
            this.name = name;
        }

        public void addSuperName(String name) {
            superNames = new StringBuilder(String.valueOf(superNames)).append(name).append(StringDecryptor.decryptXorString(""))
                    .toString();
        }

    }
}
