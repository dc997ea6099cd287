/*
 * A named option holding only its name.
 */
package com.soltator.restmanager.models;

import java.io.Serializable;

public class OptionBackend implements Serializable {
    public String name;
}
