package core;

/** One of Hilt's injector interfaces, implemented by the application component (ApplicationComponent). */
public interface NetworkInjector {
}
