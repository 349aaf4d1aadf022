/*
 * Implements a stationary turret mob that, on the side where field_9236 is false, draws steam from
 * its owner's PortableSteamBoilerItem, aims at the target from method_5968 and launches
 * PneumaticPinEntity projectiles at 2 steam per shot. Steam, the overheat flag and the owner UUID
 * live in field_6011, while continuousFiringTicks and shootCooldown are plain fields. Holding a
 * target for 200 net ticks sets the overheat flag, which lengthens the shot interval and widens
 * the last launch argument until a ClockworkWrenchItem interaction clears it. method_5992 also
 * refuels from two items or ModItems.STEAM_ORB, picks the turret up as STEAM_SENTRY_PISTON when
 * method_5715 holds, or shows status.
 */
package com.example.flywheels.entity;

import com.example.flywheels.ModEntities;
import com.example.flywheels.ModItems;
import com.example.flywheels.ModParticles;
import com.example.flywheels.ModSounds;
import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.item.ClockworkWrenchItem;
import com.example.flywheels.item.PortableSteamBoilerItem;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class SteamSentryEntity extends class_1308 {
    /**
     * STEAM is kept in 0 to 100 because every write goes through setSteam's clamp, including the
     * load in method_5749.
     */
    private static final class_2940<Float> STEAM = class_2945.method_12791(SteamSentryEntity.class, class_2943.field_13320);
    private static final class_2940<Boolean> OVERHEATED = class_2945.method_12791(SteamSentryEntity.class, class_2943.field_13323);
    private static final class_2940<Optional<UUID>> OWNER_UUID = class_2945.method_12791(SteamSentryEntity.class, class_2943.field_13313);

    /**
     * continuousFiringTicks goes up by one per tick while a target is held and down by one per
     * tick otherwise, and is saved; shootCooldown is not saved, so it is 0 after a reload.
     */
    private int continuousFiringTicks = 0;
    private int shootCooldown = 0;

    public SteamSentryEntity(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5971();
    }

    public static class_5132.class_5133 createSentryAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 30.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23718, 1.0);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // ГРАВЦІ НЕ МОЖУТЬ ПОШКОДИТИ ТУРЕЛЬ
        if (source.method_5529() instanceof class_1657) {
            // Any source whose method_5529 is a class_1657 is refused before super runs; every
            // other source takes the normal path.
            return false;
        }
        return super.method_5643(source, amount);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(STEAM, 100.0f);
        this.field_6011.method_12784(OVERHEATED, false);
        this.field_6011.method_12784(OWNER_UUID, Optional.empty());
    }

    public float getSteam() {
        return this.field_6011.method_12789(STEAM);
    }

    public void setSteam(float steam) {
        // Clamps to 0 to 100: setSteam(95 + 30) stores 100, and setSteam(1 - 2) stores 0.
        this.field_6011.method_12778(STEAM, Math.max(0.0f, Math.min(100.0f, steam)));
    }

    public boolean isOverheated() {
        return this.field_6011.method_12789(OVERHEATED);
    }

    public void setOverheated(boolean overheated) {
        this.field_6011.method_12778(OVERHEATED, overheated);
    }

    @Nullable
    public UUID getOwnerUuid() {
        // An empty Optional comes back as null, which the charging code and method_5652 both test
        // for.
        return this.field_6011.method_12789(OWNER_UUID).orElse(null);
    }

    public void setOwnerUuid(@Nullable UUID uuid) {
        this.field_6011.method_12778(OWNER_UUID, Optional.ofNullable(uuid));
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1361(this, class_1308.class, 14.0f));
        this.field_6201.method_6277(2, new class_1376(this));
        // The target read by method_5968 in method_5773 comes from this field_6185 goal, which
        // looks for class_1588 entities.
        this.field_6185.method_6277(1, new class_1400<>(this, class_1588.class, 10, true, false, null));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs after super, so whatever velocity super produced is replaced on every tick.
        this.method_18799(class_243.field_1353); // ЗАБЛОКУВАНИЙ НА МІСЦІ

        class_1937 world = this.method_37908();
        if (world.field_9236) {
            // The field_9236 side only draws overheat particles on about 30% of ticks and then
            // returns, so none of the steam, targeting or firing logic runs there.
            if (this.isOverheated() && this.field_5974.method_43057() < 0.3f) {
                world.method_8406(class_2398.field_11240, this.method_23317(), this.method_23318() + 0.9, this.method_23321(), 0, 0.04, 0);
                world.method_8406(ModParticles.STEAM_VENT, this.method_23317(), this.method_23318() + 0.9, this.method_23321(), 0, 0.02, 0);
            }
            return;
        }

        // The cooldown counts down even with no target, so the turret can fire at once when a new
        // target appears after a pause.
        if (shootCooldown > 0) {
            shootCooldown--;
        }

        // АВТОМАТИЧНА ЗАРЯДКА ВІД НОСИВОЇ ПРОМИСЛОВОЇ КОТЛЯ ВЛАСНИКА
        UUID ownerUuid = this.getOwnerUuid();
        if (ownerUuid != null && getSteam() < 100.0f) {
            // Charging runs only on ticks where field_6012 is a multiple of 20, with the owner
            // within squared distance 144 and holding at least 2 steam; the owner pays 2 and the
            // turret gains 5, so at 97 the turret is clamped to 100 while the owner still pays 2.
            if (this.field_6012 % 20 == 0) { // Кожну секунду
                class_1657 owner = world.method_18470(ownerUuid);
                if (owner != null && owner.method_5858(this) <= 144.0) { // В межах 12 блоків
                    class_1799 chest = owner.method_6118(class_1304.field_6174);
                    if (chest.method_7909() instanceof PortableSteamBoilerItem) {
                        SteamComponent steamComp = ModComponents.STEAM.get(owner);
                        if (steamComp.getSteam() >= 2.0f) {
                            steamComp.addSteam(-2.0f); // Витрачаємо 2 пари з бака власника
                            setSteam(getSteam() + 5.0f); // Заряджаємо на 5%
                        }
                    }
                }
            }
        }

        class_1309 target = this.method_5968();
        // 196 is a squared distance, so targets farther than 14 are ignored and the counter below
        // counts down instead.
        if (target != null && target.method_5805() && this.method_5858(target) <= 196.0) {
            this.method_5988().method_6226(target, 30.0f, 30.0f);
            
            double dx = target.method_23317() - this.method_23317();
            // The 0.9 offset matches the height the pin is spawned at, so pitch is measured from
            // the muzzle.
            double dy = target.method_23320() - (this.method_23318() + 0.9);
            double dz = target.method_23321() - this.method_23321();
            double dh = Math.sqrt(dx * dx + dz * dz);
            
            // atan2 is shifted by -90 degrees: a target straight along +z (dx 0, dz 1) gives 90 -
            // 90 = 0 yaw; for pitch, dy 1 and dh 1 give -45, so a target above yields a negative
            // pitch.
            float targetYaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0f;
            float targetPitch = (float) (-(Math.atan2(dy, dh) * (180.0 / Math.PI)));
            
            // The same yaw is written through method_36456, method_5847 and field_6283 so all
            // three agree on the aim.
            this.method_36456(targetYaw);
            this.method_5847(targetYaw);
            this.field_6283 = targetYaw;
            this.method_36457(targetPitch);

            continuousFiringTicks++;
            // The overheat sound plays only on the transition because of the !isOverheated()
            // guard. Since the counter drops by one per tick without a target, a 100-tick break
            // after 200 ticks leaves it at 100, not 0.
            if (continuousFiringTicks >= 200 && !isOverheated()) {
                setOverheated(true);
                world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15102, class_3419.field_15245, 1.0f, 0.5f);
            }

            // The shot interval is 18 ticks normally and 45 when overheated. A full 100 steam
            // gives 50 shots before the 2.0 check stops firing, not counting owner recharge of 5
            // per 20 ticks.
            int requiredCooldown = isOverheated() ? 45 : 18;
            if (shootCooldown <= 0 && getSteam() >= 2.0f) {
                shootCooldown = requiredCooldown;
                setSteam(getSteam() - 2.0f);

                PneumaticPinEntity pin = new PneumaticPinEntity(ModEntities.PNEUMATIC_PIN, this, world);
                pin.method_5814(this.method_23317(), this.method_23318() + 0.9, this.method_23321());

                class_243 dir = target.method_33571().method_1020(pin.method_19538()).method_1029();
                // The direction is the normalised vector from the pin's position to
                // target.method_33571(); 2.2 is passed as the speed-like argument, and the last
                // argument triples from 2.0 to 6.0 while overheated.
                pin.method_7485(dir.field_1352, dir.field_1351, dir.field_1350, 2.2f, isOverheated() ? 6.0f : 2.0f);
                world.method_8649(pin);

                world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14711, class_3419.field_15245, 0.8f, 1.6f);
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.STEAM_VENT, this.method_23317(), this.method_23318() + 0.9, this.method_23321(), 5, 0.1, 0.1, 0.1, 0.05);
                }
            }
        } else {
            if (continuousFiringTicks > 0) {
                continuousFiringTicks--;
            }
        }
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Branches are checked in order (wrench, fuel items, steam orb, method_5715, status); each
        // of the first four returns method_29236 of the field_9236 flag, so only one action
        // happens per interaction.
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7909() instanceof ClockworkWrenchItem) {
            if (!this.method_37908().field_9236) {
                this.setOverheated(false);
                // Resetting the counter along with the flag is needed: left at 200 or more, the
                // next tick with a target would set the overheat flag again at once.
                continuousFiringTicks = 0;
                
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), ModSounds.CLOCKWORK_OVERCLOCK, class_3419.field_15248, 1.0f, 1.2f);
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(ModParticles.STEAM_VENT, this.method_23317(), this.method_23318() + 0.8, this.method_23321(), 15, 0.2, 0.3, 0.2, 0.1);
                    serverWorld.method_14199(ModParticles.BRASS_SPARK, this.method_23317(), this.method_23318() + 0.8, this.method_23321(), 10, 0.2, 0.3, 0.2, 0.1);
                }
                
                player.method_7353(class_2561.method_43470("⚙️ Парову турель охолоджено! Тиск скинуто.").method_27692(class_124.field_1060), true);
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        // Only accepted below 100 and adds 30 with clamping, so at 85 the turret ends at 100 and
        // one item is still used; method_7934(1) is skipped when field_7477 is set.
        if ((stack.method_31574(class_1802.field_8713) || stack.method_31574(class_1802.field_8665)) && getSteam() < 100.0f) {
            if (!this.method_37908().field_9236) {
                setSteam(getSteam() + 30.0f);
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15102, class_3419.field_15248, 0.8f, 1.6f);
                player.method_7353(class_2561.method_43470("⚙️ Вугілля завантажено! Заряд пари: " + (int) getSteam() + "%").method_27692(class_124.field_1065), true);
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        if (stack.method_7909() == ModItems.STEAM_ORB && getSteam() < 100.0f) {
            if (!this.method_37908().field_9236) {
                // Same rules as the fuel branch, but ModItems.STEAM_ORB adds 50.
                setSteam(getSteam() + 50.0f);
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15029, class_3419.field_15248, 1.0f, 1.4f);
                player.method_7353(class_2561.method_43470("⚙️ Парову Сферу завантажено! Заряд пари: " + (int) getSteam() + "%").method_27692(class_124.field_1075), true);
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        // Placed after the fuel and orb checks, so using method_5715 while holding fuel refuels
        // instead of picking the turret up. The piston item is dropped before removal.
        if (player.method_5715()) {
            if (!this.method_37908().field_9236) {
                class_1799 dropStack = new class_1799(ModItems.STEAM_SENTRY_PISTON);
                this.method_5775(dropStack);
                
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14542, class_3419.field_15245, 0.6f, 1.5f);
                this.method_31472();
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        // Only hand field_5808 gets the status message; unlike the branches above, this path does
        // not return early and falls through to super.
        if (!this.method_37908().field_9236 && hand == class_1268.field_5808) {
            player.method_7353(class_2561.method_43470("⚙️ Парова турель | Заряд пари: " + (int) getSteam() + "% | Стан: " + (isOverheated() ? "⚠️ ПЕРЕГРІВ!" : "⚙️ НОРМА")).method_27692(isOverheated() ? class_124.field_1061 : class_124.field_1075), true);
        }

        return super.method_5992(player, hand);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Steam goes through setSteam's clamp, and the owner is restored only when "Owner" exists,
        // so a turret with no owner keeps the empty Optional from method_5693.
        setSteam(nbt.method_10583("Steam"));
        setOverheated(nbt.method_10577("Overheated"));
        continuousFiringTicks = nbt.method_10550("ContinuousFiringTicks");
        if (nbt.method_25928("Owner")) {
            setOwnerUuid(nbt.method_25926("Owner"));
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10548("Steam", getSteam());
        nbt.method_10556("Overheated", isOverheated());
        nbt.method_10569("ContinuousFiringTicks", continuousFiringTicks);
        // The owner is written only when one is set, matching the method_25928 check on load.
        if (this.getOwnerUuid() != null) {
            nbt.method_25927("Owner", this.getOwnerUuid());
        }
    }
}
