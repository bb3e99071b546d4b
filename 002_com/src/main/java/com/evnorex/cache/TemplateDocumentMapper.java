package com.evnorex.cache;

import com.evnorex.config.ConfigReader;
import com.evnorex.config.Store;
import com.evnorex.a.errors.ValidationError;

import java.io.Reader;
import java.util.Enumeration;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Index objects
 */
public final class TemplateDocumentMapper {

    private static final Logger log = Logger.getLogger(TemplateDocumentMapper.class);


    /**
     * Per-template index policies; when null, every text value is stored and indexed untokenized.
     */
    private Store indexPolicies;


    /**
     * Reads the five fixed fields by their decrypted names, and any of them may be null. The
     * TemplateElement constructor throws when the location or name is null or empty, so a document
     * missing either cannot be loaded.
     */
    public PageEntry fromDocument(org.apache.lucene.document.Document document) throws Exception {        
        TemplateElement element = null;
        String location = document.get(StringDecryptor.decrypt(""));
        String mode = document.get(StringDecryptor.decrypt(""));
        String content = document.get(StringDecryptor.decrypt(""));
        String prefix = document.get(StringDecryptor.decrypt(""));
        String name = document.get(StringDecryptor.decrypt(""));
        if ((location != null) && (prefix != null) && prefix.length() > 0){
            location = location.substring(prefix.length() + 1);
        }
        element = new TemplateElement(location, name);
        element.setMode(mode);
        element.setContent(content);
        element.setTitle(prefix);
        loadFields(element, document);
        return element;
    }


    /**
     * Returns null for a null entry and throws ValidationError when the location or page name is
     * null or empty. The description, content and prefix fields are written even when the entry's
     * value is null, with a decrypted default.
     */
    public org.apache.lucene.document.Document toDocument(PageEntry entry) throws Exception {
        if (entry == null){
            return null;
        }
        String location = entry.getName();
        String description = entry.getDescription();
        Object content = entry.getObject();
        String prefix = entry.getPrefix();
        String name = entry.getPageName();
        if (location == null || location.length() == 0){
            throw new ValidationError(StringDecryptor.decrypt(""));
        }
        if (name == null || name.length() == 0){
            throw new ValidationError(StringDecryptor.decrypt(""));
        }
        // Only a non-empty prefix is joined on, matching the check fromDocument uses before
        // stripping it.
        if (prefix != null && prefix.length() > 0){
            location = prefix + StringDecryptor.decrypt("") + location;
        }
        org.apache.lucene.document.Document document = new org.apache.lucene.document.Document();
        // Location and page name are UN_TOKENIZED, so each is indexed as a single whole term.
        document.add(new org.apache.lucene.document.Field(StringDecryptor.decrypt(""), location, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.UN_TOKENIZED));
        if (description != null){
            document.add(new org.apache.lucene.document.Field(StringDecryptor.decrypt(""), description, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.TOKENIZED));
        }
        else{
            document.add(new org.apache.lucene.document.Field(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.TOKENIZED));
        }
        if (content != null){
            String contentString = null;
            boolean hasString = false;
            boolean hasReader = false;
            Reader contentReader = null;
            // walk up the class hierarchy to tell text content from reader content
            Class current = content.getClass();
            Class currentParent = current;
            // Names are compared on each superclass in turn, so a subclass such as StringReader
            // counts as Reader content. The walk ends at Object, whose superclass is null, leaving
            // both flags false.
            while (current != null){
                if (currentParent.getName().equals(String.class.getName())){
                    hasString = true;
                    break;
                }
                else if (currentParent.getName().equals(Reader.class.getName())){
                    hasReader = true;
                    break;
                }
                else{
                    current = currentParent.getSuperclass();
                    currentParent = current;
                }
            }
            // Reader content goes into a Field(name, Reader), which Lucene tokenizes and indexes
            // without storing. Any other non-String object is indexed through its toString text.
            if (!hasString){
                if (hasReader){
                    contentReader = (Reader) content;
                    document.add(new org.apache.lucene.document.Field(StringDecryptor.decrypt(""), contentReader));
                }
                else{
                    contentString = content.toString();
                    if (contentString != null){
                        document.add(new org.apache.lucene.document.Field(StringDecryptor.decrypt(""), contentString, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.TOKENIZED));
                    }
                    else{
                        throw new ValidationError(StringDecryptor.decrypt(""));
                    }
                }
            }
            else{
                contentString = (String) content;
                document.add(new org.apache.lucene.document.Field(StringDecryptor.decrypt(""), contentString, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.TOKENIZED));
            }
        }
        else{
            document.add(new org.apache.lucene.document.Field(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.TOKENIZED));
        }
        if (prefix != null){
            document.add(new org.apache.lucene.document.Field(StringDecryptor.decrypt(""), prefix, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.UN_TOKENIZED));
        }
        else{
            document.add(new org.apache.lucene.document.Field(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.UN_TOKENIZED));
        }
        document.add(new org.apache.lucene.document.Field(StringDecryptor.decrypt(""), name, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.UN_TOKENIZED));
        // Failures while adding child values are logged and swallowed, including a null child
        // returned by getChild. The document still comes back, with whatever fields were added
        // before the failure.
        try{
            addValues(document, entry);
        }
        catch (Exception e){
            log.error((Object) e.getMessage());
            e.printStackTrace();
        }
        return document;
    }


