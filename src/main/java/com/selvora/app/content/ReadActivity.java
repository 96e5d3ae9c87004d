/*
 * Launches a WeChat mini program chosen by a remote service. A button press calls getDetails,
 * which signs the channel, user and key with getMD5 and posts channel, user and signature as JSON
 * through OkHttp. A successful reply is parsed with Gson into ReadBean, and when its code is 200
 * and its data is not empty, showRead opens the mini program named by the first entry. Network
 * failures go through the errorMsg field and message 1 to the Handler, which shows them as a
 * toast.
 */
package com.selvora.app.content;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;
import com.selvora.app.utils.Hash;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ReadActivity extends BaseActivity {

    private Button btnShow;

    /**
     * Created on the main thread with the activity, this Handler is how the OkHttp callback thread
     * reaches the UI; it acts only on message 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // errorMsg was written by onFailure just before the message was sent.
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void initView() {
        initTitle("微信阅读");
        btnShow = findViewById(R.id.btn_show);
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three values go to getMD5, but only the first two are sent in plain form
                // with the request.
                getDetails("YOUR_CHANNEL_ID","123123","YOUR_SECRET_KEY");
            }
        });
    }

    /**
     * Called from onResponse on the OkHttp worker thread; it creates the WeChat API object each
     * time and asks for the release build of the mini program.
     */
    private void showRead(ReadBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Only the first entry of the response data is used; the caller checks that there is one.
        req.userName = bean.getData().get(0).getXcxId(); //填小程序原始id
        req.path = bean.getData().get(0).getXcxUrl();    //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Sorting makes the signature independent of argument order: for ("b", "c", "a") the sorted
     * array is a, b, c and the string hashed is "abc".
     */
    public static String getMD5(String cha, String user, String key) {
        // cha：渠道ID     user：用户唯一标识     key：流量主密钥
        // 三个参数进行字典排序后拼接
        String str = "";
        String[] stringArr = new String[]{cha, user, key};
        Arrays.sort(stringArr);
        for (int i = 0; i < stringArr.length; i++) {
            str += stringArr[i];
        }
        return Hash.md5(str);
    }
    private String errorMsg;  //错误信息


    /**
     * A new client is built on every call with a five-second connect timeout; the call is
     * enqueued, so this method returns at once and both callbacks run on an OkHttp worker thread.
     */
    private void getDetails(String cha, String user, String key) {  //接口参数  （渠道，渠道用户，key）
        //get md5
        String securityStr = getMD5(cha, user, key);
        //新建一个OKHttpClient
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();
        //创建一个Map
        Map<String, String> params = new HashMap<>();
        // 添加参数
        params.put("channelId",cha);
        params.put("userId",user);
        params.put("securityStr",securityStr);
        // The key is left out of the body and travels only inside securityStr.
        JSONObject jsonObject = new JSONObject(params);
        //这里使用RequestBody创建requestBody
        RequestBody body = FormBody.create(MediaType.parse("application/json"), jsonObject.toString());
        //创建一个Request
        final Request request = new Request.Builder()
                .url("https://api.zzqb8.com/api/task/accountsv2")
                .post(body)
                .build();
        //把这个添加到队列中执行
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The message is stored in the field first, because the Handler reads it from
                // there when message 1 arrives.
                errorMsg = e.getMessage();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and consumes the whole body, so the response can be read only
                // once; the text is logged before parsing.
                String res = response.body().string();
                Log.e("res", res);
                // Gson maps the JSON reply onto a ReadBean, whose code and data drive the check
                // below.
                ReadBean bean = new Gson().fromJson(res, ReadBean.class);
                // Any other code, or no data, is dropped without a message.
                if (bean.getCode() == 200 && bean.getData() != null && !bean.getData().isEmpty()) {
                    showRead(bean);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }
}
