/*
 * Stand-in for the games services' entry point, which no registry serves. Its leaderboards (h)
 * keep the best submitted score per leaderboard id in memory; the leaderboard screen belongs to
 * the services and is not rebuilt: its Intent only names the board and the best kept for it.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.b.a.a.a;

import java.util.HashMap;
import java.util.Map;

public final class c {

    public static final Leaderboards h = new Leaderboards();

    public static final class Leaderboards {

        private final Map<String, Long> best = new HashMap<String, Long>();

        /** Submits a score; only a higher one replaces the best kept for the board. */
        public void a(a.Client client, String leaderboardId, long score) {
            Long kept = best.get(leaderboardId);
            if (kept == null || score > kept) {
                best.put(leaderboardId, score);
            }
        }

        /** The Intent of the leaderboard screen. */
        public Intent a(a.Client client, String leaderboardId) {
            Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD");
            intent.putExtra("leaderboard_id", leaderboardId);
            Long kept = best.get(leaderboardId);
            if (kept != null) {
                intent.putExtra("best_score", kept.longValue());
            }
            return intent;
        }
    }
}
