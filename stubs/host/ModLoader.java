// Stand-in for the Forge mod loader (stubs/): the host's part, not Forge's code.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the mod as Forge would on a client: reads META-INF/mods.toml, finds the @Mod class and
 * the @Mod.EventBusSubscriber classes of that mod id among the classes beside it, registers the
 * subscribers on their bus, constructs the mod class, fires registration in the game's order,
 * then common and client setup. Once per run.
 */
public final class ModLoader {
    private static String modId;

    private ModLoader() {
    }

    public static synchronized String load() {
        if (modId != null) return modId;
        Bootstrap.m_135870_();
        try {
            URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            String id;
            try (InputStream in = toml.openStream()) {
                // Forge parses mods.toml as TOML and can load several mods from one file, but this
                // regex takes only the first modId it matches, even one inside a TOML comment.
                Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
                id = m.group(1);
            }
            IEventBus modBus = new EventBus();
            Class<?> modClass = null;
            for (Class<?> c : classesBeside(toml.toURI())) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(id)) modClass = c;
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(id)) && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }
            if (modClass == null) throw new IllegalStateException("No @Mod(\"" + id + "\") class");
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            modClass.getConstructor().newInstance();
            // Forge posts a RegisterEvent for every registry, but this stub fires only these four
            // and the one after them.
            for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
                modBus.post(new RegisterEvent(registry.getRegistryKey()));
            }
            modBus.post(new RegisterEvent(Registries.f_279569_));
            // Forge dispatches these setup events on a parallel worker pool, but here both run
            // inline on the calling thread, common setup first.
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new FMLClientSetupEvent());
            Language.m_128114_(new Language(List.of("minecraft", id)));
            modId = id;
            return id;
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mod", e instanceof InvocationTargetException i ? i.getCause() : e);
        }
    }

    /** Every class in the folder or jar that holds META-INF/mods.toml. */
    private static List<Class<?>> classesBeside(URI toml) throws IOException {
        if (toml.getScheme().equals("jar")) {
            try {
                FileSystems.getFileSystem(toml);
            } catch (FileSystemNotFoundException e) {
                FileSystems.newFileSystem(toml, Map.of());
            }
        }
        Path root = Path.of(toml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                if (!name.endsWith(".class") || name.endsWith("-info.class")) continue;
                try {
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
                } catch (ClassNotFoundException | LinkageError e) {
                    // Not loadable here: it cannot be one of the mod's entry points either.
                }
            }
        }
        return classes;
    }
}
