/*
 * Holds a question, answer and url; SurveyFragment shows the first two.
 */
package com.soltator.jsonModels;

public class Banner {
    public String question;
    public String answer;
    public String url;
}
