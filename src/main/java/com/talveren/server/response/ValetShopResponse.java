/*
 * Maps the SKU query reply: a code and message beside a result holding one page of records plus
 * totals. Each record is one SKU, with nested lists of prices, seller codes and sale attributes.
 * The record class and every nested class implement Parcelable, so a chosen SKU, with its quantity
 * in comm, can travel in an Intent and be rebuilt on the next screen. Each class writes its fields
 * in one order in writeToParcel and reads them back in the same order in its Parcel constructor,
 * and its CREATOR is what Android and createTypedArrayList use for the rebuild.
 */
package com.talveren.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of productManager/querySkuItemList: one page of the shop's SKUs that can be put into a
 * valet order.
 */
public class ValetShopResponse {

    /**
     * Reply status code, with message as its text; result stays null if the reply has no result
     * object.
     */
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * One page of SKUs; totalCount and totalPage count all matching SKUs.
     */
    public static class ResultBean {

        /**
         * One page only. If pages held 20 SKUs, totalCount 45 would give totalPage 3, and the last
         * page would hold 5 records.
         */
        private List<RecordsBean> records;
        private int totalCount;
        private int totalPage;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * One SKU of a product: names, picture, prices, stock, sale attributes and the codes the
         * order item needs. comm is not sent by the server: the screens keep the chosen quantity
         * in it. Parcelable, because the chosen SKUs travel between screens in intents.
         */
        public static class RecordsBean implements Parcelable {

            /**
             * itemId is text, while skuId is a primitive long written with writeLong, so it is
             * never null and reads 0 if the reply lacked it.
             */
            private String itemId;
            private long skuId;
            private String itemName;
            private String picUrl;
            /** Quantity chosen for the order, as text. */
            private String comm;
            /** Stock; null means unlimited. */
            private Integer inventory;
            private String categoryId;
            private String cid;
            private String shopCid;
            private String created;
            private String extnServiceType;
            private String shopFreightTemplateId;
            private List<SellPricesBean> sellPrices;
            private List<SkuInfosBean> skuInfos;
            private List<AttrSaleBean> attrSale;

            public String getItemId() {
                return itemId;
            }

