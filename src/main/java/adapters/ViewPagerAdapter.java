/*
 * Supplies a ViewPager with one ImageView page per file path, loaded by Picasso. Pages are built
 * when the pager asks for a position and removed when it drops them. The ImageView itself is the
 * key object the pager keeps for each page.
 */
package adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * One page a file path, showing the image of that file.
 */
public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<String> paths;

    public ViewPagerAdapter(Context c, ArrayList<String> paths) {
        context = c;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the very view it added to the container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Picasso.with(context).load(new File(paths.get(position))).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be removed directly.
        container.removeView((View) object);
    }
}
