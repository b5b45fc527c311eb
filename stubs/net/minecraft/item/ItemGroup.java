// Stand-in for Minecraft 1.16.5's ItemGroup: a creative tab, named by the lang key itemGroup.<label>.
package net.minecraft.item;

public abstract class ItemGroup {
	private final String label;

	public ItemGroup(String label) {
		this.label = label;
	}

	public String getPath() {
		return label;
	}

	public abstract ItemStack func_78016_d();

	/** Only the game's own search tab has a search bar. */
	public boolean hasSearchBar() {
		return false;
	}
}
