// Stand-in for the part of Forge that loads a mod on the client, in Forge's order: reads the mod
// file's classes with ASM, constructs its @Mod class, posts the Block and then the Item registry
// event and fills the @ObjectHolder fields after each, posts the setup events and, as the client
// does, the colour events.
// Start: java -jar target/pop_it-1.0.0-standin.jar target/pop_it-1.0.0.jar
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GrassColors;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import sun.misc.Unsafe;

public class Launcher {
	public final ForgeRegistry<Block> blocks = new ForgeRegistry<>(Block.class);
	public final ForgeRegistry<Item> items = new ForgeRegistry<>(Item.class);
	public final BlockColors blockColors = new BlockColors();
	public final ItemColors itemColors = new ItemColors();
	public Object mod;

	public static void main(String[] args) throws Exception {
		Launcher launcher = load(Paths.get(args[0]));
		for (Block block : launcher.blocks.getValues()) {
			RenderType layer = RenderType.func_228641_d_();
			System.out.println("block " + block.getRegistryName() + "  tab " + block.asItem().getGroup().getPath() + "  render layer "
					+ (RenderTypeLookup.canRenderInLayer(block.func_176223_P(), layer) ? layer : "solid"));
		}
		for (Item item : launcher.items.getValues())
			System.out.println("item " + item.getRegistryName() + "  tab " + item.getGroup().getPath());
	}

	/** Loads the mod in a jar or a folder of classes, as the client would. */
	public static Launcher load(Path modFile) throws Exception {
		ModFileScanData scanData = scan(modFile);
		// Only the first @Mod class found is constructed here, while Forge constructs each one in
		// the file.
		ModFileScanData.AnnotationData modClass = scanData.getAnnotations().stream()
				.filter(annotation -> annotation.getAnnotationType().equals(Type.getType(Mod.class))).findFirst()
				.orElseThrow(() -> new IllegalArgumentException(modFile + " has no @Mod class"));
		String modId = (String) modClass.getAnnotationData().get("value");
		ModList.get().addModFile(modId, new ModFileInfo(new ModFile(scanData)));
		// Classes load through a plain URL class loader, so nothing transforms them as Forge's own
		// loader would.
		ClassLoader classLoader = new URLClassLoader(new URL[] {modFile.toUri().toURL()}, Launcher.class.getClassLoader());
		EventBus modEventBus = new EventBus();
		FMLJavaModLoadingContext.setActive(new FMLJavaModLoadingContext(modId, modEventBus));

		Launcher launcher = new Launcher();
		launcher.mod = Class.forName(modClass.getClassType().getClassName(), true, classLoader).getConstructor().newInstance();
		// Only the Block and Item registries are posted here, while Forge posts a Register event
		// for every registry.
		modEventBus.post(new RegistryEvent.Register<>(launcher.blocks));
		fillObjectHolders(scanData, classLoader, launcher.blocks);
		modEventBus.post(new RegistryEvent.Register<>(launcher.items));
		for (Item item : launcher.items.getValues())
			if (item instanceof BlockItem)
				Item.BLOCK_TO_ITEM.put(((BlockItem) item).getBlock(), item);
		fillObjectHolders(scanData, classLoader, launcher.items);
		// No inter-mod or load-complete events follow here, unlike Forge's full lifecycle.
		modEventBus.post(new FMLCommonSetupEvent());
		modEventBus.post(new FMLClientSetupEvent());
		GrassColors.setGrassColorMap(grassColorMap());
		modEventBus.post(new ColorHandlerEvent.Block(launcher.blockColors));
		modEventBus.post(new ColorHandlerEvent.Item(launcher.itemColors));
		return launcher;
	}

	private static ModFileScanData scan(Path modFile) throws IOException {
		ModFileScanData scanData = new ModFileScanData();
		if (Files.isDirectory(modFile)) {
			try (Stream<Path> files = Files.walk(modFile)) {
				for (Path file : files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList()))
					scanClass(new ClassReader(Files.readAllBytes(file)), scanData);
			}
		} else {
			try (ZipFile jar = new ZipFile(modFile.toFile())) {
				for (Enumeration<? extends ZipEntry> entries = jar.entries(); entries.hasMoreElements();) {
					ZipEntry entry = entries.nextElement();
					if (entry.getName().endsWith(".class"))
						try (InputStream in = jar.getInputStream(entry)) {
							scanClass(new ClassReader(in), scanData);
						}
				}
			}
		}
		return scanData;
	}

	private static void scanClass(ClassReader reader, ModFileScanData scanData) {
		Type classType = Type.getObjectType(reader.getClassName());
		reader.accept(new ClassVisitor(Opcodes.ASM9) {
			@Override
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				return record(scanData, descriptor, classType, null);
			}

			@Override
			public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
				return new FieldVisitor(Opcodes.ASM9) {
					@Override
					public AnnotationVisitor visitAnnotation(String annotationDescriptor, boolean visible) {
						return record(scanData, annotationDescriptor, classType, name);
					}
				};
			}
		}, ClassReader.SKIP_CODE);
	}

	private static AnnotationVisitor record(ModFileScanData scanData, String descriptor, Type classType, String memberName) {
		Map<String, Object> values = new HashMap<>();
		scanData.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), classType, memberName, values));
		// Only plain annotation values are kept here, and enum, array and nested values are
		// dropped, while Forge's scanner records those too.
		return new AnnotationVisitor(Opcodes.ASM9) {
			@Override
			public void visit(String name, Object value) {
				values.put(name, value);
			}
		};
	}

	/** Fills each @ObjectHolder field whose type the registry holds with the entry of that name. */
	private static void fillObjectHolders(ModFileScanData scanData, ClassLoader classLoader, ForgeRegistry<?> registry) throws Exception {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		for (ModFileScanData.AnnotationData holder : scanData.getAnnotations()) {
			if (!holder.getAnnotationType().equals(Type.getType(ObjectHolder.class)))
				continue;
			// Only annotated fields are filled here, while Forge also takes @ObjectHolder on a
			// class as the namespace for its public static final fields.
			Field field = Class.forName(holder.getClassType().getClassName(), true, classLoader).getDeclaredField(holder.getMemberName());
			Object value = registry.getValue(new ResourceLocation((String) holder.getAnnotationData().get("value")));
			if (registry.getRegistrySuperType().isAssignableFrom(field.getType()) && value != null)
				unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
		}
	}

	/**
	 * Stands in for the game's grass colour map texture, which the client loads with its resources: a
	 * plain gradient, red across by temperature and blue down by humidity.
	 */
	private static int[] grassColorMap() {
		int[] map = new int[256 * 256];
		for (int y = 0; y < 256; y++)
			for (int x = 0; x < 256; x++)
				map[y * 256 + x] = 0xFF000000 | x << 16 | 0x80 << 8 | y;
		return map;
	}
}
