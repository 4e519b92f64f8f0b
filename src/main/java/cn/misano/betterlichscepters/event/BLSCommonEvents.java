/*
 * Event handlers that strengthen loyal zombies and let their owner manage them by right-clicking.
 * A zombie joining a level gets a puff of particles and a fresh Strength effect. When an owner
 * interacts with their zombie, the held item decides the result: exanimate essence buffs and heals
 * it, armor fills the matching slot, any other allowed item goes to the main hand, and an empty
 * hand takes back one equipped item. Each handled case cancels the event with a sided success so
 * no other interaction runs.
 */
package cn.misano.betterlichscepters.event;

import cn.misano.betterlichscepters.BetterLichScepters;
import cn.misano.betterlichscepters.item.BLSItemTags;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import twilightforest.entity.monster.LoyalZombie;
import twilightforest.init.TFItems;

@EventBusSubscriber(modid = BetterLichScepters.ID)
public class BLSCommonEvents {
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof LoyalZombie loyalZombie) {
            Level level = event.getLevel();
            // On the server the particles are broadcast to nearby clients as 20 puffs spread 0.5
            // blocks on each axis; a client-side level only adds one local particle.
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.POOF, loyalZombie.getX(), loyalZombie.getY(), loyalZombie.getZ(), 20, 0.5, 0.5, 0.5, 0.1);
            } else {
                level.addParticle(ParticleTypes.POOF, loyalZombie.getX(), loyalZombie.getY(), loyalZombie.getZ(), 0, 0, 0);
            }
            // Removing Strength first makes the new instance replace any existing one, so a zombie
            // that already had a longer or stronger Strength ends up with exactly 1200 ticks (60
            // seconds) of level I.
            if (!level.isClientSide()) {
                loyalZombie.removeEffect(MobEffects.DAMAGE_BOOST);
                loyalZombie.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 1200, 0));
            }
        }
    }

    @SubscribeEvent
    private static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Level level = player.level();
        InteractionHand hand = event.getHand();

        if (event.getTarget() instanceof LoyalZombie loyalZombie) {
            // Only the zombie's owner can use these interactions; for anyone else the handler
            // returns without cancelling, so normal interaction goes ahead.
            if (loyalZombie.getOwner() == null || loyalZombie.getOwner() != player) {
                return;
            }
            ItemStack heldItem = player.getItemInHand(hand);
            boolean hasInfiniteMaterials = player.hasInfiniteMaterials();
            // Essence gives 2400 ticks (two minutes) of Speed III, Strength II and Resistance III,
            // with old instances removed first so these exact values take hold, then heals the
            // zombie to full.
            if (heldItem.is(TFItems.EXANIMATE_ESSENCE.get())) {
                loyalZombie.removeEffect(MobEffects.MOVEMENT_SPEED);
                loyalZombie.removeEffect(MobEffects.DAMAGE_BOOST);
                loyalZombie.removeEffect(MobEffects.DAMAGE_RESISTANCE);
                loyalZombie.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 2400, 2));
                loyalZombie.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 2400, 1));
                loyalZombie.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 2400, 2));
                loyalZombie.heal(loyalZombie.getMaxHealth());
                loyalZombie.playSound(SoundEvents.ZOMBIE_INFECT, 1.0f, loyalZombie.getVoicePitch());
                heldItem.consume(1, player);
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
            } else if (!heldItem.is(BLSItemTags.LOYAL_ZOMBIE_CANNOT_EQUIP)) {
                // Armor tags are checked head, chest, legs, then feet, so an item tagged for
                // several slots goes to the first match; untagged items fall through to the
                // main-hand branch.
                if (heldItem.is(ItemTags.HEAD_ARMOR)) {
                    // Only the server changes inventories; the client still cancels below so both
                    // sides treat the click as handled.
                    if (!level.isClientSide) {
                        // The player receives a copy of the zombie's old item, which is empty if
                        // the slot was empty, so a survival hand is cleared; with infinite
                        // materials and an empty slot the hand is left alone, so a creative player
                        // keeps the helmet and the zombie gets a copy.
                        if (!hasInfiniteMaterials || !loyalZombie.getItemBySlot(EquipmentSlot.HEAD).isEmpty()) {
                            player.setItemInHand(hand, loyalZombie.getItemBySlot(EquipmentSlot.HEAD).copy());
                        }
                        // heldItem still points at the stack read before the hand was replaced, so
                        // the zombie gets a copy of the whole original stack, count included.
                        loyalZombie.setItemSlot(EquipmentSlot.HEAD, heldItem.copy());
                        // A guaranteed drop makes the given item always drop when the zombie dies,
                        // rather than rolling the usual drop chance.
                        loyalZombie.setGuaranteedDrop(EquipmentSlot.HEAD);
                    }
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
                } else if (heldItem.is(ItemTags.CHEST_ARMOR)) {
                    if (!level.isClientSide) {
                        if (!hasInfiniteMaterials || !loyalZombie.getItemBySlot(EquipmentSlot.CHEST).isEmpty()) {
                            player.setItemInHand(hand, loyalZombie.getItemBySlot(EquipmentSlot.CHEST).copy());
                        }
                        loyalZombie.setItemSlot(EquipmentSlot.CHEST, heldItem.copy());
                        loyalZombie.setGuaranteedDrop(EquipmentSlot.CHEST);
                    }
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
                } else if (heldItem.is(ItemTags.LEG_ARMOR)) {
                    if (!level.isClientSide) {
                        if (!hasInfiniteMaterials || !loyalZombie.getItemBySlot(EquipmentSlot.LEGS).isEmpty()) {
                            player.setItemInHand(hand, loyalZombie.getItemBySlot(EquipmentSlot.LEGS).copy());
                        }
                        loyalZombie.setItemSlot(EquipmentSlot.LEGS, heldItem.copy());
                        loyalZombie.setGuaranteedDrop(EquipmentSlot.LEGS);
                    }
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
                } else if (heldItem.is(ItemTags.FOOT_ARMOR)) {
                    if (!level.isClientSide) {
                        if (!hasInfiniteMaterials || !loyalZombie.getItemBySlot(EquipmentSlot.FEET).isEmpty()) {
                            player.setItemInHand(hand, loyalZombie.getItemBySlot(EquipmentSlot.FEET).copy());
                        }
                        loyalZombie.setItemSlot(EquipmentSlot.FEET, heldItem.copy());
                        loyalZombie.setGuaranteedDrop(EquipmentSlot.FEET);
                    }
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
                } else if (!heldItem.isEmpty()) {
                    if (!level.isClientSide) {
                        if (!hasInfiniteMaterials || !loyalZombie.getMainHandItem().isEmpty()) {
                            player.setItemInHand(hand, loyalZombie.getMainHandItem().copy());
                        }
                        loyalZombie.setItemSlot(EquipmentSlot.MAINHAND, heldItem.copy());
                        loyalZombie.setGuaranteedDrop(EquipmentSlot.MAINHAND);
                    }
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
                } else {
                    // With an empty hand, slots are scanned in enum declaration order and only the
                    // first non-empty one is handed back and cleared, one item per click; a zombie
                    // with nothing equipped leaves the event uncancelled.
                    for (EquipmentSlot slot : EquipmentSlot.values()) {
                        if (!loyalZombie.getItemBySlot(slot).isEmpty()) {
                            if (!level.isClientSide) {
                                player.setItemInHand(hand, loyalZombie.getItemBySlot(slot).copy());
                                loyalZombie.setItemSlot(slot, ItemStack.EMPTY);
                            }
                            event.setCanceled(true);
                            event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
                            break;
                        }
                    }
                }
            }
        }
    }
}
