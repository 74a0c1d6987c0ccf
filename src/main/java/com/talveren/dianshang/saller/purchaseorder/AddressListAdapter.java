/*
 * Adapter that fills each address_item row from a receiving-address result with contact person,
 * phone and full address. It registers delete and edit as child clicks for the host to handle
 * through the adapter's child-click listener.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.ReceivingAddressResponse;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<ReceivingAddressResponse.ResultBean, BaseViewHolder> {
    private Context mContext;
    private ArrayList<ReceivingAddressResponse.ResultBean> mData;
    public AddressListAdapter(Context context, @Nullable  List<ReceivingAddressResponse.ResultBean> data) {
        super(R.layout.address_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivingAddressResponse.ResultBean item) {

        // Every literal "null" substring is removed from the full address, so "nullRoad 5" shows
        // as "Road 5". getFulladdress must not itself return null, or replace cannot be called on
        // it.
        helper.setText(R.id.tv_name, item.getContactperson())
                .setText(R.id.tv_phone, item.getContactphone())
                .setText(R.id.tv_address, item.getFulladdress().replace("null",""))
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_edit);



    }





}
