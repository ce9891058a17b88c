/*
 * Concrete binding for a thermostat layout that has several top-level roots, so it is built from
 * an array of Views. The public constructor has mapBindings gather sixteen views into slots 0 to
 * 15, with viewsWithIds placing the id-tagged views in slots 3 to 15. The private constructor
 * casts each slot to the type ThermostatDisplayBinding expects and passes them in that class's
 * parameter order, not in slot order. It has no variables and no observed fields, so its only
 * state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class ThermostatControlBinding extends ThermostatDisplayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();


    static {
        // The slot number decides where mapBindings puts each view, not the order of the put
        // calls. For example, slot 12 is registered last, after slot 15.
        viewsWithIds.put(R.id.manualView, 3);
            viewsWithIds.put(R.id.increase_temperature_button, 4);
            viewsWithIds.put(R.id.thermostat_manual_target_temperature, 5);
            viewsWithIds.put(R.id.decrease_temperature_button, 6);
        viewsWithIds.put(R.id.guideline_33_precent, 7);
        viewsWithIds.put(R.id.readOnlyView, 8);
            viewsWithIds.put(R.id.modeImageView, 9);
            viewsWithIds.put(R.id.thermostat_readonly_mode, 10);
            viewsWithIds.put(R.id.device_energy_target_mode_temperature, 11);
            viewsWithIds.put(R.id.device_energy_target_mode_temperature_unit, 13);
            viewsWithIds.put(R.id.thermostat_current_temperature, 14);
            viewsWithIds.put(R.id.device_energy_target_temperature_unit, 15);
            viewsWithIds.put(R.id.thermostat_readonly_target_temperature, 12);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work until executeBindings() first clears it to
     * 0.
     */
    private long dirtyFlags = -1;
    // No bound expressions: only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // Marks the binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is enough here: hasPendingBindings only tests for nonzero, so 1 and the starting
            // value of -1 both report pending work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public ThermostatControlBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 16 is the array length, covering slots 0 to 15. Slots 0, 1 and 2 are not listed in
        // viewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 16, includes, viewsWithIds));
    }
    private ThermostatControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding's root. setRootTag below records the full array.
        super(bindingComponent, roots[0]
            , 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
            // root, guideline and footer are fields inherited from ThermostatDisplayBinding and
            // are already assigned by the super call. Clearing their tags leaves no binding tag on
            // these views.
            this.root.setTag(null);
            this.guideline.setTag(null);
            this.footer.setTag(null);

        // Tags every view in the roots array with this binding, not just the first.
        setRootTag(roots);
        // Called after all fields are set, because the rebind it requests runs executeBindings on
        // this instance.
        invalidateAll();

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, because this binding declares no variables to set.
        return false;
    }
}
