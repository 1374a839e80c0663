/*
 * Sets the state of a row of top action tabs from a case record. Tabs are registered by type with
 * addTopItem, and dispatchStatus then adjusts prescription visibility and the suggestion label.
 * Depending on the status group, it disables every tab, enables every tab and then applies per-tab
 * rules, or greys out the delay, finish and settle tabs and enables the rest. All per-tab rules go
 * through changeTopItemBtn, which toggles clickability, colour and the forwarding of clicks to
 * onTopItemListener. isBG forces the delay and settle tabs off for consulting cases and adds
 * status-7 rules for the suggestion and prescription tabs.
 */
package com.eltavel.module.onlineoutser.widget;

import android.view.View;

import androidx.collection.ArrayMap;

import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.data.CaseRes;
import com.eltavel.module.onlineoutser.utils.im.ImStatus;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.yhaoo.Constants;

import java.math.BigDecimal;
import java.util.Map;

public class TopBarControl {
    private OnTopItemListener onTopItemListener;
    /**
     * Tabs keyed by getType(); adding a second tab of the same type replaces the first. The
     * per-tab helpers look up their tab here and use it directly, so the tabs a status needs must
     * be added before dispatchStatus is called.
     */
    private Map<Integer,TopItem> mTopBarMap=new ArrayMap<>();
    /**
     * When set, the delay and settle tabs are disabled for consulting cases, and the suggestion
     * and prescription tabs are disabled at status 7.
     */
    private boolean isBG = false;

    public boolean isBG() {
        return isBG;
    }

    public void setBG(boolean BG) {
        isBG = BG;
    }

    public void addTopItem(TopItem view){
        mTopBarMap.put(view.getType(),view);
    }
    //————————————————————公共参数——————————————————————
    public static final int DELAY_TIME=256; //超时情况
    public static final int CONSU_SUGGESTION=257; //就诊意见和复诊病历
    public static final int DRUG_PRES=258; //用药处方
    public static final int EXIT_MONEY=259; //结束并转账
    public static final int FINISH_CONSU=260; //结束问诊

    //————————————————————待接诊相关——————————————————————
        public static final int  TO_BE_RECEIVED_1 = 1;  // 待领取 待接诊
        /**
         * Order status codes for a case. dispatchStatus groups statuses through ImStatus, and its
         * helpers compare statuses 7 and 42 by literal value.
         */
        public static final int CONSULTING_2 = 2;  //待就诊 咨询中 待接诊
        public static final int COMPLETED_3 = 3;  //已完成 待接诊
        public static final int REFUNDED_4 = 4;  //已退款 待接诊
        public static final int REFUNDED_5 = 5;  //待退款 待接诊
        public static final int REFUNDED_6 = 6;  //已驳回退款 待接诊
        public static final int COMPLETED_7 = 7;  //待完成 待接诊
        public static final int COMPLETED_8 = 8;  //已完成 待接诊
        public static final int COMPLETED_9 = 9;  //已完成取消 待接诊
        public static final int REFUNDED_10 = 10;  //驳回退款 待接诊
        public static final int REFUNDED_15 = 15;  //用户未激活 待接诊
        public static final int REFUNDED_30 = 30;  //待付款 待接诊
        public static final int TO_BE_RECEIVED_20 = 20;  //待接诊 咨询中 待接诊
        public static final int TO_BE_RECEIVED_60 = 60;  //待接诊 取药中 待接诊
        public static final int TO_BE_RECEIVED_65 = 65;  //待接诊 取药中 待接诊
        public static final int OVER_50 = 50;  //超时接诊 待接诊
        public static final int COMPLETED_40 = 40;  //复诊待接诊 待接诊
        public static final int COMPLETED_41 = 41;  //双向转诊接诊 待接诊
        public static final int COMPLETED_42 = 42;  //复诊之后完成无需接诊 待接诊
        public static final int  REFUNDED_103 = 103;  //已提交退款 待接诊
        public static final int REFUNDED_104 = 104;  //备货失败待退款 待接诊
        public static final int REFUNDED_105 = 105;  //超时接诊待退款 待接诊
        public static final int REFUNDED_106 = 106;  //患者主动退款 待接诊
        public static final int REFUNDED_108 = 108;  //订单关闭待退款 待接诊
        public static final int REFUNDED_109 = 109;  //复诊待接诊待退款 待接诊
        public static final int REFUNDED_110 = 110;  //已提交退款户已签名 待接诊
        public static final int REFUNDED_111 = 111;  //备货失败已提交退款 待接诊
        public static final int REFUNDED_112 = 112;  //超时接诊已提交退款待接诊
        public static final int REFUNDED_113 = 113;  //患者主动退款已提交退款 待接诊
        public static final int REFUNDED_114= 114;  //订单关闭已提交退款 待接诊
        public static final int REFUNDED_115= 115;  //复诊待接诊已提交退款待接诊
        public static final int TO_BE_RECEIVED_116 = 116;  //待接诊 息诊中 待接诊
        public static final int TO_BE_RECEIVED_117 = 117;  //待接诊已提交退款
        public static final int TO_BE_RECEIVED_118 = 118;  //待接诊已提交退款用户已签名
        public static final int TO_BE_RECEIVED_119 = 119;  //超时接诊 待接诊
        public static final int TO_BE_RECEIVED_120 = 120;  //超时接诊退款 待接诊


