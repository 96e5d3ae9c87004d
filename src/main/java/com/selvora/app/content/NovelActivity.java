/*
 * Screen whose button sets a fixed user ID on the shared OSETNovel instance and then opens the
 * novel page with one ID.
 */
package com.selvora.app.content;

import android.view.View;
import android.widget.Button;

import com.kc.openset.OSETNovel;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

public class NovelActivity extends BaseActivity {

    private Button btnShow;

    @Override
    public void initView() {
        initTitle("小说");
        btnShow = findViewById(R.id.btn_show);
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNovel();
            }
        });
    }

    private void showNovel() {
        // The user ID is set before show on every press, so the call order stays the same each
        // time.
        OSETNovel.getInstance().setUserId("123456");
        OSETNovel.getInstance().show(activity, "6EBF6503C9379A85DC95C0AE8D787C35");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_novel;
    }
}
