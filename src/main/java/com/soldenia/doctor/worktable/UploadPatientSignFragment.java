/*
 * Lets the user choose one patient signature photo, preview it, and submit it for an order. On
 * success it returns the uploaded image URL to the screen that opened it and goes back.
 * newInstance stores the order id and any existing image path both in fields and in the argument
 * bundle, and goStart reads them back from the arguments, previews an existing image, then wires
 * the clicks. The picker callback and the commit click share mImagePath: picking a photo
 * overwrites it, and commit sends whatever it holds to the presenter, which reports back through
 * success.
 */
package com.soldenia.doctor.worktable;

import android.Manifest;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.Pretty;
import com.soldenia.common.base.rmvp.BaseFragment;
import com.soldenia.common.byh.widget.BottomSelectDialog;
import com.soldenia.common.util.StringsUtils;
import com.soldenia.doctor.worktable.presenter.IUploadpatientSignPresenter;
import com.soldenia.doctor.worktable.presenter.impl.UploadpatientSignPresenter;
import com.soldenia.doctor.worktable.view.IUploadPatientSignView;

import java.util.List;

/**
 * 上传患者签名照片
 *
 */
public class UploadPatientSignFragment extends BaseFragment implements IUploadPatientSignView {
    /**
     * Request code passed to setFragmentResult in success, so the opener can tell this result
     * apart from others.
     */
    private static final int REQUEST_IMAGE_SIGN = 1;
    @BindView(R.id.vSignImage)
    ImageView vSignImage;
    @BindView(R.id.vUploadImage)
    TextView vUploadImage;
    @BindView(R.id.vCommit)
    TextView vCommit;

    /**
     * Created with this fragment as its view, so a finished upload comes back through success.
     */
    private IUploadpatientSignPresenter mUploadpatientSignPresenter = new UploadpatientSignPresenter(this);
    /**
     * Path of the chosen or already uploaded image; empty means there is nothing to submit yet.
     */
    String mImagePath;
    private String mOrderId;

    public static UploadPatientSignFragment newInstance(String orderId, String imagePath) {
        UploadPatientSignFragment fragment = new UploadPatientSignFragment();
        // A null path is stored as an empty string, so the bundle and the emptiness check in
        // goStart see the same value.
        if (imagePath == null) {
            imagePath = "";
        }
        fragment.mOrderId = orderId;
        fragment.mImagePath = imagePath;
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        bundle.putString("mImagePath",imagePath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void goStart() {

        // Read back from the arguments rather than trusting the fields set in newInstance, because
        // a fragment the system recreates gets only its arguments back.
        mOrderId = getArguments().getString("orderId");
        mImagePath = getArguments().getString("mImagePath");
        // Only a non-empty path is previewed, and the button text is changed the same way as after
        // picking a new photo.
        if (mImagePath!= null && !mImagePath.equals("")){
            Pretty.create().loadImage(mImagePath).into(vSignImage);
            vUploadImage.setText(StringsUtils.getString(R.string.worktab_zhongxinshangchuanzhaopian));
        }
        dispatchEvent();
    }


    private void dispatchEvent() {
        vUploadImage.setOnClickListener((v) -> {
            // The picker opens only after camera permission is granted; a refusal shows a toast
            // that ends with the refused permission's name.
            requestEachPermission(Manifest.permission.CAMERA)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // 开启图片拾取
                            BottomSelectDialog dialog = new BottomSelectDialog(getActivity(), 3);
                            dialog.setImageSelectListener(new BottomSelectDialog.ImageSelectListener() {
                                @Override
                                public void onImageList(List<String> list) {
                                    // Only the first picked path is used; a null or empty list
                                    // leaves the current preview and path unchanged.
                                    if (null != list && !list.isEmpty()) {
                                        String path = list.get(0);
                                        // The view's tag and mImagePath both hold the new path,
                                        // but commit reads only mImagePath.
                                        vSignImage.setTag(path);
                                        mImagePath = path;
                                        vUploadImage.setText(StringsUtils.getString(R.string.worktab_zhongxinshangchuanzhaopian));
                                        Pretty.create().loadImage(path).into(vSignImage);
                                    }
                                }
                            });
                            dialog.show();

                        } else {
                            ToastUtils.showShort(StringsUtils.getString(R.string.worktab_qingjiyuquanxian_) + permission.name);
                        }

                    });

        });

        vCommit.setOnClickListener((v) -> {
            String path = mImagePath;

            // With no path chosen, commit shows a toast and never calls the presenter.
            if (StringUtils.isEmpty(path)) {
                ToastUtils.showShort(StringsUtils.getString(R.string.worktab_qingxuanzezhaopian));
                return;
            }
            mUploadpatientSignPresenter.uploadPatientSignImage(mOrderId, path);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.by_fragment_patient_sign_upload;
    }

    @Override
    public void success(String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url",imgUrl);
        // The uploaded URL is handed back under the key "url" before this screen closes.
        setFragmentResult(REQUEST_IMAGE_SIGN,bundle);
        clickLeftBack();
    }


}
