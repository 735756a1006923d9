package com.melretra.decompositiontable.preview;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.item.ItemStack;

/**
 * 合成预览数据容器。
 *
 * 用水平布局的3×3虚拟网格定义各槽位的预览材料。
 *
 * <h3>水平布局 3×3 网格</h3>
 * 槽位 0~8 从左到右、从上到下排列。
 *
 * 槽位对应关系：
 * <pre>
 *   row0: [0][1][2]
 *   row1: [3][4][5]
 *   row2: [6][7][8]
 * </pre>
 */
public class PreviewData {

    private final Map<Integer, ItemStack> slots = new HashMap<>();

    /**
     * 设置指定槽位的预览物品；空物品会清除该槽位，越界槽位被忽略。
     *
     * @param slot  槽位索引 0~8（对应水平3×3布局）
     * @param stack 预览物品（副本存储）
     */
    public void set(int slot, ItemStack stack) {
        // Out-of-range indices are dropped silently rather than throwing.
        if (slot < 0 || slot >= 9) return;
        // A stack for which m_41619_ is true removes the key, so passing one undoes an earlier set
        // on that slot.
        if (stack.m_41619_()) {
            slots.remove(slot);
        } else {
            slots.put(slot, stack.m_41777_());
        }
    }

    /**
     * 获取指定槽位的预览物品。
     *
     * @param slot 槽位索引 0~8
     * @return 预览物品，未设置时返回空物品
     */
    public ItemStack get(int slot) {
        // Unset and out-of-range slots both return ItemStack.f_41583_, never null.
        return slots.getOrDefault(slot, ItemStack.f_41583_);
    }

    /**
     * @return 所有已设置槽位的索引集合（只读）
     */
    public Set<Integer> slots() {
        // This is a read-only view of the live key set: later set() or clear() calls show through
        // it, but callers cannot remove through it.
        return Collections.unmodifiableSet(slots.keySet());
    }

    /**
     * @return 是否所有槽位均为空
     */
    public boolean isEmpty() {
        return slots.isEmpty();
    }

    /**
     * 清空所有预览槽位。
     */
    public void clear() {
        slots.clear();
    }

    /**
     * 快速创建空预览数据。
     */
    public static PreviewData empty() {
        // Each call returns a new mutable instance, so filling one never affects another.
        return new PreviewData();
    }
}
