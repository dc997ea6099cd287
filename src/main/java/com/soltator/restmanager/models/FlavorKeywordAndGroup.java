/*
 * A flavor keyword's name with its count.
 */
package com.soltator.restmanager.models;

public class FlavorKeywordAndGroup {
    public Keyword flavorKeyword;

    public static class Keyword {
        public int count;
        public String name;
    }
}
