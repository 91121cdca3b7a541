// Stand-in for Forge 47 (stubs/): one bucket (1000 mB) between a held bucket and a block's fluid handler.
package net.minecraftforge.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

public final class FluidUtil {
    private static final int BUCKET = 1000;

    private FluidUtil() {
    }

    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, Level level, BlockPos pos, Direction side) {
        BlockEntity be = level.m_7702_(pos);
        if (be == null || !(player.getItemInHand(hand).getItem() instanceof BucketItem bucket)) {
            return false;
        }
        return be.getCapability(ForgeCapabilities.FLUID_HANDLER, side).map(handler -> {
            Item result;
            if (bucket.getFluid() != Fluids.EMPTY) {
                FluidStack bucketful = new FluidStack(bucket.getFluid(), BUCKET);
                if (handler.fill(bucketful, FluidAction.SIMULATE) < BUCKET) {
                    return false;
                }
                handler.fill(bucketful, FluidAction.EXECUTE);
                result = Items.BUCKET;
            } else {
                FluidStack taken = handler.drain(BUCKET, FluidAction.SIMULATE);
                if (taken.getAmount() < BUCKET) {
                    return false;
                }
                handler.drain(BUCKET, FluidAction.EXECUTE);
                // Any drained fluid but water gives a lava bucket here, while Forge fills the
                // bucket through its own fluid handler.
                result = taken.getFluid() == Fluids.WATER ? Items.WATER_BUCKET : Items.LAVA_BUCKET;
            }
            // The whole held stack is replaced by one item, while Forge keeps the rest of a larger
            // stack and stows the new bucket apart.
            player.setItemInHand(hand, new ItemStack(result));
            return true;
        }).orElse(false);
    }
}
