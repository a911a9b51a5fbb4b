package lannobex.com.river.entity;

import lannobex.com.river.model.User;

/**
 * Reply to a login: the logged-in user.
 */
public class RspLoginBean extends RepModel {
    private User responseData;

    public User getResponseData() {
        return responseData;
    }
}
