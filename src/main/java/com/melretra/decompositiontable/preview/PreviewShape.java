/*
 * Provides named preview shapes as lambdas, each building a new PreviewData by placing stacks into
 * slots 0 to 8 of the 3x3 grid and returning it. Most tool, weapon and armor shapes cast ctx to
 * DurabilityTier and switch on it, leaving fewer or smaller slots as the tier falls from FULL to
 * LOW. SHEARS, FLINT_AND_STEEL and FISHING_ROD ignore ctx and instead read the durability ratio of
 * the stack through DecompositionTableBE. Material shapes ignore ctx and spread the m_41613_()
 * value of the source stack over their slots by integer division, topping up leading slots with
 * the remainder. Because each call allocates its own PreviewData, no state is shared between
 * calls.
 */
package com.melretra.decompositiontable.preview;

import com.melretra.decompositiontable.blockentity.DecompositionTableBE;
import com.melretra.decompositiontable.tier.DurabilityTier;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * 材料级预览分派器。
 *
 * 所有 PreviewShape 实现统一签名 {@code apply(ItemStack stack, Object ctx)}。
 *
 * <h3>ctx 类型</h3>
 * 工具/武器/盔甲类预览器的 ctx 参数类型为 {@link DurabilityTier}；
 * 材料类预览不使用 ctx。
 */
@FunctionalInterface
public interface PreviewShape {

    // ================================================================
    // 核心入口
    // ================================================================

    /**
     * 根据待分解物品和耐久档位生成预览数据。
     *
     * @param recipeResult 待分解的物品
     * @param ctx  预览上下文（工具类为 DurabilityTier，材料类不使用）
     */
    PreviewData apply(ItemStack recipeResult, Object ctx);

    // ================================================================
    // 工具 (TOOLS) 类
    // ================================================================

    PreviewShape SHEARS = (stack, ctx) -> {
        PreviewData d = new PreviewData();
        d.set(0, new ItemStack(Items.f_42416_, 1));
        // 剩余耐久不低于一半时才显示第二份材料
        float ratio = DecompositionTableBE.getExactDurabilityRatioStatic(stack);
        // The test is inclusive, so a ratio of exactly 0.5 still adds slot 4; below it only slot 0
        // is filled. ctx is never read here, so any context, including null, is accepted.
        if (ratio >= 0.5F) d.set(4, new ItemStack(Items.f_42416_, 1));
        return d;
    };

    /**
     * Built like SHEARS, with the same ratio threshold, but slot 4 holds Items.f_42484_ rather
     * than a second Items.f_42416_.
     */
    PreviewShape FLINT_AND_STEEL = (stack, ctx) -> {
        PreviewData d = new PreviewData();
        d.set(0, new ItemStack(Items.f_42416_, 1));
        // 剩余耐久不低于一半时才显示第二份材料
        float ratio = DecompositionTableBE.getExactDurabilityRatioStatic(stack);
        if (ratio >= 0.5F) d.set(4, new ItemStack(Items.f_42484_, 1));
        return d;
    };

    PreviewShape FISHING_ROD = (stack, ctx) -> {
        PreviewData d = new PreviewData();
        // 钓竿合成形状：木棍沿右上到左下的对角线 (2,4,6)，线在右列 (5,8)
        d.set(2, new ItemStack(Items.f_42398_, 1));
        d.set(4, new ItemStack(Items.f_42398_, 1));
        d.set(5, new ItemStack(Items.f_42401_, 1));
        // 剩余耐久不低于一半时才显示全部材料
        float ratio = DecompositionTableBE.getExactDurabilityRatioStatic(stack);
        // Same inclusive half-durability threshold as SHEARS: below it, half of each material is
        // shown, rounded up (2 sticks, 1 string), as dropMiscTool returns.
        if (ratio >= 0.5F) {
            // Below the threshold the preview keeps only slots 2, 4 and 5, so the lower end of the
            // diagonal and of the right column is left empty.
            d.set(6, new ItemStack(Items.f_42398_, 1));
            d.set(8, new ItemStack(Items.f_42401_, 1));
        }
        return d;
    };

