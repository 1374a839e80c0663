/*
 * Stand-in for the BJCA certificate SDK (a commercial SDK, not served): keeps the server
 * environment the app selects, and on the device one certificate of one user (client id): a key
 * pair made on download, the user's stamp image, and the signatures made with the key over the
 * sign ids handed in. There is no CA server here.
 */
package cn.org.bjca.sdk.core.kit;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Base64;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.List;

import cn.org.bjca.sdk.core.values.EnvType;

public class BJCASDK implements SdkInterface {

    private static final BJCASDK INSTANCE = new BJCASDK();
    private static final String SP = "bjca_sdk";

    private EnvType mEnvType;

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    @Override
    public void setServerUrl(EnvType envType) {
        mEnvType = envType;
    }

    public EnvType getServerUrl() {
        return mEnvType;
    }

    @Override
    public boolean existsCert(Context context) {
        return sp(context).contains("privateKey");
    }

    /** Makes the user's key pair; it replaces any certificate on the device. */
    public void certDown(Context context, String clientId, String phone, YWXListener listener) {
        try {
            KeyPair pair = KeyPairGenerator.getInstance("EC").generateKeyPair();
            sp(context).edit().clear()
                    .putString("clientId", clientId)
                    .putString("phone", phone)
                    .putString("privateKey", Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP))
                    .putString("publicKey", Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP))
                    .commit();
            listener.callback(result("0", "证书下载成功").toString());
        } catch (GeneralSecurityException e) {
            listener.callback(result("1", e.getMessage()).toString());
        }
    }

    /** Renews the user's certificate: a new key pair; phone and stamp stay. */
    public void certUpdate(Context context, String clientId, YWXListener listener) {
        if (!owns(context, clientId)) {
            listener.callback(result("1", "证书不存在").toString());
            return;
        }
        try {
            KeyPair pair = KeyPairGenerator.getInstance("EC").generateKeyPair();
            sp(context).edit()
                    .putString("privateKey", Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP))
                    .putString("publicKey", Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP))
                    .commit();
            listener.callback(result("0", "证书更新成功").toString());
        } catch (GeneralSecurityException e) {
            listener.callback(result("1", e.getMessage()).toString());
        }
    }

    /** Resets the certificate's PIN (the SDK's own PIN screen is not modelled: the key needs none here). */
    public void certResetPin(Context context, String clientId, YWXListener listener) {
        listener.callback(owns(context, clientId) ? result("0", "证书密码重置成功").toString()
                : result("1", "证书不存在").toString());
    }

    /** The certificate's details (the SDK shows them on its own screen): user, phone, public key, stamp. */
    public void showCertActivity(Context context, String clientId, YWXListener listener) {
        if (!owns(context, clientId)) {
            listener.callback(result("1", "证书不存在").toString());
            return;
        }
        JsonObject json = result("0", "证书详情");
        json.addProperty("clientId", clientId);
        json.addProperty("phone", sp(context).getString("phone", ""));
        json.addProperty("publicKey", sp(context).getString("publicKey", ""));
        json.addProperty("stamp", sp(context).getString("stamp", ""));
        listener.callback(json.toString());
    }

    /** Removes the certificate, its stamp and signatures from the device. */
    public void clearCert(Context context) {
        sp(context).edit().clear().commit();
    }

    /** Makes the user's stamp image; "stamp" in the result is its address. */
    public void drawStamp(Context context, String clientId, YWXListener listener) {
        if (!owns(context, clientId)) {
            listener.callback(result("1", "证书不存在").toString());
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        canvas.drawRect(4, 4, 236, 116, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(28);
        canvas.drawText(sp(context).getString("phone", clientId), 20, 70, paint);
        File file = new File(context.getFilesDir(), "bjca/stamp_" + clientId + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            listener.callback(result("1", e.getMessage()).toString());
            return;
        }
        String stamp = Uri.fromFile(file).toString();
        sp(context).edit().putString("stamp", stamp).commit();
        JsonObject json = result("0", "签章设置成功");
        json.addProperty("stamp", stamp);
        listener.callback(json.toString());
    }

    /** Signs each id with the user's key (SHA256withECDSA); the signatures are kept as "sign_" + id. */
    public void sign(Context context, String clientId, List<String> uniqueIds, YWXListener listener) {
        if (!owns(context, clientId)) {
            listener.callback(result("1", "证书不存在").toString());
            return;
        }
        try {
            byte[] key = Base64.decode(sp(context).getString("privateKey", ""), Base64.NO_WRAP);
            Signature signer = Signature.getInstance("SHA256withECDSA");
            signer.initSign(KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(key)));
            SharedPreferences.Editor editor = sp(context).edit();
            for (String id : uniqueIds) {
                signer.update(id.getBytes(StandardCharsets.UTF_8));
                editor.putString("sign_" + id, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
            }
            editor.commit();
            listener.callback(result("0", "签名成功").toString());
        } catch (GeneralSecurityException e) {
            listener.callback(result("1", e.getMessage()).toString());
        }
    }

    private boolean owns(Context context, String clientId) {
        return existsCert(context) && clientId != null && clientId.equals(sp(context).getString("clientId", null));
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE);
    }

    private static JsonObject result(String status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("message", message);
        return json;
    }
}
