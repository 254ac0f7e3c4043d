package helper;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * The value set a bridge holds before the ad SDK hands it one: it carries no values, so every
 * key reads as absent (0, false or null).
 */
public final class MyWidgetDaoHelper {

    public static final ValueSet DEFAULT_VALUE_SET = new ValueSet() {
        @Override
        public int intValue(int key) {
            return 0;
        }

        @Override
        public float floatValue(int key) {
            return 0f;
        }

        @Override
        public boolean booleanValue(int key) {
            return false;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            return null;
        }
    };

    private MyWidgetDaoHelper() {
    }
}
