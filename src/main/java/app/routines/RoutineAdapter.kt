/*
 * Shows configurable routines in a list, reusing row views and reporting taps to an optional
 * listener. The list is replaced as a whole through setRoutines, which tells the list view to
 * redraw.
 */
package app.routines

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

internal class RoutineAdapter(val listener: ConfigureListener?) : BaseAdapter() {

    private var routines: List<ConfigurableRoutine> = emptyList()

    override fun getItem(position: Int): ConfigurableRoutine = routines[position]

    /**
     * Ids are plain positions, so they are not stable when setRoutines swaps in a new list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): RoutineView {
        // A recycled row is reused only when it is already a RoutineView; otherwise a new one is
        // built from the parent's context.
        val routineView = convertView as? RoutineView ?: RoutineView(parent.context)
        val routine = getItem(position)
        routineView.bindRoutine(routine)
        // The listener is set again on every bind so a recycled row reports the routine it shows
        // now, and a tap does nothing when no listener was given.
        routineView.setOnClickListener { listener?.onConfigure(routineView, routine) }
        return routineView
    }

    /**
     * Set the list of routines
     */
    fun setRoutines(configurableRoutines: List<ConfigurableRoutine>) {
        this.routines = configurableRoutines
        notifyDataSetChanged()
    }

    override fun getCount(): Int = routines.size

    internal interface ConfigureListener {
        /**
         * Launch the configuration of a routine
         */
        fun onConfigure(view: RoutineView, routine: ConfigurableRoutine)
    }

}