    PreviewShape AXE = (stack, ctx) -> {
        // The cast throws ClassCastException if a caller passes anything other than a
        // DurabilityTier, and a null ctx throws NullPointerException at the switch. The same holds
        // for every tier-based shape below.
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        // This is an arrow-form switch statement, so it need not cover every constant; a tier
        // without a case would return an empty preview instead of failing.
        switch (tier) {
            case FULL -> {
                // 斧头 3 格
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
                // 斧柄（2根）
                d.set(4, new ItemStack(Items.f_42398_, 1));
                d.set(7, new ItemStack(Items.f_42398_, 1));
            }
            // HIGH keeps the full three-slot head but drops the lower handle slot 7, going from
            // five filled slots to four.
            case HIGH -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
                // 斧柄（1根）
                d.set(4, new ItemStack(Items.f_42398_, 1));
            }
            // MEDIUM removes slot 1 from the head, leaving 0 and 3 with the single handle in 4,
            // for three slots.
            case MEDIUM -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42398_, 1));
            }
            // LOW leaves only the top-left head slot; the handle disappears entirely.
            case LOW -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
            }
        }
        return d;
    };

    PreviewShape SHOVEL = (stack, ctx) -> {
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        switch (tier) {
            case FULL -> {
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42398_, 1));
                d.set(7, new ItemStack(Items.f_42398_, 1));
            }
            case HIGH -> {
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42398_, 1));
            }
            // MEDIUM and LOW share one branch, so a shovel preview never shrinks below the single
            // top-centre slot and shows no handle at those tiers.
            case MEDIUM, LOW -> d.set(1, new ItemStack(Items.f_42416_, 1));
        }
        return d;
    };

    PreviewShape HOE = (stack, ctx) -> {
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        // Tiers step down one slot at a time: FULL fills 0, 1, 4, 7; HIGH drops 7; MEDIUM also
        // drops 1; LOW keeps only 0.
        switch (tier) {
            case FULL -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42398_, 1));
                d.set(7, new ItemStack(Items.f_42398_, 1));
            }
            case HIGH -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42398_, 1));
            }
            case MEDIUM -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42398_, 1));
            }
            case LOW -> d.set(0, new ItemStack(Items.f_42416_, 1));
        }
        return d;
    };

    PreviewShape PICKAXE = (stack, ctx) -> {
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        switch (tier) {
            case FULL -> {
                // 镐头: 左/中/右 (0,1,2)
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                // 镐柄（2根）
                d.set(4, new ItemStack(Items.f_42398_, 1));
                d.set(7, new ItemStack(Items.f_42398_, 1));
            }
            case HIGH -> {
                // 镐头: 左/中/右 (0,1,2)
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                // 镐柄（1根）
                d.set(4, new ItemStack(Items.f_42398_, 1));
            }
            case MEDIUM -> {
                // 镐头: 左/中（2个）
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                // 镐柄（1根）
                d.set(4, new ItemStack(Items.f_42398_, 1));
            }
            // Unlike AXE and HOE, the last remaining head slot at LOW is the centre slot 1, not
            // the left slot 0.
            case LOW -> {
                // 镐头: 仅中（1个）
                d.set(1, new ItemStack(Items.f_42416_, 1));
            }
        }
        return d;
    };

    PreviewShape SWORD = (stack, ctx) -> {
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        switch (tier) {
            case FULL -> {
                // 剑刃: 上/中 (1,4)
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42416_, 1));
                // 剑柄
                d.set(7, new ItemStack(Items.f_42398_, 1));
            }
            // HIGH gives exactly the same three slots as FULL, so a sword preview changes only
            // from MEDIUM downward.
            case HIGH -> {
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42416_, 1));
                d.set(7, new ItemStack(Items.f_42398_, 1));
            }
            // MEDIUM drops the handle slot 7 and keeps both blade slots; LOW then keeps only the
            // top blade slot 1.
            case MEDIUM -> {
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42416_, 1));
            }
            case LOW -> d.set(1, new ItemStack(Items.f_42416_, 1));
        }
        return d;
    };

    PreviewShape BOW = (stack, ctx) -> {
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();

        // 弓身（木棍，共3个: 1,3,7）
        d.set(1, new ItemStack(Items.f_42398_, 1));
        d.set(3, new ItemStack(Items.f_42398_, 1));
        d.set(7, new ItemStack(Items.f_42398_, 1));
        // 弓弦（共3个: 2,5,8）
        d.set(2, new ItemStack(Items.f_42401_, 1));
        d.set(5, new ItemStack(Items.f_42401_, 1));
        d.set(8, new ItemStack(Items.f_42401_, 1));

        // 档位退化：按剩余耐久移除槽位
        switch (tier) {
            // The bow builds its full six-slot shape first and then removes slots; removal works
            // because PreviewData.set deletes the key instead of storing the stack when m_41619_()
            // is true on it. FULL therefore returns slots 1, 2, 3, 5, 7, 8 untouched.
            case FULL  -> { /* 全部显示 */ }
            // HIGH leaves 1, 2, 3, 5, 7, so five slots remain.
            case HIGH  -> {
                d.set(8, ItemStack.f_41583_);  // 去掉第三根弦
            }
            // MEDIUM leaves sticks 1, 3, 7 plus the single string in slot 2, four slots in all.
            case MEDIUM -> {
                d.set(5, ItemStack.f_41583_);  // 去掉第二、三根弦
                d.set(8, ItemStack.f_41583_);
            }
            // LOW clears everything except 1 and 3, giving the two-slot result.
            case LOW -> {
                // 仅剩木棍 1,3
                d.set(4, ItemStack.f_41583_);
                d.set(7, ItemStack.f_41583_);
                d.set(2, ItemStack.f_41583_);
                d.set(5, ItemStack.f_41583_);
                d.set(8, ItemStack.f_41583_);
            }
        }
        return d;
    };

    PreviewShape CROSSBOW = (stack, ctx) -> {
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        switch (tier) {
            // FULL and HIGH share one branch, so the crossbow preview holds all seven slots until
            // the tier reaches MEDIUM.
            case FULL, HIGH -> {
                // 第一行
                d.set(0, new ItemStack(Items.f_42398_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42398_, 1));
                // 第二行
                d.set(3, new ItemStack(Items.f_42401_, 1));
                d.set(4, new ItemStack(Items.f_42109_, 1));
                d.set(5, new ItemStack(Items.f_42401_, 1));
                // 第三行
                d.set(7, new ItemStack(Items.f_42398_, 1));
            }
            // MEDIUM keeps one slot per material type present in the full shape except
            // Items.f_42398_: slots 1, 4 and 5.
            case MEDIUM -> {
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42109_, 1));
                d.set(5, new ItemStack(Items.f_42401_, 1));
            }
            // LOW places Items.f_42398_ in the centre slot 4, which holds Items.f_42109_ in the
            // higher tiers, plus one slot 5.
            case LOW -> {
                d.set(4, new ItemStack(Items.f_42398_, 1));
                d.set(5, new ItemStack(Items.f_42401_, 1));
            }
        }
        return d;
    };

    // ================================================================
    // 盔甲 (ARMOR) 类
    // ================================================================

    PreviewShape HELMET = (stack, ctx) -> {
        // Helmet slots shrink as 5, 4, 2, 1 from FULL to LOW; the centre slot 4 is never filled at
        // any tier.
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        switch (tier) {
            case FULL -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
                d.set(5, new ItemStack(Items.f_42416_, 1));
            }
            case HIGH -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
            }
            case MEDIUM -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
            }
            case LOW -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
            }
        }
        return d;
    };

    /**
     * Slot 1 is never filled, keeping the top-middle gap of the shape; the slot count falls 8, 6,
     * 3, 2 from FULL to LOW.
     */
    PreviewShape CHESTPLATE = (stack, ctx) -> {
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        switch (tier) {
            case FULL -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42416_, 1));
                d.set(5, new ItemStack(Items.f_42416_, 1));
                d.set(6, new ItemStack(Items.f_42416_, 1));
                d.set(7, new ItemStack(Items.f_42416_, 1));
                d.set(8, new ItemStack(Items.f_42416_, 1));
            }
            case HIGH -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
                d.set(4, new ItemStack(Items.f_42416_, 1));
                d.set(5, new ItemStack(Items.f_42416_, 1));
                d.set(6, new ItemStack(Items.f_42416_, 1));
            }
            case MEDIUM -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
            }
            case LOW -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
            }
        }
        return d;
    };

    /**
     * At FULL slots 4 and 7 stay empty, giving seven slots; lower tiers keep the top row first,
     * with 4, 3 and 2 slots.
     */
    PreviewShape LEGGINGS = (stack, ctx) -> {
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        switch (tier) {
            case FULL -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
                d.set(5, new ItemStack(Items.f_42416_, 1));
                d.set(6, new ItemStack(Items.f_42416_, 1));
                d.set(8, new ItemStack(Items.f_42416_, 1));
            }
            case HIGH -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(1, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
            }
            case MEDIUM -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
            }
            case LOW -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
            }
        }
        return d;
    };

    /**
     * Boots keep 4, 3, 2, 1 slots from FULL to LOW, always removing from the end of the 0, 2, 3, 5
     * order.
     */
    PreviewShape BOOTS = (stack, ctx) -> {
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        switch (tier) {
            case FULL -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
                d.set(5, new ItemStack(Items.f_42416_, 1));
            }
            case HIGH -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
                d.set(3, new ItemStack(Items.f_42416_, 1));
            }
            case MEDIUM -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
                d.set(2, new ItemStack(Items.f_42416_, 1));
            }
            case LOW -> {
                d.set(0, new ItemStack(Items.f_42416_, 1));
            }
        }
        return d;
    };

    PreviewShape SHIELD = (stack, ctx) -> {
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        // Slot 1 is filled at every tier; only the plank slots below depend on the tier.
        d.set(1, new ItemStack(Items.f_42416_, 1));
        // 木板：按档位依次填入以下槽位
        int[] plankSlots = {0, 2, 3, 4, 5, 7};
        // This switch expression must be exhaustive, so adding a tier constant without a case here
        // fails compilation rather than silently yielding no planks.
        int plankCount = switch (tier) {
            case FULL -> 6;
            case HIGH -> 4;
            case MEDIUM -> 2;
            case LOW -> 1;
        };
        // Planks fill plankSlots in order, so HIGH with 4 gives slots 0, 2, 3, 4 and LOW with 1
        // gives slot 0 only. plankCount never exceeds the array length of 6.
        for (int i = 0; i < plankCount; i++) {
            d.set(plankSlots[i], new ItemStack(Items.f_42647_, 1));
        }
        return d;
    };

    PreviewShape TURTLE_HELMET = (stack, ctx) -> {
        DurabilityTier tier = (DurabilityTier) ctx;
        PreviewData d = new PreviewData();
        // remaining counts how many of the five slots in the fill order 0, 1, 2, 3, 5 are used;
        // e.g. HIGH gives 3, so slots 0, 1 and 2 are set and 3 and 5 stay empty.
        int remaining = switch (tier) {
            case FULL -> 5;
            case HIGH -> 3;
            case MEDIUM -> 2;
            case LOW -> 1;
        };
        // 按顺序 0,1,2,3,5 填充，略过中心
        if (remaining >= 1) d.set(0, new ItemStack(Items.f_42355_, 1));
        // Each test is cumulative on the same value, so a larger count always includes the slots
        // of smaller counts.
        if (remaining >= 2) d.set(1, new ItemStack(Items.f_42355_, 1));
        if (remaining >= 3) d.set(2, new ItemStack(Items.f_42355_, 1));
        if (remaining >= 4) d.set(3, new ItemStack(Items.f_42355_, 1));
        if (remaining >= 5) d.set(5, new ItemStack(Items.f_42355_, 1));
        return d;
    };

    // ================================================================
    // 材料 (MATERIALS) 类
    // ================================================================

    PreviewShape STICK = (stack, ctx) -> {
        PreviewData d = new PreviewData();
        // One slot carries the whole amount: a source value of 16 from m_41613_() yields one stack
        // of 16 in slot 0.
        d.set(0, new ItemStack(Items.f_42398_, stack.m_41613_()));
        return d;
    };

    PreviewShape MINERAL_BLOCK = (stack, ctx) -> {
        PreviewData d = new PreviewData();
        // The source value is read once and reused for all nine slots, so a source value of 2
        // yields nine stacks of 2 rather than splitting the value across slots.
        int count = stack.m_41613_();
        // all 9 slots filled, each with count matching the source
        for (int i = 0; i < 9; i++) {
            d.set(i, new ItemStack(Items.f_41959_, count));
        }
        return d;
    };

    PreviewShape BUTTON = (stack, ctx) -> {
        PreviewData d = new PreviewData();
        // Like STICK, but the whole amount goes into the centre slot 4.
        d.set(4, new ItemStack(Items.f_42084_, stack.m_41613_()));
        return d;
    };

    PreviewShape GLASS_BOTTLE = (stack, ctx) -> {
        int count = stack.m_41613_();
        PreviewData d = new PreviewData();
        // V 形槽位: 左中(3), 下中(7), 右中(5)
        int[] slots = {3, 7, 5};
        // Every third unit adds one round to all three slots, and the remainder goes to the
        // leading slots in array order. For a value of 7: rounds 2, remainder 1, so slot 3 gets 3
        // and slots 7 and 5 get 2 each.
        int rounds = count / 3;
        int remainder = count % 3;
        for (int s : slots) d.set(s, new ItemStack(Items.f_41904_, rounds));
        for (int i = 0; i < remainder; i++) {
            // The slot's current value is read back with get so the top-up adds to the base round
            // rather than replacing it.
            d.set(slots[i], new ItemStack(Items.f_41904_, d.get(slots[i]).m_41613_() + 1));
        }
        return d;
    };

    PreviewShape CARPET = (stack, ctx) -> {
        int count = stack.m_41613_();
        PreviewData d = new PreviewData();
        // Only two slots are used while rounds are still counted per 3 units of the source value.
        int[] slots = {0, 1};
        int rounds = count / 3;
        int remainder = count % 3;
        for (int s : slots) d.set(s, new ItemStack(Items.f_41870_, rounds));
        for (int i = 0; i < remainder; i++) {
            // i % 2 cycles the remainder over slots 0 and 1. For a value of 8: rounds 2, remainder
            // 2, so slot 0 and slot 1 each end at 3.
            int slot = slots[i % 2];
            d.set(slot, new ItemStack(Items.f_41870_, d.get(slot).m_41613_() + 1));
        }
        return d;
    };

    /**
     * 楼梯预览：阶梯形 6 格 (0,3,4,6,7,8)，每 4 个楼梯对应一轮材料。
     * 余数 >=1 补第 1 格，>=2 再补第 2、3 格，>=3 再补第 4 格。
     */
    PreviewShape STAIR = (stack, ctx) -> {
        int count = stack.m_41613_();
        PreviewData d = new PreviewData();
        int[] slots = {0, 3, 4, 6, 7, 8};
        int rounds = count / 4;
        int rem = count % 4;
        // All six staircase slots first get the same base round; the tests below then add one to
        // leading slots. For a value of 10: rounds 2, rem 2, so slots 0, 3, 4 end at 3 and slots
        // 6, 7, 8 stay at 2.
        for (int s : slots) d.set(s, new ItemStack(Items.f_41905_, rounds));
        if (rem >= 1) d.set(slots[0], new ItemStack(Items.f_41905_, d.get(slots[0]).m_41613_() + 1));
        if (rem >= 2) d.set(slots[1], new ItemStack(Items.f_41905_, d.get(slots[1]).m_41613_() + 1));
        if (rem >= 2) d.set(slots[2], new ItemStack(Items.f_41905_, d.get(slots[2]).m_41613_() + 1));
        if (rem >= 3) d.set(slots[3], new ItemStack(Items.f_41905_, d.get(slots[3]).m_41613_() + 1));
        return d;
    };

    /**
     * 门预览：左右两列共 6 格，每 3 扇门对应一轮材料。
     * 余数 >=1 补 0、1 号槽，>=2 再补 3、4 号槽。
     */
    PreviewShape DOOR = (stack, ctx) -> {
        int count = stack.m_41613_();
        PreviewData d = new PreviewData();
        // 左列: 0,3,6  右列: 1,4,7
        int[] slots = {0, 1, 3, 4, 6, 7};
        int rounds = count / 3;
        int rem = count % 3;
        for (int s : slots) d.set(s, new ItemStack(Items.f_42647_, rounds));
        // Top-ups come in pairs across the two columns. For a value of 5: rounds 1, rem 2, so
        // slots 0, 1, 3, 4 end at 2 while 6 and 7 stay at 1.
        if (rem >= 1) d.set(slots[0], new ItemStack(Items.f_42647_, d.get(slots[0]).m_41613_() + 1));
        if (rem >= 1) d.set(slots[1], new ItemStack(Items.f_42647_, d.get(slots[1]).m_41613_() + 1));
        if (rem >= 2) d.set(slots[2], new ItemStack(Items.f_42647_, d.get(slots[2]).m_41613_() + 1));
        if (rem >= 2) d.set(slots[3], new ItemStack(Items.f_42647_, d.get(slots[3]).m_41613_() + 1));
        return d;
    };

    /**
     * 活板门预览：上两行共 6 格 (0~5)，每 3 个活板门对应一轮材料。
     * 余数：rem==1→前3格各加1, rem==2→6格各加1
     */
    PreviewShape TRAPDOOR = (stack, ctx) -> {
        int count = stack.m_41613_();
        PreviewData d = new PreviewData();
        int[] slots = {0, 1, 2, 3, 4, 5};
        int rounds = count / 3;
        int rem = count % 3;
        // The bottom row is never used; slots 0 to 5 all get the base round before any top-up.
        for (int s : slots) d.set(s, new ItemStack(Items.f_42647_, rounds));
        // rem==1: 第一行 3 格
        if (rem == 1) {
            // For a value of 4: rounds 1, rem 1, so the top row 0, 1, 2 ends at 2 while 3, 4, 5
            // stay at 1.
            d.set(0, new ItemStack(Items.f_42647_, d.get(0).m_41613_() + 1));
            d.set(1, new ItemStack(Items.f_42647_, d.get(1).m_41613_() + 1));
            d.set(2, new ItemStack(Items.f_42647_, d.get(2).m_41613_() + 1));
        }
        // rem==2: 上两行 6 格
        if (rem == 2) {
            // For a value of 5: rounds 1, rem 2, so all six slots end at 2. The two remainder
            // branches exclude each other, so the top row is never topped up twice.
            d.set(0, new ItemStack(Items.f_42647_, d.get(0).m_41613_() + 1));
            d.set(1, new ItemStack(Items.f_42647_, d.get(1).m_41613_() + 1));
            d.set(2, new ItemStack(Items.f_42647_, d.get(2).m_41613_() + 1));
            d.set(3, new ItemStack(Items.f_42647_, d.get(3).m_41613_() + 1));
            d.set(4, new ItemStack(Items.f_42647_, d.get(4).m_41613_() + 1));
            d.set(5, new ItemStack(Items.f_42647_, d.get(5).m_41613_() + 1));
        }
        return d;
    };

    // ================================================================
    // 空预览 (兜底)
    // ================================================================

    /**
     * 空预览兜底。
     */
    PreviewShape EMPTY = (stack, ctx) -> new PreviewData();
}
