/*
 * Creates the creative tab that the mod's block items are added to. The tab field is null until
 * initElements runs. The tab's icon is built from RedPopItBlockBlock.block, and the tab has no
 * search bar.
 */
package elreza.popit.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import elreza.popit.PopItModElements;
import elreza.popit.block.RedPopItBlockBlock;

@PopItModElements.ModElement.Tag
public class PopItCreativeTabItemGroup extends PopItModElements.ModElement {
	public static ItemGroup tab;
	public PopItCreativeTabItemGroup(PopItModElements instance) {
		super(instance, 18);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabpop_it_creative_tab") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// Builds the icon from the red block's injected field, so it needs that block to
				// be registered before the icon is requested.
				return new ItemStack(RedPopItBlockBlock.block);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
