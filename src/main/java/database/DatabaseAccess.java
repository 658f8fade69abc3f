/*
 * Single process-wide access point to the message table. getInstance creates it once, and open
 * must be called before getdatabyheader, because the query runs on the database that open obtained
 * from DatabaseOpenHelper. Each returned row becomes one DataHelper.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvirel.diwali_greetings.DataHelper;

import java.util.ArrayList;

/**
 * Reads the messages of GreetingsDatabase.db through DatabaseOpenHelper.
 */
public class DatabaseAccess {
    private static DatabaseAccess instance;
    private DatabaseOpenHelper openHelper;
    /**
     * Null until open is called.
     */
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to whichever
            // activity asked first.
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    public void open() {
        database = openHelper.getWritableDatabase();
    }

    /**
     * Every message row, in the table's order.
     */
    public ArrayList<DataHelper> getdatabyheader() {
        ArrayList<DataHelper> list = new ArrayList<DataHelper>();
        Cursor cursor = database.rawQuery("SELECT header FROM messages ORDER BY id", null);
        while (cursor.moveToNext()) {
            DataHelper dataHelper = new DataHelper();
            // Only the header column is selected, so column 0 is that text.
            dataHelper.header = cursor.getString(0);
            list.add(dataHelper);
        }
        cursor.close();
        return list;
    }
}
