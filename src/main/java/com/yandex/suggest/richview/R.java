package com.yandex.suggest.richview;

public final class R {

    public static final class attr {

        public static final int SuggestRichview_Cross = 0x7f040000;
        public static final int SuggestRichview_Divider = 0x7f040001;
        public static final int SuggestRichview_GroupTitle_Item = 0x7f040002;
        public static final int SuggestRichview_InsertArrow = 0x7f040003;
        public static final int SuggestRichview_List = 0x7f040004;
        public static final int SuggestRichview_Word = 0x7f040005;
        public static final int SuggestRichview_Word_Item = 0x7f040006;
        public static final int SuggestRichview_Word_Item_Text = 0x7f040007;
        public static final int SuggestRichview_Word_List = 0x7f040008;
        public static final int autoScrollOnLayout = 0x7f04003c;
        public static final int deleteMethods = 0x7f0400da;
        public static final int enableWordSuggestsDividersOnly = 0x7f0400f8;
        public static final int layoutManager = 0x7f04015d;
        public static final int reverse = 0x7f04023c;
        public static final int reverseLayout = 0x7f04023d;
        public static final int scrollable = 0x7f040246;
        public static final int showFactSuggests = 0x7f04027a;
        public static final int showHistorySuggests = 0x7f04027b;
        public static final int showIcons = 0x7f04027c;
        public static final int showInsertArrows = 0x7f04027d;
        public static final int showSuggestDividers = 0x7f040280;
        public static final int spanCount = 0x7f040289;
        public static final int stackFromEnd = 0x7f040290;
        public static final int suggest_backgroundColor = 0x7f0402a1;
        public static final int suggest_bottomPadding = 0x7f0402a2;
        public static final int suggest_groupsSpacing = 0x7f0402a3;
        public static final int suggest_lineSpacing = 0x7f0402a4;
        public static final int suggest_margin = 0x7f0402a5;
        public static final int suggest_rowPadding = 0x7f0402a6;
        public static final int suggest_spacingAfterWords = 0x7f0402a7;
        public static final int suggest_textColor = 0x7f0402a8;
        public static final int suggest_textSize = 0x7f0402a9;
        public static final int suggest_topPadding = 0x7f0402aa;
        public static final int textSuggestsMaxCount = 0x7f0402ed;
        public static final int wordSuggests_bottomPadding = 0x7f040324;
        public static final int wordSuggests_horizontalPadding = 0x7f040325;
        public static final int wordSuggests_horizontalSpacing = 0x7f040326;
        public static final int wordSuggests_maxLines = 0x7f040327;
        public static final int wordSuggests_scrollable = 0x7f040328;
        public static final int wordSuggests_topPadding = 0x7f040329;
        public static final int wordSuggests_verticalSpacing = 0x7f04032a;
        public static final int wordSuggests_wordHorizontalPadding = 0x7f04032b;
    }

    public static final class styleable {

        public static final int[] SuggestRichView = {
                0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003,
                0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007,
                0x7f040008, 0x7f04003c, 0x7f0400da, 0x7f0400f8,
                0x7f04023c, 0x7f040246, 0x7f04027a, 0x7f04027b,
                0x7f04027c, 0x7f04027d, 0x7f040280, 0x7f0402a1,
                0x7f0402a2, 0x7f0402a3, 0x7f0402a4, 0x7f0402a5,
                0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f0402a9,
                0x7f0402aa, 0x7f0402ed, 0x7f040324, 0x7f040325,
                0x7f040326, 0x7f040327, 0x7f040328, 0x7f040329,
                0x7f04032a, 0x7f04032b
                };

