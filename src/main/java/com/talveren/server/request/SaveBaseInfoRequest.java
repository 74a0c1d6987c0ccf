/*
 * Pairs a user-info DTO with an integer edit type. The only constructor is the implicit empty one,
 * so both values arrive through the setters, and the edit type defaults to 0.
 */
package com.talveren.server.request;

import com.talveren.server.response.UserInfoDTO;

public class SaveBaseInfoRequest {
    private int editType;
    private UserInfoDTO userInfoDTO;

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public int getEditType() {
        return editType;
    }

    public void setUserInfoDTO(UserInfoDTO userInfoDTO) {
        this.userInfoDTO = userInfoDTO;
    }

    public UserInfoDTO getUserInfoDTO() {
        return userInfoDTO;
    }
}
