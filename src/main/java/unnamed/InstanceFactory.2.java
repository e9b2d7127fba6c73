package unnamed;

final class InstanceFactory extends aok implements anx {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public Object a() {
        return create();
    }

    public final CategoryMapper create() {
        return new CategoryMapper(null);
    }

    InstanceFactory() {
        super(0);
    }
}
