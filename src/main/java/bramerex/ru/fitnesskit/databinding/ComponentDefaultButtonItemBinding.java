/*
 * Abstract data-binding type for the component_default_button_item layout. It holds one
 * DefaultButtonItem and exposes the mapped button as a final public field. The static inflate and
 * bind factories pass this layout's id to the library, and the concrete subclass writes the item's
 * title and margins onto that button during a rebind.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_default_button_item; the screen sets the click listener on the public button.
 */
public abstract class ComponentDefaultButtonItemBinding extends ViewDataBinding { 
    @NonNull
    public final bramerex.ru.fitnesskit.ui.DefaultButton button;
    @Bindable
    protected bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem mItem;

    protected ComponentDefaultButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , bramerex.ru.fitnesskit.ui.DefaultButton button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    /**
     * The subclass stores the item, flags it dirty and requests a rebind. A null item clears the
     * title and sets both margins to zero.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentDefaultButtonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Routes through the default binding component. With attachToParent false, the parent only
        // supplies layout parameters.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDefaultButtonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ComponentDefaultButtonItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_default_button_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentDefaultButtonItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent. The margin code in the subclass needs margin layout parameters,
        // so the view should be in a container before a rebind runs.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDefaultButtonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ComponentDefaultButtonItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_default_button_item, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentDefaultButtonItemBinding bind(@NonNull View view) {
        // Binds an already inflated component_default_button_item view, such as a recycled row,
        // using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDefaultButtonItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ComponentDefaultButtonItemBinding)bind(bindingComponent, view, R.layout.component_default_button_item);
    }
}
