/*
 * Supplies ItemListview entries to an AdapterView as rows inflated from row_favorite, each with a
 * named drawable icon, a trimmed title, the HTML text reduced to plain text, and an adView label.
 * getView reuses a recycled row when one is passed in and otherwise inflates a new one, then looks
 * up its views and refills the icon, title and description, so none of a previous item's content
 * survives. getItemId returns the entry's own id rather than its position.
 */
package com.valrebex.BelajarBahasaSunda.TheoryAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryModel.ItemListview;
import com.valrebex.helper.Tools;

import java.util.List;

import org.jsoup.Jsoup;

public class ListFavoriteArticleAdapter extends BaseAdapter {

    public final List items;
    public final Context context;


    /**
     * The list is stored as given, and getCount, getItem and getView read it afresh on each call.
     */
    public ListFavoriteArticleAdapter(Context context, List<ItemListview> items) {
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
        return ((ItemListview) items.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Inflating only when convertView is null lets the AdapterView reuse rows that scroll off
        // screen; the child views are still found with findViewById on every call.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.row_favorite, parent, false);
        }

        final ItemListview m = (ItemListview) items.get(position);

        // icon
        final ImageView imageView = v.findViewById(R.id.iconView);

        // getIcon must name a drawable resource, e.g. "ic_book" gives "drawable/ic_book". An
        // unknown name yields id 0, and getDrawable then throws Resources.NotFoundException.
        final String imageName = "drawable/" + ((ItemListview) items.get(position)).getIcon();
        int imageResource = context.getResources().getIdentifier(imageName, null, context.getPackageName());
        Drawable drawable = ContextCompat.getDrawable(context, imageResource);

        imageView.setImageDrawable(drawable);

        // title
        TextView title = v.findViewById(R.id.titleView);
        // The typeface is applied on every call, including for reused rows.
        title.setTypeface(Tools.RobotoMedium(context));
        title.setText(((ItemListview) items.get(position)).getTitle().trim());

        // subtitle
        TextView subtitle = v.findViewById(R.id.descriptionView);
        // resume
        subtitle.setText(Jsoup.parse(((ItemListview) items.get(position)).getText()).body().text());

        TextView ad = v.findViewById(R.id.adView);
        ad.setTypeface(Tools.RobotoRegular(context));

        return v;
    }

}
