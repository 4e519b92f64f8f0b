/*
 * Defines the item tag listing items an owner cannot hand to a loyal zombie, keyed in the mod's
 * namespace through the shared id helper.
 */
package cn.misano.betterlichscepters.item;

import cn.misano.betterlichscepters.BetterLichScepters;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class BLSItemTags {
    public static final TagKey<Item> LOYAL_ZOMBIE_CANNOT_EQUIP = create("loyal_zombie_cannot_equip");

    private static TagKey<Item> create(String path) {
        return TagKey.create(Registries.ITEM, BetterLichScepters.id(path));
    }
}
