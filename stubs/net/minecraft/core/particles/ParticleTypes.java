// Stand-in for Minecraft's ParticleTypes; a particle type is a plain value.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String POOF = "minecraft:poof";
}
