package com.dralatec.model.clue;

import com.dralatec.model.CommonResult;

import java.util.List;

/**
 * The answer of an easy search: one Data block holding the page of hits.
 */
public class EasySearchModel extends CommonResult<EasySearchModel.Data> {

    public static class Data {
        private List<SearchData> data;

        public List<SearchData> getData() {
            return data;
        }

        public void setData(List<SearchData> data) {
            this.data = data;
        }

        /** One hit; the upper-case keys are the search index's own field names. */
        public static class SearchData {
            private String docType;
            private String sid;
            private String ACCOUNT;
            private String PROTOCOL_TYPE;
            private String CERTIFICATE_CODE;
            private String CERTIFICATE_TYPE;

            public String getDocType() {
                return docType;
            }

            public String getSid() {
                return sid;
            }

            public String getACCOUNT() {
                return ACCOUNT;
            }

            public String getPROTOCOL_TYPE() {
                return PROTOCOL_TYPE;
            }

            public String getCERTIFICATE_CODE() {
                return CERTIFICATE_CODE;
            }

            public String getCERTIFICATE_TYPE() {
                return CERTIFICATE_TYPE;
            }
        }
    }
}
