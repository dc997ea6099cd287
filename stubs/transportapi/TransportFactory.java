// Stand-in for Google's datatransport TransportFactory under the name the app's code uses (Firebase Performance is
// not served): the source of a transport; nothing here sends.
package transportapi;

public interface TransportFactory {
}
