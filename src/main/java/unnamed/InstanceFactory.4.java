package unnamed;

final class InstanceFactory extends KotlinLambda implements Initializer {
     public static final InstanceFactory INSTANCE = new InstanceFactory();

    public final ReaderLayoutHelper newInstance() {
        return new ReaderLayoutHelper();
    }

    @Override
    public Object create() {
        return newInstance();
    }

    InstanceFactory() {
        super(0);
    }
}
