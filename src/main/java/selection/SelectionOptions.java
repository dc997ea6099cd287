package selection;

import com.soltator.databasemanager.models.TypeOf;

/** The options a taste profile screen offers to pick from. */
public final class SelectionOptions {
    /** One option; typeOf is the kind of preference it stands for. */
    public static final class Option {
        public TypeOf typeOf;
    }
}
