/*
 * Checks that the message list shows every row of the shipped GreetingsDatabase.db, and that
 * tapping one opens ImageActivity with that message and the dipavali background folder.
 */
package com.norvirel.diwali_greetings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Test
    public void listsEveryMessageAndHandsTheTappedOneOn() {
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertEquals("आपला मेसेज निवडा", ((TextView) activity.findViewById(R.id.toolbar_text)).getText().toString());
        ListView list = activity.findViewById(R.id.colorlist);
        // The database at the app's database path is opened read-only, to compare its rows with
        // the list.
        SQLiteDatabase shipped = SQLiteDatabase.openDatabase(activity.getDatabasePath("GreetingsDatabase.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor rows = shipped.rawQuery("SELECT header FROM messages", null);
        // The shipped table must hold five messages.
        assertEquals(5, rows.getCount());
        assertEquals(rows.getCount(), list.getAdapter().getCount());
        while (rows.moveToNext()) {
            // Assumes the unordered query returns rows in id order, the order getdatabyheader
            // sorts by, so cursor and list positions line up.
            TextView row = (TextView) list.getAdapter().getView(rows.getPosition(), null, list);
            assertEquals(rows.getString(0), row.getText().toString());
        }
        rows.close();

        list.performItemClick(null, 2, 2);
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        // The tapped row's text is what ImageActivity receives as txtpos.
        assertEquals(((TextView) list.getAdapter().getView(2, null, list)).getText().toString(), image.getStringExtra("txtpos"));
        assertEquals("dipavali", image.getStringExtra("folder_name"));
    }
}
