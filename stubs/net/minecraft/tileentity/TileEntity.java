// Stand-in for Minecraft's TileEntity: world, position, removal flag and NBT through the mod's read/write; see README.
package net.minecraft.tileentity;

import javax.annotation.Nullable;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class TileEntity {
    private final TileEntityType<?> type;
    @Nullable
    protected World field_145850_b;
    // The origin until the world places the tile entity (the mod reads it in field initialisers).
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    protected boolean removed;
    @Nullable
    private BlockState cachedState;

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    @Nullable
    public World getWorld() {
        return field_145850_b;
    }

    public boolean hasWorld() {
        return field_145850_b != null;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public BlockState func_195044_w() {
        if (cachedState == null && field_145850_b != null) {
            cachedState = field_145850_b.func_180495_p(field_174879_c);
        }
        return cachedState;
    }

    public TileEntityType<?> getType() {
        return type;
    }

    /**
     * Only drops the cached block state; Minecraft's markDirty also marks the chunk as changed and
     * updates comparators.
     */
    public void markDirty() {
        cachedState = null;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }

    public void validate() {
        removed = false;
    }

    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
    }

    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        ResourceLocation id = ForgeRegistries.TILE_ENTITIES.hostKey(type);
        // A type with no registry id is written without one; Minecraft throws instead.
        if (id != null) {
            nbt.func_74778_a("id", id.toString());
        }
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        return nbt;
    }

    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    @Nullable
    public SUpdateTileEntityPacket func_189518_D_() {
        return null;
    }

    // Called by the world when it puts the tile entity at a position (and by the console's `save`).
    public void hostSetup(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.field_174879_c = pos;
        this.cachedState = null;
        this.removed = false;
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.TILE_ENTITIES.hostKey(type);
        return (id != null ? id.toString() : getClass().getSimpleName()) + "@" + field_174879_c;
    }
}
