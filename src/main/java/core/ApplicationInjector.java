package core;

import com.soltator.CoreApplication;

/** One of Hilt's injector interfaces, implemented by the application component (ApplicationComponent). */
public interface ApplicationInjector {
    void injectCoreApplication(CoreApplication application);
}
