/*
 * Declares the typed handle for the component_title_checkbox_item layout. It holds a public
 * CheckBox reference, the bound TitleCheckboxItem, and static factories that inflate the layout or
 * attach to an existing view. Each inflate and bind overload without a component argument forwards
 * to its deprecated twin with DataBindingUtil's default component. The library result is then cast
 * to this type, so the layout id must map to this binding. setItem is abstract, so the
 * implementing class must store the item and schedule the views' update.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_title_checkbox_item; the check box is public so the screen can handle its clicks.
 */
public abstract class ComponentTitleCheckboxItemBinding extends ViewDataBinding { 
    /**
     * Set once in the constructor from the view tree and never reassigned; public so a caller can
     * attach its own listeners to the check box.
     */
    @NonNull
    public final android.widget.CheckBox checkBox;
    /**
     * Last item given to setItem, returned unchanged by getItem; null until an item is set.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem mItem;

    protected ComponentTitleCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
    /**
     * Implementations must store the item and schedule a rebind; null is allowed and, in the
     * implementing class, yields a null title and an unchecked box.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentTitleCheckboxItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTitleCheckboxItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; a non-null parent also
        // supplies the layout params for the root.
        return (ComponentTitleCheckboxItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_title_checkbox_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentTitleCheckboxItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTitleCheckboxItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (ComponentTitleCheckboxItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_title_checkbox_item, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentTitleCheckboxItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTitleCheckboxItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of a component_title_checkbox_item layout, since the
        // library result is cast to this type.
        return (ComponentTitleCheckboxItemBinding)bind(bindingComponent, view, R.layout.component_title_checkbox_item);
    }
}
