/*
 * Mixes into the loyal zombie to give it a base attack damage attribute of 4 and, when a player
 * owns it, to run its melee hits through the parent class's attack instead of the zombie's own
 * version.
 */
package cn.misano.betterlichscepters.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import twilightforest.entity.monster.LoyalZombie;

@Mixin(LoyalZombie.class)
public abstract class LoyalZombieMixin extends TamableAnimal {
    protected LoyalZombieMixin(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Inject(method = "registerAttributes", at = @At("RETURN"))
    private static void registerAttributes(CallbackInfoReturnable<AttributeSupplier.Builder> cir) {
        // Runs after the builder is assembled, so the added attack damage entry sits on top of
        // whatever the original method registered.
        cir.getReturnValue().add(Attributes.ATTACK_DAMAGE, 4.0);
    }

    @Inject(method = "doHurtTarget", at = @At("HEAD"), cancellable = true)
    public void doHurtTarget(Entity target, CallbackInfoReturnable<Boolean> cir) {
        // Zombies with no owner or a non-player owner keep the original attack, since the return
        // value is left unset.
        if (getOwner() instanceof Player) {
            cir.setReturnValue(super.doHurtTarget(target));
        }
    }
}
