// Stand-in for Minecraft's BlockItem: places its block (placement state, then set in the world); see README.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        hostRecordBlockItem(block, this);
    }

    public Block func_179223_d() {
        return block;
    }

    // A block's own item has the block's name unless registered under one of its own.
    @Override
    public ResourceLocation hostName() {
        ResourceLocation name = ForgeRegistries.ITEMS.hostKey(this);
        if (name == null) {
            name = ForgeRegistries.BLOCKS.hostKey(block);
        }
        return name != null ? name : super.hostName();
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        return func_195942_a(new BlockItemUseContext(context));
    }

    public ActionResultType func_195942_a(BlockItemUseContext context) {
        if (!context.func_196011_b()) {
            return ActionResultType.FAIL;
        }
        BlockState state = block.func_196258_a(context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        // Only the block's own position check runs; Minecraft also refuses a state whose shape
        // would collide with an entity.
        if (state == null || !block.func_196260_a(state, world, pos)) {
            return ActionResultType.FAIL;
        }
        world.func_180501_a(pos, state, 11);
        PlayerEntity player = context.func_195999_j();
        if (player == null || !player.field_71075_bZ.field_75098_d) {
            // After setting the block, Minecraft also calls the block's placed-by hook, copies
            // block-entity data from the stack and plays the place sound, and none of that happens
            // here.
            context.func_195996_i().func_190918_g(1);
        }
        return ActionResultType.SUCCESS;
    }
}
