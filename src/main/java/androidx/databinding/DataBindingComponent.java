package androidx.databinding;

// Generated form of the data-binding compiler's app component: no binding adapter here is an
// instance method, so it has no getters.
public interface DataBindingComponent {
}