    public void dispatchStatus(CaseRes caseRes){
           //————————————————————用药处方相关——————————————————————
            TopItem drugPres = mTopBarMap.get(DRUG_PRES);
            if(drugPres!=null) {
                // Tag -9 marks that a prescription has been entered; tag -10, set elsewhere,
                // changes the visibility rule below.
                drugPres.getmTabView().setTag(-9, true); //代表处方有录入
                // Without tag -10 the tab is hidden for service type 2 and shown otherwise. With
                // tag -10, type 2 still hides the tab, but any other type leaves its visibility as
                // it was.
                if(drugPres.getmTabView().getTag(-10)==null) {
                    if (caseRes.getServType() == 2) {//服务类型 2 ： 医问药
                        drugPres.setTabVisibility(View.GONE);
                    } else {
                        drugPres.setTabVisibility(View.VISIBLE);
                    }
                }else if(caseRes.getServType() == 2) {
                    drugPres.setTabVisibility(View.GONE);
                }
           }

            //服务类型 5    ： 复诊陪伴   9   ： 中医辨证   10  ： 息诊中
            //把就诊意见改成诊疗意见
            TopItem suggestionView = mTopBarMap.get(CONSU_SUGGESTION);
            if(suggestionView!=null) {
                // Service type 2 gets the zhenliaoyijian label, and every other type gets the
                // fuzhenbingli label.
                if(caseRes.getServType() ==2){
                    suggestionView.setTabText(R.string.onlineoutser_xml_zhenliaoyijian);
                }else {
                    suggestionView.setTabText(R.string.onlineoutser_xml_fuzhenbingli);
                }
            }

            // Only the first matching group applies. A status in none of the three groups gets
            // only the visibility and label changes above.
            if(ImStatus.isTobeReceived(caseRes.getStatus())||ImStatus.isRefunded(caseRes.getStatus())){//待领取(1)
                for (Map.Entry<Integer, TopItem> entry : mTopBarMap.entrySet()) {
                    // Every tab, including finish, is disabled.
                    changeTopItemBtn(false,entry.getValue());
                }
            }else if(ImStatus.isConsulting(caseRes.getStatus())){//待就诊 2 咨询中
                for (Map.Entry<Integer, TopItem> entry : mTopBarMap.entrySet()) {
                    // Enables every tab first; the helper calls below then disable individual tabs
                    // as their rules require, so this loop must run before them.
                    entry.getValue().setClickable(true);
                    entry.getValue().setOnTopItemListener(v -> {
                        if(null!=onTopItemListener){
                            onTopItemListener.onTopItemClick(entry.getValue());
                        }
                   });

                    // The finish tab gets a red colour instead of the normal enabled colour.
                    if(entry.getValue().getType()==FINISH_CONSU){//如果是结束的直接走这里处理了
                        entry.getValue().setTabColor(R.color.red_btn_bg_color,entry.getValue().getDrawable());
                    }else {
                        entry.getValue().setTabColor(R.color.top_hasclick,entry.getValue().getDrawable());
                    }
                }
                suggestionBtnOpt(caseRes); //就诊意见
                drugPresOpt(caseRes);   //用药处方
                // With isBG set, delay and settle are disabled outright. Otherwise delay depends
                // on the extension count, and settle depends on the payment amount and appeals.
                if(isBG()){
                    bg_delayBtnOpt();
                    bg_exitMoneyOpt();
                }else {
                    delayBtnOpt(caseRes);  //超时
                    exitMoneyOpt(caseRes);//结束并转账
                }
            }else if(ImStatus.isCompleted(caseRes.getStatus())){ /// 待完成
                for (Map.Entry<Integer, TopItem> entry : mTopBarMap.entrySet()) {
                    // Delay, finish and settle become unclickable, with grey text and their own
                    // muted colours; every other tab is enabled.
                    if(entry.getValue().getType()==DELAY_TIME||entry.getValue().getType()==FINISH_CONSU
                    ||entry.getValue().getType() == EXIT_MONEY){
                        //^已完成的没有超时的选项和结束并退款
                        entry.getValue().setClickable(false);
                        entry.getValue().setTabTextColor(R.color.color_FFCFCFCF);

                         switch (entry.getValue().getType()){
                             case  FINISH_CONSU:
                                 entry.getValue().setTabColor(R.color.color_FFFCB4B4,entry.getValue().getDrawable());
                                 break;
                                 case DELAY_TIME:
                                     entry.getValue().setTabColor(R.color.color_FF9CDEE2,entry.getValue().getDrawable());
                                         break;
                                 case  EXIT_MONEY:
                                     entry.getValue().setTabColor(R.color.color_FF9CDEE2,entry.getValue().getDrawable());
                                     break;
                         }
                    }else {
                        changeTopItemBtn(true,entry.getValue());
                        if(isBG()){
                            bg_delayBtnOpt();
                            bg_exitMoneyOpt();
                        }
                    }
                }
                // These run after the loop, so the suggestion and prescription rules override the
                // blanket enabling above.
                suggestionBtnOpt(caseRes); //就诊意见
                drugPresOpt(caseRes);   //用药处方
            }
    }

