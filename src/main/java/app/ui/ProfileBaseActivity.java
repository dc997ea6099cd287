package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.databasemanager.models.TypeOf;

import filters.FilterKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import selection.SelectionOptions;

/**
 * Base of a taste profile object's page (a style, region or grape): the object, the option picked on it, the
 * action button and whether the page is being edited.
 */
public abstract class ProfileBaseActivity extends AppCompatActivity {
    public long objectId;
    public TypeOf typeOf;
    public SelectionOptions.Option selectedOption;
    public View actionButton;
    public boolean editing;

    /** The kind of object this page shows. */
    public abstract ObjectTypeId getObjectType();

    /** The kind of object a preference search from this page looks for. */
    public ObjectTypeId getSearchType() {
        return getObjectType();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /** A selection that filters a list on this page's object. */
    public HashMap<FilterKey, ArrayList<String>> getSortFilterSelection() {
        HashMap<FilterKey, ArrayList<String>> selection = new HashMap<>();
        selection.put(FilterKey.valueOf(getObjectType().name()), new ArrayList<>(Collections.singletonList(String.valueOf(objectId))));
        return selection;
    }

    /** Forgets the picked option. */
    public void resetState() {
        selectedOption = null;
    }
}
