package app.di;

import com.soltator.retrofit.SoltatorGoRestInterface;

/** The REST interface as an activity's entry point hands it out. */
public interface RestEntryPoint {
    SoltatorGoRestInterface restInterface();
}
