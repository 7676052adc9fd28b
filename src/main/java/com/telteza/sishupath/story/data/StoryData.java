/*
 * Parallel arrays for the fable list, where storyNames[i] is the title for the raw audio
 * storyAudioResIds[i]. Both hold nineteen entries. StoryJsonBuilder.buildStories loops over
 * storyNames.length and indexes the audio array with the same i. A name added without matching
 * audio therefore throws, and the builder's catch ends the list at that point.
 */
package com.telteza.sishupath.story.data;

import com.telteza.sishupath.story.R;

public interface StoryData {

    /**
     * Raw audio ids in list order; index i is also the story id that buildStories assigns.
     */
    int[] storyAudioResIds = {
            R.raw.story_a_sarthoporer_sasti,
            R.raw.story_b_boka_mach,
            R.raw.story_c_lej_hin_seal,
            R.raw.story_d_lovi_chashi,
            R.raw.story_e_obiswasi_bondhu,
            R.raw.story_f_ekti_murgi_o_mukto,
            R.raw.story_g_ekti_singho,
            R.raw.story_h_gadha_gorbo,
            R.raw.story_i_singho_gadha_morog,
            R.raw.story_j_kamar_o_kukur,
            R.raw.story_k_jabnar_patre_kukur,
            R.raw.story_l_eagle_o_bulbul,
            R.raw.story_m_kukur_o_protibimbo,
            R.raw.story_n_osoth_bondhu,
            R.raw.story_o_edur_o_biral,
            R.raw.story_p_teko_lok,
            R.raw.story_q_gupto_sompod,
            R.raw.story_r_raja_o_makarsha,
            R.raw.story_s_boka_nekre
    };

    /**
     * Titles in the same order as storyAudioResIds; some are stored as Unicode escapes.
     */
    String[] storyNames = {
            "স্বার্থপরের শাস্তি",
            "বোকা মাছ",
            "\u09b2\u09c7\u099c\u09b9\u09c0\u09a8 \u09b6\u09c7\u09df\u09be\u09b2",
            "লোভী চাষী",
            "অবিস্বাসী বন্ধু",
            "একটি মুরগি ও মুক্ত",
            "একটি সিংহ",
            "গাধা গর্ব",
            "সিংহ, গাধা, মোরগ",
            "কামার ও কুকুর",
            "জাবনার পাত্রে কুকুর",
            "ঈগল ও বুল্বুল",
            "কুকুর ও প্রতিবিম্ব",
            "\u0985\u09b8\u09ce \u09ac\u09a8\u09cd\u09a7\u09c1",
            "\u0987\u0981\u09a6\u09c1\u09b0 \u0993 \u09ac\u09bf\u09dc\u09be\u09b2",
            "টেকো লোক",
            "গুপ্ত সম্পদ",
            "\u09b0\u09be\u099c\u09be \u0993 \u09ae\u09be\u0995\u09dc\u09b8\u09be",
            "\u09ac\u09cb\u0995\u09be \u09a8\u09c7\u0995\u09dc\u09c7"
    };

}
