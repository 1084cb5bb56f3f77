// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the flat world use, named minecraft:field_...; see README.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.trees.Tree;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.gen.feature.BaseTreeFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    // ground and basics
    public static final Block field_150350_a = reg("field_150350_a", new Block(of(Material.field_151579_a).hostNoCollision()));
    public static final Block field_150348_b = reg("field_150348_b", new Block(rock(1.5F, 6.0F)));
    public static final Block field_196658_i = reg("field_196658_i", new Block(of(Material.field_151577_b).func_200943_b(0.6F).harvestTool(ToolType.SHOVEL)));
    public static final Block field_150346_d = reg("field_150346_d", new Block(of(Material.field_151578_c).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
    public static final Block field_196660_k = reg("field_196660_k", new Block(of(Material.field_151578_c).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
    public static final Block field_150458_ak = reg("field_150458_ak", new Block(of(Material.field_151578_c).func_200943_b(0.6F).harvestTool(ToolType.SHOVEL)));
    public static final Block field_150347_e = reg("field_150347_e", new Block(rock(2.0F, 6.0F)));
    public static final Block field_150357_h = reg("field_150357_h", new Block(rock(-1.0F, 3600000.0F)));
    public static final Block field_150354_m = reg("field_150354_m", new Block(of(Material.field_151595_p).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
    public static final Block field_150355_j = reg("field_150355_j", new FlowingFluidBlock(Fluids.WATER, of(Material.field_151586_h).hostNoCollision().func_200943_b(100.0F)));
    public static final Block field_150353_l = reg("field_150353_l", new FlowingFluidBlock(Fluids.LAVA, of(Material.field_151587_i).hostNoCollision().func_200943_b(100.0F).func_235838_a_(s -> 15)));
    // redstone block: a block next to it is powered (the world tests for it)
    public static final Block field_150451_bX = reg("field_150451_bX", new PowerBlock(of(Material.field_151573_f).func_200948_a(5.0F, 6.0F).func_235861_h_().harvestTool(ToolType.PICKAXE)));
    public static final Block field_150478_aa = reg("field_150478_aa", new Block(of(Material.field_151594_q).hostNoCollision().func_235838_a_(s -> 14)));
    public static final Block field_150349_c = reg("field_150349_c", new Block(of(Material.field_151582_l).hostNoCollision()));
    public static final Block field_196553_aF = reg("field_196553_aF", new Block(of(Material.field_151594_q).hostNoCollision().func_200943_b(4.0F)));

    // wood
    public static final Block field_196617_K = reg("field_196617_K", new RotatedPillarBlock(wood(2.0F)));
    public static final Block field_196618_L = reg("field_196618_L", new RotatedPillarBlock(wood(2.0F)));
    public static final Block field_196619_M = reg("field_196619_M", new RotatedPillarBlock(wood(2.0F)));
    public static final Block field_196620_N = reg("field_196620_N", new RotatedPillarBlock(wood(2.0F)));
    public static final Block field_196621_O = reg("field_196621_O", new RotatedPillarBlock(wood(2.0F)));
    public static final Block field_196623_P = reg("field_196623_P", new RotatedPillarBlock(wood(2.0F)));
    public static final Block field_196626_Q = reg("field_196626_Q", new RotatedPillarBlock(wood(2.0F)));
    public static final Block field_196639_V = reg("field_196639_V", new RotatedPillarBlock(wood(2.0F)));
    public static final Block field_196662_n = reg("field_196662_n", new Block(wood(2.0F).func_200948_a(2.0F, 3.0F)));
    public static final Block field_196672_s = reg("field_196672_s", new Block(wood(2.0F).func_200948_a(2.0F, 3.0F)));
    public static final Block field_196622_bq = reg("field_196622_bq", new SlabBlock(wood(2.0F).func_200948_a(2.0F, 3.0F)));
    public static final Block field_196635_bv = reg("field_196635_bv", new SlabBlock(wood(2.0F).func_200948_a(2.0F, 3.0F)));
    public static final Block field_150476_ad = reg("field_150476_ad", new StairsBlock(() -> field_196662_n.func_176223_P(), AbstractBlock.Properties.func_200950_a(field_196662_n)));
    public static final Block field_150401_cl = reg("field_150401_cl", new StairsBlock(() -> field_196672_s.func_176223_P(), AbstractBlock.Properties.func_200950_a(field_196672_s)));
    public static final Block field_150342_X = reg("field_150342_X", new Block(wood(1.5F)));

    // plants
    public static final Block field_196642_W = reg("field_196642_W", new LeavesBlock(of(Material.field_151584_j).func_200943_b(0.2F)));
    public static final Block field_196574_ab = reg("field_196574_ab", new LeavesBlock(of(Material.field_151584_j).func_200943_b(0.2F)));
    /**
     * In Minecraft each sapling grows its own kind of tree, but here both saplings share NoTree,
     * so neither grows one.
     */
    public static final Block field_196674_t = reg("field_196674_t", new SaplingBlock(new NoTree(), plant()));
    public static final Block field_196680_y = reg("field_196680_y", new SaplingBlock(new NoTree(), plant()));
    public static final Block field_196605_bc = reg("field_196605_bc", new FlowerBlock(null, 5, plant()));
    public static final Block field_150464_aj = reg("field_150464_aj", new CropsBlock(plant()));
    public static final Block field_150434_aF = reg("field_150434_aF", new Block(of(Material.field_151585_k).func_200943_b(0.4F).hostTicksRandomly()));

    // other blocks the mod names
    public static final Block field_150359_w = reg("field_150359_w", new GlassBlock(of(Material.field_151592_s).func_200943_b(0.3F)));
    public static final Block field_150366_p = reg("field_150366_p", new Block(rock(3.0F, 3.0F)));
    public static final Block field_150352_o = reg("field_150352_o", new Block(rock(3.0F, 3.0F)));
    public static final Block field_150365_q = reg("field_150365_q", new Block(rock(3.0F, 3.0F)));
    public static final Block field_150377_bs = reg("field_150377_bs", new Block(rock(3.0F, 9.0F)));
    public static final Block field_185764_cQ = reg("field_185764_cQ", new Block(rock(1.5F, 6.0F)));
    public static final Block field_196696_di = reg("field_196696_di", new Block(rock(1.5F, 6.0F)));
    public static final Block field_196806_hJ = reg("field_196806_hJ", new Block(rock(1.5F, 6.0F)));
    public static final Block field_150339_S = reg("field_150339_S", new Block(of(Material.field_151573_f).func_200948_a(5.0F, 6.0F).func_235861_h_().harvestTool(ToolType.PICKAXE)));
    public static final Block field_150367_z = reg("field_150367_z", new Block(rock(3.5F, 3.5F)));
    public static final Block field_196779_gQ = reg("field_196779_gQ", new Block(rock(1.5F, 6.0F)));
    public static final Block field_222433_lV = reg("field_222433_lV", new Block(wood(2.0F)));

    // Touch to make sure every vanilla block is in ForgeRegistries.BLOCKS.
    public static void hostInit() {
    }

    private static Block reg(String field, Block block) {
        ForgeRegistries.BLOCKS.hostRegister(new ResourceLocation("minecraft", field), block);
        return block;
    }

    private static AbstractBlock.Properties of(Material material) {
        return AbstractBlock.Properties.func_200945_a(material);
    }

    private static AbstractBlock.Properties rock(float hardness, float resistance) {
        return of(Material.field_151576_e).func_200948_a(hardness, resistance).func_235861_h_().harvestTool(ToolType.PICKAXE);
    }

    private static AbstractBlock.Properties wood(float hardness) {
        return of(Material.field_151575_d).func_200943_b(hardness).harvestTool(ToolType.AXE);
    }

    private static AbstractBlock.Properties plant() {
        return of(Material.field_151585_k).hostNoCollision().hostTicksRandomly();
    }

    // The redstone block: full power on every side.
    private static class PowerBlock extends Block {
        PowerBlock(AbstractBlock.Properties properties) {
            super(properties);
        }

        @Override
        public boolean func_149744_f(BlockState state) {
            return true;
        }

        @Override
        public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
            return 15;
        }
    }

    // Vanilla saplings here have no tree feature: they stop at stage 1.
    private static class NoTree extends Tree {
        @Override
        protected ConfiguredFeature<BaseTreeFeatureConfig, ?> func_225546_b_(Random random, boolean largeHive) {
            // Minecraft's trees return a configured tree feature here, and this stub returns none.
            return null;
        }
    }
}
