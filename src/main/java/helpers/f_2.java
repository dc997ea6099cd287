package helpers;

import io.reactivex.functions.Consumer;

/** Hands each value of a DataLoader's source to the loader. */
public final class f_2 implements Consumer<Object> {
    public final DataLoader loader;

    public f_2(DataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Object data) {
        loader.onData(data);
    }
}
