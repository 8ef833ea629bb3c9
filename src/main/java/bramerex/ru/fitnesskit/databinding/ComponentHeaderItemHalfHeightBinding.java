/*
 * Associates the component_header_item_half_height layout with a HeaderItem, the same item type
 * ComponentHeaderItemBinding takes, so one HeaderItem can feed either header layout. The static
 * inflate methods build the layout's views and return the binding, and bind attaches to views
 * already inflated. The concrete subclass implements setItem. Each overload without a binding
 * component supplies DataBindingUtil.getDefaultComponent() and calls the deprecated form.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_header_item_half_height.
 */
public abstract class ComponentHeaderItemHalfHeightBinding extends ViewDataBinding { 
    /**
     * The last value passed to setItem, null until then; getItem reads it back.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.ui.components.items.HeaderItem mItem;

    /**
     * The subclass passes 0 because it observes no fields.
     */
    protected ComponentHeaderItemHalfHeightBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.HeaderItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.ui.components.items.HeaderItem getItem() {
        return mItem;
    }
    /**
     * attachToParent true adds the root to parent; false only uses parent for layout parameters.
     */
    @NonNull
    public static ComponentHeaderItemHalfHeightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Resolves the binding through ViewDataBinding.inflateInternal with this layout's id and casts
     * the result.
     */
    @NonNull
    @Deprecated
    public static ComponentHeaderItemHalfHeightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ComponentHeaderItemHalfHeightBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_header_item_half_height, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentHeaderItemHalfHeightBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Equivalent to inflating with a null parent and attachToParent false.
     */
    @NonNull
    @Deprecated
    public static ComponentHeaderItemHalfHeightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ComponentHeaderItemHalfHeightBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_header_item_half_height, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentHeaderItemHalfHeightBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only for views inflated from component_header_item_half_height.
     */
    @NonNull
    @Deprecated
    public static ComponentHeaderItemHalfHeightBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ComponentHeaderItemHalfHeightBinding)bind(bindingComponent, view, R.layout.component_header_item_half_height);
    }
}
