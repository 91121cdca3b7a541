// Stand-in for Forge 47 (stubs/): a supplier that never answers null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
