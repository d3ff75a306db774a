/*
 * Turns a held item into an all-purpose tool and weapon. It claims the pickaxe, axe and shovel
 * tool classes at maximum harvest level with unlimited dig speed, refuses every enchantment, and
 * hits any struck entity with an infinite amount from a damage source built from the player. While
 * it is the selected stack of a living player, each func_77663_a call tops that player's health,
 * air, food and saturation back up. The constructor adds the item to ModItems.ITEMS, and
 * modelRegister hands it to the proxy for its inventory model.
 */
package com.teltavel.woh.heaven_block.item.ring_related;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import java.util.HashMap;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class RingPowerSourceItem extends Item implements IHasModel {

    /**
     * Each instance adds itself to the shared ModItems.ITEMS list, so constructing a second one
     * would put two entries in it. The stack size is set to 1.
     */
    public RingPowerSourceItem () {

        this.setRegistryName("heaven_block", "ring_power_source");
        this.func_77655_b("ring_power_source");
        this.func_77625_d(1);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);

        ModItems.ITEMS.add(this);

    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        // Only the key set is returned, so the integer values carry no meaning. The result is the
        // three names pickaxe, axe and shovel.
        HashMap<String, Integer> toolClasses = new HashMap<>();
        toolClasses.put("pickaxe", 0);
        toolClasses.put("axe", 1);
        toolClasses.put("shovel", 2);

        return toolClasses.keySet();
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity){
        // field_70172_ad is cleared on the target both before and after the hit. It is the same
        // field that func_77663_a sets to 20 on the holding player.
        entity.field_70172_ad = 0;
        // The source starts from func_76365_a(player) and then goes through three chained
        // modifiers before it is used with an infinite amount.
        DamageSource damageSource = DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i();
        float damageAmount = Float.POSITIVE_INFINITY;
        entity.func_70015_d(1);
        // Only living targets get func_110149_m(0.0F) and func_130011_c(player). Other entities
        // receive only the func_70015_d(1) call and the damage.
        if (entity instanceof EntityLivingBase) {
            EntityLivingBase living = (EntityLivingBase) entity;
            living.func_110149_m(0.0F);
            living.func_130011_c(player);
        }

        entity.func_70097_a(damageSource,damageAmount);
        entity.field_70172_ad = 0;
        // Returning false does not cancel the normal attack, so the player's regular hit still
        // follows this one.
        return false;
    }

    //  Reports the highest possible harvest level for every tool class
    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player,
                               @Nullable IBlockState blockState) {

        return Integer.MAX_VALUE;

    }

    //  Returns true to allow any block to be harvested
    @Override
    public boolean func_150897_b(IBlockState blockIn) {

        return true;
    }

    //  Returns infinity to destroy any block instantly
    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {

        return Float.POSITIVE_INFINITY;

    }

    /**
     * Enchantability 0, together with the book, table and func_77616_k checks all refusing, leaves
     * no path in this class for enchantments to reach the item.
     */
    @Override
    public int getItemEnchantability(ItemStack stack) {

        return 0;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {

        return false;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {

        return false;
    }

    @Override
    public boolean func_77616_k(ItemStack stack) {

        return false;
    }

    /**
     * Repeats the left-click sequence when the attacker is a player. The target is already an
     * EntityLivingBase here, so no cast check is needed. Other attackers fall straight through to
     * the superclass result.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {

        if(attacker instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) attacker;
            entity.field_70172_ad = 0;
            DamageSource damageSource = DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i();
            float damageAmount = Float.POSITIVE_INFINITY;
            entity.func_70015_d(1);
            entity.func_110149_m(0.0F);
            entity.func_130011_c(player);

            entity.func_70097_a(damageSource, damageAmount);
            entity.field_70172_ad = 0;

        }

        return super.func_77644_a(stack, entity, attacker);

    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {

        if(entity instanceof  EntityPlayer){

            EntityPlayer player = (EntityPlayer) entity;
            // The health-above-0 test keeps the refill away from a player who is already dead.
            // 'selected' limits it to the stack in the active slot.
            if(player.func_110143_aJ() > 0 && selected) {
                player.func_70606_j(player.func_110138_aP());
                player.func_70066_B();

                // Each stat is only raised, never lowered: air comes up to 300, and food and
                // saturation come up to 20, while higher values are left alone.
                if(player.func_70086_ai() < 300){
                    player.func_70050_g(300);
                }

                if (player.func_71024_bL().func_75116_a() < 20) {
                    player.func_71024_bL().func_75114_a(20);
                }
                if(player.func_71024_bL().func_75115_e() < 20){
                    player.func_71024_bL().func_75119_b(20);
                }

                player.field_70172_ad = 20;

            }
        }

        // Reached for every holder, player or not, after any refill.
        super.func_77663_a(stack, world, entity, slot,selected);

    }


    @Override
    public void modelRegister() {

        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");

    }
}
