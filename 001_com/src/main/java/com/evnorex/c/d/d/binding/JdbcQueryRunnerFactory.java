/*
 * Describes a fixed database layout in a registry and creates query runners that use it.
 * getNetwork adds a main catalog of four sections and a link catalog to the registry field, joins
 * them with a route in both directions, and attaches two mapping groups that say which section
 * columns fill a node. getDataStore hands that same registry object to each runner, whether or not
 * getNetwork has run yet.
 */
package com.evnorex.c.d.d.binding;

import com.evnorex.db.pool.Network;
import com.evnorex.db.pool.Route;
import com.evnorex.db.pool.Tag2;
import com.evnorex.core.model.graph.binding.Task;

import java.sql.Types;

import unnamed.StringDecryptor;

public final class JdbcQueryRunnerFactory implements com.evnorex.servlet.RequestHandler {
    /**
     * One registry per factory, shared by every runner it creates and filled by getNetwork.
     */
    private Network registry = new Network();

    /**
     * Creates a query runner on the given connection source that uses this factory's registry.
     */
    @Override
    public com.evnorex.db.pool.DataStore getDataStore(com.evnorex.common.node.Node2 o, com.evnorex.db.pool.ConnectionSource source)
        throws Exception {

        JdbcQueryRunner result = null;

        // Uses the three-argument constructor, so each runner starts case-insensitive with the
        // default row filter.
        result = new JdbcQueryRunner(o, registry, source);

        return result;

    }

    /**
     * Fills the registry with a main catalog, a link catalog and the
     * route that joins them.
     *
     * @return the registry
     */
    @Override
    public Network getNetwork()
        throws Exception {

        // The id tag is the only INTEGER column of the main catalog; all others are VARCHAR.
        final Tag2 idTag = new Tag2(StringDecryptor.decrypt(""), Types.INTEGER, StringDecryptor.decrypt(""));

        final Tag2 firstTag = new Tag2(StringDecryptor.decrypt(""), Types.VARCHAR, StringDecryptor.decrypt(""));

        final Tag2 secondTag = new Tag2(StringDecryptor.decrypt(""), Types.VARCHAR, StringDecryptor.decrypt(""));

        final Tag2 thirdTag = new Tag2(StringDecryptor.decrypt(""), Types.VARCHAR, StringDecryptor.decrypt(""));

        final Tag2 firstDetailTag = new Tag2(StringDecryptor.decrypt(""), Types.VARCHAR, StringDecryptor.decrypt(""));

        final Tag2 secondDetailTag = new Tag2(StringDecryptor.decrypt(""), Types.VARCHAR, StringDecryptor.decrypt(""));

        final Tag2 thirdDetailTag = new Tag2(StringDecryptor.decrypt(""), Types.VARCHAR, StringDecryptor.decrypt(""));

        /**
         * describe the sections of the main catalog
         */

        final Section idSection = new Section(StringDecryptor.decrypt(""));

        idSection.addElement(idTag);

        final Section firstSection = new Section(StringDecryptor.decrypt(""));

        firstSection.addElement(firstTag);

        firstSection.addElement(firstDetailTag);

        // Only the first section gets a title, which buildRecord puts between its values.
        firstSection.setTitle(StringDecryptor.decrypt(""));

        final Section secondSection = new Section(StringDecryptor.decrypt(""));

        secondSection.addElement(secondTag);

        secondSection.addElement(secondDetailTag);

        final Section thirdSection = new Section(StringDecryptor.decrypt(""));

        thirdSection.addElement(thirdTag);

        thirdSection.addElement(thirdDetailTag);

        final Catalog mainCatalog = new Catalog(StringDecryptor.decrypt(""));

        mainCatalog.putItem(idSection);

        mainCatalog.putItem(firstSection);

        mainCatalog.putItem(secondSection);

        mainCatalog.putItem(thirdSection);

        registry.addNode(mainCatalog);

        /**
         * describe the link catalog
         */

        final Tag2 linkFromTag = new Tag2(StringDecryptor.decrypt(""), Types.INTEGER, StringDecryptor.decrypt(""));

        final Tag2 linkToTag = new Tag2(StringDecryptor.decrypt(""), Types.INTEGER, StringDecryptor.decrypt(""));

        final Tag2 linkNameTag = new Tag2(StringDecryptor.decrypt(""), Types.VARCHAR, StringDecryptor.decrypt(""));

        // The link section holds only the from and to tags; the name tag is given to the route
        // instead.
        final Section linkSection = new Section(StringDecryptor.decrypt(""));

        linkSection.addElement(linkFromTag);

        linkSection.addElement(linkToTag);

        final Catalog linkCatalog = new Catalog(StringDecryptor.decrypt(""));

        linkCatalog.putItem(linkSection);

        registry.addNode(linkCatalog);

        /**
         * describe mapping elements
         */

        final ColumnList firstColumns = new ColumnList(firstSection.getKey());

        // The column lists are named with their section keys, which fillColumn looks up in the
        // catalog to find each title.
        firstColumns.addValue(firstTag.getName());

        firstColumns.addValue(firstDetailTag.getName());

        final ColumnList secondColumns = new ColumnList(secondSection.getKey());

        secondColumns.addValue(secondTag.getName());

        // The main mapping covers the first and second sections only, so the id and third sections
        // get no mapped records.
        final Task mainMapping = new Task(mainCatalog);

        mainMapping.add(firstColumns);

        mainMapping.add(secondColumns);

        final ColumnList linkColumns = new ColumnList(linkSection.getKey());

        linkColumns.addValue(linkFromTag.getName());

        linkColumns.addValue(linkToTag.getName());

        final Task linkMapping = new Task(linkCatalog);

        linkMapping.add(linkColumns);

        // Both groups hold the same two tasks; fillFromMapping picks one by name.
        final Group mapping = new Group(StringDecryptor.decrypt(""));

        mapping.addEntry(mainMapping);

        mapping.addEntry(linkMapping);

        final Group viewMapping = new Group(StringDecryptor.decrypt(""));

        viewMapping.addEntry(mainMapping);

        viewMapping.addEntry(linkMapping);

        /**
         * link both catalogs in both directions
         */

        final Route route = new Route(registry, linkCatalog, linkNameTag);

        // The first segment joins the main id to the link's from tag, the second joins the link's
        // to tag back to the main id.
        route.addSegment(mainCatalog, idTag, linkCatalog, linkFromTag);

        route.addSegment(linkCatalog, linkToTag, mainCatalog, idTag);

        route.addEntry(mapping);

        route.addEntry(viewMapping);

        return registry;

    }

}
