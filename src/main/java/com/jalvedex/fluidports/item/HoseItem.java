/*
 * Plain item type for the hose; it adds nothing to Item.
 */
package com.jalvedex.fluidports.item;

import net.minecraft.world.item.Item;

public class HoseItem extends Item {
    public HoseItem(Properties properties) {
        super(properties);
    }
}
