/*
 * Callback that receives an OkHttpClient.Builder so it can adjust its settings.
 */
package unnamed;

import okhttp3.OkHttpClient;

public interface ClientConfigurator {
    void configure(OkHttpClient.Builder builder);
}
