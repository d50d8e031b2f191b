/*
 * Supplies the reader's ViewPager with one full-size ImageView for each drawable in the activity's
 * imgs. Through a context menu on every page, it appends a bookmark for the page on screen to the
 * JSON list kept by PreferenceStore. Pager positions run from the last page down to the first, so
 * the page number is worked out from the current item, not taken from the position.
 */
package pages;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jallatix.hefzquran.activity.SuraView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.listeners.StringListType;

import utils.PreferenceStore;

/**
 * One page image a pager position, from SuraView's imgs. A long press offers a menu item that adds
 * the page on screen to the bookmark list; SuraView.onMenuItemSelected then confirms it.
 */
public class PageAdapter extends PagerAdapter
        implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {

    private final SuraView activity;

    public PageAdapter(SuraView activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imgs.length();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        page.setImageDrawable(activity.imgs.getDrawable(position));
        // Registering the adapter here makes a long press on any page build the one-item menu
        // below.
        page.setOnCreateContextMenuListener(this);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add("Add to bookmark").setOnMenuItemClickListener(this);
    }

    /**
     * Stores "<page>_<date>" for the page on screen and returns false, so that the item goes on to
     * SuraView.onMenuItemSelected.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Page number from the pager: with 610 images and item 559 on screen, 610 + 2 - 559 = 53.
        // It is left in activity.pageNumber so that SuraView's confirmation can read it.
        activity.pageNumber = activity.imgs.length() + 2 - activity.vpSuraView.getCurrentItem();
        String stored = PreferenceStore.getBookmarks(activity);
        // An unset key reads as "", which means there are no bookmarks yet; any other value is
        // parsed as a JSON list of strings.
        List<String> bookmarks = stored.equals("") ? new ArrayList<String>()
                : SuraView.gson.<List<String>>fromJson(stored, new StringListType().getType());
        // New entries go on the end, so the stored list is oldest first. The date text follows the
        // format of the device's default locale.
        bookmarks.add(activity.pageNumber + "_" + DateFormat.getDateTimeInstance().format(new Date()));
        PreferenceStore.setStringValue(activity, "DATE_PAGE_BOOKMARK_LIST", SuraView.gson.toJson(bookmarks));
        return false;
    }
}
