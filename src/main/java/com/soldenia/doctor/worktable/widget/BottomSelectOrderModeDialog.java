/*
 * Bottom sheet that lets the user pick one of up to three order modes and reports the chosen
 * integer code through CommitCallBack when the commit button is tapped. The constructor binds the
 * views, wires the click handlers and preselects the first mode. Each row's handler switches its
 * own mode on and the other two off. The "on" method stores the code in currentSelectType before
 * select() reads it to pick the icon and description. When ByPlatform.hasYd() is true, the other
 * two rows are hidden and show() skips the sheet entirely, reporting code 10 at once.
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

import com.soldenia.common.byh.ByPlatform;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.doctor.worktable.R;
import com.soldenia.doctor.worktable.R2;
import com.soldenia.widget.common.BottomDialog;

public class BottomSelectOrderModeDialog extends BottomDialog {

    @BindView(R2.id.vClose)
    ImageView vClose;
    @BindView(R2.id.vDescribe)
    TextView vDescribe;
    @BindView(R2.id.vCommit)
    TextView vCommit;
    @BindView(R2.id.vHospitalUnion)
    LinearLayout vHospitalUnion;
    @BindView(R2.id.vExpertOrder)
    LinearLayout vExpertOrder;
    @BindView(R2.id.vAdminOrder)
    LinearLayout vAdminOrder;
    /**
     * Optional. When it is null, commit taps do nothing and show() under hasYd reports nothing, so
     * set it before calling show().
     */
    private CommitCallBack callBack;
    // 10: hospital union, 20: expert order, 30: admin order
    private int currentSelectType = 10;

    public BottomSelectOrderModeDialog(Context context) {
        super(context);
        // Binding must come before dispatchEvent(), which dereferences the bound views. The switch
        // call after it paints the default selection, so the description is filled before any tap.
        ButterKnife.bind(this);
        dispatchEvent();
        switchHospitalUnion(true);
    }


    public void setCallBack(CommitCallBack callBack) {
        this.callBack = callBack;
    }

    private void dispatchEvent() {
        // Hiding these two rows leaves the first mode as the only reachable choice, the same code
        // show() reports in this case.
        if (ByPlatform.hasYd()) {
            vExpertOrder.setVisibility(View.GONE);
            vAdminOrder.setVisibility(View.GONE);
        }
        vHospitalUnion.setOnClickListener(view -> {
            switchHospitalUnion(true);
            switchExpertOrder(false);
            switchAdminOrder(false);
        });
        vExpertOrder.setOnClickListener(view -> {
            switchHospitalUnion(false);
            switchExpertOrder(true);
            switchAdminOrder(false);
        });
        vAdminOrder.setOnClickListener(view -> {
            switchHospitalUnion(false);
            switchExpertOrder(false);
            switchAdminOrder(true);
        });

        vClose.setOnClickListener(view -> dismiss());
        // Commit only forwards the current code. It does not dismiss the sheet, so closing after a
        // commit is up to the callback's owner.
        vCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.commitBack(currentSelectType);
                }
            }
        });
    }

    /**
     * The true branch must set currentSelectType before calling select(), because select() picks
     * the icon and description from that field. unselect() never touches the field, so the order
     * of the three switch calls in a click handler does not change the result.
     */
    void switchHospitalUnion(boolean isTrue) {
        if (isTrue) {
            currentSelectType = 10;
            select(vHospitalUnion);
        } else
            unselect(vHospitalUnion, R.mipmap.ic_ylthz_unselect);
    }

    void switchExpertOrder(boolean isTrue) {
        if (isTrue) {
            currentSelectType = 20;
            select(vExpertOrder);
        } else
            unselect(vExpertOrder, R.mipmap.ic_ychz_unselct);
    }

    void switchAdminOrder(boolean isTrue) {
        if (isTrue) {
            currentSelectType = 30;
            select(vAdminOrder);
        } else
            unselect(vAdminOrder, R.mipmap.ic_gly_unselect);
    }


    /**
     * Expects the row's first child to be an ImageView and its second a TextView; any other layout
     * throws ClassCastException. Only the branch matching currentSelectType runs. For example,
     * after switchExpertOrder(true) the field is 20, so only the second icon and description are
     * applied.
     */
    void select(LinearLayout target) {
        target.setBackgroundResource(R.drawable.by_bg_selector_background_lin);
        ImageView image = (ImageView) target.getChildAt(0);
        TextView textview = (TextView) target.getChildAt(1);
        textview.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        if (currentSelectType == 10) {
            image.setImageResource(R.mipmap.ic_ylthz_select);
            vDescribe.setText(StringsUtils.getString(R.string.worktab_yuyuebenyuansuozaiyiliantiyiyuandezhuanjia_yishengjinxingyuanchenghuizhenzixun_tijiaohuizhenhuanzhebingliziliao_jianchaziliaohechubuzhenduanxinxi_xuanzeyiliantizhuanjia_yishengjinxinghuizhenzixun_yuyuewanchenghouyouzhuanjiaquerenyuanchenghuizhenjinxingshijian_huizhenjieshuhou_kechashouyouhuizhenzhuanjia_yishengchujudehuizhenbaogao_));
        }
        if (currentSelectType == 20) {
            image.setImageResource(R.mipmap.ic_ychz_select);
            vDescribe.setText(StringsUtils.getString(R.string.worktab_yuyuebenpingtaineirenzhengdezhuanjiajinxingyuanchenghuizhenzixun_tijiaohuizhenhuanzhebingliziliao_jianchaziliaohechubuzhenduanxinxi_xuanzeyiliantizhuanjia_yishengjinxinghuizhenzixun_yuyuewanchenghouyouzhuanjiaquerenyuanchenghuizhenjinxingshijian_huizhenjieshuhou_kechashouyouhuizhenzhuanjia_yishengchujudehuizhenbaogao_));
        }
        if (currentSelectType == 30) {
            image.setImageResource(R.mipmap.ic_gly_select);
            vDescribe.setText(StringsUtils.getString(R.string.worktab_ruobuquedingyuqiyuyuezixunhuizhendezhuanjiarenxuan_ketianxiehuizhenbiyaoxinxi_huanzhebingliziliao_jianchaziliaohechubuzhenduanxinxi_youpingtaiguanliyuanhuoyiyuanguanliyuanweininanpaiheshidezhuanjiajiezhen_yuyuewanchenghouyouzhuanjiaquerenyuanchenghuizhenshijian_huizhenjieshuhou_kechashouyouhuizhenzhuanjia_yishengchujudehuizhenbaogao_));
        }
    }

    /**
     * pid is this row's unselected icon. It is passed in because unselect() cannot tell the rows
     * apart from currentSelectType.
     */
    void unselect(LinearLayout target, int pid) {
        target.setBackgroundResource(R.drawable.by_bg_unselector_background_lin);
        ImageView image = (ImageView) target.getChildAt(0);
        TextView textview = (TextView) target.getChildAt(1);
        textview.setTextColor(Color.parseColor("#cccccc"));
        image.setImageResource(pid);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.worktab_by_fragment_select_order_mode;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void show() {
        // Under hasYd the sheet is never displayed: the callback receives 10 directly and
        // dismiss() runs without a prior show.
        if (ByPlatform.hasYd()) {
            if (callBack != null) {
                callBack.commitBack(10);
            }
            dismiss();
        } else super.show();
    }

    public interface CommitCallBack {
        void commitBack(int type);
    }
}
