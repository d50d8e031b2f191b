/*
 * Lists the surahs from five parallel string-array resources. Row i shows the English and Arabic
 * names, the number i plus one, a line with type and verse count, and the page number. The count
 * comes from suraListArray, so the other four arrays need at least as many entries.
 */
package com.jallatix.hefzquran.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatix.hefzquran.R;

public class SuraAdapter extends RecyclerView.Adapter<SuraAdapter.MyViewHolder> {

    private String TAG = SuraAdapter.class.getSimpleName();
    String[] suraListArray;
    String[] suraListArabicArray;
    String[] suraListTypeArray;
    String[] suraListVersesArray;
    String[] suraListPageNumberArray;
    private int type = 0;
    private Context mContext;


    public SuraAdapter(Context mContext) {
        // All five arrays are loaded once here and indexed by the same row position when binding.
        suraListArray = mContext.getResources().getStringArray(R.array.suraListEnglishArray);
        suraListArabicArray = mContext.getResources().getStringArray(R.array.suraListArabicArray);
        suraListTypeArray = mContext.getResources().getStringArray(R.array.suraListTypeArray);
        suraListVersesArray = mContext.getResources().getStringArray(R.array.suraListVersesArray);
        suraListPageNumberArray = mContext.getResources().getStringArray(R.array.suraListPageNumberArray);
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sura_name,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position1) {

        // Rows are not recycled, so each position is bound to a fresh holder.
        holder.setIsRecyclable(false);
        final int position = holder.getAdapterPosition();

        // The name line has the form English name, then the Arabic name in parentheses.
        holder.tvName.setText(suraListArray[position]+" ("+suraListArabicArray[position]+")");
        // Display numbers start at 1, so position 0 shows "1".
        holder.tvNumber.setText(""+(position+1));

        // For type entry T and verse entry 7, the line reads "T : 7 verses".
        holder.tvTotal.setText(suraListTypeArray[position]+" : "+suraListVersesArray[position]+" verses");
        holder.tvAmount.setText(suraListPageNumberArray[position]);

    }


    @Override
    public int getItemCount() {
        return suraListArray.length;
    }


    /**
     * onClick is left empty, and the holder does not register itself as a click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvName;
        TextView tvNumber;
        TextView tvTotal;
        TextView tvAmount;

        MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvTotal = itemView.findViewById(R.id.tvTotal);
            tvAmount = itemView.findViewById(R.id.tvAmount);

        }

        @Override
        public void onClick(View v) {

        }
    }

}
