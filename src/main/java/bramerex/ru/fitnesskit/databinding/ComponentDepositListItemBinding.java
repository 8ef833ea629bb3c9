/*
 * Declares the typed binding for the component_deposit_list_item layout, bound to a pre-payment
 * DepositItem. The static factories either inflate that layout or attach to an inflated view, and
 * cast the base result to this type. A subclass supplies setItem and owns the view updates, while
 * this class only keeps the bindable item field readable through getItem.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_deposit_list_item.
 */
public abstract class ComponentDepositListItemBinding extends ViewDataBinding { 
    /**
     * Written only by the subclass's setItem. It is null before any call or after null is passed.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem mItem;

    /**
     * The subclass passes 0 observable fields, so the base class tracks none.
     */
    protected ComponentDepositListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Expected to store the item, mark it dirty and schedule a rebind rather than update views at
     * once.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentDepositListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDepositListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Throws ClassCastException if component_deposit_list_item is mapped to another binding
        // class.
        return (ComponentDepositListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_deposit_list_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentDepositListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDepositListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false for attaching leaves the root detached.
        return (ComponentDepositListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_deposit_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentDepositListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDepositListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the base class can build the binding for the correct layout
        // before the cast.
        return (ComponentDepositListItemBinding)bind(bindingComponent, view, R.layout.component_deposit_list_item);
    }
}
