package app.core;

/** A protobuf-lite message: the top bit of flags marks an instance that a builder may still write. */
public abstract class ProtoMessage extends LazyMessage {
    // A new instance is mutable until it is built.
    public int flags = Integer.MIN_VALUE;

    public boolean isImmutable() {
        return (flags & Integer.MIN_VALUE) == 0;
    }

    // A new, mutable instance of the message's class.
    public abstract ProtoMessage newMutableInstance();

    // The generated message's methods by number; 5 makes a builder (a MessageBase) for the message.
    public abstract Object newInstance(int method);
}
