/*
 * Holds an id, a list of IxdaTixOptions and a LinkedHashMap of states that keeps insertion order.
 */
package com.soltator.jsonModels;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class IxdaTix implements Serializable {
    public long id;
    public List<IxdaTixOptions> options;
    public LinkedHashMap<String, String> states;
}