        public static final int SuggestRichView_SuggestRichview_Cross = 0;
        public static final int SuggestRichView_SuggestRichview_Divider = 1;
        public static final int SuggestRichView_SuggestRichview_GroupTitle_Item = 2;
        public static final int SuggestRichView_SuggestRichview_InsertArrow = 3;
        public static final int SuggestRichView_SuggestRichview_List = 4;
        public static final int SuggestRichView_SuggestRichview_Word = 5;
        public static final int SuggestRichView_SuggestRichview_Word_Item = 6;
        public static final int SuggestRichView_SuggestRichview_Word_Item_Text = 7;
        public static final int SuggestRichView_SuggestRichview_Word_List = 8;
        public static final int SuggestRichView_autoScrollOnLayout = 9;
        public static final int SuggestRichView_deleteMethods = 10;
        public static final int SuggestRichView_enableWordSuggestsDividersOnly = 11;
        public static final int SuggestRichView_reverse = 12;
        public static final int SuggestRichView_scrollable = 13;
        public static final int SuggestRichView_showFactSuggests = 14;
        public static final int SuggestRichView_showHistorySuggests = 15;
        public static final int SuggestRichView_showIcons = 16;
        public static final int SuggestRichView_showInsertArrows = 17;
        public static final int SuggestRichView_showSuggestDividers = 18;
        public static final int SuggestRichView_suggest_backgroundColor = 19;
        public static final int SuggestRichView_suggest_bottomPadding = 20;
        public static final int SuggestRichView_suggest_groupsSpacing = 21;
        public static final int SuggestRichView_suggest_lineSpacing = 22;
        public static final int SuggestRichView_suggest_margin = 23;
        public static final int SuggestRichView_suggest_rowPadding = 24;
        public static final int SuggestRichView_suggest_spacingAfterWords = 25;
        public static final int SuggestRichView_suggest_textColor = 26;
        public static final int SuggestRichView_suggest_textSize = 27;
        public static final int SuggestRichView_suggest_topPadding = 28;
        public static final int SuggestRichView_textSuggestsMaxCount = 29;
        public static final int SuggestRichView_wordSuggests_bottomPadding = 30;
        public static final int SuggestRichView_wordSuggests_horizontalPadding = 31;
        public static final int SuggestRichView_wordSuggests_horizontalSpacing = 32;
        public static final int SuggestRichView_wordSuggests_maxLines = 33;
        public static final int SuggestRichView_wordSuggests_scrollable = 34;
        public static final int SuggestRichView_wordSuggests_topPadding = 35;
        public static final int SuggestRichView_wordSuggests_verticalSpacing = 36;
        public static final int SuggestRichView_wordSuggests_wordHorizontalPadding = 37;

        public static final int[] RecyclerView = {
                0x010100c4, 0x010100f1, 0x7f040110, 0x7f040111,
                0x7f040112, 0x7f040113, 0x7f040114, 0x7f04015d,
                0x7f04023d, 0x7f040289, 0x7f040290
        };

        public static final int RecyclerView_android_orientation = 0x00000000;
        public static final int RecyclerView_android_descendantFocusability = 0x00000001;
        public static final int RecyclerView_fastScrollEnabled = 0x00000002;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000003;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000004;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000005;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000006;
        public static final int RecyclerView_layoutManager = 0x00000007;
        public static final int RecyclerView_reverseLayout = 0x00000008;
        public static final int RecyclerView_spanCount = 0x00000009;
        public static final int RecyclerView_stackFromEnd = 0x0000000a;
    }

