// Stand-in for Minecraft's TamableAnimal, with Mob's part.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Entity {
    public final Set<EquipmentSlot> guaranteedDrops = new HashSet<>();
    private final Map<String, Double> attributes;
    private Player owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(level); attributes = type.attributes().get(); }
    public void tame(Player player) { owner = player; }
    public Entity getOwner() { return owner; }
    public void setGuaranteedDrop(EquipmentSlot slot) { guaranteedDrops.add(slot); }
    /**
     * Deals only the attack attribute, 0 if missing, without Minecraft's enchantment bonus or
     * knockback.
     */
    public boolean doHurtTarget(Entity target) { return target.hurt(attributes.getOrDefault(Attributes.ATTACK_DAMAGE, 0.0).floatValue()); }
}
