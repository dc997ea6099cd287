package delegates;

import lifecycle.StateSaver;

/** Holds the delegate that saves its owner's state. */
public class LifecycleDelegateHolder {
    public StateSaver delegate;
}
