/*
 * Fills the prescription history item from a ContentBean using a dirty-flag mask. The constructor
 * maps ten view slots, passes nine named TextViews to the base class and forces a full refresh.
 * setViewModel marks bit 0x1 and schedules a pass. executeBindings reads six bean properties
 * together, turns the integer mainType into one of two fixed labels, and writes all six text
 * fields whenever the bean changed or a full refresh is pending.
 */
package com.eltavel.module.onlineoutser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltavel.module.onlineoutser.BR;
import com.eltavel.module.onlineoutser.R;

public class ItemHistoryPrescriptionBindingImpl extends ItemHistoryPrescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // d1, d2 and d3 are keyed by id into slots 7 to 9. Slot 0 is the root, and slots 1 to 6
        // hold the six text fields that are read by index in the constructor.
        sViewsWithIds.put(R.id.d1, 7);
        sViewsWithIds.put(R.id.d2, 8);
        sViewsWithIds.put(R.id.d3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHistoryPrescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, which is the highest index (9) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHistoryPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 5 is contentName, 7 to 9 are d1 to d3, 1 is departmentName, 4 is resultName,
        // 3 is statusName, 6 is time and 2 is typeName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the root and the six fields written by executeBindings; d1 to
        // d3 keep theirs.
        this.contentName.setTag(null);
        this.departmentName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultName.setTag(null);
        this.statusName.setTag(null);
        this.time.setTag(null);
        this.typeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the full-refresh bit, which drops the all-ones starting
                // value.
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
        // Accepts only BR.viewModel and returns false for any other id. A non-ContentBean value
        // fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.eltavel.module.onlineoutser.data.ContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.eltavel.module.onlineoutser.data.ContentBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock that executeBindings takes, so a change made during a pass
            // triggers another pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Taking and clearing the mask in one locked step lets updates made during the pass
            // set new bits.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCreateTime = null;
        // Defaults to 0, so when viewModel is null the mainType == 0 test is true and typeName
        // still gets the first label, while the other five fields get null.
        int viewModelMainType = 0;
        java.lang.String viewModelMainStatus = null;
        java.lang.String viewModelDrugDesc = null;
        java.lang.String viewModelPresDeptName = null;
        java.lang.String viewModelDiagnostic = null;
        com.eltavel.module.onlineoutser.data.ContentBean viewModel = mViewModel;
        boolean viewModelMainTypeInt0 = false;
        java.lang.String viewModelMainTypeInt0OnlineOffline = null;

        // 0x3 is the bean bit or the full-refresh bit. Either one rereads every property, because
        // a single bit covers the whole bean.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mainType
                    viewModelMainType = viewModel.getMainType();
                    // read viewModel.diagnostic
                    viewModelDiagnostic = viewModel.getDiagnostic();
                    // read viewModel.presDeptName
                    viewModelPresDeptName = viewModel.getPresDeptName();
                    // read viewModel.drugDesc
                    viewModelDrugDesc = viewModel.getDrugDesc();
                    // read viewModel.mainStatus
                    viewModelMainStatus = viewModel.getMainStatus();
                    // read viewModel.createTime
                    viewModelCreateTime = viewModel.getCreateTime();
                }


                // read viewModel.MainType == 0
                viewModelMainTypeInt0 = (viewModelMainType) == (0);
            // Records the chosen branch in the local copy of the flags: 0x8 when mainType is 0,
            // and 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelMainTypeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.MainType == 0 ? online prescription : offline prescription
                viewModelMainTypeInt0OnlineOffline = ((viewModelMainTypeInt0) ? ("\u7ebf\u4e0a\u5904\u65b9") : ("\u7ebf\u4e0b\u5904\u65b9"));
        }
        // All six fields are written in the same pass, and null values are passed straight to
        // setText.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentName, viewModelDrugDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentName, viewModelPresDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultName, viewModelDiagnostic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusName, viewModelMainStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeName, viewModelMainTypeInt0OnlineOffline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.MainType == 0 ? online prescription : offline prescription
        flag 3 (0x8L): viewModel.MainType == 0 ? online prescription : offline prescription
    flag mapping end*/
}
