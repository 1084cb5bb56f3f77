// Stand-in for FML's mod loading: constructs the @Mod class and fires the loading events in order; see README.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class ModLoader {
    // Packages of the stand-in itself, left out when the mod's classes are scanned.
    private static final String[] HOST_PACKAGES = { "net.minecraft.", "net.minecraftforge.", "com.mojang.", "host." };

    private static List<Class<?>> modClasses = Collections.emptyList();
    private static String activeModId = "minecraft";
    private static Object mod;
    private static RuntimeException failure;

    public static List<Class<?>> modClasses() {
        return modClasses;
    }

    public static String activeModId() {
        return activeModId;
    }

    public static Object mod() {
        return mod;
    }

    // Loads the mod whose @Mod class is named, once per JVM: construction, registry events, setup, IMC.
    public static synchronized Object load(String modClassName) {
        if (failure != null) {
            throw failure;
        }
        if (mod != null) {
            return mod;
        }
        String stage = "scan";
        try {
            ForgeRegistries.registerVanilla();
            Class<?> main = Class.forName(modClassName, false, ModLoader.class.getClassLoader());
            Mod ann = main.getAnnotation(Mod.class);
            if (ann == null) {
                throw new IllegalArgumentException(modClassName + " has no @Mod annotation");
            }
            String modId = ann.value();
            modClasses = scan(main);
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            activeModId = modId;

            stage = "construct";
            java.lang.reflect.Constructor<?> ctor = main.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object instance = ctor.newInstance();
            for (Class<?> c : modClasses) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                // The Dist list in @EventBusSubscriber is never checked, so client-only and
                // server-only subscribers are both registered; Forge registers only those for the
                // side that is running.
                if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }

            for (ForgeRegistry<?> r : ForgeRegistries.ALL) {
                stage = "registry " + r.getRegistryName();
                modBus.post(registerEvent(r));
            }
            stage = "common setup";
            modBus.post(new FMLCommonSetupEvent());
            DeferredWorkQueue.runQueued();
            stage = "client setup";
            // Client setup always fires, and there is no dedicated-server setup event; Forge fires
            // only the setup event for the running side.
            modBus.post(new FMLClientSetupEvent());
            DeferredWorkQueue.runQueued();
            stage = "IMC enqueue";
            modBus.post(new InterModEnqueueEvent());
            DeferredWorkQueue.runQueued();
            stage = "IMC process";
            modBus.post(new InterModProcessEvent(InterModComms.takeFor(modId)));
            DeferredWorkQueue.runQueued();
            mod = instance;
            return mod;
        } catch (java.lang.reflect.InvocationTargetException e) {
            failure = new IllegalStateException("Mod loading failed at " + stage + ": " + e.getCause(), e.getCause());
        } catch (Exception | LinkageError e) {
            failure = new IllegalStateException("Mod loading failed at " + stage + ": " + e, e);
        } finally {
            activeModId = "minecraft";
        }
        throw failure;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RegistryEvent.Register<?> registerEvent(ForgeRegistry r) {
        return new RegistryEvent.Register(r.getRegistryName(), r);
    }

    // Every class under the code source of the mod's main class, the stand-in's own packages left out.
    private static List<Class<?>> scan(Class<?> main) throws Exception {
        List<String> names = new ArrayList<>();
        URL where = main.getProtectionDomain().getCodeSource().getLocation();
        File f = new File(where.toURI());
        if (f.isDirectory()) {
            Path root = f.toPath();
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(x -> x.toString().endsWith(".class")).collect(Collectors.toList())) {
                    names.add(root.relativize(p).toString().replace(File.separatorChar, '/'));
                }
            }
        } else {
            try (JarFile jar = new JarFile(f)) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.endsWith(".class")) {
                        names.add(n);
                    }
                }
            }
        }
        Collections.sort(names);
        List<Class<?>> out = new ArrayList<>();
        for (String n : names) {
            String cn = n.substring(0, n.length() - 6).replace('/', '.');
            // Classes in the net.minecraft., net.minecraftforge., com.mojang. and host. packages
            // are skipped even when the mod ships them, so an @EventBusSubscriber class there is
            // never registered; Forge's scan covers every class in the mod file.
            if (cn.endsWith("module-info") || cn.endsWith("package-info") || isHost(cn)) {
                continue;
            }
            try {
                out.add(Class.forName(cn, false, main.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // left out, as a class the game could not load
            }
        }
        return Collections.unmodifiableList(out);
    }

    private static boolean isHost(String className) {
        for (String p : HOST_PACKAGES) {
            if (className.startsWith(p)) {
                return true;
            }
        }
        return false;
    }
}
