/*
 * Supplies the decoded channel name; the gray flag does not change the result.
 */
package com.dorvavik.reader.app;

import unnamed.BaseChannelConfig;

/** Supplies the channel name. */
public final class ChannelConfig extends BaseChannelConfig {
    ChannelConfig() {}

    @Override
    public String getChannel(boolean gray) {
        return StringDecoder.decode("");
    }
}
