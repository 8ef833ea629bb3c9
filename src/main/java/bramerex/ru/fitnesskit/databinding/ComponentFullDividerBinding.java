/*
 * Ties the component_full_divider layout to a single FullDividerItem variable. The static inflate
 * methods build the layout, and bind wraps a view that was already inflated. A concrete subclass
 * decides what setItem does with the item. Each overload without a binding component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, so each path
 * looks up the layout in one place.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_full_divider.
 */
public abstract class ComponentFullDividerBinding extends ViewDataBinding { 
    @Bindable
    protected bramerex.ru.fitnesskit.ui.components.items.FullDividerItem mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ComponentFullDividerBindingImpl passes 0.
     */
    protected ComponentFullDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.FullDividerItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.ui.components.items.FullDividerItem getItem() {
        return mItem;
    }
    /**
     * When attachToParent is false, parent only lends layout parameters, and the inflated root is
     * returned without being added to it.
     */
    @NonNull
    public static ComponentFullDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentFullDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ComponentFullDividerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_full_divider, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, by way of the two-argument overload below.
     */
    @NonNull
    public static ComponentFullDividerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentFullDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ComponentFullDividerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_full_divider, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentFullDividerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when view was inflated from component_full_divider.
     */
    @NonNull
    @Deprecated
    public static ComponentFullDividerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ComponentFullDividerBinding)bind(bindingComponent, view, R.layout.component_full_divider);
    }
}
