package cn.misano.betterlichscepters;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import cn.misano.betterlichscepters.item.BLSItemTags;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;
import twilightforest.entity.monster.LoyalZombie;
import twilightforest.init.TFItems;

class BetterLichSceptersTest {
    final Level level = new ServerLevel();
    final Player player = new Player(level);
    final LoyalZombie zombie = new LoyalZombie(level);
    final ItemStack scepter = new ItemStack(TFItems.ZOMBIE_SCEPTER.get(), 1);
    final Item helmet = new Item(ItemTags.HEAD_ARMOR);

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load();
    }

    @BeforeEach
    void setUp() {
        player.totalExperience = 30;
        player.setItemInHand(MAIN_HAND, scepter);
        zombie.tame(player);
    }

    InteractionResult use(Level side) {
        return TFItems.ZOMBIE_SCEPTER.get().use(side, player, MAIN_HAND).result();
    }

    InteractionResult click(Player clicker, Item held) {
        clicker.setItemInHand(MAIN_HAND, new ItemStack(held, 1));
        return clicker.interactOn(zombie, MAIN_HAND);
    }

    @Test
    void modStart() {
        assertEquals("betterlichscepters:x", BetterLichScepters.id("x").toString());
        assertEquals(BetterLichScepters.id("loyal_zombie_cannot_equip"), BLSItemTags.LOYAL_ZOMBIE_CANNOT_EQUIP.location());
    }

    @Test
    void experienceGate() {
        player.totalExperience = 9;
        assertEquals(FAIL, use(level));
        player.getAbilities().instabuild = true;
        player.totalExperience = 0;
        assertEquals(SUCCESS, use(level));
        assertEquals(List.of(1, 0), List.of(level.entities.size(), player.totalExperience));
    }

    @Test
    void experienceCostOnlyForASpentCharge() {
        player.setPos(1, 2, 3);
        use(new Level(true));
        assertEquals(30, player.totalExperience);
        scepter.setDamageValue(8);
        use(level);
        int afterCost = player.totalExperience;
        use(level);
        assertTrue(afterCost >= 20 && afterCost <= 25 && afterCost == player.totalExperience);
        List<Object> sound = level.events.get(1);
        assertEquals(List.of("sound", "minecraft:entity.experience_orb.pickup", 1.0, 2.0, 3.0, 0.5F), sound.subList(0, 6));
        assertTrue((float) sound.get(6) >= 0.3F && (float) sound.get(6) <= 0.7F);
    }

    @Test
    void tooltip() {
        List<Component> tooltip = new ArrayList<>();
        TFItems.ZOMBIE_SCEPTER.get().appendHoverText(scepter, null, tooltip, null);
        assertEquals("", tooltip.get(1).getString());
        assertTrue(tooltip.get(2).getString().startsWith("Each summon costs"));
        assertEquals(0x3F6233, tooltip.get(2).color());
    }

    @Test
    void loyalZombieAttack() {
        LoyalZombie stray = new LoyalZombie(level);
        zombie.doHurtTarget(stray);
        stray.doHurtTarget(zombie);
        assertEquals(List.of(16F, 13F), List.of(stray.health, zombie.health));
    }

    @Test
    void joiningALevel() {
        LoyalZombie shown = new LoyalZombie(new Level(true));
        for (LoyalZombie joining : List.of(zombie, shown)) {
            joining.addEffect(new MobEffectInstance(DAMAGE_BOOST, 9000, 3));
            joining.level().addFreshEntity(joining);
        }
        assertEquals(new MobEffectInstance(DAMAGE_BOOST, 1200, 0), zombie.effects.get(DAMAGE_BOOST));
        assertEquals(9000, shown.effects.get(DAMAGE_BOOST).duration());
        assertEquals(List.of(List.of("particle", "minecraft:poof", 0.0, 0.0, 0.0, 20)), level.events);
        assertEquals(List.of(List.of("particle", "minecraft:poof", 0.0, 0.0, 0.0, 1)), shown.level().events);
    }

    @Test
    void feedingEssence() {
        zombie.hurt(10);
        zombie.addEffect(new MobEffectInstance(MOVEMENT_SPEED, 9000, 4));
        ItemStack essence = new ItemStack(TFItems.EXANIMATE_ESSENCE.get(), 2);
        player.setItemInHand(MAIN_HAND, essence);
        assertEquals(CONSUME, player.interactOn(zombie, MAIN_HAND));
        assertEquals(Map.of(MOVEMENT_SPEED, new MobEffectInstance(MOVEMENT_SPEED, 2400, 2), DAMAGE_BOOST, new MobEffectInstance(DAMAGE_BOOST, 2400, 1),
                DAMAGE_RESISTANCE, new MobEffectInstance(DAMAGE_RESISTANCE, 2400, 2)), zombie.effects);
        assertEquals(List.of(20F, "minecraft:entity.zombie.infect", 1), List.of(zombie.health, level.events.get(0).get(1), essence.getCount()));
        player.getAbilities().instabuild = true;
        player.interactOn(zombie, MAIN_HAND);
        assertEquals(1, essence.getCount());
    }

    @Test
    void equipping() {
        Map<EquipmentSlot, Item> pieces = Map.of(HEAD, helmet, CHEST, new Item(ItemTags.CHEST_ARMOR), LEGS, new Item(ItemTags.LEG_ARMOR),
                FEET, new Item(ItemTags.FOOT_ARMOR), MAINHAND, new Item());
        pieces.forEach((slot, piece) -> {
            assertEquals(CONSUME, click(player, piece));
            assertTrue(zombie.getItemBySlot(slot).is(piece) && player.getMainHandItem().isEmpty());
        });
        assertEquals(pieces.keySet(), zombie.guaranteedDrops);
        player.getAbilities().instabuild = true;
        click(player, new Item(ItemTags.HEAD_ARMOR));
        assertTrue(player.getMainHandItem().is(helmet));
    }

    @Test
    void infiniteMaterialsKeepTheItemForAnEmptySlotAndTheClientMovesNothing() {
        player.getAbilities().instabuild = true;
        click(player, helmet);
        assertTrue(player.getMainHandItem().is(helmet) && zombie.getItemBySlot(HEAD).is(helmet));
        Player clientPlayer = new Player(new Level(true));
        zombie.tame(clientPlayer);
        assertEquals(SUCCESS, click(clientPlayer, new Item()));
        assertTrue(zombie.getMainHandItem().isEmpty());
    }

    @Test
    void takingBack() {
        zombie.setItemSlot(HEAD, new ItemStack(helmet, 1));
        zombie.setItemSlot(MAINHAND, scepter);
        assertEquals(CONSUME, click(player, null));
        assertTrue(player.getMainHandItem().is(TFItems.ZOMBIE_SCEPTER.get()) && zombie.getItemBySlot(HEAD).is(helmet));
        click(player, null);
        assertTrue(player.getMainHandItem().is(helmet));
        assertEquals(PASS, click(player, null));
    }

    @Test
    void refusals() {
        assertEquals(PASS, click(player, new Item(ItemTags.HEAD_ARMOR, BLSItemTags.LOYAL_ZOMBIE_CANNOT_EQUIP)));
        assertEquals(PASS, click(new Player(level), helmet));
        zombie.tame(null);
        assertEquals(PASS, click(player, helmet));
        assertTrue(zombie.equipment.isEmpty());
    }
}