    /**
     * The Store may be null; addValues then skips the policy lookups.
     */
    public TemplateDocumentMapper(Store config){
        indexPolicies = config;
    }


    /**
     * Adds one field per child name from getNames, which may be null when there are no children.
     * Text values take their flags from policy, while reader values go in as an unstored,
     * tokenized Field(name, Reader).
     */
    private void addValues(org.apache.lucene.document.Document document, PageEntry entry) throws Exception {
        String names[] = entry.getNames();
        if (names != null && names.length > 0){
            int i = 0;
            while (i < names.length){
                TemplateValue currentValue = entry.getChild(names[i]);
                String name = currentValue.getName();
                if (currentValue.getType() == TemplateValue.TYPE_TEXT){
                    String valueAsText = currentValue.getText();
                    if (indexPolicies != null){
                        String templateName = entry.getPageName();
                        ConfigReader resolver = indexPolicies.getResolver();
                        // Two boolean policies are looked up by template name and value name.
                        // isIndexed picks Store.YES or Store.NO and isIndexable picks TOKENIZED or
                        // UN_TOKENIZED; e.g. true and false gives a stored, untokenized field.
                        // Both are unboxed in the ifs, so the resolver must return non-null
                        // values.
                        Boolean isIndexable = resolver.getBoolean(StringDecryptor.decrypt(""), templateName, name);
                        Boolean isIndexed = resolver.getBoolean(StringDecryptor.decrypt(""), templateName, name);                        
                        if (isIndexed){
                            if (isIndexable){
                                document.add(new org.apache.lucene.document.Field(name, valueAsText, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.TOKENIZED));
                            }
                            else{
                                document.add(new org.apache.lucene.document.Field(name, valueAsText, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.UN_TOKENIZED));
                            }                            
                        }
                        else{
                            if (isIndexable){
                                document.add(new org.apache.lucene.document.Field(name, valueAsText, org.apache.lucene.document.Field.Store.NO, org.apache.lucene.document.Field.Index.TOKENIZED));
                            }
                            else{                            
                                document.add(new org.apache.lucene.document.Field(name, valueAsText, org.apache.lucene.document.Field.Store.NO, org.apache.lucene.document.Field.Index.UN_TOKENIZED));
                            }
                        }
                    }
                    else{
                        // Without policies, a text value is stored and indexed as one untokenized
                        // term.
                        document.add(new org.apache.lucene.document.Field(name, valueAsText, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.UN_TOKENIZED));
                    }
                }
                else{
                    Reader valueAsReader = currentValue.getReader();
                    document.add(new org.apache.lucene.document.Field(name, valueAsReader));
                }
                i++;
            }
        }
    }


    /**
     * Walks every field the document holds, including the five fromDocument already read. On a
     * document read back from an index, only stored fields are present.
     */
    private void loadFields(TemplateElement element, org.apache.lucene.document.Document document) throws Exception {
        Enumeration fields = document.fields();        
        while (fields.hasMoreElements()){
            org.apache.lucene.document.Field currentField = (org.apache.lucene.document.Field) fields.nextElement();
            // Fields named by any of five decrypted names are left out; every other field becomes
            // a child keyed by its own name.
            if (currentField.name().equals(StringDecryptor.decrypt(""))
            || currentField.name().equals(StringDecryptor.decrypt(""))
            || currentField.name().equals(StringDecryptor.decrypt(""))
            || currentField.name().equals(StringDecryptor.decrypt(""))
            || currentField.name().equals(StringDecryptor.decrypt(""))){
                continue;
            }
            String name = currentField.name();
            String valueAsText = currentField.stringValue();
            Reader valueAsReader = currentField.readerValue();
            boolean isText = false;
            // A string value gives a text child and a reader-only field gives a reader child. A
            // field with neither, such as a binary one, gives a text child with a decrypted
            // default text.
            if (valueAsText != null){
                isText = true;
            }
            else if (valueAsReader == null){
                valueAsText = StringDecryptor.decrypt("");
                isText = true;
            }
            if (isText){
                TemplateValue tValue = new TemplateValue(name, valueAsText);
                element.addValue(tValue);
            }
            else{
                TemplateValue tValue = new TemplateValue(name, valueAsReader);
                element.addValue(tValue);
            }
        }
    }

}
