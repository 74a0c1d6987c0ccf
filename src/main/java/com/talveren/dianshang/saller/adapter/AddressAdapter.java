package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.setting.NewAddressActivity;
import com.talveren.server.response.ReceivingAddressResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The seller's receiving addresses for a SlideRecyclerView: each row shows contact, phone and
 * address (with a "默认" mark on the default one); tapping it opens the address for editing, and
 * sliding it left uncovers the delete button.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ReceivingAddressResponse.ResultBean> mData = new ArrayList<>();
    private OnDeleteClickLister onDeleteClickListener;

    public AddressAdapter(Context context, List<ReceivingAddressResponse.ResultBean> data) {
        this.mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void setData(List<ReceivingAddressResponse.ResultBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.onDeleteClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.manage_address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ReceivingAddressResponse.ResultBean item = mData.get(position);
        // The content is as wide as the list so the delete button starts beyond the right edge;
        // SlideRecyclerView scrolls the row to uncover it.
        holder.content.getLayoutParams().width = mContext.getResources().getDisplayMetrics().widthPixels;
        holder.tv_name.setText(item.getContactperson());
        holder.tv_phone.setText(item.getContactphone());
        holder.tv_address.setText(item.getFulladdress() == null ? "" : item.getFulladdress().replace("null", ""));
        holder.tv_default.setVisibility(item.getIsdefault() == 1 ? View.VISIBLE : View.GONE);
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewAddressActivity.class);
                intent.putExtra("data", item);
                mContext.startActivity(intent);
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Called with the row position when a row's delete button is tapped.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View content;
        final TextView tv_name;
        final TextView tv_phone;
        final TextView tv_default;
        final TextView tv_address;
        final TextView tv_delete;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.ll_content);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_default = itemView.findViewById(R.id.tv_default);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
