/*
 * Holds one process-wide xUtils DbUtils handle for a local SQLite database and wraps its calls in
 * static methods. Failures are logged and reported as false, -1, 0 or null rather than thrown.
 * getInstance must run first: it opens the database and creates a table per entity class, and
 * every other method reads that same static handle. createTable and dropTable walk the same list
 * of classes, and delTest chains them to rebuild the schema. The single-object save methods pair a
 * write with getLastRowId to return a row id.
 */
package com.talveren.server.utils;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.talveren.server.response.AddressBase;
import com.talveren.server.response.AllNewsResponse;
import com.talveren.server.response.BaseMmCounterDTO;
import com.talveren.server.response.ComplainDTO;
import com.talveren.server.response.ComplainDetailResponse;
import com.talveren.server.response.ComplainResponse;
import com.talveren.server.response.DictionaryDTO;
import com.talveren.server.response.ExChangeGoodsResponse;
import com.talveren.server.response.GoodMasterDataQueryOutDTO;
import com.talveren.server.response.GoodMasterRegionPrice;
import com.talveren.server.response.GoodsInfo;
import com.talveren.server.response.ItemAttrDTO;
import com.talveren.server.response.ItemAttrValueDTO;
import com.talveren.server.response.ItemBrandDTO;
import com.talveren.server.response.ItemCatCascadeDTO;
import com.talveren.server.response.ItemInfoDTO;
import com.talveren.server.response.ItemQueryOutDTO;
import com.talveren.server.response.MallNoticeDTO;
import com.talveren.server.response.ProductRatingResponse;
import com.talveren.server.response.RefundSellerResponse;
import com.talveren.server.response.SellPriceDTO;
import com.talveren.server.response.SellerBaseInfoResponse;
import com.talveren.server.response.SellerOrderList;
import com.talveren.server.response.ShopBaseInfoResponse;
import com.talveren.server.response.ShopBusinessResponse;
import com.talveren.server.response.ShopCategorySellerDTO;
import com.talveren.server.response.ShopCustomerReportDTO;
import com.talveren.server.response.ShopDTO;
import com.talveren.server.response.ShopDeliveryTypeDTO;
import com.talveren.server.response.ShopEvaluationTotalDTO;
import com.talveren.server.response.ShopFreightTemplateDTO;
import com.talveren.server.response.ShopPreferentialWayDTO;
import com.talveren.server.response.ShopShopBrand;
import com.talveren.server.response.ShopTodayDataResponse;
import com.talveren.server.response.SkuInfoDTO;
import com.talveren.server.response.SkuPictureDTO;
import com.talveren.server.response.TodoListResponse;
import com.talveren.server.response.TradeExchangeGoods;
import com.talveren.server.response.TradeExchangeGoodsDetail;
import com.talveren.server.response.TradeOrderGift;
import com.talveren.server.response.TradeOrderItemsDTO;
import com.talveren.server.response.TradeOrdersDTO;
import com.talveren.server.response.TradeOrdersDistributionDTO;
import com.talveren.server.response.TradeReturnGoodsDTO;
import com.talveren.server.response.TradeReturnGoodsDetailDTO;
import com.talveren.server.response.TradeReturnPicDTO;
import com.talveren.server.response.UserAccountDTO;
import com.talveren.server.response.UserAuditLogDTO;
import com.talveren.server.response.UserBusinessDTO;
import com.talveren.server.response.UserCiticDTO;
import com.talveren.server.response.UserDTO;
import com.talveren.server.response.UserInfoDTO;
import com.talveren.server.response.UserInfoResponse;
import com.talveren.server.response.UserMallResourceDTO;
import com.talveren.server.response.UserManageDTO;
import com.talveren.server.response.UserOrganizationDTO;
import com.talveren.server.response.UserTaxDTO;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.List;

/**
 * All members are static, so the one handle is shared by every caller in the process.
 */
public class DbHelper {
    /**
     * 数据库名称
     */
    private static final String DB_NAME = "GREE_SALER_CENTER";

    /**
     * 数据库实例
     */
    private static DbUtils db;

