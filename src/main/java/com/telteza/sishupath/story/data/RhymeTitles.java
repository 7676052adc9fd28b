/*
 * Rhyme titles assigned by position in StoryJsonBuilder.buildRhymes. The n-th field of
 * StoryIds.StoryAudio whose name starts with rhyme_, in the order Class.getFields reports, gets
 * the n-th title here. If there are more rhyme_ fields than the 29 titles, the lookup throws
 * ArrayIndexOutOfBoundsException. The builder's catch then prints it and returns only the rhymes
 * built so far.
 */
package com.telteza.sishupath.story.data;

/**
 * Implicitly public static final fields; nothing implements this interface.
 */
public interface RhymeTitles {

    /**
     * Order matters: reordering these titles changes which audio each name is paired with.
     */
    String[] rhymeTitles = {
            "দোল দোল দুলুনি",
            "হাট্টিমা টিম টিম",
            "আমাদের ছোটো নদী",
            "পুটু নাচে",
            "ভোর হলো",
            "\u09ac\u09be\u0995 \u09ac\u09be\u0995\u09c1\u09ae \u09aa\u09be\u09af\u09bc\u09b0\u09be",
            "সফদার ডাক্তার",
            "\u0986\u09af\u09bc\u09b0\u09c7 \u0986\u09af\u09bc\u09b0\u09c7 \u099f\u09bf\u09af\u09bc\u09c7",
            "\u0986\u09af\u09bc \u09b0\u09c7 \u09aa\u09be\u0996\u09bf \u09b2\u09c7\u099c \u099d\u09cb\u09b2\u09be",
            "\u0990 \u09a6\u09c7\u0996\u09be \u09af\u09be\u09df \u09a4\u09be\u09b2 \u0997\u09be\u099b",
            "আইকম বাইকম",
            "\u0996\u09cb\u0995\u09a8 \u0996\u09cb\u0995\u09a8 \u09ae\u09af\u09bc\u09a8\u09be",
            "মোরগ ডাকে",
            "\u09a4\u09be\u0981\u09a4\u09bf\u09b0 \u09ac\u09be\u09a1\u09bc\u09bf \u09ac\u09cd\u09af\u09be\u0999\u09c7\u09b0 \u09ac\u09be\u09b8\u09be",
            "কে বকেছে কে মেরেছে",
            "\u0986\u09df \u09ac\u09c3\u09b7\u09cd\u099f\u09bf",
            "সিংহ মামা",
            "\u0996\u09cb\u0995\u09be \u09af\u09be\u09ac\u09c7 \u09b6\u09cd\u09ac\u09b6\u09c1\u09b0 \u09ac\u09be\u09dc\u09bf",
            "ইলিশ ভাজা",
            "মিথ্যা কথা বলতে নেই",
            "\u0986\u09ae\u09aa\u09be\u09a4\u09be \u099c\u09cb\u09dc\u09be \u099c\u09cb\u09dc\u09be",
            "খোকা গেল মাছ ধরতে",
            "ঝিলের জলে পদ্ম ভাসে",
            "এলো চুলে সোনা বউ",
            "\u0996\u09cb\u0995\u09a8 \u0996\u09cb\u0995\u09a8 \u09a1\u09be\u0995\u09c7 \u09ae\u09be\u09df",
            "\u0998\u09c1\u09ae \u09aa\u09be\u09a1\u09bc\u09be\u09a8\u09bf \u09ae\u09be\u09b8\u09bf \u09aa\u09bf\u09b8\u09bf",
            "তাই তাই তাই",
            "চাঁদ উঠেছে ফুল ফুটেছে",
            "আতা গাছে তোতা পাখি"
    };
}
