/*
 * A builder wraps one mutable SparseArray: create starts it empty and from starts it from a copy,
 * the put methods box values into it, and build takes a snapshot that a ValueSet reads back by
 * type. One builder can build several times, and each snapshot holds the puts made so far.
 */
package valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Collects values by int key into a ValueSet. An absent key reads as 0, null or false.
 */
public class ValueSetBuilder {
    public static final ValueSet EMPTY_VALUE_SET = create(0).build();

    // Does nothing and returns null.
    public static final Bridge DEFAULT_BRIDGE = new Bridge() {
        @Override
        public ValueSet values() {
            return EMPTY_VALUE_SET;
        }

        @Override
        public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
            return null;
        }
    };

    private final SparseArray<Object> values;

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder create(int capacity) {
        return new ValueSetBuilder(new SparseArray<>(capacity));
    }

    public static ValueSetBuilder from(SparseArray<Object> values) {
        // The caller's array is cloned, so later puts leave it unchanged; a null array throws
        // NullPointerException.
        return new ValueSetBuilder(values.clone());
    }

    public void putInt(int key, int value) {
        // A second put under the same key replaces the first, whatever the first value's type.
        values.put(key, value);
    }

    public void putString(int key, String value) {
        values.put(key, value);
    }

    public void putBoolean(int key, boolean value) {
        values.put(key, value);
    }

    /**
     * Later puts do not change the ValueSet, and changes to its sparseArray() do not either.
     */
    public ValueSet build() {
        SparseArray<Object> entries = values.clone();
        return new ValueSet() {
            @Override
            public SparseArray<Object> sparseArray() {
                return entries.clone();
            }

            @Override
            public int intValue(int key) {
                Object value = entries.get(key);
                // A value of another type reads as the default; for example, a String under key 0
                // gives intValue(0) == 0.
                return value instanceof Integer ? (Integer) value : 0;
            }

            @Override
            public String stringValue(int key) {
                Object value = entries.get(key);
                return value instanceof String ? (String) value : null;
            }

            @Override
            public boolean booleanValue(int key) {
                // Only a stored Boolean.TRUE reads as true; an absent key, false or any other type
                // reads as false.
                return Boolean.TRUE.equals(entries.get(key));
            }
        };
    }
}
