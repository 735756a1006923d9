// Stand-in for Forge 47 (stubs/): written from the mod's calls, not Forge's code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** One registry: ids to values and back, with an optional default id. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new ConcurrentHashMap<>();

    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();
    private ResourceLocation defaultKey;

    private ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
    }

    static <V> ForgeRegistry<V> of(String name, String defaultId) {
        ForgeRegistry<V> registry = of(ResourceKey.<V>m_135788_(new ResourceLocation(name)));
        registry.defaultKey = defaultId == null ? null : new ResourceLocation(defaultId);
        return registry;
    }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        ids.put(value, id);
    }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    /**
     * An unregistered value gives null here even where a default id is set, unlike Forge, which
     * returns the registry's default key.
     */
    public ResourceLocation getKey(V value) { return ids.get(value); }

    public V getValue(ResourceLocation id) {
        V value = byId.get(id);
        return value != null || defaultKey == null ? value : byId.get(defaultKey);
    }

    public Collection<V> getValues() { return byId.values(); }
}
