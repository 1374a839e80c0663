/*
 * Chat-screen fragment over the local hyt_message table. goStart reads the arguments, builds a
 * MultiTypeAdapter over mItems from the binders bindCustomMessges returns, and loads history.
 * initImChat can later switch the conversation and ask the subclass for server records, which
 * serverMessage merges into the database. mItems always begins with mHeadItems, followed by
 * messages converted by shown(); each reload rebuilds it from the database instead of patching it.
 * Typed text goes through Tencent IM first and is stored only when the send succeeds. Incoming
 * messages reach the list through TXMsgListener's EventBus event, handled in onNewMessage.
 */
package com.eltavel.module.onlineoutser.im.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.data.GetIMRecord;
import com.eltavel.module.onlineoutser.data.SystemProps;
import com.eltavel.module.onlineoutser.data.SystemProps2;
import com.eltavel.module.onlineoutser.data.binder.GrpCasedescMsg;
import com.eltavel.module.onlineoutser.data.binder.GrpRecttMsg;
import com.eltavel.module.onlineoutser.db.HytDatabase;
import com.eltavel.module.onlineoutser.db.HytDirectionType;
import com.eltavel.module.onlineoutser.db.HytMessageType;
import com.eltavel.module.onlineoutser.db.entity.HytData;
import com.eltavel.module.onlineoutser.db.entity.HytMessage;
import com.eltavel.module.onlineoutser.im.IMManager;
import com.eltavel.module.onlineoutser.im.TXMsgListener;
import com.eltavel.module.onlineoutser.im.other.ChatProps;
import com.eltavel.module.onlineoutser.im.other.ChatType;
import com.eltavel.module.onlineoutser.im.view.ChattingFooter;
import com.eltavel.module.onlineoutser.im.view.FuncPanel;
import com.eltavel.module.onlineoutser.ui.adapter.ImageItemViewBinder;
import com.eltavel.module.onlineoutser.ui.adapter.SystemItemViewBinder;
import com.eltavel.module.onlineoutser.ui.adapter.SystemItemViewBinder2;
import com.eltavel.module.onlineoutser.widget.FuncNormalLangPane;
import com.eltavel.module.onlineoutser.widget.NormalLangPanes;
import com.soldenia.common.base.rmvp.BaseFragment;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 聊天页主体：本地库里的历史消息，输入框发送文字（经 IM 发出并存库），收到的新消息随时显示。
 * 子类在 bindCustomMessges() 里登记卡片消息的 binder，在 funItemClick(key) 里处理功能项。
 */
public abstract class ImFragment extends BaseFragment {

    /** 会话 id（对方账号或群 id） */
    public static final String CONVER_ID = "CONVER_ID";
    /** 会话类型：0 单聊 1 群聊 */
    public static final String CONVER_TYPE = "CONVER_TYPE";
    /** 患者性别：1 男 */
    public static final String GENDER = "GENDER";

    /** 宿主：问诊结束等结果 */
    public interface ImListener {
        /**
         * Declared for the host; the shown code never calls it.
         */
        void onOverResult();
    }

    /**
     * The host Activity, taken in onAttach.
     */
    protected Activity mThis;
    /**
     * Null when the host does not implement ImListener.
     */
    protected ImListener mListener;
    /**
     * Null until CONVER_ID or initImChat supplies it; loadHistory, sendText and the event filters
     * all depend on it.
     */
    protected String mConverId;
    /**
     * 1 means a group chat, anything else a single chat, as conversation() reads it.
     */
    protected int mConverType;
    /** initImChat 设定的会话与业务信息 */
    protected ChatProps mProps;
    /**
     * Null until initImChat; stored messages then use NORMAL_CHAT as their business code.
     */
    protected HytData mHytData;
    /**
     * Created in goStart; the footer methods below need goStart to have run.
     */
    protected ChattingFooter mChattingFooter;
    /**
     * Set only by initImChat; false by default.
     */
    private boolean mConsultation;

    /**
     * The adapter's own backing list; it mixes head items, HytMessage, SystemProps and card
     * objects.
     */
    private final List<Object> mItems = new ArrayList<>();
    /** 消息之前的卡片（问诊单的病历），重新读库时保留 */
    private final List<Object> mHeadItems = new ArrayList<>();
    /**
     * Built in goStart over mItems, so every change to mItems needs a notify call on it.
     */
    private MultiTypeAdapter mAdapter;
    private RecyclerView mMsgList;
    private EditText mInput;