    /**
     * 获取实例
     *
     * @param context 调用者上下文对象
     * @return
     */
    public static DbUtils getInstance(Context context) {
        // The unlocked check spares later calls the lock; the second check inside the lock stops
        // two threads that both saw null from creating two handles.
        if (db == null) {
            synchronized (DbHelper.class) {
                if (db == null) {
                    // The context is used only on the first call; later calls return the existing
                    // handle whatever context they pass.
                    db = DbUtils.create(context, DB_NAME);
                    // createTable runs after the assignment because it reads the static field. A
                    // failure inside it is only logged, so the handle is returned even when some
                    // tables were not created.
                    createTable();
                }
            }
        }
        return db;
    }

    /**
     * delTest:删除表. <br/>
     * 注意删除后，数据会丢失
     */
    public static void delTest() {
        // Dropping first and then recreating leaves every listed table empty, with columns
        // matching the current entity classes; in the reverse order the method would end with the
        // tables gone.
        dropTable();
        createTable();
    }

    /**
     * Drops the tables in the order listed; the first exception ends the method and leaves the
     * later tables in place. Keep this list matched with createTable, so that delTest rebuilds
     * every table it drops.
     */
    public static boolean dropTable() {
        try {
            db.dropTable(UserInfoResponse.class);
            db.dropTable(DictionaryDTO.class);
            db.dropTable(ShopFreightTemplateDTO.class);
            db.dropTable(ItemQueryOutDTO.class);
            db.dropTable(SellPriceDTO.class);
            db.dropTable(TodoListResponse.class);
            db.dropTable(ShopEvaluationTotalDTO.class);
            db.dropTable(ShopPreferentialWayDTO.class);
            db.dropTable(ShopCategorySellerDTO.class);
            db.dropTable(UserBusinessDTO.class);
            db.dropTable(ShopTodayDataResponse.class);
            db.dropTable(ItemBrandDTO.class);
            db.dropTable(ShopCustomerReportDTO.class);
            db.dropTable(UserOrganizationDTO.class);
            db.dropTable(GoodsInfo.class);
            db.dropTable(SkuPictureDTO.class);
            db.dropTable(UserInfoDTO.class);
            db.dropTable(UserCiticDTO.class);
            db.dropTable(ShopShopBrand.class);
            db.dropTable(BaseMmCounterDTO.class);
            db.dropTable(ShopBaseInfoResponse.class);
            db.dropTable(UserAuditLogDTO.class);
            db.dropTable(SellerBaseInfoResponse.class);
            db.dropTable(ShopDTO.class);
            db.dropTable(ItemCatCascadeDTO.class);
            db.dropTable(UserDTO.class);
            db.dropTable(AllNewsResponse.class);
            db.dropTable(UserManageDTO.class);
            db.dropTable(GoodMasterDataQueryOutDTO.class);
            db.dropTable(SkuInfoDTO.class);
            db.dropTable(ShopBusinessResponse.class);
            db.dropTable(ItemAttrDTO.class);
            db.dropTable(UserAccountDTO.class);
            db.dropTable(GoodMasterRegionPrice.class);
            db.dropTable(ItemAttrValueDTO.class);
            db.dropTable(ShopDeliveryTypeDTO.class);
            db.dropTable(AddressBase.class);
            db.dropTable(UserTaxDTO.class);
            db.dropTable(BaseMmCounterDTO.class);
            db.dropTable(ShopBaseInfoResponse.class);
            db.dropTable(TradeOrderGift.class);
            db.dropTable(ShopDTO.class);
            db.dropTable(TradeReturnPicDTO.class);
            db.dropTable(ShopEvaluationTotalDTO.class);
            db.dropTable(UserMallResourceDTO.class);
            db.dropTable(ComplainResponse.class);
            db.dropTable(ShopCategorySellerDTO.class);
            db.dropTable(RefundSellerResponse.class);
            db.dropTable(MallNoticeDTO.class);
            db.dropTable(TradeOrdersDistributionDTO.class);
            db.dropTable(TradeReturnGoodsDTO.class);
            db.dropTable(AllNewsResponse.class);
            db.dropTable(ItemBrandDTO.class);
            db.dropTable(ShopCustomerReportDTO.class);
            db.dropTable(TradeExchangeGoodsDetail.class);
            db.dropTable(ComplainDetailResponse.class);
            db.dropTable(TradeOrdersDTO.class);
            db.dropTable(TradeReturnGoodsDetailDTO.class);
            db.dropTable(ProductRatingResponse.class);
            db.dropTable(ExChangeGoodsResponse.class);
            db.dropTable(TradeOrderItemsDTO.class);
            db.dropTable(ComplainDTO.class);
            db.dropTable(TradeExchangeGoods.class);
            db.dropTable(ItemInfoDTO.class);
            db.dropTable(SellerOrderList.class);
            return true;
        } catch (Exception ex) {
            Log.e("dropTable", ex.getMessage());
            // Tables already dropped before the failure stay dropped; only the false return tells
            // the caller.
            return false;
        }
    }

