/*
 * Fills a list widget with one row per element of items, each row showing an icon and a title
 * taken from a NavigationItem. getView reuses a recycled row when one is passed in. It inflates
 * the spareLayoutB layout only when none is passed, then sets the row's image and text for that
 * position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.fragments.LayoutIds;
import app.fragments.ViewIds;

public class ImageListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list: getView casts every element to NavigationItem, so any other element type throws
     * ClassCastException when its row is drawn.
     */
    private ArrayList items;

    public ImageListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(LayoutIds.spareLayoutB, parent, false);
        }

        ImageView imageView = convertView.findViewById(ViewIds.viewIdG);
        TextView txtTitle = convertView.findViewById(ViewIds.viewIdB);

        NavigationItem item = (NavigationItem) items.get(position);

        imageView.setImageResource(item.getIconResId());
        txtTitle.setText(item.getTitle());


        return convertView;
    }


}
