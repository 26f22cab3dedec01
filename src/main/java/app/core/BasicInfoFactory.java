package app.core;

/** The plain schema info factories: 0 for generated messages, 1 the empty fallback. */
public final class BasicInfoFactory implements SchemaInfoFactory {
    public static final BasicInfoFactory GENERATED = new BasicInfoFactory(0);

    private final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }
}
