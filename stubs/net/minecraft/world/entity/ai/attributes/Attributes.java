// Stand-in for Minecraft's Attributes; an attribute is a plain value.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final String ATTACK_DAMAGE = "minecraft:generic.attack_damage";
}
