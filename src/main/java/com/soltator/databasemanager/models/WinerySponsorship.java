/*
 * Holds one sponsorship record: its own id, a wineryId, an image location, a language, an extract
 * and a content text. wineryId is a plain Long with no relation object, and nothing here loads the
 * matching Winery, so callers must look it up by id themselves.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class WinerySponsorship {
    private Long id;
    private Long wineryId;
    private String imageLocation;
    private String language;
    private String extract;
    private String content;

    public WinerySponsorship() {
    }

    /**
     * The argument order matches the column order WinerySponsorshipDao reads: id, wineryId,
     * imageLocation, language, extract, content.
     */
    public WinerySponsorship(Long id, Long wineryId, String imageLocation, String language, String extract, String content) {
        this.id = id;
        this.wineryId = wineryId;
        this.imageLocation = imageLocation;
        this.language = language;
        this.extract = extract;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getWineryId() {
        return wineryId;
    }

    public void setWineryId(Long wineryId) {
        this.wineryId = wineryId;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getExtract() {
        return extract;
    }

    public void setExtract(String extract) {
        this.extract = extract;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
