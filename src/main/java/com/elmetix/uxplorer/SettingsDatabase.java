/*
 * Keeps app settings in the SQLite file set.db as text rows of table st, where the context column
 * names a setting and value holds it as text. The schema version is the app's version code
 * resource, so a new version code triggers onUpgrade, which adds rows that older databases lack.
 * Each setter updates the one row for its key, and each getter queries it and parses the text to a
 * boolean, int or long, falling back to false or 0 when the row is absent. Setters only update, so
 * the rows must first exist through insertDefaults.
 */
package com.elmetix.uxplorer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*
 * Settings stored as context/value rows in table "st".
 */
public class SettingsDatabase extends SQLiteOpenHelper {
    Context context;
    SettingsDatabase(Context ctx){
        // The version code string must parse as an int, or Integer.parseInt throws
        // NumberFormatException; SQLiteOpenHelper also rejects versions below 1.
        super(ctx,"set.db",null,Integer.parseInt(ctx.getResources().getString(R.string.application_version_code)));
        context = ctx;
    }
    /**
     * Calls onUpgrade directly with the version recorded in the database file and the current
     * version code; nothing is inserted unless the recorded version is lower and matches a case
     * there.
     */
    void forceUpgrade(){
        SQLiteDatabase db = getWritableDatabase();
        SQLiteDatabase db2 = getReadableDatabase();
        onUpgrade(db,db2.getVersion(),Integer.parseInt(context.getResources().getString(R.string.application_version_code)));
    }

    /**
     * Stores n+1, not n: setLogCount(4) writes "5", which getLogCount then returns.
     */
    void setLogCount(long n){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("context","logs");
        cv.put("value",""+(n+1));
        db.update("st",cv,"context=?",new String[]{"logs"});
        db.close();
    }
    /**
     * The boolean is stored as the text "true" or "false", which isCardView parses back; update
     * changes nothing if the cardView row does not exist.
     */
    void setCardView(boolean b){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("context","cardView");
        cv.put("value",""+b);
        db.update("st",cv,"context=?",new String[]{"cardView"});
        db.close();
    }
    /**
     * Inserts all seven rows: version code, cardView false, logs 0, and smoothScroll, tabsVisible,
     * headersVisible and fastScroll true. CONTEXT is the primary key, so inserting a key that
     * already exists fails for that row and leaves its stored value unchanged.
     */
    void insertDefaults(){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("context","version");
        // Stored as text; getVersionCode parses it back with Integer.parseInt.
        cv.put("value",context.getString(R.string.application_version_code));
        db.insert("st",null,cv);

        ContentValues cv2 = new ContentValues();
        cv2.put("context","cardView");
        cv2.put("value","false");
        db.insert("st",null,cv2);

        ContentValues cv3 = new ContentValues();
        cv3.put("context","logs");
        cv3.put("value","0");
        db.insert("st",null,cv3);

        ContentValues cv4 = new ContentValues();
        cv4.put("context","smoothScroll");
        cv4.put("value","true");
        db.insert("st",null,cv4);

        ContentValues cv5 = new ContentValues();
        cv5.put("context","tabsVisible");
        cv5.put("value","true");
        db.insert("st",null,cv5);

        ContentValues cv6 = new ContentValues();
        cv6.put("context","headersVisible");
        cv6.put("value","true");
        db.insert("st",null,cv6);

        ContentValues cv7 = new ContentValues();
        cv7.put("context","fastScroll");
        cv7.put("value","true");
        db.insert("st",null,cv7);

        db.close();
    }

