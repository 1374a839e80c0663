/*
 * Shows either a CA stamp panel or a handwritten signature panel and drives the signing flow
 * through EventBus events while attached. bindActivity must run first: it inflates the layout,
 * picks a panel and asks CABusinessDispatch whether CA is available, and a HasCAAble event may
 * then switch the panel. On the CA panel a click checks for a certificate, creates a sign task,
 * and on TaskSignId signs the content stored in the DataHelper singleton by signEntity or
 * signString. The stamp then arrives as StampData. On the handwritten panel CAActivity returns a
 * SignData url. Both stamps end in the current stampBack callback, which posts a
 * ToSignEntityResult.
 */
package com.tormeria.doctor.ca;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.tormeria.doctor.ca.activity.CAActivity;
import com.tormeria.doctor.ca.business.CABusinessDispatch;
import com.tormeria.doctor.ca.entity.ObtainPresEntity;
import com.tormeria.doctor.ca.entity.RecipeEntity;
import com.tormeria.doctor.ca.views.CenterHintDialog;
import com.soldenia.common.Pretty;
import com.soldenia.common.byh.ByPlatform;
import com.soldenia.common.byh.eventbus.SignData;
import com.soldenia.common.byh.inter.Runnable;
import com.soldenia.common.byh.util.DelayRun;
import com.yhaoo.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaSignView extends FrameLayout {

    TextView caSign;
    TextView caUpdate;
    //CA
    ImageView caSignImg;
    /**
     * 手写签名
     */
    ImageView selfImg;
    TextView selfSign;
    ViewGroup selfParent;
    ViewGroup caParent;

    /**
     * Last CA stamp value from a StampData event; clearCAStamp resets it and getStamp prefers it
     * over selfStamp.
     */
    String caStamp;
    String selfStamp;
    private Activity activity;
    /**
     * 标题
     */
    private String selfTitle = "";

    /**
     * Action for a HasCACert event that reports a certificate; each CA sign click sets it to
     * create the sign task.
     */
    private Runnable<View> hasCertNext;


    TextView selfUpdapte;


    /**
     * 印章回调
     */
    private Runnable<String> stampBack;


    public enum Type {
        CA,
        Self
    }

    /**
     * Once set by enforceSwitch, HasCAAble events no longer change the panel.
     */
    private Type enforceType = null;

    /**
     * Empty body; calling finish has no effect.
     */
    public void finish() {
    }

    /**
     * Returning true from intercept cancels a sign click on either panel before any dialog or
     * request starts.
     */
    public interface Intercept {
        boolean intercept();
    }

    private Intercept intercept;

    TextView caNameText;
    TextView selfNameText;

    /**
     * None of the constructors inflates the layout, so child views stay null until bindActivity
     * runs.
     */
    public CaSignView(Context context) {
        super(context);
    }

    public CaSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaSignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The activity is kept for launching the handwritten screen, and init runs on each call; every
     * call inflates the layout into this view again.
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
        init();
    }


    /**
     * Replaces any earlier callback; switchSelf and getObtain each install their own, so the last
     * one installed handles the next stamp.
     */
    public void regStampCallBack(Runnable<String> stampBack) {
        this.stampBack = stampBack;
    }


    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ca_view_layout, this);
        caParent = findViewById(R.id.sign_ca);
        selfParent = findViewById(R.id.sign_self);

        caSign = findViewById(R.id.vCASign);
        caUpdate = findViewById(R.id.update_ca);
        caSignImg = findViewById(R.id.vCaSignImg);
        caNameText = findViewById(R.id.caName);
        selfNameText = findViewById(R.id.selfName);

        selfSign = findViewById(R.id.vSelfSign);
        selfImg = findViewById(R.id.vSelfImg);
        selfUpdapte = findViewById(R.id.update_self);
        // Sets the first panel only; a later HasCAAble event can switch it unless enforceSwitch
        // was used.
        if (ByPlatform.hasLoginHt()) {
            switchCA();
        } else {
            switchSelf();
        }

        //判断是否开通
        DelayRun.Companion.run(() -> {
            CABusinessDispatch.INSTANCE.hasCaAble();
            return null;
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void hasCAable(Event.HasCAAble event) {
        // An enforced panel wins over any availability answer.
        if (enforceType != null) return;
        // When Constants.isHt() is true the CA panel is shown whatever the event says.
        if (Constants.isHt()) {
            switchCA();
        } else {
            if (!event.getBool()) {
                switchSelf();
            } else {
                switchCA();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void hasCaCert(Event.HasCACert event) {
        // Without a certificate the setup dialog opens and hasCertNext is not run.
        if (!event.getBool()) {
            goSetCAStamp();
        } else {
            if (hasCertNext != null) {
                hasCertNext.runnable(null);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getSignTaskId(Event.TaskSignId signId) {
        // signEntity sets an entity and signString clears it, so the last of the two called
        // decides which signing path runs.
        if (DataHelper.INSTANCE.getJsonEntity() != null) {
            CABusinessDispatch.INSTANCE.toSignEntity();
        } else {
            CABusinessDispatch.INSTANCE.toSignString();
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getObtain(Event.SignResult signResult) {
        // Installs a callback that puts the stamp into the sign result and posts it; a null result
        // makes the callback do nothing. The stamp request follows, and its StampData event calls
        // this callback.
        regStampCallBack(s -> {
            if (signResult.getResult() != null) {
                signResult.getResult().setDoctorSign(s);
                EventBus.getDefault().post(new Event.ToSignEntityResult(signResult.getResult()));
            }
        });
        postCAStamp();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void toSignResult(Event.ToSignStringResult stringResult) {
        // The string path only fetches the stamp; whichever stampBack is installed at that time
        // handles it.
        postCAStamp();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getStamp(Event.StampData stamp) {
        //绑定返回的印章
        bindCAStamp(stamp.getData());
        // Stored even when empty; bindCAStamp has already opened the setup dialog in that case,
        // and stampBack still receives the empty value.
        caStamp = stamp.getData();
        if (stampBack != null) {
            stampBack.runnable(stamp.getData());
        }
    }


    /**
     * Passed to CAActivity.startSelf as the handwritten screen's title.
     */
    public void setSelfTitle(String selfTitle) {
        this.selfTitle = selfTitle;
    }

    /**
     * Offers only a confirm button; confirming opens the handwritten screen and shows the
     * handwritten panel.
     */
    private void dialogHintWithToSelf() {
        CenterHintDialog.with(getContext())
                .setTitle(StringUtils.getString(R.string.ca_tishi))
                .setMesssage(StringUtils.getString(R.string.ca_haiweiyongyongcaqianzhang))
                .setShowCancel(false)
                .touchOutCancel(true)
                .setRightText(StringUtils.getString(R.string.ca_shiyongshoudongqianming))
                .bindOkClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goSetSelfStamp();
                        switchSelf();
                    }
                })
                .show();
    }

    /**
     * Call before the CA sign click so getSignTaskId takes the entity path; the type is always set
     * to PRESCRIPTION.
     */
    public void signEntity(RecipeEntity entity) {
        DataHelper.INSTANCE.setJsonEntity(entity);
        DataHelper.INSTANCE.setType(DataHelper.Type.PRESCRIPTION);
    }

    /**
     * Clearing the entity makes getSignTaskId take the string path for this content.
     */
    public void signString(String jsonString, DataHelper.Type type) {
        DataHelper.INSTANCE.setType(type);
        DataHelper.INSTANCE.setJsonEntity(null);
        DataHelper.INSTANCE.setJsonString(jsonString);
    }


    /**
     * The CA panel is made visible before the clears, so both clear calls act on the CA side: the
     * CA image and caStamp reset, while selfStamp keeps its value.
     */
    private void switchCA() {
        selfParent.setVisibility(GONE);
        caParent.setVisibility(View.VISIBLE);
        clearCAStamp();
        clearSelfStamp();
        // Listeners are set again on each switch, replacing the earlier ones.
        caSign.setOnClickListener(v -> {
            if (intercept != null && intercept.intercept()) {
                return;
            }
            // Set before the certificate query so the HasCACert answer finds the next step in
            // place.
            hasCertNext = view -> {
                //生成待签名
                CABusinessDispatch.INSTANCE.creatSignTask();
            };
            CABusinessDispatch.INSTANCE.hasCaCert();
        });
        // With no CA stamp yet the switch to handwritten is immediate; otherwise a dialog asks for
        // confirmation first.
        caUpdate.setOnClickListener(v -> {
            if (TextUtils.isEmpty(caStamp)) {
                switchSelf();
            } else {
                hasCAHint();
            }
        });
    }

    private void goSetCAStamp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), com.soldenia.doctor.libdata.R.style.worktab_AlertDialogStyle);
        AlertDialog mAlertDialog = builder.create();
        View mBaseView = View.inflate(getContext(), R.layout.module_dialog_no_ca, null);
        Window alertWindow = mAlertDialog.getWindow();
        Display defaultDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = alertWindow.getAttributes();
        // The dialog takes 90% of the display width; for example a 1080-pixel-wide display gives
        // (int) 972.0 = 972 pixels.
        lp.width = (int) (defaultDisplay.getWidth() * 0.9);//定义宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        alertWindow.setGravity(Gravity.CENTER);
        TextView mOkBtnView = mBaseView.findViewById(R.id.mOkBtnView);
        TextView mSignView = mBaseView.findViewById(R.id.mSignView);


        mOkBtnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CA settings without dismissing this dialog.
                CABusinessDispatch.INSTANCE.openCaSetting();
            }
        });
        mSignView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setView(mBaseView);
        mAlertDialog.show();
        // The width and height read into lp earlier are applied only after show().
        alertWindow.setAttributes(lp);
    }





    /**
     * 绑定印章
     *
     * @param stamp
     */
    private void bindCAStamp(String stamp) {
        // An empty or null stamp opens the setup dialog instead of loading an image.
        if (!StringUtils.isEmpty(stamp)) {
            Pretty.create()
                    .loadImage(stamp)
                    .into(caSignImg);
            caSign.setVisibility(GONE);
        } else {
            //提示未设置
            goSetCAStamp();

        }

    }


    public void regToSignIntercept(Intercept intercept) {
        this.intercept = intercept;
    }


    /**
     * Needs bindActivity to have run, since caNameText is found in init.
     */
    public void setCaName(String name) {
        caNameText.setText(name);
    }

    public void setSelfName(String name) {
        selfNameText.setText(name);
    }


    /**
     * Acts on whichever panel is visible: with CA visible it clears the CA image and caStamp,
     * otherwise it hands off to clearSelfStamp. Both methods test the same visibility, so they
     * never call each other in a loop.
     */
    public void clearCAStamp() {
        if (caParent.getVisibility() == VISIBLE) {
            caSignImg.setImageDrawable(null);
            caSign.setVisibility(VISIBLE);
            caStamp = null;
        } else {
            clearSelfStamp();
        }
    }

    public void clearSelfStamp() {
        // With the CA panel visible this hands back to clearCAStamp, so only the visible panel's
        // stamp is cleared.
        if (caParent.getVisibility() == VISIBLE) {
            clearCAStamp();
        } else {
            selfImg.setImageDrawable(null);
            selfSign.setVisibility(VISIBLE);
            selfStamp = null;
        }
    }

    /**
     * The stamp comes back as a StampData event, handled by getStamp(Event.StampData).
     */
    private void postCAStamp() {
        CABusinessDispatch.INSTANCE.getStamp();

    }

    /**
     * The order matters: clearCAStamp runs while the CA panel may still be visible and clears the
     * CA stamp, then the CA panel is hidden so clearSelfStamp clears the handwritten stamp.
     */
    private void switchSelf() {
        selfParent.setVisibility(VISIBLE);
        clearCAStamp();
        caParent.setVisibility(GONE);
        clearSelfStamp();
        selfSign.setOnClickListener(v -> {
            if (intercept != null && intercept.intercept()) {
                return;
            }
            goSetSelfStamp();
        });
        // When SignData arrives, this builds the submission from DataHelper; diagnosis and remark
        // are added only when an entity was set by signEntity.
        regStampCallBack(v -> {
            //调用生成任务
            ObtainPresEntity entity = new ObtainPresEntity();
            entity.setUniqueId(DataHelper.taskId);
            entity.setAppCode(DataHelper.INSTANCE.getAppCode());
            entity.setAdmissionId(DataHelper.INSTANCE.getAdmissionId());
            if (DataHelper.INSTANCE.getJsonEntity() != null) {
                entity.setDiagnostic(DataHelper.INSTANCE.getJsonEntity().getDiagnose());
            }
            entity.setDoctorSign(v);
            entity.setDrugRegimenInfoDtoList(DataHelper.INSTANCE.parseDrug());
            entity.setOutLineOrderId(DataHelper.INSTANCE.getOrderId());
            if (DataHelper.INSTANCE.getJsonEntity() != null) {
                entity.setRemark(DataHelper.INSTANCE.getJsonEntity().getRemark());
            }
            EventBus.getDefault().post(new Event.ToSignEntityResult(entity));
        });
        //手写更多
        selfUpdapte.setOnClickListener(v -> {
            // With no handwritten stamp the switch to CA is immediate; otherwise hasSelfHint asks
            // first.
            if (TextUtils.isEmpty(selfStamp)) {
                switchCA();
            } else {
                hasSelfHint();
            }
        });
    }


    /**
     * A null type switches no panel but clears enforcement, so HasCAAble events apply again.
     */
    public void enforceSwitch(Type type) {
        this.enforceType = type;
        if (this.enforceType == Type.CA) switchCA();
        if (this.enforceType == Type.Self) switchSelf();
    }

    /**
     * 已经设置手写时，提示用户已经设置手写
     */
    private void hasSelfHint() {
        // Confirming switches to the CA panel, which clears the CA stamp.
        CenterHintDialog.with(getContext())
                .setTitle(StringUtils.getString(R.string.ca_tishi))
                .setMesssage(StringUtils.getString(R.string.ca_yijingshoudongqianming))
                .setShowCancel(true)
                .setRightText(StringUtils.getString(R.string.ca_queren))
                .setLeftText(StringUtils.getString(R.string.ca_quxiao))
                .bindOkClick(v -> {
                    //放弃手写 去设置CA
                    switchCA();
                })
                .show();
    }

    /**
     * 已经设置CA时，提示用户已经设置了CA
     */
    private void hasCAHint() {
        // Confirming switches to the handwritten panel, which clears both stamps.
        CenterHintDialog.with(getContext())
                .setTitle(StringUtils.getString(R.string.ca_tishi))
                .setMesssage(StringUtils.getString(R.string.ca_yishiyongcaqianzhang))
                .setShowCancel(true)
                .setRightText(StringUtils.getString(R.string.ca_queren))
                .setLeftText(StringUtils.getString(R.string.ca_quxiao))
                .bindOkClick(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchSelf();
                    }
                })
                .show();
    }

    private void goSetSelfStamp() {
        // Uses the activity from bindActivity; the result returns as a SignData event, not through
        // this call.
        CAActivity.startSelf(activity, selfTitle);
    }

    private void bindSelfStamp(String url) {
        // Shows the image and hides the prompt text so the panel shows the signature.
        Pretty.create()
                .loadImage(url)
                .into(selfImg);
        selfSign.setVisibility(GONE);
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getSignData(SignData signData) {
        // Stores the url, shows it and passes it to the installed stampBack, which with
        // switchSelf's callback posts the submission.
        selfStamp = signData.signUrl;
        bindSelfStamp(selfStamp);
        if (stampBack != null) {
            stampBack.runnable(selfStamp);
        }
    }


    public String getStamp() {
        // The CA stamp wins; when it is null or empty the handwritten stamp is returned, which may
        // also be null.
        return TextUtils.isEmpty(caStamp) ? selfStamp : caStamp;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Events posted while detached are not received.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard skips registration when already registered, since EventBus rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
