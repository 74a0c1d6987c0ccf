package com.talveren.server.response;

import java.util.List;

/**
 * Reply of screen/queryAllScreen: the choices of the new-product filter panel (item statuses,
 * brands, shop categories with their second-level categories).
 */
public class WrapperScreenBaseInfoResponse {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * The filter choices. itemStatusEnum holds item status names (NOT_PUBLISH, SALING, ...), shown
     * through ProductStatus.getStatusName and sent back as is in newProduct/newProductList's
     * statusList.
     */
    public static class ResultBean {

        private List<String> itemStatusEnum;
        private List<BrandsBean> brands;
        private List<ShopCidListBean> shopCidList;

        public List<String> getItemStatusEnum() {
            return itemStatusEnum;
        }

        public List<BrandsBean> getBrands() {
            return brands;
        }

        public List<ShopCidListBean> getShopCidList() {
            return shopCidList;
        }

        /**
         * A brand to filter by.
         */
        public static class BrandsBean {

            private Integer brandId;
            private String brandName;

            public Integer getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }
        }

        /**
         * A first-level shop category, the shop it belongs to and its second-level categories.
         */
        public static class ShopCidListBean {

            private String cname;
            private String shopId;
            private List<ChildShopCategoryBean> childShopCategory;

            public String getCname() {
                return cname;
            }

            public String getShopId() {
                return shopId;
            }

            public List<ChildShopCategoryBean> getChildShopCategory() {
                return childShopCategory;
            }

            /**
             * A second-level shop category; cid is what the filter sends as the category.
             */
            public static class ChildShopCategoryBean {

                private Integer cid;
                private String cname;

                public Integer getCid() {
                    return cid;
                }

                public String getCname() {
                    return cname;
                }
            }
        }
    }
}
