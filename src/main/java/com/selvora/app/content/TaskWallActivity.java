package com.selvora.app.content;

import android.view.View;
import android.widget.Button;

import com.kc.openset.OSETIntegralWall;
import com.selvora.app.BaseActivity;
import com.selvora.app.MainActivity;
import com.selvora.app.R;

/**
 * Single button that opens the task wall.
 */
public class TaskWallActivity extends BaseActivity {

    private Button btnShow;

    @Override
    public void initView() {
        initTitle("任务墙");
        btnShow = findViewById(R.id.btn_show);
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTask();
            }
        });
    }

    private void showTask() {
        // The setters return the instance for chaining and must run before showActivity so the
        // wall opens with these keys and the user id kept in MainActivity.m_userid.
        OSETIntegralWall.getInstance()
                .setAppUserId(MainActivity.m_userid)
                .setIbxAppKey("YOUR_IBX_APP_KEY")
                .setIbxAppSecret("YOUR_IBX_APP_SECRET")
                .setYPAppKey("YOUR_YP_APP_KEY");
        OSETIntegralWall.getInstance().showActivity(activity, "10F4BD5DD26471FA2A27F2AC025AD859", "", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taskwall;
    }
}
