/*
 * Turns a feed JSON document into a Feed object and writes a Feed back out as JSON that parse can
 * read again. parse reads the optional root sections first (welcome, onboarding, menu, more, bulk,
 * ttl, local_data). It then walks the items array and hands each item's sub-objects to small read
 * helpers, choosing which ones by the item's type string. write follows the same layout through
 * JsonWriter with matching write helpers, and adds a "local_data" object holding the feed id and
 * load time. Because of that object, parse can tell a reread copy from a fresh response. The
 * nested classes are mutable holders whose fields mostly start as empty strings, false or zero, so
 * keys missing from the JSON leave those defaults in place.
 */
package com.yandex.zenkit.feed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.JsonWriter;

import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;
import com.yandex.common.loaders.images.AsyncImage;
import com.yandex.common.util.BitmapUtils;
import com.yandex.common.util.Logger;
import com.yandex.zenkit.ZenFeedMenu;
import com.yandex.zenkit.ZenFeedMenuItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one parsed feed. Every content field is final and set once in the private constructor; the
 * fresh flag is the only state that changes afterwards, through setFresh.
 */
public class Feed {
    /**
     * Reuses the controller's logger, so parser messages land in the same log as the controller's.
     */
    public static final Logger logger = FeedController.log;

    private static final DebugMode debugMode = DebugMode.DEBUG_NOTHING;
    private static int itemCount = 0;

    /**
     * The feed's own list of items. The constructor copies into it and getItems hands out copies,
     * so callers cannot change which items the feed holds, although the Item objects themselves
     * are shared.
     */
    private final ArrayList<Item> items = new ArrayList<Item>();

    /**
     * Not part of the JSON: neither parse nor write touches it, so every new Feed starts with
     * false, including one reread from a written copy.
     */
    private boolean fresh = false;
    private final String feedId;
    private final String moreLink;
    private final String bulkLink;
    private final Welcome welcome;
    private final Onboarding onboarding;
    private final Menu menu;
    /**
     * Time to live in milliseconds, converted from the "ttl" key given in seconds; it is -1000
     * when the key is absent, because ttl then defaults to -1 second.
     */
    private final long lifetime;
    /**
     * Epoch milliseconds. parse sets it to the current time for a fresh response and restores it
     * from local_data for a reread copy.
     */
    private final long loadTime;

