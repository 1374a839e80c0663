/*
 * Two-option bottom sheet. The constructor binds the views, wires the rows so that tapping one
 * selects it and deselects the other, and preselects the first option. Commit passes the recorded
 * code to CommitCallBack. The switch method given true stores the code before select() uses it to
 * choose the icon and description string.
 */
package com.soldenia.doctor.worktable.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.R2;
import com.soldenia.widget.common.BottomDialog;

public class RmtClinicSelBtmDialog extends BottomDialog {


    @BindView(R2.id.vClose)
    ImageView vClose;
    @BindView(R2.id.vDescribe)
    TextView vDescribe;
    @BindView(R2.id.vCommit)
    TextView vCommit;
    @BindView(R2.id.vHospitalUnion)
    LinearLayout vHospitalUnion;
    @BindView(R2.id.vAdminOrder)
    LinearLayout vAdminOrder;
    /**
     * Optional. When it is null, commit taps are ignored.
     */
    private CommitCallBack callBack;
    // 10: hospital union, 30: admin order
    private int currentSelectType = 10;

    public RmtClinicSelBtmDialog(Context context) {
        super(context);
        ButterKnife.bind(this);
        dispatchEvent();
        // Paints the default selection so the description is filled as soon as the sheet opens.
        switchHospitalUnion(true);
    }

    private void dispatchEvent() {
        vHospitalUnion.setOnClickListener(view -> {
            switchHospitalUnion(true);
            switchAdminOrder(false);
        });
        vAdminOrder.setOnClickListener(view -> {
            switchHospitalUnion(false);
            switchAdminOrder(true);
        });

        vClose.setOnClickListener(view -> dismiss());
        // Forwards the current code only; the sheet stays open after a commit.
        vCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.commitBack(currentSelectType);
                }
            }
        });
    }

    void switchAdminOrder(boolean isTrue) {
        if (isTrue) {
            currentSelectType = 30;
            select(vAdminOrder);
        } else
            unselect(vAdminOrder, R.mipmap.ic_gly_unselect);
    }

    /**
     * currentSelectType must be set before select(), because select() branches on it. unselect()
     * never touches the field, so the order of calls in the click handlers does not matter.
     */
    void switchHospitalUnion(boolean isTrue) {
        if (isTrue) {
            currentSelectType = 10;
            select(vHospitalUnion);
        } else
            unselect(vHospitalUnion, R.mipmap.ic_ylthz_unselect);
    }


    /**
     * Expects an ImageView at child 0 and a TextView at child 1. A code other than 10 or 30
     * matches neither branch: the row still turns to the selected colours, but the icon and
     * description stay unchanged. The description comes from StringUtils.getString with a resource
     * id.
     */
    void select(LinearLayout target) {
        target.setBackgroundResource(R.drawable.by_bg_selector_background_lin);
        ImageView image = (ImageView) target.getChildAt(0);
        TextView textview = (TextView) target.getChildAt(1);
        textview.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        if (currentSelectType == 10) {
            image.setImageResource(R.mipmap.ic_ylthz_select);
            vDescribe.setText(StringUtils.getString(R.string.worktab_hosclinick_desc));
        }
        if (currentSelectType == 30) {
            image.setImageResource(R.mipmap.ic_gly_select);
            vDescribe.setText(StringUtils.getString(R.string.worktab_quick_clinick_distri));
        }
    }

    /**
     * pid is the row's own unselected icon, since this method cannot tell the two rows apart.
     */
    void unselect(LinearLayout target, int pid) {
        target.setBackgroundResource(R.drawable.by_bg_unselector_background_lin);
        ImageView image = (ImageView) target.getChildAt(0);
        TextView textview = (TextView) target.getChildAt(1);
        textview.setTextColor(Color.parseColor("#cccccc"));
        image.setImageResource(pid);

    }

    @Override
    protected void initView() {

    }

    public void setCallBack(CommitCallBack callBack) {
        this.callBack = callBack;
    }

    public interface CommitCallBack {
        void commitBack(int type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.worktab_by_fragment_rmtclicick_mode;
    }
}
