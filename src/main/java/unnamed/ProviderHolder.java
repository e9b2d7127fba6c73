/*
 * Wraps a Builder holding an ImageLoaderApi.Factory and asks that factory for a provider on every
 * getProvider call. With DefaultProviderFactory the factory returns the AppListLoader singleton,
 * so each call yields the same instance.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

public class ProviderHolder {

    private Builder builder;

    /**
     * Reached only through Builder.build, which always passes itself, so the null branch cannot
     * trigger from there; the factory inside the builder is not checked.
     */
    private ProviderHolder(Builder builder) {
        if(builder == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            this.builder = builder;
        }
    }

    public ImageLoaderApi getProvider() {
        return (builder.provider).create();
    }

    public static final class DefaultProviderFactory implements ImageLoaderApi.Factory {
        @Override
        public ImageLoaderApi create() {
            return createProvider();
        }

        public AppListLoader createProvider() {
            return AppListLoader.getInstance();
        }
    }

    public static class Builder {

        private ImageLoaderApi.Factory provider;

        public Builder(ImageLoaderApi.Factory provider) {
            this.provider = provider;
        }

        public ProviderHolder build() {
            return new ProviderHolder(this);
        }
    }
}
