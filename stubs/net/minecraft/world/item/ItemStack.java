// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(Item item) { return !isEmpty() && this.item == item; }
    public boolean is(TagKey<Item> tag) { return !isEmpty() && item.tags.contains(tag); }
    public int getDamageValue() { return damage; }
    /**
     * Keeps any value, unlike Minecraft, which clamps it between zero and maximum damage.
     */
    public void setDamageValue(int damage) { this.damage = damage; }
    public void consume(int amount, Player player) { count -= player.hasInfiniteMaterials() ? 0 : amount; }
    public ItemStack copy() { ItemStack copy = new ItemStack(item, count); copy.damage = damage; return copy; }
}
