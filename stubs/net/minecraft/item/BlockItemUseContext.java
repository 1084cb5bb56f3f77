// Stand-in for Minecraft's BlockItemUseContext: where a block from an item goes (the clicked spot if air, else next to it); see README.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class BlockItemUseContext extends ItemUseContext {
    private final BlockPos offsetPos;
    private final boolean replaceClicked;

    public BlockItemUseContext(PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult hit) {
        this(player.field_70170_p, player, hand, stack, hit);
    }

    public BlockItemUseContext(ItemUseContext context) {
        this(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(), context.func_195996_i(), context.hostHit());
    }

    protected BlockItemUseContext(World world, PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult hit) {
        super(world, player, hand, stack, hit);
        this.offsetPos = hit.hostPos().func_177972_a(hit.hostFace());
        // Only air counts as replaceable; Minecraft asks the clicked state, so grass, water and
        // other replaceable blocks are also replaced in place there.
        this.replaceClicked = isAir(world, hit.hostPos());
    }

    private static boolean isAir(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    @Override
    public BlockPos func_195995_a() {
        return replaceClicked ? super.func_195995_a() : offsetPos;
    }

    public boolean func_196011_b() {
        return replaceClicked || isAir(func_195991_k(), func_195995_a());
    }

    // The direction the player looks along most (UP/DOWN included); NORTH without a player.
    public Direction func_196010_d() {
        PlayerEntity p = func_195999_j();
        if (p == null) {
            return Direction.NORTH;
        }
        float pitch = p.field_70125_A * ((float) Math.PI / 180F);
        float yaw = p.field_70177_z * ((float) Math.PI / 180F);
        double lx = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch);
        double ly = -MathHelper.func_76126_a(pitch);
        double lz = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch);
        Direction best = Direction.NORTH;
        double bestDot = -2;
        for (Direction d : Direction.values()) {
            double dot = lx * d.func_82601_c() + ly * d.func_96559_d() + lz * d.func_82599_e();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }
}
