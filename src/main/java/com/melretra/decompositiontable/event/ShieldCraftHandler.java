/*
 * Tags crafted stacks of item Items.f_42740_ with the registry id of a planks item taken from the
 * crafting grid, stored under the NBT key DecompPlank. The handler runs at highest priority on the
 * Forge bus. It reads the grid through the player's open CraftingMenu and writes onto the result
 * stack itself.
 */
package com.melretra.decompositiontable.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 拦截标准合成台产出的盾牌，在盾牌 NBT 中写入合成时消耗的木板材质信息。
 */
@Mod.EventBusSubscriber(modid = "decomposition_table", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ShieldCraftHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onCraft(PlayerEvent.ItemCraftedEvent event) {
        ItemStack result = event.getCrafting();
        if (result.m_41720_() != Items.f_42740_) return;

        // 避免重复处理
        CompoundTag tag = result.m_41783_();
        if (tag != null && tag.m_128441_("DecompPlank")) return;

        Player player = event.getEntity();
        if (player == null) return;

        // 扫描当前合成界面找出木板材质
        AbstractContainerMenu menu = player.f_36096_;
        // Results crafted outside a CraftingMenu return here and get no DecompPlank key at all.
        // The Items.f_42647_ fallback below applies only when a CraftingMenu grid holds no planks.
        if (!(menu instanceof CraftingMenu craftingMenu)) return;

        Item plank = Items.f_42647_;
        // The first block item in slots 1 to 9 whose block registry path ends in _planks wins. For
        // example, if slot 1 is empty and slot 2 holds a _planks block item, the scan stops at
        // slot 2 and stores that item's id.
        for (int i = 1; i <= 9; i++) { // 槽 0 是输出槽
            ItemStack slotStack = craftingMenu.m_38853_(i).m_7993_();
            if (slotStack.m_41720_() instanceof BlockItem bi) {
                Block block = bi.m_40614_();
                ResourceLocation blockRl =
                        ForgeRegistries.BLOCKS.getKey(block);
                if (blockRl != null && blockRl.m_135815_().endsWith("_planks")) {
                    plank = slotStack.m_41720_();
                    break;
                }
            }
        }

        // 将材质信息写入 NBT
        CompoundTag nbt = result.m_41784_();
        nbt.m_128359_("DecompPlank",
                ForgeRegistries.ITEMS.getKey(plank).toString());
    }
}
