package com.evnorex.searchengine.index;

import com.evnorex.config.Store;
import com.evnorex.searchengine.exception.IndexException;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.Fieldable;

/**
 * Turns an Indexable into the Lucene document an Index stores, and a stored document back into
 * an Indexable. The document's Id is the type, a dot and the id (as Index looks it up); the
 * title, body, type and index name go into the fields Index names, and each named field of the
 * Indexable into a field of its own.
 */
public final class IndexableConverter
{
    private Store engineProperties;

    IndexableConverter( Store engineProperties )
    {
        this.engineProperties = engineProperties;
    }

    public Document toDocument( Indexable indexable ) throws IndexException
    {
        String id = indexable.getId();

        if ( id == null || id.length() == 0 )
        {
            throw new IndexException( "Invalid indexable id" );
        }

        String type = indexable.getType();
        String key = ( type != null && type.length() > 0 ) ? type + "." + id : id;
        Document document = new Document();
        document.add( new Field( Index.ID_FIELD, key, Field.Store.YES, Field.Index.NOT_ANALYZED ) );
        document.add( new Field( Index.STORE_ID_FIELD, id, Field.Store.YES, Field.Index.NOT_ANALYZED ) );

        if ( type != null )
        {
            document.add( new Field( Index.TYPE_FIELD, type, Field.Store.YES, Field.Index.NOT_ANALYZED ) );
        }

        if ( indexable.getCategory() != null )
        {
            document.add( new Field( Index.INDEX_NAME_FIELD, indexable.getCategory(), Field.Store.YES, Field.Index.NOT_ANALYZED ) );
        }

        if ( indexable.getName() != null )
        {
            document.add( new Field( Index.TITLE_FIELD, indexable.getName(), Field.Store.YES, Field.Index.ANALYZED ) );
        }

        Object content = indexable.getContent();

        if ( content instanceof Reader )
        {
            document.add( new Field( Index.BODY_FIELD, (Reader)content ) );
        }
        else if ( content != null )
        {
            document.add( new Field( Index.BODY_FIELD, content.toString(), Field.Store.YES, Field.Index.ANALYZED ) );
        }

        String[] names = indexable.getFieldNames();

        if ( names != null )
        {
            for ( int i = 0; i < names.length; i++ )
            {
                IndexField field = indexable.getField( names[i] );

                if ( field != null && field.getName() != null && field.getValue() != null )
                {
                    document.add( new Field( field.getName(), field.getValue(), Field.Store.YES, Field.Index.ANALYZED ) );
                }
            }
        }

        return document;
    }

    public Indexable toIndexable( Document document )
    {
        return new StoredIndexable( document );
    }

    /**
     * An Indexable read back from the stored fields of a document; a body given as a Reader was
     * not stored and reads back as null.
     */
    private static final class StoredIndexable implements Indexable
    {
        private final Document document;
        private final Hashtable fields = new Hashtable();
        private final List fieldNames = new ArrayList();

        StoredIndexable( Document document )
        {
            this.document = document;

            for ( Iterator it = document.getFields().iterator(); it.hasNext(); )
            {
                Fieldable field = (Fieldable)it.next();
                String name = field.name();

                if ( field.isStored() && !isOwnField( name ) && !fields.containsKey( name ) )
                {
                    fields.put( name, new IndexField( name, field.stringValue() ) );
                    fieldNames.add( name );
                }
            }
        }

        private static boolean isOwnField( String name )
        {
            return name.equals( Index.ID_FIELD ) || name.equals( Index.STORE_ID_FIELD ) || name.equals( Index.TYPE_FIELD )
                || name.equals( Index.INDEX_NAME_FIELD ) || name.equals( Index.TITLE_FIELD ) || name.equals( Index.BODY_FIELD );
        }

        public String getId()
        {
            return document.get( Index.STORE_ID_FIELD );
        }

        public String getName()
        {
            return document.get( Index.TITLE_FIELD );
        }

        public Object getContent()
        {
            return document.get( Index.BODY_FIELD );
        }

        public String getType()
        {
            return document.get( Index.TYPE_FIELD );
        }

        public String getCategory()
        {
            return document.get( Index.INDEX_NAME_FIELD );
        }

        public String[] getFieldNames()
        {
            return fieldNames.isEmpty() ? null : (String[])fieldNames.toArray( new String[fieldNames.size()] );
        }

        public IndexField getField( String fieldName )
        {
            return (IndexField)fields.get( fieldName );
        }
    }
}
