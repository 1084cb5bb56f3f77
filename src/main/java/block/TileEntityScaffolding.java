/*
 * Removes a scaffolding block on the server once no Mi entity is within 6 blocks of it. The tick
 * counter delays the first check until 100 ticks after creation and then repeats it every 80
 * ticks. Each check looks for Mi in the box from getDestroyRangeAABB and breaks the block without
 * drops when it finds none.
 */
package block;

import entities.EntityMi;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.AxisAlignedBB;

public class TileEntityScaffolding extends TileEntity implements ITickableTileEntity {

    public TileEntityScaffolding(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public TileEntityScaffolding() {
        this(ModTileEntities.SCAFFOLDING.get());
    }

    public int Count = 100;

    @Override
    public void func_73660_a()
    {
        if (!this.field_145850_b.func_201670_d())
        {
            Count--;
            if (Count > 0) {
            } else {
                // Reset before the search, so the next check comes 80 ticks later whatever the
                // result.
                Count = 80;
                List<LivingEntity> list = this.field_145850_b.func_175647_a(LivingEntity.class, this.getDestroyRangeAABB(), (entity) -> { return entity instanceof EntityMi; });

                if (list.isEmpty()){ //removes scaffold if there is no Mi nearby
                    this.field_145850_b.func_175655_b(this.field_174879_c, false);
                }
            }
        }
    }

    private AxisAlignedBB getDestroyRangeAABB() { //box reaching 6 blocks around the scaffold
        int x = this.field_174879_c.func_177958_n();
        int y = this.field_174879_c.func_177956_o();
        int z = this.field_174879_c.func_177952_p();
        return (new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1)).func_186662_g(6);
    }

}