    private Feed(String feedId, ArrayList<Item> items, String moreLink,
            String bulkLink, Welcome welcome, Onboarding onboarding,
            Menu feedMenu, long lifetime, long loadTime) {
        this.feedId = feedId;
        this.moreLink = moreLink;
        this.bulkLink = bulkLink;
        this.welcome = welcome;
        this.onboarding = onboarding;
        this.menu = feedMenu;
        this.lifetime = lifetime;
        this.loadTime = loadTime;
        // A null list gives an empty feed instead of failing; copying keeps later changes to the
        // caller's list out of this feed.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * True for a feed with no items when it still carries a welcome or onboarding block; for
     * example, a response holding only a welcome object gives true here and false from hasItems.
     */
    public boolean hasContent() {
        return hasItems() || welcome != null || onboarding != null;
    }

    public boolean hasItems() {
        return items.size() > 0;
    }

    public boolean hasWelcome() {
        return welcome != null;
    }

    public boolean hasOnboarding() {
        return onboarding != null;
    }

    public boolean hasMenu() {
        return menu != null;
    }

    public boolean isFresh() {
        return fresh;
    }

    public Menu getMenu() {
        return menu;
    }

    public Welcome getWelcome() {
        return welcome;
    }

    public Onboarding getOnboarding() {
        return onboarding;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public String getBulkLink() {
        return bulkLink;
    }

    /**
     * Returns a new list on each call, so adding or removing entries does not affect the feed;
     * changing fields of a returned Item does.
     */
    public ArrayList<Item> getItems() {
        return new ArrayList<Item>(items);
    }

    public String getFeedId() {
        return feedId;
    }

    public long getLifetime() {
        return lifetime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    /**
     * The only setter. parse and write leave this flag alone, so any caller that needs it set must
     * call this after parse returns.
     */
    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    /**
     * Reads the whole stream into a string and builds a Feed from it; the stream is read to its
     * end but not closed here. Missing root sections leave welcome, onboarding and menu null and
     * the more and bulk links empty. Malformed JSON, an items element that is not an object, or a
     * welcome object lacking a required key throws JSONException and no Feed is returned.
     */
    static Feed parse(InputStream in) throws IOException, JSONException {
        String moreLink = "";
        String bulkLink = "";
        String feedId;
        long loadTime;

        itemCount = 0;

        ArrayList<Item> items = new ArrayList<Item>();
        Welcome welcome = null;
        Onboarding onboarding = null;
        Menu feedMenu = null;

        String json = CharStreams.toString(new InputStreamReader(in));
        JSONObject root = new JSONObject(json);

        // optJSONObject returns null for a missing key and for a value of any other kind, such as
        // a string, so in both cases the section is treated as absent.
        JSONObject welcomeJson = root.optJSONObject("welcome");
        if (welcomeJson != null) {
            welcome = new Welcome();
            readWelcome(welcomeJson, welcome);
        }

        JSONObject onboardingJson = root.optJSONObject("onboarding");
        if (onboardingJson != null) {
            onboarding = new Onboarding();
            readOnboarding(onboardingJson, onboarding);
        }

        JSONObject menuJson = root.optJSONObject("menu");
        if (menuJson != null) {
            feedMenu = new Menu();
            readMenu(menuJson, feedMenu);
        }

        // The links start as empty strings, not null, so a feed without these sections still has
        // values for write to emit.
        JSONObject moreJson = root.optJSONObject("more");
        if (moreJson != null) {
            moreLink = moreJson.optString("link");
        }

        JSONObject bulkJson = root.optJSONObject("bulk");
        if (bulkJson != null) {
            bulkLink = bulkJson.optString("link");
        }

        // The server gives seconds. For example, ttl 3600 becomes 3,600,000 ms, and a missing ttl
        // becomes -1 * 1000 = -1000 ms.
        long lifetime = TimeUnit.SECONDS.toMillis(root.optLong("ttl", -1));

        // Only write produces local_data. A fresh server response lacks it and gets a new random
        // id and the current time, while a copy reread from write's output keeps the id and load
        // time it was first given.
        JSONObject localData = root.optJSONObject("local_data");
        if (localData == null) {
            feedId = UUID.randomUUID().toString();
        } else {
            feedId = localData.optString("feed_id");
        }

        if (localData == null) {
            loadTime = System.currentTimeMillis();
        } else {
            loadTime = localData.optLong("load_time");
        }

        // Each item's sub-objects are fetched up front, but which of them are read depends on
        // item.type. readItem sets that type, so it must run before the type checks below.
        JSONArray jsonItems = root.optJSONArray("items");
        if (jsonItems != null) {
            for (int i = 0; i < jsonItems.length(); i++) {
                Item item = new Item();

                // getJSONObject throws JSONException when an element is not an object, which
                // aborts the whole parse rather than skipping that element.
                JSONObject jsonItem = jsonItems.getJSONObject(i);
                JSONObject similarJson = jsonItem.optJSONObject("similar");
                JSONObject feedbackJson = jsonItem.optJSONObject("feedback");
                JSONObject statsJson = jsonItem.optJSONObject("stats");
                JSONObject eventsJson = jsonItem.optJSONObject("stat_events");
                JSONObject socialJson = jsonItem.optJSONObject("social");
                JSONObject logoJson = jsonItem.optJSONObject("logo");
                JSONObject imgJson = jsonItem.optJSONObject("image");
                JSONArray jsonProviders = jsonItem.optJSONArray("items");
                JSONObject videoJson = jsonItem.optJSONObject("video");
                JSONArray sourcesJson = jsonItem.optJSONArray("sources");
                JSONObject moreButtonJson = jsonItem.optJSONObject("more_button");

                readItem(jsonItem, item);

                // Statistics, stat events, logos and similar are read for every item type; write
                // emits all four for every item, so they survive a round trip.
                if (statsJson != null)
                    readStatistics(statsJson, item.statistics);

                if (eventsJson != null)
                    readStatEvents(eventsJson, item.statEvents);

                if (logoJson != null)
                    readLogos(logoJson, item.logos);

                if (similarJson != null) {
                    readSimilar(similarJson, item.similar);
                }

                // Only "card" items read video data; for other types item.video keeps its empty
                // defaults even if the JSON has a video object.
                if ("card".equals(item.type) && videoJson != null) {
                    readVideo(videoJson, item.video);
                }

                // Both card types read the six feedback variants from one "feedback" object. A
                // missing variant passes null to readFeedback, which leaves that Feedback at its
                // defaults.
                if (("card".equals(item.type) || "card_with_image".equals(item.type))
                        && feedbackJson != null) {
                    readFeedback(feedbackJson.optJSONObject("more"), item.moreFeedback);
                    readFeedback(feedbackJson.optJSONObject("less"), item.lessFeedback);
                    readFeedback(feedbackJson.optJSONObject("block"), item.blockFeedback);
                    readFeedback(feedbackJson.optJSONObject("cancel_less"), item.cancelLessFeedback);
                    readFeedback(feedbackJson.optJSONObject("cancel_block"), item.cancelBlockFeedback);
                    readFeedback(feedbackJson.optJSONObject("cancel_more"), item.cancelMoreFeedback);
                }

                // For "small_card", image.src replaces the string readItem stored. write stores
                // image as a plain string, and optJSONObject returns null for a string, so on
                // reread the value from readItem stands.
                if ("small_card".equals(item.type) && imgJson != null) {
                    item.image = imgJson.optString("src");
                }

                // An ad item's providers sit in a nested "items" array inside the item, not in the
                // root items array.
                if ("ad".equals(item.type) && jsonProviders != null) {
                    readProviders(jsonProviders, item.providers);
                }

                if ("small_auth".equals(item.type) && socialJson != null) {
                    readSocial(socialJson, item.social);
                }

                // The grid type reads its sources and its more button independently; either may be
                // missing and leaves the list empty or the button at its defaults.
                if ("iceboarding-grid".equals(item.type)) {
                    if (sourcesJson != null) {
                        readOnboardingSources(sourcesJson, item.sources);
                    }
                    if (moreButtonJson != null) {
                        readOnboardingButton(moreButtonJson, item.moreButton);
                    }
                }

                items.add(item);
            }
        }

        // Logs only whether items, welcome and menu were found, not the item count or any item
        // content.
        logger.debug("(Parser) items found = %b, welcome found = %b, feedMenu found = %b",
                !items.isEmpty(), welcome != null, feedMenu != null);

        return new Feed(feedId, items, moreLink, bulkLink, welcome, onboarding, feedMenu, lifetime, loadTime);
    }

    /**
     * Copies the flat fields; absent keys give "" or false. image goes through optNullableString,
     * so a JSON null is stored as null rather than as the text "null". blurredPreview is decoded
     * here but write does not emit it, so a reread feed has no blurredPreview from this method.
     */
    private static void readItem(JSONObject json, Item item) throws JSONException {
        if (json != null) {
            item.type = json.optString("type");
            item.title = json.optString("title");
            item.description = json.optString("description");
            item.domainTitle = json.optString("domain_title");
            item.link = json.optString("link");
            item.linkShort = json.optString("link_short");
            item.image = optNullableString(json, "image");
            item.blurredPreview = BitmapUtils.decodeBase64Image(json.optString("blurred_preview"));
            item.imageSquared = json.optString("image_squared");
            item.text = json.optString("text");
            item.date = json.optString("date");
            item.read = json.optBoolean("read");
            item.bulkParams = json.optString("bulk_params");
            // Left as the shared EMPTY instance when the item has no card_colors object.
            item.cardColors = parseCardColors(json.optJSONObject("card_colors"));
        }
    }

    /**
     * Always returns DEBUG_NOTHING, so readProviders sends every provider element through
     * readProvider.
     */
    private static DebugMode getDebugMode() {
        return DebugMode.DEBUG_NOTHING;
    }

    /**
     * Returns the shared EMPTY instance when the object is absent; write compares against that
     * instance by identity to decide whether to emit card_colors. When the object is present, each
     * of its four keys must hold a string that Color.parseColor accepts, such as "#3366CC". A
     * missing key yields "", which makes parseColor throw IllegalArgumentException, and parse does
     * not catch it.
     */
    private static CardColors parseCardColors(JSONObject json) {
        if (json == null) {
            return CardColors.EMPTY;
        }
        return new CardColors(
                Color.parseColor(json.optString("card")),
                Color.parseColor(json.optString("text")),
                Color.parseColor(json.optString("button")),
                Color.parseColor(json.optString("button_text"))
        );
    }

    private static void readSimilar(JSONObject json, Feed.Similar similar) throws JSONException {
        if (json != null) {
            similar.link = json.optString("link");
        }
    }

    /**
     * Fills one feedback variant; a null object, which is what a missing variant key gives, leaves
     * the defaults untouched.
     */
    private static void readFeedback(JSONObject json, Feed.Feedback feedback) throws JSONException {
        if (json != null) {
            feedback.text = json.optString("text");
            feedback.buttonText = json.optString("button_text");
            feedback.stat = json.optString("stat");
            feedback.main = json.optBoolean("main");
            feedback.delete = json.optBoolean("delete");
        }
    }

    /**
     * The JSON key "short" maps to shortShow. readStatEvents, writeStatistics and writeStatEvents
     * use the same mapping, and they must stay in step for written feeds to read back correctly.
     */
    private static void readStatistics(JSONObject json, Feed.Statistics statistics) throws JSONException {
        if (json != null) {
            statistics.show = json.optString("show");
            statistics.shortShow = json.optString("short");
            statistics.click = json.optString("click");
            statistics.empty = json.optString("empty");
            statistics.showTeaser = json.optString("show_teaser");
            statistics.clickTeaser = json.optString("click_teaser");
            statistics.play = json.optString("play");
            statistics.pause = json.optString("pause");
            statistics.end = json.optString("end");
        }
    }

    /**
     * Holds the same first four keys as readStatistics, plus six feedback events, two teaser
     * events and three video events.
     */
    private static void readStatEvents(JSONObject json, Feed.StatEvents events) throws JSONException {
        if (json != null) {
            events.show = json.optString("show");
            events.shortShow = json.optString("short");
            events.click = json.optString("click");
            events.empty = json.optString("empty");
            events.feedbackMore = json.optString("feedback_more");
            events.feedbackLess = json.optString("feedback_less");
            events.feedbackBlock = json.optString("feedback_block");
            events.feedbackCancelMore = json.optString("feedback_cancel_more");
            events.feedbackCancelLess = json.optString("feedback_cancel_less");
            events.feedbackCancelBlock = json.optString("feedback_cancel_block");
            events.showTeaser = json.optString("show_teaser");
            events.clickTeaser = json.optString("click_teaser");
            events.videoPlay = json.optString("video_play");
            events.videoPause = json.optString("video_pause");
            events.videoEnd = json.optString("video_end");
        }
    }

    /**
     * The JSON key that holds the banner id depends on the provider string. For example, provider
     * "direct" with {"block_id":"X"} gives id "X". A null provider or an unknown one leaves id at
     * "" and logs nothing.
     */
    private static void readBanner(JSONObject json, String provider, Feed.BannerData data) throws JSONException {
        if (json != null && provider != null) {
            switch (provider) {
                case "facebook":
                    data.id = json.optString("placement_id");
                    if (!TextUtils.isEmpty(data.id))
                        logger.debug("placement_id: %s", data.id);
                    break;
                case "admob":
                case "admob_banner":
                    data.id = json.optString("ad_unit_id");
                    if (!TextUtils.isEmpty(data.id))
                        logger.debug("ad_unit_id: %s", data.id);
                    break;
                case "direct":
                    data.id = json.optString("block_id");
                    if (!TextUtils.isEmpty(data.id))
                        logger.debug("block_id: %s", data.id);
                    break;
            }
        }
    }

    /**
     * Absent keys read as false.
     */
    private static void readSocial(JSONObject json, Feed.SocialData socialData) throws JSONException {
        if (json != null) {
            socialData.facebook = json.optBoolean("facebook");
            socialData.google = json.optBoolean("google");
            socialData.twitter = json.optBoolean("twitter");
            socialData.vk = json.optBoolean("vk");
        }
    }

    /**
     * Stores the values of "b" and "w" in logoBlack and logoWhite through optNullableString, so a
     * JSON null written by writeLogos reads back as null.
     */
    private static void readLogos(JSONObject json, Feed.LogoData logoData) throws JSONException {
        if (json != null) {
            logoData.logoBlack = optNullableString(json, "b");
            logoData.logoWhite = optNullableString(json, "w");
        }
    }

    /**
     * Appends one ProviderData for each array element in order. Each element must be an object, or
     * getJSONObject throws. The demo branches below replace the JSON content with fixed values and
     * run only for other DebugMode values.
     */
    private static void readProviders(JSONArray json, List<Feed.ProviderData> providers) throws JSONException {
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                Feed.ProviderData provider = new Feed.ProviderData();
                JSONObject providerJson = json.getJSONObject(i);
                if (getDebugMode() == DebugMode.DEBUG_DIRECT) {
                    fillDirectDemo(providerJson, provider);
                } else if (getDebugMode() == DebugMode.DEBUG_ADMOB) {
                    fillAdmobDemo(providerJson, provider);
                } else if (getDebugMode() == DebugMode.DEBUG_FACEBOOK) {
                    fillFacebookDemo(providerJson, provider);
                } else if (getDebugMode() == DebugMode.DEBUG_ADMOB_BANNER) {
                    fillAdmobBannerDemo(providerJson, provider);
                } else {
                    readProvider(providerJson, provider);
                }
                providers.add(provider);
            }
        }
    }

    /**
     * Ignores its JSON argument and sets fixed values; format is picked by Math.random, so
     * "single" and "multi" each come out about half the time.
     */
    private static void fillDirectDemo(JSONObject json, ProviderData provider) throws JSONException {
        provider.provider = "direct";
        provider.format = Math.random() > 0.5 ? "single" : "multi";
        provider.count = 1;
        provider.banner.id = "R-M-DEMO-native-i";
        provider.banner.id = "DIRECT_BLOCK_ID";
    }

    /**
     * Ignores its JSON argument; like the direct filler, it picks "single" or "multi" at random.
     */
    private static void fillAdmobDemo(JSONObject json, ProviderData provider) throws JSONException {
        provider.provider = "admob";
        provider.count = 1;
        provider.format = Math.random() > 0.5 ? "single" : "multi";
        provider.banner.id = "ca-app-pub-3940256099942544/2247696110";
    }

    /**
     * Ignores its JSON argument and always gives a "multi" entry with count 3.
     */
    private static void fillFacebookDemo(JSONObject json, ProviderData provider) throws JSONException {
        provider.provider = "facebook";
        provider.count = 3;
        provider.format = "multi";
        provider.banner.id = "FACEBOOK_PLACEMENT_ID";
    }

    /**
     * Ignores its JSON argument and always gives a "single" entry with count 1.
     */
    private static void fillAdmobBannerDemo(JSONObject json, ProviderData provider) throws JSONException {
        provider.provider = "admob_banner";
        provider.count = 1;
        provider.format = "single";
        provider.banner.id = "ADMOB_BANNER_AD_UNIT_ID";
    }

    /**
     * provider.provider must be assigned before readBanner runs, because readBanner uses it to
     * choose which key holds the banner id. Missing data, stats or stat_events objects pass null,
     * which leaves those parts at their defaults.
     */
    private static void readProvider(JSONObject json, Feed.ProviderData provider) throws JSONException {
        if (json != null) {
            JSONObject data = json.optJSONObject("data");
            JSONObject stats = json.optJSONObject("stats");
            JSONObject events = json.optJSONObject("stat_events");
            provider.provider = json.optString("provider");
            provider.format = json.optString("format");
            provider.count = json.optInt("count");
            provider.bulkParams = json.optString("bulk_params");

            readBanner(data, provider.provider, provider.banner);
            readStatistics(stats, provider.statistics);
            readStatEvents(events, provider.statEvents);
        }
    }

    private static void readVideo(JSONObject json, Feed.VideoData video) throws JSONException {
        if (json != null) {
            video.provider = json.optString("provider");
            video.id = json.optString("id");
        }
    }

    /**
     * The colors are kept as raw strings and are not parsed here, so a malformed color cannot make
     * parse fail.
     */
    private static void readOnboardingButton(JSONObject json, Feed.OnboardingButton icebutton) throws JSONException {
        if (json != null) {
            icebutton.title = json.optString("title");
            icebutton.textColor = json.optString("text_color");
            icebutton.backgroundColor = json.optString("background_color");
            icebutton.click = json.optString("click");
        }
    }

    private static void readOnboardingSource(JSONObject json, Feed.OnboardingSource icesource) throws JSONException {
        if (json != null) {
            icesource.sourceId = json.optString("source_id");
            icesource.name = json.optString("name");
            icesource.textColor = json.optString("text_color");
            icesource.backgroundColor = json.optString("background_color");
            icesource.nameBackgroundColor = json.optString("name_background_color");
            icesource.image = json.optString("image");
            icesource.selected = json.optBoolean("selected");
        }
    }

    /**
     * Appends to the given list, which belongs to a freshly created Item or OnboardingTopic, so
     * nothing is added twice.
     */
    private static void readOnboardingSources(JSONArray json, List<Feed.OnboardingSource> sources) throws JSONException {
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                Feed.OnboardingSource source = new Feed.OnboardingSource();
                JSONObject sourceJson = json.getJSONObject(i);
                readOnboardingSource(sourceJson, source);
                sources.add(source);
            }
        }
    }

    /**
     * Unlike the other readers, this one uses getString, so a welcome object lacking logo_url,
     * main_text, second_text or button_text throws JSONException and fails the whole parse.
     */
    private static void readWelcome(JSONObject json, Feed.Welcome welcome) throws JSONException {
        if (json != null) {
            welcome.logoUrl = json.getString("logo_url");
            welcome.mainText = json.getString("main_text");
            welcome.secondText = json.getString("second_text");
            welcome.buttonText = json.getString("button_text");

            // The license object is optional, but when it is present both text and url are
            // required.
            JSONObject eulaJson = json.optJSONObject("license");
            if (eulaJson != null) {
                welcome.eulaText = eulaJson.getString("text");
                welcome.eulaUrl = eulaJson.getString("url");
            }
        }
    }

    /**
     * Every part here is optional; missing topics, stats or confirmation leave empty lists and
     * empty statistics.
     */
    private static void readOnboarding(JSONObject json, Feed.Onboarding onboarding) throws JSONException {
        if (json != null) {
            onboarding.title = json.optString("title");
            onboarding.description = json.optString("description");
            onboarding.link = json.optString("link");
            onboarding.previewTitle = json.optString("preview_title");
            onboarding.previewDescription = json.optString("preview_description");

            JSONArray topicsJson = json.optJSONArray("topics");
            readOnboardingTopics(topicsJson, onboarding.topics);

            JSONObject statsJson = json.optJSONObject("stats");
            readStatistics(statsJson, onboarding.statistics);

            JSONObject confirmationJson = json.optJSONObject("confirmation");
            // The texts are looked up only inside a confirmation object; with no confirmation,
            // readStrings gets null and adds nothing.
            JSONArray textsJson = confirmationJson == null ? null : confirmationJson.optJSONArray("texts");
            readStrings(textsJson, onboarding.confirmationTexts);
        }
    }

    private static void readOnboardingTopics(JSONArray json, List<Feed.OnboardingTopic> topics) throws JSONException {
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                Feed.OnboardingTopic topic = new Feed.OnboardingTopic();
                JSONObject topicJson = json.getJSONObject(i);
                readOnboardingTopic(topicJson, topic);
                topics.add(topic);
            }
        }
    }

    /**
     * Each topic has its own list of sources, read with the same helper the grid items use.
     */
    private static void readOnboardingTopic(JSONObject json, OnboardingTopic topic) throws JSONException {
        if (json != null) {
            topic.title = json.optString("title");
            JSONArray sourcesJson = json.optJSONArray("sources");
            readOnboardingSources(sourcesJson, topic.sources);
        }
    }

    /**
     * Appends the elements in array order; an absent array adds nothing.
     */
    private static void readStrings(JSONArray json, List<String> texts) throws JSONException {
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                texts.add(json.getString(i));
            }
        }
    }

    /**
     * Fills only icon, text and url; the id and inBro flag given when the MenuItem was created
     * stay as they are.
     */
    private static void readMenuItem(JSONObject json, Feed.MenuItem menuItem) throws JSONException {
        if (json != null) {
            menuItem.icon = json.optString("icon");
            menuItem.text = json.optString("text");
            menuItem.url = json.optString("url");
        }
    }

    /**
     * addVisibleItems must run last, because it picks items by their text, which is filled only by
     * the readMenuItem calls above it.
     */
    private static void readMenu(JSONObject json, Menu feedMenu) throws JSONException {
        if (json != null) {
            JSONObject authJson = json.optJSONObject("auth");
            readMenuItem(authJson, feedMenu.auth);
            JSONObject feedbackJson = json.optJSONObject("feedback");
            readMenuItem(feedbackJson, feedMenu.feedback);
            JSONObject licenseJson = json.optJSONObject("license");
            readMenuItem(licenseJson, feedMenu.license);
            // get(name) cannot return null here, because the Menu constructor put an entry for
            // every name in menuItemNames.
            for (String name : menuItemNames) {
                JSONObject sectionJson = json.optJSONObject(name);
                readMenuItem(sectionJson, feedMenu.itemsByName.get(name));
            }
            feedMenu.addVisibleItems();
        }
    }

    /**
     * Writes UTF-8 JSON in the layout parse expects, beginning with local_data so a reread keeps
     * the feed id and load time. The welcome and onboarding blocks are not written, so a feed read
     * back from this output has neither. The finally block closes the JsonWriter, and with it the
     * caller's stream, even when writing fails.
     */
    static void write(Feed feed, OutputStream out) throws IOException {
        Writer writerOut = new OutputStreamWriter(out, Charsets.UTF_8);
        JsonWriter json = new JsonWriter(writerOut);

        try {
            json
                    .beginObject();

            json
                    .name("local_data")
                    .beginObject();

            json.name("feed_id").value(feed.getFeedId());
            json.name("load_time").value(feed.getLoadTime());

            json.endObject();

            json
                    .name("more")
                    .beginObject();

            json.name("link").value(feed.getMoreLink());

            json.endObject();

            json
                    .name("bulk")
                    .beginObject();

            json.name("link").value(feed.getBulkLink());

            json.endObject();

            // Converts back to seconds and truncates. For example, 3,600,000 ms gives 3600, and
            // the -1000 ms default gives -1, which parse turns back into -1000 ms.
            json.name("ttl").value(TimeUnit.MILLISECONDS.toSeconds(feed.getLifetime()));

            // The menu object is emitted only when present, matching parse, which leaves menu null
            // when the key is absent.
            if (feed.hasMenu()) {
                json
                        .name("menu")
                        .beginObject();

                writeMenu(json, feed.getMenu());

                json.endObject();
            }

            json.name("items").beginArray();

            // Loops over a copy from getItems, so the items written are those held when the loop
            // starts.
            for (Item item : feed.getItems()) {
                json
                        .beginObject();

                writeItem(json, item);

            // The stats, stat_events, logo and similar objects are written for every item,
            // whatever its type.
            json
                    .name("stats")
                    .beginObject();

            writeStatistics(json, item.statistics);

            json.endObject();

            json
                    .name("stat_events")
                    .beginObject();

            writeStatEvents(json, item.statEvents);

            json.endObject();

            json
                    .name("logo")
                    .beginObject();

            writeLogos(json, item.logos);

            json.endObject();

                json
                        .name("similar")
                        .beginObject();

                writeSimilar(json, item.similar);

                json.endObject();

                // The type checks below match the ones in parse, so each type-specific part is
                // written only for the type that reads it back.
                if ("card".equals(item.type)) {
                    json
                            .name("video")
                            .beginObject();

                    writeVideo(json, item.video);

                    json.endObject();
                }

                // Writes one "feedback" object holding all six variants, under the same keys that
                // parse looks up.
                if ("card".equals(item.type) || "card_with_image".equals(item.type)) {
                    json.name("feedback").beginObject();

                    json.name("more").beginObject();
                    writeFeedback(json, item.moreFeedback);
                    json.endObject();

                    json.name("less").beginObject();
                    writeFeedback(json, item.lessFeedback);
                    json.endObject();

                    json.name("block").beginObject();
                    writeFeedback(json, item.blockFeedback);
                    json.endObject();

                    json.name("cancel_less").beginObject();
                    writeFeedback(json, item.cancelLessFeedback);
                    json.endObject();

                    json.name("cancel_block").beginObject();
                    writeFeedback(json, item.cancelBlockFeedback);
                    json.endObject();

                    json.name("cancel_more").beginObject();
                    writeFeedback(json, item.cancelMoreFeedback);
                    json.endObject();

                    json.endObject();
                }

                // Providers go into an "items" array nested inside the item, which parse reads
                // back as the provider list.
                if ("ad".equals(item.type)) {
                    json
                            .name("items")
                            .beginArray();

                    writeProviders(json, item.providers);

                    json.endArray();
                }

                if ("small_auth".equals(item.type)) {
                    json
                            .name("social")
                            .beginObject();

                    writeSocial(json, item.social);

                    json.endObject();
                }

                if ("iceboarding-grid".equals(item.type)) {
                    json
                            .name("sources")
                            .beginArray();

                    writeOnboardingSources(json, item.sources);

                    json.endArray();

                    json.name("more_button").beginObject();
                    writeOnboardingButton(json, item.moreButton);
                    json.endObject();
                }

                // Compares by identity: only items still holding the shared EMPTY instance skip
                // card_colors. Any CardColors built by parseCardColors is written, even if all of
                // its values are zero.
                if (item.cardColors != CardColors.EMPTY) {
                    json.name("card_colors").beginObject();
                    writeCardColors(json, item.cardColors);
                    json.endObject();
                }

                json.endObject();
            }

            json.endArray();

            json.endObject();
        } finally {
            json.close();
        }
    }

    /**
     * optString returns the text "null" for a JSON null value, and JsonWriter writes a null String
     * as a JSON null. Mapping that text back to null lets null images and logos survive a round
     * trip. A genuine string value "null" is turned into null as well.
     */
    private static String optNullableString(JSONObject json, String name) {
        String v = json.optString(name);
        if ("null".equals(v)) {
            v = null;
        }
        return v;
    }

    /**
     * Mirrors readItem except for blurred_preview, which is not written, and card_colors, which
     * write emits separately.
     */
    private static void writeItem(JsonWriter json, Feed.Item item) throws IOException {
        if (json != null) {
            json.name("type").value(item.type);
            json.name("title").value(item.title);
            json.name("description").value(item.description);
            json.name("domain_title").value(item.domainTitle);
            json.name("link").value(item.link);
            json.name("link_short").value(item.linkShort);
            json.name("image").value(item.image);
            json.name("image_squared").value(item.imageSquared);
            json.name("text").value(item.text);
            json.name("date").value(item.date);
            json.name("read").value(item.read);
            json.name("bulk_params").value(item.bulkParams);
        }
    }

    /**
     * Keeps only the low 24 bits, so alpha is dropped. For example, 0x803366CC becomes "#3366CC",
     * and Color.parseColor reads a six-digit color back as opaque, 0xFF3366CC.
     */
    private static void writeCardColors(JsonWriter json, Feed.CardColors colors) throws IOException {
        if (json != null) {
            json.name("card").value(String.format("#%06X",  0xFFFFFF & colors.card));
            json.name("text").value(String.format("#%06X",  0xFFFFFF & colors.text));
            json.name("button").value(String.format("#%06X", 0xFFFFFF & colors.button));
            json.name("button_text").value(String.format("#%06X", 0xFFFFFF & colors.buttonText));
        }
    }

    private static void writeSimilar(JsonWriter json, Feed.Similar similar) throws IOException {
        if (json != null) {
            json.name("link").value(similar.link);
        }
    }

    private static void writeFeedback(JsonWriter json, Feed.Feedback feedback) throws IOException {
        if (json != null) {
            json.name("text").value(feedback.text);
            json.name("button_text").value(feedback.buttonText);
            json.name("stat").value(feedback.stat);
            json.name("main").value(feedback.main);
            json.name("delete").value(feedback.delete);
        }
    }

    private static void writeStatistics(JsonWriter json, Feed.Statistics statistics) throws IOException {
        if (json != null) {
            json.name("show").value(statistics.show);
            json.name("short").value(statistics.shortShow);
            json.name("click").value(statistics.click);
            json.name("empty").value(statistics.empty);
            json.name("show_teaser").value(statistics.showTeaser);
            json.name("click_teaser").value(statistics.clickTeaser);
            json.name("play").value(statistics.play);
            json.name("pause").value(statistics.pause);
            json.name("end").value(statistics.end);
        }
    }

    private static void writeStatEvents(JsonWriter json, Feed.StatEvents events) throws IOException {
        if (json != null) {
            json.name("show").value(events.show);
            json.name("short").value(events.shortShow);
            json.name("click").value(events.click);
            json.name("empty").value(events.empty);
            json.name("feedback_more").value(events.feedbackMore);
            json.name("feedback_less").value(events.feedbackLess);
            json.name("feedback_block").value(events.feedbackBlock);
            json.name("feedback_cancel_more").value(events.feedbackCancelMore);
            json.name("feedback_cancel_less").value(events.feedbackCancelLess);
            json.name("feedback_cancel_block").value(events.feedbackCancelBlock);
            json.name("show_teaser").value(events.showTeaser);
            json.name("click_teaser").value(events.clickTeaser);
            json.name("video_play").value(events.videoPlay);
            json.name("video_pause").value(events.videoPause);
            json.name("video_end").value(events.videoEnd);
        }
    }

    /**
     * Chooses the same key per provider as readBanner. For any other provider, nothing is written,
     * which leaves the enclosing data object empty.
     */
    private static void writeBanner(JsonWriter json, String provider, Feed.BannerData data) throws IOException {
        if (json != null) {
            switch (provider) {
                case "facebook":
                    json.name("placement_id").value(data.id);
                    break;
                case "admob":
                case "admob_banner":
                    json.name("ad_unit_id").value(data.id);
                    break;
                case "direct":
                    json.name("block_id").value(data.id);
                    break;
            }
        }
    }

    private static void writeSocial(JsonWriter json, Feed.SocialData social) throws IOException {
        if (json != null) {
            json.name("facebook").value(social.facebook);
            json.name("google").value(social.google);
            json.name("twitter").value(social.twitter);
            json.name("vk").value(social.vk);
        }
    }

    private static void writeLogos(JsonWriter json, Feed.LogoData logo) throws IOException {
        if (json != null) {
            json.name("b").value(logo.logoBlack);
            json.name("w").value(logo.logoWhite);
        }
    }

    /**
     * Each provider becomes its own object inside the enclosing array, in list order.
     */
    private static void writeProviders(JsonWriter json, List<Feed.ProviderData> providers) throws IOException {
        if (json != null) {
            for (Feed.ProviderData provider : providers) {
                json.beginObject();
                writeProvider(json, provider);
                json.endObject();
            }
        }
    }

    /**
     * The data, stats and stat_events objects use the same keys readProvider reads, so a written
     * provider reads back with the same fields.
     */
    private static void writeProvider(JsonWriter json, Feed.ProviderData provider) throws IOException {
        if (json != null) {
            json.name("provider").value(provider.provider);
            json.name("format").value(provider.format);
            json.name("count").value(provider.count);
            json.name("bulk_params").value(provider.bulkParams);

            json.name("data").beginObject();
            writeBanner(json, provider.provider, provider.banner);
            json.endObject();

            json.name("stats").beginObject();
            writeStatistics(json, provider.statistics);
            json.endObject();

            json.name("stat_events").beginObject();
            writeStatEvents(json, provider.statEvents);
            json.endObject();
        }
    }

    private static void writeVideo(JsonWriter json, Feed.VideoData video) throws IOException {
        if (json != null) {
            json.name("provider").value(video.provider);
            json.name("id").value(video.id);
        }
    }

    private static void writeOnboardingButton(JsonWriter json, Feed.OnboardingButton icebutton) throws IOException {
        if (json != null) {
            json.name("title").value(icebutton.title);
            json.name("text_color").value(icebutton.textColor);
            json.name("background_color").value(icebutton.backgroundColor);
            json.name("click").value(icebutton.click);
        }
    }

    private static void writeOnboardingSource(JsonWriter json, Feed.OnboardingSource icesource) throws IOException {
        if (json != null) {
            json.name("source_id").value(icesource.sourceId);
            json.name("name").value(icesource.name);
            json.name("text_color").value(icesource.textColor);
            json.name("background_color").value(icesource.backgroundColor);
            json.name("name_background_color").value(icesource.nameBackgroundColor);
            json.name("image").value(icesource.image);
            json.name("selected").value(icesource.selected);
        }
    }

    /**
     * Each source becomes its own object, in list order.
     */
    private static void writeOnboardingSources(JsonWriter json, List<Feed.OnboardingSource> sources) throws IOException {
        if (json != null) {
            for (Feed.OnboardingSource source : sources) {
                json.beginObject();
                writeOnboardingSource(json, source);
                json.endObject();
            }
        }
    }

    private static void writeMenuItem(JsonWriter json, Feed.MenuItem menuItem) throws IOException {
        if (json != null) {
            json.name("icon").value(menuItem.icon);
            json.name("text").value(menuItem.text);
            json.name("url").value(menuItem.url);
        }
    }

    /**
     * Writes every menu item, including those with empty text. visibleItems is not written; parse
     * rebuilds it from the item texts.
     */
    private static void writeMenu(JsonWriter json, Feed.Menu menu) throws IOException {
        if (json != null) {
            json.name("auth").beginObject();
            writeMenuItem(json, menu.auth);
            json.endObject();

            json.name("feedback").beginObject();
            writeMenuItem(json, menu.feedback);
            json.endObject();

            json.name("license").beginObject();
            writeMenuItem(json, menu.license);
            json.endObject();

            for (String name : menuItemNames) {
                json.name(name).beginObject();
                writeMenuItem(json, menu.itemsByName.get(name));
                json.endObject();
            }
        }
    }

    /**
     * Reports only the item count and whether the welcome and onboarding blocks are present.
     */
    @Override
    public String toString() {
        return String.format("Feed {%d items, welcome=%b, onboard=%b}",
                items.size(), welcome != null, onboarding != null);
    }

    /**
     * Selects how readProviders fills provider data; getDebugMode always returns DEBUG_NOTHING.
     */
    private enum DebugMode {
        DEBUG_NOTHING,
        DEBUG_DIRECT,
        DEBUG_FACEBOOK,
        DEBUG_ADMOB,
        DEBUG_ADMOB_BANNER
    }

    /**
     * Mutable holder for one feed item. Its sub-objects are created up front, so the read and
     * write helpers can fill and emit them without null checks. type decides which of them parse
     * reads and write emits.
     */
    public static class Item {
        public String type = "";
        public String title = "";
        public String description = "";
        public String domainTitle = "";
        public String link = "";
        public String linkShort = "";
        public String image = "";
        public Bitmap blurredPreview = null;
        public CardColors cardColors = CardColors.EMPTY;
        public String imageSquared = "";
        public String text = "";
        public String date = "";
        public boolean read = false;
        public String bulkParams = "";
        /**
         * Objects from here down are always non-null; parse fills them in place rather than
         * replacing them.
         */
        public Similar similar = new Similar();
        public Statistics statistics = new Statistics();
        public SocialData social = new SocialData();
        public LogoData logos = new LogoData();
        public VideoData video = new VideoData();
        public StatEvents statEvents = new StatEvents();
        public Feedback moreFeedback = new Feedback();
        public Feedback lessFeedback = new Feedback();
        public Feedback blockFeedback = new Feedback();
        public Feedback cancelLessFeedback = new Feedback();
        public Feedback cancelBlockFeedback = new Feedback();
        public Feedback cancelMoreFeedback = new Feedback();
        public OnboardingButton moreButton = new OnboardingButton();
        public final List<OnboardingSource> sources = new ArrayList<>();
        public final Object lock = new Object();
        public final List<ProviderData> providers = new ArrayList<ProviderData>();

        @Override
        public String toString() {
            return String.format("Feed.Item {%s}", type);
        }
    }

    /**
     * One feedback variant of a card; an Item holds six of these.
     */
    public static class Feedback {
        public String text = "";
        public String buttonText = "";
        public String stat = "";
        public boolean main = false;
        public boolean delete = false;
    }

    /**
     * Every field is replaced by readWelcome except the two license fields, which stay "" when the
     * JSON has no license object.
     */
    public static class Welcome {
        public String logoUrl = "";
        public String mainText = "";
        public String secondText = "";
        public String buttonText = "";
        public String eulaText = "";
        public String eulaUrl = "";
    }

    /**
     * Onboarding block at the feed root; write does not emit it.
     */
    public static class Onboarding {
        public String title = "";
        public String description = "";
        public String link = "";
        public String previewTitle = "";
        public String previewDescription = "";
        public Statistics statistics = new Statistics();
        public List<OnboardingTopic> topics = new ArrayList<>();
        public List<String> confirmationTexts = new ArrayList<>();

        /**
         * True when link is null or empty, for example when the onboarding JSON has no "link" key.
         */
        public boolean hasNoLink() {
            return TextUtils.isEmpty(link);
        }
    }

    public static class OnboardingTopic {
        public String title = "";
        public List<OnboardingSource> sources = new ArrayList<>();
    }

    public static class OnboardingButton {
        public String title = "";
        public String textColor = "";
        public String backgroundColor = "";
        public String click = "";
    }

    public static class OnboardingSource {
        public boolean selected = false;
        public String sourceId = "";
        public String name = "";
        public String textColor = "";
        public String backgroundColor = "";
        public String nameBackgroundColor = "";
        public String image = "";
    }

    public static class VideoData {
        public String provider = "";
        public String id = "";
    }

    /**
     * Four color ints as returned by Color.parseColor; the fields are final, so a new instance is
     * needed to change a color.
     */
    public static class CardColors {
        public final int card;
        public final int text;
        public final int button;
        public final int buttonText;

        public CardColors(int card, int text, int button, int buttonText) {
            this.card = card;
            this.text = text;
            this.button = button;
            this.buttonText = buttonText;
        }

        /**
         * Shared marker for an item without card colors; write tests for it by identity, not by
         * value.
         */
        public static final CardColors EMPTY = new CardColors(
                0x00000000, 0x00000000, 0x00000000, 0x00000000);
    }

    public static class SocialData {
        public boolean facebook = false;
        public boolean twitter = false;
        public boolean google = false;
        public boolean vk = false;
    }

    /**
     * One ad provider entry of an "ad" item. The meaning of banner.id depends on the provider
     * string.
     */
    public static class ProviderData {
        public String provider = "";
        public String format = "";
        public String bulkParams = "";
        public int count = 0;
        public BannerData banner = new BannerData();
        public Statistics statistics = new Statistics();
        public StatEvents statEvents = new StatEvents();
    }

    /**
     * Holds the id read from whichever key readBanner chose for the provider; it stays "" for an
     * unknown provider.
     */
    public static class BannerData {
        public String id = "";
    }

    public static class LogoData {
        public String logoBlack = "";
        public String logoWhite = "";
    }

    /**
     * Holds the same "show", "short", "click" and "empty" keys as StatEvents, plus teaser and
     * play, pause and end keys.
     */
    public static class Statistics {
        public String show = "";
        public String shortShow = "";
        public String click = "";
        public String empty = "";
        public String showTeaser = "";
        public String clickTeaser = "";
        public String play = "";
        public String pause = "";
        public String end = "";
    }

    /**
     * Filled from an item's or provider's stat_events object; each field keeps "" when its key is
     * absent.
     */
    public static class StatEvents {
        public String show = "";
        public String shortShow = "";
        public String click = "";
        public String empty = "";
        public String feedbackMore = "";
        public String feedbackLess = "";
        public String feedbackBlock = "";
        public String feedbackCancelMore = "";
        public String feedbackCancelLess = "";
        public String feedbackCancelBlock = "";
        public String showTeaser = "";
        public String clickTeaser = "";
        public String videoPlay = "";
        public String videoPause = "";
        public String videoEnd = "";
    }

    public static class Similar {
        public String link = "";
    }

    /**
     * Three fixed items plus one item per name in menuItemNames. The LinkedHashMap keeps those
     * names in array order, so writeMenu emits them in that order.
     */
    public static class Menu implements ZenFeedMenu {
        /**
         * license is the only fixed item created with inBro set to true; every other item,
         * including those in itemsByName, gets false.
         */
        public final MenuItem auth = new MenuItem("auth", false);
        public final MenuItem feedback = new MenuItem("feedback", false);
        public final MenuItem license = new MenuItem("license", true);
        public final LinkedHashMap<String, MenuItem> itemsByName = new LinkedHashMap<>();

        /**
         * Filled only by addVisibleItems. parse builds a new Menu and calls it once, so the list
         * holds no repeats.
         */
        public final ArrayList<MenuItem> visibleItems = new ArrayList<>();

        public Menu() {
            for (String name : menuItemNames) {
                itemsByName.put(name, new MenuItem(name, false));
            }
        }

        /**
         * Skips items whose text is null or empty, so an entry sent without text never becomes
         * visible.
         */
        void addVisibleItem(final MenuItem menuItem) {
            if (!TextUtils.isEmpty(menuItem.getText())) {
                visibleItems.add(menuItem);
            }
        }

        /**
         * The order is fixed as favorites, blocked, then feedback; topics, auth and license are
         * never added. For example, a menu in which only feedback has text gives a single visible
         * item.
         */
        void addVisibleItems() {
            addVisibleItem(itemsByName.get("favorites"));
            addVisibleItem(itemsByName.get("blocked"));
            addVisibleItem(feedback);
        }
    }

    /**
     * One menu entry. id and inBro are fixed when it is created; icon, text and url are filled by
     * readMenuItem, and image is not touched in this file.
     */
    public static class MenuItem implements ZenFeedMenuItem {
        public String icon = "";
        public String text = "";
        public String url = "";
        public String id = "";

        public final AsyncImage image = new AsyncImage();
        public final boolean inBro;

        public MenuItem(String id, boolean inBro) {
            this.id = id;
            this.inBro = inBro;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Drives the Menu constructor, readMenu and writeMenu together, so adding a name here adds a
     * slot, the key read for it and the key written for it. As a static final field it is set when
     * the class is initialized, before any Menu can be built.
     */
    public static final String[] menuItemNames = new String[]{
            "topics",
            "favorites",
            "blocked"
    };
}
