// Stand-in for AndroidX's AutoScrollHelper, here for its nested ClampedScroller: ramps up to 0.5, then on to 1 after stopTime.
package androidx.core.widget;

public abstract class AutoScrollHelper {
    public static final class ClampedScroller {
        public long startTime;
        public long stopTime = -1;
        public long lastDeltaTime;
        public float stopValue;
        public int rampUpDuration = 500;
        public int rampDownDuration = 500;
        public float velocity;

        public float valueAt(long now) {
            if (now < startTime) {
                return 0f;
            }
            if (stopTime < 0 || now < stopTime) {
                return 0.5f * Math.min(1f, (now - startTime) / (float) rampUpDuration);
            }
            return 1f - stopValue + stopValue * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
        }
    }
}
