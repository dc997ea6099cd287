package messaging;

/** One of Hilt's injector interfaces, implemented by the service component (ApplicationComponent.ServiceCImpl). */
public interface MessagingServiceInjector {
}
