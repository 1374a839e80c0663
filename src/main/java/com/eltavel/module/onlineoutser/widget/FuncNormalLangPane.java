/*
 * Manages a list of saved phrases that the user can tap to deliver, add, edit or delete, and keeps
 * the list in step with a local database table. On construction it loads the stored phrases,
 * builds the adapter and seeds default phrases from a string array. mEditMode is shared by the
 * header buttons, the dialog callback and the row binding. In Normal mode a tap hands the phrase
 * to onClickLangItemListener, while Setting and Edit show per-row edit and delete buttons. A row
 * button first records that row's position, id and text, which update, remove and the edit dialog
 * then use.
 */
package com.eltavel.module.onlineoutser.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.db.HytDatabase;
import com.eltavel.module.onlineoutser.db.entity.NormalLangEntity;
import com.eltavel.module.onlineoutser.view.EditAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldenia.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FuncNormalLangPane extends LinearLayout {
    private RecyclerView mQuickResCycleView;
    private QuickResAdapter mQuickResAdapter;
    /**
     * Decides both what the dialog's OK does and whether the row buttons show. showEdtDialog
     * overwrites it, so after an edit it stays Edit until the setting button flips it back to
     * Normal.
     */
    private EditMode mEditMode = EditMode.Normal;
    /**
     * Position, text and id of the last row whose edit or delete button was pressed. update and
     * remove act on these, so onItemChildClick must set them first.
     */
    private int mCurrPosition = 0;
    private String  mCurrContent;
    private int mCurrId = -1;
    /**
     * Filled from the database before the adapter is built, because QuickResAdapter's constructor
     * copies it in.
     */
    private List<NormalLangEntity> mNormalLangList = new ArrayList<>();
    private Context mContext;
    public FuncNormalLangPane(Context context) {
        this(context, null);
    }

    public FuncNormalLangPane(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuncNormalLangPane(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        setOrientation(VERTICAL);
        setVisibility(GONE);
        // attachToRoot is false, so the inflated layout is added explicitly as a child before
        // initView looks up its views.
        addView(LayoutInflater.from(mContext).inflate(R.layout.normal_languange_pane, this, false));
        initView(mContext);
        findViewById(R.id.setting).setOnClickListener(v -> {
            if(mEditMode==EditMode.Normal){
              mEditMode=EditMode.Setting;
            }else {
              mEditMode=EditMode.Normal;
            }
            // Rebinding every row is what shows or hides the per-row buttons for the new mode.
            mQuickResAdapter.notifyDataSetChanged();
        });

        findViewById(R.id.add_quickres).setOnClickListener(v -> {
            // Passes the current mode through. From Setting the dialog opens empty, from Normal it
            // opens without preset text, and in either case OK adds a phrase.
            if(mEditMode==EditMode.Setting) {
                showEdtDialog(EditMode.Setting);
            }else {
                showEdtDialog(EditMode.Normal);
            }
        });
    }

    interface OnClickLangItemListener{
        void onLangItem(String text);
    }
    /**
     * 自定义状态，设置和编辑
     */
    enum  EditMode{
        Normal,
        Setting,
        Edit
    }
    private  OnClickLangItemListener onClickLangItemListener;
    public void setOnClickLangItemListener(OnClickLangItemListener onClickLangItemListener) {
        this.onClickLangItemListener = onClickLangItemListener;
    }

    /**
     * 显示编辑框
     */
    private void showEdtDialog(EditMode editMode){
        mEditMode=editMode;
        EditAlertDialog.OnClickDialogBtnListener onClickDialogBtnListener = new EditAlertDialog.OnClickDialogBtnListener() {
            @Override
            public void onClickOk(String content) {
                 // Reads the field when OK is pressed rather than the argument; showEdtDialog has
                 // already copied the argument into it.
                 switch (mEditMode){
                     case  Normal:
                     case  Setting:
                         add(content);
                         break;
                     case Edit:
                         update(content);
                         break;
                     default:
                         break;
                 }
            }

            @Override
            public void onClickCancle() {

            }
        };
        // Clears text left over from an earlier row click, so the add dialog in Setting mode
        // starts empty.
        if(mEditMode==EditMode.Setting){
            mCurrContent="";
        }

        // Only Setting and Edit pre-fill the input with mCurrContent; in Edit mode that is the
        // text of the row being edited.
        if(mEditMode!=EditMode.Normal)
            new EditAlertDialog.Builder()
                    .setOnclickBtnListener(onClickDialogBtnListener)
                    .setEdtContent(mCurrContent)
                    .build(mContext)
                    .show();
        else
            new EditAlertDialog.Builder()
                    .setOnclickBtnListener(onClickDialogBtnListener)
                    .build(mContext)
                    .show();

    }


    /**
     * 一些默认初始常见的语言
     */
    private void initNormalLanguage(){
        String[] langList = mContext.getResources().getStringArray(R.array.def_nornal_language);
        for (String lang : langList) {
            // Skips defaults that are already stored or empty. This check uses the untrimmed
            // string, and add trims and checks again.
            if(HytDatabase.Companion.get().normalLanguDao().checkExsit(lang)>0
                    ||TextUtils.isEmpty(lang))
                continue;
            // Each default is inserted at the top of the list, so among several new defaults the
            // last one in the array ends up first.
            add(lang.trim());
        }
    }

    /**
     * 添加常见语言
     */
    private void add(String content) {
        if(content!=null)
            content = content.trim();
        // Rejects null, text that is blank after trimming, and text already in the table. For
        // example, ' Hi ' is stored as 'Hi', and a second 'Hi' is then ignored.
        if(TextUtils.isEmpty(content)
                ||HytDatabase.Companion.get().normalLanguDao().checkExsit(content) > 0) {
            return;
        }
        NormalLangEntity entity=new NormalLangEntity();
        entity.setCreateTime(System.currentTimeMillis());
        entity.setNormalLangu(content);
        // The row appears on screen before the database insert. The same entity object then
        // receives the generated id, so later clicks on that row see the real id.
        mQuickResAdapter.addData(0,entity);
        mQuickResAdapter.notifyDataSetChanged();
        entity.id = (int) HytDatabase.Companion.get().normalLanguDao().insert(entity);
    }

    /**
     * 根据指定的位置和ID进行更新数据
     */
    private void update(String content){
        // Changes the entity in place and rebinds that row, then updates the stored row by id. The
        // position and id come from the last row-button click.
        NormalLangEntity entity=mQuickResAdapter.getItem(mCurrPosition);
        entity.setNormalLangu(content);
        mQuickResAdapter.setData(mCurrPosition,entity);
        HytDatabase.Companion.get().normalLanguDao().update(mCurrId,content);
    }

    /**
     * 删除指定的数据
     */
    private void  remove(){
        // Removes the on-screen row first, then the stored row with the matching id.
        mQuickResAdapter.remove(mCurrPosition);
        HytDatabase.Companion.get().normalLanguDao().deleteForPosition(mCurrId);
    }

    /**
     * 初始化常用语列表
     */
    private void initView(Context context) {
        List<NormalLangEntity> normalLangEntities = HytDatabase.Companion.normalLanguDao().queryNormalLanguList();
        if(normalLangEntities!=null)
            mNormalLangList.addAll(normalLangEntities);
        mQuickResCycleView = findViewById(R.id.quickres_list);
        mQuickResCycleView.setLayoutManager(new LinearLayoutManager(context));
        mQuickResAdapter=new QuickResAdapter();
        mQuickResAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Captured before acting, so remove, update and the edit dialog all refer to this
                // row.
                NormalLangEntity entity = (NormalLangEntity) adapter.getItem(position);
                mCurrId=entity.getId();
                mCurrContent = entity.getNormalLangu();
                mCurrPosition=position;

                if(id == R.id.ic_subtraction_view){
                      FuncNormalLangPane.this.remove();
                }
                if(id==R.id.edt_btn){
                   // Switches to Edit mode, so OK in the dialog updates this row instead of adding
                   // a new one.
                   showEdtDialog(EditMode.Edit);
                }
            }
        });
        mQuickResAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps only deliver a phrase in Normal mode; in Setting or Edit mode they do nothing.
            if(mEditMode!=EditMode.Normal)
                return;
            NormalLangEntity normalLangEntity = (NormalLangEntity) adapter.getItem(position);
            if(normalLangEntity==null)
                 return;
            String lang = normalLangEntity.getNormalLangu();
            if (onClickLangItemListener!=null)
                onClickLangItemListener.onLangItem(lang);
        });
        mQuickResCycleView.setAdapter(mQuickResAdapter);
        // Runs after the adapter is created and attached, because add inserts through
        // mQuickResAdapter.
        initNormalLanguage();
    }

    public void show(boolean isShow) {
        if (isShow) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    private class QuickResAdapter extends BaseQuickAdapter<NormalLangEntity, BaseViewHolder> {


        public QuickResAdapter() {
            super(R.layout.quick_res_list_item);
            addData(mNormalLangList);
        }

        @Override
        protected void convert(BaseViewHolder helper, NormalLangEntity entity) {
            // Long phrases are shortened for display with a limit of 28; the stored text is
            // unchanged.
            String val = StringUtil.changeSubText(entity.getNormalLangu(),28);
            helper.setText(R.id.normal_lang_txt,val);
            changeEdtMode(helper);
            // Registers the two row buttons so that their clicks reach onItemChildClick.
            helper.addOnClickListener(R.id.edt_btn);
            helper.addOnClickListener(R.id.ic_subtraction_view);
        }

        /**
         * 根据编辑模式显示或隐藏删除、编辑按钮
         */
        private void changeEdtMode(BaseViewHolder helper) {
            // In this BaseViewHolder API the second argument to setGone means visible. Setting and
            // Edit therefore show the delete and edit buttons, and Normal hides them.
            if(mEditMode==EditMode.Setting||mEditMode==EditMode.Edit){
                helper.setGone(R.id.ic_subtraction_view, true);
                helper.setGone(R.id.edt_btn, true);
            }else {
                helper.setGone(R.id.ic_subtraction_view, false);
                helper.setGone(R.id.edt_btn, false);
            }
        }
    }
}
