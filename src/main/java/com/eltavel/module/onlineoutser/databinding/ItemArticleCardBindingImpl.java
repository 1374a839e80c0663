/*
 * Binds an ArticleCardBindData to the article card views by tracking changes in a bit mask. The
 * constructor maps the view tree into a five-slot array, passes the named views to the base class,
 * and marks everything dirty. setData sets bit 0x1 and schedules a rebind. executeBindings takes
 * and clears the mask under the object lock, then copies the article title into tv1 when bit 0x1
 * or 0x2 is set.
 */
package com.eltavel.module.onlineoutser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltavel.module.onlineoutser.BR;
import com.eltavel.module.onlineoutser.R;

public class ItemArticleCardBindingImpl extends ItemArticleCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The root (slot 0) and tv1 (slot 1)
        // are not keyed here; the constructor reads them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.tv_look_im, 3);
        sViewsWithIds.put(R.id.im_doctor_send_header, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemArticleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, which is the highest slot index (4) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemArticleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable fields are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the root and tv1 are held in fields, their tags are cleared.
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so tv1 gets a value (null while no data is set) before any
        // setData call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x2 is the full-refresh bit, and it replaces the
                // all-ones starting value of the field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted. Any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.eltavel.module.onlineoutser.data.ArticleCardBindData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.eltavel.module.onlineoutser.data.ArticleCardBindData Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags, so a
            // concurrent change is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // requestRebind only schedules executeBindings, so several setData calls before the next
        // frame still cost a single pass.
        super.requestRebind();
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
            // Clearing the flags before reading mData means a setData that arrives mid-pass sets
            // fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataArticleTitle = null;
        com.eltavel.module.onlineoutser.data.ArticleCardBindData data = mData;

        // 0x3 covers the data bit and the full-refresh bit. After setData(x), the flags are 0x1
        // and 0x1 & 0x3 = 1, so the title is read; if data is null, dataArticleTitle stays null
        // and tv1 is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.articleTitle
                    dataArticleTitle = data.getArticleTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, dataArticleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
