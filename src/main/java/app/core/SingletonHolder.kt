/*
 * Lazily creates one instance from the argument of the first get, using double-checked locking on
 * the volatile field; the creator is dropped afterwards and later arguments are ignored.
 */
package app.core

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var value: T? = null

    fun get(arg: A): T {
        val o = value
        if (o != null) {
            return o
        }
        return synchronized(this) {
            val o2 = value
            if (o2 != null) {
                return o2
            }
            val answer = creator!!(arg)
            value = answer
            creator = null
            answer
        }
    }

    /**
     * Throws NullPointerException until get has run once.
     */
    fun getValueOrThrow(): T {
        return value!!
    }
}
