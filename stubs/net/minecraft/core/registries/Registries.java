// Stand-in for Minecraft's Registries; a registry is named by a plain value.
package net.minecraft.core.registries;

public class Registries {
    public static final String ITEM = "minecraft:item";
}
