/*
 * Holds the JSON key names read from the app's server responses, plus request URLs built from one
 * base address and acMainHome.IdPack. The URL constants are static finals computed once when this
 * class initialises, so they keep the MoURL and IdPack values of that moment. Each query URL that
 * ends in "=" expects the caller to append a value such as a category id, a search term or a
 * channel id.
 */
package net.jalmerex.jalmerexConf;

import java.io.Serializable;

import net.jalmerex.jalmerexBase.acMainHome;

public class setupAPP implements Serializable{
    public static final String genreimg ="category_image";
    public static final String genrename ="category_name";
    public static final String genreid = "cid";
    public static final String CID_CHANNEL = "cat_id";
    public static final String movie_id = "id";
    public static final String movie_img = "channel_thumbnail";
    public static final String movie_title = "channel_title";
    public static final String movie_des = "channel_desc";
    public static final String movie_quality = "channel_quality";
    public static final String movie_trailer = "channel_trailer";
    public static final String movie_url = "channel_url";
    public static final String movie_download = "download";
    public static final String sub_movie = "channel_subtitle";
    public static final String yer_movie = "year";
    public static final String count_show = "count_show";
    public static final String MSG = "msg";
    /**
     * The class has only static fields, so serialising an instance carries no state.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Not final, but the URLs below have already copied its value when the class loaded, so
     * changing it later does not change them.
     */
    public static String MoURL ="http://203.0.113.10/newmovies4/";
    public static final String privacy = "app_privacy_policy";
    public static final String Message = "message";
    /**
     * Image file names from the server are appended to this path.
     */
    public static final String imgmovie = MoURL+"images/";
    /**
     * For example, gen_itemurl + "5" requests the items whose cat_id is 5.
     */
    public static final String gen_itemurl = MoURL+"api.php?kod="+ acMainHome.IdPack+"&cat_id=";
    public static final String searchmovi = MoURL+"api.php?kod="+ acMainHome.IdPack+"&search=";
    public static final String reportmovie = MoURL+"api.php?kod="+ acMainHome.IdPack+"&name=";
    public static final String singelmovieurl = MoURL+"api.php?kod="+ acMainHome.IdPack+"&channel_id=";
    /**
     * These four URLs carry a bare flag parameter (home, app_details, latest, featured) and need
     * nothing appended.
     */
    public static final String mainurlhome = MoURL+"api.php?kod="+ acMainHome.IdPack+"&home";
    public static final String setapp =MoURL+"api.php?kod="+ acMainHome.IdPack+"&app_details";
    public static final String newupdate =MoURL+"api.php?kod="+ acMainHome.IdPack+"&latest";
    public static final String recommovi =MoURL+"api.php?kod="+ acMainHome.IdPack+"&featured";
    /**
     * A public IP lookup service returning JSON, called directly rather than through MoURL.
     */
    public static final String configip ="http://www.ip-api.com/json";
    public static final String arrayname = "GOMOV";
    public static final String HOMEAPP_ARRAY="app";
    public static final String Link = "link";
    public static final String dmca = "app_description";
    public static final String UPDATE_ARRAY = "list_update";
    public static final String UPDATE_LINK = "update_link";
    public static final String UPDATE_PIC = "update_gambar";
    public static final String HOMECATEGORY_ARRAY= "categorylist";
    public static final String HOMELATEST_ARRAY= "new_channels";
    public static final String HOMEPOPULAR_ARRAY= "popular_channels";
    public static final String HOMERANDOM_ARRAY= "randomchannels";
    public static final String HOMEACTION_ARRAY= "actionchannels";
    public static final String HOMEADVENTURE_ARRAY= "adventurechannels";
    public static final String HOMEANIMATION_ARRAY= "animationchannels";
    public static final String HOMECOMEDYCRIME_ARRAY= "comcrimechannels";
    public static final String HOMEDRAMAROMANCE_ARRAY= "draromchannels";
    public static final String HOMEHORORTHRILER_ARRAY= "horthrichannels";
    public static final String HOMESCIFI_ARRAY= "scifichannels";
    /**
     * A mutable counter shared across the whole process; it starts at 0 and resets only when the
     * process restarts.
     */
    public static int AD_COUNT = 0;
}