    //就诊意见处法判断
    private void suggestionBtnOpt(CaseRes caseRes) {
        TopItem suggestionView = mTopBarMap.get(CONSU_SUGGESTION);

        // With isBG set, status 7 disables the tab before any other rule is checked.
        if(isBG()&&caseRes.getStatus()==7){
            changeTopItemBtn(false,suggestionView);
            return;
        }

        boolean changeStatus;
        // Under isBJHt, an advisory case with medical number 0 enables the tab, and with 1 it
        // disables it. A non-advisory case at status 42 is disabled, and any other case is enabled
        // unless its main source is 1. This branch always returns before the medical-record rule
        // at the end.
        if(Constants.isBJHt()){
            if(ImStatus.isAdvisory(caseRes.getServType())){// 咨询类服务
                changeStatus=caseRes.getMedicalNumber()<=0;
                 changeTopItemBtn(changeStatus,suggestionView);
                return;
            }else if(caseRes.getStatus()==42){
                changeTopItemBtn(false,suggestionView);
                return;
            }else {
                changeTopItemBtn(caseRes.getMainSource()!=1,suggestionView);
                return;
            }
        }else {
            // Outside isBJHt the advisory rule is the same, isNDE enables the tab regardless of
            // status, and status 42 disables it; only cases past these checks reach the
            // medical-record rule.
            if(ImStatus.isAdvisory(caseRes.getServType())){// 咨询类服务
                changeStatus=caseRes.getMedicalNumber()<=0;
                changeTopItemBtn(changeStatus,suggestionView);
                 return;
            }else if(Constants.isNDE()){
                changeTopItemBtn(true,suggestionView);
                return;
            }else if(caseRes.getStatus()==42){
                changeTopItemBtn(false,suggestionView);
                return;
            }
        }
        /**
         * 待就诊 咨询中 是复诊病历数量为0的时候
           未完成(2) 非咨询订单，病历开具数量可以大于0，大于0的时候不可以点击
         */
        changeStatus = caseRes.isMedicalRecord() == -1; //此情况对应起来就是病历数量为0
        // Enabled only when isMedicalRecord() returns -1; any other value, such as 1, disables the
        // tab.
        changeTopItemBtn(changeStatus,suggestionView);
    }


