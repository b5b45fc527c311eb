/*
 * Builds the mod's list of elements when constructed. It walks the annotations that Forge scanned
 * in the mod file "pop_it", creates each class tagged with ModElement.Tag by reflection, passing
 * this object in, sorts the elements by sortid and then calls initElements on each in that order.
 * The public blocks and items lists are open to elements, which hold this object, and are read in
 * list order when the registries are filled.
 */
package elreza.popit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Finds the mod's elements, every class marked with ModElement.Tag in Forge's scan data for the
 * mod, and collects the blocks and items that they add.
 */
public class PopItModElements {
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	private final List<ModElement> elements = new ArrayList<>();

	public PopItModElements() {
		try {
			for (ModFileScanData.AnnotationData annotation : ModList.get().getModFileById("pop_it").getFile().getScanResult().getAnnotations()) {
				// A tagged class needs a public constructor taking a PopItModElements; a missing
				// class or constructor, or one that throws, ends loading with the
				// IllegalStateException below.
				if (annotation.getAnnotationType().equals(Type.getType(ModElement.Tag.class))) {
					Class<?> clazz = Class.forName(annotation.getClassType().getClassName());
					elements.add((ModElement) clazz.getConstructor(PopItModElements.class).newInstance(this));
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot construct the mod elements", e);
		}
		// The elements run, and their blocks and items are registered, in sortid order.
		elements.sort(Comparator.comparingInt(element -> element.sortid));
		// initElements runs only after every element exists and the list is sorted; List.sort is
		// stable, so elements with equal sortid keep their scan order.
		elements.forEach(ModElement::initElements);
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public abstract static class ModElement {
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.TYPE)
		public @interface Tag {
		}

		protected final PopItModElements elements;
		/**
		 * Lower values run first: elements with sortid 3 and 1 run as 1, then 3.
		 */
		private final int sortid;

		public ModElement(PopItModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * Called once per element by the constructor, in sortid order.
		 */
		public abstract void initElements();

		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}
	}
}
