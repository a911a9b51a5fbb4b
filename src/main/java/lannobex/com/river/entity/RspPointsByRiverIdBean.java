/*
 * Server reply listing the check points of one river, on top of the code and message fields of
 * RepModel. Each point's coordinates and creation time arrive as strings, so callers must parse
 * the coordinates into numbers themselves.
 */
package lannobex.com.river.entity;

import java.util.List;

/**
 * Reply listing a river's check points.
 */
public class RspPointsByRiverIdBean extends RepModel {
    private List<ResponseDataBean> responseData;

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private String Coordinate_X;
        private String Coordinate_Y;
        private String pointName;
        private String create_time;

        public String getCoordinate_X() {
            return Coordinate_X;
        }

        public void setCoordinate_X(String coordinate_X) {
            Coordinate_X = coordinate_X;
        }

        public String getCoordinate_Y() {
            return Coordinate_Y;
        }

        public void setCoordinate_Y(String coordinate_Y) {
            Coordinate_Y = coordinate_Y;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        /**
         * create_time can be set but has no getter, so nothing in this class reads it back.
         */
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