    /**
     * Each table is created only when missing, so calling this again on an existing database
     * changes nothing, and classes that appear twice in the list cause no error.
     */
    public static boolean createTable() {
        try {
            db.tableIsExist(UserInfoResponse.class);
            // A newly cached entity class needs a line here and a matching one in dropTable.
            db.createTableIfNotExist(UserInfoResponse.class);
            db.createTableIfNotExist(DictionaryDTO.class);
            db.createTableIfNotExist(ShopFreightTemplateDTO.class);
            db.createTableIfNotExist(ItemQueryOutDTO.class);
            db.createTableIfNotExist(SellPriceDTO.class);
            db.createTableIfNotExist(TodoListResponse.class);
            db.createTableIfNotExist(ShopEvaluationTotalDTO.class);
            db.createTableIfNotExist(ShopPreferentialWayDTO.class);
            db.createTableIfNotExist(ShopCategorySellerDTO.class);
            db.createTableIfNotExist(UserBusinessDTO.class);
            db.createTableIfNotExist(ShopTodayDataResponse.class);
            db.createTableIfNotExist(ItemBrandDTO.class);
            db.createTableIfNotExist(ShopCustomerReportDTO.class);
            db.createTableIfNotExist(UserOrganizationDTO.class);
            db.createTableIfNotExist(GoodsInfo.class);
            db.createTableIfNotExist(SkuPictureDTO.class);
            db.createTableIfNotExist(UserInfoDTO.class);
            db.createTableIfNotExist(UserCiticDTO.class);
            db.createTableIfNotExist(ShopShopBrand.class);
            db.createTableIfNotExist(BaseMmCounterDTO.class);
            db.createTableIfNotExist(ShopBaseInfoResponse.class);
            db.createTableIfNotExist(UserAuditLogDTO.class);
            db.createTableIfNotExist(SellerBaseInfoResponse.class);
            db.createTableIfNotExist(ShopDTO.class);
            db.createTableIfNotExist(ItemCatCascadeDTO.class);
            db.createTableIfNotExist(UserDTO.class);
            db.createTableIfNotExist(AllNewsResponse.class);
            db.createTableIfNotExist(UserManageDTO.class);
            db.createTableIfNotExist(GoodMasterDataQueryOutDTO.class);
            db.createTableIfNotExist(SkuInfoDTO.class);
            db.createTableIfNotExist(ShopBusinessResponse.class);
            db.createTableIfNotExist(ItemAttrDTO.class);
            db.createTableIfNotExist(UserAccountDTO.class);
            db.createTableIfNotExist(GoodMasterRegionPrice.class);
            db.createTableIfNotExist(ItemAttrValueDTO.class);
            db.createTableIfNotExist(ShopDeliveryTypeDTO.class);
            db.createTableIfNotExist(AddressBase.class);
            db.createTableIfNotExist(UserTaxDTO.class);
            db.createTableIfNotExist(BaseMmCounterDTO.class);
            db.createTableIfNotExist(ShopBaseInfoResponse.class);
            db.createTableIfNotExist(TradeOrderGift.class);
            db.createTableIfNotExist(ShopDTO.class);
            db.createTableIfNotExist(TradeReturnPicDTO.class);
            db.createTableIfNotExist(ShopEvaluationTotalDTO.class);
            db.createTableIfNotExist(UserMallResourceDTO.class);
            db.createTableIfNotExist(ComplainResponse.class);
            db.createTableIfNotExist(ShopCategorySellerDTO.class);
            db.createTableIfNotExist(RefundSellerResponse.class);
            db.createTableIfNotExist(MallNoticeDTO.class);
            db.createTableIfNotExist(TradeOrdersDistributionDTO.class);
            db.createTableIfNotExist(TradeReturnGoodsDTO.class);
            db.createTableIfNotExist(AllNewsResponse.class);
            db.createTableIfNotExist(ItemBrandDTO.class);
            db.createTableIfNotExist(ShopCustomerReportDTO.class);
            db.createTableIfNotExist(TradeExchangeGoodsDetail.class);
            db.createTableIfNotExist(ComplainDetailResponse.class);
            db.createTableIfNotExist(TradeOrdersDTO.class);
            db.createTableIfNotExist(TradeReturnGoodsDetailDTO.class);
            db.createTableIfNotExist(ProductRatingResponse.class);
            db.createTableIfNotExist(ExChangeGoodsResponse.class);
            db.createTableIfNotExist(TradeOrderItemsDTO.class);
            db.createTableIfNotExist(ComplainDTO.class);
            db.createTableIfNotExist(TradeExchangeGoods.class);
            db.createTableIfNotExist(ItemInfoDTO.class);
            db.createTableIfNotExist(SellerOrderList.class);
            return true;
        } catch (Exception ex) {
            // As in dropTable, the first failure stops the remaining creations and returns false;
            // getInstance ignores this result.
            Log.e("createTable", ex.getMessage());
            return false;
        }
    }


