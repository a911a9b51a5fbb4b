package lannobex.com.river.entity;

import java.util.List;

/**
 * A reply whose data is a list.
 */
public class RspListBean<T> extends RepModel {
    private List<T> responseData;

    public List<T> getResponseData() {
        return responseData;
    }
}
