package json;

/**
 * Filter for classes which are allowed to use reflective access.
 */
public interface ReflectionAccessFilter {

    /**
     * The possible results of filtering a class with {@link
     * ReflectionAccessFilter#check(Class)}.
     */
    enum FilterResult {

        ALLOW,

        INDECISIVE,

        BLOCK_INACCESSIBLE,

        BLOCK_ALL;
    }

    /**
     * Checks a class for whether it should allow/block using reflective access.
     *
     * @param rawClass the class to check
     * @return the filter result for {@code rawClass}
     */
    FilterResult check(Class<?> rawClass);
}
