/*
 * Concrete binding for item_patient_form that holds a root LinearLayout, two TextViews with ids
 * tv1 and tv2, and one variable named data of type RecommendDoctorsBindData. The constructor
 * gathers the views into a three-slot array, passes the TextViews to the parent and marks the
 * binding dirty. setVariable routes BR.data to setData. executeBindings only clears the dirty
 * flags, so no view is written from data in this class. mDirtyFlags is read and written under the
 * instance lock.
 */
package com.eltavel.module.onlineoutser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltavel.module.onlineoutser.BR;
import com.eltavel.module.onlineoutser.R;

public class ItemPatientFormBindingImpl extends ItemPatientFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array: tv1 goes to slot 1 and tv2
        // to slot 2, and slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 1);
        sViewsWithIds.put(R.id.tv2, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPatientFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus one for each mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPatientFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the TextView with id R.id.tv2 is placed at bindings[2] by mapBindings and
        // passed as the second TextView argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // This cast throws ClassCastException if the layout root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the null entry in the flag mapping; bit 0, which belongs to
                // data, stays clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.data returns false, so the caller learns the variable was not
        // taken.
        if (BR.data == variableId) {
            // Throws ClassCastException if the value is not a RecommendDoctorsBindData; a null
            // value passes the cast.
            setData((com.eltavel.module.onlineoutser.data.RecommendDoctorsBindData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.eltavel.module.onlineoutser.data.RecommendDoctorsBindData Data) {
        // mData is inherited from ItemPatientFormBinding.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Both bits are cleared together, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
