/*
 * Declares the typed view fields and static entry points for the membership-details item layout,
 * leaving setItem to a subclass. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to the matching overload that takes one. Those overloads
 * call ViewDataBinding.inflateInternal or bind with R.layout.component_membership_info_item and
 * cast the result to this type. The constructor stores the eight views the subclass found, and
 * getItem returns whatever setItem last stored in mItem.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

public abstract class ComponentMembershipInfoItemBinding extends ViewDataBinding { 
    @NonNull
    public final android.widget.TextView active;
    @NonNull
    public final android.widget.TextView daysLeft;
    @NonNull
    public final android.widget.TextView daysLeftDescription;
    @NonNull
    public final android.widget.TextView endDate;
    @NonNull
    public final android.widget.TextView endDateDescription;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView statusDescription;
    @NonNull
    public final bramerex.ru.fitnesskit.ui.DefaultButton submitButton;
    @Bindable
    protected bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem mItem;

    /**
     * The subclass passes the views in this fixed order, and _localFieldCount is the number of
     * observable fields it tracks (0 in the shown subclass).
     */
    protected ComponentMembershipInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView active
        , android.widget.TextView daysLeft
        , android.widget.TextView daysLeftDescription
        , android.widget.TextView endDate
        , android.widget.TextView endDateDescription
        , android.widget.TextView name
        , android.widget.TextView statusDescription
        , bramerex.ru.fitnesskit.ui.DefaultButton submitButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.active = active;
        this.daysLeft = daysLeft;
        this.daysLeftDescription = daysLeftDescription;
        this.endDate = endDate;
        this.endDateDescription = endDateDescription;
        this.name = name;
        this.statusDescription = statusDescription;
        this.submitButton = submitButton;
    }
    /**
     * Implementations store the item, mark it dirty and request a rebind, as
     * ComponentMembershipInfoItemBindingImpl does.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentMembershipInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentMembershipInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only if the library created a binding for this layout, which it does for
        // R.layout.component_membership_info_item.
        return (ComponentMembershipInfoItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_membership_info_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentMembershipInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentMembershipInfoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the root is neither attached nor given layout parameters from one.
        return (ComponentMembershipInfoItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_membership_info_item, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentMembershipInfoItemBinding bind(@NonNull View view) {
        // The view must be the root of a component_membership_info_item layout for the cast to
        // hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentMembershipInfoItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ComponentMembershipInfoItemBinding)bind(bindingComponent, view, R.layout.component_membership_info_item);
    }
}
