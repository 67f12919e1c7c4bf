/*
 * Sequence helpers that flatten Vector3 points into floats, collect floats into an array, and run
 * conv1D, a sliding window that passes buffered items to func.
 */
package app.ar2

import matrix.Vector3

object SequenceUtil {
    fun Sequence<Vector3>.flattenVector3F(): Sequence<Float> {
        return sequence {
            this@flattenVector3F.forEach {
                yield(it.x)
                yield(it.y)
                yield(it.z)
            }
        }
    }

    fun Sequence<Float>.toFloatArray(): FloatArray =
        this.toList().toFloatArray()

    fun <T, R> Sequence<T>.conv1D(
        size: Int, stride: Int, overlap: Int, func: (List<T>) -> R
    ): Sequence<R> {
        return sequence {
            // These checks throw IllegalStateException only when iteration starts.
            check(size > 0)
            check(overlap >= 0)
            check(size > overlap)
            var buffer: List<T>? = null
            this@conv1D.forEachIndexed { index, value ->
                val cb = buffer?.takeIf { it.size >= size }?.subList(1, size) ?: buffer
                buffer = cb?.plus(value) ?: listOf(value)
                // With size 3, overlap 1 and stride 1, the windows [a,b], [a,b,c] and then [b,c,d]
                // are passed on, so the first windows can be shorter than size.
                if (index >= size - overlap - 1 && (index - size + overlap + 1) % stride == 0) {
                    yield(func(buffer!!))
                }
            }
        }
    }
}
