/*
 * Runs a one-slot table that breaks an item stack back into the materials it was made from. Each
 * change to the slot, plus each load and menu opening, runs updatePreview. That method fills a
 * nine-slot preview grid, optional enchantment lists and the inputInsufficient flag, then sends
 * them in a PreviewSyncS2CPacket to each nearby ServerPlayer. decompose uses the same category
 * rules as the preview to give the real outputs to the player or spawn them above the table, then
 * removes the whole stack. On the receiving side, onPreviewSync and setClientEnchantPreview write
 * the same preview fields that updatePreview fills on the computing side.
 */
package com.melretra.decompositiontable.blockentity;

import com.melretra.decompositiontable.menu.DecompositionTableMenu;
import com.melretra.decompositiontable.network.ModMessages;
import com.melretra.decompositiontable.network.PreviewSyncS2CPacket;
import com.melretra.decompositiontable.preview.PreviewData;
import com.melretra.decompositiontable.preview.PreviewShape;
import com.melretra.decompositiontable.registry.ModBlockEntities;
import com.melretra.decompositiontable.registry.PreviewShapeRegistry;
import com.melretra.decompositiontable.tier.DurabilityTier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WoolCarpetBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class DecompositionTableBE extends BlockEntity implements MenuProvider {

    /**
     * Compared against m_20275_ measured from the table's centre, so the limit is 64 * 64 = 4096
     * rather than 64.
     */
    private static final int SYNC_RANGE_SQ = 64 * 64;
    /**
     * Keyed by a carpet's block registry path with "_carpet" stripped, as resolveWoolFromCarpet
     * looks it up; a colour missing from the map falls back to Items.f_41870_, the "white" entry.
     */
    private static final Map<String, Item> CARPET_TO_WOOL = new LinkedHashMap<>();

    static {
        CARPET_TO_WOOL.put("white",      Items.f_41870_);
        CARPET_TO_WOOL.put("orange",     Items.f_41871_);
        CARPET_TO_WOOL.put("magenta",    Items.f_41872_);
        CARPET_TO_WOOL.put("light_blue", Items.f_41873_);
        CARPET_TO_WOOL.put("yellow",     Items.f_41874_);
        CARPET_TO_WOOL.put("lime",       Items.f_41875_);
        CARPET_TO_WOOL.put("pink",       Items.f_41876_);
        CARPET_TO_WOOL.put("gray",       Items.f_41877_);
        CARPET_TO_WOOL.put("light_gray", Items.f_41878_);
        CARPET_TO_WOOL.put("cyan",       Items.f_41932_);
        CARPET_TO_WOOL.put("purple",     Items.f_41933_);
        CARPET_TO_WOOL.put("blue",       Items.f_41934_);
        CARPET_TO_WOOL.put("brown",      Items.f_41935_);
        CARPET_TO_WOOL.put("green",      Items.f_41936_);
        CARPET_TO_WOOL.put("red",        Items.f_41937_);
        CARPET_TO_WOOL.put("black",      Items.f_41938_);
    }

    /**
     * Holds the single input slot. Each change calls m_6596_ and, when f_58857_ is set and its
     * f_46443_ flag is false, recomputes and resends the preview, so inserting or extracting
     * through any route keeps the preview current.
     */
    private final ItemStackHandler inputHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            if (f_58857_ != null && !f_58857_.f_46443_) {
                updatePreview();
            }
        }
    };

    /**
     * Exposes the same inputHandler through the item-handler capability; invalidateCaps
     * invalidates it together with the block entity's own capabilities.
     */
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> inputHandler);

    /**
     * Always exactly nine entries, indexed like a 3x3 grid from 0 to 8. updatePreview fills it on
     * the computing side and onPreviewSync fills it on the receiving side.
     */
    private final NonNullList<ItemStack> clientPreview = NonNullList.m_122780_(9, ItemStack.f_41583_);
    private boolean previewEnchantBook;
    /**
     * Parallel to clientPreviewEnchantLevels: entry i of one belongs with entry i of the other, so
     * both are always cleared and refilled together.
     */
    private final List<Enchantment> clientPreviewEnchants = new ArrayList<>();
    private final List<Integer> clientPreviewEnchantLevels = new ArrayList<>();

    /**
     * Set only when an ingot or wheat stack is not a whole multiple of its per-block count; each
     * updatePreview resets it before re-checking.
     */
    private boolean inputInsufficient = false;

    public DecompositionTableBE(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DECOMPOSITION_TABLE.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        // A translation key, resolved to the displayed title on the receiving side.
        return Component.m_237115_("block.decomposition_table.decomposition_table");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
        // The preview is recomputed before the menu exists, so players in range, normally
        // including the one opening it, already hold the current grid.
        if (f_58857_ != null && !f_58857_.f_46443_) updatePreview();
        return new DecompositionTableMenu(id, inv, this);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The slot contents were restored by m_142466_ before the block entity was added to the
        // level, so the first preview reflects the saved stack.
        if (f_58857_ != null && !f_58857_.f_46443_) updatePreview();
    }

    /**
     * Consumes the whole stack in one call. Order matters: the whole-block checks reject first,
     * enchanted books drop next, and then the first matching category wins. Specific items such as
     * Items.f_42411_, f_42574_ and f_42740_ are therefore tested before the broad TieredItem and
     * ArmorItem checks, and any crafting recipe is the last resort.
     */
    public void decompose(Player player) {
        // Returns without effect when there is no level or its f_46443_ flag is set.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        ItemStack input = inputHandler.getStackInSlot(0);
        if (input.m_41619_()) return;

        // Captured before any extraction, because every output count below is derived from it.
        int inputCount = input.m_41613_();

        // Rejected before anything drops or is consumed. Ingots and wheat convert only in whole
        // groups of itemsPerBlock, so 18 iron is accepted, while 20 sets the flag, resends the
        // preview and leaves the stack in the slot.
        if (isMineralIngot(input) && inputCount % itemsPerBlock(input.m_41720_()) != 0) {
            inputInsufficient = true;
            syncPreviewToClient();
            return;
        }

        if (isWheat(input) && inputCount % 9 != 0) {
            inputInsufficient = true;
            syncPreviewToClient();
            return;
        }

        // Books depend on the enchantments, not the stack size: one book drops per enchantment on
        // the stack, given before any material output.
        if (shouldReturnEnchantBooksNow(input)) {
            dropEnchantedBooks(player, input);
        }

        if (isMineralIngot(input)) {
            Item block = resolveIngotToBlock(input.m_41720_());
            // Integer division is exact here because the check above has already passed; 8 of a
            // four-per-block item give 2 blocks.
            int blocks = inputCount / itemsPerBlock(input.m_41720_());
            dropOrSpawn(player, new ItemStack(block, blocks));
            // Clears the slot, which triggers onContentsChanged; the explicit updatePreview that
            // follows recomputes again from the now-cleared slot.
            inputHandler.extractItem(0, inputCount, false);
            updatePreview();
            return;
        }

        if (isWheat(input)) {
            Item block = resolveWheatToBlock(input.m_41720_());
            int blocks = inputCount / 9;
            dropOrSpawn(player, new ItemStack(block, blocks));
            inputHandler.extractItem(0, inputCount, false);
            updatePreview();
            return;
        }

        // Each block gives itemsPerBlock of its ingot, so 5 iron blocks give 45.
        if (isMineralBlock(input)) {
            Item ingot = resolveMineralMaterial(input);
            // The total can exceed one stack's limit, for example 64 blocks at nine each give 576.
            // dropOrSpawn then splits whatever the inventory refuses into stacks of m_41741_.
            dropOrSpawn(player, new ItemStack(ingot, inputCount * itemsPerBlock(ingot)));
            inputHandler.extractItem(0, inputCount, false);
            updatePreview();
            return;
        }

        if (isWoolCarpet(input)) {
            // With 7 carpets, calculateCarpetToWool gives 2 * 2 + 1 = 5 of the matched wool.
            dropOrSpawn(player, new ItemStack(resolveWoolFromCarpet(input),
                    calculateCarpetToWool(inputCount)));
        }
        else if (input.m_41720_() == Items.f_42411_ || input.m_41720_() == Items.f_42717_) {
            // Covers Items.f_42411_ and Items.f_42717_, whose outputs are scaled by durability
            // with a floor of one per material.
            dropRangedWeapon(player, input, inputCount);
        }
        else if (input.m_41720_() == Items.f_42574_) {
            // f_42574_, f_42409_ and f_42523_ share one path and differ only in the material map
            // computeMiscToolInternal returns.
            dropMiscTool(player, input, computeMiscToolInternal(input), inputCount);
        }
        else if (input.m_41720_() == Items.f_42409_) {
            dropMiscTool(player, input, computeMiscToolInternal(input), inputCount);
        }
        else if (input.m_41720_() == Items.f_42523_) {
            dropMiscTool(player, input, computeMiscToolInternal(input), inputCount);
        }
        else if (input.m_41720_() == Items.f_42740_) {
            dropShield(player, input, inputCount);
        }
        else if (input.m_41720_() instanceof TieredItem) {
            // Any TieredItem not caught by an earlier branch lands here; dropTool applies the
            // per-class tables in computeToolDropsInternal.
            dropTool(player, input, inputCount);
        }
        else if (input.m_41720_() instanceof ArmorItem) {
            dropArmor(player, input, inputCount);
        }
        else if (input.m_41720_() == Items.f_42398_) {
            // A fixed two Items.f_42647_ for each Items.f_42398_ in the stack.
            dropOrSpawn(player, new ItemStack(Items.f_42647_, 2 * inputCount));
        }
        else if (input.m_41720_() == Items.f_42590_) {
            dropOrSpawn(player, new ItemStack(Items.f_41904_, inputCount));
        }
        else if (isStair(input)) {
            dropOrSpawn(player, new ItemStack(resolveStairMaterial(input),
                    calculateStairToMaterial(inputCount)));
        }
        else if (isDoor(input)) {
            dropOrSpawn(player, new ItemStack(resolveDoorMaterial(input),
                    calculateDoorToMaterial(inputCount)));
        }
        else if (isTrapdoor(input)) {
            // Three materials per trapdoor, so 4 trapdoors give 12 of the resolved material.
            int mats = inputCount * 3;
            dropOrSpawn(player, new ItemStack(resolveTrapdoorMaterial(input), mats));
        }
        else if (isStoneSlab(input)) {
            // Works out to half the slab count rounded up: 1 gives (3+3)/6 = 1, 3 gives 12/6 = 2,
            // 5 gives 18/6 = 3.
            int mats = Math.max(1, (inputCount * 3 + 3) / 6);
            dropOrSpawn(player, new ItemStack(resolveStoneSlabMaterial(input), mats));
        }
        else {
            // When no crafting recipe produces the item, dropGenericRecipe returns without
            // dropping anything.
            dropGenericRecipe(player, input, inputCount);
        }

        // Reached by every branch of the chain above, so the full stack is removed whatever that
        // branch dropped.
        inputHandler.extractItem(0, inputCount, false);
        updatePreview();
    }


    /**
     * Resets every preview field first, so nothing from the previous input survives into a shorter
     * or different result. Each path through the method then ends in exactly one
     * syncPreviewToClient, including the empty-slot and insufficient cases.
     */
    public void updatePreview() {
        ItemStack input = inputHandler.getStackInSlot(0);
        previewEnchantBook = false;
        clientPreviewEnchants.clear();
        clientPreviewEnchantLevels.clear();
        clearPreview();
        inputInsufficient = false;

        if (input.m_41619_()) {
            syncPreviewToClient();
            return;
        }

        // Same whole-block rule as decompose, so the preview flags the stack instead of showing
        // a result decompose would refuse.
        if ((isMineralIngot(input) || isWheat(input)) && input.m_41613_() % itemsPerBlock(input.m_41720_()) != 0) {
            inputInsufficient = true;
            syncPreviewToClient();
            return;
        }

        // Same condition decompose uses before dropping books, so the preview lists exactly the
        // books that would drop, in the iteration order of EnchantmentHelper.m_44831_.
        if (shouldReturnEnchantBooksNow(input)) {
            previewEnchantBook = true;
            EnchantmentHelper.m_44831_(input).forEach((e, l) -> {
                clientPreviewEnchants.add(e);
                clientPreviewEnchantLevels.add(l);
            });
        }

        // The preview shows the per-unit result, not scaled by stack size: one block in the centre
        // slot (index 4 of 0..8) for ingots or wheat, and itemsPerBlock ingots for a block.
        if (isMineralIngot(input)) {
            Item block = resolveIngotToBlock(input.m_41720_());
            clientPreview.set(4, new ItemStack(block, 1));
            syncPreviewToClient();
            return;
        }

        if (isWheat(input)) {
            Item block = resolveWheatToBlock(input.m_41720_());
            clientPreview.set(4, new ItemStack(block, 1));
            syncPreviewToClient();
            return;
        }

        if (isMineralBlock(input)) {
            Item ingot = resolveMineralMaterial(input);
            // Fills slots 0 up to itemsPerBlock - 1: all nine for a nine-per-block material, only
            // slots 0 to 3 for a four-per-block one.
            for (int i = 0; i < itemsPerBlock(ingot); i++) clientPreview.set(i, new ItemStack(ingot, 1));
            syncPreviewToClient();
            return;
        }

        // Tools, armour and the specific items in getShapeFor get a built-in layout; the
        // durability tier is passed so the layout can vary with wear.
        PreviewShape shape = getShapeFor(input);
        if (shape != null) {
            DurabilityTier tier = getDurabilityTier(input);
            PreviewData shapeData = shape.apply(input, tier);

            // For items that are neither TieredItem nor ArmorItem, such as the shield, this falls
            // back to Items.f_42416_.
            Item correctMaterial = resolveToolMaterialFromItem(input);
            // A shield may carry the plank it was made from in its NBT
            Item shieldPlank = Items.f_42647_;
            if (input.m_41720_() == Items.f_42740_) {
                CompoundTag tag = input.m_41783_();
                // Type 8 is the NBT string tag type; any other type under "DecompPlank" is ignored
                // and the default plank stays.
                if (tag != null && tag.m_128425_("DecompPlank", 8)) {
                    ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("DecompPlank"));
                    // A null id or a registry result of null or Items.f_41852_ leaves shieldPlank
                    // at Items.f_42647_.
                    if (id != null) {
                        Item fromNbt = ForgeRegistries.ITEMS.getValue(id);
                        if (fromNbt != null && fromNbt != Items.f_41852_) {
                            shieldPlank = fromNbt;
                        }
                    }
                }
            }
            for (int slot : shapeData.slots()) {
                // Shape data may name slots outside the grid; those are skipped rather than
                // risking an index error on the nine-entry list.
                if (slot < 0 || slot >= 9) continue;
                ItemStack s = shapeData.get(slot);
                if (s.m_41619_()) continue;

                // Placeholder material slots are replaced by the item's real material
                if (s.m_41720_() == Items.f_42416_
                        || s.m_41720_() == Items.f_41905_) {
                    clientPreview.set(slot, new ItemStack(correctMaterial, 1));
                } else if (s.m_41720_() == Items.f_42398_) {
                    // Items.f_42398_ entries are kept as they are, at count 1.
                    clientPreview.set(slot, new ItemStack(Items.f_42398_, 1));
                } else if (s.m_41720_() == Items.f_42647_) {
                    // Applies to any shape that uses Items.f_42647_, but only a shield carrying a
                    // "DecompPlank" tag makes it differ from the default.
                    clientPreview.set(slot, new ItemStack(shieldPlank, 1));
                } else {
                    // Stored via m_41777_ so the preview list does not hold the shape's own stack
                    // instances.
                    clientPreview.set(slot, s.m_41777_());
                }
            }
            syncPreviewToClient();
            return;
        }

        // Items without a built-in shape are looked up in PreviewShapeRegistry, again with the
        // durability tier.
        PreviewShapeRegistry.ShapeMaterialPair pair = PreviewShapeRegistry.getPreview(input, getDurabilityTier(input));
        PreviewData data = pair.data();

        if (!data.isEmpty()) {
            for (int slot : data.slots()) {
                if (slot >= 0 && slot < 9) {
                    clientPreview.set(slot, data.get(slot).m_41777_());
                }
            }
        } else {
            // Only when the registry has no layout does the preview fall back to the item's
            // crafting recipe, laid out by fillPreviewFromRecipe.
            Recipe<?> recipe = findCraftingRecipeInternal(input);
            if (recipe != null) fillPreviewFromRecipe(recipe, input);
        }

        syncPreviewToClient();
    }

    /**
     * Returns null for anything unlisted, including an ArmorItem whose m_40402_ is not HEAD,
     * CHEST, LEGS or FEET. Null sends updatePreview to the registry and recipe path.
     */
    private PreviewShape getShapeFor(ItemStack stack) {
        Item item = stack.m_41720_();
        if (item instanceof PickaxeItem) return PreviewShape.PICKAXE;
        if (item instanceof AxeItem) return PreviewShape.AXE;
        if (item instanceof ShovelItem) return PreviewShape.SHOVEL;
        if (item instanceof HoeItem) return PreviewShape.HOE;
        if (item instanceof SwordItem) return PreviewShape.SWORD;
        if (item == Items.f_42411_) return PreviewShape.BOW;
        if (item == Items.f_42717_) return PreviewShape.CROSSBOW;
        if (item == Items.f_42574_) return PreviewShape.SHEARS;
        if (item == Items.f_42409_) return PreviewShape.FLINT_AND_STEEL;
        if (item == Items.f_42523_) return PreviewShape.FISHING_ROD;
        if (item == Items.f_42740_) return PreviewShape.SHIELD;
        if (item instanceof ArmorItem armor) {
            return switch (armor.m_40402_()) {
                case HEAD -> PreviewShape.HELMET;
                case CHEST -> PreviewShape.CHESTPLATE;
                case LEGS -> PreviewShape.LEGGINGS;
                case FEET -> PreviewShape.BOOTS;
                default -> null;
            };
        }
        return null;
    }

    /**
     * Players outside the radius get no packet and keep whatever preview they last received.
     */
    private void syncPreviewToClient() {
        if (f_58857_ == null || f_58857_.f_46443_) return;
        for (Player player : f_58857_.m_6907_()) {
            if (player instanceof ServerPlayer sp
                    && sp.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5)
                    <= SYNC_RANGE_SQ) {
                syncToPlayer(sp);
            }
        }
    }

    /**
     * One packet per player. It carries f_58858_ so the receiver can find this table, plus the
     * grid, both enchantment lists and the insufficient flag.
     */
    private void syncToPlayer(ServerPlayer sp) {
        ModMessages.INSTANCE.send(
                PacketDistributor.PLAYER.with(() -> sp),
                new PreviewSyncS2CPacket(f_58858_, clientPreview,
                        previewEnchantBook, clientPreviewEnchants, clientPreviewEnchantLevels,
                        inputInsufficient)
        );
    }

    public boolean isInputInsufficient() { return inputInsufficient; }

    /**
     * The value lasts only until the next updatePreview, which resets it and checks again.
     */
    public void setInputInsufficient(boolean insufficient) { this.inputInsufficient = insufficient; }

    public boolean isPreviewEnchantBook() { return previewEnchantBook; }

    /**
     * Returns the live list itself, so the caller sees later updates and its changes reach this
     * object.
     */
    public List<Enchantment> getClientPreviewEnchants() { return clientPreviewEnchants; }

    public List<Integer> getClientPreviewEnchantLevels() { return clientPreviewEnchantLevels; }

    /**
     * Returns the live nine-entry list, not a snapshot.
     */
    public NonNullList<ItemStack> getClientPreview() { return clientPreview; }

    /**
     * Tries the player's inventory first. When m_36054_ returns false, what is left is spawned one
     * block above the table, centred on x and z, in stacks of at most m_41741_.
     */
    private void dropOrSpawn(Player player, ItemStack drop) {
        if (drop.m_41619_() || f_58857_ == null) return;
        if (!player.m_150109_().m_36054_(drop)) {
            while (!drop.m_41619_()) {
                f_58857_.m_7967_(new ItemEntity(f_58857_,
                        f_58858_.m_123341_() + 0.5,
                        f_58858_.m_123342_() + 1.0,
                        f_58858_.m_123343_() + 0.5, drop.m_41620_(drop.m_41741_())));
            }
        }
    }

    /**
     * Each enchantment gets its own book holding a single-entry map, so an item with three
     * enchantments yields three books.
     */
    private void dropEnchantedBooks(Player player, ItemStack input) {
        EnchantmentHelper.m_44831_(input).forEach((e, l) -> {
            ItemStack book = new ItemStack(Items.f_42690_);
            Map<Enchantment, Integer> map = new LinkedHashMap<>();
            map.put(e, l);
            EnchantmentHelper.m_44865_(map, book);
            dropOrSpawn(player, book);
        });
    }

    /**
     * Each amount is scaled, rounded up and kept at least 1, then multiplied by the stack count.
     * With a map value of 3, a ratio of 0.66 gives ceil(1.98) = 2 and 0.33 gives ceil(0.99) = 1.
     */
    private void dropRangedWeapon(Player player, ItemStack input, int count) {
        Map<Item, Integer> map = computeRangedWeaponInternal(input);
        float ratio = input.m_41763_() ? getDurabilityReturnRatio(input) : 1.0f;
        map.replaceAll((k, v) -> Math.max(1, (int) Math.ceil(v * ratio)));
        map.forEach((item, amt) -> dropOrSpawn(player, new ItemStack(item, amt * count)));
    }

    /**
     * Drops one item per call, so a material count of 3 for a stack of 2 makes six separate
     * dropOrSpawn calls; a null result drops nothing.
     */
    private void dropTool(Player player, ItemStack input, int count) {
        ToolDropResult result = computeToolDropsInternal(input);
        if (result != null) {
            for (int i = 0; i < result.materialCount * count; i++)
                dropOrSpawn(player, new ItemStack(result.material, 1));
            for (int i = 0; i < result.stickCount * count; i++)
                dropOrSpawn(player, new ItemStack(Items.f_42398_, 1));
        }
    }

    private void dropShield(Player player, ItemStack input, int count) {
        DurabilityTier tier = getDurabilityTier(input);
        // The plank count follows the durability tier (6, 4, 2, 1), while one Items.f_42416_ per
        // shield drops at every tier.
        int plankCount = switch (tier) {
            case FULL -> 6;
            case HIGH -> 4;
            case MEDIUM -> 2;
            case LOW -> 1;
        };
        dropOrSpawn(player, new ItemStack(Items.f_42416_, 1 * count));
        Item plank = Items.f_42647_;
        CompoundTag tag = input.m_41783_();
        if (tag != null && tag.m_128425_("DecompPlank", 8)) {
            ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("DecompPlank"));
            if (id != null) {
                Item fromNbt = ForgeRegistries.ITEMS.getValue(id);
                if (fromNbt != null && fromNbt != Items.f_41852_) {
                    plank = fromNbt;
                }
            }
        }
        dropOrSpawn(player, new ItemStack(plank, plankCount * count));
    }

    /**
     * The ratio is 1 or 0.5, rounded up and kept at least 1: Items.f_42398_ 3 at half becomes
     * ceil(1.5) = 2, and Items.f_42416_ 1 stays 1. An empty map drops nothing.
     */
    private void dropMiscTool(Player player, ItemStack input, Map<Item, Integer> map, int count) {
        float ratio = getMiscToolReturnRatio(input);
        map.forEach((item, amt) -> {
            int finalAmt = Math.max(1, (int) Math.ceil(amt * ratio));
            dropOrSpawn(player, new ItemStack(item, finalAmt * count));
        });
    }

    private void dropArmor(Player player, ItemStack input, int count) {
        ArmorDropResult result = computeArmorDropsInternal(input);
        // The count check also guards a zero count, though every shown switch arm yields at least
        // 1.
        if (result != null && result.count > 0) {
            for (int i = 0; i < result.count * count; i++)
                dropOrSpawn(player, new ItemStack(result.material, 1));
        }
    }

    /**
     * Splits each ingredient evenly across the recipe's output count, scaled by durability. For 8
     * items from a 4-output recipe with a one-item ingredient at ratio 0.66: 1 * 8 / 4 * 0.66 =
     * 1.32, floored to 1. Each ingredient entry is handled separately, so an item filling three
     * recipe slots drops three times.
     */
    private void dropGenericRecipe(Player player, ItemStack input, int count) {
        Recipe<?> recipe = findCraftingRecipeInternal(input);
        if (recipe == null) return;

        int outCount = recipe.m_8043_(f_58857_.m_9598_()).m_41613_();
        // Keeps the divisor below at least 1 when the recipe reports no output count.
        if (outCount <= 0) outCount = 1;
        float ratio = input.m_41763_() ? Math.max(getDurabilityReturnRatio(input), 0.1f) : 1.0f;

        for (Ingredient ing : recipe.m_7527_()) {
            if (ing.m_43947_()) continue;
            ItemStack[] stacks = ing.m_43908_();
            if (stacks.length == 0) continue;

            // Only the first stack an ingredient lists is returned, so tag-based ingredients
            // always yield that one variant.
            ItemStack base    = stacks[0];
            int perOut        = base.m_41613_();
            int amt           = (int) Math.floor((float) perOut * count / outCount * ratio);
            // Even a result that floors to 0 still drops one item per ingredient.
            amt               = Math.max(1, amt);

            // Splits large totals into drops of at most 64.
            int max = 64;
            while (amt > 0) {
                int size = Math.min(amt, max);
                dropOrSpawn(player, new ItemStack(base.m_41720_(), size));
                amt -= size;
            }
        }
    }

    /**
     * Maps the remaining-durability ratio onto four bands: at least 0.90 FULL, 0.60 HIGH, 0.30
     * MEDIUM, anything lower LOW. m_41776_ 250 with m_41773_ 100 gives 0.6, so HIGH; items failing
     * m_41763_ always count as FULL.
     */
    public static DurabilityTier getDurabilityTier(ItemStack stack) {
        if (!stack.m_41763_()) return DurabilityTier.FULL;
        float ratio = getExactDurabilityRatioStatic(stack);
        if (ratio >= 0.90f) return DurabilityTier.FULL;
        if (ratio >= 0.60f) return DurabilityTier.HIGH;
        if (ratio >= 0.30f) return DurabilityTier.MEDIUM;
        return DurabilityTier.LOW;
    }

    public static float getExactDurabilityRatioStatic(ItemStack stack) {
        // The zero check prevents dividing by a zero m_41776_; such stacks count as fully intact.
        if (!stack.m_41763_() || stack.m_41776_() == 0) return 1.0f;
        return (float)(stack.m_41776_() - stack.m_41773_()) / stack.m_41776_();
    }

    private float getExactDurabilityRatio(ItemStack stack) {
        return getExactDurabilityRatioStatic(stack);
    }

    /**
     * Same bands as getDurabilityTier, mapped to return fractions 1.0, 0.66, 0.33 and 0.10.
     */
    private float getDurabilityReturnRatio(ItemStack stack) {
        if (!stack.m_41763_()) return 1.0f;
        float ratio = getExactDurabilityRatio(stack);
        if (ratio >= 0.90f) return 1.0f;
        if (ratio >= 0.60f) return 0.66f;
        if (ratio >= 0.30f) return 0.33f;
        return 0.10f;
    }

    private float getMiscToolReturnRatio(ItemStack stack) {
        if (!stack.m_41763_()) return 1.0f;
        float ratio = getExactDurabilityRatio(stack);
        // Only two bands: at least half remaining returns everything, less returns half.
        return ratio >= 0.50f ? 1.0f : 0.50f;
    }

    private record ToolDropResult(Item material, int materialCount, int stickCount) {}

    /**
     * Returns null only for non-TieredItem input. Counts come from per-class tables keyed by tier,
     * for example a PickaxeItem at MEDIUM gives 2 material and 1 stick, and any other TieredItem
     * class gets 1 and 1.
     */
    private ToolDropResult computeToolDropsInternal(ItemStack stack) {
        if (!(stack.m_41720_() instanceof TieredItem tiered)) return null;
        Item material = resolveToolMaterial(tiered);
        DurabilityTier tier = getDurabilityTier(stack);

        int materialCount;
        int stickCount;

        if (tiered instanceof PickaxeItem || tiered instanceof AxeItem) {
            materialCount = switch (tier) {
                case FULL, HIGH -> 3;
                case MEDIUM -> 2;
                case LOW -> 1;
            };
            stickCount = switch (tier) {
                case FULL -> 2;
                case HIGH -> 1;
                case MEDIUM -> 1;
                case LOW -> 0;
            };
        } else if (tiered instanceof ShovelItem) {
            materialCount = 1;
            stickCount = switch (tier) {
                case FULL -> 2;
                case HIGH -> 1;
                case MEDIUM -> 0;
                case LOW -> 0;
            };
        } else if (tiered instanceof HoeItem) {
            materialCount = switch (tier) {
                case FULL, HIGH -> 2;
                case MEDIUM -> 1;
                case LOW -> 1;
            };
            stickCount = switch (tier) {
                case FULL -> 2;
                case HIGH -> 1;
                case MEDIUM -> 1;
                case LOW -> 0;
            };
        } else if (tiered instanceof SwordItem) {
            materialCount = switch (tier) {
                case FULL, HIGH -> 2;
                case MEDIUM -> 1;
                case LOW -> 1;
            };
            stickCount = switch (tier) {
                case FULL -> 1;
                case HIGH -> 1;
                case MEDIUM -> 0;
                case LOW -> 0;
            };
        } else {
            materialCount = 1;
            stickCount = 1;
        }

        return new ToolDropResult(material, materialCount, stickCount);
    }

    private record ArmorDropResult(Item material, int count) {}

    /**
     * The cast assumes an ArmorItem; decompose only reaches dropArmor after its instanceof check.
     * A CHEST piece at HIGH yields 6.
     */
    private ArmorDropResult computeArmorDropsInternal(ItemStack input) {
        ArmorItem armor = (ArmorItem) input.m_41720_();
        Item material = resolveArmorMaterial(armor);
        DurabilityTier tier = getDurabilityTier(input);

        int count = switch (armor.m_40402_()) {
            case HEAD -> switch (tier) {
                case FULL -> 5; case HIGH -> 4; case MEDIUM -> 2; case LOW -> 1; };
            case CHEST -> switch (tier) {
                case FULL -> 8; case HIGH -> 6; case MEDIUM -> 3; case LOW -> 2; };
            case LEGS -> switch (tier) {
                case FULL -> 7; case HIGH -> 4; case MEDIUM -> 3; case LOW -> 2; };
            case FEET -> switch (tier) {
                case FULL -> 4; case HIGH -> 3; case MEDIUM -> 2; case LOW -> 1; };
            default -> 1;
        };

        return new ArmorDropResult(material, count);
    }

    /**
     * Matches substrings of the tier's lowercased toString in order, first match winning; an
     * unmatched tier gives Items.f_41852_.
     */
    private Item resolveToolMaterial(TieredItem tool) {
        String tierName = tool.m_43314_().toString().toLowerCase();
        if (tierName.contains("wood"))      return Items.f_42647_;
        if (tierName.contains("stone"))     return Items.f_42594_;
        if (tierName.contains("iron"))      return Items.f_42416_;
        if (tierName.contains("gold"))      return Items.f_42417_;
        if (tierName.contains("diamond"))   return Items.f_42415_;
        if (tierName.contains("netherite")) return Items.f_42418_;
        return Items.f_41852_;
    }

    /**
     * Tiered items use the tier name and armour the armour material; everything else gets
     * Items.f_42416_.
     */
    private Item resolveToolMaterialFromItem(ItemStack stack) {
        Item item = stack.m_41720_();
        if (item instanceof TieredItem tiered) {
            return resolveToolMaterial(tiered);
        } else if (item instanceof ArmorItem armor) {
            return resolveArmorMaterial(armor);
        }
        return Items.f_42416_;
    }


    /**
     * Items.f_42354_ is matched by identity before any name test. Both "iron" and "chain" give
     * Items.f_42416_, which is also the fallback.
     */
    private Item resolveArmorMaterial(ArmorItem armor) {
        if (armor == Items.f_42354_) return Items.f_42355_;

        String name = armor.m_40401_().toString().toLowerCase();
        if (name.contains("diamond"))   return Items.f_42415_;
        if (name.contains("gold"))      return Items.f_42417_;
        if (name.contains("iron"))      return Items.f_42416_;
        if (name.contains("chain"))     return Items.f_42416_;
        if (name.contains("leather"))   return Items.f_42454_;
        if (name.contains("netherite")) return Items.f_42418_;
        return Items.f_42416_;
    }

    /**
     * Insertion order fixes drop order. Any item other than the three handled gives an empty map,
     * and dropMiscTool then drops nothing.
     */
    public static Map<Item, Integer> computeMiscToolInternal(ItemStack stack) {
        Map<Item, Integer> map = new LinkedHashMap<>();

        if (stack.m_41720_() == Items.f_42574_) {
            map.put(Items.f_42416_, 2);

        } else if (stack.m_41720_() == Items.f_42409_) {
            map.put(Items.f_42416_, 1);
            map.put(Items.f_42484_, 1);

        } else if (stack.m_41720_() == Items.f_42523_) {
            map.put(Items.f_42398_, 3);
            map.put(Items.f_42401_, 2);
        }

        return map;
    }

    /**
     * Base amounts per unit before durability scaling; any other item gives an empty map.
     */
    private Map<Item, Integer> computeRangedWeaponInternal(ItemStack stack) {
        Map<Item, Integer> map = new LinkedHashMap<>();

        if (stack.m_41720_() == Items.f_42411_) {
            map.put(Items.f_42398_, 3);
            map.put(Items.f_42401_, 3);

        } else if (stack.m_41720_() == Items.f_42717_) {
            map.put(Items.f_42398_, 3);
            map.put(Items.f_42416_, 1);
            map.put(Items.f_42401_, 2);
            map.put(Items.f_42109_, 1);
        }

        return map;
    }


    /**
     * Each full group of 4 stairs returns 6, and a remainder of 1, 2 or 3 adds 1, 3 or 4; 6 stairs
     * give 6 + 3 = 9.
     */
    private int calculateStairToMaterial(int count) {
        int groups    = count / 4;
        int remainder = count % 4;
        int base      = groups * 6;
        int extra     = switch (remainder) {
            case 1 -> 1; case 2 -> 3; case 3 -> 4; default -> 0; };
        return base + extra;
    }

    /**
     * Each group of 3 gives 6 and the remainders add 2 or 4, which always equals two per door: 5
     * doors give 6 + 4 = 10.
     */
    private int calculateDoorToMaterial(int count) {
        int groups    = count / 3;
        int remainder = count % 3;
        int base      = groups * 6;
        int extra     = switch (remainder) {
            case 1 -> 2; case 2 -> 4; default -> 0; };
        return base + extra;
    }

    /**
     * Every 3 carpets return 2 wool and any remainder adds one more: 7 gives 2 * 2 + 1 = 5, and 1
     * gives 1.
     */
    private int calculateCarpetToWool(int count) {
        return (count / 3) * 2 + (count % 3 > 0 ? 1 : 0);
    }

    /**
     * Ingredient index i goes to grid slot i, and only the first nine are used. An ingredient that
     * passes m_43947_ or lists no stacks leaves its slot at the value clearPreview set.
     */
    private void fillPreviewFromRecipe(Recipe<?> recipe, ItemStack input) {

        var ing = recipe.m_7527_();
        for (int i = 0; i < ing.size() && i < 9; i++) {
            if (!ing.get(i).m_43947_()) {
                ItemStack[] stacks = ing.get(i).m_43908_();
                if (stacks.length > 0) {
                    clientPreview.set(i, stacks[0].m_255036_(1));
                }
            }
        }
    }

    /**
     * Clears all nine slots first, so a shorter incoming list leaves the trailing slots at
     * ItemStack.f_41583_; entries beyond index 8 are ignored.
     */
    public void onPreviewSync(NonNullList<ItemStack> preview) {
        for (int i = 0; i < 9; i++) {
            clientPreview.set(i, ItemStack.f_41583_);
        }
        for (int i = 0; i < preview.size() && i < 9; i++) {
            clientPreview.set(i, preview.get(i).m_41777_());
        }
    }

    /**
     * Replaces both lists wholesale rather than merging, keeping their indexes paired.
     */
    public void setClientEnchantPreview(boolean enchantBook,
                                        List<Enchantment> enchants,
                                        List<Integer> levels) {
        this.previewEnchantBook = enchantBook;
        clientPreviewEnchants.clear();
        clientPreviewEnchantLevels.clear();
        clientPreviewEnchants.addAll(enchants);
        clientPreviewEnchantLevels.addAll(levels);
    }

    private boolean isWheat(ItemStack s) {
        return s.m_41720_() == Items.f_42405_;
    }
    private boolean isWoolCarpet(ItemStack s) {
        return s.m_41720_() instanceof BlockItem bi
                && bi.m_40614_() instanceof WoolCarpetBlock;
    }

    private boolean isStair(ItemStack s) {
        return s.m_41720_() instanceof BlockItem bi
                && bi.m_40614_() instanceof StairBlock;
    }

    private boolean isDoor(ItemStack s) {
        return s.m_41720_() instanceof BlockItem bi
                && bi.m_40614_() instanceof DoorBlock;
    }

    private boolean isTrapdoor(ItemStack s) {
        return s.m_41720_() instanceof BlockItem bi
                && bi.m_40614_() instanceof TrapDoorBlock;
    }

    /**
     * The path must pass isStone and fail isWood, so a path matching any wood substring is never
     * treated as a stone slab and falls through to the recipe path.
     */
    private boolean isStoneSlab(ItemStack s) {
        if (!(s.m_41720_() instanceof BlockItem bi)) return false;
        if (!(bi.m_40614_() instanceof SlabBlock)) return false;
        String name = path(s).toLowerCase();
        return !isWood(name) && isStone(name);
    }

    /**
     * Must list the same blocks as resolveMineralMaterial; a block added here but not there
     * resolves to Items.f_41852_.
     */
    private boolean isMineralBlock(ItemStack s) {
        if (!(s.m_41720_() instanceof BlockItem bi)) return false;
        Block b = bi.m_40614_();
        return b == Blocks.f_50090_
                || b == Blocks.f_50075_
                || b == Blocks.f_50074_
                || b == Blocks.f_50268_
                || b == Blocks.f_50060_
                || b == Blocks.f_50330_
                || b == Blocks.f_50353_
                || b == Blocks.f_152504_
                || b == Blocks.f_50721_
                || b == Blocks.f_152490_
                || b == Blocks.f_50453_
                || b == Blocks.f_50333_
                || b == Blocks.f_152598_
                || b == Blocks.f_152600_
                || b == Blocks.f_152599_;
    }

    /**
     * Kept in step with resolveIngotToBlock, which has one entry for each item listed here.
     */
    private boolean isMineralIngot(ItemStack s) {
        Item item = s.m_41720_();
        return item == Items.f_42415_
                || item == Items.f_42416_
                || item == Items.f_42417_
                || item == Items.f_42616_
                || item == Items.f_42534_
                || item == Items.f_42451_
                || item == Items.f_42413_
                || item == Items.f_151052_
                || item == Items.f_42418_
                || item == Items.f_151049_
                || item == Items.f_42499_
                || item == Items.f_42692_
                || item == Items.f_151050_
                || item == Items.f_151053_
                || item == Items.f_151051_;
    }


    /**
     * All three must hold: m_41793_, m_41763_ and at least 90% durability remaining, the same
     * threshold as the FULL tier.
     */
    private boolean shouldReturnEnchantBooksNow(ItemStack stack) {
        return stack.m_41793_()
                && stack.m_41763_()
                && getExactDurabilityRatio(stack) >= 0.90f;
    }

    private Item resolveWoolFromCarpet(ItemStack s) {
        // For a path "lime_carpet" the lookup key is "lime".
        String color = path(s).replace("_carpet", "");
        return CARPET_TO_WOOL.getOrDefault(color, Items.f_41870_);
    }

    private Item resolveStairMaterial(ItemStack s) {
        String name = path(s).toLowerCase();
        // Names passing isStone go to resolveStone; all others are treated as wood and resolved to
        // a plank.
        return isStone(name) ? resolveStone(name) : resolvePlank(name);
    }

    private Item resolveDoorMaterial(ItemStack s) {
        String name = path(s).toLowerCase();
        // Any path containing "iron" gives Items.f_42416_; every other door resolves to a plank.
        return name.contains("iron") ? Items.f_42416_ : resolvePlank(name);
    }

    private Item resolveTrapdoorMaterial(ItemStack s) {
        String name = path(s).toLowerCase();
        return name.contains("iron") ? Items.f_42416_ : resolvePlank(name);
    }

    private Item resolveStoneSlabMaterial(ItemStack s) {
        return resolveStone(path(s).toLowerCase());
    }

    private Item resolveMineralMaterial(ItemStack s) {
        // The cast is valid because decompose and updatePreview call this only after
        // isMineralBlock has passed.
        Block b = ((BlockItem) s.m_41720_()).m_40614_();
        if (b == Blocks.f_50090_)   return Items.f_42415_;
        if (b == Blocks.f_50075_)   return Items.f_42416_;
        if (b == Blocks.f_50074_)   return Items.f_42417_;
        if (b == Blocks.f_50268_)   return Items.f_42616_;
        if (b == Blocks.f_50060_)   return Items.f_42534_;
        if (b == Blocks.f_50330_)   return Items.f_42451_;
        if (b == Blocks.f_50353_)   return Items.f_42413_;
        if (b == Blocks.f_152504_)  return Items.f_151052_;
        if (b == Blocks.f_50721_)   return Items.f_42418_;
        if (b == Blocks.f_152490_)  return Items.f_151049_;
        if (b == Blocks.f_50453_)   return Items.f_42499_;
        if (b == Blocks.f_50333_)   return Items.f_42692_;
        if (b == Blocks.f_152598_)  return Items.f_151050_;
        if (b == Blocks.f_152600_)  return Items.f_151053_;
        if (b == Blocks.f_152599_)  return Items.f_151051_;

        return Items.f_41852_;
    }


    private Item resolveIngotToBlock(Item ingot) {
        if (ingot == Items.f_42415_)   return Items.f_41959_;
        if (ingot == Items.f_42416_)   return Items.f_41913_;
        if (ingot == Items.f_42417_)   return Items.f_41912_;
        if (ingot == Items.f_42616_)   return Items.f_42110_;
        if (ingot == Items.f_42534_)   return Items.f_41854_;
        if (ingot == Items.f_42451_)   return Items.f_42153_;
        if (ingot == Items.f_42413_)   return Items.f_42200_;
        if (ingot == Items.f_151052_)  return Items.f_151000_;
        if (ingot == Items.f_42418_)   return Items.f_42791_;
        if (ingot == Items.f_151049_)  return Items.f_150998_;
        if (ingot == Items.f_42499_)   return Items.f_42262_;
        if (ingot == Items.f_42692_)   return Items.f_42157_;
        if (ingot == Items.f_151050_)  return Items.f_150995_;
        if (ingot == Items.f_151053_)  return Items.f_150997_;
        if (ingot == Items.f_151051_)  return Items.f_150996_;
        return Items.f_41852_;
    }

    /**
     * A quartz or amethyst block is made of four; the other blocks and the hay bale of nine.
     */
    private int itemsPerBlock(Item item) {
        return item == Items.f_42692_ || item == Items.f_151049_ ? 4 : 9;
    }

    /**
     * Only Items.f_42405_ maps to a block; anything else gives Items.f_41852_.
     */
    private Item resolveWheatToBlock(Item item) {
        if (item == Items.f_42405_)  return Items.f_42129_;
        return Items.f_41852_;
    }

    /**
     * First substring match wins, and any name matching none of them gives Items.f_42647_.
     */
    private Item resolvePlank(String name) {
        if (name.contains("birch"))    return Items.f_42753_;
        if (name.contains("spruce"))   return Items.f_42700_;
        if (name.contains("jungle"))   return Items.f_42794_;
        if (name.contains("acacia"))   return Items.f_42795_;
        if (name.contains("dark_oak")) return Items.f_42796_;
        if (name.contains("mangrove")) return Items.f_220174_;
        if (name.contains("cherry"))   return Items.f_271154_;
        if (name.contains("bamboo"))   return Items.f_243694_;
        if (name.contains("crimson"))  return Items.f_42797_;
        if (name.contains("warped"))   return Items.f_42798_;
        return Items.f_42647_;
    }

    /**
     * Longer names are checked before the shorter names they contain, since the first match wins:
     * red_sandstone before sandstone, cobbled_deepslate before the other deepslate forms, and
     * blackstone and end_stone before stone_brick. f_41905_ is the fallback.
     */
    private Item resolveStone(String name) {
        if (name.contains("cobbled_deepslate"))  return Items.f_151035_;
        if (name.contains("deepslate_brick"))    return Items.f_151020_;
        if (name.contains("deepslate_tile"))     return Items.f_151022_;
        if (name.contains("polished_deepslate")) return Items.f_151040_;
        if (name.contains("blackstone"))         return Items.f_42755_;
        if (name.contains("end_stone"))          return Items.f_42103_;
        if (name.contains("stone_brick"))        return Items.f_42018_;
        if (name.contains("cobblestone"))        return Items.f_42594_;
        if (name.contains("andesite"))           return Items.f_42170_;
        if (name.contains("granite"))            return Items.f_41958_;
        if (name.contains("diorite"))            return Items.f_42064_;
        if (name.contains("red_sandstone"))      return Items.f_42252_;
        if (name.contains("sandstone"))          return Items.f_41856_;
        if (name.contains("prismarine"))         return Items.f_42192_;
        if (name.contains("quartz"))             return Items.f_42157_;
        if (name.contains("nether_brick"))       return Items.f_42095_;
        if (name.contains("tuff"))               return Items.f_151048_;
        return Items.f_41905_;
    }

    /**
     * Plain substring tests, so any path containing "end", "nether" or "brick" anywhere counts as
     * stone.
     */
    private boolean isStone(String name) {
        return name.contains("stone")
                || name.contains("cobble")
                || name.contains("brick")
                || name.contains("deepslate")
                || name.contains("andesite")
                || name.contains("granite")
                || name.contains("diorite")
                || name.contains("sandstone")
                || name.contains("blackstone")
                || name.contains("prismarine")
                || name.contains("quartz")
                || name.contains("nether")
                || name.contains("end")
                || name.contains("tuff");
    }

    /**
     * Substring tests again, so any path containing "oak", "log" or "wood" anywhere counts as
     * wood.
     */
    private boolean isWood(String name) {
        return name.contains("plank")
                || name.contains("wood")
                || name.contains("log")
                || name.contains("oak")
                || name.contains("spruce")
                || name.contains("birch")
                || name.contains("jungle")
                || name.contains("acacia")
                || name.contains("dark_oak")
                || name.contains("mangrove")
                || name.contains("cherry")
                || name.contains("bamboo")
                || name.contains("crimson")
                || name.contains("warped");
    }

    /**
     * Uses the block's registry key, not the item's; non-block items and unregistered blocks give
     * "", which matches none of the lookups that depend on it.
     */
    private String path(ItemStack s) {
        if (s.m_41720_() instanceof BlockItem bi) {
            ResourceLocation rl = ForgeRegistries.BLOCKS.getKey(bi.m_40614_());
            return rl == null ? "" : rl.m_135815_();
        }
        return "";
    }


    /**
     * Fills all nine slots with ItemStack.f_41583_ instead of shrinking the list, so its size
     * stays nine.
     */
    private void clearPreview() {
        for (int i = 0; i < 9; i++) {
            clientPreview.set(i, ItemStack.f_41583_);
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // The side argument is ignored: every face exposes the same single slot.
        if (cap == ForgeCapabilities.ITEM_HANDLER) return handler.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() { super.invalidateCaps(); handler.invalidate(); }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", inputHandler.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inputHandler.deserializeNBT(tag.m_128469_("Inventory"));
    }

    /**
     * Changes made through the returned handler still run onContentsChanged, so the preview stays
     * in step.
     */
    public IItemHandler getInputHandler() { return inputHandler; }

    /**
     * Returns the first shaped or shapeless recipe, in iteration order, whose output is the same
     * item under m_41656_, whatever its damage or tags. Other recipe types are ignored, and null
     * means no match.
     */
    private Recipe<?> findCraftingRecipeInternal(ItemStack result) {
        // Returns null when there is no level or the stack passes m_41619_, before any recipe is
        // checked.
        if (f_58857_ == null || result.m_41619_()) return null;
        // Scans only recipes of RecipeType.f_44107_, returning the first match in iteration order.
        for (Recipe<?> recipe : f_58857_.m_7465_()
                .m_44013_(RecipeType.f_44107_)) {
            if (recipe instanceof ShapedRecipe shaped) {
                ItemStack output = shaped.m_8043_(f_58857_.m_9598_());
                if (!output.m_41619_() && ItemStack.m_41656_(output, result)) {
                    return shaped;
                }
            }
            if (recipe instanceof ShapelessRecipe shapeless) {
                ItemStack output = shapeless.m_8043_(f_58857_.m_9598_());
                if (!output.m_41619_() && ItemStack.m_41656_(output, result)) {
                    return shapeless;
                }
            }
        }
        return null;
    }
}
