/*
 * Shows one training in a row: its name, its trainer and a type label derived from the item's
 * isPersonal flag. setItem marks bit 0x1 and invalidateAll marks 0x2 in a dirty mask, each under
 * the object's lock, then request a rebind. executeBindings swaps the mask for zero, reads the
 * item once, picks the label, and writes all three text views when either bit was set. A change to
 * any field therefore refreshes the whole row at once.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bramerex.ru.fitnesskit.BR;

/**
 * Binds a TrainingItem: name, trainer and whether it was a personal or a group training.
 */
public class ComponentTrainingItemBindingImpl extends ComponentTrainingItemBinding {

    /**
     * Null tables: the layout includes no other bindings and needs no extra id lookups, so
     * mapBindings uses binding tags only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView trainerView;
    @NonNull
    private final android.widget.TextView typeView;
    /**
     * Every bit set at creation keeps the binding pending until the first pass; the constructor's
     * invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ComponentTrainingItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the name, 2 the trainer and 3 the type
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComponentTrainingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each tag is cleared once its view is taken from the array; setRootTag then links the
        // root to this binding so a later bind on the view can find it.
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trainerView = (android.widget.TextView) bindings[2];
        this.trainerView.setTag(null);
        this.typeView = (android.widget.TextView) bindings[3];
        this.typeView.setTag(null);
        setRootTag(root);
        // Queues the first pass so the row shows its label even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.training_history.presenter.item.TrainingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.training_history.presenter.item.TrainingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the item property, then schedules the pass rather than binding
        // here, so repeated calls before the pass end in one update.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is ever rebound from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemTrainer = null;
        boolean itemIsPersonal = false;
        java.lang.String typeText = null;
        bramerex.ru.fitnesskit.modules.training_history.presenter.item.TrainingItem item = mItem;

        // With mask 0x1 after setItem, 0x1 & 0x3 is non-zero, so the item is read; a null item
        // keeps name and trainer null and isPersonal false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemName = item.getName();
                itemTrainer = item.getTrainer();
                itemIsPersonal = item.isPersonal();
            }
            // Picks one of two fixed Russian labels: the first when isPersonal is true, the second
            // otherwise. A null item also gets the second label, so a row without an item still
            // shows a type.
            typeText = itemIsPersonal ? "Персональная тренировка" : "Групповое занятие";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three texts are written together, so the label never lags behind the name and
            // trainer.
            TextViewBindingAdapter.setText(this.nameView, itemName);
            TextViewBindingAdapter.setText(this.trainerView, itemTrainer);
            TextViewBindingAdapter.setText(this.typeView, typeText);
        }
    }
}
