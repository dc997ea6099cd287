/*
 * Holds the list of answer strings for a net promoter score.
 */
package com.soltator.jsonModels;

import java.util.List;

public class NetPromoterScore {
    public List<String> answers;
}