    /**
     * 结束并结算
     * 免费订单或申诉数量大于0时不可点击，文字和头部图标都变为灰色，
     * 否则可点击
     */
    private void  exitMoneyOpt(CaseRes caseRes){
        TopItem exitMoneyView = mTopBarMap.get(EXIT_MONEY);
        boolean changeStatus=false;
        BigDecimal reviewPrice = caseRes.getPayAmount();
        // compareTo ignores scale, so 0.00 counts as free just like 0, and a null amount also
        // disables the tab.
        if(reviewPrice==null|| reviewPrice.compareTo(new BigDecimal(0))==0){ //免费的也不可点击
            changeTopItemBtn(false,exitMoneyView);
            return;
        }
        // Appeal count 0 enables the tab for a paid case, and 1 or more disables it.
        if(caseRes.getAppealNumber()>0){ // 申诉大于0的时候不可点击
            changeStatus=false;
        }else { //否则可点击
            changeStatus=true;
        }
        changeTopItemBtn(changeStatus,exitMoneyView);
    }

    /**
    * 背包 把结束并结算禁用掉
    * **/
    private void bg_exitMoneyOpt(){
        TopItem exitMoneyView = mTopBarMap.get(EXIT_MONEY);
        changeTopItemBtn(false,exitMoneyView);
    }
    /**
     * 用药处方状态：
     *  默认：按医生id判断 是否可点击
     */
    private void drugPresOpt(CaseRes caseRes) {
        boolean changeStatus;
        TopItem drugPresView = mTopBarMap.get(DRUG_PRES);
        if(isBG&&caseRes.getStatus()==7){
            changeTopItemBtn(false,drugPresView);
            return;
        }
        // Status 42 disables the tab. Otherwise it is enabled only when the case's doctor id is
        // non-null and equals the id held by VertifyDataUtil.
        if(caseRes.getStatus()==42){
            changeTopItemBtn(false,drugPresView);
            return;
        }else if(caseRes.getDoctorId()!=null&& caseRes.getDoctorId().equals(VertifyDataUtil.getInstance().getDoctorId())){// 默认处理
            changeStatus=true;
        }else {
            changeStatus=false;
        }
        changeTopItemBtn(changeStatus,drugPresView);
    }


    /**
     * Lets a caller turn the prescription tab on or off without a case; the next dispatchStatus
     * for a consulting or completed case recomputes it.
     */
    public void drugPresOpt(Boolean isClick) {
        TopItem drugPresView = mTopBarMap.get(DRUG_PRES);
        changeTopItemBtn(isClick,drugPresView);
    }

    /**
     * 超时后处理 延时次数大于1后不能再点击
     */
    private void delayBtnOpt(CaseRes caseRes){
        boolean changeStatus = false;
        TopItem delayView = mTopBarMap.get(DELAY_TIME);
        // An extension count of 0 or 1 enables the tab, and 2 or more disables it.
        if(caseRes.getExtendTimes()>1){
            changeStatus=false;
        }else {
            changeStatus=true;
        }
        changeTopItemBtn(changeStatus,delayView);
    }

    /**
     * 背包超时 直接禁用
     */
    private void bg_delayBtnOpt(){
        boolean changeStatus = false;
        TopItem delayView = mTopBarMap.get(DELAY_TIME);
        changeTopItemBtn(changeStatus,delayView);
    }


    /**
     * 修改topItem 顶部按钮
     */
    private void changeTopItemBtn(boolean changeStatus, TopItem topItem) {
        // Enabling installs a fresh listener that reads onTopItemListener at click time, so a
        // listener set later still receives clicks.
        if(changeStatus){
            topItem.setClickable(true);
            topItem.setOnTopItemListener(v -> {
                if(null!=onTopItemListener){
                    onTopItemListener.onTopItemClick(topItem);
                }
            });
            topItem.setTabColor(R.color.top_hasclick,topItem.getDrawable());
        }else {
            // Disabling leaves any earlier listener in place; it only turns off clickability and
            // switches to color_999999.
            topItem.setClickable(false);
            topItem.setTabColor(R.color.color_999999,topItem.getDrawable());
        }
    }

    public TopBarControl() {

    }

    public void setOnTopItemListener(OnTopItemListener onTopItemListener) {
        this.onTopItemListener = onTopItemListener;
    }

    public interface OnTopItemListener{
         public void onTopItemClick(TopItem topItem);
    }
}
