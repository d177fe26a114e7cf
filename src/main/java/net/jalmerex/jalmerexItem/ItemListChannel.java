/*
 * Plain holder of one movie, filled through setters and read through getters. No setter checks its
 * value, so a field never set reads null, or 0 for id. Because the class is Serializable,
 * RelatedFragment can pass a whole list of movies in its arguments Bundle.
 */
package net.jalmerex.jalmerexItem;

import java.io.Serializable;

/**
 * One movie of a feed or of the favourites table; Serializable so a list of them can travel in a
 * Bundle.
 */
public class ItemListChannel implements Serializable {
    /**
     * A fixed value keeps already serialized lists readable after compatible field changes. Raise
     * it only when the serialized form changes incompatibly, because a mismatch makes reading
     * those lists fail.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    /**
     * The capitalised field names are internal only. The getters and setters give the names other
     * code uses, e.g. setChannelName fills ChannelName.
     */
    private String ChannelName, ChannelQuality, Image, ChannelYear, ChannelUrl,
            ChannelSubtitle, CategoryName, ChannelTrailer, Description, Download;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public String getChannelQuality() {
        return ChannelQuality;
    }

    public void setChannelQuality(String channelQuality) {
        ChannelQuality = channelQuality;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getChannelYear() {
        return ChannelYear;
    }

    public void setChannelYear(String channelYear) {
        ChannelYear = channelYear;
    }

    public String getChannelUrl() {
        return ChannelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        ChannelUrl = channelUrl;
    }

    public String getChannelSubtitle() {
        return ChannelSubtitle;
    }

    public void setChannelSubtitle(String channelSubtitle) {
        ChannelSubtitle = channelSubtitle;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getChannelTrailer() {
        return ChannelTrailer;
    }

    public void setChannelTrailer(String channelTrailer) {
        ChannelTrailer = channelTrailer;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDownload() {
        return Download;
    }

    public void setDownload(String download) {
        Download = download;
    }
}
