/*
 * Holds the header data for an opened road event. Only the title is fixed at construction, and
 * every other field is filled in afterwards through setters. SummaryDelegate reads these values to
 * fill the summary row.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.items;

import android.support.annotation.DrawableRes;

public class Summary implements Item {

    private String title;
    private String description;
    private String time;
    /**
     * Shown as given. Whether the comments row is enabled depends on commentCount, not on this
     * text.
     */
    private String commentInfo;
    /**
     * A value above 0 makes SummaryDelegate enable the comments text and tint its icon gray. Zero
     * and negative values both disable it.
     */
    private int commentCount;
    /**
     * Both image ids stay 0 until set, and 0 is never a valid resource id, so the setters must be
     * called before the row is bound for the vote icons to show.
     */
    @DrawableRes
    private int voteUpImageRes;
    @DrawableRes
    private int voteDownImageRes;
    private boolean resolved = false;

    public Summary(String title) {
        this.title = title;
    }

    public void setDescription(String desc) {
        this.description = desc;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null until setDescription is called. SummaryDelegate hides the description row when this is
     * null or empty.
     */
    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(String commentInfo) {
        this.commentInfo = commentInfo;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @DrawableRes
    public int getVoteUpImageRes() {
        return voteUpImageRes;
    }

    public void setVoteUpImageRes(@DrawableRes int voteUpImageRes) {
        this.voteUpImageRes = voteUpImageRes;
    }

    @DrawableRes
    public int getVoteDownImageRes() {
        return voteDownImageRes;
    }

    public void setVoteDownImageRes(@DrawableRes int voteDownImageRes) {
        this.voteDownImageRes = voteDownImageRes;
    }

    public void setResolved(boolean resolve) {
        resolved = resolve;
    }
}
