// Stand-in for the vendor-patched JTidy class com.lorvoria.tidy.Dict (not served by any registry):
// a tag definition of JTidy r938 (org.w3c.tidy.Dict) with the fields the callers read.
package com.lorvoria.tidy;

public class Dict {

    public String name;
    public org.w3c.tidy.Parser parser;
    public int model;

    Dict(org.w3c.tidy.Dict dict) {
        this.name = dict.getName();
        this.parser = dict.getParser();
        this.model = dict.getModel();
    }
}
