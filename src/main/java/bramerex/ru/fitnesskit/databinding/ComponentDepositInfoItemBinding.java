/*
 * Declares the typed binding for the component_deposit_info_item layout. The views are filled by a
 * subclass from a profile-deposit DepositItem. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with this fixed layout id, and the result is cast to
 * this type. The item lives in a bindable field that only the subclass's setItem writes and that
 * getItem reads back.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_deposit_info_item; the refill button is public so the screen can wire it.
 */
public abstract class ComponentDepositInfoItemBinding extends ViewDataBinding { 
    /**
     * The subclass constructor hands this in from slot 3 of its mapped views. No data expression
     * writes to it, so callers attach its behaviour themselves.
     */
    @NonNull
    public final bramerex.ru.fitnesskit.ui.DefaultButton submitButton;
    /**
     * Holds the last value passed to setItem. It is null until the first call, or after null is
     * passed.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.DepositItem mItem;

    /**
     * _localFieldCount tells the base class how many observable fields it watches. The subclass
     * passes 0.
     */
    protected ComponentDepositInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , bramerex.ru.fitnesskit.ui.DefaultButton submitButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
    }
    /**
     * The subclass stores the item, sets the item dirty bit and schedules a rebind, so the views
     * change later rather than inside this call.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.DepositItem Item);
    /**
     * Returns the stored field as is, which may be null.
     */
    @Nullable
    public bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.DepositItem getItem() {
        return mItem;
    }
    /**
     * Passes the app-wide default component. When attachToParent is false, the parent only
     * supplies layout parameters for the root.
     */
    @NonNull
    public static ComponentDepositInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast to this type fails with ClassCastException if component_deposit_info_item maps to a
     * different binding class.
     */
    @NonNull
    @Deprecated
    public static ComponentDepositInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ComponentDepositInfoItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_deposit_info_item, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates with no parent, so the caller must add the returned root view to a hierarchy.
     */
    @NonNull
    public static ComponentDepositInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false for attaching, so the inflated root stays detached.
     */
    @NonNull
    @Deprecated
    public static ComponentDepositInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ComponentDepositInfoItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_deposit_info_item, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ComponentDepositInfoItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id is passed so the base class can check the view against it before casting.
     */
    @NonNull
    @Deprecated
    public static ComponentDepositInfoItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ComponentDepositInfoItemBinding)bind(bindingComponent, view, R.layout.component_deposit_info_item);
    }
}
