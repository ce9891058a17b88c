/*
 * Abstract binding base whose constructor only forwards the binding component, root view and local
 * field count to ViewDataBinding, and it exposes no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListAndTextBinding extends ViewDataBinding {


    protected ListAndTextBinding(Object bindingComponent, View root, int localFieldCount, ListView listView, TextView quoteLabel) {
        super(bindingComponent, root, localFieldCount);

    }
}