    /**
     * Builds the arguments goStart and getGender read.
     */
    public static Bundle args(String converId, int converType, int gender) {
        Bundle bundle = new Bundle();
        bundle.putString(CONVER_ID, converId);
        bundle.putInt(CONVER_TYPE, converType);
        bundle.putInt(GENDER, gender);
        return bundle;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the fragment's context is its host Activity.
        mThis = (Activity) context;
        if (context instanceof ImListener) {
            mListener = (ImListener) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.online_im_fragment;
    }

    @Override
    protected void goStart() {
        // Missing arguments count as an empty Bundle: mConverId is then null, the type 0, and
        // history waits for initImChat.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mConverId = args.getString(CONVER_ID);
        mConverType = args.getInt(CONVER_TYPE);
        mMsgList = findViewById(R.id.im_msg_list);
        mInput = findViewById(R.id.im_input);
        // The adapter holds mItems itself, not a copy.
        mAdapter = new MultiTypeAdapter(mItems);
        for (Map.Entry<Class, ItemViewBinder> entry : bindCustomMessges().entrySet()) {
            // HytMessage gets a one-to-many registration, because text and image messages share
            // that class; every other key is registered one-to-one.
            if (entry.getKey() == HytMessage.class) {
                registerMessages(entry.getValue());
            } else {
                mAdapter.register(entry.getKey(), entry.getValue());
            }
        }
        mMsgList.setLayoutManager(new LinearLayoutManager(mContext));
        mMsgList.setAdapter(mAdapter);
        // The text is read at click time; sendText does the checks.
        findViewById(R.id.im_send).setOnClickListener(v -> sendText(mInput.getText().toString()));
        mChattingFooter = new ChattingFooter(findViewById(R.id.im_footer), findViewById(R.id.im_more),
                findViewById(R.id.im_func_container), findViewById(R.id.im_normal_lang));
        // 常用语：点入口展开面板，点一条填入输入框
        FuncNormalLangPane langPane = findViewById(R.id.im_normal_lang_pane);
        NormalLangPanes.fillInput(langPane, mInput);
        // Each tap flips the pane between shown and hidden.
        findViewById(R.id.im_normal_lang).setOnClickListener(v -> langPane.show(!langPane.isShow()));
        // Keeps incoming messages saved and announced while this screen is open.
        TXMsgListener.register();
        // Without CONVER_ID the list starts empty until initImChat loads it.
        if (mConverId != null) loadHistory();
        // Called last, so subclasses see the adapter, the footer and any loaded history.
        afterViewCreated();
    }

    /** 即时消息：文字用 text；图片按收发方向分两种 */
    @SuppressWarnings("unchecked")
    private void registerMessages(ItemViewBinder text) {
        // The linker's result indexes the to(...) order: 0 is the given text binder, 1 the Receive
        // image binder, 2 the Send image binder. For example, a PICTURE message sent by the
        // logged-in account gets 2, and a text message always gets 0.
        mAdapter.register(HytMessage.class).to((ItemViewBinder<HytMessage, ?>) text,
                new ImageItemViewBinder(mContext, HytDirectionType.Receive, null, null),
                new ImageItemViewBinder(mContext, HytDirectionType.Send, null, null))
                .withLinker((position, msg) -> msg.getType() != HytMessageType.PICTURE ? 0
                        : msg.getFromId() != null && msg.getFromId().equals(IMManager.getUserId()) ? 2 : 1);
    }

    /** 系统消息以系统提示显示，群聊的卡片（会诊开方、病例描述）以卡片显示，其余原样 */
    private static Object shown(HytMessage msg) {
        // System messages become SystemProps holding only their content and time.
        if (msg.getType() == HytMessageType.System) return new SystemProps(msg.getContent(), msg.getTime());
        // GrpRecttMsg and GrpCasedescMsg are HytMessage types, so the copied fields below keep the
        // card's identity and timing.
        HytMessage card = msg.getType() == HytMessageType.GRPRECTT_MSG ? new GrpRecttMsg()
                : msg.getType() == HytMessageType.GRPCASEDESC_MSG ? new GrpCasedescMsg() : null;
        // Every other type, including PICTURE and null, is shown as the same object.
        if (card == null) return msg;
        // Only these six fields are copied; userId, read, type, url, path, subId and sendStatus
        // keep whatever the new card object sets.
        card.id = msg.id;
        card.msgId = msg.msgId;
        card.converId = msg.converId;
        card.fromId = msg.fromId;
        card.content = msg.content;
        card.time = msg.time;
        return card;
    }

    /** 视图已就绪（子类在此 initImChat） */
    public void afterViewCreated() {
    }

    public Activity getMThis() {
        return mThis;
    }

    /** 打开会话：本地记录，再向服务端要记录（reqImMsgs） */
    public void initImChat(ChatProps props, HytData data) {
        // Not a consultation by default.
        initImChat(props, data, false);
    }

    /** consultation：会诊会话 */
    public void initImChat(ChatProps props, HytData data, boolean consultation) {
        mProps = props;
        mHytData = data;
        mConsultation = consultation;
        // Replaces any CONVER_ID from the arguments, so later reloads and sends use the peer from
        // props.
        mConverId = props.getPeer();
        // Group maps to 1 and everything else to 0, the same encoding conversation() expects.
        mConverType = props.getChatType() == ChatType.Group ? 1 : 0;
        // Local records show first; server records arrive later through reqImMsgs and
        // serverMessage.
        loadHistory();
        reqImMsgs(new GetIMRecord(props.getPeer(), props.getSubId()));
    }

    public boolean isConsultation() {
        return mConsultation;
    }

    /** 服务端的聊天记录（子类实现，结果交 serverMessage） */
    protected void reqImMsgs(GetIMRecord query) {
    }

    /** 服务端记录中本地没有的存库并显示，按时间排列 */
    public void serverMessage(List<? extends HytMessage> list) {
        // msgIds already stored for this conversation and account; each contains() check is a
        // linear scan.
        List<String> shown = new ArrayList<>();
        for (HytMessage item : HytDatabase.get().messageDao().getMsgList(mConverId, IMManager.getUserId())) {
            shown.add(item.getMsgId());
        }
        for (HytMessage msg : list) {
            // A null msgId never matches, so such a message is inserted on every call. shown is
            // not extended inside the loop, so two list entries with one msgId are both inserted.
            if (msg.getMsgId() != null && shown.contains(msg.getMsgId())) continue;
            // Overwrites the conversation and account so the row passes getMsgList's filter in
            // loadHistory.
            msg.converId = mConverId;
            msg.userId = IMManager.getUserId();
            // Same business-code rule as sent messages.
            msg.businessCode = mHytData == null ? TXMsgListener.NORMAL_CHAT : mHytData.getBusinessCode();
            HytDatabase.get().messageDao().insert(msg);
        }
        // Rebuilds the list in getMsgList's order, time then id ascending, whatever order the
        // server list had.
        loadHistory();
    }

    /** 底栏功能项，点击交 funItemClick */
    public void setFooterFuncs(List<FuncPanel.Item> items) {
        // Needs goStart to have created mChattingFooter; each tapped item's key goes to
        // funItemClick.
        mChattingFooter.setFuncs(items, item -> funItemClick(item.getKey()));
    }

    /** 仅查看：不能发消息 */
    public void setOnly() {
        // Does the same as hideChatFooter.
        mChattingFooter.hide();
    }

    public void hideChatFooter() {
        mChattingFooter.hide();
    }

    public void showChatFooter() {
        mChattingFooter.show();
    }

    /** 返回键：功能面板展开时先收起 */
    public boolean backPress() {
        // The null check lets this run before goStart without failing.
        if (mChattingFooter != null && mChattingFooter.isFuncsShown()) {
            mChattingFooter.showFuncs(false);
            // true tells the caller the press was consumed.
            return true;
        }
        return false;
    }

    /** 一条本会话的消息需显示 */
    public void onNewMsg(HytMessage msg) {
        // Messages for another conversation, or calls made while no conversation is set, are
        // ignored.
        if (msg != null && mConverId != null && mConverId.equals(msg.getConverId())) {
            // Appended at the end, not placed by time; a later loadHistory puts it in order.
            addMessage(shown(msg));
        }
    }

    /** 消息类型与 binder：文字消息在此，卡片消息由子类加入 */
    public Map<Class, ItemViewBinder> bindCustomMessges() {
        // LinkedHashMap keeps put order, so goStart registers the binders in this order;
        // subclasses can override and add card entries. A subclass that puts a different binder
        // under HytMessage.class replaces the text binder in registerMessages.
        Map<Class, ItemViewBinder> map = new LinkedHashMap<>();
        map.put(HytMessage.class, new TextMsgBinder());
        map.put(SystemProps.class, new SystemItemViewBinder());
        map.put(SystemProps2.class, new SystemItemViewBinder2());
        return map;
    }

    /** 会话开头的卡片（如病历 MedicalRecord），替换之前的 */
    public void setHeadItems(List<?> items) {
        // removeAll matches by equals, so any element equal to an old head item is removed,
        // wherever it sits.
        mItems.removeAll(mHeadItems);
        mHeadItems.clear();
        if (items != null) mHeadItems.addAll(items);
        // Head items always go to the front, before every message.
        mItems.addAll(0, mHeadItems);
        mAdapter.notifyDataSetChanged();
    }

    /** 插入一条卡片或系统消息 */
    public void addMessage(Object item) {
        mItems.add(item);
        // Only the new last position is announced, so the list can animate the insert.
        mAdapter.notifyItemInserted(mItems.size() - 1);
        // Keeps the newest item in view.
        mMsgList.scrollToPosition(mItems.size() - 1);
    }

    /** 功能项（视频、推荐、结束会话等） */
    protected void funItemClick(String pKey) {
        // 群聊（会诊）的视频项：请宿主取房间后发起呼叫
        if ("video".equals(pKey) && mProps != null && mProps.getChatType() == ChatType.Group) {
            // Only this combination posts the event; other keys and single chats do nothing here,
            // and subclasses override this method for them.
            EventBus.getDefault().post(new ByhCommEvent.ClickVideoChatEvent(0));
        }
    }

    /** 功能项：团队转诊 */
    protected void funItemTeamReferral() {
    }

    /** 超出条数后的选择：1 结束问诊 */
    public void changeOverNumberResult(int showFlag) {
    }

    protected int getGender() {
        // 0 when there are no arguments or no GENDER key.
        return getArguments() == null ? 0 : getArguments().getInt(GENDER);
    }

    private TIMConversation conversation() {
        // Gets the IM conversation for the current type and id; it assumes mConverId is set.
        return TIMManager.getInstance().getConversation(mConverType == 1 ? TIMConversationType.Group : TIMConversationType.C2C, mConverId);
    }

    private void loadHistory() {
        // Rebuilds in full: head items first, then every stored message in time order.
        mItems.clear();
        mItems.addAll(mHeadItems);
        for (HytMessage msg : HytDatabase.get().messageDao().getMsgList(mConverId, IMManager.getUserId())) {
            mItems.add(shown(msg));
        }
        mAdapter.notifyDataSetChanged();
        // Scrolls to the newest item only when there is one.
        if (!mItems.isEmpty()) mMsgList.scrollToPosition(mItems.size() - 1);
        // Marks the IM conversation read on every load, including reloads caused by new messages.
        conversation().setReadMessage();
    }

    private void sendText(String text) {
        // Whitespace-only text, or no conversation, sends nothing; text that passes is sent
        // untrimmed.
        if (TextUtils.isEmpty(text.trim()) || TextUtils.isEmpty(mConverId)) return;
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // Nothing is stored or shown until the IM reports success.
        conversation().sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // The input is left as typed, so the user can send again.
                showShortToast(desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                HytMessage message = new HytMessage();
                message.msgId = sent.getMsgId();
                message.converId = mConverId;
                message.userId = IMManager.getUserId();
                message.fromId = sent.getSender();
                // Stores the text as typed, not read back from the sent message.
                message.content = text;
                message.businessCode = mHytData == null ? TXMsgListener.NORMAL_CHAT : mHytData.getBusinessCode();
                // IM seconds to milliseconds, like incoming messages.
                message.time = sent.timestamp() * 1000;
                // Marked read, so the unread count never includes messages this account sent.
                message.read = true;
                HytDatabase.get().messageDao().insert(message);
                mInput.setText("");
                // Appended at once rather than reloaded; a null type makes the linker choose the
                // text binder.
                addMessage(message);
            }
        });
    }

    /** 收到本会话的新消息：重新读库 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(ByhCommEvent.UpdateNormalConerListEvent event) {
        // Events for other conversations are ignored; for this one the whole list is reloaded from
        // the database.
        if (mConverId != null && mConverId.equals(event.getConverId())) {
            loadHistory();
        }
    }

    /** 文字消息：自己发的靠右，对方发的靠左 */
    static class TextMsgBinder extends ItemViewBinder<HytMessage, TextMsgBinder.Holder> {

        @NonNull
        @Override
        protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(inflater.inflate(R.layout.online_chatting_text_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull Holder holder, @NonNull HytMessage item) {
            // Same rule as the linker: a message counts as mine when its fromId equals the
            // logged-in account; a null fromId shows on the left.
            boolean mine = item.getFromId() != null && item.getFromId().equals(IMManager.getUserId());
            ((LinearLayout) holder.itemView).setGravity(mine ? Gravity.END : Gravity.START);
            holder.text.setText(item.getContent());
        }

        static class Holder extends RecyclerView.ViewHolder {
            /**
             * Looked up once per holder and reused when rows are recycled.
             */
            final TextView text;

            Holder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.chat_text);
            }
        }
    }
}
