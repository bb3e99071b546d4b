package com.evnorex.cache;

import com.evnorex.config.ConfigReader;
import com.evnorex.config.Store;
import com.evnorex.a.errors.ValidationError;

import java.io.Reader;
import java.util.Enumeration;

import org.apache.log4j.u;

import unnamed.StringDecryptor;

/**
 * Index objects
 */
public final class TemplateDocumentMapper {

    private static final u log = u.l(TemplateDocumentMapper.class);


    private Store indexPolicies;


    public PageEntry fromDocument(org.apache.b.g.s document) throws Exception {        
        TemplateElement element = null;
        String location = document.E(StringDecryptor.decrypt(""));
        String mode = document.E(StringDecryptor.decrypt(""));
        String content = document.E(StringDecryptor.decrypt(""));
        String prefix = document.E(StringDecryptor.decrypt(""));
        String name = document.E(StringDecryptor.decrypt(""));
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


    public org.apache.b.g.s toDocument(PageEntry entry) throws Exception {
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
        if (prefix != null && prefix.length() > 0){
            location = prefix + StringDecryptor.decrypt("") + location;
        }
        org.apache.b.g.s document = new org.apache.b.g.s();
        document.l(new org.apache.b.g.g(StringDecryptor.decrypt(""), location, org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.I));
        if (description != null){
            document.l(new org.apache.b.g.g(StringDecryptor.decrypt(""), description, org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.M));
        }
        else{
            document.l(new org.apache.b.g.g(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.M));
        }
        if (content != null){
            String contentString = null;
            boolean hasString = false;
            boolean hasReader = false;
            Reader contentReader = null;
            // walk up the class hierarchy to tell text content from reader content
            Class current = content.getClass();
            Class currentParent = current;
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
            if (!hasString){
                if (hasReader){
                    contentReader = (Reader) content;
                    document.l(new org.apache.b.g.g(StringDecryptor.decrypt(""), contentReader));
                }
                else{
                    contentString = content.toString();
                    if (contentString != null){
                        document.l(new org.apache.b.g.g(StringDecryptor.decrypt(""), contentString, org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.M));
                    }
                    else{
                        throw new ValidationError(StringDecryptor.decrypt(""));
                    }
                }
            }
            else{
                contentString = (String) content;
                document.l(new org.apache.b.g.g(StringDecryptor.decrypt(""), contentString, org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.M));
            }
        }
        else{
            document.l(new org.apache.b.g.g(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.M));
        }
        if (prefix != null){
            document.l(new org.apache.b.g.g(StringDecryptor.decrypt(""), prefix, org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.I));
        }
        else{
            document.l(new org.apache.b.g.g(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.I));
        }
        document.l(new org.apache.b.g.g(StringDecryptor.decrypt(""), name, org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.I));
        try{
            addValues(document, entry);
        }
        catch (Exception e){
            log.E((Object) e.getMessage());
            e.printStackTrace();
        }
        return document;
    }


    public TemplateDocumentMapper(Store config){
        indexPolicies = config;
    }


    private void addValues(org.apache.b.g.s document, PageEntry entry) throws Exception {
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
                        Boolean isIndexable = resolver.getBoolean(StringDecryptor.decrypt(""), templateName, name);
                        Boolean isIndexed = resolver.getBoolean(StringDecryptor.decrypt(""), templateName, name);                        
                        if (isIndexed){
                            if (isIndexable){
                                document.l(new org.apache.b.g.g(name, valueAsText, org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.M));
                            }
                            else{
                                document.l(new org.apache.b.g.g(name, valueAsText, org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.I));
                            }                            
                        }
                        else{
                            if (isIndexable){
                                document.l(new org.apache.b.g.g(name, valueAsText, org.apache.b.g.g.Store.I, org.apache.b.g.g.Index.M));
                            }
                            else{                            
                                document.l(new org.apache.b.g.g(name, valueAsText, org.apache.b.g.g.Store.I, org.apache.b.g.g.Index.I));
                            }
                        }
                    }
                    else{
                        document.l(new org.apache.b.g.g(name, valueAsText, org.apache.b.g.g.Store.M, org.apache.b.g.g.Index.I));
                    }
                }
                else{
                    Reader valueAsReader = currentValue.getReader();
                    document.l(new org.apache.b.g.g(name, valueAsReader));
                }
                i++;
            }
        }
    }


    private void loadFields(TemplateElement element, org.apache.b.g.s document) throws Exception {
        Enumeration fields = document.c();        
        while (fields.hasMoreElements()){
            org.apache.b.g.g currentField = (org.apache.b.g.g) fields.nextElement();
            if (currentField.c().equals(StringDecryptor.decrypt(""))
            || currentField.c().equals(StringDecryptor.decrypt(""))
            || currentField.c().equals(StringDecryptor.decrypt(""))
            || currentField.c().equals(StringDecryptor.decrypt(""))
            || currentField.c().equals(StringDecryptor.decrypt(""))){
                continue;
            }
            String name = currentField.c();
            String valueAsText = currentField.E();
            Reader valueAsReader = currentField.K();
            boolean isText = false;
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
