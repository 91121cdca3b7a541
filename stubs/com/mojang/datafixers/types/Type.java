// Stand-in for the game's DataFixerUpper (stubs/): only the type that BlockEntityType.Builder.build names.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
