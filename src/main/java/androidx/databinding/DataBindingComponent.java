package androidx.databinding;

/**
 * The data-binding compiler generates this interface in the app, with one getter per class that
 * holds instance binding adapters. databinding-runtime refers to it but does not ship it. The
 * app's adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
