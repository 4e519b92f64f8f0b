// Stand-in for Minecraft's Entity, with LivingEntity's part.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Entity {
    public final Map<String, MobEffectInstance> effects = new HashMap<>();
    public final Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
    public float health = 20;
    private final CompoundTag persistentData = new CompoundTag();
    private final Level level;
    private double x, y, z;

    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Makes a new Random on each call, whereas Minecraft keeps one random source per entity.
     */
    public Random getRandom() { return new Random(); }
    public CompoundTag getPersistentData() { return persistentData; }
    public float getMaxHealth() { return 20; }
    public void heal(float amount) { health = Math.min(health + amount, getMaxHealth()); }
    /**
     * Subtracts the raw amount and always returns true, whereas Minecraft's hurt takes a damage
     * source and can reduce or refuse damage.
     */
    public boolean hurt(float amount) { health -= amount; return true; }

    public void addEffect(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.effect());
        if (old == null || effect.amplifier() > old.amplifier() || effect.amplifier() == old.amplifier() && effect.duration() > old.duration()) {
            effects.put(effect.effect(), effect);
        }
    }

    public void removeEffect(String effect) { effects.remove(effect); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(EquipmentSlot.values()[hand.ordinal()]); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(EquipmentSlot.values()[hand.ordinal()], stack); }
    public float getVoicePitch() { return (getRandom().nextFloat() - getRandom().nextFloat()) * 0.2F + 1.0F; }
    public void playSound(String sound, float volume, float pitch) { level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch); }
}
