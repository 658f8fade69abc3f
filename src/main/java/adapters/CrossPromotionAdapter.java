/*
 * Binds three parallel lists into grid rows. For each position it shows the app name as text and,
 * as the image, the drawable resource with the same index, loaded through Picasso, then starts a
 * scale animation on that image. Recycled rows skip inflation, and only app_name sets the row
 * count.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvirel.diwali_greetings.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CrossPromotionAdapter extends ArrayAdapter<String> {

    public ArrayList<String> app_link = new ArrayList<String>();
    ArrayList<String> app_name = new ArrayList<String>();
    ArrayList<Integer> img_link = new ArrayList<Integer>();
    final Animation animation_btn;
    Context context;

    public CrossPromotionAdapter(Context c, ArrayList<String> app_name, ArrayList<String> app_link, ArrayList<Integer> img_link) {
        // app_name becomes the backing list, so getCount follows its size. img_link must be at
        // least as long, or img_link.get(position) in getView throws.
        super(c, R.layout.crosspromotion_single_row, R.id.textView, app_name);
        context = c;
        this.app_name = app_name;
        this.app_link = app_link;
        this.img_link = img_link;
        animation_btn = AnimationUtils.loadAnimation(c, R.anim.button_scale_anim_main);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.crosspromotion_single_row, parent, false);

        }
        ImageView myImage = row.findViewById(R.id.frame);
        TextView myTitle = row.findViewById(R.id.textView);
        Picasso.with(context).load(img_link.get(position)).into(myImage);

        // One Animation instance, loaded once in the constructor, is started on every row image.
        myImage.startAnimation(animation_btn);
        myTitle.setText(app_name.get(position));

        return row;
    }
}
