/*
 * Caches the four text views of one RecyclerView row and routes a tap anywhere on the row to a
 * listener that the adapter supplies later.
 */
package com.brivabex.dr11contestcode.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivabex.dr11contestcode.Interface.ItemClickListener;
import com.brivabex.dr11contestcode.R;

public class CodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView txtEnteryFees,txtPrize,txtTeam1,txtTeam2;

    private ItemClickListener itemClickListener;

    public CodeViewHolder(@NonNull View itemView) {
        super(itemView);

        txtEnteryFees = itemView.findViewById(R.id.txtEnteryFees);
        txtPrize = itemView.findViewById(R.id.txtPrize);
        txtTeam1 = itemView.findViewById(R.id.txtTeam1);
        txtTeam2 = itemView.findViewById(R.id.txtTeam2);

        // The holder itself handles row clicks, so setItemClickListener must be called before the
        // row can be tapped.
        itemView.setOnClickListener(this);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time, so it reflects the row's current place in the adapter;
        // the third argument is always false.
        itemClickListener.onClick(v, getAdapterPosition(), false);
    }
}
