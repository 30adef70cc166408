package androidx.databinding;

/**
 * The data binding compiler generates this interface in an app (databinding-runtime refers to it
 * but does not ship it). The app has no custom binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
