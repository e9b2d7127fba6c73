package unnamed;

final class DefaultFlagFactory extends FlagFactory {
	@Override
	public final Flag<Boolean> newFlag(String s, boolean b) {
		return new ConstantFlag<>(b);
	}
}
