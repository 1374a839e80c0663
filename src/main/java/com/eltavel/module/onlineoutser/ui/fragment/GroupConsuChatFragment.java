/*
 * Runs a group consultation chat on top of ImFragment. After the view is created, it reads the
 * conversation id, order id and IS_SHOW_VIDEO from the arguments and builds ChatProps and HytData
 * for initImChat. IS_SHOW_VIDEO chooses the initImChat overload, whether a video footer button is
 * added, and whether the chat becomes view-only. EventBus subscribers push new messages into the
 * list and start a group video call. History is fetched through ConsuModel, converted, sorted and
 * passed to serverMessage. Two consultation message types get their own binders.
 */
package com.eltavel.module.onlineoutser.ui.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.Utils;
import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.data.GetIMRecord;
import com.eltavel.module.onlineoutser.data.binder.GrpCasedescMsg;
import com.eltavel.module.onlineoutser.data.binder.GrpRecttMsg;
import com.eltavel.module.onlineoutser.data.res.ImCapMsgEntity;
import com.eltavel.module.onlineoutser.db.entity.HytData;
import com.eltavel.module.onlineoutser.im.ImEvent;
import com.eltavel.module.onlineoutser.im.fragment.ImFragment;
import com.eltavel.module.onlineoutser.im.other.ChatProps;
import com.eltavel.module.onlineoutser.im.other.ChatType;
import com.eltavel.module.onlineoutser.im.video.CallMgr;
import com.eltavel.module.onlineoutser.im.video.CallMsg;
import com.eltavel.module.onlineoutser.im.view.FuncPanel;
import com.eltavel.module.onlineoutser.ui.activity.CallActivity;
import com.eltavel.module.onlineoutser.ui.adapter.GrpCaseDescBinder;
import com.eltavel.module.onlineoutser.ui.adapter.GrpRecttBinder;
import com.eltavel.module.onlineoutser.utils.FloatServiceHelpter;
import com.eltavel.module.onlineoutser.utils.ToastUtils;
import com.eltavel.module.onlineoutser.vp.model.ConsuModel;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.LiveInfoEntity;
import com.soldenia.common.byh.entity.OrderDetailEntity;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.inter.IConverExFragment;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.common.widget.RxBaseObserver;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 问诊咨询会诊
 */

public class GroupConsuChatFragment extends ImFragment implements IConverExFragment {

    /**
     * Exposes ImFragment's backPress through IConverExFragment, so the host receives whatever flag
     * backPress returns.
     */
    @Override
    public boolean backPressPage() {
        return backPress();
    }

