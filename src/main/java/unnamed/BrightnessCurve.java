/*
 * Maps an input x to an output y along a curve through given (x, y) points. create requires the x
 * values to be strictly increasing and at least two points. It picks a monotone cubic Hermite
 * curve when the y values never decrease, and a piecewise-linear curve otherwise. Both subclasses
 * return NaN for NaN input, hold the end y value outside the x range, and otherwise scan the
 * segments from the left.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

public abstract class BrightnessCurve {
    public static BrightnessCurve create(float[] lux, float[] nits) {
        if (!isStrictlyIncreasing(lux)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return isNonDecreasing(nits) ? createMonotone(lux, nits) : createLinear(lux, nits);
    }

    public static BrightnessCurve createMonotone(float[] lux, float[] nits) {
        return new MonotoneCurve(lux, nits);
    }

    public static BrightnessCurve createLinear(float[] lux, float[] nits) {
        return new LinearCurve(lux, nits);
    }

    /**
     * Fewer than two values throws instead of returning false, so create also throws for such
     * input.
     */
    private static boolean isStrictlyIncreasing(float[] values) {
        if (values == null || values.length < 2) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        float previous = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] <= previous) return false;
            previous = values[i];
        }
        return true;
    }

    private static boolean isNonDecreasing(float[] values) {
        if (values == null || values.length < 2) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        float previous = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] < previous) return false;
            previous = values[i];
        }
        return true;
    }

    public abstract float interpolate(float x);

    public static class LinearCurve extends BrightnessCurve {
        private final float[] xs;
        private final float[] ys;
        private final float[] slopes;

        /**
         * The arrays are stored as given, without copying. This constructor checks length but not
         * ordering, so a direct caller must supply increasing xs.
         */
        public LinearCurve(float[] xs, float[] ys) {
            if (xs == null || ys == null || xs.length != ys.length || xs.length < 2) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            int n = xs.length;
            float[] deltas = new float[n - 1];
            for (int i = 0; i < n - 1; i++) {
                // This is the slope of each segment. For example, xs {0,10} with ys {0,1} gives a
                // slope of 0.1.
                deltas[i] = (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i]);
            }
            this.xs = xs;
            this.ys = ys;
            this.slopes = deltas;
        }

        @Override
        public float interpolate(float x) {
            int len = xs.length;
            if (Float.isNaN(x)) return x;
            if (x <= xs[0]) return ys[0];
            if (x >= xs[len - 1]) return ys[len - 1];
            // This loop needs no bound, because the checks above guarantee xs[0] < x < xs[len-1],
            // so some segment always matches.
            for (int i = 0; ; i++) {
                if (x < xs[i + 1]) {
                    // Continuing the example, x = 5 gives 0 + 0.1 * 5 = 0.5.
                    return ys[i] + slopes[i] * (x - xs[i]);
                }
                if (x == xs[i + 1]) {
                    return ys[i + 1];
                }
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            int len = xs.length;
            sb.append(StringDecoder.decode(""));
            for (int i = 0; i < len; i++) {
                if (i != 0) sb.append(StringDecoder.decode(""));
                sb.append(StringDecoder.decode(""));
                sb.append(xs[i]);
                sb.append(StringDecoder.decode(""));
                sb.append(ys[i]);
                if (i < len - 1) {
                    sb.append(StringDecoder.decode(""));
                    sb.append(slopes[i]);
                }
                sb.append(StringDecoder.decode(""));
            }
            sb.append(StringDecoder.decode(""));
            return sb.toString();
        }
    }

    public static class MonotoneCurve extends BrightnessCurve {
        private float[] xs;
        private float[] ys;
        private float[] tangents;

        public MonotoneCurve(float[] xs, float[] ys) {
            if (xs == null || ys == null || xs.length != ys.length || xs.length < 2) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            int n = xs.length;
            float[] deltas = new float[n - 1];
            float[] tangents = new float[n];

            for (int i = 0; i < n - 1; i++) {
                float deltaX = xs[i + 1] - xs[i];
                if (deltaX <= 0f) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
                deltas[i] = (ys[i + 1] - ys[i]) / deltaX;
            }

            // The end tangents use the secant of their one adjacent segment, and interior tangents
            // average the two neighbouring secants.
            tangents[0] = deltas[0];
            for (int i = 1; i < n - 1; i++) {
                tangents[i] = 0.5f * (deltas[i - 1] + deltas[i]);
            }
            tangents[n - 1] = deltas[n - 2];

            // The order matters: setting tangents[i+1] here changes the alpha that the next
            // iteration computes.
            for (int i = 0; i < n - 1; i++) {
                // A flat segment gets zero tangents at both ends, so the curve stays flat across
                // it with no overshoot.
                if (deltas[i] == 0f) {
                    tangents[i] = 0f;
                    tangents[i + 1] = 0f;
                } else {
                    float alpha = tangents[i] / deltas[i];
                    float beta = tangents[i + 1] / deltas[i];
                    // With non-decreasing ys, which is the only case where create picks this
                    // class, every delta is 0 or more. The tangents are therefore never negative
                    // and this check never fires.
                    if (alpha < 0f || beta < 0f) {
                        throw new IllegalArgumentException(StringDecoder.decode(""));
                    }
                    float magnitude = (float) Math.hypot(alpha, beta);
                    // When the length of (alpha, beta) exceeds 9, both are rescaled to length 3.
                    // For example, alpha = beta = 9 has length about 12.73, so scale is about
                    // 0.236 and each tangent becomes about 2.12 times delta.
                    if (magnitude > 9f) {
                        float scale = 3f / magnitude;
                        tangents[i] = scale * alpha * deltas[i];
                        tangents[i + 1] = scale * beta * deltas[i];
                    }
                }
            }

            this.xs = xs;
            this.ys = ys;
            this.tangents = tangents;
        }

        @Override
        public float interpolate(float x) {
            int len = xs.length;
            if (Float.isNaN(x)) return x;
            if (x <= xs[0]) return ys[0];
            if (x >= xs[len - 1]) return ys[len - 1];
            for (int i = 0; ; i++) {
                if (x < xs[i + 1]) {
                    float delta = xs[i + 1] - xs[i];
                    float t = (x - xs[i]) / delta;
                    // 三次 Hermite 插值
                    return (ys[i] * (2 * t + 1) + delta * tangents[i] * t) * (1 - t) * (1 - t) +
                            (ys[i + 1] * (3 - 2 * t) + delta * tangents[i + 1] * (t - 1)) * t * t;
                }
                if (x == xs[i + 1]) {
                    return ys[i + 1];
                }
            }
        }

        @Override
        public String toString() {
            // This resolves to Object.toString, not LinearCurve's formatted output.
            return super.toString();
        }
    }
}
