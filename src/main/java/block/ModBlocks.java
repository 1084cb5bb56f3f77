/*
 * Declares the mod's blocks and registers them through a Forge DeferredRegister tied to
 * MimeDex.MODID. Each public RegistryObject field pairs a registry name with a supplier, and a
 * supplier runs only when BLOCKS, attached to an event bus by register, handles its registry
 * event, so no block object exists while this class initialises. Entries created through
 * registerBlock also queue a BlockItem of the same name in ModItems.ITEMS under
 * ModItemGroup.TAB_MI, while entries passed straight to BLOCKS.register get no item here. The
 * constant light functions, the never predicate and litBlockEmission are shared inputs reused by
 * many property chains.
 */
package block;

import com.mimedex.MimeDex;

import item.ModItemGroup;
import item.ModItems;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.GlassBlock;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.StairsBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.potion.Effects;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import world.FamiliarTree;
import world.MitreanTree;

/**
 * Holds only static state, and static fields initialise in textual order. BLOCKS must therefore
 * stay above every RegistryObject field: each registerBlock or BLOCKS.register call runs during
 * that initialisation and would otherwise find BLOCKS still null.
 */
public class ModBlocks {
	/**
	 * Ignores the state and yields 8 for every input. Level8, Level12 and Level15 are public and
	 * not final, and each block supplier reads them only when it runs, so reassigning one before
	 * registration would change every entry that passes it.
	 */
	public static ToIntFunction<BlockState> Level8 = (state) -> 8;
	/**
	 * Yields 12 for every state. It is the most widely used value here: every Mitrean and Familiar
	 * entry, the Tubian waygate, sentry and totem blocks, and the Mistrum and Mitopium conduits,
	 * phantom rock and sunstone pass it.
	 */
	public static ToIntFunction<BlockState> Level12 = (state) -> 12;
	/**
	 * Yields 15 for every state. Used by the memory vault, pure totem, world ward, friendly beacon
	 * and core, and the three Mi beacon entries. Unlike litBlockEmission(15), it does not drop to
	 * 0 for any state.
	 */
	public static ToIntFunction<BlockState> Level15 = (state) -> 15;
	/**
	 * Predicate over state, reader, position and entity type, passed by method reference to
	 * func_235827_a_. Users are the shimmering tiles, the Forgotten bricks family, core, altar and
	 * supplies, the memory stone and vault, familiar planks and the Tubian scarstone.
	 */
	private static Boolean never(BlockState state, IBlockReader reader, BlockPos pos, EntityType<?> entityType) {
		// A constant answer: none of the four parameters is read, so no position, reader contents
		// or entity type can change the result, and null arguments are never dereferenced.
		return false;
	}
	// Emits the given light level only while the block's lit property is set
	private static ToIntFunction<BlockState> litBlockEmission(int lightLevel) {
		// Each call builds a new lambda that captures lightLevel, so SHIMMERING_TILES and
		// FORGOTTEN_ALTAR each hold their own instance of litBlockEmission(15) rather than sharing
		// one.
		return (state) -> {
			// The ternary runs on every evaluation, so the result follows the state passed in
			// rather than being fixed when the block is built. With lightLevel 15, a state whose
			// lit value is true gives 15, and the same block in a state with false gives 0.
			return (state.func_177229_b(BlockStateProperties.field_208190_q) ? lightLevel : 0);
		};
	}
    /**
     * Entries are keyed by MimeDex.MODID plus the name given here. Renaming an entry changes
     * its registry id, so blocks already saved under the old id no longer match it.
     */
    public static final DeferredRegister<Block> BLOCKS
            = DeferredRegister.create(ForgeRegistries.BLOCKS, MimeDex.MODID);
    
