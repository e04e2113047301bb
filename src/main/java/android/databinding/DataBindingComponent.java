package android.databinding;

/**
 * The component interface the data-binding compiler would generate. No binding adapter needs an
 * instance here, so it declares nothing.
 */
public interface DataBindingComponent {
}
