/*
 * Binds a RecommendDoctorsBindData to the recommendation item through a dirty-flag mask. The
 * constructor maps seven view slots and keeps one text view, mboundView2, privately next to the
 * inherited fields, then forces a full refresh. setData sets bit 0x1 and schedules a pass.
 * executeBindings reads serviceType and price, compares each with a fixed literal, then writes
 * serviceType into tv1 and sets both the text and the visibility of mboundView2.
 */
package com.eltavel.module.onlineoutser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltavel.module.onlineoutser.BR;
import com.eltavel.module.onlineoutser.R;

public class ItemImRecommendBindviewBindingImpl extends ItemImRecommendBindviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are keyed to slots 3 to 6. Slot 0 is the root, slot 1 is tv1 and slot 2 is the
        // unnamed text view, all read by index.
        sViewsWithIds.put(R.id.img_item_chat_avatar, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.tv3, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemImRecommendBindviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, which is the highest index (6) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemImRecommendBindviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is imgItemChatAvatar, 4 is iv1, 1 is tv1, 5 is tv2 and 6 is tv3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This view has no public field, so its text and visibility are set only by
        // executeBindings.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the full-refresh bit.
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
        // Only BR.data is handled. Other ids return false, and a value of the wrong type throws at
        // the cast.
        if (BR.data == variableId) {
            setData((com.eltavel.module.onlineoutser.data.RecommendDoctorsBindData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.eltavel.module.onlineoutser.data.RecommendDoctorsBindData Data) {
        this.mData = Data;
        synchronized(this) {
            // Guarded by the lock that executeBindings holds while it swaps the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Snapshots and clears the mask, so changes made during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String dataPrice = null;
        java.lang.String dataServiceType = null;
        boolean dataServiceTypeEquals = false;
        boolean dataPriceEquals000 = false;
        int dataServiceTypeEqualsViewGONEViewVISIBLE = 0;
        java.lang.String dataPriceYuan = null;
        java.lang.String dataPriceEquals000FreeDataPriceYuan = null;
        com.eltavel.module.onlineoutser.data.RecommendDoctorsBindData data = mData;

        // Runs on a data change (0x1) or a full refresh (0x2). A null data object leaves both
        // strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.serviceType
                    dataServiceType = data.getServiceType();
                    // read data.price
                    dataPrice = data.getPrice();
                }


                // A null serviceType leaves the flag false, which keeps mboundView2 VISIBLE.
                if (dataServiceType != null) {
                    // read data.serviceType.equals("远程会诊")
                    dataServiceTypeEquals = dataServiceType.equals("\u8fdc\u7a0b\u4f1a\u8bca");
                }
            // Records the chosen branch in the local flags: 0x20 on a match, 0x10 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataServiceTypeEquals) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // An exact string comparison, so "0.00" matches but "0" or "0.0" does not.
                if (dataPrice != null) {
                    // read data.price.equals("0.00")
                    dataPriceEquals000 = dataPrice.equals("0.00");
                }
            // 0x8 marks a match and 0x4 a non-match. Only 0x4 is tested below.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataPriceEquals000) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.serviceType.equals("远程会诊") ? View.GONE : View.VISIBLE
                dataServiceTypeEqualsViewGONEViewVISIBLE = ((dataServiceTypeEquals) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The suffix is appended only when 0x4 was set above, which happens only when price did
        // not equal "0.00".
        if ((dirtyFlags & 0x4L) != 0) {

                // read data.price + "元"
                dataPriceYuan = dataPrice + "\u5143";
        }
        // Example: price "0.00" gives the first literal, and price "12.50" gives "12.50" followed
        // by the suffix built above.
        if ((dirtyFlags & 0x3L) != 0) {

                // read data.price.equals("0.00") ? "免费" : data.price + "元"
                dataPriceEquals000FreeDataPriceYuan = ((dataPriceEquals000) ? ("\u514d\u8d39") : (dataPriceYuan));
        }
        // Text and visibility of mboundView2, and the raw serviceType in tv1, are all written in
        // the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataPriceEquals000FreeDataPriceYuan);
            this.mboundView2.setVisibility(dataServiceTypeEqualsViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, dataServiceType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.price.equals("0.00") ? "免费" : data.price + "元"
        flag 3 (0x8L): data.price.equals("0.00") ? "免费" : data.price + "元"
        flag 4 (0x10L): data.serviceType.equals("远程会诊") ? View.GONE : View.VISIBLE
        flag 5 (0x20L): data.serviceType.equals("远程会诊") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
