// Stand-in for the game's start: loads the mod as FML does, then plays a short session on a server
// level as the game would call the mod, and prints what happened.
package net.minecraft.server;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.fml.ModLoader;
import twilightforest.entity.monster.LoyalZombie;
import twilightforest.init.TFItems;

public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        player.setPos(8, 64, 8);
        player.totalExperience = 30;
        ItemStack scepter = new ItemStack(TFItems.ZOMBIE_SCEPTER.get(), 1);
        player.setItemInHand(InteractionHand.MAIN_HAND, scepter);
        for (int use = 1; use <= 2; use++) {
            System.out.println("Scepter use: " + TFItems.ZOMBIE_SCEPTER.get().use(level, player, InteractionHand.MAIN_HAND).result() + ", experience " + player.totalExperience + " of 30");
        }
        LoyalZombie zombie = (LoyalZombie) level.entities.get(0);
        System.out.println("Summoned zombie's effects: " + zombie.effects.values());
        List<Component> tooltip = new ArrayList<>();
        TFItems.ZOMBIE_SCEPTER.get().appendHoverText(scepter, null, tooltip, null);
        tooltip.forEach(line -> System.out.printf("Tooltip: [#%06X] %s%n", line.color(), line.getString()));
        zombie.hurt(10);
        for (ItemStack held : List.of(new ItemStack(TFItems.EXANIMATE_ESSENCE.get(), 3), new ItemStack(new Item("minecraft:iron_helmet", ItemTags.HEAD_ARMOR), 1), new ItemStack(new Item("minecraft:iron_sword"), 1), ItemStack.EMPTY)) {
            player.setItemInHand(InteractionHand.MAIN_HAND, held);
            System.out.println("Owner clicks with " + held + ": " + player.interactOn(zombie, InteractionHand.MAIN_HAND) + ", holds " + player.getMainHandItem() + "; zombie has " + zombie.equipment);
        }
        System.out.println("Zombie's health " + zombie.health + ", effects " + zombie.effects.values() + ", guaranteed drops " + zombie.guaranteedDrops);
        LoyalZombie stray = new LoyalZombie(level);
        zombie.doHurtTarget(stray);
        System.out.println("It hits a zombie with no owner: health 20 to " + stray.health);
        System.out.println("Sounds and particles: " + level.events);
    }
}
