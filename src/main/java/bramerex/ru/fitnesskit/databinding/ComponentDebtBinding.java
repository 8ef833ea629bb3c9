/*
 * Abstract data-binding type for the component_debt layout, holding one DebtItem from the account
 * presenter package. The static inflate and bind factories pass this layout's id to the library,
 * which returns the concrete subclass. setItem, implemented there, triggers the rebind that writes
 * the name and cost.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_debt.
 */
public abstract class ComponentDebtBinding extends ViewDataBinding { 
    /**
     * setItem writes this field and raises a dirty flag. Assigning the field directly schedules no
     * rebind, so the views keep their old text.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DebtItem mItem;

    protected ComponentDebtBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The concrete subclass stores the item, flags it dirty and requests a rebind. A null item
     * clears the name but still shows a zero cost.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DebtItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DebtItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentDebtBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Routes through the default binding component. With attachToParent false, the parent only
        // shapes the layout parameters.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDebtBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ComponentDebtBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_debt, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentDebtBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters until it is added to a view
        // group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDebtBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ComponentDebtBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_debt, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentDebtBinding bind(@NonNull View view) {
        // Binds an already inflated component_debt view, such as a recycled row, with the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDebtBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ComponentDebtBinding)bind(bindingComponent, view, R.layout.component_debt);
    }
}
