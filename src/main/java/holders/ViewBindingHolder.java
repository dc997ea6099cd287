package holders;

/** A screen part holding its view binding. */
public final class ViewBindingHolder {
    public final Object binding;

    public ViewBindingHolder(Object binding) {
        this.binding = binding;
    }
}
