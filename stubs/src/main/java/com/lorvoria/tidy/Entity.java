// Stand-in for the vendor-patched JTidy class com.lorvoria.tidy.Entity (not served by any registry):
// an entity name and code read from JTidy r938's entity table, with the fields the callers read.
package com.lorvoria.tidy;

public class Entity {

    public String name;
    public int code;

    public Entity(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
