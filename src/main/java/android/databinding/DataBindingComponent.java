package android.databinding;

/**
 * The component that data binding hands to every binding. The app's binding adapters are all
 * static, so it has no members.
 */
public interface DataBindingComponent {
}
