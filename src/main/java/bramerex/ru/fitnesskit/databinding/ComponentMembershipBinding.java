/*
 * Couples the component_membership layout with a MembershipItem and exposes three of its views as
 * public final fields: two TextViews and an ImageView. The subclass constructor receives those
 * views and passes them to the protected constructor, so they stay fixed for the binding's life.
 * The static inflate and bind methods create or attach a binding for this layout, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_membership; ComponentMembershipBindingImpl supplies the views from its slot array.
 */
public abstract class ComponentMembershipBinding extends ViewDataBinding { 
    /**
     * Set once in the constructor and never reassigned, like the other two view fields.
     */
    @NonNull
    public final android.widget.TextView active;
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final android.widget.TextView name;
    @Bindable
    protected bramerex.ru.fitnesskit.modules.profile.account.presenter.item.MembershipItem mItem;

    /**
     * The three views are stored after super in the order active, arrow, name. active and name are
     * both TextViews, so swapping those two arguments would still compile but put each view in the
     * wrong field.
     */
    protected ComponentMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView active
        , android.widget.ImageView arrow
        , android.widget.TextView name
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.active = active;
        this.arrow = arrow;
        this.name = name;
    }
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.account.presenter.item.MembershipItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.profile.account.presenter.item.MembershipItem getItem() {
        return mItem;
    }
    /**
     * A non-null parent provides layout parameters, and the root joins it only when attachToParent
     * is true.
     */
    @NonNull
    public static ComponentMembershipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentMembershipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ComponentMembershipBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_membership, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentMembershipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with parent null and attachToParent false.
     */
    @NonNull
    @Deprecated
    public static ComponentMembershipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ComponentMembershipBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_membership, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentMembershipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for view under this layout's id. The cast holds only for views inflated
     * from component_membership.
     */
    @NonNull
    @Deprecated
    public static ComponentMembershipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ComponentMembershipBinding)bind(bindingComponent, view, R.layout.component_membership);
    }
}
