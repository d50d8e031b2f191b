/*
 * Lists the para index from three parallel string-array resources. Row i shows the name with its
 * Arabic form, the number i plus one and the page number. The row count comes from paraindex, so
 * the other two arrays need at least as many entries.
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

public class ParaAdapter extends RecyclerView.Adapter<ParaAdapter.MyViewHolder> {

    private String TAG = ParaAdapter.class.getSimpleName();
    String[] paraindex;
    String[] paraindexArabic;
    String[] paraindexPageNumber;
    private int type = 0;
    private Context mContext;


    public ParaAdapter(Context mContext) {
        // The three arrays are read once and indexed by the same position in onBindViewHolder.
        paraindex = mContext.getResources().getStringArray(R.array.paraindex);
        paraindexArabic = mContext.getResources().getStringArray(R.array.paraindexArabic);
        paraindexPageNumber = mContext.getResources().getStringArray(R.array.paraindexPageNumber);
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

        holder.tvName.setText(paraindex[position]+" ("+paraindexArabic[position]+")");
        // Display numbers start at 1, so position 0 shows "1".
        holder.tvNumber.setText(""+(position+1));

        // The row layout is the same one SuraAdapter uses; paras have no total line, so that view
        // is hidden.
        holder.tvTotal.setVisibility(View.GONE);
        holder.tvAmount.setText(paraindexPageNumber[position]);

    }


    @Override
    public int getItemCount() {
        return paraindex.length;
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
