// Stand-in for Minecraft's Material: whether a tool is needed and how pistons push it.
package net.minecraft.block.material;

/**
 * Keeps only the tool requirement and piston reaction; Minecraft's Material also carries a map
 * colour, solidity and more.
 */
public class Material {
    public static final Material field_151579_a = new Material(false, EnumPushReaction.NORMAL);
    public static final Material field_151578_c = new Material(false, EnumPushReaction.NORMAL);
    public static final Material field_151575_d = new Material(false, EnumPushReaction.NORMAL);
    public static final Material field_151576_e = new Material(true, EnumPushReaction.NORMAL);
    public static final Material field_151573_f = new Material(true, EnumPushReaction.NORMAL);
    public static final Material field_151595_p = new Material(false, EnumPushReaction.NORMAL);
    public static final Material field_151580_n = new Material(false, EnumPushReaction.NORMAL);
    public static final Material field_151592_s = new Material(false, EnumPushReaction.NORMAL);
    public static final Material field_151588_w = new Material(false, EnumPushReaction.NORMAL);
    public static final Material field_151594_q = new Material(false, EnumPushReaction.DESTROY);
    public static final Material field_151572_C = new Material(false, EnumPushReaction.NORMAL);

    private final boolean requiresNoTool;
    private final EnumPushReaction mobility;

    public Material(boolean toolRequired, EnumPushReaction mobility) {
        this.requiresNoTool = !toolRequired;
        this.mobility = mobility;
    }

    public boolean func_76229_l() {
        return requiresNoTool;
    }

    public EnumPushReaction func_186274_m() {
        return mobility;
    }
}
