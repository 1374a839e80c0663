/*
 * Shows an audit result built from JSON in intent extras. The json extra is parsed into the drug
 * list, shown read-only in a RecyclerView. The result extra supplies the check result and
 * messages, shown as text. The toolbar's right button forwards the order extras to
 * CommonCheckAdviceActivity and closes this screen.
 */
package com.tormeria.doctor.medicloud.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.soldenia.common.base.rmvp.BaseActivity;
import com.tormeria.doctor.ca.entity.mzjh.AuditResultResEntity;
import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.activity.news.CommonCheckAdviceActivity;
import com.tormeria.doctor.medicloud.adapter.CheckAdviceAdpater;
import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * MZJH 合理用药审核结果：列出药品与审核说明；“返回处方”回到检查医嘱页（mzjh 为 true，带回备注）
 */
public class LlyySystemAuditActivity extends BaseActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_llyy_audit_layout;
    }

    @Override
    public void goStart() {
        vToolTitleTextView.setText("合理用药审核");
        List<CheckAdviceDetailsResEntity> drugs = GsonUtils.fromJson(getIntent().getStringExtra("json"),
                new TypeToken<List<CheckAdviceDetailsResEntity>>() {}.getType());
        AuditResultResEntity result = GsonUtils.fromJson(getIntent().getStringExtra("result"), AuditResultResEntity.class);
        TextView resultView = findViewById(R.id.llyyResult);
        // Messages are joined one per line, so messages [a, b] become "a", a newline, then "b". A
        // missing result or message list yields an empty string.
        String msg = result == null || result.getMessages() == null ? "" : TextUtils.join("\n", result.getMessages());
        // The check result comes first. The newline and messages are added only when the joined
        // text is not empty.
        resultView.setText((result == null ? "" : result.getCheckResult()) + (msg.isEmpty() ? "" : "\n" + msg));
        RecyclerView rv = findViewById(R.id.mRv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // If the json extra parses to null, an empty list is used, so the adapter never receives
        // null.
        CheckAdviceAdpater adapter = new CheckAdviceAdpater(drugs == null ? new ArrayList<>() : drugs);
        // Editing is turned off because this screen only displays the audited drugs.
        adapter.isShowEdit(false);
        rv.setAdapter(adapter);
        vToolRightTextView.setText("返回处方");
        vToolRightTextView.setOnClickListener(v -> {
            Intent intent = new Intent(this, CommonCheckAdviceActivity.class);
            intent.putExtra("orderNumber", getIntent().getStringExtra("orderNumber"));
            intent.putExtra("orderCode", getIntent().getStringExtra("orderCode"));
            // DRUG_TYPE is forwarded as the same Serializable it arrived as.
            intent.putExtra("DRUG_TYPE", getIntent().getSerializableExtra("DRUG_TYPE"));
            intent.putExtra("mzjh", true);
            // The incoming remarks extra is passed on under the key drugRemarks.
            intent.putExtra("drugRemarks", getIntent().getStringExtra("remarks"));
            startActivity(intent);
            // Finishing removes this screen, so going back from the order screen does not return
            // to the audit result.
            finish();
        });
    }
}
