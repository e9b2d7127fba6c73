/*
 * Base class for conditions that describe themselves as text and write themselves into a
 * FlatBuffers builder.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

public abstract class BaseCondition {
    public abstract String describe();

    protected abstract void apply(FlatBufferBuilder builder);
}
