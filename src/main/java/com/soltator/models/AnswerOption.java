/*
 * Holds one answer option's text as a single public field.
 */
package com.soltator.models;

public class AnswerOption {
    public String option;
}
