/*
 * Shows saved page bookmarks in a RecyclerView, one row per PageNumberItem with its label and
 * date. Tapping a row opens SuraView at that page, and the delete icon asks for confirmation
 * before removing the bookmark. Removal updates both the JSON string list stored in preferences
 * under DATE_PAGE_BOOKMARK_LIST and the in-memory list. The list is kept by reference, so the
 * caller's list shrinks along with the adapter's.
 */
package com.jallatix.hefzquran.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatix.hefzquran.R;
import com.jallatix.hefzquran.activity.SuraView;
import com.jallatix.hefzquran.model.PageNumberItem;
import utils.PreferenceStore;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BookMarkListAdapter extends RecyclerView.Adapter<BookMarkListAdapter.MyViewHolder> {

    private String TAG = BookMarkListAdapter.class.getSimpleName();
    /**
     * The caller's list itself; the delete dialog removes items from it directly.
     */
    private ArrayList<PageNumberItem> mArrayList;
    private int type = 0;
    private Context mContext;


    public BookMarkListAdapter(Context mContext, ArrayList<PageNumberItem> mArrayList) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_page_number,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position1) {

        // Rows are never recycled, so each bound position keeps its own holder and click
        // listeners.
        holder.setIsRecyclable(false);
        // Read once here and captured by both click listeners and the delete dialog.
        final int position = holder.getAdapterPosition();

        // Two lines per row: the page label, then the bookmark date.
        holder.tvPageNumber.setText(mArrayList.get(position).getParaPageNumber()+ "\n" +mArrayList.get(position).getDate());

        holder.imvIconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog(position);
            }
        });

        holder.tvPageNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All extras are passed as strings; sura and para are sent as "-1" and only the
                // page number carries a value.
                int bookmarkPageNumber = mArrayList.get(position).getPageNumber();
                Intent intent = new Intent(mContext, SuraView.class);
                intent.putExtra("suraNumber", "-1");
                intent.putExtra("paraNumber", "-1");
                intent.putExtra("pageNumber", "" + bookmarkPageNumber);
                mContext.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        return mArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvPageNumber;
        ImageView imvIconDelete;

        MyViewHolder(View itemView) {
            super(itemView);

            tvPageNumber = itemView.findViewById(R.id.tvPageNumber);
            imvIconDelete = itemView.findViewById(R.id.imvIconDelete);

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Confirmation dialog for one row: YES removes the bookmark from storage and from the list, NO
     * only closes the dialog.
     */
    private void dialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Delete Bookmark!!");
        builder.setMessage("Do you sure to delete this bookmark?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // stored bookmark keys use the page number offset by 2
                int bookmarkPageNumber =mArrayList.get(position).getPageNumber()+2;

                String bookmarkPageDate =mArrayList.get(position).getDate();
                // Storage keys add 2 to the page number; for example, page 10 with date D is
                // matched as "12_" followed by D.
                String bookmarkPageDatePage = bookmarkPageNumber+"_"+bookmarkPageDate;

                //DATE_PAGE_BOOKMARK_LIST update
                String stringPageDateBookmark = PreferenceStore.getStringValue(mContext, "DATE_PAGE_BOOKMARK_LIST");
                TypeToken<List<String>> pageNumberBookmark = new TypeToken<List<String>>() {};
                // The stored preference is a Gson-encoded JSON array of strings; it is decoded
                // with a TypeToken so the result is a List of String.
                List<String> listPageNumberBookmark = SuraView.gson.fromJson(stringPageDateBookmark, pageNumberBookmark.getType());
                // Each entry equal to the key is removed from the decoded list before it is
                // written back.
                for (int j = 0; j < listPageNumberBookmark.size(); j++) {
                    String aBookmarkDatePage = listPageNumberBookmark.get(j);
                    if (aBookmarkDatePage.equals(bookmarkPageDatePage))
                    {
                        listPageNumberBookmark.remove(j);
                    }
                }
                String stringPageNumberBookmark = SuraView.gson.toJson(listPageNumberBookmark);
                // Writes the re-encoded list back, so the deletion persists across launches.
                PreferenceStore.setStringValue(mContext, "DATE_PAGE_BOOKMARK_LIST", stringPageNumberBookmark);

                //local data update
                mArrayList.remove(position);
                // Rebinds every row, which also refreshes the positions captured by each row's
                // listeners after the shift.
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

}
