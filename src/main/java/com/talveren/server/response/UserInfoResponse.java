/*
 * Holds the signed-in user: uid as the table key, the shop id and name, nickname, a token for the
 * wallet pages, the self-shop and new-retail flags, the file prefix and the wallet id. Only
 * nickname has a setter, so it alone can change on an object once it is filled.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 登录用户信息，登录成功后以 uid 为键存入本地库（xUtils 表 userinforesponse）。
 */
@Table(name = "userinforesponse")
public class UserInfoResponse {
    /** 用户 id */
    @Id(column = "uid")
    @NoAutoIncrement
    private int uid;
    /** 店铺 id */
    private int shopid;
    private String shopname;
    private String nickname;
    /** 钱包页面用的令牌 */
    private String token;
    /** 是否自营店铺 */
    private boolean selfShop;
    /** 图片等文件的访问前缀 */
    private String ftpserverdir;
    /** 开通钱包时非空 */
    private String walletId;
    /** 是否新零售账号 */
    private boolean isNewRetail;

    public int getUid() {
        return uid;
    }

    public int getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    /**
     * The only setter; changing the nickname on this object does not update any row already stored
     * for it.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public boolean isSelfShop() {
        return selfShop;
    }

    /**
     * Joined in front of the relative picture paths that the profile sections hold.
     */
    public String getFtpserverdir() {
        return ftpserverdir;
    }

    /**
     * A null value means the wallet is not open; callers test it before using the wallet features.
     */
    public String getWalletId() {
        return walletId;
    }

    /**
     * A boolean field, so it reads false when nothing set it.
     */
    public boolean getIsNewRetail() {
        return isNewRetail;
    }
}
