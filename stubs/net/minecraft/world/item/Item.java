// Stand-in for Minecraft's Item: its id and the tags that data packs put it in.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Item {
    private final String id;
    final Set<TagKey<Item>> tags;

    @SafeVarargs
    public Item(String id, TagKey<Item>... tags) {
        this.id = id;
        this.tags = Set.of(tags);
    }

    public String toString() { return id; }

    public interface TooltipContext {}
}
