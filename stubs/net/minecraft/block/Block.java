// Stand-in for Minecraft's Block: state container, default state and the hooks the world calls, with plain default bodies; see README.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends AbstractBlock implements IItemProvider {
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        this.func_206840_a(builder);
        this.field_176227_L = builder.create(BlockState::new);
        this.func_180632_j(this.field_176227_L.func_177621_b());
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    }

    protected final void func_180632_j(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState func_176223_P() {
        return defaultState;
    }

    public StateContainer<Block, BlockState> hostStateContainer() {
        return field_176227_L;
    }

    @Override
    public Item func_199767_j() {
        return Item.hostItemFor(this);
    }

    // ---- hooks (overridden by the mod; the world and console call them) ----

    public boolean hasTileEntity(BlockState state) {
        return false;
    }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return null;
    }

    public boolean func_149653_t(BlockState state) {
        return hostProperties.ticksRandomly;
    }

    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
    }

    public void func_180655_c(BlockState state, World world, BlockPos pos, Random random) {
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player,
            Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos,
            boolean isMoving) {
    }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context) {
        return this.func_176223_P();
    }

    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
    }

    public void func_220062_a(BlockState state, ServerWorld world, BlockPos pos, ItemStack stack) {
    }

    public void func_176199_a(World world, BlockPos pos, Entity entity) {
    }

    // Landing on the block: the fall's plain damage.
    public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) {
        entity.func_225503_b_(fallDistance, 1.0F);
    }

    public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
    }

    /**
     * This stub ignores the path type and answers only from the material's blocks-movement flag,
     * unlike Minecraft, where a water path depends on the fluid at the position and land or air
     * paths depend on whether the collision shape is a full block.
     */
    public boolean func_196266_a(BlockState state, IBlockReader world, BlockPos pos, PathType type) {
        return !hostProperties.material.func_76230_c();
    }

    public boolean func_149744_f(BlockState state) {
        return false;
    }

    // Whether the block can stand at the position.
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        return true;
    }

    // Redstone power this block gives to the neighbour on the given side (0..15).
    public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        return 0;
    }

    public BlockState func_185499_a(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        return state;
    }

    public int getHarvestLevel(BlockState state) {
        return hostProperties.harvestLevel;
    }

    // ---- host side ----

    // Fluid held by a state of this block (fluids live in the world as their blocks).
    public FluidState hostFluidState(BlockState state) {
        return Fluids.field_204541_a.func_207188_f();
    }

    // What breaking the state yields: one of the block's own item when that item is registered.
    public List<ItemStack> hostDrops(BlockState state, @Nullable TileEntity te) {
        if (state.isAir()) {
            return Collections.emptyList();
        }
        Item item = func_199767_j();
        if (item == null || ForgeRegistries.ITEMS.hostKey(item) == null) {
            return Collections.emptyList();
        }
        List<ItemStack> out = new ArrayList<>();
        out.add(new ItemStack(item));
        return out;
    }

    // Spawns the drops as item entities at the block's centre, then the additional-drops hook.
    public void hostSpawnDrops(BlockState state, World world, BlockPos pos, @Nullable TileEntity te,
            @Nullable ItemStack tool) {
        if (world.field_72995_K) {
            return;
        }
        for (ItemStack stack : hostDrops(state, te)) {
            ItemEntity e = new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D,
                    pos.func_177952_p() + 0.5D, stack);
            world.func_217376_c(e);
        }
        if (world instanceof ServerWorld) {
            func_220062_a(state, (ServerWorld) world, pos, tool == null ? ItemStack.field_190927_a : tool);
        }
    }

    @Nullable
    public ResourceLocation hostName() {
        return ForgeRegistries.BLOCKS.hostKey(this);
    }

    @Override
    public String toString() {
        ResourceLocation name = hostName();
        return name != null ? name.toString() : "Block{" + getClass().getSimpleName() + "}";
    }
}
