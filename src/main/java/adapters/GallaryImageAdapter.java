/*
 * Adapts a list of image file paths to a grid. Each cell is an ImageView whose picture Picasso
 * loads from the file at that path.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * One grid cell a file path, showing the image of that file.
 */
public class GallaryImageAdapter extends ArrayAdapter<String> {
    Context context;

    public GallaryImageAdapter(Context c, ArrayList<String> paths) {
        super(c, 0, paths);
        context = c;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is and keeps the full width, 300-pixel height and centre
        // crop it got when first built. Picasso then replaces its picture.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Picasso.with(context).load(new File(getItem(position))).into(imageView);
        return imageView;
    }
}
