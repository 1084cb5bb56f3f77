// Stand-in for Minecraft's BlockState: one shared instance per property combination of a block; see README.
package net.minecraft.block;

import com.google.common.collect.ImmutableMap;
import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;
import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.tags.ITag;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values) {
        super(block, values);
    }

    public Block func_177230_c() {
        return owner;
    }

    public boolean func_203425_a(Block block) {
        return owner == block;
    }

    public boolean func_235714_a_(ITag<Block> tag) {
        return tag.func_230235_a_(owner);
    }

    public Material func_185904_a() {
        return owner.hostProperties.material;
    }

    public float func_185887_b(IBlockReader world, BlockPos pos) {
        return owner.hostProperties.hardness;
    }

    /**
     * This stub gives only a full cube or nothing, unlike Minecraft, where each block supplies its
     * own shape, so here slabs, stairs and other partial blocks collide as whole cubes.
     */
    public VoxelShape func_196952_d(IBlockReader world, BlockPos pos) {
        return hostHasCollision() ? VoxelShape.FULL : VoxelShape.EMPTY;
    }

    // A full opaque cube (what suffocates and hides neighbouring faces).
    public boolean func_200015_d(IBlockReader world, BlockPos pos) {
        return func_185904_a().func_76218_k() && hostHasCollision();
    }

    public int getHarvestLevel() {
        return owner.getHarvestLevel(this);
    }

    public FluidState func_204520_s() {
        return owner.hostFluidState(this);
    }

    public BlockState func_185907_a(Rotation rotation) {
        return owner.func_185499_a(this, rotation);
    }

    // The console's PROP=VALUE: this state with the named property set, or null if no such property/value.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BlockState hostWith(String propertyName, String valueName) {
        Property prop = owner.hostStateContainer().getProperty(propertyName);
        if (prop == null) {
            return null;
        }
        java.util.Optional<? extends Comparable> v = prop.parseValue(valueName);
        return v.isPresent() ? this.func_206870_a(prop, (Comparable) v.get()) : null;
    }

    public boolean isAir() {
        return func_185904_a() == Material.field_151579_a;
    }

    public boolean hostHasCollision() {
        return !owner.hostProperties.noCollision && func_185904_a().func_76230_c();
    }

    public int hostLightLevel() {
        return owner.hostProperties.lightLevel.applyAsInt(this);
    }

    public boolean hostTicksRandomly() {
        return owner.func_149653_t(this);
    }

    @Override
    protected String ownerName() {
        return owner.toString();
    }
}
