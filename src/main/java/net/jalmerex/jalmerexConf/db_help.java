/*
 * Keeps a local SQLite table of favourite items, each row holding an item id and its text fields.
 * SQLiteOpenHelper creates the table on first open and drops and recreates it when the version
 * changes. The lookup, delete and list methods each open the database, run one statement and close
 * it again. getFavourite turns each row into an ItemListChannel.
 */
package net.jalmerex.jalmerexConf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import net.jalmerex.jalmerexItem.ItemListChannel;

public class db_help extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade run on installs that already have the database, and that
     * deletes every stored favourite.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "movfree.db";

    public static final String TABLE_FAVOURITE_NAME = "favourite";
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_YEAR = "year";
    public static final String KEY_QUALITY = "quality";
    public static final String KEY_URL = "url";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_SUBTITLE = "subtitle";
    public static final String KEY_GENRE = "genre";
    public static final String KEY_DIRECTOR = "director";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_DOWNLOAD = "download";

    public db_help(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column has no primary key or unique constraint, so the same id can be inserted
        // twice; the lookup still returns true, and the delete removes every copy.
        String CREATE_FAVOURITE_TABLE = "CREATE TABLE " + TABLE_FAVOURITE_NAME + "(" + KEY_ID + " INTEGER," + KEY_TITLE + " TEXT," + KEY_YEAR + " TEXT," + KEY_QUALITY + " TEXT," + KEY_URL + " TEXT," + KEY_IMAGE + " TEXT," + KEY_SUBTITLE + " TEXT," + KEY_GENRE + " TEXT," + KEY_DIRECTOR + " TEXT," + KEY_DESCRIPTION + " TEXT," + KEY_DOWNLOAD + " TEXT)";
        db.execSQL(CREATE_FAVOURITE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading throws the old rows away instead of migrating them, then rebuilds the empty
        // table through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE_NAME);
        onCreate(db);
    }

    /**
     * Returns true when at least one row carries the given id; only the first row of the result is
     * checked.
     */
    public boolean getFavouriteById(String story_id) {
        boolean count = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT " + KEY_ID + " FROM " + TABLE_FAVOURITE_NAME + " WHERE " + KEY_ID + "=? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{story_id});
        if (cursor.moveToFirst()) {
            count = true;
        }
        cursor.close();
        db.close();
        return count;
    }

    public void removeFavouriteById(String _id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is passed as a bound argument, and every row with that id is deleted.
        db.execSQL("DELETE FROM " + " " + TABLE_FAVOURITE_NAME + "  WHERE " + KEY_ID + " = ?", new Object[]{_id});
        db.close();
    }

    /**
     * A generic insert where the caller names the table and supplies the values;
     * SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
     */
    public long addFavourite(String TableName, ContentValues contentvalues, String nullColumnHack) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.insert(TableName, nullColumnHack, contentvalues);
    }

    public ArrayList<ItemListChannel> getFavourite() {
        ArrayList<ItemListChannel> chapterList = new ArrayList<ItemListChannel>();
        String selectQuery = "SELECT *  FROM " + TABLE_FAVOURITE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // For an empty table moveToFirst is false, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                ItemListChannel contact = new ItemListChannel();
                contact.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                contact.setChannelName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TITLE)));
                contact.setChannelQuality(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUALITY)));
                contact.setImage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IMAGE)));
                contact.setChannelYear(cursor.getString(cursor.getColumnIndexOrThrow(KEY_YEAR)));
                contact.setChannelUrl(cursor.getString(cursor.getColumnIndexOrThrow(KEY_URL)));
                contact.setChannelSubtitle(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SUBTITLE)));
                contact.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GENRE)));
                // Values from the director column are stored in the item's trailer field, so
                // callers reading the trailer get whatever was saved under director.
                contact.setChannelTrailer(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIRECTOR)));
                contact.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCRIPTION)));
                contact.setDownload(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DOWNLOAD)));
                chapterList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return chapterList;
    }
}
