/*
 * A translation answer: a list of translations, each with its text.
 */
package com.soltator.restmanager.jsonModels;

import java.util.List;

public class BingTranslate {
    public List<Translation> translations;

    public static class Translation {
        public String text;
    }
}
