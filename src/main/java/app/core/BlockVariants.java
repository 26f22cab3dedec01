package app.core;

// A block whose variants are checked for duplicate ids.
public final class BlockVariants {
    public final Block block;

    public BlockVariants(Block block) {
        this.block = block;
    }

    public static final class Block {
        public final String id;

        public Block(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
