// Stand-in for Forge 47 (stubs/): a function that never answers null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullFunction<T, R> {
    R apply(T t);
}
