// Stand-in for the protobuf runtime's generated message: a builder copies a message before its first change.
package ra;

public abstract class v_2 {

    /** A copy of this message that can be changed without touching this one. */
    protected abstract v_2 copy();

    /** Builder: s is the message being built. */
    public static class a_2 {
        public v_2 s;
        private boolean shared;

        /** A builder starting from prototype, which is never changed. */
        public a_2(v_2 prototype) {
            this.s = prototype;
            this.shared = true;
        }

        /** Makes s the builder's own copy before a change. */
        public void m() {
            if (shared) {
                s = s.copy();
                shared = false;
            }
        }

        /** The message built; later changes go to a fresh copy. */
        public v_2 k() {
            shared = true;
            return s;
        }
    }
}
