package unnamed;

// Ordinal lookup tables for the switches over PageView.Direction.
public final class AnimationModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$PageView$Direction = new int[PageView.Direction.values().length];
    public static final int[] $SwitchMap$unnamed$PageView$Direction$;

    static {
        $SwitchMap$unnamed$PageView$Direction[PageView.Direction.FORWARD.ordinal()] = 1;
        $SwitchMap$unnamed$PageView$Direction$ = new int[PageView.Direction.values().length];
        $SwitchMap$unnamed$PageView$Direction$[PageView.Direction.FORWARD.ordinal()] = 1;
    }
}