    public static final class dimen {

        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700c8;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700c9;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700ca;
        public static final int suggest_richview_action_button_size = 0x7f070216;
        public static final int suggest_richview_action_image_size = 0x7f070217;
        public static final int suggest_richview_action_margin_bottom = 0x7f070218;
        public static final int suggest_richview_action_margin_top = 0x7f070219;
        public static final int suggest_richview_border_bottom_height = 0x7f07021a;
        public static final int suggest_richview_bottom_padding = 0x7f07021b;
        public static final int suggest_richview_delete_text_padding_left_right = 0x7f07021c;
        public static final int suggest_richview_delete_text_size = 0x7f07021d;
        public static final int suggest_richview_divider_margin_left = 0x7f07021e;
        public static final int suggest_richview_divider_margin_right = 0x7f07021f;
        public static final int suggest_richview_divider_size = 0x7f070220;
        public static final int suggest_richview_fact_description_size = 0x7f070221;
        public static final int suggest_richview_fact_line_spacing = 0x7f070222;
        public static final int suggest_richview_fact_margin_description_bottom = 0x7f070223;
        public static final int suggest_richview_fact_margin_description_top = 0x7f070224;
        public static final int suggest_richview_fact_margin_title_bottom = 0x7f070225;
        public static final int suggest_richview_fact_margin_title_top = 0x7f070226;
        public static final int suggest_richview_fact_margin_top_bottom = 0x7f070227;
        public static final int suggest_richview_fact_padding_left_right = 0x7f070228;
        public static final int suggest_richview_fact_padding_top_bottom = 0x7f070229;
        public static final int suggest_richview_fact_title_size = 0x7f07022a;
        public static final int suggest_richview_font_size_fact = 0x7f07022b;
        public static final int suggest_richview_fulltext_margin_text_bottom = 0x7f07022c;
        public static final int suggest_richview_fulltext_margin_text_top = 0x7f07022d;
        public static final int suggest_richview_fulltext_padding_left_right = 0x7f07022e;
        public static final int suggest_richview_fulltext_padding_start_end = 0x7f07022f;
        public static final int suggest_richview_fulltext_padding_text_top_bottom = 0x7f070230;
        public static final int suggest_richview_fulltext_padding_top_bottom = 0x7f070231;
        public static final int suggest_richview_fulltext_title_size = 0x7f070232;
        public static final int suggest_richview_group_title_height = 0x7f070233;
        public static final int suggest_richview_group_title_padding_left_right = 0x7f070234;
        public static final int suggest_richview_group_title_padding_start_end = 0x7f070235;
        public static final int suggest_richview_group_title_padding_top_bottom = 0x7f070236;
        public static final int suggest_richview_group_title_text = 0x7f070237;
        public static final int suggest_richview_groups_spacing = 0x7f070238;
        public static final int suggest_richview_icon_half_size = 0x7f070239;
        public static final int suggest_richview_icon_margin_right = 0x7f07023a;
        public static final int suggest_richview_icon_padding = 0x7f07023b;
        public static final int suggest_richview_icon_size = 0x7f07023c;
        public static final int suggest_richview_insert_arrow_padding = 0x7f07023d;
        public static final int suggest_richview_insert_arrow_size = 0x7f07023e;
        public static final int suggest_richview_item_corner_radius = 0x7f07023f;
        public static final int suggest_richview_item_margin = 0x7f070240;
        public static final int suggest_richview_item_padding_bottom = 0x7f070241;
        public static final int suggest_richview_item_padding_left = 0x7f070242;
        public static final int suggest_richview_item_padding_left_right = 0x7f070243;
        public static final int suggest_richview_item_padding_right = 0x7f070244;
        public static final int suggest_richview_item_padding_top = 0x7f070245;
        public static final int suggest_richview_item_padding_top_bottom = 0x7f070246;
        public static final int suggest_richview_line_spacing = 0x7f070247;
        public static final int suggest_richview_list_item_margin = 0x7f070248;
        public static final int suggest_richview_margin = 0x7f070249;
        public static final int suggest_richview_navigation_margin_top_bottom = 0x7f07024a;
        public static final int suggest_richview_navigation_padding_left_right = 0x7f07024b;
        public static final int suggest_richview_navigation_padding_text_top_bottom = 0x7f07024c;
        public static final int suggest_richview_navigation_padding_top_bottom = 0x7f07024d;
        public static final int suggest_richview_navigation_title_size = 0x7f07024e;
        public static final int suggest_richview_navigation_url_size = 0x7f07024f;
        public static final int suggest_richview_single_margin_text_top_bottom = 0x7f070250;
        public static final int suggest_richview_spacing_after_words = 0x7f070251;
        public static final int suggest_richview_text_size = 0x7f070252;
        public static final int suggest_richview_url_margin_text_bottom = 0x7f070253;
        public static final int suggest_richview_url_margin_text_top = 0x7f070254;
        public static final int suggest_richview_url_padding_text_top_bottom = 0x7f070255;
        public static final int suggest_richview_wordSuggests_bottom = 0x7f070256;
        public static final int suggest_richview_wordSuggests_left_right = 0x7f070257;
        public static final int suggest_richview_wordSuggests_top = 0x7f070258;
        public static final int suggest_richview_word_height = 0x7f070259;
        public static final int suggest_richview_word_internal_padding_left_right = 0x7f07025a;
        public static final int suggest_richview_word_item_spacing = 0x7f07025b;
        public static final int suggest_richview_word_padding_bottom = 0x7f07025c;
        public static final int suggest_richview_word_padding_left_right = 0x7f07025d;
        public static final int suggest_richview_word_padding_top = 0x7f07025e;
    }

    public static final class id {

        public static final int fact_layout = 0x7f0a0132;
        public static final int item_touch_helper_previous_elevation = 0x7f0a01a7;
        public static final int navigation_layout = 0x7f0a01ea;
        public static final int suggest_richview_app_icon = 0x7f0a0309;
        public static final int suggest_richview_cross = 0x7f0a030a;
        public static final int suggest_richview_fact_layout = 0x7f0a030b;
        public static final int suggest_richview_icon = 0x7f0a030c;
        public static final int suggest_richview_insert_arrow = 0x7f0a030d;
        public static final int suggest_richview_subtitle = 0x7f0a030e;
        public static final int suggest_richview_title = 0x7f0a030f;
    }

    public static final class layout {

