// Stand-in for Twilight Forest.
package twilightforest.init;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;
import net.minecraft.world.item.Item;
import twilightforest.item.ZombieWandItem;

public class TFItems {
    public static final Supplier<ZombieWandItem> ZOMBIE_SCEPTER = Suppliers.ofInstance(new ZombieWandItem());
    public static final Supplier<Item> EXANIMATE_ESSENCE = Suppliers.ofInstance(new Item());
}
