/*
 * Declares the typed handle for the component_title_value_item layout, holding the bound
 * TitleValueItem and static factories to inflate it or attach to a view. Every overload without a
 * component argument forwards to its deprecated twin using DataBindingUtil's default component.
 * Each path casts the library result to this type, so the layout id must map to this binding. No
 * child view is exposed here; the text and arrow views stay private to the implementing class.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_title_value_item.
 */
public abstract class ComponentTitleValueItemBinding extends ViewDataBinding { 
    /**
     * Last item passed to setItem, returned unchanged by getItem; null before the first set.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.ui.components.items.TitleValueItem mItem;

    protected ComponentTitleValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the item and schedule a rebind; in the implementing class a null item
     * clears both texts and hides the arrow.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.TitleValueItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.ui.components.items.TitleValueItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentTitleValueItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTitleValueItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the root is added to parent; a non-null parent also supplies
        // the layout params for the root.
        return (ComponentTitleValueItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_title_value_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentTitleValueItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTitleValueItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment: the caller must add the returned root view to a container.
        return (ComponentTitleValueItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_title_value_item, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentTitleValueItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTitleValueItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects the view to be the root of a component_title_value_item layout, since the result
        // is cast to this type.
        return (ComponentTitleValueItemBinding)bind(bindingComponent, view, R.layout.component_title_value_item);
    }
}
