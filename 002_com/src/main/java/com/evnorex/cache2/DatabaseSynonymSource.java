package com.evnorex.cache2;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.a.a.b.s;
import net.a.a.tree.e;
import net.a.a.tree.f;
import net.a.a.tree.m;
import net.a.a.tree.p;
import net.a.a.tree.w;
import net.kit.core.g;

import com.evnorex.a.errors.StateError;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class DatabaseSynonymSource extends SynonymSource
{

    private static final String TEXT = StringDecryptor.decrypt("");

    private static final Logger logger =
        Logger.getLogger(DatabaseSynonymSource.class);

    private static File file = null;

    private static s database = null;

    public static boolean isAvailable()
    {
        return g.g();
    }

    public static synchronized void load(String filePath)
        throws Exception
    {
        if (filePath == null)
        {
            throw new StateError(
                StringDecryptor.decrypt(""));
        }

        File file = new File(filePath);

        if (!file.exists() || !file.isFile())
        {
            throw new StateError(
                StringDecryptor.decrypt(""));
        }

        if (g.g())
        {
            throw new StateError(
                StringDecryptor.decrypt(""));
        }

        try
        {
            g.l(
                new FileInputStream(file));

            DatabaseSynonymSource.database =
                s.D();

            DatabaseSynonymSource.file = file;
        }
        catch (Exception e)
        {
            DatabaseSynonymSource.reset();
            throw e;
        }
    }

    public DatabaseSynonymSource()
        throws Exception
    {
        if (!g.g())
            throw new StateError(
                StringDecryptor.decrypt(""));
    }

    private static void reset()
    {
        if (DatabaseSynonymSource.file != null)
        {
            DatabaseSynonymSource.file = null;
        }

        if (DatabaseSynonymSource.database != null)
        {
            DatabaseSynonymSource.database.l();
            DatabaseSynonymSource.database = null;
        }

        if (g.g())
        {
            g.c();
        }
    }

    private static Set collectSynonyms(String value)
    {
        HashSet set = new HashSet();

        List formats = f.c();

        for (int i = 0; i < formats.size(); ++i)
        {
            try
            {
                m methodRef =
                    DatabaseSynonymSource.database.c(
                        (f)formats.get(i), value);

                if (methodRef != null)
                {
                    int count = methodRef.g();

                    for (int j = 1; j <= count; ++j)
                    {
                        p matcher = methodRef.c(j);

                        int children = matcher.L();

                        for (int k = 0; k < children; ++k)
                        {
                            net.a.a.c.g dataset =
                                matcher.l(k);

                            String documentationName =
                                dataset.m();

                            documentationName =
                                documentationName.replaceAll(
                                    StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt(""));

                            if (!documentationName.equalsIgnoreCase(value))
                            {
                                if (!set.contains(documentationName))
                                {
                                    set.add(documentationName);
                                }
                            }
                        }

                        // also collect the words reachable through matching pointers
                        w[] positionList =
                            matcher.D();

                        for (int l = 0; l < positionList.length; ++l)
                        {
                            w position =
                                positionList[l];

                            e search =
                                position.c();

                            p dataArray =
                                position.l();

                            if (search != null && search.c().equalsIgnoreCase(StringDecryptor.decrypt("")))
                            {
                                if (dataArray != null)
                                {
                                    int dataChildren = dataArray.L();

                                    for (int m = 0; m < dataChildren; ++m)
                                    {
                                        net.a.a.c.g datasetValue =
                                            dataArray.l(m);

                                        String synonymValue =
                                            datasetValue.m();

                                        synonymValue =
                                            synonymValue.replaceAll(
                                                StringDecryptor.decrypt(""),
                                                StringDecryptor.decrypt(""));

                                        if (!synonymValue.equalsIgnoreCase(value))
                                        {
                                            if (!set.contains(synonymValue))
                                            {
                                                set.add(synonymValue);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                DatabaseSynonymSource.logger.error((Object)e.getMessage());
                e.printStackTrace();

                continue;
            }
        }

        if (set.size() > 0)
        {
            return set;
        }
        else
        {
            return null;
        }
    }

    @Override
    public Set getSynonyms(String value)
    {
        Set set = null;

        if (g.g() &&
            DatabaseSynonymSource.database != null &&
            value != null)
        {
            // normalize and lower-case the target first
            String name = normalize(value).toLowerCase();

            set = DatabaseSynonymSource.collectSynonyms(name);
        }

        return set;
    }

    @Override
    public boolean isSynonym(String value, String synonym)
    {
        if (g.g() &&
            DatabaseSynonymSource.database != null &&
            value != null &&
            synonym != null)
        {
            Set set = DatabaseSynonymSource.collectSynonyms(
                normalize(value).toLowerCase());

            if (set != null)
            {
                synonym = normalize(synonym).toLowerCase();

                return set.contains(synonym);
            }
        }

        return false;
    }

    @Override
    public int countSynonyms(String value)
    {
        int count = 0;

        if (g.g() &&
            DatabaseSynonymSource.database != null &&
            value != null)
        {
            Set set = DatabaseSynonymSource.collectSynonyms(
                normalize(value).toLowerCase());

            if (set != null)
            {
                count = set.size();
            }
        }

        return count;
    }

    public static File getFile()
    {
        return DatabaseSynonymSource.file;
    }
}
