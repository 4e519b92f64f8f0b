// Stand-in for Minecraft's TooltipFlag, which the mod only passes along.
package net.minecraft.world.item;

public interface TooltipFlag {}
