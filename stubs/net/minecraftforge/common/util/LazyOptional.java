// Stand-in for Forge 47 (stubs/): written from the mod's calls, not Forge's code.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

/** A capability held by someone else: present until its owner invalidates it. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    @Nullable
    private final NonNullSupplier<T> supplier;
    private LazyOptional<?> source = this;
    private boolean valid = true;

    private LazyOptional(@Nullable NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    /** A view of the same value under another type; it goes when this one is invalidated. */
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        LazyOptional<X> view = new LazyOptional<>((NonNullSupplier<X>) supplier);
        view.source = this.source;
        return view;
    }

    public boolean isPresent() { return supplier != null && source.valid; }

    public Optional<T> resolve() { return isPresent() ? Optional.of(supplier.get()) : Optional.empty(); }

    public void ifPresent(Consumer<? super T> consumer) { resolve().ifPresent(consumer); }

    public void invalidate() { source.valid = false; }
}
