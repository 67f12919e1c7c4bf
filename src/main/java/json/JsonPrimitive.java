/*
 * Holds one non-null JSON scalar, a Boolean, a Number or a String, and converts it on request
 * between these forms. Each constructor rejects null, so exactly one of the three kinds is stored.
 * The getAs accessors return the stored value directly when the kind matches; otherwise they go
 * through getAsString or getAsNumber and parse. Equality and hashing compare numbers by value
 * rather than by boxed class, using long for integral types and double for the rest.
 */
package json;

import java.math.BigInteger;
import java.util.Objects;

import json.internal.LazilyParsedNumber;

/**
 * A class representing a Json primitive value. A primitive value
 * is either a Boolean, a Number or a String.
 */
public final class JsonPrimitive extends JsonElement {

    /**
     * Always a Boolean, a Number or a String; isBoolean, isNumber and isString test which one it
     * is with instanceof.
     */
    private final Object value;

    public JsonPrimitive(Boolean bool) {
        this.value = Objects.requireNonNull(bool);
    }

    public JsonPrimitive(Number number) {
        this.value = Objects.requireNonNull(number);
    }

    public JsonPrimitive(String string) {
        this.value = Objects.requireNonNull(string);
    }

    /**
     * Only boxed whole-number types and BigInteger count as integral; Double, Float, any other
     * Number and every non-number give false.
     */
    private static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }

        // Integral values of different boxed classes are compared as longs, so new
        // JsonPrimitive(5) equals new JsonPrimitive(5L).
        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }

        // Mixed or decimal numbers are compared as doubles, so Integer 1 equals Double 1.0; NaN is
        // treated as equal to NaN, unlike the == operator.
        if (value instanceof Number && other.value instanceof Number) {
            double thisAsDouble = getAsNumber().doubleValue();
            double otherAsDouble = other.getAsNumber().doubleValue();
            return thisAsDouble == otherAsDouble
                        || (Double.isNaN(thisAsDouble) && Double.isNaN(otherAsDouble));
        }

        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        // The hash folds a 64-bit number into 32 bits by XOR-ing its high and low halves; decimals
        // are folded through their raw double bits.
        long value;
        if (isIntegral(this)) {
            value = getAsNumber().longValue();
        } else if (this.value instanceof Number) {
            value = Double.doubleToLongBits(getAsNumber().doubleValue());
        } else {
            return this.value.hashCode();
        }
        return (int) (value ^ (value >>> 32));
    }

    public boolean getAsBoolean() {
        // A stored number goes through its string form here, so 1 gives "1" and
        // Boolean.parseBoolean returns false; only "true", in any case, gives true.
        if (isBoolean()) {
            return (boolean) value;
        } else {
            // Parses a boolean represented as a string
            return Boolean.parseBoolean(getAsString());
        }
    }

    public double getAsDouble() {
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public int getAsInt() {
        // A stored string such as "12" is parsed and gives 12, while "1.5" throws
        // NumberFormatException; a stored Double 1.9 is truncated to 1.
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    public long getAsLong() {
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    /**
     * A string comes back wrapped in a LazilyParsedNumber; a Boolean throws
     * UnsupportedOperationException.
     */
    public Number getAsNumber() {
        if (value instanceof Number) {
            return (Number) value;
        } else if (value instanceof String) {
            return new LazilyParsedNumber((String) value);
        } else {
            throw new UnsupportedOperationException("Primitive is neither a number nor a string");
        }
    }

    public String getAsString() {
        if (value instanceof String) {
            return (String) value;
        } else if (isNumber()) {
            return getAsNumber().toString();
        } else if (isBoolean()) {
            return ((Boolean) value).toString();
        } else {
            throw new AssertionError("Unexpected value type: " + value.getClass());
        }
    }

    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    public boolean isNumber() {
        return value instanceof Number;
    }

    public boolean isString() {
        return value instanceof String;
    }
}
