/*
 * Holds one search-history entry with its text and a nullable Long id. The id stays null until
 * WineSearchHistoryDao writes the new row id into it after an insert.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class WineSearchHistory {
    private Long id;
    private String text;

    public WineSearchHistory() {
    }

    public WineSearchHistory(Long id, String text) {
        this.id = id;
        this.text = text;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
