/*
 * Defines a food item with no potion effects that, when eaten by a player, sets both hunger values
 * to their floor of 20 plus 20. The constructor gives ItemFood 20 and 1, registers the item under
 * heaven_block and adds it to ModItems.ITEMS. func_77654_b runs super before adjusting the player,
 * and modelRegister passes the item to the proxy.
 */
package com.teltavel.woh.heaven_block.item.food;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.IHasModel;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class RokakakaGildedItem extends ItemFood implements IHasModel {

    /**
     * Used both by ItemFood and by the subtraction in func_77654_b, so the two stay matched if it
     * changes.
     */
    private static final int foodLevel = 20;
    private static final int saturationMultiplier = 1;
    private static final String REGISTRY_NAME = "rokakaka_gilded";
    private static final EnumRarity RARITY = EnumRarity.UNCOMMON;

    public RokakakaGildedItem() {
        super(foodLevel, saturationMultiplier, false);
        this.func_77848_i();

        this.setRegistryName("heaven_block", REGISTRY_NAME);
        this.func_77655_b(REGISTRY_NAME);
        this.func_77625_d(64);
        this.func_77637_a(ModTabs.HEAVENLY_REALM);
        // Every construction adds the instance to the shared ModItems.ITEMS list.
        ModItems.ITEMS.add(this);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        // Returns the same UNCOMMON value for every stack.
        return RARITY;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 1;
    }

    /**
     * For players, the 20 that super added is taken back. Each value is then floored to 20 and
     * raised by 20, giving at least 40. A value of 25 ends at 40.
     */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        super.func_77654_b(stack, worldIn, entityLiving);
        // Entities that are not players get only what super did.
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - foodLevel);
            if (player.func_71024_bL().func_75116_a() < 20) {
                player.func_71024_bL().func_75114_a(20);
            }
            // The func_75115_e value has no subtraction before its floor, so 8 becomes 20 and then
            // ends at 40, while 30 skips the floor and ends at 50.
            if (player.func_71024_bL().func_75115_e() < 20) {
                player.func_71024_bL().func_75119_b(20f);
            }
            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20);
            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 20);
        }

        return stack;
    }

    @Override
    public void modelRegister() {
        // Uses metadata 0 and the "inventory" variant, like the other items in this package.
        HeavenBlockMod.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
