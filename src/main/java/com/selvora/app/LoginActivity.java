/*
 * Login screen that posts the entered mobile number and password with OkHttpUtils and parses the
 * JSON reply into userinfo. On status 1 it stores the user and credentials in MainActivity's
 * static fields and finishes. ButterKnife.bind in onCreate fills the EditText and CheckBox fields
 * and wires onViewClicked, so it must run before initListener. Each exit sets result code 1 with a
 * status extra: 0 for back, 2 for forget or register, and the server status on success. myhandle
 * shows the success and failure toasts.
 */
package com.selvora.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selvora.app.data.model.userinfo;
import com.selvora.app.utils.FastClickUtil;
import com.selvora.app.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoginActivity extends Activity {
    private String TAG = "LoginActivity";
    EditText login_id;
    EditText login_pwd;
    CheckBox mCbDisplayPassword;

    /**
     * what 0 shows the failure toast, 1 the success toast, and other values are ignored. The
     * handler binds to the Looper of the thread that creates the activity.
     */
    private Handler myhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(getApplicationContext(), "用户信息有误", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(getApplicationContext(), "用户登录成功", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come before initListener, which uses mCbDisplayPassword; until binding that field
        // is null.
        ButterKnife.bind(this);
        initListener();

        getActionBar();
        // The toolbar's navigation button gives the same result as the back key in
        // dispatchKeyEvent: status 0, then finish.
        Toolbar toolbar_gallery = findViewById(R.id.toolbar_gallery);
        toolbar_gallery.setNavigationIcon(R.mipmap.back);
        toolbar_gallery.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d(TAG, TAG + "==onClick======");
                Intent returnIntent = new Intent();
                returnIntent.putExtra("status", "0");
                setResult(1, returnIntent);
                finish();
            }
        });

    }

    // 初始化监听器
    private void initListener() {
        mCbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "onCheckedChanged: " + isChecked);

                // TYPE_CLASS_TEXT stays in both input types; only the password variation changes.
                if (isChecked) {
                    // 显示密码
                    login_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // 密码不可见
                    login_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back key press sets status 0 and finishes, then still passes the event to the
        // superclass; key up is not handled here.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            Intent returnIntent = new Intent();
            returnIntent.putExtra("status", "0");
            setResult(1, returnIntent);
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    public void onViewClicked(View view) {
        // Rapid repeat clicks are dropped here, in addition to the debouncing listeners that
        // LoginActivity_ViewBinding attaches.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.login_check_in:
                Log.d(TAG, TAG + "==onViewClicked======");
                String t_login_id = login_id.getText().toString();
                String t_login_pwd = login_pwd.getText().toString();
                // Both fields must be non-empty. The text is not trimmed, so spaces count as
                // input.
                if (t_login_id.length() > 0 && t_login_pwd.length() > 0) {
                    applogin(t_login_id, t_login_pwd);
                } else
                    Toast.makeText(getApplicationContext(), "请输入用户信息", Toast.LENGTH_SHORT).show();
                break;
            case R.id.login_pwd_forget:
            // Forget and register produce the same result, status 2, so the caller cannot tell
            // them apart.
            case R.id.login_pwd_register:
                Intent returnIntent = new Intent();
                returnIntent.putExtra("status", "2");
                setResult(1, returnIntent);

                finish();
                break;
        }
    }

    private void applogin(final String t_login_id, final String t_login_pwd) {
        // Sends the credentials as the form parameters mobile and pwd; the StringCallback below
        // handles the reply.
        OkHttpUtils.post()
                .url("https://store.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=account.applogin")
                .addParams("mobile", t_login_id)
                .addParams("pwd", t_login_pwd)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, TAG + "=applogin===========onError=" + e.toString());
                Toast.makeText(getApplicationContext(), "没有获取到用户信息，请检查网络或重新登录。", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, TAG + "==applogin===========onResponse=" + response);
                userinfo userInfo = JsonUtils.parseJson(response, userinfo.class);
                // A null parse result is handled like a rejected login: the failure toast is shown
                // and the activity stays open.
                if (userInfo != null) {
                    // Only the string 1 counts as success. Any other status, null included, shows
                    // the failure toast.
                    if ("1".equals(userInfo.getStatus())) {
                        // The static fields keep the user and credentials after this activity
                        // finishes.
                        MainActivity.m_userInfo = userInfo;
                        MainActivity.m_mobile = t_login_id;
                        MainActivity.m_pwd = t_login_pwd;
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("status", userInfo.getStatus());
                        setResult(1, returnIntent);

                        Message msg = new Message();
                        msg.what = 1;
                        // finish follows straight after the toast is posted; the toast uses the
                        // application context, so it can still show once the activity closes.
                        myhandle.sendMessage(msg);//把编号传递过去
                        finish();
                    } else {
                        Message msg = new Message();
                        msg.what = 0;
                        myhandle.sendMessage(msg);//把编号传递过去
                    }
                } else {
                    Message msg = new Message();
                    msg.what = 0;
                    myhandle.sendMessage(msg);//把编号传递过去
                }
            }
        });
    }

}
