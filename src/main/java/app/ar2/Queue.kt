/*
 * A fixed-capacity ring buffer where head is the oldest slot and tail is the next write slot. Free
 * slots hold EmptySlot, so null can be stored as an item.
 */
package app.ar2

class Queue<T>(capacity: Int) {
  val items = MutableList<Any?>(capacity) { EmptySlot }
  var head = 0
    private set
  private var tail = 0

  /**
   * Wraps past the end: with capacity 3, index 2 steps to 0.
   */
  private fun nextIndex(i: Int): Int
      = i.inc().plus(items.size).rem(items.size)

  @Suppress("UNCHECKED_CAST")
  fun asPopSequence(): Sequence<T> {
    return sequence {
      var polled: Any? = items[head]
      while (polled !== EmptySlot) {
        yield(polled as T)
        // An item is cleared only when the next one is requested, so a consumer that stops early
        // leaves the last yielded item in place.
        items[head] = EmptySlot
        head = nextIndex(head)
        polled = items[head]
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun pop(): T {
    val out = items[head]
    if (out === EmptySlot) throw IllegalStateException("empty queue can not pop")
    items[head] = EmptySlot
    head = nextIndex(head)
    return out as T
  }

  // Returns EmptySlot when nothing is taken
  fun poll(): Any? {
    return if (items[head] !== EmptySlot) pop() else EmptySlot
  }

  fun push(item: T) {
    // The queue is full when tail meets head on an occupied slot; head moves on, so the oldest
    // item is overwritten.
    if (tail == head && items[tail] !== EmptySlot) {
      head = nextIndex(head)
    }
    items[tail] = item
    tail = nextIndex(tail)
  }

}

/** Marks a free slot of a Queue (distinct from a stored null). */
object EmptySlot
