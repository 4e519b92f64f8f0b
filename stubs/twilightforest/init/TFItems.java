// Stand-in for Twilight Forest's TFItems.
package twilightforest.init;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import twilightforest.item.ZombieWandItem;

public class TFItems {
    private static final ZombieWandItem SCEPTER = new ZombieWandItem();
    private static final Item ESSENCE = new Item();
    public static final Supplier<ZombieWandItem> ZOMBIE_SCEPTER = () -> SCEPTER;
    public static final Supplier<Item> EXANIMATE_ESSENCE = () -> ESSENCE;
}
