/*
 * Abstract data-binding type for the component_debts_item layout, holding a DebtItem from the
 * debts presenter package. This is not the account-package DebtItem used by component_debt. The
 * cost text view and its card are exposed as final public fields that the concrete subclass
 * supplies through the constructor. The static inflate and bind factories pass this layout's id to
 * the library to build that subclass.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_debts_item; the card and its text are public so the screen can colour them.
 */
public abstract class ComponentDebtsItemBinding extends ViewDataBinding { 
    @NonNull
    public final android.widget.TextView active;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewActive;
    @Bindable
    protected bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem mItem;

    /**
     * The concrete subclass passes in the mapped views, so both public fields are set before any
     * rebind can run.
     */
    protected ComponentDebtsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView active
        , androidx.cardview.widget.CardView cardViewActive
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.active = active;
        this.cardViewActive = cardViewActive;
    }
    /**
     * The subclass stores the item, flags it dirty and requests a rebind. A null item clears the
     * name and date, and the cost shows zero.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentDebtsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component. With attachToParent false, the parent only supplies
        // layout parameters.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDebtsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ComponentDebtsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_debts_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentDebtsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout parameters until it is
        // added to one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDebtsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ComponentDebtsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_debts_item, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentDebtsItemBinding bind(@NonNull View view) {
        // Binds a recycled or already inflated component_debts_item view using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentDebtsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ComponentDebtsItemBinding)bind(bindingComponent, view, R.layout.component_debts_item);
    }
}
