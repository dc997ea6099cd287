package w6;

/** datatransport's TransportContext. */
public abstract class s_2 extends com.google.android.datatransport.runtime.TransportContext {
}
