package unnamed;

final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public Object invoke() {
        return createInstance();
    }

    public final BookShelfRepository createInstance() {
        return new BookShelfRepository(null);
    }

    InstanceFactory() {
        super(0);
    }
}
