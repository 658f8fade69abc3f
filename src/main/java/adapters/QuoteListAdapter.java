/*
 * Adapts a list of DataHelper messages to a ListView, one built-in single-line text row per
 * message.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvirel.diwali_greetings.DataHelper;

import java.util.ArrayList;

/**
 * One row a message, showing its text.
 */
public class QuoteListAdapter extends ArrayAdapter<DataHelper> {

    public QuoteListAdapter(Context context, ArrayList<DataHelper> data_list) {
        super(context, android.R.layout.simple_list_item_1, data_list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent builds or recycles the simple_list_item_1 TextView and fills it from the
        // item's toString. That text is then overwritten with header.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).header);
        return row;
    }
}
