// Stand-in for FML's Loader: loads the mod as FML does on a client and, run as a program, prints what got registered.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    public static final String MOD_CLASS = "com.teltavel.woh.heaven_block.HeavenBlockMod";
    private static final String MOD_PACKAGE = "com/teltavel/";

    private static String activeModId = "minecraft";
    private static Object modInstance;
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    private static List<Block> blocksBefore;
    private static List<Item> itemsBefore;
    private static List<SoundEvent> soundsBefore;

    /** The mod id that a single-argument registry name takes. */
    public static String activeModId() {
        return activeModId;
    }

    /** Loads the mod once per JVM and returns its instance. */
    public static synchronized Object load() {
        if (modInstance != null) {
            return modInstance;
        }
        try {
            // Minecraft's own blocks and items exist before any mod loads.
            Objects.requireNonNull(Blocks.field_150350_a);
            Objects.requireNonNull(Items.field_190931_a);
            blocksBefore = new ArrayList<>(ForgeRegistries.BLOCKS.getValuesCollection());
            itemsBefore = new ArrayList<>(ForgeRegistries.ITEMS.getValuesCollection());
            soundsBefore = new ArrayList<>(ForgeRegistries.SOUND_EVENTS.getValuesCollection());
            Class<?> modClass = Class.forName(MOD_CLASS);
            Mod mod = modClass.getAnnotation(Mod.class);
            activeModId = mod.modid();
            Object instance = modClass.getDeclaredConstructor().newInstance();
            for (Field field : modClass.getDeclaredFields()) {
                if (field.isAnnotationPresent(Mod.Instance.class)) {
                    field.setAccessible(true);
                    field.set(null, instance);
                }
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    field.setAccessible(true);
                    // Uses only the clientSide class, whereas FML picks clientSide or serverSide
                    // by the side it runs on.
                    field.set(null, Class.forName(proxy.clientSide()).getDeclaredConstructor().newInstance());
                }
            }
            for (String name : modClassNames(modClass)) {
                Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Side.CLIENT)) {
                    MinecraftForge.EVENT_BUS.register(type);
                    SUBSCRIBERS.add(type);
                }
            }
            // Runs all four stages at once in this order, server starting included, whereas FML
            // sends FMLServerStartingEvent only when a server starts, not while loading mods.
            for (FMLEvent stage : new FMLEvent[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(),
                    new FMLPostInitializationEvent(), new FMLServerStartingEvent()}) {
                for (Method method : modClass.getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == stage.getClass()) {
                        method.invoke(instance, stage);
                    }
                }
            }
            modInstance = instance;
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("could not load " + MOD_CLASS, e);
        } finally {
            activeModId = "minecraft";
        }
    }

    /** The names of every class beside the mod class under the mod's packages, in a directory or a jar. */
    private static List<String> modClassNames(Class<?> modClass) {
        try {
            Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            List<String> names = new ArrayList<>();
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root.resolve(MOD_PACKAGE))) {
                    for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().collect(Collectors.toList())) {
                        names.add(root.relativize(file).toString().replace(File.separatorChar, '/'));
                    }
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(MOD_PACKAGE) && name.endsWith(".class")) {
                            names.add(name);
                        }
                    }
                }
            }
            return names.stream().map(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.')).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> List<T> added(Collection<T> now, List<T> before) {
        List<T> list = new ArrayList<>(now);
        list.removeAll(before);
        return list;
    }

    private static void print(String what, Collection<?> entries) {
        System.out.println(what + ": " + entries.size());
        System.out.println("    " + entries.stream().map(String::valueOf).collect(Collectors.joining(", ")));
    }

    public static void main(String[] args) {
        load();
        System.out.println("Loaded " + MOD_CLASS + " through the stand-in FML loader (client side).");
        print("blocks", added(ForgeRegistries.BLOCKS.getValuesCollection(), blocksBefore));
        print("items", added(ForgeRegistries.ITEMS.getValuesCollection(), itemsBefore));
        print("sounds", added(ForgeRegistries.SOUND_EVENTS.getValuesCollection(), soundsBefore).stream().map(SoundEvent::getRegistryName).collect(Collectors.toList()));
        print("entities", EntityRegistry.ENTRIES.stream().map(entry -> entry.registryName + " #" + entry.id).collect(Collectors.toList()));
        print("recipes", GameRegistry.RECIPES.keySet());
        print("smelting", GameRegistry.SMELTING.entrySet().stream().map(entry -> entry.getKey() + " -> " + entry.getValue()).collect(Collectors.toList()));
        print("item models", ModelLoader.ITEM_MODELS.values());
        print("entity renderers", RenderingRegistry.ENTITY_RENDERERS.keySet().stream().map(Class::getSimpleName).collect(Collectors.toList()));
        print("event subscribers", SUBSCRIBERS.stream().map(Class::getName).collect(Collectors.toList()));
        System.out.println("instance handlers: " + MinecraftForge.EVENT_BUS.getRegistered().stream().filter(o -> !(o instanceof Class)).count());
    }
}
