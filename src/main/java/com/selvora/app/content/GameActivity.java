/*
 * Screen with one button that opens the Leto game center.
 */
package com.selvora.app.content;

import android.view.View;
import android.widget.Button;

import com.ledong.lib.leto.Leto;
import com.selvora.app.BaseActivity;
import com.selvora.app.R;

public class GameActivity extends BaseActivity {

    private Button btnShow;

    @Override
    public void initView() {
        initTitle("游戏试玩");
        btnShow = findViewById(R.id.btn_show);
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGame();
            }
        });
    }

    private void showGame() {
        // The activity inherited from BaseActivity is the host the game center starts from.
        Leto.startGameCenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }
}
