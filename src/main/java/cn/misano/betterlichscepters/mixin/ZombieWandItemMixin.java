/*
 * Makes the zombie scepter cost experience and adds a tooltip line. On the server, the head
 * injection stores the scepter's current damage in the player's persistent data and refuses use
 * below 10 total experience outside instabuild. The return injection reads that stored value,
 * charges 5 to 10 experience only if the scepter lost durability during the call, then removes the
 * key. The two injections therefore rely on running as a pair around the same call.
 */
package cn.misano.betterlichscepters.mixin;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import twilightforest.item.ZombieWandItem;

@Mixin(ZombieWandItem.class)
public abstract class ZombieWandItemMixin {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void checkExperienceAndRecordDamage(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        if (!level.isClientSide()) {
            ItemStack zombieScepter = player.getItemInHand(hand);
            // Stored before the original use runs so the return injection can tell whether this
            // call spent durability.
            player.getPersistentData().putInt("betterlichscepters.zombie_wand_old_damage", zombieScepter.getDamageValue());

            // Instabuild players pass this check and are also skipped when experience is charged.
            if (player.totalExperience < 10 && !player.getAbilities().instabuild) {
                cir.setReturnValue(InteractionResultHolder.fail(player.getItemInHand(hand)));
            }
        }
    }

    @Inject(method = "use", at = @At("RETURN"))
    private void consumeExperienceIfDurabilityUsed(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        if (!level.isClientSide() && !player.getAbilities().instabuild) {
            CompoundTag persistentData = player.getPersistentData();
            String key = "betterlichscepters.zombie_wand_old_damage";

            if (persistentData.contains(key)) {
                int oldDamage = persistentData.getInt(key);
                ItemStack zombieScepter = player.getItemInHand(hand);
                int newDamage = zombieScepter.getDamageValue();

                // Damage rises only when the wand actually spent durability, so a use that did
                // nothing costs no experience.
                if (newDamage > oldDamage) {
                    Random random = new Random();
                    // nextInt(6) yields 0 to 5, so the cost ranges from 5 to 10 points.
                    int experienceCost = 5 + random.nextInt(6);
                    player.giveExperiencePoints(-experienceCost);
                    // The pitch is the difference of two random floats scaled by 0.2 around 0.5,
                    // landing between 0.3 and 0.7.
                    level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.5F, ((random.nextFloat() - player.getRandom().nextFloat()) * 0.2F + 0.5F));
                }
                persistentData.remove(key);
            }
        }
    }

    @Inject(method = "appendHoverText", at = @At("RETURN"))
    public void appendHoverText(ItemStack stack, Item.TooltipContext tooltipContext, List<Component> tooltip, TooltipFlag tooltipFlag, CallbackInfo ci) {
        tooltip.add(CommonComponents.EMPTY);
        // A blank line separates the added line, which is tinted with a fixed RGB color through
        // withColor.
        tooltip.add(Component.translatable("tooltip.betterlichscepters.zombie_scepter").withColor(0x3F6233));
    }
}
