/*
 * Hands out one shared factory, creating a DefaultFlagFactory on first use.
 */
package unnamed;

abstract class FlagFactory {
	private static FlagFactory sInstance;

	/**
	 * Being static synchronized, it locks the class, so concurrent first calls build only one
	 * instance.
	 */
	static synchronized FlagFactory getInstance() {
		if (sInstance == null) {
			sInstance = new DefaultFlagFactory();
		}
		return sInstance;
	}

	abstract Flag<Boolean> newFlag(String str, boolean b);
}
