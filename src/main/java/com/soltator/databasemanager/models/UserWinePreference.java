/*
 * Holds one USER_WINE_PREFERENCE row as a plain value object with no session or lazy relations. id
 * is the primary key and is set from the SQLite rowid after insert. typeOf and winePreferenceGroup
 * are persisted by constant name.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class UserWinePreference {
    private Long id;
    private Long userId;
    private Long objectId;
    /**
     * Nullable; a null ratio is stored as SQL NULL, not defaulted to zero.
     */
    private Float ratio;
    private TypeOf typeOf;
    private WinePreferenceGroup winePreferenceGroup;

    public UserWinePreference() {
    }

    /**
     * Argument order matches the column order UserWinePreferenceDao reads.
     */
    public UserWinePreference(Long id, Long userId, Long objectId, Float ratio, TypeOf typeOf, WinePreferenceGroup winePreferenceGroup) {
        this.id = id;
        this.userId = userId;
        this.objectId = objectId;
        this.ratio = ratio;
        this.typeOf = typeOf;
        this.winePreferenceGroup = winePreferenceGroup;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public Float getRatio() {
        return ratio;
    }

    public void setRatio(Float ratio) {
        this.ratio = ratio;
    }

    public TypeOf getTypeOf() {
        return typeOf;
    }

    public void setTypeOf(TypeOf typeOf) {
        this.typeOf = typeOf;
    }

    public WinePreferenceGroup getWinePreferenceGroup() {
        return winePreferenceGroup;
    }

    public void setWinePreferenceGroup(WinePreferenceGroup winePreferenceGroup) {
        this.winePreferenceGroup = winePreferenceGroup;
    }
}