    void setSmoothScroll(boolean b){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("context","smoothScroll");
        cv.put("value",""+b);
        db.update("st",cv,"context=?",new String[]{"smoothScroll"});
        db.close();
    }
    /**
     * Overwrites the stored version row with the current version code resource; as with the
     * setters, a missing row stays missing.
     */
    void updateVersion(){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("context","version");
        cv.put("value",context.getString(R.string.application_version_code));
        db.update("st",cv,"context=?",new String[]{"version"});
        db.close();

    }
    void setTabsVisible(boolean b){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("context","tabsVisible");
        cv.put("value",""+b);
        db.update("st",cv,"context=?",new String[]{"tabsVisible"});
        db.close();
    }
    /**
     * Returns the stored version code, or 0 when no version row exists; moveToFirst on an empty
     * cursor does no harm because the count check guards getString.
     */
    int getVersionCode(){
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT value from st where context=?",new String[]{"version"});
        c.moveToFirst();
        int count = c.getCount();
        int version = 0;
        if(count > 0){
            version = Integer.parseInt(c.getString(0));
        }
        c.close();
        db.close();
        return version;

    }
    void setHeadersVisible(boolean b){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("context","headersVisible");
        cv.put("value",""+b);
        db.update("st",cv,"context=?",new String[]{"headersVisible"});
        db.close();
    }
    void setFastScroll(boolean b){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("context","fastScroll");
        cv.put("value",""+b);
        db.update("st",cv,"context=?",new String[]{"fastScroll"});
        db.close();
    }
    /**
     * Boolean.parseBoolean yields true only for the text "true", in any letter case, so a missing
     * row or any other text reads as false.
     */
    boolean isCardView(){
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT value from st where context=?",new String[]{"cardView"});
        c.moveToFirst();
        int count = c.getCount();
        boolean value = false;
        if(count > 0){
            value = Boolean.parseBoolean(c.getString(0));
        }
        c.close();
        db.close();
        return value;
    }
    /**
     * A missing smoothScroll row reads as false, while insertDefaults stores true for it.
     */
    boolean isSmoothScroll(){
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT value from st where context=?",new String[]{"smoothScroll"});
        c.moveToFirst();
        int count = c.getCount();
        boolean value = false;
        if(count > 0){
            value = Boolean.parseBoolean(c.getString(0));
        }
        c.close();
        db.close();
        return value;
    }
    /**
     * tabsVisible, headersVisible and fastScroll also read as false when absent; onUpgrade inserts
     * them with value true for the old versions it handles.
     */
    boolean isTabsVisible(){
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT value from st where context=?",new String[]{"tabsVisible"});
        c.moveToFirst();
        int count = c.getCount();
        boolean value = false;
        if(count > 0){
            value = Boolean.parseBoolean(c.getString(0));
        }
        c.close();
        db.close();
        return value;
    }
    boolean isHeadersVisible(){
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT value from st where context=?",new String[]{"headersVisible"});
        c.moveToFirst();
        int count = c.getCount();
        boolean value = false;
        if(count > 0){
            value = Boolean.parseBoolean(c.getString(0));
        }
        c.close();
        db.close();
        return value;
    }
    boolean isFastScroll(){
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT value from st where context=?",new String[]{"fastScroll"});
        c.moveToFirst();
        int count = c.getCount();
        boolean value = false;
        if(count > 0){
            value = Boolean.parseBoolean(c.getString(0));
        }
        c.close();
        db.close();
        return value;
    }
    /**
     * Returns the stored logs value, or 0 when the row is missing; text that is not a number makes
     * Long.parseLong throw NumberFormatException.
     */
    long getLogCount(){
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT value from st where context=?",new String[]{"logs"});
        c.moveToFirst();
        int count = c.getCount();
        long value=0;
        if(count > 0){
            value = Long.parseLong(c.getString(0));
        }
        c.close();
        db.close();
        return value;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates only the empty table; no rows are added here, so the defaults exist only after
        // insertDefaults runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS st(CONTEXT TEXT PRIMARY KEY,VALUE TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An equal or lower new version leaves the table as it is.
        if(oldVersion < newVersion){
            // Only the case equal to oldVersion runs, and each ends in break: 100, 101, 110 and
            // 115 add tabsVisible, headersVisible and fastScroll, 121 adds only fastScroll, and
            // any other version adds nothing. An insert whose key already exists fails on the
            // primary key and keeps the old value.
            switch (oldVersion){
                case 100:
                    ContentValues cv5 = new ContentValues();
                    cv5.put("context","tabsVisible");
                    cv5.put("value","true");
                    db.insert("st",null,cv5);

                    ContentValues cv6 = new ContentValues();
                    cv6.put("context","headersVisible");
                    cv6.put("value","true");
                    db.insert("st",null,cv6);

                    ContentValues cv7 = new ContentValues();
                    cv7.put("context","fastScroll");
                    cv7.put("value","true");
                    db.insert("st",null,cv7);
                    break;
                case 101:
                    ContentValues cv8 = new ContentValues();
                    cv8.put("context","tabsVisible");
                    cv8.put("value","true");
                    db.insert("st",null,cv8);

                    ContentValues cv9 = new ContentValues();
                    cv9.put("context","headersVisible");
                    cv9.put("value","true");
                    db.insert("st",null,cv9);

                    ContentValues cv10 = new ContentValues();
                    cv10.put("context","fastScroll");
                    cv10.put("value","true");
                    db.insert("st",null,cv10);
                    break;
                case 110:
                    ContentValues cv11 = new ContentValues();
                    cv11.put("context","tabsVisible");
                    cv11.put("value","true");
                    db.insert("st",null,cv11);

                    ContentValues cv12 = new ContentValues();
                    cv12.put("context","headersVisible");
                    cv12.put("value","true");
                    db.insert("st",null,cv12);

                    ContentValues cv13 = new ContentValues();
                    cv13.put("context","fastScroll");
                    cv13.put("value","true");
                    db.insert("st",null,cv13);
                    break;
                case 115:
                    ContentValues cv14 = new ContentValues();
                    cv14.put("context","tabsVisible");
                    cv14.put("value","true");
                    db.insert("st",null,cv14);

                    ContentValues cv15 = new ContentValues();
                    cv15.put("context","headersVisible");
                    cv15.put("value","true");
                    db.insert("st",null,cv15);

                    ContentValues cv16 = new ContentValues();
                    cv16.put("context","fastScroll");
                    cv16.put("value","true");
                    db.insert("st",null,cv16);
                    break;
                case 121:
                    ContentValues cv17 = new ContentValues();
                    cv17.put("context","fastScroll");
                    cv17.put("value","true");
                    db.insert("st",null,cv17);
                    break;
            }
        }
    }
}