    /**
     * getLastRowId:获取最后操作表的ID. <br/>
     * 此操作必须在save完成之后立即执行
     *
     * @return
     */
    public static long getLastRowId() {
        // 0 is returned both for a failure and for an empty cursor.
        long retVal = 0;
        try {
            // SQLite's LAST_INSERT_ROWID() reports the rowid of the most recent successful INSERT
            // on this connection, so any other insert between the save and this query changes the
            // answer; count is only the column alias read below.
            String query = "SELECT LAST_INSERT_ROWID() as count;";
            Cursor cursor = db.execQuery(query);
            try {
                if (cursor.moveToFirst()) {
                    retVal = cursor.getLong(cursor.getColumnIndex("count"));
                }
            } finally {
                // The finally closes the cursor even when reading the column throws.
                cursor.close();
            }
        } catch (Exception ex) {
            // A failing query is logged and reported as 0.
            Log.e("getLastRowId", ex.getMessage());
            return retVal;
        }
        return retVal;
    }

    /**
     * Returns the row as a plain Object that the caller must cast to cls; an exception is logged
     * and gives null.
     */
    public static <T> Object findById(Class<?> cls, long id) {
        Object data = null;
        try {
            // id is matched against the primary key of cls's table.
            data = db.findById(cls, id);
        } catch (Exception ex) {
            Log.e("[" + cls.getName() + "]findById", ex.getMessage());
        }
        return data;
    }

    /**
     * findFirst:获取第一个查询结果. <br/>
     *
     * @param selector 查询语句
     * @return 返回结果类
     */
    public static Object findFirst(Selector selector) {
        // The result is the first row the selector matches, returned as an Object for the caller
        // to cast; an exception is logged and gives null.
        Object data = null;
        try {
            data = db.findFirst(selector);
        } catch (Exception ex) {
            Log.e("findFirst", ex.getMessage());
        }
        return data;
    }

    /**
     * save:保存. <br/>
     * 保存数据库，获取上一条处理的表lastId。
     *
     * @param t 保存类
     * @return 最后操作的ID
     */
    public static Long saveAll(Object t) {
        // Works exactly like save(Object): a single object is passed to db.save, and the result is
        // the last rowid, or -1 when the save throws.
        Long lastId = -1L;
        try {
            db.save(t);
            lastId = getLastRowId();
        } catch (Exception ex) {
            Log.e("saveAll", ex.getMessage());
        }
        return lastId;
    }

