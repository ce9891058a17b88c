package app.install

interface InstallStep {

    /**
     * Returning this sets the same step again, which still notifies LiveData observers.
     */
    fun next(): InstallStep
    fun previous(): InstallStep

    // A step that returns itself marks the end of the flow in that direction
    fun hasNext(): Boolean = next() != this
    fun hasPrevious(): Boolean = previous() != this
}
