package ixdatix;

/** The management section that cancels the subscription; its host is the management screen. */
public class IxdaTixCancelSection {
    public final Object host;

    public IxdaTixCancelSection(Object host) {
        this.host = host;
    }
}
