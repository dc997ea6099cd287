/*
 * Holds two mutable boolean flags, enabled and active, for subclasses; the copy constructor reads
 * both through final getters, so subclasses cannot alter what gets copied.
 */
package app.chat.api;

public abstract class ChatFlags {

    /** 0 when created empty, 1 when copied from another instance. */
    public final int variant;
    public boolean enabled;
    public boolean active;

    public ChatFlags() {
        variant = 0;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final boolean getActive() {
        return active;
    }

    public ChatFlags(ChatFlags other) {
        variant = 1;
        enabled = other.getEnabled();
        active = other.getActive();
    }

}