    /**
     * Ore on Material.field_151576_e with the constant Level8 light, a pickaxe at harvest level 1,
     * a func_235861_h_ call and a single float of 4.0f to func_200943_b. Because it goes through
     * registerBlock, a BlockItem named mistrumore is queued as well.
     */
    public static final RegistryObject<Block> MISTRUMORE = registerBlock("mistrumore",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).func_235838_a_(Level8).func_235861_h_().harvestTool(ToolType.PICKAXE).func_200943_b(4.0f)));
    
    /**
     * Same property chain as MISTRUMORE. The two entries differ only in registry name, and
     * therefore in the item registered under that name.
     */
    public static final RegistryObject<Block> MISTRUMOREPLUS = registerBlock("mistrumoreplus",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).func_235838_a_(Level8).func_235861_h_().harvestTool(ToolType.PICKAXE).func_200943_b(4.0f)));
    
    /**
     * Switches to Material.field_151573_f and passes no light function. The harvest setup and 4.0f
     * match the Mistrum ores.
     */
    public static final RegistryObject<Block> METALLIUMORE = registerBlock("metalliumore",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).func_235861_h_().harvestTool(ToolType.PICKAXE).func_200943_b(4.0f)));
    
    /**
     * Identical to METALLIUMORE apart from its registry name.
     */
    public static final RegistryObject<Block> METALLIUMORE_MISTRUM = registerBlock("metalliumore_mistrum",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).func_235861_h_().harvestTool(ToolType.PICKAXE).func_200943_b(4.0f)));
    
    /**
     * Uses Material.field_151574_g, which the Miridium plating and core share. The float doubles
     * from the ores' 4.0f to 8.0f.
     */
    public static final RegistryObject<Block> METALLIUM_BLOCK = registerBlock("metallium_block",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151574_g).harvestLevel(1).func_235861_h_().harvestTool(ToolType.PICKAXE).func_200943_b(8.0f)));
    
    /**
     * The only ore built as BlockMemories, so any behaviour beyond these properties comes from
     * that class. It passes two floats, 10.0f and 40.0f, through func_200948_a instead of the
     * single-float func_200943_b call the other ores use.
     */
    public static final RegistryObject<Block> FORGOTTENORE = registerBlock("forgottenore",
        () -> new BlockMemories(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).func_235838_a_(Level8).func_235861_h_().harvestTool(ToolType.PICKAXE).func_200948_a(10.0f, 40.0f)));

    /**
     * Harvest level 0 with no func_235861_h_ call, unlike the Mistrum stones. Its 1.98f matches
     * several Mistrum slabs and stairs.
     */
    public static final RegistryObject<Block> FORGOTTEN_ROCK = registerBlock("forgotten_rock",
        () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(0).harvestTool(ToolType.PICKAXE).func_200943_b(1.98f)));
    
    /**
     * RotatedPillarBlock adds an axis property to the block state, so each placed pillar stores
     * its orientation. Harvest level 2 and 16.0f set it apart from the other Forgotten stone.
     */
    public static final RegistryObject<Block> FORGOTTEN_PILLAR = registerBlock("forgotten_pillar",
    		     () -> new RotatedPillarBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(2).harvestTool(ToolType.PICKAXE).func_200943_b(16.0f)));
    /**
     * Pairs the never predicate with litBlockEmission(15), so its light follows the lit value that
     * BlockShimmering_Tiles keeps in its states, giving 15 or 0.
     */
    public static final RegistryObject<Block> SHIMMERING_TILES = registerBlock("shimmering_tiles",
        () -> new BlockShimmering_Tiles(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(2).func_235827_a_(ModBlocks::never).func_235838_a_(litBlockEmission(15)).harvestTool(ToolType.PICKAXE).func_200943_b(2.0f)));
    /**
     * Registered with BLOCKS.register directly, so no BlockItem is queued for it, while its slab,
     * stairs and cracked variants below go through registerBlock. The stairs entry reads this
     * block's state through its own inner supplier.
     */
    public static final RegistryObject<Block> FORGOTTEN_BRICKS = BLOCKS.register("forgotten_bricks",
        () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(2).func_235827_a_(ModBlocks::never).harvestTool(ToolType.PICKAXE).func_200943_b(20.0f)));
    /**
     * The slab repeats the bricks' full chain: harvest level 2, the never predicate and 20.0f.
     */
    public static final RegistryObject<Block> FORGOTTEN_BRICKS_SLAB = registerBlock("forgotten_bricks_slab",
    	    () -> new SlabBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(2).func_235827_a_(ModBlocks::never).harvestTool(ToolType.PICKAXE).func_200943_b(20.0f)));
    /**
     * StairsBlock receives a supplier of the state from func_176223_P rather than the state
     * itself. FORGOTTEN_BRICKS.get() therefore runs only when that inner supplier is invoked,
     * after the bricks entry has been filled. Calling it directly in a field initialiser would run
     * before any registry event, when the RegistryObject has no value yet.
     */
    public static final RegistryObject<Block> FORGOTTEN_BRICKS_STAIRS = registerBlock("forgotten_bricks_stairs",
    		     () -> new StairsBlock(() ->  FORGOTTEN_BRICKS.get().func_176223_P(), AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(2).func_235827_a_(ModBlocks::never).harvestTool(ToolType.PICKAXE).func_200943_b(20.0f)));
    /**
     * Harvest level drops to 1 and the float falls to 5.0f, a quarter of the other bricks' 20.0f.
     */
    public static final RegistryObject<Block> FORGOTTEN_BRICKS_CRACKED = registerBlock("forgotten_bricks_cracked",
        () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).func_235827_a_(ModBlocks::never).harvestTool(ToolType.PICKAXE).func_200943_b(5.0f)));
    /**
     * Harvest level 4 and -1.0f to func_200943_b, a pairing shared with MEMORY_STONE, MEMORY_VAULT
     * and FORGOTTEN_ALTAR. Anything beyond these properties lives in BlockForgotten_Core.
     */
    public static final RegistryObject<Block> FORGOTTEN_CORE = registerBlock("forgotten_core",
            () -> new BlockForgotten_Core(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(4).func_235827_a_(ModBlocks::never).harvestTool(ToolType.PICKAXE).func_200943_b(-1.0f)));
    /**
     * A plain Block with the same chain as FORGOTTEN_CORE and no custom class.
     */
    public static final RegistryObject<Block> MEMORY_STONE = registerBlock("memory_stone",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(4).func_235827_a_(ModBlocks::never).harvestTool(ToolType.PICKAXE).func_200943_b(-1.0f)));
    /**
     * MEMORY_STONE's chain plus the constant Level15 light.
     */
    public static final RegistryObject<Block> MEMORY_VAULT = registerBlock("memory_vault",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(4).func_235827_a_(ModBlocks::never).func_235838_a_(Level15).harvestTool(ToolType.PICKAXE).func_200943_b(-1.0f)));
    /**
     * Its light comes from litBlockEmission(15), so unlike MEMORY_VAULT it emits 15 only in states
     * whose lit value is true. Of the harvest-level-4 entries in this class, it is the only one
     * that calls func_235861_h_.
     */
    public static final RegistryObject<Block> FORGOTTEN_ALTAR = registerBlock("forgotten_altar",
            () -> new BlockForgotten_Altar(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(4).func_235838_a_(litBlockEmission(15)).func_235827_a_(ModBlocks::never).func_235861_h_().harvestTool(ToolType.PICKAXE).func_200943_b(-1.0f)));
    /**
     * Material.field_151575_d with ToolType.AXE at harvest level 0 and the never predicate. Two
     * floats, 2.0f and 4.0f, go to func_200948_a.
     */
    public static final RegistryObject<Block> FORGOTTEN_SUPPLIES = registerBlock("forgotten_supplies",
    		() -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(0).func_235827_a_(ModBlocks::never).harvestTool(ToolType.AXE).func_200948_a(2.0f, 4.0f)));
    /**
     * Same class and properties as FORGOTTEN_SUPPLIES; only the registry name differs.
     */
    public static final RegistryObject<Block> FORGOTTEN_SUPPLIES_GREAT = registerBlock("forgotten_supplies_great",
    		    () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(0).func_235827_a_(ModBlocks::never).harvestTool(ToolType.AXE).func_200948_a(2.0f, 4.0f)));
    /**
     * Calls harvestTool with a shovel but never harvestLevel, and sets SoundType.field_185850_c
     * explicitly. Its 0.8f sits just above MISTRUM_SOIL's 0.7f.
     */
    public static final RegistryObject<Block> MISTRUM_GRASS = registerBlock("mistrum_grass",
            () -> new BlockMistrum_Grass(AbstractBlock.Properties.func_200945_a(Material.field_151577_b).harvestTool(ToolType.SHOVEL).func_200947_a(SoundType.field_185850_c).func_200943_b(0.8f)));
    /**
     * MINFESTED_SOIL's supplier fetches this entry's block instance, so this declaration must stay
     * above that one.
     */
    public static final RegistryObject<Block> MISTRUM_SOIL = registerBlock("mistrum_soil",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151578_c).harvestTool(ToolType.SHOVEL).func_200947_a(SoundType.field_185849_b).func_200943_b(0.7f)));
    /**
     * MINFESTED_ROCK's supplier fetches this instance and repeats its whole property chain.
     */
    public static final RegistryObject<Block> MISTRUM_ROCK = registerBlock("mistrum_rock",
    		() -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200943_b(2.98f)));
    /**
     * The supplier calls MISTRUM_SOIL.get() only when it runs, not at class load. It relies on
     * MISTRUM_SOIL, which is added to BLOCKS earlier, already holding a value by then. The
     * properties copy MISTRUM_SOIL's tool, sound and 0.7f so the two behave alike apart from the
     * MinfestedBlock class.
     */
    public static final RegistryObject<Block> MINFESTED_SOIL = registerBlock("minfested_soil",
            () -> new MinfestedBlock(MISTRUM_SOIL.get(), AbstractBlock.Properties.func_200945_a(Material.field_151578_c).harvestTool(ToolType.SHOVEL).func_200947_a(SoundType.field_185849_b).func_200943_b(0.7f)));
    /**
     * Same pattern as MINFESTED_SOIL, with MISTRUM_ROCK as the wrapped instance and the rock's
     * 2.98f chain.
     */
    public static final RegistryObject<Block> MINFESTED_ROCK = registerBlock("minfested_rock",
            () -> new MinfestedBlock(MISTRUM_ROCK.get(), AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200943_b(2.98f)));
    /**
     * Base block for MISTRUM_BRICK_STAIRS, whose inner supplier reads this entry's state from
     * func_176223_P.
     */
    public static final RegistryObject<Block> MISTRUM_BRICK = registerBlock("mistrum_brick",
    		() -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200943_b(2.98f)));
    /**
     * Passes 1.98f where the full brick uses 2.98f; the dark brick slab below keeps 2.98f.
     */
    public static final RegistryObject<Block> MISTRUM_BRICK_SLAB = registerBlock("mistrum_brick_slab",
    	    () -> new SlabBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200943_b(1.98f)));
    /**
     * The stairs use 1.98f like the plain brick slab, and MISTRUM_BRICK.get() is deferred until
     * the inner supplier is called.
     */
    public static final RegistryObject<Block> MISTRUM_BRICK_STAIRS = registerBlock("mistrum_brick_stairs",
        	     () -> new StairsBlock(() ->  MISTRUM_BRICK.get().func_176223_P(), AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200943_b(1.98f)));
    /**
     * Chiseled form with exactly MISTRUM_BRICK's properties.
     */
    public static final RegistryObject<Block> MISTRUM_CHISELED = registerBlock("mistrum_chiseled",
        		() -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200943_b(2.98f)));
    /**
     * RotatedPillarBlock, so each placed pillar stores an axis. Otherwise it shares
     * MISTRUM_BRICK's chain.
     */
    public static final RegistryObject<Block> MISTRUM_PILLAR = registerBlock("mistrum_pillar",
        		 () -> new RotatedPillarBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200943_b(2.98f)));
    /**
     * Base for the dark slab and stairs, with the same properties as MISTRUM_BRICK.
     */
    public static final RegistryObject<Block> MISTRUM_DARKBRICK = registerBlock("mistrum_darkbrick",
    		() -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200943_b(2.98f)));
    /**
     * Unlike MISTRUM_BRICK_SLAB, this slab keeps its full block's 2.98f.
     */
    public static final RegistryObject<Block> MISTRUM_DARKBRICK_SLAB = registerBlock("mistrum_darkbrick_slab",
    	    () -> new SlabBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200943_b(2.98f)));
    /**
     * Stairs state is read lazily from MISTRUM_DARKBRICK, and the 2.98f is kept.
     */
    public static final RegistryObject<Block> MISTRUM_DARKBRICK_STAIRS = registerBlock("mistrum_darkbrick_stairs",
        	     () -> new StairsBlock(() ->  MISTRUM_DARKBRICK.get().func_176223_P(), AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200943_b(2.98f)));
    /**
     * Dark chiseled form, identical in properties to MISTRUM_DARKBRICK.
     */
    public static final RegistryObject<Block> MISTRUM_DARKCHISELED = registerBlock("mistrum_darkchiseled",
        		() -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200943_b(2.98f)));
    
    
    
    
    
    /**
     * Registered without an item. Besides Level12 light it chains func_226898_c_(2.0F),
     * func_200941_a(0.5F) and func_226897_b_(1.25F), calls only a handful of entries here make.
     */
    public static final RegistryObject<Block> MISTRUM_CONDUIT = BLOCKS.register("mistrum_conduit",
	        () -> new BlockMistrum_Conduit(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).func_235838_a_(Level12).func_226898_c_(2.0F).harvestTool(ToolType.PICKAXE).func_200941_a(0.5F).func_226897_b_(1.25F).func_200943_b(1.98f)));
    /**
     * Passes func_226897_b_(1.5F) and func_226898_c_(0.5F), the reverse balance of
     * MISTRUM_CONDUIT's 1.25F and 2.0F. No item is registered.
     */
    public static final RegistryObject<Block> MISTRUM_PHANTOMROCK = BLOCKS.register("mistrum_phantomrock",
            () -> new BlockMistrum_Phantomrock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).func_235838_a_(Level12).harvestTool(ToolType.PICKAXE).func_226897_b_(1.5F).func_226898_c_(0.5F).func_200943_b(1.98f)));
    
    
    
    
    /**
     * This entry and the two miner entries use Material.field_151573_f with 3.98f. All five
     * Mitopium entries in this group go straight to BLOCKS.register, so none gets an item here.
     */
    public static final RegistryObject<Block> MITOPIUM_CONDENSER = BLOCKS.register("mitopium_condenser",
    		     () -> new BlockMitopium_Condenser(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(3.98f)));
    /**
     * Active miner. MITOPIUM_MINER_INACTIVE below has its own class and registry name but
     * identical properties.
     */
    public static final RegistryObject<Block> MITOPIUM_MINER = BLOCKS.register("mitopium_miner",
  		     () -> new BlockMitopium_Miner(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(3.98f)));
    /**
     * Inactive miner. Like the active one it gets no item.
     */
    public static final RegistryObject<Block> MITOPIUM_MINER_INACTIVE = BLOCKS.register("mitopium_miner_inactive",
    		     () -> new BlockMitopium_Miner_Inactive(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(3.98f)));
    /**
     * Sets a pickaxe tool type but calls no harvestLevel, and carries the constant Level12 light.
     */
    public static final RegistryObject<Block> MITOPIUM_SUNSTONE = BLOCKS.register("mitopium_sunstone",
  		     () -> new BlockMitopium_Sunstone(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_235838_a_(Level12).harvestTool(ToolType.PICKAXE).func_200943_b(2.98f)));
    /**
     * Chains func_200941_a(0.5F) and func_226898_c_(5.0F). That 5.0F is the largest value passed
     * to func_226898_c_ in this class, against 2.0F and 0.5F on the Mistrum blocks.
     */
    public static final RegistryObject<Block> MITOPIUM_CONDUIT = BLOCKS.register("mitopium_conduit",
  		     () -> new BlockMitopium_Conduit(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).func_235838_a_(Level12).harvestTool(ToolType.PICKAXE).func_200941_a(0.5F).func_226898_c_(5.0F).func_200943_b(2.98f)));
    

    
    
    
    /**
     * Plating and core share Material.field_151574_g, SoundType.field_235595_Q_, harvest level 2
     * and the float pair 8.98F and 400.0F passed through func_200948_a.
     */
    public static final RegistryObject<Block> MIRIDIUM_PLATING = registerBlock("miridium_plating",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151574_g).harvestLevel(2).harvestTool(ToolType.PICKAXE).func_200947_a(SoundType.field_235595_Q_).func_235861_h_().func_200948_a(8.98F, 400.0F)));
    /**
     * Identical to MIRIDIUM_PLATING apart from the name.
     */
    public static final RegistryObject<Block> MIRIDIUM_CORE = registerBlock("miridium_core",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151574_g).harvestLevel(2).harvestTool(ToolType.PICKAXE).func_200947_a(SoundType.field_235595_Q_).func_235861_h_().func_200948_a(8.98F, 400.0F)));
    /**
     * Properties start from Blocks.field_196626_Q through func_200950_a, with Level12 light added.
     * BlockMitrean_Log_Pure supplies any extra behaviour, while MITREAN_LOG below builds a plain
     * RotatedPillarBlock from the same source.
     */
    public static final RegistryObject<Block> MITREAN_LOG_PURE = registerBlock("mitrean_log_pure",
            () -> new BlockMitrean_Log_Pure(AbstractBlock.Properties.func_200950_a(Blocks.field_196626_Q).func_235838_a_(Level12)));
    /**
     * Plain RotatedPillarBlock, so the only custom parts are the source properties and the light
     * level.
     */
    public static final RegistryObject<Block> MITREAN_LOG = registerBlock("mitrean_log",
            () -> new RotatedPillarBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_196626_Q).func_235838_a_(Level12)));
    /**
     * Base block for MITREAN_PLANKS_STAIRS.
     */
    public static final RegistryObject<Block> MITREAN_PLANKS = registerBlock("mitrean_planks",
            () -> new Block(AbstractBlock.Properties.func_200950_a(Blocks.field_196662_n).func_235838_a_(Level12)));
    /**
     * Each Mitrean and Familiar slab or stairs entry starts from its own Blocks constant rather
     * than from its planks entry, so editing the planks' properties does not carry over to them.
     */
    public static final RegistryObject<Block> MITREAN_PLANKS_SLAB = registerBlock("mitrean_planks_slab",
    	    () -> new SlabBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_196622_bq).func_235838_a_(Level12)));
    /**
     * The stairs' model state comes from MITREAN_PLANKS through the deferred inner supplier, while
     * its properties start from Blocks.field_150476_ad.
     */
    public static final RegistryObject<Block> MITREAN_PLANKS_STAIRS = registerBlock("mitrean_planks_stairs",
    		     () -> new StairsBlock(() ->  MITREAN_PLANKS.get().func_176223_P(), AbstractBlock.Properties.func_200950_a(Blocks.field_150476_ad).func_235838_a_(Level12)));
    /**
     * The func_200947_a call with SoundType.field_185848_a comes after the properties built from
     * Blocks.field_150359_w, so the sound set here is the last value written.
     */
    public static final RegistryObject<Block> MITREAN_GLASS = registerBlock("mitrean_glass",
            () -> new GlassBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150359_w).func_200947_a(SoundType.field_185848_a).func_235838_a_(Level12)));
    /**
     * Plain LeavesBlock, so the leaf behaviour is the library's own; only the source properties
     * and Level12 light are chosen here.
     */
    public static final RegistryObject<Block> MITREAN_LEAVES = registerBlock("mitrean_leaves",
            () -> new LeavesBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_196642_W).func_235838_a_(Level12)));
    /**
     * A new MitreanTree is constructed inside the supplier, so each run of the supplier hands the
     * sapling its own tree object. FAMILIAR_SAPLING reuses this sapling class with a FamiliarTree.
     */
    public static final RegistryObject<Block> MITREAN_SAPLING = registerBlock("mitrean_sapling",
            () -> new BlockMitrean_Sapling(new MitreanTree(), AbstractBlock.Properties.func_200950_a(Blocks.field_196674_t).func_235838_a_(Level12)));
    /**
     * Material.field_151575_d with an axe at level 1, SoundType.field_185848_a and floats 3.0F and
     * 4.5F. MITREAN_BUBBLER and several Familiar entries repeat this chain.
     */
    public static final RegistryObject<Block> MITREAN_CORE = registerBlock("mitrean_core",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level12).func_200947_a(SoundType.field_185848_a).func_200948_a(3.0F, 4.5F)));
    /**
     * Same properties as MITREAN_CORE, but registered without an item.
     */
    public static final RegistryObject<Block> MITREAN_BUBBLER = BLOCKS.register("mitrean_bubbler",
    	     () -> new BlockMitrean_Bubbler(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level12).func_200947_a(SoundType.field_185848_a).func_200948_a(3.0F, 4.5F)));
    /**
     * Properties start from Blocks.field_196639_V with Level12 light; everything else lives in
     * BlockFamiliar_Log.
     */
    public static final RegistryObject<Block> FAMILIAR_LOG = registerBlock("familiar_log",
        	     () -> new BlockFamiliar_Log(AbstractBlock.Properties.func_200950_a(Blocks.field_196639_V).func_235838_a_(Level12)));
    /**
     * The only Mitrean or Familiar wood entry that also adds the never predicate.
     */
    public static final RegistryObject<Block> FAMILIAR_PLANKS = registerBlock("familiar_planks",
    		() -> new Block(AbstractBlock.Properties.func_200950_a(Blocks.field_196672_s).func_235827_a_(ModBlocks::never).func_235838_a_(Level12)));
    /**
     * Starts from Blocks.field_196635_bv rather than from FAMILIAR_PLANKS, so it does not inherit
     * the planks' never predicate.
     */
    public static final RegistryObject<Block> FAMILIAR_PLANKS_SLAB = registerBlock("familiar_planks_slab",
    		    () -> new SlabBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_196635_bv).func_235838_a_(Level12)));
    /**
     * The stairs take their model state from FAMILIAR_PLANKS lazily but their properties from
     * Blocks.field_150401_cl, so they do not carry the never predicate either.
     */
    public static final RegistryObject<Block> FAMILIAR_PLANKS_STAIRS = registerBlock("familiar_planks_stairs",
    			     () -> new StairsBlock(() ->  FAMILIAR_PLANKS.get().func_176223_P(), AbstractBlock.Properties.func_200950_a(Blocks.field_150401_cl).func_235838_a_(Level12)));
    /**
     * Built from Blocks.field_196574_ab; FAMILIAR_LEAVES_GATE starts from the same constant.
     */
    public static final RegistryObject<Block> FAMILIAR_LEAVES = registerBlock("familiar_leaves",
            () -> new LeavesBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_196574_ab).func_235838_a_(Level12)));
    /**
     * Shares the BlockMitrean_Sapling class with MITREAN_SAPLING and differs only in the
     * FamiliarTree argument and its source properties.
     */
    public static final RegistryObject<Block> FAMILIAR_SAPLING = registerBlock("familiar_sapling",
            () -> new BlockMitrean_Sapling(new FamiliarTree(), AbstractBlock.Properties.func_200950_a(Blocks.field_196680_y).func_235838_a_(Level12)));
    /**
     * Hands Effects.field_76424_c and the integer 20 to BlockFamiliar_Bloom along with the
     * properties; how those two values are used is up to that class.
     */
    public static final RegistryObject<Block> FAMILIAR_BLOOM = registerBlock("familiar_bloom",
            () -> new BlockFamiliar_Bloom(Effects.field_76424_c, 20, AbstractBlock.Properties.func_200950_a(Blocks.field_196605_bc).func_235838_a_(Level12)));
    /**
     * MITREAN_CORE's wood chain minus the sound call.
     */
    public static final RegistryObject<Block> FAMILIAR_CORE = registerBlock("familiar_core",
            () -> new BlockFamiliar_Core(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level12).func_200948_a(3.0F, 4.5F)));
    /**
     * No item is registered; same properties as MITREAN_BUBBLER.
     */
    public static final RegistryObject<Block> FAMILIAR_PLANTER = BLOCKS.register("familiar_planter",
  		     () -> new BlockFamiliar_Planter(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level12).func_200947_a(SoundType.field_185848_a).func_200948_a(3.0F, 4.5F)));
    /**
     * Registered without an item, with the same chain as FAMILIAR_PLANTER.
     */
    public static final RegistryObject<Block> FAMILIAR_GATE = BLOCKS.register("familiar_gate",
    	     () -> new BlockFamiliar_Gate(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level12).func_200947_a(SoundType.field_185848_a).func_200948_a(3.0F, 4.5F)));
    /**
     * A plain Block rather than a LeavesBlock, so although it shares FAMILIAR_LEAVES' source
     * properties it gets none of LeavesBlock's state properties or leaf behaviour.
     */
    public static final RegistryObject<Block> FAMILIAR_LEAVES_GATE = registerBlock("familiar_leaves_gate",
		     () -> new Block(AbstractBlock.Properties.func_200950_a(Blocks.field_196574_ab).func_235838_a_(Level12)));
    
    
    
    /**
     * Material.field_151588_w with the never predicate, pickaxe level 1 and 3.0F. No item is
     * registered.
     */
    public static final RegistryObject<Block> TUBIAN_SCARSTONE = BLOCKS.register("tubian_scarstone",
        () -> new BlockTubian_Scarstone(AbstractBlock.Properties.func_200945_a(Material.field_151588_w).func_235827_a_(ModBlocks::never).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(3.0F)));
    /**
     * Passes -1.0F and 3600000.0F to func_200948_a at harvest level 3; both obelisk entries repeat
     * this pair.
     */
    public static final RegistryObject<Block> MITOPIUM_ALTAR = BLOCKS.register("mitopium_altar",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(3).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200948_a(-1.0F, 3600000.0F)));
    /**
     * Plain Block on Material.field_151588_w with the altar's float pair and no item.
     */
    public static final RegistryObject<Block> TUBIAN_OBELISK = BLOCKS.register("tubian_obelisk",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151588_w).harvestLevel(3).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200948_a(-1.0F, 3600000.0F)));
    /**
     * Active obelisk with its own class but exactly TUBIAN_OBELISK's property chain.
     */
    public static final RegistryObject<Block> TUBIAN_OBELISK_ACTIVE = BLOCKS.register("tubian_obelisk_active",
            () -> new BlockObelisk_Active(AbstractBlock.Properties.func_200945_a(Material.field_151588_w).harvestLevel(3).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200948_a(-1.0F, 3600000.0F)));
    /**
     * The field and registry name say wardrock while the class is BlockTubian_Wardstone; only the
     * registry name string identifies the entry. Floats 20.0F and 600.0F.
     */
    public static final RegistryObject<Block> TUBIAN_WARDROCK = BLOCKS.register("tubian_wardrock",
            () -> new BlockTubian_Wardstone(AbstractBlock.Properties.func_200945_a(Material.field_151588_w).harvestLevel(3).harvestTool(ToolType.PICKAXE).func_235861_h_().func_200948_a(20.0F, 600.0F)));
    /**
     * Axe-harvested wood chain with Level12 light and 4.0F; no item.
     */
    public static final RegistryObject<Block> TUBIAN_WAYGATE = BLOCKS.register("tubian_waygate",
    	     () -> new BlockTubian_Waygate(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level12).func_200947_a(SoundType.field_185848_a).func_200943_b(4.0F)));
    /**
     * For sentry, totem, mortar, porter and controls, the active form goes through registerBlock
     * and gets an item, while the inactive form goes straight to BLOCKS.register and does not.
     */
    public static final RegistryObject<Block> TUBIAN_SENTRY = registerBlock("tubian_sentry",
    	     () -> new BlockTubian_Sentry(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level12).func_200947_a(SoundType.field_185848_a).func_200943_b(4.0F)));
    /**
     * Same properties as TUBIAN_SENTRY, different class, no item.
     */
    public static final RegistryObject<Block> TUBIAN_SENTRY_INACTIVE = BLOCKS.register("tubian_sentry_inactive",
    	     () -> new BlockTubian_Sentry_Inactive(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level12).func_200947_a(SoundType.field_185848_a).func_200943_b(4.0F)));
    /**
     * Uses 3.0F where the sentry uses 4.0F.
     */
    public static final RegistryObject<Block> TUBIAN_TOTEM = registerBlock("tubian_totem",
    	     () -> new BlockTubian_Totem(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level12).func_200947_a(SoundType.field_185848_a).func_200943_b(3.0F)));
    /**
     * Same chain as TUBIAN_TOTEM, without an item.
     */
    public static final RegistryObject<Block> TUBIAN_TOTEM_INACTIVE = BLOCKS.register("tubian_totem_inactive",
    	     () -> new BlockTubian_Totem_Inactive(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level12).func_200947_a(SoundType.field_185848_a).func_200943_b(3.0F)));
    /**
     * Swaps in Level15 and raises the float back to 4.0F compared with the other totems.
     */
    public static final RegistryObject<Block> TUBIAN_TOTEM_PURE = registerBlock("tubian_totem_pure",
    	     () -> new BlockTubian_Totem_Pure(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level15).func_200947_a(SoundType.field_185848_a).func_200943_b(4.0F)));
    /**
     * Level15 light and 8.0F, the highest float among the Tubian axe blocks; no item.
     */
    public static final RegistryObject<Block> TUBIAN_WORLDWARD = BLOCKS.register("tubian_worldward",
    	     () -> new BlockTubian_Worldward(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_235838_a_(Level15).func_200947_a(SoundType.field_185848_a).func_200943_b(8.0F)));
    /**
     * Material.field_151588_w, pickaxe level 1 and 1.0F, registered with an item.
     */
    public static final RegistryObject<Block> UNSTABLE_MISTRUM = registerBlock("unstable_mistrum",
    	    () -> new BlockUnstable_Mistrum(AbstractBlock.Properties.func_200945_a(Material.field_151588_w).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(1.0F)));
    
    
    
    /**
     * Material.field_151573_f with Level15 light and 3.98f, registered without an item.
     */
    public static final RegistryObject<Block> FRIENDLY_BEACON = BLOCKS.register("friendly_beacon",
   	    () -> new BlockFriendly_Beacon(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).func_235838_a_(Level15).harvestTool(ToolType.PICKAXE).func_200943_b(3.98f)));
    /**
     * Raises harvest level to 2 and the float to 30.0F; no item.
     */
    public static final RegistryObject<Block> FRIENDLY_CORE = BLOCKS.register("friendly_core",
   	    () -> new BlockFriendly_Core(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(2).func_235838_a_(Level15).harvestTool(ToolType.PICKAXE).func_200943_b(30.0F)));
    /**
     * Declared before MI_BEACON because that entry's supplier fetches this instance.
     */
    public static final RegistryObject<Block> MI_BEACON_INACTIVE = registerBlock("mi_beacon_inactive",
            () -> new BlockMi_Beacon_Inactive(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).func_235838_a_(Level15).harvestTool(ToolType.PICKAXE).func_200943_b(3.98f)));
    /**
     * The supplier calls MI_BEACON_INACTIVE.get() and passes that instance into BlockMi_Beacon, so
     * this entry depends on MI_BEACON_INACTIVE, added to BLOCKS just above, holding a value by the
     * time this supplier runs.
     */
    public static final RegistryObject<Block> MI_BEACON = registerBlock("mi_beacon",
    		() -> new BlockMi_Beacon(MI_BEACON_INACTIVE.get(), AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).func_235838_a_(Level15).harvestTool(ToolType.PICKAXE).func_200943_b(3.98f)));
    /**
     * Same property chain as the other two beacon entries, with its own class.
     */
    public static final RegistryObject<Block> MI_BEACON_DISTRESS = registerBlock("mi_beacon_distress",
    		() -> new BlockMi_Beacon_Distress(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).func_235838_a_(Level15).harvestTool(ToolType.PICKAXE).func_200943_b(3.98f)));
    /**
     * The beacon chain without any light function.
     */
    public static final RegistryObject<Block> MI_RADAR = registerBlock("mi_radar",
            () -> new BlockMi_Radar(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(3.98f)));
    /**
     * Registered without an item, with the 3.98f metal chain.
     */
    public static final RegistryObject<Block> MI_ANCHOR = BLOCKS.register("mi_anchor",
            () -> new BlockMi_Anchor(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(3.98f)));
    /**
     * Same chain as MI_ANCHOR and likewise without an item.
     */
    public static final RegistryObject<Block> MI_PORTAL = BLOCKS.register("mi_portal",
            () -> new BlockMi_Portal(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(3.98f)));
    /**
     * Material.field_215713_z with 0.05f, the smallest positive float passed to func_200943_b in
     * this class.
     */
    public static final RegistryObject<Block> MI_SCAFFOLDING = registerBlock("mi_scaffolding",
            () -> new BlockMi_Scaffolding(AbstractBlock.Properties.func_200945_a(Material.field_215713_z).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(0.05f)));
    public static final RegistryObject<Block> MI_CORE = registerBlock("mi_core",
            () -> new BlockMi_Core(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(20.0f)));
    /**
     * Calls harvestLevel(1) but no harvestTool, and sets SoundType.field_235599_U_.
     */
    public static final RegistryObject<Block> MI_SUPPLIES = registerBlock("mi_supplies",
    		() -> new BlockMi_Supplies(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).func_200947_a(SoundType.field_235599_U_).func_200943_b(2.0f)));
    /**
     * Same class and properties as MI_SUPPLIES; only the registry name differs.
     */
    public static final RegistryObject<Block> MI_SUPPLIES_GREAT = registerBlock("mi_supplies_great",
    		() -> new BlockMi_Supplies(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(1).func_200947_a(SoundType.field_235599_U_).func_200943_b(2.0f)));
    /**
     * Metal chain at 20.0f, shared with MI_CORE and MI_DISPATCH.
     */
    public static final RegistryObject<Block> MI_RAX = registerBlock("mi_rax",
            () -> new BlockMi_Rax(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(20.0f)));
    
    /**
     * Identical in properties to MI_RAX, with its own class.
     */
    public static final RegistryObject<Block> MI_DISPATCH = registerBlock("mi_dispatch",
            () -> new BlockMi_Dispatch(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(20.0f)));
    

    
    
    
    
    /**
     * Harvest level 4 with floats -1.0f and 16000.0f through func_200948_a, in its own class
     * BlockMi_Reactor.
     */
    public static final RegistryObject<Block> MI_REACTOR = registerBlock("mi_reactor",
    		() -> new BlockMi_Reactor(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(4).harvestTool(ToolType.PICKAXE).func_200948_a(-1.0f, 16000.0f)));
    /**
     * Plain Block at harvest level 3 with 50.0f and 1600.0f.
     */
    public static final RegistryObject<Block> MI_REACTOR_POWER = registerBlock("mi_reactor_power",
    		() -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(3).harvestTool(ToolType.PICKAXE).func_200948_a(50.0f, 1600.0f)));
    
    
    /**
     * Active mortar with an item; the inactive form below shares its 6.0f chain.
     */
    public static final RegistryObject<Block> MITOPIUM_MORTAR = registerBlock("mitopium_mortar",
            () -> new BlockMitopium_Mortar(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(6.0f)));
    /**
     * Inactive mortar, registered without an item.
     */
    public static final RegistryObject<Block> MITOPIUM_MORTAR_INACTIVE = BLOCKS.register("mitopium_mortar_inactive",
    		     () -> new BlockMitopium_Mortar_Inactive(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(6.0f)));
    /**
     * Active porter with an item, same 6.0f chain as the mortar.
     */
    public static final RegistryObject<Block> MITOPIUM_PORTER = registerBlock("mitopium_porter",
            () -> new BlockMitopium_Porter(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(6.0f)));
    /**
     * Inactive porter, no item.
     */
    public static final RegistryObject<Block> MITOPIUM_PORTER_INACTIVE = BLOCKS.register("mitopium_porter_inactive",
   		     () -> new BlockMitopium_Porter_Inactive(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200943_b(6.0f)));
	/**
	 * Axe-harvested Material.field_151575_d block at 3.0F, registered without an item.
	 */
	public static final RegistryObject<Block> MITOPIUM_RADIO = BLOCKS.register("mitopium_radio",
	   	     () -> new BlockMitopium_Radio(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_200943_b(3.0F)));
	/**
	 * Same chain as MITOPIUM_RADIO, with an item through registerBlock.
	 */
	public static final RegistryObject<Block> MITOPIUM_CONTROLS = registerBlock("mitopium_controls",
	   	     () -> new BlockMitopium_Controls(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_200943_b(3.0F)));
	/**
	 * Plain Block with the controls' properties and no item.
	 */
	public static final RegistryObject<Block> MITOPIUM_CONTROLS_INACTIVE = BLOCKS.register("mitopium_controls_inactive",
	   	     () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).harvestLevel(1).harvestTool(ToolType.AXE).func_200943_b(3.0F)));

    /**
     * Every spawn entry uses Material.field_151576_e, harvest level 0, SoundType.field_235595_Q_,
     * a pickaxe and 10.0F, and goes through registerBlock, so each has an item. They differ only
     * in class and name.
     */
    public static final RegistryObject<Block> SPAWN_REDOUBT = registerBlock("spawn_redoubt",
            () -> new BlockSpawn_Redoubt(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(0).func_200947_a(SoundType.field_235595_Q_).harvestTool(ToolType.PICKAXE).func_200943_b(10.0F)));
    /**
     * Spawn entry with the shared chain and its own class.
     */
    public static final RegistryObject<Block> SPAWN_RUINS = registerBlock("spawn_ruins",
            () -> new BlockSpawn_Ruins(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(0).func_200947_a(SoundType.field_235595_Q_).harvestTool(ToolType.PICKAXE).func_200943_b(10.0F)));
    /**
     * Spawn entry with the shared chain and its own class.
     */
    public static final RegistryObject<Block> SPAWN_RUINS_SECONDARY = registerBlock("spawn_ruins_secondary",
            () -> new BlockSpawn_Ruins_Secondary(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(0).func_200947_a(SoundType.field_235595_Q_).harvestTool(ToolType.PICKAXE).func_200943_b(10.0F)));
    /**
     * Spawn entry with the shared chain and its own class.
     */
    public static final RegistryObject<Block> SPAWN_ABANDONED_ALTAR = registerBlock("spawn_abandoned_altar",
            () -> new BlockSpawn_Abandoned_Altar(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(0).func_200947_a(SoundType.field_235595_Q_).harvestTool(ToolType.PICKAXE).func_200943_b(10.0F)));
    /**
     * Spawn entry with the shared chain and its own class.
     */
    public static final RegistryObject<Block> SPAWN_MI_ALTAR = registerBlock("spawn_mi_altar",
            () -> new BlockSpawn_Mi_Altar(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(0).func_200947_a(SoundType.field_235595_Q_).harvestTool(ToolType.PICKAXE).func_200943_b(10.0F)));
    /**
     * Spawn entry with the shared chain and its own class.
     */
    public static final RegistryObject<Block> SPAWN_MI_WATCHTOWER = registerBlock("spawn_mi_watchtower",
            () -> new BlockSpawn_Mi_Watchtower(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(0).func_200947_a(SoundType.field_235595_Q_).harvestTool(ToolType.PICKAXE).func_200943_b(10.0F)));
    /**
     * Spawn entry with the shared chain and its own class.
     */
    public static final RegistryObject<Block> SPAWN_MI_BARRACKS = registerBlock("spawn_mi_barracks",
            () -> new BlockSpawn_Mi_Barracks(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(0).func_200947_a(SoundType.field_235595_Q_).harvestTool(ToolType.PICKAXE).func_200943_b(10.0F)));
    /**
     * Spawn entry with the shared chain and its own class.
     */
    public static final RegistryObject<Block> SPAWN_MI_FACILITY_UNDER = registerBlock("spawn_mi_facility_under",
    		() -> new BlockSpawn_Mi_Facility_Under(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(0).func_200947_a(SoundType.field_235595_Q_).harvestTool(ToolType.PICKAXE).func_200943_b(10.0F)));
    /**
     * Last spawn entry in the shared chain.
     */
    public static final RegistryObject<Block> SPAWN_MI_FACILITY_ABOVE = registerBlock("spawn_mi_facility_above",
    		() -> new BlockSpawn_Mi_Facility_Above(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestLevel(0).func_200947_a(SoundType.field_235595_Q_).harvestTool(ToolType.PICKAXE).func_200943_b(10.0F)));
    /**
     * Registers the block first and then the item, passing the same RegistryObject on, so the
     * item's supplier later reads the exact entry returned to the caller. Both registries receive
     * the same name string.
     */
    private static <T extends Block>RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // Returns at once with an unfilled RegistryObject; the supplier runs only during the block
        // registry event.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // Runs while ModBlocks is initialising, so ModItems.ITEMS is touched at that point and
        // ModItems is loaded then if it was not already.
        registerBlockItem(name, toReturn);
        // Callers keep the typed RegistryObject; every field here stores it as
        // RegistryObject<Block>.
        return toReturn;
    }
    /**
     * The item supplier calls block.get() only when the item registry builds the item, so it
     * depends on the block entry having been filled first. Each BlockItem gets fresh
     * Item.Properties tagged through func_200916_a with ModItemGroup.TAB_MI.
     */
    private static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block) {
        // A new BlockItem and Item.Properties are created each time the supplier runs, so no
        // properties object is shared between items.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(),
                new Item.Properties().func_200916_a(ModItemGroup.TAB_MI)));
    }
    
    /**
     * Declared after the helper methods, but still a static field, so it initialises in textual
     * order after SPAWN_MI_FACILITY_ABOVE. It goes straight to BLOCKS.register, so no item is
     * registered here.
     */
    public static final RegistryObject<Block> MIPLANT = BLOCKS.register("miplant",
            () -> new BlockMiPlant(AbstractBlock.Properties.func_200950_a(Blocks.field_150464_aj).func_235838_a_(Level8)));
    /**
     * Starts from the same Blocks.field_150464_aj source as MIPLANT but adds no light function,
     * and likewise gets no item.
     */
    public static final RegistryObject<Block> MISPOREPLANT = BLOCKS.register("misporeplant",
            () -> new BlockMiSpore(AbstractBlock.Properties.func_200950_a(Blocks.field_150464_aj)));

    /**
     * Attaches BLOCKS to the given bus. Until this is called none of the suppliers above run and
     * every RegistryObject here stays empty. It does not attach ModItems.ITEMS, so the block items
     * queued by registerBlockItem need their own registration.
     */
    public static void register(IEventBus eventBus) {
        // Hands the bus to the DeferredRegister, which builds each block from its supplier during
        // the block registry event.
        BLOCKS.register(eventBus);
    }
}
