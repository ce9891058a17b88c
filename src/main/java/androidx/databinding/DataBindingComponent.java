package androidx.databinding;

/**
 * What the data binding compiler generates for this app: the bindings call only static binding
 * adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
