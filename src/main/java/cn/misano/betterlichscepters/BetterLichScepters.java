/*
 * Declares the mod's entry class with an empty constructor and a helper that builds resource
 * locations under the mod's own namespace.
 */
package cn.misano.betterlichscepters;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(BetterLichScepters.ID)
public class BetterLichScepters {
    public static final String ID = "betterlichscepters";

    public BetterLichScepters(IEventBus modEventBus, ModContainer modContainer) {}

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }
}
