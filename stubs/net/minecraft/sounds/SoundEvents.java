// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String EXPERIENCE_ORB_PICKUP = "minecraft:entity.experience_orb.pickup";
    public static final String ZOMBIE_INFECT = "minecraft:entity.zombie.infect";
}
