// Stand-in for lifecycle's Transformations.map source observer under its obfuscated name (an anonymous class in the
// library): the result takes each value mapped.
package androidx.lifecycle;

import functions.Mapper;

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
