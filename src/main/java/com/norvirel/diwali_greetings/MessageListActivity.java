/*
 * Lists greeting messages read from the bundled database and opens the image screen for the one
 * tapped. Rows come from DatabaseAccess.getdatabyheader() and go into a QuoteListAdapter. The same
 * list also backs the click handler, so a tapped position indexes straight into it. The tapped
 * row's header and a fixed folder name go to ImageActivity as extras.
 */
package com.norvirel.diwali_greetings;

import adapters.QuoteListAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import database.DatabaseAccess;

import java.util.ArrayList;

public class MessageListActivity extends Activity {

    private ListView datalist;
    String folder_name;
    Toolbar toolbar;
    private TextView toolbar_title;
    String header_name;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colorlist);
        datalist= findViewById(R.id.colorlist);
        // This fixed folder name is sent to ImageActivity on every tap.
        folder_name="dipavali";
        toolbar=findViewById(R.id.toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_text);
        toolbar_title.setText("आपला मेसेज निवडा");
        DatabaseAccess databaseAccess= DatabaseAccess.getInstance(this);
        // The database is opened before the query on the next line runs.
        databaseAccess.open();
        // Final so the click listener can index it; list positions match indices because the
        // adapter was built from this same list.
        final ArrayList<DataHelper> DataList=databaseAccess.getdatabyheader();
        final QuoteListAdapter quoteListAdapter = new QuoteListAdapter(this, DataList);
        datalist.setAdapter(quoteListAdapter);

        datalist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataHelper dataHelper= DataList.get(position);
                String header = dataHelper.header;
                System.out.println("header"+ header);

                Intent i= new Intent(MessageListActivity.this , ImageActivity.class);

                // Despite its key, "txtpos" carries the header text, not a position.
                i.putExtra("txtpos",header);
                i.putExtra("folder_name",folder_name);
                startActivity(i);



            }
        });

    }}
