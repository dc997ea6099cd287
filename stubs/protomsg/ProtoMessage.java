// Stand-in for protobuf-lite's generated message base (the app's code reaches it under this name): a builder edits
// its message in place, and copies it first once it has been built.
package protomsg;

public abstract class ProtoMessage {
    protected abstract ProtoMessage copy();

    public static class Builder {
        public ProtoMessage instance;
        private boolean built;

        public Builder(ProtoMessage instance) {
            this.instance = instance;
        }

        public void copyOnWrite() {
            if (built) {
                instance = instance.copy();
                built = false;
            }
        }

        public ProtoMessage build() {
            built = true;
            return instance;
        }
    }
}
