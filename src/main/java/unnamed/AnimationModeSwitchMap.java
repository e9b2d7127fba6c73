/*
 * Two lookup arrays indexed by Direction ordinal. Both map NEXT to 1 and leave every other
 * constant at the array default 0, which gives a switch a small int to branch on.
 */
package unnamed;

// Ordinal lookup tables for the switches over BasePageAnimation.Direction.
public final class AnimationModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$PageView$Direction = new int[BasePageAnimation.Direction.values().length];
    public static final int[] $SwitchMap$unnamed$PageView$Direction$;

    static {
        $SwitchMap$unnamed$PageView$Direction[BasePageAnimation.Direction.NEXT.ordinal()] = 1;
        $SwitchMap$unnamed$PageView$Direction$ = new int[BasePageAnimation.Direction.values().length];
        $SwitchMap$unnamed$PageView$Direction$[BasePageAnimation.Direction.NEXT.ordinal()] = 1;
    }
}
