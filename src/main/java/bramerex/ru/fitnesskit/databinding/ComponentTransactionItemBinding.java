/*
 * Declares the typed handle for the component_transaction_item layout, holding the bound
 * TransactionItem and static factories to inflate the layout or attach to a view. Each overload
 * without a component argument forwards to its deprecated twin using DataBindingUtil's default
 * component. Every path casts the library result to this type, so the layout id must map to this
 * binding. setItem is abstract; the implementing class stores the item and schedules the update.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_transaction_item.
 */
public abstract class ComponentTransactionItemBinding extends ViewDataBinding { 
    /**
     * Last item given to setItem, returned unchanged by getItem; null until one is set.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem mItem;

    protected ComponentTransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the item and schedule a rebind; null is allowed and, in the
     * implementing class, clears all three texts.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentTransactionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTransactionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; a non-null parent also
        // supplies the root's layout params.
        return (ComponentTransactionItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentTransactionItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTransactionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, leaving the caller to add the root view to a
        // container.
        return (ComponentTransactionItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_item, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentTransactionItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTransactionItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects the view to be the root of a component_transaction_item layout, since the result
        // is cast to this type.
        return (ComponentTransactionItemBinding)bind(bindingComponent, view, R.layout.component_transaction_item);
    }
}
