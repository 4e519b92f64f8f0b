// Stand-in for Twilight Forest's TFItems.
package twilightforest.init;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import twilightforest.item.ZombieWandItem;

public class TFItems {
    public static final Supplier<ZombieWandItem> ZOMBIE_SCEPTER = registered(new ZombieWandItem());
    public static final Supplier<Item> EXANIMATE_ESSENCE = registered(new Item("twilightforest:exanimate_essence"));

    private static <T> Supplier<T> registered(T item) { return () -> item; }
}
