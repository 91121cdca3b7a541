// Stand-in for Forge 47 (stubs/): a capability's value, made when first asked for, until invalidated.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private NonNullSupplier<T> supplier;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public <U> LazyOptional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
        NonNullSupplier<T> value = supplier;
        return value == null ? empty() : of(() -> mapper.apply(value.get()));
    }

    public T orElse(T other) {
        // Calls the supplier on every call, where Forge resolves it once and keeps that value
        // until invalidated.
        return supplier == null ? other : supplier.get();
    }

    public void invalidate() {
        supplier = null;
    }
}
