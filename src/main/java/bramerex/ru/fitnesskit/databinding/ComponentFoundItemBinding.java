package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_found_item.
 */
public abstract class ComponentFoundItemBinding extends ViewDataBinding { 
    /**
     * Only the subclass's setItem writes this field. It is null before any call or after null is
     * passed.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem mItem;

    /**
     * The subclass passes 0, so the base class watches no observable fields.
     */
    protected ComponentFoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the item, mark it dirty and request a rebind rather than writing views
     * directly.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentFoundItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentFoundItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Throws ClassCastException if component_found_item maps to a different binding class.
        return (ComponentFoundItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_found_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentFoundItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentFoundItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and no attaching leave the inflated root detached.
        return (ComponentFoundItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_found_item, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentFoundItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentFoundItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the base class builds the binding for this layout before the
        // cast.
        return (ComponentFoundItemBinding)bind(bindingComponent, view, R.layout.component_found_item);
    }
}