    /**
     * initChat runs only after the base class has finished its own view setup, because it uses
     * mChattingFooter and the footer helpers from ImFragment.
     */
    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        initChat();
    }

    /**
     * Runs on the main thread, so the message list is only changed from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recUpdateSysMsgEvent(ImEvent.UpdateSysMsgUiEvent event) {
        onNewMsg(event.getMsg());
    }

    /**
     * Calls the ImFragment implementation of onNewMsg explicitly rather than going through this
     * class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSendMsgUpdateUiEvent(ImEvent.UpdateSendMsgEvent event) {
        super.onNewMsg(event.getMsg());
    }

    /**
     * The whole setup is skipped when there are no arguments. Bundle.getInt returns 0 for a
     * missing IS_SHOW_VIDEO key, which gives a plain chat with no video button. With 4, the
     * two-argument initImChat is used and a video item is added. With 404, the three-argument
     * overload is used with true and no video item is added. With -123, the normal setup runs
     * first and setOnly is applied afterwards.
     */
    private void initChat() {
        if (getArguments() != null) {
            String consuId = getArguments().getString("GROUPCONSU_CONVERSATIONID");
            String orderId = getArguments().getString("GROUPCONSU_ORDERID");
            ChatProps mChatProps = new ChatProps(consuId, orderId);
            HytData hytData = new HytData();
            // Both the business and the application code are fixed to the same value that
            // loadVideoEvent later sends with calls.
            hytData.setBusinessCode("ychz");
            hytData.setApplicationCode("ychz");
            hytData.setAppointmentId(orderId);
            hytData.setGroupId(consuId);
            hytData.setDoctorName(VertifyDataUtil.getInstance(Utils.getApp()).getDocName());
            hytData.setDoctorHeadUrl(VertifyDataUtil.getInstance(Utils.getApp()).getHeaderIcon());
            // The order id is the single sub id, and it is also the appointment id.
            mChatProps.setSubIdList(Collections.singletonList(orderId));
            mChatProps.setChatType(ChatType.Group);
            mChatProps.setConsAndMdt(true);
            // 会诊
            if (getArguments().getInt("IS_SHOW_VIDEO") == 404) {
                initImChat(mChatProps, hytData, true);
            } else {
                initImChat(mChatProps, hytData);
            }
            // 功能按钮
            if (4 == getArguments().getInt("IS_SHOW_VIDEO")) {
                List<FuncPanel.Item> items = new ArrayList<>();
                items.add(new FuncPanel.Item(StringsUtils.getString(R.string.onlineoutser_shipin), R.drawable.ic_video_item, "video"));
                setFooterFuncs(items);
            }

            // Applied in every mode, including view-only.
            mChattingFooter.showNormalLanguage(false);
        }

        // This check is separate from the block above, so a view-only chat still goes through the
        // full initImChat setup before setOnly restricts it.
        if (getArguments() != null && getArguments().getInt("IS_SHOW_VIDEO") == -123) {
            // 设置为仅查看
            setOnly();
        }
    }

    @Override
    public void onDestroyView() {
        // Sends the current sub id before the base teardown runs, while mProps is still available.
        EventBus.getDefault().post(new ByhCommEvent.UpdateTencImListEvent(mProps.getSubId()));
        super.onDestroyView();
    }

    /**
     * Builds the call from the current chat. Peer and group id are both the conversation peer, and
     * the business id is the sub id. The caller's name comes from FloatServiceHelpter. The
     * logged-in doctor's name is used as the peer name, and the peer avatar comes from the order
     * entity. On success, CallActivity is opened with the same CallMsg, but only while the
     * fragment still has an activity. On failure, a centred toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadVideoEvent(ByhCommEvent.LoadVideoEvent event) {
        LiveInfoEntity mLiveInfo = event.getLiveInfoEntity();
        OrderDetailEntity mEntity = event.getOrderDetailEntity();
        String doctorName = VertifyDataUtil.getInstance(Utils.getApp()).getDocName();
        CallMsg msg = new CallMsg();
        msg.setPeer(mProps.getPeer());
        msg.setGroupId(mProps.getPeer());
        msg.setAvatar(VertifyDataUtil.getInstance(Utils.getApp()).getHeaderIcon());
        msg.setName(FloatServiceHelpter.INSTANCE.getMCallName());
        msg.setPeerName(doctorName);
        msg.setPeerAvatar(mEntity.getDoctorHeadUrl());
        msg.setBusinessId(mProps.getSubId());//subid
        msg.setBusinessCode("ychz");
        // The room id arrives as a string and must parse as a decimal int, for example "1024"
        // becomes 1024; otherwise parseInt throws before any call is made.
        msg.setRoomId(Integer.parseInt(mLiveInfo.getRoomId()));
        CallMgr.INSTANCE.callGroup(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.INSTANCE.center(getMThis(), StringsUtils.getString(R.string.onlineoutser_hujiaoshibai_qingzhongshi));
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (getActivity() != null) {
                    startActivity(CallActivity.Companion.newIntent(getContext(), msg));
                }
            }
        });
    }

    /**
     * The request is bound to this fragment's lifecycle through AutoDispose, so results arriving
     * after the matching lifecycle end are dropped. Completion and errors are both silently
     * ignored, so a failed load leaves the list unchanged.
     */
    @Override
    protected void reqImMsgs(GetIMRecord query) {
        ConsuModel mModel = new ConsuModel();
        mModel.getTencImMgsList(query).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new RxBaseObserver<ResponseBody<List<ImCapMsgEntity>>>() {
            @Override
            public void onReqNext(ResponseBody<List<ImCapMsgEntity>> entity) {
                // Null or empty data skips serverMessage entirely.
                if (entity.getData() != null && !entity.getData().isEmpty()) {
                    List mList = new ArrayList<>();
                    for (ImCapMsgEntity msg : entity.getData()) {
                        mList.add(msg.changeEntity());
                    }
                    // The converted entities are sorted by their natural ordering, so whatever
                    // changeEntity returns must be Comparable.
                    Collections.sort(mList);
                    serverMessage(mList);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Hiding and showing both defer by the same 100 ms on a Handler bound to the calling thread's
     * Looper, so a hide quickly followed by a show still runs in that order.
     */
    @Override
    public void hideChatMainBar() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideChatFooter();
            }
        }, 100);
    }

    @Override
    public void showChatMainBar() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showChatFooter();
            }
        }, 100);
    }

    /**
     * Starts from the base map, so built-in message types keep their binders. put replaces any
     * base entry for the same class.
     */
    @Override
    public Map<Class, ItemViewBinder> bindCustomMessges() {
        Map<Class, ItemViewBinder> map = super.bindCustomMessges();
        map.put(GrpRecttMsg.class, new GrpRecttBinder());// 会诊开方
        map.put(GrpCasedescMsg.class, new GrpCaseDescBinder());// 病例描述
        return map;
    }
}