            public long getSkuId() {
                return skuId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            /**
             * Null until setComm is called; the value is text, so callers must parse it to get a
             * number.
             */
            public String getComm() {
                return comm;
            }

            /**
             * The only setter. Each parcel round trip builds a new object, so changing comm here
             * does not reach a copy already sent.
             */
            public void setComm(String comm) {
                this.comm = comm;
            }

            /**
             * Compare with the chosen quantity only when the value is not null. For example,
             * inventory 3 and comm "5" ask for more than the stock holds.
             */
            public Integer getInventory() {
                return inventory;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCid() {
                return cid;
            }

            public String getShopCid() {
                return shopCid;
            }

            public String getCreated() {
                return created;
            }

            public String getExtnServiceType() {
                return extnServiceType;
            }

            public String getShopFreightTemplateId() {
                return shopFreightTemplateId;
            }

            public List<SellPricesBean> getSellPrices() {
                return sellPrices;
            }

            public List<SkuInfosBean> getSkuInfos() {
                return skuInfos;
            }

            public List<AttrSaleBean> getAttrSale() {
                return attrSale;
            }

            /**
             * 0 because none of the fields is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order must match the reads at 1202 to 1216 exactly, since Parcel data
                // carries no field names; adding a field means adding it at the same place on both
                // sides.
                dest.writeString(itemId);
                dest.writeLong(skuId);
                dest.writeString(itemName);
                dest.writeString(picUrl);
                dest.writeString(comm);
                // writeValue records a type tag with the value, so a null inventory (unlimited)
                // comes back as null and not as 0.
                dest.writeValue(inventory);
                dest.writeString(categoryId);
                dest.writeString(cid);
                dest.writeString(shopCid);
                dest.writeString(created);
                dest.writeString(extnServiceType);
                dest.writeString(shopFreightTemplateId);
                // writeTypedList writes a null list as a marker that createTypedArrayList turns
                // back into null; each element goes through its own writeToParcel.
                dest.writeTypedList(sellPrices);
                dest.writeTypedList(skuInfos);
                dest.writeTypedList(attrSale);
            }

            /** Used by Gson when it builds the object from a reply. */
            public RecordsBean() {
            }

            /**
             * Protected; rebuilding goes through CREATOR, and Gson uses the public no-argument
             * constructor.
             */
            protected RecordsBean(Parcel in) {
                itemId = in.readString();
                skuId = in.readLong();
                itemName = in.readString();
                picUrl = in.readString();
                comm = in.readString();
                // readValue reads the type tag written at 1185 and returns an Integer, or null if
                // null was written.
                inventory = (Integer) in.readValue(Integer.class.getClassLoader());
                categoryId = in.readString();
                cid = in.readString();
                shopCid = in.readString();
                created = in.readString();
                extnServiceType = in.readString();
                shopFreightTemplateId = in.readString();
                // Each list is rebuilt with its element class's CREATOR, in the same order the
                // lists were written.
                sellPrices = in.createTypedArrayList(SellPricesBean.CREATOR);
                skuInfos = in.createTypedArrayList(SkuInfosBean.CREATOR);
                attrSale = in.createTypedArrayList(AttrSaleBean.CREATOR);
            }

            /**
             * Android looks for a public static field named CREATOR to rebuild a Parcelable, so
             * this field must keep its name and modifiers.
             */
            public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
                @Override
                public RecordsBean createFromParcel(Parcel source) {
                    return new RecordsBean(source);
                }

                @Override
                public RecordsBean[] newArray(int size) {
                    // Returns an array whose slots are all null, for code that reads many records
                    // at once.
                    return new RecordsBean[size];
                }
            };

            /**
             * A sell price of the SKU; null when the SKU has no price.
             */
            public static class SellPricesBean implements Parcelable {

                /**
                 * Boxed, so a SKU with no price keeps null, both in the reply and after a parcel
                 * round trip.
                 */
                private Double sellPrice;

                public Double getSellPrice() {
                    return sellPrice;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // writeValue is used here for the same reason as at 1185: it keeps null apart
                    // from 0.0.
                    dest.writeValue(sellPrice);
                }

                /** Used by Gson when it builds the object from a reply. */
                public SellPricesBean() {
                }

                protected SellPricesBean(Parcel in) {
                    // Reads back the tagged value written at 1249.
                    sellPrice = (Double) in.readValue(Double.class.getClassLoader());
                }

                /**
                 * Used by createTypedArrayList at 1214 to rebuild the price list.
                 */
                public static final Creator<SellPricesBean> CREATOR = new Creator<SellPricesBean>() {
                    @Override
                    public SellPricesBean createFromParcel(Parcel source) {
                        return new SellPricesBean(source);
                    }

                    @Override
                    public SellPricesBean[] newArray(int size) {
                        return new SellPricesBean[size];
                    }
                };
            }

            /**
             * The seller's own code of the SKU.
             */
            public static class SkuInfosBean implements Parcelable {

                /**
                 * The only field, so the parcel carries just this one string.
                 */
                private String sellerSkuCode;

                public String getSellerSkuCode() {
                    return sellerSkuCode;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes the seller code; the read at 1299 must stay in step with it.
                    dest.writeString(sellerSkuCode);
                }

                /** Used by Gson when it builds the object from a reply. */
                public SkuInfosBean() {
                }

                protected SkuInfosBean(Parcel in) {
                    sellerSkuCode = in.readString();
                }

                /**
                 * Used at 1215 to rebuild the seller code list.
                 */
                public static final Creator<SkuInfosBean> CREATOR = new Creator<SkuInfosBean>() {
                    @Override
                    public SkuInfosBean createFromParcel(Parcel source) {
                        return new SkuInfosBean(source);
                    }

                    @Override
                    public SkuInfosBean[] newArray(int size) {
                        return new SkuInfosBean[size];
                    }
                };
            }

            /**
             * A sale attribute of the SKU (e.g. 颜色) with its value(s) (e.g. 白色).
             */
            public static class AttrSaleBean implements Parcelable {

                /**
                 * The attribute name, followed by its list of values; both are written and read in
                 * this order.
                 */
                private String name;
                private List<ValuesBean> values;

                public String getName() {
                    return name;
                }

                public List<ValuesBean> getValues() {
                    return values;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    // The value list nests one level deeper, and each value writes itself through
                    // ValuesBean.writeToParcel.
                    dest.writeTypedList(values);
                }

                /** Used by Gson when it builds the object from a reply. */
                public AttrSaleBean() {
                }

                protected AttrSaleBean(Parcel in) {
                    name = in.readString();
                    // The read order name, then values, matches the write order at 1338 and 1339.
                    values = in.createTypedArrayList(ValuesBean.CREATOR);
                }

                /**
                 * Used at 1216 to rebuild the attribute list.
                 */
                public static final Creator<AttrSaleBean> CREATOR = new Creator<AttrSaleBean>() {
                    @Override
                    public AttrSaleBean createFromParcel(Parcel source) {
                        return new AttrSaleBean(source);
                    }

                    @Override
                    public AttrSaleBean[] newArray(int size) {
                        return new AttrSaleBean[size];
                    }
                };

                /**
                 * One value of a sale attribute.
                 */
                public static class ValuesBean implements Parcelable {

                    /**
                     * The text of one value; a null name survives the trip because writeString and
                     * readString keep null.
                     */
                    private String name;

                    public String getName() {
                        return name;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Writes only the name, read back at 1389.
                        dest.writeString(name);
                    }

                    /** Used by Gson when it builds the object from a reply. */
                    public ValuesBean() {
                    }

                    protected ValuesBean(Parcel in) {
                        name = in.readString();
                    }

                    /**
                     * Used at 1348 to rebuild an attribute's value list.
                     */
                    public static final Creator<ValuesBean> CREATOR = new Creator<ValuesBean>() {
                        @Override
                        public ValuesBean createFromParcel(Parcel source) {
                            return new ValuesBean(source);
                        }

                        @Override
                        public ValuesBean[] newArray(int size) {
                            return new ValuesBean[size];
                        }
                    };
                }
            }
        }
    }
}