    /**
     * save:保存. <br/>
     * 保存数据库，获取上一条处理的表lastId。
     *
     * @param t 保存类
     * @return 最后操作的ID
     */
    public static Long save(Object t) {
        // Overloads are chosen by compile-time type, so a List held in an Object variable reaches
        // this method rather than save(List).
        Long lastId = -1L;
        try {
            db.save(t);
            // Must follow the save directly, because getLastRowId reports whichever insert ran
            // last on the connection.
            lastId = getLastRowId();
        } catch (Exception ex) {
            Log.e("save", ex.getMessage());
        }
        // -1 marks failure; any other value comes from getLastRowId, which itself gives 0 when its
        // query fails.
        return lastId;
    }


    /**
     * save:保存. <br/>
     *
     * @param e 保存类
     * @return true 保存成功 false 保存失败
     */
    public static boolean save(List<?> e) {
        // An empty list returns false without touching the database; a null list throws a
        // NullPointerException from size(), which sits outside the try.
        if (e.size() == 0)
            return false;
        try {
            int size = e.size();
            // Entities are saved one at a time. If one throws, the loop stops, the rest are not
            // saved, the ones already saved stay in the database, and the method returns false.
            for (int i = 0; i < size; i++) {
                db.save(e.get(i));
            }
        } catch (Exception ex) {
            Log.e("save", ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * saveOrUpdate:保存或更新. <br/>
     * 保存或更新集合中的数据到数据库中。
     *
     * @param entities 集合实体类
     * @return true 保存或更新成功 false 保存或更新失败
     */
    public static boolean saveOrUpdate(List<?> entities) {
        // Empty and null lists are handled as in save(List).
        if (entities.size() == 0)
            return false;
        try {
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                // Each entity is inserted or updated on its own, so a failure midway leaves the
                // earlier ones written and returns false.
                db.saveOrUpdate(entities.get(i));
            }
        } catch (Exception ex) {
            Log.e("saveOrUpdate", ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * saveOrUpdate:保存或更新. <br/>
     * 保存或更新数据库，获取上一条处理的表lastId。
     *
     * @param entity 实体类
     * @return 最后操作的ID
     */
    public static Long saveOrUpdate(Object entity) {
        // -1 stays the result when saveOrUpdate throws.
        Long lastId = -1L;
        try {
            db.saveOrUpdate(entity);
            // When the call updates an existing row instead of inserting one, SQLite leaves the
            // last insert rowid unchanged, so the id returned belongs to an earlier insert rather
            // than to the updated row.
            lastId = getLastRowId();
        } catch (Exception ex) {
            Log.e("saveOrUpdate", ex.getMessage());
        }
        return lastId;
    }

    /**
     * update:更新数据. <br/>
     * 更新数据库中的数据
     *
     * @param entity      更新对象
     * @param whereBuilder 条件语句
     * @param updateColumnNames  更新字段
     * @return true 更新成功 false 更新失败
     */
    public static boolean update(Object entity, WhereBuilder whereBuilder,String ...updateColumnNames) {
        // Rows are picked by whereBuilder, and only the named columns are written from the entity.
        // true only means nothing threw; it says nothing about how many rows matched.
        try {
            db.update(entity, whereBuilder, updateColumnNames);
        } catch (Exception ex) {
            Log.e("update", ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * update:更新数据. <br/>
     * 更新数据库中的数据
     * @param entity      更新对象
     * @param updateColumnNames  更新字段
     * @return true 更新成功 false 更新失败
     */
    public static boolean update(Object entity,String...updateColumnNames ) {
        // Here the row comes from the entity itself rather than from a where clause; as above,
        // true only means no exception was thrown.
        try {
            db.update(entity, updateColumnNames);
        } catch (Exception ex) {
            Log.e("update", ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * updateAll:批量更新. <br/>
     *
     * @param entities           实体List
     * @param updateColumnNames  更新字段名
     * @param whereBuilder 更新条件
     * @return true 更新成功 false 更新失败
     */
    public static boolean updateAll(List<?> entities, WhereBuilder whereBuilder, String... updateColumnNames) {
        // Unlike save(List), an empty list is not rejected here; the whole list goes to one
        // library call, and an exception is reported as false.
        try {
            db.updateAll(entities, whereBuilder, updateColumnNames);
        } catch (Exception ex) {
            Log.e("updateAll", ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * updateAll:批量更新. <br/>
     *
     * @param entities 实体List
     * @param updateColumnNames 更新字段名
     * @return true 更新成功 false 更新失败
     */
    public static boolean updateAll(List<?> entities, String... updateColumnNames) {
        // Same as the overload above, with no where clause; any exception is reported as false.
        try {
            db.updateAll(entities, updateColumnNames);
        } catch (Exception ex) {
            Log.e("updateAll", ex.getMessage());
            return false;
        }
        return true;
    }


    /**
     * delete:删除key值. <br/>
     *
     * @param t 删除类
     * @return true 删除成功 false 删除失败
     */
    public static boolean delete(Object t) {
        // The row to remove is taken from the entity; any exception is logged and gives false.
        try {
            db.delete(t);
        } catch (Exception ex) {
            Log.e("delete", ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * deleteById:删除key值. <br/>
     *
     * @param cls  删除类
     * @param keyId 关键字ID
     * @return true 删除成功 false 删除失败
     */
    public static boolean deleteById(Class<?> cls, Long keyId) {
        // keyId is boxed, so a null id is passed to the library unchanged.
        try {
            db.deleteById(cls, keyId);
        } catch (Exception ex) {
            Log.e("deleteById", ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * delete:删除key值. <br/>
     * 删除集合中的数据
     *
     * @param list 删除集合
     * @return true 删除成功 false 删除失败
     */
    public static boolean delete(List<?> list) {
        // An empty list returns false before any delete. A failure midway stops the loop and
        // leaves the earlier entities already deleted.
        if (list.size() == 0)
            return false;
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                db.delete(list.get(i));
            }
        } catch (Exception ex) {
            Log.e("delete", ex.getMessage());
            return false;
        }
        return true;
    }


    /**
     * delete:删除key值
     *
     * @param cls  删除类
     * @param where 删除条件
     * @return true 删除成功 false 删除失败
     */
    public static boolean delete(Class<?> cls, WhereBuilder where) {
        // Removes every row of cls's table that matches where; an exception gives false.
        try {
            db.delete(cls, where);
        } catch (Exception ex) {
            Log.e("delete", ex.getMessage());
            return false;
        }
        return true;
    }

    public static long count(Class<?> table) {
        try {
            return db.count(table);
        } catch (Exception ex) {
            Log.e("count", ex.getMessage());
            // A failure returns 0, the same value as an empty table, so a zero count does not
            // prove the table is empty.
            return 0;
        }
    }

    /**
     * count:查询总行数. <br/>
     *
     * @param selector 查询条件
     * @return 返回查询结果总行数
     */
    public static long count(Selector selector) {
        // Counts the rows matching the selector, with the same 0-on-failure rule.
        try {
            return db.count(selector);
        } catch (Exception ex) {
            Log.e("count", ex.getMessage());
            return 0;
        }
    }


    /**
     * findAll:查询所有数据. <br/>
     *
     * @param table 查询类
     * @return 查询结果集合
     */
    public static <T> List<T> findAll(Class<T> table) {
        try {
            return db.findAll(table);
        } catch (Exception ex) {
            Log.e("findAll", ex.getMessage());
            // null marks failure, so callers must check before iterating.
            return null;
        }
    }

    /**
     * findAll:查询表集合. <br/>
     *
     * @param selector 查询语句
     * @return 查询结果集合
     */
    public static <T> List<T> findAll(Selector selector) {
        // T is inferred from the caller's assignment and not checked against the selector's class,
        // so a mismatch only shows up as a ClassCastException when elements are read; failure
        // returns null as above.
        try {
            return db.findAll(selector);
        } catch (Exception ex) {
            Log.e("findAll", ex.getMessage());
            return null;
        }
    }
}