        public static final int suggest_richview_app_suggest_item = 0x7f0d015c;
        public static final int suggest_richview_cross_button = 0x7f0d015d;
        public static final int suggest_richview_divider_view = 0x7f0d015e;
        public static final int suggest_richview_double_suggest_item = 0x7f0d015f;
        public static final int suggest_richview_fact_suggest_item = 0x7f0d0160;
        public static final int suggest_richview_group_title_item = 0x7f0d0161;
        public static final int suggest_richview_insert_arrow = 0x7f0d0162;
        public static final int suggest_richview_navigation_suggest_item = 0x7f0d0163;
        public static final int suggest_richview_text_suggest_item = 0x7f0d0164;
        public static final int suggest_richview_url_what_you_type_item = 0x7f0d0165;
        public static final int suggest_richview_word_suggest_item = 0x7f0d0166;
    }

    public static final class string {

        public static final int suggest_richview_delete = 0x7f11041f;
    }

    public static final class style {

        public static final int SuggestRichview = 0x7f1201de;
        public static final int SuggestRichview_RichView = 0x7f1201df;
        public static final int SuggestRichview_RichView_Cross = 0x7f1201e0;
        public static final int SuggestRichview_RichView_Divider = 0x7f1201e1;
        public static final int SuggestRichview_RichView_Double = 0x7f1201e2;
        public static final int SuggestRichview_RichView_Double_Subtitle = 0x7f1201e3;
        public static final int SuggestRichview_RichView_Double_Title = 0x7f1201e4;
        public static final int SuggestRichview_RichView_Fact = 0x7f1201e5;
        public static final int SuggestRichview_RichView_Fact_Subtitle = 0x7f1201e6;
        public static final int SuggestRichview_RichView_Fact_Title = 0x7f1201e7;
        public static final int SuggestRichview_RichView_Full = 0x7f1201e8;
        public static final int SuggestRichview_RichView_Full_Text = 0x7f1201e9;
        public static final int SuggestRichview_RichView_GroupTitle = 0x7f1201ea;
        public static final int SuggestRichview_RichView_GroupTitle_Item = 0x7f1201eb;
        public static final int SuggestRichview_RichView_Icon = 0x7f1201ec;
        public static final int SuggestRichview_RichView_InsertArrow = 0x7f1201ed;
        public static final int SuggestRichview_RichView_Item = 0x7f1201ee;
        public static final int SuggestRichview_RichView_Item_UrlWhatYouType = 0x7f1201ef;
        public static final int SuggestRichview_RichView_List = 0x7f1201f0;
        public static final int SuggestRichview_RichView_Navigation = 0x7f1201f1;
        public static final int SuggestRichview_RichView_Navigation_Title = 0x7f1201f2;
        public static final int SuggestRichview_RichView_Navigation_Url = 0x7f1201f3;
        public static final int SuggestRichview_RichView_Single = 0x7f1201f4;
        public static final int SuggestRichview_RichView_Single_Text = 0x7f1201f5;
        public static final int SuggestRichview_RichView_UrlWhatYouType = 0x7f1201f6;
        public static final int SuggestRichview_RichView_UrlWhatYouType_Text = 0x7f1201f7;
        public static final int SuggestRichview_RichView_Word = 0x7f1201f8;
        public static final int SuggestRichview_RichView_Word_Item = 0x7f1201f9;
        public static final int SuggestRichview_RichView_Word_Item_Text = 0x7f1201fa;
        public static final int SuggestRichview_RichView_Word_List = 0x7f1201fb;
        public static final int SuggestRichview_RichView_Words = 0x7f1201fc;
        public static final int SuggestRichview_TextAppearance = 0x7f1201fd;
        public static final int SuggestRichview_TextAppearance_Richview = 0x7f1201fe;
        public static final int SuggestRichview_TextAppearance_Richview_Text = 0x7f1201ff;
        public static final int SuggestRichview_TextAppearance_Richview_Text_Fact = 0x7f120200;
        public static final int SuggestRichview_TextAppearance_Richview_Text_Fact_Description = 0x7f120201;
        public static final int SuggestRichview_TextAppearance_Richview_Text_Fact_Title = 0x7f120202;
        public static final int SuggestRichview_TextAppearance_Richview_Text_Navigation = 0x7f120203;
        public static final int SuggestRichview_TextAppearance_Richview_Text_Navigation_Title = 0x7f120204;
        public static final int SuggestRichview_TextAppearance_Richview_Text_Navigation_Url = 0x7f120205;
        public static final int SuggestRichview_TextAppearance_Richview_Text_UrlWhatYouType = 0x7f120206;
        public static final int SuggestRichview_TextAppearance_Richview_Text_UrlWhatYouType_Title = 0x7f120207;
    }
}
