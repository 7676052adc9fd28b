/*
 * Nine category names with one drawable each at the same index. The index is also the categoryId
 * that StoryJsonBuilder.buildIcons maps to a drawable name prefix.
 */
package com.telteza.sishupath.story.data;

import com.telteza.sishupath.story.R;

public interface CategoryData {
    String[] categoryNames = {"প্রাণী", "পাখি", "মাছ", "উভচর", "খাবার",
            "\u0998\u09b0\u09ac\u09be\u09a1\u09bc\u09bf", "পতঙ্গ",
            "সামুদ্রিক প্রাণী", "খেলাধুলা"};
    int[] categoryIcons = {
            R.drawable.ic_animal_dog_face,
            R.drawable.ic_bird_dove,
            R.drawable.ic_fish_a,
            R.drawable.ic_uvochor_frog,
            R.drawable.ic_food_ice_cream,
            R.drawable.ic_home_b,
            R.drawable.ic_insect_butterfly,
            R.drawable.ic_sea_animal_crab,
            R.drawable.ic_sports_beach_ball
    };
}
