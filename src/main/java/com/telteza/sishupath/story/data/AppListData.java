/*
 * Constant table of related apps. Each appEntries row pairs a title string (column 0) with an
 * Android package name (column 1). appIcons holds the drawable for the row at the same index. Both
 * arrays have eleven entries, so adding or removing an app means editing both at the same
 * position. As interface fields they are implicitly public static final, although the array
 * contents themselves stay writable.
 */
package com.telteza.sishupath.story.data;

import com.telteza.sishupath.story.R;

public interface AppListData {
    /**
     * Some titles are written as Unicode escapes rather than literal text; both forms compile to
     * the same kind of string.
     */
    String[][] appEntries = {
            {"শিশুপাঠ ( Sishu Path )", "com.telteza.sishupath"},
            {"শিশুপাঠ প্লাস (Sishupath Plus)", "com.telteza.sishupath.premium"},
            {"শিশুর প্রথম পাঠ : Bengali Kids App", "com.telteza.sishurprothompath"},
            {"শিশুর প্রথম পাঠ প্লাস - Sishur Prothom Path Plus", "com.telteza.sishurprothompath.plus"},
            {"\u0996\u09c7\u09b2\u09be \u09a6\u09bf\u09df\u09c7 \u09aa\u09a1\u09bc\u09be :Sishupath Pro",
                    "com.telteza.sishupathpro"},
            {"পাঠ্যপুস্তক, আমার প্রথম বই : My First Book.", "com.telteza.kmb"},
            {"এসো চেনো : Bengali Kids App.", "com.telteza.eshocheno"},
            {"\u0986\u09ae\u09be\u09b0 \u099b\u09dc\u09be \u09ac\u0987 : \u09b6\u09bf\u09b6\u09c1\u09aa\u09be\u09a0 (my sishupath)",
                    "banglarhymes.ntss.com.banglarhymes"},
            {"অ আ ক খ: শিশুদের প্রথম পাঠ", "com.telteza.sishusiksha.sishupath"},
            {"সহজ পাঠ (SahajPath)", "com.telteza.sahajntsspath"},
            {"\u09b8\u09b9\u099c \u09aa\u09be\u09a0 (\u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09df \u09ad\u09be\u0997): Sahaj Path 2",
                    "ntss.com.sahajpathdwitiyabhag"}
    };
    /**
     * Index i here belongs to appEntries[i], so the order must follow that table.
     */
    int[] appIcons = {
            R.drawable.sishupath,
            R.drawable.sishupath_plus,
            R.drawable.sishur_prothom_path,
            R.drawable.sishur_prothom_path_plus,
            R.drawable.khela_diye_pora,
            R.drawable.amar_prothom_gonit_boi,
            R.drawable.eso_cheno,
            R.drawable.chora_boi,
            R.drawable.a_aa_k_kha,
            R.drawable.sahajpath,
            R.drawable.sahajpath_b
    };
}
