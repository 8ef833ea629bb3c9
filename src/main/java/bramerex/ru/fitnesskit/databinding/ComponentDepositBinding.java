/*
 * Abstract data-binding type for the component_deposit layout, holding one DepositItem. The static
 * inflate and bind factories pass this layout's id to the library, which returns the concrete
 * subclass. setItem, implemented there, triggers the rebind that writes the deposit's name and
 * amount.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_deposit.
 */
public abstract class ComponentDepositBinding extends ViewDataBinding { 
    /**
     * setItem writes this field and raises a dirty flag. Assigning the field directly schedules no
     * rebind, so the row shows stale text.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem mItem;

    protected ComponentDepositBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass stores the item, flags it dirty and requests a rebind. A null item clears both
     * texts.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentDepositBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Uses the library's default binding component. With attachToParent false, the parent only
        // supplies layout parameters.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDepositBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ComponentDepositBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_deposit, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentDepositBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters until it is
        // added to one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDepositBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ComponentDepositBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_deposit, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentDepositBinding bind(@NonNull View view) {
        // Binds an already inflated component_deposit view, such as a recycled row, with the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDepositBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ComponentDepositBinding)bind(bindingComponent, view, R.layout.component_deposit);
    }
}
