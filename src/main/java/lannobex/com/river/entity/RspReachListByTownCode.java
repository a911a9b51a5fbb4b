/*
 * Server reply listing the rivers of a town, on top of the code and message fields of RepModel.
 * Every field of a river, including its length and point count, is kept as a string behind a
 * getter, so any number must be parsed by the caller.
 */
package lannobex.com.river.entity;

import java.util.List;

/**
 * Reply listing a town's rivers, each with its count of stored check points.
 */
public class RspReachListByTownCode extends RepModel {
    private List<ResponseDataBean> responseData;

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private String riverBaseinfoId;
        private String countyCode;
        private String townCode;
        private String riverName;
        private String riverLength;
        private String pointCount;

        public String getRiverBaseinfoId() {
            return riverBaseinfoId;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getTownCode() {
            return townCode;
        }

        public String getRiverName() {
            return riverName;
        }

        public String getRiverLength() {
            return riverLength;
        }

        /**
         * The point count is text, for example "3", and must be parsed before any comparison or
         * arithmetic.
         */
        public String getPointCount() {
            return pointCount;
        }
    }
}
