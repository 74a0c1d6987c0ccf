package com.talveren.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of userAddress/addressList: the receiving addresses of the logged-in user, or of the
 * member whose id the query names.
 */
public class ReceivingAddressResponse {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One receiving address. address is the region part (province to town names) and fulladdress
     * the region followed by the street address. Parcelable, because screens hand it on in
     * intents.
     */
    public static class ResultBean implements Parcelable {

        private String id;
        /** Id of the member the address belongs to. */
        private String buyerid;
        private String contactperson;
        private String contactphone;
        private String address;
        private String fulladdress;
        private String provicecode;
        private String citycode;
        private String countrycode;
        private String towncode;
        /** 1 for the default address. */
        private int isdefault;

        public String getId() {
            return id;
        }

        public String getBuyerid() {
            return buyerid;
        }

        public String getContactperson() {
            return contactperson;
        }

        public String getContactphone() {
            return contactphone;
        }

        public String getAddress() {
            return address;
        }

        public String getFulladdress() {
            return fulladdress;
        }

        public String getProvicecode() {
            return provicecode;
        }

        public String getCitycode() {
            return citycode;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public String getTowncode() {
            return towncode;
        }

        public int getIsdefault() {
            return isdefault;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(buyerid);
            dest.writeString(contactperson);
            dest.writeString(contactphone);
            dest.writeString(address);
            dest.writeString(fulladdress);
            dest.writeString(provicecode);
            dest.writeString(citycode);
            dest.writeString(countrycode);
            dest.writeString(towncode);
            dest.writeInt(isdefault);
        }

        /** Used by Gson when it builds the object from a reply. */
        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            id = in.readString();
            buyerid = in.readString();
            contactperson = in.readString();
            contactphone = in.readString();
            address = in.readString();
            fulladdress = in.readString();
            provicecode = in.readString();
            citycode = in.readString();
            countrycode = in.readString();
            towncode = in.readString();
            isdefault = in.readInt();
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
