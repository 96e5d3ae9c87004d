// Stand-in for the Leto game SDK's game center entry (com.ledong.lib.leto.Leto): keeps the context each start came
// from instead of opening the game center.
package com.ledong.lib.leto;

import android.content.Context;

public class Leto {

    public static Context startedFrom;

    public static void startGameCenter(Context context) {
        startedFrom = context;
    }
}
