package androidx.lifecycle;

import functions.Mapper;

/** The source observer of Transformations.map under its obfuscated name: the result takes each value mapped. */
public final class e1_2 implements Observer<Object> {
    private final Mapper mapper;
    private final MediatorLiveData<Object> result;

    public e1_2(Mapper mapper, MediatorLiveData<Object> result) {
        this.mapper = mapper;
        this.result = result;
    }

    @Override
    public void onChanged(Object value) {
        result.setValue(mapper.apply(value));
    }
}
