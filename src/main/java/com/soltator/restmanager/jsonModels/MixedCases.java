/*
 * The list of mixed cases that getUserMixedCases answers.
 */
package com.soltator.restmanager.jsonModels;

import java.util.List;

public class MixedCases {
    public List<MixedCase> mixedCases;
}
