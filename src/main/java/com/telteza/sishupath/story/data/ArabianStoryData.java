/*
 * Arabian story data kept as two parallel tables indexed by story: five titles and five rows of
 * raw audio resource ids. The rows differ in length: 6, 10, 5, 9 and 10 parts.
 * StoryJsonBuilder.buildArabianStories pairs storyTitles[i] with storyAudioIds[i][0], so only the
 * first part of each row reaches the JSON it builds. Every row therefore needs at least one
 * element, or that builder stops at the empty row.
 */
package com.telteza.sishupath.story.data;

import com.telteza.sishupath.story.R;

/**
 * Interface fields are implicitly public static final, so these tables are read without any
 * instance.
 */
public interface ArabianStoryData {
    /**
     * Title i belongs to audio row i, so adding a story means appending a title here and a row in
     * storyAudioIds at the same index.
     */
    String[] storyTitles = {
            "গোরার কথা",
            "জেলে দৈত্য ও বিচিত্র মাছ",
            "দর্জি ও কুঁজের কথা",
            "ডেহি দৈত্য ও এডিস দৈত্য",
            "তিনটি আশ্চর্য জিনিস"
    };

    // Each story is split into several audio parts, played in order
    int[][] storyAudioIds = {
            {
                    R.raw.arab_story_a_part_a,
                    R.raw.arab_story_a_part_b,
                    R.raw.arab_story_a_part_c,
                    R.raw.arab_story_a_part_d,
                    R.raw.arab_story_a_part_e,
                    R.raw.story_a_part_f
            },
            {
                    R.raw.arab_story_fisherman_monster_fish_a,
                    R.raw.arab_story_fisherman_monster_fish_b,
                    R.raw.arab_story_fisherman_monster_fish_c,
                    R.raw.arab_story_fisherman_monster_fish_d,
                    R.raw.arab_story_fisherman_monster_fish_e,
                    R.raw.arab_story_fisherman_monster_fish_f,
                    R.raw.arab_story_fisherman_monster_fish_g,
                    R.raw.arab_story_fisherman_monster_fish_h,
                    R.raw.arab_story_fisherman_monster_fish_i,
                    R.raw.arab_story_fisherman_monster_fish_j
            },
            {
                    R.raw.arab_story_tailor_hunchback_a,
                    R.raw.arab_story_tailor_hunchback_b,
                    R.raw.arab_story_tailor_hunchback_c,
                    R.raw.arab_story_tailor_hunchback_d,
                    R.raw.arab_story_tailor_hunchback_e
            },
            {
                    R.raw.arab_story_1_1,
                    R.raw.arab_story_1_2,
                    R.raw.arab_story_1_3,
                    R.raw.arab_story_1_4,
                    R.raw.arab_story_1_5,
                    R.raw.arab_story_1_6,
                    R.raw.arab_story_1_7,
                    R.raw.arab_story_1_8,
                    R.raw.arab_story_1_9
            },
            {
                    R.raw.arab_story_2_1,
                    R.raw.arab_story_2_2,
                    R.raw.arab_story_2_3,
                    R.raw.arab_story_2_4,
                    R.raw.arab_story_2_5,
                    R.raw.arab_story_2_6,
                    R.raw.arab_story_2_7,
                    R.raw.arab_story_2_8,
                    R.raw.arab_story_2_9,
                    R.raw.arab_story_2_10
            }
    };
}
